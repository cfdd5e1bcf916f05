package cn.vellanex.travel.activity;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.StatusBarUtils;

import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.com.cctest.view.RoundImageView;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 结伴详情 (extra "cid"): 内容、评论列表与发表评论、点赞、加入(群聊)、成员、分享。
 */
public class FJ_JieBan extends Activity implements View.OnClickListener {
	String cid;
	EditText commentEdit;
	List<Map<String, String>> commentItems = new ArrayList<Map<String, String>>();
	List<Map<String, String>> praiseItems = new ArrayList<Map<String, String>>();
	String likeType = "1";
	String groupId;
	String[] groupImages = { "" };
	Handler uiHandler = new CommentSendHandler(this);
	CommentRequestThread commentThread;
	private Handler commentHandler = new CommentSubmitResultHandler(this);
	private SimpleAdapter commentAdapter;
	private ProgressDialog progressDialog;
	private String myName, myIcon;
	private TextView nameView, routeView, timeView, contentView, praiseView, memberView;
	private RoundImageView avatarView;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fj_jieban);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
		cid = getIntent().getStringExtra("cid");
		avatarView = (RoundImageView) findViewById(R.id.image);
		nameView = (TextView) findViewById(R.id.name);
		routeView = (TextView) findViewById(R.id.title);
		timeView = (TextView) findViewById(R.id.time);
		contentView = (TextView) findViewById(R.id.content);
		praiseView = (TextView) findViewById(R.id.dianzan);
		memberView = (TextView) findViewById(R.id.chengyuan);
		commentEdit = (EditText) findViewById(R.id.et_pinglun);
		for (int id : new int[] { R.id.back, R.id.dianzan, R.id.jiaru, R.id.chengyuan, R.id.fenxiang, R.id.bt_fasong }) {
			findViewById(id).setOnClickListener(this);
		}
		commentAdapter = new SimpleAdapter(this, commentItems, android.R.layout.simple_list_item_2,
				new String[] { "nickname", "content" }, new int[] { android.R.id.text1, android.R.id.text2 });
		((ListView) findViewById(R.id.lv_pinglun)).setAdapter(commentAdapter);
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在加入...");
		reloadPage();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.dianzan:
			new LikeRequestThread(this, new LikeResultHandler(this)).start();
			break;
		case R.id.jiaru:
			new CollectRequestThread(this, new JoinGroupResultHandler(this)).start();
			progressDialog.show();
			new Thread(new JoinGroupRunnable(this, progressDialog, "加入成功", "加入群聊失败:")).start();
			break;
		case R.id.chengyuan:
			startActivity(new Intent(this, FJ_ChengYuan.class).putExtra("cid", cid));
			break;
		case R.id.fenxiang:
			startActivity(new Intent(this, Fenxiang.class).putExtra("name", myName).putExtra("icon", myIcon)
					.putExtra("urls", "http://www.app.example"));
			break;
		case R.id.bt_fasong:
			new Thread(new KeyboardHideRunnable(this, v)).start();
			break;
		}
	}

	/** Own profile, then the plan with its comments. */
	void reloadPage() {
		new UploadUserIdThread(this, new ResponseHandler(this)).start();
		reloadComments();
	}

	void reloadComments() {
		commentEdit.setText("");
		new DetailRequestThread(this, new DataResultHandler(this)).start();
	}

	/** Runs on the lottery-check thread; uiHandler starts the prepared request on the main thread. */
	void prepareSend() {
		commentThread = new CommentRequestThread(this, commentHandler);
	}

	void parseDetailResult(String result) {
		try {
			JSONObject root = new JSONObject(result);
			JSONObject data = new JSONObject(root.getString("data"));
			nameView.setText(data.getString("nickname"));
			routeView.setText(data.getString("city1") + " → " + data.getString("city2"));
			timeView.setText(data.getString("times"));
			contentView.setText(data.getString("introduce"));
			Picasso.with(this).load(data.getString("headimgurl")).config(Bitmap.Config.RGB_565)
					.error(R.drawable.morentouxiang).placeholder(R.drawable.morentouxiang).resize(90, 90).into(avatarView);
			groupId = data.getString("groupid");
			AppState.userGender = groupId;
			groupImages = data.getString("images").split(",");
			likeType = "1".equals(data.getString("liked")) ? "0" : "1";
			commentItems.clear();
			praiseItems.clear();
			addRows(new JSONArray(root.getString("comment")), commentItems);
			addRows(new JSONArray(root.getString("praise")), praiseItems);
			praiseView.setText("赞 " + praiseItems.size());
			memberView.setText("成员 " + new JSONArray(root.getString("member")).length());
			commentAdapter.notifyDataSetChanged();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	private static void addRows(JSONArray rows, List<Map<String, String>> into) throws JSONException {
		for (int i = 0; i < rows.length(); i++) {
			Map<String, String> row = new HashMap<String, String>();
			row.put("nickname", rows.getJSONObject(i).getString("nickname"));
			row.put("content", rows.getJSONObject(i).getString("content"));
			into.add(row);
		}
	}

	void parseReplyResult(String result) {
		try {
			JSONObject data = new JSONObject(new JSONObject(result).getString("data"));
			myName = data.getString("nickname");
			myIcon = data.getString("icon");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
