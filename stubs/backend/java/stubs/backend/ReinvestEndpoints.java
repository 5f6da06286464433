// Stand-in for the app's backend: what happens to a savings holding at maturity (reinvest options,
// the chosen one, saving the choice) and the depository (Guangfa) checks before lending - the
// loan-service authorisation, the cards of a business and the pre-check to-do list.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.State.Account;

import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.ok;

/**
 * Registers handlers for what happens to a held order at maturity and for the depository checks
 * before lending. configs builds one option for each catalogue product that is not newcomer-only,
 * then adds the back-to-balance option last. Each option's figures come from info, which projects
 * interest on the order's amount plus expected profit over the product's period, starting from the
 * order's due date. buy_recommend and upgrade_recommend both choose from that list. The choice is
 * stored on the order under "reinvest", and every order lookup goes through holding, which rejects
 * orders not in the holding state. The auth check and the to-do list read flags in the account's
 * extra map, and gf_authorized is recorded only once gf_account is present.
 */
final class ReinvestEndpoints {

    private ReinvestEndpoints() {
    }

    /** product_config_id of "back to the balance at maturity". */
    static final String BACK_TO_BALANCE = "0";

    static void register(BackendServer s) {
        State st = s.state;

        // getProductConfig: the maturity options of a held order.
        s.login("GET", "/api/v3/reinvest/product_config", req -> ok(configs(st, req.me(), req.require("deal_id", "订单"))));
        // getBuyRecommend (PaySuccessfulPresenter): first the reinvestment (into the order's own
        // product where it takes reinvestments), then the default, back to the balance.
        s.login("GET", "/api/v3/reinvest/product_config/buy_recommend", req -> {
            JsonArray all = configs(st, req.me(), req.require("deal_id", "订单"));
            JsonObject reinvest = all.get(0).getAsJsonObject();
            String product = State.str(TradeEndpoints.order(req.me(), req.get("deal_id")), "product_id");
            for (JsonElement el : all) if (product.equals(State.str(el.getAsJsonObject(), "product_config_id"))) reinvest = el.getAsJsonObject();
            return ok(BackendServer.arr(java.util.Arrays.asList(reinvest, all.get(all.size() - 1))));
        });
        // getUpgradeRecommend: the option with the highest rate.
        s.login("GET", "/api/v3/reinvest/product_config/upgrade_recommend", req -> {
            JsonArray all = configs(st, req.me(), req.require("deal_id", "订单"));
            JsonObject best = null;
            for (JsonElement el : all) {
                JsonObject c = el.getAsJsonObject();
                if (c.get("reinvest_info").isJsonNull()) continue;
                if (best == null || c.getAsJsonObject("reinvest_info").get("base_rate").getAsFloat()
                        > best.getAsJsonObject("reinvest_info").get("base_rate").getAsFloat()) best = c;
            }
            return ok(best);
        });
        // getReinvestDetail: the chosen option of an order (null data when none is set).
        s.login("GET", "/api/v3/trade/deals/{deal_id}/reinvest", req -> {
            Account a = req.me();
            JsonObject o = holding(a, req.get("deal_id"));
            String chosen = State.str(o, "reinvest");
            if (chosen == null || BACK_TO_BALANCE.equals(chosen)) return ok(null);
            JsonObject info = info(st, o, ProductEndpoints.product(st, chosen));
            info.addProperty("product_config_id", chosen);
            return ok(info);
        });
        // reinvestSave: stores the choice for the order.
        s.login("POST", "/api/v3/reinvest/save", req -> {
            Account a = req.me();
            JsonObject o = holding(a, req.require("deal_id", "订单"));
            String config = req.require("product_config_id", "续投方式");
            JsonObject p = null;
            if (!BACK_TO_BALANCE.equals(config)) {
                p = ProductEndpoints.product(st, config);
                if (p.has("newcomer") && p.get("newcomer").getAsBoolean()) throw new ApiError(400, 3004, "该产品仅限新手购买");
            }
            o.addProperty("reinvest", config);
            double amount = o.get("amount").getAsDouble() + o.get("expected_profit").getAsDouble();
            return ok(obj("amount", String.format("%.2f", amount), "start_time", State.str(o, "due_date") + "T00:00:00",
                    "product_title", p == null ? "到期回款至余额" : State.str(p, "title"), "today", st.nowText().replace(' ', 'T')));
        });

        // getAuth: the loan-service authorisation with the depository. Without a depository
        // account: errno 10001 with the page that opens one (GuangfaAccountPresenter).
        s.login("POST", "/api/v2/gf/auth/check", req -> {
            Account a = req.me();
            if (!a.hasIdentity()) throw new ApiError(400, 1008, "请先完成实名认证");
            if (!a.extra.containsKey("gf_account")) {
                ApiError e = new ApiError(400, 10001, "请先开通存管账户");
                String card = req.get("bankcard_id") == null ? "" : "&bankcard_id=" + State.str(TradeEndpoints.card(a, req.get("bankcard_id")), "uid");
                e.data = obj("code", "gf_open_account", "url", st.baseUrl + "/h5/gf/account/open.html?uid=" + a.uid + card);
                throw e;
            }
            if (req.get("max_amount") != null) {
                // The loan-service form (LoadServicePresenter): kept, then confirmed on the depository's page (10013).
                a.extra.put("gf_authorized", obj("max_amount", req.require("max_amount", "授权金额"), "end_date", req.require("end_date", "授权期限")));
                ApiError e = new ApiError(400, 10013, "请在存管银行页面确认授权");
                e.data = obj("code", "gf_auth", "url", st.baseUrl + "/h5/gf/auth/confirm.html?uid=" + a.uid);
                throw e;
            }
            if (!a.extra.containsKey("gf_authorized")) {
                ApiError e = new ApiError(400, 10011, "请先完成出借服务授权");
                e.data = obj("code", "gf_auth", "url", "");
                throw e;
            }
            return ok(obj("code", "", "url", ""));
        });
        // getChangeBankCardList: the user's cards for a business.
        s.login("GET", "/api/v3/bankcards/by_business_code", req -> {
            JsonArray sup = new JsonArray();
            for (JsonObject c : req.me().bankcards) {
                JsonObject b = TradeEndpoints.bankByCode(st, State.str(c, "bank_code"));
                sup.add(obj("bankcard_id", c.get("uid"), "card_number", TradeEndpoints.masked(State.str(c, "card_number")),
                        "single_limit", b.get("single_limit"), "day_limit", b.get("day_limit"),
                        "bank", obj("code", b.get("code"), "name", b.get("name"), "icon_url", b.get("icon"),
                                "bg_url", b.get("bg"), "color", b.get("color"), "telephone", b.get("telephone"))));
            }
            return ok(obj("list_supported", sup, "list_unsupported", new JsonArray()));
        });
        // getPreCheckTodoList: what is still to do before lending (identity, card, depository
        // account, authorisation, risk test).
        s.login("GET", "/api/v3/pre_check/todo_list", req -> {
            Account a = req.me();
            JsonArray items = new JsonArray();
            int todo = 0;
            Object[][] tasks = {
                    {"identity", "实名认证", a.hasIdentity(), "gh://identity"},
                    {"bankcard", "绑定银行卡", !a.bankcards.isEmpty(), "gh://bankcard_add?business_code=gf"},
                    {"open_account", "开通存管账户", a.extra.containsKey("gf_account"), st.baseUrl + "/h5/gf/account/open.html?uid=" + a.uid},
                    {"authorize", "出借授权", a.extra.containsKey("gf_authorized"), st.baseUrl + "/h5/gf/auth/index.html?uid=" + a.uid},
                    {"risk", "风险测评", a.extra.containsKey("risk_level"), st.baseUrl + "/h5/hybrid/risk/index.html"}};
            boolean previousDone = true;
            for (Object[] t : tasks) {
                boolean done = (Boolean) t[2];
                if (!done) todo++;
                items.add(obj("task_code", t[0], "title", t[1], "is_completed", done,
                        "is_activated", previousDone, "url", t[3],
                        "status_text", done ? "已完成" : "去完成", "description_text", "",
                        "toast", previousDone ? "" : "请先完成上一步"));
                previousDone = previousDone && done;
            }
            return ok(obj("todo_count", String.valueOf(todo), "item", items,
                    "business_text", todo == 0 ? "已完成全部设置" : "出借前请完成以下设置",
                    "business_url_text", "了解存管", "business_url", st.baseUrl + "/h5/gf/about.html"));
        });
    }

