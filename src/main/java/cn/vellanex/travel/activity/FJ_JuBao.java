/*
 * Shows a report screen where each of three text options answers a tap with the same short toast
 * and the back area closes the screen. The activity is the click listener for all four views,
 * wired in initViews, and Umeng page statistics are paired across onResume and onPause.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.StatusBarUtils;

import com.umeng.analytics.MobclickAgent;

public class FJ_JuBao extends Activity implements View.OnClickListener {
    private RelativeLayout backLayout;
    private TextView reportOptionA;
    private TextView reportOptionB;
    private TextView reportOptionC;

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fj_jubao);
        StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
        // initViews must run after setContentView, because findViewById only finds views in the
        // inflated layout.
        initViews();
    }

    /** 友盟统计开始 */
    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Matches the MobclickAgent.onResume call, so Umeng times only the period the screen is in
        // front.
        MobclickAgent.onPause(this);
    }

    /** 友盟统计结束 */

    private void initViews() {
        backLayout = (RelativeLayout) findViewById(R.id.back);
        backLayout.setOnClickListener(this);
        reportOptionA = (TextView) findViewById(R.id.a);
        reportOptionA.setOnClickListener(this);
        reportOptionB = (TextView) findViewById(R.id.b);
        reportOptionB.setOnClickListener(this);
        reportOptionC = (TextView) findViewById(R.id.c);
        reportOptionC.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Dispatch is by view id, so a new option needs both a listener in initViews and a case
        // here.
        switch (v.getId()) {
        case R.id.back:
            finish();
            break;
        case R.id.a:
            Toast.makeText(FJ_JuBao.this, "您举报了该用户...", Toast.LENGTH_SHORT).show();
            break;
        case R.id.b:
            Toast.makeText(FJ_JuBao.this, "您举报了该用户...", Toast.LENGTH_SHORT).show();
            break;
        case R.id.c:
            Toast.makeText(FJ_JuBao.this, "您举报了该用户...", Toast.LENGTH_SHORT).show();
            break;
        }
    }
}
