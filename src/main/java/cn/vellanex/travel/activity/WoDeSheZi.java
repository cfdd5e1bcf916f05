/*
 * Drives a settings screen: it binds row clicks to navigation, logout, cache clearing and version
 * checking, and shows the current cache size when the layout is built. Version checks start in
 * checkVersion with a Volley POST, whose listener objects take over the reply. VersionCheckTask
 * separately fetches and parses version data and reports a result code to updateHandler. The
 * fields updateInfo, newVersionName and apkUrl are state shared with the dialog and download
 * methods, so they must be filled before showUpgradeDialog, showUpdateConfirmDialog or
 * startDownloadService run. Cache size and deletion cover the internal cache directory and, when
 * external storage is mounted, the external one.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.Servers.DownloadServive;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.update.VersionInfo;
import cn.vellanex.travel.update.VersionParser;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils_fei.common.ApkInstaller;
import cn.vellanex.travel.utils_fei.common.AppManager;
import cn.vellanex.travel.utils_fei.common.ToastUtils;
import cn.vellanex.travel.utils_fei.common.VolleyManager;

import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;
import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKModel;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.math.BigDecimal;
import java.net.HttpURLConnection;
import java.net.URL;

public class WoDeSheZi extends Activity implements View.OnClickListener{
	private RelativeLayout szBackLayout;
	private Button logoutButton;
	private RelativeLayout guanyu;// 关于
	private RelativeLayout fankui;// 反馈
	private RelativeLayout guize;// 规则
	private RelativeLayout qingchu;
	private RelativeLayout version;// 检测版本更新
	TextView tvHuanCunNum;// 缓存数量
	private String cacheSize;
	/**
	 * TAG is taken from the runtime class, so a subclass would log under its own name.
	 */
	final String TAG = getClass().getName();
	// 获取服务器返回得最新版本型号信息
	private String latestVerInfo;
	// 获取当前版本型号
	private String currentVerInfo;

	/**
	 * These codes are the msg.what values VersionCheckTask posts to updateHandler: 0 when the
	 * parsed version equals currentVerInfo, 1 when it differs, 2 when any step throws.
	 */
	private final int codeSameVersion = 0;// 版本型号相同

	private final int codeNewVersion = 1;// 服务器端有新版本

	private final int codeCheckFailed = 2;// 版本信息没有获取

	private final int codeReserved3 = 3;// 保留3,待用
	private final int codeReserved4 = 4;// 保留4,待用
	String newVersionName, verName;
	VersionInfo updateInfo;
	private EMChatOptions chatOptions;
	
	DemoHXSDKModel chatModel;
	String apkUrl, curVer;
	private boolean flag = true;

	/**
	 * Never touches views itself; it hands its outcome to updateHandler as a Message, so the
	 * reaction runs on the thread that handler is bound to.
	 */
	public class VersionCheckTask implements Runnable {
		InputStream is;

		public void run() {
			HttpURLConnection conn = null;
			try {
				String path = getResources().getString(R.string.url_server);
				URL url = new URL(path);
				conn = (HttpURLConnection) url
						.openConnection();
				// The 5000 ms limit applies to establishing the connection only.
				conn.setConnectTimeout(5000);
				conn.setRequestMethod("GET");
				int code = conn.getResponseCode();
				// On any status other than 200 the body is not read, latestVerInfo keeps whatever
				// it held before (null on a first run), and that value still goes to the parser.
				if (code == 200) {
					is = conn.getInputStream();
					ByteArrayOutputStream baos = new ByteArrayOutputStream();
					int len = -1;
					while ((len = is.read()) != -1) {
						baos.write(len);
						// Because the string is rebuilt after each byte, latestVerInfo holds the
						// whole body once the loop ends, decoded with the platform default
						// charset.
						latestVerInfo = baos.toString();
					}
				}
				// / 解析版本信息
				updateInfo = VersionParser.parseVersion(latestVerInfo);
				// The comparison is plain String.equals, so any difference in the text, not only a
				// higher number, yields codeNewVersion; for example "2.0" against "2.0.0" counts
				// as different.
				if (updateInfo.getVersion().equals(currentVerInfo)) {
					Log.i(TAG, "版本号相同");
					Message msg = new Message();
					msg.what = codeSameVersion;
					updateHandler.sendMessage(msg);
				} else {
					Log.i(TAG, "版本号不相同 ");
					Message msg = new Message();
					msg.what = codeNewVersion;
					updateHandler.sendMessage(msg);
				}
			} catch (Exception e) {
				Message msg = new Message();
				msg.what = codeCheckFailed;
				updateHandler.sendMessage(msg);
				e.printStackTrace();
			} finally {
				// The stream is closed before the connection is dropped; a close failure is only
				// printed, so disconnect still runs.
				try {
					if (is != null) {
						is.close();
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				if (conn != null) {
					conn.disconnect();
				}
			}
		}

	}

	private Button dialogButton;// 对话框内容按钮

	// 消息处理器
	Handler updateHandler = new SettingsUpdateHandler(WoDeSheZi.this);

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wo_shezhi);
		StatusBarUtils.setStatusBarColor(WoDeSheZi.this, R.color.titleblue);
		chatModel = (DemoHXSDKModel) HXSDKHelper.getInstance().getModel();
		chatOptions = EMChatManager.getInstance().getChatOptions();

		initViews();
		// Registering with AppManager lets the logout branch in onClick finish this screen
		// together with every other registered activity.
		AppManager.getInstance().addActivity(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	/**
	 * Must run after setContentView, because every lookup reads the inflated layout; the cache
	 * label is computed once here and clearCache does not refresh it.
	 */
	public void initViews() {
		// 版本更新
		version = (RelativeLayout) findViewById(R.id.version);
		version.setOnClickListener(this);
		// 退出登录
		logoutButton = (Button) findViewById(R.id.next);
		logoutButton.setOnClickListener(this);
		// 关于
		guanyu = (RelativeLayout) findViewById(R.id.guanyu);
		guanyu.setOnClickListener(this);
		// 反馈
		fankui = (RelativeLayout) findViewById(R.id.fankui);
		fankui.setOnClickListener(this);
		// 规则
		guize = (RelativeLayout) findViewById(R.id.guize);
		guize.setOnClickListener(this);
		// 返回
		szBackLayout = (RelativeLayout) findViewById(R.id.sz_back);
		szBackLayout.setOnClickListener(this);

		// 清除缓存按钮监听
		qingchu = (RelativeLayout) findViewById(R.id.qingchu);
		// 详细缓存
		tvHuanCunNum = (TextView) findViewById(R.id.tv_huancun_num);
		qingchu.setOnClickListener(this);
		cacheSize = getCacheSize(this);
		tvHuanCunNum.setText(cacheSize);

		// 游客退出逻辑
		if ("1".equals(AppState.userAddress)) {
			logoutButton.setText("退出游客登录");
		}
	}

	@Override
	public void onClick(View v) {
		Intent intent;
		switch (v.getId()) {
		// Logout runs in this order: open BB_TuCeng, finish this screen, finish every activity
		// AppManager tracks, sign out of chat, then clear userAddress so the visitor check in
		// initViews no longer matches.
		case R.id.next:
			intent = new Intent(WoDeSheZi.this, BB_TuCeng.class);
			startActivity(intent);
			finish();
			AppManager.getInstance().finishAllActivities();
			logout();
			AppState.setUserAddress("");
			break;
		case R.id.sz_back:
			finish();
			break;

		case R.id.guize:
			intent = new Intent(WoDeSheZi.this, SZGuiZeShuoMingActivity.class);
			startActivity(intent);
			break;
		case R.id.qingchu:
			showClearCacheDialog();
			break;
		case R.id.guanyu:
			intent = new Intent(WoDeSheZi.this, SZ_VellaNex.class);
			startActivity(intent);
			break;
		case R.id.fankui:
			intent = new Intent(WoDeSheZi.this, SZFanKuiActivity.class);
			// The feedback screen is opened with the extra "bs" set to "0".
			intent.putExtra("bs", "0");
			startActivity(intent);
			break;
		case R.id.version:
			checkVersion();
			break;
		default:
			break;
		}

	}

	/**
	 * 检查版本更新
	 **/
	private void checkVersion() {
		// curVer is stored on the activity before the request is queued, so it is already set when
		// any response arrives.
		curVer = ApkInstaller.getVersionName(WoDeSheZi.this);

		String curUrl = "http://api.travel-app.example:8181/a/common/getVersion";
		// Volley delivers the reply to VersionCheckListener2 and a network failure to
		// NetworkErrorListener, each built with this activity.
		StringRequest updateRequest = new StringRequest(Request.Method.POST,
				curUrl, new VersionCheckListener2(this),
				new NetworkErrorListener(this));
		VolleyManager.getInstance(this).addToRequestQueue(updateRequest);

	}


	/**
	 * The running check matches the service by its class-name string, so the string has to track
	 * the DownloadServive class name or a second download could start. apkUrl is forwarded as the
	 * "apkUrl" extra and must already be set.
	 */
	final void startDownloadService() {
		if (ApkInstaller.isServiceRunning(WoDeSheZi.this,
				"cn.vellanex.travel.Servers.DownloadServive")) {
			ToastUtils.showSingleton(WoDeSheZi.this, "已经在后台下载，请稍等");
		} else {
			ToastUtils.showSingleton(WoDeSheZi.this, "开始后台下载");
			Intent it = new Intent(WoDeSheZi.this, DownloadServive.class);
			it.putExtra("apkUrl", apkUrl);
			startService(it);
		}
	}



	// 确认更新软件对话框内容
	final void showUpdateConfirmDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(WoDeSheZi.this);
		builder.setTitle("软件更新:" + newVersionName);
		builder.setMessage("如何含蓄的让你更新下载，嘿嘿嘿");
		builder.setPositiveButton("上车更新", new PositiveClickListener(this));
		builder.setNegativeButton("不喝水", new IgnoreClickListener(this));
		builder.setCancelable(false);
		builder.show();

	}

	/** 清除缓存提示对话框 **/
	public void showClearCacheDialog() {
		// Confirming goes to ClearCacheClickListener and cancelling to CancelClearClickListener,
		// both holding this activity.
		Dialog dialog = new AlertDialog.Builder(WoDeSheZi.this)
				.setTitle("清除缓存").setMessage("确定清除缓存！")
				.setPositiveButton("确定", new ClearCacheClickListener(this))
				.setNegativeButton("取消", new CancelClearClickListener(this))
				.create();
		dialog.show();

	}

	/***** 获取文件总大小 ********/

	public static String getCacheSize(Context context) {
		long fileSize = 0;
		String cacheSize = "0KB";
		File filesDir = context.getCacheDir();// 默认路径:/data/data/包名/cache
		fileSize = getFolderSize(filesDir);
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			File cacheDir = context.getExternalCacheDir();// 有些手机没有这个路径:/storage/sdcard0/Android/包名/cache
			// getExternalCacheDir can return null even when the state is mounted, so that
			// directory is added only when present.
			if (cacheDir != null) {
				fileSize += getFolderSize(cacheDir);
			}
		}
		if (fileSize > 0) {
			cacheSize = formatFileSize(fileSize);
		}
		return cacheSize;
	}

	// 循环取出文件夹里面所有文件的大小
	public static long getFolderSize(File file) {
		long size = 0;
		File[] fileList = file.listFiles();
		for (int i = 0; i < fileList.length; i++) {
			if (fileList[i].isDirectory()) {
				size = size + getFolderSize(fileList[i]);// 递归遍历文件
			} else {
				size = size + fileList[i].length();
			}
		}
		return size;
	}

	// 单位换算
	public static String formatFileSize(double fileSize) {
		String fileSizeString = "";
		double kbsize = fileSize / 1024;
		if (kbsize < 1) {
			fileSizeString = "0KB";
		} else {
			double mbsize = kbsize / 1024;
			if (mbsize < 1) {
				fileSizeString = new BigDecimal(Double.toString(kbsize))
						.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
						+ "KB";
			} else {
				double gbsize = mbsize / 1024;
				if (gbsize < 1) {
					fileSizeString = new BigDecimal(Double.toString(mbsize))
							.setScale(2, BigDecimal.ROUND_HALF_UP)
							.toPlainString() + "MB";
				} else {
					double sdsize = gbsize / 1024;
					if (sdsize < 1) {
						fileSizeString = new BigDecimal(Double
								.toString(gbsize)).setScale(2,
								BigDecimal.ROUND_HALF_UP).toPlainString()
								+ "GB";
					} else {
						// Sizes of 1024 GB and more land here and are shown in TB.
						fileSizeString = new BigDecimal(sdsize).setScale(2,
								BigDecimal.ROUND_HALF_UP).toPlainString()
								+ "TB";
					}
				}
			}
		}
		return fileSizeString;
	}

	/**
	 * Deletes both cache directories, including the directories themselves. The toast appears only
	 * when external storage is mounted and reports cacheSize as computed in initViews.
	 */
	public void clearCache() {
		deleteDirectory(this.getCacheDir());
		if (Environment.getExternalStorageState().equals(
				Environment.MEDIA_MOUNTED)) {
			deleteDirectory(this.getExternalCacheDir());
			Toast.makeText(this, "已清除" + cacheSize, Toast.LENGTH_LONG).show();
		}
	}

	// 删除某个目录下文件
	public static boolean deleteDirectory(File dir) {
		if (null != dir && dir.isDirectory()) {
			String[] children = dir.list();
			for (int i = 0; i < children.length; i++) {
				boolean success = deleteDirectory(new File(dir, children[i]));
				if (!success) {
					return false;
				}
			}
		}
		return dir != null && dir.delete();
	}

	/**
	 * Reads the versionName of this app's own package; lookup failures reach the caller through
	 * the throws clause.
	 */
	private String getVersionName() throws Exception {
		PackageManager packageManager = getPackageManager();
		PackageInfo packageInfo = packageManager.getPackageInfo(
				getPackageName(), 0);
		return packageInfo.versionName;
	}

	/**
	 * Reads updateInfo's description, so VersionCheckTask must have filled updateInfo first; the
	 * buttons go to DownloadApkClickListener and SilentClickListener.
	 */
	protected void showUpgradeDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(
				WoDeSheZi.this);
		builder.setTitle("版本升级");
		builder.setMessage(updateInfo.getDescription());
		builder.setPositiveButton("确定", new DownloadApkClickListener(this));
		builder.setNegativeButton("取消", new SilentClickListener(this));
		builder.create().show();
	}

	protected void downloadApk() {
		// The horizontal progress dialog is shown first, then handed with this activity to
		// ApkDownloadThread, which is started at once.
		ProgressDialog progressDialog = new ProgressDialog(this);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
		progressDialog.setMessage("正在下载更新");
		progressDialog.show();
		new ApkDownloadThread(this, progressDialog).start();
	}

	/**
	 * Hands the file to the system with a VIEW action and the APK MIME type, which lets the
	 * package installer open it.
	 */
	protected void installApk(File apk) {
		Intent intent = new Intent();
		intent.setAction("android.intent.action.VIEW");
		intent.setDataAndType(Uri.fromFile(apk),
				"application/vnd.android.package-archive");
		startActivity(intent);
	}
	/**
	 * Signs out of the chat SDK with true as the first argument and a SettingsChatCallback on this
	 * activity, then finishes this screen.
	 */
	void logout(){
		DemoHXSDKHelper.getInstance().logout(true, new SettingsChatCallback(WoDeSheZi.this));
		finish();
	}
	
	
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	 {
	// Back finishes this screen and consumes the event; other keys get the default handling.
	if (keyCode == KeyEvent.KEYCODE_BACK)
	 {
	finish();
	return true;
	 }
	else
	{
	return super.onKeyDown(keyCode, event);
	 }
	 }
}
