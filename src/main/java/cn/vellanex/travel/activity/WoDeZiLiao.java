/*
 * Shows and edits the user's profile screen. onCreate binds the views, renders tags from the
 * shared AppState.selectedArray and starts a background fetch, and fillProfile later writes the
 * returned JSON into the views. Avatar editing runs from the picker dialog through a runtime
 * permission via MPermissions, then the camera or gallery, then the system crop activity, and ends
 * in saveBitmapToFile, which writes the crop into tempImageFile and sets outputStream. The save
 * button reads outputStream to choose between uploading that avatar and saving the profile.
 * Nickname, signature, career, sex, city and birthday are edited through dialogs or bottom popups
 * whose callbacks receive this activity.
 */
package cn.vellanex.travel.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ImagePickerDialog;
import cn.vellanex.travel.utils.InputDialog;
import cn.vellanex.travel.utils.PickerView;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils_fei.common.PermissionUtils;
import cn.vellanex.travel.utils_fei.okHttpUtils.OkHttpUtils;

import com.lidroid.xutils.HttpUtils;
import com.listviewaddheader.cache.ImageDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.squareup.picasso.Picasso;
import com.umeng.analytics.MobclickAgent;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;
import com.zihao.city.CityPicker;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.com.cctest.view.RoundImageView;
import org.json.JSONException;
import org.json.JSONObject;

public class WoDeZiLiao extends Activity implements View.OnClickListener {
	private HttpUtils httpUtils;
	CityPicker cityPicker;
	private ImageDownloader imageDownloader;
	/**
	 * Reused for every question row; after a click it holds the last launched intent, which
	 * carries the row number 1 to 5 as a string in the "bs" extra.
	 */
	private Intent pendingIntent;
	/**
	 * Read by showSexPicker to decide what the picker lists; the sex row sets it to 1 right before
	 * opening the popup, and only the value 1 fills any data.
	 */
	public int selectedMode;
	String pendingText = "";
	/**
	 * Each answer stays null until fillProfile assigns it; the question toggle treats only the
	 * empty string as unanswered.
	 */
	private String sexValue, answer1, answer2, answer3, answer4, answer5;
	private LinearLayout wenLayout1, wenLayout2, wenLayout3, wenLayout4, wenLayout5;// 问答输入布局
	private LinearLayout answerLayout;// 回答布局
	private TextView answerView1, answerView2, answerView3, answerView4, answerView5;//回答布局回答文字
	private RoundImageView avatarView;
	private Bitmap avatarBitmap;
	TextView nicknameView, sexView, birthdayView, cityView, signatureView, careerView;
	private TextView journeyView, userIdView, askButton;// 问答,有id
	private TextView tagView1, tagView2, tagView3, tagView4;// 标签
	private TextView sexOkView, cityOkView;// 确定
	private TextView constellationView, saveButton;// 星座，保存
	private PickerView pickerView;// 滑动选择器
	private RelativeLayout backLayout, cityPickerLayout;// 返回，城市选择器布局

	/**
	 * Shared by the sex and city popups; opening either one replaces the reference, so it points
	 * only at the most recent popup.
	 */
	PopupWindow popupWindow = null;
	/**
	 * Request codes for onActivityResult. The runtime permission requests also use 2 and 3, but
	 * those results arrive through onRequestPermissionsResult, a separate channel, so the values
	 * do not clash.
	 */
	private static final int REQUEST_CAMERA = 1;
	private static final int REQUEST_GALLERY = 2;
	private static final int REQUEST_CROP = 3;

	private String[] cameraOptions = new String[] { "拍照", "相册" };

	private String pickTitle = "选择照片";

