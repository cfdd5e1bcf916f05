/*
 * Toggles a tag in the tag-selection grid: each click flips the clicked TagItem's state between 0
 * and 1, keeps selectedTags in step, and refreshes the adapter.
 */
package cn.vellanex.travel.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.vellanex.travel.entity.TagItem;
import cn.vellanex.travel.utils.StringUtils;

class TagItemClickListener2
  implements AdapterView.OnItemClickListener
{

  TagItemClickListener2(Wo_SZBiaoQian paramWoSZBiaoQian)
  {
    this.tagSelection = paramWoSZBiaoQian;
  }

  public void onItemClick(AdapterView<?> paramAdapterView, View paramView, int paramInt, long paramLong)
  {
    // The tag id is the 1-based position as a string, so position 2 becomes "3".
    this.tagSelection.selectedTag = ("" + (paramInt + 1));
    if (((TagItem)this.tagSelection.tagItems.get(paramInt)).getState() == 0)
    {
      // At most four ids can be held; a fifth pick only toasts and leaves the item unselected.
      if (this.tagSelection.selectedTags.size() >= 4)
        StringUtils.showToast(this.tagSelection, "最多选择四个哦");
      else
      {
        ((TagItem)this.tagSelection.tagItems.get(paramInt)).setState(1);
        this.tagSelection.selectedTags.add(this.tagSelection.selectedTag);
      }
      this.tagSelection.tagAdapter.notifyDataSetChanged();
    }
    else if (((TagItem)this.tagSelection.tagItems.get(paramInt)).getState() == 1)
    {
      ((TagItem)this.tagSelection.tagItems.get(paramInt)).setState(0);
      // Removal is by the id string, matching what was added for this position.
      this.tagSelection.selectedTags.remove(this.tagSelection.selectedTag);
    }
    this.tagSelection.tagAdapter.notifyDataSetChanged();
  }

  final Wo_SZBiaoQian tagSelection;
}
