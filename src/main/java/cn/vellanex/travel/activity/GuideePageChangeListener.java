/*
 * Forwards each newly selected page of a guide ViewPager to the owner's selectPage; scroll
 * progress and state changes are ignored.
 */
package cn.vellanex.travel.activity;

import android.support.v4.view.ViewPager;

class GuideePageChangeListener implements ViewPager.OnPageChangeListener {
    final GudioYDActivity owner;

    GuideePageChangeListener(GudioYDActivity owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int arg0, float arg1, int arg2) {
    }

    @Override
    public void onPageSelected(int arg0) {
        // arg0 is the zero-based index of the page that just became selected.
        owner.selectPage(arg0);
    }

    @Override
    public void onPageScrollStateChanged(int arg0) {
    }
}
