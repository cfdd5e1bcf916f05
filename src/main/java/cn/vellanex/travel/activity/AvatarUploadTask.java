/*
 * Uploads avatar bytes through the chat SDK's profile manager off the UI thread, then hands the
 * returned URL to AvatarUploadResultTask through runOnUiThread so the toast is shown on the UI
 * thread.
 */
package cn.vellanex.travel.activity;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKHelper;

class AvatarUploadTask implements Runnable {
    final MainActivity activity;
    final byte[] avatarBytes;

    AvatarUploadTask(MainActivity activity, byte[] bs) {
        this.activity = activity;
        this.avatarBytes = bs;
    }

    @Override
    public void run() {
        String avatarUrl = ((DemoHXSDKHelper) HXSDKHelper.getInstance())
                .getUserProfileManager().uploadUserAvatar(avatarBytes);
        activity.runOnUiThread(new AvatarUploadResultTask(this, avatarUrl));
    }
}
