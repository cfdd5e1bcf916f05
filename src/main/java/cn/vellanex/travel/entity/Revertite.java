package cn.vellanex.travel.entity;

// 用户列表数据
public class Revertite {
	private String bac, userid, name, distime, space, xq_a, xq_b, xq_c, age, img;

	public String getBac() { return bac; }
	public void setBac(String bac) { this.bac = bac; }
	public String getUserid() { return userid; }
	public void setUserid(String userid) { this.userid = userid; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
	public String getDistime() { return distime; }
	public void setDistime(String distime) { this.distime = distime; }
	public String getSpace() { return space; }
	public void setSpace(String space) { this.space = space; }
	public String getXq_a() { return xq_a; }
	public void setXq_a(String xq_a) { this.xq_a = xq_a; }
	public String getXq_b() { return xq_b; }
	public void setXq_b(String xq_b) { this.xq_b = xq_b; }
	public String getXq_c() { return xq_c; }
	public void setXq_c(String xq_c) { this.xq_c = xq_c; }
	public String getAge() { return age; }
	public void setAge(String age) { this.age = age; }
	public String getImg() { return img; }
	public void setImg(String img) { this.img = img; }
}
