/*
 * Keeps the main tab bar matched to the lazy pager by passing each selected page index to
 * selectTab; scroll events are ignored.
 */
package cn.vellanex.travel.activity;

import cn.vellanex.travel.utils_fei.view_f.LazyViewPager;

class MainPageChangeListener implements LazyViewPager.OnPageChangeListener {
    final MainActivity activity;

    MainPageChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageSelected(int arg0) {
        activity.selectTab(arg0);
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
