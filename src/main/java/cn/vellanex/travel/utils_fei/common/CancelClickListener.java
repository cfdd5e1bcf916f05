/*
 * Negative-button listener for the permission dialog; onClick does nothing, so the button only
 * closes the dialog.
 */
package cn.vellanex.travel.utils_fei.common;

import android.content.DialogInterface;

/**
 * 描述:    权限提示框取消按钮监听器
 */
final class CancelClickListener implements DialogInterface.OnClickListener {
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // 不在此业务设置
    }

}
