/*
 * Runs a city picker: one ListView shows four group rows (location, recent, hot, all) and then
 * every city from the city database, sorted by pinyinComparator. onCreate fills allCities,
 * hotCities and recentCities before setCityAdapter builds CityListAdapter, whose constructor maps
 * each section title to its first row for the letter bar. A window-level overlay TextView, added
 * in showOverlay and removed in onDestroy, flashes the current section and is hidden later by
 * HideOverlayTask. searchCities fills searchResults for a second ListView, saveRecentCity records
 * picks in recentcity, and a one-shot location fix is forwarded to locationHandler.
 */
package cn.vellanex.travel.XCiTy;

import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.PixelFormat;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.AbsListView.OnScrollListener;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationClientOption.AMapLocationMode;
import com.amap.api.location.AMapLocationListener;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.regex.Pattern;

public class XCiTy extends Activity implements OnScrollListener, AMapLocationListener{
	SearchResultAdapter searchAdapter;
	ListView searchListView;
	/**
	 * Helper for the recentcity table; saveRecentCity and loadRecentCities each open and close
	 * their own connection through it.
	 */
	private CityDbHelper dbHelper;
	/** ListView的View,实现城市的列表显示 */
	ListView cityListView;
	/** ListView的Adatper,提供数据 */
	BaseAdapter cityAdapter;
	/** 提供给ListView更新数据 */
	ArrayList<CityInfo> allCities;
	
	/**
	 * Cities read by loadCityList, kept apart from allCities, which also holds the four group rows
	 * in front of them.
	 */
	private ArrayList<CityInfo> dbCities;
	/** 热门城市 */
	ArrayList<CityInfo> hotCities;

	/** 最近访问的城市 */
	ArrayList<String> recentCities;
	
	/** 搜索框 */
	private EditText searchInput;
	/** 根据搜索筛选后的城市 */
	ArrayList<CityInfo> searchResults;
	/** 提示搜索无结果的View */
	TextView noResultView;
	
	/** 字母定位提示 */
	private TextView overlayText;
	/**
	 * Set once showOverlay has added the overlay; onScroll only touches the overlay while this is
	 * true.
	 */
	private boolean overlayVisible;
	/** 字母定位View */
	MyLetterListView letterListView;
	/** 字母表 */
	private String[] letters;
	/** 字母与列表位置的对应 */
	private HashMap<String, Integer> letterPositions;
	/**
	 * True after a touch scroll or fling, false after a letter-bar touch; the idle scroll state
	 * does not reset it.
	 */
	private boolean scrolling = false;
	private HideOverlayTask hideOverlayTask;
	/** 刷新定位提示的Handler */
	private Handler overlayHandler;

	/** 获取定位结果，刷新定位结果的Handler */
	Handler locationHandler = new LocationHandler(this);
	/** 当前定位的城市 */
	String locatedCity;
	/** 定位状态： 1 正在定位, 2 定位成功, 3 定位失败 */
	int locateState = 1;

	boolean ready;
	private RelativeLayout backView;
	
	/** 定位服务 */
	private AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOption = null;
	
