/*
 * Lets the user pick a start date and an end date, each shown as yyyy-MM-dd text. Each text view
 * opens a date picker through its own click listener, and the two picker callbacks share the
 * single calendar field. updateStartTime and updateEndTime only format what calendar currently
 * holds. The matching callback therefore has to set calendar first, and the two dates keep no
 * separate state here.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.os.Bundle;
import android.view.Menu;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.StatusBarUtils;

import com.umeng.analytics.MobclickAgent;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class YanQi extends Activity
{
    /**
     * No locale is given, so the pattern uses the device default locale.
     */
    DateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd");
    TextView endTimeView = null;
    TextView startTimeView = null;
    /**
     * Starts at the current time, so both update methods show today's date until calendar is
     * changed.
     */
    Calendar calendar = Calendar.getInstance(Locale.CHINA);
    DatePickerDialog.OnDateSetListener startDateListener = new StartDateSetListener(this);
    DatePickerDialog.OnDateSetListener endDateListener = new EndDateSetListener(this);

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.yanqi);
        StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
        initViews();
    }

    protected void onResume()
    {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    protected void onPause()
    {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    private void initViews()
    {
        // The zhitime view serves as the start date and qitime as the end date.
        startTimeView = (TextView)findViewById(R.id.zhitime);
        startTimeView.setClickable(true);
        startTimeView.setFocusable(true);
        startTimeView.setOnClickListener(new StartDateClickListener(this));

        endTimeView = (TextView)findViewById(R.id.qitime);
        endTimeView.setClickable(true);
        endTimeView.setFocusable(true);
        endTimeView.setOnClickListener(new EndDateClickListener(this));
    }

    final void updateEndTime()
    {
        endTimeView.setText(dateFormat.format(calendar.getTime()));
    }

    final void updateStartTime()
    {
        startTimeView.setText(dateFormat.format(calendar.getTime()));
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu)
    {
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }
}
