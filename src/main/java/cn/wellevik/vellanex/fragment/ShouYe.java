/*
 * Builds the home screen: a pull-to-refresh list whose three header views hold a self-cycling
 * banner pager, a pager of four interest fragments and a fixed strip, followed by user rows
 * fetched page by page from the server. Network calls run on plain threads and post their JSON to
 * the static myHandler, which parses it in show() into the shared listBean and Always.imgBen and
 * then refreshes the adapters through shuxin(). An AMap location fix becomes the city label
 * through mapHandler and se(). Static fields let other screens call Showl(), Sclear(), shuxin()
 * and se(), so onCreateView must have run first; onStart resets paging and fetches, and onStop
 * halts the banner timer.
 */
package cn.wellevik.vellanex.fragment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.activity.RenWu;
import cn.wellevik.vellanex.activity.SYSouSuoActivity;
import cn.wellevik.vellanex.activity.ShouYe_DaTa;
import cn.wellevik.vellanex.activity.Web;
import cn.wellevik.vellanex.adapter.MainAdapter;
import cn.wellevik.vellanex.adapter.SYListBaseAdapte;
import cn.wellevik.vellanex.entity.Always;
import cn.wellevik.vellanex.entity.FX_JBean;
import cn.wellevik.vellanex.entity.SYRevertite;
import cn.wellevik.vellanex.utils.HttpUtils;
import cn.wellevik.vellanex.utils.IPDiZhi;
import cn.wellevik.vellanex.utils.URLCommon;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.listviewaddheader.adapter.TopViewPagerAdapter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.com.cctest.view.ListViewX;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 首页的fragment
 */
