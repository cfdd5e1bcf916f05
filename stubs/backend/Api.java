// Stand-in for the app's backend HTTP API (not served): every endpoint the app calls, each answer
// computed from what earlier requests stored in Store. Plain-text codes ("88" success, "02" failure, "11"
// already signed in today, "0"/"1" account absent/present) carry no trailing newline; JSON carries every key
// the app's parsers read, all values as strings, nested lists as real arrays. Web pages and files: Pages.
package backend;

import static backend.Json.obj;

import java.time.LocalDate;
import java.util.*;

import backend.BackendServer.Req;
import backend.BackendServer.Res;
import backend.Store.Captain;
import backend.Store.Note;
import backend.Store.Post;
import backend.Store.Topic;
import backend.Store.Tribe;
import backend.Store.User;

final class Api {

	static final String BASE = "http://api.travelapp.example:8181", OK = "88", FAIL = "02";
	private static final int PAGE = 10;
	private static final Random RANDOM = new Random();

	private Api() {
	}

	static Res handle(Req r) {
		User me = Store.users.get(r.p("userid")), self = me != null ? me : new User();
		switch (r.path) {
		// ---- account ----
		case "/a/usera/check":
			return Res.text(me != null ? "1" : "0");
		case "/sendMsg/index.jsp":
			Store.sms.put(r.p("mobile"), r.p("num"));
			return Res.text(OK);
		case "/a/usera/newReg":
		case "/a/usera/reg":
			return register(r, me);
		case "/a/usera/login":
			boolean ok = me != null && !r.p("password").isEmpty() && me.password.equals(r.p("password"));
			return Res.json(obj("resultScode", ok ? OK : FAIL, "userid", ok ? me.userid : "", "userids", ok ? me.userid : "",
					"password", ok ? me.chatPassword : "", "xin", ""));
		case "/a/usera/setPassword":
			User who = me != null ? me : Store.users.get(r.has("mobile") ? r.p("mobile") : r.p("name"));
			if (who != null && r.has("password")) {
				who.password = r.p("password");
			}
			return code(who != null && r.has("password"));
		case "/a/usera/setTag":
			List<Integer> tags = Store.tagNums(r.p("tag"), 4);
			if (me != null && !tags.isEmpty()) {
				me.tags.clear();
				me.tags.addAll(tags);
			}
			return code(me != null && !tags.isEmpty());
		case "/a/usera/autologin":
			return autologin(r);
		case "/a/usera/checkName":
			if (me == null || !r.has("realname") || !r.has("cardid")) {
				return Res.text("提交失败");
			}
			me.realname = r.p("realname");
			me.cardid = r.p("cardid");
			me.certPhoto = r.p("beizhu");
			me.cert = "00";
			return Res.text("提交成功，请等待审核");
		// ---- profile, sign-in ----
		case "/a/my/information":
			return Res.json(info(self));
		case "/a/common/data":
			return saveProfile(r, me);
		case "/a/common/answer":
			int flag = num(r.p("flag"));
			boolean answered = me != null && flag >= 1 && flag <= 5 && r.has("answer");
			if (answered) {
				me.answers[flag - 1] = r.p("answer");
			}
			return code(answered);
		case "/a/my/home":
			return Res.json(obj("data", home(self)));
		case "/a/discover/report":
			return signIn(me);
		case "/a/common/getJinbi":
			return Res.json(obj("jinbi", jinbi(me)));
		case "/a/discover/user":
			List<Object> du = new ArrayList<>();
			User v = Store.users.get(r.p("userids"));
			if (v != null) {
				du.add(obj("nickname", v.nickname, "headportrait", v.headimgurl, "userid", v.userid));
			}
			return Res.json(obj("data", du));
		case "/a/common/updateDeviceId":
			self.channelId = r.p("channel_id");
			self.pushUser = r.p("user_id");
			self.ostype = r.p("ostype");
			return code(me != null);
		// ---- people: cards, pages, search, nearby ----
		case "/a/common/sex":
			return Res.json(obj("user", cards(r, me)));
		case "/a/common/personpage":
			return Res.json(obj("data", person(Store.view(r.p("userid")))));
		case "/a/common/searchByid":
			return Res.json(search(r.p("searchkey"), me));
		case "/a/common/friend":
			return Res.json(obj("user", page(nearby(me), r.p("page"))));
		case "/a/discover/home":
			return Res.json(discoverHome(me));
		// ---- companion posts ----
		case "/a/discover/gowith":
			return Res.json(obj("data", gowith(r)));
		case "/a/common/issuejb":
			return issue(r, me);
		case "/a/discover/message":
			return detail(Store.posts.get(r.p("cid")), me, r.p("page"));
		case "/a/common/comment":
			Post cp = Store.posts.get(r.p("c_id"));
			if (me != null && cp != null && r.has("contents")) {
				note(cp, me, "c", r.p("contents"));
			}
			return code(me != null && cp != null && r.has("contents"));
		case "/a/discover/praise":
			return praise(Store.posts.get(r.p("rid")), me, r.p("type"));
		case "/a/discover/joinTogether":
			Post jp = Store.posts.get(r.p("cid"));
			if (me != null && jp != null && !"1".equals(r.p("action"))) {
				jp.members.add(me.userid);
			} else if (me != null && jp != null) {
				jp.members.remove(me.userid);
			}
			return code(me != null && jp != null);
		case "/a/my/myjb":
			return Res.json(obj("datadone", myPosts(r.p("userid")), "datawait", new ArrayList<>()));
		case "/a/discover/delete":
			return delete(r.p("cid"), r.p("type"));
		case "/a/my/getCommentNum":
			return Res.json(commentNum(me));
		case "/a/common/commentStatus":
			for (Note n : notesTo(me, null)) {
				n.read = true;
			}
			return code(me != null);
		case "/a/my/myComment":
		case "/a/my/myPraise":
			boolean comments = r.path.endsWith("Comment");
			List<Object> ns = new ArrayList<>();
			for (Note n : notesTo(me, comments ? "c" : "p")) {
				User a = Store.view(n.userid);
				Map<String, Object> m = obj("username", a.nickname.isEmpty() ? a.userid : a.nickname, "content", n.contents,
						"headimgurl", a.headimgurl, "time", Store.time(n.time), "c_id", n.cid, "userid", a.userid);
				ns.add(m);
			}
			return Res.json(obj(comments ? "commentlist" : "praise", ns));
		// ---- tribes and topics ----
		case "/a/common/issueht":
			Tribe t = Store.tribes.get(r.p("c_buluoid"));
			if (me == null || t == null || !r.has("titles") && !r.has("contents")) {
				return Res.text(FAIL);
			}
			Topic x = new Topic();
			x.id = Store.next();
			x.tribe = t.cid;
			x.userid = me.userid;
			x.title = r.p("titles");
			x.contents = r.p("contents");
			x.images = list(r.p("pic_small"));
			Store.topics.put(x.id, x);
			join(me, t.cid);
			return Res.text(OK);
		case "/a/my/myht":
			return Res.json(obj("datadone", myTopics(r.p("userid")), "datawait", new ArrayList<>()));
		case "/a/my/mybl":
			List<Object> bl = new ArrayList<>();
			for (Map.Entry<String, Long> e : self.tribes.entrySet()) {
				Tribe b = Store.tribes.get(e.getKey());
				bl.add(obj("cid", b.cid, "image", tribeImage(b), "title", b.name, "date", Store.date(e.getValue()),
						"topic", topicsOf(b.cid).size(), "introlduce", b.intro));
			}
			return Res.json(obj("data", bl));
		// ---- coins ----
		case "/a/common/choujiang":
			return Res.json(draw(me));
		case "/a/discover/zhuanjinbi":
			boolean share = "fenxiang".equals(r.p("tiaojian"));
			if (me == null || !share && !"jiahaoyou".equals(r.p("tiaojian"))) {
				return Res.text(FAIL);
			}
			me.coin(share ? "分享" : "加好友", 2);
			me.shares += share ? 1 : 0;
			return Res.text(OK);
		case "/api/getLotteryNum.jsp":
			if (me != null && "addnum".equals(r.p("type"))) {
				me.spins++;
			}
			return Res.json(obj("resultScode", me == null ? FAIL : OK, "num", self.spins));
		// ---- location and captain mode ----
		case "/a/posa/update":
			return locate(r, me);
		case "/a/common/group":
			return group(r);
		case "/a/my/site":
			boolean placed = r.has("groupid") && r.has("lng") && r.has("lat");
			if (placed) {
				Captain cap = Store.groups.computeIfAbsent(r.p("groupid"), k -> new Captain());
				cap.lng = r.p("lng");
				cap.lat = r.p("lat");
			}
			return code(placed);
		case "/a/my/captain":
			return Res.json(captainJson(r.p("groupid")));
		// ---- friends (the chat SDK keeps the contacts; these keep the backend's copy) ----
		case "/friendAdd":
			User to = Store.users.get(r.has("friendid") ? r.p("friendid") : r.p("userids"));
			if (me != null && to != null && to != me) {
				to.requests.add(me.userid);
			}
			return code(me != null && to != null && to != me);
		case "/deal_invitation":
			User from = Store.users.get(r.has("friendid") ? r.p("friendid") : r.p("userids"));
			boolean asked = from != null && self.requests.remove(from.userid);
			if (asked && !"0".equals(r.p("action")) && !"refuse".equals(r.p("action"))) {
				me.friends.add(from.userid);
				from.friends.add(me.userid);
			}
			return code(asked);
		case "/setFriends":
			self.friends.clear();
			for (String f : list(r.p("friends"))) {
				if (Store.users.containsKey(f) && !f.equals(self.userid)) {
					self.friends.add(f);
				}
			}
			return code(me != null);
		// ---- photo album (shown by personpage "photos" and MyPicTure): add by url or file parts, delete by url, list ----
		case "/a/my/photoAdd":
			self.photos.addAll(list(r.p("url")));
			self.photos.addAll(list(me == null ? "" : saveFiles(r)));
			return code(me != null);
		case "/a/my/photoDel":
			return code(self.photos.remove(r.p("url")));
		case "/a/my/photoalbum":
			return Res.json(obj("photos", String.join(",", self.photos)));
		// ---- feedback, version, uploads ----
		case "/a/discover/jubao":
		case "/a/discover/wenti":
			boolean jubao = r.path.endsWith("jubao");
			if (r.has("content")) {
				Store.reports.add(new String[] {jubao ? "jubao" : "wenti", r.p("userid"), jubao ? r.p("userids") : r.p("versions"),
						r.p("content"), Store.time(System.currentTimeMillis())});
			}
			return code(r.has("content"));
		case "/a/common/getVersion":
			String apk = System.getProperty("backend.apkFile", "");
			String name = apk.isEmpty() ? "vellanex.apk" : new java.io.File(apk).getName();
			return Res.json(obj("versionCode", System.getProperty("backend.versionCode", "9"),
					"versionName", System.getProperty("backend.versionName", "1.6.1"),
					"apkUrl", System.getProperty("backend.apkUrl", BASE + "/apk/" + name)));
		case "/upload/upload_file.jsp":
			String urls = saveFiles(r);
			return Res.text(urls.isEmpty() ? FAIL : urls);
		// ---- test hooks used by BackendServer when another class loader serves the ports ----
		case "/__backend/ping":
			return Res.text(OK);
		case "/__backend/reset":
			Store.reset();
			return Res.text(OK);
		case "/__backend/sms":
			String sent = Store.sms.get(r.p("id"));
			return Res.text(sent == null ? "" : sent);
		case "/__backend/certify":
			return code(certify(r.p("id")));
		default:
			return Pages.handle(r);
		}
	}

