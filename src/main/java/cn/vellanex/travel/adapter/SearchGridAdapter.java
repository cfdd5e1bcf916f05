package cn.vellanex.travel.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.vellanex.travel.R;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 搜索历史记录
 *
 */
public class SearchGridAdapter extends BaseAdapter{

	private List<Map<String,String>> str;
	private Context  context;
	
	public SearchGridAdapter(List<Map<String, String>> str, Context context) {
		super();
		this.str = str;
		this.context = context;
	}

	@Override
	public int getCount() {
		// size() is never negative, so this always equals str.size(). str must not be null.
		return str.size()>0?str.size():0;
	}

	@Override
	public Object getItem(int position) {
		// Entries are not exposed through the adapter. Callers read str directly, and every row
		// reports id 0.
		return null;
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Houdle houdle;
		if (convertView == null) {
			houdle = new Houdle();
			convertView = LayoutInflater.from(context).inflate(R.layout.shouye_shousuo_gridview, null);
			houdle.tv_fjsousuo = (TextView)convertView.findViewById(R.id.tv_fjsousuo);
			convertView.setTag(houdle);
		}else {
			houdle = (Houdle) convertView.getTag();
		}
		Map<String, String> map = str.get(position);
		Set<String> set = map.keySet();
		// Each map is one history entry. If a map has several keys, the value seen last in its
		// iteration order is the one shown.
		for (String tag : set) {
			houdle.tv_fjsousuo.setText(map.get(tag));
		}
		return convertView;
	}

	public class Houdle {
		private TextView tv_fjsousuo;

	}
	
}