	private String[] ageOptions = new String[] { "不限", "16-22岁", "23-26岁",
			"27-30岁", "31-35岁", "36-40岁", "41-45岁", "46-49岁", "50-55岁", "56-60岁",
			"61-66岁", "67-80岁", "81岁以上" };
	/**
	 * Non-null only after saveBitmapToFile has opened the temp file, and it keeps that reference
	 * after being closed; the save button uses it as the marker that a cropped avatar is waiting
	 * to be uploaded.
	 */
	private FileOutputStream outputStream = null;
	/**
	 * The name is fixed once, when the activity object is built. The camera writes its full photo
	 * here, the cropped PNG then overwrites it, and uploadAvatar sends this file.
	 */
	private File tempImageFile = new File(Environment
			.getExternalStorageDirectory(), createFileName());
	private Calendar calendar;
	/**
	 * Seeded with today's date in initViews and passed to the date dialog as its starting point;
	 * the month is zero-based, as Calendar.MONTH returns it.
	 */
	private int birthYear, birthMonth, birthDay;
	/**
	 * True means the next tap on the question button shows the answers; each tap that shows or
	 * hides them flips the value.
	 */
	private boolean isMine = true;// 是否显示回答
	private DialogInterface.OnClickListener mScheduleDialogClick = new ProfileChoiceClickListener(
			this);

	/**
	 * The quoted 'PNG' is copied literally and the date and time fields follow, which gives a name
	 * of the form PNG_yyyyMMdd_HHmmss.png. It reads no instance fields, so it can run from the
	 * tempImageFile initializer before onCreate.
	 */
	private String createFileName() {
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat dateFormat = new SimpleDateFormat("'PNG'_yyyyMMdd_HHmmss");
		return dateFormat.format(date) + ".png";
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.wodeziliao);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
		initViews();
		httpUtils = new HttpUtils(10000);
		// Must come after initViews, because the fetched result is written into the views that
		// initViews binds.
		loadProfile();
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Paired with the onPause call so the analytics SDK can bracket each period in which the
		// screen is in front.
		MobclickAgent.onResume(this);

	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	public void onStart() {
		super.onStart();
	}

