/*
 * Collects a sex, age range and city filter and passes them to FuJinActivity. Tapping the sex or
 * age row opens a full-screen popup with a PickerView, and boole decides which options it shows
 * and which TextView receives the choice. Tapping the place row opens a similar popup with a
 * CityPicker whose city is written only on confirm. The done button forwards the three texts only
 * when all are filled, otherwise it shows a toast.
 */
package cn.wellevik.vellanex.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup.LayoutParams;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.utils.PickerView;

import com.umeng.analytics.MobclickAgent;
import com.zihao.city.CityPicker;

import java.util.ArrayList;
import java.util.List;

public class ShaiXuanActivity extends Activity implements View.OnClickListener{
	private TextView sx_sex,sx_age,sx_place; //文本框s
	private TextView sx_wancheng,sex_ok,city_ok; //完成的按钮
	private ImageView sx_fanhui; //返回的按钮
	private RelativeLayout sex,age,place,j; //弹出对话框的内容
	/**
	 * Which picker the shared popup shows: 1 for sex, 2 for age; set in onClick before addXuanZe
	 * reads it.
	 */
	public int boole; 
	private TextView  xuanzhe;
	private CityPicker place_city;
	private PickerView minute_pv_sex,minute_pv_age;
	/**
	 * Holds only the most recently opened popup; each open replaces it, and the dismiss handlers
	 * act on whatever it holds when tapped.
	 */
	private PopupWindow pop;
	private String[] ages = new String[] {"18岁以下", "18-22岁", "23-26岁", "27-30岁", "31-35岁","36-40岁","41-45岁","46-49岁","50岁以上"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shaixuan);
		init();
	}
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}
	private void init() {
		sx_fanhui = (ImageView) findViewById(R.id.shaixuan_fanhui);
		sx_wancheng = (TextView) findViewById(R.id.shaixuan_wancheng);
		sex = (RelativeLayout) findViewById(R.id.sex);
		age = (RelativeLayout) findViewById(R.id.age);
		place = (RelativeLayout) findViewById(R.id.place);
		sx_sex = (TextView)findViewById(R.id.sx_sex);
		sx_age = (TextView)findViewById(R.id.sx_age);
		sx_place = (TextView)findViewById(R.id.sx_place);
		setOnclick();
	}
	//设置一堆的点击事件
	private void setOnclick() {
		sx_fanhui.setOnClickListener(this);
		sx_wancheng.setOnClickListener(this);
		sex.setOnClickListener(this);
		age.setOnClickListener(this);
		place.setOnClickListener(this);
	}

	
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sex:
			boole=1;
			addXuanZe(sex);
			break;
		case R.id.age:
			boole=2;
			addXuanZe(age);
			break;
		case R.id.place:
			addCityXuanze();
			break;
		case R.id.shaixuan_fanhui:
			finish();
			break;
		case R.id.shaixuan_wancheng:
			// SX is true only when none of the three texts equals the empty string; the single &
			// evaluates all three checks.
			boolean SX =!sx_sex.getText().equals("")  & !sx_age.getText().equals("") 
						& !sx_place.getText().equals("");
			if (SX) {
				// Sends the trimmed choices to FuJinActivity under sex_1, age_1 and shi, then
				// closes this screen.
				Intent FJ=new Intent(ShaiXuanActivity.this, FuJinActivity.class);
				FJ.putExtra("sex_1", sx_sex.getText().toString().trim());
				FJ.putExtra("age_1", sx_age.getText().toString().trim());
				FJ.putExtra("shi", sx_place.getText().toString().trim());
				startActivity(FJ);
				finish();
			}else {
				Toast.makeText(this, "没有筛选或未选择完全", Toast.LENGTH_SHORT).show();
			}
			break;
		}
	}
	
	
	private void addCityXuanze() {
		LayoutInflater inflater = LayoutInflater.from(this);
		View vi = inflater.inflate(R.layout.city_city, null);
		// Full-screen, unfocused popup with a transparent background, shown at the bottom of the
		// window that holds the place row.
		pop = new PopupWindow(vi, LayoutParams.MATCH_PARENT,LayoutParams.MATCH_PARENT);
		pop.setFocusable(false);
		pop.setBackgroundDrawable(new ColorDrawable(0));
		pop.setOutsideTouchable(true);
		pop.showAtLocation(place, Gravity.BOTTOM, 0, 0);
		place_city = (CityPicker) vi.findViewById(R.id.citypicker) ;
		// The confirm button in this layout also carries the sex_ok id.
		city_ok = (TextView) vi.findViewById(R.id.sex_ok);
		j = (RelativeLayout) vi.findViewById(R.id.j);
		j.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pop.dismiss();
			}
		});
		city_ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// The city is written to sx_place only here on confirm; tapping the j area closes
				// the popup without changing it.
				String cit=place_city.getCity_string();
				sx_place.setText(cit);
				pop.dismiss();
			}
		});
	}

	private void addXuanZe(RelativeLayout but) {
		LayoutInflater inflater = LayoutInflater.from(this);
		View vv = inflater.inflate(R.layout.sex_xuanze, null);
		pop = new PopupWindow(vv, LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
		pop.setFocusable(false);
		pop.setBackgroundDrawable(new ColorDrawable(0));
		pop.setOutsideTouchable(true);
		pop.showAtLocation(but, Gravity.BOTTOM, 0, 0);
		minute_pv_sex = (PickerView) vv.findViewById(R.id.minute_pv_sex);
		xuanzhe = (TextView) vv.findViewById(R.id.xuanzhe);
		j = (RelativeLayout) vv.findViewById(R.id.j);
		// Sex options; the choice is written to sx_sex as soon as the picker reports it, not on
		// confirm.
		if (boole==1) {
			
			xuanzhe.setText("选择性别");
			List<String> data = new ArrayList<String>();
			data.add("不限");
			data.add("男");
			data.add("女");
			minute_pv_sex.setData(data);
			j.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					pop.dismiss();
				}
			});
			minute_pv_sex.setOnSelectListener(new PickerView.onSelectListener() {
				public void onSelect(String text) {
					sx_sex.setText(text);
				}
			});
		}
		if (boole==2) {
			xuanzhe.setText("选择年龄");
			List<String> data = new ArrayList<String>();
			// Copies the nine age ranges into the list handed to the picker.
			for (String age : ages) {
				data.add(age);
			}
			j.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					pop.dismiss();
				}
			});
			minute_pv_sex.setData(data);
			minute_pv_sex.setOnSelectListener(new PickerView.onSelectListener() {
				public void onSelect(String text) {
					sx_age.setText(text);
				}
			});
		}
		if (boole==3) {
			
		}
		
		// Confirm only closes the popup, since both pickers already wrote their choice through
		// onSelect.
		sex_ok = (TextView)vv.findViewById(R.id.sex_ok);
		sex_ok.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				pop.dismiss();
			}
		});
	}
	
	//监听手机中为物理返回键
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		// Defers to the default handling, so the back key behaves as in a plain Activity.
		return super.onKeyDown(keyCode, event);
	}
}
