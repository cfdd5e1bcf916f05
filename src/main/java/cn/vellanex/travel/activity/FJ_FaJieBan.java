package cn.vellanex.travel.activity;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.StatusBarUtils;
import cn.vellanex.travel.utils_fei.common.PermissionUtils;

import com.easemob.chat.EMGroup;
import com.king.photo.activity.AlbumActivity;
import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 发布结伴: 出发地、目的地(最多三个)、起止日期、内容、标签(SZ_biaoqianye)、图片(拍照或相册)。
 * 图片逐张上传后发布, 再为结伴建群聊; 勾选分享时分享出去。
 */
public class FJ_FaJieBan extends Activity implements View.OnClickListener {
	private static final int TAKE_PICTURE = 1;
	EditText contentEdit, departureEdit, placeEditFirst, placeEditSecond, placeEditThird;
	TextView wordCountView, startDateView, stopDateView;
	int maxWordCount = 200, pickerIndex, shareFlag, imageCount;
	String departureCity, destinations, accumulatedText = "", tempText;
	List<String> pendingTags = new ArrayList<String>(), formValues, categoryList;
	boolean isBusy, canSubmit;
	ProgressDialog progressDialog;
	EMGroup emGroup;
	Handler handler = new PostResultHandler(this);
	PopupWindow photoPopup;
	View popupLayout, rootView;
	ImageGridAdapter gridAdapter;
	private TextView[] formViews;
	private CheckBox shareBox;
	private File photoFile;

