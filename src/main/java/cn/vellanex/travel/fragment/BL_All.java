/*
 * Lists topic entries from the data array of a JSON response with a TopicAdapter. onCreateView
 * binds the ListView, empties the friends list and starts a BLAllDataThread paired with a
 * BLAllDataHandler, both given this fragment. parseFriends appends one UserInfo per entry and
 * reattaches the adapter as it goes.
 */
package cn.vellanex.travel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.TopicAdapter;
import cn.vellanex.travel.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class BL_All extends Fragment {
    private android.support.v7.widget.PopupMenu recyclerView;

    private ListView friendList;
    private TopicAdapter adapter;
    private RelativeLayout headerLayout;
    private LinearLayout footerLayout;
    private UserInfo currentFriend;
    private List<UserInfo> friends = new ArrayList<UserInfo>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.bl_all, container, false);
        friendList = (ListView) view.findViewById(R.id.haoyoulist);
        // parseFriends only appends, so clearing here keeps a recreated view from showing
        // duplicate rows.
        friends.clear();
        loadFriends();
        return view;
    }
    public void loadFriends() {
        BLAllDataHandler handler = new BLAllDataHandler(this);
        BLAllDataThread governour = new BLAllDataThread(this, handler);
        governour.start();
    }

    /**
     * Key to slot, whatever the local names say: image to name, title to email, date to district,
     * topic to city, introlduce to province.
     */
    public void parseFriends(String result) {
        try {
            JSONObject root = new JSONObject(result);
            String data = root.getString("data");
            JSONArray array = new JSONArray(data);
            for (int i = 0; i < array.length(); i++) {
                JSONObject object = array.getJSONObject(i);
                String avatar = object.getString("image");
                String email = object.getString("title");
                String username = object.getString("date");
                String textDate = object.getString("topic");
                String audioUrl = object.getString("introlduce");
                currentFriend = new UserInfo();
                currentFriend.setEmail(email);
                currentFriend.setCity(textDate);
                currentFriend.setName(avatar);
                currentFriend.setDistrict(username);
                currentFriend.setProvince(audioUrl);
                friends.add(currentFriend);
                // The adapter is rebuilt and reattached after each entry, so with 3 entries the
                // third adapter holds all three. An empty array never sets an adapter, and a
                // failure at entry k leaves the list showing entries 0 to k-1.
                adapter = new TopicAdapter(getActivity(), friends);
                friendList.setAdapter(adapter);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
