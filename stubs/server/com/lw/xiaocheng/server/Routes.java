// The replacement for the app's backend: the routes of its central and site servers, over
// BackendServer's in-memory tables. Every answer is {"code","message","result"}, with result
// keyed by the app's model class names and every value a string.
package com.lw.xiaocheng.server;

import java.security.MessageDigest;
import java.time.Instant;
import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HexFormat;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import static com.lw.xiaocheng.server.BackendServer.*;

final class Routes {
	static final class Res {
		final String code, msg;
		final Map<String, Object> result = new LinkedHashMap<>();

		Res(String code, String msg) {
			this.code = code;
			this.msg = msg;
		}

		Res put(String key, Object value) {
			result.put(key, value);
			return this;
		}

		String json() {
			Map<String, Object> m = new LinkedHashMap<>();
			m.put("code", code);
			m.put("message", msg);
			m.put("result", result);
			StringBuilder b = new StringBuilder();
			BackendServer.json(b, m);
			return b.toString();
		}
	}

	static final class Fail extends RuntimeException {
		final String code;

		Fail(String code, String msg) {
			super(msg);
			this.code = code;
		}
	}

	static final Map<String, String[]> MODELS = new HashMap<>();
	static {
		String comments = "commentid,content,modifytime,nick,customerid,infoid";
		String submit = "name,code,exchangetime,biaodi,uid,nick";
		for (String m : ("ActionInfo=actionid,title,actiontime,address,renci,status,picnames,picpaths,createtime,starttime,endtime,linkman,linktel,money,totalrenci,nowtime,actiondes,siteid,notification,commentcount"
				+ ";ActionList=id,title,picurl,picname,time,status,address,starttime,endtime,createtime,nowtime"
				+ ";BlogCommentList=commentid,content,modifytime,customerid,nick,fatherid,grandpaid,receivecid,receivenick,infoid,userfigure"
				+ ";BlogInfo=id,content,title,praisenum,modifytime,customerid,commentcount,picnames,picpaths,nick,userfigure,blogtypeid"
				+ ";BlogList=id,title,picurl,picname,picpaths,praisenum,type,createtime,content,customerid,commentnum,nick,userfigure,logourl,blogtypename,blogtypeid"
				+ ";BlogTypeInfo=id,name,logourl,totalnum,todaynum,content"
				+ ";BuyhouseInfo=id,customerid,title,bhtype,harea,htype,nick,commentcount,modifytime,linktel,des,linkman,type"
				+ ";BuyhouseList=id,customerid,title,harea,htype,nick,type,createtime"
				+ ";Comment=id,modifytime,num"
				+ ";CouponInfo=nowtime,siteid,customerid,couponid,name,type,des,gcodenum,money,dailynum,renci,starttime,endtime,exchangetime,linkman,linktel,address,cuname,cuid,commentcount,picnames,picpaths,modifytime,biaodi"
				+ ";CouponList=id,customerid,title,type,nick,biaodi,picname,starttime,endtime,nowtime,createtime,picurl,commentnum"
				+ ";CouponSubmitInfo=" + submit + ";SubmitInfo=" + submit
				+ ";Couponcode=code,siteid,customerid,couponid,gcodetime,consumetime,status"
				+ ";Customer=uid,cid,areaid,nick,type,figure,surl,siteid,sitename,status,isactive,scorenum,account1,account2,account3,account4,account5,account6,ischeck,deviceid"
				+ ";GoodsInfo=id,name,content,price,picpaths,picnames;GoodsList=id,name,price,picurl"
				+ ";JobInfo=id,nick,sal,title,jigou,linkman,linktel,zhusu,type,commentcount,modifytime,customerid,rec"
				+ ";JobList=id,nick,title,customerid,content,createtime,type,commentnum,jigou"
				+ ";MagdebrugInfo=id,nick,title,tal,customerid,modifytime,type,harea,des,htype,linkman,linktel"
				+ ";MagdebrugList=id,nick,title,tal,customerid,type,createtime,harea,htype"
				+ ";MerMgrActionInfoList=actionid,name,comment,exchange,view,status"
				+ ";MerchantInfo=id,siteid,name,linkman,linktel,address,des,commentcount,modifytime,customerid,hangye"
				+ ";MyTreasureList=num,showstr,type"
				+ ";NewBuildInfo=id,title,name,htype,addr,linktel,createtime,des,picpaths,picnames"
				+ ";NewBuildList=createtime,title,picname,picurl,addr,name,id"
				+ ";PersonalInfo=id,name,des,customerid,modifytime,siteid,address,linkman,linktel,commentcount"
				+ ";PhoneList=title,content,address,praise,linktel,calltime,id;PhoneType=tname,tid,picurl,num,des,fid"
				+ ";PhoneTypeList=letter,des,num,tid,tname"
				+ ";PraiseInfo=address,biaodi,commentcount,cuid,cuname,customerid,des,exchangetime,isbetter,isover,linkman,linktel,modifytime,name,picnames,picpaths,playercount,playerid,playernum,praiseid,praisenum,praisetype,prizenum,siteid,starttime,endtime,nowtime"
				+ ";PraiseList=title,createtime,picname,picurl,type,customerid,nick,biaodi,commentnum,isover,id"
				+ ";PraisePlayerList=status,nick,playerid,praisenum,customerid"
				+ ";Praisecode=customerid,praiseid,code,status,consumetime,gcodetime,siteid"
				+ ";Pubmod=id,cdate"
				+ ";RentInfo=title,des,type,harea,picpaths,picnames,customerid,nick,linkman,linktel,htype,id,commentcount,tal,modifytime"
				+ ";RentList=id,title,picurl,picname,createtime,nick,customerid,tal,htype,type,harea"
				+ ";RenzhengCheckMsg=name,type,ischeck,msg"
				+ ";ResumeInfo=id,title,name,potname,workexp,eduhistory,sex,birth,salary,linktel,rescon,nick,customerid,modifytime"
				+ ";ResumeList=id,title,name,potname,workexp,eduhistory,sex,birth,salary,nick,customerid,modifytime"
				+ ";SecondhandInfo=id,title,content,modifytime,nick,linkman,linktel,commentcount,customerid,picpaths,picnames"
				+ ";SecondhandList=id,picurl,nick,title,type,commentnum,createtime,customerid,picname,content"
				+ ";SellhouseInfo=id,title,des,modifytime,type,htype,price,harea,nick,linkman,linktel,commentcount,bhtype,decorate,property,proyear,customerid,picpaths,picnames"
				+ ";SellhouseList=id,title,picurl,picname,createtime,nick,customerid,price,htype,type,harea"
				+ ";ShoppingHistoryList=id,picurl,name,buytime,status,exchangecode"
				+ ";Site=siteId,siteName,serverUrl,areaId;UsersInfoList=name,figure;Version=code,name,description,apkpath"
				+ ";WbuyInfo=id,title,content,linkman,linktel,picpaths,commentcount,nick,modifytime,customerid").split(";"))
			MODELS.put(m.substring(0, m.indexOf('=')), m.substring(m.indexOf('=') + 1).split(","));
		for (String m : "Buyhouse,Coupon,Job,Magdebrug,Merchant,Personal,Rent,Secondhand,Sellhouse,Wbuy".split(","))
			MODELS.put(m + "CommentList", comments.split(","));
	}

