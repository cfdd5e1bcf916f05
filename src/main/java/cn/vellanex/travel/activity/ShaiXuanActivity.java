/*
 * Shows a filter screen where the user picks a gender option and can open or close a tag grid,
 * then hands the choices back to the screen that launched it. onCreate inflates the layout and
 * calls initViews, which first builds the tag items from labels and then binds the grid and the
 * click listeners. The gender buttons and the tag toggle all go through onClick, which keeps the
 * current choice in the shared gender and tagPanelOpen fields. The done button copies gender and
 * tagValue into the launching intent and returns it with RESULT_OK, while either back path only
 * finishes.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.TagGridAdapter;
import cn.vellanex.travel.entity.TagItem;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 筛选页
 * 
 */
public class ShaiXuanActivity extends Activity implements OnClickListener {

	//标签控件
	private TextView maleText, femaleText, allText;
	private LinearLayout backLayout, doneLayout, maleLayout, femaleLayout, allLayout, tagPanel;
	private ImageView maleImage, femaleImage, allImage, tagImage;

	//标签网格
	private GridView gridView;
	/**
	 * Filled by initItems with one TagItem per entry of labels, so the grid positions follow the
	 * order of labels.
	 */
	List<TagItem> items;
	TagGridAdapter gridAdapter;
	//标签值
	String tagValue = "";

	//标签面板是否开启
	private boolean tagPanelOpen;
	//资源类
	Resources resources;
	//已选/未选择 标签图样：默认为空
	Drawable selectedDrawable, unselectedDrawable;

	//性别
	private String gender;
	//返回数据
	Intent resultIntent;

	//当前选择的标签
	List<String> selectedTags = new ArrayList<String>();
	//当前选择的标签位置
	List<Integer> selectedIndices = new ArrayList<Integer>();