	@Override
	@SuppressWarnings("unchecked")
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			photoFile = (File) savedInstanceState.getSerializable("photoFile");
		}
		rootView = getLayoutInflater().inflate(R.layout.fj_fajieban, null);
		setContentView(rootView);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
		departureEdit = (EditText) findViewById(R.id.et_chufa);
		placeEditFirst = (EditText) findViewById(R.id.et_mudi1);
		placeEditSecond = (EditText) findViewById(R.id.et_mudi2);
		placeEditThird = (EditText) findViewById(R.id.et_mudi3);
		startDateView = (TextView) findViewById(R.id.tv_start_date);
		stopDateView = (TextView) findViewById(R.id.tv_stop_date);
		contentEdit = (EditText) findViewById(R.id.et_content);
		wordCountView = (TextView) findViewById(R.id.tv_word_count);
		shareBox = (CheckBox) findViewById(R.id.cb_share);
		// The form survives the trips to the tag page and the album, which both reopen this screen.
		formViews = new TextView[] { departureEdit, placeEditFirst, placeEditSecond, placeEditThird, startDateView,
				stopDateView, contentEdit };
		formValues = AppState.selectedNames != null ? AppState.selectedNames : new ArrayList<String>();
		for (int i = 0; i < formValues.size() && i < formViews.length; i++) {
			formViews[i].setText(formValues.get(i));
		}
		categoryList = (List<String>) getIntent().getSerializableExtra("map");
		if (categoryList == null) {
			categoryList = AppState.selectedCategories != null ? AppState.selectedCategories : new ArrayList<String>();
			getIntent().putExtra("plist", AppState.selectedTagIndexes);
		}
		((TextView) findViewById(R.id.tv_biaoqian)).setText(TextUtils.join(" ", categoryList));
		wordCountView.setText("" + (maxWordCount - contentEdit.length()));
		contentEdit.addTextChangedListener(new CharLimitTextWatcher(this));
		for (int id : new int[] { R.id.back, R.id.tv_start_date, R.id.tv_stop_date, R.id.tv_biaoqian, R.id.send }) {
			findViewById(id).setOnClickListener(this);
		}
		View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
		popupLayout = view.findViewById(R.id.ll_popup);
		photoPopup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		view.findViewById(R.id.parent).setOnClickListener(new DismissFaJieListener(this));
		view.findViewById(R.id.item_popupwindows_camera).setOnClickListener(new CameraPermissionClickListener(this));
		view.findViewById(R.id.item_popupwindows_photo).setOnClickListener(new StoragePermissionClickListener(this));
		view.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(new SaveAndDismissClickListener(this));
		GridView grid = (GridView) findViewById(R.id.noScrollgridview);
		gridAdapter = new ImageGridAdapter();
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new PhotoGridItemClickListener2(this));
		Bimp.max = 0;
		gridAdapter.update();
		progressDialog = new ProgressDialog(this);
		progressDialog.setMessage("正在发布...");
	}

	@Override
	public void onClick(View v) {
		Calendar c = Calendar.getInstance();
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.tv_start_date:
			new DatePickerDialog(this, new StartDatePickerListener(this), c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.tv_stop_date:
			new DatePickerDialog(this, new EndDatePickerListener(this), c.get(Calendar.YEAR), c.get(Calendar.MONTH),
					c.get(Calendar.DAY_OF_MONTH)).show();
			break;
		case R.id.tv_biaoqian:
			saveForm();
			startActivity(new Intent(this, SZ_biaoqianye.class));
			finish();
			break;
		case R.id.send:
			collectFormValues();
			if (departureCity.isEmpty() || placeEditFirst.getText().toString().trim().isEmpty() || startDateView.length() == 0
					|| stopDateView.length() == 0 || contentEdit.getText().toString().trim().isEmpty()) {
				Toast.makeText(this, "信息请填写完整", Toast.LENGTH_SHORT).show();
			} else if (Bimp.tempSelectBitmap.isEmpty()) {
				Toast.makeText(this, "请至少添加一张图片", Toast.LENGTH_SHORT).show();
			} else {
				saveForm();
				progressDialog.show();
				new Thread(new CheckPopupRunnable(this)).start();
			}
			break;
		}
	}

	void collectFormValues() {
		departureCity = departureEdit.getText().toString().trim();
		List<String> places = new ArrayList<String>();
		for (TextView t : new TextView[] { placeEditFirst, placeEditSecond, placeEditThird }) {
			if (t.getText().toString().trim().length() > 0) {
				places.add(t.getText().toString().trim());
			}
		}
		destinations = TextUtils.join("-", places);
		shareFlag = shareBox.isChecked() ? 1 : 0;
		formValues.clear();
		for (TextView t : formViews) {
			formValues.add(t.getText().toString());
		}
	}

	private void saveForm() {
		collectFormValues();
		AppState.selectedNames = formValues;
		AppState.selectedCategories = categoryList;
		AppState.selectedTagIndexes = getIntent().getStringExtra("plist");
	}

	void uploadSelectedImages() {
		imageCount = Bimp.tempSelectBitmap.size();
		pendingTags.clear();
		accumulatedText = "";
		for (ImageItem item : Bimp.tempSelectBitmap) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("file", new File(item.imagePath));
			new HttpUtils().send(HttpRequest.HttpMethod.POST, ApiUrls.uploadFileUrl, params, new ImageUploadCallback(this));
		}
	}

	void publishTrip() {
		new PostActivityThread(this).start();
	}

	static void appendAccumulatedText(FJ_FaJieBan activity, String text) {
		activity.accumulatedText += text;
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@PermissionGrant(2)
	public void openCamera() {
		photoFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
				.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile)), TAKE_PICTURE);
		photoPopup.dismiss();
		popupLayout.clearAnimation();
	}

	@PermissionDenied(2)
	public void onCameraDenied() {
		PermissionUtils.showPermissionDialog(this, "相机");
	}

	@PermissionGrant(3)
	public void openAlbum() {
		saveForm();
		AppState.index = 0;
		startActivity(new Intent(this, AlbumActivity.class).putExtra("back", FJ_FaJieBan.class.getName()));
		overridePendingTransition(R.anim.activity_translate_in, R.anim.activity_translate_out);
		finish();
	}

	@PermissionDenied(3)
	public void onStorageDenied() {
		PermissionUtils.showPermissionDialog(this, "存储");
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("photoFile", photoFile);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK && photoFile.exists()) {
			Bimp.tempSelectBitmap.add(new ImageItem(photoFile.getPath()));
			gridAdapter.update();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	class ImageGridAdapter extends BaseAdapter {
		final Handler refreshHandler = new ImageLoadHandler(this);

		void update() {
			new Thread(new ImageUploadRunnable(this)).start();
		}

		@Override
		public int getCount() {
			return Bimp.tempSelectBitmap.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ImageView view = convertView == null ? new ImageView(FJ_FaJieBan.this) : (ImageView) convertView;
			view.setAdjustViewBounds(true);
			if (position == Bimp.tempSelectBitmap.size()) {
				view.setImageResource(android.R.drawable.ic_input_add);
			} else {
				view.setImageBitmap(Bimp.tempSelectBitmap.get(position).getBitmap());
			}
			return view;
		}
	}
}
