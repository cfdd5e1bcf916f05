package cn.vellanex.travel.entity;

// 消息数据
public class ContentItem {
	private String name, address, content, phone, time;

	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getAddress() { return address; }
	public void setAddress(String address) { this.address = address; }
	public String getContent() { return content; }
	public void setContent(String content) { this.content = content; }
	public String getPhone() { return phone; }
	public void setPhone(String phone) { this.phone = phone; }
	public String getTime() { return time; }
	public void setTime(String time) { this.time = time; }
}