	// 初始化控件
	public void initViews() {
		answerLayout = (LinearLayout) findViewById(R.id.xianshihuida);
		wenLayout1 = (LinearLayout) findViewById(R.id.wen1);
		wenLayout1.setOnClickListener(this);
		wenLayout2 = (LinearLayout) findViewById(R.id.wen2);
		wenLayout2.setOnClickListener(this);
		wenLayout3 = (LinearLayout) findViewById(R.id.wen3);
		wenLayout3.setOnClickListener(this);
		wenLayout4 = (LinearLayout) findViewById(R.id.wen4);
		wenLayout4.setOnClickListener(this);
		wenLayout5 = (LinearLayout) findViewById(R.id.wen5);
		wenLayout5.setOnClickListener(this);
		avatarView = (RoundImageView) findViewById(R.id.pic);
		avatarView.setOnClickListener(this);
		findViewById(R.id.setBiaoQian).setOnClickListener(this);
		backLayout = (RelativeLayout) findViewById(R.id.back);
		backLayout.setOnClickListener(this);
		saveButton = (TextView) findViewById(R.id.baochun);
		saveButton.setOnClickListener(this);
		userIdView = (TextView) findViewById(R.id.yujianid);
		nicknameView = (TextView) findViewById(R.id.zname);
		constellationView = (TextView) findViewById(R.id.xingzuo);// 星座
		nicknameView.setOnClickListener(this);
		constellationView.setOnClickListener(this);
		sexView = (TextView) findViewById(R.id.zsex);
		careerView = (TextView) findViewById(R.id.zhiye);// 职业
		journeyView = (TextView) findViewById(R.id.zuji);
		sexView.setOnClickListener(this);
		careerView.setOnClickListener(this);
		birthdayView = (TextView) findViewById(R.id.zdate);
		askButton = (TextView) findViewById(R.id.wenda);
		birthdayView.setOnClickListener(this);
		askButton.setOnClickListener(this);
		cityView = (TextView) findViewById(R.id.zcity);
		cityView.setOnClickListener(this);
		signatureView = (TextView) findViewById(R.id.zwriter);// 个性签名
		signatureView.setOnClickListener(this);
		tagView1 = (TextView) findViewById(R.id.bq1);
		tagView1.setOnClickListener(this);
		tagView2 = (TextView) findViewById(R.id.bq2);
		tagView2.setOnClickListener(this);
		tagView3 = (TextView) findViewById(R.id.bq3);
		tagView3.setOnClickListener(this);
		tagView4 = (TextView) findViewById(R.id.bq4);
		tagView4.setOnClickListener(this);
		answerView1 = (TextView) findViewById(R.id.huida1);
		answerView2 = (TextView) findViewById(R.id.huida2);
		answerView3 = (TextView) findViewById(R.id.huida3);
		answerView4 = (TextView) findViewById(R.id.huida4);
		answerView5 = (TextView) findViewById(R.id.huida5);
		calendar = Calendar.getInstance();
		birthYear = calendar.get(Calendar.YEAR);
		birthMonth = calendar.get(Calendar.MONTH);
		birthDay = calendar.get(Calendar.DATE);
		ImageLoader.getInstance();

		// Element 0 of the tag array is never shown; display starts at index 1. With length 3, tag
		// views 1 and 2 become visible and show elements 1 and 2, while lengths 0 and 1 show
		// nothing. Views that are left out keep their layout visibility.
		if ((AppState.selectedArray != null)
				&& (AppState.selectedArray.length != 0)) {
			if (AppState.selectedArray.length != 1) {
				if (AppState.selectedArray.length != 1) {
					if (AppState.selectedArray.length == 2) {
						tagView1.setBackgroundResource(R.drawable.circular_a);
						tagView1.setVisibility(View.VISIBLE);
						tagView1.setText(AppState.selectedArray[1]);
					} else if (AppState.selectedArray.length == 3) {
						tagView1.setVisibility(View.VISIBLE);
						tagView2.setVisibility(View.VISIBLE);
						tagView1.setText(AppState.selectedArray[1]);
						tagView2.setText(AppState.selectedArray[2]);
					} else if (AppState.selectedArray.length == 4) {
						tagView1.setVisibility(View.VISIBLE);
						tagView2.setVisibility(View.VISIBLE);
						tagView3.setVisibility(View.VISIBLE);
						tagView1.setText(AppState.selectedArray[1]);
						tagView2.setText(AppState.selectedArray[2]);
						tagView3.setText(AppState.selectedArray[3]);
					} else {
						// Reached for length 5 or more: four tags show elements 1 to 4, and any
						// later elements are not displayed.
						Log.e("*****", AppState.selectedArray.length + "");
						tagView1.setVisibility(View.VISIBLE);
						tagView2.setVisibility(View.VISIBLE);
						tagView3.setVisibility(View.VISIBLE);
						tagView4.setVisibility(View.VISIBLE);
						tagView1.setText(AppState.selectedArray[1]);
						tagView2.setText(AppState.selectedArray[2]);
						tagView3.setText(AppState.selectedArray[3]);
						tagView4.setText(AppState.selectedArray[4]);
					}
				}
			}
		}
	}

	/**
	 * Sends tempImageFile as a multipart file under the field name "mImage", and the response goes
	 * to UploadCallback2. The file must already hold the cropped PNG, which the save button
	 * ensures by checking outputStream first.
	 */
	protected void uploadAvatar() {
		OkHttpUtils.post().addFile("mImage", "iamge.png", tempImageFile)
				.url("http://api.service.example:8181/upload/upload_file.jsp")
				.build().execute(new UploadCallback2(this));
	}

	/**
	 * Closes the chooser before asking. Code 2 is what WoDeZiLiao$$PermissionProxy maps to
	 * onCameraGranted or onCameraDenied.
	 */
	protected void askCameraPermission(DialogInterface dialog) {
		dialog.dismiss();
		MPermissions.requestPermissions(this, 2, android.Manifest.permission.CAMERA);
	}

