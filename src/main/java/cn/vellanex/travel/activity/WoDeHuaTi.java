package cn.vellanex.travel.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.ViewPagerAdapter;
import cn.vellanex.travel.fragment.All;
import cn.vellanex.travel.fragment.Fail;
import cn.vellanex.travel.fragment.Pending;
import cn.vellanex.travel.utils_fei.view_f.LazyViewPager;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WoDeHuaTi extends FragmentActivity implements View.OnClickListener {
    private ViewPagerAdapter adapter;
    public List<Fragment> list = new ArrayList<>();

    LazyViewPager viewPager;
    TextView jinTab,  hao,  qunTab;
    private RelativeLayout  back;
    private FragmentManager fm;

    private All all;//全部
    private Fail fail;//未通过
    private Pending pending;//待审核
    View guideView;
    int screenWidth;
    /**
     * ViewPager当前选中的Id
     */
    int spare;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tadehuati);
        fm = getSupportFragmentManager();
        // AddPage must run first, because it finds the tabs, the pager and the indicator that
        // ChangePager and intScreenWidth use.
        AddPage();
        ChangePager();
        intScreenWidth();


    }
    @Override
    protected void onResume() {
        super.onResume();

        MobclickAgent.onResume(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        MobclickAgent.onPause(this);
    }

    // 初始化所有页面
    public void AddPage() {
        jinTab  = (TextView) findViewById(R.id.jin);
        qunTab  = (TextView) findViewById(R.id.qun);
        back = (RelativeLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        viewPager = (LazyViewPager) findViewById(R.id.XViewPager);
        all = new All();
        pending = new Pending();
        // The list order fixes each page index: all is page 0 (tab jin) and pending is page 1 (tab
        // qun).
        list.add(all);
        list.add(pending);
        adapter = new ViewPagerAdapter(fm, list);
        // 设置适配器
        viewPager.setAdapter(adapter);
        guideView=findViewById(R.id.yindaoxian);

    }

    /**
     * 设置viewpager监听
     */
    public void ChangePager() {
        jinTab.setOnClickListener(this);
        qunTab.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new MyHuaTiPageChangeListener(this));

    }

    /**
     * 获取屏幕宽度
     */
    private void intScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        screenWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) guideView
                .getLayoutParams();
        // The indicator spans half the screen, one half per tab. Until this runs, screenWidth is 0
        // and every scroll margin computes to 0.
        lp.width = screenWidth / 2;
        guideView.setLayoutParams(lp);

    }

    @Override
    public void onClick(View v) {
        resetTabColors();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.jin:
                // When this changes the page, onPageSelected also fires and applies the same
                // colors.
                viewPager.setCurrentItem(0);
                jinTab.setTextColor(getResources().getColor(R.color.biaqian));
                break;
            case R.id.qun:
                viewPager.setCurrentItem(1);
                qunTab.setTextColor(getResources().getColor(R.color.biaqian));
                break;

            default:
                break;
        }

    }

    /**
     * 将选项卡颜色重置为灰色
     */
    void resetTabColors() {
        jinTab.setTextColor(Color.GRAY);

        qunTab.setTextColor(Color.GRAY);
    }


}
