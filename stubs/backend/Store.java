// Stand-in for the app's backend HTTP API (not served): the in-memory data model, filled by the
// requests themselves. Seeded only with what the contract implies must exist: the app's fixed list of 32 tag
// names (numbered 1..32 as the app sends them) and a few tribes, because the app has no way to create a
// tribe (tribes only come from the server's community pages).
package backend;

import java.text.SimpleDateFormat;
import java.time.LocalDate;
import java.time.Period;
import java.util.*;

final class Store {

	static final String[] TAGS = {"结伴行", "境外游", "砍价王", "文艺青年", "翻译官", "暖男", "导游", "穷游",
			"陪逛街", "吃货", "气质美女", "本地通", "骑行", "运动达人", "夜跑达人", "夜里欢", "电影控",
			"自拍控", "约吗", "宠物控", "管住宿", "摄影师", "星座控", "找闺蜜", "青旅", "自驾拼车", "毕业旅行",
			"互换游", "单身汪", "背包客", "驴友", "义工旅行"};
	private static final String[][] TRIBES = {{"摄影部落", "用镜头记录旅途"}, {"美食部落", "吃遍每一座城市"},
			{"户外部落", "徒步、登山、露营"}, {"自驾部落", "约上几个人，一起上路"}};

	static final Map<String, User> users = new LinkedHashMap<>();
	static final Map<String, Post> posts = new LinkedHashMap<>();
	static final Map<String, Tribe> tribes = new LinkedHashMap<>();
	static final Map<String, Topic> topics = new LinkedHashMap<>();
	static final List<Note> notes = new ArrayList<>();
	static final Map<String, String> sms = new HashMap<>();
	static final Map<String, byte[]> files = new HashMap<>();
	static final Map<String, Captain> groups = new HashMap<>();
	/** {kind ("jubao"/"wenti"), userid, reported userids or app version, content, time}. */
	static final List<String[]> reports = new ArrayList<>();
	private static int seq, uidSeq = 100000;

	static {
		reset();
	}

	private Store() {
	}

	static void reset() {
		users.clear();
		posts.clear();
		tribes.clear();
		topics.clear();
		notes.clear();
		sms.clear();
		files.clear();
		groups.clear();
		reports.clear();
		seq = 0;
		for (String[] t : TRIBES) {
			Tribe b = new Tribe();
			b.cid = next();
			b.name = t[0];
			b.intro = t[1];
			tribes.put(b.cid, b);
		}
	}

	static String next() {
		return String.valueOf(++seq);
	}

	static User newUser(String userid) {
		User u = new User();
		u.uid = String.valueOf(++uidSeq);
		u.userid = userid == null ? u.uid : userid;
		users.put(u.userid, u);
		return u;
	}

	/** The stored user, or a blank one (not stored) so every key still has a value. */
	static User view(String userid) {
		User u = users.get(userid);
		return u != null ? u : new User();
	}

	static final class User {
		/** chatPassword: the chat account's password, the first password; a reset changes only password. */
		String userid = "", uid = "", password = "", chatPassword = "", openid = "", nickname = "", headimgurl = "", sex = "";
		String birthday = "", city = "", career = "", info = "", fav = "";
		final String[] answers = {"", "", "", "", ""};
		final List<Integer> tags = new ArrayList<>();
		final List<String> photos = new ArrayList<>();
		final Map<String, Long> tribes = new LinkedHashMap<>();
		final Set<String> friends = new LinkedHashSet<>(), requests = new LinkedHashSet<>();
		/** {reason, amount, time}. */
		final List<String[]> coinLog = new ArrayList<>();
		int coins, signins, streak, shares, spins, todayJinbi;
		String signDay = "", jinbiDay = "", cert = "02", realname = "", cardid = "", certPhoto = "";
		String channelId = "", pushUser = "", ostype = "", province = "", pcity = "", area = "";
		boolean located;
		double lng, lat;
		long posTime;

		void coin(String reason, int n) {
			coins += n;
			coinLog.add(new String[] {reason, String.valueOf(n), time(System.currentTimeMillis())});
		}
	}

