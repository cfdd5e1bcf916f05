package cn.vellanex.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import cn.vellanex.travel.R;
import cn.vellanex.travel.swipecards.AA_HuaDong;
import cn.vellanex.travel.utils.StatusBarUtils;

/**
 * 目的地: for a user with no plan of his own, the destination whose travellers AA_HuaDong shows ("mudidi").
 */
public class MuDidiActivity extends Activity implements View.OnClickListener {
	private EditText destinationEdit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.mudidi);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
		destinationEdit = (EditText) findViewById(R.id.et_mudidi);
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.sure).setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		String destination = destinationEdit.getText().toString().trim();
		if (v.getId() == R.id.sure && destination.length() > 0) {
			startActivity(new Intent(this, AA_HuaDong.class).putExtra("mudidi", destination));
		}
		finish();
	}
}
