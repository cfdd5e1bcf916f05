/*
 * Shows a grid of thirteen drawables through ImageGridAdapter, with a back row that closes the
 * screen.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.vellanex.travel.R;
import cn.vellanex.travel.fragment.ImageGridAdapter;
import cn.vellanex.travel.utils.StatusBarUtils;

import com.umeng.analytics.MobclickAgent;

public class WoImage extends Activity implements View.OnClickListener{
	private RelativeLayout backLayout;
	private GridView gridView;
	private ImageGridAdapter adapter;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wo_gridview);
		
		StatusBarUtils.setStatusBarColor(WoImage.this, R.color.titleblue);
		initViews();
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

	public void initViews() {
		
		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
		gridView = (GridView) findViewById(R.id.gv);
		// emojiIds is declared further down, but as a field initializer it is filled when the
		// activity object is constructed, so it is ready before onCreate calls initViews.
		adapter = new ImageGridAdapter(emojiIds, WoImage.this);
		gridView.setAdapter(adapter);

	}

	/**
	 * The adapter receives this array unchanged: thirteen entries in the order listed.
	 */
	private Integer[] emojiIds = { R.drawable.biaoxiao, R.drawable.biaoxiao1,
			R.drawable.biaoxiao2, R.drawable.biaoxiao3, R.drawable.biaoxiao4,
			R.drawable.biaoxiao5, R.drawable.biaoxiao6, R.drawable.biaoxiao7,
			R.drawable.biaoxiao8, R.drawable.biaoxiao9, R.drawable.biaoxiao10,
			R.drawable.biaoxiao11, R.drawable.biaoxiao12 };

	@Override
	public void onClick(View v) {
		switch(v.getId()){
			case R.id.back:
				finish();
				break;
			default:
				break;
		}
		
	}

}
