// Stand-in for the app's backend: the wallet side - cash treasure (the m_wallet money fund) and the
// money fund (holdings, yields, records, upgrade), the older wallet (deposit / withdraw with an SMS
// code), sxb (随心宝: bought as a savings order, withdrawn against what is held, records and
// yesterday's gains) and the asset pages that add them up.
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
import static stubs.backend.FundEndpoints.DAYS;
import static stubs.backend.FundEndpoints.WALLET;
import static stubs.backend.TradeEndpoints.round2;

final class WalletEndpoints {

    private WalletEndpoints() {
    }

    static final String SXB = "9001";
    static final int SXB_FREE_REDEEMS = 3;
    static final double SXB_FEE = 2;

    static void register(BackendServer s) {
        State st = s.state;

        // ---------------------------------------------------------------- wallet tabs
        s.login("GET", "/api/v2/assets/wallet/tabs", req -> {
            Account a = req.me();
            return ok(obj("super_cash_fund", true, "money_fund", FundEndpoints.jjd(a) != null && FundEndpoints.position(st, a, moneyFund(st), null).shares > 0
                    || FundEndpoints.jjd(a) != null && hasDeals(a, moneyFund(st)), "sxb", sxbHold(a) > 0 || !sxbMoves(a).isEmpty() || hasSxbOrder(a)));
        });

        // ---------------------------------------------------------------- cash treasure
        s.open("GET", "/api/v2/jijindou/super_cash_fund/detail", req -> {
            JsonObject f = FundEndpoints.fund(st, WALLET);
            Account a = req.account;
            JsonObject aip = a == null ? null : FundEndpoints.aipOf(a, WALLET);
            JsonArray factors = new JsonArray();
            factors.add(obj("name", "七日年化", "desc", "", "text", String.format("%.4f%%", FundEndpoints.apr7(st, f, DAYS - 1)), "value", FundEndpoints.apr7(st, f, DAYS - 1)));
            factors.add(obj("name", "万份收益", "desc", "", "text", String.format("%.4f", FundEndpoints.y10k(st, f, DAYS - 1)), "value", FundEndpoints.y10k(st, f, DAYS - 1)));
            return ok(obj("apr_7day", FundEndpoints.apr7(st, f, DAYS - 1), "yield_10k", FundEndpoints.y10k(st, f, DAYS - 1), "fund_code", WALLET,
                    "strategy", "投资于货币市场工具，随存随取", "risk_level", f.get("risk_level"), "sale_toast", "", "is_onsell", true,
                    "current_fund_name", f.get("nickname"), "current_fund", f.get("nickname"), "current_code", WALLET,
                    "aip_url", st.baseUrl + "/h5/jijindou/aip/m_wallet.html", "info_tags", FundEndpoints.arr("T+1到账", "1元起投"),
                    "operation_and_fee_url", st.baseUrl + "/h5/jijindou/fee/m_wallet.html", "buy_h5_url", st.baseUrl + "/h5/jijindou/buy/m_wallet.html",
                    "account_open_info", FundEndpoints.openInfo(a), "factors", factors,
                    "aip", aip == null ? null : FundEndpoints.aipBean(st, a, aip),
                    "buy_button", obj("toast", "", "can_click", true)));
        });
        s.login("GET", "/api/v2/jijindou/super_cash_fund/mine", req -> {
            Account a = req.me();
            JsonObject f = FundEndpoints.fund(st, WALLET);
            FundEndpoints.Pos pos = pos(st, a, WALLET);
            JsonObject aip = FundEndpoints.aipOf(a, WALLET);
            return ok(obj("name", f.get("nickname"), "code", WALLET, "img_url", st.baseUrl + "/static/cash_treasure.png",
                    "aip_url", st.baseUrl + "/h5/jijindou/aip/m_wallet.html", "redeem_h5_url", st.baseUrl + "/h5/jijindou/redeem/m_wallet.html",
                    "buy_h5_url", st.baseUrl + "/h5/jijindou/buy/m_wallet.html", "has_aiped", aip != null,
                    "title_info", "总金额(元)", "last_nav_time", st.today(), "accumulated", round2(pos.value - pos.cost),
                    "single_day", round2(pos.yesterday), "is_redeemable", pos.redeemable > 0, "is_member", true,
                    "account_open_info", FundEndpoints.openInfo(a), "total_money", round2(pos.value), "start_amount", f.get("start_amount"),
                    "product_info", obj("YIELD_10K", FundEndpoints.y10k(st, f, DAYS - 1), "YEARLY_ROE", FundEndpoints.apr7(st, f, DAYS - 1),
                            "fund_code", WALLET, "risk_level", f.get("risk_level"), "sale_toast", "", "is_onsell", true,
                            "operation_and_fee_url", st.baseUrl + "/h5/jijindou/fee/m_wallet.html",
                            "aip", aip == null ? null : FundEndpoints.aipBean(st, a, aip),
                            "current_fund", f.get("nickname"), "current_code", WALLET, "current_fund_name", f.get("nickname"),
                            "buy_button", Boolean.TRUE.equals(a.extra.get("wallet_paused")) ? obj("toast", "暂停申购", "can_click", false)
                                    : obj("toast", "", "can_click", true))));
        });
        // getCashTreasureHistoryYield: what the holding earned each day (or the fund's yields when logged out).
        s.open("GET", "/api/v2/jijindou/super_cash_fund/history_yield", req -> {
            JsonObject f = FundEndpoints.fund(st, WALLET);
            Account a = req.account;
            FundEndpoints.Pos pos = a == null || FundEndpoints.jjd(a) == null ? null : pos(st, a, WALLET);
            int page = Math.max(1, req.getInt("page", 1)), limit = Math.max(1, req.getInt("limit", 20));
            JsonArray list = new JsonArray();
            int held = pos == null ? 0 : Math.min(pos.daysHeld, DAYS);
            List<double[]> moves = pos == null ? null : FundEndpoints.moves(a, WALLET, null);
            for (int k = (page - 1) * limit; k < held && list.size() < limit; k++) {
                int i = DAYS - 1 - k;
                list.add(obj("day", FundEndpoints.day(st, i) + "T00:00:00", "amount", round2(FundEndpoints.income(st, f, moves, i))));
            }
            return ok(obj("yield_sum", pos == null ? 0.0 : round2(pos.value - pos.cost), "list", list));
        });

        // ---------------------------------------------------------------- money fund
        s.login("GET", "/api/v2/jijindou/fund/money_fund/mine", req -> {
            Account a = req.me();
            String code = moneyFund(st);
            JsonObject f = FundEndpoints.fund(st, code);
            FundEndpoints.Pos pos = pos(st, a, code);
            JsonObject m = f.getAsJsonObject("manager");
            return ok(obj("fund_code", code, "yield_10k", FundEndpoints.y10k(st, f, DAYS - 1), "yield_date", st.today(), "nav", 1.0,
                    "nav_date", st.today(), "redeem_h5_url", st.baseUrl + "/h5/jijindou/redeem/" + code + ".html",
                    "accumulated_income", round2(pos.value - pos.cost), "shares", round2(pos.shares), "count_in_transit", pos.transit,
                    "yesterday_income", round2(pos.yesterday), "is_redeemable", pos.redeemable > 0, "money", round2(pos.value),
                    "market_value", round2(pos.value), "redeemable_shares", round2(pos.redeemable),
                    "account_open_info", FundEndpoints.openInfo(a),
                    "info", obj("nickname", f.get("nickname"), "code", code, "share_type", f.get("share_type"), "rank_1_year",
                            f.getAsJsonArray("ranks").size() > 0 ? f.getAsJsonArray("ranks").get(0).getAsJsonObject().get("rank") : "--",
                            "rank_3_month", "--", "yield_3_month", f.getAsJsonObject("yields").get("yield_3_month"), "risk_level", f.get("risk_level"),
                            "cat_name", f.get("cat_name"), "is_schedulable", true, "is_onsell", true, "cat", f.get("cat"),
                            "manager", obj("name", m.get("name"), "score", m.get("score"))),
                    "product_info", obj("is_onsell", true, "sale_toast", "", "min_amount", f.get("start_amount"), "min_redeem_amount", 1)));
        });
        s.open("GET", "/api/v1/wallet/dashboard", req -> {
            JsonObject f = FundEndpoints.fund(st, moneyFund(st));
            JsonArray week = new JsonArray();
            for (int i = DAYS - 7; i < DAYS; i++) week.add(rateItem(st, f, i));
            return ok(obj("latest_annual_rate", rateItem(st, f, DAYS - 1), "weekly_annual_rates", week));
        });
        // upgradeMoneyFund: the money fund holding moves into the cash treasure.
        s.login("POST", "/api/v2/jijindou/trade/money-fund/upgrade", req -> {
            Account a = req.me();
            FundEndpoints.requireJjd(a);
            String code = moneyFund(st);
            FundEndpoints.Pos pos = pos(st, a, code);
            if (pos.redeemable <= 0) throw new ApiError(400, 1051, "没有可升级的货币基金份额");
            double money = round2(pos.value);
            String ta = FundEndpoints.tradeAccounts(a).get(0);
            FundEndpoints.addDeal(st, a, code, "redeem", 0, pos.redeemable, ta, 0, true);
            FundEndpoints.addDeal(st, a, st.data.get("fund_money_fund_upgrade_to").getAsString(), "buy", money, 0, ta, 0, true);
            a.extra.put("money_fund_upgraded", true);
            return ok();
        });
        // getYesterdayGainsMSRecord / SXB: daily income of the money fund / sxb holding; {uid} is the wallet product
        // the app passes on (MineWalletActivity's product uid, from getAssetSxb), the income is the caller's own.
        s.login("GET", "/api/v2/profits/{uid}/ms", req -> {
            Account a = req.me();
            String code = moneyFund(st);
            JsonObject f = FundEndpoints.fund(st, code);
            FundEndpoints.Pos pos = FundEndpoints.jjd(a) == null ? new FundEndpoints.Pos() : pos(st, a, code);
            JsonArray list = new JsonArray();
            List<double[]> moves = FundEndpoints.moves(a, code, null);
            for (int k = 0; k < Math.min(pos.daysHeld, 30); k++) {
                int i = DAYS - 1 - k;
                double amt = round2(FundEndpoints.income(st, f, moves, i));
                list.add(obj("uid", k + 1, "date", FundEndpoints.day(st, i), "amount", amt, "add_amount", 0));
            }
            return ok(obj("total", String.format("%.2f", pos.value - pos.cost), "profits", list));
        });
        s.login("GET", "/api/v2/profits/{uid}/sxb", req -> {
            Account a = req.me();
            JsonObject p = ProductEndpoints.product(st, SXB);
            double rate = p.get("annual_rate").getAsDouble();
            String start = req.get("start_date", "");
            JsonArray list = new JsonArray();
            int days = sxbDays(st, a);
            for (int k = 0; k < Math.min(days, DAYS); k++) {
                String day = FundEndpoints.day(st, DAYS - 1 - k);
                double amt = round2(sxbIncome(st, a, rate, DAYS - 1 - k));
                if (!start.isEmpty() && day.compareTo(start) < 0) continue;
                if (list.size() < 30) list.add(obj("uid", k + 1, "date", day, "amount", amt, "add_amount", 0));
            }
            return ok(obj("total", String.format("%.2f", sxbProfit(st, a)[0]), "profits", list));
        });

        // ---------------------------------------------------------------- older wallet
        // savePurse / movePurse: without sms_code a code goes to the card's phone; with it the money moves.
        s.login("POST", "/api/v1/wallet/deposit", req -> purse(st, req, true));
        s.login("POST", "/api/v1/wallet/withdraw", req -> purse(st, req, false));
        // getProfitList: the daily income of the older wallet and of the money fund held.
        s.login("GET", "/api/v1/wallet/mine/profit", req -> {
            Account a = req.me();
            JsonObject f = FundEndpoints.fund(st, moneyFund(st));
            FundEndpoints.Pos mf = FundEndpoints.jjd(a) == null ? new FundEndpoints.Pos() : pos(st, a, moneyFund(st));
            List<JsonObject> list = new ArrayList<>();
            List<double[]> moves = purseMoves(a);
            if (FundEndpoints.jjd(a) != null) moves.addAll(FundEndpoints.moves(a, moneyFund(st), null));
            for (int k = 0; k < Math.min(Math.max(purseDays(st, a), mf.daysHeld), DAYS); k++) {
                int i = DAYS - 1 - k;
                list.add(obj("date", FundEndpoints.day(st, i), "profit", String.format("%.2f", FundEndpoints.income(st, f, moves, i))));
            }
            return ok(offsetPage(list, req));
        });
        s.login("GET", "/api/v1/wallet/dashboard/annual-rates", req -> {
            JsonObject f = FundEndpoints.fund(st, moneyFund(st));
            List<JsonObject> list = new ArrayList<>();
            double ttp = 0, rate = 0;
            for (int i = DAYS - 1; i >= 0; i--) {
                list.add(rateItem(st, f, i));
                ttp += FundEndpoints.y10k(st, f, i);
                rate += FundEndpoints.apr7(st, f, i);
            }
            return ok(obj("items", offsetPage(list, req), "average_ttp", FundEndpoints.round4(ttp / DAYS), "average_annual_rate", FundEndpoints.round4(rate / DAYS)));
        });

        // ---------------------------------------------------------------- sxb
        s.login("GET", "/api/v2/assets/sxb", req -> {
            Account a = req.me();
            JsonObject p = ProductEndpoints.product(st, SXB);
            double hold = sxbHold(a), rate = p.get("annual_rate").getAsDouble();
            double[] profit = sxbProfit(st, a);
            JsonObject prod = ProductEndpoints.hoarderDetail(st, p, a);
            prod.addProperty("code", SXB);
            prod.addProperty("rest_hold_amount", round2(p.get("max_amount").getAsDouble() - hold));
            prod.addProperty("rest_redeem_amount", round2(hold));
            return ok(obj("uid", Integer.parseInt(a.uid), "residual_redemption_times", (double) Math.max(0, SXB_FREE_REDEEMS - redeemsThisMonth(st, a)),
                    "hold_amount", round2(hold), "actual_annual_rate", rate, "hold_profit", profit[0],
                    "yesterday_profit", profit[1], "hike_amount", 0, "hike_rate", 0,
                    "hike_effect_date", "", "hike_remaining_days", 0, "hike_status", "none", "hike_days_to_effect", 0,
                    "help_url", st.baseUrl + "/h5/product/" + SXB + "/help.html", "notification", "", "product", prod));
        });
        s.login("GET", "/api/v1/savings/pre_redeem/{product_id}", req -> {
            Account a = req.me();
            ProductEndpoints.product(st, req.get("product_id"));
            JsonObject card = sxbCard(a);
            int left = Math.max(0, SXB_FREE_REDEEMS - redeemsThisMonth(st, a));
            return ok(obj("service_fee_rate", 0, "fixed_service_fee", left > 0 ? 0.0 : SXB_FEE,
                    "service_fee_desc", left > 0 ? "本月还可免费赎回" + left + "次" : "每笔收取" + (int) SXB_FEE + "元手续费",
                    "bankcard_id", card == null ? null : card.get("uid"), "bankcard_desc", card == null ? "" : cardDesc(st, card),
                    "redeem_rule_url", st.baseUrl + "/h5/product/" + SXB + "/redeem_rule.html", "min_redeem_amount", 1,
                    "residual_redemption_times", left, "remaining_amount_today", round2(sxbHold(a)), "expect_payback_date", st.dayAfter(1)));
        });
        s.login("POST", "/api/v1/savings/redeem", req -> {
            Account a = req.me();
            ProductEndpoints.product(st, req.require("product_id", "产品"));
            JsonObject card = TradeEndpoints.card(a, req.require("bankcard_id", "银行卡"));
            double amount = req.requireAmount("redeem_amount", "赎回金额");
            double hold = sxbHold(a);
            if (amount < 1) throw new ApiError(400, TradeEndpoints.OVER_LIMIT, "最低赎回1元", "redeem_amount");
            if (amount > hold + 0.001) throw new ApiError(400, TradeEndpoints.OVER_BALANCE, "超过可赎回金额" + String.format("%.2f", hold), "redeem_amount");
            double fee = redeemsThisMonth(st, a) >= SXB_FREE_REDEEMS ? SXB_FEE : 0;
            if (fee >= amount) throw new ApiError(400, TradeEndpoints.OVER_LIMIT, "赎回金额须大于手续费", "redeem_amount");
            JsonObject mv = obj("uid", st.nextId("SR"), "amount", round2(amount), "fee", fee, "created_at", st.nowText().replace(' ', 'T'),
                    "bankcard_id", card.get("uid"));
            sxbMoves(a).add(mv);
            return ok(obj("amount", round2(amount - fee), "redeem_amount", round2(amount), "service_fee", fee,
                    "remaining_amount", round2(hold - amount), "product_id", SXB, "status", "success", "status_text", "赎回成功",
                    "bankcard_id", card.get("uid"), "bankcard_desc", cardDesc(st, card)));
        });
        s.login("GET", "/api/v1/savings/sxb/orders", req -> {
            Account a = req.me();
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject o : a.orders) {
                if (!SXB.equals(State.str(o, "product_id")) || "unpaid".equals(State.str(o, "_state"))) continue;
                list.add(obj("uid", o.get("order_id"), "direction", "save", "amount", o.get("amount"), "created_at", o.get("created_at"),
                        "status", "success", "status_text", "存入成功", "status_color", "#FF6A00"));
            }
            for (JsonObject m : sxbMoves(a)) {
                list.add(obj("uid", m.get("uid"), "direction", "redeem", "amount", m.get("amount"), "created_at", m.get("created_at"),
                        "status", "success", "status_text", "赎回成功", "status_color", "#33B36B"));
            }
            list.sort((x, y) -> State.str(y, "created_at").replace('T', ' ').compareTo(State.str(x, "created_at").replace('T', ' ')));
            return ok(offsetPage(list, req));
        });
        // getOrderCouponBean: coupons and red packets usable on a product (sxb or savings).
        BackendServer.Handler orderCoupon = req -> {
            Account a = req.me();
            JsonObject p = ProductEndpoints.product(st, req.get("product_id"));
            boolean accepting = p.get("is_accepting_coupon").getAsBoolean();
            JsonArray coupons = new JsonArray();
            if (accepting) {
                for (JsonObject c : a.coupons) if ("usable".equals(State.str(c, "_state"))) coupons.add(TradeEndpoints.couponBean(st, c));
            }
            JsonObject ded = p.getAsJsonObject("deduction");
            return ok(obj("balance", round2(a.redPackets), "coupons", coupons, "firewood_rate", 0, "start_amount", p.get("min_amount"),
                    "unavailable_text", accepting ? "" : "该产品不可使用优惠券", "usage_rules", "每笔订单限用一张优惠券",
                    "deduct_amount", ded == null ? 0 : ded.get("amount"), "is_accepting_bonus", p.get("is_accepting_red_package")));
        };
        s.login("GET", "/api/v1/welfare/savings/coupon/{product_id}", orderCoupon);
        s.login("GET", "/api/v1/welfare/savings/coupon/{product_id}/{wrapped_product_id}", orderCoupon);

