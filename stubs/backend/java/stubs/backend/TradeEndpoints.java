// Stand-in for the app's backend: bank cards, balance and buying savings products - card check
// and adding, card lists, the balance, coupons and red packets for an order, creating an order
// (SMS code to the user's phone) and paying it, paying from the depository balance with the trade
// password, and the savings orders and holdings that follow.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Handler;
import stubs.backend.BackendServer.Req;
import stubs.backend.State.Account;

import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.ok;

final class TradeEndpoints {

    private TradeEndpoints() {
    }

    static final int OVER_BALANCE = 3001;
    static final int OVER_LIMIT = 3002;
    static final int OVER_QUOTA = 3003;
    static final int WRONG_TRADE_PASSWORD = 7101;
    static final int TRADE_PASSWORD_LOCKED = 7102;

    static void register(BackendServer s) {
        State st = s.state;

        // ---------------------------------------------------------------- bank data
        // getBankList / getJidBank: supported banks with their limits.
        s.login("GET", "/api/v2/banks", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement el : st.catList("banks")) {
                JsonObject b = el.getAsJsonObject();
                out.add(obj("description", limitText(b), "single_limit", b.get("single_limit"),
                        "day_limit", b.get("day_limit"), "partner", req.get("partner", "hoarder"),
                        "bank", obj("id_", b.get("id_"), "serial", b.get("code"), "name", b.get("name"),
                                "color", b.get("color"), "icon_url", icons(b))));
            }
            return ok(out);
        });
        // getSupporyBank: banks of a business with limits.
        s.login("GET", "/api/v3/business/banks", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement el : st.catList("banks")) {
                JsonObject b = el.getAsJsonObject();
                out.add(obj("bank", obj("name", b.get("name"), "code", b.get("code"), "icon_url", b.get("icon"),
                                "bg_url", b.get("bg"), "color", b.get("color")),
                        "single_limit", b.get("single_limit"), "day_limit", b.get("day_limit"),
                        "description_text", limitText(b), "discount", 10, "business_code", req.get("business_code", "")));
            }
            return ok(out);
        });
        // getProvinces / getCitys: the division table.
        s.login("GET", "/api/v1/data/division/{version}/provinces", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement el : st.catList("divisions")) {
                JsonObject p = el.getAsJsonObject();
                out.add(obj("code", p.get("code"), "name", p.get("name"), "revision", 2012));
            }
            return ok(out);
        });
        s.login("GET", "/api/v1/data/division/{version}/{province_id}/prefectures", req -> {
            JsonObject p = st.find("divisions", "code", req.get("province_id"));
            if (p == null) throw ApiError.notFound("省份");
            JsonArray out = new JsonArray();
            for (JsonElement c : p.getAsJsonArray("cities")) {
                out.add(obj("code", c.getAsJsonObject().get("code"), "name", c.getAsJsonObject().get("name"), "revision", 2012));
            }
            return ok(out);
        });

        // ---------------------------------------------------------------- bank cards
        // getAddBankInfo: the bank of a card number (Luhn and BIN checked).
        s.login("GET", "/api/v3/bankcards/check_card_number", req -> {
            JsonObject bank = bankOfCard(st, cardNumber(req));
            return ok(obj("name", bank.get("name"), "code", bank.get("code"), "telephone", bank.get("telephone"),
                    "icon_url", bank.get("icon"), "color", bank.get("color"), "bg_url", bank.get("bg")));
        });
        // addBank: binds a card in the user's own name (identity needed).
        s.login("POST", "/api/v3/bankcards", req -> {
            Account a = req.me();
            addCard(st, a, req, "bank_code", "mobile");
            return ok();
        });
        // createBank (older screens): the same with mobile_phone and bank id.
        s.login("POST", "/api/v1/profile/bankcards", req -> {
            Account a = req.me();
            JsonObject card = addCard(st, a, req, "bank_id", "mobile_phone");
            return ok(cardBean(st, card));
        });
        // getMangerBank: the user's cards.
        s.login("GET", "/api/v3/bankcards", req -> {
            JsonArray out = new JsonArray();
            for (JsonObject c : req.me().bankcards) {
                JsonObject b = bankByCode(st, State.str(c, "bank_code"));
                out.add(obj("is_default", c.get("is_default"), "bankcard_id", c.get("uid"),
                        "card_number", masked(State.str(c, "card_number")),
                        "bank", obj("code", b.get("code"), "name", b.get("name"), "icon_url", b.get("icon"),
                                "bg_url", b.get("bg"), "color", b.get("color"), "telephone", b.get("telephone"),
                                "bank_id", b.get("id_"))));
            }
            return ok(out);
        });
        // getBankCardList / getBanksCardList: cards usable for a purchase.
        s.login("GET", "/api/v2/bankcards", req -> {
            JsonArray sup = new JsonArray();
            for (JsonObject c : req.me().bankcards) sup.add(cardBean(st, c));
            return ok(obj("list_supported", sup, "list_unsupported", new JsonArray()));
        });
        s.login("GET", "/api/v1/profile/bankcards", req -> {
            JsonArray sup = new JsonArray();
            for (JsonObject c : req.me().bankcards) sup.add(cardBean(st, c));
            return ok(sup);
        });
        // gfBindBankCard: binds a card to the depository account (opens it on first use).
        s.login("POST", "/api/v2/gf/bankcard/bind", req -> {
            Account a = req.me();
            JsonObject c = card(a, req.get("bankcard_id", a.bankcards.isEmpty() ? null : State.str(a.bankcards.get(0), "uid")));
            c.addProperty("is_guangfa_account", true);
            a.extra.put("gf_account", State.str(c, "uid"));
            return ok();
        });

        // ---------------------------------------------------------------- balance
        s.login("GET", "/api/v3/trade/balance", req -> {
            Account a = req.me();
            return ok(obj("available_amount", round2(a.balance), "transit_amount", round2(transit(a)),
                    "entrance", obj("url", st.baseUrl + "/h5/hybrid/balance/index.html", "icon", st.baseUrl + "/static/balance.png")));
        });
        s.login("GET", "/api/v2/balance/mine", req -> {
            Account a = req.me();
            double freeze = transit(a);
            return ok(obj("balance_total", round2(a.balance + freeze), "balance_investable", round2(a.balance),
                    "balance_freeze", round2(freeze)));
        });

        // getNewOrderCouponBean: the user's coupons and red-packet terms for one product.
        s.login("GET", "/api/v3/trade/welfare/{product_id}", req -> {
            Account a = req.me();
            JsonObject p = ProductEndpoints.product(st, req.get("product_id"));
            JsonArray coupons = new JsonArray();
            boolean accepting = p.get("is_accepting_coupon").getAsBoolean();
            if (accepting) {
                for (JsonObject c : a.coupons) {
                    if ("usable".equals(State.str(c, "_state"))) coupons.add(couponBean(st, c));
                }
            }
            JsonObject ded = p.getAsJsonObject("deduction");
            return ok(obj("balance", round2(a.redPackets), "coupons", coupons, "firewood_rate", 0,
                    "start_amount", p.get("min_amount"),
                    "unavailable_text", accepting ? "" : "该产品不可使用优惠券",
                    "deduct_amount", ded == null ? 0 : ded.get("amount"),
                    "is_accepting_coupon", accepting,
                    "is_accepting_red_package", p.get("is_accepting_red_package"),
                    "red_package_min_amount", p.get("red_package_min_amount")));
        });

        // ---------------------------------------------------------------- orders
        // createOrder: checks the purchase, keeps it unpaid and sends the SMS code to the user.
        s.login("POST", "/api/v3/trade/savings/order", req -> {
            Account a = req.me();
            JsonObject order = newOrder(st, a, req, false);
            st.sms.send(a.mobile, "pay:" + State.str(order, "order_id"));
            return ok(orderBean(st, a, order));
        });
        // payOrder: the SMS code pays the order (balance or card) and it becomes a holding.
        s.login("POST", "/api/v3/trade/savings/order/{order_id}/verify", req -> {
            Account a = req.me();
            JsonObject order = order(a, req.get("order_id"));
            if (!"unpaid".equals(State.str(order, "_state"))) throw new ApiError(400, 3010, "订单已处理，请勿重复支付");
            st.sms.verify(a.mobile, "pay:" + State.str(order, "order_id"), req.get("sms_code"), "sms_code");
            settle(st, a, order);
            return ok(orderBean(st, a, order));
        });
        // buyHengfengProduct: pays from the depository balance with the trade password.
        s.login("POST", "/api/v2/orders/buy", req -> {
            Account a = req.me();
            checkTradePassword(a, req.require("password", "交易密码"));
            JsonObject order = newOrder(st, a, req, true);
            settle(st, a, order);
            return ok(orderBean(st, a, order));
        });
        // getSavingOrderDetail: one order.
        s.login("GET", "/api/v2/orders/refunds/{order_id}", req -> {
            Account a = req.me();
            return ok(orderBean(st, a, order(a, req.get("order_id"))));
        });

        // getSavingOrderList: every savings order, newest first, paged by offset/count.
        s.login("GET", "/api/v3/trade/orders", req -> {
            Account a = req.me();
            java.util.List<JsonObject> list = new java.util.ArrayList<>(a.orders);
            java.util.Collections.reverse(list);
            JsonArray out = new JsonArray();
            for (JsonObject o : page(list, req)) {
                String status = "holding".equals(State.str(o, "_state")) ? "success" : State.str(o, "_state");
                out.add(obj("order_id", o.get("order_id"), "amount", String.format("%.2f", o.get("amount").getAsDouble()),
                        "creation_time", o.get("created_at"), "vendor", ProductEndpoints.product(st, State.str(o, "product_id")).get("title"),
                        "status", obj("text", statusText(status), "color", "success".equals(status) ? "#FF6A00" : "#999999")));
            }
            return ok(out);
        });
        // getSOrderList: repayments still to come (held orders), by due date.
        s.login("GET", "/api/v2/orders/refunds", req -> {
            Account a = req.me();
            java.util.List<JsonObject> list = holdings(a);
            list.sort((x, y) -> State.str(x, "due_date").compareTo(State.str(y, "due_date")));
            JsonArray out = new JsonArray();
            for (JsonObject o : page(list, req)) {
                out.add(obj("order_id", o.get("order_id"), "refund_date", State.str(o, "due_date") + "T00:00:00",
                        "amount", String.format("%.2f", o.get("amount").getAsDouble() + o.get("expected_profit").getAsDouble()),
                        "status", "waiting_back", "vendor", ProductEndpoints.product(st, State.str(o, "product_id")).get("title")));
            }
            return ok(out);
        });
        // getWaitBackList: held orders, by due date (asc) or creation time (desc).
        s.login("GET", "/api/v2/orders/wait_back_list", req -> {
            Account a = req.me();
            java.util.List<JsonObject> list = holdings(a);
            boolean byDue = "interest_end_date".equals(req.get("order_by"));
            list.sort((x, y) -> byDue ? State.str(x, "due_date").compareTo(State.str(y, "due_date"))
                    : State.str(y, "created_at").compareTo(State.str(x, "created_at")));
            JsonArray out = new JsonArray();
            for (JsonObject o : page(list, req)) {
                JsonObject p = ProductEndpoints.product(st, State.str(o, "product_id"));
                boolean reinvest = reinvesting(o);
                out.add(obj("order_id", o.get("order_id"), "interest_end_date", State.str(o, "due_date") + "T00:00:00",
                        "product_name", p.get("title"), "vendor", p.get("channel"), "amount", o.get("amount"),
                        "expected_profit", o.get("expected_profit"),
                        "reinvest_text", reinvest ? "已设置到期续投" : "到期回款至余额", "is_set_reinvest", reinvest));
            }
            return ok(out);
        });
        // getQiNiuSign: upload tokens and keys for the two ID-card photos (Qiniu form upload to
        // this server; Extras stores the file under the key).
        s.login("GET", "/api/v2/upload/sign", req -> {
            Account a = req.me();
            JsonObject post = new JsonObject();
            for (String side : new String[]{"CARD", "PEOPLE"}) {
                String key = "idcard/" + a.uid + "/" + side.toLowerCase() + "_" + State.hex(4) + ".jpg";
                String token = qiniuToken(st, key);
                st.uploadTokens.add(token);
                post.add(side, obj("token", token, "key", key, "img_url", st.baseUrl + "/" + key));
            }
            return ok(obj("post_data", post, "upload_host", st.baseUrl + "/qiniu/upload",
                    "time", String.valueOf(st.now() / 1000)));
        });
        // getAsset / getMineAsset: the asset totals of the account.
        Handler asset = req -> {
            Account a = req.me();
            double daily = 0;
            int toReinvest = 0;
            for (JsonObject o : holdings(a)) {
                if (WalletEndpoints.SXB.equals(State.str(o, "product_id"))) continue;
                if (!reinvesting(o)) toReinvest++;
                daily += earned(st, o, -1) - earned(st, o, 0);
            }
            double freeze = transit(a);
            // Savings, balance and the fund side as the Mine tab's groups sum them (StartEndpoints.groupSums).
            double[][] g = StartEndpoints.groupSums(st, a);
            // Funds, portfolios, the Smile plan and the wallet (money funds, sxb) as the fund side holds them.
            double[] f = WalletEndpoints.fundSplit(st, a);
            return ok(obj("count_to_reinvest", toReinvest, "total_amount", round2(g[0][0] + a.balance + freeze + f[0] + f[2] + f[4] + f[6]),
                    "total_profit", round2(g[0][1] + g[2][1]), "total_yesterday_profit", round2(g[0][2] + g[2][2]),
                    "balance_investable", round2(a.balance), "balance_total", round2(a.balance + freeze),
                    "balance_freeze", round2(freeze), "balance_switch", true,
                    "hoard_amount", g[0][0], "hoard_profit", g[0][1], "hoard_yesterday_profit", g[0][2],
                    "hoard_daily_profit", round2(daily), "smile_plan_amount", round2(f[4]), "smile_plan_yesterday_profit", round2(f[5]),
                    "fund_total_amount", round2(f[0]), "wallet_amount", round2(f[6]), "wallet_yesterday_profit", round2(f[7]),
                    "super_fund_total_amount", round2(f[2]), "super_fund_yesterday_profit", round2(f[3]),
                    "asset_analysis_url", st.baseUrl + "/h5/hybrid/asset_analysis/index.html",
                    "depository_balance", obj("amount", round2(a.balance), "url", st.baseUrl + "/h5/gf/balance.html")));
        };
        s.login("GET", "/api/v2/mine/asset_profile", asset);
        s.login("GET", "/api/v2/mine/asset/simple", asset);
    }

    /** An upload token in Qiniu's shape: ak:urlsafeBase64(hmacSha1(policy)):urlsafeBase64(policy). */
    static String qiniuToken(State st, String key) {
        java.util.Base64.Encoder b64 = java.util.Base64.getUrlEncoder();
        String policy = BackendServer.GSON.toJson(obj("scope", "standin-bucket:" + key, "deadline", st.now() / 1000 + 3600));
        String encoded = b64.encodeToString(policy.getBytes(java.nio.charset.StandardCharsets.UTF_8));
        try {
            javax.crypto.Mac mac = javax.crypto.Mac.getInstance("HmacSHA1");
            mac.init(new javax.crypto.spec.SecretKeySpec(st.uploadSecret, "HmacSHA1"));
            String sign = b64.encodeToString(mac.doFinal(encoded.getBytes(java.nio.charset.StandardCharsets.UTF_8)));
            return "standin-ak:" + sign + ":" + encoded;
        } catch (java.security.GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Whether a holding is set to reinvest into a product at maturity (the reinvest list's type 1). */
    static boolean reinvesting(JsonObject o) {
        String r = State.str(o, "reinvest");
        return r != null && !ReinvestEndpoints.BACK_TO_BALANCE.equals(r);
    }

    static java.util.List<JsonObject> holdings(Account a) {
        java.util.List<JsonObject> list = new java.util.ArrayList<>();
        for (JsonObject o : a.orders) if ("holding".equals(State.str(o, "_state"))) list.add(o);
        return list;
    }

    /** What a holding has earned by {@code back} days before today: a day's interest for each day from its value date, up to the due date. */
    static double earned(State st, JsonObject o, int back) {
        long days = java.time.temporal.ChronoUnit.DAYS.between(java.time.LocalDate.parse(State.str(o, "start_date")), java.time.LocalDate.parse(st.dayAfter(-back)));
        return o.get("amount").getAsDouble() * o.get("rate").getAsDouble() / 100 * Math.max(0, Math.min(days, o.get("days").getAsInt())) / 365;
    }

    static java.util.List<JsonObject> page(java.util.List<JsonObject> list, Req req) {
        int offset = Math.max(0, req.getInt("offset", 0));
        int count = Math.max(1, req.getInt("count", 20));
        return list.subList(Math.min(offset, list.size()), Math.min(list.size(), offset + count));
    }

    // ------------------------------------------------------------------ bank helpers

    static String limitText(JsonObject b) {
        return "单笔" + (int) (b.get("single_limit").getAsDouble() / 10000) + "万，单日"
                + (int) (b.get("day_limit").getAsDouble() / 10000) + "万";
    }

    static JsonObject icons(JsonObject b) {
        return obj("hdpi", b.get("icon"), "mdpi", b.get("icon"));
    }

    static String masked(String card) {
        return card.substring(0, 4) + " **** **** " + card.substring(card.length() - 4);
    }

    static String cardNumber(Req req) {
        // createBank / update_bankcard (older screens) send bankcard_number, addBank card_number.
        String n = (req.get("bankcard_number") != null ? req.get("bankcard_number") : req.require("card_number", "银行卡号")).replace(" ", "");
        if (!n.matches("\\d{16,19}") || !luhn(n)) throw new ApiError(400, 1002, "银行卡号不正确", "card_number");
        return n;
    }

    static boolean luhn(String n) {
        int sum = 0;
        boolean dbl = false;
        for (int i = n.length() - 1; i >= 0; i--) {
            int d = n.charAt(i) - '0';
            if (dbl) {
                d *= 2;
                if (d > 9) d -= 9;
            }
            sum += d;
            dbl = !dbl;
        }
        return sum % 10 == 0;
    }

    static JsonObject bankOfCard(State st, String number) {
        for (JsonElement el : st.catList("banks")) {
            JsonObject b = el.getAsJsonObject();
            for (JsonElement bin : b.getAsJsonArray("bins")) {
                if (number.startsWith(bin.getAsString())) return b;
            }
        }
        throw new ApiError(400, 1030, "暂不支持该银行卡", "card_number");
    }

    static JsonObject bankByCode(State st, String code) {
        for (JsonElement el : st.catList("banks")) {
            JsonObject b = el.getAsJsonObject();
            if (code != null && (code.equals(State.str(b, "code")) || code.equals(State.str(b, "id_")))) return b;
        }
        return null;
    }

    static JsonObject addCard(State st, Account a, Req req, String bankField, String mobileField) {
        if (!a.hasIdentity()) throw new ApiError(400, 1008, "请先完成实名认证");
        String number = cardNumber(req);
        JsonObject bank = bankOfCard(st, number);
        String bankCode = req.get(bankField);
        JsonObject chosen = bankCode == null || bankCode.isEmpty() ? null : bankByCode(st, bankCode);
        if (bankCode != null && !bankCode.isEmpty()
                && (chosen == null || !State.str(chosen, "code").equals(State.str(bank, "code")))) {
            throw new ApiError(400, 1031, "卡号与所选银行不符", "card_number");
        }
        String mobile = AccountEndpoints.phone(req, mobileField);
        String cityId = req.get("division_id") != null ? req.get("division_id") : req.require("city_id", "开户城市");
        JsonObject province = null, city = null;
        for (JsonElement el : st.catList("divisions")) {
            for (JsonElement c : el.getAsJsonObject().getAsJsonArray("cities")) {
                if (cityId.equals(State.str(c.getAsJsonObject(), "code"))) {
                    province = el.getAsJsonObject();
                    city = c.getAsJsonObject();
                }
            }
        }
        if (city == null) throw new ApiError(400, 1002, "开户城市不正确", "city_id");
        for (Account b : st.accounts.values()) {
            for (JsonObject c : b.bankcards) {
                if (number.equals(State.str(c, "card_number"))) throw new ApiError(400, 1032, "该银行卡已绑定", "card_number");
            }
        }
        JsonObject card = obj("uid", st.nextId(""), "card_number", number, "bank_code", bank.get("code"),
                "mobile_phone", mobile, "city_id", cityId, "city_name", city.get("name"),
                "province_id", province.get("code"), "province_name", province.get("name"),
                "is_default", a.bankcards.isEmpty(), "is_guangfa_account", false);
        a.bankcards.add(card);
        return card;
    }

    static JsonObject card(Account a, String id) {
        for (JsonObject c : a.bankcards) {
            if (id != null && id.equals(State.str(c, "uid"))) return c;
        }
        throw new ApiError(400, 1033, "请选择银行卡", "bankcard_id");
    }

    /** BankCardBean of a stored card. */
    static JsonObject cardBean(State st, JsonObject c) {
        JsonObject b = bankByCode(st, State.str(c, "bank_code"));
        return obj("uid", c.get("uid"), "card_number", masked(State.str(c, "card_number")),
                "city_id", c.get("city_id"), "city_name", c.get("city_name"),
                "province_id", c.get("province_id"), "province_name", c.get("province_name"),
                "mobile_phone", c.get("mobile_phone"), "order_limit", b.get("single_limit"),
                "amount_limit", b.get("day_limit"), "is_default", c.get("is_default"), "editable", true,
                "is_guangfa_account", c.get("is_guangfa_account"), "is_bound_in_wallet", false,
                "color", b.get("color"), "local_bank_name", b.get("name"),
                "bank", obj("name", b.get("name"), "uid", b.get("code"), "telephone", b.get("telephone"),
                        "icon_url", icons(b), "amount_limit", new JsonArray()));
    }

    // ------------------------------------------------------------------ coupons

    /** MyCouponBean of a stored coupon. */
    static JsonObject couponBean(State st, JsonObject c) {
        boolean rate = "interest_rate".equals(State.str(c, "kind"));
        double value = c.get("value").getAsDouble();
        double fulfill = c.has("min_amount") ? c.get("min_amount").getAsDouble() : 0;
        // what it is good for, from the products that take it (as getAvailableHoarder lists them)
        StringBuilder names = new StringBuilder();
        JsonObject shortest = null;
        for (JsonObject p : ProductEndpoints.couponProducts(st, c)) {
            names.append(names.length() == 0 ? "" : "、").append(State.str(p, "title"));
            if (shortest == null || ProductEndpoints.periodDays(p) < ProductEndpoints.periodDays(shortest)) shortest = p;
        }
        return obj("coupon_id", c.get("uid"), "name", c.get("name"), "status", "W",
                "creation_time", c.has("created_at") ? State.str(c, "created_at").replace(' ', 'T') : null,
                "is_effective", true, "outdated", false, "platform", "app",
                "expire_time", State.str(c, "expire_date") + "T23:59:59",
                "display_product_requirement", c.has("description") ? c.get("description") : "",
                "product_matcher", obj("product_requirement", names.length() == 0 ? "" : "适用于" + names,
                        "profit_period_requirement", shortest == null ? "" : "出借期限" + State.str(shortest.getAsJsonObject("period"), "text") + "及以上"),
                "kind", obj("name", rate ? "RS" : "QD", "display_text", rate ? "+" + value + "%" : value + "元",
                        "regulation", obj("benefit", obj("extra_rate", rate ? value : 0, "effective_quota", 0,
                                "deduct_amount", rate ? 0 : value),
                                "usage_requirement_dict", obj("fulfill_amount", fulfill))));
    }

    // ------------------------------------------------------------------ orders

    static double round2(double d) {
        return Math.round(d * 100.0) / 100.0;
    }

    static double transit(Account a) {
        double t = 0;
        for (JsonObject o : a.orders) {
            if ("paying".equals(State.str(o, "_state"))) t += o.get("pay_amount").getAsDouble();
        }
        return t;
    }

    static JsonObject order(Account a, String id) {
        for (JsonObject o : a.orders) {
            if (id != null && id.equals(State.str(o, "order_id"))) return o;
        }
        throw ApiError.notFound("订单");
    }

    static boolean truthy(String v) {
        return "true".equalsIgnoreCase(v) || "1".equals(v);
    }

    /** Checks a purchase against product, quota, coupon, red packets, balance and card limits. */
    static JsonObject newOrder(State st, Account a, Req req, boolean fromBalance) {
        if (!a.hasIdentity()) throw new ApiError(400, 1008, "请先完成实名认证");
        if (!a.hasMobile()) throw new ApiError(400, 1034, "请先绑定手机号");
        JsonObject p = ProductEndpoints.product(st, req.require("product_id", "产品"));
        double amount = req.requireAmount("amount", "出借金额");
        double min = p.get("min_amount").getAsDouble(), max = p.get("max_amount").getAsDouble();
        double step = p.get("step").getAsDouble();
        if (amount < min) throw new ApiError(400, OVER_LIMIT, "起投金额为" + (long) min + "元", "amount");
        if (amount > max) throw new ApiError(400, OVER_LIMIT, "单笔最多" + (long) max + "元", "amount");
        if (step > 0 && Math.abs(Math.round(amount / step) * step - amount) > 0.001) {
            throw new ApiError(400, 1002, "出借金额须为" + (long) step + "的整数倍", "amount");
        }
        double left = ProductEndpoints.remaining(st, p);
        if (left <= 0) throw new ApiError(400, OVER_QUOTA, "产品已售罄", "amount");
        if (amount > left) throw new ApiError(400, OVER_QUOTA, "剩余额度不足，最多可出借" + (long) left + "元", "amount");
        if (p.has("newcomer") && p.get("newcomer").getAsBoolean()) {
            for (JsonObject o : a.orders) {
                if (!"unpaid".equals(State.str(o, "_state"))) throw new ApiError(400, 3004, "该产品仅限新手购买");
            }
        }
        double couponDeduct = 0, extraRate = 0;
        String couponId = req.get("coupon_id");
        if (couponId != null && !couponId.isEmpty()) {
            if (!p.get("is_accepting_coupon").getAsBoolean()) throw new ApiError(400, 3005, "该产品不可使用优惠券", "coupon_id");
            JsonObject c = ProductEndpoints.coupon(a, couponId);
            if (!"usable".equals(State.str(c, "_state"))) throw new ApiError(400, 3006, "优惠券已使用", "coupon_id");
            if (c.has("min_amount") && amount < c.get("min_amount").getAsDouble()) {
                throw new ApiError(400, 3007, "未达到优惠券使用条件", "coupon_id");
            }
            if ("interest_rate".equals(State.str(c, "kind"))) extraRate = c.get("value").getAsDouble();
            else couponDeduct = c.get("value").getAsDouble();
        }
        double red = 0;
        String redText = req.get("redpacket_amount", req.get("pocket_deduction_amount"));
        if (redText != null && !redText.isEmpty()) {
            try {
                red = Double.parseDouble(redText);
            } catch (NumberFormatException e) {
                throw new ApiError(400, 1002, "红包金额不正确", "redpacket_amount");
            }
            JsonObject ded = p.getAsJsonObject("deduction");
            if (red > 0 && !p.get("is_accepting_red_package").getAsBoolean()) {
                throw new ApiError(400, 3008, "该产品不可使用红包", "redpacket_amount");
            }
            if (red > a.redPackets + 0.001) throw new ApiError(400, OVER_BALANCE, "红包余额不足", "redpacket_amount");
            // deduct_amount per start_amount (min_amount) invested, as getNewOrderCouponBean tells the app
            double redCap = ded == null ? 0 : Math.floor(amount / min * ded.get("amount").getAsDouble());
            if (ded != null && red > redCap + 0.001) {
                throw new ApiError(400, OVER_LIMIT, "红包最多抵扣" + redCap + "元", "redpacket_amount");
            }
            if (red > 0 && amount < p.get("red_package_min_amount").getAsDouble()) {
                throw new ApiError(400, 3009, "未达到红包使用条件", "redpacket_amount");
            }
        }
        double pay = round2(amount - couponDeduct - red);
        boolean useBalance = fromBalance || truthy(req.get("is_balance_used"));
        // the card the order names is kept with a balance order too (the app reads it back)
        JsonObject card = req.get("bankcard_id", "").isEmpty() ? null : card(a, req.get("bankcard_id"));
        if (useBalance) {
            if (pay > a.balance + 0.001) throw new ApiError(400, OVER_BALANCE, "余额不足", "amount");
        } else {
            card = card(a, req.get("bankcard_id"));
            JsonObject b = bankByCode(st, State.str(card, "bank_code"));
            if (pay > b.get("single_limit").getAsDouble()) {
                throw new ApiError(400, OVER_LIMIT, "超过银行卡单笔限额" + b.get("single_limit").getAsLong() + "元", "amount");
            }
        }
        int days = ProductEndpoints.periodDays(p);
        double rate = p.get("annual_rate").getAsDouble() + (p.has("add_bonus_rate") ? p.get("add_bonus_rate").getAsDouble() : 0) + extraRate;
        JsonObject order = obj("order_id", st.nextId("SO"), "product_id", p.get("uid"), "amount", amount,
                "pay_amount", pay, "redpacket_amount", red, "coupon_id", couponId,
                "bankcard_id", card == null ? null : card.get("uid"), "use_balance", useBalance,
                "rate", rate, "days", days, "created_at", st.nowText().replace(' ', 'T'),
                "start_date", st.dayAfter(1), "due_date", st.dayAfter(1 + days),
                "expected_profit", round2(amount * rate / 100 * days / 365), "_state", "unpaid");
        a.orders.add(order);
        return order;
    }

    /** Takes the money and makes the order a holding. */
    static void settle(State st, Account a, JsonObject order) {
        double pay = order.get("pay_amount").getAsDouble();
        if (order.get("use_balance").getAsBoolean()) {
            if (pay > a.balance + 0.001) throw new ApiError(400, OVER_BALANCE, "余额不足", "amount");
            a.balance = round2(a.balance - pay);
            DepositoryEndpoints.deal(st, a, "buy", pay, 0, "success");
        }
        double red = order.get("redpacket_amount").getAsDouble();
        if (red > a.redPackets + 0.001) throw new ApiError(400, OVER_BALANCE, "红包余额不足", "redpacket_amount");
        WelfareEndpoints.red(st, a, -red, "出借抵扣");
        String couponId = State.str(order, "coupon_id");
        if (couponId != null && !couponId.isEmpty()) {
            JsonObject c = ProductEndpoints.coupon(a, couponId);
            if (!"usable".equals(State.str(c, "_state"))) throw new ApiError(400, 3006, "优惠券已使用", "coupon_id");
            c.addProperty("_state", "used");
        }
        JsonObject p = ProductEndpoints.product(st, State.str(order, "product_id"));
        if (p.has("points")) {
            JsonObject pts = p.getAsJsonObject("points");
            WelfareEndpoints.points(st, a, (int) (order.get("amount").getAsDouble() / pts.get("amount").getAsDouble()) * pts.get("points").getAsInt(),
                    "出借", "出借" + State.str(p, "title"), null);
        }
        order.addProperty("_state", "holding");
        order.addProperty("paid_at", st.nowText());
        NoticeEndpoints.message(st, a, "TRADE", "出借成功", "您已成功出借" + State.str(p, "title") + " " + String.format("%.2f", order.get("amount").getAsDouble()) + "元",
                "gh://saving/asset");
    }

    static void checkTradePassword(Account a, String password) {
        checkTradePassword(a, password, 7103, WRONG_TRADE_PASSWORD, TRADE_PASSWORD_LOCKED);
    }

    /** With the errno its reader switches on (the fund account's FundPasswordDialogFragment: 6214, 6213, 6215). */
    static void checkTradePassword(Account a, String password, int unset, int wrong, int locked) {
        Object set = a.extra.get("trade_password");
        if (set == null) throw new ApiError(400, unset, "请先设置交易密码", "password");
        int failed = a.extra.get("trade_password_failed") instanceof Integer ? (Integer) a.extra.get("trade_password_failed") : 0;
        if (failed >= 5) {
            ApiError e = new ApiError(400, locked, "交易密码已锁定，请找回交易密码", "password");
            e.data = obj("left_count", "0", "failed_count", String.valueOf(failed));
            throw e;
        }
        if (!set.equals(password)) {
            failed++;
            a.extra.put("trade_password_failed", failed);
            ApiError e = new ApiError(400, failed >= 5 ? locked : wrong,
                    failed >= 5 ? "交易密码已锁定，请找回交易密码" : "交易密码错误，还可输入" + (5 - failed) + "次", "password");
            e.data = obj("left_count", String.valueOf(5 - failed), "failed_count", String.valueOf(failed));
            throw e;
        }
        a.extra.put("trade_password_failed", 0);
    }

    /** SavingOrderBean of an order. */
    static JsonObject orderBean(State st, Account a, JsonObject o) {
        JsonObject p = ProductEndpoints.product(st, State.str(o, "product_id"));
        String state = State.str(o, "_state");
        String status = "holding".equals(state) ? "success" : state;
        JsonObject card = null;
        if (o.has("bankcard_id") && !o.get("bankcard_id").isJsonNull()) {
            card = cardBean(st, card(a, State.str(o, "bankcard_id")));
        }
        JsonObject period = p.getAsJsonObject("period");
        double red = o.get("redpacket_amount").getAsDouble();
        String couponId = State.str(o, "coupon_id");
        JsonObject coupon = couponId == null || couponId.isEmpty() ? null : ProductEndpoints.coupon(a, couponId);
        boolean rate = coupon != null && "interest_rate".equals(State.str(coupon, "kind"));
        Double couponBenefit = coupon == null ? null : rate
                ? round2(o.get("amount").getAsDouble() * coupon.get("value").getAsDouble() / 100 * o.get("days").getAsInt() / 365)
                : coupon.get("value").getAsDouble();
        boolean held = "success".equals(status);
        JsonObject bean = obj("order_id", o.get("order_id"), "uid", o.get("order_id"), "deal_id", o.get("order_id"),
                "asset_id", "A" + State.str(o, "order_id"),
                "status", status, "status_text", statusText(status), "status_color", "success".equals(status) ? "#FF6A00" : "#999999",
                "amount", o.get("amount"), "business_code", p.get("business_code"), "channel", p.get("channel"),
                "start_date", o.get("start_date"), "due_date", o.get("due_date"), "created_at", o.get("created_at"),
                "profit_annual_rate", o.get("rate"), "expected_profit", o.get("expected_profit"),
                "profit_period", obj("unit", period.get("unit"), "value", period.get("value")),
                "is_batch_back", p.get("is_batch_back"), "back_method_text", p.get("back_method"),
                "activity_type", p.has("newcomer") ? "newcomer" : "",
                "product", obj("uid", p.get("uid"), "title", p.get("title"), "partner", p.get("channel"),
                        "annual_rate", p.get("annual_rate").getAsString(), "min_amount", p.get("min_amount"),
                        "max_amount", p.get("max_amount"), "activity_type", p.has("newcomer") ? "newcomer" : "",
                        "is_newcomer", p.has("newcomer")),
                "bankcard", card, "pay_method", o.get("use_balance").getAsBoolean() ? "balance" : "bankcard",
                // null hides the coupon and red-packet rows of an order that used none
                "display_redpacket_amount", red > 0 ? String.format("%.2f", red) : null,
                "display_coupon_benefit", coupon == null ? null
                        : State.str(coupon, "name") + (rate ? " +" + coupon.get("value").getAsString() + "%" : " " + coupon.get("value").getAsString() + "元"),
                "coupon_benefit", couponBenefit, "new_comer_deduction", 0, "new_comer_deduction_desc", "",
                "reinvest_button_text", reinvesting(o) ? "已设置到期续投" : "设置到期续投",
                "reinvest_button_url", held ? st.baseUrl + "/h5/hybrid/reinvest/index.html?deal_id=" + State.str(o, "order_id") : "",
                "contract_url", st.baseUrl + "/h5/contract/" + State.str(o, "order_id") + ".html",
                "loans_url", st.baseUrl + "/h5/agreement/loan.html",
                "e_sign_agreement_url", st.baseUrl + "/h5/agreement/esign.html",
                "dc_service_agreement_url", st.baseUrl + "/h5/agreement/service.html",
                "due_handle_url", st.baseUrl + "/h5/hybrid/due_handle/index.html?order_id=" + State.str(o, "order_id"),
                "confirm_desc", "预计" + State.str(o, "start_date") + "起息",
                "related_deal_id", "", "stashed_payment_id", "",
                "user", AccountEndpoints.user(a),
                "share_info", obj("title", "我在稳健收益出借了一笔", "description", "稳健收益，省心之选",
                        "icon_url", st.baseUrl + "/static/share_icon.png",
                        "target_url", st.baseUrl + "/h5/event/share/index.html?uid=" + a.uid));
        if (p.get("is_batch_back").getAsBoolean()) bean.add("batch_back_plan", backPlan(st, o, period.get("value").getAsInt()));
        return bean;
    }

    /** A batch-back order's repayments: the interest each month from its value date, the principal with the last. */
    static JsonArray backPlan(State st, JsonObject o, int months) {
        JsonArray plan = new JsonArray();
        java.time.LocalDate start = java.time.LocalDate.parse(State.str(o, "start_date"));
        double profit = o.get("expected_profit").getAsDouble(), monthly = round2(profit / months);
        for (int k = 1; k <= months; k++) {
            String day = start.plusMonths(k).toString();
            double amount = k < months ? monthly : round2(profit - monthly * (months - 1) + o.get("amount").getAsDouble());
            plan.add(obj("back_date", day + "T00:00:00", "amount", amount,
                    "status", day.compareTo(st.today()) <= 0 ? "backed" : "waiting_back"));
        }
        return plan;
    }

    static String statusText(String status) {
        switch (status) {
            case "success":
                return "持有中";
            case "unpaid":
                return "待支付";
            case "paying":
                return "支付中";
            case "backed":
                return "已回款";
            default:
                return status;
        }
    }
}
