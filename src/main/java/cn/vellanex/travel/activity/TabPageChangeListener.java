/*
 * Recolors the two tabs of the push screen when its ViewPager page changes, and records the
 * selected tab in selectedTab and currentPage.
 */
package cn.vellanex.travel.activity;

import android.support.v4.view.ViewPager;

import cn.vellanex.travel.R;

class TabPageChangeListener implements ViewPager.OnPageChangeListener {
    final AA_Tuisong owner;

    TabPageChangeListener(AA_Tuisong owner) {
        this.owner = owner;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset,
                               int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // The page is read from the pager's current item rather than from the position argument.
        switch (owner.viewPager.getCurrentItem()) {
            case 0:
                // Page 0 leaves coloring to updateTabColors. Page 1 does it inline: the like tab
                // gets titleblue text on white, and the comment tab gets white text on titleblue.
                owner.updateTabColors();
                owner.selectedTab = 0;
                break;
            case 1:
                owner.likeText.setTextColor(owner.getResources().getColor(
                        R.color.titleblue));
                owner.likeLayout.setBackgroundColor(
                        owner.getResources().getColor(R.color.white));
                owner.commentText.setTextColor(owner.getResources().getColor(
                        R.color.white));
                owner.commentLayout.setBackgroundColor(owner.getResources()
                        .getColor(R.color.titleblue));
                owner.selectedTab = 1;
                break;
        }
        // Pages other than 0 and 1 leave selectedTab unchanged, so currentPage keeps the previous
        // tab.
        owner.currentPage = owner.selectedTab;
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
