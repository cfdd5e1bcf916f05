/*
 * Runs a search screen with a tag grid, a search-history grid, a tag list and a result list, all
 * set up once in initViews from onCreate. Tapping the search box or search bar shows the search
 * panel and the cancel button. What that button does depends on its label: "取消" hides the panel
 * again, while "搜索" swaps the top bar for the content area, stores the trimmed keyword and calls
 * search(). search() starts a background SearchThread paired with a new SearchResultHandler.
 * parseResults rebuilds the shared results list in place so that revertiteAdapter, which holds
 * that same list, redraws it.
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

public class SYSouSuoActivity extends Activity implements View.OnClickListener,ListViewX.IXListViewListener{

	

	/**
	 * inputHideLayout hides the soft keyboard when tapped, and backLayout returns to MainActivity.
	 */
	private RelativeLayout	inputHideLayout,backLayout;

	private RelativeLayout searchLayout;
	private EditText searchEdit;
	/**
	 * Shown by taps on the search box or bar, and hidden again by the cancel button in either of
	 * its modes.
	 */
	LinearLayout searchPanel;

	private ArrayAdapter<String> tagListAdapter;

	private ListView resultListView,tagListView;
	LinearLayout	searchTopLayout;
	private LinearLayout	searchBox;
	/** 返回按钮 */
	private Button backButton;
	/** 取消/搜索按钮 */
	Button cancelButton;
	/** tag数据源 */
	List<CountedItem> tags;
	
	/**
	 * Created in onCreate after initViews, and used only to delay the refresh and load-more tasks.
	 */
	private Handler	handler;
	private GridView tagGridView;// 标签
	private GridView historyGridView;// 搜索
	private ImageGridAdapter tagGridAdapter;

	RelativeLayout	contentLayout;

	/**
	 * This same list instance is handed to revertiteAdapter, so parseResults must change it in
	 * place rather than assign a new list.
	 */
	List<Revertite> results = new ArrayList<Revertite>();
	cn.vellanex.travel.adapter.RevertiteAdapter revertiteAdapter;
	private SearchGridAdapter historyAdapter;
	/**
	 * Replaced with a new object for each parsed JSON element, so after parsing it refers to the
	 * last result added.
	 */
	Revertite currentResult = new Revertite();
	String SearchUrl = "http://api.travelapp.example:8181/a/common/searchByid";
	String keyword = "";

	/**
	 * Labels for tagListView through setupTagList; the 32 entries match the tag list on the tag
	 * picker page.
	 */
	private String[] tagNames = { "结伴行", "境外游", "砍价王", "文艺青年", "翻译官", "暖男", "导游", "穷游",
			"陪逛街", "吃货", "气质美女", "本地通", "骑行", "运动达人", "夜跑达人", "夜里欢", "电影控",
			"自拍控", "约吗", "宠物控", "管住宿", "摄影师", "星座控", "找闺蜜", "青旅", "自驾拼车", "毕业旅行",
			"互换游", "单身汪", "背包客", "驴友", "义工旅行" };

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sy_sousuo);
		StatusBarUtils.setStatusBarColor(this,R.color.titleblue);

		initViews();

		handler = new Handler();
	}
	

	protected void onResume() {
		super.onResume();
		/** 友盟统计分析 */
		MobclickAgent.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		/** 友盟统计分析 */
		MobclickAgent.onPause(this);
	}

	/**
	 * 构造标签数组
	 */
	private List<CountedItem> buildTags() {
		// Each call replaces the tags field with a new list of 12 items, and the order here is the
		// order shown in the grid.
		tags = new ArrayList<CountedItem>();
		tags.add(new CountedItem("1", R.drawable.xing));
		tags.add(new CountedItem("11 ", R.drawable.xing10));
		tags.add(new CountedItem("12", R.drawable.xing11));
		tags.add(new CountedItem("13", R.drawable.xing12));
		tags.add(new CountedItem("14", R.drawable.xing13));
		tags.add(new CountedItem("25", R.drawable.xing24));
		tags.add(new CountedItem("26", R.drawable.xing25));
		tags.add(new CountedItem("16", R.drawable.xing15));
		tags.add(new CountedItem("27", R.drawable.xing26));
		tags.add(new CountedItem("28", R.drawable.xing27));
		tags.add(new CountedItem("29", R.drawable.xing28));
		tags.add(new CountedItem("32", R.drawable.xing31));
		return tags;
	}
	
	
	
	private void initViews() {
		searchEdit = (EditText) findViewById(R.id.frend);
		searchLayout = (RelativeLayout) findViewById(R.id.sousuo);
		searchLayout.setOnClickListener(this);
		searchTopLayout = (LinearLayout) findViewById(R.id.alltop);
		searchBox = (LinearLayout)findViewById(R.id.soukuang);
		contentLayout = (RelativeLayout)findViewById(R.id.neirong);
		searchBox.setOnClickListener(this);
		
		inputHideLayout = (RelativeLayout) findViewById(R.id.f);
		inputHideLayout.setOnClickListener(this);
		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
		tagGridView = (GridView) findViewById(R.id.gv_bianqian);
		// buildTags runs first and also assigns the tags field as a side effect.
		tagGridAdapter = new ImageGridAdapter(buildTags(),
				SYSouSuoActivity.this);
		tagGridView.setAdapter(tagGridAdapter);
		historyGridView = (GridView) findViewById(R.id.gv_sousuo);
		// The history grid reads the shared AppState.searchHistory list, so changes made elsewhere
		// show after a data refresh.
		historyAdapter = new SearchGridAdapter(AppState.searchHistory,
				SYSouSuoActivity.this);
		historyGridView.setAdapter(historyAdapter);
		
		searchPanel = (LinearLayout)findViewById(R.id.lin_zjss);
		tagListView = (ListView) findViewById(R.id.lv_xqbq);
		resultListView = (ListView) findViewById(R.id.list_xqbq);
		cancelButton = (Button) findViewById(R.id.bt_quxiao);
		backButton = (Button)findViewById(R.id.fanhui);
		backButton.setOnClickListener(this);
		cancelButton.setOnClickListener(this);
		
		revertiteAdapter = new RevertiteAdapter(results, this);
		resultListView.setAdapter(revertiteAdapter);
		
	
		// Called only after tagListView and tagGridView have been found, because it attaches
		// adapters and listeners to both.
		setupTagList();
		// Stays hidden until one of the search areas is tapped.
		cancelButton.setVisibility(View.GONE);

		searchEdit.addTextChangedListener(new SearchTextWatcher(this));
		resultListView.setOnItemClickListener(new ResultItemClickListener(this));
		historyGridView.setOnItemClickListener(new HistoryItemClickListener(this));
		
	}

	public void onClick(View v) {

		switch (v.getId()) {

		case R.id.back:// 返回
			// Starts MainActivity explicitly and then finishes, the same as the back key in
			// onKeyDown.
			startActivity(new Intent(SYSouSuoActivity.this,MainActivity.class));
			finish();
			
			break;
		
		case R.id.f:// 隐藏软键盘
			// Uses the window token of the tapped layout, which shares the activity window with
			// the edit field.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			
			break;
		/*
		 * 下面是搜索条的部分 
		 */
		case R.id.soukuang:
			/** 显示搜索标签列表 */
			searchPanel.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);

			break;
		case R.id.sousuo:
			/** 显示搜索标签列表 */
			searchPanel.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setText("取消");
			break;
		case R.id.frend:
			searchPanel.setVisibility(View.VISIBLE);
			cancelButton.setVisibility(View.VISIBLE);
			cancelButton.setText("取消");
			break;
			
		/**
		 * 搜索框的取消按钮
		 */
		case R.id.bt_quxiao:
			// Both label checks read the text again; after the first branch hides the button its
			// text is unchanged, so the second check cannot match in the same tap, and any other
			// label does nothing.
			if(cancelButton.getText().equals("取消")){
				/** 隐藏搜索标签列表 */
				searchPanel.setVisibility(View.GONE);
				cancelButton.setVisibility(View.GONE);
			}
			if (cancelButton.getText().equals("搜索")) {
				
				searchTopLayout.setVisibility(View.GONE);
				/** 隐藏搜索标签列表 */
				searchPanel.setVisibility(View.GONE);
				cancelButton.setVisibility(View.GONE);
				contentLayout.setVisibility(View.VISIBLE);
				// The keyword is stored before search() starts the thread, so it already holds the
				// trimmed field text when the search begins.
				keyword = searchEdit.getText().toString().trim();
				search();
				// The empty-result text shows while the search runs, and parseResults hides it
				// once a non-empty reply arrives.
				findViewById(R.id.text).setVisibility(View.VISIBLE);
			}
			break;
		case R.id.fanhui:
			// Reverses the "搜索" branch by hiding the results and bringing back the search top bar.
			contentLayout.setVisibility(View.GONE);
			findViewById(R.id.text).setVisibility(View.GONE);
			searchTopLayout.setVisibility(View.VISIBLE);
			break;
		}

	}

	public void search(){
		// The handler is built here on the calling thread, so it is bound to that thread's Looper;
		// each call creates a new handler and thread pair.
		SearchResultHandler mHandler = new SearchResultHandler(this);
		new SearchThread(this,mHandler).start();
	}
	
	/**
	 * Expects a JSON array string in which every element has all ten keys read below.
	 */
	public void parseResults(String values2) {
	
		// Cleared first, so each reply replaces the previous results; the list hears of it even
		// when the reply is empty.
		results.clear();
		revertiteAdapter.notifyDataSetChanged();
			   try {
					JSONArray array = new JSONArray(values2);
					
					// For example, a two-element array adds two Revertite items and hides the
					// empty text, while "[]" leaves the list empty and shows it.
					for (int i = 0; i < array.length(); i++) {
						JSONObject object = array.getJSONObject(i);
						
						// getString throws JSONException when a key is missing; that stops the
						// loop, keeps the items already added and leaves the empty-text visibility
						// unchanged.
						String userId = object.getString("userid");
					    String  nickname = object.getString("nickname");
						String picture = object.getString("headimgurl");
						String sex = object.getString("sex");
						String age = object.getString("age");
						String space = object.getString("distance");
						String distime = object.getString("time");

						String tag1 = object.getString("biao1");
						String tag2 = object.getString("biao2");
						String tag3 = object.getString("biao3");
		   
		                currentResult = new Revertite();
						// The "sex" value is stored through setBac.
						currentResult.setBac(sex);
						currentResult.setUserid(userId);
						currentResult.setName(nickname);
						currentResult.setDistime(distime);
						currentResult.setSpace(space);
						currentResult.setXq_a(tag1);
						currentResult.setXq_b(tag2);
						currentResult.setXq_c(tag3);
						currentResult.setAge(age);
						currentResult.setImg(picture);
						
						results.add(currentResult);

						revertiteAdapter.notifyDataSetChanged();
					}
					if (results.size()>0) {
						findViewById(R.id.text).setVisibility(View.GONE);
					}else{
						findViewById(R.id.text).setVisibility(View.VISIBLE);
					}
				} catch (JSONException e) {
					// On malformed input, results stays cleared or partly filled, and the list has
					// already been notified of it.
					e.printStackTrace();
				}
		
	}
	

	final void currentTime(){
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		String d = sdf.format(new Date(System.currentTimeMillis()));
	}
	
	@Override
	public void onRefresh() {
		// Runs RefreshTask 2000 ms later on handler, which onCreate must already have created.
		handler.postDelayed(new RefreshTask(this), 2000);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new LoadMoreTask(this), 2000);
	}
	
	 @Override
	    public boolean onKeyDown(int keyCode, KeyEvent event) {  
	        // Consumes the back key and goes to MainActivity instead of only closing this screen;
	        // every other key goes to the default handling.
	        if (keyCode == KeyEvent.KEYCODE_BACK) {   //按下的如果是BACK  
	        	startActivity(new Intent(this,MainActivity.class));
				finish();
	            return true;  
	        }else   
	            return super.onKeyDown(keyCode, event);  
	    }
  
		/**
		 * Sets up the text tag list and also attaches the click listener for tagGridView, whose
		 * adapter initViews set earlier.
		 */
		public void setupTagList() {
			tagListAdapter = new ArrayAdapter<String>(this,
					android.R.layout.simple_list_item_1, tagNames);
			tagListView.setAdapter(tagListAdapter);
			tagListView
					.setOnItemClickListener(new TagItemClickListener(this));
			tagGridView.setOnItemClickListener(new TagGridClickListener(this));
		}

}