        // ---------------------------------------------------------------- assets
        s.login("GET", "/api/v2/mine/asset/fund", req -> {
            Account a = req.me();
            JsonArray items = new JsonArray();
            double total = 0, yd = 0, prof = 0;
            for (String code : heldCodes(st, a)) {
                JsonObject p = FundEndpoints.product(st, code);
                FundEndpoints.Pos pos = pos(st, a, code);
                total += pos.value;
                yd += pos.yesterday;
                prof += pos.value - pos.cost;
                items.add(obj("code", code, "name", FundEndpoints.name(p), "cat", FundEndpoints.isFund(p) ? p.get("cat") : p.get("kind"),
                        "total_amount", String.format("%.2f", pos.value), "total_profit", round2(pos.value - pos.cost),
                        "total_yesterday_profit", round2(pos.yesterday), "count_in_transit", pos.transit,
                        "is_on_aip", FundEndpoints.aipOf(a, code) != null, "url", "gh://trade/positions?code=" + code));
            }
            return ok(obj("total_amount", round2(total), "total_yesterday_profit", round2(yd), "total_position_profit", round2(prof),
                    "total_profit", round2(prof), "items", items));
        });
        s.login("GET", "/api/v2/mine/asset/group", req -> {
            Account a = req.me();
            JsonArray savings = new JsonArray();
            double sv = 0;
            int toReinvest = 0;
            for (JsonObject o : TradeEndpoints.holdings(a)) {
                if (SXB.equals(State.str(o, "product_id"))) continue;
                if (!TradeEndpoints.reinvesting(o)) toReinvest++;
                JsonObject p = ProductEndpoints.product(st, State.str(o, "product_id"));
                sv += o.get("amount").getAsDouble();
                savings.add(obj("code", o.get("order_id"), "name", p.get("title"), "cat", "hoarder",
                        "total_amount", String.format("%.2f", o.get("amount").getAsDouble()), "count_in_transit", 0,
                        "total_profit", round2(TradeEndpoints.earned(st, o, 0)),
                        "total_yesterday_profit", round2(TradeEndpoints.earned(st, o, 0) - TradeEndpoints.earned(st, o, 1))));
            }
            JsonArray wallet = new JsonArray(), funds = new JsonArray();
            double wv = 0, fv = 0;
            double sxb = sxbHold(a);
            if (sxb > 0) {
                wv += sxb;
                double[] profit = sxbProfit(st, a);
                wallet.add(obj("code", SXB, "name", "随心宝", "cat", "sxb", "is_on_aip", false, "total_amount", String.format("%.2f", sxb),
                        "count_in_transit", 0, "total_profit", profit[0], "total_yesterday_profit", profit[1]));
            }
            for (String code : heldCodes(st, a)) {
                JsonObject p = FundEndpoints.product(st, code);
                FundEndpoints.Pos pos = pos(st, a, code);
                JsonObject item = obj("code", code, "name", FundEndpoints.name(p), "cat", FundEndpoints.isFund(p) ? p.get("cat") : p.get("kind"),
                        "is_on_aip", FundEndpoints.aipOf(a, code) != null, "total_amount", String.format("%.2f", pos.value),
                        "count_in_transit", pos.transit, "total_profit", round2(pos.value - pos.cost),
                        "total_yesterday_profit", round2(pos.yesterday), "url", "gh://trade/positions?code=" + code);
                if (FundEndpoints.isFund(p) && FundEndpoints.isMoney(p)) {
                    wv += pos.value;
                    wallet.add(item);
                } else {
                    fv += pos.value;
                    funds.add(item);
                }
            }
            JsonObject empty = obj("count_to_reinvest", "0", "total_amount", "0.00", "url", "", "items", new JsonArray());
            return ok(obj("balance_amount", round2(a.balance),
                    "savings", obj("count_to_reinvest", String.valueOf(toReinvest), "total_amount", String.format("%.2f", sv), "url", "gh://saving/asset", "items", savings),
                    "nick", empty, "lingying", empty.deepCopy(),
                    "wallet", obj("total_amount", String.format("%.2f", wv), "items", wallet),
                    "fund", obj("total_amount", String.format("%.2f", fv), "items", funds, "url", "gh://fund_positions")));
        });
    }

    // ------------------------------------------------------------------ helpers

    static String moneyFund(State st) {
        return st.data.get("fund_money_fund_code").getAsString();
    }

    static FundEndpoints.Pos pos(State st, Account a, String code) {
        FundEndpoints.refresh(st, a);
        return FundEndpoints.position(st, a, code, null);
    }

    static boolean hasDeals(Account a, String code) {
        for (JsonObject d : FundEndpoints.deals(a)) if (code.equals(State.str(d, "code"))) return true;
        return false;
    }

    /** Fund products the account holds or has orders in. */
    static List<String> heldCodes(State st, Account a) {
        List<String> out = new ArrayList<>();
        if (FundEndpoints.jjd(a) == null) return out;
        FundEndpoints.refresh(st, a);
        for (JsonObject d : FundEndpoints.deals(a)) {
            String code = State.str(d, "code");
            if (out.contains(code)) continue;
            FundEndpoints.Pos p = FundEndpoints.position(st, a, code, null);
            if (p.shares > 0 || p.transit > 0) out.add(code);
        }
        return out;
    }

    /** Fund side totals: single funds, portfolios, the Smile plan, wallet (money funds and sxb); value and yesterday's profit each. */
    static double[] fundSplit(State st, Account a) {
        double[] t = new double[8];
        for (String code : heldCodes(st, a)) {
            JsonObject p = FundEndpoints.product(st, code);
            FundEndpoints.Pos pos = FundEndpoints.position(st, a, code, null);
            int k = FundEndpoints.isFund(p) ? (FundEndpoints.isMoney(p) ? 6 : 0) : FundEndpoints.SMILE.equals(code) ? 4 : 2;
            t[k] += pos.value;
            t[k + 1] += pos.yesterday;
        }
        t[6] += sxbHold(a);
        t[7] += sxbProfit(st, a)[1];
        return t;
    }

    static JsonObject rateItem(State st, JsonObject f, int i) {
        return obj("date", FundEndpoints.day(st, i), "ttp", FundEndpoints.y10k(st, f, i), "annual_rate", FundEndpoints.apr7(st, f, i));
    }

    static JsonArray offsetPage(List<JsonObject> list, Req req) {
        JsonArray out = new JsonArray();
        for (JsonObject o : TradeEndpoints.page(list, req)) out.add(o);
        return out;
    }

    static String cardDesc(State st, JsonObject c) {
        JsonObject b = TradeEndpoints.bankByCode(st, State.str(c, "bank_code"));
        String n = State.str(c, "card_number");
        return b.get("name").getAsString() + "(" + n.substring(n.length() - 4) + ")";
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> sxbMoves(Account a) {
        return (List<JsonObject>) a.extra.computeIfAbsent("sxb_moves", k -> new ArrayList<JsonObject>());
    }

    static boolean hasSxbOrder(Account a) {
        for (JsonObject o : a.orders) if (SXB.equals(State.str(o, "product_id"))) return true;
        return false;
    }

    static double sxbHold(Account a) {
        double h = 0;
        for (JsonObject o : TradeEndpoints.holdings(a)) if (SXB.equals(State.str(o, "product_id"))) h += o.get("amount").getAsDouble();
        for (JsonObject m : sxbMoves(a)) h -= m.get("amount").getAsDouble();
        return round2(Math.max(0, h));
    }

    static int sxbDays(State st, Account a) {
        long first = 0;
        for (JsonObject o : TradeEndpoints.holdings(a)) {
            if (SXB.equals(State.str(o, "product_id")) && o.has("paid_at")) {
                long t = ms(State.str(o, "paid_at"));
                if (first == 0 || t < first) first = t;
            }
        }
        return first == 0 ? 0 : (int) ((st.now() - first) / FundEndpoints.DAY_MS);
    }

    /** sxb's income so far (each day's rounded to cents, as its profit list has them) and yesterday's. */
    static double[] sxbProfit(State st, Account a) {
        double rate = ProductEndpoints.product(st, SXB).get("annual_rate").getAsDouble(), profit = 0;
        for (int k = 0; k < Math.min(sxbDays(st, a), DAYS); k++) profit += round2(sxbIncome(st, a, rate, DAYS - 1 - k));
        return new double[] {round2(profit), round2(sxbIncome(st, a, rate, DAYS - 1))};
    }

    /** sxb's income on day i of the series: what was saved before that day began, less what was withdrawn, at the annual rate. */
    static double sxbIncome(State st, Account a, double rate, int i) {
        long start = FundEndpoints.dayStart(st, i);
        double held = 0;
        for (JsonObject o : TradeEndpoints.holdings(a)) {
            if (SXB.equals(State.str(o, "product_id")) && o.has("paid_at") && ms(State.str(o, "paid_at")) < start) held += o.get("amount").getAsDouble();
        }
        for (JsonObject m : sxbMoves(a)) if (ms(State.str(m, "created_at")) < start) held -= m.get("amount").getAsDouble();
        return Math.max(0, held) * rate / 100 / 365;
    }

    /** A stand-in time (date-time with a space or a T, China time) in milliseconds. */
    static long ms(String time) {
        return java.time.LocalDateTime.parse(time.replace(' ', 'T')).atZone(State.ZONE.toZoneId()).toInstant().toEpochMilli();
    }

    static int redeemsThisMonth(State st, Account a) {
        int n = 0;
        for (JsonObject m : sxbMoves(a)) if (State.str(m, "created_at").startsWith(st.today().substring(0, 7))) n++;
        return n;
    }

    static JsonObject sxbCard(Account a) {
        for (JsonObject o : a.orders) {
            if (SXB.equals(State.str(o, "product_id")) && o.has("bankcard_id") && !o.get("bankcard_id").isJsonNull()) {
                for (JsonObject c : a.bankcards) if (c.get("uid").equals(o.get("bankcard_id"))) return c;
            }
        }
        return a.bankcards.isEmpty() ? null : a.bankcards.get(0);
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> purseDeals(Account a) {
        return (List<JsonObject>) a.extra.computeIfAbsent("purse_deals", k -> new ArrayList<JsonObject>());
    }

    static double purseBalance(Account a) {
        double b = 0;
        for (JsonObject d : purseDeals(a)) b += ("deposit".equals(State.str(d, "type")) ? 1 : -1) * d.get("amount").getAsDouble();
        return round2(b);
    }

    /** The older wallet's deposits (+) and withdrawals (-) as moves {time, amount}. */
    static List<double[]> purseMoves(Account a) {
        List<double[]> out = new ArrayList<>();
        for (JsonObject d : purseDeals(a)) {
            out.add(new double[]{d.get("ms").getAsLong(), ("deposit".equals(State.str(d, "type")) ? 1 : -1) * d.get("amount").getAsDouble()});
        }
        return out;
    }

    static int purseDays(State st, Account a) {
        if (purseDeals(a).isEmpty()) return 0;
        return (int) ((st.now() - purseDeals(a).get(0).get("ms").getAsLong()) / FundEndpoints.DAY_MS);
    }

    static Object purse(State st, Req req, boolean deposit) {
        Account a = req.me();
        JsonObject card = TradeEndpoints.card(a, req.require("bankcard_id", "银行卡"));
        double amount = req.requireAmount("amount", deposit ? "存入金额" : "转出金额");
        if (!deposit && amount > purseBalance(a) + 0.001) throw new ApiError(400, TradeEndpoints.OVER_BALANCE, "钱包余额不足", "amount");
        if (deposit) {
            JsonObject b = TradeEndpoints.bankByCode(st, State.str(card, "bank_code"));
            if (amount > b.get("single_limit").getAsDouble()) throw new ApiError(400, TradeEndpoints.OVER_LIMIT, "超过银行卡单笔限额", "amount");
        }
        String purpose = "purse:" + (deposit ? "in:" : "out:") + State.str(card, "uid");
        String code = req.get("sms_code");
        JsonObject tx = null;
        if (code == null || code.isEmpty()) {
            st.sms.send(State.str(card, "mobile_phone"), purpose);
        } else {
            st.sms.verify(State.str(card, "mobile_phone"), purpose, code, "sms_code");
            tx = obj("type", deposit ? "deposit" : "withdraw", "amount", round2(amount), "ms", st.now(), "date", st.today(),
                    "bankcard_id", card.get("uid"));
            purseDeals(a).add(tx);
        }
        JsonObject f = FundEndpoints.fund(st, moneyFund(st));
        double bal = purseBalance(a);
        // income over the last n days (1, 7, 30, all held), each day's from what was in the wallet before it
        double[] sums = new double[4];
        int[] spans = {1, 7, 30, purseDays(st, a)};
        for (int k = 0; k < Math.min(purseDays(st, a), DAYS); k++) {
            double day = FundEndpoints.income(st, f, purseMoves(a), DAYS - 1 - k);
            for (int n = 0; n < 4; n++) if (k < spans[n]) sums[n] += day;
        }
        return ok(obj("expected_credited_date", st.dayAfter(deposit ? 0 : 1), "profit_credited_date", st.dayAfter(2),
                "transaction", obj("transation_type", deposit ? "deposit" : "withdraw", "bankcard", TradeEndpoints.cardBean(st, card),
                        "amount", round2(amount), "creation_date", st.today(), "value_date", st.dayAfter(1), "end_date", st.dayAfter(1)),
                "profile", obj("balance", bal, "latest_profit_amount", round2(sums[0]),
                        "weekly_profit_amount", round2(sums[1]), "monthly_profit_amount", round2(sums[2]),
                        "total_profit_amount", round2(sums[3]), "total_transations", purseDeals(a).size())));
    }
}
