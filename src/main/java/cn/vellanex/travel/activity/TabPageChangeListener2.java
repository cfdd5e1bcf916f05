/*
 * Drives the WoDeTribe screen's three-tab ViewPager header: scrolling slides an indicator by
 * thirds of the screen width, and selection recolors the tab labels and stores currentPage for the
 * scroll math.
 */
package cn.vellanex.travel.activity;

import android.support.v4.view.ViewPager;
import android.widget.LinearLayout;

import cn.vellanex.travel.R;

class TabPageChangeListener2 
implements ViewPager.OnPageChangeListener
{

 TabPageChangeListener2(WoDeTribe paramMessageDemo)
 {
   this.tribe = paramMessageDemo;
 }

 public void onPageScrollStateChanged(int paramInt)
 {
 }

 public void onPageScrolled(int paramInt1, float paramFloat, int paramInt2)
 {
   LinearLayout.LayoutParams localLayoutParams = (LinearLayout.LayoutParams)this.tribe.indicatorView.getLayoutParams();
   // Only four page and position pairs move the indicator; with screenWidth 1080 a third is 360,
   // so page 0 at offset 0.5 gives 180, and page 1 at position 1, offset 0.25 gives 90 + 360 =
   // 450.
   if ((this.tribe.currentPage == 0) && (paramInt1 == 0))
     localLayoutParams.leftMargin = (int)(paramFloat * (1.0D * this.tribe.screenWidth / 3.0D) + this.tribe.currentPage * (this.tribe.screenWidth / 3));
   else if ((this.tribe.currentPage == 1) && (paramInt1 == 0))
     localLayoutParams.leftMargin = (int)(-(1.0F - paramFloat) * (1.0D * this.tribe.screenWidth / 3.0D) + this.tribe.currentPage * (this.tribe.screenWidth / 3));
   else if ((this.tribe.currentPage == 1) && (paramInt1 == 1))
     localLayoutParams.leftMargin = (int)(paramFloat * (1.0D * this.tribe.screenWidth / 3.0D) + this.tribe.currentPage * (this.tribe.screenWidth / 3));
   else if ((this.tribe.currentPage == 2) && (paramInt1 == 1))
     localLayoutParams.leftMargin = (int)(-(1.0F - paramFloat) * (1.0D * this.tribe.screenWidth / 3.0D) + this.tribe.currentPage * (this.tribe.screenWidth / 3));
   this.tribe.indicatorView.setLayoutParams(localLayoutParams);
 }

 public void onPageSelected(int paramInt)
 {
   // All labels are reset first, then the current item's label gets the biaqian color.
   int i = this.tribe.viewPager.getCurrentItem();
   this.tribe.resetTabColors();
   switch (i)
   {
   default:
     break;
   case 0:
     this.tribe.jinText.setTextColor(this.tribe.getResources().getColor(R.color.biaqian));
     break;
   case 1:
     this.tribe.haoText.setTextColor(this.tribe.getResources().getColor(R.color.biaqian));
     break;
   case 2:
     this.tribe.qunText.setTextColor(this.tribe.getResources().getColor(R.color.biaqian));
   }
   this.tribe.currentPage = i;
 }

 final WoDeTribe tribe;
}
