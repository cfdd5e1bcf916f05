package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import cn.vellanex.travel.R;

class SearchResultHandler extends Handler {
	final SYSouSuoActivity activity;

	SearchResultHandler(SYSouSuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void handleMessage(Message msg) {
		if (msg.what == 1) {
			String result = msg.obj.toString().trim();
			if (result.equals("") || result.equals("[]")) {
				activity.findViewById(R.id.text).setVisibility(View.GONE);
			} else {
				activity.findViewById(R.id.text).setVisibility(View.VISIBLE);
			}
			activity.parseResults(result);
		}
	}
}
