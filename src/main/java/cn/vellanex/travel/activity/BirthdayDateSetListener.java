/*
 * Writes the date picked in the birthday dialog into UserData's birthday text as year-month-day.
 */
package cn.vellanex.travel.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

// 生日选择监听
class BirthdayDateSetListener implements DatePickerDialog.OnDateSetListener {
    final UserData userData;

    BirthdayDateSetListener(UserData userData) {
        this.userData = userData;
    }

    public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
        // DatePicker months count from zero, hence the +1: monthOfYear 2 is written as 3, and
        // single-digit values get no leading zero.
        this.userData.birthdayText.setText(new StringBuilder().append(year).append("-").append(monthOfYear + 1).append("-").append(dayOfMonth));
    }
}
