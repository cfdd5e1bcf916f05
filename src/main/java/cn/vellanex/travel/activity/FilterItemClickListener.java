package cn.vellanex.travel.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import cn.vellanex.travel.entity.TagItem;
import cn.vellanex.travel.utils.StringUtils;

class FilterItemClickListener implements AdapterView.OnItemClickListener {
	final ShaiXuanActivity activity;

	FilterItemClickListener(ShaiXuanActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		TagItem item = activity.items.get(position);
		String tag = "" + (position + 1);
		if (item.getState() == 1) {
			item.setState(0);
			activity.selectedTags.remove(tag);
			activity.selectedIndices.remove(Integer.valueOf(position));
		} else if (activity.selectedTags.size() >= 4) {
			StringUtils.showToast(activity, "最多选择四个哦");
		} else {
			item.setState(1);
			activity.selectedTags.add(tag);
			activity.selectedIndices.add(position);
		}
		activity.tagValue = TextUtils.join(",", activity.selectedTags);
		activity.gridAdapter.notifyDataSetChanged();
	}
}
