/*
 * Shows a forum web page whose address arrives in the "url" intent extra, and keeps one header
 * button, fate, in step with the page being viewed. Each navigation inside the WebView passes
 * through judgea and then judge. Together they label the button "分享" on topic show_ pages, label
 * it "发帖" on pages matching the ?id= topic prefix, and hide it elsewhere. Tapping the button opens
 * BuluoFajieban with the current address, or opens Fenxiang after filling the shared Always
 * fields. The hardware back key walks the WebView history before returning to MainActivity.
 */
package cn.wellevik.vellanex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.entity.Always;
import cn.wellevik.vellanex.utils.StringUtil;

import com.umeng.analytics.MobclickAgent;

public class FX_buluo extends Activity implements View.OnClickListener
{
    private String url;
    private WebView webview;
    private TextView fate;
    private RelativeLayout back;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fx_buluo);
        init();
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void init()
    {
        // Supplied by the launching activity; init loads it straight into the WebView.
        url = this.getIntent().getStringExtra("url");
        fate = (TextView) findViewById(R.id.fate);
        fate.setOnClickListener(this);
        back = (RelativeLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        webview = (WebView) findViewById(R.id.webview);
        webview.loadUrl(url);
        webview.setWebViewClient(new WebViewClient()
        {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url)
            {
                // judgea runs first so that judge can override it. For a ?id= page judgea leaves
                // the button alone and judge labels it "发帖"; for a show_ page judge leaves the
                // "分享" label that judgea just set.
                judgea(url);
                judge(url);
                // The inherited result lets the WebView load the link itself, so navigation stays
                // inside this activity.
                return super.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url)
            {
                super.onPageFinished(view, url);
            }
        });
        webview.getSettings().setJavaScriptEnabled(true);
        // Only judge runs for the first address, so an initial show_ page leaves fate with the
        // visibility the layout gave it.
        judge(url);
    }

    private void judge(String url)
    {
        String newString = url.length() >= 38 ? url.substring(0, 38) : url;
        if (StringUtil.compareString(StringUtil.partition(url), "http://forums.example:8181/topic/?id="))
        {
            fate.setVisibility(View.VISIBLE);
            fate.setText("发帖");
        } else if (!StringUtil.compareString(newString, "http://forums.example:8181/topic/show_"))
        {
            fate.setVisibility(View.GONE);
        }
    }

    private void judgea(String url)
    {
        if (StringUtil.compareString(url.length() >= 38 ? url.substring(0, 38) : url, "http://forums.example:8181/topic/show_"))
        {
            fate.setVisibility(View.VISIBLE);
            fate.setText("分享");
        } else if (!StringUtil.compareString(StringUtil.partition(url), "http://forums.example:8181/topic/?id="))
        {
            fate.setVisibility(View.GONE);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        boolean bo;
        // Back is always consumed here: it steps back in the page history, or on the first page it
        // starts MainActivity and closes this screen.
        if (keyCode == KeyEvent.KEYCODE_BACK)
        {
            if (webview.canGoBack())
            {
                webview.goBack();
            } else
            {
                startActivity(new Intent(this, MainActivity.class));
                finish();
            }
            bo = true;
        } else
        {
            bo = super.onKeyDown(keyCode, event);
        }
        return bo;
    }

    @Override
    public void onClick(View v)
    {
        switch (v.getId())
        {
        case R.id.back:
            finish();
            break;
        case R.id.fate:
            // The button's current text, set by judge or judgea, decides which action a tap
            // performs.
            if (fate.getText().toString().trim().equals("发帖"))
            {
                startActivity(new Intent(this, BuluoFajieban.class).putExtra("url", webview.getUrl()));
            }
            if (fate.getText().toString().trim().equals("分享"))
            {
                this.startActivityForResult(new Intent(this, Fenxiang.class), 0);
                // Fenxiang reads these Always fields only when a platform is tapped, so filling
                // them just after starting it still reaches the share.
                Always.uri = webview.getUrl();// 分享的网址
                Always.fxtitle = "这里一定有你感兴趣的部落,赶紧加入吧,一起发有意思的.....";
                Always.fxvalue = "嗨，我是" + Always.username + "，我用遇见旅行发话题了,赶紧去看看吧....";
            }
            break;

        default:
            break;
        }
    }

}
