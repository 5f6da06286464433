// Stand-in for the app's backend: account endpoints - OAuth login (GHHttpIService.goLogin),
// registration with SMS code, password reset (SMS, identity, new password), password change,
// binding / changing the mobile phone, identity (real name), fund account info, WeChat binding.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.BackendServer.Req;
import stubs.backend.State.Account;

import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.ok;

final class AccountEndpoints {

    private AccountEndpoints() {
    }

    /** errno the app reads: 7201 = phone not registered (FindPasswordPresenter). */
    static final int NOT_REGISTERED = 7201;
    static final int ALREADY_REGISTERED = 7202;
    static final int WRONG_PASSWORD = 2001;

    static final String SCOPE = "basic user_info savings_r savings_w wallet_r wallet_w";

    /**
     * Every handler here shares State st, and BackendServer runs each handler inside
     * synchronized(state), so check-then-write steps such as byMobile followed by newAccount do
     * not interleave.
     */
    static void register(BackendServer s) {
        State st = s.state;

        // goLogin: OAuth 2.0 form (grant_type password or refresh_token) -> LoginBean.
        s.open("POST", "/oauth/token", req -> login(st, req));

        // Register: ask the SMS code, then verify it with the password -> RegisterApiBean.
        s.open("POST", "/api/v1/accounts/register", req -> {
            String phone = phone(req, "mobile_phone");
            if (st.byMobile(phone) != null) {
                throw new ApiError(400, ALREADY_REGISTERED, "该手机号已注册，请直接登录", "mobile_phone");
            }
            st.sms.send(phone, "register");
            return ok(obj("mobile_phone", phone));
        });
        s.open("POST", "/api/v1/accounts/register/verify", req -> {
            String phone = phone(req, "mobile_phone");
            String password = password(req, "password");
            if (st.byMobile(phone) != null) {
                throw new ApiError(400, ALREADY_REGISTERED, "该手机号已注册，请直接登录", "mobile_phone");
            }
            st.sms.verify(phone, "register", req.get("sms_code"), "sms_code");
            Account a = st.newAccount(phone, password);
            String channel = req.get("channel");
            if (channel != null) a.extra.put("channel", channel);
            giveNewcomerCoupon(st, a);
            return ok(user(a));
        });

        // Password reset (GHHttpIService): SMS code, its check, the identity check, the new password.
        s.open("POST", "/api/v1/accounts/password/reset/sms", req -> {
            String phone = phone(req, "mobile_phone");
            Account a = st.byMobile(phone);
            if (a == null) throw new ApiError(400, NOT_REGISTERED, "该手机号尚未注册", "mobile_phone");
            st.sms.send(phone, "reset_password");
            return ok(user(a));
        });
        s.open("POST", "/api/v1/accounts/password/reset/sms/verify", req -> {
            String phone = phone(req, "mobile_phone");
            Account a = st.byMobile(phone);
            if (a == null) throw new ApiError(400, NOT_REGISTERED, "该手机号尚未注册", "mobile_phone");
            st.sms.verify(phone, "reset_password", req.get("sms_code"), "sms_code");
            // With an identity the next step checks the ID card, else it sets the password.
            String code = confirmedCode(st, a, a.hasIdentity() ? "identity" : "password");
            return ok(obj("confirmed_code", code, "uid", a.uid,
                    "masked_name", a.hasIdentity() ? obj("masked_name", a.maskedName()) : null));
        });
        s.open("POST", "/api/v1/accounts/password/reset/identity/verify", req -> {
            Account a = resetStep(st, req, "identity");
            String ricn = req.require("person_ricn", "身份证号");
            if (!ricn.equalsIgnoreCase(a.personRicn)) {
                throw new ApiError(400, 1005, "身份证号与实名信息不符", "person_ricn");
            }
            // Removing the used code makes each confirmed code single-use. A fresh code for the
            // password step is issued in its place.
            st.resetCodes.remove(req.get("confirmed_code"));
            return ok(obj("confirmed_code", confirmedCode(st, a, "password"), "uid", a.uid, "masked_name", null));
        });
        s.open("POST", "/api/v1/accounts/password/reset", req -> {
            Account a = resetStep(st, req, "password");
            a.password = password(req, "new_password");
            st.resetCodes.remove(req.get("confirmed_code"));
            st.dropTokens(a);
            return ok(user(a));
        });

        // changePassword: old and new login password; every login of the account ends.
        s.login("POST", "/api/v1/accounts/change_password", req -> {
            Account a = req.me();
            String old = req.require("old_password", "原密码");
            String neu = password(req, "new_password");
            if (!old.equals(a.password)) throw new ApiError(400, WRONG_PASSWORD, "原密码错误", "old_password");
            if (neu.equals(old)) throw new ApiError(400, 1002, "新密码不能与原密码相同", "new_password");
            a.password = neu;
            st.dropTokens(a);
            return ok(user(a));
        });

        // Bind a phone to an account without one: SMS code, then verify.
        s.login("POST", "/api/v1/profile/mobile", req -> {
            Account a = req.me();
            String phone = phone(req, "mobile_phone");
            if (a.hasMobile()) throw new ApiError(400, 1006, "已绑定手机号", "mobile_phone");
            if (st.byMobile(phone) != null) throw new ApiError(400, 1007, "该手机号已被其他账户使用", "mobile_phone");
            st.sms.send(phone, "bind_phone");
            return ok(obj("mobile_phone", phone));
        });
        s.login("POST", "/api/v1/profile/mobile/verify", req -> {
            Account a = req.me();
            String phone = phone(req, "mobile_phone");
            if (a.hasMobile()) throw new ApiError(400, 1006, "已绑定手机号", "mobile_phone");
            if (st.byMobile(phone) != null) throw new ApiError(400, 1007, "该手机号已被其他账户使用", "mobile_phone");
            st.sms.verify(phone, "bind_phone", req.get("sms_code"), "sms_code");
            a.mobile = phone;
            return ok(obj("mobile_phone", a.maskedMobile()));
        });

        // Change the bound phone: identity check, SMS code to the new phone, then update.
        s.login("POST", "/api/v2/account/identity/verify", req -> {
            Account a = req.me();
            if (!a.hasIdentity()) throw new ApiError(400, 1008, "请先完成实名认证");
            String ricn = req.require("person_ricn", "身份证号");
            if (!ricn.equalsIgnoreCase(a.personRicn)) {
                throw new ApiError(400, 1005, "身份证号与实名信息不符", "person_ricn");
            }
            // Opens a 10-minute window (now + 600000 ms) that requireIdentityChecked enforces for
            // both phone-update endpoints. The final update removes it again.
            a.extra.put("phone_change_until", st.now() + 10 * 60 * 1000L);
            return ok(obj("verified", "true"));
        });
        s.login("POST", "/api/v2/account/mobile/update/sms", req -> {
            Account a = req.me();
            requireIdentityChecked(st, a);
            String phone = phone(req, "mobile");
            if (phone.equals(a.mobile)) throw new ApiError(400, 1009, "新手机号不能与原手机号相同", "mobile");
            if (st.byMobile(phone) != null) throw new ApiError(400, 1007, "该手机号已被其他账户使用", "mobile");
            st.sms.send(phone, "update_phone");
            return ok(obj("mobile", phone));
        });
        s.login("POST", "/api/v2/account/mobile/update", req -> {
            Account a = req.me();
            requireIdentityChecked(st, a);
            String phone = phone(req, "mobile");
            String password = req.require("password", "登录密码");
            if (!password.equals(a.password)) throw new ApiError(400, WRONG_PASSWORD, "登录密码错误", "password");
            if (st.byMobile(phone) != null) throw new ApiError(400, 1007, "该手机号已被其他账户使用", "mobile");
            st.sms.verify(phone, "update_phone", req.get("sms_code"), "sms_code");
            a.mobile = phone;
            a.extra.remove("phone_change_until");
            return ok(obj("mobile", a.maskedMobile()));
        });

        // idCardBind: real name and ID card number (checksum checked), once per account.
        s.login("POST", "/api/v1/profile/identity", req -> {
            Account a = req.me();
            String name = req.require("person_name", "真实姓名");
            String ricn = req.require("person_ricn", "身份证号").toUpperCase();
            if (a.hasIdentity()) throw new ApiError(400, 1010, "已完成实名认证", "person_ricn");
            if (!validRicn(ricn)) throw new ApiError(400, 1002, "身份证号码不正确", "person_ricn");
            if (name.length() < 2) throw new ApiError(400, 1002, "姓名不正确", "person_name");
            for (Account b : st.accounts.values()) {
                if (ricn.equals(b.personRicn)) throw new ApiError(400, 1011, "该身份证已被其他账户认证", "person_ricn");
            }
            a.personName = name;
            a.personRicn = ricn;
            return ok(obj("masked_person_name", a.maskedName(), "masked_person_ricn", a.maskedRicn()));
        });

        // getNewComerProduct: the newcomer savings product.
        s.open("GET", "/api/v2/products/newcomer/detail", req -> {
            JsonObject p = null;
            for (com.google.gson.JsonElement el : st.catList("products")) {
                JsonObject o = el.getAsJsonObject();
                if (o.has("newcomer") && o.get("newcomer").getAsBoolean()) p = o;
            }
            if (p == null) throw ApiError.notFound("新手产品");
            return ok(ProductEndpoints.hoarderDetail(st, p, req.account));
        });

        // getFundAccountInfo: the fund (jijindou) account, null data until one is opened.
        s.login("GET", "/api/v2/jijindou/account/me", req -> {
            Account a = req.me();
            JsonObject jjd = (JsonObject) a.extra.get("jjd_account");
            if (jjd == null) return ok(null);
            JsonObject card = a.bankcards.isEmpty() ? null : a.bankcards.get(0);
            return ok(obj("is_confirmed", "1", "puze_id", "JJD" + a.uid, "id_card", a.maskedRicn(),
                    "mobile", a.maskedMobile(), "email", "",
                    "risk_ability", jjd.has("jjd_account_risk_ability") ? jjd.get("jjd_account_risk_ability") : "R2",
                    "user_name", a.maskedName(), "jjd_user_info_opened", true,
                    "jjd_user_info_url", st.baseUrl + "/h5/jijindou/user_info/index.html",
                    "bankcard", card == null ? null : obj("card_number", card.get("card_number"),
                            "is_default", true, "uid", card.get("uid"),
                            "bank", obj("bank", card.get("bank"), "day_limit", 50000.0,
                                    "single_limit", 50000.0, "description", "单笔5万，单日5万"))));
        });

        // Third-party (WeChat) binding: list, bind with the WeChat auth code, unbind.
        s.login("GET", "/api/v3/account/third_party/list", req -> ok(thirdParty(st, req.me())));
        s.login("POST", "/api/v3/account/third_party/bind", req -> {
            Account a = req.me();
            String code = req.require("code", "授权码");
            String kind = req.get("kind", "wechat");
            if (!"wechat".equals(kind)) throw new ApiError(400, 1002, "不支持的第三方账户", "kind");
            if (a.wechatNickname != null) throw new ApiError(400, 1012, "已绑定微信账号", "kind");
            for (Account b : st.accounts.values()) {
                if (code.equals(b.extra.get("wechat_code"))) throw new ApiError(400, 1013, "该微信已绑定其他账户", "code");
            }
            // The nickname ends in the code's last four characters, so code abc123456 gives
            // 微信用户3456. A code shorter than four characters is used whole.
            a.wechatNickname = "微信用户" + code.substring(Math.max(0, code.length() - 4));
            a.wechatAvatar = st.baseUrl + "/static/wechat_avatar.png";
            a.extra.put("wechat_code", code);
            return ok();
        });
        s.login("POST", "/api/v3/account/third_party/unbind", req -> {
            Account a = req.me();
            String kind = req.require("kind", "账户类型");
            if (!"wechat".equals(kind) || a.wechatNickname == null) {
                throw new ApiError(400, 1014, "尚未绑定该账户", "kind");
            }
            a.wechatNickname = null;
            a.wechatAvatar = null;
            a.extra.remove("wechat_code");
            return ok();
        });
    }

