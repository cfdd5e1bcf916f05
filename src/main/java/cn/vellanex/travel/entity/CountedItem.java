package cn.vellanex.travel.entity;

// 标签编号及图标
public class CountedItem {
	private String name;
	private int image;

	public CountedItem(String name, int image) { this.name = name; this.image = image; }

	public String getName() { return name; }
	public int getImage() { return image; }
}
