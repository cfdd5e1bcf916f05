/*
 * Share sheet that sends a join invite through the Umeng share SDK to QQ, WeChat, WeChat Moments
 * or Qzone. The launching intent supplies the name, icon URL and target link, and onCreate keeps a
 * spinner dialog in the static Config.dialog, which onActivityResult and releaseDialog dismiss.
 * Each tap is handed to a ShareCheckRunnable on a new thread, fenxiang builds the share for the
 * tapped view, and results go to shareListener. A touch that no option consumes closes the screen.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import cn.vellanex.travel.R;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 
 * 分享
 */
public class Fenxiang extends Activity implements View.OnClickListener {

	private LinearLayout qqLayout;
	private LinearLayout wxLayout;
	private LinearLayout txLayout;
	private LinearLayout weiboLayout;
	private String shareName;
	private String iconUrl;
	private String targetUrl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fenxiang);
		qqLayout = (LinearLayout) this.findViewById(R.id.QQ);
		qqLayout.setOnClickListener(this);
		wxLayout = (LinearLayout) this.findViewById(R.id.WX);
		wxLayout.setOnClickListener(this);
		txLayout = (LinearLayout) this.findViewById(R.id.TX);
		txLayout.setOnClickListener(this);
		weiboLayout = (LinearLayout) this.findViewById(R.id.weibo);
		weiboLayout.setOnClickListener(this);

		// getStringExtra returns null for any extra the intent lacks.
		shareName = getIntent().getStringExtra("name");
		iconUrl = getIntent().getStringExtra("icon");
		targetUrl = getIntent().getStringExtra("urls");

		ProgressDialog pd = new ProgressDialog(this);
		pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		// Setting the owner lets releaseDialog recognize this screen's dialog.
		pd.setOwnerActivity(this);
		Config.dialog = pd;
	}

	@Override
	public void onClick(final View v) {
		// A new thread per tap, with the tapped view passed along.
		new Thread(new ShareCheckRunnable(this, v)).start();
		
	}

	// 友盟
	public void fenxiang(View v) {
		// The image is built before the switch, so an unmatched id builds it and shares nothing.
		UMImage image = new UMImage(Fenxiang.this, iconUrl);
		switch (v.getId()) {

		case R.id.QQ:

			new ShareAction(Fenxiang.this).setPlatform(SHARE_MEDIA.QQ)
					.setCallback(shareListener)
					.withText("有兴趣的话,一起吧....").withMedia(image)
					.withTitle(shareName + "已经加入了,还在犹豫什么?赶紧来吧......").withTargetUrl(targetUrl)
					.share();
			break;

		case R.id.WX:

			new ShareAction(Fenxiang.this).setPlatform(SHARE_MEDIA.WEIXIN)
					.setCallback(shareListener)
					.withText("有兴趣的话,一起吧....").withMedia(image)
					.withTitle(shareName + "已经加入了,还在犹豫什么?赶紧来吧......").withTargetUrl(targetUrl)
					.share();
			break;

		case R.id.TX:
			new ShareAction(Fenxiang.this)
					.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
					.setCallback(shareListener).withText("有兴趣的话,一起吧....")
					.withMedia(image).withTitle(shareName + "已经加入了,还在犹豫什么?赶紧来吧......")
					.withTargetUrl(targetUrl).share();
			break;

		// The view with id weibo shares to QZONE.
		case R.id.weibo:

			new ShareAction(Fenxiang.this).setPlatform(SHARE_MEDIA.QZONE)
					.setCallback(shareListener).withText("有兴趣的话,一起吧....")
					.withMedia(image).withTitle(shareName + "已经加入了,还在犹豫什么?赶紧来吧......")
					.withTargetUrl(targetUrl).share();
			break;

		}
	}
	
	//回调处理
	private UMShareListener shareListener = new ShareResultListener3(Fenxiang.this);

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		Config.dialog.dismiss();
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarded so the share SDK gets the results of the platform screens it opened.
		UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Released before super.onDestroy so the static field stops referencing this screen.
		releaseDialog(this);
		super.onDestroy();
	}

	/**
	 * Dismisses and drops the static share dialog when it belongs to owner, so the destroyed
	 * activity can be collected. Every share screen stores its dialog in Config.dialog.
	 */
	static void releaseDialog(Activity owner) {
		if (Config.dialog != null && Config.dialog.getOwnerActivity() == owner) {
			Config.dialog.dismiss();
			Config.dialog = null;
		}
	}

	// 点击空白结束本窗口
	@Override
	public boolean onTouchEvent(MotionEvent event) {
		switch (event.getAction()) {
		// Clickable option layouts consume their own touches, so only a press elsewhere reaches
		// this case.
		case MotionEvent.ACTION_DOWN:
			finish();
			break;

		}
		return super.onTouchEvent(event);
	}

}