	// ---- account ----

	private static Res register(Req r, User me) {
		if (me != null || !r.has("userid") || !r.has("password")) {
			return Res.json(obj("resultScode", FAIL, "userid", r.p("userid")));
		}
		User u = Store.newUser(r.p("userid"));
		u.password = u.chatPassword = r.p("password");
		u.headimgurl = r.p("headimgurl");
		u.sex = r.p("sex");
		u.nickname = r.p("nickname");
		u.birthday = r.p("birthday");
		return Res.json(obj("resultScode", OK, "userid", u.userid));
	}

	private static Res autologin(Req r) {
		if (!r.has("openid")) {
			return Res.json(obj("resultScode", FAIL, "userid", "", "password", ""));
		}
		User u = null;
		for (User x : Store.users.values()) {
			if (x.openid.equals(r.p("openid"))) {
				u = x;
			}
		}
		if (u == null) {
			u = Store.newUser(null);
			u.openid = r.p("openid");
			u.password = u.chatPassword = String.valueOf(100000 + RANDOM.nextInt(900000));
		}
		if (r.has("nickname")) {
			u.nickname = r.p("nickname");
		}
		if (r.has("headimgurl")) {
			u.headimgurl = r.p("headimgurl");
		}
		return Res.json(obj("resultScode", OK, "userid", u.userid, "password", u.password));
	}

