/*
 * Drives a search screen where a category list, a tag grid, a history grid or typed text each
 * supply a search key. Each choice writes the key into biao and calls Showl. Showl posts the key
 * from a background thread and hands the reply back to the main thread, where show parses it into
 * list and refreshes the result list. Visibility toggles swap between the search panel (alltop,
 * lin_zjss) and the results panel (neirong). Tapping a result opens ShouYe_DaTa for that user id,
 * and category picks are saved as history in the shared Always.sousuo list.
 */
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

public class SYSouSuoActivity extends Activity implements ListViewX.IXListViewListener, View.OnClickListener {

	/**
	 * Backing list for the result adapter; show refills it and Showl clears it before each
	 * request.
	 */
	private List<Revertite> list = new ArrayList<Revertite>();
	private Revertite bean = new Revertite();
	private ListView lv_xqbq;
	private ListBaseAdapte adapet;
	private LinearLayout lin_zjss;
	private EditText frend;
	private LinearLayout soukuang;
	private Button bt_quxiao;
	private RelativeLayout sousuo;
	private GridView gv_bianqian;
	private ListView list_xqbq;
	private gridViewAdapter bianQianAdapter;
	private Handler mHandler;
	private ArrayAdapter<String> listAdapter;

	private LinearLayout alltop;
	private RelativeLayout neirong;
	private Button fanhui;
	private SouSuoGridViewAdapter souSuoAdapter;
	private GridView gv_sousuo;
	/**
	 * Search endpoint; Showl posts the searchkey form field here.
	 */
	private String URL = "http://api.server.example:8181/a/common/searchByid";
	/**
	 * Pending search key, set by a click handler or the search button just before Showl; the
	 * request thread resets it to empty once the post returns.
	 */
	private String biao = "";