    // ------------------------------------------------------------------ login

    static Object login(State st, Req req) {
        String grant = req.get("grant_type");
        if (grant == null || grant.isEmpty()) throw oauth(400, 1001, "invalid_request", "缺少 grant_type", "grant_type");
        Account a;
        if ("password".equals(grant)) {
            String name = req.get("username");
            if (name == null || name.trim().isEmpty()) throw oauth(400, 1001, "invalid_request", "请输入手机号", "username");
            String password = req.get("password");
            if (password == null || password.isEmpty()) throw oauth(400, 1001, "invalid_request", "请输入密码", "password");
            a = st.byLoginName(name.trim());
            if (a == null) throw oauth(400, NOT_REGISTERED, "invalid_grant", "该手机号尚未注册", "username");
            if (!password.equals(a.password)) throw oauth(400, WRONG_PASSWORD, "invalid_grant", "手机号或密码错误", "password");
        } else if ("refresh_token".equals(grant)) {
            String rt = req.get("refresh_token");
            // Removing the refresh token makes it single-use, so a second refresh with it fails
            // with 4002. The access token paired with it also stops working.
            State.Token old = rt == null ? null : st.refreshTokens.remove(rt);
            if (old == null) throw oauth(400, 4002, "invalid_grant", "登录已失效，请重新登录", "refresh_token");
            st.tokens.remove(old.access);
            a = st.accounts.get(old.uid);
        } else {
            throw oauth(400, 1002, "unsupported_grant_type", "不支持的 grant_type", "grant_type");
        }
        State.Token t = st.issueToken(a);
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("token_type", "Bearer");
        o.addProperty("expires_in", st.tokenLifetime);
        o.addProperty("access_token", t.access);
        o.addProperty("refresh_token", t.refresh);
        o.addProperty("scope", req.get("scope", SCOPE));
        o.addProperty("uid", a.uid);
        return o;
    }