	private static Res code(boolean ok) {
		return Res.text(ok ? OK : FAIL);
	}

	static boolean certify(String userid) {
		User u = Store.users.get(userid);
		boolean pending = u != null && "00".equals(u.cert);
		if (pending) {
			u.cert = "01";
		}
		return pending;
	}

	// ---- profile ----

	private static Map<String, Object> info(User u) {
		Map<String, Object> m = obj("userid", u.userid, "uid", u.uid, "nickname", u.nickname, "constellation",
				Store.constellation(u.birthday), "journey", journey(u), "career", u.career, "headimgurl", u.headimgurl,
				"sex", u.sex, "birthday", u.birthday, "age", Store.age(u.birthday), "city", u.city, "user_fav", u.fav,
				"user_info", u.info, "biaoqian_name", tagNameList(u), "money", u.coins);
		answers(m, u);
		return m;
	}

	private static void answers(Map<String, Object> m, User u) {
		for (int i = 0; i < 5; i++) {
			m.put("answer" + (i + 1), u.answers[i]);
		}
	}

	private static Res saveProfile(Req r, User me) {
		if (me == null) {
			return Res.text(FAIL);
		}
		me.headimgurl = r.has("c_blogname") ? r.p("c_blogname") : me.headimgurl;
		me.nickname = opt(r, "c_blognick", me.nickname);
		me.sex = opt(r, "c_sex", me.sex);
		me.birthday = opt(r, "c_birthday", me.birthday);
		me.city = opt(r, "city", me.city);
		me.info = opt(r, "user_info", me.info);
		me.career = opt(r, "career", me.career);
		me.fav = opt(r, "user_fav", me.fav);
		return Res.text(OK);
	}

