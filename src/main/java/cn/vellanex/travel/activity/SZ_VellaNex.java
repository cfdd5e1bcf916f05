/*
 * Shows an about page with a logo and a back button that uses BackClickListener. Each time the
 * page resumes, it shows a toast with the app's version name from ApkInstaller, and it reports the
 * resume and pause to MobclickAgent.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils_fei.common.ApkInstaller;
import cn.vellanex.travel.utils_fei.common.ToastUtils;

import com.umeng.analytics.MobclickAgent;

public class SZ_VellaNex extends Activity {

	private RelativeLayout	backLayout;

	private ImageView		logoImage;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		StatusBarUtils.setStatusBarColor(this,R.color.titleblue);
		setContentView(R.layout.sz_vellanex);
		logoImage = (ImageView) findViewById(R.id.yu);
		logoImage.setBackgroundResource(R.drawable.yu);
		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(new BackClickListener(this));

	}

	protected void onResume() {
		super.onResume();
		// Runs in onResume, so the version toast appears again every time the page comes back to
		// the foreground, not only on first open.
		String x = ApkInstaller.getVersionName(this);
		ToastUtils.showShort(this, "当前版本是:"+x);
		/** 友盟统计分析 */
		MobclickAgent.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		/** 友盟统计分析 */
		MobclickAgent.onPause(this);
	}
}
