package cn.vellanex.travel.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import cn.vellanex.travel.R;

// 引导的最后一页: 进入应用
public class Gu extends Fragment {

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.guide_fragment_start, container, false);
		view.findViewById(R.id.gu_start).setOnClickListener(new LoginCheckClickListener(this));
		return view;
	}
}
