/*
 * Animates a PickerView back to rest by reading and writing its offsetY and scrollTask fields
 * directly. Each message moves the offset 2 closer to zero. Once the offset is within 2, it snaps
 * to zero, stops the task and reports the selection. The view is redrawn after every message.
 */
package cn.vellanex.travel.utils;

import android.os.Handler;
import android.os.Message;

class PickerViewHandler extends Handler {
    final PickerView pickerView;

    PickerViewHandler(PickerView pickerview) {
        super();
        this.pickerView = pickerview;
    }

    @Override
    public void handleMessage(Message message) {
        if (Math.abs(this.pickerView.offsetY) < 2.0F) {
            this.pickerView.offsetY = 0.0F;

            // Only the first message that finds a task cancels it and notifies, so messages that
            // arrive after the stop do not report the selection twice.
            if (this.pickerView.scrollTask != null) {
                this.pickerView.scrollTask.cancel();
                this.pickerView.scrollTask = null;
                this.pickerView.notifySelected();
            }
        } else {
            PickerView pickerview = this.pickerView;
            // offsetY divided by its absolute value is its sign, so the offset shrinks by 2 toward
            // zero. For example, 7 becomes 5, then 3, then 1, and the next message snaps it to 0;
            // -7 mirrors this.
            pickerview.offsetY = pickerview.offsetY - pickerview.offsetY / Math.abs(this.pickerView.offsetY) * 2.0F;
        }

        this.pickerView.invalidate();
    }
}
