/*
 * Reacts to the outcome of a share: success starts CoinRewardTask on a new thread, while error and
 * cancel show a toast naming the platform.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import cn.vellanex.travel.utils_fei.common.AppManager;

class ShareResultListener4 implements UMShareListener{
	 
     final Wo_TuiJian	activity;
     ShareResultListener4(Wo_TuiJian activity){
    	 
    	 this.activity=activity;
     }
	@Override
	public void onResult(SHARE_MEDIA platform) {
		
	    // The reward request runs in parallel; the check below reads the coinCount the activity
	    // already holds, not this request's reply.
	    new Thread(new CoinRewardTask(this)).start();
		
		// When coinCount is set, JinBiActivity and this activity are both finished after the
		// toast.
		if(activity.coinCount != null){
			Toast.makeText(activity, "恭喜您获得" + activity.coinCount + "个金币", Toast.LENGTH_SHORT).show();
			AppManager.getInstance().finishActivity(JinBiActivity.class);
			activity.finish();
		}
	}
	@Override
	public void onError(SHARE_MEDIA platform, Throwable t) {
		Toast.makeText(activity, platform + " 分享失败啦", Toast.LENGTH_SHORT).show();
	}
	@Override
	public void onCancel(SHARE_MEDIA platform) {
		Toast.makeText(activity, platform + " 分享取消了", Toast.LENGTH_SHORT).show();
	}
}
