package cn.vellanex.travel.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.vellanex.travel.activity.FJ_JieBan;

// 点击点赞: 打开被点赞的结伴
class RecommendItemClickListener implements AdapterView.OnItemClickListener {
	final AA_Tuisong2 fragment;
	RecommendItemClickListener(AA_Tuisong2 f) { this.fragment = f; }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.startActivity(new Intent(fragment.getActivity(), FJ_JieBan.class)
				.putExtra("cid", fragment.userList.get(position).getTime()));
	}
}