	// A model field missing from a record is taken from these record fields, in order.
	static final Map<String, String> ALIAS = Map.ofEntries(Map.entry("cid", "id"), Map.entry("actionid", "id"),
			Map.entry("couponid", "id"), Map.entry("praiseid", "id"), Map.entry("commentid", "id"),
			Map.entry("commentnum", "commentcount"), Map.entry("comment", "commentcount"),
			Map.entry("picurl", "picpaths"), Map.entry("picname", "picnames"), Map.entry("createtime", "modifytime"),
			Map.entry("modifytime", "createtime"), Map.entry("time", "actiontime"), Map.entry("title", "name"),
			Map.entry("name", "title"), Map.entry("content", "des,rec"), Map.entry("des", "content"),
			Map.entry("bhtype", "type"), Map.entry("type", "bhtype"), Map.entry("cuid", "customerid"));
	static final List<String> ZERO = List.of("commentcount", "commentnum", "comment", "praisenum", "praise", "renci",
			"gcodenum", "exchange", "view", "num", "playerid", "playercount", "totalnum", "todaynum", "uid", "scorenum");
	static final Map<String, String> RENAME = Map.ofEntries(Map.entry("jobname", "title"), Map.entry("jobsal", "sal"),
			Map.entry("jobrec", "rec"), Map.entry("resname", "name"), Map.entry("renttitle", "title"),
			Map.entry("rentype", "type"), Map.entry("renttal", "tal"), Map.entry("rentdes", "des"),
			Map.entry("shtitle", "title"), Map.entry("shtype", "type"), Map.entry("shprice", "price"),
			Map.entry("shdes", "des"), Map.entry("bhtitle", "title"), Map.entry("bhtype", "type"),
			Map.entry("bhdes", "des"), Map.entry("magtitle", "title"), Map.entry("magtype", "type"),
			Map.entry("magrental", "tal"), Map.entry("magdes", "des"), Map.entry("couponname", "name"),
			Map.entry("coupondes", "des"), Map.entry("couponbiaodi", "biaodi"), Map.entry("praisename", "name"),
			Map.entry("praisedes", "des"), Map.entry("praisebiaodi", "biaodi"), Map.entry("stype", "type"));
	static final Random RND = new Random();

	static String now() {
		return "" + Instant.now().getEpochSecond();
	}

	static String today() {
		return LocalDate.now().toString();
	}

	static boolean isToday(String epoch) {
		return LocalDate.ofInstant(Instant.ofEpochSecond(num(epoch)), ZoneId.systemDefault()).equals(LocalDate.now());
	}

	static Map<String, String> cust(String cid) {
		return cid == null || cid.isEmpty() ? null : one("customer", "id", cid);
	}

	static String val(Map<String, String> r, String f) {
		String v = r.get(f);
		if (v != null)
			return v;
		for (String a : ALIAS.getOrDefault(f, "").split(","))
			if (r.get(a) != null)
				return f.startsWith("pic") ? r.get(a).split(",")[0] : r.get(a);
		Map<String, String> c = cust(r.get(f.equals("receivenick") ? "receivecid" : "customerid"));
		switch (f) {
		case "nowtime":
			return now();
		case "nick", "name", "receivenick", "uid", "figure", "userfigure":
			if (c != null)
				return c.getOrDefault(f.equals("uid") || f.contains("figure") ? f.replace("user", "") : "nick", "");
			break;
		case "cuname":
			Map<String, String> m = one("merchant", "customerid", r.getOrDefault("customerid", ""));
			return m != null ? m.get("name") : c != null ? c.get("nick") : "";
		case "blogtypename", "logourl":
			Map<String, String> bt = one("blogtype", "id", r.getOrDefault("blogtypeid", ""));
			return bt == null ? "" : bt.getOrDefault(f.equals("logourl") ? f : "name", "");
		}
		return ZERO.contains(f) ? "0" : "";
	}

	static Map<String, String> view(String model, Map<String, String> r) {
		Map<String, String> m = new LinkedHashMap<>();
		for (String f : MODELS.get(model))
			m.put(f, val(r, f));
		return m;
	}

	static List<Map<String, String>> views(String model, Stream<Map<String, String>> rows) {
		return rows.map(r -> view(model, r)).collect(Collectors.toList());
	}

	static Map<String, String> with(Map<String, String> r, String... kv) {
		Map<String, String> m = new HashMap<>(r);
		m.putAll(row(kv));
		return m;
	}

	static void inc(Map<String, String> r, String f, long d) {
		r.put(f, "" + (num(r.getOrDefault(f, "0")) + d));
	}

	static void check(boolean ok, String msg) {
		if (!ok)
			throw new Fail("201", msg);
	}

	static Map<String, String> need(String cid) {
		Map<String, String> c = cust(cid);
		if (c == null)
			throw new Fail("203", "用户不存在");
		return c;
	}

	static Map<String, String> item(String table, String id, String site) {
		Map<String, String> r = one(table, "id", id, "siteid", site);
		if (r == null)
			throw new Fail("203", "该信息不存在或已被删除");
		return r;
	}

	static Comparator<Map<String, String>> by(String f) {
		return Comparator.comparingLong(r -> num(r.getOrDefault(f, "")));
	}

