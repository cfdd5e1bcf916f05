/*
 * Runs off the UI thread to create a public chat group for a newly posted trip, then records the
 * trip id and group id on the server. Success or failure is handed back to the UI thread through
 * CreateGroupSuccessRunnable or CreateGroupFailureRunnable.
 */
package cn.vellanex.travel.activity;

import com.easemob.chat.EMGroupManager;
import com.easemob.exceptions.EaseMobException;

import java.util.HashMap;

import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.HttpUtils2;

class CreateGroupRunnable implements Runnable {
	final FJ_FaJieBan activity;
	final String jiebanId;
	CreateGroupRunnable(FJ_FaJieBan a, String id) { this.activity = a; this.jiebanId = id; }

	@Override
	public void run() {
		// The group name is the start date followed by the three place fields, each trimmed and
		// joined with no separator.
		String group = activity.startDateView.getText().toString().trim()
				+ activity.placeEditFirst.getText().toString().trim()
				+ activity.placeEditSecond.getText().toString().trim()
				+ activity.placeEditThird.getText().toString().trim();
		String intro = activity.contentEdit.getText().toString();
		// The group is created with no initial members.
		String[] members = new String[] {};
		try {
			activity.emGroup = EMGroupManager.getInstance().createPublicGroup(group, intro, members, false);
			HashMap<String, String> params = new HashMap<>();
			params.put("jiebanid", jiebanId);
			params.put("groupid", activity.emGroup.getGroupId());
			HttpUtils2.post(params, ApiUrls.groupUrl);
			activity.runOnUiThread(new CreateGroupSuccessRunnable(this));
		} catch (EaseMobException e) {
			activity.runOnUiThread(new CreateGroupFailureRunnable(this));
		}
	}
}
