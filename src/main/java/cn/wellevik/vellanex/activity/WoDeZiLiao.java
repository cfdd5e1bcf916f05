/*
 * Shows the signed-in user's profile, lets the user edit it, and saves it back to the server
 * together with an optional new avatar. onCreate binds the views in init, then Show1down fetches
 * the profile on a worker thread and hands the JSON to showdown on the UI thread. Tapping the
 * avatar opens a camera or album choice; both lead to the system crop screen, and the cropped
 * bitmap is written to tempFile. That write opens fis, and the save button uses fis to choose a
 * path. With no new avatar it calls Showl to post the fields; otherwise it uploads the file first
 * and sends the avatar bytes to the chat SDK at the same time.
 */
package cn.wellevik.vellanex.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.wellevik.vellanex.R;
import cn.wellevik.vellanex.entity.Always;
import cn.wellevik.vellanex.utils.AndroidUtil;
import cn.wellevik.vellanex.utils.MyCustomDialog;
import cn.wellevik.vellanex.utils.PickerView;

import com.easemob.applib.controller.HXSDKHelper;
import com.easemob.chatuidemo.DemoHXSDKHelper;
import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.listviewaddheader.cache.ImageDownloader;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.zihao.city.CityPicker;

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

/**
 * 我的资料
 */
public class WoDeZiLiao extends Activity implements View.OnClickListener {
	/**
	 * Shows the avatar; tapping it opens the camera/album choice, and a cropped result replaces
	 * the image here.
	 */
	private RoundImageView img;
	private TextView yujianid;
	private TextView zname;
	private TextView zsex;
	private TextView zdate;
	private TextView zcity;
	private TextView ztravel;
	private TextView zwriter;
	/**
	 * Save button; its click posts every field shown in the text views, so edits stay local until
	 * it is pressed.
	 */
	private TextView baochun;
	private TextView bq1;
	private TextView bq2;
	private TextView bq3;
	private TextView bq4;
	private RelativeLayout rl;
	/**
	 * Endpoint that returns the profile JSON for a userid; URL_BC below receives the edited
	 * fields.
	 */
	private static final String URLDOWN = "http://api.app.example:8181/a/my/information";
	private static final String URL_BC = "http://api.app.example:8181/a/common/data";
	private HttpUtils httpUtils;
	/**
	 * Chooses which list addXuanZe loads into the picker; only the value 1 fills it, with the two
	 * sex options.
	 */
	public int boole;
	/**
	 * Holds whichever popup was opened last; addXuanZe and addCityXuanze each replace it, and
	 * their OK buttons dismiss the stored one.
	 */
	private PopupWindow pop = null;
	private PickerView minute_pv_sex;
	private CityPicker place_city;
	private TextView sex_ok;
	private TextView city_ok;
	private RelativeLayout back;
	private ImageDownloader mImageDownloader;
	/**
	 * The last cropped bitmap, set in setPicToView; the save path PNG-encodes it for the chat SDK
	 * avatar upload.
	 */
	private Bitmap huanXintouxing;

	/**
	 * Request codes that onActivityResult uses to tell the camera, album and crop results apart.
	 */
	private final static int PHOTO_CARMERA = 1;
	private final static int PHOTO_PICK = 2;
	private final static int PHOTO_CUT = 3;
	/**
	 * Today's date, read once in init (month 0-based as Calendar gives it); it only seeds the date
	 * picker.
	 */
	private int year;
	private int mothOfyear;
	private int dayOfmoth;
	private Calendar calend;
	/**
	 * Doubles as a flag: it stays null until saveCropPic opens tempFile, and it stays non-null
	 * after close, which sends the save button down the upload path.
	 */
	private FileOutputStream fis = null;
	/**
	 * Receives the trimmed body of a successful upload; Showl sends it as c_blogname, so it stays
	 * empty when no image was uploaded.
	 */
	private String addr = "";

	/**
	 * 上传图片的服务器地址
	 **/
	private String URL = "http://api.app.example:8181/upload/upload_file.jsp";
	/**
	 * 获取拍照照片地址的一个文件
	 **/
	private File tempFile = new File(Environment.getExternalStorageDirectory(), getPhotoFileName());
	/**
	 * 拍照和选着图片对话框的标题数组
	 **/
	private String[] items = new String[] { "拍照", "相册" };
	/**
	 * items order must match the dialogListener indexes: 0 starts the camera, 1 the album.
	 */
	private String title = "选择照片";

