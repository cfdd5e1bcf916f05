package cn.vellanex.travel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ResultItemClickListener implements AdapterView.OnItemClickListener {
	final SYSouSuoActivity activity;

	ResultItemClickListener(SYSouSuoActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.currentResult = activity.results.get(position);
		Intent intent = new Intent(activity, ShouYe_DaTa.class);
		intent.putExtra("userid", activity.currentResult.getUserid());
		intent.putExtra("boo", "3");
		activity.startActivity(intent);
	}
}
