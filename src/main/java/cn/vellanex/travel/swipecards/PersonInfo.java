/*
 * Plain mutable holder for one person's profile text; every value is a String, age and height
 * included, and nothing is validated.
 */
package cn.vellanex.travel.swipecards;

public class PersonInfo {

	private String userId;
	/**
	 * Kept as text, so no numeric range applies; a caller must parse it to compare ages.
	 */
	private String age;
	private String city;
	private String job;
	private String nickname;
	private String height;
	private String avatar;
	private String phone;
	private String remark;
	private String email;
	/**
	 * note is filled by the constructor while remark is only set through setRemark(); the two are
	 * separate fields.
	 */
	private String note;

	/**
	 * Sets seven of the eleven fields; userId, phone, remark and email stay null until their
	 * setters are called.
	 */
	public PersonInfo(String nickname, String avatar, String age, String city, String job, String height, String note) {
		this.nickname = nickname;
		this.avatar = avatar;
		this.age = age;
		this.city = city;
		this.job = job;
		this.height = height;
		this.note = note;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getAge() {
		return age;
	}

	public void setAge(String age) {
		this.age = age;
	}

	public String getCity() {
		return city;
	}

	public void setCity(String city) {
		this.city = city;
	}

	public String getJob() {
		return job;
	}

	public void setJob(String job) {
		this.job = job;
	}

	public String getHeight() {
		return height;
	}

	public void setHeight(String height) {
		this.height = height;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getRemark() {
		return remark;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getNote() {
		return note;
	}

	public void setNote(String note) {
		this.note = note;
	}
}
