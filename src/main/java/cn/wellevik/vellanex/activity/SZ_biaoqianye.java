/*
 * Lets the user pick up to four travel tags from a fixed list and hands the picks back to
 * FJ_FaJieBan. addshuju turns each entry of img into an unselected PhotoBean, and the grid adapter
 * draws from that list. Each grid tap marks a bean selected and records the tag text and its
 * 1-based position in two parallel lists. The confirm button sends both lists on as Intent extras
 * and closes this screen. The back button reopens FJ_FaJieBan with no extras.
 */
package cn.wellevik.vellanex.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.RelativeLayout;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.adapter.BqGridViewAdapter;
import cn.wellevik.vellanex.entity.PhotoBean;
import cn.wellevik.vellanex.utils.StringUtil;

import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class SZ_biaoqianye extends Activity implements View.OnClickListener{

	private RelativeLayout back;
	private Button sure;
	private GridView gv;
	private boolean dilog=true;
	private BqGridViewAdapter adapter;
	private Set<Integer> set;
	private String ss;
	/**
	 * 1-based grid positions of the chosen tags, in the order they were picked; joined into the
	 * plist extra on confirm.
	 */
	private List<Integer> listp=new ArrayList<Integer>();
	/**
	 * Texts of the chosen tags, parallel to listp; sent whole as the map extra, cast to
	 * Serializable.
	 */
	private List<String> listBitmap=new ArrayList<String>();
	public List<String> Blist=new ArrayList<String>();
	private Map<String, Object> map1=new HashMap<String, Object>();
	private List<Map<String, Object>> list=new ArrayList<Map<String,Object>>();
	/**
	 * One PhotoBean per tag, where id 0 means unselected and 1 selected; the adapter reads this
	 * same list, so changes here show after notifyDataSetChanged.
	 */
	private List<PhotoBean> map;
	private  String[] img={"结伴行","境外游","砍价王","文艺青年","翻译官","暖男","导游","穷游","陪逛街","吃货","气质美女","本地通","骑行",
									"运动达人","夜跑达人","夜里欢","电影控","自拍控","约吗","宠物控","管住宿","摄影师","星座控","找闺蜜","青旅","自驾拼车",
									"毕业旅行","互换游","单身汪","背包客","驴友","义工旅行"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.sz_biaoqianye);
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

	public void init() {
		// Must run before the adapter is built, since the adapter receives map.
		addshuju();
		sure=(Button) findViewById(R.id.sure);
		sure.setOnClickListener(this);
		back =(RelativeLayout) findViewById(R.id.back);
		back.setOnClickListener(this);
		gv=(GridView) findViewById(R.id.gv);
		adapter=new BqGridViewAdapter(map, SZ_biaoqianye.this);
		gv.setAdapter(adapter);
		gv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
		    @Override
		    public void onItemClick(AdapterView<?> parent, View view,
		            int position, long id) {
		    	// Only unselected tags react; a tag already chosen stays chosen for the life of
		    	// this screen.
		    	if(map.get(position).getId()==0) {
		    		// Caps the selection at four: a fifth tap shows a toast and changes nothing.
		    		if (listBitmap.size()!=4) {
		    			map.get(position).setId(1);
		    			listBitmap.add(img[position]);
		    			listp.add(position+1);//纪录下标
					}else
					{
						StringUtil.ShowToast(SZ_biaoqianye.this, "最多选择四个哦");
					}
		    		adapter.notifyDataSetChanged();				
				}
		    }
		});
		
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.sure:
			if (listp!=null&&listp.size()!=0 ) {
				String SSS="";
				String str;
				for(int n=0;n<listp.size();n++)
					SSS+=String.valueOf(listp.get(n))+",";
					str=SSS;
					// Drops the trailing comma; e.g. picks at positions 0 and 4 give listp [1,5],
					// SSS "1,5," and finally "1,5". The size check above means at least one number
					// and comma are present.
					SSS=str.substring(0,SSS.length()-1);
					Intent intent =new Intent(SZ_biaoqianye.this,FJ_FaJieBan.class);
					intent.putExtra("map", (Serializable)listBitmap);
					intent.putExtra("plist",SSS);
					startActivity(intent);
					finish();
			
			}
			break;
		case R.id.back:
			// Returns to FJ_FaJieBan without either extra.
			startActivity(new Intent(SZ_biaoqianye.this, FJ_FaJieBan .class));
			finish();
			break;
		default:
			break;
		}
	}
	public void addshuju(){
		map=new ArrayList<PhotoBean>();
		for(String m:img){
			map.add(new PhotoBean(m,0));
		}
	
	}

}
