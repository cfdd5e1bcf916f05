package cn.vellanex.travel.utils;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

// 选择列表对话框
public class ImagePickerDialog {

	public static AlertDialog.Builder create(Context context, String[] items, String title, DialogInterface.OnClickListener listener) {
		return new AlertDialog.Builder(context).setTitle(title).setItems(items, listener);
	}

	public static boolean isNetworkAvailable(Context context) {
		return !NetUtil.NetState.NET_NO.equals(new NetUtil().getNetState(context));
	}
}
