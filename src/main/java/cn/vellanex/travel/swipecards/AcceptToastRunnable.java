/*
 * Shows the "you are now friends" toast on the parent runnable's activity; InviteAcceptRunnable
 * posts it to the UI thread after accepting an invitation.
 */
package cn.vellanex.travel.swipecards;

import cn.vellanex.travel.utils_fei.common.ToastUtils;

class AcceptToastRunnable implements Runnable {
    final InviteAcceptRunnable parent;

    AcceptToastRunnable(InviteAcceptRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        ToastUtils.showSingleton(parent.activity, "对方也喜欢你，你们成为好友了");
    }
}
