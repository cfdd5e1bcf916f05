/*
 * Handles the what-1 reply of a tag save on the tag-selection screen, as SaveTagThread sends it.
 */
package cn.vellanex.travel.activity;

import android.os.Handler;
import android.os.Message;
import android.widget.Toast;

import cn.vellanex.travel.entity.TagItem;

class TagSaveResultHandler extends Handler
{

  TagSaveResultHandler(Wo_SZBiaoQian paramWoSZBiaoQian)
  {
    this.tagSelection = paramWoSZBiaoQian;
  }

  public void handleMessage(Message paramMessage)
  {
    if (paramMessage.what == 1)
    {
      String str = paramMessage.obj.toString().trim();
      // A trimmed reply of exactly 88 toasts and closes the screen; anything else toasts failure
      // and clears the selection, resetting each item's state to 0 so items and selectedTags
      // agree.
      if (str.equals("88"))
      {
        Toast.makeText(this.tagSelection, "修改成功！！！", Toast.LENGTH_SHORT).show();
        this.tagSelection.finish();
      }
      else
      {
        Toast.makeText(this.tagSelection, "修改失败！！！", Toast.LENGTH_SHORT).show();
        this.tagSelection.selectedTags.clear();
        for (TagItem item : this.tagSelection.tagItems) {
          item.setState(0);
        }
        this.tagSelection.tagAdapter.notifyDataSetChanged();
      }
    }
  }

  final Wo_SZBiaoQian tagSelection;
}
