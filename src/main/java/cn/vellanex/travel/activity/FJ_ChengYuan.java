package cn.vellanex.travel.activity;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.swipecards.PersonInfo;
import cn.vellanex.travel.utils.StatusBarUtils;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.com.cctest.view.ListViewX;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结伴成员 (extra "cid"): 下拉刷新, 上拉加载下一页; 点击成员打开 AddFriendActivity。
 */
public class FJ_ChengYuan extends Activity implements ListViewX.IXListViewListener, View.OnClickListener {
	// One list: the rows shown, which a refresh clears as pageItems.
	List<PersonInfo> items = new ArrayList<PersonInfo>();
	List<PersonInfo> pageItems = items;
	int page = 1;
	BaseAdapter adapter;
	String cid;
	private ListViewX listView;
	private Handler handler = new Handler();

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fj_chengyuan);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
		cid = getIntent().getStringExtra("cid");
		findViewById(R.id.back).setOnClickListener(this);
		listView = (ListViewX) findViewById(R.id.lv_chengyuan);
		listView.setPullLoadEnable(true);
		listView.setXListViewListener(this);
		adapter = new MemberAdapter();
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new FriendItemClickListener(this));
		loadPage();
	}

	@Override
	public void onClick(View v) {
		finish();
	}

	void loadPage() {
		new MemberPageThread(this, new MemberPageHandler(this)).start();
	}

	void parseMembers(String result) {
		try {
			JSONArray members = new JSONArray(new JSONObject(result).getString("member"));
			for (int i = 0; i < members.length(); i++) {
				JSONObject m = members.getJSONObject(i);
				PersonInfo member = new PersonInfo(null, null, null, null, null, null, null);
				member.setUserId(m.getString("userid"));
				member.setNickname(m.getString("nickname"));
				member.setAge(m.getString("age"));
				pageItems.add(member);
			}
			adapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	void finishLoading() {
		listView.stopRefresh();
		listView.stopLoadMore();
		listView.setRefreshTime(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
	}

	@Override
	public void onRefresh() {
		handler.postDelayed(new ResetListRunnable(this), 1000);
	}

	@Override
	public void onLoadMore() {
		handler.postDelayed(new NextPageRunnable(this), 1000);
	}

	class MemberAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return items.size();
		}

		@Override
		public Object getItem(int position) {
			return items.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			if (convertView == null) {
				convertView = getLayoutInflater().inflate(android.R.layout.simple_list_item_2, parent, false);
			}
			((TextView) convertView.findViewById(android.R.id.text1)).setText(items.get(position).getNickname());
			((TextView) convertView.findViewById(android.R.id.text2)).setText(items.get(position).getAge() + "岁");
			return convertView;
		}
	}
}
