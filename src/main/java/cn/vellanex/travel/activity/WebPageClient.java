package cn.vellanex.travel.activity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

// Opens the page's links in the same WebView, so back walks them.
class WebPageClient extends WebViewClient {
	final Web activity;

	WebPageClient(Web activity) {
		this.activity = activity;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		view.loadUrl(url);
		return true;
	}
}
