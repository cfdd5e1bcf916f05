/*
 * Runnable that starts a LoadingDialog's frame animation, posted by that dialog so the start runs
 * later on the UI thread.
 */
package cn.vellanex.travel.utils;

final class AnimationStarter implements Runnable {
    final LoadingDialog dialog;

    AnimationStarter(LoadingDialog dialog) {
        super();
        this.dialog = dialog;
    }

    @Override
    public void run() {
        dialog.frameAnimation.start();
    }
}
