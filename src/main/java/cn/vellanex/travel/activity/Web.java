/*
 * Shows a web page in a WebView titled from the "boo" extra. It loads the "url" extra with
 * JavaScript, DOM storage and cache-first loading on. Page and dialog events go to WebPageClient
 * and WebDialogChromeClient. When a file-choice result returns under REQUEST_FILE_CHOOSER while
 * uploadCallback is set, the picked image is resolved to a disk path, shrunk by compressPhoto and
 * handed back as a file Uri. The back control walks page history before leaving the screen.
 */
package cn.vellanex.travel.activity;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import cn.vellanex.travel.R;
import cn.vellanex.travel.utils.StatusBarUtils;

import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class Web extends Activity implements View.OnClickListener {

	private WebView webView;

	private String url;

	private TextView titleView;

	private Intent intent;

	private String type;

	private static final int REQUEST_FILE_CHOOSER = 12343;
	
	ValueCallback<Uri> uploadCallback;
	private ValueCallback<Uri> fileCallback;
	private ValueCallback<Uri[]> filePathCallback;
	private Uri imageUri;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.web);
		StatusBarUtils.setStatusBarColor(this, R.color.titleblue);
		intent = this.getIntent();
		type = intent.getStringExtra("boo");
		initTitle();
		initWebView();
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
	private void initTitle() {
		titleView = (TextView) this.findViewById(R.id.textView2);
		this.findViewById(R.id.back).setOnClickListener(this);
		// type comes from the "boo" extra and must be present. "2" and "22" both show the same
		// title, and any other value keeps the layout's own title.
		if (type.equals("0")) {
			titleView.setText("商城");
		}
		if (type.equals("1")) {
			titleView.setText("活动");
		}
		if (type.equals("2")) {
			titleView.setText("任务");
		}
		if (type.equals("22")) {
			titleView.setText("任务");	
		}

		if (type.equals("3")) {
			titleView.setText("公告");
		}
	}

	@SuppressLint("JavascriptInterface")
	private void initWebView() {
		url = intent.getStringExtra("url");
		webView = (WebView) this.findViewById(R.id.web);
		WebSettings mWebSettings = webView.getSettings();  
		mWebSettings.setJavaScriptEnabled(true);
		mWebSettings.setUseWideViewPort(false);  
        mWebSettings.setSupportZoom(true);  
        mWebSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        mWebSettings.supportMultipleWindows();
        mWebSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);//优先使用缓存
        mWebSettings.setAllowFileAccess(true); // 允许访问文件
        // Plain file access stays on, but pages loaded from file URLs may not read other files or
        // other origins.
        mWebSettings.setAllowFileAccessFromFileURLs(false);
        mWebSettings.setAllowUniversalAccessFromFileURLs(false);
        mWebSettings.setNeedInitialFocus(true); // 当WebView调用requestFocus时为webview设置节点  
        mWebSettings.setBuiltInZoomControls(true); // 设置是否支持变焦,参考setDisplayZoomControls。  
        mWebSettings.setLoadWithOverviewMode(true); // 以概览模式加载页面
        mWebSettings.setLoadsImagesAutomatically(true);  //支持自动加载图片
        mWebSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持多窗口触发 ,应用可以打开窗口,通过JS。  
        mWebSettings.setDomStorageEnabled(true); //开启 DOM storage API 功能  
        mWebSettings.setDefaultTextEncodingName("utf-8");  
        webView.setWebViewClient(new WebPageClient(this));
        webView.setWebChromeClient(new WebDialogChromeClient(this));
		webView.loadUrl(url);
	}

	final Intent createCaptureIntent() {  
        final Intent imageCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);  
        final Intent i = new Intent(Intent.ACTION_GET_CONTENT);  
        i.setType("image/*");  
        return i;  
    }

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		 if (requestCode == REQUEST_FILE_CHOOSER && uploadCallback != null) {
			 // Only the single-Uri callback is answered; it is cleared after delivery so it fires
			 // once. A cancelled or empty pick answers null, so the page can ask again.
		     Uri result = resultCode != Activity.RESULT_OK || data == null ? null : data.getData();                
		     if (result != null) {  
		              
		         ContentResolver resolver = getContentResolver();  
		         String[] filePathColumn = { MediaStore.Images.Media.DATA };  
		         // Asks the resolver for the DATA column, the picked image's path on disk, and
		         // reads only the first row.
		         Cursor cursor = resolver.query(result, filePathColumn, null, null, null);   
		         String imgPath;
		         try {
		             cursor.moveToFirst();   
		             imgPath = cursor.getString(cursor.getColumnIndex(filePathColumn[0]));  
		         } finally {
		             cursor.close();
		         }
		         System.out.println("imgPath = " + imgPath);  
		              
		         // With no path the page receives null. Otherwise it receives a Uri for the shrunk
		         // copy, or null when that copy could not be opened for writing.
		         File file = imgPath == null ? null : compressPhoto(new File(imgPath));  
		         result = file == null ? null : Uri.fromFile(file);  
		     }
		     uploadCallback.onReceiveValue(result);  
		     uploadCallback = null;  
		 }
	     super.onActivityResult(requestCode, resultCode, data);
	}

	private File compressPhoto(File file) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
	     BitmapFactory.Options options = new BitmapFactory.Options();  
	     // This first decode reads only the dimensions and loads no pixels.
	     options.inJustDecodeBounds = true;  
	     BitmapFactory.decodeFile(file.getAbsolutePath(), options);  
	     int imageWidth = options.outWidth;  
	     int imageHeight = options.outHeight;  
	          
	     System.out.println("  imageWidth = " + imageWidth +" imageHeight = " + imageHeight);   
	  
	     // The factors aim at about 90 dp per side. For example, a 3000 by 2000 image at density 3
	     // gives 3000/270 = 11 and 2000/270 = 7.
	     int widthSample = (int) (imageWidth / (90 * metrics.density));  
	     int heightSample = (int)(imageHeight / (90 * metrics.density));  
	          
	     System.out.println("widthSample = " + widthSample + " heightSample = " + heightSample);   
	     // The larger factor is used, so the side further over 90 dp decides the scale.
	     // BitmapFactory rounds it down to a power of two (11 becomes 8), and an image under 90 dp
	     // gives 0, which decodes at full size.
	     options.inSampleSize = widthSample >= heightSample? widthSample : heightSample;   
	     options.inJustDecodeBounds = false;   
	          
	     Bitmap newBitmap = BitmapFactory.decodeFile(file.getAbsolutePath(), options);   
	     System.out.println("newBitmap.size = " + newBitmap.getRowBytes() * newBitmap.getHeight());   
	          
	     // The copy goes beside the source as upload.png, so each pick replaces the previous copy.
	     file = new File(file.getParentFile(), "upload.png");  
	     FileOutputStream out = null;
	     try {   
	         out = new FileOutputStream(file);
	         // null is returned only when the file cannot be opened; a false result from compress
	         // still returns the file.
	         if (newBitmap.compress(Bitmap.CompressFormat.PNG, 50, out)) {   
	             System.out.println("保存图片成功");   
	         }   
	     } catch (FileNotFoundException e) {   
	         e.printStackTrace();   
	         return null;
	     } finally {
	         if (out != null) {
	             try {
	                 out.close();
	             } catch (IOException e) {
	                 e.printStackTrace();
	             }
	         }
	     }   
	     return file;  
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.back:
			// Page history is used first, so the screen closes only when there is nothing left to
			// go back to.
			if (webView.canGoBack()) {
				
				webView.goBack();
			}else {
				// For types "22" and "1", MainActivity is started before this screen closes;
				// finish runs for every type.
				if(type.equals("22")||type.equals("1")){
					startActivity(new Intent(this,
							MainActivity.class));		
					finish();
				}
				finish();
			}
			
			
			break;

		default:
			break;
		}

	}
}
