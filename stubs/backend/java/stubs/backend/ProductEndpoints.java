// Stand-in for the app's backend: savings (hoarder) products - the savings list and a product's
// detail, with the remaining quota, sale state and dates computed from the orders in memory.
package stubs.backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import stubs.backend.BackendServer.ApiError;
import stubs.backend.State.Account;

import static stubs.backend.BackendServer.obj;
import static stubs.backend.BackendServer.ok;

/**
 * Registers HTTP handlers that serve savings product detail and lists, a due date shifted past
 * weekends, an e-sign flag, the products a coupon fits, and paged insurance categories and
 * products, all read from the in-memory catalogue in State. The remaining quota is worked out on
 * every request by subtracting the amounts of every account's orders for the product, except
 * cancelled and unpaid ones, from total_quota, with a floor of zero. That figure decides whether
 * the list puts a product under on_sale or sold_out, whether the coupon list includes it, and
 * which display status the detail shows. The static helpers product and periodDays are also used
 * by ReinvestEndpoints.
 */
final class ProductEndpoints {

    private ProductEndpoints() {
    }

    static void register(BackendServer s) {
        State st = s.state;

        // getHoarderProduct: one savings product (HoarderProductBean).
        s.open("GET", "/api/v2/products/hoarder/{product_id}/detail", req -> {
            JsonObject p = product(st, req.get("product_id"));
            return ok(hoarderDetail(st, p, req.account));
        });

        // getSavings: savings products by category, on sale and sold out, plus the list banner.
        s.open("GET", "/api/v2/products/savings", req -> {
            Map<String, JsonArray> onSale = new LinkedHashMap<>();
            Map<String, JsonArray> soldOut = new LinkedHashMap<>();
            for (JsonElement el : st.catList("products")) {
                JsonObject p = el.getAsJsonObject();
                String category = State.str(p, "category");
                JsonObject item = listItem(st, p, req.account);
                boolean sold = remaining(st, p) <= 0;
                (sold ? soldOut : onSale).computeIfAbsent(category, k -> new JsonArray()).add(item);
            }
            return ok(obj("on_sale", groups(onSale), "sold_out", groups(soldOut),
                    "banner", st.catObj("savings_banner")));
        });
        // getValueDate: a due date moved to the next working day when it falls on a weekend.
        s.login("POST", "/api/v1/savings/zw/value-date/", req -> {
            String due = req.require("due_date", "到期日");
            java.time.LocalDate d;
            try {
                d = java.time.LocalDate.parse(due.length() > 10 ? due.substring(0, 10) : due);
            } catch (java.time.format.DateTimeParseException e) {
                throw new ApiError(400, 1002, "日期格式不正确", "due_date");
            }
            java.time.LocalDate actual = d;
            while (actual.getDayOfWeek() == java.time.DayOfWeek.SATURDAY
                    || actual.getDayOfWeek() == java.time.DayOfWeek.SUNDAY) {
                actual = actual.plusDays(1);
            }
            return ok(obj("due_date", d.toString(), "actual_due_date", actual.toString()));
        });

        // getEsign: the electronic-signature authorisation, asked before the buy path's phone and identity checks.
        s.login("GET", "/api/v3/esign/sign", req -> {
            Account a = req.me();
            a.extra.put("esigned", Boolean.TRUE);
            return ok(obj("signed", "true"));
        });

        // getAvailableHoarder: the on-sale products one of the user's coupons can be used on.
        s.login("GET", "/api/v2/products/savings/coupon/{coupon_id}", req -> {
            Account a = req.me();
            JsonObject coupon = coupon(a, req.get("coupon_id"));
            JsonArray out = new JsonArray();
            for (JsonObject p : couponProducts(st, coupon)) {
                if (remaining(st, p) <= 0) continue;
                JsonObject item = listItem(st, p, a);
                item.add("count_down", item.remove("countdown"));
                out.add(item);
            }
            return ok(out);
        });

        // Insurance: categories, and products of a category (by uid or code), paged.
        s.open("GET", "/ins_proxy/api/v1/categories", req -> {
            JsonArray out = new JsonArray();
            for (JsonElement el : st.catList("insurance_categories")) out.add(el);
            return ok(out);
        });
        s.open("GET", "/ins_proxy/api/v1/products", req -> {
            String cat = req.get("category_id", "");
            int offset = Math.max(0, req.getInt("offset", 0));
            int limit = Math.max(1, req.getInt("limit", 20));
            JsonObject category = null;
            for (JsonElement el : st.catList("insurance_categories")) {
                JsonObject c = el.getAsJsonObject();
                if (cat.equals(State.str(c, "code")) || cat.equals(State.str(c, "uid"))) category = c;
            }
            if (!cat.isEmpty() && category == null) throw ApiError.notFound("保险分类");
            JsonArray out = new JsonArray();
            int i = 0;
            for (JsonElement el : st.catList("insurance_products")) {
                JsonObject p = el.getAsJsonObject();
                if (category != null && !State.str(category, "code").equals(State.str(p, "category_code"))) continue;
                if (i++ < offset || out.size() >= limit) continue;
                p.remove("category_code");
                out.add(p);
            }
            return ok(out);
        });
    }

    /** One of the account's coupons by uid (404 when not its own). */
    static JsonObject coupon(Account a, String id) {
        for (JsonObject c : a.coupons) {
            if (id != null && id.equals(State.str(c, "uid"))) return c;
        }
        throw ApiError.notFound("优惠券");
    }