	private static Map<String, Object> home(User u) {
		return obj("icon", u.headimgurl, "nickname", u.nickname, "level", "LV" + (1 + u.signins / 7),
				"result", Store.today().equals(u.signDay) ? "1" : "0", "zhuangt", u.cert, "biaoqian_name", tagNameList(u),
				"userid", u.userid, "uid", u.uid, "sex", u.sex, "money", u.coins, "friends", u.friends.size(), "tuijian", u.shares);
	}

	/** Tag names as the app splits them: a leading comma, since the screens show elements 1..4 only. */
	private static String tagNameList(User u) {
		return u.tags.isEmpty() ? "" : "," + String.join(",", Store.tagNames(u.tags));
	}

	private static Res signIn(User me) {
		if (me == null) {
			return Res.text(FAIL);
		}
		String today = Store.today();
		if (today.equals(me.signDay)) {
			return Res.text("11");
		}
		me.streak = LocalDate.now().minusDays(1).toString().equals(me.signDay) ? me.streak + 1 : 1;
		me.signDay = today;
		me.signins++;
		return Res.text(OK);
	}

	/** Coins for today's sign-in (1 per day of the streak, at most 7), granted once; "0" when not signed in today. */
	private static String jinbi(User me) {
		String today = Store.today();
		if (me == null || !today.equals(me.signDay)) {
			return "0";
		}
		if (!today.equals(me.jinbiDay)) {
			me.jinbiDay = today;
			me.todayJinbi = Math.min(me.streak, 7);
			me.coin("签到", me.todayJinbi);
		}
		return String.valueOf(me.todayJinbi);
	}

	/** A lottery draw: each spin earned by a share (getLotteryNum.jsp type=addnum) wins 2 coins; no spin, no prize. */
	static Map<String, Object> draw(User me) {
		if (me == null || me.spins == 0) {
			return obj("jinbi", "0", "popup", "0", "num", me == null ? 0 : me.spins);
		}
		me.spins--;
		me.coin("抽奖", 2);
		return obj("jinbi", "2", "popup", "1", "num", me.spins);
	}

	// ---- people ----

	private static Map<String, Object> row(User u, User me) {
		List<String> t = Store.tagNames(u.tags);
		return obj("userid", u.userid, "uid", u.uid, "nickname", u.nickname, "headimgurl", u.headimgurl,
				"sex", Store.sexCode(u.sex), "age", Store.age(u.birthday), "city", u.city,
				"distance", me != null && me.located && u.located ? Store.distance(me, u) : "",
				"time", u.located ? Store.ago(u.posTime) : "", "biao1", at(t, 0), "biao2", at(t, 1), "biao3", at(t, 2));
	}

