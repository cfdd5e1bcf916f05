/*
 * Tells the owner which tab to highlight whenever its ViewPager settles on a new page; scroll
 * offsets and state changes are ignored.
 */
package cn.vellanex.travel.activity;

import android.support.v4.view.ViewPager;

class ListPageChangeListener implements ViewPager.OnPageChangeListener {
    final F_X_JieBan owner;

    ListPageChangeListener(F_X_JieBan owner) {
        this.owner = owner;
    }

    @Override
    public void onPageSelected(int position) {
        // The zero-based position is passed straight through, so tab order must match page order.
        owner.selectTab(position);
    }

    @Override
    public void onPageScrolled(int position, float posOffset,
                               int offsetPx) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