public class ShouYe extends Fragment implements AMapLocationListener,
		AdapterView.OnItemClickListener, ViewPager.OnPageChangeListener,
		ListViewX.IXListViewListener, View.OnClickListener {

	/**
	 * Launch counter read from the "countcon" preferences; 0 means the screen has never been
	 * entered.
	 */
	private int count;
	private View rootView;
	/**
	 * Static so the static shuxin() can reach it; it holds the adapter from the most recent
	 * init().
	 */
	private static SYListBaseAdapte listAdapter;
	private static  TopViewPagerAdapter mTopViewPagerAdapter;

	/**
	 * Holds the row last opened in onItemClick.
	 */
	private static  SYRevertite bean = new SYRevertite();
	/**
	 * Shared row data that the list adapter reads directly; show() appends to it, and onStart,
	 * onRefresh and Sclear empty it.
	 */
	public static List<SYRevertite> listBean = new ArrayList<SYRevertite>();

	/**
	 * Used only to delay refresh and load-more work by 2000 ms on the main thread.
	 */
	private Handler mHandler;// 自动刷新下拉更多
	private static int refreshCnt = 0;

	private ListViewX mListView;
	private View mHeaderView, mHeaderView1, mHeaderView2;
	private ViewPager mTopViewPager, mTopViewPager1;
	private LayoutInflater mInflater;

	private TextView xiaoxi;
	private RelativeLayout city;//选择城市

	private LinearLayout sousuo;//搜索
	
	/**
	 * Static so the static Showl() can post results; it is created in onCreateView on the main
	 * thread, so its handleMessage runs there.
	 */
	private static MyHandler myHandler;
	
	/**
	 * pagination is the page number sent to the server; cc is sent as currPage only when a tag is
	 * set; pp is reset in onStart.
	 */
	public static int pp=1,cc=1,pagination=1; 
	/**
	 * Static so se() and mapHandler can write the city label without a fragment reference.
	 */
	private static TextView site;

	private ScheduledExecutorService scheduledExecutorService;
	private SharedPreferences preferences;
	/**
	 * Banner page index, advanced by ScrollTask on the executor thread and applied to the pager by
	 * handler.
	 */
	private int currentItem = 0;
	/**
	 * Applies currentItem on the main thread, because the ScrollTask thread may not touch the
	 * ViewPager itself.
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			if (mTopViewPager != null) {
				mTopViewPager.setCurrentItem(currentItem);
			}
		};
	};
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// 拿出 nickname headportrait
		new Thread(new Runnable() {

			@Override
			public void run() {
				// Fetches the user profile; the first entry of the "data" array supplies nickname
				// and headportrait. A JSON error only prints the trace and leaves Always
				// unchanged.
				HashMap<String, String> ecb2 = new HashMap<String, String>();
				ecb2.put("userids", Always.userid);
				String result2 = HttpUtils.newpost(ecb2, IPDiZhi.USERIMG);

				try {
					JSONObject obj2 = new JSONObject(result2);
					String data = obj2.getString("data");
					JSONArray arr = new JSONArray(data);
					JSONObject c = arr.getJSONObject(0);
					Always.username = c.getString("nickname");
					Always.headportrait = c.getString("headportrait");
				} catch (JSONException e) {
					e.printStackTrace();
				}

			}
		}).start();

		rootView = inflater.inflate(R.layout.shouye_fragment, null);

		// 进行判断 首次进来的话 进行任务的显示
		new Thread(new Runnable() {

			@Override
			public void run() {
				// 拿取次数 首次为 0

				preferences = getActivity().getSharedPreferences("countcon",
						getActivity().MODE_WORLD_READABLE);
				// Default 0 means a first launch: RenWu is shown and 1 is stored, so later
				// launches take the else branch.
				count = preferences.getInt("countcon", 0);
				if (count == 0) {
					startActivity(new Intent(getActivity(), RenWu.class));
					SharedPreferences.Editor editor = preferences.edit();
					editor.putInt("countcon", ++count);
					editor.commit();
				} else {
					Thread.interrupted();
				}
			}
		}).start();

		// 实例化handler
		 myHandler = new MyHandler();
		 
		// init() must run first: it sets site and the pagers, which mapHandler (through se) and
		// initset() use.
		init();
		initOption(true);// 开始进行地址定位
		initset();
		
		return rootView;
	}
	

	/**
	 * 静态的方法 用于主布局的某个页面调用fragment的刷新方法
	 */
	public static void shuxin(){
		// Needs init() to have run once; show() calls it after parsing so new rows and banners
		// appear.
		listAdapter.notifyDataSetChanged();
		mTopViewPagerAdapter.notifyDataSetChanged();
	}

	/* 以下为地图方法 */
	private AMapLocationClient locationClient = null;
	private AMapLocationClientOption locationOption = null;



	@Override
	public void onDestroy() {
		super.onDestroy();
		// Skips the cleanup when no client was ever created.
		if (null != locationClient) {
			/**
			 * 如果AMapLocationClient是在当前Activity实例化的，
			 * 在Activity的onDestroy中一定要执行AMapLocationClient的onDestroy
			 */
			locationClient.onDestroy();
			locationClient = null;
			locationOption = null;
		}
	}

	@Override
	public void onLocationChanged(AMapLocation loc) {

		if (null != loc) {
			// 解析定位结果
			Message msg = mapHandler.obtainMessage();
			msg.obj = loc;
			msg.what = 1;
			mapHandler.sendMessage(msg);
		}

	}

	// 初始化AMapLocationClientOption对象
	public void initOption(boolean boo) {
		// The client uses the application context; a single low-power fix with address data is
		// requested.
		locationClient = new AMapLocationClient(getActivity()
				.getApplicationContext());
		locationOption = new AMapLocationClientOption();
		// 设置定位模式为低功耗模式
		locationOption
				.setLocationMode(AMapLocationClientOption.AMapLocationMode.Battery_Saving);
		// 设置定位监听
		locationClient.setLocationListener(this);
		// 只是进行一次定位
		locationOption.setOnceLocation(true);
		// 设置是否返回地址信息
		locationOption.setNeedAddress(true);
		// 设置定位间隔,单位毫秒
		String strInterval = "5000";
		if (!TextUtils.isEmpty(strInterval)) {
			locationOption.setInterval(Long.valueOf(strInterval));
		}
		locationClient.setLocationOption(locationOption);
		// 开始启动定位
		locationClient.startLocation();
		// Message 0 makes the label read "定位中..." until the fix arrives.
		mapHandler.sendEmptyMessage(0);
	}

	Handler mapHandler = new Handler() {
		@Override
		public void dispatchMessage(Message msg) {// 结果 放入全局变量 全局调用
			switch (msg.what) {
			// 开始定位
			case 0:
				se("定位中...");
				break;
			// 定位完成
			case 1:
				// Stores the fix in Always and shows its city; case 2 falls through to default,
				// which only breaks.
				AMapLocation loc = (AMapLocation) msg.obj;
				Always.setLocation(loc);
				se(loc.getCity());
				
				// A blank city, such as when the fix carries no address, leaves the label reading
				// "选择城市" instead.
				if(site.getText().toString().trim().equals("")){
					
					se("选择城市");
					
				}
				
				break;
			// 停止定位
			case 2:
				se("定位停止");
			default:
				break;
			}
		};
	};

	/**
	 * 初始化view
	 */
	private void init() {
		if (mInflater == null)
			mInflater = getActivity().getLayoutInflater();
		mListView = (ListViewX) rootView.findViewById(R.id.lv);
		// 开启上拉加载
		mListView.setPullLoadEnable(true);

		// 初始化mHeaderView
		mHeaderView = mInflater.inflate(R.layout.xsy_viewpager_main, null);// 头布局的跟
		mHeaderView1 = mInflater.inflate(R.layout.xsy_viewpager, null);
		mHeaderView2 = mInflater.inflate(R.layout.xsy_heng, null);

		mTopViewPager = (ViewPager) mHeaderView.findViewById(R.id.vp);
		// Built over the list object Always.imgBen holds now; show() may swap that object, so
		// MyHandler case 2 builds a fresh adapter.
		mTopViewPagerAdapter = new TopViewPagerAdapter(getActivity(),
				Always.imgBen, mHeaderView);
		mTopViewPager.setAdapter(mTopViewPagerAdapter);
		
		mListView.addHeaderView(mHeaderView);
		
		mTopViewPager1 = (ViewPager) mHeaderView1.findViewById(R.id.viewpager);
		// Four interest pages, managed by the child fragment manager because they sit inside this
		// fragment.
		List<Fragment> list = new ArrayList<Fragment>();
		list.add(new XingQuOne());
		list.add(new XingQuTwo());
		list.add(new XingQuThree());
		list.add(new XingQuFour());
		
		MainAdapter adapter = new MainAdapter(getChildFragmentManager(), list);
		mTopViewPager1.setAdapter(adapter);
		
		mListView.addHeaderView(mHeaderView1);
		
		mListView.addHeaderView(mHeaderView2);
		
		mListView.setXListViewListener(this);
		//适配器
		listAdapter = new SYListBaseAdapte(listBean, getActivity());
		mListView.setAdapter(listAdapter);
		mHandler = new Handler();

		site = (TextView) rootView.findViewById(R.id.site);
		
		xiaoxi = (TextView) rootView.findViewById(R.id.xiaoxi);
		xiaoxi.setOnClickListener(this);

		city = (RelativeLayout) rootView.findViewById(R.id.city);

		sousuo = (LinearLayout) rootView.findViewById(R.id.sousuo);
		sousuo.setOnClickListener(this);

	}
	/**
	 * Touches a view, so it must run on the main thread, and only after init() has set site.
	 */
	public static void se(String s){
		site.setText(s);
	}
	private void initset() {

		mListView.setOnItemClickListener(this);
		// Both pagers report to this fragment, but the page callbacks below do nothing.
		mTopViewPager.setOnPageChangeListener(this);
		mTopViewPager1.setOnPageChangeListener(this);
	}

	@Override
	public void onStart() {
		super.onStart();
		
		// Back to the first page with no rows; shuaxin stays false until show() handles the
		// response, blocking refresh and load-more meanwhile.
		pp=1;
		shuaxin=false;
		pagination=1;
		listBean.clear();
		
		//开始访问数据
		Showl();
		// 1秒后开始轮播，每十秒钟切换一次图片显示
		scheduledExecutorService = Executors.newSingleThreadScheduledExecutor();
		scheduledExecutorService.scheduleAtFixedRate(new ScrollTask(), 1, 10,
				TimeUnit.SECONDS);
	}

	@Override
	public void onStop() {
		super.onStop();
		if (scheduledExecutorService != null) {
			// Stops further ticks so no banner moves are posted while the screen is stopped.
			scheduledExecutorService.shutdownNow();
			scheduledExecutorService = null;
		}
	}

	/**
	 * 点击
	 */
	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		case R.id.sousuo:
			// 搜索跳转
			Intent intent = new Intent(getActivity(), SYSouSuoActivity.class);
			
			startActivity(intent);
			break;
		case R.id.xiaoxi:

			// jsp 传值 boo
			startActivity(new Intent(getActivity(), Web.class).putExtra("url",
					"http://activity.example:8181/huodong/index.jsp").putExtra(
					"boo", "1"));

			getActivity().finish();
			break;
		default:
			break;
		}
	}

	/**
	 * listview的监听
	 */
	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// Data rows start four positions into the list, so position 4 maps to listBean index 0 and
		// position 9 to index 5. Positions 0 to 3 never open a detail page.
		if (position > 3) {
			Intent intent = new Intent(getActivity(), ShouYe_DaTa.class);
			bean = listBean.get(position - 4);

			intent.putExtra("userid", bean.getUserid());
			intent.putExtra("boo", "1");
			startActivity(intent);
			getActivity().finish();
		}
	}

	/**
	 * viewpager的监听
	 */
	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

	}

	/**
	 * viewpager的监听
	 */
	@Override
	public void onPageSelected(int position) {

	}

	@Override
	public void onPageScrollStateChanged(int state) {

	}

	private void onLoad() {
		// hh is the 12-hour field, so 14:05:09 is shown as 02:05:09.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		Date date = new Date(System.currentTimeMillis());
		String str = sdf.format(date);
		// Stops both the header and footer indicators, whichever gesture started.
		mListView.stopRefresh();
		mListView.stopLoadMore();
		mListView.setRefreshTime(str);
	}



	/**
	 * Set true when show() has finished with a response. Refresh and load-more fetch only while it
	 * is true and clear it first, so they start no second request until the previous one is
	 * handled. After a JSONException it is set true again so a later request can run.
	 */
	private boolean shuaxin = false;

	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {
			public void run() {
				// Rows are cleared and page 0 set whether or not a fetch starts; after a refresh
				// the next load-more sends page 1, after onStart it sends 2.
				listBean.clear();
				pagination = 0;
				if (shuaxin) {// 如果数据读取完毕 重新读取数据

					shuaxin = false;
					Showl();
				}
				// Shows the emptied list at once, before any response arrives.
				listAdapter.notifyDataSetChanged();
				onLoad();
			}
		}, 2000);
	}

	/**
	 * 向上拉刷新
	 */
	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			public void run() {

				if (shuaxin) {// 如果数据读取完毕

					shuaxin = false;
					// 开始从服务器读取更多的数据
					new Thread(new Runnable() {

						@Override
						public void run() {// 子线程 网络访问 相同即可
							HashMap<String, String> ecb2 = new HashMap<String, String>();
							ecb2.put("userid", Always.userid);
							// Increments the shared page on the worker thread before sending it;
							// what 1 makes MyHandler append that page's rows.
							ecb2.put("page",++pagination + "");// 页码
							URLCommon urlCommon = new URLCommon();
							String res = HttpUtils.newpost(ecb2, urlCommon.home_url);
							Message msg = new Message();
							msg.what = 1;
							msg.obj = res;
							myHandler.sendMessage(msg);

						}
					}).start();

				}
				onLoad();
			}
		}, 2000);
	}

	/*
	 * 开始读取服务器的数据
	 */
	public static void Showl() {

		// Sends the current page, plus cc_tag and currPage when Always.tag is set; what 2 reaches
		// MyHandler on the main thread.
		new Thread() {
			public void run() {

				HashMap<String, String> ecb2 = new HashMap<String, String>();
				ecb2.put("userid", Always.userid);
				ecb2.put("page",
						pagination + "");// 页码
				if (Always.tag != null) {
					ecb2.put("cc_tag", Always.tag);// 标签
					ecb2.put("currPage", cc + "");
				}

				URLCommon urlCommon = new URLCommon();
				String res = HttpUtils.newpost(ecb2, urlCommon.home_url);
				Message msg = new Message();
				msg.what = 2;
				msg.obj = res;
				myHandler.sendMessage(msg);
				
			};

		}.start();

	}

	/**
	 * Both cases parse through show(); case 2 also rebuilds the banner adapter over Always.imgBen,
	 * since show() may have replaced that list.
	 */
	class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {

			super.handleMessage(msg);
			switch (msg.what) {

			case 1: {
				String s = msg.obj.toString().trim();
				show(s);

				mTopViewPagerAdapter.notifyDataSetChanged();
				
			}
				break;

			case 2: {
				String st = msg.obj.toString().trim();
				show(st);

				mTopViewPagerAdapter.notifyDataSetChanged();
				
				//重新设置 异常问题
				mTopViewPagerAdapter = new TopViewPagerAdapter(getActivity(),
						Always.imgBen, mHeaderView);
				mTopViewPager.setAdapter(mTopViewPagerAdapter);
			}
				break;

			}
		}
	}

	public void show(String json) {
		// Collects banner entries, keeping each link url in the name field.
		List<FX_JBean> listBeen =new ArrayList<FX_JBean>();
		try {
			JSONObject objectt = new JSONObject(json);
		
			// A missing "banner" key throws straight to the catch, so no rows are added and
			// shuaxin is set true again.
			String ban = objectt.getString("banner");
			JSONArray banne = new JSONArray(ban);
			
			for (int b = 0; b < banne.length(); b++) {
				JSONObject objecb=banne.getJSONObject(b);
				String image=objecb.getString("image");
				String url=objecb.getString("url");
				
				FX_JBean  topbean =new FX_JBean();
				topbean.setImage(image);
				topbean.setName(url);
				listBeen.add(topbean);
			}
			
			// Banners are replaced only while the current list has 2 entries or fewer; with 3
			// already present the new ones are ignored.
			if(Always.imgBen.size()<=2){
				Always.imgBen =listBeen;
			}
			
			
			
			
			String user = objectt.getString("user");
			JSONArray array = new JSONArray(user);

			// Rows are appended one by one after existing ones, so load-more pages accumulate; if
			// a field is missing in row 3, rows 1 and 2 stay in listBean and parsing stops.
			for (int i = 0; i < array.length(); i++) {
				JSONObject objec = array.getJSONObject(i);
				String userid = objec.getString("userid");
				String nickname = objec.getString("nickname");
				String headimgurl = objec.getString("headimgurl");
				String sex = objec.getString("sex");
				String age = objec.getString("age");
				String distance = objec.getString("distance");
				String time = objec.getString("time");
				String biao1 = objec.getString("biao1");
				String biao2 = objec.getString("biao2");
				String biao3 = objec.getString("biao3");

				SYRevertite bean = new SYRevertite();
				bean.setBac(sex);
				bean.setUserid(userid);
				bean.setName(nickname);
				bean.setDistime(time);
				bean.setSpace(distance);
				bean.setXq_a(biao1);
				bean.setXq_b(biao2);
				bean.setXq_c(biao3);
				bean.setAge(age);
				bean.setImg(headimgurl);

				listBean.add(bean);

			}
			
			shuaxin=true;
			shuxin();

		} catch (JSONException e) {
			e.printStackTrace();
			shuaxin = true;
		}
	}



	/**
	 * 遍历轮播
	 */
	private class ScrollTask implements Runnable {

		public void run() {
			// Runs on the executor thread; the lock serialises ticks on the pager object.
			synchronized (mTopViewPager) {
				// Steps through the banner images in a loop. With 3 images, currentItem goes 0, 1,
				// 2, 0. A run with no entries in Always.imgBen is skipped, because the modulo
				// divides by its size.
				if (Always.imgBen.size() == 0) {
					return;
				}
				currentItem = (currentItem + 1) % Always.imgBen.size();
				// The message carries no data; handler reads currentItem when it runs.
				handler.obtainMessage().sendToTarget();
			}
		}

	}

	/**
	 * Clears rows and fetches again without resetting pagination, so the current page value is
	 * requested.
	 */
	public static void Sclear(){
		
		listBean.clear();
		Showl();
	}
	

}
