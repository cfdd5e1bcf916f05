// Stand-in for xUtils 2's RequestParams: file parts of a multipart/form-data body (OkHttp).
package com.lidroid.xutils.http;

import java.io.File;

import okhttp3.FormBody;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class RequestParams {
	private final MultipartBody.Builder body = new MultipartBody.Builder().setType(MultipartBody.FORM);
	private boolean empty = true;

	public void addBodyParameter(String name, File file) {
		body.addFormDataPart(name, file.getName(), RequestBody.create(MediaType.parse("application/octet-stream"), file));
		empty = false;
	}

	public RequestBody getEntity() {
		return empty ? new FormBody.Builder().build() : body.build();
	}
}
