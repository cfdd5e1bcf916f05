package cn.vellanex.travel.utils;

import android.view.View;
import android.view.ViewGroup;

/**
 * Runs once the content is attached and its insets are applied: a content root that the status-bar
 * inset did not push below the tint strip gets the strip's height added to its top padding.
 */
final class StatusBarPaddingRunnable implements Runnable {
    final ViewGroup content;
    final int statusBarHeight;

    StatusBarPaddingRunnable(ViewGroup content, int statusBarHeight) {
        this.content = content;
        this.statusBarHeight = statusBarHeight;
    }

    @Override
    public void run() {
        View root = content.getChildAt(0);
        if (root != null && root.getPaddingTop() < statusBarHeight) {
            root.setPadding(root.getPaddingLeft(), root.getPaddingTop() + statusBarHeight, root.getPaddingRight(),
                    root.getPaddingBottom());
        }
    }
}