	// 年龄段
	private String[] ages = { "不限", "16-22岁", "23-26岁", "27-30岁", "31-35岁", "36-40岁", "41-45岁", "46-49岁",
			"50-55岁", "56-60岁", "61-66岁", "67-80岁", "81岁以上" };

	/**
	 * 打开相册或启动相机对话框按钮事件监听器
	 **/
	private DialogInterface.OnClickListener dialogListener = new DialogInterface.OnClickListener() {

		@Override
		public void onClick(DialogInterface dialog, int which) {
			// which is the index of the tapped entry in items; other values are ignored.
			switch (which) {
			case 0:
				startCamera(dialog);
				break;
			case 1:
				startPick(dialog);
				break;

			default:
				break;
			}

		}
	};

	/**
	 * 获取照片文件名称
	 **/
	private String getPhotoFileName() {
		// The quoted 'PNG' is a literal, so names look like PNG_, then year-month-day digits, an
		// underscore, hour-minute-second digits and ".png".
		Date date = new Date(System.currentTimeMillis());
		SimpleDateFormat sdf = new SimpleDateFormat("'PNG'_yyyyMMdd_HHmmss");
		return sdf.format(date) + ".png";

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.wodeziliao);
		init();
		// Ten-second timeout; only upload() uses this client, and it must exist before the save
		// button can reach upload().
		httpUtils = new HttpUtils(10 * 1000);
		// The reply arrives later on the UI thread and overwrites whatever init left in the views.
		Show1down();

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Analytics session tracking, paired with the call in onPause.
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

	/**
	 * Binds every view and routes clicks to onClick, then captures today's date and shows tags
	 * from the shared Always.str1 array.
	 */
	public void init() {
		img = (RoundImageView) findViewById(R.id.pic);
		img.setOnClickListener(this);

		findViewById(R.id.setBiaoQian).setOnClickListener(this);
		back = (RelativeLayout) findViewById(R.id.back);
		back.setOnClickListener(this);

		baochun = (TextView) findViewById(R.id.baochun);
		baochun.setOnClickListener(this);

		yujianid = (TextView) findViewById(R.id.yujianid);
		zname = (TextView) findViewById(R.id.zname);
		zname.setOnClickListener(this);
		zsex = (TextView) findViewById(R.id.zsex);
		zsex.setOnClickListener(this);
		zdate = (TextView) findViewById(R.id.zdate);
		zdate.setOnClickListener(this);
		zcity = (TextView) findViewById(R.id.zcity);
		zcity.setOnClickListener(this);
		ztravel = (TextView) findViewById(R.id.ztravel);
		ztravel.setOnClickListener(this);
		zwriter = (TextView) findViewById(R.id.zwriter);
		zwriter.setOnClickListener(this);
		bq1 = (TextView) findViewById(R.id.bq1);
		bq1.setOnClickListener(this);
		bq2 = (TextView) findViewById(R.id.bq2);
		bq2.setOnClickListener(this);
		bq3 = (TextView) findViewById(R.id.bq3);
		bq3.setOnClickListener(this);
		bq4 = (TextView) findViewById(R.id.bq4);
		bq4.setOnClickListener(this);
		calend = Calendar.getInstance();
		year = calend.get(Calendar.YEAR);
		mothOfyear = calend.get(Calendar.MONTH);
		dayOfmoth = calend.get(Calendar.DAY_OF_MONTH);
		ImageLoader.getInstance();
		// Shows at most four tags: length 2 shows bq1 and bq2, and any length above 3 shows the
		// first four entries. Only a single tag also gets the circular background. Null or empty
		// leaves the tag views as the layout set them.
		if (Always.str1 != null && Always.str1.length != 0) {

			if (Always.str1.length == 1) {

				bq1.setBackgroundResource(R.drawable.circular_a);

				bq1.setVisibility(View.VISIBLE);

				bq1.setText(Always.str1[0]);

			} else if (Always.str1.length == 2) {

				bq1.setVisibility(View.VISIBLE);
				bq2.setVisibility(View.VISIBLE);

				bq1.setText(Always.str1[0]);
				bq2.setText(Always.str1[1]);
			} else if (Always.str1.length == 3) {

				bq1.setVisibility(View.VISIBLE);
				bq2.setVisibility(View.VISIBLE);
				bq3.setVisibility(View.VISIBLE);
				bq1.setText(Always.str1[0]);
				bq2.setText(Always.str1[1]);
				bq3.setText(Always.str1[2]);
			} else {
				bq1.setVisibility(View.VISIBLE);
				bq2.setVisibility(View.VISIBLE);
				bq3.setVisibility(View.VISIBLE);
				bq4.setVisibility(View.VISIBLE);
				bq1.setText(Always.str1[0]);
				bq2.setText(Always.str1[1]);
				bq3.setText(Always.str1[2]);
				bq4.setText(Always.str1[3]);
			}

		}

	}

