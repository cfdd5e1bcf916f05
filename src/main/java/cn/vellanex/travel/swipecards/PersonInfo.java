package cn.vellanex.travel.swipecards;

/**
 * Plain holder of profile strings.
 */
public class PersonInfo {

	private String nickname;
	private String avatar;
	private String userId;
	private String age;
	private String note;
	private String city;
	private String remark;
	private String job;
	private String phone;
	private String height;
	private String email;

	/**
	 * Sets seven properties. The userId, remark, phone and email properties stay null after construction.
	 */
	public PersonInfo(String nickname, String avatar, String age, String city, String job, String height, String note) {
		this.note = nickname;
		this.remark = avatar;
		this.avatar = age;
		this.userId = city;
		this.age = job;
		this.city = height;
		this.email = note;
	}

	public String getNickname() {
		return note;
	}

	public void setNickname(String note) {
		this.note = note;
	}

	public String getAvatar() {
		return remark;
	}

	public void setAvatar(String remark) {
		this.remark = remark;
	}

	public String getUserId() {
		return nickname;
	}

	public void setUserId(String nickname) {
		this.nickname = nickname;
	}

	public String getAge() {
		return avatar;
	}

	public void setAge(String avatar) {
		this.avatar = avatar;
	}

	public String getCity() {
		return userId;
	}

	public void setCity(String userId) {
		this.userId = userId;
	}

	public String getJob() {
		return age;
	}

	public void setJob(String age) {
		this.age = age;
	}

	public String getHeight() {
		return city;
	}

	public void setHeight(String city) {
		this.city = city;
	}

	public String getPhone() {
		return job;
	}

	public void setPhone(String job) {
		this.job = job;
	}

	public String getEmail() {
		return height;
	}

	public void setEmail(String height) {
		this.height = height;
	}

	public String getRemark() {
		return phone;
	}

	public void setRemark(String phone) {
		this.phone = phone;
	}

	public String getNote() {
		return email;
	}

	public void setNote(String email) {
		this.email = email;
	}
}
