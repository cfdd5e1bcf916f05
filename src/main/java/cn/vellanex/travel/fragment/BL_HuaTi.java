/*
 * Inflates listview_all with no adapter, listener or request attached; the empty public
 * constructor is what fragment re-creation relies on.
 */
package cn.vellanex.travel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.vellanex.travel.R;

public class BL_HuaTi extends Fragment {

    public BL_HuaTi() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.listview_all,container,false);
        return view;
    }

}
