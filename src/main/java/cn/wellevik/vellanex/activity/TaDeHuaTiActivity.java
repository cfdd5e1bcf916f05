package cn.wellevik.vellanex.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.view.ViewPager;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.adapter.ViewPagerAdapter;
import cn.wellevik.vellanex.fragment.All;
import cn.wellevik.vellanex.fragment.Fail;
import cn.wellevik.vellanex.fragment.Pending;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class TaDeHuaTiActivity extends FragmentActivity implements View.OnClickListener {
    private ViewPagerAdapter adapter;
    public List<Fragment> list = new ArrayList<>();

    private ViewPager viewPager;
    private TextView jin,  hao,  qun;
    private RelativeLayout  back;
    private FragmentManager fm;

    private All all;//全部
    private Fail fail;//未通过
    private Pending pending;//待审核
    private View mDHxian;
    private int mPMWidth;
    /**
     * ViewPager当前选中的Id
     */
    private int mDQIndex;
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
        jin  = (TextView) findViewById(R.id.jin);
        qun  = (TextView) findViewById(R.id.qun);
        back = (RelativeLayout) findViewById(R.id.back);
        back.setOnClickListener(this);
        viewPager = (ViewPager) findViewById(R.id.XViewPager);
        all = new All();
        pending = new Pending();
        // The list order fixes each page index: all is page 0 (tab jin) and pending is page 1 (tab
        // qun).
        list.add(all);
        list.add(pending);
        adapter = new ViewPagerAdapter(fm, list);
        // 设置适配器
        viewPager.setAdapter(adapter);
        mDHxian=findViewById(R.id.yindaoxian);

    }

    /**
     * 设置viewpager监听
     */
    public void ChangePager() {
        jin.setOnClickListener(this);
        qun.setOnClickListener(this);
        viewPager.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            //position ：当前页面，及你点击滑动的页面
            // positionOffset:当前页面偏移的百分比
            // positionOffsetPixels:当前页面偏移的像素位置
            @Override
            public void onPageScrolled(int position, float positionOffset,
                                       int positionOffsetPixels) {
                // This cast needs the indicator's parent to be a LinearLayout, or it throws
                // ClassCastException.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mDHxian
                        .getLayoutParams();
                // With two pages, a drag between them always reports position 0, so mDQIndex tells
                // which page the drag started on. From page 0 the margin grows from 0: width 1080
                // at offset 0.5 gives 0.5 * 540 = 270.
                if (mDQIndex == 0 && position == 0) {
                    // 两个数之间的距离
                    lp.leftMargin = (int) (positionOffset
                            * (mPMWidth * 1.0 / 2) + mDQIndex
                            * (mPMWidth  / 2));
                } else if (mDQIndex == 1 && position == 0) {
                    // From page 1 the margin shrinks as the drag heads back: width 1080 at offset
                    // 0.5 gives -0.5 * 540 + 540 = 270, and offset 0 gives 0.
                    lp.leftMargin = (int) (-(1 - positionOffset)
                            * (mPMWidth * 1.0 / 2) + mDQIndex
                            * (mPMWidth / 2));

                }
                mDHxian.setLayoutParams(lp);
            }

            @Override
            public void onPageSelected(int position) {
                int index = viewPager.getCurrentItem();
                ColorStar();

                switch (index) {
                    case 0:
                        jin.setTextColor(getResources().getColor(
                                R.color.biaqian));
                        break;
                    case 1:
                        qun.setTextColor(getResources().getColor(
                                R.color.biaqian));
                        break;
                }
                // This is stored last so that later scroll events measure from the newly selected
                // page.
                mDQIndex = index;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

    }

    /**
     * 获取屏幕宽度
     */
    private void intScreenWidth() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindow().getWindowManager().getDefaultDisplay().getMetrics(dm);
        mPMWidth = dm.widthPixels;
        LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mDHxian
                .getLayoutParams();
        // The indicator spans half the screen, one half per tab. Until this runs, mPMWidth is 0
        // and every scroll margin computes to 0.
        lp.width = mPMWidth / 2;
        mDHxian.setLayoutParams(lp);

    }

    @Override
    public void onClick(View v) {
        ColorStar();
        switch (v.getId()) {
            case R.id.back:
                finish();
                break;
            case R.id.jin:
                // When this changes the page, onPageSelected also fires and applies the same
                // colors.
                viewPager.setCurrentItem(0);
                jin.setTextColor(getResources().getColor(R.color.biaqian));
                break;
            case R.id.qun:
                viewPager.setCurrentItem(1);
                qun.setTextColor(getResources().getColor(R.color.biaqian));
                break;

            default:
                break;
        }

    }

    /**
     * 将选项卡颜色重置为灰色
     */
    private void ColorStar() {
        jin.setTextColor(Color.GRAY);

        qun.setTextColor(Color.GRAY);
    }


}
