// Stand-in for the app's backend: the HengFeng balance (depository) account - opening it with an SMS
// code, recharge and withdrawal that move the balance, its deal list, the numeric trade password
// (check, change, retrieve by identity and SMS) - and the bank-card businesses: where a card is
// used, its reserved phone, unbinding (refused while a card is in use), replacement review.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.State.Account;

import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.ok;
import static stubs.backend.TradeEndpoints.round2;

final class DepositoryEndpoints {

    private DepositoryEndpoints() {
    }

    static final double MIN_RECHARGE = 100, MIN_WITHDRAW = 10, WITHDRAW_FEE = 2;
    static final int FREE_WITHDRAWS = 3;

    static void register(BackendServer s) {
        State st = s.state;

        // ---------------------------------------------------------------- HengFeng account
        // getHengFengProduct: the products paid from the balance account.
        s.open("GET", "/api/v2/products/balance", req -> {
            JsonArray out = new JsonArray();
            for (com.google.gson.JsonElement el : st.catList("products")) {
                JsonObject d = ProductEndpoints.hoarderDetail(st, el.getAsJsonObject(), req.account);
                // HengFengAccountPresenter shows the unit beside the value as sent: the word (天, 个月)
                JsonObject period = d.getAsJsonObject("period");
                period.addProperty("unit", State.str(period, "text").replaceAll("[0-9]", ""));
                out.add(d);
            }
            return ok(out);
        });
        // getHengfengPartner: the card bound to a partner (pchf = the balance account).
        s.login("GET", "/api/v2/bankcards/partner/{partner}", req -> {
            Account a = req.me();
            JsonObject c = partnerCard(a, req.get("partner"));
            if (c == null) throw new ApiError(400, 1040, "尚未开通存管账户");
            return ok(TradeEndpoints.cardBean(st, c));
        });
        // getAccountOpenSmsCode: opening the balance account on a card sends a code.
        s.login("POST", "/api/v2/balance/account/open/sms", req -> {
            Account a = req.me();
            if (!a.hasIdentity()) throw new ApiError(400, 1008, "请先完成实名认证");
            if (a.extra.containsKey("balance_card")) throw new ApiError(400, 1041, "存管账户已开通");
            JsonObject c = TradeEndpoints.card(a, req.require("bankcard_id", "银行卡"));
            String order = st.nextId("OA");
            a.extra.put("open_order", order + "|" + State.str(c, "uid"));
            st.sms.send(State.str(c, "mobile_phone"), "open:" + order);
            return ok(obj("order_code", order));
        });
        // getOpenAccount: the code, the card and the (numeric) trade password open the account.
        s.login("POST", "/api/v2/balance/account/open", req -> {
            Account a = req.me();
            String order = req.require("order_code", "验证码");
            Object pending = a.extra.get("open_order");
            String cardId = req.require("bankcard_id", "银行卡");
            if (pending == null || !pending.equals(order + "|" + cardId)) throw new ApiError(400, 1003, "请先获取验证码", "sms_code");
            String pw = tradePassword(req, "password", "confirmed_password");
            JsonObject c = TradeEndpoints.card(a, cardId);
            st.sms.verify(State.str(c, "mobile_phone"), "open:" + order, req.get("sms_code"), "sms_code");
            a.extra.remove("open_order");
            a.extra.put("balance_card", cardId);
            a.extra.put("trade_password", pw);
            a.extra.put("trade_password_failed", 0);
            return ok(obj("order_code", order));
        });
        // getRechargeLimit
        s.login("GET", "/api/v2/balance/recharge/limit", req -> ok(obj("min_recharge_amount", (int) MIN_RECHARGE)));
        // getReChargeSms: a recharge order; the code goes to the card's reserved phone.
        s.login("POST", "/api/v2/balance/recharge/sms", req -> {
            Account a = req.me();
            JsonObject c = balanceCard(a);
            double amount = req.requireAmount("amount", "充值金额");
            if (amount < MIN_RECHARGE) throw new ApiError(400, TradeEndpoints.OVER_LIMIT, "最低充值" + (int) MIN_RECHARGE + "元", "amount");
            JsonObject b = TradeEndpoints.bankByCode(st, State.str(c, "bank_code"));
            if (amount > b.get("single_limit").getAsDouble()) {
                throw new ApiError(400, TradeEndpoints.OVER_LIMIT, "超过银行卡单笔限额" + b.get("single_limit").getAsLong() + "元", "amount");
            }
            JsonObject deal = deal(st, a, "recharge", amount, 0, "processing");
            st.sms.send(State.str(c, "mobile_phone"), "recharge:" + State.str(deal, "order_code"));
            return ok(obj("order_code", deal.get("order_code")));
        });
        // getReCharge: the code confirms the recharge; the balance rises.
        s.login("POST", "/api/v2/balance/recharge", req -> {
            Account a = req.me();
            JsonObject deal = findDeal(a, req.require("order_code", "订单"));
            if (!"processing".equals(State.str(deal, "status"))) throw new ApiError(400, 3010, "订单已处理，请勿重复提交");
            st.sms.verify(State.str(balanceCard(a), "mobile_phone"), "recharge:" + State.str(deal, "order_code"), req.get("sms_code"), "sms_code");
            deal.addProperty("status", "success");
            a.balance = round2(a.balance + deal.get("amount").getAsDouble());
            return ok(dealBean(st, a, deal));
        });
        // getMineWithdraw: what may be withdrawn and the fee.
        s.login("GET", "/api/v2/balance/withdraw/info", req -> {
            Account a = req.me();
            int left = Math.max(0, FREE_WITHDRAWS - withdrawsThisMonth(st, a));
            return ok(obj("withdraw_fee", left > 0 ? 0.0 : WITHDRAW_FEE, "withdraw_free_count", (double) left,
                    "withdraw_min_amount", MIN_WITHDRAW, "withdraw_avail_amount", round2(a.balance)));
        });
        // withdraw: the trade password; the amount (and fee) leave the balance.
        s.login("POST", "/api/v2/balance/withdraw", req -> {
            Account a = req.me();
            balanceCard(a);
            double amount = req.requireAmount("amount", "提现金额");
            if (amount < MIN_WITHDRAW) throw new ApiError(400, TradeEndpoints.OVER_LIMIT, "最低提现" + (int) MIN_WITHDRAW + "元", "amount");
            double fee = withdrawsThisMonth(st, a) >= FREE_WITHDRAWS ? WITHDRAW_FEE : 0;
            if (amount + fee > a.balance + 0.001) throw new ApiError(400, TradeEndpoints.OVER_BALANCE, "可提现余额不足", "amount");
            TradeEndpoints.checkTradePassword(a, req.require("password", "交易密码"));
            a.balance = round2(a.balance - amount - fee);
            return ok(dealBean(st, a, deal(st, a, "withdraw", amount, fee, "success")));
        });
        // getIncomeAndExpenditure: the balance account's deals, newest first, by type.
        s.login("GET", "/api/v2/balance/deals", req -> {
            Account a = req.me();
            String type = req.get("deal_type", "");
            List<JsonObject> list = new ArrayList<>();
            for (JsonObject d : deals(a)) {
                if (type.isEmpty() || "all".equals(type) || type.equals(State.str(d, "type"))) list.add(0, d);
            }
            int since = req.getInt("since_id", 0);
            JsonArray out = new JsonArray();
            int count = Math.max(1, req.getInt("count", 20));
            for (JsonObject d : list) {
                if (since > 0 && d.get("uid").getAsInt() >= since) continue;
                if (out.size() >= count) break;
                out.add(dealBean(st, a, d));
            }
            return ok(out);
        });

        // ---------------------------------------------------------------- trade password
        s.login("POST", "/api/v2/account/profile/password_verification", req -> {
            Account a = req.me();
            TradeEndpoints.checkTradePassword(a, req.require("password", "交易密码"));
            return ok(obj("verified", true));
        });
        s.login("POST", "/api/v2/account/profile/password_change", req -> {
            Account a = req.me();
            TradeEndpoints.checkTradePassword(a, req.require("old_password", "原交易密码"));
            String pw = tradePassword(req, "new_password", "confirmed_new_password");
            if (pw.equals(req.get("old_password"))) throw new ApiError(400, 1002, "新密码不能与原密码相同", "new_password");
            a.extra.put("trade_password", pw);
            return ok(obj("changed", true));
        });
        // Retrieve: identity -> voucher, SMS to the bound phone, code -> new voucher, new password.
        s.login("POST", "/api/v2/account/profile/password_reset/identity", req -> {
            Account a = req.me();
            String name = req.require("person_name", "姓名");
            String ricn = req.require("person_ricn", "身份证号").toUpperCase();
            if (!a.hasIdentity() || !name.equals(a.personName) || !ricn.equals(a.personRicn)) {
                throw new ApiError(400, 1005, "身份信息不匹配", "person_ricn");
            }
            String v = State.hex(8);
            a.extra.put("tp_voucher", "identity|" + v);
            return ok(obj("voucher_code", v));
        });
        s.login("POST", "/api/v2/account/profile/password_reset/sms", req -> {
            Account a = req.me();
            if (!String.valueOf(a.extra.get("tp_voucher")).startsWith("identity|")) throw new ApiError(400, 1005, "请先验证身份");
            st.sms.send(a.mobile, "trade_password_reset");
            return ok(obj("mobile_phone", a.maskedMobile()));
        });
        s.login("POST", "/api/v2/account/profile/password_reset/sms/verify", req -> {
            Account a = req.me();
            if (!("identity|" + req.get("voucher_code")).equals(a.extra.get("tp_voucher"))) throw new ApiError(400, 1005, "请先验证身份", "voucher_code");
            st.sms.verify(a.mobile, "trade_password_reset", req.get("sms_code"), "sms_code");
            String v = State.hex(8);
            a.extra.put("tp_voucher", "sms|" + v);
            return ok(obj("voucher_code", v));
        });
        s.login("POST", "/api/v2/account/profile/password_reset", req -> {
            Account a = req.me();
            if (!("sms|" + req.get("voucher_code")).equals(a.extra.get("tp_voucher"))) throw new ApiError(400, 1003, "请先验证手机", "voucher_code");
            a.extra.put("trade_password", tradePassword(req, "new_password", "confirmed_new_password"));
            a.extra.put("trade_password_failed", 0);
            a.extra.remove("tp_voucher");
            return ok(obj("reset", "true"));
        });

        // ---------------------------------------------------------------- card businesses
        // getBankBusiness: where the card is used.
        s.login("GET", "/api/v3/bankcards/{bankcard_id}/binding", req -> {
            Account a = req.me();
            JsonObject c = TradeEndpoints.card(a, req.get("bankcard_id"));
            JsonArray out = new JsonArray();
            for (String code : uses(a, c)) {
                out.add(obj("name", businessName(code), "tag", "", "icon_url", st.baseUrl + "/static/business_" + code + ".png",
                        "business_code", code, "has_unredeemed_deal", hasDeals(a, c, code),
                        "mobile", maskPhone(phoneOf(c, code)), "is_auditing", isAuditing(a, c),
                        "is_bank_deposit", "gf".equals(code) || "pchf".equals(code), "is_mobile_editable", true,
                        "change_binding_supported", true));
            }
            return ok(out);
        });
        // setBankPhone: the reserved phone of a card for one business.
        s.login("POST", "/api/v3/bankcards/binding", req -> {
            Account a = req.me();
            JsonObject c = TradeEndpoints.card(a, req.require("bankcard_id", "银行卡"));
            String code = req.require("business_code", "业务");
            if (!uses(a, c).contains(code)) throw new ApiError(400, 1042, "该卡未用于此业务", "business_code");
            String m = AccountEndpoints.phone(req, "mobile");
            c.addProperty("mobile_" + code, m);
            if (uses(a, c).size() == 1) c.addProperty("mobile_phone", m);
            return ok();
        });
        // setUnBindBank: ends one business of the card (refused with deals in it).
        s.login("POST", "/api/v3/bankcards/binding/unbind", req -> {
            Account a = req.me();
            JsonObject c = TradeEndpoints.card(a, req.require("bankcard_id", "银行卡"));
            String code = req.require("business_code", "业务");
            if (!uses(a, c).contains(code)) throw new ApiError(400, 1042, "该卡未用于此业务", "business_code");
            if (hasDeals(a, c, code)) throw new ApiError(400, 1043, "该卡有未完成的交易，暂不能解绑", "bankcard_id");
            unuse(a, c, code);
            return ok();
        });
        // bankUnbindInfo: what stands in the way of unbinding.
        s.login("GET", "/api/v2/bankcards/{bankcard_id}/unbind_info", req -> {
            Account a = req.me();
            JsonObject c = TradeEndpoints.card(a, req.get("bankcard_id"));
            boolean auditing = isAuditing(a, c);
            return ok(obj("is_binded_jjd", uses(a, c).contains("jijindou"), "is_auditing", auditing,
                    "is_belonged_to_order", hasDeals(a, c, null), "show_bulletin", auditing));
        });
        // unBindBank: removes the card; refused while in use.
        s.login("POST", "/api/v2/bankcards/unbind", req -> {
            Account a = req.me();
            JsonObject c = TradeEndpoints.card(a, req.require("bankcard_id", "银行卡"));
            if (hasDeals(a, c, null)) throw new ApiError(400, 1043, "该卡有未完成的交易，暂不能解绑", "bankcard_id");
            if (!uses(a, c).isEmpty()) throw new ApiError(400, 1044, "该卡正在使用中，请先解除业务绑定", "bankcard_id");
            a.bankcards.remove(c);
            if (!a.bankcards.isEmpty() && a.bankcards.stream().noneMatch(x -> x.get("is_default").getAsBoolean())) {
                a.bankcards.get(0).addProperty("is_default", true);
            }
            return ok(obj("bankcard_id", State.str(c, "uid")));
        });
        // getPartner: the partner a card is used for.
        s.login("GET", "/api/v2/bankcards/{bankcard_id}/partner", req -> {
            Account a = req.me();
            JsonObject c = TradeEndpoints.card(a, req.get("bankcard_id"));
            List<String> u = uses(a, c);
            return ok(obj("partner", u.isEmpty() ? "" : u.get(0)));
        });
        // update_bankcard: edits a card's reserved phone and city.
        s.login("POST", "/api/v1/profile/bankcards/update", req -> {
            Account a = req.me();
            JsonObject c = TradeEndpoints.card(a, req.require("uid", "银行卡"));
            if (req.get("mobile_phone") != null) c.addProperty("mobile_phone", AccountEndpoints.phone(req, "mobile_phone"));
            String city = req.get("division_id") != null ? req.get("division_id") : req.get("city_id");
            if (city != null && !city.isEmpty()) {
                boolean found = false;
                for (com.google.gson.JsonElement p : st.catList("divisions")) {
                    for (com.google.gson.JsonElement ct : p.getAsJsonObject().getAsJsonArray("cities")) {
                        if (city.equals(State.str(ct.getAsJsonObject(), "code"))) {
                            found = true;
                            c.addProperty("city_id", city);
                            c.add("city_name", ct.getAsJsonObject().get("name"));
                            c.add("province_id", p.getAsJsonObject().get("code"));
                            c.add("province_name", p.getAsJsonObject().get("name"));
                        }
                    }
                }
                if (!found) throw new ApiError(400, 1002, "开户城市不正确", "city_id");
            }
            return ok(TradeEndpoints.cardBean(st, c));
        });
        // bindPurseBank: the wallet card, verified by an SMS code to its reserved phone (no code = send).
        s.login("POST", "/api/v1/wallet/bankcard/{bankcard_id}/verify", req -> {
            Account a = req.me();
            JsonObject c = TradeEndpoints.card(a, req.get("bankcard_id"));
            String code = req.get("sms_code");
            if (code == null || code.isEmpty()) {
                st.sms.send(State.str(c, "mobile_phone"), "wallet_card:" + State.str(c, "uid"));
            } else {
                st.sms.verify(State.str(c, "mobile_phone"), "wallet_card:" + State.str(c, "uid"), code, "sms_code");
                c.addProperty("in_wallet", true);
            }
            JsonObject bean = TradeEndpoints.cardBean(st, c);
            bean.addProperty("is_bound_in_wallet", c.has("in_wallet"));
            return ok(bean);
        });
        // bankcardsAudit: a replacement request with ID photos (kept, reviewed later).
        s.login("POST", "/api/v2/bankcards/audit", req -> {
            Account a = req.me();
            JsonObject old = TradeEndpoints.card(a, req.require("old_card_id", "原银行卡"));
            TradeEndpoints.card(a, req.require("new_card_id", "新银行卡"));
            String id = req.require("id_card_link", "身份证照片");
            String face = req.require("face_link", "手持身份证照片");
            if (isAuditing(a, old)) throw new ApiError(400, 1045, "该卡已有审核中的换卡申请");
            a.extra.put("audit:" + State.str(old, "uid"), obj("id_card_link", id, "face_link", face,
                    "old_card_id", State.str(old, "uid"), "new_card_id", req.get("new_card_id"),
                    "business_code", req.get("business_code", ""), "created_at", st.nowText()));
            return ok();
        });
        // getBankCardsAuditRecord
        s.login("GET", "/api/v2/bankcards/{bankcard_id}/audit", req -> {
            Account a = req.me();
            Object r = a.extra.get("audit:" + req.get("bankcard_id"));
            if (r == null) throw ApiError.notFound("换卡申请");
            return ok(r);
        });
        // bindProductUser: authorises a savings partner for the user.
        s.login("POST", "/api/v1/savings/{partner}/auth", req -> {
            Account a = req.me();
            if (!a.hasIdentity()) throw new ApiError(400, 1008, "请先完成实名认证");
            String partner = req.get("partner");
            ContentEndpoints.set(a, "partners").add(partner);
            return ok(partner);
        });
    }