    /** The products a coupon can be used on: those accepting coupons that can reach its threshold. */
    static List<JsonObject> couponProducts(State st, JsonObject coupon) {
        double min = coupon.has("min_amount") ? coupon.get("min_amount").getAsDouble() : 0;
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement el : st.catList("products")) {
            JsonObject p = el.getAsJsonObject();
            if (p.get("is_accepting_coupon").getAsBoolean() && p.get("max_amount").getAsDouble() >= min) out.add(p);
        }
        return out;
    }

    static JsonObject product(State st, String id) {
        JsonObject p = st.find("products", "uid", id);
        if (p == null) p = st.find("sxb_products", "uid", id);
        if (p == null) throw ApiError.notFound("产品");
        return p;
    }

    private static JsonArray groups(Map<String, JsonArray> byCategory) {
        JsonArray out = new JsonArray();
        for (Map.Entry<String, JsonArray> e : byCategory.entrySet()) {
            out.add(obj("category", e.getKey(), "items", e.getValue()));
        }
        return out;
    }

    /** What is left of a product's total quota after every account's orders. */
    static double remaining(State st, JsonObject p) {
        double total = p.get("total_quota").getAsDouble();
        String id = State.str(p, "uid");
        for (Account a : st.accounts.values()) {
            for (JsonObject o : a.orders) {
                if (id.equals(State.str(o, "product_id")) && !"cancelled".equals(State.str(o, "_state"))
                        && !"unpaid".equals(State.str(o, "_state"))) {
                    total -= o.get("amount").getAsDouble();
                }
            }
        }
        return Math.max(0, total);
    }

    static int periodDays(JsonObject p) {
        JsonObject period = p.getAsJsonObject("period");
        int v = period.get("value").getAsInt();
        String unit = State.str(period, "unit");
        // Months and years are calendar ones, counted from the value date (tomorrow).
        java.time.LocalDate start = java.time.LocalDate.now(State.ZONE.toZoneId()).plusDays(1);
        java.time.LocalDate end = "month".equals(unit) ? start.plusMonths(v) : "year".equals(unit) ? start.plusYears(v) : start.plusDays(v);
        return (int) java.time.temporal.ChronoUnit.DAYS.between(start, end);
    }

    static boolean hasCouponFor(Account a, JsonObject p) {
        if (a == null || !p.get("is_accepting_coupon").getAsBoolean()) return false;
        for (JsonObject c : a.coupons) {
            if ("usable".equals(State.str(c, "_state"))) return true;
        }
        return false;
    }

    /** HoarderProductBean: the catalogue entry with quota, state, dates and annotations computed. */
    static JsonObject hoarderDetail(State st, JsonObject p, Account a) {
        JsonObject d = p.deepCopy();
        double left = remaining(st, p);
        d.remove("total_quota");
        d.remove("category");
        d.remove("deduction"); // the red-packet rule of getNewOrderCouponBean, not a full-reduction the app takes off the price
        d.addProperty("quota", left);
        d.addProperty("showing_quota", left);
        d.addProperty("quota_update_text", "剩余额度实时更新");
        d.addProperty("start_date", st.today());
        d.addProperty("buy_date", st.today());
        d.addProperty("check_benefit_date", st.dayAfter(1));
        d.addProperty("expect_due_date", st.dayAfter(1 + periodDays(p)));
        d.add("display_status", left > 0
                ? obj("st", "on_sale", "text", "立即购买", "color", "#FF6A00", "tip", "")
                : obj("st", "sold_out", "text", "已售罄", "color", "#CCCCCC", "tip", "本期额度已售完"));
        d.add("annotations", obj("has_coupons", hasCouponFor(a, p), "is_points_obtained", p.has("points")));
        d.add("vendor", obj("name", State.str(p, "channel"), "protocol", "", "uid", 1, "status", "ok"));
        d.addProperty("is_open_risk", false);
        return d;
    }

    /** SavingProductItem of the savings list. */
    static JsonObject listItem(State st, JsonObject p, Account a) {
        JsonObject period = p.getAsJsonObject("period");
        String id = State.str(p, "uid");
        return obj("id_", id, "remote_id", p.get("remote_id"), "title", p.get("title"),
                "sub_desc", p.get("activity_title"),
                "yield_title", "预期年化",
                "yield_rate", obj("value", String.format("%.2f", p.get("annual_rate").getAsDouble()
                        + (p.has("add_bonus_rate") ? p.get("add_bonus_rate").getAsDouble() : 0)), "color", "#FF6A00", "unit", "%"),
                "period", obj("value", period.get("value").getAsString(), "unit", period.get("text").getAsString().replaceAll("[0-9]", "")),
                "url", "gh://hoarder/detail?product_id=" + id,
                "countdown", null,
                "annotations", obj("has_coupons", hasCouponFor(a, p), "is_points_obtained", p.has("points")),
                "operation_tags", p.has("tags") ? tags(p.getAsJsonArray("tags")) : new JsonArray());
    }

    private static JsonArray tags(JsonArray names) {
        JsonArray out = new JsonArray();
        for (JsonElement n : names) {
            out.add(obj("text", n.getAsString(), "bg_color", "#FFF3E8", "border_color", "#FF6A00"));
        }
        return out;
    }
}
