/*
 * Stores the activity's pendingCount under "day" in the "day" preferences; VersionCheckListener
 * reads the same key and skips the update when it equals the current day value.
 */
package cn.vellanex.travel.activity;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class SaveDayClickListener implements DialogInterface.OnClickListener {
	final MainActivity activity;

	SaveDayClickListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface arg0, int arg1) {
		SharedPreferences sharedPreferences = activity.getSharedPreferences(
				"day", 0);
		SharedPreferences.Editor editor = sharedPreferences.edit();
		editor.putInt("day", activity.pendingCount);
		editor.commit();
	}
}
