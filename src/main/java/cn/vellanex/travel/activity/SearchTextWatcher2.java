/*
 * Relabels the cancel button while the search text changes.
 */
package cn.vellanex.travel.activity;

import android.text.Editable;
import android.text.TextWatcher;

class SearchTextWatcher2 implements TextWatcher {

    SearchTextWatcher2(AddHaoYouActivity activity) {
		this.activity = activity;
	}

	final AddHaoYouActivity activity;

	@Override
	public void beforeTextChanged(CharSequence s, int arg1, int arg2, int arg3) {
        
	}

    @Override
    public void onTextChanged(CharSequence s, int arg1, int arg2, int arg3) {

		// arg1 is where the change starts. Non-empty text always ends as 搜索 through the check
		// below, and empty text can only change from index 0, so the result is 取消 only when the
		// box is empty.
		if (arg1 > 0) {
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
