/*
 * Shares an app download link to QQ, WeChat, WeChat Moments or QQ Zone through the Umeng social
 * share library. onCreate reads a user name, an image URL and an optional coin count from the
 * launching intent. It also installs a spinner ProgressDialog as the library's static
 * Config.dialog. Every click goes through fenxiang, which picks the platform by view id. When a
 * coin count was passed, fenxiang uses a longer title that includes it. Share outcomes go to
 * shareListener. onActivityResult dismisses the dialog before forwarding the result to UMShareAPI,
 * and onDestroy passes the activity to Fenxiang.releaseDialog.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils_fei.common.LogUtil;

import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

public class Wo_TuiJian extends Activity implements View.OnClickListener
{
    private RelativeLayout backLayout;
    private LinearLayout qqLayout;
    private LinearLayout wxLayout;
    private LinearLayout circleLayout;
    private LinearLayout qzoneLayout;
    private String userName;
    private String shareUrl;
    String coinCount;
    /**
     * Passed to every ShareAction in fenxiang, so all four platforms report to the same listener.
     */
    private UMShareListener shareListener = new ShareResultListener4(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.wo_tuijian);
        StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
        // Null when the launching intent has no "jinbiNums" extra. Each branch of fenxiang tests
        // this null to choose between the coin title and the plain title.
        coinCount = getIntent().getStringExtra("jinbiNums");
        LogUtil.error(coinCount + "******");
        backLayout = (RelativeLayout)this.findViewById(R.id.back_iv);
        backLayout.setOnClickListener(this);
        qqLayout = (LinearLayout)this.findViewById(R.id.QQ);
        qqLayout.setOnClickListener(this);
        wxLayout = (LinearLayout)this.findViewById(R.id.WX);
        wxLayout.setOnClickListener(this);
        circleLayout = (LinearLayout)this.findViewById(R.id.TX);
        circleLayout.setOnClickListener(this);
        qzoneLayout = (LinearLayout)this.findViewById(R.id.weibo);
        qzoneLayout.setOnClickListener(this);
        userName = getIntent().getStringExtra("name");
        // Used only as the source of the shared image. The link each share opens is the fixed
        // target URL in fenxiang.
        shareUrl = getIntent().getStringExtra("url");
        // dialog
        ProgressDialog pd = new ProgressDialog(this);
        pd.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        pd.setOwnerActivity(this);
        Config.dialog = pd;
    }

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @Override
    public void onClick(View v)
    {
        fenxiang(v);
    }

    public void fenxiang(View view)
    {
        // Built before the switch, so it is also created when the back view is tapped.
        UMImage image = new UMImage(this, shareUrl);
        switch (view.getId()) {
            case R.id.back_iv:
                finish();
                break;
            case R.id.QQ:
                if (coinCount != null)
                {
                    // The coin title puts the raw coinCount string between the user name and the
                    // reward text. For example, a value of "50" shows up verbatim in the title.
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener)
                            .withText("点击我就可以下载，等着你哦.....")
                            .withMedia(image)
                            .withTitle(
                                    "嗨,我是" + userName + ",玩遇见旅行,获取" + coinCount + "金币,可以免费兑换小礼品和旅行大奖哦！！").withTargetUrl(
                                    "http://a.app.qq.com/o/simple.jsp?pkgname=cn.vellanex.travel")
                            .share();
                }
                else
                {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QQ).setCallback(shareListener)
                            .withText("点击我就可以下载，等着你哦.....")
                            .withMedia(image)
                            .withTitle("嗨，我是" + userName + "，正在玩遇见旅行....")
                            .withTargetUrl(
                                    "http://a.app.qq.com/o/simple.jsp?pkgname=cn.vellanex.travel")
                            .share();
                }
                break;

            case R.id.WX:
                if (coinCount != null)
                {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                            .withText("点击我就可以下载，等着你哦.....")
                            .withMedia(image)
                            .withTitle(
                                    "嗨,我是" + userName + ",玩遇见旅行,获取" + coinCount + "金币,可以免费兑换小礼品和旅行大奖哦！！").withTargetUrl(
                                    "http://a.app.qq.com/o/simple.jsp?pkgname=cn.vellanex.travel")
                            .share();
                }
                else
                {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener)
                            .withText("点击我就可以下载，等着你哦.....")
                            .withMedia(image)
                            .withTitle("嗨，我是" + userName + "，正在玩遇见旅行....")
                            .withTargetUrl(
                                    "http://a.app.qq.com/o/simple.jsp?pkgname=cn.vellanex.travel")
                            .share();
                }
                break;
            // The view with id TX shares to WEIXIN_CIRCLE, not to a separate platform.
            case R.id.TX:
                if (coinCount != null)
                {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener)
                            .withText("点击我就可以下载，等着你哦.....")
                            .withMedia(image)
                            .withTitle(
                                    "嗨,我是" + userName + ",玩遇见旅行,获取" + coinCount + "金币,可以免费兑换小礼品和旅行大奖哦！！").withTargetUrl(
                                    "http://a.app.qq.com/o/simple.jsp?pkgname=cn.vellanex.travel")
                            .share();
                }
                else
                {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener)
                            .withText("点击我就可以下载，等着你哦.....")
                            .withMedia(image)
                            .withTitle("嗨，我是" + userName + "，正在玩遇见旅行....")
                            .withTargetUrl(
                                    "http://a.app.qq.com/o/simple.jsp?pkgname=cn.vellanex.travel")
                            .share();
                }
                break;
            // Despite its id, this view shares to QZONE.
            case R.id.weibo:
                if (coinCount != null)
                {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener)
                            .withText("点击我就可以下载，等着你哦.....")
                            .withMedia(image)
                            .withTitle(
                                    "嗨,我是" + userName + ",玩遇见旅行,获取" + coinCount + "金币,可以免费兑换小礼品和旅行大奖哦！！").withTargetUrl(
                                    "http://a.app.qq.com/o/simple.jsp?pkgname=cn.vellanex.travel")
                            .share();

                }
                else
                {
                    new ShareAction(this).setPlatform(SHARE_MEDIA.QZONE).setCallback(shareListener)
                            .withText("点击我就可以下载，等着你哦.....")
                            .withMedia(image)
                            .withTitle("嗨，我是" + userName + "，正在玩遇见旅行....")
                            .withTargetUrl(
                                    "http://a.app.qq.com/o/simple.jsp?pkgname=cn.vellanex.travel")
                            .share();
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        // dialog
        Config.dialog.dismiss();
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards the result so the share library can finish the share and call shareListener.
        // This step runs after the dialog has been dismissed.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy()
    {
        // Releases the dialog before super.onDestroy, while the activity is still a valid owner.
        Fenxiang.releaseDialog(this);
        super.onDestroy();
    }

}