    // ------------------------------------------------------------------ helpers

    static String tradePassword(Req req, String field, String confirmField) {
        String pw = req.require(field, "交易密码");
        if (!pw.matches("\\d{6}")) throw new ApiError(400, 1002, "交易密码须为6位数字", field);
        if (!pw.equals(req.get(confirmField))) throw new ApiError(400, 1002, "两次输入的密码不一致", confirmField);
        return pw;
    }

    static JsonObject partnerCard(Account a, String partner) {
        Object id = "pchf".equals(partner) ? a.extra.get("balance_card") : a.extra.get("card:" + partner);
        if (id == null && "gf".equals(partner)) id = a.extra.get("gf_account");
        if (id == null) return null;
        for (JsonObject c : a.bankcards) if (id.equals(State.str(c, "uid"))) return c;
        return null;
    }

    static JsonObject balanceCard(Account a) {
        JsonObject c = partnerCard(a, "pchf");
        if (c == null) throw new ApiError(400, 1040, "请先开通存管账户");
        return c;
    }

    @SuppressWarnings("unchecked")
    static List<JsonObject> deals(Account a) {
        return (List<JsonObject>) a.extra.computeIfAbsent("balance_deals", k -> new ArrayList<JsonObject>());
    }

    static JsonObject deal(State st, Account a, String type, double amount, double fee, String status) {
        JsonObject d = obj("uid", deals(a).size() + 1, "order_code", st.nextId("BD"), "type", type,
                "amount", round2(amount), "fee", fee, "status", status, "creation_time", st.nowText(),
                "bankcard_id", a.extra.get("balance_card"));
        deals(a).add(d);
        return d;
    }

