// Stand-in for xUtils 2's HttpUtils: sends the request through OkHttp, answers on the main thread.
package com.lidroid.xutils;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public class HttpUtils {
	private final OkHttpClient client;

	public HttpUtils() {
		this(15000);
	}

	public HttpUtils(int connTimeout) {
		client = new OkHttpClient.Builder().connectTimeout(connTimeout, TimeUnit.MILLISECONDS).build();
	}

	public <T> void send(HttpRequest.HttpMethod method, String url, RequestParams params, final RequestCallBack<T> callBack) {
		final Handler main = new Handler(Looper.getMainLooper());
		Request request;
		try {
			request = new Request.Builder().url(url).method(method.name(), method == HttpRequest.HttpMethod.GET ? null
					: (params == null ? new RequestParams() : params).getEntity()).build();
		} catch (IllegalArgumentException e) {
			deliver(main, callBack, null, new HttpException(0, e.toString()), e.getMessage());
			return;
		}
		client.newCall(request).enqueue(new Callback() {
			@Override
			public void onFailure(Call call, IOException e) {
				deliver(main, callBack, null, new HttpException(0, e.toString()), e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) {
				try (ResponseBody body = response.body()) {
					String text = body.string();
					if (response.isSuccessful()) deliver(main, callBack, text, null, null);
					else deliver(main, callBack, null, new HttpException(response.code(), response.message()), text);
				} catch (IOException e) {
					onFailure(call, e);
				}
			}
		});
	}

	@SuppressWarnings("unchecked")
	private static <T> void deliver(Handler main, final RequestCallBack<T> callBack, final String body, final HttpException error, final String msg) {
		main.post(new Runnable() {
			public void run() {
				if (error == null) callBack.onSuccess(new ResponseInfo<T>((T) body));
				else callBack.onFailure(error, msg);
			}
		});
	}
}
