/*
 * Lets the user pick up to four interest tags from a fixed list and submits them to the server.
 * addshuju turns each label in stu into a PhotoBean whose id marks selection (0 unselected, 1
 * selected), and init hands that list to the grid adapter. Item clicks set ids to 1 and record
 * 1-based positions in Blist. Pressing sure sends Blist through Showltag, which posts on a worker
 * thread and returns the reply to a Handler on the main thread. The screen then closes on success
 * or clears every selection on failure.
 */
package cn.wellevik.vellanex.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.adapter.BqGridViewAdapter;
import cn.wellevik.vellanex.entity.Always;
import cn.wellevik.vellanex.entity.PhotoBean;
import cn.wellevik.vellanex.utils.HttpUtils;
import cn.wellevik.vellanex.utils.StringUtil;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Wo_SZBiaoQian extends Activity implements View.OnClickListener {
	private List<PhotoBean> map;
	private Button sure;
	private RelativeLayout back;
	private GridView gv;
	private BqGridViewAdapter adapter;
	private String ss;
	String result = "";
	private final String URL = "http://api.service.example:8181/a/usera/setTag";

	private String[] stu = { "结伴行", "境外游", "砍价王", "文艺青年", "翻译官", "暖男", "导游",
			"穷游", "陪逛街", "吃货", "气质美女", "本地通", "骑行", "运动达人", "夜跑达人", "夜里欢",
			"电影控", "自拍控", "约吗", "宠物控", "管住宿", "摄影师", "星座控", "找闺蜜", "青旅", "自驾拼车",
			"毕业旅行", "互换游", "单身汪", "背包客", "驴友", "义工旅行" };
	/**
	 * Chosen tags as 1-based grid positions in click order; clicking the first and third cells
	 * gives ["1", "3"]. Its size is what the four-tag limit checks.
	 */
	public List<String> Blist = new ArrayList<String>();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sz_biaoqianye);
		// addshuju must run before init, because init builds the adapter from map.
		addshuju();
		init();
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

	public void init() {
		sure = (Button) findViewById(R.id.sure);
		sure.setOnClickListener(this);
		back = (RelativeLayout) findViewById(R.id.back);
		back.setOnClickListener(this);

		gv = (GridView) findViewById(R.id.gv);
		adapter = new BqGridViewAdapter(map, Wo_SZBiaoQian.this);
		gv.setAdapter(adapter);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				ss = (position + 1) + "";
				// Only unselected cells react, so a chosen tag cannot be removed by clicking it
				// again, and no position is added to Blist twice.
				if (map.get(position).getId() == 0) {
					if (Blist.size() >= 4) {
						StringUtil.ShowToast(Wo_SZBiaoQian.this, "最多选择四个哦");
					} else {
						map.get(position).setId(1);
						Blist.add(ss);
					}
					adapter.notifyDataSetChanged();
				}
			}
		});
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure:
			if (Blist.size() == 0) {
				Toast.makeText(this, "请选择标签", Toast.LENGTH_SHORT).show();
			}else{
				Showltag();
			}
			break;
		case R.id.back:
			finish();
			break;
		}
	}

	public void Showltag() {
		// Created on the main thread, where onClick runs, so the worker's message is handled there
		// and may show toasts and update the list and adapter.
		final Handler hand = new Handler() {
			public void handleMessage(android.os.Message msg) {
				if (msg.what == 1) {
					// Only a trimmed reply equal to "88" takes the success branch; any other reply
					// resets Blist and every cell's id to 0, so the grid and the selection stay in
					// step.
					if (msg.obj.toString().trim().equals("88")) {
						Toast.makeText(Wo_SZBiaoQian.this, "修改成功！！！", Toast.LENGTH_SHORT).show();
						finish();
					} else {
						Toast.makeText(Wo_SZBiaoQian.this, "修改失败！！！", Toast.LENGTH_SHORT).show();
						Blist.clear();
						for (PhotoBean b : map) {
							b.setId(0);
						}
						adapter.notifyDataSetChanged();
					}
				}

			};
		};
		new Thread() {
			public void run() {
				String tag = "";
				for (int t = 0; t < Blist.size(); t++) {
					if (StringUtil.isBlank(Blist.get(t))) {
						continue;
					} else {
						// Each entry gets a trailing comma, so positions 1 and 3 are sent as
						// "1,3,"; blank entries are skipped.
						tag += Blist.get(t) + ",";
					}
				}
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("userid", Always.userid);
				map.put("tag", tag);
				String result = HttpUtils.newpost(map, URL);
				Message ms = new Message();
				ms.what = 1;
				ms.obj = result;
				hand.sendMessage(ms);
			}
		}.start();
	}

	public void addshuju() {
		map = new ArrayList<PhotoBean>();
		for (String s : stu) {
			map.add(new PhotoBean(s, 0));
		}
	}
}