    static JsonObject findDeal(Account a, String code) {
        for (JsonObject d : deals(a)) if (code.equals(State.str(d, "order_code"))) return d;
        throw ApiError.notFound("订单");
    }

    static int withdrawsThisMonth(State st, Account a) {
        int n = 0;
        String month = st.today().substring(0, 7);
        for (JsonObject d : deals(a)) {
            if ("withdraw".equals(State.str(d, "type")) && State.str(d, "creation_time").startsWith(month)) n++;
        }
        return n;
    }

    /** HengFengReChargeCodeBean / IncomeAndExpenditureBean / WithdrawContent of a deal (time in ISO 8601, as the app parses it). */
    static JsonObject dealBean(State st, Account a, JsonObject d) {
        String type = State.str(d, "type");
        boolean in = "recharge".equals(type) || "back".equals(type) || "cashback".equals(type);
        String status = State.str(d, "status");
        JsonObject card = null;
        for (JsonObject c : a.bankcards) if (c.get("uid").getAsString().equals(State.str(d, "bankcard_id"))) card = c;
        JsonObject bank = card == null ? null : TradeEndpoints.bankByCode(st, State.str(card, "bank_code"));
        double amount = d.get("amount").getAsDouble();
        return obj("uid", State.str(d, "uid"), "order_code", d.get("order_code"), "type", type,
                "type_title", "recharge".equals(type) ? "充值" : "withdraw".equals(type) ? "提现" : "buy".equals(type) ? "出借"
                        : "back".equals(type) ? "回款" : "返现", "amount", String.format("%.2f", amount),
                "display_amount", (in ? "+" : "-") + String.format("%.2f", amount),
                "status", status, "display_status", "success".equals(status) ? "成功" : "处理中",
                "status_colour", "success".equals(status) ? "#FF6A00" : "#999999",
                "creation_time", State.str(d, "creation_time").replace(' ', 'T'), "withdraw_fee", String.format("%.2f", d.get("fee").getAsDouble()),
                "bankcard", card == null ? null : obj("bank_name", bank.get("name"),
                        "card_number", TradeEndpoints.masked(State.str(card, "card_number"))));
    }

