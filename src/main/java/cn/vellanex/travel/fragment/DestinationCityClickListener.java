/*
 * When a destination row is tapped, puts the entry at that position in J_Bourn.destinations into
 * cityView, passes it to the listener's onDestinationSearch and logs it.
 */
package cn.vellanex.travel.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class DestinationCityClickListener implements AdapterView.OnItemClickListener {
    
    final J_Bourn destinationFragment;

    DestinationCityClickListener(J_Bourn destinationFragment) {
        this.destinationFragment = destinationFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //设置cityView值
        destinationFragment.cityView.setText(destinationFragment.destinations[position].toString());
        //回调监听器
        destinationFragment.listener.onDestinationSearch(destinationFragment.destinations[position].toString());
        // position indexes the destinations array directly, so the array and the adapter rows must
        // stay in the same order and length.
        Log.e("***目的地城市fragment==>***", destinationFragment.destinations[position].toString());
    }
}
