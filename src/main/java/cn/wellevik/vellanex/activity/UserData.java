/*
 * Collects a nickname, sex, birthday and cropped avatar for a new account, then registers it in
 * two stages. The avatar goes from the camera or gallery through a crop activity into tempFile.
 * Pressing next uploads that file, then posts the map received in the "enroll" extra, with the
 * returned address added, from a worker thread. MyHandler reads the reply on the main thread and,
 * on a "88" result, creates the chat account and opens ZCBiaoQian. The flags boo (avatar chosen)
 * and lean (request in flight) gate the next button.
 */
package cn.wellevik.vellanex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.entity.Always;
import cn.wellevik.vellanex.utils.AndroidUtil;
import cn.wellevik.vellanex.utils.IPDiZhi;
import cn.wellevik.vellanex.utils.StringUtil;

import com.easemob.chat.EMChatManager;
import com.easemob.chatuidemo.DemoApplication;
import com.easemob.exceptions.EaseMobException;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import org.com.cctest.view.RoundImageView;
import org.json.JSONException;
import org.json.JSONObject;

public class UserData extends Activity implements View.OnClickListener {
	private ImageView img_btn;
	private RelativeLayout ud_back;
	private LinearLayout girl, boy;

	private LinearLayout f;
	private TextView starDate;
	private int year;
	private int mothOfyear;
	private int dayOfmoth;
	private Button next;
	private Calendar calend;
	private TextView girltext;
	private TextView boytext;
	private EditText name;
	private HashMap<String, String> map;
	private HttpUtils httpUtils;
	private MyHandler hander;
	private String s;
	private ProgressDialog pd;
	private String pwd;
	/**
	 * True from the moment next starts a registration until the upload fails or MyHandler handles
	 * the reply; while true, further next clicks do nothing, so only one request runs at a time.
	 */
	boolean lean = false;
	private String sex;
	/**
	 * Set once a cropped avatar is shown; next refuses to register without it, and a failed upload
	 * clears it, so another picture must be picked.
	 */
	private boolean boo = false;
	private String username;
	private String URL = "http://upload.example:8181/upload/upload_file.jsp";
	private String addr = "";
	/**
	 * Index order matters: the dialog listener in onClick maps which == 0 to the camera and which
	 * == 1 to the gallery.
	 */
	private String[] items = new String[] { "拍照", "相册" };
	private String title = "选择照片";
	/**
	 * Request codes dispatched in onActivityResult; camera and gallery results both lead into the
	 * crop step, whose result arrives as PHOTO_CUT.
	 */
	private static final int PHOTO_CARMERA = 1; // 拍摄
	private static final int PHOTO_PICK = 2; // 从相册中选择
	private static final int PHOTO_CUT = 3; // 结果

	/* 裁剪头像的绝对路径 */
	private File tempFile = new File(Environment.getExternalStorageDirectory(),
			getPhotoFileName());

