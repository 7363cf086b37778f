// Stand-in for the payment provider's REST API that authApiService calls (BASE_URL_AUTH =
// BASE_URL + "billing/"). It answers unpaid: orders and subscriptions can be created, but no
// payment is ever authorised or captured here and a subscription stays "created". Only code in the
// tests may record a payment in store().table("billing_payments") or change a subscription.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;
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

    /** An error answer: {"error": text}. */
    private static ApiError providerError(int status, String text) {
        return new ApiError(status, obj("error", text));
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
        // Only the shape of the Basic credentials is checked here: any non-empty key id and
        // non-empty secret around a colon pass, whereas a real payment provider also rejects a key
        // pair that belongs to no account.
        int colon = decoded.indexOf(':');
        if (colon <= 0 || colon == decoded.length() - 1) {
            throw providerError(401, "No key given.");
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
            throw providerError(400, "Amount below 100 (one unit).");
        }
        String currency = r.str("currency", "INR");
        JsonObject order = obj("id", "order_" + db.randomHex(7), "amount", amount, "currency", currency);
        db.table("billing_orders").add(order);
        return order.deepCopy();
    }

    /** Captures only an authorised payment, and nothing here ever authorises one. */
    private Object capture(Req r) {
        checkKey(r);
        JsonObject payment = find("billing_payments", r.str("id"));
        if (payment == null) {
            throw providerError(400, "No such payment.");
        }
        if (!"authorized".equals(s(payment, "status"))) {
            throw providerError(400, "Payment not authorised.");
        }
        Integer amount = toId(r.str("amount"));
        if (amount == null || amount != i(payment, "amount")) {
            throw providerError(400, "Amount differs from the payment's.");
        }
        payment.addProperty("status", "captured");
        return payment.deepCopy();
    }

    private Object createSubscription(Req r) {
        checkKey(r);
        String planId = r.str("plan_id");
        if (planId == null || !providerPlanIds().contains(planId)) {
            throw providerError(400, "No such plan.");
        }
        Integer count = toId(r.str("total_count"));
        if (count == null || count < 1) {
            throw providerError(400, "Count below 1.");
        }
        Integer startAt = toId(r.str("start_at"));
        long start = startAt == null ? epoch() : startAt;
        String id = "sub_" + db.randomHex(7);
        JsonObject sub = obj("id", id, "plan_id", planId, "status", "created", "start_at", start,
                "total_count", count, "short_url", url(r, "billing/pay/" + id));
        db.table("billing_subscriptions").add(sub);
        return sub.deepCopy();
    }

    private Object subscription(Req r) {
        checkKey(r);
        JsonObject sub = find("billing_subscriptions", r.str("id"));
        if (sub == null) {
            throw providerError(400, "No such subscription.");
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
