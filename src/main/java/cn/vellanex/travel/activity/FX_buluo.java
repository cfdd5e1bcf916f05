/*
 * Loads the page named by the "url" extra into a WebView and keeps one title-bar button whose
 * label decides what a tap does: load a session page, start the posting screen or start the share
 * screen. updateActionButton sets that label from the current URL. onClick reads it back, so the
 * two must use the same three texts. Back navigation walks the WebView history first.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils.StringUtils;
import cn.vellanex.travel.utils_fei.common.LogUtil;

import com.umeng.analytics.MobclickAgent;

public class FX_buluo extends Activity implements View.OnClickListener {
	private WebView webView;
	private String url;
	private RelativeLayout backLayout;
	private TextView actionButton;// 需要隐藏的按钮

	/** Called when the activity is first created. */
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fx_buluo);
		StatusBarUtils.setStatusBarColor(FX_buluo.this, R.color.titleblue);
		initViews();
	}

	/** 友盟统计开始 */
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

	/** 友盟统计结束 */

	private void initViews() {
		Intent intent = getIntent();
		url = intent.getStringExtra("url");

		actionButton = (TextView) findViewById(R.id.fate);
		actionButton.setOnClickListener(this);
		// Stays visible until updateActionButton picks a label or hides it.
		actionButton.setVisibility(View.VISIBLE);

		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);

		webView = (WebView) findViewById(R.id.webview);
		webView.loadUrl(url);
		webView.setWebViewClient(new BuluoWebViewClient(FX_buluo.this));
		webView.getSettings().setJavaScriptEnabled(true);
	}

	/**
	 * webview回退界面的标题和操作图标的更改
	 */
	final void updateActionButton(String url) {
		// 现获取当前界面(最短)的路径
		// 截取前37个字符用于前缀比较
		String oldUrl = url.substring(0, Math.min(37, url.length()));
		// Math.min keeps substring in range for short URLs; 37 is the length of both the
		// "/topic/show" and the "/buluo/shou" prefixes, so a URL such as ".../topic/show.jsp?id=5"
		// cuts to the show prefix and matches.
		LogUtil.error(oldUrl);
		String quWithoutId = StringUtils.removeId(url);
		boolean widthoutId;
		widthoutId = StringUtils.isEqual(quWithoutId,
				"http://portal.example:8181/topic/?id=");
		// This check runs first and returns, so it wins over both prefix checks.
		if (widthoutId) {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText("发帖");
			LogUtil.error("发帖");
			return;
		}
		boolean showJsp;
		showJsp = StringUtils.isEqual(oldUrl,
				"http://portal.example:8181/topic/show");
		if (showJsp) {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText("分享");
			LogUtil.error("分享");
			return;
		}
		boolean shou;
		shou = StringUtils.isEqual(oldUrl,
				"http://portal.example:8181/buluo/shou");
		if (shou) {
			actionButton.setVisibility(View.VISIBLE);
			actionButton.setText("分类");
			LogUtil.error("分类");
		}else{
			// This text matches no label that onClick tests, so a tap on the hidden button would
			// do nothing.
			actionButton.setText("都不是");
			actionButton.setVisibility(View.GONE);
		}
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)) {
			// With no history left, the hardware key starts MainActivity before finishing;
			// returning true stops the system from also handling the key.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				startActivity(new Intent(FX_buluo.this, MainActivity.class));
				finish();
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// Unlike onKeyDown, this only finishes when no history remains.
			if (webView.canGoBack()) {
				webView.goBack();
			} else {
				finish();
			}
			break;
		case R.id.fate:
			// There are three separate checks, not else-if; only one can match, since the button
			// holds one label at a time.
			if ("分类".equals(actionButton.getText().toString().trim())) {
				webView.loadUrl("http://portal.example:8181/getSession.jsp?userid="
						+ AppState.userAddress);
			}
			if (actionButton.getText().toString().trim().equals("发帖")) {
				// Passes the page now shown, not the original extra.
				startActivity(new Intent(FX_buluo.this, BuluoFajieban.class)
						.putExtra("url", webView.getUrl()));
			}
			if (actionButton.getText().toString().trim().equals("分享")) {
				// Share data goes into static AppState fields, not Intent extras, so each share
				// overwrites the previous one.
				AppState.userBirthday = webView.getUrl();
				AppState.userHometown = "这里一定有你感兴趣的部落,赶紧加入吧,一起发有意思的.....";
				AppState.userJob = "嗨，我是" + AppState.userName + "，我用遇见旅行发话题了,赶紧去看看吧....";
				startActivity(new Intent(FX_buluo.this, BuLuoFenxiang.class));
			}
			break;
		default:
			break;
		}
	}
}