	/**
	 * Swipe cards. With userid (the filter screen) sex is the asker's side: the cards are of the other sex
	 * (the app sends 女 for a wish of 男; "性别" = any), and tag is tag numbers or names, comma-separated (any of them);
	 * without it (first load) sex is the caller's own and no filter applies. The app asks for a random page 1..300,
	 * so pages wrap around the stored users.
	 */
	private static List<Object> cards(Req r, User me) {
		String sex = r.has("userid") ? Store.sexCode(r.p("sex")) : "";
		String tag = r.p("tag");
		List<Object> rows = new ArrayList<>();
		for (User u : Store.users.values()) {
			boolean tagOk = tag.isEmpty() || "null".equals(tag);
			for (String t : tag.split(",")) {
				tagOk |= u.tags.contains(num(t)) || Store.tagNames(u.tags).contains(t);
			}
			if (u != me && (sex.isEmpty() || !sex.equals(Store.sexCode(u.sex))) && tagOk) {
				rows.add(row(u, me));
			}
		}
		int pages = (rows.size() + PAGE - 1) / PAGE;
		return pages == 0 ? rows : page(rows, String.valueOf((Math.max(1, num(r.p("page"))) - 1) % pages + 1));
	}

	private static Map<String, Object> person(User u) {
		List<String> icons = new ArrayList<>();
		for (int n : u.tags) {
			icons.add(BASE + "/icon/tag/" + n + ".png");
		}
		List<Object> tribes = new ArrayList<>();
		for (String cid : u.tribes.keySet()) {
			Tribe b = Store.tribes.get(cid);
			tribes.add(obj("cid", b.cid, "name", b.name, "image", tribeImage(b)));
		}
		Map<String, Object> m = obj("userid", u.userid, "uid", u.uid, "icon", u.headimgurl, "nickname", u.nickname,
				"sex", Store.sexCode(u.sex), "age", Store.age(u.birthday), "dress", u.city, "photos", String.join(",", u.photos),
				"biaoqian", String.join(",", icons), "biaoqian_name", tagNameList(u), "tribe", tribes,
				"constellation", Store.constellation(u.birthday), "journey", journey(u), "career", u.career,
				"introduce", u.info, "friend", u.friends.size());
		answers(m, u);
		return m;
	}

	/** Matches the user id, the shown id (uid), a part of the nickname, a tag number (1..32) or a tag name. */
	private static List<Object> search(String key, User me) {
		List<Object> rows = new ArrayList<>();
		for (User u : Store.users.values()) {
			if (!key.isEmpty() && (key.equals(u.userid) || key.equals(u.uid) || u.nickname.contains(key)
					|| u.tags.contains(num(key)) || Store.tagNames(u.tags).contains(key))) {
				rows.add(row(u, me));
			}
		}
		return rows;
	}

	/** Other users with a stored position, nearest first (most recently seen first when the caller has none). */
	private static List<Object> nearby(User me) {
		List<User> us = new ArrayList<>();
		for (User u : Store.users.values()) {
			if (u.located && u != me) {
				us.add(u);
			}
		}
		if (me != null && me.located) {
			us.sort(Comparator.comparingDouble(u -> Store.meters(me, u)));
		} else {
			us.sort(Comparator.comparingLong(u -> -u.posTime));
		}
		List<Object> rows = new ArrayList<>();
		for (User u : us) {
			rows.add(row(u, me));
		}
		return rows;
	}

	/** Avatars on the discover tab: latest topic author (tribes), nearest located user (nearby), latest post author. */
	private static Map<String, Object> discoverHome(User me) {
		String tribe = "", near = "", post = "";
		for (Topic t : Store.topics.values()) {
			tribe = Store.view(t.userid).headimgurl;
		}
		List<Object> people = nearby(me);
		near = people.isEmpty() ? "" : (String) ((Map<?, ?>) people.get(0)).get("headimgurl");
		for (Post p : Store.posts.values()) {
			post = Store.view(p.userid).headimgurl;
		}
		return obj("image1", tribe, "image2", near, "image3", post);
	}