	/**
	 * Order matters here: showOverlay must run before any scroll or letter touch uses overlayText,
	 * and the three init methods must fill the lists before setCityAdapter, because
	 * CityListAdapter reads them and builds letterPositions once, in its constructor.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.c_main);
		backView = (RelativeLayout) findViewById(R.id.back);
		backView.setOnClickListener(new ReturnToMainClickListener(this));
		
		cityListView = (ListView) findViewById(R.id.list_view);
		allCities = new ArrayList<CityInfo>();
		hotCities = new ArrayList<CityInfo>();
		searchResults = new ArrayList<CityInfo>();
		recentCities = new ArrayList<String>();
		
		// 绑定搜索结果ListView
		searchListView = (ListView) findViewById(R.id.search_result);

		searchInput = (EditText) findViewById(R.id.sh);

		noResultView = (TextView) findViewById(R.id.tv_noresult);
		
		dbHelper = new CityDbHelper(XCiTy.this);
		
		// 为输入添加监听器
		searchInput.addTextChangedListener(new SearchTextWatcher(this));

		// 绑定字母定位ListView
		letterListView = (MyLetterListView) findViewById(R.id.MyLetterListView01);
		//注册字母选中监听器
		letterListView.setOnTouchingLetterChangedListener(new LetterTouchListener());
		// Replaced when CityListAdapter is constructed, which assigns a fresh map; until then this
		// one only keeps the field non-null.
		letterPositions = new HashMap<String, Integer>();
		overlayHandler = new Handler();
		hideOverlayTask = new HideOverlayTask();
		ready = true;

		cityListView.setOnItemClickListener(new CityItemClickListener(this));
		locateState = 1;
		cityListView.setAdapter(cityAdapter);
		cityListView.setOnScrollListener(this);

		searchAdapter = new SearchResultAdapter(this, searchResults);
		searchListView.setAdapter(searchAdapter);
		searchListView.setOnItemClickListener(new SearchItemClickListener(this));

		// 创建字母定位提示的视图
		showOverlay();
		// 初始化4个分组项及全部城市
		initCityGroups();
		//初始化热门城市列表
		initHotCities();
		//初始化最近访问城市集合
		loadRecentCities();
		// 为城市提供数据
		setCityAdapter(allCities, hotCities, recentCities);
		
		// Battery-saving mode is set on locationOption here; startLocation adds the remaining
		// options and only then applies them to the client.
		locationClient = new AMapLocationClient(this.getApplicationContext());  
        locationOption = new AMapLocationClientOption();
		locationOption =  new AMapLocationClientOption();
		//设置定位模式为低功耗模式
		locationOption.setLocationMode(AMapLocationMode.Battery_Saving);
		//设置定位监听
		locationClient.setLocationListener(this);
		//启动定位
		startLocation();
	}
	
	/**
	 * Pairs with showOverlay: the overlay was added straight to the WindowManager rather than to
	 * this activity's layout, so it is removed here, and the location client is destroyed and
	 * dropped.
	 */
	@Override
	public void onDestroy(){
		super.onDestroy();
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		windowManager.removeView(overlayText);
		if(null != locationClient){
			locationClient.onDestroy();
			locationClient = null;
			locationOption = null;
		}
	}
	
	/**
	 * 开始定位请求
	 */
	final void startLocation(){
		//设置获取城市定位
        locationOption.setOnceLocation(true);
        // Requests address data with the single fix and prefers GPS; the one result comes back
        // through onLocationChanged, the listener registered in onCreate.
        locationOption.setNeedAddress(true);
        locationOption.setGpsFirst(true);
        //给定位客户端对象设置定位参数
        locationClient.setLocationOption(locationOption);
        //启动定位
        locationClient.startLocation();
	}
	/**
	 * 更新最近访问的城市
	 * @param city 所选的城市
	 */
	public void saveRecentCity(String city){
		// Moves a city to the newest slot: every row with the same name is deleted, then a new row
		// is inserted with the current time. E.g. with rows 杭州 (t1) and 上海 (t2), picking 杭州 again
		// leaves 上海 (t2) and 杭州 (t3), so 杭州 comes first in loadRecentCities and appears only once.
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		Cursor c = db.rawQuery("select * from recentcity where name = ?", new String[]{String.valueOf(city)});
		if(c.getCount() > 0){
			db.delete("recentcity", "name = ?", new String[]{city});
		}
		c.close();
		// The millisecond timestamp is the value loadRecentCities sorts on.
		db.execSQL("insert into recentcity(name, date) values(?, ?)", new Object[]{String.valueOf(city), System.currentTimeMillis()});
		db.close();
	}

