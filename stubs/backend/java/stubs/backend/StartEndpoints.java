// Stand-in for the app's backend: the endpoints of the start and the main tabs (splash and pop-up
// adverts, read marks, the profile, home banners / notices / planet groups and messages, the
// products tab, news informs and their red dot, the Mine tab's asset groups and service grid).
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.State.Account;

import static stubs.backend.BackendServer.arr;
import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.ok;

final class StartEndpoints {

    private StartEndpoints() {
    }

    static void register(BackendServer s) {
        State st = s.state;

        // getAdverts (both interfaces): adverts of one position, each with the user's read mark.
        s.open("GET", "/api/v2/adverts/{position_code}", req -> ok(adverts(st, req, req.get("position_code"))));
        s.open("GET", "/api/v3/adverts", req -> ok(adverts(st, req, req.require("position_code", "广告位"))));
        // getPaySuccessAd / getShareAd: fixed positions.
        s.login("GET", "/api/v2/adverts/ad_pay_success", req -> ok(adverts(st, req, "ad_pay_success")));
        s.login("GET", "/api/v2/adverts/daily_card_share", req -> ok(adverts(st, req, "daily_card_share")));

        // getAdvertShow: the home pop-up (PopUpApiBean); is_read once the user has marked it.
        s.open("GET", "/api/v1/advert/show", req -> {
            JsonObject popup = st.catObj("popup_advert");
            if (popup.size() == 0) return ok(null);
            String id = State.str(popup, "id_");
            boolean read = req.account != null && req.account.readAdverts.contains(id);
            return ok(obj("is_read", read, "advert", popup));
        });

        // setMarkedAsRead / setAdvertsMark: marks an advert (pop-up or positioned) as read.
        s.open("POST", "/api/v1/advert/mark", req -> {
            String id = req.require("advert_id", "广告编号");
            JsonObject advert = findAdvert(st, id);
            if (advert == null) throw ApiError.notFound("广告");
            if (req.account != null) req.account.readAdverts.add(id);
            return ok(obj("id_", id, "title", advert.get("title"),
                    "pic_link", advert.has("pic_link") ? advert.get("pic_link") : advert.get("image_url"),
                    "link_url", advert.get("link_url"), "kind", advert.get("kind")));
        });

        // getProfileMine: the logged-in user (MineBean).
        s.login("GET", "/api/v1/profile/mine", req -> ok(profile(st, req.me())));

        // getBanners: banners of a position (default index) with a timestamp that follows them.
        s.open("GET", "/api/v2/homepage/banner", req -> {
            String position = req.get("position", "index");
            JsonArray out = new JsonArray();
            for (JsonElement el : st.catList("banners")) {
                JsonObject b = el.getAsJsonObject();
                if (position.equals(State.str(b, "position"))) {
                    b.remove("position");
                    out.add(b);
                }
            }
            return ok(obj("timestamp", (long) Math.abs(out.toString().hashCode()), "banners", out));
        });

        // getBulletin: the newest notice shown, as one BulletinResponseBean; none when all are hidden.
        s.open("GET", "/api/v2/homepage/bulletin", req -> {
            JsonArray list = notices(st, req);
            if (list.size() == 0) return ok(null);
            JsonObject n = list.get(0).getAsJsonObject();
            return ok(obj("bulletin_id", n.get("id_"), "title", n.get("title"), "link_url", n.get("link_url"),
                    "content", n.get("content"), "timestamp", (long) Math.abs(list.toString().hashCode())));
        });
        // getNotify: home notice bar; during app review (is_app_audit=1) audit-hidden ones are left out.
        s.open("GET", "/api/v2/notify/homepage", req -> ok(notices(st, req)));

        // getTabHomeGroupList: planet groups with the user's subscription state.
        s.open("POST", "/planet-proxy/api/v3/group/list", req -> ok(obj("groups", groups(st, req.account))));
        // getTabHomeMessageList: newest messages of all groups, paged by offset/size.
        s.open("POST", "/planet-proxy/api/v3/message/new", req -> ok(obj("messages", messages(st, req, null))));
        // getTabSubscribeList: messages of the groups the user subscribed to (free groups count).
        s.open("POST", "/planet-proxy/api/v3/message/sub", req -> ok(obj("messages", messages(st, req,
                req.account == null ? new ArrayList<>() : subscribedGroups(st, req.account)))));

        // getTabProducts: the products tab (flows, products, head).
        s.open("GET", "/api/v2/products/cluster", req -> ok(st.catObj("product_tab")));

        // getInforms: news categories, each with its newest message and the read mark.
        s.open("GET", "/api/v3/informs", req -> ok(informs(st, req.account)));
        // setInformsRead: marks a category's newest message as read.
        s.open("POST", "/api/v3/informs/read", req -> {
            String type = req.require("message_type", "消息类型");
            JsonObject inform = st.find("informs", "type", type);
            if (inform == null) throw ApiError.notFound("消息类型");
            if (req.account != null) req.account.readInforms.add(type + ":" + latestMessageId(inform));
            return ok();
        });
        // getInformsHasRedDot: a red dot while any category's newest message is unread.
        s.open("GET", "/api/v3/informs/has_red_dot", req -> {
            boolean dot = false;
            if (req.account != null) {
                for (JsonElement el : informs(st, req.account)) {
                    dot |= !el.getAsJsonObject().get("has_read").getAsBoolean();
                }
            }
            return ok(obj("has_red_dot", dot));
        });

        // getAssetGroupSimple: the Mine tab's asset card: total first, then each group.
        s.open("GET", "/api/v2/mine/asset/group/simple", req -> ok(assetGroups(st, req.account)));
        // getGroupService: the Mine tab's service grid (rows of items).
        s.open("GET", "/api/v2/services/group", req -> {
            JsonArray rows = st.catList("group_services");
            for (JsonElement row : rows) {
                for (JsonElement item : row.getAsJsonArray()) {
                    JsonObject o = item.getAsJsonObject();
                    boolean dot = false;
                    if (req.account != null && "coupon".equals(State.str(o, "key"))) {
                        dot = countUsableCoupons(st, req.account) > 0;
                    }
                    o.addProperty("has_red_dot", dot);
                }
            }
            return ok(rows);
        });
    }