	/**
	 * The quoted 'PNG' is literal text, so the name is PNG_ followed by yyyyMMdd_HHmmss digits and
	 * .png. The field initializer calls this once, so one activity instance keeps a single file
	 * name throughout.
	 */
	private String getPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat(
				"'PNG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".png";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.userdata);
		// 10000 is the timeout handed to xUtils. init must run before moRen, because moRen styles
		// the girl and boy views that init looks up.
		httpUtils = new HttpUtils(10000);
		// 接收
		receive();
		// 初始化
		init();
		// 默认值设定
		moRen();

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
	 * 图片上传
	 */
	protected void upload() {
		RequestParams params = new RequestParams();
		// The part name is the file path with every slash removed, so /a/b/c.png becomes abc.png;
		// the file sent is the cropped PNG written by saveCropPic.
		params.addBodyParameter(tempFile.getPath().replace("/", ""), tempFile);
		httpUtils.send(HttpRequest.HttpMethod.POST, URL, params,
				new RequestCallBack<String>() {

					@Override
					public void onFailure(HttpException e, String msg) {
						// Clears both flags so next works again but a new avatar must be chosen;
						// pd is the dialog shown by onClick just before upload.
						Log.e("MainActivity", e.getExceptionCode() + "====="
								+ msg);
						boo = false;
						lean = false;
						pd.dismiss();
					}

					@Override
					public void onSuccess(ResponseInfo<String> responseInfo) {
						// The trimmed response body is kept as addr, which enroll sends as
						// headimgurl.
						addr = responseInfo.result.toString().trim();
						enroll();
					}

				});
	}

	/**
	 * 相機
	 */
	protected void startCamera(DialogInterface dialog) {
		dialog.dismiss();
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra("camerasensorytpe", 2);
		intent.putExtra("autofocus", true);// 自动对焦
		intent.putExtra("fullScreen", false);// 非全屏
		intent.putExtra("showActionIcons", false);
		// EXTRA_OUTPUT makes the camera write the photo into tempFile, which is why the
		// PHOTO_CARMERA result crops from tempFile instead of reading the returned data.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
		startActivityForResult(intent, PHOTO_CARMERA);
	}

	protected void startPick(DialogInterface dialog) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
				"image/*");
		startActivityForResult(intent, PHOTO_PICK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {

		switch (requestCode) {
		case PHOTO_CARMERA:
			// The camera result is judged by resultCode, since the image lives in tempFile; the
			// gallery and crop results are judged by whether data is non-null.
			if (resultCode == RESULT_OK) {
				// A size of 300 asks for a 300x300 square crop, through aspect 1:1 and
				// outputX/outputY in startPhotoZoom.
				startPhotoZoom(Uri.fromFile(tempFile), 300);
			}
			break;
		case PHOTO_PICK:
			if (data != null) {
				startPhotoZoom(data.getData(), 300);
			}
			break;
		case PHOTO_CUT:
			if (data != null) {
				setPicToView(data);
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void startPhotoZoom(Uri uri, int size) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop=true是设置在开启的Intent中设置显示的VIEW可裁剪
		intent.putExtra("crop", true);
		// aspectX aspectY 是宽高的比例
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		// outputX outputY 是裁剪图片宽高
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		// return-data true returns the cropped bitmap in the result extras under "data", which
		// setPicToView reads.
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PHOTO_CUT);
	}

	private void setPicToView(Intent data) {
		// With no extras, nothing changes and boo keeps its previous value.
		Bundle extras = data.getExtras();
		if (extras != null) {
			Bitmap photo = extras.getParcelable("data");

			img_btn.setImageBitmap(photo);
			boo = true;
			// Overwrites tempFile with the cropped image, so the later upload sends the 300x300
			// crop and not the full camera photo.
			saveCropPic(photo);
			Log.i("MainActivity", tempFile.getAbsolutePath());
		}
	}

	/*
	 * 保存裁剪的头像，始终不变的路径上
	 */
	private void saveCropPic(Bitmap photo) {

		// Publishes the bitmap, and below the file, through static fields of Always.
		Always.huanXintouxing = photo;
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		// PNG is lossless, so the quality value 100 has no effect.
		photo.compress(Bitmap.CompressFormat.PNG, 100, baos);
		FileOutputStream fos = null;
		try {
			try {
				fos = new FileOutputStream(tempFile);
				// Always.dizhi is set as soon as the stream opens, before the bytes are written.
				Always.dizhi = tempFile;
				fos.write(baos.toByteArray());
				fos.flush();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			try {
				if (baos != null)
					baos.close();
				if (fos != null)
					fos.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void receive() {
		// enroll later adds its fields to this same map, and register reads "password" from it.
		map = (HashMap<String, String>) getIntent().getSerializableExtra(
				"enroll");
	}

	public void init() {
		hander = new MyHandler();
		f = (LinearLayout) findViewById(R.id.f);
		f.setOnClickListener(this);
		name = (EditText) findViewById(R.id.name);
		starDate = (TextView) findViewById(R.id.stardate);
		starDate.setOnClickListener(this);
		img_btn = (RoundImageView) findViewById(R.id.img_btn);
		img_btn.setOnClickListener(this);
		ud_back = (RelativeLayout) findViewById(R.id.ud_back);
		ud_back.setOnClickListener(this);
		next = (Button) findViewById(R.id.next);
		next.setOnClickListener(this);
		girl = (LinearLayout) findViewById(R.id.girl);
		girltext = (TextView) findViewById(R.id.girltext);
		girl.setOnClickListener(this);
		boy = (LinearLayout) findViewById(R.id.boy);
		boytext = (TextView) findViewById(R.id.boytext);
		boy.setOnClickListener(this);
		img_btn.setBackgroundResource(R.drawable.zhucezl);
		// Today's date is kept in year, mothOfyear and dayOfmoth as the picker's starting date.
		// onDateSet never updates them, so the picker always reopens on today.
		calend = Calendar.getInstance();
		year = calend.get(Calendar.YEAR);
		mothOfyear = calend.get(Calendar.MONTH);
		dayOfmoth = calend.get(Calendar.DAY_OF_MONTH);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.f:
			InputMethodManager imm = (InputMethodManager) getSystemService(this.INPUT_METHOD_SERVICE);
			// 隐藏软键盘
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		case R.id.next:
			if (lean == false) {
				// The nickname is checked before the avatar, so an empty name shows its toast even
				// when no avatar was chosen.
				if (StringUtil.isBlank(name.getText().toString().trim())) {
					StringUtil.ShowToast(UserData.this, "昵称不能为空");
				} else {
					if (boo) {

						pd = new ProgressDialog(this);
						pd.setCanceledOnTouchOutside(false);
						pd.setMessage(getResources().getString(
								R.string.Is_the_registered));
						pd.show();
						// lean is set before upload starts, so taps during the request fall
						// through the guard above.
						lean=true;
						upload();
					} else {
						StringUtil.ShowToast(UserData.this, "请选择头像");
					}
				}
			}
			break;
		case R.id.stardate:
			// Placeholder text, set only while no date is shown. onDateSet replaces it; if the
			// picker is cancelled, the current text stays.
			if (TextUtils.isEmpty(starDate.getText())) {
				starDate.setText("选择日期");
			}
			DatePickerDialog date = new DatePickerDialog(this,
					new DatePickerDialog.OnDateSetListener() {

						// onDateSet方法
						// year：为当前选中的年
						//
						// monthOfYear：为当前选中的月（月份下标从0开始，所以显示月份时要用monthOfYear+1）
						//
						// dayOfMonth:为当前选中的日
						@Override
						public void onDateSet(DatePicker view, int year,
								int monthOfYear, int dayOfMonth) {
							// monthOfYear counts from 0 and nothing is zero-padded: month index 2,
							// day 5 shows as year-3-5. This text is sent unchanged as birthday.
							starDate.setText(year + "-" + (monthOfYear + 1)
									+ "-" + dayOfMonth);
						}
					}, year, mothOfyear, dayOfmoth);
			date.show();
			break;
		case R.id.ud_back:
			finish();
			break;
		case R.id.img_btn:
			// which is the index of the chosen item in items.
			DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {
				public void onClick(DialogInterface dialog, int which) {
					switch (which) {
					case 0:
						startCamera(dialog);
						break;
					case 1:
						startPick(dialog);
						break;
					}
				}
			};
			/*
			 * 从相册选取和照相对话框
			 */
			AlertDialog.Builder dialog = AndroidUtil.getListDialogBuilder(this,
					items, title, dialogListener);
			dialog.show();
			break;
		case R.id.girl:
			// moRen clears both choices first, so only one stays highlighted. sex stays "" until
			// one is picked, and enroll sends whatever value it holds.
			moRen();
			sex = "女";
			girl.setBackgroundResource(R.drawable.shape_c);
			girltext.setTextColor(0xffffffff);
			break;
		case R.id.boy:
			moRen();
			sex = "男";
			boy.setBackgroundResource(R.drawable.shape_c);
			boytext.setTextColor(0xffffffff);
			break;
		default:
			break;
		}

	}

	/**
	 * 注册
	 */
	private void enroll() {
		// Runs on a worker thread because newpost returns its reply synchronously. The fields are
		// read only after the upload succeeded, so later edits to the name or date are included.
		new Thread(new Runnable() {

			@Override
			public void run() {
				map.put("headimgurl", addr);
				map.put("sex", sex);
				map.put("nickname", name.getText().toString().trim());
				map.put("birthday", starDate.getText().toString().trim());
				String result = cn.wellevik.vellanex.utils.HttpUtils.newpost(map, IPDiZhi.newUSER_ZC);
				Message msg = hander.obtainMessage();
				msg.what = 1;
				msg.obj = result;
				hander.sendMessage(msg);
			}
		}).start();
	}

	/**
	 * Created in init on the main thread, so handleMessage runs there and may touch views and pd.
	 */
	class MyHandler extends Handler {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:// 注册返回值
				s = msg.obj.toString().trim();
				List<String> lis = jiexi(s);
				// Success needs at least two entries and a first entry equal to "88". The second
				// entry, the userid, becomes the chat account name.
				if (lis != null && lis.size() > 1
						&& StringUtil.compareString("88", lis.get(0))) {
					register(lis.get(1));
					Intent intent = new Intent(UserData.this, ZCBiaoQian.class);
					intent.putExtra("name", username);
					intent.putExtra("password", pwd);
					pd.dismiss();
					lean=false;
					startActivity(intent);
					finish();
				}else{
					lean=false;
					pd.dismiss();
				}
				break;

			default:
				break;
			}
		}

	}

	/**
	 * 解析返回值
	 */
	private List<String> jiexi(String s) {
		// Returns [resultScode, userid]; for example {"resultScode":"88","userid":"7"} gives
		// ["88","7"]. Bad JSON or a missing key makes getString throw before anything is added,
		// leaving an empty list that the handler treats as failure.
		List<String> lists = new ArrayList<String>();
		try {
			JSONObject objectt = new JSONObject(s);
			String result = objectt.getString("resultScode");
			String userid = objectt.getString("userid");
			if (userid != null || !userid.equals("")) {
				lists.add(result);
				lists.add(userid);
				if (userid == null && userid.equals("")) {
					lists = null;
				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}

		return lists;
	}

	/**
	 * Puts both sex options back to the unselected look and empties sex; called at startup and
	 * before each new choice.
	 */
	private void moRen() {
		sex = "";
		girl.setBackgroundResource(R.drawable.shape_wite);
		boy.setBackgroundResource(R.drawable.shape_wite);
		girltext.setTextColor(getResources().getColor(R.color.textcolor));
		boytext.setTextColor(getResources().getColor(R.color.textcolor));
	}

	public void register(String user) {

		// username and pwd are assigned synchronously, so the handler's intent extras, built right
		// after this returns, already see them even if the checks below return early.
		username = user;
		pwd = map.get("password");
		String s = map.get("password");

		if (TextUtils.isEmpty(username)) {

			return;
		}
		if (TextUtils.isEmpty(pwd)) {

			return;
		}
		new Thread(new Runnable() {
			public void run() {
				try {
					// 调用sdk注册方法
					EMChatManager.getInstance().createAccountOnServer(username,
							pwd);
					// The handler calls finish right after register returns, so this dismiss is
					// skipped once the activity is finishing.
					runOnUiThread(new Runnable() {
						public void run() {
							if (!UserData.this.isFinishing())
								pd.dismiss();

							// 保存用户名
							DemoApplication.getInstance().setUserName(username);
							Toast.makeText(
									getApplicationContext(),
									getResources().getString(
											R.string.Registered_successfully),
									0).show();
						}
					});
				} catch (final EaseMobException e) {
					runOnUiThread(new Runnable() {
						public void run() {
							if (!UserData.this.isFinishing())
								pd.dismiss();
							int errorCode = e.getErrorCode();
							// Each known SDK error code selects its own string resource; any other
							// code shows the generic failure text with the exception message
							// appended. A duration of 0 is Toast.LENGTH_SHORT.
							if (errorCode == -1001) {
								Toast.makeText(
										getApplicationContext(),
										getResources().getString(
												R.string.network_anomalies),
										0).show();
							} else if (errorCode == -1015) {
								Toast.makeText(
										getApplicationContext(),
										getResources().getString(
												R.string.User_already_exists),
										0).show();
							} else if (errorCode == -1021) {
								Toast.makeText(
										getApplicationContext(),
										getResources()
												.getString(
														R.string.registration_failed_without_permission),
										0).show();
							} else if (errorCode == -1025) {
								Toast.makeText(
										getApplicationContext(),
										getResources().getString(
												R.string.illegal_user_name),
										0).show();
							} else {
								Toast.makeText(
										getApplicationContext(),
										getResources().getString(
												R.string.Registration_failed)
												+ e.getMessage(), 0).show();
							}
						}
					});
				}
			}
		}).start();

	}
}
