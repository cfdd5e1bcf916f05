/*
 * Lets the user share the values held in Always (address, title, text) to one of four platforms
 * through the Umeng share SDK, using the user's head portrait as the image. A tap first asks
 * Broadcast.zhongjiang on a worker thread whether a prize popup is due. If one is due,
 * AlertDialongJiang is shown instead of sharing; otherwise fenxiang runs on the UI thread and
 * builds a ShareAction for the tapped view. Results arrive in umShareListener, whose success path
 * also reports the share to the server for a coin reward, and onActivityResult forwards platform
 * results to UMShareAPI.
 */
package cn.wellevik.vellanex.activity;

import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.entity.Always;
import cn.wellevik.vellanex.utils.Broadcast;
import cn.wellevik.vellanex.utils.HttpUtils;
import cn.wellevik.vellanex.utils.StringUtil;

import com.easemob.chatuidemo.activity.AlertDialongJiang;
import com.easemob.chatuidemo.activity.BaseActivity;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.util.HashMap;
import java.util.List;

/**
 * 分享界面
 * 
 */
public class Fenxiang extends BaseActivity implements View.OnClickListener
{

    private String name, url;
    private LinearLayout weibo, WX, QQ, TX;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fenxiang);
        QQ = (LinearLayout) findViewById(R.id.QQ);
        QQ.setOnClickListener(this);
        WX = (LinearLayout) findViewById(R.id.WX);
        WX.setOnClickListener(this);
        TX = (LinearLayout) findViewById(R.id.TX);
        TX.setOnClickListener(this);
        weibo = (LinearLayout) findViewById(R.id.weibo);
        weibo.setOnClickListener(this);
        // name and url are copied once here, so a later change to Always.headportrait does not
        // reach the share image until the screen is recreated.
        name = Always.username;
        url = Always.headportrait;
          ProgressDialog dialog = new ProgressDialog(this);
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        // Hands the spinner dialog to the SDK's static Config so the SDK can show it while a share
        // is under way.
        Config.dialog = dialog;
    }

    @Override
    public void onClick(final View v)
    {
        // The share itself runs on the main thread, whose looper delivers its dialog and callbacks.
        final Runnable share = new Runnable()
        {
            public void run()
            {
                fenxiang(v);
            }
        };
        new Thread(new Runnable()
        {
            public void run()
            {
                Looper.prepare();
                List<String> list = Broadcast.zhongjiang();
                // A null or empty list, a blank first entry, or any first entry other than "1" all
                // fall through to the normal share.
                if (list != null && list.size() != 0)
                {
                    if (!StringUtil.isBlank(list.get(0)))
                    {
                        if (list.get(0).equals("1"))
                        {
                            // When the first entry is "1" the popup opens in place of the share;
                            // the second entry is passed as "jinbi", so the list must then hold at
                            // least two items.
                            startActivity(new Intent(Fenxiang.this, AlertDialongJiang.class).putExtra("popup",
                                    list.get(0)).putExtra("jinbi", list.get(1)));
                        } else
                        {
                            runOnUiThread(share);
                        }
                    } else
                    {
                        runOnUiThread(share);
                    }
                } else
                {
                    runOnUiThread(share);
                }
            }
        }).start();

    }
    public void fenxiang(View v)
    {
        // url is the Always.headportrait captured in onCreate. Every platform gets the same image,
        // text, title and target address, and only the SHARE_MEDIA value differs.
        UMImage image = new UMImage(this, url);

        // Any view id other than the four buttons shares nothing.
        switch (v.getId())
        {
        case R.id.QQ: // QQ好友
            new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).setCallback(umShareListener).withText(Always.fxvalue)
                    .withMedia(image).withTitle(Always.fxtitle).withTargetUrl(Always.uri).share();
            break;
        case R.id.WX: // 微信好友
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(umShareListener).withText(Always.fxvalue)
                    .withMedia(image).withTitle(Always.fxtitle).withTargetUrl(Always.uri).share();
            break;
        case R.id.TX: // 微信朋友圈
            new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(umShareListener)
                    .withText(Always.fxvalue).withMedia(image).withTitle(Always.fxtitle).withTargetUrl(Always.uri)
                    .share();
            break;
        case R.id.weibo:// QQ空间
            new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).setCallback(umShareListener).withText(Always.fxvalue)
                    .withMedia(image).withTitle(Always.fxtitle).withTargetUrl(Always.uri).share();
            break;
        default:
            break;
        }
    }

    private UMShareListener umShareListener = new UMShareListener()
    {
        @Override
        public void onResult(SHARE_MEDIA platform)
        {
            // The reward request runs off the UI thread. Only the exact reply "88" produces the
            // coin message, and any other reply is ignored.
            new Thread(new Runnable()
            {
                public void run()
                {
                    HashMap<String, String> map = new HashMap<String, String>();
                    map.put("userid", Always.userid);
                    map.put("tiaojian","fenxiang");
                    String string = HttpUtils.newpost(map, "http://api.app.example:8181/a/discover/zhuanjinbi");
                    if (string.equals("88"))
                    {
                        StringUtil.ShowToast(Fenxiang.this, "获得2金币");
                    }
                };
            }).start();

            // This toast appears at once, before the reward request has answered.
            Toast.makeText(Fenxiang.this, platform + " 分享成功啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t)
        {
            Toast.makeText(Fenxiang.this, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform)
        {
            Toast.makeText(Fenxiang.this, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
        }

    };

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Passes platform results to the SDK, which reports them through umShareListener.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

}