    // ------------------------------------------------------------------ builders

    static JsonArray adverts(State st, Req req, String position) {
        JsonArray out = new JsonArray();
        for (JsonElement el : st.catList("adverts")) {
            JsonObject a = el.getAsJsonObject();
            if (!position.equals(State.str(a, "position_code"))) continue;
            a.remove("position_code");
            a.addProperty("has_read", req.account != null && req.account.readAdverts.contains(State.str(a, "id_")));
            a.addProperty("is_login", req.account != null);
            out.add(a);
        }
        return out;
    }

    static JsonObject findAdvert(State st, String id) {
        JsonObject popup = st.catObj("popup_advert");
        if (id.equals(State.str(popup, "id_"))) return popup;
        return st.find("adverts", "id_", id);
    }

    static JsonArray notices(State st, Req req) {
        boolean audit = "1".equals(req.get("is_app_audit"));
        JsonArray out = new JsonArray();
        for (JsonElement el : st.catList("notices")) {
            JsonObject n = el.getAsJsonObject();
            boolean hidden = n.has("hide_in_audit") && n.get("hide_in_audit").getAsBoolean();
            n.remove("hide_in_audit");
            if (audit && hidden) continue;
            out.add(n);
        }
        return out;
    }

    static List<String> subscribedGroups(State st, Account a) {
        List<String> ids = new ArrayList<>();
        for (JsonElement el : st.catList("planet_groups")) {
            JsonObject g = el.getAsJsonObject();
            String id = State.str(g, "id");
            if (a.subscriptions.contains("group:" + id) || g.get("is_free").getAsInt() == 1) ids.add(id);
        }
        return ids;
    }

    static JsonArray groups(State st, Account a) {
        JsonArray out = new JsonArray();
        for (JsonElement el : st.catList("planet_groups")) {
            JsonObject g = el.getAsJsonObject();
            boolean sub = a != null && a.subscriptions.contains("group:" + State.str(g, "id"));
            g.addProperty("is_subscrbie", sub ? 1 : 0);
            g.addProperty("is_push", sub ? 1 : 0);
            g.addProperty("is_vip", sub && g.get("is_free").getAsInt() == 0 ? 1 : 0);
            out.add(g);
        }
        return out;
    }