	private static Res locate(Req r, User me) {
		try {
			double lng = Double.parseDouble(r.p("lng")), lat = Double.parseDouble(r.p("lat"));
			if (me == null) {
				return Res.text(FAIL);
			}
			me.lng = lng;
			me.lat = lat;
			me.located = true;
			me.posTime = System.currentTimeMillis();
			me.province = r.p("c_province");
			me.pcity = r.p("c_city");
			me.area = r.p("c_area");
			return Res.text(OK);
		} catch (NumberFormatException e) {
			return Res.text(FAIL);
		}
	}

	// ---- companion posts ----

	private static Res issue(Req r, User me) {
		if (me == null || !r.has("destination") && !r.has("contents")) {
			return Res.json(obj("resultScode", FAIL, "cid", "", "jiebanid", ""));
		}
		Post p = new Post();
		p.cid = Store.next();
		p.userid = me.userid;
		p.provinces = r.p("provinces");
		p.city = r.p("city");
		p.start = r.p("start");
		p.destination = r.p("destination");
		p.actDate = r.p("act_date");
		p.endtime = r.p("endtime");
		p.accept = r.p("accept");
		p.allow = r.p("allow");
		p.tags = Store.tagNums(r.p("tag"), Store.TAGS.length);
		p.images = list(r.p("pic_small"));
		p.contents = r.p("contents");
		Store.posts.put(p.cid, p);
		return Res.json(obj("resultScode", OK, "cid", p.cid, "jiebanid", p.cid));
	}

	private static List<Post> newestPosts() {
		List<Post> ps = new ArrayList<>(Store.posts.values());
		Collections.reverse(ps);
		return ps;
	}

	/** The list with the one filter each caller sends: start (departure), mudi (destination), sj_1 (start date), page. */
	private static List<Object> gowith(Req r) {
		String start = norm(r.p("start")), mudi = norm(r.p("mudi"));
		LocalDate day = Store.parseDay(r.p("sj_1"));
		List<Object> rows = new ArrayList<>();
		for (Post p : newestPosts()) {
			if (like(p.start, start) && like(p.destination, mudi)
					&& (!r.has("sj_1") || day != null && day.equals(Store.parseDay(p.actDate)))) {
				rows.add(postRow(p));
			}
		}
		return page(rows, r.p("page"));
	}

	private static boolean like(String value, String wanted) {
		String v = norm(value);
		return wanted.isEmpty() || !v.isEmpty() && (v.contains(wanted) || wanted.contains(v));
	}

	private static String norm(String s) {
		return s.replace("-", "").replaceAll("\\s", "");
	}

	private static Map<String, Object> postRow(Post p) {
		Map<String, Object> m = row(Store.view(p.userid), null);
		List<String> t = Store.tagNames(p.tags);
		if (!t.isEmpty()) {
			m.put("biao1", at(t, 0));
			m.put("biao2", at(t, 1));
			m.put("biao3", at(t, 2));
		}
		m.put("cid", p.cid);
		m.put("address", p.provinces + p.city);
		m.put("times", p.actDate);
		m.put("endtime", p.endtime);
		m.put("time", Store.time(p.time));
		m.put("city1", p.start);
		m.put("city2", p.destination);
		m.put("introduce", p.contents);
		m.put("people", p.members.size());
		m.put("praise", notesOn(p, "p").size());
		m.put("looked", p.looked);
		m.put("message", notesOn(p, "c").size());
		m.put("photoNumber", p.images.size());
		for (int i = 0; i < 5; i++) {
			m.put("image" + (i + 1), at(p.images, i));
		}
		m.put("groupid", p.groupid);
		return m;
	}

