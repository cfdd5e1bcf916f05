/*
 * Opens the detail screen for the tapped row of the owner's list and passes the row's title as the
 * "cid" extra.
 */
package cn.vellanex.travel.activity;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

class ListItemClickListener implements AdapterView.OnItemClickListener {
    final F_X_JieBan owner;

    ListItemClickListener(F_X_JieBan owner) {
        this.owner = owner;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view,
                            int position, long id) {
        Intent intent = new Intent(owner, FJ_JieBan.class);
        // Two rows precede the items, so position 2 maps to items index 0; a tap on either leading
        // row gives a negative index and throws.
        owner.currentItem = owner.items.get(position - 2);
        intent.putExtra("cid", owner.currentItem.getTitle());
        owner.startActivity(intent);
    }
}
