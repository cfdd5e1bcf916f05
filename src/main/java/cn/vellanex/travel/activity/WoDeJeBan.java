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
import cn.vellanex.travel.fragment.B_All;
import cn.vellanex.travel.fragment.B_FaBu;
import cn.vellanex.travel.fragment.B_WTongGuo;
import cn.vellanex.travel.utils_fei.view_f.LazyViewPager;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class WoDeJeBan extends FragmentActivity implements View.OnClickListener {
    private ViewPagerAdapter adapter;
    public List<Fragment> list = new ArrayList<>();

    LazyViewPager viewPager;
    TextView jinTab,hao,qunTab;
    private TextView textView2;
    private RelativeLayout  back;
    private FragmentManager fm;

    private B_All all;//全部
    private B_WTongGuo fail;//未通过
    private B_FaBu pending;
    View guideView;
    int screenWidth;
    private String boo;
    /**
     * ViewPager当前选中的Id
     */
    int spare;
    public static String userid;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_tadejieban);
        fm = getSupportFragmentManager();
        AddPage();
        ChangePager();
        // This runs after AddPage because it reads guideView, which is set there. Before it runs,
        // screenWidth is 0.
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
        // This is null when the intent has no "boo" extra.
        boo=getIntent().getStringExtra("boo");
        // This is static, so all instances share it and the most recently created activity
        // overwrites it. It is null when the intent has no "id" extra.
        userid=getIntent().getStringExtra("id");
        textView2=(TextView)findViewById(R.id.textView2);
        jinTab  = (TextView) findViewById(R.id.jin);
        qunTab  = (TextView) findViewById(R.id.qun);
        back = (RelativeLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        viewPager = (LazyViewPager) findViewById(R.id.XViewPager);
        all = new B_All();
        pending = new B_FaBu();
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
        viewPager.setOnPageChangeListener(new MyJeBanPageChangeListener(this));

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
        // The indicator is half the screen wide, matching one of the two tabs.
        lp.width = screenWidth / 2;
        guideView.setLayoutParams(lp);

    }

    @Override
    public void onClick(View v) {
        // This runs for every click, including back, before the chosen tab is highlighted.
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
