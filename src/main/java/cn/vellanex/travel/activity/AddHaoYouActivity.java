/*
 * Friend search screen with a search box, a grid over the shared search history, a list of 32
 * preset interest tags, and a result list filled by a background search. Tapping the box or the
 * search button shows the search panel and the cancel button. Pressing that button while it reads
 * 搜索 stores the trimmed keyword, switches to the result layout and calls startSearch, which gives
 * a SearchResultHandler2 to a new SearchThread2. parseFriends then rebuilds the friends list that
 * friendAdapter shows and toggles R.id.text. Both back paths open MainActivity and finish this
 * screen.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.ImageGridAdapter;
import cn.vellanex.travel.adapter.RevertiteAdapter;
import cn.vellanex.travel.adapter.SearchGridAdapter;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.entity.CountedItem;
import cn.vellanex.travel.entity.Revertite;
import cn.vellanex.travel.utils.StatusBarUtils;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.com.cctest.view.ListViewX;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 添加好友界面
 */
public class AddHaoYouActivity extends Activity implements View.OnClickListener,ListViewX.IXListViewListener{


	private EditText searchInput;
	private Handler mainHandler;
	Button cancelButton;
	LinearLayout allTopLayout,searchPanel;
	private LinearLayout searchFrame;
	RelativeLayout resultLayout;//搜索之后跳转的结果布局
	
	private RelativeLayout searchButton, backLayout,hideKeyboardArea;
	private ListView tagListView;
	private ListView friendListView;
	private GridView hotGridView;
	
	private GridView tagGridView;
	private ArrayAdapter<String> tagAdapter;
	private SearchGridAdapter hotGridAdapter;
	private ImageGridAdapter resultAdapter;
	RevertiteAdapter friendAdapter;
	/**
	 * parseFriends clears and refills this same list in place and then notifies friendAdapter,
	 * which was built over it.
	 */
	List<Revertite> friends = new ArrayList<>();
	/**
	 * Reassigned for every parsed entry, so after a parse it holds the last friend added.
	 */
	Revertite currentFriend = new Revertite();
	private List<CountedItem> tagList;
	private Button backButton;

	
	String searchUrl = "http://api.travel-app.example:8181/a/common/searchByid";
	/**
	 * Set from the trimmed search input just before startSearch is called.
	 */
	String keyword = "";

