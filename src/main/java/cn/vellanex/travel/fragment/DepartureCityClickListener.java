/*
 * When a departure city row is tapped, writes the city at that position in J_Bddress.cities into
 * the edit box, reports it to the fragment's listener and logs it.
 */
package cn.vellanex.travel.fragment;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

class DepartureCityClickListener implements AdapterView.OnItemClickListener {

    final J_Bddress cityFragment;

    DepartureCityClickListener(J_Bddress cityFragment) {
        this.cityFragment = cityFragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        //设置EditView的值
        cityFragment.cityEdit.setText(cityFragment.cities[position].toString());
        //回调监听器
        cityFragment.listener.onCitySearch(cityFragment.cities[position].toString());

        // position indexes cities directly, so the array must match the adapter's row order or the
        // wrong city is reported.
        Log.e("***开始城市0fragment==>***", cityFragment.cities[position].toString());
    }
}
