package cn.vellanex.travel.entity;

// 他人资料: 昵称、头像、性别、标签、年龄
public class PrefKeys {
	public static String loginKey, userKey, pushKey, themeKey, languageKey;
}
