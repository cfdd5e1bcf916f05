/*
 * Lists trip entries from a response holding datadone and datawait arrays. onCreateView binds the
 * ListView with a BAllItemClickListener, clears trips and starts a MyJeBanThread paired with a
 * BAllDataHandler, each given this fragment. parseTrips appends the done entries first, each
 * carrying its rid, then the waiting entries without one.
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

public class B_All extends Fragment {

    ListView listView;
    DiscoverListAdapter adapter;
    List<UserInfo> trips=new ArrayList<UserInfo>();
    UserInfo currentTrip=new UserInfo();
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.listview_all,container,false);
        bindListView(view);
        // parseTrips never clears, so this is the only reset; it happens once per view creation,
        // before the request starts.
        trips.clear();
        loadTrips();
        return view;
    }
    private void bindListView(View view){
        listView= (ListView) view.findViewById(R.id.listview);
        listView.setOnItemClickListener(new BAllItemClickListener(this));
    }

    public void loadTrips(){
        BAllDataHandler handler=new BAllDataHandler(this);
        MyJeBanThread thread=new MyJeBanThread(this,handler);
        thread.start();
    }

    /**
     * Example: 2 done and 3 waiting entries give 5 rows, where rows 0 and 1 have an avatar slot
     * holding their rid.
     */
    public void parseTrips(String data){
        try {
            JSONObject root=new JSONObject(data);
            String dataDoneStr=root.getString("datadone");
            JSONArray dataDone=new JSONArray(dataDoneStr);
            for(int i=0;i<dataDone.length();i++){
                JSONObject object=dataDone.getJSONObject(i);
                String rid=object.getString("rid");
                String recentCity=object.getString("recentcity");
                String aimCity=object.getString("aimcity");
                String btnText=object.getString("introduce");
                String date=object.getString("times");
                currentTrip=new UserInfo();
                // Key to slot: rid to avatar, recentcity to email, aimcity to nickname, introduce
                // to province, times to district.
                currentTrip.setAvatar(rid);
                currentTrip.setEmail(recentCity);
                currentTrip.setNickname(aimCity);
                currentTrip.setProvince(btnText);
                currentTrip.setDistrict(date);
                trips.add(currentTrip);
            }
            // A failure while reading datadone means datawait is never read; a missing datawait
            // keeps the done rows already added.
            String dataWaitStr=root.getString("datawait");
            JSONArray dataWait=new JSONArray(dataWaitStr);
            for(int j=0;j<dataWait.length();j++){
                JSONObject object=dataWait.getJSONObject(j);
                String recentCity=object.getString("recentcity");
                String aimCity=object.getString("aimcity");
                String btnText=object.getString("introduce");
                String date=object.getString("times");
                // setAvatar is never called for waiting entries, the only difference from the done
                // rows built above.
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
