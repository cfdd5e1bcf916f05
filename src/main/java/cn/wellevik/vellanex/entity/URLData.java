/*
 * Shares friend data through static fields; FRIEND_NUMBER is set on its own and is not tied to
 * FRIEND_ID's size.
 */
package cn.wellevik.vellanex.entity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class URLData {
	public static int FRIEND_NUMBER = 0;
	public static List<String> FRIEND_ID = new ArrayList<String>();
	public static Map<String, String> FRIEND_NAME = new HashMap<String, String>();
	public static Map<String, String> FRIEND_PORTRAIT = new HashMap<String, String>();
}
