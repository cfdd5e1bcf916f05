// Stands in for the chat demo-based coin award dialog activity (not served): shows the coins of extra "jinbi"; OK returns RESULT_OK.
package com.easemob.chatuidemo.activity;

import android.os.Bundle;

public class AlertDialongJiang extends BaseActivity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AlertDialog.show(this, "恭喜你获得" + getIntent().getStringExtra("jinbi") + "金币");
	}
}
