/*
 * Writes the date chosen in a DatePickerDialog into J_TiMe's startDateView as year-month-day, in
 * the same format EndDateSetListener uses.
 */
package cn.vellanex.travel.fragment;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

/*** 开始日期选择监听器*/
class StartDateSetListener implements DatePickerDialog.OnDateSetListener{

    final J_TiMe fragment;

    StartDateSetListener(J_TiMe fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onDateSet(DatePicker view, int year, int monthOfYear,
                          int dayOfMonth) {
        // For example, monthOfYear 0 and dayOfMonth 9 appear after the year as "-1-9"; single
        // digits are not padded.
        fragment.startDateView.setText(new StringBuilder()
                // Month is 0 based so add 1
                .append(year).append("-").append(monthOfYear + 1).append("-")
                .append(dayOfMonth));
    }
}
