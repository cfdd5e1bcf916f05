package cn.vellanex.travel.entity;

// 标签: 名称, 状态 0 未选 1 已选
public class TagItem {
	private String name;
	private int state;

	public TagItem(String name, int state) { this.name = name; this.state = state; }

	public String getName() { return name; }
	public int getState() { return state; }
	public void setState(int state) { this.state = state; }
}
