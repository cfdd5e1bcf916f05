package cn.vellanex.travel.activity;

import android.view.View;
import android.widget.AdapterView;

import cn.vellanex.travel.utils.StringUtils;

class TagGridItemClickListener implements AdapterView.OnItemClickListener {
	final SZ_biaoqianye activity;

	TagGridItemClickListener(SZ_biaoqianye a) {
		this.activity = a;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// A state of 0 marks a tag not yet chosen; a chosen tag is set to 1 and cannot be unchosen here.
		if (activity.tagItems.get(position).getState() == 0) {
			// Caps the selection at four tags; the fifth attempt only shows a toast.
			if (activity.selectedNames.size() != 4) {
				activity.tagItems.get(position).setState(1);
				activity.selectedNames.add(activity.tagNames[position]);
				// Positions are stored 1-based: tapping the first tag records 1.
				activity.selectedIndexes.add(position + 1);
			} else {
				StringUtils.showToast(activity, "最多选择四个哦");
			}
			activity.tagAdapter.notifyDataSetChanged();
		}
	}
}
