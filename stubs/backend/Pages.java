// Stand-in for the app's backend web pages and file hosting (not served): the plain HTML the app's WebViews
// open, built from stored data — the tribe community (/buluo/buluo.jsp, /getSession.jsp on community hosts),
// tribe pages at http://portal.example:8181/topic/?id=<tribe>, topic pages at .../topic/show.jsp?id=<topic>,
// the tribe home at .../buluo/shouye.jsp (the link shapes FX_buluo's title button looks for), the shop
// (/getSession.jsp on shop.* hosts), tasks, activities and the wheel game — plus uploaded files, generated
// tag/tribe icons and the APK named by the version record (system property backend.apkFile).
package backend;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.*;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;

import javax.imageio.ImageIO;

import backend.BackendServer.Req;
import backend.BackendServer.Res;
import backend.Store.Topic;
import backend.Store.Tribe;
import backend.Store.User;

final class Pages {

	static final String PORTAL = "http://portal.example:8181", WHEEL = "http://api.service.example:8105/huodong/zhuanpanapp.html";

	private Pages() {
	}

	static Res handle(Req r) {
		String path = r.path;
		if (path.startsWith("/uploadfiles/")) {
			byte[] b = Store.files.get(path.substring(13));
			return b == null ? Res.notFound() : new Res(200, mime(path), b);
		}
		if (path.matches("/icon/(tag|tribe)/\\d+\\.png")) {
			return new Res(200, "image/png", icon(Api.num(path.replaceAll("\\D", "")) + (path.contains("tribe") ? 40 : 0)));
		}
		if (path.startsWith("/apk/")) {
			return apk();
		}
		String uid = r.has("userid") ? r.p("userid") : r.cookies.containsKey("userid") ? r.cookies.get("userid") : "";
		User me = Store.users.get(uid);
		switch (path) {
		case "/getSession.jsp":
			return r.hostName().startsWith("shop.") ? shop(me) : community(uid);
		case "/buluo/buluo.jsp":
			return community(uid);
		case "/buluo/shouye.jsp":
			return tribeHome(me, uid);
		case "/buluo/join.jsp":
			if (me != null && Store.tribes.containsKey(r.p("id"))) {
				Api.join(me, r.p("id"));
			}
			return Res.redirect(PORTAL + "/topic/?id=" + r.p("id") + u(uid));
		case "/topic/":
		case "/topic":
			return tribe(Store.tribes.get(r.p("id")), me, uid);
		case "/topic/show.jsp":
			return topic(Store.topics.get(r.p("id")), uid);
		case "/task/index.jsp":
			return tasks(me);
		case "/huodong/index.jsp":
		case "/huodong/huodong.html":
			return page("活动", me == null ? "" : "<p>" + esc(name(me)) + "，你还有 " + me.spins + " 次抽奖机会</p>",
					"<p><a href=\"" + WHEEL + "\">幸运转盘</a> 分享一次，多一次抽奖机会</p>");
		case "/huodong/zhuanpanapp.html":
			String result = "";
			if (me != null && r.has("draw")) {
				Object won = Api.draw(me).get("jinbi");
				result = "<p class=\"result\">" + ("0".equals(won) ? "没有抽奖机会了，分享一次再来" : "恭喜获得" + won + "金币") + "</p>";
			}
			return page("幸运转盘", me == null ? "<p>分享给好友即可获得抽奖机会</p>" : "<p>剩余抽奖次数：" + me.spins + "</p>" + result
					+ "<p><a href=\"" + WHEEL + "?draw=1" + u(uid) + "\">抽奖</a></p>");
		default:
			return Res.notFound();
		}
	}

	private static Res community(String uid) {
		StringBuilder b = new StringBuilder("<ul class=\"tribes\">");
		for (Tribe t : Store.tribes.values()) {
			int members = 0;
			for (User x : Store.users.values()) {
				members += x.tribes.containsKey(t.cid) ? 1 : 0;
			}
			b.append("<li><img src=\"").append(Api.tribeImage(t)).append("\" width=\"48\"> ")
					.append(a(PORTAL + "/topic/?id=" + t.cid + u(uid), t.name)).append(" ").append(members).append("人 · ")
					.append(Api.topicsOf(t.cid).size()).append("个话题<br>").append(esc(t.intro)).append("</li>");
		}
		return page("部落", b + "</ul>", "<p>" + a(PORTAL + "/buluo/shouye.jsp?userid=" + enc(uid), "我的部落") + "</p>");
	}

	private static Res tribeHome(User me, String uid) {
		StringBuilder b = new StringBuilder("<h2>我加入的部落</h2><ul>");
		for (String cid : me == null ? new java.util.ArrayList<String>() : me.tribes.keySet()) {
			b.append("<li>").append(a(PORTAL + "/topic/?id=" + cid + u(uid), Store.tribes.get(cid).name)).append("</li>");
		}
		b.append("</ul><h2>最新话题</h2>").append(topicList(Api.topicsOf(null), uid));
		return page("部落首页", b.toString());
	}

	private static Res tribe(Tribe t, User me, String uid) {
		if (t == null) {
			return Res.notFound();
		}
		String join = me == null ? "" : me.tribes.containsKey(t.cid) ? "<p>已加入</p>"
				: "<p>" + a(PORTAL + "/buluo/join.jsp?id=" + t.cid + u(uid), "加入部落") + "</p>";
		return page(t.name, "<p><img src=\"" + Api.tribeImage(t) + "\" width=\"64\"> " + esc(t.intro) + "</p>" + join,
				topicList(Api.topicsOf(t.cid), uid));
	}

