package cn.vellanex.travel.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher implements TextWatcher {
	final SYSouSuoActivity activity;

	SearchTextWatcher(SYSouSuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void beforeTextChanged(CharSequence s, int start, int count, int after) {
	}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		if (start > 0) {
			activity.cancelButton.setText("搜索");
		} else {
			activity.cancelButton.setText("取消");
		}
		if (s.toString().length() > 0) {
			activity.cancelButton.setText("搜索");
		}
	}

	@Override
	public void afterTextChanged(Editable s) {
	}
}