    static JsonArray messages(State st, Req req, List<String> onlyGroups) {
        int offset = Math.max(0, req.getInt("offset", 0));
        int size = Math.max(1, req.getInt("size", 10));
        List<JsonObject> all = new ArrayList<>();
        for (JsonElement el : st.catList("planet_messages")) {
            JsonObject m = el.getAsJsonObject();
            String gid = State.str(m, "group_id");
            if (onlyGroups != null && !onlyGroups.contains(gid)) continue;
            JsonObject g = st.find("planet_groups", "id", gid);
            if (g != null) {
                m.addProperty("group_name", State.str(g, "title"));
                m.addProperty("group_icon", State.str(g, "icon"));
                // the row shows the group as the message's category: 加入 opens the group's page
                m.addProperty("category_url", State.str(g, "url"));
                m.addProperty("is_free_group", g.get("is_free").getAsInt());
                m.addProperty("is_free", g.get("is_free").getAsInt());
                boolean sub = req.account != null && req.account.subscriptions.contains("group:" + gid);
                m.addProperty("is_subscribe", sub ? 1 : 0);
                m.addProperty("is_group_vip", sub && g.get("is_free").getAsInt() == 0 ? 1 : 0);
            }
            all.add(m);
        }
        // Newest first.
        all.sort((x, y) -> State.str(y, "created").compareTo(State.str(x, "created")));
        JsonArray out = new JsonArray();
        for (int i = offset; i < Math.min(all.size(), offset + size); i++) out.add(all.get(i));
        return out;
    }

    static String latestMessageId(JsonObject inform) {
        JsonArray msgs = inform.getAsJsonArray("messages");
        return msgs == null || msgs.size() == 0 ? "0" : State.str(msgs.get(0).getAsJsonObject(), "id_");
    }

    static JsonArray informs(State st, Account a) {
        JsonArray out = new JsonArray();
        for (JsonElement el : st.catList("informs")) {
            JsonObject i = el.getAsJsonObject();
            JsonArray msgs = i.getAsJsonArray("messages");
            i.remove("messages");
            if (msgs != null && msgs.size() > 0) {
                JsonObject latest = msgs.get(0).getAsJsonObject();
                i.add("message", obj("title", latest.get("title"), "id_", latest.get("id_")));
                i.add("last_time", latest.get("time"));
            }
            String latestId = msgs == null || msgs.size() == 0 ? "0" : State.str(msgs.get(0).getAsJsonObject(), "id_");
            i.addProperty("has_read", a != null && a.readInforms.contains(State.str(i, "type") + ":" + latestId));
            out.add(i);
        }
        return out;
    }

    static int countUsableCoupons(State st, Account a) {
        int n = 0;
        for (JsonObject c : a.coupons) {
            if ("effective".equals(WelfareEndpoints.couponState(st, c))) n++;
        }
        return n;
    }

    /** MineBean of the account. */
    static JsonObject profile(State st, Account a) {
        JsonObject jjd = (JsonObject) a.extra.get("jjd_account");
        return obj(
                "user", obj("uid", a.uid, "mobile", a.mobile, "created_at", a.createdAt,
                        "screen_name", a.screenName),
                "vip_rank", a.extra.getOrDefault("vip_rank", 0),
                "vip_rank_text", "普通会员",
                "vip_rank_url", st.baseUrl + "/h5/hybrid/vip_rank/index.html",
                "vip_rank_img_url", st.baseUrl + "/static/vip_rank.png",
                "red_packets", round2(a.redPackets),
                "coupon_count", countUsableCoupons(st, a),
                "masked_person_name", a.maskedName(),
                "masked_person_ricn", a.maskedRicn(),
                "birthday", birthday(a.personRicn),
                "gender", gender(a.personRicn),
                "has_mobile_phone", a.hasMobile(),
                "has_identity", a.hasIdentity(),
                "has_balance_account", a.extra.containsKey("balance_card"),
                "has_jijindou_account", jjd != null,
                "jjd_account", FundEndpoints.jjdAccount(st, a),
                "jjd_account_risk_ability", FundEndpoints.riskAbility(a),
                "has_daily_card_subscribe", !a.subscriptions.isEmpty() && hasDictSubscription(a),
                "wealth_is_vip", 0,
                "wealth_is_expired", 0,
                "product_vip_is_open", true,
                "is_old_user_of_yrd", false,
                "has_yixin_account", false,
                "has_gf_account", a.extra.containsKey("gf_account"),
                "has_zw_account", false,
                "has_xm_account", false,
                "has_sxb_account", false,
                "merge_account", ContentEndpoints.mergeInfo(a).get("merge_account"),
                "change_company", ContentEndpoints.mergeInfo(a).get("change_company"));
    }

