/*
 * Collects a new account's nickname, gender, birthday and avatar, then submits them.
 * requestCameraPermission and requestStoragePermission dismiss a dialog and ask for camera (code
 * 2) or storage (code 3) permission. Once granted, the camera or gallery result goes to the system
 * cropper, and saveBitmap writes the crop into photoFile and sets avatarSelected. The next button
 * checks the nickname and avatarSelected, shows a progress dialog, sets submitting and uploads
 * photoFile. RegisterHandler reads the registration reply; on success it starts an auto-login
 * thread and opens ZCBiaoQian with the stored name and password.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Context;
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ImagePickerDialog;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils.StringUtils;
import cn.vellanex.travel.utils_fei.common.PermissionUtils;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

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

	private ImageView avatarView; // 用户头像
	private RelativeLayout backLayout; // 回退布局
	private Button nextButton; // 下一步按钮
	TextView birthdayText;// 出生日期文本
	private LinearLayout girlLayout; // 选择女生布局
	private LinearLayout boyLayout; // 选择男生布局
	private ImageView girlAvatar;
	private ImageView boyAvatar;
	private TextView girlLabel; // 女生标签
	private TextView boyLabel; // 男生标签
	private LinearLayout rootLayout; // 整体布局

	// 报名传递过来的数据
	HashMap<String, String> enrollData;

	// 性别，昵称
	String gender;
	EditText nameEdit;

	RegisterHandler handler;

	// 注册后返回的资料
	private String responseBody;

	ProgressDialog progressDialog;
	// 是否正在提交
	boolean submitting = false;
	// 是否已选择头像
	boolean avatarSelected = false;

	/**
	 * Activity-result codes, kept apart from the permission codes 2 and 3 used with MPermissions.
	 * The numbers overlap, but the two arrive through different callbacks.
	 */
	private static final int REQUEST_CAMERA = 1; // 照相
	private static final int REQUEST_PICK = 2; // 相册
	private static final int REQUEST_CROP = 3; // 裁剪

	// 图片上传路径
	private String uploadUrl = "http://api.upload-host.example:8181/upload/upload_file.jsp";

	// 所选的生日
	private Calendar calendar;
	private int year;
	private int month;
	private int day;

	String emptyText = "";

	private String[] chooseOptions = { "拍照", "相册" };

	private String chooseTitle = "选择照片";

	private HttpUtils httpUtils;

	/**
	 * Named once when the activity is constructed. The camera capture, the cropped PNG written by
	 * saveBitmap and the upload all use this one file, so each save overwrites it.
	 */
	private File photoFile = new File(Environment.getExternalStorageDirectory(), createPhotoFileName());

	private String createPhotoFileName() {
		Date date = new Date(System.currentTimeMillis());
		// The quoted 'PNG' is literal text, so names are PNG_ followed by date and time digits,
		// then .png.
		SimpleDateFormat dateFormat = new SimpleDateFormat("'PNG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".png";
	}

	private DialogInterface.OnClickListener avatarDialogListener = new UserDialogClickListener(this);

	@Override
	protected void onCreate(Bundle bundle) {
		super.onCreate(bundle);
		setContentView(R.layout.userdata);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
		httpUtils = new HttpUtils(10000);
		loadEnrollData();
		initViews();
		// resetGender sets images on the gender views, so it must run after initViews has looked
		// them up.
		resetGender();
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
	protected void uploadAvatar() {
		RequestParams requestParams = new RequestParams();

		// The form field name is the file path with every slash removed, e.g. /sdcard/a.png gives
		// sdcarda.png. The reply goes to UserInfoCallback.
		requestParams.addBodyParameter(photoFile.getPath().replace("/", ""), photoFile);
		httpUtils.send(HttpRequest.HttpMethod.POST, uploadUrl, requestParams, new UserInfoCallback(this));
	}

	protected void requestCameraPermission(DialogInterface dialog) {
		dialog.dismiss();
		// Code 2 is answered through UserData$$PermissionProxy with openCamera or onCameraDenied.
		MPermissions.requestPermissions(this, 2, android.Manifest.permission.CAMERA);
	}

	protected void requestStoragePermission(DialogInterface dialog) {
		dialog.dismiss();
		MPermissions.requestPermissions(this, 3, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		switch (requestCode) {
		case REQUEST_CAMERA: // 照相
			if (resultCode == RESULT_OK) {
				// Only a confirmed capture is cropped. The camera wrote into photoFile through
				// EXTRA_OUTPUT, so its Uri is taken from that file.
				cropImage(Uri.fromFile(photoFile), 300);
			}
			break;
		case REQUEST_PICK:
			if (data != null) {
				// 拿到图片的uri
				final Uri selectedImage = data.getData();
				// A gallery pick is cropped whenever an intent came back, without checking
				// resultCode.
				cropImage(selectedImage, 300);
			}
			break;
		case REQUEST_CROP:
			if (data != null) {
				handleCropResult(data);
			}
			break;
		default:
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	private void cropImage(Uri imageUri, int size) {
		// Asks for a square 1:1 crop scaled to size by size pixels (300 by 300 here). return-data
		// makes the result arrive as a bitmap in the "data" extra, which handleCropResult reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(imageUri, "image/*");
		intent.putExtra("crop", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CROP);
	}

	private void handleCropResult(Intent data) {
		Bundle extras = data.getExtras();
		if (extras != null) {
			// With no bitmap, avatarSelected stays unchanged, so the next button keeps refusing to
			// submit.
			Bitmap photo = extras.getParcelable("data");
			if (photo == null) {
				return;
			}

			avatarView.setImageBitmap(photo);

			avatarSelected = true;

			saveBitmap(photo);
			Log.i(MainActivity.class.getSimpleName(), photoFile.getAbsolutePath());
		}
	}

	private void saveBitmap(Bitmap bitmap) {
		ByteArrayOutputStream baos = null;
		FileOutputStream fos = null;
		try {
			// Shares the cropped bitmap through AppState's static field; the file is shared the
			// same way once its stream opens.
			AppState.avatarBitmap = bitmap;
			baos = new ByteArrayOutputStream();
			// PNG is lossless, so the quality argument 100 does not change the bytes.
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
			try {
				fos = new FileOutputStream(photoFile);
				AppState.avatarFile = photoFile;
				fos.write(baos.toByteArray());
				fos.flush();
			} catch (Exception e) {
				e.printStackTrace();
			}
		} finally {
			try {
				if (baos != null) {
					baos.close();
				}
				if (fos != null) {
					fos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void loadEnrollData() {
		// Reads the "enroll" extra, which startAutoLogin later reads the password from. The field
		// stays null when the extra is absent.
		enrollData = (HashMap<String, String>) getIntent().getSerializableExtra(
				"enroll");
	}

	public void initViews() {
		// Created on the main thread, so its messages are handled there and may update views.
		handler = new RegisterHandler();
		boyAvatar = (ImageView) findViewById(R.id.iv_boy);
		girlAvatar = (ImageView) findViewById(R.id.iv_girl);
		rootLayout = (LinearLayout) findViewById(R.id.f);
		rootLayout.setOnClickListener(this);

		nameEdit = (EditText) findViewById(R.id.name);
		birthdayText = (TextView) findViewById(R.id.stardate);
		birthdayText.setOnClickListener(this);
		avatarView = (RoundImageView) findViewById(R.id.img_btn);
		avatarView.setOnClickListener(this);
		backLayout = (RelativeLayout) findViewById(R.id.ud_back);
		backLayout.setOnClickListener(this);
		nextButton = (Button) findViewById(R.id.next);
		nextButton.setOnClickListener(this);
		girlLayout = (LinearLayout) findViewById(R.id.girl);
		girlLabel = (TextView) findViewById(R.id.girltext);
		girlLayout.setOnClickListener(this);
		boyLayout = (LinearLayout) findViewById(R.id.boy);
		boyLabel = (TextView) findViewById(R.id.boytext);
		boyLayout.setOnClickListener(this);
		avatarView.setBackgroundResource(R.drawable.zhucezl);

		// The birthday picker starts on today's date. Calendar months run 0 to 11, which is the
		// range DatePickerDialog takes.
		calendar = Calendar.getInstance();
		year = calendar.get(Calendar.YEAR);
		month = calendar.get(Calendar.MONTH);
		day = calendar.get(Calendar.DAY_OF_MONTH);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.f:
			// 隐藏软键盘
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
			break;
		case R.id.next:
			// submitting blocks repeat taps while a submission is under way, and RegisterHandler
			// clears it once a reply is handled. A nickname of only spaces trims to empty and is
			// rejected before the avatar check.
			if (!submitting) {
				// 客户端验证
				if (StringUtils.isEmpty(nameEdit.getText().toString().trim())) {
					StringUtils.showToast(UserData.this, "昵称不能为空");
				} else {
					if (avatarSelected) { // 如果头像已经选择,开始注册
						 progressDialog = new ProgressDialog(UserData.this);
							progressDialog.setCanceledOnTouchOutside(false);
							progressDialog.setMessage(getResources().getString(R.string.Is_the_registered));
							progressDialog.show();
							submitting = true;
							uploadAvatar();
					} else {
						StringUtils.showToast(UserData.this, "请选择头像");
					}
				}
			}
			break;
		case R.id.stardate:
			// 生日
			if (TextUtils.isEmpty(birthdayText.getText())) {
				birthdayText.setText("选择日期");
			}
			// An empty birthday field first gets placeholder text; the chosen date is passed to
			// BirthdayDateSetListener.
			final DatePickerDialog dialog = new DatePickerDialog(this,
					new BirthdayDateSetListener(this), year, month, day);
			dialog.show();
			break;
		case R.id.ud_back:
			finish();
			break;
		case R.id.img_btn:
			// 选择照片
			ImagePickerDialog.create(this, chooseOptions, chooseTitle, avatarDialogListener).show();
			break;
		case R.id.girl:
			// 女生
			resetGender();
			// resetGender clears both highlights first, so only one gender ever shows as selected.
			gender = "女";
			girlAvatar.setBackgroundResource(R.drawable.nv_on);
			break;
		case R.id.boy:
			// 男生
			resetGender();
			gender = "男";
			boyAvatar.setBackgroundResource(R.drawable.nan_on);
			break;
		}
	}

	// 开始注册
	final void registerAccount() {
		// Runs SubmitProfileRunnable on a new thread so it does not block the main thread.
		new Thread(new SubmitProfileRunnable(this)).start();
	}

	/**
	 * Returns the result code, then the user id, when userid is non-empty. An empty userid or any
	 * JSON error leaves the list empty.
	 */
	private List<String> parseRegisterResult(String details) {
		String resultScode, userId;
		List<String> list = new ArrayList<String>();
		try {
			JSONObject mainJson = new JSONObject(details);
			resultScode = mainJson.getString("resultScode");
			userId = mainJson.getString("userid");
			if (userId != null && !userId.equals("")) {
				list.add(resultScode);
				list.add(userId);
			}
			if (userId == null && userId.equals("")) {
				list = null;
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		return list;
	}

	// 解析注册结果
	class RegisterHandler extends Handler {
		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			// Message code 1 carries the server reply in msg.obj.
			switch (msg.what) {
			case 1:

				responseBody = msg.obj.toString().trim();

				List<String> list = parseRegisterResult(responseBody);

				// An empty list, from a JSON error or an empty userid, takes the else branch.
				// Otherwise the first element must equal "88", and the second element is this
				// user's id.
				if (!list.isEmpty() && StringUtils.isEqual("88", list.get(0))) {
					// 获取到自己的id
					startAutoLogin(list.get(1));

					// startAutoLogin has just set userName and userPassword, which the extras
					// below read, so it must come first.
					Intent userInterest = new Intent(UserData.this,
							ZCBiaoQian.class);
					userInterest.putExtra("name", userName);
					userInterest.putExtra("password", userPassword);

					// 跳转之前一定要把提交按钮设置为false,将Dialog隐藏
					progressDialog.dismiss();
					submitting = false;
					startActivity(userInterest);
					UserData.this.finish();
				} else {
					// 跳转之前一定要把提交按钮设置为false,
					submitting = false;
					progressDialog.dismiss();
				}
				break;
			default:
				
				break;

			}
		}
	}

	// 重置性别
	private void resetGender() {
		// An empty gender means none is chosen, and both icons return to their off images.
		gender = "";
		boyAvatar.setBackgroundResource(R.drawable.nan_off);
		girlAvatar.setBackgroundResource(R.drawable.nv_off);
	}

	String userName;
	String userPassword;

	public void startAutoLogin(String user_id) {

		// 保存用户名密码
		userName =user_id ;
		// The new user id becomes the user name, and the password comes from enrollData, so the
		// "enroll" extra must have been passed.
		userPassword = enrollData.get("password");
		String realPassword = enrollData.get("password");
		// RegisterRunnable starts only when both values are non-empty; otherwise nothing else
		// happens here.
		if (!TextUtils.isEmpty(userName) && !TextUtils.isEmpty(userPassword)) {
			new Thread(new RegisterRunnable(this)).start();

		}

	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		// Forwarding to MPermissions is what lets the annotated grant and denied methods run for
		// codes 2 and 3.
		MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@PermissionGrant(2)
	public void openCamera() {
		Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
		intent.putExtra("camerasensorytpe", 2);
		intent.putExtra("autofocus", true);
		intent.putExtra("fullScreen", false);
		intent.putExtra("showActionIcons", false);

		// The full-size photo is written to photoFile, which onActivityResult then hands to the
		// cropper.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile));
		startActivityForResult(intent, REQUEST_CAMERA); // 调用相机程序

	}

	@PermissionDenied(2)
	public void onCameraDenied() {
		PermissionUtils.showPermissionDialog(this, "相机");
	}

	@PermissionGrant(3)
	public void openGallery() {
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		// Limits the pick to images in external MediaStore storage. The chosen Uri comes back
		// under REQUEST_PICK.
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, REQUEST_PICK);
	}

	@PermissionDenied(3)
	public void onStorageDenied() {
		PermissionUtils.showPermissionDialog(this, "读写手机储存");
	}

}
