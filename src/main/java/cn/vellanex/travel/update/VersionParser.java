package cn.vellanex.travel.update;

import org.json.JSONException;
import org.json.JSONObject;

public class VersionParser {

	/**
	 * 解析服务器返回的版本信息JSON
	 * 
	 * @param xml
	 * @return
	 * @throws JSONException
	 */
	public static VersionInfo parseVersion(String xml) throws JSONException {
		VersionInfo info = new VersionInfo();
		JSONObject obj = new JSONObject(xml);
		String version = obj.getString("banben");
		String description = obj.getString("str");
		info.setVersion(version);
		info.setDescription(description);
		info.setDownloadUrl(obj.optString("apkUrl"));
		return info;
	}
}
