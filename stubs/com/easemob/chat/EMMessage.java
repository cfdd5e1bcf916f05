// Stands in for the chat SDK's (not served) message: type, chat type, direction, sender, receiver, body, attributes.
package com.easemob.chat;

import java.util.HashMap;
import java.util.Map;

public class EMMessage {
	public enum Type { TXT, LOCATION }

	public enum ChatType { Chat, GroupChat, ChatRoom }

	public enum Direct { SEND, RECEIVE }

	public Direct direct = Direct.SEND;
	private final Type type;
	private ChatType chatType = ChatType.Chat;
	String msgId, from, to;
	long msgTime = System.currentTimeMillis();
	private MessageBody body;
	private final Map<String, Object> attributes = new HashMap<String, Object>();

	private EMMessage(Type type) {
		this.type = type;
	}

	public static EMMessage createSendMessage(Type type) {
		EMMessage m = new EMMessage(type);
		m.msgId = String.valueOf(EMChatManager.ids.incrementAndGet());
		m.from = EMChatManager.getInstance().getCurrentUser();
		return m;
	}

	EMMessage received() {
		EMMessage m = new EMMessage(type);
		m.direct = Direct.RECEIVE;
		m.chatType = chatType;
		m.msgId = msgId;
		m.from = from;
		m.to = to;
		m.msgTime = msgTime;
		m.body = body;
		m.attributes.putAll(attributes);
		return m;
	}

	public void addBody(MessageBody body) {
		this.body = body;
	}

	public MessageBody getBody() {
		return body;
	}

	public void setReceipt(String to) {
		this.to = to;
	}

	public String getTo() {
		return to;
	}

	public String getFrom() {
		return from;
	}

	public String getMsgId() {
		return msgId;
	}

	public long getMsgTime() {
		return msgTime;
	}

	public Type getType() {
		return type;
	}

	public ChatType getChatType() {
		return chatType;
	}

	public void setChatType(ChatType chatType) {
		this.chatType = chatType;
	}

	public void setAttribute(String key, String value) {
		attributes.put(key, value);
	}

	public void setAttribute(String key, boolean value) {
		attributes.put(key, value);
	}

	public String getStringAttribute(String key, String defaultValue) {
		Object v = attributes.get(key);
		return v instanceof String ? (String) v : defaultValue;
	}
}
