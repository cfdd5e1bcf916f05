/*
 * Lists nearby users page by page in a pull-to-refresh ListViewX. Showl and onLoadMore post the
 * user id and page number to the friend URL on worker threads and pass the reply to the static
 * handler hand1. hand1 runs show on the main thread, which parses the "user" array into Revertite
 * beans appended to listp, the adapter's list. The shuaxin flag is cleared when a refresh or
 * load-more request starts and set again by show, so those two start no new request while a reply
 * is pending. onStart resets to page 1 and reloads, and tapping a row opens ShouYe_DaTa for that
 * user.
 */
package cn.wellevik.vellanex.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.adapter.ListBaseAdapte;
import cn.wellevik.vellanex.entity.Always;
import cn.wellevik.vellanex.entity.Revertite;
import cn.wellevik.vellanex.utils.HttpUtils;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.com.cctest.view.ListViewX;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主页面下
 * 
 */

public class FuJinActivity extends Activity implements ListViewX.IXListViewListener,View.OnClickListener
{

	public static int p = 1;
	public static int pp = 1;
	private static int refreshCnt = 0;

	private ListViewX xlist;// 可下拉滑动的fm
	private ListBaseAdapte adapet;

	/**
	 * Page sent with the next request. onStart and onRefresh reset it to 1, and each load-more
	 * raises it by one before posting.
	 */
	public static int pagination = 1;// 页面加载

	private static final String URL = "http://fujin.app.example:8385/a/common/friend";// 要访问的路径
	
	/**
	 * Filter values copied from the launching intent in init; because they are static they stay
	 * set after this activity is gone.
	 */
	public static String age_1 = null;
	public static String sex_1 = null;
	public static String shi = null;
	
	
	private RelativeLayout back;//返回键
	private TextView shaixuan;//筛选
	
