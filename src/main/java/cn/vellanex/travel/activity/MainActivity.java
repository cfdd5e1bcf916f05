package cn.vellanex.travel.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.Servers.DownloadServive;
import cn.vellanex.travel.Servers.Servers;
import cn.vellanex.travel.adapter.ViewPagerAdapter;
import cn.vellanex.travel.constants.ApiUrls;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.fragment.FaXian;
import cn.vellanex.travel.fragment.ShouYeFragment;
import cn.vellanex.travel.fragment.Wo;
import cn.vellanex.travel.fragment.XiaoXi;
import cn.vellanex.travel.utils_fei.common.ApkInstaller;
import cn.vellanex.travel.utils_fei.common.AppManager;
import cn.vellanex.travel.utils_fei.common.ToastUtils;
import cn.vellanex.travel.utils_fei.common.VolleyManager;
import cn.vellanex.travel.utils_fei.view_f.LazyViewPager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.easemob.chatuidemo.DemoHXSDKHelper;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 主界面: 首页、发现、消息、我的
 */
public class MainActivity extends FragmentActivity implements View.OnClickListener {
	AlertDialog.Builder conflictDialogBuilder;
	AlertDialog.Builder removedDialogBuilder;
	int pendingCount;
	String versionName;
	String apkUrl;
	String newVersion;
	String deviceId;
	Date startDate;
	private LazyViewPager viewPager;
	private TextView[] tabs;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		AppManager.getInstance().addActivity(this);
		// 登录时保存的用户id, "1" 为游客
		AppState.setUserAddress(getSharedPreferences("denglu", 0).getString("name", ""));
		initViews();
		if (!"1".equals(AppState.userAddress)) {
			new UserInfoFetchThread(this, new UserInfoHandler(this)).start();
			new DeviceIdUpdateThread(this, new ResultLogHandler2(this)).start();
			startService(new Intent(this, Servers.class));
			uploadAvatar();
		}
		checkVersion();
		showAccountDialog(getIntent());
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		showAccountDialog(intent);
	}

	private void initViews() {
		List<Fragment> fragments = new ArrayList<Fragment>();
		fragments.add(new ShouYeFragment());
		fragments.add(new FaXian());
		fragments.add(new XiaoXi());
		fragments.add(new Wo());
		viewPager = (LazyViewPager) findViewById(R.id.main_viewpager);
		viewPager.setAdapter(new ViewPagerAdapter(getSupportFragmentManager(), fragments));
		viewPager.setOnPageChangeListener(new MainPageChangeListener(this));
		tabs = new TextView[] {(TextView) findViewById(R.id.tab_shouye), (TextView) findViewById(R.id.tab_faxian),
				(TextView) findViewById(R.id.tab_xiaoxi), (TextView) findViewById(R.id.tab_wo)};
		for (TextView tab : tabs) {
			tab.setOnClickListener(this);
		}
		selectTab(0);
	}

	@Override
	public void onClick(View v) {
		for (int i = 0; i < tabs.length; i++) {
			if (tabs[i] == v) {
				viewPager.setCurrentItem(i, false);
			}
		}
	}

	void selectTab(int index) {
		for (int i = 0; i < tabs.length; i++) {
			tabs[i].setTextColor(getResources().getColor(i == index ? R.color.titleblue : R.color.drak));
		}
		if (index == 1) {
			FaXian.preloadData();
		}
	}

	/**
	 * 存下其他页面要用的个人信息: 昵称(分享文字)、头像(分享图片)、性别(滑动卡片)
	 */
	void parseUserInfo(String result) {
		try {
			JSONObject json = new JSONObject(result);
			AppState.userName = json.getString("nickname");
			AppState.userSign = json.getString("headimgurl");
			AppState.shopName = json.getString("sex");
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	/**
	 * 注册时选的头像上传到聊天资料
	 */
	private void uploadAvatar() {
		if (AppState.avatarBitmap != null) {
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			AppState.avatarBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
			AppState.avatarBitmap = null;
			new Thread(new AvatarUploadTask(this, out.toByteArray())).start();
		}
	}

	private void checkVersion() {
		deviceId = ApkInstaller.getVersionName(this);
		StringRequest request = new StringRequest(Request.Method.POST, ApiUrls.getVersionUrl,
				new VersionCheckListener(this), new VolleyErrorListener(this));
		VolleyManager.getInstance(this).addToRequestQueue(request);
	}

	void showUpdateDialog() {
		new AlertDialog.Builder(this).setTitle("发现新版本:" + newVersion).setMessage("是否下载更新?")
				.setPositiveButton("立即更新", new ExitDialogClickListener(this))
				.setNegativeButton("今天不再提示", new SaveDayClickListener(this)).setCancelable(false).show();
	}

	void startDownload() {
		ToastUtils.showSingleton(this, "开始后台下载");
		startService(new Intent(this, DownloadServive.class).putExtra("apkUrl", apkUrl));
	}

	/**
	 * 聊天服务通知帐号在别处登录或被移除时, 提示后回到登录
	 */
	private void showAccountDialog(Intent intent) {
		if (intent.getBooleanExtra("conflict", false)) {
			DemoHXSDKHelper.getInstance().logout(false, null);
			conflictDialogBuilder = new AlertDialog.Builder(this);
			conflictDialogBuilder.setTitle("下线通知").setMessage("同一帐号已在其他设备登录")
					.setPositiveButton("确定", new LogoutDialogListener(this)).setCancelable(false).show();
		} else if (intent.getBooleanExtra("account_removed", false)) {
			DemoHXSDKHelper.getInstance().logout(false, null);
			removedDialogBuilder = new AlertDialog.Builder(this);
			removedDialogBuilder.setTitle("移除通知").setMessage("此帐号已被移除")
					.setPositiveButton("确定", new ReloginDialogListener(this)).setCancelable(false).show();
		}
	}
}
