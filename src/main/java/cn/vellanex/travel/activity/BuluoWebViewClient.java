package cn.vellanex.travel.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

class BuluoWebViewClient extends WebViewClient {
	final FX_buluo activity;
	BuluoWebViewClient(FX_buluo a) { this.activity = a; }

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		activity.updateActionButton(url);
		return super.shouldOverrideUrlLoading(view, url);
	}

	@Override
	public void onPageFinished(WebView view, String url) {
		super.onPageFinished(view, url);
	}
}