	/**
	 * 添加列表的特殊分组项（定位、最近、热门、全部）及全部城市
	 */
	private void initCityGroups() {
		// The group rows must sit at positions 0 to 3, since getItemViewType, getView and onScroll
		// treat those positions as groups; their pinyin codes 0 to 3 make getSectionTitle return
		// the group names.
		CityInfo city = new CityInfo("定位", "0");
		allCities.add(city);
		
		city = new CityInfo("最近", "1");
		allCities.add(city);
		
		city = new CityInfo("热门", "2");
		allCities.add(city);

		city = new CityInfo("全部", "3");
		allCities.add(city);
		
		// Real cities start at index 4; if loadCityList read nothing, allCities holds only the
		// four group rows.
		dbCities = loadCityList();
		allCities.addAll(dbCities);
	}
	/**
	 * 初始化热门城市
	 */
	public void initHotCities()
	{
		// Every hot city carries pinyin 2, the same code as the 热门 group row; HotCityAdapter shows
		// only their names.
		CityInfo city = new CityInfo("上海", "2");
		hotCities.add(city);

		city = new CityInfo("北京", "2");
		hotCities.add(city);

		city = new CityInfo("广州", "2");
		hotCities.add(city);

		city = new CityInfo("深圳", "2");
		hotCities.add(city);

		city = new CityInfo("武汉", "2");
		hotCities.add(city);

		city = new CityInfo("天津", "2");
		hotCities.add(city);

		city = new CityInfo("西安", "2");
		hotCities.add(city);

		city = new CityInfo("南京", "2");
		hotCities.add(city);

		city = new CityInfo("杭州", "2");
		hotCities.add(city);

		city = new CityInfo("成都", "2");
		hotCities.add(city);

		city = new CityInfo("重庆", "2");
		hotCities.add(city);
	}
	/**
	 * 从数据库中读取最近访问的城市
	 */
	private void loadRecentCities(){
		SQLiteDatabase db = dbHelper.getReadableDatabase();
		// Newest first, at most three rows (offset 0, count 3); column 1 is name in the id, name,
		// date layout.
		Cursor c = db.rawQuery("select * from recentcity order by date desc limit 0, 3", null);
		while(c.moveToNext()){
			recentCities.add(c.getString(1));
		}
		c.close();
		db.close();
	}

