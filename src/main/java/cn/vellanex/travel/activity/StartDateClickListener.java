/*
 * Opens a date picker seeded from the activity's shared calendar and reports the choice to
 * startDateListener; the end-date picker reads the same calendar.
 */
package cn.vellanex.travel.activity;

import android.app.DatePickerDialog;
import android.view.View;

import java.util.Calendar;

class StartDateClickListener implements View.OnClickListener {
    StartDateClickListener(YanQi ma) {
		this.activity = ma;
	}

	final YanQi activity;

	@Override
	public void onClick(View v) {
		new DatePickerDialog(activity, activity.startDateListener, activity.calendar.get(Calendar.YEAR), activity.calendar.get(Calendar.MONTH),
			activity.calendar.get(Calendar.DAY_OF_MONTH)).show();
	}
	
}
