package cn.wellevik.vellanex.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.adapter.ListBaseAdapte;
import cn.wellevik.vellanex.adapter.SouSuoGridViewAdapter;
import cn.wellevik.vellanex.adapter.gridViewAdapter;
import cn.wellevik.vellanex.entity.Always;
import cn.wellevik.vellanex.entity.FJ_ChengYuanBean;
import cn.wellevik.vellanex.entity.Revertite;
import cn.wellevik.vellanex.utils.HttpUtils;

import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.com.cctest.view.ListViewX;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class AddHaoYouActivity extends Activity implements ListViewX.IXListViewListener, View.OnClickListener{

	private RelativeLayout sousuo;
	private RelativeLayout back;
	private RelativeLayout inputDismissLayer;
	private LinearLayout alltop;

	private ListView list_xqbq;
	private LinearLayout soukuang;
	private EditText frend;
	private LinearLayout lin_zjss;
	private ListView lv_xqbq;
	private Button bt_quxiao,fanhui;
	private GridView gv_bianqian,gv_sousuo;
	private SouSuoGridViewAdapter souSuoAdapter;
	private gridViewAdapter bianQianAdapter;
	private List<Revertite> list = new ArrayList<Revertite>();
	private 	List<FJ_ChengYuanBean>  friendList;
	private ListBaseAdapte adapet = null;
	private Handler mHandler;
	private Revertite bean = new Revertite();
	private String URL = "http://api.travel-app.example:8181/a/common/searchByid";
	private String biao = "";
	private RelativeLayout neirong;

	//兴趣标签
	private String [] data = {"结伴行","境外游","砍价王","文艺青年","翻译官",	"暖男","导游","穷游","陪逛街","吃货","气质美女",
			"本地通","骑行","运动达人","夜跑达人","夜里欢","电影控","自拍控","约吗","宠物控","管住宿","摄影师","星座控","找闺蜜",
			"青旅","自驾拼车","毕业旅行","互换游","单身汪","背包客","驴友","义工旅行"};


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_haoyou_sousuo);
		init();//与控件相关联
		mHandler = new Handler();

	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	private void init(){
		frend = (EditText) findViewById(R.id.frend);
		sousuo = (RelativeLayout) findViewById(R.id.sousuo);
		sousuo.setOnClickListener(this);
		alltop = (LinearLayout) findViewById(R.id.alltop);
		soukuang = (LinearLayout) findViewById(R.id.soukuang);
		neirong = (RelativeLayout) findViewById(R.id.neirong);

		soukuang.setOnClickListener(this);
		inputDismissLayer = (RelativeLayout) findViewById(R.id.f);
		inputDismissLayer.setOnClickListener(this);
		back = (RelativeLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
		gv_sousuo = (GridView) findViewById(R.id.gv_sousuo);
		souSuoAdapter = new SouSuoGridViewAdapter(
				Always.sousuo, this);
		gv_sousuo.setAdapter(souSuoAdapter);

		lin_zjss = (LinearLayout) findViewById(R.id.lin_zjss);
		lv_xqbq = (ListView) findViewById(R.id.lv_xqbq);
		list_xqbq = (ListView) findViewById(R.id.list_xqbq);
		bt_quxiao = (Button) findViewById(R.id.bt_quxiao);
		fanhui = (Button) findViewById(R.id.fanhui);
		fanhui.setOnClickListener(this);
		bt_quxiao.setOnClickListener(this);
		adapet = new ListBaseAdapte(list,this);
		list_xqbq.setAdapter(adapet);


		setListSouSuo();
		bt_quxiao.setVisibility(View.GONE);
		frend.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
									  int count) {
				if (start>0) {
					bt_quxiao.setText("搜索");
				}else {
					bt_quxiao.setText("取消");
				}

				if (s.toString().length()>0) {
					bt_quxiao.setText("搜索");
				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
										  int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
			}
		});

		list_xqbq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent mIntentHY = new Intent(AddHaoYouActivity.this,ShouYe_DaTa.class);
				bean = list.get(position);
				mIntentHY.putExtra("userid",bean.getUserid());
				mIntentHY.putExtra("boo","4");
				startActivity(mIntentHY);

			}
		});


		gv_sousuo.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> arg0, View arg1, int position, long arg3) {
				Map<String, String> map = Always.sousuo.get(position);
				Set<String> set = map.keySet();
				for (String s:set){
					biao = s;
				}
				Showl();
				alltop.setVisibility(View.GONE);
				lin_zjss.setVisibility(View.GONE);
				bt_quxiao.setVisibility(View.GONE);
				neirong.setVisibility(View.VISIBLE);


			}
		});
	}

	@SuppressWarnings("deprecation")
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
			case R.id.f:
				InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
				break;
			case R.id.back:
				startActivity(new Intent(AddHaoYouActivity.this,MainActivity.class));
				finish();
				break;
			case R.id.soukuang:
				lin_zjss.setVisibility(View.VISIBLE);
				bt_quxiao.setVisibility(View.VISIBLE);
				break;
			case R.id.sousuo:
				lin_zjss.setVisibility(View.VISIBLE);
				bt_quxiao.setVisibility(View.VISIBLE);
				bt_quxiao.setText("取消");
				break;
			case R.id.frend:
				lin_zjss.setVisibility(View.VISIBLE);
				bt_quxiao.setVisibility(View.VISIBLE);
				bt_quxiao.setText("取消");
				break;
			case R.id.bt_quxiao:
				if (bt_quxiao.getText().equals("取消")) {
					lin_zjss.setVisibility(View.GONE);
					bt_quxiao.setVisibility(View.GONE);
				}
				if (bt_quxiao.getText().equals("搜索")) {
					alltop.setVisibility(View.GONE);
					lin_zjss.setVisibility(View.GONE);
					bt_quxiao.setVisibility(View.GONE);
					neirong.setVisibility(View.VISIBLE);
					biao = frend.getText().toString().trim();
					Showl();
					findViewById(R.id.text).setVisibility(View.VISIBLE);
					}
				break;
				case R.id.fanhui:
					neirong.setVisibility(View.GONE);
					findViewById(R.id.text).setVisibility(View.GONE);
					alltop.setVisibility(View.VISIBLE);
				break;
			default:
				break;
		}
	}


	public void Showl() {
		//搜索用户

		final Handler handl = new Handler()
		{
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					String s = msg.obj.toString().trim();
					if (s.equals("") || s.equals("[]")) {
						findViewById(R.id.text).setVisibility(View.GONE);
					}else {
						findViewById(R.id.text).setVisibility(View.VISIBLE);
					}
					biao="";
					show(s);
				}
			};
		};

		final String key = biao;
		list.clear();
		adapet.notifyDataSetChanged();
		new Thread(){
			public void run() {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("searchkey",key);
				String s = HttpUtils.newpost(map, URL);
				Message m = new Message();
				m.what = 1;
				m.obj = s;
				handl.sendMessage(m);
			};
		}.start();

	}

	public void show(String s) {
		list.clear();
		try {
			JSONArray arr = new JSONArray(s);
			for (int i = 0; i < arr.length(); i++) {
				JSONObject objec = arr.getJSONObject(i);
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
				list.add(bean);
				adapet.notifyDataSetChanged();
			}
			if (list.size()>0) {
				findViewById(R.id.text).setVisibility(View.GONE);
			}else {
				findViewById(R.id.text).setVisibility(View.VISIBLE);
			}
		} catch (JSONException e) {
			e.printStackTrace();
			adapet.notifyDataSetChanged();
			findViewById(R.id.text).setVisibility(View.VISIBLE);
		}

	}



	private void onLoad() {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		Date date = new Date(System.currentTimeMillis());
		format.format(date);
	}

	@SuppressWarnings("static-access")
	@Override
	public void onRefresh() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				list.clear();
				Showl();
				adapet.notifyDataSetChanged();
				onLoad();
			}
		}, 2000);
	}

	@SuppressWarnings("static-access")
	@Override
	public void onLoadMore() {
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Showl();
				adapet.notifyDataSetChanged();
				onLoad();
			}
		}, 2000);
	}


	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			startActivity(new Intent(AddHaoYouActivity.this,MainActivity.class));
			finish();//返回键回到首页
			return true;
		}

		return super.onKeyDown(keyCode, event);
	}

	public void setListSouSuo() {

		ArrayAdapter<String> listAdapter;
		listAdapter = new ArrayAdapter<String>(
				AddHaoYouActivity.this,
				android.R.layout.simple_list_item_1, data);
		lv_xqbq.setAdapter(listAdapter);
		lv_xqbq.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
									int position, long id) {
				biao = position + 1 +"";
				Showl();

				alltop.setVisibility(View.GONE);
				lin_zjss.setVisibility(View.GONE);
				bt_quxiao.setVisibility(View.GONE);
				neirong.setVisibility(View.VISIBLE);
				String f = ((TextView) view).getText().toString();
				Map<String , String> map = new HashMap<String, String>();
				map.put(biao,f);
				Always.sousuo.add(map);

			}
		});
	}
}