    static JsonObject holding(Account a, String id) {
        JsonObject o = TradeEndpoints.order(a, id);
        if (!"holding".equals(State.str(o, "_state"))) throw new ApiError(400, 3011, "订单未持有，无法设置续投");
        return o;
    }

    static JsonObject info(State st, JsonObject o, JsonObject p) {
        double amount = o.get("amount").getAsDouble() + o.get("expected_profit").getAsDouble();
        int days = ProductEndpoints.periodDays(p);
        float base = p.get("annual_rate").getAsFloat();
        float add = p.has("add_bonus_rate") ? p.get("add_bonus_rate").getAsFloat() : 0;
        java.time.LocalDate start = java.time.LocalDate.parse(State.str(o, "due_date"));
        return obj("base_rate", base, "add_rate", add, "period", days,
                "expect_interest", (float) TradeEndpoints.round2(amount * (base + add) / 100 * days / 365),
                "amount", (float) TradeEndpoints.round2(amount), "start_time", start + "T00:00:00",
                "end_time", start.plusDays(days) + "T00:00:00", "product_title", p.get("title"), "is_editable", true);
    }

    static JsonArray configs(State st, Account a, String dealId) {
        JsonObject o = holding(a, dealId);
        String chosen = State.str(o, "reinvest");
        JsonArray out = new JsonArray();
        for (JsonElement el : st.catList("products")) {
            JsonObject p = el.getAsJsonObject();
            if (p.has("newcomer") && p.get("newcomer").getAsBoolean()) continue;
            String id = State.str(p, "uid");
            out.add(obj("product_config_id", id, "title", "续投" + State.str(p, "title"),
                    "description_text", "预期年化" + p.get("annual_rate").getAsString() + "%",
                    "is_selected", id.equals(chosen), "reinvest_info", info(st, o, p)));
        }
        out.add(obj("product_config_id", BACK_TO_BALANCE, "title", "到期回款至余额", "description_text", "本息到期后回到余额",
                "is_selected", chosen == null || BACK_TO_BALANCE.equals(chosen), "reinvest_info", null));
        return out;
    }
}