    static ApiError oauth(int status, int errno, String error, String msg, String field) {
        ApiError e = new ApiError(status, errno, msg, field);
        e.oauthError = error;
        return e;
    }

    // ------------------------------------------------------------------ helpers

    /** UserBean of the account. */
    static JsonObject user(Account a) {
        return obj("uid", a.uid, "mobile", a.mobile, "created_at", a.createdAt, "screen_name", a.screenName);
    }

    static String phone(Req req, String field) {
        String p = req.require(field, "手机号");
        if (!p.matches("1\\d{10}")) throw new ApiError(400, 1002, "手机号格式不正确", field);
        return p;
    }

    static String password(Req req, String field) {
        String p = req.require(field, "密码");
        if (p.length() < 6 || p.length() > 20) throw new ApiError(400, 1002, "密码须为6-20位", field);
        return p;
    }

    private static String confirmedCode(State st, Account a, String next) {
        String code = State.hex(8);
        // The entry is {uid, next step, expiry in millis as text}, and resetStep reads the expiry
        // back with Long.parseLong.
        st.resetCodes.put(code, new String[]{a.uid, next, String.valueOf(st.now() + 10 * 60 * 1000L)});
        return code;
    }

    private static Account resetStep(State st, Req req, String step) {
        String uid = req.require("uid", "用户");
        String code = req.require("confirmed_code", "确认码");
        String[] entry = st.resetCodes.get(code);
        // Rejects a code issued for another uid, for another step, or past its 10-minute expiry,
        // all with the same 1015 error.
        if (entry == null || !entry[0].equals(uid) || !entry[1].equals(step)
                || Long.parseLong(entry[2]) < st.now()) {
            throw new ApiError(400, 1015, "验证已失效，请重新获取验证码", "confirmed_code");
        }
        return st.accounts.get(uid);
    }

