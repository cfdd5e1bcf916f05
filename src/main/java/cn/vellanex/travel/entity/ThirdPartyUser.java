package cn.vellanex.travel.entity;

// 第三方登录用户
public class ThirdPartyUser {
	private String openId, nickname, headImgUrl;

	public String getOpenId() { return openId; }
	public void setOpenId(String openId) { this.openId = openId; }
	public String getNickname() { return nickname; }
	public void setNickname(String nickname) { this.nickname = nickname; }
	public void setHeadImgUrl(String headImgUrl) { this.headImgUrl = headImgUrl; }
	public void setHeadImageUrl(String headImgUrl) { this.headImgUrl = headImgUrl; }
}
