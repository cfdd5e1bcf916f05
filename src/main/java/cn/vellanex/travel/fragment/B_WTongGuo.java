/*
 * Lists waiting trips from the datawait array of a response. onCreateView binds the ListView and
 * starts a FetchMyInfoThread paired with a LoadListHandler; parseTrips clears trips and refills
 * it, mapping recentcity, aimcity, introduce and times to the email, nickname, province and
 * district slots.
 */
package cn.vellanex.travel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.DiscoverListAdapter;
import cn.vellanex.travel.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class B_WTongGuo extends Fragment {

    ListView listView;
     DiscoverListAdapter adapter;
    private UserInfo currentTrip;
    List<UserInfo> trips=new ArrayList<UserInfo>();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.listview_all,container,false);
        listView= (ListView) view.findViewById(R.id.listview);
        loadTrips();
        return view;
    }
    public void loadTrips(){
        LoadListHandler handler=new LoadListHandler(this);
        FetchMyInfoThread thread=new FetchMyInfoThread(this,handler);
        thread.start();
    }

    /**
     * No rid is read, so avatar stays unset. Example: two datawait entries leave two rows; a
     * response without datawait throws JSONException and leaves trips empty, since the clear
     * already ran.
     */
    public void parseTrips(String data){
        trips.clear();
        try {
            JSONObject root=new JSONObject(data);
            String dataWaitStr=root.getString("datawait");
            JSONArray dataWait=new JSONArray(dataWaitStr);
            for(int j=0;j<dataWait.length();j++){
                JSONObject object=dataWait.getJSONObject(j);
                String recentCity=object.getString("recentcity");
                String aimCity=object.getString("aimcity");
                String btnText=object.getString("introduce");
                String date=object.getString("times");
                currentTrip=new UserInfo();
                currentTrip.setEmail(recentCity);
                currentTrip.setNickname(aimCity);
                currentTrip.setProvince(btnText);
                currentTrip.setDistrict(date);
                trips.add(currentTrip);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }
}