    /** The businesses a card is bound to. */
    static List<String> uses(Account a, JsonObject c) {
        String id = State.str(c, "uid");
        List<String> out = new ArrayList<>();
        if (hasDeals(a, c, "hoarder") || ContentEndpoints.set(a, "card_uses").contains("hoarder:" + id)) out.add("hoarder");
        if (id.equals(a.extra.get("gf_account"))) out.add("gf");
        if (id.equals(a.extra.get("balance_card"))) out.add("pchf");
        if (id.equals(FundEndpoints.fundCardId(a))) out.add("jijindou");
        return out;
    }

    static void unuse(Account a, JsonObject c, String code) {
        String id = State.str(c, "uid");
        ContentEndpoints.set(a, "card_uses").remove("hoarder:" + id);
        if ("gf".equals(code)) {
            a.extra.remove("gf_account");
            c.addProperty("is_guangfa_account", false);
        }
        if ("pchf".equals(code)) a.extra.remove("balance_card");
        if ("jijindou".equals(code)) FundEndpoints.dropFundCard(a);
    }

    /** Whether money of the card is still out in the business (held or pending orders). */
    static boolean hasDeals(Account a, JsonObject c, String code) {
        String id = State.str(c, "uid");
        if (code == null || "hoarder".equals(code)) {
            for (JsonObject o : a.orders) {
                String s = State.str(o, "_state");
                if (id.equals(State.str(o, "bankcard_id")) && ("holding".equals(s) || "paying".equals(s))) return true;
            }
        }
        if ((code == null || "pchf".equals(code)) && id.equals(a.extra.get("balance_card")) && a.balance > 0) return true;
        if ((code == null || "jijindou".equals(code)) && id.equals(FundEndpoints.fundCardId(a)) && FundEndpoints.hasFundMoney(a)) return true;
        return false;
    }

    static boolean isAuditing(Account a, JsonObject c) {
        return a.extra.containsKey("audit:" + State.str(c, "uid"));
    }

    static String maskPhone(String m) {
        return m == null || m.length() < 11 ? m : m.substring(0, 3) + "****" + m.substring(m.length() - 4);
    }

    static String phoneOf(JsonObject c, String code) {
        String k = "mobile_" + code;
        return c.has(k) ? State.str(c, k) : State.str(c, "mobile_phone");
    }

    static String businessName(String code) {
        switch (code) {
            case "gf":
                return "广发存管账户";
            case "pchf":
                return "恒丰存管账户";
            case "jijindou":
                return "基金账户";
            default:
                return "稳健收益";
        }
    }
}