    static boolean hasDictSubscription(Account a) {
        for (String s : a.subscriptions) if (s.startsWith("dict:")) return true;
        return false;
    }

    static String birthday(String ricn) {
        if (ricn == null || ricn.length() != 18) return null;
        return ricn.substring(6, 10) + "-" + ricn.substring(10, 12) + "-" + ricn.substring(12, 14);
    }

    static String gender(String ricn) {
        if (ricn == null || ricn.length() != 18) return null;
        return (ricn.charAt(16) - '0') % 2 == 1 ? "male" : "female";
    }

    static double round2(double d) {
        return Math.round(d * 100.0) / 100.0;
    }

    /** AssetGroupSimpleBean list: total first, then savings, balance and funds. */
    static JsonArray assetGroups(State st, Account a) {
        double[][] g = groupSums(st, a);
        List<JsonObject> out = new ArrayList<>();
        out.add(group("总资产(元)", g[0][0] + g[1][0] + g[2][0], g[0][1] + g[2][1], g[0][2] + g[2][2], "", "gh://asset"));
        out.add(group("稳健收益", g[0][0], g[0][1], g[0][2], "稳健收益 省心之选", "gh://saving/asset"));
        out.add(group("余额", g[1][0], 0, 0, "资金灵活存取", st.baseUrl + "/h5/hybrid/balance/index.html"));
        out.add(group("基金", g[2][0], g[2][1], g[2][2], "精选基金 长期持有", "gh://fund_positions"));
        return arr(out);
    }

    /**
     * Amount, profit so far and yesterday's profit (each rounded to cents) of the asset groups: savings
     * (sxb aside; TradeEndpoints.earned), the balance (no profit) and the fund side (funds, portfolios, the
     * Smile plan, money funds: value - cost and yesterday's of FundEndpoints.position; sxb's amount and
     * WalletEndpoints.sxbProfit).
     */
    static double[][] groupSums(State st, Account a) {
        double[][] g = new double[3][3];
        if (a == null) return g;
        for (JsonObject o : TradeEndpoints.holdings(a)) {
            if (WalletEndpoints.SXB.equals(State.str(o, "product_id"))) continue;
            g[0][0] += o.get("amount").getAsDouble();
            g[0][1] += TradeEndpoints.earned(st, o, 0);
            g[0][2] += TradeEndpoints.earned(st, o, 0) - TradeEndpoints.earned(st, o, 1);
        }
        g[1][0] = a.balance;
        for (String code : WalletEndpoints.heldCodes(st, a)) {
            FundEndpoints.Pos pos = FundEndpoints.position(st, a, code, null);
            g[2][0] += pos.value;
            g[2][1] += pos.value - pos.cost;
            g[2][2] += pos.yesterday;
        }
        double[] sxb = WalletEndpoints.sxbProfit(st, a);
        g[2][0] += WalletEndpoints.sxbHold(a);
        g[2][1] += sxb[0];
        g[2][2] += sxb[1];
        for (double[] row : g) for (int i = 0; i < 3; i++) row[i] = round2(row[i]);
        return g;
    }

    private static JsonObject group(String name, double amount, double profit, double yesterday, String defaultText, String url) {
        return obj("name", name, "amount", String.format("%.2f", amount), "default_text", defaultText,
                "total_profit", obj("value", round2(profit), "text", String.format("%.2f", round2(profit))),
                "yesterday_profit", obj("value", round2(yesterday), "text", String.format("%.2f", round2(yesterday))),
                "url", url);
    }
}
