/*
 * Shows a paged list of nearby users, filtered by age, sex and city values taken from the
 * launching intent into static fields. Each onStart clears the list and calls the static
 * loadFriends, which starts FriendPageThread. The response comes back through the static
 * FuJinHandler. parseFriends turns the JSON into Revertite entries and appends them to friendList,
 * the same list the adapter displays. Pull-to-refresh and load-more post runnables after a
 * 2-second delay. The hasMore flag allows only one pending load-more until a parse finishes.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.RevertiteAdapter;
import cn.vellanex.travel.entity.Revertite;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils_fei.common.AppManager;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.com.cctest.view.ListViewX;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FuJinActivity extends Activity implements View.OnClickListener,
		ListViewX.IXListViewListener {
	private RelativeLayout backLayout;
	private TextView filterText;
	private ListViewX listView;
	private List<Revertite> items = new ArrayList<Revertite>();
	/**
	 * A main-thread handler used only to post the delayed refresh and load-more runnables.
	 */
	private Handler handler2 = new Handler();
	// 连接服务器的URL
	private static final String FRIEND_URL = "http://nearby.example:8385/a/common/friend";
	public static int pageSize = 1;
	public static int firstPage = 1;
	List<Revertite> friendList = new ArrayList<Revertite>();
	private static int offset = 0;
	/**
	 * Static, and reset to 1 by every onStart, so each visible session starts again from the first
	 * page.
	 */
	public static int pageNumber = 1;
	RevertiteAdapter adapter;
	/**
	 * Gate for load-more. onLoadMore clears it and parseFriends sets it again, whether parsing
	 * succeeds or fails.
	 */
	boolean hasMore = false;
	Revertite currentFriend = new Revertite();
	private Revertite tempFriend = new Revertite();
	/**
	 * These filters are static and are overwritten on each initViews. Each one is null when the
	 * launching intent lacks its extra.
	 */
	public static String ageFilter = null;
	public static String sexFilter = null;
	public static String cityFilter = null;
	/**
	 * Static and replaced on every onCreate, so code that only holds the class can post to the
	 * current instance's handler.
	 */
	static FuJinActivity.FuJinHandler handler;// 可以用在线程中的handler,在线程中操作数据;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fujin_activity);
		AppManager.getInstance().addActivity(this);
		StatusBarUtils.setStatusBarColor(FuJinActivity.this, R.color.titleblue); //状态栏颜色
		handler = new FuJinHandler();// 可以用在线程中的handler,在线程中操作数据;

		initViews();
	}

	@Override
	protected void onResume() {
		super.onResume();

		MobclickAgent.onResume(FuJinActivity.this);
	}

	@Override
	protected void onPause() {
		super.onPause();

		MobclickAgent.onPause(FuJinActivity.this);
	}

	@Override
	public void onStart() {
		super.onStart();
		// Clearing the list and notifying before reloading means returning to this screen shows
		// one fresh first page, not the old entries plus a new copy. onCreate has already built
		// the adapter by this point.
		hasMore = false;
		pageNumber = 1;
		friendList.clear();
		adapter.notifyDataSetChanged();
		loadFriends();
	}

	private void initViews() {
		Intent intent = getIntent();
		// 获取筛选参数
		ageFilter = intent.getStringExtra("age_1");
		sexFilter = intent.getStringExtra("sex_1");
		cityFilter = intent.getStringExtra("shi");
		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
		filterText = (TextView) findViewById(R.id.shaixuan);
		filterText.setOnClickListener(this);

		listView = (ListViewX) findViewById(R.id.xlist);
		listView.setPullLoadEnable(true);

		listView.setXListViewListener(this);

		adapter = new RevertiteAdapter(friendList, this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FriendItemClickListener2(
				FuJinActivity.this));
	}

	/**
	 * Stops the refresh and load-more indicators together and stamps the current time, so one call
	 * ends either kind of loading.
	 */
	final void updateRefreshTime() {
		SimpleDateFormat simpleDateFormat = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		long time = System.currentTimeMillis();
		Date date = new Date(time);
		String dateString = simpleDateFormat.format(date);

		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(dateString);
	}

	@Override
	public void onRefresh() {
		// The refresh work runs 2000 ms later on the main thread through handler2.
		handler2.postDelayed(new RefreshFriendsRunnable(FuJinActivity.this),
				2000L);
	}

	@Override
	public void onLoadMore() {
		// The flag is cleared before posting, so more load-more gestures during the 2-second delay
		// do not queue a second request.
		if (hasMore) {
			hasMore = false;
			handler2.postDelayed(new LoadMoreRunnable(this), 2000L);
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			this.finish();
			break;
		case R.id.shaixuan:
			Intent shaixuan = new Intent(this, ShaiXuanActivity.class);
			startActivity(shaixuan);
			// Finishing removes this list from the back stack after ShaiXuanActivity is opened.
			this.finish();
			break;
		}
	}

	// 处理请求线程返回的数据
	class FuJinHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Codes 1 and 2 both append the parsed page to the current list. Only code 1 logs the
			// raw payload.
			switch (msg.what) {
			case 1:
				String s = msg.obj.toString().trim();
				Log.e("SSSS s=", s);
				parseFriends(s);
				break;
			case 2:
				String ss = msg.obj.toString().trim();
				parseFriends(ss);
				break;
			}
		}
	}

	/** 通过异步线程实现网络请求 */
	public static void loadFriends() {
		new FriendPageThread().start();
	}

	/** 解析 */
	public void parseFriends(String s) {
		try {
			JSONObject jsoFriends = new JSONObject(s);
			String user = jsoFriends.getString("user");
			JSONArray jsoFriend = new JSONArray(user);
			// Any missing key throws JSONException and stops the loop. Entries added before the
			// failure stay in friendList.
			for (int i = 0; i < jsoFriend.length(); i++) {
				JSONObject js = jsoFriend.getJSONObject(i);
				String user_id = js.getString("userid");
				String namefood = js.getString("nickname");
				String ing = js.getString("headimgurl");// 头像
				String gender = js.getString("sex");
				// 年龄参数需要从服务器获得
				String age = js.getString("age");
				String dis = js.getString("distance");
				String time = js.getString("time");
				String rwb = js.getString("biao1");
				String rqp = js.getString("biao2");
				String hbz = js.getString("biao3");

				// A new Revertite is made on each pass, so every list row holds its own object
				// rather than sharing one.
				currentFriend = new Revertite();
				currentFriend.setBac(gender);
				currentFriend.setUserid(user_id);
				currentFriend.setName(namefood);
				currentFriend.setDistime(time);
				currentFriend.setSpace(dis);
				currentFriend.setXq_a(rwb);
				currentFriend.setXq_b(rqp);
				currentFriend.setXq_c(hbz);
				currentFriend.setAge(age);
				currentFriend.setImg(ing);

				friendList.add(currentFriend);
			}
			hasMore = true;
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			// hasMore is also set on failure, so a bad page does not disable further load-more
			// attempts.
			hasMore = true;
			e.printStackTrace();
		}
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		AppManager.getInstance().removeActivity(this);
	}

}
