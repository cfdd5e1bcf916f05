package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import com.umeng.socialize.ShareAction;
import com.umeng.socialize.bean.SHARE_MEDIA;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * FJ_FaJieBan's handler for the issuejb reply (what=1): on "88" builds the plan's chat group and, when sharing
 * was ticked, shares the plan.
 */
class PostResultHandler extends Handler {
	final FJ_FaJieBan activity;

	PostResultHandler(FJ_FaJieBan a) {
		this.activity = a;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			String jiebanId = "";
			try {
				JSONObject result = new JSONObject(msg.obj.toString().trim());
				if ("88".equals(result.getString("resultScode"))) {
					jiebanId = result.getString("jiebanid");
				}
			} catch (JSONException e) {
				e.printStackTrace();
			}
			activity.progressDialog.dismiss();
			if (jiebanId.isEmpty()) {
				Toast.makeText(activity, "发布失败", Toast.LENGTH_SHORT).show();
				return;
			}
			Toast.makeText(activity, "发布成功", Toast.LENGTH_SHORT).show();
			new Thread(new CreateGroupRunnable(activity, jiebanId)).start();
			if (activity.shareFlag == 1) {
				new ShareAction(activity).setPlatform(SHARE_MEDIA.QZONE).setCallback(new ShareResultListener2(activity))
						.withText(activity.contentEdit.getText().toString()).withTitle("我发布了结伴: " + activity.destinations)
						.withTargetUrl("http://www.app.example").share();
			}
		}
	}
}
