/*
 * Shows a list of comment entries built from a JSON response. onCreateView binds the ListView,
 * starts a PushRequestThread paired with a PushResultHandler, and attaches a
 * CommentItemClickListener, all given this fragment. parseUsers turns the commentlist array into
 * ContentItem rows, newest first, and installs a fresh UserInfoAdapter2. The ListView must be
 * bound before the request starts, because parseUsers writes into lv.
 */
package cn.vellanex.travel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.UserInfoAdapter2;
import cn.vellanex.travel.entity.ContentItem;
import cn.vellanex.travel.utils_fei.common.LogUtil;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AA_Tuisong1 extends Fragment {
    private ListView lv;
    private UserInfoAdapter2 adapter;
    private String name;
    private String nickname;
    private String headimgurl;
    private String date;
    String commentId;
    List<ContentItem> userList = new ArrayList<>();
    ContentItem user2 = null;
    /**
     * Not read inside this class; being package-private, other classes in the package can reach it
     * through the fragment.
     */
    String friendUrl = "http://api.travelapp.example:8181/a/my/myComment";

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.aaf_tuisong1, container, false);
        lv = (ListView) view.findViewById(R.id.ftuisong1);
        loadFriends();
        lv.setOnItemClickListener(new CommentItemClickListener(this));
        return view;
    }

    /**
     * Only starts the request and returns; nothing is awaited here, so the list stays empty until
     * parseUsers is given a response.
     */
    public void loadFriends() {
        PushResultHandler handler = new PushResultHandler(this);
        PushRequestThread governour = new PushRequestThread(this, handler);
        governour.start();
    }

    /**
     * A missing key or malformed value throws JSONException, which jumps past the adapter setup,
     * so the ListView keeps its previous adapter even though userList may already be cleared or
     * partly refilled.
     */
    public void parseUsers(String result) {
        try {
            LogUtil.debug("/*/*/*" + result);
            JSONObject root = new JSONObject(result);
            String data = root.getString("commentlist");
            LogUtil.debug("*****1" + data);
            JSONArray array = new JSONArray(data);
            // Clearing first makes a repeated parse replace the rows instead of appending to them.
            userList.clear();
            // 倒序遍历，最新的排在前面
            for (int i = array.length() - 1; i >= 0; i--) {
                LogUtil.debug("*****2" + i);
                JSONObject object = array.getJSONObject(i);
                // These fields are overwritten on every pass; after the loop they hold the array's
                // first element, the last one processed.
                name = object.getString("username");
                nickname = object.getString("content");
                // A JSON null avatar value gives an empty headimgurl, which the adapter shows as no avatar.
                headimgurl = object.isNull("headimgurl") ? "" : object.getString("headimgurl");
                date = object.getString("time");
                commentId = object.getString("c_id");
                Log.e("点赞的帖子", commentId);
                user2 = new ContentItem();
                // Slots do not follow the field names: avatar URL goes to name, comment text to
                // address, time to content, username to phone and c_id to time.
                user2.setName(headimgurl);
                user2.setAddress(nickname);
                user2.setContent(date);
                user2.setPhone(name);
                user2.setTime(commentId);
                Log.e("************打印看看有没有只*********", name + "****" + nickname + "****" + headimgurl + "****" + date + "****" + commentId);
                userList.add(user2);
                user2 = null;
            }
            // A new adapter is built on every successful parse over the same userList;
            // getContext() returns null once the fragment is detached.
            adapter = new UserInfoAdapter2(userList, getContext());
            lv.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
