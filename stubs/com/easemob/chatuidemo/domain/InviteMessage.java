// Stands in for the chat demo's received contact invitation (not served); status 1 = accepted.
package com.easemob.chatuidemo.domain;

public class InviteMessage {
	private String from, reason;
	private long time;
	private int status;

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public long getTime() {
		return time;
	}

	public void setTime(long time) {
		this.time = time;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}
}