    private static void requireIdentityChecked(State st, Account a) {
        Object until = a.extra.get("phone_change_until");
        if (!(until instanceof Long) || (Long) until < st.now()) {
            throw new ApiError(400, 1016, "请先验证身份信息");
        }
    }

    /** 18-character ID number with its check character, or the old 15-digit form. */
    static boolean validRicn(String r) {
        // For 18 characters, each of the first 17 digits is multiplied by w[i]. The sum mod 11
        // then indexes checks, so a remainder of 0 needs '1' and a remainder of 2 needs 'X'.
        // Lowercase x passes only because the identity endpoint uppercases first.
        if (r.matches("\\d{15}")) return true;
        if (!r.matches("\\d{17}[0-9X]")) return false;
        int[] w = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        String checks = "10X98765432";
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (r.charAt(i) - '0') * w[i];
        return checks.charAt(sum % 11) == r.charAt(17);
    }

    static JsonArray thirdParty(State st, Account a) {
        JsonArray out = new JsonArray();
        boolean bound = a.wechatNickname != null;
        out.add(obj("kind", "wechat", "is_binded", bound,
                "avatar", bound ? a.wechatAvatar : st.baseUrl + "/static/wechat_logo.png",
                "nickname", bound ? a.wechatNickname : "未绑定微信账号"));
        return out;
    }

    /** A new account gets the catalogue's newcomer coupons. */
    static void giveNewcomerCoupon(State st, Account a) {
        for (com.google.gson.JsonElement el : st.catList("newcomer_coupons")) {
            JsonObject c = el.getAsJsonObject();
            c.addProperty("uid", st.nextId("C"));
            c.addProperty("_state", "usable");
            // A coupon without valid_days expires 30 days out.
            c.addProperty("expire_date", st.dayAfter(c.has("valid_days") ? c.get("valid_days").getAsInt() : 30));
            a.coupons.add(c);
        }
    }
}
