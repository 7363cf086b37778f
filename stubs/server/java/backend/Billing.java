// Stand-in for the payment provider's REST API that authApiService calls (BASE_URL_AUTH =
// BASE_URL + "billing/"). It answers unpaid: orders and subscriptions can be created, but no
// payment is ever authorised or captured here and a subscription stays "created". Only code in the
// tests may record a payment in store().table("billing_payments") or change a subscription.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

final class Billing extends Api {

    Billing(BackendServer server) {
        super(server);
    }

    @Override
    void routes() {
        post("/billing/v1/orders", this::createOrder);
        post("/billing/v1/payments/{id}/capture", this::capture);
        post("/billing/v1/subscriptions", this::createSubscription);
        get("/billing/v1/subscriptions/{id}", this::subscription);
        get("/billing/pay/{id}", this::checkoutPage);
    }

    /** The provider's error shape: {"error": {code, description, source, step, reason, metadata, field}}. */
    private static ApiError providerError(int status, String code, String description, String step, String reason, String field) {
        JsonObject err = obj("code", code, "description", description, "source", "business", "step", step,
                "reason", reason, "metadata", new JsonObject(), "field", field);
        return new ApiError(status, obj("error", err));
    }

    private static void checkKey(Req r) {
        String auth = r.header("Authorization");
        String decoded = "";
        if (auth != null && auth.startsWith("Basic ")) {
            try {
                decoded = new String(Base64.getDecoder().decode(auth.substring(6).trim()), StandardCharsets.ISO_8859_1);
            } catch (IllegalArgumentException e) {
                decoded = "";
            }
        }
        int colon = decoded.indexOf(':');
        if (colon <= 0 || colon == decoded.length() - 1) {
            throw providerError(401, "BAD_REQUEST_ERROR", "Please provide your api key for authentication purposes.",
                    "NA", "NA", null);
        }
    }

    private static long epoch() {
        return System.currentTimeMillis() / 1000;
    }

    private JsonObject find(String table, String id) {
        for (JsonObject o : db.table(table)) {
            if (id.equals(s(o, "id"))) {
                return o;
            }
        }
        return null;
    }

    private Object createOrder(Req r) {
        checkKey(r);
        Integer amount = toId(r.str("amount"));
        if (amount == null || amount < 100) {
            throw providerError(400, "BAD_REQUEST_ERROR", "The amount must be atleast INR 1.00", "payment_initiation",
                    "input_validation_failed", "amount");
        }
        String currency = r.str("currency", "INR");
        JsonObject order = obj("id", "order_" + db.randomHex(7), "entity", "order", "amount", amount, "amount_paid", 0,
                "amount_due", amount, "currency", currency, "receipt", r.str("receipt"), "offer_id", null,
                "status", "created", "attempts", 0, "notes", new JsonArray(), "created_at", epoch());
        db.table("billing_orders").add(order);
        return order.deepCopy();
    }

    /** Captures only an authorised payment, and nothing here ever authorises one. */
    private Object capture(Req r) {
        checkKey(r);
        JsonObject payment = find("billing_payments", r.str("id"));
        if (payment == null) {
            throw providerError(400, "BAD_REQUEST_ERROR", "The id provided does not exist", "payment_initiation",
                    "input_validation_failed", "id");
        }
        if (!"authorized".equals(s(payment, "status"))) {
            throw providerError(400, "BAD_REQUEST_ERROR",
                    "Only payments which have been authorized and not yet captured can be captured", "payment_capture",
                    "payment_not_authorized", null);
        }
        Integer amount = toId(r.str("amount"));
        if (amount == null || amount != i(payment, "amount")) {
            throw providerError(400, "BAD_REQUEST_ERROR", "Capture amount must be equal to the amount authorized",
                    "payment_capture", "input_validation_failed", "amount");
        }
        payment.addProperty("status", "captured");
        payment.addProperty("captured", true);
        JsonObject order = has(payment, "order_id") ? find("billing_orders", s(payment, "order_id")) : null;
        if (order != null) {
            order.addProperty("amount_paid", amount);
            order.addProperty("amount_due", 0);
            order.addProperty("status", "paid");
        }
        return payment.deepCopy();
    }

    private Object createSubscription(Req r) {
        checkKey(r);
        String planId = r.str("plan_id");
        if (planId == null || !providerPlanIds().contains(planId)) {
            throw providerError(400, "BAD_REQUEST_ERROR", "The id provided does not exist", "NA",
                    "input_validation_failed", "plan_id");
        }
        Integer count = toId(r.str("total_count"));
        if (count == null || count < 1) {
            throw providerError(400, "BAD_REQUEST_ERROR", "The total count must be at least 1.", "NA",
                    "input_validation_failed", "total_count");
        }
        Integer startAt = toId(r.str("start_at"));
        long start = startAt == null ? epoch() : startAt;
        String id = "sub_" + db.randomHex(7);
        JsonObject sub = obj("id", id, "entity", "subscription", "plan_id", planId, "customer_id", null,
                "status", "created", "current_start", null, "current_end", null, "ended_at", null,
                "quantity", toId(r.str("quantity")) == null ? 1 : toId(r.str("quantity")), "notes", new JsonArray(),
                "charge_at", start, "start_at", start, "end_at", start + count * 2_592_000L, "auth_attempts", 0,
                "total_count", count, "paid_count", 0, "customer_notify", true, "created_at", epoch(),
                "expire_by", null, "short_url", url(r, "billing/pay/" + id), "has_scheduled_changes", false,
                "change_scheduled_at", null, "source", "api", "remaining_count", count);
        db.table("billing_subscriptions").add(sub);
        return sub.deepCopy();
    }

    private Object subscription(Req r) {
        checkKey(r);
        JsonObject sub = find("billing_subscriptions", r.str("id"));
        if (sub == null) {
            throw providerError(400, "BAD_REQUEST_ERROR", "The id provided does not exist", "NA",
                    "input_validation_failed", "id");
        }
        return sub.deepCopy();
    }

    /** The hosted checkout page the app opens for a subscription: it takes no payment. */
    private Object checkoutPage(Req r) {
        JsonObject sub = find("billing_subscriptions", r.str("id"));
        String text = sub == null ? "Unknown subscription." : "Subscription " + s(sub, "id") + " for plan "
                + s(sub, "plan_id") + ": this local billing stand-in takes no payment, so it stays unpaid.";
        return new Raw(sub == null ? 404 : 200, "text/html; charset=utf-8",
                ("<html><body><h3>Checkout</h3><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }
}