	/**
	 * Tag grid entries built by addshuju; the tag grid click reads them by the same position the
	 * grid shows.
	 */
	private List<FJ_ChengYuanBean> lis;
	private RelativeLayout back;
	private RelativeLayout hideKeyboardLayout;
	/**
	 * Category labels for lv_xqbq; a tap sends its 1-based position as the key, so position 0,
	 * "结伴行", sends "1".
	 */
	private String[] data = new String[] { "结伴行", "境外游", "砍价王", "文艺青年", "翻译官", "暖男",
			"导游", "穷游", "陪逛街", "吃货", "气质美女", "本地通", "骑行", "运动达人", "夜跑达人",
			"夜里欢", "电影控", "自拍控", "约吗", "宠物控", "管住宿", "摄影师", "星座控", "找闺蜜",
			"青旅", "自驾拼车", "毕业旅行", "互换游", "单身汪", "背包客", "驴友", "义工旅行" };
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sy_sousuo);
		
		init();
		// Main-thread handler used only by onRefresh and onLoadMore to delay a repeat search by
		// two seconds.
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

	/**
	 * Builds the twelve tag entries for the tag grid, each pairing a string with a drawable, and
	 * keeps them in lis so the tag click handler can look them up by position.
	 */
	private List<FJ_ChengYuanBean> addshuju() {
		lis = new ArrayList<FJ_ChengYuanBean>();
		lis.add(new FJ_ChengYuanBean("1", R.drawable.xing));
		lis.add(new FJ_ChengYuanBean("11 ", R.drawable.xing10));
		lis.add(new FJ_ChengYuanBean("12", R.drawable.xing11));
		lis.add(new FJ_ChengYuanBean("13", R.drawable.xing12));
		lis.add(new FJ_ChengYuanBean("14", R.drawable.xing13));
		lis.add(new FJ_ChengYuanBean("25", R.drawable.xing24));
		lis.add(new FJ_ChengYuanBean("26", R.drawable.xing25));
		lis.add(new FJ_ChengYuanBean("16", R.drawable.xing15));
		lis.add(new FJ_ChengYuanBean("27", R.drawable.xing26));
		lis.add(new FJ_ChengYuanBean("28", R.drawable.xing27));
		lis.add(new FJ_ChengYuanBean("29", R.drawable.xing28));
		lis.add(new FJ_ChengYuanBean("32", R.drawable.xing31));
		return lis;
	}

	private void init() {
		frend = (EditText) this.findViewById(R.id.frend);
		sousuo = (RelativeLayout) this.findViewById(R.id.sousuo);
		sousuo.setOnClickListener(this);

		alltop = (LinearLayout) this.findViewById(R.id.alltop);
		soukuang = (LinearLayout) this.findViewById(R.id.soukuang);
		neirong = (RelativeLayout) this.findViewById(R.id.neirong);
		soukuang.setOnClickListener(this);
		hideKeyboardLayout=(RelativeLayout)this.findViewById(R.id.f);
		hideKeyboardLayout.setOnClickListener(this);
		back = (RelativeLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
		gv_bianqian = (GridView) findViewById(R.id.gv_bianqian);
		bianQianAdapter = new gridViewAdapter(addshuju(), this);
		gv_bianqian.setAdapter(bianQianAdapter);

		gv_sousuo = (GridView) findViewById(R.id.gv_sousuo);
		souSuoAdapter = new SouSuoGridViewAdapter(Always.sousuo, this);
		gv_sousuo.setAdapter(souSuoAdapter);

		lin_zjss = (LinearLayout) this.findViewById(R.id.lin_zjss);
		lv_xqbq = (ListView) this.findViewById(R.id.lv_xqbq);
		list_xqbq = (ListView) this.findViewById(R.id.list_xqbq);

		bt_quxiao = (Button) this.findViewById(R.id.bt_quxiao);
		fanhui = (Button) this.findViewById(R.id.fanhui);
		fanhui.setOnClickListener(this);
		bt_quxiao.setOnClickListener(this);
		adapet = new ListBaseAdapte(list, SYSouSuoActivity.this);
		list_xqbq.setAdapter(adapet);
		// setListSouSuo needs lis, lv_xqbq and gv_bianqian already set, so it must stay after
		// addshuju and the view lookups above.
		setListSouSuo();
		// The action button starts hidden; tapping the search box or the search bar shows it.
		bt_quxiao.setVisibility(View.GONE);
		frend.addTextChangedListener(new TextWatcher() {

					@Override
					public void onTextChanged(CharSequence s, int start,
							int before, int count) {
						// Net effect: non-empty text labels the button "搜索" and empty text labels
						// it "取消"; onClick branches on this label.
						if (start > 0) {
							// 此时数据填写
							bt_quxiao.setText("搜索");
						} else {
							bt_quxiao.setText("取消");
						}
						if (s.toString().length() > 0) {
							bt_quxiao.setText("搜索");
						}

					}

					@Override
					public void beforeTextChanged(CharSequence s, int start,
							int count, int after) {

					}

					@Override
					public void afterTextChanged(Editable s) {

					}
				});
		list_xqbq.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
				Intent SY = new Intent(SYSouSuoActivity.this,
						ShouYe_DaTa.class);
				// position indexes list directly, which matches the rows because the adapter was
				// built on the same list.
				bean = list.get(position);
				SY.putExtra("userid", bean.getUserid());
				SY.putExtra("boo", "3");
				startActivity(SY);

			}
		});
		
		gv_sousuo.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				 Map<String, String> map = Always.sousuo.get(position);
				 // 取出历史记录的键作为搜索关键字
				 Set<String> set = map.keySet();
				 // Entries added by setListSouSuo hold one key, so the loop leaves biao as that
				 // key, e.g. "3" for a saved "砍价王"; with several keys the last one iterated wins.
				 for (String str : set) {
					biao = str;
				}
				 // Same sequence as the other pickers: send the key, then hide the search panel
				 // and button and show the results panel.
				 Showl();
				 alltop.setVisibility(View.GONE);
				 lin_zjss.setVisibility(View.GONE);
				 bt_quxiao.setVisibility(View.GONE);
				 neirong.setVisibility(View.VISIBLE);

			}
		});

	}

	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.f:
			// Uses the tapped layout's window token, which is the same window as the text box, so
			// tapping the background dismisses the keyboard.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		case R.id.back:
			// Same as the hardware back key in onKeyDown: returns to MainActivity and closes this
			// screen.
			startActivity(new Intent(SYSouSuoActivity.this, MainActivity.class));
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
			// The label set by the TextWatcher picks the action: "取消" just closes the suggestion
			// panel, "搜索" runs the typed search.
			if (bt_quxiao.getText().equals("取消")) {
				lin_zjss.setVisibility(View.GONE);
				bt_quxiao.setVisibility(View.GONE);
			}
			if (bt_quxiao.getText().equals("搜索")) {
				alltop.setVisibility(View.GONE);
				lin_zjss.setVisibility(View.GONE);
				bt_quxiao.setVisibility(View.GONE);
				neirong.setVisibility(View.VISIBLE);
				// Trimmed typed text becomes the key, so whitespace-only input is sent as an empty
				// key.
				biao = frend.getText().toString().trim();
				Showl();
				findViewById(R.id.text).setVisibility(View.VISIBLE);

			}
			break;
		case R.id.fanhui:
			// Returns from results to the search panel; the result list keeps its rows until the
			// next search clears it.
			neirong.setVisibility(View.GONE);
			findViewById(R.id.text).setVisibility(View.GONE);
			alltop.setVisibility(View.VISIBLE);
			break;
		}
	}

	/**
	 * Sends biao to URL and fills the result list from the reply. Must be called on the main
	 * thread, because the Handler built here binds to the calling thread's looper and its
	 * handleMessage touches views. The list is cleared first so old rows disappear while waiting.
	 */
	public void Showl() {
		final Handler handl = new Handler() {
			@Override
			public void handleMessage(Message msg) {
				if (msg.what == 1) {
					String s = msg.obj.toString().trim();
					// Hides R.id.text for an empty or "[]" reply; show then decides again from the
					// parsed count, so "[]" ends with it visible, while "" fails parsing and
					// leaves it hidden.
					if (s.equals("")||s.equals("[]")) {
						findViewById(R.id.text).setVisibility(View.GONE);
					}else{
						findViewById(R.id.text).setVisibility(View.VISIBLE);
					}
					show(s);
				}
			}
		};
		list.clear();
		adapet.notifyDataSetChanged();
		Thread th = new Thread() {
			@Override
			public void run() {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("searchkey",biao);
				// Blocking network call, which is why it runs off the main thread.
				String re = HttpUtils.newpost(map, URL);
				// Clears the key after the request, so a later Showl without a new pick sends an
				// empty key.
				biao = "";
				Message m = new Message();
				m.what = 1;
				m.obj = re;
				handl.sendMessage(m);
			}
		};
		th.start();
	}

	/**
	 * Rebuilds list from a JSON array of user objects; each object needs all ten string fields
	 * read below.
	 */
	public void show(String json) {
		list.clear();
		try {
			JSONArray array = new JSONArray(json);
			for (int i = 0; i < array.length(); i++) {
				// getString throws JSONException on a missing key; the catch then ends parsing,
				// keeping the rows added before the bad object and leaving R.id.text as the
				// handler set it.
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
				bean = new Revertite();
				// sex goes into setBac, time into setDistime and distance into setSpace.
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
				// Refreshes after each row; the final state matches a single refresh after the
				// loop.
				adapet.notifyDataSetChanged();
			}
			if (list.size() > 0) {
				findViewById(R.id.text).setVisibility(View.GONE);
			} else {
				findViewById(R.id.text).setVisibility(View.VISIBLE);
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}
	}

	private void onLoad() {
		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd hh:mm:ss");
		Date d1 = new Date(System.currentTimeMillis());
		String t1 = sdf.format(d1);
	}

	@Override
	public void onRefresh() {
		// Waits two seconds on the main thread, then repeats the search with whatever biao holds,
		// which is empty unless a picker set it since the last request.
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

	@Override
	public void onLoadMore() {
		// Same delayed repeat as onRefresh; Showl clears the list first, so this replaces rows
		// rather than appending them.
		mHandler.postDelayed(new Runnable() {
			@Override
			public void run() {
				Showl();
				adapet.notifyDataSetChanged();
				onLoad();
			}
		}, 2000);

	}
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean boo;
		// Consumes the back key by going to MainActivity and finishing; every other key gets the
		// default handling.
		if (keyCode == event.KEYCODE_BACK) {
			startActivity(new Intent(SYSouSuoActivity.this, MainActivity.class));
			finish();
			boo=true;
		} else {
			boo=super.onKeyDown(keyCode, event);
		}
		return boo;
	}

	/**
	 * Wires the category list and the tag grid. A category tap also records {key: label} in
	 * Always.sousuo, the list the history grid is built from.
	 */
	public void setListSouSuo() {
		listAdapter = new ArrayAdapter<String>(this, android.R.layout.simple_list_item_1, data);
		lv_xqbq.setAdapter(listAdapter);
		lv_xqbq.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

				biao = (position + 1) + "";
				Showl();
				alltop.setVisibility(View.GONE);
				lin_zjss.setVisibility(View.GONE);
				bt_quxiao.setVisibility(View.GONE);
				neirong.setVisibility(View.VISIBLE);
				// The row view from simple_list_item_1 is a TextView, so its text is the tapped
				// label.
				String str = (String) ((TextView) view).getText();
				Map<String, String> map2 = new HashMap<String, String>();
				map2.put(biao, str);
				// Adds a new history entry on every tap, including repeated categories.
				Always.sousuo.add(map2);

			}
		});

		gv_bianqian.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// The key is the string from the tapped tag's getImg, taken from lis at the grid
				// position.
				biao = lis.get(position).getImg();
				Showl();
				alltop.setVisibility(View.GONE);
				lin_zjss.setVisibility(View.GONE);
				bt_quxiao.setVisibility(View.GONE);
				neirong.setVisibility(View.VISIBLE);

			}
		});
	}

}
