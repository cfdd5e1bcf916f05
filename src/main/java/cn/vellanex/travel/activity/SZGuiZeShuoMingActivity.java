package cn.vellanex.travel.activity;

import android.app.Activity;
import android.os.Bundle;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.StatusBarUtils;

/**
 * 规则说明 (from the settings' rules row): the title and a way back.
 */
public class SZGuiZeShuoMingActivity extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sz_guize);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
		findViewById(R.id.back).setOnClickListener(new BackClickListener(this));
	}
}
