package cn.vellanex.travel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import org.json.JSONException;
import org.json.JSONObject;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;

/**
 * 七夕游戏界面: the activity page and its lottery wheel; on the wheel page the share button opens GameFenxiang.
 */
public class WebViewActivity extends Activity implements View.OnClickListener {

	Handler handler = new GameHomeHandler(this);
	View shareButton;
	TextView titleView;
	String name;
	String icon;

	@SuppressLint("SetJavaScriptEnabled")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_webview);
		titleView = (TextView) findViewById(R.id.textView2);
		shareButton = findViewById(R.id.share);
		shareButton.setOnClickListener(this);
		WebView webView = (WebView) findViewById(R.id.web);
		webView.getSettings().setJavaScriptEnabled(true);
		webView.setWebViewClient(new ZhuanPanWebViewClient(this));
		webView.setWebChromeClient(new WebViewTitleChromeClient(this));
		webView.loadUrl("http://activity.example:8181/huodong/index.jsp?userid=" + AppState.userAddress);
		new FetchHomeDataThread(this).start();
	}

	// 分享用的昵称和头像
	void parseHome(String s) {
		try {
			JSONObject data = new JSONObject(s).getJSONObject("data");
			name = data.getString("nickname");
			icon = data.getString("icon");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		startActivity(new Intent(this, GameFenxiang.class).putExtra("name", name).putExtra("icon", icon));
	}
}
