// Stands in for the chat demo's message dialog activity (not served): shows extra "msg"; OK returns RESULT_OK.
package com.easemob.chatuidemo.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class AlertDialog extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		show(this, getIntent().getStringExtra("msg"));
	}

	static void show(final Activity activity, String text) {
		LinearLayout root = new LinearLayout(activity);
		root.setOrientation(LinearLayout.VERTICAL);
		root.setPadding(48, 48, 48, 48);
		TextView tv = new TextView(activity);
		tv.setText(text);
		root.addView(tv);
		Button ok = new Button(activity);
		ok.setText("确定");
		ok.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				activity.setResult(RESULT_OK);
				activity.finish();
			}
		});
		root.addView(ok);
		activity.setContentView(root);
	}
}
