/*
 * Same as the cancel listener: hides the picture popup and clears its content animation, with no
 * permission request.
 */
package cn.vellanex.travel.activity;

import android.view.View;

class DismissPictureClickListener implements View.OnClickListener {
    final MyPicTureUp activity;

    DismissPictureClickListener(MyPicTureUp activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.popupWindow.dismiss();
        activity.popupContent.clearAnimation();
    }
}
