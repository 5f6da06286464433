// Stand-in for the app's backend: settings and learning content - depository (Guangfa) password
// reset / account merge / unlock links, interest subscriptions, knowledge dictionaries and their
// cards (read marks, painted eggs and their red packets), the daily card, courses, VIP buy link.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.State.Account;

import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.ok;

final class ContentEndpoints {

    private ContentEndpoints() {
    }

    /** errno the app reads: 11003 = go to the depository's password page (data.url). */
    static final int GF_RESET_PASSWORD = 11003;
    static final int GF_GO_PAGE = 12001;

    static void register(BackendServer s) {
        State st = s.state;

        // resetGuangfaPassword: the depository resets its password on its own page; answered as
        // errno 11003 with data.url (ManageDepositoryPasswordPresenter).
        s.login("POST", "/api/v2/gf/passwd/reset", req -> {
            Account a = req.me();
            if (!a.extra.containsKey("gf_account")) throw new ApiError(400, 10001, "尚未开通存管账户");
            ApiError e = new ApiError(400, GF_RESET_PASSWORD, "请前往存管银行页面重置交易密码");
            e.data = obj("url", st.baseUrl + "/h5/gf/passwd/reset.html?uid=" + a.uid, "code", "");
            throw e;
        });
        // getMergeAccountInfo / mergeYXAccount: whether the account must change company or merge.
        s.login("GET", "/api/v2/gf/account/merge_info", req -> ok(mergeInfo(req.me())));
        s.login("POST", "/api/v2/gf/account/merge_yx", req -> {
            Account a = req.me();
            if (!Boolean.TRUE.equals(a.extra.get("merge_needed"))) throw new ApiError(400, 10002, "无需合并账户");
            ApiError e = new ApiError(400, GF_GO_PAGE, "请在存管银行页面确认合并");
            e.data = obj("url", st.baseUrl + "/h5/gf/account/merge.html?uid=" + a.uid, "code", "");
            throw e;
        });
        // getUnlockAccountUrl: the depository's unlock page, only for a locked account.
        s.login("POST", "/api/v2/gf/account/unlock", req -> {
            Account a = req.me();
            if (!a.extra.containsKey("gf_account")) throw new ApiError(400, 10001, "尚未开通存管账户");
            if (!Boolean.TRUE.equals(a.extra.get("gf_locked"))) throw new ApiError(400, 10003, "账户未被锁定");
            return ok(obj("url", st.baseUrl + "/h5/gf/account/unlock.html?uid=" + a.uid, "message", ""));
        });

        // Interest subscriptions: the kinds with the user's marks, and saving the chosen ones.
        s.open("GET", "/cms_proxy/api/v1/dc/subscriptions", req -> ok(subscriptionKinds(st, req.account)));
        s.login("GET", "/cms_proxy/api/v1/dc/subscriptions/mine", req -> ok(subscriptionKinds(st, req.me())));
        s.login("POST", "/cms_proxy/api/v1/dc/subscriptions", req -> {
            Account a = req.me();
            // an empty choice (跳过, or every mark cleared in Settings) subscribes to nothing
            List<String> codes = req.getList("code_list");
            for (String c : codes) {
                if (st.find("dict_categories", "code", c) == null) throw new ApiError(400, 1002, "未知的订阅: " + c, "code_list");
            }
            a.subscriptions.removeIf(x -> x.startsWith("dict:"));
            for (String c : codes) a.subscriptions.add("dict:" + c);
            return ok();
        });

        // Dictionaries: by category with the user's progress, the one being read, one's cards.
        s.login("GET", "/cms_proxy/api/v1/dc/dicts/group", req -> {
            Account a = req.me();
            JsonArray out = new JsonArray();
            for (JsonElement el : st.catList("dict_categories")) {
                JsonObject c = el.getAsJsonObject();
                JsonArray dicts = new JsonArray();
                for (JsonElement d : c.getAsJsonArray("dicts")) dicts.add(dictSummary(d.getAsJsonObject(), a));
                out.add(obj("category", category(c), "dicts", dicts));
            }
            return ok(out);
        });
        s.login("GET", "/cms_proxy/api/v1/dc/dicts/reading", req -> {
            Account a = req.me();
            Object reading = a.extra.get("reading_dict");
            JsonObject dict = reading == null ? firstDict(st) : findDict(st, reading.toString());
            return ok(dict == null ? null : dictSummary(dict, a));
        });
        s.login("GET", "/cms_proxy/api/v1/dc/dicts/{dict_id}/cards", req -> {
            Account a = req.me();
            JsonObject dict = findDict(st, req.get("dict_id"));
            if (dict == null) throw ApiError.notFound("字典");
            JsonObject cat = categoryOfDict(st, req.get("dict_id"));
            JsonArray cards = new JsonArray();
            boolean anyQuestion = false, anyEgg = false, exploded = false;
            int eggCard = 0;
            for (JsonElement el : dict.getAsJsonArray("cards")) {
                JsonObject c = card(el.getAsJsonObject(), dict, cat, a, false);
                anyQuestion |= c.get("has_question").getAsBoolean();
                if (c.get("has_egg").getAsBoolean()) {
                    anyEgg = true;
                    eggCard = c.get("card_id").getAsInt();
                    exploded = c.get("is_egg_explode").getAsBoolean();
                }
                cards.add(c);
            }
            JsonObject s2 = dictSummary(dict, a);
            return ok(obj("has_question", anyQuestion, "card_total", s2.get("card_total"), "has_egg", anyEgg,
                    "is_egg_explode", exploded, "egg_card_id", eggCard,
                    "card_read_count", s2.get("card_read_count"), "cards", cards));
        });
        s.login("POST", "/cms_proxy/api/v1/dc/cards/{card_id}/set_read", req -> {
            Account a = req.me();
            String id = req.get("card_id");
            String dictId = dictIdOfCard(st, id);
            if (dictId == null) throw ApiError.notFound("卡片");
            readCards(a).add(id);
            // The daily card reads with is_affect_progress=0: the card is read, the dictionary
            // being read stays.
            if (!"0".equals(req.get("is_affect_progress"))) a.extra.put("reading_dict", dictId);
            return ok();
        });
        s.login("POST", "/cms_proxy/api/v1/dc/cards/{card_id}/set_egg_explode", req -> {
            Account a = req.me();
            JsonObject raw = findCard(st, req.get("card_id"));
            if (raw == null) throw ApiError.notFound("卡片");
            if (!raw.has("egg") || !raw.get("egg").getAsBoolean()) throw new ApiError(400, 1020, "该卡片没有彩蛋");
            set(a, "exploded_eggs").add(req.get("card_id"));
            return ok();
        });
        // getReceiveRedPackage: the red packet of an opened painted egg, once per card; with
        // award_type=daily_card_share (EveryDayFragmentPresenter.getCardShare, after a daily card
        // was shared) the share's red packet, once per card.
        s.login("POST", "/api/v2/awards/receive_red_package", req -> {
            Account a = req.me();
            String cardId = req.require("card_id", "卡片");
            JsonObject raw = findCard(st, cardId);
            if (raw == null) throw ApiError.notFound("卡片");
            boolean share = "daily_card_share".equals(req.get("award_type", ""));
            if (!share && (!raw.has("egg") || !raw.get("egg").getAsBoolean())) throw new ApiError(400, 1020, "该卡片没有彩蛋");
            String kind = share ? "shared_cards" : "received_eggs";
            if (set(a, kind).contains(cardId)) throw new ApiError(400, 1021, "红包已领取");
            double money = share ? st.data.get("daily_card_share_money").getAsDouble()
                    : raw.has("egg_money") ? raw.get("egg_money").getAsDouble() : 1.0;
            set(a, kind).add(cardId);
            if (!share) set(a, "exploded_eggs").add(cardId);
            WelfareEndpoints.red(st, a, money, share ? "分享卡片红包" : "彩蛋红包");
            return ok(obj("money", money));
        });
        // getCardRecommend: daily cards of the subscribed categories, newest first, 3 a page
        // before since_date.
        s.login("GET", "/cms_proxy/api/v1/dc/cards/recommend", req -> {
            Account a = req.me();
            String since = req.get("since_date", "");
            List<JsonObject> all = new ArrayList<>();
            for (JsonElement el : st.catList("dict_categories")) {
                JsonObject c = el.getAsJsonObject();
                boolean sub = a.subscriptions.contains("dict:" + State.str(c, "code"));
                if (!sub && StartEndpoints.hasDictSubscription(a)) continue;
                for (JsonElement d : c.getAsJsonArray("dicts")) {
                    for (JsonElement card : d.getAsJsonObject().getAsJsonArray("cards")) {
                        all.add(card(card.getAsJsonObject(), d.getAsJsonObject(), c, a, true));
                    }
                }
            }
            all.sort((x, y) -> State.str(y, "creation_time").compareTo(State.str(x, "creation_time")));
            JsonArray page = new JsonArray();
            String last = since;
            for (JsonObject c : all) {
                String t = State.str(c, "creation_time");
                if (!since.isEmpty() && t.compareTo(since) >= 0) continue;
                if (page.size() == 3) break;
                page.add(c);
                last = t;
            }
            return ok(obj("since_date", last, "cards", page));
        });

        // getFinancialClass: courses, paged by offset/count.
        s.open("GET", "/api/v2/course/list", req -> {
            int offset = Math.max(0, req.getInt("offset", 0));
            int count = Math.max(1, req.getInt("count", 10));
            JsonArray all = st.catList("courses");
            JsonArray out = new JsonArray();
            for (int i = offset; i < Math.min(all.size(), offset + count); i++) {
                JsonObject c = all.get(i).getAsJsonObject();
                c.addProperty("is_login", req.account != null);
                out.add(c);
            }
            return ok(out);
        });
        // getVipBuyUrl: the pay page of a planet group's VIP.
        s.login("POST", "/planet-proxy/api/v1/vip/buy", req -> {
            Account a = req.me();
            String group = req.get("group_id", "g2");
            if (st.find("planet_groups", "id", group) == null) throw ApiError.notFound("专栏");
            return ok(obj("url", st.baseUrl + "/h5/planet/vip/buy.html?group_id=" + group + "&uid=" + a.uid, "message", ""));
        });
    }

