/*
 * Holds a store name constant and two empty-string default values.
 */
package cn.vellanex.travel.utils;

public class SpKeys {
	
	public static final String DEFAULT_VALUE = "";
	public static final String SP_NAME = "sp_name";
	public static final String DEFAULT_TEXT = "";
	
}
