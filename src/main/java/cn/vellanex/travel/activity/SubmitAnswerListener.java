/*
 * Submits the answer typed in AA_DaTiKuangActivity and closes it; a blank or whitespace-only
 * answer only shows a toast and keeps the screen open.
 */
package cn.vellanex.travel.activity;

import android.view.View;
import android.widget.Toast;

class SubmitAnswerListener implements View.OnClickListener {
	final AA_DaTiKuangActivity activity;
	SubmitAnswerListener(AA_DaTiKuangActivity a) { this.activity = a; }

	@Override
	public void onClick(View v) {
		if (!"".equals(activity.answerEdit.getText().toString().trim())) {
			activity.submitAnswer();
			Toast.makeText(activity, "答案提交成功哦~", Toast.LENGTH_SHORT).show();
			activity.finish();
		} else {
			Toast.makeText(activity, "答案不能为空哦~", Toast.LENGTH_SHORT).show();
		}
	}
}
