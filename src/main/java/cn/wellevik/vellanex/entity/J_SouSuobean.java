/*
 * Shares search text and the start and destination addresses as static strings, null until set.
 */
package cn.wellevik.vellanex.entity;

public class J_SouSuobean {

	public static String sj_1 = null;
	public static String sj_2 = null;
	//搜索
	public static String ss = null;
	//起始地址
	public static String startaddrss = null;
	//目的地址
	public static String mudi = null;
}
