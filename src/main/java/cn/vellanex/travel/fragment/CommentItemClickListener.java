package cn.vellanex.travel.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.vellanex.travel.activity.FJ_JieBan;

// 点击评论: 打开被评论的结伴
class CommentItemClickListener implements AdapterView.OnItemClickListener {
	final AA_Tuisong1 fragment;
	CommentItemClickListener(AA_Tuisong1 f) { this.fragment = f; }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		fragment.startActivity(new Intent(fragment.getActivity(), FJ_JieBan.class)
				.putExtra("cid", fragment.userList.get(position).getTime()));
	}
}
