/*
 * Lets the user pick tags from a grid of 32 labels built from tagNames, with
 * TagGridItemClickListener handling taps. The confirm button joins selectedIndexes into a
 * comma-separated "plist" extra and sends selectedNames as the "map" extra to FJ_FaJieBan, then
 * finishes. The back layout and the back key both start FJ_FaJieBan with no extras and close this
 * page.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.TagGridAdapter;
import cn.vellanex.travel.entity.TagItem;
import cn.vellanex.travel.utils.StatusBarUtils;

import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 标签页面
 * 
 */
public class SZ_biaoqianye extends Activity implements View.OnClickListener {


	private RelativeLayout	backLayout;
	private Button			sureButton;
	private GridView		tagGrid;
	List<TagItem>			tagItems;
	TagGridAdapter			tagAdapter;
	/**
	 * selectedIndexes and selectedNames are the lists the confirm button reads; they start empty.
	 */
	private Set<Integer>	selectedPositions;
	private String			selectedText;
	private boolean			initialized		= true;
	List<Integer>			selectedIndexes	= new ArrayList<Integer>();

	List<String>			selectedNames	= new ArrayList<String>();

	public List<String>		selectedTags	= new ArrayList<String>();
	private Map<String, Object>	paramMap = new HashMap<String, Object>();
	
	private List<Map<String, Object>> mapList = new ArrayList<Map<String,Object>>();

	String[]					tagNames		= { "结伴行", "境外游", "砍价王", "文艺青年", "翻译官",
			"暖男", "导游", "穷游", "陪逛街", "吃货", "气质美女", "本地通", "骑行", "运动达人", "夜跑达人",
			"夜里欢", "电影控", "自拍控", "约吗", "宠物控", "管住宿", "摄影师", "星座控", "找闺蜜", "青旅",
			"自驾拼车", "毕业旅行", "互换游", "单身汪", "背包客", "驴友", "义工旅行" };

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sz_biaoqianye);
		StatusBarUtils.setStatusBarColor(this,R.color.titleblue);
		initViews();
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

	public void initViews() {
		
		//构造标签
		buildTagItems();
		sureButton = (Button) findViewById(R.id.sure);
		sureButton.setOnClickListener(this);
		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
		tagGrid = (GridView) findViewById(R.id.gv);
		//适配器
		tagAdapter = new TagGridAdapter(tagItems,SZ_biaoqianye.this);
		tagGrid.setAdapter(tagAdapter);
		tagGrid.setOnItemClickListener(new TagGridItemClickListener(this));
	}

	public void onClick(View v) {
		switch (v.getId()) {

			case R.id.back:
					startActivity(new Intent(SZ_biaoqianye.this,FJ_FaJieBan.class));
				finish();
				break;

			// 确定
			case R.id.sure:
				

				// With nothing selected the tap does nothing and the page stays open; this guard
				// also keeps the substring below from running on an empty string.
				if (selectedIndexes == null || selectedIndexes.size() == 0) {
					return;
				} 
				String result = "";
				// Each index is followed by a comma, for example [3, 7] gives "3,7,", and the next
				// line drops the final comma to give "3,7".
				for (int i = 0; i < selectedIndexes.size(); i++) {
					result += String.valueOf(selectedIndexes.get(i)) + ",";
				}
				result = result.substring(0, result.length() - 1);
				Intent intent = new Intent(SZ_biaoqianye.this,FJ_FaJieBan.class);
				// The cast works because the field holds an ArrayList, which implements
				// Serializable.
				intent.putExtra("map", (Serializable) selectedNames);
				intent.putExtra("plist", result);
				startActivity(intent);
				finish();

				break;
		}

	}

	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
          // Consumes the back key and goes to FJ_FaJieBan without any selection extras, the same
          // as the back layout.
          if (keyCode == KeyEvent.KEYCODE_BACK) {   //按下的如果是BACK  
        		  startActivity(new Intent(SZ_biaoqianye.this,FJ_FaJieBan.class));
        		  finish();
        	return true;
          }
          
          // Every other key goes on to the default handling.
          return super.onKeyDown(keyCode, event);
      }
	

	
	/**
	 * 标签栏数据源
	 */
	public void buildTagItems() {
		tagItems = new ArrayList<TagItem>();
		// Grid position n shows tagNames[n], and each item starts with 0 as its second constructor
		// argument.
		for (String tn : tagNames) {
			tagItems.add(new TagItem(tn, 0));
		}
	}

}
