/*
 * Toggles a tag's selection on tap, allowing at most four selected at once.
 */
package cn.vellanex.travel.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.vellanex.travel.entity.TagItem;
import cn.vellanex.travel.utils.StringUtils;

class TagItemClickListener3 implements AdapterView.OnItemClickListener {
	TagItemClickListener3(ZCBiaoQian ma) {
		this.activity = ma;
	}

	final ZCBiaoQian activity;

	@Override
	public void onItemClick(AdapterView<?> arg0, View view, int arg2, long arg3) {
		// Tags are kept as one-based position strings: the first row is saved as "1".
		activity.savedText = "" + (arg2 + 1);
		if (((TagItem) activity.tagList.get(arg2)).getState() == 0) {
			// With four already selected, a fifth tap only shows a toast and leaves that tag's
			// state at 0.
			if (activity.selectedTags.size() >= 4) {
				StringUtils.showToast(activity, "最多选择四个哦");
			} else {
				((TagItem) activity.tagList.get(arg2)).setState(1);
				activity.selectedTags.add(activity.savedText);
			}
			activity.tagAdapter.notifyDataSetChanged();
		} else {
			((TagItem) activity.tagList.get(arg2)).setState(0);
			// Deselecting removes the matching string from selectedTags and sets the state back to
			// 0.
			activity.selectedTags.remove(activity.savedText);
			activity.tagAdapter.notifyDataSetChanged();
		}
	}
}
