package cn.vellanex.travel.fragment;

import android.app.DatePickerDialog;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.vellanex.travel.R;

import java.util.Calendar;

/**
 * 定制页中出发时间辅助fragment
 */
public class J_TiMe extends Fragment implements View.OnClickListener {

	public interface DateSelectListener {
		void onStartDateConfirmed(String beginDate);
	}

	TextView startDateView;
	TextView stopDateView;
	private DateSelectListener listener;

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		listener = (DateSelectListener) context;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.j_time, null);
		startDateView = (TextView) view.findViewById(R.id.tv_start_date);
		startDateView.setOnClickListener(this);
		stopDateView = (TextView) view.findViewById(R.id.tv_stop_date);
		stopDateView.setOnClickListener(this);
		view.findViewById(R.id.bt_time_ok).setOnClickListener(this);
		return view;
	}

	@Override
	public void onClick(View v) {
		Calendar c = Calendar.getInstance();
		switch (v.getId()) {
		case R.id.tv_start_date:
			new DatePickerDialog(getActivity(), new StartDateSetListener(this), c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.tv_stop_date:
			new DatePickerDialog(getActivity(), new EndDateSetListener(this), c.get(Calendar.YEAR),
					c.get(Calendar.MONTH), c.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.bt_time_ok:
			listener.onStartDateConfirmed(startDateView.getText().toString().trim());
			break;
		}
	}
}
