/*
 * Puts the picked date into the activity's start-date view as year-month-day, with no zero
 * padding.
 */
package cn.vellanex.travel.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/**
 * Date picker listener for the start date field.
 */
class StartDatePickerListener implements DatePickerDialog.OnDateSetListener {
    private final FJ_FaJieBan activity;

    StartDatePickerListener(FJ_FaJieBan activity) {
        this.activity = activity;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // monthOfYear is zero-based, so it is shifted by one; monthOfYear 11 with day 31 shows as
        // "-12-31" after the year.
        activity.startDateView.setText("" + year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
    }
}
