// Stand-in for the copied zihao CityPicker: province and city wheels over a small built-in data set.
package com.zihao.city;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

public class CityPicker extends LinearLayout {
	private static final String[] PROVINCES = { "北京", "上海", "河南", "广东", "四川", "浙江", "云南" };
	private static final String[][] CITIES = { { "北京" }, { "上海" }, { "郑州", "洛阳", "开封", "新乡" },
			{ "广州", "深圳", "珠海", "佛山" }, { "成都", "绵阳", "乐山" }, { "杭州", "宁波", "温州" }, { "昆明", "大理", "丽江" } };
	private NumberPicker province, city;

	public CityPicker(Context context) {
		this(context, null);
	}

	public CityPicker(Context context, AttributeSet attrs) {
		super(context, attrs);
		province = wheel(PROVINCES);
		city = wheel(CITIES[0]);
		province.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
			public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
				fill(city, CITIES[newVal]);
			}
		});
	}

	private NumberPicker wheel(String[] values) {
		NumberPicker p = new NumberPicker(getContext());
		p.setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
		fill(p, values);
		addView(p, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
		return p;
	}

	private static void fill(NumberPicker p, String[] values) {
		p.setDisplayedValues(null);
		p.setMinValue(0);
		p.setMaxValue(values.length - 1);
		p.setDisplayedValues(values);
		p.setValue(0);
	}

	public String getCity_strings() {
		String p = PROVINCES[province.getValue()], c = CITIES[province.getValue()][city.getValue()];
		return p.equals(c) ? c : p + c;
	}
}
