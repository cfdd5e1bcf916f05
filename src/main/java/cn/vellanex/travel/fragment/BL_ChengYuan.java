/*
 * Inflates the shared listview_all layout and binds nothing to it; the public no-argument
 * constructor lets the framework re-create the fragment.
 */
package cn.vellanex.travel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.vellanex.travel.R;

public class BL_ChengYuan extends Fragment {

    public BL_ChengYuan() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view=inflater.inflate(R.layout.listview_all,container,false);
        return view;
    }
}