	/**
	 * 上传服务器
	 **/
	protected void upload() {

		// Multipart POST of tempFile, the cropped PNG written by saveCropPic.
		RequestParams params = new RequestParams();

		// The part name is the file path with slashes removed, so "/sdcard/PNG_x.png" becomes
		// "sdcardPNG_x.png".
		params.addBodyParameter(tempFile.getPath().replace("/", ""), tempFile);
		// 上传
		httpUtils.send(HttpRequest.HttpMethod.POST, URL, params, new RequestCallBack<String>() {

			@Override
			public void onFailure(HttpException e, String msg) {
				Toast.makeText(WoDeZiLiao.this, "上传失败，请重新上传" + msg, Toast.LENGTH_SHORT).show();
				Log.e("MainActivity", e.getExceptionCode() + "=====" + msg);
			}

			@Override
			public void onSuccess(ResponseInfo<String> response) {
				// The response body is treated as the stored image address; Showl sends it, then
				// the screen closes. On failure the screen stays open so the user can save again.
				Toast.makeText(WoDeZiLiao.this, "上传成功！" + response.result, Toast.LENGTH_SHORT).show();
				addr = (String) response.result.toString().trim();
				Showl();
				finish();

			}

		});
	}

	/**
	 * 选择相机事件
	 **/
	protected void startCamera(DialogInterface dialog) {
		dialog.dismiss();
		// EXTRA_OUTPUT makes the camera write the full image to tempFile, so the result intent's
		// data is not needed. The other extras are hints that camera apps may ignore.
		Intent camera = new Intent("android.media.action.IMAGE_CAPTURE");
		camera.putExtra("camerasensortype", 2);
		camera.putExtra("autofocus", true);
		camera.putExtra("fullScreen", false);
		camera.putExtra("showActionIcons", false);
		// 切记需要使用Uri.fromFile(),这样就可以获取原始图片了
		camera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(tempFile));
		startActivityForResult(camera, PHOTO_CARMERA);
	}

	/**
	 * 选择图片事件
	 **/
	protected void startPick(DialogInterface dialog) {
		dialog.dismiss();
		Intent intent = new Intent(Intent.ACTION_PICK, null);
		// 如果要限制上传到服务器的图片类型时可以直接写如："image/jpeg 、 image/png等的类型)
		intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
		startActivityForResult(intent, PHOTO_PICK);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// The camera result is checked with RESULT_OK because the image lives in tempFile. Album
		// and crop results are checked for non-null data instead, since a cancel returns no data.
		// Case 3 equals PHOTO_CUT.
		switch (requestCode) {
		case PHOTO_CARMERA:
			if (resultCode == RESULT_OK) {
				startPhotoZoom(Uri.fromFile(tempFile), 300);
			}
			break;
		case PHOTO_PICK:
			if (data != null) {
				startPhotoZoom(data.getData(), 300);
			}
			break;
		case 3:
			if (data != null) {
				setPicToView(data);
			}
			break;

		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 启动系统裁剪，裁剪为正方形图片
	 * 
	 * @param uri
	 * @param size
	 */
	private void startPhotoZoom(Uri uri, int size) {
		// Requests a square 300×300 crop; return-data true puts the bitmap in the "data" extra
		// that setPicToView reads.
		Intent intent = new Intent("com.android.camera.action.CROP");
		intent.setDataAndType(uri, "image/*");
		// crop为true是设置在开启的intent中设置显示的view可以剪裁
		intent.putExtra("crop", true);

		// aspectX aspectY 是宽高的比例，这里设置正方形
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);

		// outputX,outputY 是剪裁图片的宽高
		intent.putExtra("outputX", size);
		intent.putExtra("outputY", size);
		intent.putExtra("return-data", true);
		startActivityForResult(intent, PHOTO_CUT);
	}

	/**
	 * 裁剪保存后的图片显示在相应的视图上和存储到内存卡中
	 * 
	 * @param picdata
	 */
	private void setPicToView(Intent picdata) {
		// Without extras nothing changes, so fis stays null and saving skips the upload.
		Bundle bundle = picdata.getExtras();
		if (bundle != null) {
			Bitmap bmp = bundle.getParcelable("data");
			huanXintouxing = bmp;
			img.setImageBitmap(bmp);
			// 保存图片到已建好的文件中
			saveCropPic(bmp);
		}
	}

	/**
	 * 保存裁剪之后的图片数据
	 * 
	 * @param bm
	 */
	private void saveCropPic(Bitmap bm) {
		// PNG is lossless, so the 100 quality value has no effect. Write errors are only printed,
		// but fis may already be set, which still routes saving to upload().
		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);

		try {
			fis = new FileOutputStream(tempFile);
			fis.write(baos.toByteArray());
			fis.flush();
		} catch (Exception e) {
			e.printStackTrace();
		}

		finally {
			try {
				if (baos != null)
					baos.close();

				if (fis != null)
					fis.close();
			} catch (IOException e) {
				e.printStackTrace();
			}

		}
	}

	@Override
	public void onClick(View v) {
		// Only back and save leave the screen; every other click edits a view locally.
		switch (v.getId()) {
		case R.id.back:
			finish();

			break;
		case R.id.pic:
			// The list dialog reports taps to dialogListener, which dismisses it and starts the
			// chosen source.
			AlertDialog.Builder dialog = AndroidUtil.getListDialogBuilder(WoDeZiLiao.this, items, title, dialogListener);
			dialog.show();
			break;
		case R.id.zname:
			// Each text dialog writes its result straight into the view; nothing is sent until
			// save.
			MyCustomDialog dialogname = new MyCustomDialog(WoDeZiLiao.this, "填写昵称",

					new MyCustomDialog.OnCustomDialogListener() {
						@Override
						public void back(String name) {
							zname.setText(name);

						}
					});
			dialogname.show();

			break;
		case R.id.zsex:
			// Must be set before addXuanZe, which reads it to decide what the picker lists.
			boole = 1;
			addXuanZe(zsex);
			break;
		case R.id.zdate:
			// The picker opens on today's date, not on the loaded birthday.
			DatePickerDialog dates = new DatePickerDialog(WoDeZiLiao.this, new DatePickerDialog.OnDateSetListener() {
				@Override
				public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
					// monthOfYear is 0-based, so month index 2 and day 5 end in "-3-5", with no
					// zero padding.
					zdate.setText(year + "-" + (monthOfYear + 1) + "-" + dayOfMonth);
				}
			}, year, mothOfyear, dayOfmoth);
			dates.show();
			break;
		case R.id.zcity:
			addCityXuanze();
			break;
		case R.id.setBiaoQian:
			Intent SZBQ = new Intent(this, Wo_SZBiaoQian.class);
			startActivity(SZBQ);
			break;
		case R.id.ztravel:
			MyCustomDialog dialogtravel = new MyCustomDialog(WoDeZiLiao.this, "旅行宣言",

					new MyCustomDialog.OnCustomDialogListener() {
						@Override
						public void back(String name) {
							ztravel.setText(name);

						}
					});
			dialogtravel.show();
			break;
		case R.id.zwriter:
			MyCustomDialog dialogwriter = new MyCustomDialog(WoDeZiLiao.this, "个性签名",

					new MyCustomDialog.OnCustomDialogListener() {
						@Override
						public void back(String name) {
							zwriter.setText(name);

						}
					});
			dialogwriter.show();
			break;
		case R.id.baochun:
			// 有新头像时先上传图片，上传成功后再保存资料
			if (fis == null) {
				Showl();
				finish();
			} else {

				upload();
				uploadUserAvatar(Bitmap2Bytes(huanXintouxing));
			}
			break;

		default:
			break;
		}
	}

	/**
	 * Full-screen popup that cannot take focus but closes on outside touch. Every selection
	 * updates zsex at once; OK only dismisses.
	 */
	private void addXuanZe(TextView but) {
		View vi = LayoutInflater.from(this).inflate(R.layout.sex_shouye, null);

		pop = new PopupWindow(vi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		pop.setFocusable(false);
		pop.setBackgroundDrawable(new ColorDrawable(0));// 去掉周围背景
		pop.setOutsideTouchable(true);
		pop.showAtLocation(but, Gravity.BOTTOM, 0, 0);

		minute_pv_sex = (PickerView) vi.findViewById(R.id.minute_pv_sex);
		if (boole == 1) {
			List<String> data = new ArrayList<String>();
			data.add("男");
			data.add("女");
			minute_pv_sex.setData(data);
			minute_pv_sex.setOnSelectListener(new PickerView.onSelectListener() {
				@Override
				public void onSelect(String text) {
					zsex.setText(text);

				}
			});
		}

		if (boole == 3) {
		}

		sex_ok = (TextView) vi.findViewById(R.id.sex_ok);
		sex_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				pop.dismiss();
			}
		});
	}

	/**
	 * Unlike the sex picker, the city text is only copied into zcity when OK is pressed. The OK
	 * view reuses the sex_ok id inside this layout.
	 */
	private void addCityXuanze() {
		View vi = LayoutInflater.from(this).inflate(R.layout.city_city, null);

		pop = new PopupWindow(vi, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
		pop.setFocusable(false);
		pop.setBackgroundDrawable(new ColorDrawable(0));// 去掉周围背景
		pop.setOutsideTouchable(true);
		pop.showAtLocation(zcity, Gravity.BOTTOM, 0, 0);

		place_city = (CityPicker) vi.findViewById(R.id.citypicker);

		rl = (RelativeLayout) vi.findViewById(R.id.rl);
		rl.setBackgroundResource(R.color.white);

		city_ok = (TextView) vi.findViewById(R.id.sex_ok);

		city_ok.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				String cit = place_city.getCity_strings();
				zcity.setText(cit);
				pop.dismiss();
			}
		});
	}

	/**
	 * The Handler is created on the calling UI thread, so showdown runs there while the POST runs
	 * on the worker thread.
	 */
	public void Show1down() {

		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				if (msg.what == 1) {
					String s = msg.obj.toString().trim();
					showdown(s);

				}
			}
		};
		final Thread thread = new Thread() {
			@Override
			public void run() {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("userid", Always.userid);
				String result = cn.wellevik.vellanex.utils.HttpUtils.newpost(map, URLDOWN);
				Message m = new Message();
				m.what = 1;
				m.obj = result;
				handler.sendMessage(m);
			}
		};
		thread.start();
	}

	/**
	 * getString throws for any missing key, and all reads happen before any setText, so one
	 * missing field leaves every view unchanged. userid is read only to require its presence.
	 */
	public void showdown(String json) {
		JSONObject objectt;
		try {
			objectt = new JSONObject(json);
			objectt.getString("userid");
			String uid = objectt.getString("uid");

			String nickname = objectt.getString("nickname");

			String headimgurl = objectt.getString("headimgurl");
			String sex = objectt.getString("sex");
			String birthday = objectt.getString("birthday");
			String diqu = objectt.getString("city");
			String user_fav = objectt.getString("user_fav");
			
			String user_info = objectt.getString("user_info");

			yujianid.setText(uid);
			zname.setText(nickname);
			zsex.setText(sex);
			zdate.setText(birthday);
			zcity.setText(diqu);
			ztravel.setText(user_fav);
			zwriter.setText(user_info);

			// Fetches the avatar from headimgurl into img in the background.
			mImageDownloader = new ImageDownloader(this);
			mImageDownloader.download(headimgurl, img, ImageView.ScaleType.FIT_XY);

		} catch (JSONException e) {
			e.printStackTrace();
		}

	}

	/**
	 * Reads the current view texts on the worker thread and posts them with addr. Any trimmed
	 * reply other than "88" shows a failure toast; a matching reply shows nothing.
	 */
	public void Showl() {

		final Handler handler = new Handler() {
			@Override
			public void handleMessage(Message msg) {

				if (msg.what == 1) {
					if (!msg.obj.toString().trim().equals("88")) {
						Toast.makeText(WoDeZiLiao.this, "修改失败！！！", Toast.LENGTH_SHORT).show();
					}
				}
			}
		};
		final Thread thread = new Thread() {
			@Override
			public void run() {
				HashMap<String, String> map = new HashMap<String, String>();
				map.put("userid", Always.userid);
				map.put("c_blogname", addr);
				map.put("c_blognick", zname.getText().toString().trim());
				map.put("c_sex", zsex.getText().toString().trim());
				map.put("c_birthday", zdate.getText().toString().trim());
				map.put("city", zcity.getText().toString().trim());
				map.put("user_fav", ztravel.getText().toString().trim());
				map.put("user_info", zwriter.getText().toString().trim());
				String result = cn.wellevik.vellanex.utils.HttpUtils.newpost(map, URL_BC);
				// An empty nickname skips the chat SDK update; a non-empty one starts another
				// thread from this worker.
				if (!zname.getText().toString().trim().isEmpty()) {

					updateRemoteNick(zname.getText().toString().trim());

				}

				Message m = new Message();
				m.what = 1;
				m.obj = result;
				handler.sendMessage(m);
			}
		};
		thread.start();
	}

	/**
	 * Sends PNG bytes to the chat SDK profile manager off the UI thread. A null URL counts as
	 * failure, and the toast is posted back with runOnUiThread.
	 */
	private void uploadUserAvatar(final byte[] data) {
		new Thread(new Runnable() {
			@Override
			public void run() {
				final String avatarUrl = ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getUserProfileManager()
						.uploadUserAvatar(data);

				runOnUiThread(new Runnable() {

					@Override
					public void run() {
						if (avatarUrl != null) {
							Toast.makeText(WoDeZiLiao.this, getString(R.string.toast_updatephoto_success), Toast.LENGTH_SHORT)
									.show();
						} else {
							Toast.makeText(WoDeZiLiao.this, getString(R.string.toast_updatephoto_fail), Toast.LENGTH_SHORT)
									.show();
						}

					}
				});

			}
		}).start();
	}

	// 获取到图片的的byte数组形式
	public byte[] Bitmap2Bytes(Bitmap bm) {

		// Same lossless PNG encoding as saveCropPic; the bitmap must be non-null, and setPicToView
		// assigns it before saveCropPic runs.
		ByteArrayOutputStream baos = new ByteArrayOutputStream();

		bm.compress(Bitmap.CompressFormat.PNG, 100, baos);

		return baos.toByteArray();

	}

	/**
	 * Pushes the nickname to the chat SDK off the UI thread and reports the outcome by toast.
	 */
	private void updateRemoteNick(final String nickName) {

		new Thread(new Runnable() {

			@Override
			public void run() {
				boolean updatenick = ((DemoHXSDKHelper) HXSDKHelper.getInstance()).getUserProfileManager()
						.updateParseNickName(nickName);
				// Skips the toast once the screen is closing. On the path where finish() directly
				// follows Showl, that is usually already true.
				if (WoDeZiLiao.this.isFinishing()) {
					return;
				}
				if (!updatenick) {

					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(WoDeZiLiao.this, getString(R.string.toast_updatenick_fail), Toast.LENGTH_SHORT)
									.show();

						}
					});
				} else {

					runOnUiThread(new Runnable() {

						@Override
						public void run() {
							Toast.makeText(WoDeZiLiao.this, getString(R.string.toast_updatenick_success), Toast.LENGTH_SHORT)
									.show();
						}
					});

				}
			}
		}).start();
	}
}
