package cn.vellanex.travel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.Toast;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.PersonCardAdapter;
import cn.vellanex.travel.entity.UserInfo;

/**
 * Lists the datadone entries of my topics as cards, like All.
 */
public class Pending extends Fragment {

       private ListView listView;
       private List<UserInfo> trips = new ArrayList<UserInfo>();

       @Override
       public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
              View view = inflater.inflate(R.layout.listview_all, container, false);
              listView = (ListView) view.findViewById(R.id.listview);
              return view;
       }

       @Override
       public void onStart() {
              super.onStart();
              loadTrips();
       }

       void loadTrips() {
              new LoadPendingThread(this, new PendingResultHandler(this)).start();
       }

       void parseDoneList(String data) {
              parseList(data, "datadone");
       }

       /** Reads the entries under key ({title, introlduce, image}) into the cards. */
       void parseList(String data, String key) {
              trips.clear();
              try {
                     JSONArray array = new JSONArray(new JSONObject(data).getString(key));
                     for (int i = 0; i < array.length(); i++) {
                            JSONObject object = array.getJSONObject(i);
                            UserInfo trip = new UserInfo();
                            trip.setName(object.getString("image"));
                            trip.setProvince(object.getString("introlduce"));
                            trip.setEmail(object.getString("title"));
                            trips.add(trip);
                     }
              } catch (JSONException e) {
                     e.printStackTrace();
                     Toast.makeText(getActivity(), R.string.get_failed_please_check, Toast.LENGTH_SHORT).show();
              }
              listView.setAdapter(new PersonCardAdapter(getActivity(), trips));
       }
}
