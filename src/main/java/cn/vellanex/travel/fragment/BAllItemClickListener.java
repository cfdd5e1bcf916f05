package cn.vellanex.travel.fragment;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import cn.vellanex.travel.activity.FJ_JieBan;

/**
 * Opens FJ_JieBan for the tapped trip, passing its getAvatar() value (the rid) as "cid".
 */
class BAllItemClickListener implements AdapterView.OnItemClickListener {
    final B_All fragment;

    BAllItemClickListener(B_All fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(this.fragment.getActivity(), FJ_JieBan.class);
        intent.putExtra("cid", this.fragment.trips.get(position).getAvatar());
        this.fragment.startActivity(intent);
    }
}
