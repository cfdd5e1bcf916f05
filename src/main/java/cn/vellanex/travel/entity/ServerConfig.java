package cn.vellanex.travel.entity;

// 结伴筛选: 城市、开始日期
public class ServerConfig {
	public static String downloadPath, imageHost;
}