	private List<Revertite> list = new ArrayList<Revertite>();
	private List<Revertite> listp = new ArrayList<Revertite>();//列表显示的数据
	private Revertite bean = new Revertite();
	private Revertite beans = new Revertite();
	private Handler mHandler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fujin_activity);
		// hand1 must be assigned before onStart calls Showl. Created here on the main thread, the
		// handler delivers its messages to that thread.
		hand1 = new MyHandler();// 周边
		
		init();

	}
	/**
	 * 友盟统计
	 */
	@Override
	protected void onResume()
	{
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause()
	{
		super.onPause();
		MobclickAgent.onPause(this);
	}
	/**
	 * True once a reply has been handled; it gates onRefresh and onLoadMore so that only one of
	 * their requests is outstanding.
	 */
	private boolean shuaxin=false;
	public void onStart()
	{
		super.onStart();
		shuaxin=false;
   	   pagination=1;
   	   listp.clear();
   	   // Clearing before the reload means reopening the screen shows page 1 afresh instead of
   	   // appending to the old rows.
   	   adapet.notifyDataSetChanged();
   	   Showl();
	}

	 private void init()
	 {
	    Intent intent=getIntent();
		age_1=intent.getStringExtra("age_1");
		sex_1=intent.getStringExtra("sex_1");
		shi=intent.getStringExtra("shi");
	    
	    back=(RelativeLayout) findViewById(R.id.back);
	    back.setOnClickListener(this);
	    
	    shaixuan=(TextView) findViewById(R.id.shaixuan);
	    shaixuan.setOnClickListener(this);
	    
		xlist = (ListViewX) findViewById(R.id.xlist);
		xlist.setPullLoadEnable(true);
		xlist.setXListViewListener(this);
		adapet = new ListBaseAdapte(listp, FuJinActivity.this);
		xlist.setAdapter(adapet);
		xlist.setOnItemClickListener(new AdapterView.OnItemClickListener()
		{
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id)
			{	
				Intent SY = new Intent(FuJinActivity.this, ShouYe_DaTa.class);
				// Rows are offset by one from listp, so position 1 opens listp.get(0).
				bean =listp.get(position-1);
				SY.putExtra("userid", bean.getUserid());
				SY.putExtra("boo", "0");
				startActivity(SY);
				finish();
			}
		});
		
	}

	// 停止下拉刷新
	private void onLoad()
	{
		@SuppressLint("SimpleDateFormat")
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date date = new Date(System.currentTimeMillis());
		String str = format.format(date);
		xlist.stopRefresh();
		xlist.stopLoadMore();
		// Stops both indicators, so this ends either a refresh or a load-more; the time is shown
		// in yyyy-MM-dd HH:mm:ss form.
		xlist.setRefreshTime(str);
	};

	// 下拉刷新
	@Override
	public void onRefresh()
	{
		// Runs after a 2-second delay. pagination is reset to 1 even when shuaxin blocks the
		// reload.
		mHandler.postDelayed(new Runnable()
		{
			public void run()
			{
				pagination = 1;// 页数置空
				if (shuaxin)
				{
					shuaxin=false;
					listp.clear();
					Showl();
				}
				adapet.notifyDataSetChanged();
				onLoad();
			}
		}, 2000);
	}

	// 上拉加载
	@Override
	public void onLoadMore()
	{
		if (shuaxin)
		{
			shuaxin=false;
			mHandler.postDelayed(new Runnable()
			{
				public void run()
				{
                    new Thread(new Runnable() {
						
						@Override
						public void run() {
							 HashMap<String, String> map = new HashMap<String, String>();
	              				 map.put("userid", Always.userid);
	              				 // Raised inside the worker before the request is built: after
	              				 // onStart's page 1, the first load-more asks for page 2 and the
	              				 // next for page 3.
	              				 pagination++;
	              				 map.put("page", pagination + "");
	              				 String newpost = HttpUtils.newpost(map,URL);
	              				 Message m = new Message();
	              				 m.what = 2;
	              				 m.obj = newpost;
	              				hand1.sendMessage(m);						
						}
					}).start();
					// Called as soon as the worker starts, so the loading footer stops before the
					// new page arrives.
					onLoad();
				}
			}, 2000);
		}
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		 
		
		case R.id.back://返回键
			finish();
			break;
		case R.id.shaixuan://筛选展示
			Intent intent =new Intent(this,ShaiXuanActivity.class);
			startActivity(intent);
			finish();
			break;

		default:
			break;
		}
	}


	public static void Showl()
	{

		new Thread(){
			public void run() {
				// Uses whatever pagination holds at run time, which onStart and onRefresh set to 1
				// just before calling.
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("userid", Always.userid);
				map.put("page", pagination + "");
				String newpost = HttpUtils.newpost(map,
						URL);
				// 利用message发送消息
				Message m = new Message();
				m.what = 1;
				m.obj = newpost;
				hand1.sendMessage(m);
			};
		}.start();

	}

	private static MyHandler hand1;

	class MyHandler extends Handler
	{
		@Override
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			// Message 1 comes from Showl and message 2 from load-more. Both are appended by show,
			// so any clearing must happen before the request.
			switch (msg.what)
			{
			case 1:
				String s = msg.obj.toString().trim();
				Log.e("SSSS s=", s);
				show(s);
				break;
			case 2:
				String st = msg.obj.toString().trim();
				show(st);
				break;
			default:
				break;
			}
		}
     }
    
	public void show(String json)
	{
		try
		{
			JSONObject objectt = new JSONObject(json);
			// getString throws JSONException for any missing key, so one item lacking a field
			// stops the loop, while beans added before it stay in listp.
			String user = objectt.getString("user");
			JSONArray array = new JSONArray(user);
			for (int i = 0; i < array.length(); i++)
			{
				JSONObject objec = array.getJSONObject(i);
				String userid = objec.getString("userid"); // 用户id
				String nickname = objec.getString("nickname"); // 昵称
				String headimgurl = objec.getString("headimgurl"); // 头像
				String sex = objec.getString("sex"); // 性别
				String age = objec.getString("age"); // 年龄
				String distance = objec.getString("distance");// 距离
				String time = objec.getString("time");// 时间
				String biao1 = objec.getString("biao1"); // 标签1
				String biao2 = objec.getString("biao2"); // 标签2
				String biao3 = objec.getString("biao3"); // 标签3
                   bean = new Revertite();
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
				listp.add(bean);
			}
			// Set on success and on a parse failure alike, so a bad reply does not block later
			// refreshes.
			shuaxin=true;
			adapet.notifyDataSetChanged();
		} catch (JSONException e)
		{
			shuaxin=true;
			e.printStackTrace();
		}

	}

}
