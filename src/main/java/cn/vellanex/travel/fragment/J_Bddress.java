/*
 * Departure-city helper panel for the customization page. It inflates a layout with a city text
 * field, eight shortcut city labels, a grid of eight names and a row that opens a picker popup. A
 * shortcut click copies its label into the city field, and the popup's confirm button writes the
 * picker's selection into the same field, so that field is the shared result. init must run before
 * any click, because onClick and the popup read the views it looks up.
 */
package cn.vellanex.travel.fragment;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.GridView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.ServerConfig;

import com.zihao.city.CityPicker;

/**
 * 定制页中出发地辅助fragment
 *
 */
public class J_Bddress extends Fragment implements View.OnClickListener{

	/**
	 * Contract the hosting activity has to implement; onAttach stores the activity under this
	 * type.
	 */
	public interface CitySearchListener {
		void onCitySearch(String cityName);
	}

	CitySearchListener listener;
	/**
	 * Grid contents in display order; the ArrayAdapter turns each entry into one
	 * simple_list_item_1 cell.
	 */
	String[] cities = { "北京", "上海", "广州", "深圳", "海南", "河南", "兰州", "延安" };
	
	TextView cityEdit;
	private RelativeLayout xuanze;
	private TextView bjCity;
	private TextView haiCity;
	private TextView heCity;
	private TextView shangCity;
	private TextView lanCity;
	private TextView yanCity;
	private TextView szCity;
	private TextView placeholderCity;
	private TextView guangCity;
	private CityPicker place_city;
	private RelativeLayout rl;
	private TextView city_ok;
	private PopupWindow pop=null;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		// Inflated without a parent, so the root's layout_* attributes are not applied here; the
		// fragment manager attaches the returned view afterwards.
		View view=inflater.inflate(R.layout.j_bddress, null);
		init(view);
		GridView grid = (GridView) view.findViewById(R.id.gv_city);
		grid.setAdapter(new ArrayAdapter<String>(getActivity(), android.R.layout.simple_list_item_1, cities));
		grid.setOnItemClickListener(new DepartureCityClickListener(this));
		return view;
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// The cast throws ClassCastException when the host activity does not implement
		// CitySearchListener, so attaching to such an activity fails at once.
		listener = (CitySearchListener) context;
	}
	
	//弹出城市选择弹框方法
		private void addCityXuanze(){
			// Each call builds a new full-screen popup and stores it in pop, which the confirm
			// handler below dismisses.
			View vi=LayoutInflater.from(getActivity()).inflate(R.layout.city_city, null);
			//构造一个PopupWindow
			pop=new PopupWindow(vi,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
			//设置焦点
			pop.setFocusable(false);
			//设置背景
			pop.setBackgroundDrawable(new ColorDrawable(0x00000000));
			//设置可以点击PopupWindow外部取消
			pop.setOutsideTouchable( true);
			//设置初始位置
			pop.showAtLocation(cityEdit, Gravity.BOTTOM, 0, 0);
			
			//得到city数据
			place_city = (CityPicker) vi.findViewById(R.id.citypicker);
			rl=(RelativeLayout) vi.findViewById(R.id.rl);
			rl.setBackgroundResource(R.color.white);
			
			city_ok=(TextView) vi.findViewById(R.id.sex_ok);
			city_ok.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// The picker's selection is read only when confirm is pressed, so scrolling
					// the picker and closing by an outside touch leaves cityEdit unchanged.
					String cit=place_city.getCity_strings();
					cityEdit.setText(cit);
					pop.dismiss();
				}
			});
			
		}
		
	/**
	 * Looks up and wires every clickable view; onClick and addCityXuanze dereference these fields
	 * and need this to have run first.
	 */
	public void init(View view){
		
		xuanze=(RelativeLayout) view.findViewById(R.id.xuanze);
		xuanze.setOnClickListener(this);
		
		cityEdit=(TextView) view.findViewById(R.id.city);
		bjCity=(TextView) view.findViewById(R.id.bj);
		bjCity.setOnClickListener(this);
		haiCity=(TextView) view.findViewById(R.id.hai);
		haiCity.setOnClickListener(this);
		heCity=(TextView) view.findViewById(R.id.he);
		heCity.setOnClickListener(this);
		shangCity=(TextView) view.findViewById(R.id.shang);
		shangCity.setOnClickListener(this);
		lanCity=(TextView) view.findViewById(R.id.lan);
		lanCity.setOnClickListener(this);
		yanCity=(TextView) view.findViewById(R.id.yan);
		yanCity.setOnClickListener(this);
		guangCity=(TextView) view.findViewById(R.id.guang);
		guangCity.setOnClickListener(this);
		szCity=(TextView) view.findViewById(R.id.sz);
		szCity.setOnClickListener(this);
		// downloadPath is set only once, from the layout's initial text. Later changes from
		// shortcuts or the picker do not update it.
		ServerConfig.downloadPath = cityEdit.getText().toString().trim();                                             
	}

	@Override
	public void onClick(View v) {
		// Each of the eight shortcut ids copies its own label into cityEdit, xuanze opens the
		// picker popup, and any other id falls through and does nothing.
		switch(v.getId()){
		case R.id.bj:
			// The bj and hai cases copy a trimmed String, while the other shortcuts pass their
			// CharSequence as it is, so surrounding spaces in those labels are kept.
			cityEdit.setText(bjCity.getText().toString().trim());
			break;
		case R.id.shang:
			cityEdit.setText(shangCity.getText());
			break;
		case R.id.guang:
			cityEdit.setText(guangCity.getText());
			break;
		case R.id.he:
			cityEdit.setText(heCity.getText());
			break;
		case R.id.hai:
			cityEdit.setText(haiCity.getText().toString().trim());
			break;
		case R.id.sz:
			cityEdit.setText(szCity.getText());
			break;
		case R.id.lan:
			cityEdit.setText(lanCity.getText());
			break;
		case R.id.yan:
			cityEdit.setText(yanCity.getText());
			break;
		case R.id.xuanze:
			addCityXuanze();
			break;
		}
		
		
	}

}
