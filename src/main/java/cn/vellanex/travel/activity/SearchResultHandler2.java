/*
 * Handles search replies with what 1: the text view is hidden for an empty or "[]" reply and shown
 * otherwise, and the trimmed reply is always passed to parseFriends.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.vellanex.travel.R;

class SearchResultHandler2 extends Handler {
    SearchResultHandler2(AddHaoYouActivity activity) {
		this.activity = activity;
	}

	final AddHaoYouActivity activity;

	@Override
	public void handleMessage(Message message) {
		int what = message.what;
		if (what == 1) {
			String result = message.obj.toString().trim();
            
			if (result.equals("") || result.equals("[]")) {
				activity.findViewById(R.id.text).setVisibility(View.GONE);
			} else {
				activity.findViewById(R.id.text).setVisibility(View.VISIBLE);
			}

			activity.parseFriends(result);
		}
	}
}
