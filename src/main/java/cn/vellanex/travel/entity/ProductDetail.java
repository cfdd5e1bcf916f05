package cn.vellanex.travel.entity;

// 结伴数据
public class ProductDetail {
	private String origin, title, material, grade, status, category, color, tag, keyword, brand, size, subtitle, description, unit, model, price, weight, url, icon, summary, note, code;

	public String getOrigin() { return origin; }
	public void setOrigin(String origin) { this.origin = origin; }
	public String getTitle() { return title; }
	public void setTitle(String title) { this.title = title; }
	public String getMaterial() { return material; }
	public void setMaterial(String material) { this.material = material; }
	public String getGrade() { return grade; }
	public void setGrade(String grade) { this.grade = grade; }
	public String getStatus() { return status; }
	public void setStatus(String status) { this.status = status; }
	public String getCategory() { return category; }
	public void setCategory(String category) { this.category = category; }
	public String getColor() { return color; }
	public void setColor(String color) { this.color = color; }
	public String getTag() { return tag; }
	public void setTag(String tag) { this.tag = tag; }
	public String getKeyword() { return keyword; }
	public void setKeyword(String keyword) { this.keyword = keyword; }
	public String getBrand() { return brand; }
	public void setBrand(String brand) { this.brand = brand; }
	public String getSize() { return size; }
	public void setSize(String size) { this.size = size; }
	public String getSubtitle() { return subtitle; }
	public void setSubtitle(String subtitle) { this.subtitle = subtitle; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getUnit() { return unit; }
	public void setUnit(String unit) { this.unit = unit; }
	public String getModel() { return model; }
	public void setModel(String model) { this.model = model; }
	public String getPrice() { return price; }
	public void setPrice(String price) { this.price = price; }
	public String getWeight() { return weight; }
	public void setWeight(String weight) { this.weight = weight; }
	public String getUrl() { return url; }
	public void setUrl(String url) { this.url = url; }
	public String getIcon() { return icon; }
	public void setIcon(String icon) { this.icon = icon; }
	public String getSummary() { return summary; }
	public void setSummary(String summary) { this.summary = summary; }
	public String getNote() { return note; }
	public void setNote(String note) { this.note = note; }
	public String getCode() { return code; }
	public void setCode(String code) { this.code = code; }
}
