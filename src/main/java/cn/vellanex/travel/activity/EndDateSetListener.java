/*
 * Writes the picked date into the activity's shared calendar, then asks it to refresh the end
 * time. The month arrives zero-based, as Calendar.MONTH expects, so it is stored unchanged.
 */
package cn.vellanex.travel.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

import java.util.Calendar;

class EndDateSetListener implements DatePickerDialog.OnDateSetListener {
    EndDateSetListener(YanQi ma) {
		this.activity = ma;
	}

	final YanQi activity;

	@Override
	public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
		activity.calendar.set(Calendar.YEAR, year);
		activity.calendar.set(Calendar.MONTH, monthOfYear);
		activity.calendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
		activity.updateEndTime();
	}
}
