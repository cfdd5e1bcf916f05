package cn.vellanex.travel.entity;

// 部落: 图片、名称
public class ShopInfo {
	private String kind, name;

	public String getKind() { return kind; }
	public void setKind(String kind) { this.kind = kind; }
	public String getName() { return name; }
	public void setName(String name) { this.name = name; }
}
