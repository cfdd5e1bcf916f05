package cn.vellanex.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.vellanex.travel.entity.AppState;

/**
 * 任务: shown once on first run; opens the task page as type "22", whose back returns to MainActivity.
 */
public class RenWu extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		startActivity(new Intent(this, Web.class).putExtra("boo", "22")
				.putExtra("url", "http://app.travel-app.example:8181/task/index.jsp?userid=" + AppState.userAddress));
		finish();
	}
}
