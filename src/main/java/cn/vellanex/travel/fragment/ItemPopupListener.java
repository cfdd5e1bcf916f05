/*
 * Shows a small animated action popup beside a tapped list row of a B_FaBu fragment. The inflated
 * layout's delete and open rows get listeners bound to the tapped position. Any earlier popup is
 * closed first. The new PopupWindow is stored on the fragment, so that later dismissPopup calls
 * and PopupKeyListener can close it.
 */
package cn.vellanex.travel.fragment;

import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import cn.vellanex.travel.R;

class ItemPopupListener implements AdapterView.OnItemClickListener {
    final B_FaBu fragment;

    ItemPopupListener(B_FaBu fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        /* popup windows show position, start */
        View layout = this.fragment.getLayoutInflater(null).inflate(R.layout.local_pop_window, null);
        LinearLayout ll_del = (LinearLayout) layout.findViewById(R.id.ll_del);
        LinearLayout ll_open = (LinearLayout) layout.findViewById(R.id.ll_open);
        ll_del.setOnClickListener(new DeleteItemListener(this, position));
        ll_open.setOnClickListener(new OpenItemListener(this, position));
        this.fragment.dismissPopup();
        // Width -2 is WRAP_CONTENT; the height is the row's height less 10 px, so the popup is
        // slightly shorter than the row.
        this.fragment.popupWindow = new PopupWindow(layout, -2, view.getHeight() - 10);
        this.fragment.popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        int[] im = new int[2];
        view.getLocationInWindow(im);
        // im[1] is the row's top y in window coordinates; the popup is shown 2 px below it, with a
        // 20 px horizontal offset from the edge the gravity picks.
        int top = im[1];
        this.fragment.popupWindow.showAtLocation(view, 53, 20, top + 2);
        AlphaAnimation a = new AlphaAnimation(0.0f, 1.0f);
        a.setDuration(600);
        // The popup grows from 10% to full size around a pivot at its own left edge and half its
        // height, while it fades in over the same 600 ms.
        ScaleAnimation s = new ScaleAnimation(0.1f, 1.0f, 0.1f, 1.0f, 1, 0.0f, 1, 0.5f);
        s.setDuration(600);
        AnimationSet set = new AnimationSet(false);
        set.addAnimation(a);
        set.addAnimation(s);
        layout.startAnimation(set);
        /* popup windows show position, end */
    }
}
