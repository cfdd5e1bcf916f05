package cn.vellanex.travel.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.PopupWindow;

import cn.vellanex.travel.R;
import cn.vellanex.travel.entity.AppState;
import cn.vellanex.travel.utils.ApiUrls;
import cn.vellanex.travel.utils.StatusBarUtils;

import com.king.photo.util.Bimp;
import com.king.photo.util.ImageItem;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 部落发帖: 标题、内容、图片(拍照或相册), 图片逐张上传后发布到 "url" 所指的部落
 */
public class BuluoFajieban extends Activity implements View.OnClickListener {
	private static final int TAKE_PICTURE = 1;
	EditText titleEdit, contentEdit;
	View pictureUpView, popupLayout;
	PopupWindow popupWindow;
	ImageGridAdapter gridAdapter;
	String textBuffer = "", titleText, descriptionText;
	List<String> selectedPaths = new ArrayList<String>();
	int uploadCount;
	private File photoFile;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null && savedInstanceState.getString("photoFile") != null) {
			photoFile = new File(savedInstanceState.getString("photoFile"));
		}
		pictureUpView = getLayoutInflater().inflate(R.layout.buluo_fajieban, null);
		setContentView(pictureUpView);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
		if (getIntent().getStringExtra("url") != null) {
			AppState.userEmail = getIntent().getStringExtra("url");
		}
		titleEdit = (EditText) findViewById(R.id.et_title);
		contentEdit = (EditText) findViewById(R.id.et_content);
		if (AppState.selectedTags.size() > 0) {
			titleEdit.setText(AppState.selectedTags.get(0));
		}
		if (AppState.selectedTags.size() > 1) {
			contentEdit.setText(AppState.selectedTags.get(1));
		}
		findViewById(R.id.back).setOnClickListener(this);
		findViewById(R.id.send).setOnClickListener(this);
		View view = getLayoutInflater().inflate(R.layout.item_popupwindows, null);
		popupLayout = view.findViewById(R.id.ll_popup);
		popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
		view.findViewById(R.id.parent).setOnClickListener(new DismissPopupListener(this));
		view.findViewById(R.id.item_popupwindows_camera).setOnClickListener(new ConfirmPopupListener(this));
		view.findViewById(R.id.item_popupwindows_photo).setOnClickListener(new OpenAlbumListener(this));
		view.findViewById(R.id.item_popupwindows_cancel).setOnClickListener(new CancelPopupListener(this));
		GridView grid = (GridView) findViewById(R.id.noScrollgridview);
		gridAdapter = new ImageGridAdapter();
		grid.setAdapter(gridAdapter);
		grid.setOnItemClickListener(new PhotoGridItemClickListener(this));
		Bimp.max = 0;
		gridAdapter.update();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			finish();
			break;
		case R.id.send:
			new Thread(new StartupCheckRunnable(this)).start();
			break;
		default:
			break;
		}
	}

	public void openCamera() {
		photoFile = new File(Environment.getExternalStorageDirectory(), System.currentTimeMillis() + ".jpg");
		startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE)
				.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(photoFile)), TAKE_PICTURE);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		if (photoFile != null) {
			outState.putString("photoFile", photoFile.getPath());
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		if (requestCode == TAKE_PICTURE && resultCode == RESULT_OK && photoFile != null && photoFile.exists()) {
			Bimp.tempSelectBitmap.add(new ImageItem(photoFile.getPath()));
			gridAdapter.update();
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	void uploadImages() {
		uploadCount = Bimp.tempSelectBitmap.size();
		selectedPaths.clear();
		textBuffer = "";
		for (ImageItem item : Bimp.tempSelectBitmap) {
			RequestParams params = new RequestParams();
			params.addBodyParameter("file", new File(item.imagePath));
			new HttpUtils().send(HttpRequest.HttpMethod.POST, ApiUrls.uploadFileUrl, params, new UploadCallback(this));
		}
	}

	void startUpload() {
		new PublishThread(this, new PublishResultHandler(this)).start();
	}

	static void appendPicUrls(BuluoFajieban activity, String url) {
		activity.textBuffer += url;
	}

	class ImageGridAdapter extends BaseAdapter {
		final BuluoFajieban activity = BuluoFajieban.this;
		final Handler handler = new AdapterRefreshHandler(this);

		void update() {
			new Thread(new ImageSyncRunnable(this)).start();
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
			ImageView view = convertView == null ? new ImageView(activity) : (ImageView) convertView;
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
