/*
 * Lists trips taken from two arrays, datawait and datadone, in one PersonCardAdapter list.
 * onCreateView only binds the ListView; onStart clears trips and starts an AllDataThread paired
 * with an AllDataHandler, so the list is fetched again each time the fragment becomes started.
 * parseTrips appends the waiting entries first, then the done ones, and sets a new adapter over
 * the whole list.
 */
package cn.vellanex.travel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.PersonCardAdapter;
import cn.vellanex.travel.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class All extends Fragment {

       private ListView listView;
       private PersonCardAdapter adapter;
       private UserInfo currentTrip;
       private List<UserInfo> trips = new ArrayList<UserInfo>();
       @Override
       public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
              View view=inflater.inflate(R.layout.listview_all,container,false);
              listView= (ListView) view.findViewById(R.id.listview);

              return view;
       }
       @Override
       public void onStart() {
              super.onStart();
              // parseTrips only appends, so this clear is what stops a refetch from duplicating
              // rows; listView is already bound because onCreateView runs before onStart.
              trips.clear();
              loadTrips();
       }
       public  void loadTrips(){
              AllDataHandler handler=new AllDataHandler(this);
              AllDataThread thread=new AllDataThread(this,handler);
              thread.start();
       }

       /**
        * Example: datawait with 2 entries and datadone with 3 give 5 rows, the waiting trips at
        * positions 0 and 1. If datadone is absent, JSONException is thrown after the waiting trips
        * were added, and no adapter is set.
        */
       public void parseTrips(String data){
              try {
                     JSONObject root=new JSONObject(data);
                     String dataWaitStr=root.getString("datawait");
                     JSONArray dataWaitArray=new JSONArray(dataWaitStr);
                     for (int i=0;i<dataWaitArray.length();i++){
                            JSONObject object=dataWaitArray.getJSONObject(i);
                            String title=object.getString("title");
                            String intr=object.getString("introlduce");
                            String img=object.getString("image");
                            currentTrip=new UserInfo();
                            // Key to slot: image goes to name, introlduce to province, title to
                            // email; the done loop below uses the same mapping.
                            currentTrip.setName(img);
                            currentTrip.setProvince(intr);
                            currentTrip.setEmail(title);
                            trips.add(currentTrip);
                     }
                     String dataDoneStr=root.getString("datadone");
                     JSONArray dataDoneArray=new JSONArray(dataDoneStr);
                     for(int j=0;j<dataDoneArray.length();j++){
                            JSONObject object=dataDoneArray.getJSONObject(j);
                            String title=object.getString("title");
                            String intr=object.getString("introlduce");
                            String img=object.getString("image");
                            currentTrip=new UserInfo();
                            currentTrip.setName(img);
                            currentTrip.setProvince(intr);
                            currentTrip.setEmail(title);
                            trips.add(currentTrip);
                     }
                     // getActivity() is the context; a new adapter wraps the full trips list on
                     // each successful parse.
                     adapter=new PersonCardAdapter(getActivity(),trips);
                     listView.setAdapter(adapter);

              } catch (JSONException e) {
                     e.printStackTrace();
              }
       }
}