	static final class Post {
		String cid, userid, provinces, city, start, destination, actDate, endtime, accept, allow, contents;
		String groupid = "";
		List<Integer> tags;
		List<String> images;
		int looked;
		final Set<String> members = new LinkedHashSet<>();
		long time = System.currentTimeMillis();
	}

	/** A comment (type "c") or a praise (type "p") on a companion post; read = seen by the post's owner. */
	static final class Note {
		String cid, userid, type, contents = "";
		long time = System.currentTimeMillis();
		boolean read;
	}

	static final class Tribe {
		String cid, name, intro;
	}

	static final class Topic {
		String id, tribe, userid, title, contents;
		List<String> images;
		long time = System.currentTimeMillis();
	}

	/** Captain mode of a chat group: the flag placed on the map and the members shown. */
	static final class Captain {
		String lng = "", lat = "";
		List<String> userids = new ArrayList<>();
	}

	// ---- derived values ----

	static String today() {
		return LocalDate.now().toString();
	}

	static String time(long t) {
		return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date(t));
	}

	static String date(long t) {
		return new SimpleDateFormat("yyyy-M-d").format(new Date(t));
	}

	/** "yyyy-M-d" (padded or not) to a LocalDate, or null. */
	static LocalDate parseDay(String s) {
		try {
			String[] p = s.trim().split("-");
			return LocalDate.of(Integer.parseInt(p[0]), Integer.parseInt(p[1]), Integer.parseInt(p[2]));
		} catch (RuntimeException e) {
			return null;
		}
	}

	static String age(String birthday) {
		LocalDate d = parseDay(birthday);
		return d == null || d.isAfter(LocalDate.now()) ? "" : String.valueOf(Period.between(d, LocalDate.now()).getYears());
	}

	static String constellation(String birthday) {
		LocalDate d = parseDay(birthday);
		if (d == null) {
			return "";
		}
		int[] edge = {20, 19, 21, 20, 21, 22, 23, 23, 23, 24, 23, 22};
		int m = d.getMonthValue(), i = d.getDayOfMonth() < edge[m - 1] ? m - 1 : m;
		return "摩羯水瓶双鱼白羊金牛双子巨蟹狮子处女天秤天蝎射手摩羯".substring(i * 2, i * 2 + 2) + "座";
	}

	/** Request sex ("男"/"女" or "0"/"1") to the list code: "0" male, "1" female, "" unknown. */
	static String sexCode(String s) {
		return "男".equals(s) || "0".equals(s) ? "0" : "女".equals(s) || "1".equals(s) ? "1" : "";
	}

	/** "3,7,12," to [3, 7, 12]: numbers 1..32 only, no repeats. */
	static List<Integer> tagNums(String s, int max) {
		List<Integer> out = new ArrayList<>();
		for (String p : s.split(",")) {
			try {
				int n = Integer.parseInt(p.trim());
				if (n >= 1 && n <= TAGS.length && !out.contains(n) && out.size() < max) {
					out.add(n);
				}
			} catch (NumberFormatException e) {
				// not a tag number
			}
		}
		return out;
	}

	static List<String> tagNames(List<Integer> nums) {
		List<String> out = new ArrayList<>();
		for (int n : nums) {
			out.add(TAGS[n - 1]);
		}
		return out;
	}

	static double meters(User a, User b) {
		double r = Math.PI / 180, dLat = (b.lat - a.lat) * r, dLng = (b.lng - a.lng) * r;
		double h = Math.sin(dLat / 2) * Math.sin(dLat / 2)
				+ Math.cos(a.lat * r) * Math.cos(b.lat * r) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
		return 2 * 6371000 * Math.asin(Math.min(1, Math.sqrt(h)));
	}

	static String distance(User a, User b) {
		double m = meters(a, b);
		return m < 1000 ? Math.round(m) + "m" : String.format("%.1fkm", m / 1000);
	}

	static String ago(long t) {
		long s = Math.max(0, (System.currentTimeMillis() - t) / 1000);
		return s < 60 ? "刚刚" : s < 3600 ? s / 60 + "分钟前" : s < 86400 ? s / 3600 + "小时前" : s / 86400 + "天前";
	}
}
