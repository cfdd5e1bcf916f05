/*
 * Writes the date chosen in a DatePickerDialog into the profile's birthday field.
 */
package cn.vellanex.travel.activity;

import android.app.DatePickerDialog;
import android.widget.DatePicker;

class BirthdayDateSetListener2
  implements DatePickerDialog.OnDateSetListener
{

  BirthdayDateSetListener2(WoDeZiLiao paramWoDeZiLiao)
  {
    this.profile = paramWoDeZiLiao;
  }

  public void onDateSet(DatePicker paramDatePicker, int paramInt1, int paramInt2, int paramInt3)
  {
    // Months arrive zero-based, hence the + 1; parts are not zero-padded, so month index 2 and day
    // 5 end the text in -3-5.
    this.profile.birthdayView.setText(String.valueOf(paramInt1 + "-" + (paramInt2 + 1)) + "-" + String.valueOf(paramInt3));
  }

  final WoDeZiLiao profile;
}
