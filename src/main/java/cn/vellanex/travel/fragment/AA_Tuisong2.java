/*
 * Shows a list of praise entries built from a JSON response. onCreateView binds the ListView,
 * starts a RecommendRequestThread paired with a RecommendMessageHandler, and attaches a
 * RecommendItemClickListener, each given this fragment. parseUsers reads the praise array newest
 * first into ContentItem rows and installs a fresh UserInfoAdapter. lv is bound before the request
 * starts because parseUsers writes into it.
 */
package cn.vellanex.travel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.UserInfoAdapter;
import cn.vellanex.travel.entity.ContentItem;
import cn.vellanex.travel.utils_fei.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AA_Tuisong2 extends Fragment {
    private ListView lv;
    private UserInfoAdapter adapter;
    private String name;
    private String headimgurl;
    private String date;
    String commentId;
    List<ContentItem> userList = new ArrayList<ContentItem>();
    ContentItem user2 = null;
    String friendUrl = "http://api.travelapp.example:8181/a/my/myPraise";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aaf_tuisong2, container, false);
        lv = (ListView) view.findViewById(R.id.ftuisong2);
        loadFriends();
        lv.setOnItemClickListener(new RecommendItemClickListener(this));
        return view;
    }

    public void loadFriends() {
        RecommendMessageHandler handler = new RecommendMessageHandler(this);
        RecommendRequestThread governour = new RecommendRequestThread(this, handler);
        governour.start();
    }

    /**
     * Expects a response such as {"praise": [...]}. Any missing key throws JSONException, which
     * skips the adapter setup, leaving the old adapter on screen while userList may already be
     * cleared or partly refilled.
     */
    public void parseUsers(String result) {
        try {
            LogUtil.debug("/*/*/*" + result);
            JSONObject root = new JSONObject(result);
            String data = root.getString("praise");
            LogUtil.debug("*****1" + data);
            JSONArray array = new JSONArray(data);
            userList.clear();
            // 倒序遍历，最新的排在前面
            for (int i = array.length() - 1; i >= 0; i--) {
                LogUtil.debug("*****2" + i);
                JSONObject object = array.getJSONObject(i);

                // These fields are overwritten each pass and end up holding the array's first
                // element.
                name = object.getString("username");//谁点赞得
                // A JSON null value gives an empty avatar, which the adapter shows as no avatar.
                headimgurl = object.isNull("headimgurl") ? "" : object.getString("headimgurl");//点赞得头像
                date = object.getString("time");
                commentId = object.getString("c_id");
                user2 = new ContentItem();
                // Avatar URL goes to the name slot, time to content, username to phone and c_id to
                // time; the address slot is never set here.
                user2.setName(headimgurl);
                user2.setContent(date);
                user2.setPhone(name);
                user2.setTime(commentId);
                userList.add(user2);
                user2 = null;
            }
            // A fresh adapter is created on each successful parse; getContext() is null if the
            // fragment is detached.
            adapter = new UserInfoAdapter(userList, getContext());
            lv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
