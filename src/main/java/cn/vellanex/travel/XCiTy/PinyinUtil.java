/*
 * Converts Chinese text to pinyin with pinyin4j in two forms: full lowercase syllables without
 * tones, or one uppercase initial per character. Each character is converted on its own and the
 * first reading pinyin4j returns is kept, so a character with several readings takes the first.
 * Characters that are not converted are copied through unchanged. If pinyin4j rejects the format,
 * the stack trace is printed and the text built so far is returned.
 */
package cn.vellanex.travel.XCiTy;

import java.util.regex.Pattern;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 拼音工具类
 *
 */
public class PinyinUtil {

	/**
	 * 汉字转换为汉语拼音
	 *
	 * @param chinese
	 *            汉字
	 *
	 * @return 拼音
	 */
	public static String toPinyin(String chinese) {
		String pinyin = "";
		// The text is trimmed here, but the first-character check below reads the untrimmed
		// string, so a leading space returns an empty result and empty input throws at substring.
		char[] nameChar = chinese.trim().toCharArray();
		
		HanyuPinyinOutputFormat defaultFormat = new HanyuPinyinOutputFormat();
		defaultFormat.setCaseType(HanyuPinyinCaseType.LOWERCASE);
		defaultFormat.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
		// WITH_V writes ü as v, so 绿 becomes lv.
		defaultFormat.setVCharType(HanyuPinyinVCharType.WITH_V);

		// 首字符须为汉字、字母或下划线
		if (!Pattern.compile("^[\u4e00-\u9fa5A-Za-z_]+$").matcher(chinese.substring(0, 1)).find()) {
			return "";
		}
		
		try {
			for (int i = 0; i < nameChar.length; i++) {
				// Only characters in the basic CJK range are converted; letters, digits and
				// punctuation are appended as they are, so 北京2 gives beijing2.
				if (Character.toString(nameChar[i]).matches("[\\u4E00-\\u9FA5]+")) {
					String[] pinyins = PinyinHelper
							.toHanyuPinyinStringArray(nameChar[i], defaultFormat);
					pinyin += pinyins[0];
				} else {
					pinyin += Character.toString(nameChar[i]);
				}
			}
		} catch (BadHanyuPinyinOutputFormatCombination e) {
			e.printStackTrace();
		}

		return pinyin;
	}

	/**
	 * 获取汉语拼音首字母
	 */
	public static String toPinyinInitials(String chinese) {
		char[] c = chinese.toCharArray();
		String pinyinStr = "";

		HanyuPinyinOutputFormat formats = new HanyuPinyinOutputFormat();
		formats.setCaseType(HanyuPinyinCaseType.UPPERCASE);
		formats.setToneType(HanyuPinyinToneType.WITHOUT_TONE);

		for (int i = 0; i < c.length; i++) {
			// For a character above 128 only the first letter of its first reading is kept; one
			// without a reading, such as a middle dot, is copied unchanged.
			if (c[i] > 128) { // 非ASCII字符，取拼音首字母
				try {
					String[] readings = PinyinHelper.toHanyuPinyinStringArray(c[i], formats);
					pinyinStr += readings == null || readings.length == 0 ? c[i] : readings[0].charAt(0);
				} catch (BadHanyuPinyinOutputFormatCombination e) {
					e.printStackTrace();
				}

			} else {
				pinyinStr += c[i];
			}
		}
		return pinyinStr;
	}
}
