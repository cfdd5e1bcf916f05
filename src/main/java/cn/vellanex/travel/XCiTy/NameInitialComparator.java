/*
 * Orders CityInfo objects by the first character of their pinyin only.
 */
package cn.vellanex.travel.XCiTy;

import java.util.Comparator;

/**
 * 城市名拼音首字母比较器
 * 
 *
 */
class NameInitialComparator implements Comparator {
	private final XCiTy activity;

	NameInitialComparator(XCiTy activity) {
		this.activity = activity;
	}

	@Override
	public int compare(Object lhs, Object rhs) {

		CityInfo city1 = (CityInfo) lhs;
		CityInfo city2 = (CityInfo) rhs;
		return compareByInitial(city1, city2);
	}

	/**
	 * 城市名拼音首字母比较
	 */
	public int compareByInitial(CityInfo city1, CityInfo city2) {

		// Only the first character counts, so beijing and baoding compare as 0; an empty pinyin
		// throws at substring.
		String str1 = city1.getPinyin().substring(0, 1);
		String str2 = city2.getPinyin().substring(0, 1);
		int flag = str1.compareTo(str2);
		if (flag == 0) {
			return str1.compareTo(str2);
		} else {
			return flag;
		}
	}
}
