package cn.vellanex.travel.utils;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

// 网络状态: 已连接时为网络类型名, 否则 NET_NO
public class NetUtil {

	public static class NetState {
		public static final String NET_NO = "NET_NO";
	}

	public String getNetState(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected() ? info.getTypeName() : NetState.NET_NO;
	}
}
