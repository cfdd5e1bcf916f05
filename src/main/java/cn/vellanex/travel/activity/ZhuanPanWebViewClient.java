/*
 * Keeps all navigation inside the WebView, and shows WebViewActivity's share button only while one
 * specific page is loading or shown.
 */
package cn.vellanex.travel.activity;

import android.graphics.Bitmap;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.vellanex.travel.utils_fei.common.LogUtil;

class ZhuanPanWebViewClient extends WebViewClient {
    final WebViewActivity activity;

    ZhuanPanWebViewClient(WebViewActivity webViewActivity) {
        super();
        this.activity = webViewActivity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Every URL is loaded in this same view, and true stops the system from handling the
        // navigation.
        view.loadUrl(url);
        return true;
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        LogUtil.error("七夕游戏界面当前的url是" + url);
        // An exact string match, so the same page with a query string or fragment hides the
        // button.
        if ("http://api.service.example:8105/huodong/zhuanpanapp.html".equals(url)) {
            this.activity.shareButton.setVisibility(View.VISIBLE);
        } else {
            this.activity.shareButton.setVisibility(View.GONE);
        }
        super.onPageStarted(view, url, favicon);
    }
}
