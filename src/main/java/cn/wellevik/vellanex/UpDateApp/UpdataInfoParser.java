package cn.wellevik.vellanex.UpDateApp;

import org.json.JSONException;
import org.json.JSONObject;

public class UpdataInfoParser {

	/**
	 * 解析服务器返回的版本信息JSON
	 * 
	 * @param xml
	 * @return
	 * @throws JSONException
	 */
	public static UpdataInfo getUpdataInfo(String xml) throws JSONException {
		UpdataInfo info = new UpdataInfo();
		JSONObject obj = new JSONObject(xml);
		String version = obj.getString("banben");
		String description = obj.getString("str");
		info.setVersion(version);
		info.setDescription(description);
		return info;
	}
}
