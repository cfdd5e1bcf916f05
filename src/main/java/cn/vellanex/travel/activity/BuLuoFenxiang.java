/*
 * Share panel that sends a preset message through the Umeng share SDK to QQ, WeChat, WeChat
 * moments or QZONE. A tap on any platform view starts ShareTagCheckRunnable on a new thread with
 * that view. fenxiang builds and sends the ShareAction for the view's id, and shareListener
 * receives the outcome. A spinner dialog is set as the SDK's Config.dialog at create time and
 * dismissed when an activity result comes back; a touch that reaches the activity itself closes
 * the panel.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;

import com.umeng.socialize.Config;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

/**
 * 分享界面
 */
public class BuLuoFenxiang extends Activity  implements View.OnClickListener{

	private LinearLayout qqButton,weixinButton,weixinCircleButton,weiboButton;
	
	/**
	 * Read from the intent extras name and icon and only logged here.
	 */
	private String gameName;
	private String gameIcon;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fenxiang);
		
		qqButton = (LinearLayout) findViewById(R.id.QQ);
		qqButton.setOnClickListener(this);
		weixinButton = (LinearLayout) findViewById(R.id.WX);
		weixinButton.setOnClickListener(this);
		weixinCircleButton = (LinearLayout) findViewById(R.id.TX);
		weixinCircleButton.setOnClickListener(this);
		weiboButton = (LinearLayout) findViewById(R.id.weibo);
		weiboButton.setOnClickListener(this);
		
		gameName = getIntent().getStringExtra("name");
		gameIcon = getIntent().getStringExtra("icon");
		// If either extra is absent, string concatenation prints null in its place.
		Log.e("显示游戏界面穿的信息+666666",gameName+gameIcon);
		
	    // 友盟提示框
		ProgressDialog progbar = new ProgressDialog(this);
		progbar.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		progbar.setOwnerActivity(this);
		// Config.dialog is static, so this dialog replaces any dialog set there before;
		// onActivityResult dismisses it and onDestroy passes this activity to
		// Fenxiang.releaseDialog.
		Config.dialog = progbar;

	}
	@Override
	public void onClick(View v) {
		// Each click starts its own thread with the clicked view; fenxiang is public so that code
		// outside this class can run the share for that view.
		Thread thread = new Thread(new ShareTagCheckRunnable(this, v));
		thread.start();
	}
	
	//分享的
	public void fenxiang(View v){
		// Built from AppState.userSign on every call, even for the back button.
		UMImage image = new UMImage(BuLuoFenxiang.this, AppState.userSign);
    	switch (v.getId()) {
		case R.id.back_iv://返回按钮
			finish();
			break;
    	case R.id.QQ://QQ
    		 // QQ takes its text, title and target URL from the AppState fields userJob,
    		 // userHometown and userBirthday, while the other three platforms use fixed strings.
    		 new ShareAction(BuLuoFenxiang.this).setPlatform(SHARE_MEDIA.QQ)
             .setCallback(shareListener)
             .withText(AppState.userJob)//分享内容
             .withMedia(image)
             .withTitle(AppState.userHometown)//分享标题
             .withTargetUrl(AppState.userBirthday)//分享地址
             .share();
			break;

	case R.id.WX:
    		//微信
    		new ShareAction(BuLuoFenxiang.this).setPlatform(SHARE_MEDIA.WEIXIN)
            .setCallback(shareListener)
            .withText("遇见七夕销魂夜，跟我一起做？遇见旅行已经把酒店房间准备好了，速速领取！")//分享内容
            .withMedia(image)
            .withTitle("点击我就可以去，等着你呦ど")//分享标题
            .withTargetUrl("http://shop.travel-app.example:8181/huodong/huodong.html")//分享地址
            .share();
			break;

			case R.id.TX:
				//朋友圈
				new ShareAction(BuLuoFenxiang.this).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
		        .setCallback(shareListener)
		        .withText("遇见七夕销魂夜，跟我一起做？遇见旅行已经把酒店房间准备好了，速速领取！")//分享内容
		        .withMedia(image)
		        .withTitle("点击我就可以去，等着你呦ど")//分享标题
		        .withTargetUrl("http://shop.travel-app.example:8181/huodong/huodong.html")//分享地址
		        .share();
					break;

			case R.id.weibo:
				new ShareAction(BuLuoFenxiang.this).setPlatform(SHARE_MEDIA.QZONE)
		        .setCallback(shareListener)
		        .withText("遇见七夕销魂夜，跟我一起做？遇见旅行已经把酒店房间准备好了，速速领取！")//分享内容
		        .withMedia(image)
		        .withTitle("点击我就可以去，等着你呦ど")//分享标题
		        .withTargetUrl("http://shop.travel-app.example:8181/huodong/huodong.html")//分享地址
		        .share();
			break;

        default:
            break;
    	}
    }
    //友盟分享
    private UMShareListener shareListener = new ShareResultListener(this);
	
	//友盟分享
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Closes the share progress dialog, then forwards the result so the Umeng SDK can finish
        // the share that ShareAction started.
        Config.dialog.dismiss();
        super.onActivityResult(requestCode, resultCode, data);
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        Fenxiang.releaseDialog(this);
        super.onDestroy();
    }
	
	
	 /**
	  * Any touch down that no child view consumes closes the panel, so tapping outside the buttons
	  * dismisses it.
	  */
	 @Override
	    public boolean onTouchEvent(MotionEvent event) {

	        //当手指按下的时候
	        if (event.getAction() == MotionEvent.ACTION_DOWN){
	            finish();
	        }
	        
	        return super.onTouchEvent(event);
	    }
}
