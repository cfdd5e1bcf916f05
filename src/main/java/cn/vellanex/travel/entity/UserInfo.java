package cn.vellanex.travel.entity;

// 列表数据
public class UserInfo {
	private String avatar, email, nickname, province, district, name, city;

	public String getAvatar() { return avatar; }
	public void setAvatar(String avatar) { this.avatar = avatar; }
	public String getEmail() { return email; }
	public void setEmail(String email) { this.email = email; }
	public String getNickname() { return nickname; }
	public void setNickname(String nickname) { this.nickname = nickname; }
	public String getProvince() { return province; }
	public void setProvince(String province) { this.province = province; }
	public String getDistrict() { return district; }
	public void setDistrict(String district) { this.district = district; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getCity() { return city; }
	public void setCity(String city) { this.city = city; }
}