	/**
	 * Thirty-two fixed interest tags, shown one per row in tagListView by initTagList.
	 */
	private String[] tags = {
			"结伴行" ,
			"境外游" ,
			"砍价王" ,
			"文艺青年" ,
			"翻译官" ,
			"暖男" ,
			"导游" ,
			"穷游" ,
			"陪逛街" ,
			"吃货" ,
			"气质美女" ,
			"本地通" ,
			"骑行" ,
			"运动达人" ,
			"夜跑达人" ,
			"夜里欢" ,
			"电影控" ,
			"自拍控" ,
			"约吗" ,
			"宠物控" ,
			"管住宿" ,
			"摄影师" ,
			"星座控" ,
			"找闺蜜" ,
			"青旅" ,
			"自驾拼车" ,
			"毕业旅行" ,
			"互换游" ,
			"单身汪" ,
			"背包客" ,
			"驴友" ,
			"义工旅行" 	
	};       
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_haoyou_sousuo);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);

		// 实例化
		initViews();
		// Created with no looper argument on the main thread, so the tasks that onRefresh and
		// onLoadMore post run on the UI thread.
		mainHandler = new Handler();
	}
	
	

	@Override
	protected void onResume() {
		super.onResume();
		// Umeng analytics session tracking; onResume and onPause are paired so each visible period
		// is counted.
		MobclickAgent.onResume(this);
		
	}
	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	// 界面中的控件实例化
	private void initViews() {

		searchInput = (EditText) findViewById(R.id.frend);
		searchButton = (RelativeLayout) findViewById(R.id.sousuo);//搜索
		searchButton.setOnClickListener(this);
		
		
		allTopLayout = (LinearLayout) findViewById(R.id.alltop);
	    searchFrame = (LinearLayout) findViewById(R.id.soukuang);
	    resultLayout = (RelativeLayout) findViewById(R.id.neirong);
	    searchFrame.setOnClickListener(this);
	    hideKeyboardArea = (RelativeLayout) findViewById(R.id.f);
	    hideKeyboardArea.setOnClickListener(this);
		
		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);

		
		// 热门标签
		hotGridView = (GridView) findViewById(R.id.gv_sousuo);
		// The grid is built over the shared AppState.searchHistory list, so its entries come from
		// that shared state.
		hotGridAdapter = new SearchGridAdapter(AppState.searchHistory, this);
		hotGridView.setAdapter(hotGridAdapter);

		searchPanel = (LinearLayout) findViewById(R.id.lin_zjss);
		
		tagListView = (ListView) findViewById(R.id.lv_xqbq);
		friendListView = (ListView) findViewById(R.id.list_xqbq);
		cancelButton = (Button) findViewById(R.id.bt_quxiao);
		backButton = (Button) findViewById(R.id.fanhui);
		backButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		friendAdapter = new RevertiteAdapter(friends, AddHaoYouActivity.this);
		friendListView.setAdapter(friendAdapter);
		
		// Must run after tagListView is looked up, since initTagList sets its adapter.
		initTagList();
		

		// Stays hidden until the search box or the search button is tapped.
		cancelButton.setVisibility(View.GONE);

		// 输入框改变监听器
		searchInput.addTextChangedListener(new SearchTextWatcher2(this));
		// Each listener is given this activity so it can reach its fields and methods.
		friendListView.setOnItemClickListener( new SearchResultClickListener(this));
        hotGridView.setOnItemClickListener(new HistoryItemClickListener2(this));
	}

	@Override
	public void onClick(View arg0) {
		switch (arg0.getId()) {
		
		// The top back area goes to MainActivity and closes this screen instead of popping the
		// back stack.
		case R.id.back:
			startActivity(new Intent(AddHaoYouActivity.this,MainActivity.class));
			finish();
			break;
		
		
		// Closes the soft keyboard using the tapped view's window token.
		case R.id.f:
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(arg0.getWindowToken(), 0);
			break;
		// Unlike the sousuo and frend cases, this case does not set the button text, so the button
		// keeps its current label.
		case R.id.soukuang:
			searchPanel.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			break;

		case R.id.sousuo:
			searchPanel.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setText("取消");
			break;
		case R.id.frend:
			searchPanel.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setText("取消");
			break;
		// The label picks the action: 取消 closes the panel and 搜索 runs a search. Both checks run in
		// turn, but the first branch leaves the text unchanged, so at most one applies, and any
		// other label does nothing.
		case R.id.bt_quxiao:
			if(cancelButton.getText().equals("取消")){
				searchPanel.setVisibility(View.GONE);
				cancelButton.setVisibility(View.GONE);
			}
			if(cancelButton.getText().equals("搜索")){
				allTopLayout.setVisibility(View.GONE);
				searchPanel.setVisibility(View.GONE);
				cancelButton.setVisibility(View.GONE);
				resultLayout.setVisibility(View.VISIBLE);
				// Trimmed, so input of "  暖男 " is stored as "暖男".
				keyword = searchInput.getText().toString().trim();
				startSearch();
				// Shown when a search starts; parseFriends hides it once at least one friend is
				// parsed.
				findViewById(R.id.text).setVisibility(View.VISIBLE);
			}	
			break;
			// Returns from the result layout to the top search area and leaves the friends list as
			// it is.
			case R.id.fanhui:
				resultLayout.setVisibility(View.GONE);
				findViewById(R.id.text).setVisibility(View.GONE);
				allTopLayout.setVisibility(View.VISIBLE);
				break;
				
		default:
			break;
		}
	}
	
	
	/**
	 * Each call makes a new handler and a new thread, so repeated searches can overlap, and each
	 * result goes to the handler built with its thread.
	 */
	public void startSearch() {
		SearchResultHandler2 handler = new SearchResultHandler2(this);
		new SearchThread2(this, handler).start();
	}


	/**
	 * Public so that code outside this class can pass in a search response. It expects a JSON
	 * array of objects, and each object must carry all ten keys, because getString throws when a
	 * key is missing.
	 */
	public void parseFriends(String result) {
		// Clearing and notifying first removes old results even when the parse below fails.
		friends.clear();
		friendAdapter.notifyDataSetChanged();
		try {
			JSONArray ja = new JSONArray(result);
			
			for(int i = 0; i < ja.length(); i++) {
				JSONObject jo = ja.getJSONObject(i);

				// Field mapping: sex goes to setBac, distance to setSpace, time to setDistime, and
				// biao1 to biao3 go to setXq_a to setXq_c.
				String souser = jo.getString("userid");
				String name = jo.getString("nickname");
				String image = jo.getString("headimgurl");
				String sex = jo.getString("sex");
				String age = jo.getString("age");
				String distance = jo.getString("distance");
				String dis_time = jo.getString("time");
				String biao1 = jo.getString("biao1");
				String biao2 = jo.getString("biao2");
				String biao3 = jo.getString("biao3");
				
				currentFriend = new Revertite();
				currentFriend.setBac(sex);
				currentFriend.setUserid(souser);
				currentFriend.setName(name);
				currentFriend.setDistime(dis_time);
				currentFriend.setSpace(distance);
				currentFriend.setXq_a(biao1);
				currentFriend.setXq_b(biao2);
				currentFriend.setXq_c(biao3);
				currentFriend.setAge(age);
				currentFriend.setImg(image);
				friends.add(currentFriend);
				// Notifies after every added entry, so the list already shows the earlier entries
				// if a later one throws.
				friendAdapter.notifyDataSetChanged();
			}
			
			// Example: a response of [] leaves friends empty and shows R.id.text, while one valid
			// entry hides it.
			if(friends.size() > 0){
				findViewById(R.id.text).setVisibility(View.GONE);
			}
			else{
				findViewById(R.id.text).setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			// On a malformed array or a missing key, friends keeps the entries parsed before the
			// failure, and R.id.text keeps its earlier visibility.
			e.printStackTrace();
		}
	}
	
	

	final void logCurrentTime() {
		SimpleDateFormat df2 = new SimpleDateFormat(
				"yyyy-MM-dd hh:mm:ss");// 获取当前系统时间
		Date curDate = new Date(System.currentTimeMillis());
		df2.format(curDate);
	}

	// 下拉刷新
	@Override
	public void onRefresh() {
		// Runs ClearAndRefreshTask on the UI thread after 2000 ms; relies on mainHandler, which
		// onCreate creates.
		mainHandler.postDelayed(new ClearAndRefreshTask(this), 2000);
	}

	// 上拉加载更多
	@Override
	public void onLoadMore() {
		// Same 2000 ms delay as onRefresh, but posts RefreshTask2 for loading more.
		mainHandler.postDelayed(new RefreshTask2(this), 2000);
	}
	
	// 按返回键回到主界面
		@Override
		public boolean onKeyDown(int keyCode, KeyEvent event) {
			// The back key is consumed and replaced by an explicit return to MainActivity, the
			// same as the back area click.
			if (keyCode == KeyEvent.KEYCODE_BACK) {
				startActivity(new Intent(AddHaoYouActivity.this, MainActivity.class));
				finish();
				return true;
			}

			return super.onKeyDown(keyCode, event);
		}
		
		
		/**
		 * Fills tagListView with the tags array using the platform's single-text row layout;
		 * SuggestItemClickListener gets this activity and handles item clicks.
		 */
		public void initTagList() {
			tagAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, tags);
			tagListView.setAdapter(tagAdapter);

			tagListView
					.setOnItemClickListener(new SuggestItemClickListener(this));
		}
	}
