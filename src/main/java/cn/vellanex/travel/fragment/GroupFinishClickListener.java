/*
 * Closes the QunLiao activity by calling finish when the bound view is clicked.
 */
package cn.vellanex.travel.fragment;

import android.view.View;

class GroupFinishClickListener implements View.OnClickListener{
    
    final QunLiao groupFragment;

    GroupFinishClickListener(QunLiao groupFragment) {
        this.groupFragment = groupFragment;
    }


    @Override
    public void onClick(View v) {
        groupFragment.finish();
    }
}