    // ------------------------------------------------------------------ helpers

    static JsonObject mergeInfo(Account a) {
        boolean change = Boolean.TRUE.equals(a.extra.get("change_company_needed"));
        boolean merge = Boolean.TRUE.equals(a.extra.get("merge_needed"));
        return obj("change_company", obj("need", change, "url", ""),
                "merge_account", obj("need", merge, "text", obj("title", merge ? "账户合并" : "",
                        "content", merge ? "为保障资金安全，请将原账户合并至存管账户" : "")));
    }

    static JsonArray subscriptionKinds(State st, Account a) {
        JsonArray out = new JsonArray();
        for (JsonElement el : st.catList("dict_categories")) {
            JsonObject c = el.getAsJsonObject();
            String code = State.str(c, "code");
            out.add(obj("name", c.get("name"), "code", code, "color", c.get("color"),
                    "is_subscribe", a != null && a.subscriptions.contains("dict:" + code)));
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    static Set<String> set(Account a, String key) {
        return (Set<String>) a.extra.computeIfAbsent(key, k -> new LinkedHashSet<String>());
    }

    static Set<String> readCards(Account a) {
        return set(a, "read_cards");
    }

    static JsonObject category(JsonObject c) {
        return obj("category_id", c.get("category_id"), "color", c.get("color"), "name", c.get("name"));
    }

    static JsonObject dictSummary(JsonObject d, Account a) {
        JsonArray cards = d.getAsJsonArray("cards");
        int read = 0;
        for (JsonElement c : cards) {
            if (a != null && readCards(a).contains(State.str(c.getAsJsonObject(), "card_id"))) read++;
        }
        return obj("dict_id", d.get("dict_id"), "name", d.get("name"), "color", d.get("color"),
                "cover_url", d.get("cover_url"), "card_total", cards.size(), "card_read_count", read);
    }

    static JsonObject card(JsonObject raw, JsonObject dict, JsonObject cat, Account a, boolean isoTime) {
        String id = State.str(raw, "card_id");
        boolean egg = raw.has("egg") && raw.get("egg").getAsBoolean();
        String time = State.str(raw, "creation_time");
        return obj("card_id", raw.get("card_id"), "title", raw.get("title"), "body", raw.get("body"),
                "dict_name", dict.get("name"), "category", category(cat),
                "creation_time", isoTime ? time : time.substring(0, 10),
                "has_question", raw.has("has_question") && raw.get("has_question").getAsBoolean(),
                "is_read", a != null && readCards(a).contains(id),
                "has_egg", egg,
                "is_egg_explode", egg && a != null && set(a, "exploded_eggs").contains(id));
    }

    static JsonObject firstDict(State st) {
        for (JsonElement el : st.catList("dict_categories")) {
            for (JsonElement d : el.getAsJsonObject().getAsJsonArray("dicts")) return d.getAsJsonObject();
        }
        return null;
    }

    static JsonObject findDict(State st, String id) {
        for (JsonElement el : st.catList("dict_categories")) {
            for (JsonElement d : el.getAsJsonObject().getAsJsonArray("dicts")) {
                if (State.str(d.getAsJsonObject(), "dict_id").equals(id)) return d.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject categoryOfDict(State st, String id) {
        for (JsonElement el : st.catList("dict_categories")) {
            for (JsonElement d : el.getAsJsonObject().getAsJsonArray("dicts")) {
                if (State.str(d.getAsJsonObject(), "dict_id").equals(id)) return el.getAsJsonObject();
            }
        }
        return null;
    }

    static JsonObject findCard(State st, String cardId) {
        for (JsonElement el : st.catList("dict_categories")) {
            for (JsonElement d : el.getAsJsonObject().getAsJsonArray("dicts")) {
                for (JsonElement c : d.getAsJsonObject().getAsJsonArray("cards")) {
                    if (State.str(c.getAsJsonObject(), "card_id").equals(cardId)) return c.getAsJsonObject();
                }
            }
        }
        return null;
    }

    static String dictIdOfCard(State st, String cardId) {
        for (JsonElement el : st.catList("dict_categories")) {
            for (JsonElement d : el.getAsJsonObject().getAsJsonArray("dicts")) {
                for (JsonElement c : d.getAsJsonObject().getAsJsonArray("cards")) {
                    if (State.str(c.getAsJsonObject(), "card_id").equals(cardId)) {
                        return State.str(d.getAsJsonObject(), "dict_id");
                    }
                }
            }
        }
        return null;
    }
}
