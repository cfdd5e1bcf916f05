/*
 * Sends a message with what 1 and the payload "animation" to ShouYeFragment's static handler,
 * taking a pooled Message from obtainMessage.
 */
package cn.vellanex.travel.fragment;

import android.os.Message;

/*** 发送动画消息的Runnable*/
final class AnimationMessageRunnable implements Runnable {

    @Override
    public void run() {
        Message msg = ShouYeFragment.handler.obtainMessage();
        msg.what = 1;
        msg.obj = "animation";
        ShouYeFragment.handler.sendMessage(msg);
    }
}
