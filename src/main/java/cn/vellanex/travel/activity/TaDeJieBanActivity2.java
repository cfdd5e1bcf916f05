/*
 * Sets up a companion list screen with a back button and reads the "id" extra into companionId.
 * loadData then runs FetchMyJbThread with a TaDeJieBanHandler tied to this activity, keeping the
 * request off the main thread. parseCompanions turns the JSON reply into UserInfo entries appended
 * to companions.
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

public class TaDeJieBanActivity2 extends BaseActivity implements View.OnClickListener {

	ListView listView;

	List<UserInfo> companions = new ArrayList<UserInfo>();

	private UserInfo currentCompanion;

	DiscoverListAdapter adapter;

	private String rid;

	private RelativeLayout backLayout;

	String companionId;

	@Override
	protected void onCreate(Bundle arg0) {
		super.onCreate(arg0);
		setContentView(R.layout.activity_tadejieban2);
		initViews();
		loadData();
	}

	public void initViews() {

		companionId = getIntent().getStringExtra("id");

		listView = (ListView) findViewById(R.id.listview_tajieban);

		backLayout = (RelativeLayout) findViewById(R.id.back_tadejeiban);
		backLayout.setOnClickListener(this);

	}

	// 启动线程加载数据
	public void loadData() {

		TaDeJieBanHandler mHandler = new TaDeJieBanHandler(this);
		FetchMyJbThread fetchMyJbThread = new FetchMyJbThread(this, mHandler);
		fetchMyJbThread.start();

	}

	// 解析返回的信息
	public void parseCompanions(String details) {
		try {
			JSONObject mainJson = new JSONObject(details);
			// The array arrives as text under "datadone" and is parsed again below. Any absent key
			// or malformed text lands in the catch, and entries added earlier in the loop remain
			// in companions.
			String datas = mainJson.getString("datadone");

			JSONArray array = new JSONArray(datas);

			for (int i = 0; i < array.length(); i++) {

				JSONObject obj = array.getJSONObject(i);
				String recentcity = obj.getString("recentcity");
				// Reassigned on each pass, so only the final element's rid survives the loop.
				rid = obj.getString("rid");

				String aimcity = obj.getString("aimcity");
				String introduce = obj.getString("introduce");
				String times = obj.getString("times");

				currentCompanion = new UserInfo();

				// Field slots reused: recentcity to email, aimcity to nickname, introduce to
				// province, times to district.
				currentCompanion.setEmail(recentcity);
				currentCompanion.setNickname(aimcity);
				currentCompanion.setProvince(introduce);
				currentCompanion.setDistrict(times);

				companions.add(currentCompanion);
			}

		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back_tadejeiban:
			finish();
			break;

		default:
			break;
		}

	}

}