	/**
	 * Post detail (parser missing in the app): {"resultScode", "data": the list row plus groupid, images, accept,
	 * allow, liked, joined, "comment": [...], "praise": [...], "member": [...] (paged when page is sent)}. Each call counts one view.
	 */
	private static Res detail(Post p, User me, String page) {
		List<Object> cs = new ArrayList<>(), ps = new ArrayList<>(), ms = new ArrayList<>();
		if (p == null) {
			return Res.json(obj("resultScode", FAIL, "data", obj(), "comment", cs, "praise", ps, "member", ms));
		}
		p.looked++;
		Map<String, Object> d = postRow(p);
		String my = me == null ? "" : me.userid;
		d.put("images", String.join(",", p.images));
		d.put("accept", p.accept);
		d.put("allow", p.allow);
		d.put("liked", hasNote(p, my, "p") ? "1" : "0");
		d.put("joined", p.members.contains(my) ? "1" : "0");
		for (Note n : notesOn(p, null)) {
			User a = Store.view(n.userid);
			Map<String, Object> m = obj("userid", a.userid, "nickname", a.nickname, "headimgurl", a.headimgurl,
					"sex", Store.sexCode(a.sex), "content", n.contents, "contents", n.contents, "time", Store.time(n.time));
			("c".equals(n.type) ? cs : ps).add(m);
		}
		for (String id : p.members) {
			ms.add(row(Store.view(id), me));
		}
		return Res.json(obj("resultScode", OK, "data", d, "comment", cs, "praise", ps, "member", page(ms, page)));
	}

	private static void note(Post p, User by, String type, String contents) {
		Note n = new Note();
		n.cid = p.cid;
		n.userid = by.userid;
		n.type = type;
		n.contents = contents;
		n.read = by.userid.equals(p.userid);
		Store.notes.add(n);
	}

	private static List<Note> notesOn(Post p, String type) {
		List<Note> out = new ArrayList<>();
		for (Note n : Store.notes) {
			if (n.cid.equals(p.cid) && (type == null || type.equals(n.type))) {
				out.add(n);
			}
		}
		return out;
	}

	private static boolean hasNote(Post p, String userid, String type) {
		for (Note n : notesOn(p, type)) {
			if (n.userid.equals(userid)) {
				return true;
			}
		}
		return false;
	}

	/** Comments/praises by others on the user's posts, oldest first. */
	private static List<Note> notesTo(User me, String type) {
		List<Note> out = new ArrayList<>();
		for (Note n : Store.notes) {
			Post p = Store.posts.get(n.cid);
			if (me != null && p != null && p.userid.equals(me.userid) && !n.userid.equals(me.userid)
					&& (type == null || type.equals(n.type))) {
				out.add(n);
			}
		}
		return out;
	}

	/** type "0" takes a praise back; anything else praises once ("02" when already praised or unknown). */
	private static Res praise(Post p, User me, String type) {
		if (p == null || me == null) {
			return Res.text(FAIL);
		}
		boolean had = hasNote(p, me.userid, "p");
		if ("0".equals(type)) {
			Store.notes.removeIf(n -> n.cid.equals(p.cid) && n.userid.equals(me.userid) && "p".equals(n.type));
			return Res.text(had ? OK : FAIL);
		}
		if (had) {
			return Res.text(FAIL);
		}
		note(p, me, "p", "");
		return Res.text(OK);
	}

	/** Unread comments and praises on the user's posts: type "1" when comments are among them, else "2". */
	private static Map<String, Object> commentNum(User me) {
		int num = 0;
		boolean comment = false;
		String head = "";
		for (Note n : notesTo(me, null)) {
			if (!n.read) {
				num++;
				comment |= "c".equals(n.type);
				head = Store.view(n.userid).headimgurl;
			}
		}
		return obj("type", comment || num == 0 ? "1" : "2", "num", num, "headimage", head);
	}

	/** A user's posts, oldest first (the app keeps the last destination as "aim city"). All are published at once. */
	private static List<Object> myPosts(String userid) {
		List<Object> rows = new ArrayList<>();
		for (Post p : Store.posts.values()) {
			if (p.userid.equals(userid)) {
				rows.add(obj("rid", p.cid, "cid", p.cid, "recentcity", p.start, "aimcity", p.destination,
						"introduce", p.contents, "times", p.actDate, "image", at(p.images, 0)));
			}
		}
		return rows;
	}

	private static Res delete(String cid, String type) {
		if (!"话题".equals(type) && Store.posts.remove(cid) != null) {
			Store.notes.removeIf(n -> n.cid.equals(cid));
			return Res.text(OK);
		}
		return Res.text(!"结伴".equals(type) && Store.topics.remove(cid) != null ? OK : FAIL);
	}

	// ---- tribes and topics ----

	static String tribeImage(Tribe b) {
		return BASE + "/icon/tribe/" + b.cid + ".png";
	}

	static void join(User u, String cid) {
		if (!u.tribes.containsKey(cid)) {
			u.tribes.put(cid, System.currentTimeMillis());
		}
	}