	/**
	 * Same pattern as the camera request, with code 3 routed to onStorageGranted or
	 * onStorageDenied.
	 */
	protected void askStoragePermission(DialogInterface dialog) {
		dialog.dismiss();
		MPermissions.requestPermissions(this, 3, android.Manifest.permission.WRITE_EXTERNAL_STORAGE);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The camera branch checks RESULT_OK because its image is in tempImageFile rather than in
		// data; the gallery and crop branches only check that data is non-null.
		switch (requestCode) {
		case REQUEST_CAMERA:
			if (resultCode == RESULT_OK) {
				startCrop(Uri.fromFile(tempImageFile), 300);
			}
			break;
		case REQUEST_GALLERY:
			if (data != null) {
				startCrop(data.getData(), 300);
			}
			break;
		case REQUEST_CROP:
			if (data != null) {
				handleCropResult(data);
			}
			break;
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * Launches the system crop action on the given image with a 1:1 aspect and a size-by-size
	 * output, which is 300 by 300 from both callers. return-data asks for the bitmap itself in the
	 * result extras under "data", which handleCropResult reads when the REQUEST_CROP result
	 * arrives.
	 */
	private void startCrop(Uri uri, int size) {
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		intent.putExtra("crop", true);
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, REQUEST_CROP);
	}

	/**
	 * If the extras or the "data" bitmap are missing, nothing changes: outputStream stays as it
	 * was, so a first-time save still takes the profile path. Otherwise the bitmap is kept for
	 * bitmapToBytes, shown in the avatar view and written to the temp file.
	 */
	private void handleCropResult(Intent data) {
		Bundle bundle = data.getExtras();
		if (bundle != null) {
			Bitmap bitmap = bundle.getParcelable("data");
			if (bitmap == null) {
				return;
			}
			avatarBitmap = bitmap;
			avatarView.setImageBitmap(bitmap);
			saveBitmapToFile(bitmap);
		}
	}

	/**
	 * Encodes the bitmap to PNG in memory, then writes the bytes over tempImageFile. PNG is
	 * lossless, so the quality value of 100 has no effect. Failures are only printed, and if the
	 * file cannot be opened, outputStream keeps its previous value.
	 */
	private void saveBitmapToFile(final Bitmap bitmap) {
		ByteArrayOutputStream bs = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, bs);
		try {
			outputStream = new FileOutputStream(tempImageFile);
			outputStream.write(bs.toByteArray());
			outputStream.flush();
		} catch (Exception e) {
			e.printStackTrace();
		} finally {
			try {
				if (bs != null)
					bs.close();
				if (outputStream != null)
					outputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.pic:
			ImagePickerDialog.create(this,
					cameraOptions, pickTitle, mScheduleDialogClick).show();
			break;
		case R.id.wen1:
			pendingIntent = new Intent(this,
					AA_DaTiKuangActivity.class);
			pendingIntent.putExtra("bs", "1");
			startActivity(pendingIntent);

			break;
		case R.id.wen2:
			pendingIntent = new Intent(this,
					AA_DaTiKuangActivity.class);
			pendingIntent.putExtra("bs", "2");

			startActivity(pendingIntent);

			break;
		case R.id.wen3:
			pendingIntent = new Intent(this,
					AA_DaTiKuangActivity.class);
			pendingIntent.putExtra("bs", "3");
			startActivity(pendingIntent);
			break;
		case R.id.wen4:
			pendingIntent = new Intent(this,
					AA_DaTiKuangActivity.class);
			pendingIntent.putExtra("bs", "4");
			startActivity(pendingIntent);
			break;
		case R.id.wen5:
			pendingIntent = new Intent(this,
					AA_DaTiKuangActivity.class);
			pendingIntent.putExtra("bs", "5");
			startActivity(pendingIntent);
			break;
		case R.id.baochun:
			// outputStream is set only by saveBitmapToFile, which runs only after avatarBitmap has
			// been assigned, so avatarBitmap is non-null in this branch. One upload posts the file
			// through OkHttpUtils, and the other hands PNG bytes to a worker thread.
			if (outputStream != null) {
				uploadAvatar();
				uploadBytes(bitmapToBytes(avatarBitmap));
			} else {
				// Without a new avatar, the profile is saved on a worker thread and the screen
				// closes at once, without waiting for that thread.
				saveProfile();
				finish();
			}
			break;
		case R.id.zname:
			new InputDialog(this, "填写昵称",
					new NicknameCallback(this)).show();
			break;
		case R.id.zsex:
			selectedMode = 1;
			showSexPicker(sexView);
			break;
		case R.id.zdate:
			// The dialog opens on the birth fields, and the chosen date goes to
			// BirthdayDateSetListener2, which receives this activity.
			new DatePickerDialog(this, new BirthdayDateSetListener2(this),
					birthYear, birthMonth, birthDay).show();
			break;

		case R.id.zcity:
			showCityPicker();
			break;
		case R.id.setBiaoQian:
			Intent intent = new Intent(this,
					Wo_SZBiaoQian.class);
			startActivity(intent);
			break;
		case R.id.zwriter:
			new InputDialog(this, "个性签名", new SignatureCallback(this))
					.show();
			break;
		case R.id.zhiye:
			new InputDialog(this, "职业",
					new CareerCallback(this)).show();
			break;
		case R.id.wenda:
			// Five empty strings mean there are no answers: the answer panel is hidden and
			// AA_WenDaActivity opens. Before fillProfile has run, the answers are null and
			// "".equals(null) is false, so this branch is skipped.
			if ("".equals(answer1) && "".equals(answer2) && "".equals(answer3)
					&& "".equals(answer4) && "".equals(answer5)) {// 无答案
				answerLayout.setVisibility(View.GONE);
				startActivity(new Intent(this,
						AA_WenDaActivity.class));
			}else if (isMine) {// 有答案-显示答案
				answerLayout.setVisibility(View.VISIBLE);
				// An empty answer shows the fixed placeholder text instead of a blank line.
				if(!"".equals(answer1)){
					answerView1.setText(answer1);
				}else{
					answerView1.setText("未填写");
				}
				if(!"".equals(answer2)){
					answerView2.setText(answer2);
				}else{
					answerView2.setText("未填写");
				}
				if(!"".equals(answer3)){
					answerView3.setText(answer3);
				}else{
					answerView3.setText("未填写");
				}
				if(!"".equals(answer4)){
					answerView4.setText(answer4);
				}else{
					answerView4.setText("未填写");
				}
				if(!"".equals(answer5)){
					answerView5.setText(answer5);
				}else{
					answerView5.setText("未填写");
				}
				isMine = false;
			} else {// 有答案-隐藏答案
				answerLayout.setVisibility(View.GONE);
				isMine = true;
			}

			break;
		default:
			break;
		}
	}

	/**
	 * Builds a full-screen popup anchored at the bottom of the given view. It is not focusable,
	 * has a transparent background and allows outside touches; the picker inside gets data only
	 * when selectedMode is 1.
	 */
	private void showSexPicker(TextView view) {
		LayoutInflater inflater = LayoutInflater.from(this);

		final View date_shaixuan = inflater.inflate(R.layout.sex_shouye, null);
		popupWindow = new PopupWindow(date_shaixuan,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(false);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAtLocation(view, Gravity.BOTTOM, 0, 0);

		pickerView = (PickerView) date_shaixuan
				.findViewById(R.id.minute_pv_sex);
		if (selectedMode == 1) {
			List<String> data = new ArrayList<String>();
			// Only these two values are offered; the tag colouring in fillProfile treats "男" as
			// one case and every other value as the other.
			data.add("男");
			data.add("女");
			pickerView.setData(data);

			pickerView.setOnSelectListener(new CityPickerCallback(this));

		}
		if (selectedMode == 3) {
		}
		sexOkView = (TextView) date_shaixuan.findViewById(R.id.sex_ok);
		sexOkView.setOnClickListener(new DismissDialogListener(this));
	}

	/**
	 * Uses the same popup setup as showSexPicker, but with the city layout, a white background on
	 * its inner layout and a confirm view looked up by the id R.id.sex_ok; CitySelectListener
	 * receives this activity.
	 */
	private void showCityPicker() {
		LayoutInflater inflater = LayoutInflater.from(this);
		final View date_shaixuan = inflater.inflate(R.layout.city_city, null);
		popupWindow = new PopupWindow(date_shaixuan,
				ViewGroup.LayoutParams.MATCH_PARENT,
				ViewGroup.LayoutParams.MATCH_PARENT);
		popupWindow.setFocusable(false);
		popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
		popupWindow.setOutsideTouchable(true);
		popupWindow.showAtLocation(cityView, Gravity.BOTTOM, 0, 0);

		cityPicker = (CityPicker) date_shaixuan.findViewById(R.id.citypicker);
		cityPickerLayout = (RelativeLayout) date_shaixuan.findViewById(R.id.rl);
		cityPickerLayout.setBackgroundResource(R.color.white);
		cityOkView = (TextView) date_shaixuan.findViewById(R.id.sex_ok);
		cityOkView.setOnClickListener(new CitySelectListener(this));
	}

	/**
	 * Starts the fetch on a separate thread; the handler is created here, on the calling thread,
	 * and passed to it.
	 */
	public void loadProfile() {
		UploadResultHandler handler = new UploadResultHandler(this);
		new FetchInfoThread(this, handler).start();
	}

	/**
	 * Parses the profile JSON and writes it into the views, so it must run on the UI thread.
	 * "userid" and the five answers are read outside any inner try: if one is missing, the outer
	 * catch ends the method and later fields stay unfilled. For example, without "answer3",
	 * answers 1 and 2 are set and nothing after them is. Every other key has its own try, so each
	 * can be absent on its own.
	 */
	public void fillProfile(String jsonStr) {
		try {
			JSONObject jsonObject = new JSONObject(jsonStr);
			String userIdString = jsonObject.getString("userid");
			String userNumberString;
			try {
				userNumberString = jsonObject.getString("uid");
				userIdView.setText(userNumberString);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			String nicknameString = "";
			try {
				nicknameString = jsonObject.getString("nickname");
				nicknameView.setText(nicknameString);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			answer1 = jsonObject.getString("answer1");
			answerView1.setText(answer1);
			answer2 = jsonObject.getString("answer2");
			answerView2.setText(answer2);
			answer3 = jsonObject.getString("answer3");
			answerView3.setText(answer3);
			answer4 = jsonObject.getString("answer4");
			answerView4.setText(answer4);
			answer5 = jsonObject.getString("answer5");
			answerView5.setText(answer5);
			try {
				String constellationString = jsonObject
						.getString("constellation");
				constellationView.setText(constellationString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				// Dashes become spaces, so "a-b-c" shows as "a b c".
				String journalString = jsonObject.getString("journey").replace(
						"-", " ");
				journeyView.setText(journalString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				String careerString = jsonObject.getString("career");
				careerView.setText(careerString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				String url = jsonObject.getString("headimgurl");
				// Loads the avatar with RGB_565, which takes two bytes per pixel instead of
				// ARGB_8888's four, resized to 200 by 200 with a center crop;
				// R.drawable.morentouxiang shows while loading and on error.
				Picasso.with(this).load(url).config(Bitmap.Config.RGB_565)
						.error(R.drawable.morentouxiang)
						.placeholder(R.drawable.morentouxiang).resize(200, 200)
						.centerCrop().into(avatarView);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				sexValue = jsonObject.getString("sex");
				sexView.setText(sexValue);
			} catch (JSONException e) {
				// A missing "sex" leaves an empty string, which the tag colouring below treats as
				// not "男".
				sexValue = "";
				e.printStackTrace();
			}
			// 个人标签
			if (AppState.selectedArray != null) {
				// Same index rule as initViews, starting at element 1, but each visible tag is
				// also coloured: "男" selects R.color.nan with circular_aa, and any other sex value
				// selects R.color.nv with circular_a.
				if ((AppState.selectedArray.length != 1)
						&& (AppState.selectedArray.length != 0)) {
					if (AppState.selectedArray.length == 2) {
						tagView1.setVisibility(View.VISIBLE);
						tagView1.setText(AppState.selectedArray[1]);
						if(sexValue.toString().equals("男")){
							tagView1.setTextColor(getResources().getColor(R.color.nan));
							tagView1.setBackgroundResource(R.drawable.circular_aa);
						}else{
							tagView1.setTextColor(getResources().getColor(R.color.nv));
							tagView1.setBackgroundResource(R.drawable.circular_a);
						}
						
						
					} else if (AppState.selectedArray.length == 3) {
						tagView1.setVisibility(View.VISIBLE);
						tagView2.setVisibility(View.VISIBLE);
						tagView1.setText(AppState.selectedArray[1]);
						tagView2.setText(AppState.selectedArray[2]);
						if(sexValue.toString().equals("男")){
							tagView1.setTextColor(getResources().getColor(R.color.nan));
							tagView2.setTextColor(getResources().getColor(R.color.nan));
							tagView1.setBackgroundResource(R.drawable.circular_aa);
							tagView2.setBackgroundResource(R.drawable.circular_aa);
						}else{
							tagView1.setTextColor(getResources().getColor(R.color.nv));
							tagView2.setTextColor(getResources().getColor(R.color.nv));
							tagView1.setBackgroundResource(R.drawable.circular_a);
							tagView2.setBackgroundResource(R.drawable.circular_a);
						}
					} else if (AppState.selectedArray.length == 4) {
						tagView1.setVisibility(View.VISIBLE);
						tagView2.setVisibility(View.VISIBLE);
						tagView3.setVisibility(View.VISIBLE);
						tagView1.setText(AppState.selectedArray[1]);
						tagView2.setText(AppState.selectedArray[2]);
						tagView3.setText(AppState.selectedArray[3]);
						if(sexValue.toString().equals("男")){
							tagView1.setTextColor(getResources().getColor(R.color.nan));
							tagView2.setTextColor(getResources().getColor(R.color.nan));
							tagView3.setTextColor(getResources().getColor(R.color.nan));
							tagView1.setBackgroundResource(R.drawable.circular_aa);
							tagView2.setBackgroundResource(R.drawable.circular_aa);
							tagView3.setBackgroundResource(R.drawable.circular_aa);
						}else{
							tagView1.setTextColor(getResources().getColor(R.color.nv));
							tagView2.setTextColor(getResources().getColor(R.color.nv));
							tagView3.setTextColor(getResources().getColor(R.color.nv));
							tagView1.setBackgroundResource(R.drawable.circular_a);
							tagView2.setBackgroundResource(R.drawable.circular_a);
							tagView3.setBackgroundResource(R.drawable.circular_a);
						}
					} else {
						tagView1.setVisibility(View.VISIBLE);
						tagView2.setVisibility(View.VISIBLE);
						tagView3.setVisibility(View.VISIBLE);
						tagView4.setVisibility(View.VISIBLE);
						tagView1.setText(AppState.selectedArray[1]);
						tagView2.setText(AppState.selectedArray[2]);
						tagView3.setText(AppState.selectedArray[3]);
						tagView4.setText(AppState.selectedArray[4]);
						if(sexValue.toString().equals("男")){
							tagView1.setTextColor(getResources().getColor(R.color.nan));
							tagView2.setTextColor(getResources().getColor(R.color.nan));
							tagView3.setTextColor(getResources().getColor(R.color.nan));
							tagView4.setTextColor(getResources().getColor(R.color.nan));
							tagView1.setBackgroundResource(R.drawable.circular_aa);
							tagView2.setBackgroundResource(R.drawable.circular_aa);
							tagView3.setBackgroundResource(R.drawable.circular_aa);
							tagView4.setBackgroundResource(R.drawable.circular_aa);
						}else{
							tagView1.setTextColor(getResources().getColor(R.color.nv));
							tagView2.setTextColor(getResources().getColor(R.color.nv));
							tagView3.setTextColor(getResources().getColor(R.color.nv));
							tagView4.setTextColor(getResources().getColor(R.color.nv));
							tagView1.setBackgroundResource(R.drawable.circular_a);
							tagView2.setBackgroundResource(R.drawable.circular_a);
							tagView3.setBackgroundResource(R.drawable.circular_a);
							tagView4.setBackgroundResource(R.drawable.circular_a);
						}
					}
				}
			}
			try {
				String birthdayString = jsonObject.getString("birthday");
				birthdayView.setText(birthdayString);
			} catch (JSONException e) {
				e.printStackTrace();
			}

			try {
				String cityString = jsonObject.getString("city");
				cityView.setText(cityString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				String signatureString = jsonObject.getString("user_fav");
			} catch (JSONException e) {
				e.printStackTrace();
			}
			try {
				String signatureString = jsonObject.getString("user_info");
				signatureView.setText(signatureString);
			} catch (JSONException e) {
				e.printStackTrace();
			}
		} catch (JSONException e1) {
			e1.printStackTrace();
		}

	}

	/**
	 * Copies the trimmed sex text into AppState.shopName before the save thread starts, then runs
	 * the save off the UI thread with a handler created here.
	 */
	public void saveProfile() {
		AppState.shopName = sexView.getText().toString().trim();
		EmptyResultHandler handler = new EmptyResultHandler(this);
		new SaveProfileThread(this, handler).start();
	}

	/**
	 * Runs the upload task with the given bytes on a new thread; nothing waits for it to finish.
	 */
	private void uploadBytes(final byte[] avatarBytes) {
		Thread thread = new Thread(new UploadAvatarTask(this, avatarBytes));
		thread.start();
	}

	/**
	 * Encodes the whole bitmap as PNG on the calling thread and returns the bytes; PNG ignores the
	 * quality argument.
	 */
	public byte[] bitmapToBytes(Bitmap bitmap) {
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
		return baos.toByteArray();
	}

	/**
	 * Passes the string to UpdateNickTask on a new thread. The method is package-private, so
	 * helper classes in this package can call it.
	 */
	void updateNickname(final String url) {
		Thread thread = new Thread(new UpdateNickTask(this, url));
		thread.start();
	}

	/**
	 * MPermissions dispatches the result through WoDeZiLiao$$PermissionProxy to the annotated
	 * methods below, for codes 2 and 3.
	 */
	@Override
	public void onRequestPermissionsResult(int requestCode,
			String[] permissions, int[] grantResults) {
		MPermissions.onRequestPermissionsResult(this, requestCode, permissions,
				grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@PermissionGrant(2)
	public void onCameraGranted() {
		Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
		intent.putExtra("camerasensortype", 2);
		intent.putExtra("autofocus", true); // 自动对焦
		intent.putExtra("fullScreen", false);
		intent.putExtra("showActionIcons", false);
		// EXTRA_OUTPUT points the camera at tempImageFile, so the full photo is written there, and
		// the REQUEST_CAMERA result is read from that file rather than from data.
		intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempImageFile));
		startActivityForResult(intent, REQUEST_CAMERA);
	}

	@PermissionDenied(2)
	public void onCameraDenied() {
		// Only shows a dialog naming the camera permission; no photo is taken.
		PermissionUtils.showPermissionDialog(this, "相机");
	}

	@PermissionGrant(3)
	public void onStorageGranted() {
		// Picks one image from external media; the chosen URI comes back in data.getData() with
		// the REQUEST_GALLERY result.
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, REQUEST_GALLERY);
	}

	@PermissionDenied(3)
	public void onStorageDenied() {
		// Names the storage permission in the dialog; the gallery is not opened.
		PermissionUtils.showPermissionDialog(this, "读写手机储存");
	}

}
