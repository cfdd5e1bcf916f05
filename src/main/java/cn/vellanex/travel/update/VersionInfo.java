package cn.vellanex.travel.update;

// 版本信息
public class VersionInfo {
	private String version, description, downloadUrl;

	public String getVersion() { return version; }
	public void setVersion(String version) { this.version = version; }
	public String getDescription() { return description; }
	public void setDescription(String description) { this.description = description; }
	public String getDownloadUrl() { return downloadUrl; }
	public void setDownloadUrl(String downloadUrl) { this.downloadUrl = downloadUrl; }
}