	static List<Topic> topicsOf(String tribe) {
		List<Topic> out = new ArrayList<>();
		for (Topic t : Store.topics.values()) {
			if (tribe == null || t.tribe.equals(tribe)) {
				out.add(0, t);
			}
		}
		return out;
	}

	/** A user's topics in both shapes the app parses (title/introlduce/image and the myjb-like keys). */
	private static List<Object> myTopics(String userid) {
		List<Object> rows = new ArrayList<>();
		for (Topic t : Store.topics.values()) {
			if (t.userid.equals(userid)) {
				Tribe b = Store.tribes.get(t.tribe);
				rows.add(obj("rid", t.id, "id", t.id, "title", t.title, "introlduce", t.contents, "introduce", t.contents,
						"image", t.images.isEmpty() ? tribeImage(b) : t.images.get(0), "recentcity", b.name, "aimcity", t.title,
						"times", Store.date(t.time), "url", Pages.PORTAL + "/topic/show.jsp?id=" + t.id));
			}
		}
		return rows;
	}

	// ---- captain mode ----

	/** With jiebanid: the chat group made for a companion post. Otherwise: the captain's member list, answered with positions. */
	private static Res group(Req r) {
		if (!r.has("groupid")) {
			return Res.text(FAIL);
		}
		if (r.has("jiebanid")) {
			Post p = Store.posts.get(r.p("jiebanid"));
			if (p == null) {
				return Res.text(FAIL);
			}
			p.groupid = r.p("groupid");
			return Res.text(OK);
		}
		Captain c = Store.groups.computeIfAbsent(r.p("groupid"), k -> new Captain());
		if (r.params.containsKey("userids")) {
			c.userids = list(r.p("userids"));
		}
		return Res.json(captainJson(r.p("groupid")));
	}

	private static Map<String, Object> captainJson(String groupid) {
		Captain c = Store.groups.containsKey(groupid) ? Store.groups.get(groupid) : new Captain();
		List<Object> us = new ArrayList<>();
		for (String id : c.userids) {
			User u = Store.view(id);
			us.add(obj("userid", id, "nickname", u.nickname, "headimgurl", u.headimgurl,
					"lng", u.located ? u.lng : "", "lat", u.located ? u.lat : "", "time", u.located ? Store.ago(u.posTime) : ""));
		}
		return obj("resultScode", OK, "groupid", groupid, "lng", c.lng, "lat", c.lat, "user", us);
	}

	// ---- helpers ----

	/** Stores every file part and answers their URLs (comma-joined), served back by Pages from the request's host. */
	private static String saveFiles(Req r) {
		List<String> urls = new ArrayList<>();
		for (Req.Part f : r.files) {
			String fn = f.filename == null ? "" : f.filename;
			int dot = fn.lastIndexOf('.');
			String name = Store.next() + (dot >= 0 && fn.length() - dot <= 5 ? fn.substring(dot).toLowerCase() : ".png");
			Store.files.put(name, f.data);
			urls.add("http://" + r.host + "/uploadfiles/" + name);
		}
		return String.join(",", urls);
	}

	static String journey(User u) {
		List<String> places = new ArrayList<>();
		for (Post p : Store.posts.values()) {
			if ((p.userid.equals(u.userid) || p.members.contains(u.userid)) && !p.destination.isEmpty()
					&& !places.contains(p.destination)) {
				places.add(p.destination);
			}
		}
		return String.join("-", places);
	}

	static List<String> list(String csv) {
		List<String> out = new ArrayList<>();
		for (String s : csv.split(",")) {
			if (!s.trim().isEmpty()) {
				out.add(s.trim());
			}
		}
		return out;
	}

	/** The parameter when sent (even empty), else the current value. */
	private static String opt(Req r, String k, String current) {
		return r.params.containsKey(k) ? r.p(k) : current;
	}

	private static <T> List<T> page(List<T> rows, String page) {
		int n = num(page);
		if (page.isEmpty() || n < 1) {
			return rows;
		}
		return rows.subList(Math.min(rows.size(), (n - 1) * PAGE), Math.min(rows.size(), n * PAGE));
	}

	private static String at(List<String> l, int i) {
		return i < l.size() ? l.get(i) : "";
	}

	static int num(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (NumberFormatException e) {
			return 0;
		}
	}
}
