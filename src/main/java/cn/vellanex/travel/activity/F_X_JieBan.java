/*
 * Shows a pull-to-refresh list of travel-companion posts under a header that holds a three-page
 * ViewPager of filter fragments (J_Bddress, J_Bourn, J_TiMe) and two message-notice bars. onCreate
 * builds the views, then the load* methods each start a worker thread paired with a result handler
 * bound to this activity. parseUserList, parseAimCity and showMessageNotice turn JSON text into
 * list rows, the aimCity value and notice views. The listener callbacks write the chosen filter
 * into static ServerConfig fields and, while the static loadPhase is 1, post a delayed reload on
 * handler. The three header tabs switch the pager page and toggle its visibility, tracked by
 * currentTab and the three *Visible flags.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.ViewPagerAdapter;
import cn.vellanex.travel.adapter.TravelItemAdapter;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.entity.ProductDetail;
import cn.vellanex.travel.entity.ServerConfig;
import cn.vellanex.travel.entity.UserInfo;
import cn.vellanex.travel.fragment.J_Bddress;
import cn.vellanex.travel.fragment.J_Bourn;
import cn.vellanex.travel.fragment.J_TiMe;
import cn.vellanex.travel.swipecards.AA_HuaDong;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils_fei.common.AppManager;

import com.google.android.gms.appindexing.Action;
import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.api.GoogleApiClient;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.com.cctest.view.RoundImageView;
import org.com.cctest.view.XListView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class F_X_JieBan extends FragmentActivity implements
		View.OnClickListener, J_Bddress.CitySearchListener, J_Bourn.DestinationSearchListener,
		J_TiMe.DateSelectListener, XListView.IXListViewListener {

	private static final String LOG_TAG = "F_X_JieBan";

	private ProgressBar headerProgress;
	RelativeLayout headerContent;
	private TextView headerTimeView;
	private RelativeLayout backLayout;
	private TextView jiebanText;
	
	/**
	 * Text color of the highlighted tab; darkColor colors the other two, and resetTabIcons
	 * restores it on all three.
	 */
	private int topBlueColor;
	private int darkColor;
	private int extraColor;
	
	private XListView listView;
	private ViewPager viewPager;

	/**
	 * Order matters: index 0, 1 and 2 must match the tab positions used by selectTab and the
	 * chufa, mudi and time cases in onClick.
	 */
	private List<Fragment> fragments;
	/**
	 * Inflated header that becomes the list's header view; the tab, pager and second notice views
	 * are found inside it, not through the activity layout.
	 */
	private View pagerContainer;
	private FragmentManager fragmentManager;

	
	private ImageView chuImage;
	private TextView chuText;
	
	private ImageView muImage;
	private TextView muText;

	private ImageView tmImage;
	private TextView tmText;

	private LayoutInflater inflater;
	
	private Handler handler;
	
	TravelItemAdapter listAdapter;
	/**
	 * Backing list handed to listAdapter itself, so it is changed in place (add, clear) and never
	 * reassigned; a new list would not reach the adapter.
	 */
	List<ProductDetail> items = new ArrayList<ProductDetail>();
	private List<ProductDetail> pendingItems = new ArrayList<ProductDetail>();
	ProductDetail currentItem = new ProductDetail();
	private ProductDetail tempItem = new ProductDetail();
	private int pageSize = 2;
	private int pageNumber = 1;
	private String toCity;
	private String fromCity;

	private String aimCity;
	
	private LinearLayout chuLayout;
	private LinearLayout muLayout;
	private LinearLayout timeLayout;
	
	private RelativeLayout imageShowLayout;
	private TextView imageTextView;
	private Button dismissButton;
	
	/**
	 * Starts at 0, so on a fresh screen the first tap on the departure tab takes the toggle branch
	 * and hides the pager instead of showing it.
	 */
	private int currentTab;
	/**
	 * Each flag only matters while its tab is current; moving to a tab sets its flag back to true.
	 */
	private boolean chuVisible = true;
	private boolean muVisible = true;
	private boolean timeVisible = true;

	LinearLayout hiddenLayout;
	// 定义隐藏线性布局中的控件
	private RoundImageView pushImage;
	private TextView pushText;

	LinearLayout secondHiddenLayout;
	private RoundImageView secondPushImage;
	private TextView secondPushText;

	/**
	 * True only after parseUserList has read every row; resetList sets it back to false.
	 */
	boolean dataLoaded = false;

	private String cid;
	private String praise;
	private UserInfo recentTrip;
	private List<UserInfo> recentTrips = new ArrayList<UserInfo>();
	String msgType;
	String msgCount;
	private String headImageUrl;

	String commentNumUrlDefault = "http://api.sample.example:8181/a/my/getCommentNum";
	private GoogleApiClient googleApiClient;
	private String bssValue;
	/**
	 * Static, so the value is shared by every instance of this activity; the search callbacks and
	 * resetList act only while it is 1.
	 */
	public static int loadPhase = 1;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// initViews runs before the loads so listAdapter, items and the notice views already exist
		// when results come back.
		super.onCreate(savedInstanceState);
		setContentView(R.layout.f_j_jieban);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
		AppManager.getInstance().addActivity( this);
		initViews();
		
		loadCityList();
		loadMessageNotice();
		googleApiClient = new GoogleApiClient.Builder(this).addApi(AppIndex.API)
				.build();
		// Null when the launching intent carries no "bss" extra.
		bssValue = getIntent().getStringExtra("bss");
	}

	private void initViews() {
		Log.e("////", "11111");
		headerContent = (RelativeLayout) findViewById(R.id.xlistview_header_content);
		// Content hidden and progress bar shown, so the header starts in its loading look.
		headerContent.setVisibility(View.GONE);
		headerTimeView = (TextView) findViewById(R.id.xlistview_header_time);
		// "HH" is the 24-hour field, so 14:05:09 prints as 14:05:09.
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date(System.currentTimeMillis()));
		headerTimeView.setText(time);
		headerProgress = (ProgressBar) findViewById(R.id.xlistview_header_progressbar);
		headerProgress.setVisibility(View.VISIBLE);
		hiddenLayout = (LinearLayout) findViewById(R.id.invis);
		pushImage = (RoundImageView) findViewById(R.id.tuisongimage2);
		pushText = (TextView) findViewById(R.id.tuisongtext2);
		jiebanText = (TextView) findViewById(R.id.jieban);
		jiebanText.setOnClickListener(this);
		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
		// viewPager
		if (inflater == null) {
			inflater = getLayoutInflater();
		}
		topBlueColor = getResources().getColor(R.color.top_blue);
		darkColor = getResources().getColor(R.color.drak);
		listView = (XListView) findViewById(R.id.lv);
		// Enables the load-more footer; this activity receives onRefresh and onLoadMore as the
		// list listener.
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		listAdapter = new TravelItemAdapter(this, items);

		listView.setAdapter(listAdapter);
		// Created on the main thread during onCreate, so every runnable posted to it runs on the
		// UI thread.
		handler = new Handler();

		listView.setOnItemClickListener(new ListItemClickListener(this));
		
		loadCommentCount();
		// Inflated with a null parent because it is attached later as a list header, not to a
		// parent layout.
		pagerContainer = inflater.inflate(R.layout.fj_viewpager,
						null);
		chuImage = (ImageView) pagerContainer
				.findViewById(R.id.iv_chu);
		muImage = (ImageView) pagerContainer
				.findViewById(R.id.iv_mu);
		tmImage = (ImageView) pagerContainer
				.findViewById(R.id.iv_tm);

		chuText = (TextView) pagerContainer
				.findViewById(R.id.tv_chu);
		muText = (TextView) pagerContainer
				.findViewById(R.id.tv_mu);
		tmText = (TextView) pagerContainer
				.findViewById(R.id.tv_tm);
		
		// The second notice set lives in the header while pushImage and pushText come from the
		// activity layout; showMessageNotice fills both.
		secondHiddenLayout = (LinearLayout) pagerContainer
				.findViewById(R.id.aa_invis);
		secondPushImage = (RoundImageView) pagerContainer
				.findViewById(R.id.aa_tuisongimage);
		secondPushText = (TextView) pagerContainer
				.findViewById(R.id.aa_tuisongtext);
		
		chuLayout = (LinearLayout) pagerContainer
				.findViewById(R.id.chufa);
		chuLayout.setOnClickListener(this);
		muLayout = (LinearLayout) pagerContainer
				.findViewById(R.id.mudi);
		muLayout.setOnClickListener(this);

		timeLayout = (LinearLayout) pagerContainer
				.findViewById(R.id.time);
		timeLayout.setOnClickListener(this);

		viewPager = (ViewPager) pagerContainer
				.findViewById(R.id.viewpager);
		
		imageShowLayout = (RelativeLayout) pagerContainer.findViewById(R.id.rl_img_show);
		imageTextView = (TextView) pagerContainer.findViewById(R.id.tv_img);
		imageTextView.setOnClickListener(this);
		dismissButton = (Button) pagerContainer.findViewById(R.id.bt_dle);
		dismissButton.setOnClickListener(this);

		fragments = new ArrayList<Fragment>();
		fragments.add(new J_Bddress());
		fragments.add(new J_Bourn());
		fragments.add(new J_TiMe());

		fragmentManager = getSupportFragmentManager();
		ViewPagerAdapter adapter = new ViewPagerAdapter(fragmentManager,
				fragments);
		viewPager.setAdapter(adapter);

		// As a header the filter tabs and pager scroll together with the list rows.
		listView.addHeaderView(pagerContainer);
		viewPager.setOnPageChangeListener(new ListPageChangeListener(this));
		listView.setOnScrollListener(new ListScrollListener(this));

	}

	@Override
	public void onCitySearch(String cityName) {
		ServerConfig.downloadPath = cityName;
		Log.e("***开始城市接口1Activity=>***", ServerConfig.downloadPath);
		if (loadPhase == 1) {
			// The reload waits 1000 ms on the UI-thread handler and is skipped when loadPhase is
			// not 1.
			handler.postDelayed(new RefreshRunnable2(this), 1000);
		}
	}

	@Override
	public void onDestinationSearch(String cityName) {
		ServerConfig.downloadPath = cityName;
		Log.e("***目的地城市接口Activity=>***", ServerConfig.downloadPath);
		if (loadPhase == 1) {
			handler.postDelayed(new RefreshListRunnable(this), 1000);
		}
	}

	@Override
	public void onStartDateConfirmed(String beginDate) {
		// The chosen start date is kept in the static ServerConfig.imageHost field.
		ServerConfig.imageHost = beginDate;
		Log.e("***Start Activity=>***", ServerConfig.imageHost);
		if (loadPhase == 1) {
			handler.postDelayed(new ReloadListRunnable(this), 1000);
		}
	}
	
	/**
	 * Clears items before loadCityList so the new rows replace the old ones instead of being
	 * appended to them.
	 */
	private void resetList() {
		if (loadPhase == 1) {
			dataLoaded = false;
			loadPhase = 1;
			items.clear();//旅行item的清空
			loadCityList();//加载城市
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with MobclickAgent.onPause below so the analytics session covers only the time
		// the screen is in front.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onRefresh() {
		Log.e("////", "开始刷新");
		// Defers the refresh work by 1000 ms on the UI thread.
		handler.postDelayed(new RefreshAdapterRunnable(this), 1000);
	}

	@Override
	public void onLoadMore() {
		Log.e("////", "加载更多");
		handler.postDelayed(new PageIncrementRunnable(this), 1000);
	}

	/**
	 * Stops both the refresh and the load-more indicators, so one call ends either gesture. The
	 * displayed time uses the same 24-hour format as the header.
	 */
	public void finishRefresh() {
		String time = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")
				.format(new Date(System.currentTimeMillis()));
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(time);
	}


	/**
	 * Resets all three tabs, then highlights one; a position other than 0, 1 or 2 leaves all three
	 * reset and currentTab unchanged.
	 */
	void selectTab(int tabPosition) {

		resetTabIcons();

		switch (tabPosition) {
		
		case 0:
			currentTab = 0;
			chuImage.setBackgroundResource(R.drawable.xiala2);
			chuText.setTextColor(topBlueColor);
			break;
		case 1:
			currentTab = 1;
			muImage.setBackgroundResource(R.drawable.xiala2);
			muText.setTextColor(topBlueColor);
			break;
		case 2:
			currentTab = 2;
			tmImage.setBackgroundResource(R.drawable.laihuisj1);
			tmText.setTextColor(topBlueColor);
			break;

		}

	}

	private void resetTabIcons() {

		chuImage.setBackgroundResource(R.drawable.xialacd3);
		muImage.setBackgroundResource(R.drawable.xialacd3);
		tmImage.setBackgroundResource(R.drawable.laihuisj);
		chuText.setTextColor(darkColor);
		muText.setTextColor(darkColor);
		tmText.setTextColor(darkColor);
	}

	@Override
	public void onClick(View v) {

		// The three tab cases share one pattern: tapping another tab shows the pager on that page
		// and highlights it, while tapping the current tab flips its flag and hides or shows the
		// pager. Example: with currentTab 2 and timeVisible true, a tap on time hides the pager
		// and leaves no tab highlighted; a second tap shows it and highlights time again.
		switch (v.getId()) {
		
		case R.id.back:
			finish();
			break;
			
		case R.id.time:
			// currentTab is not written in this branch, so it only moves when selectTab runs.
			if (currentTab != 2) {
				timeVisible = true;
				resetTabIcons();
				viewPager.setCurrentItem(2);
				viewPager.setVisibility(View.VISIBLE);
				tmImage.setBackgroundResource(R.drawable.laihuisj1);
				tmText.setTextColor(topBlueColor);
			} else {
				if(timeVisible) {
					timeVisible = false;
					resetTabIcons();
					viewPager.setCurrentItem(2);
					viewPager.setVisibility(View.GONE);
				} else {
					timeVisible = true;
					resetTabIcons();
					viewPager.setCurrentItem(2);
					viewPager.setVisibility(View.VISIBLE);
					tmImage.setBackgroundResource(R.drawable.laihuisj1);
					tmText.setTextColor(topBlueColor);
				}
			}
			break;

		case R.id.jieban:
			// "1".equals keeps a null userAddress from throwing; only the exact value "1" opens
			// Login, any other value goes to FJ_FaJieBan.
			if("1".equals(AppState.userAddress)) {
				startActivity(new Intent(this, Login.class));
				overridePendingTransition(R.anim.aa, R.anim.bb);
			} else {
				startActivity(new Intent(this, FJ_FaJieBan.class));
			}
			break;

		case R.id.chufa:
			// Same toggle pattern as the time tab, on pager page 0.
			if (currentTab != 0) {
				chuVisible = true;
				resetTabIcons();
				viewPager.setCurrentItem(0);
				viewPager.setVisibility(View.VISIBLE);
				chuImage.setBackgroundResource(R.drawable.xiala2);
				chuText.setTextColor(topBlueColor);
			} else {
				if(chuVisible) {
					chuVisible = false;
					resetTabIcons();
					viewPager.setCurrentItem(0);
					viewPager.setVisibility(View.GONE);
				} else {
					chuVisible = true;
					resetTabIcons();
					viewPager.setCurrentItem(0);
					viewPager.setVisibility(View.VISIBLE);
					chuImage.setBackgroundResource(R.drawable.xiala2);
					chuText.setTextColor(topBlueColor);
				}
				
			}
			break;

		case R.id.mudi:
			// Same toggle pattern as the time tab, on pager page 1.
			if (currentTab != 1) {
				muVisible = true;
				resetTabIcons();
				viewPager.setCurrentItem(1);
				viewPager.setVisibility(View.VISIBLE);
				muImage.setBackgroundResource(R.drawable.xiala2);
				muText.setTextColor(topBlueColor);
			} else {
				if(muVisible) {
					muVisible = false;
					resetTabIcons();
					viewPager.setCurrentItem(1);
					viewPager.setVisibility(View.GONE);
				} else {
					muVisible = true;
					resetTabIcons();
					viewPager.setCurrentItem(1);
					viewPager.setVisibility(View.VISIBLE);
					muImage.setBackgroundResource(R.drawable.xiala2);
					muText.setTextColor(topBlueColor);
				}
			}
			break;
			
		case R.id.tv_img:
			// aimCity stays null until parseAimCity has read at least one row, so until then the
			// tap opens MuDidiActivity.
			if(aimCity == null) {
				startActivity(new Intent(this, MuDidiActivity.class));
			} else {
				//跳到AA_HuaDong并将aimCity传递到那边
				Intent intent = new Intent(this, AA_HuaDong.class);
				Toast.makeText(this, "请稍等一下哦~~~", Toast.LENGTH_SHORT).show();
				intent.putExtra("mudidi", aimCity);
				Log.e("目的地的显示", aimCity);
				startActivity(intent);
			}
			break;
			
		case R.id.bt_dle:
			// Only the text and this button are hidden; imageShowLayout itself stays visible.
			imageTextView.setVisibility(View.GONE);
			dismissButton.setVisibility(View.GONE);
			break;
			
		default:
			break;
		}

	}
	
	/**
	 * Each load* method builds a result handler bound to this activity and starts a new worker
	 * thread at once; a second call runs a second request alongside the first.
	 */
	public void loadCityList() {
		ListResultHandler handler = new ListResultHandler(this);
		// 新建请求网络数据线程对象
		PageRequestThread thread = new PageRequestThread(this, handler);
		thread.start();
	}
	
	public void loadTripList() {
		CityResultHandler handler = new CityResultHandler(this);
		// 新建请求网络数据线程对象
		StartCityRequestThread thread = new StartCityRequestThread(this, handler);
		thread.start();
	}

	public void loadUserList() {
		DestinationResultHandler handler = new DestinationResultHandler(this);
		// 新建请求网络数据线程对象
		DestinationRequestThread thread = new DestinationRequestThread(
				this, handler);
		thread.start();
	}
	
	public void loadAimCity() {
		TimeResultHandler handler = new TimeResultHandler(this);
		// 新建请求网络数据线程对象
		TimeRequestThread thread = new TimeRequestThread(this, handler);
		thread.start();
	}
	
	/**
	 * Expects an object whose "data" value is a JSON array. Any missing key throws JSONException
	 * and stops the loop. Rows added before that point stay in items, the adapter is notified
	 * and dataLoaded stays false.
	 */
	public void parseUserList(String result) {
		Log.e("//////", "44444");
		try {
			String data = new JSONObject(result).getString("data");
			Log.e("//////", "5555--"+data);
			JSONArray jsonObjectArray = new JSONArray(data);
			
			for (int i = 0; i < jsonObjectArray.length(); i++) {
				
				JSONObject jsonObject = jsonObjectArray.getJSONObject(i);
				// cid, fromCity, toCity and praise are fields, so after the loop they hold the
				// last row's values.
				cid = jsonObject.getString("cid");
				Log.e("F_X_JieBan返回cid--", cid);
				String headimgurl = jsonObject.getString("headimgurl");
				String nickname = jsonObject.getString("nickname");
				String age = jsonObject.getString("age");
				String sex = jsonObject.getString("sex");
				String biao1 = jsonObject.getString("biao1");
				String biao2 = jsonObject.getString("biao2");
				String biao3 = jsonObject.getString("biao3");
				String address = jsonObject.getString("address");
				String times = jsonObject.getString("times");
				fromCity = jsonObject.getString("city1");
				toCity = jsonObject.getString("city2");
				String introduce = jsonObject.getString("introduce");
				// The value is discarded, but getString still throws when "people" is missing, so
				// the key is required like the others.
				jsonObject.getString("people");
				praise = jsonObject.getString("praise");
				Log.e("**结伴list", praise);
				String looked = jsonObject.getString("looked");
				String message = jsonObject.getString("message");
				
				String photoNumber = jsonObject.getString("photoNumber");
				String image1 = jsonObject.getString("image1");
				String image2 = jsonObject.getString("image2");
				String image3 = jsonObject.getString("image3");
				String image4 = jsonObject.getString("image4");
				String image5 = jsonObject.getString("image5");
				
				// A fresh object per row keeps list entries distinct; reusing one instance would
				// make every row show the last record.
				currentItem = new ProductDetail();
				currentItem.setOrigin(sex);//结伴人的性别
				currentItem.setTitle(cid);//结伴人的id
				currentItem.setMaterial(headimgurl);//结伴人的圆头像
				
				currentItem.setGrade(image1);
				currentItem.setStatus(image2);
				currentItem.setCategory(image3);
				currentItem.setColor(biao3);
				currentItem.setTag(image4);
				currentItem.setKeyword(image5);
				currentItem.setBrand(fromCity);//出发城市
				currentItem.setSize(introduce);//结伴人的内心独白，简介introduce
				currentItem.setSubtitle(nickname);//结伴人的nickname
				currentItem.setDescription(age);//结伴人的age
				currentItem.setUnit(biao2);//结伴人性格标签biao2
				currentItem.setModel(toCity);//目的地城市
				currentItem.setPrice(biao1);//结伴人的标签biao1
				currentItem.setWeight(praise);
				currentItem.setUrl(times);//时间
				currentItem.setIcon(address);//结伴人的地址
				currentItem.setSummary(photoNumber);//结伴人的照片数
				currentItem.setNote(looked);//结伴被浏览量
				currentItem.setCode(message);//结伴留言数量
				
				items.add(currentItem);
			}
			
			// Reached only when every row parsed without a JSONException.
			dataLoaded = true;
			//监听数据数据发生变化
			listAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
			listAdapter.notifyDataSetChanged();
		}
	}
	
    public void loadMessageNotice() {
		
		CommentStatusHandler holder = new CommentStatusHandler(this);
		
		StatusLoadThread thread = new StatusLoadThread(this, holder);
		thread.start();
		
	}
    
    /**
     * Reads the "datadone" array; aimCity ends with the last element's value, and an empty array
     * leaves it unchanged, which decides the tv_img branch in onClick.
     */
    public void parseAimCity(String result) {
    	
    	// Cleared first, so a failed parse leaves recentTrips empty.
    	recentTrips.clear();

		try {
				Log.e("////", "show2");
				String data = new JSONObject(result).getString("datadone");
				JSONArray jsonObjectArray = new JSONArray(data);
				
				for (int i = 0; i < jsonObjectArray.length(); i++) {
					
					JSONObject jsonObject = jsonObjectArray.getJSONObject(i);
					String rid = jsonObject.getString("rid");
					String recentCity = jsonObject.getString("recentcity");
					aimCity = jsonObject.getString("aimcity");
					Log.e("目的地显示", aimCity);
					
					
					// A new UserInfo per row, with rid, recentcity and aimcity stored in the
					// avatar, email and nickname setters.
					recentTrip = new UserInfo();
					recentTrip.setAvatar(rid);
					recentTrip.setEmail(recentCity);
					recentTrip.setNickname(aimCity);
					
				}
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
    }
    
    public void loadCommentCount() {
		
		ShowResultHandler handler = new ShowResultHandler(this);
		GoldInfoThread thread = new GoldInfoThread(this, handler);
		thread.start();
		
	}

	/**
	 * Reads "type", "num" and "headimage". "headimage" must be a JSON string value or null.
	 * The same avatar and text go to both notice views.
	 */
	public void showMessageNotice(String result) {
		
		try {
			JSONObject jsonObject = new JSONObject(result);
			msgType = jsonObject.getString("type");
			msgCount = jsonObject.getString("num");
			// get throws when "headimage" is absent, and a JSON null becomes a Java null instead
			// of the text "null" that getString would return.
			headImageUrl = jsonObject.get("headimage") == JSONObject.NULL ? null : jsonObject.getString("headimage");
			Log.e("F_X_JieBan", "进入开启线程-------111");

			try {
				// RGB_565 uses 2 bytes per pixel, so the 90x90 avatar takes 16200 bytes instead of
				// 32400 with ARGB_8888.
				Picasso.with(getApplicationContext()).load(headImageUrl)
						.config(Bitmap.Config.RGB_565)
						.error(R.drawable.morentouxiang)
						.placeholder(R.drawable.morentouxiang).resize(90, 90)
						.into(secondPushImage);
			} catch (Exception e) {
				// Each image load has its own catch so a failure still lets the message text below
				// be set.
				e.printStackTrace();
			}
			// With "num" = "3" the text reads 您收到3条消息; msgCount is used as the raw string.
			secondPushText.setText("您收到" + msgCount + "条消息");
			Log.e("F_X_JieBan","进入开启线程-------222");
			try {
				Picasso.with(getApplicationContext()).load(headImageUrl)
						.config(Bitmap.Config.RGB_565)
						.error(R.drawable.morentouxiang)
						.placeholder(R.drawable.morentouxiang).resize(90, 90)
						.into(pushImage);
			} catch (Exception e) {
				e.printStackTrace();
			}
			pushText.setText("您收到" + msgCount + "条消息");
			
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onStart() {
		super.onStart();

		// Connected here and disconnected in onStop, so the client is only connected while the
		// activity is visible.
		googleApiClient.connect();
		Action.newAction(
				"http://schema.org/ViewAction",
				"F_X_JieBan Page",
				Uri.parse("http://host/path"),
				Uri.parse("android-app://cn.vellanex.travel.activity/http/host/path")
		);
	}

	@Override
	public void onStop() {
		googleApiClient.disconnect();
		super.onStop();
	}

	public void loadRecentTrips() {
		
		// Same handler-plus-thread pattern as the other load* methods.
		EmptyStatusHandler handler = new EmptyStatusHandler(this);
		CommentStatusThread thread = new CommentStatusThread(this, handler);
		thread.start();
		
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Balances the addActivity call in onCreate.
		AppManager.getInstance().removeActivity(
				this);
	}
    
}
