/*
 * Sets up a screen with a list and a back button, reads the "id" extra, then starts
 * FetchMyHuaTiThread with a TaDeHuaTiHandler bound to this activity, so the fetch runs off the
 * main thread. parseTrips turns a JSON reply into UserInfo rows appended to trips. It uses the
 * UserInfo setters as plain slots for trip fields.
 */
package cn.vellanex.travel.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ListView;
import android.widget.RelativeLayout;

import cn.vellanex.travel.R;
import cn.vellanex.travel.adapter.DiscoverListAdapter;
import cn.vellanex.travel.entity.UserInfo;

import com.easemob.chatuidemo.activity.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TaDeHuaTiActivity2 extends BaseActivity implements View.OnClickListener {

	ListView listView;

	List<UserInfo> trips = new ArrayList<UserInfo>();

	private UserInfo currentTrip;


	DiscoverListAdapter adapter;

	private String rid;

	private RelativeLayout backLayout;

	String tripId;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_tadehuati2);
		initViews();
		loadData();
	}

	public void initViews() {

		tripId = getIntent().getStringExtra("id");
		String state = getIntent().getStringExtra("boo");

		listView = (ListView) findViewById(R.id.listview_tahuati);

		backLayout = (RelativeLayout) findViewById(R.id.back_tadehuati);
		backLayout.setOnClickListener(this);

	}

	// 启动线程加载数据
	public void loadData() {

		TaDeHuaTiHandler mHandler = new TaDeHuaTiHandler(this);
		FetchMyHuaTiThread fetchMyHuaTiThread = new FetchMyHuaTiThread(this,
				mHandler);
		fetchMyHuaTiThread.start();

	}

	// 解析返回的信息
	public void parseTrips(String details) {
		try {
			JSONObject mainJson = new JSONObject(details);
			// The "datadone" value is an array carried as a string, so it is read with getString
			// and parsed a second time. A missing key, a missing field or non-array text throws
			// JSONException, and any rows added before the failure stay in trips.
			String datas = mainJson.getString("datadone");

			JSONArray array = new JSONArray(datas);

			for (int i = 0; i < array.length(); i++) {

				JSONObject obj = array.getJSONObject(i);
				String recentcity = obj.getString("recentcity");
				String gocity = obj.getString("aimcity");
				// Overwritten for every element, so after the loop rid holds the last element's
				// value.
				rid = obj.getString("rid");

				String jb_create_time = obj.getString("introduce");
				String jb_star_time = obj.getString("times");

				currentTrip = new UserInfo();

				// recentcity goes to email, aimcity to nickname, introduce to province and times
				// to district. Code reading trips has to use the same mapping.
				currentTrip.setEmail(recentcity);
				currentTrip.setNickname(gocity);
				currentTrip.setProvince(jb_create_time);
				currentTrip.setDistrict(jb_star_time);

				trips.add(currentTrip);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_tadehuati:
			finish();
			break;

		default:
			break;
		}

	}

}
