/*
 * Drives WoDeJeBan's two-tab pager: scrolling moves the guide indicator under the tabs, and
 * settling on a page recolors the tabs and writes the index to owner.spare for the next scroll
 * calculation.
 */
package cn.vellanex.travel.activity;

import android.widget.LinearLayout;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils_fei.view_f.LazyViewPager;

class MyJeBanPageChangeListener implements LazyViewPager.OnPageChangeListener {
    final WoDeJeBan owner;

    MyJeBanPageChangeListener(WoDeJeBan woDeJeBan) {
        this.owner = woDeJeBan;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) this.owner.guideView.getLayoutParams();
        if (this.owner.spare == 0 && position == 0) {
            // Either branch yields half the screen width times positionOffset: width 720 with
            // offset 0.25 gives 360*0.25=90 when spare is 0, and 360*(-0.75)+360=90 when spare is
            // 1. Any other position keeps the current margin.
            params.leftMargin = (int) ((((double) this.owner.screenWidth) * 1.0d / 2.0d) * ((double) positionOffset) + this.owner.spare * (this.owner.screenWidth / 2));
        } else if (this.owner.spare == 1 && position == 0) {
            params.leftMargin = (int) ((((double) this.owner.screenWidth) * 1.0d / 2.0d) * ((double) (-(1.0f - positionOffset))) + this.owner.spare * (this.owner.screenWidth / 2));
        }
        this.owner.guideView.setLayoutParams(params);
    }

    @Override
    public void onPageSelected(int position) {
        // The highlight follows getCurrentItem(), not position; after resetTabColors only index 0
        // or 1 gets the biaqian color.
        int currentIndex = this.owner.viewPager.getCurrentItem();
        this.owner.resetTabColors();
        switch (currentIndex) {
            case 0:
                this.owner.jinTab.setTextColor(this.owner.getResources().getColor(R.color.biaqian));
                break;
            case 1:
                this.owner.qunTab.setTextColor(this.owner.getResources().getColor(R.color.biaqian));
                break;
        }
        this.owner.spare = currentIndex;
    }
}