	/**
	 * 从城市数据库中初始化城市列表
	 * 
	 * @return ArrayList<CityInfo>城市列表
	 */
	private ArrayList<CityInfo> loadCityList() {
		// Each call runs copyDatabase before opening the city table, and columns 1 and 2 are read
		// as name and pinyin. On IOException the stack trace is printed and the returned list
		// holds whatever was added before the exception, sorted like a full result.
		CityDatabaseCopier dbCopier = new CityDatabaseCopier(XCiTy.this);
		//保存全部城市信息
		ArrayList<CityInfo> result = new ArrayList<CityInfo>();

		try {
			dbCopier.copyDatabase();
			SQLiteDatabase db = dbCopier.getWritableDatabase();
			Cursor c = db.rawQuery("select * from city", null);
			while(c.moveToNext()){
				result.add(new CityInfo(c.getString(1), c.getString(2)));
			}
			c.close();
			db.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		//排序城市列表
		Collections.sort(result, pinyinComparator);
		return result;
	}

	/**
	 * 根据搜索到的城市去查找具体的数据库，找到搜索到的城市
	 * @param inputString 输入的字符
	 */
	final void searchCities(String inputString) {
		// Matches the input anywhere in name or pinyin: input jing becomes %jing% and hits a
		// pinyin such as beijing. % or _ typed by the user still act as wildcards, and empty input
		// gives %%, which matches every row. Results are appended to searchResults without
		// clearing it, then the whole list is sorted.
		CityDatabaseCopier dbCopier = new CityDatabaseCopier(XCiTy.this);
		try {
			dbCopier.copyDatabase();
			SQLiteDatabase db = dbCopier.getWritableDatabase();
			String pattern = "%" + inputString + "%";
			Cursor c = db.rawQuery("select * from city where name like ? or pinyin like ?",
					new String[]{pattern, pattern});
			Log.e("info", "length = " + c.getCount());
			while (c.moveToNext()) {
				CityInfo city = new CityInfo(c.getString(1), c.getString(2));
				searchResults.add(city);
			}
			c.close();
			db.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
		Collections.sort(searchResults, pinyinComparator);
	}

	/**
	 * 为ListView填充数据
	 * @param contactionList 城市列表
	 * @param hotList 热门城市列表
	 * @param recentList 最近访问城市列表
	 */
	private void setCityAdapter(List<CityInfo> contactionList, List<CityInfo> hotList, List<String> recentList) {
		// Each call builds a new adapter, which also rebuilds letterPositions and letters from
		// contactionList.
		cityAdapter = new CityListAdapter(this, contactionList, hotList, recentList);
		cityListView.setAdapter(cityAdapter);
	}

	/**
	 * 定位结果回调接口
	 */
	@Override
	public void onLocationChanged(AMapLocation amapLocation) {
		// The raw location is stored in AppState here. The list update is left to locationHandler
		// through a message with what = 1, or what = 2 for a failed fix.
		AppState.setCurrentLocation(amapLocation);
		//定义定位结果事件对象
		Message result = locationHandler.obtainMessage();
		// obtainMessage hands back a pooled Message already targeted at locationHandler.
		result.obj = amapLocation;
		result.what = amapLocation.getErrorCode() == 0 ? 1 : 2;
		//加入到Handler中
		locationHandler.sendMessage(result);
	}

	@Override
	protected void onStop() {
		super.onStop();
    }
    
	/**
	 * 显示一个字母建议视图，即A,B,C。。。等等
	 */
	private void showOverlay() {
		// The overlay starts invisible and is added with non-touchable, non-focusable flags, so
		// touches pass through it to the list and letter bar below.
		overlayVisible = true;
		overlayText = (TextView) LayoutInflater.from(XCiTy.this).inflate(
				R.layout.c_overlay, null);
		overlayText.setVisibility(View.INVISIBLE);
		WindowManager.LayoutParams lp = new WindowManager.LayoutParams(
				WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.TYPE_APPLICATION,
				WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
						| WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
						 PixelFormat.TRANSLUCENT);
		WindowManager windowManager = (WindowManager) getSystemService(Context.WINDOW_SERVICE);
		windowManager.addView(overlayText, lp);
	}

	/**
	 * 获取给定拼音字符串的首字母（大写），特殊分组返回对应的分组名。
	 * 
	 * @param name
	 *            待获取首字母的字符串
	 * @return String 大小字符串
	 */
	private String getSectionTitle(String name) {
		// Maps a pinyin string to its section title: a leading letter gives that letter
		// upper-cased (anqing gives A), the exact strings 0 to 3 give the group names (2 gives
		// 热门), and null, blank or anything else gives #, so 01 also gives #.
		String oriTitle = " ";
		if (name == null) {
			oriTitle = "#";
		} else if (name.trim().length() == 0) {
			oriTitle = "#";
		} else {
			char section = name.trim().substring(0, 1).charAt(0);
			String regex = "^[A-Za-z]+$";
			Pattern p = Pattern.compile(regex);
			java.util.regex.Matcher m = p.matcher(section + "");
			if (m.matches()) {
				oriTitle = (section + "").toUpperCase();
			} else {
				if (name.equals("0")) {
					oriTitle = "定位";
				} else if (name.equals("1")) {
					oriTitle = "最近";
				} else if (name.equals("2")) {
					oriTitle = "热门";
				} else if (name.equals("3")) {
					oriTitle = "全部";
				} else {
					oriTitle = "#";
				}
			}
		}
		return oriTitle;
	}

	/**
	 * Only switches overlay updates on; the idle state leaves scrolling as it is, so it stays true
	 * after the list stops until a letter touch clears it.
	 */
	@Override
	public void onScrollStateChanged(AbsListView view, int scrollState) {
		if (scrollState == OnScrollListener.SCROLL_STATE_TOUCH_SCROLL
				|| scrollState == OnScrollListener.SCROLL_STATE_FLING) {
			scrolling = true;
		}
	}
	/**
	 * 视图滚动时
	 * @param view
	 * @param firstVisibleItem 第一个可见项
	 * @param visibleItemCount 可见项的总数
	 * @param totalItemCount 总共可见项数目
	 */
	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		// Rows 0 to 3 show their group name; other rows show the first character of
		// PinyinUtil.toPinyinInitials on the row's pinyin, upper-cased. Each call removes and
		// re-posts hideOverlayTask, so the overlay hides 1500 ms after the last scroll callback.
		if (scrolling) {
			if (overlayVisible) {
				//当前城市名
				String s = allCities.get(firstVisibleItem).getName();
				//当前拼音
				String pinis = allCities.get(firstVisibleItem).getPinyin();
				String oriTitle = "";
				if (firstVisibleItem < 4) {
					oriTitle = s;
				} else {
					oriTitle = PinyinUtil.toPinyinInitials(pinis).substring(0, 1).toUpperCase();
				}
				overlayText.setText(oriTitle);
				overlayText.setVisibility(View.VISIBLE);
				overlayHandler.removeCallbacks(hideOverlayTask);
				overlayHandler.postDelayed(hideOverlayTask, 1500);
			}
		}
	}
	/**
	 * 隐藏提示字母建议
	 */
	private class HideOverlayTask implements Runnable {
		/**
		 * Runs through overlayHandler, created on the main thread in onCreate, so changing the
		 * view here is allowed.
		 */
		public void run() {
			overlayText.setVisibility(View.GONE);
		}
	}

	/**
	 * ListView的Adapter类
	 */
	public class CityListAdapter extends BaseAdapter {
		/**
		 * Keeps a city row's two text views in its tag so recycled rows skip findViewById.
		 */
		private class CityViewHolder {
			TextView alphaView;
			TextView nameView;
		}

		CityViewHolder holder;
		final XCiTy activity = XCiTy.this;
		/** 视图布局对象  */
		private LayoutInflater inflater;
		/** 提供数据模型 */
		private List<CityInfo> cities;
		private Context context;
		/** 热门城市列表 */
		private List<CityInfo> hotCities;
		/** 最近城市列表* */
		private List<String> recentCities;
		/** 视图类型的总数 ,总共五个Item*/
		final int viewTypeCount = 4 + 1;
		
		/**
		 * 构造函数
		 * @param context 上下文环境
		 * @param cities 城市列表
		 * @param hotCities 热门城市列表
		 * @param recentCities 近期访问城市
		 * */
		public CityListAdapter(Context context, List<CityInfo> cities, List<CityInfo> hotCities, List<String> recentCities) {
			//初始化视图对象
			inflater = LayoutInflater.from(context);
			this.cities = cities;
			this.context = context;
			this.hotCities = hotCities;
			this.recentCities = recentCities;
			
			//获取字母定位对象
			letterPositions = new HashMap<String, Integer>();
			// These are the activity's own fields, read by LetterTouchListener. letters gets one
			// slot per row, filled only at the first row of a section, and letterPositions maps
			// each title to that row. E.g. rows 定位, 最近, 热门, 全部, then pinyin anqing, anshan, baotou
			// give 定位→0, 最近→1, 热门→2, 全部→3, A→4, B→6; a title that comes back after another section
			// points to its later row.
			letters = new String[cities.size()];
			for (int i = 0; i < cities.size(); i++) {
				String currentStr = getSectionTitle(cities.get(i).getPinyin());
				String previewStr = (i - 1) >= 0 ? getSectionTitle(cities.get(i - 1).getPinyin()): " ";
				//如果与上一个拼音字符串不相同
				if (!previewStr.equals(currentStr)){
					//获取拼音首字母
					String name = getSectionTitle(cities.get(i).getPinyin());
					//存入对应字母的位置
					letterPositions.put(name, i);
					//初始化有字母的城市
					letters[i] = name;
				}
			}

		}

		/**
		 * 获取视图类型的总数
		 * @return viewTypeCount 视图类型的总数
		 */
		@Override
		public int getViewTypeCount() {
			// Five types, one each for rows 0 to 3 and one shared by every city row, matching the
			// range 0 to 4 that getItemViewType returns.
			return viewTypeCount;
		}
		
		/**
		 * 获取当前索引项的类型
		 * @param position 索引值
		 * @return position 当前类型
		 */
		@Override
		public int getItemViewType(int position){
			//如果索引大于四个则类型为4
			if (position >= 4) {
				return 4;
			} else {
				//返回该具体值
				return position;
			}
		}
		/**
		 * 获取视图的总数
		 * @return cities.size() 视图总数
		 */
		@Override
		public int getCount() {
			return cities.size();
		}

		@Override
		public Object getItem(int position) {
			return cities.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * 取一个视图对象
		 * @param position 视图的索引值
		 * @param convertView 重用视图
		 * @return convertView 需要的视图
		 */
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			//获取当前类型的索引值
			int type = getItemViewType(position);
			// Group rows 0 to 3 are inflated anew on every call and ignore convertView, so row 0
			// always shows the current locateState and locatedCity. Only city rows of type 4 reuse
			// views, through CityViewHolder.
			if (type == 0) {
				//获取用于显示定位信息的布局文件
				convertView = inflater.inflate(R.layout.c_frist_list_item, null);
				//城市提示文本框
				TextView locateHint = (TextView) convertView.findViewById(R.id.locateHint);
				//所定位的城市
				TextView lngCity = (TextView) convertView.findViewById(R.id.lng_city);
				lngCity.setOnClickListener(new StepClickListener(this, lngCity));
				//状态栏
				ProgressBar pbLocate = (ProgressBar)convertView.findViewById(R.id.pbLocate);
				//正在定位
				if (locateState == 1) {
					locateHint.setText("正在定位");
					lngCity.setVisibility(View.GONE);
					pbLocate.setVisibility(View.VISIBLE);
					// 定位成功
				} else if (locateState == 2) {
					locateHint.setText("当前定位城市");
					lngCity.setVisibility(View.VISIBLE);
					lngCity.setText(locatedCity);
					pbLocate.setVisibility(View.GONE);
				} else if (locateState == 3) {
					locateHint.setText("未定位到城市,请选择");
					lngCity.setVisibility(View.VISIBLE);
					lngCity.setText("重新选择");
					pbLocate.setVisibility(View.GONE);
				}
			} else if (type == 1) {
				//获取用于显示最近访问城市信息的布局文件
				convertView = inflater.inflate(R.layout.c_recent_city, null);
				//创建网格视图
				GridView gv = (GridView)convertView.findViewById(R.id.recent_city);
				//为网格视图设置适配器
				gv.setAdapter(new RecentCityAdapter(context, recentCities));
				//添加网格视图项选中监听器
				gv.setOnItemClickListener(new HistoryItemClickListener(this));
				//最近访问文本框
				TextView t = (TextView)convertView.findViewById(R.id.recentHint);
				t.setText("最近访问的城市");
			} else if (type == 2) {
				//获取用于显示热门城市信息的布局文件
				convertView = inflater.inflate(R.layout.c_recent_city, null);
				//网格视图
				GridView gv = (GridView)convertView.findViewById(R.id.recent_city);
				//添加网格视图项点击监听器
				gv.setOnItemClickListener(new SuggestionItemClickListener(this));
				//为网格视图添加适配器
				gv.setAdapter(new HotCityAdapter(context, hotCities));
				//热门文本框
				TextView t = (TextView)convertView.findViewById(R.id.recentHint);
				t.setText("热门城市");
			}else if (type == 3) {
				convertView = inflater.inflate(R.layout.c_total_item, null);
			} else {
				// ListView only hands back a convertView of the same view type, so a non-null one
				// here came from this branch and carries a CityViewHolder tag.
				if (convertView == null) {
					convertView = inflater.inflate(R.layout.c_list_item,  null);
					holder = new CityViewHolder();
					//获取首字母文本框
					holder.alphaView = (TextView) convertView.findViewById(R.id.alpha);
					//城市名称
					holder.nameView = (TextView) convertView.findViewById(R.id.name);
					//添加标签
					convertView.setTag(holder);
				} else {
					//获取标签
					holder = (CityViewHolder) convertView.getTag();
				}
				if (position >= 1){
					//设置城市名称
					holder.nameView.setText(cities.get(position).getName());
					// The header letter shows only on the first row of a section, using the same
					// comparison as the constructor; row 4 always shows one because row 3's title
					// is 全部. Setting GONE otherwise matters because a recycled view may still have
					// its header visible.
					String currentStr = getSectionTitle(cities.get(position).getPinyin());
					String previewStr = (position - 1) >= 0 ? getSectionTitle(cities.get(position - 1).getPinyin()) : " ";
					if (!previewStr.equals(currentStr)) {
						holder.alphaView.setVisibility(View.VISIBLE);
						holder.alphaView.setText(currentStr);
					} else {
						holder.alphaView.setVisibility(View.GONE);
					}
				}
			}
			return convertView;
		}
	}
	
	/**
	 * 搜索结果Adapter
	 */
	class SearchResultAdapter extends BaseAdapter {
		private ArrayList<CityInfo> cities = new ArrayList<CityInfo>();
		private LayoutInflater inflater;

		public SearchResultAdapter(Context context, ArrayList<CityInfo> cities) {
			inflater = LayoutInflater.from(context);
			// Keeps the caller's list object, the activity's searchResults, so getCount and
			// getView read whatever searchCities has put there.
			this.cities = cities;
		}

		@Override
		public int getCount() {
			return cities.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {

			NameViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(R.layout.c_list_item, null);
				holder = new NameViewHolder();
				holder.nameView = (TextView) convertView.findViewById(R.id.name);
				convertView.setTag(holder);
			} else {
				holder = (NameViewHolder) convertView.getTag();
			}
			holder.nameView.setText(cities.get(position).getName());
			return convertView;
		}

		class NameViewHolder {
			TextView nameView;
		}

	}
	
	/**
	 * Grid adapter for recent names held as plain strings; each cell is inflated from c_item_city
	 * on every call and convertView is not reused.
	 */
	class RecentCityAdapter extends BaseAdapter{
		
		private List<String> cities;
		private Context context;
		private LayoutInflater inflater;
		
		public RecentCityAdapter(Context context, List<String> cities){
			this.context = context;
			inflater = LayoutInflater.from(context);
			this.cities = cities;
		}

		@Override
		public int getCount() {
			return cities.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			convertView = inflater.inflate(R.layout.c_item_city, null);
			TextView tv = (TextView)convertView.findViewById(R.id.city);
			tv.setText(cities.get(position));
			return convertView;
		}
		
	}
	/**
	 * Same grid cell as RecentCityAdapter, but takes each name from a CityInfo entry.
	 */
	class HotCityAdapter extends BaseAdapter{
		
		private List<CityInfo> cities;
		private Context context;
		private LayoutInflater inflater;
		
		public HotCityAdapter(Context context, List<CityInfo> cities){
			this.context = context;
			inflater = LayoutInflater.from(context);
			this.cities = cities;
		}

		@Override
		public int getCount() {
			return cities.size();
		}

		@Override
		public Object getItem(int position) {
			return position;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			convertView = inflater.inflate(R.layout.c_item_city, null);
			TextView tv = (TextView)convertView.findViewById(R.id.city);
			tv.setText(cities.get(position).getName());
			return convertView;
		}
		
	}	
	/** 
	 * 城市列表的排序比较器
	 */   
	Comparator pinyinComparator = new NameInitialComparator(this);
	
	/**
	 * Jumps the city list to the first row of the touched section; a title with no entry in
	 * letterPositions causes neither a jump nor an overlay.
	 */
	private class LetterTouchListener implements MyLetterListView.LetterListener
	{
		/**
		 * 监听touch消息
		 * @param s touch到的字母
		 */
		@Override
		public void onTouchingLetterChanged(String s) {
			// With scrolling cleared, onScroll leaves the overlay alone when setSelection moves
			// the list, so the touched letter stays shown.
			scrolling = false;
			//如果字母对应城市存在
			if (letterPositions.get(s) != null) {
				//获取城市位置索引
				int position = letterPositions.get(s);
				//城市视图定位到该位置
				cityListView.setSelection(position);
				overlayText.setText(s);
				//弹出提示
				overlayText.setVisibility(View.VISIBLE);
				overlayHandler.removeCallbacks(hideOverlayTask);
				// Shorter than onScroll's 1500 ms; removing the old callback first restarts the
				// timer for each new letter.
				overlayHandler.postDelayed(hideOverlayTask, 1000);
			}
		}
	}
}
