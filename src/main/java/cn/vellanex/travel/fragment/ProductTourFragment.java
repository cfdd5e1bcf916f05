package cn.vellanex.travel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

// 引导页: 显示给定的布局
public class ProductTourFragment extends Fragment {

	private static final String LAYOUT_ID = "layoutId";

	public static ProductTourFragment newInstance(int layoutId) {
		ProductTourFragment fragment = new ProductTourFragment();
		Bundle args = new Bundle();
		args.putInt(LAYOUT_ID, layoutId);
		fragment.setArguments(args);
		return fragment;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		return inflater.inflate(getArguments().getInt(LAYOUT_ID), container, false);
	}
}
