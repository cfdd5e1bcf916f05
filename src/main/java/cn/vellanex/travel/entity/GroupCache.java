package cn.vellanex.travel.entity;

import java.util.ArrayList;
import java.util.List;

// 好友id及人数
public class GroupCache {
	public static List<String> names = new ArrayList<String>();
	public static int count;
}
