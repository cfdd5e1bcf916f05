/*
 * Lists published trips from the datadone array and manages a PopupWindow tied to the list. The
 * item-click listener, key listener and RemoveItemHandler are built with this fragment when it is
 * constructed; setListeners attaches them, plus toolbar-click and scroll listeners, once the views
 * are bound. dismissPopup closes the popup, and onDestroyView calls it so the popup does not
 * outlive the view.
 */
package cn.vellanex.travel.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.DiscoverListAdapter;
import cn.vellanex.travel.entity.UserInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class B_FaBu extends Fragment {

    /**
     * Package-private, like listView, adapter and trips, so other classes in this package can
     * reach it through the fragment; dismissPopup resets it to null.
     */
    PopupWindow popupWindow;
    private LinearLayout toolbarLayout;
    ListView listView;
    DiscoverListAdapter adapter;
    private UserInfo currentTrip;
    List<UserInfo> trips=new ArrayList<UserInfo>();
    AdapterView.OnItemClickListener itemClickListener=new ItemPopupListener(this);
    private View.OnKeyListener keyListener=new PopupKeyListener(this);
    Handler handler=new RemoveItemHandler(this);



    public B_FaBu() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.listview_all,container,false);
        toolbarLayout= (LinearLayout) view.findViewById(R.id.ll);
        listView= (ListView) view.findViewById(R.id.listview);
        // setListeners dereferences both listView and toolbarLayout, so the two lookups must come
        // first.
        loadTrips();
        setListeners();
        return view;
    }

    public void setListeners(){
        listView.setOnItemClickListener(itemClickListener);
        listView.setOnKeyListener(keyListener);
        toolbarLayout.setOnClickListener(new FaBuClickListener(this));
        listView.setOnScrollListener(new FaBuScrollListener(this));
    }
    public void loadTrips(){
        FaBuDataHandler handler=new FaBuDataHandler(this);
        FaBuDataThread thread=new FaBuDataThread(this,handler);
        thread.start();
    }
    /**
     * Clears first, so each call replaces the list; only datadone is read. Example: three entries
     * give three rows, each with its rid in the avatar slot. On JSONException, rows parsed before
     * the failure remain.
     */
    public void parseTrips(String data){
        trips.clear();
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
                currentTrip.setAvatar(rid);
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
    /**
     * Nulling the field after dismissing makes a later call, such as the one from onDestroyView, a
     * no-op; a popup that exists but is not showing is left as is.
     */
    public void dismissPopup(){
        if (popupWindow != null && popupWindow.isShowing()) {
            // 销毁popUpWindow
            popupWindow.dismiss();
            popupWindow = null;
        }
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        //销毁时关闭悬浮框
        dismissPopup();
    }

}
