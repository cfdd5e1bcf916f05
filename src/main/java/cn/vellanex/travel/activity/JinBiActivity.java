/*
 * Shows the coin screen. The claim button shows a toast, calls PrizeApi.requestCoinTransfer and
 * closes. The share button starts UserInfoThread with a new JinBiHandler. Its result is passed to
 * parseUserInfo, which stores sex in AppState.shopName and the avatar and nickname in fields. When
 * an avatar URL is present, parseUserInfo opens Wo_TuiJian with the avatar, the coin count and the
 * nickname.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.PrizeApi;
import cn.vellanex.travel.utils_fei.common.AppManager;
import cn.vellanex.travel.utils_fei.common.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

//金币兑换等界面
public class JinBiActivity extends Activity implements
		View.OnClickListener {
	private ImageView fenxiangImage;
	private ImageView lingquImage;
	private String jinbiNums;
	
	String avatarUrl;//头像
	String nickname;//昵称
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jinbi);
		
		initViews();
		
		//获取金币数
		jinbiNums = getIntent().getStringExtra("jinbiNums");
		
		bindListeners();
	}
	private void initViews() {
		lingquImage = (ImageView) findViewById(R.id.iv_lingqu);  // 我的->领取 领取免费金币;
		fenxiangImage = (ImageView) findViewById(R.id.iv_fenxiang);  // 分享界面;
	}
	private void bindListeners() {
		fenxiangImage.setOnClickListener(this);		
		lingquImage.setOnClickListener(this);
	}
	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.iv_fenxiang:
			shareApp();
			break;
		case R.id.iv_lingqu:
			// The toast is shown before requestCoinTransfer is called and does not depend on its
			// outcome.
			ToastUtils.showSingleton(JinBiActivity.this, "恭喜你获得2个金币");
			PrizeApi.requestCoinTransfer();
			this.finish();
			break;
		}
	}
	public void shareApp() {
		// A new handler is made for each share press, bound to this activity.
		JinBiHandler mHandler = new JinBiHandler(JinBiActivity.this);
		new UserInfoThread(JinBiActivity.this, mHandler).start();
	}
	
	//解析我的信息
	public void parseUserInfo(String s){
		try {
			JSONObject json = new JSONObject(s);
			AppState.shopName = json.getString("sex");
			avatarUrl = (String) json.get("headimgurl");// 头像
			nickname = (String) json.get("nickname");//昵称
		} catch (JSONException e) {
			e.printStackTrace();
			ToastUtils.showSingleton(JinBiActivity.this, "获取用户信息失败");
		}
		// Navigation depends only on avatarUrl being non-null. If the "sex" key is missing on the
		// first parse, the exception comes before avatarUrl is set, and no screen opens.
		if (avatarUrl != null) {
			// The activity is registered with AppManager only on this path, just before Wo_TuiJian
			// opens.
			AppManager.getInstance().addActivity(this);      
			Intent intent = new Intent(JinBiActivity.this, Wo_TuiJian.class);
			intent.putExtra("url", avatarUrl);
			intent.putExtra("jinbiNums", jinbiNums);
			intent.putExtra("name",nickname);
			
			startActivity(intent);
		}
	}
}
