/*
 * Copies each page title the WebView reports into WebViewActivity's titleView and logs it under
 * the ANDROID_LAB tag.
 */
package cn.vellanex.travel.activity;

import android.util.Log;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class WebViewTitleChromeClient extends WebChromeClient {
    final WebViewActivity activity;

    WebViewTitleChromeClient(WebViewActivity webViewActivity) {
        super();
        this.activity = webViewActivity;
    }

    public void onReceivedTitle(WebView view, String title) {
        super.onReceivedTitle(view, title);
        Log.d("ANDROID_LAB", "TITLE=" + title);
        // Runs on every title report, so later pages overwrite the earlier title.
        this.activity.titleView.setText(title);
    }
}
