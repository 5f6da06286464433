// Stand-in for the app's backend: welfare - coupons by state, exchange codes (a valid code adds its
// coupon once), red packets with their ledger, the daily sign-in (once a day), the monthly lending
// reward, tasks and their awards, gift cards and gifts, and the points mall (check-in once a day,
// redemption checked against the points, records).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.State.Account;

import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.TradeEndpoints.round2;

final class WelfareEndpoints {

    private WelfareEndpoints() {
    }

    static void register(BackendServer s) {
        State st = s.state;

        // ---------------------------------------------------------------- coupons
        // getCouponsList: effective (usable now), ineffective (not yet), used, expired.
        s.login("GET", "/api/v2/welfare/coupons", req -> {
            Account a = req.me();
            String cat = req.get("category", "effective");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject c : a.coupons) if (cat.equals(couponState(st, c))) list.add(c);
            JsonArray out = new JsonArray();
            for (JsonObject c : TradeEndpoints.page(list, req)) {
                JsonObject b = TradeEndpoints.couponBean(st, c);
                String state = couponState(st, c);
                b.addProperty("status", "used".equals(state) ? "S" : "expired".equals(state) ? "M" : "W");
                b.addProperty("is_effective", !"ineffective".equals(state));
                b.addProperty("outdated", "expired".equals(state));
                // The coupon rows read both dates as ISO 8601 (GHStringUtils.getDateForISO8601).
                b.addProperty("creation_time", iso(State.str(c, "created_at")));
                b.addProperty("expire_time", iso(State.str(c, "expire_date") + " 23:59:59"));
                out.add(b);
            }
            return ok(out);
        });
        // redemptionCode: a catalogue code adds its coupon once per account.
        s.login("POST", "/api/v2/redeemcode/code", req -> {
            Account a = req.me();
            String code = req.require("redeem_code", "兑换码").toUpperCase();
            JsonObject ex = null;
            for (JsonElement e : st.catList("exchange_codes")) if (code.equals(State.str(e.getAsJsonObject(), "code"))) ex = e.getAsJsonObject();
            if (ex == null) throw new ApiError(400, 1060, "兑换码无效", "redeem_code");
            if (!ContentEndpoints.set(a, "used_codes").add(code)) throw new ApiError(400, 1061, "该兑换码已兑换过", "redeem_code");
            JsonObject c = addCoupon(st, a, ex.getAsJsonObject("coupon"));
            return ok(obj("url", "gh://welfare/coupon", "text", "兑换成功，已发放" + State.str(c, "name"),
                    "coupon_info", arrOf(obj("name", c.get("name"), "amount", 1)), "package_info", null, "firewood_info", new JsonArray()));
        });

