// Stand-in for the app's backend: the notice center (catalogue notices plus the account's own trade
// messages, read marks), push device registration and push receipts, the reinvest and savings order
// lists, and the older home/mine/insurance endpoints (toolbar, flow cards, recommendations,
// switches, service plan book, insurance home page).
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

final class NoticeEndpoints {

    private NoticeEndpoints() {
    }

    static void register(BackendServer s) {
        State st = s.state;

        // ---------------------------------------------------------------- notice center
        s.login("GET", "/api/v2/notify/messages", req -> {
            Account a = req.me();
            String type = req.get("type", "ALL");
            int since = req.getInt("since_id", 0), limit = Math.max(1, req.getInt("limit", 20));
            JsonArray out = new JsonArray();
            int last = 0;
            for (JsonObject m : messages(st, a)) {
                int uid = Integer.parseInt(State.str(m, "uid"));
                if (!"ALL".equals(type) && !type.equals(State.str(m, "type"))) continue;
                if (since > 0 && uid >= since || out.size() >= limit) continue;
                out.add(m);
                last = uid;
            }
            return ok(obj("messages", out, "since_id", last));
        });
        s.login("POST", "/api/v2/notify/read", req -> {
            Account a = req.me();
            String id = req.require("message_id", "消息");
            boolean found = false;
            for (JsonObject m : messages(st, a)) found |= id.equals(State.str(m, "uid"));
            if (!found) throw ApiError.notFound("消息");
            ContentEndpoints.set(a, "read_messages").add(id);
            return ok();
        });
        s.login("POST", "/api/v2/notify/read_all", req -> {
            Account a = req.me();
            for (JsonObject m : messages(st, a)) ContentEndpoints.set(a, "read_messages").add(State.str(m, "uid"));
            return ok();
        });
        s.login("GET", "/api/v2/notify/new/message", req -> {
            Account a = req.me();
            boolean unread = false;
            for (JsonObject m : messages(st, a)) unread |= !m.get("is_read").getAsBoolean();
            return ok(obj("has_new", unread));
        });

        // ---------------------------------------------------------------- push
        // deviceClaim / deviceSleep: the device's registration id belongs to the account (or sleeps).
        s.login("POST", "/api/v1/pusher/device/claim", req -> {
            Account a = req.me();
            String id = req.require("device_id", "设备");
            for (Account b : st.accounts.values()) ContentEndpoints.set(b, "devices").remove(id);
            ContentEndpoints.set(a, "devices").add(id);
            return ok();
        });
        s.login("POST", "/api/v1/pusher/device/sleep", req -> {
            Account a = req.me();
            String id = req.require("device_id", "设备");
            if (!ContentEndpoints.set(a, "devices").remove(id)) throw ApiError.notFound("设备");
            return ok();
        });
        // receivrdInformPush / clickInformPush: receipts of a push message.
        s.login("POST", "/api/v1/pusher/sensible_push/inform_received", req -> {
            Account a = req.me();
            ContentEndpoints.set(a, "push_received").add(req.require("jpush_msg_id", "消息") + "@" + req.get("device_id", ""));
            return ok();
        });
        s.login("POST", "/api/v1/pusher/sensible_push/inform_clicked", req -> {
            Account a = req.me();
            ContentEndpoints.set(a, "push_clicked").add(req.require("jpush_msg_id", "消息") + "@" + req.get("device_id", ""));
            return ok();
        });

        // ---------------------------------------------------------------- orders
        // getReinvestOrders: type 1 = held orders with a reinvest choice, 0 = those without.
        s.login("GET", "/api/v2/orders/reinvest", req -> {
            Account a = req.me();
            boolean set = "1".equals(req.get("type", "0"));
            JsonArray items = new JsonArray();
            for (JsonObject o : TradeEndpoints.holdings(a)) {
                if (WalletEndpoints.SXB.equals(State.str(o, "product_id"))) continue;
                String r = State.str(o, "reinvest");
                boolean has = r != null && !ReinvestEndpoints.BACK_TO_BALANCE.equals(r);
                if (has != set) continue;
                JsonObject p = ProductEndpoints.product(st, State.str(o, "product_id"));
                items.add(obj("order_id", o.get("order_id"), "amount", o.get("amount"), "expected_profit", o.get("expected_profit"),
                        "interest_end_date", State.str(o, "due_date") + "T00:00:00", "product_name", p.get("title"), "vendor", p.get("channel"),
                        "is_set_reinvest", has, "reinvest_text", has ? "续投" + ProductEndpoints.product(st, r).get("title").getAsString() : "到期回款至余额"));
            }
            return ok(obj("count", items.size(), "items", items));
        });
        // getSavingOrder: paid savings orders (only_due: the ones not yet due), by offset.
        s.login("GET", "/api/v1/savings/orders", req -> {
            Account a = req.me();
            boolean onlyDue = "true".equalsIgnoreCase(req.get("only_due", ""));
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : a.orders) {
                String state = State.str(o, "_state");
                if ("unpaid".equals(state) || onlyDue && !"holding".equals(state)) continue;
                list.add(0, o);
            }
            JsonArray out = new JsonArray();
            for (JsonObject o : TradeEndpoints.page(list, req)) out.add(TradeEndpoints.orderBean(st, a, o));
            return ok(out);
        });
        // getProducts: the older savings list (ProductBean) of the partners asked.
        s.login("GET", "/api/v1/savings/products", req -> {
            List<String> partners = req.getList("partner");
            JsonArray out = new JsonArray();
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement e : st.catList("products")) all.add(e.getAsJsonObject());
            for (JsonElement e : st.catList("sxb_products")) all.add(e.getAsJsonObject());
            for (JsonObject p : all) {
                if (!partners.isEmpty() && !partners.contains(State.str(p, "channel")) && !partners.contains(State.str(p, "business_code"))) continue;
                double left = ProductEndpoints.remaining(st, p);
                JsonObject period = p.getAsJsonObject("period");
                out.add(obj("uid", p.get("uid"), "wrapped_product_id", p.get("uid"), "title", p.get("title"), "partner", p.get("business_code"),
                        "annual_rate", String.format("%.2f", p.get("annual_rate").getAsDouble()), "min_amount", p.get("min_amount"),
                        "max_amount", p.get("max_amount"), "increasing_step", p.get("step").getAsInt(), "amount", left,
                        "rest_hold_amount", left, "remaining_amount_today", left, "is_sold_out", left <= 0, "is_able_purchased", left > 0,
                        "is_newcomer", p.has("newcomer"), "is_only_balance", p.get("is_only_balance"), "is_taken_down", false,
                        "is_able_redeemed", WalletEndpoints.SXB.equals(State.str(p, "uid")), "start_date", st.dayAfter(1),
                        "check_benifit_date", st.dayAfter(1), "introduction", p.get("activity_introduction"),
                        "activity_title", p.get("activity_title"), "activity_introduction", p.get("activity_introduction"),
                        "withdraw_rule", p.get("withdraw_rule"), "agreement", p.get("agreement_url"),
                        "button_display_text", left > 0 ? "立即购买" : "已售罄", "button_click_text", "立即购买",
                        "annotations", new JsonArray(), "annual_rate_layers", new JsonArray(),
                        "profit_period", obj("unit", period.get("unit"), "value", period.get("value"),
                                "min", obj("unit", period.get("unit"), "value", period.get("value")),
                                "max", obj("unit", period.get("unit"), "value", period.get("value"))),
                        "profit_percent", obj("min", p.get("annual_rate"), "max", p.get("annual_rate"))));
            }
            return ok(out);
        });
        // unlockBonus: unlocks the locked red-packet bonus of an order once it is held.
        s.login("POST", "/api/v2/orders/unlock_bonus", req -> {
            Account a = req.me();
            JsonObject o = TradeEndpoints.order(a, req.require("order_id", "订单"));
            if (!"holding".equals(State.str(o, "_state"))) throw new ApiError(400, 1070, "订单未完成，不能解锁");
            if (!ContentEndpoints.set(a, "unlocked_bonus").add(State.str(o, "order_id"))) throw new ApiError(400, 1071, "已解锁");
            return ok(obj("order_id", State.str(o, "order_id")));
        });

        // ---------------------------------------------------------------- insurance, switches, home
        s.open("GET", "/ins_proxy/api/v1/homepage", req -> {
            JsonObject home = st.catObj("insurance_home");
            JsonArray cats = new JsonArray(), prods = new JsonArray();
            for (JsonElement e : st.catList("insurance_categories")) {
                JsonObject c = e.getAsJsonObject();
                cats.add(obj("uid", c.get("uid").getAsString(), "code", c.get("code"), "name", c.get("name"), "image_url", c.get("image_url"),
                        "link_url", c.get("link_url"), "target_url", c.get("link_url")));
            }
            for (JsonElement e : st.catList("insurance_products")) {
                JsonObject p = e.getAsJsonObject();
                if (p.has("is_hot") && p.get("is_hot").getAsBoolean()) prods.add(p);
            }
            home.add("category_list", cats);
            home.add("product_recommend_list", prods);
            return ok(home);
        });
        s.open("GET", "/api/v3/insurance/h5", req -> ok(obj("url", st.baseUrl + "/app/tab/insurance?is_app_audit=0")));
        s.login("GET", "/ins_proxy/api/v1/mine", req -> {
            Account a = req.me();
            return ok(obj("order_count", 0, "paying_order_count", 0, "url", st.baseUrl + "/h5/insurance/mine.html?uid=" + a.uid));
        });
        s.open("GET", "/ins_proxy/api/v1/switch", req -> ok(obj("is_ins_on", true, "is_classroom_on", "1")));
        s.open("GET", "/api/v2/services/switch", req -> ok(st.catList("service_switch")));
        s.open("GET", "/api/v3/xfund/ope/pop", req -> {
            // The operation pop-up is shown once per account.
            Account a = req.account;
            if (a == null || !ContentEndpoints.set(a, "ope_pop_shown").add("1")) return ok(null);
            return ok(obj("ope_id", 1, "title", "基金升级", "ope_desc", "货币基金可一键升级为现金宝", "btn_left", "稍后",
                    "btn_right", "去升级", "url", "gh://supercash/intro"));
        });
        s.open("GET", "/cms_proxy/api/v1/toolbar", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.catList("toolbar")) {
                out.add(e);
            }
            return ok(out);
        });
        s.open("GET", "/cms_proxy/api/v1/flow_card/cards", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.catList("flow_cards")) {
                JsonObject c = e.getAsJsonObject();
                if (req.account != null && ContentEndpoints.set(req.account, "ignored_cards").contains(State.str(c, "card_id"))) continue;
                c.addProperty("link", State.str(c, "link_url"));
                c.addProperty("top_right_text", "不感兴趣");
                c.addProperty("top_right_url", "");
                out.add(c);
            }
            return ok(obj("cards", out));
        });
        s.open("POST", "/cms_proxy/api/v1/flow_card/ignore", req -> {
            String id = req.require("card_id", "卡片");
            if (st.find("flow_cards", "card_id", id) == null) throw ApiError.notFound("卡片");
            if (req.account != null) ContentEndpoints.set(req.account, "ignored_cards").add(id);
            return ok();
        });
        s.open("GET", "/api/v2/homepage/info", req -> {
            JsonObject sp = st.catObj("service_plan");
            return ok(obj("user_count", sp.get("user_count").getAsInt() + st.accounts.size(), "pb_count", req.account == null ? 0 : 1));
        });
        s.open("GET", "/api/v2/homepage/freshman_guide", req -> {
            Account a = req.account;
            String step = a == null ? "register" : !a.hasIdentity() ? "identity" : a.bankcards.isEmpty() ? "bankcard"
                    : TradeEndpoints.holdings(a).isEmpty() ? "invest" : "done";
            return ok(obj("guide_step", step, "intro_url", st.baseUrl + "/h5/freshman/index.html", "title", "新手指引",
                    "sub_title", "register".equals(step) ? "注册领新手加息券" : "identity".equals(step) ? "完成实名认证"
                            : "bankcard".equals(step) ? "绑定银行卡" : "invest".equals(step) ? "完成首笔出借" : "您已完成新手任务",
                    "button_title", "done".equals(step) ? "去看看" : "去完成"));
        });
        s.open("GET", "/pb/api/app/home", req -> {
            JsonObject sp = st.catObj("service_plan");
            return ok(obj("count", sp.get("user_count"), "index_url", st.baseUrl + "/h5/pb/index.html"));
        });
        s.open("GET", "/pb/api/user", req -> {
            if (req.account == null) return ok(null);
            return ok(obj("id", st.catObj("service_plan").get("pb_id")));
        });
        s.open("GET", "/pb/api/planning/{id}", req -> {
            JsonObject sp = st.catObj("service_plan");
            if (!req.get("id").equals(sp.get("pb_id").getAsString())) throw ApiError.notFound("规划书");
            return ok(obj("action_count", 3, "is_expired", false, "index_url", st.baseUrl + "/h5/pb/" + req.get("id") + ".html",
                    "diagnosis", obj("title", sp.get("title"), "app_intro", sp.get("app_intro"), "stage", sp.get("stage"), "freedom", sp.get("freedom"))));
        });
        // Older home recommendations, from the savings catalogue.
        s.open("GET", "/api/v2/products/recommend/special/list", req -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : st.catList("products")) items.add(recommendItem(st, e.getAsJsonObject(), req.account));
            return ok(obj("category", "精选", "items", items));
        });
        s.open("GET", "/api/v2/products/recommendation", req -> {
            JsonArray items = new JsonArray();
            for (JsonElement e : st.catList("products")) items.add(recommendItem(st, e.getAsJsonObject(), req.account));
            JsonArray out = new JsonArray();
            out.add(obj("category", "稳健收益", "category_cn", "稳健收益", "url", "gh://pdt_list", "items", items));
            return ok(out);
        });
        s.open("GET", "/api/v2/products/recommend", req -> {
            JsonArray hoarder = new JsonArray();
            for (JsonElement e : st.catList("products")) hoarder.add(ProductEndpoints.hoarderDetail(st, e.getAsJsonObject(), req.account));
            JsonArray fund = new JsonArray();
            JsonObject fof = FundEndpoints.product(st, "f_001");
            JsonObject open = FundEndpoints.openInfo(req.account);
            fund.add(obj("name", fof.get("name"), "fof_code", "f_001", "yield_rate", round2(FundEndpoints.growth(st, "f_001", 365)),
                    "yield_rate_kind", "近一年收益", "rate", FundEndpoints.round4(FundEndpoints.growth(st, "f_001", 365) / 100), "start_amount", fof.get("start_amount"),
                    "short_description", fof.get("description"), "tags", fof.get("tags"), "status", "on_sale",
                    "product_url", "gh://fof/intro?code=f_001", "min_buy_rate_discount", "1折", "showing_priority", 1,
                    "is_open_account", open.get("is_open_account"), "need_authorize", open.get("need_authorize"),
                    "is_can_open_account", open.get("is_can_open_account"), "agreement_url", st.baseUrl + "/h5/jijindou/agreement.html"));
            JsonArray jjd = new JsonArray();
            jjd.add(FundEndpoints.planProduct(st, req.account));
            JsonArray targets = new JsonArray();
            targets.add(FundEndpoints.targetDetail(st, FundEndpoints.product(st, "ST001")));
            return ok(obj("hoarder", hoarder, "fund", fund, "jijindou", jjd, "small_target", targets, "wallet", new JsonArray(),
                    "wallet_fund", new JsonArray(), "help_url", st.baseUrl + "/h5/help/index.html"));
        });
        // The older planet home tabs: articles and tool categories.
        s.open("POST", "/planet-proxy/api/v2/mpnews/list", req -> {
            JsonArray msgs = new JsonArray();
            for (JsonElement e : StartEndpoints.messages(st, req, null)) {
                JsonObject m = e.getAsJsonObject();
                msgs.add(obj("message_id", m.get("id"), "type", "text", "title", m.get("title"), "created", m.get("created"),
                        "category", m.get("category"), "category_name", m.get("category_name"), "category_icon", m.get("category_icon"),
                        "category_url", m.get("category_url"), "url", m.get("url"), "is_free", 1, "can_view", true,
                        "text_message", obj("message_id", m.get("id"), "url", m.get("url"), "title", m.get("title"),
                                "content", m.get("content"), "pictures", new JsonArray())));
            }
            return ok(obj("is_login", req.account != null, "intro_url", st.baseUrl + "/h5/planet/intro.html", "messages", msgs,
                    "profile", req.account == null ? null : obj("user_id", req.account.uid, "is_vip", 0, "is_expired", 0,
                            "expire_time", "", "now", st.nowText())));
        });
        s.open("POST", "/planet-proxy/api/v1/message/category/list", req -> {
            JsonArray cats = new JsonArray();
            for (JsonObject g : jsonList(StartEndpoints.groups(st, req.account))) {
                cats.add(obj("category", g.get("id"), "category_name", g.get("title"), "icon", g.get("icon"), "url", g.get("url")));
            }
            return ok(obj("categories", cats, "messages", StartEndpoints.messages(st, req, null)));
        });
    }

    // ------------------------------------------------------------------ helpers

    static List<JsonObject> jsonList(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) out.add(e.getAsJsonObject());
        return out;
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> own(Account a) {
        return (List<JsonObject>) a.extra.computeIfAbsent("messages", k -> new ArrayList<JsonObject>());
    }

    /** Adds a message of the account's own (a trade, a reward ...) to its notice center; times in ISO 8601 as NoticeRecordItem reads them. */
    static void message(State st, Account a, String type, String title, String body, String url) {
        own(a).add(obj("uid", String.valueOf(1000 + own(a).size() + 1), "type", type, "title", title, "body", body,
                "url", url, "creation_time", st.nowText().replace(' ', 'T')));
    }

    /** Newest first: the catalogue's notices and the account's own, with read marks. */
    static List<JsonObject> messages(State st, Account a) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement e : st.catList("messages")) {
            JsonObject m = e.getAsJsonObject();
            all.add(obj("uid", m.get("uid"), "type", m.get("type"), "title", m.get("title"), "body", m.get("body"), "url", m.get("url"),
                    "creation_time", st.dayAfter(-m.get("days_ago").getAsInt()) + "T09:00:00"));
        }
        for (JsonObject m : own(a)) all.add(m.deepCopy());
        all.sort((x, y) -> Integer.parseInt(State.str(y, "uid")) - Integer.parseInt(State.str(x, "uid")));
        for (JsonObject m : all) m.addProperty("is_read", ContentEndpoints.set(a, "read_messages").contains(State.str(m, "uid")));
        return all;
    }

    static JsonObject recommendItem(State st, JsonObject p, Account a) {
        JsonObject li = ProductEndpoints.listItem(st, p, a);
        li.addProperty("tag", p.has("newcomer") ? "新手" : "");
        li.add("button", obj("text", ProductEndpoints.remaining(st, p) > 0 ? "立即购买" : "已售罄", "color", "#FF6A00"));
        li.add("recommend_tag", obj("text", "推荐", "bg_color", "#FF6A00"));
        return li;
    }
}
