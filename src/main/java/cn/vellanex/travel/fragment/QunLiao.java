/*
 * Shows the user's chat groups from EMGroupManager in a list and keeps that list current as the
 * HXSDKHelper group sync reports results. onCreate first runs initViews, which finds the views and
 * takes the current group list. It then runs setupList, which builds the adapter, attaches the
 * list and swipe listeners, registers a sync listener and shows the progress bar while the helper
 * says groups are not yet synced. The sync listener moves each result onto the UI thread.
 * refreshGroups and onResume both rebuild the adapter from the manager's latest groups, and
 * onDestroy unregisters the sync listener.
 */
package cn.vellanex.travel.fragment;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.widget.SwipeRefreshLayout;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils_fei.common.AppManager;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMGroup;
import com.easemob.chat.EMGroupManager;
import com.easemob.chatuidemo.adapter.GroupAdapter;
import com.easemob.util.EMLog;

import java.util.List;

public class QunLiao extends Activity implements OnClickListener,OnItemClickListener {
    private static final String TAG = "QunLiao";
    /**
     * Replaced with the manager's current list on every rebuild and handed to each new
     * GroupAdapter.
     */
    protected List<EMGroup> groups;
    private ListView listView;
    private GroupSyncListener syncListener;
    private RelativeLayout backLayout;
    GroupAdapter adapter;
    InputMethodManager inputMethodManager;
    Handler handler=new Handler();
    SwipeRefreshLayout swipeRefreshLayout;
    View progressBar;
    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_groups);
        AppManager.getInstance().addActivity(QunLiao.this);
        StatusBarUtils.setStatusBarColor(this,R.color.titleblue);
        // Order matters: setupList reads listView and progressBar and passes the groups list that
        // initViews has just filled.
        initViews();
        setupList();
    }

    private void setupList(){
        // Setting the adapter here is what lets the null guard in refreshGroups pass from now on.
        adapter = new GroupAdapter(this, 1, groups);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new cn.vellanex.travel.fragment.GroupItemClickListener(this));
        listView.setOnTouchListener(new cn.vellanex.travel.fragment.HideGroupKeyboardTouchListener(this));
        syncListener = new GroupSyncListener();
        // Paired with removeSyncGroupListener in onDestroy, so the helper stops calling this
        // listener and the activity it points to.
        HXSDKHelper.getInstance().addSyncGroupListener(syncListener);
        // The bar is shown only while the helper reports the groups as unsynced; a synced state
        // hides it at once.
        if (!HXSDKHelper.getInstance().isGroupsSyncedWithServer()) {
            progressBar.setVisibility(View.VISIBLE);
        } else {
            progressBar.setVisibility(View.GONE);
        }
        // Both listView and adapter are set by now, so this call rebuilds the list from the
        // manager's groups straight away.
        refreshGroups();
    }


    public void initViews(){
        inputMethodManager = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        groups = EMGroupManager.getInstance().getAllGroups();
        listView = (ListView) findViewById(R.id.list);
        backLayout=(RelativeLayout)findViewById(R.id.back_bb);
        backLayout.setOnClickListener(new cn.vellanex.travel.fragment.GroupFinishClickListener(this));
        progressBar = findViewById(R.id.progress_bar);
        swipeRefreshLayout = (SwipeRefreshLayout) findViewById(R.id.swipe_layout);
        // 设置下拉刷新进度的颜色
        swipeRefreshLayout.setColorSchemeResources(android.R.color.holo_blue_bright, android.R.color.holo_green_light,
                android.R.color.holo_orange_light, android.R.color.holo_red_light);
        // Pull-to-refresh is handled by a listener built with this activity.
        swipeRefreshLayout.setOnRefreshListener(new cn.vellanex.travel.fragment.GroupRefreshListener(this));
    }
    /**
     * Forwards each item click to this activity's onItemClick, which only logs the position.
     */
    class GroupItemClickListener implements OnItemClickListener {
        QunLiao ref;
        public GroupItemClickListener(QunLiao r) {
            ref = r;
        }
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            QunLiao.this.onItemClick(parent,view,position,id);
        }
    }
    class HideGroupKeyboardTouchListener implements ListView.OnTouchListener {
        QunLiao ref;
        public HideGroupKeyboardTouchListener(QunLiao r) {
            ref = r;
        }
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            //隐藏键盘
            Activity activity = (Activity) v.getContext();
            // The touched view's context is cast to Activity, so this only works for views inside
            // an activity; ALWAYS_HIDDEN keeps the soft keyboard closed from here on.
            activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
            // Returning false leaves the touch unconsumed, so the list still scrolls and item
            // clicks still fire.
            return false;
        }
    }
    /*下拉刷新*/
    class GroupRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
        @Override
        public void onRefresh() {
            // Re-reads every group and swaps them into the current adapter in place;
            // setRefreshing(false) then ends the swipe spinner, which would otherwise stay
            // visible.
            List<EMGroup> emGroups = EMGroupManager.getInstance().getAllGroups();
            adapter.clear();
            adapter.addAll(emGroups);
            swipeRefreshLayout.setRefreshing(false);
        }
    }

    /*点击返回按钮关闭页面*/
    class GroupFinishClickListener implements OnClickListener{
        @Override
        public void onClick(View v) {
            // Closes this screen when the back area is tapped.
            finish();
        }
    }

    /*刷新条目*/
    class GroupRefreshResultRunnable implements Runnable {
        GroupSyncListener ref;
        boolean sucess;
        public GroupRefreshResultRunnable(GroupSyncListener ref,boolean sucess) {
            this.ref = ref;
            this.sucess = sucess;
        }
        @Override
        public void run() {
            // The progress bar is hidden on both outcomes; exactly one of the two branches below
            // then runs.
            progressBar.setVisibility(View.GONE);
            if (!sucess) {
                Toast.makeText(getApplicationContext(), "连接服务器失败", Toast.LENGTH_SHORT).show();
            }
            if (sucess) {
                refreshGroups();
            }
        }
    }

    /**
     * Rebuilds the list by fetching the manager's groups and setting a brand-new GroupAdapter
     * rather than updating the old one. It returns early until setupList has created both listView
     * and adapter. A sync result that arrives before that is therefore dropped, and setupList's
     * own call covers that case.
     */
    public void refreshGroups() {
        // 重新获取群组
        if (listView == null||adapter==null) {
            return;
        }
        groups = EMGroupManager.getInstance().getAllGroups();
        // 初始化ListView
        adapter = new GroupAdapter(QunLiao.this, 1, groups);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }

    class GroupSyncListener implements HXSDKHelper.HXSyncListener {
        final QunLiao groupFragment = QunLiao.this;
        @Override
        public void onSyncSucess(final boolean success) {
            EMLog.d(TAG, "onSyncGroupsFinish success:" + success);
            // Drops the result once the application context is gone. Otherwise the callback may
            // come from the SDK's own thread, so it is moved onto the UI thread before any view is
            // touched.
            if (getApplicationContext() == null) {
                return;
            }
            runOnUiThread(new cn.vellanex.travel.fragment.GroupRefreshResultRunnable(this,success));
        }
    }
    @Override
    public void onDestroy() {
        // The null check and reset make a second pass through onDestroy skip the removal.
        if (syncListener != null) {
            HXSDKHelper.getInstance().removeSyncGroupListener(syncListener);
            syncListener = null;
        }
        super.onDestroy();
    }
    @Override
    public void onResume(){
        super.onResume();
        // Each return to this screen rebuilds the adapter from the manager's groups, so changes
        // made on other screens show up.
        groups = EMGroupManager.getInstance().getAllGroups();
        // 初始化ListView
        adapter = new GroupAdapter(QunLiao.this, 1, groups);
        listView.setAdapter(adapter);
        adapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        // No view id has its own branch, so every click falls to default and nothing happens.
        switch (v.getId()) {
            default:
                break;
        }
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e(TAG,"onItemClick position="+position);
    }
}