        // ---------------------------------------------------------------- red packets
        s.login("GET", "/api/v1/welfare/mine/red-packets", req -> {
            Account a = req.me();
            return ok(obj("access", "每日签到、完成福利任务", "balance", round2(a.redPackets), "expires_time", st.dayAfter(30),
                    "expires_amount", 0.0, "unavailable_text", "", "spec_description", "红包可在购买稳健收益时抵扣",
                    "start_amount", 100, "deduct_amount", 0, "is_accepting_bonus", true));
        });
        s.login("GET", "/api/v3/welfare/red_packets/mine", req -> {
            Account a = req.me();
            return ok(obj("balance", round2(a.redPackets), "expire_amount", 0.0, "purpose_items", st.catList("red_packet_purposes"),
                    "is_checkin", signedToday(st, a, "sign_days"), "checkin_count", streak(st, a, "sign_days")));
        });
        s.login("GET", "/api/v3/welfare/tasks/remind", req -> {
            Account a = req.me();
            JsonArray tasks = new JsonArray();
            for (JsonElement e : st.catList("welfare_tasks")) {
                JsonObject t = e.getAsJsonObject();
                String status = taskStatus(a, t);
                if (!"COMPLETED".equals(status)) tasks.add(taskBean(t, status));
            }
            return ok(obj("remind_img_url", st.baseUrl + "/static/remind.png",
                    "remind_text", tasks.size() == 0 ? "任务都完成啦" : "还有" + tasks.size() + "个任务待完成", "tasks", tasks));
        });
        // getSign: the daily red-packet sign-in, once a day.
        s.login("POST", "/api/v2/checkin/welfare/redpackets", req -> {
            Account a = req.me();
            sign(st, a, "sign_days");
            double money = st.data.get("red_packet_sign_money").getAsDouble();
            red(st, a, money, "签到红包");
            return ok(obj("title", "签到成功", "content", "获得" + money + "元红包", "sub_content", "已连续签到" + streak(st, a, "sign_days") + "天"));
        });
        // getRedPacketDeals: the ledger, obtained or used.
        s.login("GET", "/api/v3/welfare/red_packets/deals", req -> {
            Account a = req.me();
            boolean used = "used".equals(req.get("type", "obtained"));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : redDeals(a)) if ((d.get("amount").getAsDouble() < 0) == used) list.add(0, d);
            JsonArray out = new JsonArray();
            for (JsonObject d : list) out.add(redBean(d));
            return ok(out);
        });
        s.login("GET", "/api/v1/welfare/red-packets/record", req -> {
            Account a = req.me();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : redDeals(a)) list.add(0, d);
            JsonArray out = new JsonArray();
            for (JsonObject d : TradeEndpoints.page(list, req)) {
                JsonObject b = redBean(d);
                b.addProperty("amount", String.format("%.2f", d.get("amount").getAsDouble()));
                out.add(b);
            }
            return ok(obj("records", out));
        });
        // getMonthInfo / getMonthRecrive: the reward for lending every month.
        s.login("GET", "/api/v3/welfare/savings_monthly/info", req -> {
            Account a = req.me();
            int months = runningMonths(st, a);
            JsonArray awards = new JsonArray();
            JsonArray table = st.catList("month_awards");
            for (int i = 0; i < table.size(); i++) awards.add(obj("month", (i + 1) + "个月", "award", table.get(i).getAsInt() + "元"));
            return ok(obj("this_month_award", monthAward(st, months), "process", Math.min(months, table.size()), "awards", awards,
                    "running_months", months, "has_received", ContentEndpoints.set(a, "month_received").contains(st.today().substring(0, 7)),
                    "savings_this_month", months > 0));
        });
        s.login("POST", "/api/v3/welfare/savings_monthly/receive", req -> {
            Account a = req.me();
            int months = runningMonths(st, a);
            if (months == 0) throw new ApiError(400, 1062, "本月尚未出借，暂不能领取");
            if (!ContentEndpoints.set(a, "month_received").add(st.today().substring(0, 7))) throw new ApiError(400, 1063, "本月奖励已领取");
            red(st, a, monthAward(st, months), "月月出借奖励");
            return ok();
        });

        // ---------------------------------------------------------------- tasks
        s.login("GET", "/api/v3/welfare/tasks/mine", req -> {
            Account a = req.me();
            boolean done = "completed".equals(req.get("type", "wait_complete"));
            JsonArray out = new JsonArray();
            for (String group : new String[]{"newest", "month"}) {
                JsonArray tasks = new JsonArray();
                for (JsonElement e : st.catList("welfare_tasks")) {
                    JsonObject t = e.getAsJsonObject();
                    if (!group.equals(State.str(t, "task_type"))) continue;
                    String status = taskStatus(a, t);
                    if ("COMPLETED".equals(status) == done) tasks.add(taskBean(t, status));
                }
                if (tasks.size() > 0) out.add(obj("name", "newest".equals(group) ? "新手任务" : "每月任务", "tasks", tasks));
            }
            return ok(out);
        });
        s.login("POST", "/api/v3/welfare/tasks/notify/app_comment", req -> {
            ContentEndpoints.set(req.me(), "tasks_done").add("app_comment");
            return ok();
        });
        s.login("POST", "/api/v3/welfare/tasks/notify/wechat", req -> {
            Account a = req.me();
            req.require("openid", "openid");
            req.require("access_token", "access_token");
            ContentEndpoints.set(a, "tasks_done").add("wechat");
            return ok();
        });
        s.login("POST", "/api/v2/tasks/receive_award", req -> {
            Account a = req.me();
            String id = req.require("task_id", "任务");
            JsonObject t = st.find("welfare_tasks", "task_id", id);
            if (t == null) throw ApiError.notFound("任务");
            String status = taskStatus(a, t);
            if ("WAIT_COMPLETE".equals(status)) throw new ApiError(400, 1064, "任务尚未完成");
            if ("COMPLETED".equals(status)) throw new ApiError(400, 1065, "奖励已领取");
            ContentEndpoints.set(a, "tasks_received").add(id);
            int money = t.get("award_money").getAsInt();
            red(st, a, money, "任务奖励：" + State.str(t, "name"));
            return ok(obj("award_money", money));
        });
        s.login("GET", "/api/v3/welfare/tasks/group", req -> {
            Account a = req.me();
            JsonArray newest = new JsonArray(), month = new JsonArray();
            double sum = 0;
            for (JsonElement e : st.catList("welfare_tasks")) {
                JsonObject t = e.getAsJsonObject();
                String status = taskStatus(a, t);
                if ("COMPLETED".equals(status)) sum += t.get("award_money").getAsDouble();
                JsonObject b = obj("task_id", t.get("task_id"), "name", t.get("name"), "description", t.get("description"),
                        "award_money", t.get("award_money"), "status", status, "task_type", t.get("kind"), "url", t.get("url"),
                        "button_text", buttonText(status), "button_frame_name", "WAIT_COMPLETE".equals(status) ? "待完成" : "");
                ("newest".equals(State.str(t, "task_type")) ? newest : month).add(b);
            }
            return ok(obj("sum_award_money", sum, "tasks", obj("newest", newest, "month", month)));
        });
        // Welfare center: sign-in state, its sign-in (the same daily sign-in), coupons and red packets.
        s.login("GET", "/api/v3/welfare/coupon_red", req -> {
            Account a = req.me();
            return ok(obj("total_available_coupons", StartEndpoints.countUsableCoupons(st, a), "firewood_balance", round2(a.redPackets),
                    "is_checkin", signedToday(st, a, "sign_days"), "days", streak(st, a, "sign_days")));
        });
        s.login("POST", "/api/v3/welfare/checkin", req -> {
            Account a = req.me();
            sign(st, a, "sign_days");
            double money = st.data.get("red_packet_sign_money").getAsDouble();
            red(st, a, money, "签到红包");
            return ok(obj("kind", "firewood", "worth", String.format("%.2f", money), "rate", "", "days", streak(st, a, "sign_days")));
        });

        // ---------------------------------------------------------------- awards
        s.login("GET", "/api/v2/awards", req -> {
            Account a = req.me();
            JsonArray cards = new JsonArray(), goods = new JsonArray(), cardsEx = new JsonArray(), goodsEx = new JsonArray();
            for (JsonObject w : awards(st, a)) {
                boolean expired = State.str(w, "expire_time").compareTo(st.nowText()) < 0 && !w.get("is_received").getAsBoolean();
                boolean card = "card".equals(State.str(w, "type"));
                // Date fields of the bean: ISO 8601, which Gson's default date adapter reads.
                JsonObject b = obj("name", w.get("name"), "award_code", w.get("award_code"), "is_received", w.get("is_received"),
                        "expire_time", iso(State.str(w, "expire_time")), "received_time", iso(State.str(w, "received_time")),
                        "image_url", w.get("image_url"));
                if (card) {
                    b.add("card_money", w.get("card_money"));
                    b.add("card", w.get("card"));
                } else {
                    b.add("address_info", w.get("address_info"));
                }
                (card ? (expired ? cardsEx : cards) : (expired ? goodsEx : goods)).add(b);
            }
            return ok(obj("card", cards, "goods", goods, "card_expired", cardsEx, "goods_expired", goodsEx));
        });
        s.login("POST", "/api/v2/awards/receive", req -> {
            Account a = req.me();
            String code = req.require("award_code", "奖品");
            JsonObject w = null;
            for (JsonObject x : awards(st, a)) if (code.equals(State.str(x, "award_code"))) w = x;
            if (w == null) throw ApiError.notFound("奖品");
            if (w.get("is_received").getAsBoolean()) throw new ApiError(400, 1066, "奖品已领取");
            if (State.str(w, "expire_time").compareTo(st.nowText()) < 0) throw new ApiError(400, 1067, "奖品已过期");
            w.addProperty("is_received", true);
            w.addProperty("received_time", st.nowText());
            if ("card".equals(State.str(w, "type"))) {
                w.add("card", obj("number", "JD" + State.hex(6).toUpperCase(), "password", State.hex(8).toUpperCase()));
            } else {
                w.add("address_info", obj("name", a.personName == null ? a.screenName : a.personName, "phone", a.mobile, "address", "默认收货地址"));
            }
            return ok();
        });

        // ---------------------------------------------------------------- points
        s.open("GET", "/api/v2/exchange_goods/all", req -> {
            JsonArray flow = new JsonArray(), welfare = new JsonArray();
            for (JsonElement e : st.catList("integral_goods")) {
                JsonObject g = goodsBean(st, e.getAsJsonObject(), req.account);
                ("flow".equals(State.str(g, "category")) ? flow : welfare).add(g);
            }
            return ok(obj("flow", flow, "welfare", welfare));
        });
        s.login("GET", "/api/v2/points/mine", req -> {
            Account a = req.me();
            return ok(obj("point", a.points, "is_signin", signedToday(st, a, "point_days"), "sign_point", st.data.get("points_checkin").getAsInt()));
        });
        s.login("POST", "/api/v2/points/checkin", req -> {
            Account a = req.me();
            sign(st, a, "point_days");
            int pts = st.data.get("points_checkin").getAsInt();
            points(st, a, pts, "签到", "每日签到", null);
            return ok(obj("days", streak(st, a, "point_days"), "points", pts));
        });
        s.login("GET", "/api/v2/points/records", req -> {
            Account a = req.me();
            int since = req.getInt("since_id", 0), count = Math.max(1, req.getInt("count", 20));
            JsonArray out = new JsonArray();
            List<JsonObject> recs = pointRecords(a);
            int last = 0;
            for (int i = recs.size() - 1; i >= 0 && out.size() < count; i--) {
                JsonObject r = recs.get(i);
                int uid = r.get("uid").getAsInt();
                if (since > 0 && uid >= since) continue;
                out.add(r);
                last = uid;
            }
            return ok(obj("since_id", last, "list", out));
        });
        // redeemProduct: checks the points, subtracts them and delivers the goods (a coupon or mobile data).
        s.login("POST", "/api/v2/exchange_goods/redeem", req -> {
            Account a = req.me();
            JsonObject g = st.find("integral_goods", "uid", req.require("uid", "商品"));
            if (g == null) throw ApiError.notFound("商品");
            int count = Math.max(1, req.getInt("count", 1));
            int cost = g.get("price").getAsInt() * count;
            JsonArray info = new JsonArray();
            if ("flow".equals(State.str(g, "category"))) {
                String phone = AccountEndpoints.phone(req, "mobile_number");
                info.add(obj("key", "充值手机", "value", phone));
            }
            if (cost > a.points) throw new ApiError(400, TradeEndpoints.OVER_BALANCE, "积分不足，还差" + (cost - a.points) + "积分");
            if (g.has("coupon")) for (int i = 0; i < count; i++) addCoupon(st, a, g.getAsJsonObject("coupon"));
            info.add(obj("key", "兑换数量", "value", String.valueOf(count)));
            points(st, a, -cost, "兑换", "兑换" + State.str(g, "goods_value") + State.str(g, "unit") + State.str(g, "name"), info);
            // What was redeemed: the goods' value times the count asked.
            JsonObject out = goodsBean(st, g, a);
            out.addProperty("goods_value", g.get("goods_value").getAsDouble() * count);
            return ok(out);
        });
    }

    // ------------------------------------------------------------------ helpers

    static String iso(String time) {
        return time == null ? null : time.replace(' ', 'T') + "+08:00";
    }

    static JsonArray arrOf(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    static String couponState(State st, JsonObject c) {
        if ("used".equals(State.str(c, "_state"))) return "used";
        if (State.str(c, "expire_date").compareTo(st.today()) < 0) return "expired";
        if (c.has("effective_date") && State.str(c, "effective_date").compareTo(st.today()) > 0) return "ineffective";
        return "effective";
    }

    static JsonObject addCoupon(State st, Account a, JsonObject tpl) {
        JsonObject c = tpl.deepCopy();
        c.addProperty("uid", st.nextId("C"));
        c.addProperty("_state", "usable");
        c.addProperty("created_at", st.nowText());
        c.addProperty("expire_date", st.dayAfter(c.has("days") ? c.get("days").getAsInt() : 30));
        if (c.has("effective_days")) c.addProperty("effective_date", st.dayAfter(c.get("effective_days").getAsInt()));
        a.coupons.add(c);
        return c;
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> redDeals(Account a) {
        return (List<JsonObject>) a.extra.computeIfAbsent("red_deals", k -> new ArrayList<JsonObject>());
    }

    /** Moves red-packet money (negative = spent) and writes it in the ledger. */
    static void red(State st, Account a, double amount, String remark) {
        if (amount == 0) return;
        a.redPackets = round2(a.redPackets + amount);
        redDeals(a).add(obj("id_", redDeals(a).size() + 1, "amount", round2(amount), "display_remark", remark,
                "creation_time", iso(st.nowText())));
    }

    static JsonObject redBean(JsonObject d) {
        double amt = d.get("amount").getAsDouble();
        return obj("id_", d.get("id_"), "creation_time", d.get("creation_time"), "display_remark", d.get("display_remark"),
                "amount", amt, "simplified_display_amount", (amt > 0 ? "+" : "") + String.format("%.2f", amt));
    }

    @SuppressWarnings("unchecked")
    static List<String> days(Account a, String key) {
        return (List<String>) a.extra.computeIfAbsent(key, k -> new ArrayList<String>());
    }

    static boolean signedToday(State st, Account a, String key) {
        return days(a, key).contains(st.today());
    }

    static void sign(State st, Account a, String key) {
        if (signedToday(st, a, key)) throw new ApiError(400, 1068, "今天已经签到过了");
        days(a, key).add(st.today());
    }

    /** Days signed in a row, up to today (or yesterday when today is not signed yet). */
    static int streak(State st, Account a, String key) {
        List<String> d = days(a, key);
        int n = 0;
        for (int k = signedToday(st, a, key) ? 0 : 1; d.contains(st.dayAfter(-k)); k++) n++;
        return n;
    }

    static int runningMonths(State st, Account a) {
        java.util.Set<String> months = new java.util.HashSet<>();
        for (JsonObject o : a.orders) {
            if (!"unpaid".equals(State.str(o, "_state")) && o.has("created_at")) months.add(State.str(o, "created_at").substring(0, 7));
        }
        java.time.YearMonth m = java.time.YearMonth.parse(st.today().substring(0, 7));
        int n = 0;
        while (months.contains(m.toString())) {
            n++;
            m = m.minusMonths(1);
        }
        return n;
    }

    static int monthAward(State st, int months) {
        JsonArray t = st.catList("month_awards");
        return months == 0 ? 0 : t.get(Math.min(months, t.size()) - 1).getAsInt();
    }

    static String taskStatus(Account a, JsonObject t) {
        if (ContentEndpoints.set(a, "tasks_received").contains(State.str(t, "task_id"))) return "COMPLETED";
        boolean done;
        switch (State.str(t, "kind")) {
            case "identity":
                done = a.hasIdentity();
                break;
            case "bind_card":
                done = !a.bankcards.isEmpty();
                break;
            case "first_invest":
                done = !TradeEndpoints.holdings(a).isEmpty();
                break;
            default:
                done = ContentEndpoints.set(a, "tasks_done").contains(State.str(t, "kind"));
        }
        return done ? "UNCLAIMED" : "WAIT_COMPLETE";
    }

    static String buttonText(String status) {
        return "UNCLAIMED".equals(status) ? "领取" : "COMPLETED".equals(status) ? "已领取" : "去完成";
    }

    static JsonObject taskBean(JsonObject t, String status) {
        String kind = State.str(t, "kind");
        String method = "UNCLAIMED".equals(status) ? "post" : "app_comment".equals(kind) ? "forward_app_store"
                : "wechat".equals(kind) ? "forward_weixin" : "forward";
        return obj("task_id", t.get("task_id"), "name", t.get("name"), "description_text", t.get("description"),
                "sub_title", "奖励" + t.get("award_money").getAsInt() + "元红包", "award_money", t.get("award_money").getAsDouble(),
                "status", status, "task_type", kind,
                "action", obj("text", buttonText(status), "color", "UNCLAIMED".equals(status) ? "#FFFFFF" : "#999999",
                        "method", method, "status", status, "url", t.get("url")));
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> awards(State st, Account a) {
        List<JsonObject> list = (List<JsonObject>) a.extra.get("awards");
        if (list == null) {
            list = new ArrayList<>();
            for (JsonElement e : st.catList("awards")) {
                JsonObject w = e.getAsJsonObject().deepCopy();
                w.addProperty("expire_time", st.dayAfter(w.get("days").getAsInt()) + " 23:59:59");
                w.addProperty("is_received", false);
                w.add("received_time", null);
                list.add(w);
            }
            a.extra.put("awards", list);
        }
        return list;
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> pointRecords(Account a) {
        return (List<JsonObject>) a.extra.computeIfAbsent("point_records", k -> new ArrayList<JsonObject>());
    }

    /** Adds (or with a negative value subtracts) points and records it. */
    static void points(State st, Account a, int delta, String type, String remark, JsonArray info) {
        a.points += delta;
        pointRecords(a).add(obj("uid", pointRecords(a).size() + 1, "point", delta, "type_name", type, "display_remark", remark,
                "creation_time", iso(st.nowText()), "info_list", info == null ? new JsonArray() : info));
    }

    static JsonObject goodsBean(State st, JsonObject g, Account a) {
        JsonObject b = g.deepCopy();
        b.remove("coupon");
        b.addProperty("activity_status", true);
        b.addProperty("head_pic_url", st.baseUrl + "/static/goods_" + State.str(g, "uid") + ".png");
        b.addProperty("hold_points", a == null ? 0 : a.points);
        return b;
    }
}
