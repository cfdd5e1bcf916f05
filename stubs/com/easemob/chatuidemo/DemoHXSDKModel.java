// Stands in for the chat demo's model (not served): the chat user name and password the app saved.
package com.easemob.chatuidemo;

public class DemoHXSDKModel {
	private String hxId, password;

	public String getHXId() {
		return hxId;
	}

	public void setHXId(String hxId) {
		this.hxId = hxId;
	}

	public String getPassword() {
		return password;
	}

	public void setPassword(String password) {
		this.password = password;
	}
}