	/**
	 * Holds 32 tag texts, and a tag's grid position is its index in this array.
	 */
	String[] labels = {
			"结伴行", "境外游", "砍价王", "文艺青年", "翻译官", "暖男", "导游", "穷游", "陪逛街", "吃货", "气质美女", "本地通", "骑行", "运动达人", "夜跑达人", "夜里欢", "电影控",
			"自拍控", "约吗", "宠物控", "管住宿", "摄影师", "星座控", "找闺蜜", "青旅", "自驾拼车", "毕业旅行", "互换游", "单身汪", "背包客", "驴友", "义工旅行"
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shaixuan);
		// initViews must run after setContentView, because its findViewById calls search the
		// layout inflated here.
		initViews();
	}

	/** 初始化控件 */
	public void initViews() {
		//获取标签内容
		initItems();
		//初始化各控件
		backLayout = (LinearLayout) findViewById(R.id.back);
		doneLayout = (LinearLayout) findViewById(R.id.wancheng);
		maleLayout = (LinearLayout) findViewById(R.id.l_nan);
		femaleLayout = (LinearLayout) findViewById(R.id.l_nv);
		allLayout = (LinearLayout) findViewById(R.id.l_quanbu);

		femaleText = (TextView) findViewById(R.id.sx_nv);
		maleText = (TextView) findViewById(R.id.sx_nan);
		allText = (TextView) findViewById(R.id.sx_quanbu);

		tagImage = (ImageView) findViewById(R.id.sx_biaoqian_img);
		maleImage = (ImageView) findViewById(R.id.sx_nan_img);
		femaleImage = (ImageView) findViewById(R.id.sx_nv_img);
		allImage = (ImageView) findViewById(R.id.sx_quanbu_img);

		gridView = (GridView) findViewById(R.id.gv);
		tagPanel = (LinearLayout) findViewById(R.id.aa_yincang);

		//填充标签数据
		gridAdapter = new TagGridAdapter(items, this);
		gridView.setAdapter(gridAdapter);
		// The listener is handed this activity so it can reach the screen's state.
		gridView.setOnItemClickListener(new FilterItemClickListener(this));

		//注册点击监听
		backLayout.setOnClickListener(this);
		doneLayout.setOnClickListener(this);
		tagImage.setOnClickListener(this);
		maleLayout.setOnClickListener(this);
		femaleLayout.setOnClickListener(this);
		allLayout.setOnClickListener(this);

		//默认为男
		maleImage.setImageResource(R.drawable.xuanze);
		femaleImage.setImageResource(R.drawable.feixuanze);
		allImage.setImageResource(R.drawable.feixuanze);

		// Gender codes here are "0" for male, "1" for female and "3" for all, and this default
		// matches the male image set as selected just above.
		gender = "0";
		Log.e("***默认 男--", gender);

	}

	@Override
	public void onClick(View v) {
		// Both drawables are reloaded on each click.
		resources = getApplication().getResources();

		selectedDrawable = resources.getDrawable(R.drawable.xuanze);
		unselectedDrawable = resources.getDrawable(R.drawable.feixuanze);

		switch (v.getId()) {
			case R.id.back:
				finish();
				break;

			//完成后返回选项
			case R.id.wancheng:
				// Both putExtra calls change the same intent returned by getIntent(), so the
				// second assignment still carries the gender extra and the caller gets its own
				// launch intent back.
				resultIntent = getIntent().putExtra("xingbie", gender);
				resultIntent = getIntent().putExtra("biaoqian", tagValue);
				Log.e("**接到上传的性别=》传输：", gender);
				Log.e("**接到上传的标签=》传输：", tagValue);
				//设置返回数据
				this.setResult(Activity.RESULT_OK, resultIntent);
				//关闭Activity
				this.finish();
				break;

			//男
			case R.id.l_nan:
				gender = "0";
				Log.e("***参数 男--", gender);
				// Each gender case marks its own image as selected and the other two as
				// unselected, so exactly one of the three shows as chosen.
				maleImage.setImageResource(R.drawable.xuanze);
				femaleImage.setImageResource(R.drawable.feixuanze);
				allImage.setImageResource(R.drawable.feixuanze);
				break;

			//女
			case R.id.l_nv:
				gender = "1";
				Log.e("***参数 女--", gender);
				femaleImage.setImageResource(R.drawable.xuanze);
				maleImage.setImageResource(R.drawable.feixuanze);
				allImage.setImageResource(R.drawable.feixuanze);
				break;

			//全部：全部性别
			case R.id.l_quanbu:
				gender = "3";
				Log.e("***全部性别--", gender);
				allImage.setImageResource(R.drawable.xuanze);
				maleImage.setImageResource(R.drawable.feixuanze);
				femaleImage.setImageResource(R.drawable.feixuanze);
				break;

			//标签
			case R.id.sx_biaoqian_img:
				// tagPanelOpen starts false, so the first tap shows the panel with the open icon
				// and the next tap hides it with GONE.
				if (tagPanelOpen) {
					tagPanelOpen = false;
					tagImage.setImageResource(R.drawable.guanbibiaoqian);
					tagPanel.setVisibility(View.GONE);
				} else {
					tagPanelOpen = true;
					tagImage.setImageResource(R.drawable.dakaibiaoqian);
					tagPanel.setVisibility(View.VISIBLE);
				}
				break;
		}
	}

	//统计
	@Override
	protected void onResume() {
		super.onResume();
		// Session statistics start here and are closed by the matching MobclickAgent.onPause call.
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/*初始化标签*/
	public void initItems() {
		// Builds a fresh list on each call, giving every tag a starting value of 0.
		items = new ArrayList<TagItem>();
		for (String label : labels) {
			items.add(new TagItem(label, 0));
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			// Finishes without calling setResult, so the caller receives RESULT_CANCELED, the same
			// outcome as the back button in onClick.
			finish();
			return true;
		}
		// Other keys go on to the default handling.
		return super.onKeyDown(keyCode, event);
	}

}