	static String hash(String s) throws Exception {
		return HexFormat.of().formatHex(MessageDigest.getInstance("SHA-256").digest(s.getBytes("UTF-8")));
	}

	static String digits(int n) {
		StringBuilder b = new StringBuilder();
		while (b.length() < n)
			b.append(RND.nextInt(10));
		return b.toString();
	}

	static String newCode() {
		String c;
		do
			c = digits(8);
		while (one("couponcode", "code", c) != null || one("praisecode", "code", c) != null);
		return c;
	}

	static boolean smsOk(String phone, String code) {
		Map<String, String> s = one("sms", "phone", phone);
		return s != null && !code.isEmpty() && s.get("code").equals(code) && num(now()) - num(s.get("time")) < 600;
	}

	static Res ok(String msg) {
		return new Res("200", msg);
	}

	static Res call(Req q) {
		try {
			return route(q);
		} catch (Fail f) {
			return new Res(f.code, f.getMessage());
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	static Res route(Req q) throws Exception {
		String site = q.site(), cid = q.cid(), t = now();
		String[] part = q.route.split("/");
		String mod = part[0], act = part.length > 1 ? part[1] : "", table = mod.toLowerCase();
		Map<String, String> c, r;
		switch (mod + "/" + act) {
		// ---- central: sites, accounts, points, version, feedback ----
		case "Site/getSiteList": {
			c = anon(q.p("deviceid"));
			List<Map<String, String>> sites = q("site").filter(s -> q.p("location").equals("1")
					&& (s.getOrDefault("city", "").equals(q.p("city")) || s.getOrDefault("city", "").equals(q.p("district")))).toList();
			return ok("").put("Customer", view("Customer", c)).put("Site",
					views("Site", (sites.isEmpty() ? t("site") : sites).stream()));
		}
		case "Customer/updateCustomer":
			c = need(cid);
			c.putAll(row("siteid", site, "areaid", q.p("area_id"), "status", q.p("cstatus"), "clientid", q.p("clientid")));
			r = one("site", "siteId", site);
			if (r != null)
				c.putAll(row("surl", r.get("serverUrl"), "sitename", r.get("siteName"), "areaid", r.get("areaId")));
			return ok("").put("Customer", view("Customer", c));
		case "Customer/updateClientIdByCustomerId":
			need(cid).put("clientid", q.p("clientid"));
			return ok("");
		case "SMS/getIdentifyCode": {
			String phone = q.p("phonenum"), code = digits(6);
			check(!phone.isEmpty(), "请输入手机号");
			t("sms").removeIf(s -> s.get("phone").equals(phone));
			add("sms", row("phone", phone, "code", code, "time", t));
			// No text message is sent here, unlike a real SMS gateway: the six-digit code is only
			// kept in the sms table, in this system property and in the log, so a test reads it
			// from one of those.
			System.setProperty("xiaocheng.sms." + phone, code);
			log("SMS code for " + phone + ": " + code);
			return ok("验证码已发送");
		}
		case "Customer/phoneNumRegist": {
			String phone = q.p("phonenum");
			check(smsOk(phone, q.p("code")), "验证码错误");
			check(one("customer", "account1", phone) == null, "该手机号已注册");
			c = account(q, "");
			c.putAll(row("account1", phone, "password", hash(q.p("password"))));
			t("sms").removeIf(s -> s.get("phone").equals(phone));
			return ok("注册成功").put("Customer", view("Customer", c));
		}
		case "Customer/phoneNumLogin":
			c = one("customer", "account1", q.p("phonenum"));
			check(c != null && hash(q.p("password")).equals(c.get("password")), "手机号或密码错误");
			login(c, q);
			return ok("登录成功").put("Customer", view("Customer", c));
		case "Customer/qqLogin", "Customer/wxLogin": {
			String key = act.equals("qqLogin") ? "account2" : "account3", id = q.p(act.equals("qqLogin") ? "qqopenid" : "wxunionid");
			check(!id.isEmpty(), "登录失败");
			c = one("customer", key, id);
			if (c == null)
				(c = account(q, q.p("nick"))).put(key, id);
			else
				login(c, q);
			return ok("登录成功").put("Customer", view("Customer", c));
		}
		case "Customer/logout":
			c = cust(cid);
			if (c != null)
				c.put("isactive", "0");
			c = anon(q.p("deviceid"));
			c.putAll(row("siteid", site, "areaid", q.p("area_id"), "status", q.p("cstatus")));
			return ok("退出成功").put("Customer", view("Customer", c));
		case "Customer/phoneBind": {
			c = need(cid);
			String phone = q.p("phonenum");
			check(smsOk(phone, q.p("code")), "验证码错误");
			check(one("customer", "account1", phone) == null, "该手机号已被绑定");
			c.putAll(row("account1", phone, "password", hash(q.p("password"))));
			return ok("绑定成功").put("Customer", view("Customer", c));
		}
		case "Customer/changePhoneNum": {
			c = need(cid);
			String phone = q.p("newphonenum");
			check(c.getOrDefault("account1", "").equals(q.p("oldphonenum")), "原手机号不正确");
			check(smsOk(phone, q.p("code")), "验证码错误");
			check(one("customer", "account1", phone) == null, "该手机号已被绑定");
			c.put("account1", phone);
			return ok("手机号修改成功").put("Customer", view("Customer", c));
		}
		case "Customer/changePWD":
			c = one("customer", "account1", q.p("phonenum"));
			check(c != null, "该手机号未注册");
			c.put("password", hash(q.p("password")));
			return ok("密码修改成功");
		case "Customer/phoneNumResetPWD":
			c = one("customer", "account1", q.p("phonenum"));
			check(smsOk(q.p("phonenum"), q.p("code")), "验证码错误");
			check(c != null, "该手机号未注册");
			c.put("password", hash(q.p("password")));
			return new Res("211", "密码重置成功");
		case "Customer/qqBind", "Customer/wxBind", "Customer/qqUnBind", "Customer/wxUnBind": {
			c = need(cid);
			boolean qq = act.startsWith("qq");
			String key = qq ? "account2" : "account3", id = q.p(qq ? "qqopenid" : "wxunionid");
			if (act.contains("UnBind")) {
				check(!id.isEmpty() && id.equals(c.get(key)), "解绑失败");
				c.put(key, "");
				return ok("解绑成功").put("Customer", view("Customer", c));
			}
			r = one("customer", key, id);
			check(!id.isEmpty() && (r == null || r == c), qq ? "该QQ已绑定其他账号" : "该微信已绑定其他账号");
			c.put(key, id);
			return ok("绑定成功").put("Customer", view("Customer", c));
		}
		case "Customer/setNick":
			check(!q.p("nick").isBlank(), "设置失败");
			need(cid).put("nick", q.p("nick"));
			return ok("设置成功");
		case "Customer/changeFigure": {
			c = need(cid);
			check(q.file != null, "上传失败");
			String path = "figure/" + c.get("id") + "_" + SEQ.merge("file", 1, Integer::sum) + ".jpg";
			FILES.put(path, q.file);
			c.put("figure", path);
			return ok("上传成功").put("Customer", view("Customer", c));
		}
		case "Customer/addSign": {
			c = need(cid);
			check(num(c.get("uid")) > 0, "请先登录");
			check(one("sign", "customerid", cid, "day", today()) == null, "今天已经签到过了");
			int streak = 1;
			for (LocalDate d = LocalDate.now().minusDays(1); one("sign", "customerid", cid, "day", d.toString()) != null; d = d.minusDays(1))
				streak++;
			add("sign", row("customerid", cid, "day", today()));
			inc(c, "scorenum", num(q.p("num1")) + (streak % 7 == 0 ? num(q.p("num2")) : 0));
			return ok(c.get("scorenum"));
		}
		case "Customer/getScoreNumByCustomerId":
			return ok(val(need(cid), "scorenum"));
		case "Customer/produceScore":
			c = need(cid);
			if (q("score", "customerid", cid, "type", q.p("type"), "day", today()).count() < num(q.p("toplimit"))) {
				add("score", row("customerid", cid, "type", q.p("type"), "day", today(), "score", q.p("score")));
				inc(c, "scorenum", num(q.p("score")));
			}
			return ok(val(c, "scorenum"));
		case "Version/checkVersion17":
			return ok("").put("Version", view("Version", t("version").get(t("version").size() - 1)));
		case "Admin/version":
			// A new build the operators publish outside the app: its code, name and description.
			t("version").get(t("version").size() - 1).putAll(q.p);
			return ok("");
		case "Feedback/addFeedback":
			check(!q.p("content").isBlank(), "提交失败");
			add("feedback", with(q.p, "siteid", site, "customerid", cid, "createtime", t));
			return ok("感谢您的反馈");
		// ---- site: customer mirrors, time, visits, certification ----
		case "Customerinfo/addCustomer", "Customerinfo/login", "Customerinfo/setNick", "Customerinfo/changeFigure",
				"Customerinfo/phoneBind", "Customerinfo/phoneUnBind", "Customerinfo/updateClientIdByCustomerId":
			r = one("member", "siteid", site, "customerid", cid);
			if (r == null)
				r = add("member", row("siteid", site, "customerid", cid));
			for (Map.Entry<String, String> e : q.p.entrySet())
				if (!e.getKey().startsWith("site_id") && !e.getKey().startsWith("customer"))
					r.put(e.getKey(), e.getValue());
			return ok("");
		case "Public/getNowTime":
			return ok(t);
		case "Umap/addUserMapData":
			add("visit", row("siteid", site, "customerid", cid, "time", t));
			return ok("");
		case "Rzmsg/getMsg": {
			c = need(cid);
			r = Stream.concat(q("merchant", "siteid", site, "customerid", cid), q("personal", "siteid", site, "customerid", cid))
					.max(by("createtime").thenComparing(by("id"))).orElseThrow(() -> new Fail("203", "没有认证记录"));
			return ok("").put("RenzhengCheckMsg", view("RenzhengCheckMsg", with(r, "type", c.get("type"))));
		}
		case "Admin/review": {
			// The review the backend's operators make outside the app: pass = "1" approves, else rejects.
			// Without an id: the customer's latest record in the table.
			r = q.p("id").isEmpty() ? q(q.p("table"), "customerid", cid).max(by("id")).orElse(null) : one(q.p("table"), "id", q.p("id"));
			check(r != null, "没有该记录");
			boolean pass = q.p("pass").equals("1");
			if (r.containsKey("ischeck")) {
				r.putAll(row("ischeck", pass ? "3" : "2", "msg", q.p("msg")));
				c = need(r.get("customerid"));
				c.put("ischeck", r.get("ischeck"));
				if (pass)
					c.put("type", q.p("table").equals("merchant") ? "1" : "2");
			} else
				r.put("status", pass ? "1" : "2");
			return ok("审核完成");
		}
		// ---- Blog ----
		case "Blog/getList": {
			Stream<Map<String, String>> s = q("blog", "siteid", site);
			Map<String, String> bt = null;
			if (!q.p("blogtypeid").isEmpty()) {
				String type = "" + (num(q.p("blogtypeid")) + 1);
				s = s.filter(b -> type.equals(b.get("blogtypeid")));
				List<Map<String, String>> all = q("blog", "siteid", site, "blogtypeid", type).toList();
				bt = with(one("blogtype", "id", type) == null ? row("id", type) : one("blogtype", "id", type), "totalnum",
						"" + all.size(), "todaynum", "" + all.stream().filter(b -> isToday(b.get("createtime"))).count());
			}
			long n = Math.max(1, num(q.p("loadDataNum"))), skip = (Math.max(1, num(q.p("pageNum"))) - 1) * n;
			List<Map<String, String>> page = views("BlogList", s.sorted(by("id").reversed()).skip(skip).limit(n));
			Res res = page.isEmpty() ? new Res("202", "没有更多了") : ok("");
			res.put("BlogList", page);
			return bt == null ? res : res.put("BlogTypeInfo", view("BlogTypeInfo", bt));
		}
		case "Blog/getInfoById": {
			r = item("blog", q.p("id"), site);
			List<Map<String, String>> all = q("comment", "module", "Blog", "infoid", r.get("id")).sorted(by("id")).toList();
			List<Map<String, String>> thread = new ArrayList<>();
			for (Map<String, String> top : all)
				if (top.get("fatherid").equals("0")) {
					thread.add(view("BlogCommentList", top));
					all.stream().filter(x -> !x.get("fatherid").equals("0") && x.get("grandpaid").equals(top.get("id")))
							.forEach(x -> thread.add(view("BlogCommentList", x)));
				}
			return ok("").put("BlogInfo", view("BlogInfo", r)).put("BlogCommentList", thread);
		}
		case "Blog/editBlog":
			r = item("blog", q.p("id"), site);
			check(r.get("customerid").equals(cid), "发布失败");
			r.putAll(row("title", q.p("title"), "content", q.p("content"), "modifytime", t));
			return ok("修改成功");
		case "Blog/deleteCommentById": {
			r = one("comment", "module", "Blog", "id", q.p("commentid").split(",")[0]);
			check(r != null && r.get("customerid").equals(cid), "删除失败");
			Map<String, String> top = r;
			List<Map<String, String>> gone = q("comment", "module", "Blog").filter(x -> x == top
					|| top.get("fatherid").equals("0") && x.get("grandpaid").equals(top.get("id")) && x.get("infoid").equals(top.get("infoid"))).toList();
			t("comment").removeAll(gone);
			Map<String, String> blog = one("blog", "id", r.get("infoid"));
			if (blog != null)
				inc(blog, "commentcount", -gone.size());
			return ok("删除成功");
		}
		case "Blog/addPraise":
			r = item("blog", q.p("blogid"), site);
			check(one("bloglike", "blogid", r.get("id"), "customerid", cid) == null, "您已经赞过了");
			add("bloglike", row("blogid", r.get("id"), "customerid", cid));
			inc(r, "praisenum", 1);
			return ok(r.get("id"));
		// ---- Action ----
		case "Action/addApplicant":
			r = item("action", q.p("id"), site);
			check(num(t) >= num(r.get("starttime")) && num(t) < num(r.get("endtime")), "不在报名时间内");
			check(num(r.get("totalrenci")) <= 0 || num(val(r, "renci")) < num(r.get("totalrenci")), "报名人数已满");
			check(one("applicant", "actionid", r.get("id"), "customerid", cid) == null, "您已经报过名了");
			add("applicant", row("actionid", r.get("id"), "customerid", cid, "name", q.p("name"), "sex", q.p("sex"),
					"age", q.p("age"), "telphone", q.p("telphone"), "createtime", t));
			inc(r, "renci", 1);
			return ok("报名成功");
		case "Action/getApplicantListById":
			r = item("action", q.p("id"), site);
			return ok("").put("UsersInfoList", views("UsersInfoList", q("applicant", "actionid", r.get("id"))));
		// ---- Coupon, prize codes, merchant management ----
		case "Coupon/getCode": {
			r = item("coupon", q.p("id"), site);
			check(num(t) >= num(r.get("starttime")), "活动还未开始");
			check(num(t) < num(r.get("endtime")), "活动已结束");
			List<Map<String, String>> codes = q("couponcode", "couponid", r.get("id")).toList();
			check(num(r.get("dailynum")) <= 0 || codes.stream().filter(x -> isToday(x.get("gcodetime"))).count() < num(r.get("dailynum")), "今天的优惠券已经领完了");
			boolean daily = r.getOrDefault("renci", q.p("renci")).equals("1");
			check(codes.stream().noneMatch(x -> x.get("customerid").equals(cid) && (!daily || isToday(x.get("gcodetime")))),
					daily ? "您今天已经领取过了" : "您已经领取过了");
			Map<String, String> code = add("couponcode", row("siteid", site, "customerid", cid, "couponid", r.get("id"),
					"code", newCode(), "gcodetime", t, "consumetime", r.get("exchangetime"), "status", "0"));
			inc(r, "gcodenum", 1);
			return ok("领取成功").put("Couponcode", view("Couponcode", code));
		}
		case "Coupon/synData": {
			List<Map<String, String>> codes = q("couponcode", "siteid", site, "customerid", cid).toList();
			return ok("").put("Couponcode", views("Couponcode", codes.stream()))
					.put("CouponInfo", views("CouponInfo", q("coupon").filter(x -> codes.stream().anyMatch(k -> k.get("couponid").equals(x.get("id"))))))
					.put("MyTreasureList", List.of(view("MyTreasureList", row("type", "MyCashCard", "showstr", "我的现金券",
							"num", "" + codes.stream().filter(k -> !k.get("status").equals("1")).count()))));
		}
		case "Coupon/getCouponActionList":
			return ok("").put("MerMgrActionInfoList", views("MerMgrActionInfoList",
					q("coupon", "siteid", site, "customerid", cid).sorted(by("id").reversed()).map(x -> with(x, "status", stage(x)))));
		case "Merchant/getMerchantActionCount":
			return ok("0," + q("coupon", "siteid", site, "customerid", cid).count());
		case "Coupon/getCouponActionDetail": {
			r = item("coupon", q.p("couponid"), site);
			List<Map<String, String>> codes = q("couponcode", "couponid", r.get("id")).toList();
			long left = Math.max(0, num(r.get("dailynum")) - codes.stream().filter(x -> isToday(x.get("gcodetime"))).count());
			return ok(left + "," + Stream.of("0", "1", "2").map(s -> "" + codes.stream().filter(x -> x.get("status").equals(s)).count())
					.collect(Collectors.joining(",")));
		}
		case "Coupon/getCouponActionDetailList":
			r = item("coupon", q.p("couponid"), site);
			return ok("").put("CouponSubmitInfo", views("CouponSubmitInfo", q("couponcode", "couponid", r.get("id"), "status", q.p("status")).map(Routes::submitInfo)));
		case "Coupon/getShakeExchangeList":
			return ok("").put("CouponSubmitInfo", views("CouponSubmitInfo", q("couponcode", "siteid", site, "status", "2")
					.filter(x -> cid.equals(one("coupon", "id", x.get("couponid")).get("customerid"))).map(Routes::submitInfo)));
		case "Coupon/userSubmitCode":
			r = one("couponcode", "siteid", site, "code", q.p("code"), "customerid", cid, "couponid", q.p("couponid"), "status", "0");
			if (r == null)
				return new Res("400", "兑换失败");
			r.put("status", "2");
			return ok("兑换成功");
		case "Customerinfo/submitCode":
			r = merchantCode(site, cid, q.p("code"));
			check(r != null, "兑换码无效");
			return ok("").put("SubmitInfo", view("SubmitInfo", submitInfo(r)));
		case "Customerinfo/confirmCode":
			r = merchantCode(site, cid, q.p("code"));
			check(r != null, "兑换失败");
			r.putAll(row("status", "1", "consumetime", t));
			inc(campaign(r), "exchange", 1);
			return ok("兑换成功");
		// ---- Praise (vote contests) ----
		case "Praise/addPlayer": {
			r = item("praise", q.p("praiseid"), site);
			if (one("player", "praiseid", r.get("id"), "customerid", cid) != null)
				return new Res("216", "您已经是参赛选手了").put("PraiseInfo", praiseInfo(r, cid));
			long count = q("player", "praiseid", r.get("id")).count();
			check(num(t) >= num(r.get("starttime")) && num(t) < num(r.get("endtime")), "不在活动时间内");
			check(count < num(r.get("playernum")), "参赛名额已满");
			add("player", row("praiseid", r.get("id"), "siteid", site, "customerid", cid, "playerid", "" + (count + 1),
					"praisenum", "0", "status", "1"));
			return ok("报名成功").put("PraiseInfo", praiseInfo(r, cid)).put("PraisePlayerList", players(r));
		}
		case "Praise/userPraise": {
			r = item("praise", q.p("praiseid"), site);
			Map<String, String> pl = one("player", "praiseid", r.get("id"), "playerid", q.p("playerid"));
			check(num(t) < num(r.get("endtime")), "活动已结束");
			check(pl != null, "该选手不存在");
			check(!pl.get("customerid").equals(cid), "不能给自己点赞");
			c = cust(cid);
			check(!"1".equals(r.get("isbetter")) || c != null && !c.getOrDefault("account1", "").isEmpty(), "请先绑定手机号");
			boolean daily = "1".equals(r.get("praisetype"));
			String dev = q.p("deviceid");
			check(q("praiselike", "praiseid", r.get("id")).noneMatch(l -> (l.get("customerid").equals(cid) || !dev.isEmpty()
					&& l.get("deviceid").equals(dev)) && (!daily || l.get("day").equals(today()))), daily ? "您今天已经点过赞了" : "您已经点过赞了");
			add("praiselike", row("praiseid", r.get("id"), "customerid", cid, "deviceid", dev, "day", today()));
			inc(pl, "praisenum", 1);
			if (num(pl.get("praisenum")) >= num(r.get("praisenum")) && !pl.get("status").equals("2")
					&& q("praisecode", "praiseid", r.get("id")).count() < num(r.get("prizenum"))) {
				add("praisecode", row("siteid", site, "customerid", pl.get("customerid"), "praiseid", r.get("id"), "code",
						newCode(), "gcodetime", t, "consumetime", r.get("exchangetime"), "status", "0"));
				pl.put("status", "2");
			}
			return ok("点赞成功").put("PraisePlayerList", players(r));
		}
		case "Praise/synData": {
			List<Map<String, String>> codes = q("praisecode", "siteid", site, "customerid", cid).toList();
			return ok("").put("Praisecode", views("Praisecode", codes.stream())).put("PraiseInfo", q("praise")
					.filter(x -> codes.stream().anyMatch(k -> k.get("praiseid").equals(x.get("id")))).map(x -> praiseInfo(x, cid)).toList());
		}
		// ---- Goods for points ----
		case "Goods/buyGoodsById": {
			r = item("goods", q.p("id"), site);
			c = need(cid);
			long cost = num(r.get("price")) * Math.max(1, num(q.p("num")));
			check(num(val(c, "scorenum")) >= cost, "积分不足");
			inc(c, "scorenum", -cost);
			add("purchase", row("siteid", site, "customerid", cid, "goodsid", r.get("id"), "name", r.get("name"),
					"picurl", val(r, "picurl"), "buytime", t, "status", "1", "exchangecode", digits(8)));
			return ok("兑换成功");
		}
		case "Goods/getMyGoodsList":
			return ok("").put("ShoppingHistoryList", views("ShoppingHistoryList", q("purchase", "siteid", site, "customerid", cid)
					.sorted(by("id").reversed()).map(x -> with(x, "id", x.get("goodsid")))));
		// ---- Resume, Phone directory ----
		case "Resume/saveResume":
			r = one("resume", "siteid", site, "customerid", cid);
			if (r == null)
				r = add("resume", row("siteid", site, "customerid", cid, "createtime", t));
			r.putAll(fields(q));
			r.put("modifytime", t);
			return ok("发布成功");
		case "Phone/getTypeList":
			return ok("共" + q("callrec", "siteid", site, "customerid", cid).count() + "条拨打记录").put("PhoneType",
					views("PhoneType", q("phonetype", "siteid", site).sorted(by("tid")).map(Routes::phoneType)));
		case "Phone/getListByKey": {
			String key = q.p("searchcon");
			long n = Math.max(1, num(q.p("loadDataNum")));
			check(!key.isBlank(), "请输入关键字");
			List<Map<String, String>> hits = views("PhoneList", q("phone", "siteid", site, "status", "1")
					.filter(x -> (val(x, "title") + val(x, "content") + val(x, "address")).contains(key)).sorted(by("id").reversed()).limit(n));
			if (!hits.isEmpty())
				return ok("0").put("PhoneList", hits);
			List<Map<String, String>> types = views("PhoneTypeList", q("phonetype", "siteid", site)
					.filter(x -> (x.get("tname") + x.getOrDefault("des", "")).contains(key)).map(Routes::phoneType));
			return types.isEmpty() ? new Res("206", "没有找到") : ok("1").put("PhoneTypeList", types);
		}
		case "Phone/addPhonePraise":
			r = item("phone", q.p("phoneid"), site);
			check(one("phonepraise", "phoneid", r.get("id"), "customerid", cid) == null, "您已经赞过了");
			add("phonepraise", row("phoneid", r.get("id"), "customerid", cid));
			inc(r, "praise", 1);
			return ok(r.get("id"));
		case "Phone/addPhoneCallRecode":
			r = item("phone", q.p("phoneid"), site);
			t("callrec").removeIf(x -> x.get("customerid").equals(cid) && x.get("phoneid").equals(q.p("phoneid")));
			add("callrec", row("siteid", site, "customerid", cid, "phoneid", r.get("id"), "calltime", t));
			return ok("");
		case "Phone/getPhoneCallRecodeList":
			return ok("").put("PhoneList", views("PhoneList", q("callrec", "siteid", site, "customerid", cid)
					.sorted(by("id").reversed()).map(x -> with(one("phone", "id", x.get("phoneid")), "calltime", x.get("calltime")))));
		case "Phone/clearPhoneCallRecode":
			t("callrec").removeIf(x -> x.get("siteid").equals(site) && x.get("customerid").equals(cid));
			return ok("");
		case "Phone/addPhone":
			check(!q.p("title").isBlank() && !q.p("linktel").isBlank(), "发布失败");
			add("phone", with(fields(q), "siteid", site, "customerid", cid, "typeid", "", "praise", "0", "status", "0", "createtime", t));
			return ok("电话已成功提交");
		case "Phone/addPhoneError":
			item("phone", q.p("phoneid"), site);
			add("phoneerror", with(fields(q), "siteid", site, "customerid", cid, "createtime", t));
			return ok("提交成功");
		}
		// ---- the content modules, alike: lists, details, publishing, pictures, comments ----
		String cls = mod.equals("Newbuild") ? "NewBuild" : mod;
		switch (act) {
		case "getList":
			return list(mod, cls, table, site, q);
		case "getInfoById": {
			Map<String, String> it = item(table, q.p("id"), site);
			Res res = ok("");
			if (mod.equals("Coupon"))
				inc(it, "view", 1);
			if (mod.equals("Praise"))
				return res.put("PraiseInfo", praiseInfo(it, cid)).put("PraisePlayerList", players(it));
			res.put(cls + "Info", view(cls + "Info", it));
			if (mod.equals("Job"))
				res.put("JobList", views("JobList", q("job", "siteid", site).filter(x -> x != it).sorted(by("id").reversed()).limit(2)));
			if (mod.matches("Coupon|Secondhand|Wbuy"))
				res.put(mod + "CommentList", views(mod + "CommentList", q("comment", "module", mod, "infoid", it.get("id"))
						.sorted(by("id")).limit(mod.equals("Coupon") ? 10 : Long.MAX_VALUE)));
			return res;
		}
		case "getCommentListById": {
			r = item(table, q.p("id"), site);
			long after = num(q.p("startCommentId")), n = Math.max(1, num(q.p("loadDataNum")));
			List<Map<String, String>> l = views(mod + "CommentList", q("comment", "module", mod, "infoid", r.get("id"))
					.filter(x -> num(x.get("id")) > after).sorted(by("id")).limit(n));
			return (l.isEmpty() ? new Res("202", "没有更多评论了") : ok("")).put(mod + "CommentList", l);
		}
		case "addComment": {
			r = item(table, q.p("infoid"), site);
			check(!q.p("content").isBlank(), "评论内容不能为空");
			Map<String, String> cm = add("comment", row("module", mod, "siteid", site, "infoid", r.get("id"), "customerid", cid,
					"content", q.p("content"), "createtime", t, "fatherid", q.p("fatherid").isEmpty() ? "0" : q.p("fatherid"),
					"grandpaid", q.p("grandpaid").isEmpty() ? "0" : q.p("grandpaid"), "receivecid", q.p("receivecid")));
			inc(r, "commentcount", 1);
			if (mod.equals("Blog"))
				return ok("评论成功").put("BlogCommentList", view("BlogCommentList", cm));
			return ok("评论成功").put("Comment", view("Comment", row("id", cm.get("id"), "modifytime", t, "num", r.get("commentcount"))));
		}
		case "uploadPic": {
			String owner = q.p(table + "id").isEmpty() ? q.p("id") : q.p(table + "id");
			r = item(table, owner, site);
			check(q.file != null, "上传失败");
			long snum = Math.max(1, num(q.p("snum")));
			String sub = q.p("subname").replaceAll("[^\\w-]", ""), ext = q.fileName.replaceAll("^.*?(\\.\\w+)?$", "$1");
			String path = table + "/" + (sub.isEmpty() ? today() : sub) + "/" + owner + "_" + snum + "_"
					+ SEQ.merge("file", 1, Integer::sum) + (ext.isEmpty() ? ".jpg" : ext);
			FILES.put(site + "/" + path, q.file);
			r.put("pic" + snum, path);
			List<String> pics = r.keySet().stream().filter(k -> k.matches("pic\\d+")).sorted(Comparator.comparingLong(k -> num(k.substring(3))))
					.map(r::get).toList();
			r.put("picpaths", String.join(",", pics));
			r.put("picnames", pics.stream().map(p -> p.substring(p.lastIndexOf('/') + 1)).collect(Collectors.joining(",")));
			return ok("" + pics.size());
		}
		}
		if (act.equals("add" + mod)) {
			r = add(table, with(fields(q), "siteid", site, "customerid", cid, "createtime", t, "modifytime", t, "commentcount", "0",
					"picpaths", "", "picnames", ""));
			switch (mod) {
			case "Blog" -> r.put("praisenum", "0");
			case "Coupon" -> r.putAll(row("status", "0", "gcodenum", "0", "exchange", "0", "view", "0"));
			case "Praise" -> r.put("status", "0");
			case "Job" -> r.put("zhusu", "" + Math.max(List.of("不包", "包吃", "包住", "包吃住").indexOf(r.get("zhusu")), num(r.get("zhusu"))));
			case "Merchant", "Personal" -> {
				r.putAll(row("ischeck", "1", "msg", ""));
				need(cid).put("ischeck", "1");
			}
			}
			return ok("发布成功").put("Pubmod", view("Pubmod", row("id", r.get("id"), "cdate", today().replace("-", ""))));
		}
		return new Res("404", "没有该接口: " + q.route);
	}

	static Res list(String mod, String cls, String table, String site, Req q) {
		Stream<Map<String, String>> s = q(table, "siteid", site);
		if (mod.matches("Coupon|Praise|Phone"))
			s = s.filter(x -> "1".equals(x.get("status")));
		String key = q.p("searchKey") + q.p("searchkey");
		// A phone category found by the search (SearchPhoneTypeListUi) lists all of its entries.
		Map<String, String> pt = mod.equals("Phone") ? one("phonetype", "tid", q.p("typeid"), "siteid", site) : null;
		if (!key.isEmpty() && (pt == null || !(pt.get("tname") + val(pt, "des")).contains(key)))
			s = s.filter(x -> (val(x, "title") + val(x, "des")).contains(key));
		if (mod.equals("Phone"))
			s = s.filter(x -> pt != null && tids(pt).contains(x.get("typeid")));
		boolean filtered = false;
		for (int i = 1; i <= 3; i++) {
			String v = q.p("condition" + i);
			int n = i;
			filtered |= !v.isEmpty();
			s = s.filter(x -> cond(mod, n, v, x));
		}
		long start = q.p("startId").isEmpty() ? Long.MAX_VALUE : num(q.p("startId")), n = Math.max(1, num(q.p("loadDataNum")));
		String model = mod.equals("Phone") ? "PhoneList" : cls + "List";
		List<Map<String, String>> l = views(model, s.filter(x -> num(x.get("id")) < start).sorted(by("id").reversed()).limit(n)
				.map(x -> mod.equals("Praise") ? with(x, "isover", isover(x)) : x));
		if (!l.isEmpty())
			return ok("").put(model, l);
		return new Res(filtered && q.p("startId").isEmpty() ? "213" : "202", filtered ? "没有符合条件的信息" : "没有更多了").put(model, l);
	}

	/** Filters of the housing, resume and job lists: the option labels the app shows; "" = any. */
	static boolean cond(String mod, int i, String v, Map<String, String> r) {
		if (v.isEmpty())
			return true;
		if (mod.equals("Resume"))
			return v.equals(r.get(new String[] { "potname", "salary", "eduhistory" }[i - 1]));
		if (mod.equals("Job"))
			return v.equals(r.get(i == 1 ? "potname" : "sal"));
		if (i == 1)
			return v.equals(r.get("htype"));
		if (v.endsWith("照片"))
			return v.equals("有照片") != r.getOrDefault("picpaths", "").isEmpty();
		long tal = num(r.getOrDefault("tal", ""));
		Matcher m = Pattern.compile("(\\d+)-(\\d+)").matcher(v);
		if (m.find())
			return tal >= num(m.group(1)) && tal < num(m.group(2));
		return v.equals("面议") ? tal == 0 : v.startsWith("1万") ? tal >= 10000 : true;
	}

	static Map<String, String> anon(String deviceid) {
		Map<String, String> c = one("customer", "deviceid", deviceid, "uid", "0");
		return c != null ? c : add("customer", row("uid", "0", "isactive", "0", "type", "0", "ischeck", "0", "scorenum", "0",
				"deviceid", deviceid, "status", "0"));
	}

	/** A new account (uid > 0, logged in), placed at the site of the device's current customer. */
	static Map<String, String> account(Req q, String nick) {
		String uid = "" + SEQ.merge("uid", 10000, (a, b) -> a + 1);
		Map<String, String> c = add("customer", row("uid", uid, "nick", nick.isEmpty() ? "用户" + uid : nick, "type", "0",
				"ischeck", "0", "scorenum", "0"));
		login(c, q);
		return c;
	}

	static void login(Map<String, String> c, Req q) {
		c.putAll(row("isactive", "1", "clientid", q.p("clientid"), "deviceid", q.p("deviceid")));
		Map<String, String> old = cust(q.cid());
		if (old != null && old != c && !c.containsKey("siteid"))
			for (String f : "siteid,sitename,surl,areaid,status".split(","))
				c.put(f, old.getOrDefault(f, ""));
	}

	static Map<String, String> fields(Req q) {
		Map<String, String> r = new HashMap<>();
		q.p.forEach((k, v) -> {
			if (!k.matches("site_id|customer_?id|filePath"))
				r.put(RENAME.getOrDefault(k, k), v);
		});
		return r;
	}

	static String stage(Map<String, String> x) {
		long t = num(now());
		return !"1".equals(x.get("status")) ? "0" : t < num(x.get("starttime")) ? "1" : t < num(x.get("endtime")) ? "2" : "3";
	}

	static Map<String, String> campaign(Map<String, String> code) {
		return code.containsKey("couponid") ? one("coupon", "id", code.get("couponid")) : one("praise", "id", code.get("praiseid"));
	}

	static Map<String, String> submitInfo(Map<String, String> code) {
		Map<String, String> k = campaign(code);
		return with(code, "code", (code.containsKey("couponid") ? "01" : "02") + code.get("code"), "name", val(k, "name"),
				"exchangetime", code.get("consumetime"), "biaodi", k.get("biaodi"));
	}

	/** A merchant's coupon or prize code that is not yet redeemed, given as the wallet shows it: 01 or 02, then the code. */
	static Map<String, String> merchantCode(String site, String merchant, String code) {
		String table = code.startsWith("01") ? "couponcode" : code.startsWith("02") ? "praisecode" : null;
		return table == null ? null : q(table, "siteid", site, "code", code.substring(2))
				.filter(x -> x.get("status").matches("[02]") && merchant.equals(campaign(x).get("customerid"))).findFirst().orElse(null);
	}

	static String isover(Map<String, String> p) {
		return num(now()) >= num(p.get("endtime")) || q("praisecode", "praiseid", p.get("id")).count() >= Math.max(1, num(p.get("prizenum"))) ? "1" : "0";
	}

	static Map<String, String> praiseInfo(Map<String, String> p, String cid) {
		List<Map<String, String>> pl = q("player", "praiseid", p.get("id")).toList();
		String me = pl.stream().filter(x -> x.get("customerid").equals(cid)).map(x -> x.get("playerid")).findFirst().orElse("0");
		return view("PraiseInfo", with(p, "playercount", "" + pl.size(), "playerid", me, "isover", isover(p)));
	}

	static List<Map<String, String>> players(Map<String, String> p) {
		return views("PraisePlayerList", q("player", "praiseid", p.get("id")).sorted(by("playerid")));
	}

	static Map<String, String> phoneType(Map<String, String> x) {
		return with(x, "num", "" + q("phone", "siteid", x.get("siteid"), "status", "1").filter(p -> tids(x).contains(p.get("typeid"))).count());
	}

	/** A phone category and its sub-categories. */
	static List<String> tids(Map<String, String> x) {
		return Stream.concat(Stream.of(x), q("phonetype", "fid", x.get("tid"), "siteid", x.get("siteid"))).map(t -> t.get("tid")).toList();
	}
}
