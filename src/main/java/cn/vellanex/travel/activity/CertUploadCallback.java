/*
 * xUtils request callback for the certification file upload: failure toasts the error text,
 * success toasts the reply, stores it and moves on to startUpload.
 */
package cn.vellanex.travel.activity;

import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class CertUploadCallback extends RequestCallBack<String> {

	CertUploadCallback(Wo_RenZheng paramWoRenZheng) {
		certification = paramWoRenZheng;
	}
	@Override
	public void onFailure(HttpException paramHttpException, String paramString) {
		Toast.makeText(certification, "上传失败，检查一下服务器地址是否正确" + paramString, Toast.LENGTH_SHORT)
		.show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> paramResponseInfo) {
		Toast.makeText(certification, "上传成功，马上去服务器看看吧！" + (String) paramResponseInfo.result, Toast.LENGTH_SHORT)
		.show();
		// The trimmed reply is stored in text, the field CheckNameThread posts as beizhu.
		certification.text = paramResponseInfo.result.toString().trim();
		certification.startUpload();
	}

	final Wo_RenZheng certification;

}
