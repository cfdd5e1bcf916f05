/*
 * Offers buttons that share an invitation to QQ, WeChat, WeChat Moments and Qzone through the
 * Umeng share SDK. The sharer's name and image URL come from the launching intent. Every click,
 * back included, first runs Broadcast.zhongjiang on a worker thread. A first element of "1" opens
 * AlertDialongJiang instead, and any other outcome hands the click to fenxiang on the main thread.
 * A successful share shows a toast and posts a request on another worker thread.
 */
package cn.wellevik.vellanex.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Toast;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.entity.Always;
import cn.wellevik.vellanex.utils.Broadcast;
import cn.wellevik.vellanex.utils.HttpUtils;
import cn.wellevik.vellanex.utils.StringUtil;

import com.easemob.chatuidemo.activity.AlertDialongJiang;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;

public class Wo_TuiJian extends Activity implements View.OnClickListener {
	private RelativeLayout back;
	private LinearLayout QQ;
	private LinearLayout WX;
	private LinearLayout TX;
	private LinearLayout weibo;

	private String name;
	private String url;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wo_tuijian);
		back = (RelativeLayout) findViewById(R.id.back_iv);
		back.setOnClickListener(this);

		QQ = (LinearLayout) findViewById(R.id.QQ);
		QQ.setOnClickListener(this);

		WX = (LinearLayout) findViewById(R.id.WX);
		WX.setOnClickListener(this);

		TX = (LinearLayout) findViewById(R.id.TX);
		TX.setOnClickListener(this);

		weibo = (LinearLayout) findViewById(R.id.weibo);
		weibo.setOnClickListener(this);

		name = getIntent().getStringExtra("name");
		url = getIntent().getStringExtra("url");

		// The spinner dialog is handed to the share SDK through the static Config.dialog field and
		// dismissed again in onActivityResult.
		ProgressDialog dialog = new ProgressDialog(this);
		dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		Config.dialog = dialog;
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

	@Override
	public void onClick(final View v) {
		// The share itself runs on the main thread, whose looper delivers its dialog and callbacks.
		final Runnable share = new Runnable() {
			public void run() {
				fenxiang(v);
			}
		};
		new Thread(new Runnable() {
			public void run() {
				// Looper.prepare gives this worker thread its own message queue, which Android
				// requires before a Handler or Toast is created off the main thread.
				Looper.prepare();
				List<String> list = Broadcast.zhongjiang();
				if (list != null && list.size() != 0) {
					if (!StringUtil.isBlank(list.get(0))) {
						// Only a first element of "1" diverts to the popup, passing list.get(1) as
						// the jinbi extra, so the list must then hold at least two entries. A null
						// or empty list, a blank first element or any other value falls through to
						// the share. The back control takes this path too, so it finishes the
						// activity only when no popup is started.
						if (list.get(0).equals("1")) {
							startActivity(new Intent(Wo_TuiJian.this,
									AlertDialongJiang.class)
									.putExtra("popup", list.get(0)).putExtra(
											"jinbi", list.get(1)));
						} else {
							runOnUiThread(share);
						}
					} else {
						runOnUiThread(share);
					}
				} else {
					runOnUiThread(share);
				}

			};

		}).start();
	}

	public void fenxiang(View v) {
		// Each case sends the same text, a title built from the name extra, the image from the url
		// extra and the same target link; only the platform differs.
		UMImage image = new UMImage(this, url);
		switch (v.getId()) {
		case R.id.back_iv:
			finish();
			break;
		case R.id.QQ:
			new ShareAction(this)
					.setPlatform(SHARE_MEDIA.QQ)
					.setCallback(umShareListener)
					.withText("点击我就可以下载，等着你哦.....")
					.withMedia(image)
					.withTitle("嗨，我是" + name + "，正在玩遇见旅行....")
					.withTargetUrl("http://www.app.example").share();
			break;
		case R.id.WX:
			new ShareAction(this)
					.setPlatform(SHARE_MEDIA.WEIXIN)
					.setCallback(umShareListener)
					.withText("点击我就可以下载，等着你哦.....")
					.withMedia(image)
					.withTitle("嗨，我是" + name + "，正在玩遇见旅行....")
					.withTargetUrl("http://www.app.example").share();
			break;

		case R.id.TX:
			new ShareAction(this)
					.setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
					.setCallback(umShareListener)
					.withText("点击我就可以下载，等着你哦.....")
					.withMedia(image)
					.withTitle("嗨，我是" + name + "，正在玩遇见旅行....")
					.withTargetUrl("http://www.app.example").share();
			break;

		case R.id.weibo:
			// The view with id weibo shares to SHARE_MEDIA.QZONE.
			new ShareAction(this)
					.setPlatform(SHARE_MEDIA.QZONE)
					.setCallback(umShareListener)
					.withText("点击我就可以下载，等着你哦.....")
					.withMedia(image)
					.withTitle("嗨，我是" + name + "，正在玩遇见旅行....")
					.withTargetUrl("http://www.app.example").share();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Dismisses the progress dialog from onCreate, then passes the result on to UMShareAPI for
		// the share flow that returned to this activity.
		Config.dialog.dismiss();

		super.onActivityResult(requestCode, resultCode, data);
		UMShareAPI.get(Wo_TuiJian.this).onActivityResult(requestCode,
				resultCode, data);
	}

	private UMShareListener umShareListener = new UMShareListener() {
		@Override
		public void onResult(SHARE_MEDIA platform) {
			// The request posts userid with tiaojian set to fenxiang off the main thread. Only a
			// reply equal to "88" triggers its toast, while the success toast below is shown at
			// once without waiting for it.
			new Thread(new Runnable() {
				public void run() {
					Looper.prepare();
					
					HashMap<String, String> valuePairs = new HashMap<String, String>();
					valuePairs.put("userid", Always.userid);
					valuePairs.put("tiaojian", "fenxiang");
					String result = HttpUtils.newpost(valuePairs,
							"http://api.service.example:8181/a/discover/zhuanjinbi");
					if (result.equals("88")) {
						StringUtil.ShowToast(Wo_TuiJian.this, "获得2金币");
					}
				}

			}).start();
			Toast.makeText(Wo_TuiJian.this, platform + " 分享成功啦",
					Toast.LENGTH_SHORT).show();
			// 分享成功后添加金币

		}

		@Override
		public void onError(SHARE_MEDIA platform, Throwable t) {
			// Failure and cancel only show a toast naming the platform; no request is sent.
			Toast.makeText(Wo_TuiJian.this, platform + " 分享失败啦",
					Toast.LENGTH_SHORT).show();
		}

		@Override
		public void onCancel(SHARE_MEDIA platform) {
			Toast.makeText(Wo_TuiJian.this, platform + " 分享取消了",
					Toast.LENGTH_SHORT).show();
		}
	};
}
