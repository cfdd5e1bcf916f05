/*
 * Handles a request whose trimmed response text becomes the avatar value for auto-login, then
 * hands off to AutoLoginThread2; a failure only shows a toast.
 */
package cn.vellanex.travel.activity;

import android.util.Log;
import android.widget.Toast;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;

class AutoLoginCallback extends RequestCallBack<String> {
	final Login login;

	AutoLoginCallback(Login login) {
		super();
		this.login = login;
	}

	@Override
	public void onFailure(HttpException arg0, String arg1) {
		Toast.makeText(login, "网络稍差，请重试", Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onSuccess(ResponseInfo<String> arg0) {
		Log.e("**********88", "保存服务器成功了");
		// Set before the thread starts because AutoLoginThread2 reads it as headimgurl.
		login.unusedText4 = arg0.result.toString().trim();
		new AutoLoginThread2(this).start();

	}

}