	private static String topicList(java.util.List<Topic> ts, String uid) {
		StringBuilder b = new StringBuilder("<ul class=\"topics\">");
		for (Topic t : ts) {
			b.append("<li>").append(a(PORTAL + "/topic/show.jsp?id=" + t.id + u(uid), t.title)).append(" — ")
					.append(esc(name(Store.view(t.userid)))).append(" ").append(Store.time(t.time)).append("</li>");
		}
		return b.append(ts.isEmpty() ? "<li>还没有话题</li>" : "").append("</ul>").toString();
	}

	private static Res topic(Topic t, String uid) {
		if (t == null) {
			return Res.notFound();
		}
		User au = Store.view(t.userid);
		StringBuilder b = new StringBuilder("<p><img src=\"" + esc(au.headimgurl) + "\" width=\"40\"> " + esc(name(au)) + " "
				+ Store.time(t.time) + "</p><p>" + esc(t.contents) + "</p>");
		for (String img : t.images) {
			b.append("<img src=\"").append(esc(img)).append("\" width=\"100%\">");
		}
		Tribe tr = Store.tribes.get(t.tribe);
		return page(t.title, b.toString(), "<p>" + a(PORTAL + "/topic/?id=" + tr.cid + u(uid), tr.name) + "</p>");
	}

	private static Res shop(User me) {
		if (me == null) {
			return page("商城", "<p>请先登录</p>");
		}
		StringBuilder b = new StringBuilder("<p>" + esc(name(me)) + " 的金币：<b class=\"money\">" + me.coins + "</b></p><ul>");
		for (String[] c : me.coinLog) {
			b.append("<li>").append(esc(c[2])).append(" ").append(esc(c[0])).append(" +").append(c[1]).append("</li>");
		}
		return page("商城", b.append("</ul>").toString());
	}

	private static Res tasks(User me) {
		if (me == null) {
			return page("任务", "<p>请先登录</p>");
		}
		int answered = 0;
		for (String s : me.answers) {
			answered += s.isEmpty() ? 0 : 1;
		}
		boolean posted = false;
		for (Store.Post p : Store.posts.values()) {
			posted |= p.userid.equals(me.userid);
		}
		Object[][] rows = {{"每日签到", Store.today().equals(me.signDay)},
				{"完善资料", !me.nickname.isEmpty() && !me.headimgurl.isEmpty() && !me.birthday.isEmpty() && !me.city.isEmpty()},
				{"选择标签", !me.tags.isEmpty()}, {"回答问题 " + answered + "/5", answered == 5},
				{"实名认证", "01".equals(me.cert)}, {"分享给好友", me.shares > 0}, {"发布结伴", posted}};
		StringBuilder b = new StringBuilder("<ul class=\"tasks\">");
		for (Object[] t : rows) {
			b.append("<li>").append(t[0]).append("：").append((Boolean) t[1] ? "已完成" : "未完成").append("</li>");
		}
		return page("任务", b.append("</ul>").toString());
	}

	private static Res apk() {
		String f = System.getProperty("backend.apkFile", "");
		try {
			Path p = Paths.get(f);
			return f.isEmpty() || !Files.isRegularFile(p) ? Res.notFound()
					: new Res(200, "application/vnd.android.package-archive", Files.readAllBytes(p));
		} catch (IOException e) {
			return Res.notFound();
		}
	}

	/** A small square PNG in a colour of its own for each tag (1..32) and tribe. */
	private static byte[] icon(int n) {
		BufferedImage im = new BufferedImage(48, 48, BufferedImage.TYPE_INT_RGB);
		int rgb = Color.HSBtoRGB(n * 0.137f % 1f, 0.5f, 0.9f);
		for (int y = 0; y < 48; y++) {
			for (int x = 0; x < 48; x++) {
				im.setRGB(x, y, rgb);
			}
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		try {
			ImageIO.write(im, "png", out);
		} catch (IOException e) {
			throw new IllegalStateException(e);
		}
		return out.toByteArray();
	}

	private static String mime(String path) {
		String p = path.toLowerCase();
		return p.endsWith(".png") ? "image/png" : p.endsWith(".jpg") || p.endsWith(".jpeg") ? "image/jpeg"
				: p.endsWith(".gif") ? "image/gif" : "application/octet-stream";
	}

	private static Res page(String title, String... body) {
		return Res.html("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><meta name=\"viewport\" content=\"width=device-width\">"
				+ "<title>" + esc(title) + "</title></head><body><h1>" + esc(title) + "</h1>" + String.join("", body) + "</body></html>");
	}

	private static String a(String href, String text) {
		return "<a href=\"" + esc(href) + "\">" + esc(text) + "</a>";
	}

	private static String name(User u) {
		return u.nickname.isEmpty() ? u.userid : u.nickname;
	}

	private static String u(String uid) {
		return uid.isEmpty() ? "" : "&userid=" + enc(uid);
	}

	private static String enc(String s) {
		try {
			return URLEncoder.encode(s, "UTF-8");
		} catch (UnsupportedEncodingException e) {
			throw new IllegalStateException(e);
		}
	}

	private static String esc(String s) {
		return s.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
