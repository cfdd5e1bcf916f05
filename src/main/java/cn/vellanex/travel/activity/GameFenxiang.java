/*
 * Shows a share sheet for a game. It reads "name" and "icon" extras, and every tap hands the
 * tapped view to GameShareCheckRunnable on a new thread. fenxiang(View) maps the view id to a
 * social platform and builds a ShareAction with fixed text, title and target, using the icon as
 * the image. Results go to GameShareListener. A spinner dialog is installed as the SDK's shared
 * Config.dialog and dismissed in onActivityResult, which also forwards the result to UMShareAPI. A
 * touch-down that no child view consumes closes the screen.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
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
 * 分享页面;
 *
 */
public class GameFenxiang extends Activity implements View.OnClickListener {
	private LinearLayout weiboButton;
	private String name;
	private String icon;
	private LinearLayout txButton;
	private LinearLayout wxButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fenxiang);

		// 分享平台;
		qqButton = (LinearLayout) findViewById(R.id.QQ);
		qqButton.setOnClickListener(this);

		wxButton = (LinearLayout) findViewById(R.id.WX);
		wxButton.setOnClickListener(this);

		txButton = (LinearLayout) findViewById(R.id.TX);
		txButton.setOnClickListener(this);

		weiboButton = (LinearLayout) findViewById(R.id.weibo);
		weiboButton.setOnClickListener(this);

		// 获取名字和Icon;
		name = getIntent().getStringExtra("name");
		icon = getIntent().getStringExtra("icon");
		// String concatenation prints "null" for a missing extra instead of throwing.
		Log.e("显示游戏界面穿的信息+666666", name + icon);

		ProgressDialog dialog = new ProgressDialog(GameFenxiang.this);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);// 设置进度条的风格,有两种,一种是STYLE_SPINNER，另一种是STYLE_HORIZONTAL
		// Ties the dialog to this activity before it is handed to the social SDK through the
		// static Config.dialog.
		dialog.setOwnerActivity(this);
		Config.dialog = dialog;
	}

	@Override
	public void onClick(View v) {
		// Each click starts its own thread. This handler does not call fenxiang directly; the
		// runnable receives the view.
		new Thread(new GameShareCheckRunnable(this, v)).start();
	}

	private UMShareListener shareListener = new GameShareListener(this);
	private LinearLayout qqButton;

	public void fenxiang(View v) {
		// A fresh UMImage is built from the icon string on every share.
		UMImage image = new UMImage(GameFenxiang.this, icon);
		switch (v.getId()) {
		case R.id.QQ:
			new ShareAction(GameFenxiang.this)
					.setPlatform(SHARE_MEDIA.QQ)
					.setCallback(shareListener)
					.withText(
							"相约七夕销魂夜，跟我一起做？悦途出行已经把酒店房间准备好了，速速领取！")
					.withMedia(image).withTitle("点击我就可以去，等着你呦ど")
					.withTargetUrl("http://shop.example:8181/huodong/huodong.html")
					.share();
			break;
		case R.id.WX:
			new ShareAction(GameFenxiang.this)
					.setPlatform(SHARE_MEDIA.WEIXIN)
					.setCallback(shareListener)
					.withText(
							"相约七夕销魂夜，跟我一起做？悦途出行已经把酒店房间准备好了，速速领取！")
					.withMedia(image).withTitle("点击我就可以去，等着你呦ど")
					.withTargetUrl("http://shop.example:8181/huodong/huodong.html")
					.share();
			break;
		case R.id.TX:
			// The TX view shares to WEIXIN_CIRCLE, and the weibo view below shares to QZONE.
			new ShareAction(GameFenxiang.this)
					.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
					.setCallback(shareListener)
					.withText(
							"相约七夕销魂夜，跟我一起做？悦途出行已经把酒店房间准备好了，速速领取！")
					.withMedia(image).withTitle("点击我就可以去，等着你呦ど")
					.withTargetUrl("http://shop.example:8181/huodong/huodong.html")
					.share();
			break;
		case R.id.weibo:
			new ShareAction(GameFenxiang.this)
					.setPlatform(SHARE_MEDIA.QZONE)
					.setCallback(shareListener)
					.withText(
							"相约七夕销魂夜，跟我一起做？悦途出行已经把酒店房间准备好了，速速领取！")
					.withMedia(image).withTitle("点击我就可以去，等着你呦ど")
					.withTargetUrl("http://shop.example:8181/huodong/huodong.html")
					.share();
			break;
		case R.id.back_iv:
			this.finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dismisses the dialog installed in onCreate before the result reaches the SDK.
		Config.dialog.dismiss();
		super.onActivityResult(requestCode, resultCode, data);
		// Forwarding the result lets the share SDK finish the flow and call shareListener.
		UMShareAPI.get(GameFenxiang.this).onActivityResult(requestCode,
				resultCode, data);
	}

	@Override
	protected void onDestroy() {
		// Releases the dialog through Fenxiang before the activity is torn down.
		Fenxiang.releaseDialog(this);
		super.onDestroy();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Only touches not consumed by a child view reach onTouchEvent, so taps on the share
		// buttons do not close the sheet.
		if (event.getAction() == MotionEvent.ACTION_DOWN)
			finish();
		return super.onTouchEvent(event);
	}

}
