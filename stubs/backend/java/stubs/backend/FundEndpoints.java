// Stand-in for the app's backend: the fund (jijindou) side - opening a fund account on a card with an
// SMS code, the fund catalogue (funds, portfolios, plans, small targets, worth history, charts,
// ranks, managers, holdings, news) from backend-data.json, and trading: buying (pending order,
// confirmed into a holding after State.fundConfirmMillis), redeeming (against the shares held),
// revoking a pending order, regular-investment plans (set, pause, resume), dividend method,
// records, fees and confirm dates.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Handler;
import stubs.backend.BackendServer.Req;
import stubs.backend.State.Account;

import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.TradeEndpoints.round2;

final class FundEndpoints {

    private FundEndpoints() {
    }

    /** Days of worth history the series span (the last one is today): a year and a day, so 近一年 has its start. */
    static final int DAYS = 366;
    static final String WALLET = "m_wallet";
    static final String SMILE = "p_smile";
    static final long DAY_MS = 86_400_000L;
    /** errno of a wrong SMS code on the fund side: its code dialogs stay open for a retry. */
    static final int WRONG_CODE = 6205;
    /** 2024-01-01, the day the catalogue's nav0 refers to. */
    static final long ORIGIN = 19723;

    static void register(BackendServer s) {
        State st = s.state;

        // ================================================================ account
        s.login("POST", "/api/v2/jijindou/authorize", req -> {
            Account a = req.me();
            a.extra.put("jjd_authorized", true);
            return ok();
        });
        s.login("GET", "/api/v3/jijindou/trade/check/account", req -> {
            Account a = req.me();
            return ok(obj("jjd_account", jjdAccount(st, a), "has_jijindou_account", jjd(a) != null));
        });
        // getFundSelectBanks: the user's cards for the fund account.
        s.login("GET", "/api/v2/jijindou/bankcards/mine", req -> {
            Account a = req.me();
            JsonArray sup = new JsonArray();
            for (JsonObject c : a.bankcards) {
                JsonObject b = TradeEndpoints.bankByCode(st, State.str(c, "bank_code"));
                sup.add(obj("card_number", TradeEndpoints.masked(State.str(c, "card_number")), "uid", c.get("uid"),
                        "is_default", c.get("uid").getAsString().equals(fundCardId(a)) || (fundCardId(a) == null && c.get("is_default").getAsBoolean()),
                        "mobile_phone", DepositoryEndpoints.maskPhone(State.str(c, "mobile_phone")),
                        "bank", obj("single_limit", b.get("single_limit").getAsInt(), "day_limit", b.get("day_limit").getAsInt(),
                                "description", TradeEndpoints.limitText(b),
                                "bank", obj("color", b.get("color"), "icon_url", TradeEndpoints.icons(b), "uid", b.get("code"), "name", b.get("name")))));
            }
            return ok(obj("list_support", sup, "list_no_support", new JsonArray()));
        });
        // getOpenFundSms / getAddFundSms: a code to the card's reserved phone, with its serial.
        Handler cardSms = req -> {
            Account a = req.me();
            if (!a.hasIdentity()) throw new ApiError(400, 1008, "请先完成实名认证");
            JsonObject c = TradeEndpoints.card(a, req.require("bankcard_id", "银行卡"));
            String serial = st.nextId("RS");
            st.sms.send(State.str(c, "mobile_phone"), "fund_card:" + serial);
            a.extra.put("fund_card_serial:" + serial, State.str(c, "uid"));
            return ok(obj("req_serial", serial));
        };
        s.login("POST", "/api/v2/jijindou/account/open/sms", cardSms);
        s.login("POST", "/api/v2/jijindou/bankcard/add/sms", cardSms);
        // fundAccountOpen: the code opens the account on the card.
        s.login("POST", "/api/v2/jijindou/account/open", req -> {
            Account a = req.me();
            openAccount(st, a, req);
            return ok();
        });
        // fundAccountOpenAutoInvest: opens the account and sets the plan's regular investment.
        s.login("POST", "/api/v2/jijindou/account/open/aip", req -> {
            Account a = req.me();
            double amount = req.requireAmount("amount", "定投金额");
            JsonObject fof = product(st, SMILE);
            if (amount < fof.get("start_amount").getAsDouble()) {
                throw new ApiError(400, TradeEndpoints.OVER_LIMIT, "定投金额最低" + fof.get("start_amount").getAsInt() + "元", "amount");
            }
            openAccount(st, a, req);
            setAip(st, a, SMILE, null, amount, "MONTHLY", String.valueOf(dayOfMonth(st)), tradeAccounts(a).get(0), 0);
            return ok();
        });
        // fundAccountAdd: another card for the fund account.
        s.login("POST", "/api/v2/jijindou/bankcard/add", req -> {
            Account a = req.me();
            JsonObject jjd = requireJjd(a);
            String cardId = checkCardSerial(st, a, req);
            for (JsonElement e : jjd.getAsJsonArray("cards")) {
                if (cardId.equals(State.str(e.getAsJsonObject(), "bankcard_id"))) throw new ApiError(400, 1032, "该银行卡已添加", "bankcard_id");
            }
            String ta = "TA" + a.uid + cardId;
            jjd.getAsJsonArray("cards").add(obj("bankcard_id", cardId, "trade_account", ta));
            return ok(obj("trade_account", ta));
        });
        // getRiskInfo: whether the product's risk level fits the user's risk ability.
        s.login("GET", "/api/v2/jijindou/risk/check", req -> {
            Account a = req.me();
            String level = req.get("risk_level", "R1");
            String mine = riskAbility(a);
            if (mine == null) {
                return ok(obj("info", "您尚未完成风险测评，请先测评", "button",
                        obj("text", "去测评", "url", st.baseUrl + "/h5/jijindou/risk/index.html")));
            }
            if (level.compareTo(mine) > 0) {
                return ok(obj("info", "该产品风险等级(" + level + ")高于您的风险承受能力(" + mine + ")", "button",
                        obj("text", "重新测评", "url", st.baseUrl + "/h5/jijindou/risk/index.html")));
            }
            return ok(obj("info", "", "button", obj("text", "", "url", "")));
        });
        // getBindingBank: the card a purchase or redemption goes through.
        s.login("GET", "/api/v2/jijindou/bankcards/binding", req -> {
            Account a = req.me();
            requireJjd(a);
            JsonObject c = TradeEndpoints.card(a, fundCardId(a));
            JsonObject b = TradeEndpoints.bankByCode(st, State.str(c, "bank_code"));
            return ok(obj("card_number", TradeEndpoints.masked(State.str(c, "card_number")), "toast", "", "is_available", true,
                    "uid", c.get("uid"), "bank", obj("single_limit", b.get("single_limit").getAsInt(), "day_limit", b.get("day_limit").getAsInt(),
                            "description", TradeEndpoints.limitText(b),
                            "bank", obj("uid", b.get("code"), "name", b.get("name"), "color", b.get("color"), "icon_url", TradeEndpoints.icons(b)))));
        });
        // getCashFundBanks: the fund cards (with what each holds of fund_code) and the cash treasure.
        s.login("GET", "/api/v2/jijindou/bankcard", req -> {
            Account a = req.me();
            JsonObject jjd = requireJjd(a);
            refresh(st, a);
            String code = req.get("fund_code", WALLET);
            boolean redeem = "redeem".equals(req.get("behaviour"));
            JsonArray cards = new JsonArray(), wallet = new JsonArray();
            for (JsonElement e : jjd.getAsJsonArray("cards")) {
                JsonObject tc = e.getAsJsonObject();
                JsonObject c = TradeEndpoints.card(a, State.str(tc, "bankcard_id"));
                JsonObject b = TradeEndpoints.bankByCode(st, State.str(c, "bank_code"));
                JsonObject detail = obj("description", TradeEndpoints.limitText(b), "single_limit", b.get("single_limit"),
                        "day_limit", b.get("day_limit"), "bank", obj("name", b.get("name"), "color", b.get("color"),
                                "uid", b.get("code"), "icon_url", TradeEndpoints.icons(b)));
                String ta = State.str(tc, "trade_account");
                double held = redeem ? position(st, a, code, ta).redeemable : 0;
                cards.add(obj("card_number", TradeEndpoints.masked(State.str(c, "card_number")), "trade_account", ta,
                        "bank", detail, "money", round2(held), "discount", 1));
                if (!WALLET.equals(code)) {
                    wallet.add(obj("bank", detail, "trade_account", ta, "card_number", TradeEndpoints.masked(State.str(c, "card_number")),
                            "super_cash_account", obj("money", round2(redeem ? held : position(st, a, WALLET, ta).redeemable), "discount", 0)));
                }
            }
            return ok(obj("bankcard", cards, "super_cash_fund", wallet));
        });

        // ================================================================ catalogue
        // getFundProductList: the fund area's categories.
        s.open("GET", "/api/v2/products/fund", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement el : st.catList("fund_product_list")) {
                JsonObject g = el.getAsJsonObject();
                JsonArray items = new JsonArray();
                for (JsonElement c : g.getAsJsonArray("codes")) {
                    String code = c.getAsString();
                    JsonObject p = product(st, code);
                    boolean fund = isFund(p);
                    items.add(obj("code", code, "title", name(p), "sub_desc", fund ? State.str(p, "cat_name") + " | " + State.str(p, "risk_level") : State.str(p, "short_info"),
                            "url", fund ? "dalmenix://open/fund_detail?code=" + code : "fof".equals(State.str(p, "kind")) ? "gh://fof/intro?code=" + code
                                    : "plan".equals(State.str(p, "kind")) ? "gh://smile/intro" : "gh://targets_more",
                            "yield_title", "近一年收益", "yield_rate", obj("value", String.format("%.2f", growth(st, code, 365)), "unit", "%", "color", "#FF6A00"),
                            "period", obj("value", String.valueOf(p.get("start_amount").getAsInt()), "unit", "元起投"),
                            "countdown", null));
                }
                out.add(obj("category", g.get("category"), "is_yingmi", false, "yingmi_tag", "", "items", items));
            }
            return ok(out);
        });
        // getGHFundDetails: a fund's trading page.
        s.open("GET", "/api/v2/jijindou/trade/funds/{fund_code}", req -> {
            JsonObject f = fund(st, req.get("fund_code"));
            String code = State.str(f, "code");
            return ok(obj("code", code, "name", f.get("nickname"), "cat", f.get("cat"), "risk_ability", f.get("risk_level"),
                    "tags", arr(f.get("cat_name").getAsString(), f.get("risk_level").getAsString()),
                    "purchase_fee", String.format("%.2f%%", f.get("fee_rate").getAsDouble()),
                    // the progress card shows both dates as sent: shares confirmed, then the first income the day after
                    "confirm_time", State.format("yyyy-MM-dd", st.now() + st.fundConfirmMillis),
                    "complete_time", State.format("yyyy-MM-dd", st.now() + st.fundConfirmMillis + DAY_MS),
                    "trade_rules_url", st.baseUrl + "/h5/jijindou/rules/" + code + ".html",
                    "factors", factors(st, code), "functions", functions(st, code), "operations", operations(st, code, req.account)));
        });
        s.open("GET", "/api/v2/jijindou/info/{product_code}/rank", req -> {
            JsonObject f = fund(st, req.get("product_code"));
            return ok(obj("create_date", st.today(), "yield_rank", f.has("ranks") ? f.get("ranks") : new JsonArray()));
        });
        // getPositionHistoryWorty: worth by day, newest first, 20 a page.
        s.open("GET", "/api/v2/jijindou/fund/navlist", req -> {
            String code = req.require("fund_code", "基金");
            JsonObject f = fund(st, code);
            double[] n = navs(st, code);
            int page = Math.max(1, req.getInt("page", 1));
            JsonArray out = new JsonArray();
            for (int i = DAYS - 1 - (page - 1) * 20; i >= 1 && out.size() < 20; i--) {
                String day = day(st, i);
                out.add(obj("NAV", String.format("%.4f", n[i]), "day", day + "T00:00:00", "growth_rate", round4(n[i] / n[i - 1] - 1),
                        "is_dividend_day", isDividendDay(f, day), "is_ex_day", isDividendDay(f, day)));
            }
            return ok(out);
        });
        // getHistoryWorty: worth by day before start_day.
        s.open("GET", "/api/v2/jijindou/funds/{fund_code}/daydata", req -> {
            String code = req.get("fund_code");
            fund(st, code);
            double[] n = navs(st, code);
            String start = req.get("start_day");
            int limit = Math.max(1, req.getInt("limit", 20));
            JsonArray out = new JsonArray();
            for (int i = DAYS - 1; i >= 1 && out.size() < limit; i--) {
                String day = day(st, i);
                if (start != null && !start.isEmpty() && (day + "T00:00:00").compareTo(start) >= 0) continue;
                out.add(obj("day", day + "T00:00:00", "NAV", String.format("%.4f", n[i]), "NCV", String.format("%.4f", n[i] + 0.035),
                        "growth_rate", round4(n[i] / n[i - 1] - 1)));
            }
            return ok(out);
        });
        // getTenThousandList: a money fund's yield per 10 000 shares and 7-day yield, by day.
        s.login("GET", "/api/v2/jijindou/fund/money_fund/yield", req -> {
            String code = req.get("fund_code", st.data.get("fund_money_fund_code").getAsString());
            JsonObject f = fund(st, code);
            if (!isMoney(f)) throw new ApiError(400, 1002, "不是货币基金", "fund_code");
            String start = req.get("start_day");
            int limit = Math.max(1, req.getInt("limit", 20));
            JsonArray out = new JsonArray();
            for (int i = DAYS - 1; i >= 0 && out.size() < limit; i--) {
                String day = day(st, i);
                if (start != null && !start.isEmpty() && (day + "T00:00:00").compareTo(start) >= 0) continue;
                out.add(obj("day", day + "T00:00:00", "yield_10k", String.format("%.4f", y10k(st, f, i)), "apr_7day", apr7(st, f, i) / 100));
            }
            return ok(out);
        });
        // Charts: worth, yield and 7-day yield over a period.
        // The 7-day yield pages read their values in percent; the growth charts (and /graph's yields) as fractions.
        s.open("GET", "/api/v2/jijindou/info/{fund_code}/trade_graph", req -> ok(chart(st, req, req.get("fund_code"), req.get("graph_type", "NAV"), req.get("during"), true)));
        s.open("GET", "/api/v2/jijindou/funds/{fund_code}/graph", req -> ok(chart(st, req, req.get("fund_code"), null, req.get("during"), false)));
        s.open("GET", "/api/v2/jijindou/info/{fund_code}/graph_nav", req -> ok(chart(st, req, req.get("fund_code"), "WORTH", req.get("during"), false)));
        s.open("GET", "/api/v2/jijindou/fund/graph/{fof_code}", req -> ok(chart(st, req, req.get("fof_code"), "NAV", req.get("during"), false)));
        s.open("GET", "/api/v2/jijindou/fund/loss_graph/{fof_code}", req -> ok(chart(st, req, req.get("fof_code"), "LOSS", req.get("during"), false)));
        s.open("GET", "/api/v2/jijindou/super_cash_fund/{graph_type}/graph", req -> ok(chart(st, req, WALLET, req.get("graph_type"), req.get("graph_during"), true)));
        // getFundPlanApiBean: a portfolio's page.
        s.open("GET", "/api/v2/jijindou/fund/product/{fof_code}", req -> ok(fofDetail(st, product(st, req.get("fof_code")), req.account)));
        s.open("GET", "/api/v2/jijindou/fund/invest_fund/{fof_code}", req -> {
            JsonObject p = product(st, req.get("fof_code"));
            JsonArray out = new JsonArray();
            for (JsonElement e : components(p)) {
                JsonObject c = e.getAsJsonObject();
                JsonObject f = fund(st, State.str(c, "fund_code"));
                out.add(obj("fund_code", f.get("code"), "name", f.get("nickname"), "cat", f.get("cat"), "form_type", f.get("cat_name"),
                        "fund_percent", frac(c, "percent"), "yield_year", round2(growth(st, State.str(f, "code"), 365)),
                        "description", c.get("description"), "role_type", c.get("role_type")));
            }
            return ok(out);
        });
        // getFundDynamicList: a fund's news, since_id paging; read marks kept for the account.
        s.login("GET", "/api/v2/jijindou/info/{fof_code}/news", req -> {
            Account a = req.me();
            JsonObject p = product(st, req.get("fof_code"));
            List<JsonObject> news = new ArrayList<>();
            if (isFund(p)) {
                for (JsonElement e : p.getAsJsonArray("news")) news.add(e.getAsJsonObject());
            } else {
                for (JsonElement c : components(p)) {
                    for (JsonElement e : fund(st, State.str(c.getAsJsonObject(), "fund_code")).getAsJsonArray("news")) news.add(e.getAsJsonObject());
                }
            }
            int since = req.getInt("since_id", 0), limit = Math.max(1, req.getInt("limit", 20));
            JsonArray out = new JsonArray();
            int last = 0;
            for (int i = 0; i < news.size(); i++) {
                JsonObject n = news.get(i);
                int id = n.get("news_id").getAsInt();
                if (since > 0 && id <= since || out.size() >= limit) continue;
                out.add(obj("news_id", id, "title", n.get("title"), "digest", n.get("digest"), "content", n.get("content"),
                        "create_time", day(st, DAYS - 1 - 3 * (i + 1)) + "T09:30:00", "has_detail", true,
                        "is_read", ContentEndpoints.set(a, "fund_news_read").contains(String.valueOf(id)) ? 1 : 0));
                ContentEndpoints.set(a, "fund_news_read").add(String.valueOf(id));
                last = id;
            }
            return ok(obj("since_id", last, "news", out));
        });
        s.open("GET", "/j/jijindou/fund/search", req -> {
            String kw = req.get("keyword", "").trim();
            int page = Math.max(1, req.getInt("page", 1)), limit = Math.max(1, req.getInt("limit", 20));
            List<JsonObject> hits = new ArrayList<>();
            for (JsonElement el : st.catList("funds")) {
                JsonObject f = el.getAsJsonObject();
                if (kw.isEmpty() || State.str(f, "code").contains(kw) || State.str(f, "nickname").contains(kw)) hits.add(f);
            }
            JsonArray out = new JsonArray();
            for (int i = (page - 1) * limit; i < hits.size() && out.size() < limit; i++) {
                JsonObject f = hits.get(i);
                String code = State.str(f, "code");
                boolean deal = false, aip = false;
                if (req.account != null) {
                    for (JsonObject d : deals(req.account)) deal |= code.equals(State.str(d, "code"));
                    for (JsonObject p : aips(req.account)) aip |= code.equals(State.str(p, "product_code"));
                }
                out.add(obj("code", code, "nickname", f.get("nickname"), "cat", f.get("cat_name"),
                        "ym_url", st.baseUrl + "/h5/jijindou/fund/" + code + ".html", "has_deal", deal, "has_aip", aip));
            }
            return ok(out);
        });
        s.open("GET", "/j/jijindou/hot/fund", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement c : st.catList("hot_funds")) {
                JsonObject f = fund(st, c.getAsString());
                out.add(obj("name", f.get("nickname"), "code", f.get("code"), "ym_url", st.baseUrl + "/h5/jijindou/fund/" + c.getAsString() + ".html"));
            }
            return ok(out);
        });
        // getFundDetails / getFundDetalisInfo / stock / dividends / managers.
        s.open("GET", "/api/v2/jijindou/funds/{fund_code}/detail", req -> {
            JsonObject f = fund(st, req.get("fund_code"));
            String code = State.str(f, "code");
            JsonObject y = f.getAsJsonObject("yields");
            return ok(obj("code", code, "nickname", f.get("nickname"), "name", f.get("nickname"), "cat", f.get("cat"), "cat_name", f.get("cat_name"),
                    "risk_level", f.get("risk_level"), "company", f.get("company"), "created", f.get("created"),
                    "total_asset", Math.round(f.get("total_asset").getAsDouble() * 1e8), "NAV", round4(nav(st, code)), "is_onsell", true,
                    "start_amount", f.get("start_amount"), "score", f.getAsJsonObject("manager").get("score"),
                    "yield_day", round4(growth(st, code, 1) / 100), "yield_3_month", yieldOf(st, f, "yield_3_month", 90), "yield_1_year", yieldOf(st, f, "yield_1_year", 365),
                    "yield_2_year", yieldOf(st, f, "yield_2_year", 730), "yield_3_year", yieldOf(st, f, "yield_3_year", 1095), "yield_start", frac(y, "yield_start"),
                    "rank_3_month", f.getAsJsonArray("ranks").size() > 1 ? f.getAsJsonArray("ranks").get(1).getAsJsonObject().get("rank") : "--",
                    "manager", obj("name", f.getAsJsonObject("manager").get("name"), "score", f.getAsJsonObject("manager").get("score"))));
        });
        s.open("GET", "/api/v2/jijindou/info/{product_code}/basic", req -> {
            JsonObject f = fund(st, req.get("product_code"));
            return ok(obj("code", f.get("code"), "nickname", f.get("nickname"), "created", f.get("created"), "cat_name", f.get("cat_name"),
                    "risk_level", f.get("risk_level"), "company", f.get("company"), "total_asset", Math.round(f.get("total_asset").getAsDouble() * 1e8),
                    "management_fee_ratio", isMoney(f) ? 0.33 : 1.2, "custodian_fee_ratio", isMoney(f) ? 0.1 : 0.2,
                    "invest_object", "本基金投资于" + State.str(f, "cat_name") + "资产，追求长期稳健回报。"));
        });
        s.open("GET", "/api/v2/jijindou/info/{product_code}/stock", req -> {
            JsonObject f = fund(st, req.get("product_code"));
            double total = 0;
            JsonArray stocks = new JsonArray();
            for (JsonElement e : f.getAsJsonArray("stocks")) {
                JsonObject k = e.getAsJsonObject().deepCopy();
                total += k.get("stock_to_nav").getAsDouble();
                k.addProperty("stock_to_nav", frac(k, "stock_to_nav"));
                stocks.add(k);
            }
            return ok(obj("stocks", stocks, "industry_pie", f.get("industry"), "bond_ratio", frac(f, "bond_ratio"),
                    "bank_ratio", frac(f, "bank_ratio"), "other_ratio", frac(f, "other_ratio"), "total", round4(total / 100),
                    "is_blank", f.getAsJsonArray("stocks").size() == 0));
        });
        s.open("GET", "/api/v2/jijindou/info/{product_code}/dividend_and_split", req -> ok(fund(st, req.get("product_code")).get("dividends")));
        s.open("GET", "/api/v2/jijindou/info/{product_code}/managers", req -> {
            JsonObject f = fund(st, req.get("product_code"));
            JsonObject m = f.getAsJsonObject("manager");
            String code = State.str(f, "code");
            JsonArray list = new JsonArray();
            list.add(obj("name", m.get("name"), "score", m.get("score").getAsString(), "resume", m.get("resume"),
                    "retribution", arrOf(obj("start_date", m.get("start_date"), "leave_date", null, "nickname", f.get("nickname"),
                            "yield_on_job", frac(f.getAsJsonObject("yields"), "yield_start"), "hs300", round4(growth(st, "000033", DAYS - 1) / 100)))));
            return ok(list);
        });
        // getFundBonusType / changeDividendType: the dividend method the holding reports.
        s.open("GET", "/api/v2/jijindou/dividend_type", req -> {
            String code = req.require("fund_code", "基金");
            fund(st, code);
            String type = req.account == null ? "CASH" : dividendType(req.account, code);
            return ok(obj("is_changing_dividend_type", false, "dividend_type", type));
        });
        s.login("POST", "/api/v2/jijindou/dividend_type/change", req -> {
            Account a = req.me();
            requireJjd(a);
            String code = req.require("fund_code", "基金");
            fund(st, code);
            String type = req.require("dividend_type", "分红方式");
            if (!"CASH".equals(type) && !"REINVEST".equals(type)) throw new ApiError(400, 1002, "分红方式不正确", "dividend_type");
            refresh(st, a);
            if (position(st, a, code, null).shares <= 0) throw new ApiError(400, 1051, "未持有该基金", "fund_code");
            a.extra.put("dividend:" + code, type);
            return ok();
        });
        s.open("GET", "/api/v2/jijindou/plan/product", req -> ok(planProduct(st, req.account)));
        s.open("GET", "/api/v2/jijindou/small_target/{code}/detail", req -> ok(targetDetail(st, product(st, req.get("code")))));
        s.open("GET", "/api/v2/jijindou/small_target/history", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement e : st.catList("fofs")) {
                if ("small_target".equals(State.str(e.getAsJsonObject(), "kind"))) out.add(targetDetail(st, e.getAsJsonObject()));
            }
            for (JsonElement e : st.catList("small_target_history")) {
                JsonObject h = e.getAsJsonObject();
                out.add(obj("status", h.get("status"), "product_name", h.get("product_name"), "product_code", h.get("product_code"),
                        "risk_ability", "R3", "slogan", "已达成", "during_time_info", "运行" + h.get("run_days").getAsInt() + "天",
                        "start_amount", 1000, "run_days", h.get("run_days"), "target_rate", h.get("target_rate").getAsDouble() / 100,
                        "target_rate_desc", "目标年化" + h.get("target_rate").getAsString() + "%", "real_rate", h.get("real_rate").getAsDouble() / 100,
                        "start_time", at(State.str(h, "start_time")), "end_time", at(State.str(h, "end_time")), "profit_time", at(State.str(h, "end_time")),
                        "current_time", at(st.nowText()), "build_time", at(State.str(h, "start_time")), "building_funds", new JsonArray(),
                        "button", obj("text", "已结束", "is_shown", false, "can_click", false), "achieving_rate", 100,
                        "is_open_notify", false, "notify_title", "", "small_tip", ""));
            }
            return ok(out);
        });

        // ================================================================ fees and dates
        Handler fee = req -> {
            String code = req.get("product_code", req.get("fof_code", req.get("fund_code")));
            JsonObject p = "plan".equals(code) ? product(st, SMILE) : product(st, code);
            double rate = p.get("fee_rate").getAsDouble(), disc = 0.1;
            double amount = parse(req.get("amount"));
            if ("plan".equals(code)) amount = p.get("start_amount").getAsDouble() * Math.max(1, req.getInt("times", 1));
            return ok(obj("rate", rate * disc / 100, "market_rate", rate / 100, "fare_rate", rate * disc / 100, "market_fare_rate", rate / 100,
                    "fare", round2(amount * rate * disc / 100), "market_fare", round2(amount * rate / 100), "discount", "1"));
        };
        s.login("GET", "/api/v2/jijindou/fund/fee/{fof_code}", fee);
        s.login("GET", "/api/v2/jijindou/funds/{fund_code}/fee", fee);
        s.login("GET", "/api/v2/jijindou/trade/{product_code}/fee", fee);
        s.login("GET", "/api/v2/jijindou/plan/fee", req -> {
            JsonObject p = product(st, SMILE);
            double amount = p.get("start_amount").getAsDouble() * Math.max(1, req.getInt("times", 1));
            double rate = p.get("fee_rate").getAsDouble();
            return ok(obj("discount", 1, "fare_rate", rate * 0.1 / 100, "market_fare_rate", rate / 100,
                    "fare", round2(amount * rate * 0.001), "market_fare", round2(amount * rate / 100)));
        });
        s.login("GET", "/api/v2/jijindou/plan/part/info", req -> {
            Account a = req.me();
            JsonObject p = product(st, SMILE);
            JsonArray funds = new JsonArray();
            double amount = p.get("start_amount").getAsDouble();
            for (JsonElement e : components(p)) {
                JsonObject c = e.getAsJsonObject();
                JsonObject f = fund(st, State.str(c, "fund_code"));
                funds.add(obj("code", f.get("code"), "nickname", f.get("nickname"), "amount", String.format("%.2f", amount * c.get("percent").getAsDouble() / 100),
                        "yield_1_year", String.format("%.2f", growth(st, State.str(f, "code"), 365))));
            }
            double rate = p.get("fee_rate").getAsDouble();
            return ok(obj("fare", round2(amount * rate * 0.001), "market_fare", round2(amount * rate / 100), "fund_list", funds,
                    "serial", String.valueOf(planId(st))));
        });
        Handler confirm = req -> ok(obj("confirm_date", confirmDay(st), "current_time", st.nowText().replace(' ', 'T')));
        s.login("GET", "/api/v2/jijindou/trade/{product_code}/confirm_date", confirm);
        s.login("GET", "/api/v2/jijindou/confirm_date", confirm);
        s.login("GET", "/api/v2/jijindou/funds/{fund_code}/confirm_date", confirm);

        // ================================================================ SMS for trades
        Handler tradeSms = req -> {
            Account a = req.me();
            requireJjd(a);
            st.sms.send(a.mobile, "fund");
            return ok();
        };
        for (String p : new String[]{"/api/v2/jijindou/buy/sms", "/api/v2/jijindou/fund/buy/sms", "/api/v2/jijindou/fund/redeem/sms",
                "/api/v2/jijindou/redeem/sms", "/api/v2/jijindou/trade/aip/sms", "/api/v2/jijindou/plan/aip/sms"}) {
            s.login("POST", p, tradeSms);
        }

        // ================================================================ buying
        // FundBuy: a portfolio.
        s.login("POST", "/api/v2/jijindou/fund/buy", req -> {
            Account a = req.me();
            JsonObject d = buy(st, a, req, req.require("fof_code", "组合"), req.requireAmount("amount", "购买金额"));
            return ok(obj("apply_serial", d.get("apply_serial"), "portfolio_id", Long.parseLong(State.str(d, "apply_serial").substring(2))));
        });
        // getSingleBuy: a single fund (or the money fund).
        s.login("POST", "/api/v2/jijindou/buy", req -> {
            Account a = req.me();
            JsonObject d = buy(st, a, req, req.require("fund_code", "基金"), req.requireAmount("amount", "购买金额"));
            return ok(obj("apply_serial", d.get("apply_serial")));
        });
        // buyCashTreasure: a fund or the cash treasure, by card or from the cash treasure.
        s.login("POST", "/api/v2/jijindou/trade/buy", req -> {
            Account a = req.me();
            JsonObject d = buy(st, a, req, req.get("fund_code", WALLET), req.requireAmount("amount", "购买金额"));
            return ok(finish(st, d));
        });
        // getBuy / getPartBuy: the plan, times x its start amount.
        Handler planBuy = req -> {
            Account a = req.me();
            JsonObject p = product(st, SMILE);
            String plan = req.require("plan_id", "计划");
            if (!plan.equals(String.valueOf(planId(st)))) throw ApiError.notFound("计划");
            int times = Math.max(1, req.getInt("times", 1));
            JsonObject d = buy(st, a, req, SMILE, p.get("start_amount").getAsDouble() * times);
            return ok(finish(st, d));
        };
        s.login("POST", "/api/v2/jijindou/plan/buy", planBuy);
        s.login("POST", "/api/v2/jijindou/plan/part/buy", planBuy);

        // ================================================================ redeeming
        s.login("POST", "/api/v2/jijindou/fund/redeem", req -> {
            Account a = req.me();
            JsonObject d = redeem(st, a, req, req.require("fof_code", "组合"), null);
            return ok(obj("apply_serial", d.get("apply_serial"), "portfolio_id", Long.parseLong(State.str(d, "apply_serial").substring(2))));
        });
        s.login("POST", "/api/v2/jijindou/redeem", req -> {
            Account a = req.me();
            JsonObject d = redeem(st, a, req, req.require("fund_code", "基金"), req.requireAmount("shares", "赎回份额"));
            return ok(obj("req_serial", d.get("apply_serial")));
        });
        s.login("POST", "/api/v2/jijindou/trade/redeem", req -> {
            Account a = req.me();
            String amount = req.get("amount");
            JsonObject d = redeem(st, a, req, req.get("fund_code", WALLET),
                    amount == null || amount.isEmpty() ? null : req.requireAmount("amount", "赎回金额"));
            return ok(finish(st, d));
        });
        // revokeFundOrder: a pending order, with the fund (trade) password.
        s.login("POST", "/api/v3/jijindou/trade/deals/cancel", req -> {
            Account a = req.me();
            requireJjd(a);
            refresh(st, a);
            JsonObject d = deal(a, req.require("apply_serial", "订单"));
            TradeEndpoints.checkTradePassword(a, req.require("trade_password", "基金交易密码"), 6214, 6213, 6215);
            if ("cancelled".equals(State.str(d, "status"))) throw new ApiError(400, 1052, "该订单已撤单");
            if (!"pending".equals(State.str(d, "status"))) throw new ApiError(400, 1052, "该订单已确认，不能撤单");
            d.addProperty("status", "cancelled");
            d.addProperty("complete_time", st.nowText());
            if ("buy".equals(State.str(d, "kind")) && d.get("is_wallet").getAsInt() == 1) {
                addDeal(st, a, WALLET, "buy", d.get("amount").getAsDouble(), 0, State.str(d, "trade_account"), 0, true);
            }
            return ok(obj("explain_info", "撤单成功，资金将原路退回", "complete_time", st.nowText().replace(' ', 'T')));
        });

        // ================================================================ plans
        s.login("POST", "/api/v2/jijindou/trade/aip/setting", req -> {
            Account a = req.me();
            requireJjd(a);
            st.sms.verify(a.mobile, "fund", req.get("auth_code"), "auth_code", WRONG_CODE);
            String code = req.get("fund_code", WALLET);
            product(st, code);
            double amount = req.requireAmount("amount", "定投金额");
            String day = req.require("schedule_day", "定投日");
            int d = Integer.parseInt(day.replaceAll("\\D", "").isEmpty() ? "0" : day.replaceAll("\\D", ""));
            if (d < 1 || d > 28) throw new ApiError(400, 1002, "定投日须在1-28日之间", "schedule_day");
            JsonObject aip = setAip(st, a, code, req.get("aip_id"), amount, req.get("frequency", "MONTHLY"), String.valueOf(d),
                    req.get("trade_account", tradeAccounts(a).get(0)), req.getInt("is_wallet", 0));
            return ok(obj("first_schedule_day", nextTime(st, aip)));
        });
        s.login("POST", "/api/v2/jijindou/plan/aip", req -> {
            Account a = req.me();
            requireJjd(a);
            st.sms.verify(a.mobile, "fund", req.get("auth_code"), "auth_code", WRONG_CODE);
            double amount = req.requireAmount("amount", "定投金额");
            if (amount < product(st, SMILE).get("start_amount").getAsDouble()) throw new ApiError(400, TradeEndpoints.OVER_LIMIT, "定投金额低于起投金额", "amount");
            JsonObject old = aipOf(a, SMILE);
            setAip(st, a, SMILE, old == null ? null : State.str(old, "aip_id"), amount, "MONTHLY",
                    old == null ? String.valueOf(dayOfMonth(st)) : State.str(old, "schedule_day"),
                    req.get("trade_account", tradeAccounts(a).get(0)), req.getInt("is_wallet", 0));
            return ok();
        });
        s.login("POST", "/api/v2/jijindou/plan/aip/pause", req -> {
            Account a = req.me();
            requireJjd(a);
            st.sms.verify(a.mobile, "fund", req.get("auth_code"), "auth_code", WRONG_CODE);
            JsonObject aip = aipOf(a, SMILE);
            if (aip == null) throw ApiError.notFound("定投计划");
            aip.addProperty("status", "PAUSE");
            return ok();
        });
        Handler pauseResume = req -> {
            Account a = req.me();
            requireJjd(a);
            TradeEndpoints.checkTradePassword(a, req.require("trade_password", "基金交易密码"), 6214, 6213, 6215);
            JsonObject aip = null;
            String id = req.get("aip_id");
            for (JsonObject p : aips(a)) {
                if (id != null ? id.equals(State.str(p, "aip_id")) : State.str(p, "product_code").equals(req.get("fund_code"))) aip = p;
            }
            if (aip == null) throw ApiError.notFound("定投计划");
            boolean pause = req.path.endsWith("/pause");
            if (pause == "PAUSE".equals(State.str(aip, "status"))) throw new ApiError(400, 1053, pause ? "定投已暂停" : "定投进行中");
            aip.addProperty("status", pause ? "PAUSE" : "NORMAL");
            return ok();
        };
        s.login("POST", "/api/v3/jijindou/trade/aip/pause", pauseResume);
        s.login("POST", "/api/v3/jijindou/trade/aip/resume", pauseResume);
        s.login("GET", "/api/v2/jijindou/trade/aip_list/{fund_code}", req -> {
            Account a = req.me();
            JsonArray out = new JsonArray();
            for (JsonObject p : aips(a)) {
                if (State.str(p, "product_code").equals(req.get("fund_code"))) out.add(aipBean(st, a, p));
            }
            return ok(out);
        });
        s.login("GET", "/api/v2/jijindou/plan/schedule", req -> {
            Account a = req.me();
            JsonObject aip = aipOf(a, SMILE);
            String ta = jjd(a) == null ? null : tradeAccounts(a).get(0);
            return ok(obj("plan_schedule_opened", aip != null && "NORMAL".equals(State.str(aip, "status")), "has_scheduled", aip != null,
                    "has_jjd_account", jjd(a) != null, "auto_invest_amount", aip == null ? "" : String.format("%.2f", aip.get("amount").getAsDouble()),
                    "schedule_time", nextTime(st, aip == null ? obj("schedule_day", String.valueOf(dayOfMonth(st))) : aip),
                    "is_wallet", aip == null ? 0 : aip.get("is_wallet").getAsInt(),
                    "agreement_url", st.baseUrl + "/h5/jijindou/aip_agreement.html",
                    "bankcard", ta == null ? null : obj("trade_account", ta, "bank_card", cardNumberOf(a, ta))));
        });

        // ================================================================ holdings
        s.login("GET", "/api/v2/jijindou/trade/{product_code}/mine", req -> {
            Account a = req.me();
            refresh(st, a);
            return ok(positionBean(st, a, product(st, req.get("product_code"))));
        });
        s.login("GET", "/api/v2/jijindou/funds/{fund_code}/assets", req -> {
            Account a = req.me();
            refresh(st, a);
            JsonObject f = fund(st, req.get("fund_code"));
            String code = State.str(f, "code");
            Pos p = position(st, a, code, null);
            int aipNum = 0;
            for (JsonObject x : aips(a)) if (code.equals(State.str(x, "product_code"))) aipNum++;
            return ok(obj("code", code, "nickname", f.get("nickname"), "cat", f.get("cat"), "cat_name", f.get("cat_name"),
                    "share_type", f.get("share_type"), "start_amount", f.get("start_amount"), "is_schedulable", true,
                    "risk_level", f.get("risk_level"), "is_redeemable", p.redeemable > 0, "aip_num", aipNum, "is_onsell", true,
                    "stat", obj("nav", round4(nav(st, code)), "shares", String.format("%.2f", p.shares), "hold", round2(p.cost),
                            "value", round2(p.value), "increment", round2(p.yesterday), "increment_accumulated", round2(p.value - p.cost))));
        });
        s.login("GET", "/api/v2/jijindou/fund/mine", req -> {
            Account a = req.me();
            refresh(st, a);
            JsonArray list = new JsonArray();
            double mv = 0, yd = 0;
            for (JsonElement e : st.catList("fofs")) {
                JsonObject p = e.getAsJsonObject();
                if (!"fof".equals(State.str(p, "kind"))) continue;
                Pos pos = position(st, a, State.str(p, "fof_code"), null);
                if (pos.shares <= 0 && pos.transit == 0) continue;
                JsonObject b = fofHolding(st, a, p, pos);
                list.add(b);
                mv += pos.value;
                yd += pos.yesterday;
            }
            return ok(obj("market_value", round2(mv), "yesterday_yield_money", round2(yd), "bailing_offline", false, "fof_list", list));
        });
        s.login("GET", "/api/v2/jijindou/fund/mine/{fof_code}", req -> {
            Account a = req.me();
            refresh(st, a);
            JsonObject p = product(st, req.get("fof_code"));
            Pos pos = position(st, a, State.str(p, "fof_code"), null);
            JsonObject b = fofHolding(st, a, p, pos);
            b.addProperty("is_redeemable", pos.redeemable > 0);
            return ok(b);
        });
        s.login("GET", "/api/v2/jijindou/small_target/{code}/mine", req -> {
            Account a = req.me();
            refresh(st, a);
            JsonObject p = product(st, req.get("code"));
            String code = State.str(p, "fof_code");
            Pos pos = position(st, a, code, null);
            JsonArray funds = new JsonArray();
            for (JsonElement e : components(p)) {
                JsonObject c = e.getAsJsonObject();
                JsonObject f = fund(st, State.str(c, "fund_code"));
                double w = c.get("percent").getAsDouble() / 100;
                funds.add(obj("code", f.get("code"), "nickname", f.get("nickname"), "cat", f.get("cat"), "cat_name", f.get("cat_name"),
                        "market_value", round2(pos.value * w), "count_in_transit", pos.transit, "redeemable_shares", round2(pos.redeemable * w),
                        "total_shares", round2(pos.shares * w), "total_money", round2(pos.value * w), "is_redeemable", pos.redeemable > 0,
                        "dividend_tag", dividendType(a, State.str(f, "code")), "last_nav_time", st.today(),
                        "increment", increment(pos, w), "risk_ability", f.get("risk_level")));
            }
            double rate = pos.cost > 0 ? (pos.value / pos.cost - 1) * 100 : 0;
            return ok(obj("product_name", p.get("name"), "product_code", code, "build_time", at(pos.firstDay), "current_time", at(st.nowText()),
                    "trans_msg", pos.transit > 0 ? pos.transit + "笔交易确认中" : "", "count_in_transit", pos.transit,
                    "during_time_info", "已运行" + pos.daysHeld + "天", "has_new", false, "run_days", pos.daysHeld,
                    "risk_ability", p.get("risk_ability"), "status_msg", rate >= p.get("target_rate").getAsDouble() ? "已达成目标" : "运作中",
                    "target_status", rate >= p.get("target_rate").getAsDouble() ? "END_TARGET" : "CAN_PURCHASE_REDEEM",
                    "start_amount", p.get("start_amount"), "total_money", round2(pos.value), "target_rate", p.get("target_rate").getAsDouble() / 100,
                    "increment", increment(pos, 1), "fund_list", funds, "is_redeemable", pos.redeemable > 0,
                    "last_nav_time", at(st.today()), "join_time", at(pos.firstDay)));
        });
        s.login("GET", "/api/v2/jijindou/plan/mine", req -> {
            Account a = req.me();
            refresh(st, a);
            JsonObject p = product(st, SMILE);
            Pos pos = position(st, a, SMILE, null);
            JsonArray list = new JsonArray();
            for (JsonElement e : components(p)) {
                JsonObject c = e.getAsJsonObject();
                JsonObject f = fund(st, State.str(c, "fund_code"));
                double w = c.get("percent").getAsDouble() / 100;
                list.add(obj("fund_code", f.get("code"), "fund_name", f.get("nickname"), "shares", round2(pos.shares * w),
                        "money", round2(pos.value * w), "count_in_transit", pos.transit,
                        "yesterday_yield_money", round2(pos.yesterday * w), "yesterday_yield_rate", pct(pos.yesterday, pos.value),
                        "accumulated_yield_money", round2((pos.value - pos.cost) * w), "accumulated_yield_rate", pct(pos.value - pos.cost, pos.cost)));
            }
            return ok(obj("money", round2(pos.value), "risk_ability", p.get("risk_ability"), "can_buy_in", true, "count_failed", 0,
                    "yesterday_yield_money", round2(pos.yesterday), "yesterday_yield_rate", pct(pos.yesterday, pos.value),
                    "accumulated_yield_money", round2(pos.value - pos.cost), "accumulated_yield_rate", pct(pos.value - pos.cost, pos.cost),
                    "list", list, "deal_info_failed", obj("count_failed", 0, "deals_failed", new JsonArray(), "plan_id", planId(st), "prev_times", 0, "status", "normal")));
        });
        s.login("GET", "/api/v2/jijindou/fund/fund_list/{fof_code}", req -> {
            Account a = req.me();
            requireJjd(a);
            refresh(st, a);
            JsonObject p = product(st, req.get("fof_code"));
            JsonArray out = new JsonArray();
            for (String ta : tradeAccounts(a)) {
                Pos pos = position(st, a, State.str(p, "fof_code"), ta);
                if (pos.shares <= 0) continue;
                JsonArray funds = new JsonArray();
                for (JsonElement e : components(p)) {
                    JsonObject c = e.getAsJsonObject();
                    JsonObject f = fund(st, State.str(c, "fund_code"));
                    funds.add(obj("nickname", f.get("nickname"), "code", f.get("code"), "redeemable_shares", round2(pos.redeemable * c.get("percent").getAsDouble() / 100)));
                }
                out.add(obj("bank_card", cardNumberOf(a, ta), "trade_account", ta, "fund_list", funds, "bank_info", bankInfo(st, a, ta)));
            }
            return ok(out);
        });
        // getFundTransferRecord: rebalancing of a portfolio - the stand-in never rebalances.
        s.login("GET", "/api/v2/jijindou/fund/transfer_record/{fof_code}", req -> {
            req.me();
            product(st, req.get("fof_code"));
            return ok(new JsonArray());
        });
        // getSMFundBonusRecord: dividends of the catalogue paid while the fund was held.
        s.login("GET", "/api/v2/jijindou/dividends", req -> {
            Account a = req.me();
            refresh(st, a);
            String code = req.require("fund_code", "基金");
            JsonObject f = fund(st, code);
            Pos pos = position(st, a, code, null);
            JsonArray out = new JsonArray();
            for (JsonElement e : f.getAsJsonArray("dividends")) {
                JsonObject dv = e.getAsJsonObject();
                if (pos.firstDay == null || State.str(dv, "day").compareTo(pos.firstDay) < 0) continue;
                out.add(obj("fund_code", code, "fund_name", f.get("nickname"), "dividend_type", dividendType(a, code), "pay_day", dv.get("day"),
                        "shares", round2(pos.shares), "nav", round4(nav(st, code)), "dividend", dv.get("dividend").getAsDouble(),
                        "amount", round2(pos.shares * dv.get("dividend").getAsDouble()),
                        "poundage", 0, "trade_account", tradeAccounts(a).get(0), "bank_card", cardNumberOf(a, tradeAccounts(a).get(0))));
            }
            return ok(out);
        });
        // getCashTreasureDeals: the fund orders (one fund, or all), newest first.
        s.login("GET", "/api/v2/jijindou/trade/deals", req -> {
            Account a = req.me();
            refresh(st, a);
            String code = req.get("fund_code", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : deals(a)) {
                if (code.isEmpty() || code.equals(State.str(d, "code")) || code.equals(State.str(d, "product_code"))) list.add(0, d);
            }
            return ok(pageOf(list, req, d -> dealBean(st, a, d)));
        });
        // getPurseRecordList: the money fund's orders.
        s.login("GET", "/api/v2/jijindou/fund/money_fund/deals", req -> {
            Account a = req.me();
            refresh(st, a);
            String code = st.data.get("fund_money_fund_code").getAsString();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : deals(a)) if (code.equals(State.str(d, "code"))) list.add(0, d);
            return ok(pageOf(list, req, d -> {
                JsonObject b = dealBean(st, a, d);
                b.add("status", statusOf(d));
                return b;
            }));
        });
    }

    // ====================================================================== catalogue helpers

    static JsonObject fund(State st, String code) {
        JsonObject f = st.find("funds", "code", code);
        if (f == null) throw ApiError.notFound("基金");
        return f;
    }

    static JsonObject product(State st, String code) {
        JsonObject p = st.find("funds", "code", code);
        if (p == null) p = st.find("fofs", "fof_code", code);
        if (p == null) throw ApiError.notFound("基金产品");
        return p;
    }

    static boolean isFund(JsonObject p) {
        return p.has("code");
    }

    static boolean isMoney(JsonObject p) {
        return p.has("money") && p.get("money").getAsBoolean();
    }

    static String name(JsonObject p) {
        return isFund(p) ? State.str(p, "nickname") : State.str(p, "name");
    }

    static String codeOf(JsonObject p) {
        return isFund(p) ? State.str(p, "code") : State.str(p, "fof_code");
    }

    static JsonArray components(JsonObject p) {
        return p.has("funds") ? p.getAsJsonArray("funds") : new JsonArray();
    }

    static int planId(State st) {
        return product(st, SMILE).get("plan_id").getAsInt();
    }

    /** The worth series of DAYS days (oldest first): a fund from its growth list, a portfolio from its parts. */
    static double[] navs(State st, String code) {
        return navs(st, code, DAYS);
    }

    /** The worth series of the last days days (oldest first), computed from the calendar, so any length costs one walk. */
    static double[] navs(State st, String code, int days) {
        JsonObject p = product(st, code);
        double[] n = new double[days];
        if (!isFund(p)) {
            for (JsonElement e : components(p)) {
                JsonObject c = e.getAsJsonObject();
                double[] part = navs(st, State.str(c, "fund_code"), days);
                double w = c.get("percent").getAsDouble() / 100;
                for (int i = 0; i < days; i++) n[i] += w * part[i] / part[0];
            }
            return n;
        }
        if (isMoney(p)) {
            java.util.Arrays.fill(n, 1.0);
            return n;
        }
        // Worth follows the calendar: nav0 on ORIGIN, then each day's growth from the list.
        JsonArray g = p.getAsJsonArray("growth");
        double v = p.get("nav0").getAsDouble();
        long first = epochDay(st, DAYS - days);
        for (long d = ORIGIN + 1; d < first; d++) v *= 1 + g.get((int) Math.floorMod(d, (long) g.size())).getAsDouble() / 100;
        for (int i = 0; i < days; i++) {
            long d = first + i;
            if (d > ORIGIN) v *= 1 + g.get((int) Math.floorMod(d, (long) g.size())).getAsDouble() / 100;
            n[i] = v;
        }
        return n;
    }

    static double nav(State st, String code) {
        return navs(st, code)[DAYS - 1];
    }

    /** Growth over the last days (percent); money funds: the 7-day yield. */
    static double growth(State st, String code, int days) {
        JsonObject p = product(st, code);
        if (isFund(p) && isMoney(p)) return apr7(st, p, DAYS - 1);
        double[] n = navs(st, code, Math.max(DAYS, days + 1));
        return (n[n.length - 1] / n[n.length - 1 - days] - 1) * 100;
    }

    /** A fund's yield over the last days as a fraction (a money fund's: the data file's, under key). */
    static double yieldOf(State st, JsonObject f, String key, int days) {
        return isMoney(f) ? frac(f.getAsJsonObject("yields"), key) : round4(growth(st, State.str(f, "code"), days) / 100);
    }

    /** The calendar day (days since 1970, China time) of series index i; the last index is today. */
    static long epochDay(State st, int i) {
        return Math.floorDiv(st.now() + 8 * 3600_000L, DAY_MS) - (DAYS - 1 - i);
    }

    static double y10k(State st, JsonObject f, int i) {
        JsonArray y = f.getAsJsonArray("yield_10k");
        return y.get((int) Math.floorMod(epochDay(st, i), (long) y.size())).getAsDouble();
    }

    static double apr7(State st, JsonObject f, int i) {
        double sum = 0;
        for (int k = 0; k < 7; k++) sum += y10k(st, f, i - k);
        return Math.round(sum / 7 * 365 / 100 * 10000.0) / 10000.0;
    }

    static String day(State st, int i) {
        return State.format("yyyy-MM-dd", st.now() - (DAYS - 1 - i) * DAY_MS);
    }

    static int dayIndex(State st, String day) {
        int i = (int) (java.time.LocalDate.parse(day).toEpochDay() - epochDay(st, 0));
        return i >= 0 && i < DAYS ? i : -1;
    }

    /** When day i of the series begins (China time): what is held before it earns that day's income. */
    static long dayStart(State st, int i) {
        return epochDay(st, i) * DAY_MS - 8 * 3600_000L;
    }

    static boolean isDividendDay(JsonObject f, String day) {
        for (JsonElement e : f.getAsJsonArray("dividends")) if (State.str(e.getAsJsonObject(), "day").startsWith(day)) return true;
        return false;
    }

    static int periodDays(String during) {
        if (during == null) return 30;
        switch (during) {
            case "DURING_WEEK":
                return 7;
            case "DURING_THREE_MONTH":
            case "DURING_3_MONTH":
                return 90;
            case "DURING_HALF_YEAR":
            case "DURING_SIX_MONTH":
                return 182;
            case "DURING_YEAR":
                return 365;
            case "DURING_3_YEAR":
            case "DURING_CREATE":
            case "DURING_ALL":
                return DAYS - 1;
            default:
                return 30;
        }
    }

    /**
     * FundChartGraphBean of a product over a period: worth growth, 10k yield, 7-day yield or drawdown, in percent
     * (pct) or as fractions; WORTH: the worth itself, without the index.
     */
    static JsonObject chart(State st, Req req, String code, String type, String during, boolean pct) {
        JsonObject p = product(st, code);
        boolean money = isFund(p) && isMoney(p);
        if (type == null) type = money ? "YEARLY_ROE" : "NAV";
        boolean worth = "WORTH".equals(type);
        double unit = pct || worth || money && "YIELD_10K".equals(type) ? 10000.0 : 1000000.0;
        int days = Math.min(DAYS - 1, periodDays(during));
        double[] n = navs(st, code);
        double[] hs = navs(st, "000033");
        JsonArray x = new JsonArray(), mine = new JsonArray(), bench = new JsonArray();
        double max = -1e9, min = 1e9, peak = 0;
        for (int i = DAYS - 1 - days; i < DAYS; i++) {
            x.add(day(st, i) + "T00:00:00Z");
            double v;
            if (money) v = "YIELD_10K".equals(type) ? y10k(st, p, i) : apr7(st, p, i);
            else if ("LOSS".equals(type)) {
                peak = Math.max(peak, n[i]);
                v = (n[i] / peak - 1) * 100;
            } else if (worth) v = n[i];
            else v = (n[i] / n[DAYS - 1 - days] - 1) * 100;
            v = Math.round(v * 10000.0) / unit;
            mine.add(v);
            bench.add(Math.round((hs[i] / hs[DAYS - 1 - days] - 1) * 100 * 10000.0) / unit);
            max = Math.max(max, v);
            min = Math.min(min, v);
        }
        JsonArray y = new JsonArray();
        y.add(obj("name", money ? ("YIELD_10K".equals(type) ? "万份收益" : "七日年化") : "本产品", "color", "#FF9933",
                "max", max, "min", min, "dots", mine));
        if (!money && !worth) y.add(obj("name", "沪深300", "color", "#458AE6", "max", max, "min", min, "dots", bench));
        JsonArray legend = new JsonArray();
        legend.add(mine.get(mine.size() - 1));
        if (!money && !worth) legend.add(bench.get(bench.size() - 1));
        JsonArray buyDays = new JsonArray(), sellDays = new JsonArray();
        if (req.account != null) {
            for (JsonObject d : deals(req.account)) {
                if (!code.equals(State.str(d, "code")) || "cancelled".equals(State.str(d, "status"))) continue;
                int idx = dayIndex(st, State.str(d, "apply_time").substring(0, 10)) - (DAYS - 1 - days);
                if (idx >= 0) ("buy".equals(State.str(d, "kind")) ? buyDays : sellDays).add(idx);
            }
        }
        return obj("x_axis", obj("name", "时间", "dots", x), "y_axis", y, "buy_days", buyDays, "sell_days", sellDays, "legend", legend);
    }

    static JsonArray factors(State st, String code) {
        JsonObject p = product(st, code);
        JsonArray out = new JsonArray();
        out.add(obj("name", "近一年收益", "desc", "", "text", String.format("%.2f%%", growth(st, code, 365)), "value", round4(growth(st, code, 365) / 100)));
        out.add(isFund(p) ? obj("name", "起投金额", "desc", "", "text", p.get("start_amount").getAsInt() + "元", "value", p.get("start_amount").getAsDouble())
                : obj("name", "近六月收益", "desc", "", "text", String.format("%.2f%%", growth(st, code, 182)), "value", round4(growth(st, code, 182) / 100)));
        out.add(obj("name", "风险等级", "desc", "", "text", isFund(p) ? State.str(p, "risk_level") : State.str(p, "risk_ability"), "value", 0));
        return out;
    }

    static JsonArray functions(State st, String code) {
        JsonArray out = new JsonArray();
        out.add(obj("name", "历史净值", "value", String.format("%.4f", nav(st, code)), "url", st.baseUrl + "/h5/jijindou/history/" + code + ".html"));
        out.add(obj("name", "交易规则", "value", "", "url", st.baseUrl + "/h5/jijindou/rules/" + code + ".html"));
        return out;
    }

    static JsonArray operations(State st, String code, Account a) {
        JsonArray out = new JsonArray();
        out.add(obj("key", "buy", "name", "买入", "sub_name", "", "category", 1, "url", st.baseUrl + "/h5/jijindou/buy/" + code + ".html"));
        if (a != null && position(st, a, code, null).redeemable > 0) {
            out.add(obj("key", "redeem", "name", "卖出", "sub_name", "", "category", 2, "url", st.baseUrl + "/h5/jijindou/redeem/" + code + ".html"));
        }
        out.add(obj("key", "aip", "name", "定投", "sub_name", "", "category", 3, "url", st.baseUrl + "/h5/jijindou/aip/" + code + ".html"));
        return out;
    }

    static JsonObject fofDetail(State st, JsonObject p, Account a) {
        String code = State.str(p, "fof_code");
        JsonObject open = openInfo(a);
        JsonArray tags = p.getAsJsonArray("tags").deepCopy();
        return obj("name", p.get("name"), "fof_code", code, "img_url", st.baseUrl + "/static/fof_" + code + ".png",
                "description", p.get("description"), "short_description", p.get("description"), "short_info", p.get("short_info"),
                "strategy", p.get("strategy"), "strategy_url", st.baseUrl + "/h5/jijindou/strategy/" + code + ".html",
                "operation_and_fee_url", st.baseUrl + "/h5/jijindou/fee/" + code + ".html",
                "buy_h5_url", st.baseUrl + "/h5/jijindou/buy/" + code + ".html", "issue_url", st.baseUrl + "/h5/jijindou/issue.html",
                "agreement_url", st.baseUrl + "/h5/jijindou/agreement.html",
                "is_can_open_account", open.get("is_can_open_account"), "is_open_account", open.get("is_open_account"),
                "need_authorize", open.get("need_authorize"), "status", "on_sale", "toast", "",
                "factors", factors(st, code), "tags", tags, "operations", operations(st, code, a),
                "follow_num", p.get("follow_num"), "yield_rate", round2(growth(st, code, 365)), "yield_rate_kind", "近一年收益",
                "rate", round4(growth(st, code, 365) / 100), "start_amount", p.get("start_amount"), "risk_ability", p.get("risk_ability"),
                "yield_1_year", round2(growth(st, code, 365)), "yield_2_year", round2(growth(st, code, 730)),
                "yield_3_year", round2(growth(st, code, 1095)), "yield_6_month", round2(growth(st, code, 182)));
    }

    static JsonObject planProduct(State st, Account a) {
        JsonObject p = product(st, SMILE);
        JsonObject open = openInfo(a);
        JsonObject aip = a == null ? null : aipOf(a, SMILE);
        JsonArray funds = new JsonArray();
        for (JsonElement e : components(p)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject f = fund(st, State.str(c, "fund_code"));
            funds.add(obj("code", f.get("code"), "nickname", f.get("nickname"),
                    "amount", String.format("%.2f", p.get("start_amount").getAsDouble() * c.get("percent").getAsDouble() / 100),
                    "yield_1_year", String.format("%.4f", growth(st, State.str(f, "code"), 365) / 100)));
        }
        boolean purchased = a != null && position(st, a, SMILE, null).shares > 0;
        return obj("name", p.get("name"), "title", p.get("name"), "tags", p.get("tags"), "fund_list", funds, "total_amount", 0,
                "target_profit", round2(growth(st, SMILE, 365)), "is_onsell", true, "has_purchased", purchased,
                "is_open_account", open.get("is_open_account"), "is_can_open_account", open.get("is_can_open_account"),
                "need_authorize", open.get("need_authorize"), "is_member", a != null, "risk_ability", p.get("risk_ability"),
                "status", "on_sale", "is_open", true, "plan_schedule_opened", aip != null && "NORMAL".equals(State.str(aip, "status")),
                "serial", planId(st), "plan_id", planId(st), "prev_times", "0", "confirm_date", confirmDay(st),
                "start_time", at(st.today()), "end_time", at(st.dayAfter(365)), "deadline", at(st.dayAfter(1)), "millisecond", DAY_MS,
                "aip_url", st.baseUrl + "/h5/jijindou/aip/" + SMILE + ".html", "buy_h5_url", st.baseUrl + "/h5/jijindou/buy/p_smile.html",
                "schedule_time", aip == null ? "" : nextTime(st, aip), "has_scheduled", aip != null,
                "can_buy_in", true, "start_amount", p.get("start_amount"), "short_description", p.get("description"),
                "frequency", "MONTHLY", "product_url", "gh://smile/intro", "showing_priority", 1,
                "deal_info_failed", obj("count_failed", 0, "deals_failed", new JsonArray(), "plan_id", planId(st), "prev_times", 0, "status", "normal"));
    }

    static JsonObject targetDetail(State st, JsonObject p) {
        String code = State.str(p, "fof_code");
        JsonArray build = new JsonArray();
        for (JsonElement e : components(p)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject f = fund(st, State.str(c, "fund_code"));
            build.add(obj("fund_code", f.get("code"), "fund_percent", frac(c, "percent"), "nickname", f.get("nickname"), "fund_cate", f.get("cat_name")));
        }
        double real = growth(st, code, 365);
        return obj("status", "CAN_PURCHASE_REDEEM", "purchase_status", "open", "purchase_desc", "开放购买中", "is_open_notify", false, "notify_title", "",
                "product_name", p.get("name"), "product_code", code, "buy_h5_url", st.baseUrl + "/h5/jijindou/buy/" + code + ".html",
                "small_tip", p.get("short_info"), "issue_url", st.baseUrl + "/h5/jijindou/issue.html",
                "operation_and_fee_url", st.baseUrl + "/h5/jijindou/fee/" + code + ".html", "risk_ability", p.get("risk_ability"),
                "slogan", p.get("description"), "during_time_info", "1个月", "start_amount", p.get("start_amount"), "run_days", 0,
                "target_rate", p.get("target_rate").getAsDouble() / 100, "target_rate_desc", "目标年化" + p.get("target_rate").getAsString() + "%",
                "real_rate", round4(real / 100), "strategy_url", st.baseUrl + "/h5/jijindou/strategy/" + code + ".html",
                "hold_url", st.baseUrl + "/h5/targets/hold/" + code + ".html", "start_time", at(st.today()), "end_time", at(st.dayAfter(30)),
                "profit_time", at(st.dayAfter(8)), "current_time", at(st.nowText()), "build_time", at(st.dayAfter(7)), "building_funds", build,
                "button", obj("text", "立即购买", "is_shown", true, "can_click", true),
                "achieving_rate", round2(Math.max(0, Math.min(100, real / p.get("target_rate").getAsDouble() * 100))),
                "achieving_rate_desc", "目标达成进度");
    }

    // ====================================================================== account state

    static JsonObject jjd(Account a) {
        return (JsonObject) a.extra.get("jjd_account");
    }

    static JsonObject requireJjd(Account a) {
        JsonObject j = jjd(a);
        if (j == null) throw new ApiError(400, 1050, "请先开通基金账户");
        return j;
    }

    static String riskAbility(Account a) {
        JsonObject j = jjd(a);
        return j == null || !j.has("jjd_account_risk_ability") ? null : State.str(j, "jjd_account_risk_ability");
    }

    /** JiJinDouAcount / OpenInfo of the profile: the fund password is the account's trade password. */
    static JsonObject jjdAccount(State st, Account a) {
        JsonObject open = openInfo(a);
        return obj("is_open_account", open.get("is_open_account"), "is_can_open_account", open.get("is_can_open_account"),
                "need_authorize", open.get("need_authorize"), "set_password", a.extra.containsKey("trade_password"),
                "jjd_account_risk_ability", riskAbility(a), "crs_info", "",
                "change_url", st.baseUrl + "/h5/jijindou/password/change.html", "reset_url", st.baseUrl + "/h5/jijindou/password/reset.html");
    }

    /** is_can_open_account: a phone for the fund side's codes; the identity is asked at the opening's first step. */
    static JsonObject openInfo(Account a) {
        boolean open = a != null && jjd(a) != null;
        return obj("is_open_account", open, "is_can_open_account", a != null && a.hasMobile(),
                "need_authorize", a != null && !open && !a.extra.containsKey("jjd_authorized"));
    }

    static String checkCardSerial(State st, Account a, Req req) {
        String serial = req.require("req_serial", "验证码");
        Object cardId = a.extra.get("fund_card_serial:" + serial);
        if (cardId == null || !cardId.equals(req.require("bankcard_id", "银行卡"))) throw new ApiError(400, 1003, "请先获取验证码", "auth_code");
        JsonObject c = TradeEndpoints.card(a, (String) cardId);
        st.sms.verify(State.str(c, "mobile_phone"), "fund_card:" + serial, req.get("auth_code"), "auth_code", WRONG_CODE);
        a.extra.remove("fund_card_serial:" + serial);
        return (String) cardId;
    }

    static void openAccount(State st, Account a, Req req) {
        if (!a.hasIdentity()) throw new ApiError(400, 1008, "请先完成实名认证");
        if (jjd(a) != null) throw new ApiError(400, 1054, "基金账户已开通");
        if (!a.extra.containsKey("jjd_authorized")) throw new ApiError(400, 1055, "请先授权开通基金账户");
        String cardId = checkCardSerial(st, a, req);
        JsonArray cards = new JsonArray();
        cards.add(obj("bankcard_id", cardId, "trade_account", "TA" + a.uid + cardId));
        a.extra.put("jjd_account", obj("bankcard_id", cardId, "cards", cards, "jjd_account_risk_ability", "R3",
                "opened_at", st.nowText()));
    }

    static String fundCardId(Account a) {
        JsonObject j = jjd(a);
        return j == null || !j.has("bankcard_id") || j.get("bankcard_id").isJsonNull() ? null : State.str(j, "bankcard_id");
    }

    static void dropFundCard(Account a) {
        JsonObject j = jjd(a);
        if (j == null) return;
        String id = fundCardId(a);
        JsonArray keep = new JsonArray();
        for (JsonElement e : j.getAsJsonArray("cards")) if (!State.str(e.getAsJsonObject(), "bankcard_id").equals(id)) keep.add(e);
        j.add("cards", keep);
        j.add("bankcard_id", keep.size() == 0 ? null : keep.get(0).getAsJsonObject().get("bankcard_id"));
    }

    static boolean hasFundMoney(Account a) {
        for (JsonObject d : deals(a)) if (!"cancelled".equals(State.str(d, "status"))) return true;
        return false;
    }

    static List<String> tradeAccounts(Account a) {
        List<String> out = new ArrayList<>();
        JsonObject j = requireJjd(a);
        for (JsonElement e : j.getAsJsonArray("cards")) out.add(State.str(e.getAsJsonObject(), "trade_account"));
        if (out.isEmpty()) throw new ApiError(400, 1056, "基金账户未绑定银行卡");
        return out;
    }

    static String cardIdOf(Account a, String ta) {
        for (JsonElement e : requireJjd(a).getAsJsonArray("cards")) {
            if (ta.equals(State.str(e.getAsJsonObject(), "trade_account"))) return State.str(e.getAsJsonObject(), "bankcard_id");
        }
        throw new ApiError(400, 1002, "交易账户不正确", "trade_account");
    }

    static String cardNumberOf(Account a, String ta) {
        for (JsonObject c : a.bankcards) {
            if (c.get("uid").getAsString().equals(cardIdOf(a, ta))) return TradeEndpoints.masked(State.str(c, "card_number"));
        }
        return "";
    }

    static JsonObject bankInfo(State st, Account a, String ta) {
        String id = cardIdOf(a, ta);
        for (JsonObject c : a.bankcards) {
            if (c.get("uid").getAsString().equals(id)) {
                JsonObject b = TradeEndpoints.bankByCode(st, State.str(c, "bank_code"));
                return obj("serial", b.get("code"), "name", b.get("name"), "single_limit", b.get("single_limit").getAsInt(),
                        "day_limit", b.get("day_limit").getAsInt(), "conditions", TradeEndpoints.limitText(b), "discount", 10,
                        "img", b.get("icon"));
            }
        }
        return null;
    }

    static String dividendType(Account a, String code) {
        Object t = a.extra.get("dividend:" + code);
        return t == null ? "CASH" : (String) t;
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> deals(Account a) {
        return (List<JsonObject>) a.extra.computeIfAbsent("fund_deals", k -> new ArrayList<JsonObject>());
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> aips(Account a) {
        return (List<JsonObject>) a.extra.computeIfAbsent("fund_aips", k -> new ArrayList<JsonObject>());
    }

    static JsonObject aipOf(Account a, String code) {
        for (JsonObject p : aips(a)) if (code.equals(State.str(p, "product_code"))) return p;
        return null;
    }

    static JsonObject deal(Account a, String serial) {
        for (JsonObject d : deals(a)) if (serial.equals(State.str(d, "apply_serial"))) return d;
        throw ApiError.notFound("订单");
    }

    static String confirmDay(State st) {
        return State.format("yyyy-MM-dd'T'00:00:00", st.now() + st.fundConfirmMillis);
    }

    /** A day or a "yyyy-MM-dd HH:mm:ss" time in the form the app parses (yyyy-MM-dd'T'HH:mm:ss). */
    static String at(String day) {
        return day == null ? null : day.length() == 10 ? day + "T00:00:00" : day.replace(' ', 'T');
    }

    static int dayOfMonth(State st) {
        return Math.min(28, Integer.parseInt(st.today().substring(8)));
    }

    static double parse(String v) {
        try {
            return v == null || v.isEmpty() ? 0 : Double.parseDouble(v);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    static double round4(double d) {
        return Math.round(d * 10000.0) / 10000.0;
    }

    /** A percent of the data file (12.45) as the fraction the app reads (0.1245). */
    static double frac(JsonObject o, String k) {
        return round4(o.get(k).getAsDouble() / 100);
    }

    static double pct(double part, double whole) {
        return whole <= 0 ? 0 : round4(part / whole);
    }

    static JsonArray arr(String... items) {
        JsonArray a = new JsonArray();
        for (String s : items) a.add(s);
        return a;
    }

    static JsonArray arrOf(JsonObject... items) {
        JsonArray a = new JsonArray();
        for (JsonObject o : items) a.add(o);
        return a;
    }

    // ====================================================================== trading

    static JsonObject addDeal(State st, Account a, String code, String kind, double amount, double shares, String ta, int wallet, boolean confirmed) {
        JsonObject p = product(st, code);
        double fee = "buy".equals(kind) && !confirmed ? round2(amount * p.get("fee_rate").getAsDouble() * 0.1 / 100) : 0;
        JsonObject d = obj("apply_serial", st.nextId("FD"), "code", code, "kind", kind, "amount", round2(amount), "shares", shares,
                "fee", fee, "trade_account", ta, "is_wallet", wallet, "apply_time", st.nowText(), "apply_ms", st.now(),
                "confirm_ms", st.now() + (confirmed ? 0 : st.fundConfirmMillis), "status", "pending");
        deals(a).add(d);
        if (confirmed) confirmDeal(st, a, d);
        return d;
    }

    /** Confirms pending orders whose confirm time has come: a purchase becomes shares, a redemption money. */
    static void refresh(State st, Account a) {
        for (JsonObject d : new ArrayList<>(deals(a))) {
            if ("pending".equals(State.str(d, "status")) && d.get("confirm_ms").getAsLong() <= st.now()) confirmDeal(st, a, d);
        }
    }

    static void confirmDeal(State st, Account a, JsonObject d) {
        String code = State.str(d, "code");
        double nav = nav(st, code);
        d.addProperty("nav", round4(nav));
        d.addProperty("status", "confirmed");
        d.addProperty("complete_time", st.nowText());
        if ("buy".equals(State.str(d, "kind"))) {
            d.addProperty("shares", Math.round((d.get("amount").getAsDouble() - d.get("fee").getAsDouble()) / nav * 100) / 100.0);
        } else {
            double money = round2(d.get("shares").getAsDouble() * nav);
            d.addProperty("amount", money);
            if (d.get("is_wallet").getAsInt() == 1 && !WALLET.equals(code)) {
                addDeal(st, a, WALLET, "buy", money, 0, State.str(d, "trade_account"), 0, true);
            }
        }
    }

    /** What the account holds of a product (all trade accounts, or one). */
    static final class Pos {
        double shares, redeemable, cost, value, yesterday;
        int transit, daysHeld;
        String firstDay;
    }

    static Pos position(State st, Account a, String code, String ta) {
        Pos p = new Pos();
        long first = 0;
        for (JsonObject d : deals(a)) {
            if (!code.equals(State.str(d, "code")) || ta != null && !ta.equals(State.str(d, "trade_account"))) continue;
            String s = State.str(d, "status");
            if ("cancelled".equals(s)) continue;
            boolean buy = "buy".equals(State.str(d, "kind"));
            if ("pending".equals(s)) p.transit++;
            if (buy && "confirmed".equals(s)) {
                double held = p.shares;
                p.shares += d.get("shares").getAsDouble();
                p.cost += d.get("amount").getAsDouble();
                if (held <= 0 || first == 0) first = d.get("confirm_ms").getAsLong();
            } else if (!buy) {
                double sh = d.get("shares").getAsDouble();
                if (p.shares > 0) p.cost -= p.cost * Math.min(1, sh / p.shares);
                p.shares -= sh;
            }
        }
        p.shares = Math.max(0, Math.round(p.shares * 100) / 100.0);
        p.redeemable = p.shares;
        double[] n = navs(st, code);
        JsonObject prod = product(st, code);
        p.value = p.shares * n[DAYS - 1];
        p.yesterday = p.shares * (n[DAYS - 1] - n[DAYS - 2]);
        if (first > 0) {
            p.daysHeld = (int) ((st.now() - first) / DAY_MS);
            p.firstDay = State.format("yyyy-MM-dd", first);
            if (isFund(prod) && isMoney(prod)) {
                // A money fund's income: each day's from the shares confirmed before that day.
                List<double[]> moves = moves(a, code, ta);
                double income = 0;
                for (int i = 0; i < Math.min(p.daysHeld, DAYS); i++) income += income(st, prod, moves, DAYS - 1 - i);
                p.value += income;
                p.yesterday = income(st, prod, moves, DAYS - 1);
            }
        }
        if (p.shares <= 0) p.cost = 0;
        return p;
    }

    /** The confirmed orders of a fund as moves {confirm time, shares in (+) or out (-)}. */
    static List<double[]> moves(Account a, String code, String ta) {
        List<double[]> out = new ArrayList<>();
        for (JsonObject d : deals(a)) {
            if (!code.equals(State.str(d, "code")) || ta != null && !ta.equals(State.str(d, "trade_account"))
                    || !"confirmed".equals(State.str(d, "status"))) continue;
            out.add(new double[]{d.get("confirm_ms").getAsLong(), ("buy".equals(State.str(d, "kind")) ? 1 : -1) * d.get("shares").getAsDouble()});
        }
        return out;
    }

    /**
     * A money fund's income on day i of the series, the one rule of the fund and wallet endpoints: what the moves
     * {time, amount} held before that day began, times the fund's yield per 10 000 of that day.
     */
    static double income(State st, JsonObject f, List<double[]> moves, int i) {
        double held = 0;
        for (double[] m : moves) if (m[0] < dayStart(st, i)) held += m[1];
        return Math.max(0, held) * y10k(st, f, i) / 10000;
    }

    /** A purchase: SMS code, fund account, amount, card limit or cash-treasure money; a pending order. */
    static JsonObject buy(State st, Account a, Req req, String code, double amount) {
        requireJjd(a);
        JsonObject p = product(st, code);
        st.sms.verify(a.mobile, "fund", req.get("auth_code"), "auth_code", WRONG_CODE);
        refresh(st, a);
        if (amount < p.get("start_amount").getAsDouble()) {
            throw new ApiError(400, TradeEndpoints.OVER_LIMIT, "最低购买" + p.get("start_amount").getAsInt() + "元", "amount");
        }
        String ta = req.get("trade_account", tradeAccounts(a).get(0));
        String cardId = cardIdOf(a, ta);
        int wallet = TradeEndpoints.truthy(req.get("is_wallet")) ? 1 : 0;
        if (wallet == 1) {
            if (WALLET.equals(code)) throw new ApiError(400, 1002, "现金宝不能用现金宝购买", "is_wallet");
            Pos w = position(st, a, WALLET, ta);
            if (amount > w.redeemable + 0.001) throw new ApiError(400, TradeEndpoints.OVER_BALANCE, "现金宝可用余额不足", "amount");
            addDeal(st, a, WALLET, "redeem", 0, amount, ta, 0, true);
        } else {
            JsonObject c = TradeEndpoints.card(a, cardId);
            JsonObject b = TradeEndpoints.bankByCode(st, State.str(c, "bank_code"));
            if (amount > b.get("single_limit").getAsDouble()) {
                throw new ApiError(400, TradeEndpoints.OVER_LIMIT, "超过银行卡单笔限额" + b.get("single_limit").getAsLong() + "元", "amount");
            }
        }
        return addDeal(st, a, code, "buy", amount, 0, ta, wallet, isFund(p) && isMoney(p) && st.fundConfirmMillis == 0);
    }

    /** A redemption: SMS code and the shares held (null = all); pending until confirmed. */
    static JsonObject redeem(State st, Account a, Req req, String code, Double shares) {
        requireJjd(a);
        product(st, code);
        st.sms.verify(a.mobile, "fund", req.get("auth_code"), "auth_code", WRONG_CODE);
        refresh(st, a);
        String ta = req.get("trade_account");
        Pos pos = position(st, a, code, ta == null || ta.isEmpty() ? null : ta);
        if (pos.redeemable <= 0) throw new ApiError(400, 1051, "没有可赎回的份额", "shares");
        double sh = shares == null ? pos.redeemable : shares;
        if (sh > pos.redeemable + 0.001) {
            throw new ApiError(400, TradeEndpoints.OVER_BALANCE, "超过可赎回份额" + String.format("%.2f", pos.redeemable), "shares");
        }
        if (ta == null || ta.isEmpty()) ta = tradeAccounts(a).get(0);
        int wallet = TradeEndpoints.truthy(req.get("is_wallet")) ? 1 : 0;
        return addDeal(st, a, code, "redeem", 0, sh, ta, wallet, false);
    }

    static JsonObject finish(State st, JsonObject d) {
        String confirm = State.format("yyyy-MM-dd", d.get("confirm_ms").getAsLong());
        return obj("confirm_share_time", confirm + "T00:00:00", "confirm_time", confirm + "T00:00:00",
                "creation_time", State.str(d, "apply_time").replace(' ', 'T'),
                "apply_serial", d.get("apply_serial"));
    }

    static JsonObject setAip(State st, Account a, String code, String id, double amount, String freq, String day, String ta, int wallet) {
        cardIdOf(a, ta);
        JsonObject aip = null;
        for (JsonObject p : aips(a)) if (id != null && id.equals(State.str(p, "aip_id"))) aip = p;
        if (id != null && !id.isEmpty() && aip == null) throw ApiError.notFound("定投计划");
        if (aip == null) {
            aip = obj("aip_id", st.nextId("AIP"), "product_code", code, "created_at", st.nowText());
            aips(a).add(aip);
        }
        aip.addProperty("amount", round2(amount));
        aip.addProperty("frequency", freq);
        aip.addProperty("schedule_day", day);
        aip.addProperty("trade_account", ta);
        aip.addProperty("is_wallet", wallet);
        aip.addProperty("status", "NORMAL");
        return aip;
    }

    static String nextTime(State st, JsonObject aip) {
        java.time.LocalDate today = java.time.Instant.ofEpochMilli(st.now()).atZone(State.ZONE.toZoneId()).toLocalDate();
        int d = Integer.parseInt(State.str(aip, "schedule_day"));
        java.time.LocalDate next = today.withDayOfMonth(d);
        if (!next.isAfter(today)) next = next.plusMonths(1);
        return next + "T00:00:00";
    }

    static JsonObject aipBean(State st, Account a, JsonObject p) {
        JsonObject prod = product(st, State.str(p, "product_code"));
        String ta = State.str(p, "trade_account");
        return obj("aip_id", p.get("aip_id"), "product_code", p.get("product_code"), "product_name", name(prod),
                "amount", p.get("amount"), "aip_start_amount", prod.get("start_amount"), "frequency", p.get("frequency"),
                "schedule_day", Integer.parseInt(State.str(p, "schedule_day")), "next_time", "PAUSE".equals(State.str(p, "status")) ? "" : nextTime(st, p),
                "status", p.get("status"), "trade_account", ta, "bank_card", cardNumberOf(a, ta), "is_wallet", p.get("is_wallet"),
                "risk_ability", isFund(prod) ? prod.get("risk_level") : prod.get("risk_ability"),
                "edit_url", st.baseUrl + "/h5/jijindou/aip/" + State.str(p, "product_code") + ".html?aip_id=" + State.str(p, "aip_id"),
                "bank_info", bankInfo(st, a, ta));
    }

    static JsonObject increment(Pos pos, double w) {
        return obj("single_day", round2(pos.yesterday * w), "single_day_percent", pct(pos.yesterday, pos.value),
                "yesterday", round2(pos.yesterday * w), "yesterday_percent", pct(pos.yesterday, pos.value),
                "accumulated", round2((pos.value - pos.cost) * w), "accumulated_percent", pct(pos.value - pos.cost, pos.cost),
                "total", round2((pos.value - pos.cost) * w), "total_percent", pct(pos.value - pos.cost, pos.cost));
    }

    static JsonObject fofHolding(State st, Account a, JsonObject p, Pos pos) {
        String code = State.str(p, "fof_code");
        JsonArray funds = new JsonArray();
        for (JsonElement e : components(p)) {
            JsonObject c = e.getAsJsonObject();
            JsonObject f = fund(st, State.str(c, "fund_code"));
            double w = c.get("percent").getAsDouble() / 100;
            funds.add(obj("fund_code", f.get("code"), "name", f.get("nickname"), "cat", f.get("cat_name"), "money", round2(pos.value * w),
                    "redeemable_shares", round2(pos.redeemable * w), "total_shares", round2(pos.shares * w),
                    "market_value", round2(pos.value * w), "count_in_transit", pos.transit,
                    "yesterday_yield_money", round2(pos.yesterday * w), "accumulated_yield_money", round2((pos.value - pos.cost) * w)));
        }
        String ta = tradeAccounts(a).get(0);
        return obj("fof_code", code, "name", p.get("name"), "status", "NORMAL", "color", "#FF6A00",
                "toast", "", "has_trans", pos.transit > 0, "start_amount", p.get("start_amount"), "risk_ability", p.get("risk_ability"),
                "trade_account", ta, "bank_card", cardNumberOf(a, ta), "bank_serial", bankInfo(st, a, ta).get("serial"),
                "agreement_url", st.baseUrl + "/h5/jijindou/agreement.html", "market_value", round2(pos.value),
                "count_in_transit", pos.transit, "yesterday_yield_money", round2(pos.yesterday),
                "accumulated_yield_money", round2(pos.value - pos.cost), "fund_list", funds);
    }

    /** FundPositionBean: a holding of a fund or portfolio. */
    static JsonObject positionBean(State st, Account a, JsonObject p) {
        String code = codeOf(p);
        Pos pos = position(st, a, code, null);
        JsonArray funds = new JsonArray();
        JsonArray parts = isFund(p) ? new JsonArray() : components(p);
        for (JsonElement e : parts) {
            JsonObject c = e.getAsJsonObject();
            JsonObject f = fund(st, State.str(c, "fund_code"));
            double w = c.get("percent").getAsDouble() / 100;
            JsonArray fac = new JsonArray();
            fac.add(obj("name", "持有金额", "desc", "", "value", round2(pos.value * w), "text", String.format("%.2f", pos.value * w)));
            fac.add(obj("name", "昨日收益", "desc", "", "value", round2(pos.yesterday * w), "text", String.format("%.2f", pos.yesterday * w)));
            fac.add(obj("name", "持有收益", "desc", "", "value", round2((pos.value - pos.cost) * w), "text", String.format("%.2f", (pos.value - pos.cost) * w)));
            funds.add(obj("name", f.get("nickname"), "code", f.get("code"), "total_shares", String.format("%.2f", pos.shares * w),
                    "count_in_transit", String.valueOf(pos.transit), "dividend_tag", "REINVEST".equals(dividendType(a, State.str(f, "code"))) ? "红利再投" : "现金分红",
                    "url", "gh://fund_detail?code=" + State.str(f, "code"), "is_split_day", false, "factors", fac));
        }
        JsonArray factors = new JsonArray();
        factors.add(obj("name", "持有金额", "desc", "", "value", round2(pos.value), "text", String.format("%.2f", pos.value)));
        factors.add(obj("name", "昨日收益", "desc", "", "value", round2(pos.yesterday), "text", String.format("%.2f", pos.yesterday)));
        factors.add(obj("name", "持有收益", "desc", "", "value", round2(pos.value - pos.cost), "text", String.format("%.2f", pos.value - pos.cost)));
        factors.add(obj("name", "持有收益率", "desc", "", "value", pct(pos.value - pos.cost, pos.cost),
                "text", String.format("%.2f%%", pct(pos.value - pos.cost, pos.cost) * 100)));
        JsonObject aip = aipOf(a, code);
        boolean target = "small_target".equals(State.str(p, "kind"));
        return obj("name", name(p), "code", code, "cat", isFund(p) ? p.get("cat") : p.get("kind"),
                "risk_ability", isFund(p) ? p.get("risk_level") : p.get("risk_ability"),
                "join_time", pos.firstDay == null ? "" : pos.firstDay, "duration", target ? pos.daysHeld + "天" : "",
                "aip_periods", aip == null ? "0" : "1", "count_in_transit", String.valueOf(pos.transit),
                "url", isFund(p) ? "gh://fund_detail?code=" + code : "gh://trade/records?code=" + code, "target_yield", target ? p.get("target_rate").getAsString() + "%" : "",
                "countdown", null, "positions_funds", funds, "operations", operations(st, code, a), "functions", functions(st, code),
                "factors", factors, "notices", new JsonArray(), "package_funds", new JsonArray());
    }

    static JsonObject statusOf(JsonObject d) {
        String s = State.str(d, "status");
        return obj("text", "pending".equals(s) ? "确认中" : "cancelled".equals(s) ? "已撤单" : "已确认",
                "color", "pending".equals(s) ? "#FF6A00" : "#999999");
    }

    /** CashTreasureRecordBean / SMFundTransactionRecordBean of an order. */
    static JsonObject dealBean(State st, Account a, JsonObject d) {
        JsonObject p = product(st, State.str(d, "code"));
        boolean buy = "buy".equals(State.str(d, "kind"));
        String s = State.str(d, "status");
        // the status words the record details switch on
        String flag = "pending".equals(s) ? "UNPROCESSED" : "cancelled".equals(s) ? "CANCELLED" : "SUCCESSFUL";
        String ta = State.str(d, "trade_account");
        String confirm = State.format("yyyy-MM-dd'T'00:00:00", d.get("confirm_ms").getAsLong());
        double nav = d.has("nav") ? d.get("nav").getAsDouble() : 0;
        return obj("apply_serial", d.get("apply_serial"), "org_apply_serial", "",
                "fund_code", codeOf(p), "product_code", codeOf(p), "fund_name", name(p), "fof_name", name(p),
                "trade_type", buy ? "PURCHASE" : "REDEEM", "trade_type_text", obj("text", buy ? "买入" : "卖出", "color", buy ? "#FF6A00" : "#33B36B"),
                "status", statusOf(d), "apply_time", State.str(d, "apply_time").replace(' ', 'T'), "apply_amount", d.get("amount"), "org_apply_amount", d.get("amount"),
                "apply_shares", buy ? 0 : d.get("shares").getAsDouble(), "confirm_shares", "confirmed".equals(s) ? d.get("shares").getAsDouble() : 0,
                "org_confirm_shares", "confirmed".equals(s) ? d.get("shares").getAsDouble() : 0,
                "confirm_amount", "confirmed".equals(s) ? d.get("amount").getAsDouble() : 0, "confirm_flag", flag, "org_confirm_flag", flag,
                "confirm_date", confirm, "org_confirm_date", confirm, "confirm_share_date", confirm,
                // when it was (or, pending, will be) done, in the form the details parse
                "complete_time", d.has("complete_time") ? at(State.str(d, "complete_time")) : confirm,
                "cancel_deadline", "pending".equals(s) ? confirm.substring(0, 10) + " 15:00:00" : "", "nav", nav, "org_nav", nav,
                "poundage", d.get("fee"), "org_poundage", d.get("fee"), "trade_account", ta, "bank_card", cardNumberOf(a, ta),
                "bank_info", bankInfo(st, a, ta), "is_trans", false, "from_code", "", "to_code", "", "from_name", "", "to_name", "",
                "departure_date", "", "expect_days", "1", "explain_info", "");
    }

    interface Mapper {
        JsonObject map(JsonObject d);
    }

    static JsonArray pageOf(List<JsonObject> list, Req req, Mapper m) {
        int page = Math.max(1, req.getInt("page", 1)), limit = Math.max(1, req.getInt("limit", 20));
        JsonArray out = new JsonArray();
        for (int i = (page - 1) * limit; i < list.size() && out.size() < limit; i++) out.add(m.map(list.get(i)));
        return out;
    }
}
