// Stand-in for the app's back end: buying. The cart with its coupon and totals, check-out (only
// after the billing stand-in reports a captured payment, which it never does by itself), free
// enrolments, e-books and event bookings, wishlists, subscriptions (manual free trial, paid,
// cancel, renew), order history, alerts and follows.
package backend;

import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.List;

final class ShopApi extends Api {

    ShopApi(BackendServer server) {
        super(server);
    }

    @Override
    void routes() {
        get("/api/carts", this::cart);
        post("/api/carts", this::addToCart);
        delete("/api/carts/{id}", this::removeFromCart);
        post("/api/carts/discount", this::applyCoupon);
        post("/api/carts/discount/remove", this::removeCoupon);
        post("/api/carts/success", this::checkout);
        get("/api/wishlists", this::wishlist);
        post("/api/wishlists", this::addToWishlist);
        delete("/api/wishlists/removeCourse", this::removeFromWishlist);
        post("/api/purchases", this::enrolFree);
        post("/api/ebookUsers", this::addFreeEbook);
        post("/api/participants", this::bookFreeEvent);
        post("/api/subscriptions", this::subscribe);
        put("/api/subscriptions/{id}", this::subscriptionStatus);
        post("/api/renewSubscription/{subscription_id}", this::renew);
        post("/api/subscriptionDiscount/{id}", this::subscriptionDiscount);
        get("/api/students/{id}/purchases", this::orderHistory);
        get("/api/alerts", this::alerts);
        get("/api/userFollowers", this::follows);
        post("/api/userFollowers", this::follow);
        delete("/api/userFollowers/{id}", this::unfollow);
    }

    // ---------------------------------------------------------------- cart

    /** The item an App\Course, App\Ebook or App\Event cart line points at. */
    private JsonObject cartItem(String itemType, Integer itemId) {
        String t = itemType == null ? "" : itemType.toLowerCase();
        String table = t.contains("course") ? "courses" : t.contains("ebook") ? "ebooks" : t.contains("event") ? "events" : null;
        JsonObject item = table == null ? null : db.find(table, itemId);
        if (item == null) {
            throw invalid("item_id", "The selected item is invalid.");
        }
        return item;
    }

    private static String kind(String itemType) {
        String t = itemType.toLowerCase();
        return t.contains("course") ? "course" : t.contains("ebook") ? "ebook" : "event";
    }

    private boolean alreadyOwned(JsonObject user, String kind, JsonObject item) {
        switch (kind) {
            case "course":
                return enrolled(user, item);
            case "ebook":
                return ownsEbook(user, i(item, "id"));
            default:
                return bookingOf(user, i(item, "id")) != null;
        }
    }

    private Object addToCart(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        String itemType = required(r, "item_type");
        JsonObject item = cartItem(itemType, toId(required(r, "item_id")));
        String kind = kind(itemType);
        int quantity = Math.max(1, r.id("quantity") == null ? 1 : r.id("quantity"));
        if (d(item, "price") <= 0) {
            throw invalid("item_id", "This " + kind + " is free; enrol without the cart.");
        }
        if (alreadyOwned(user, kind, item)) {
            throw invalid("item_id", "You already have this " + kind + ".");
        }
        for (JsonObject line : db.where("carts", "user_id", i(user, "id"))) {
            if (i(line, "item_id") == i(item, "id") && kind.equals(kind(s(line, "item_type")))) {
                throw invalid("item_id", "This " + kind + " is already in your cart.");
            }
        }
        if ("course".equals(kind) || "ebook".equals(kind)) {
            quantity = 1;
        } else {
            checkSeats(item, quantity);
        }
        JsonObject attributes = obj("type", r.str("attributes[type]", kind), "currency",
                r.str("attributes[currency]", s(currencyJson(i(item, "currency_id")), "code")),
                "affiliate", r.str("affiliate", "").isEmpty() ? null : obj("code", r.str("affiliate")));
        JsonObject line = db.insert("carts", obj("user_id", i(user, "id"), "item_type", itemType, "item_id", i(item, "id"),
                "name", s(item, "name"), "price", d(item, "price"), "quantity", quantity, "attributes", attributes));
        return ok("Item added to cart.", cartLine(line));
    }

    private void checkSeats(JsonObject event, int quantity) {
        if (!"upcoming".equals(mode(event)) && !"ongoing".equals(mode(event))) {
            throw invalid("event_id", "This event is over.");
        }
        if (LocalDate.now().isAfter(seedDay(event, "registration_days"))) {
            throw invalid("event_id", "Registration for this event has closed.");
        }
        if (seats(db.where("participants", "event_id", i(event, "id"))) + quantity > i(event, "maximum_seats")) {
            throw invalid("quantity", "Not enough seats are left.");
        }
    }

    private static JsonObject cartLine(JsonObject line) {
        JsonObject o = line.deepCopy();
        o.addProperty("total_price", round2(d(line, "price") * i(line, "quantity")));
        return o;
    }

    /** CartData: the lines plus meta.cartCalculations in the user's currency. */
    private JsonObject cartAnswer(JsonObject user, String message) {
        List<JsonObject> lines = new ArrayList<>();
        double subTotal = 0;
        for (JsonObject line : db.where("carts", "user_id", i(user, "id"))) {
            lines.add(cartLine(line));
            subTotal += d(line, "price") * i(line, "quantity");
        }
        JsonObject coupon = couponByCode(s(user, "cart_coupon"));
        if (coupon != null && couponProblem(coupon, "cart") != null) {
            user.remove("cart_coupon");
            coupon = null;
        }
        // amounts are in the items' currency (the first line's), not converted to the user's
        JsonObject currency = lines.isEmpty() ? currencyOf(user)
                : currencyJson(i(cartItem(s(lines.get(0), "item_type"), i(lines.get(0), "item_id")), "currency_id"));
        JsonObject answer = ok(message, arr(lines));
        answer.add("meta", obj("cartCalculations", calculation(subTotal, currency, coupon)));
        return answer;
    }

    private Object cart(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        return cartAnswer(user, "");
    }

    private Object removeFromCart(Req r) {
        JsonObject user = auth(r);
        JsonObject line = db.find("carts", r.id("id"));
        if (line == null || i(line, "user_id") != i(user, "id")) {
            throw fail(404, "Cart item not found.");
        }
        db.table("carts").remove(line);
        return ok("Item removed from cart.", null);
    }

    private Object applyCoupon(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        String code = required(r, "discount_code");
        if (db.where("carts", "user_id", i(user, "id")).isEmpty()) {
            throw invalid("discount_code", "Your cart is empty.");
        }
        JsonObject coupon = couponByCode(code);
        String problem = couponProblem(coupon, "cart");
        if (problem != null) {
            throw invalid("discount_code", problem);
        }
        user.addProperty("cart_coupon", s(coupon, "code"));
        return cartAnswer(user, "Coupon applied successfully.");
    }

    private Object removeCoupon(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        user.remove("cart_coupon");
        return cartAnswer(user, "Coupon removed.");
    }

    /** A payment the billing stand-in has captured (none unless a test records one). */
    private JsonObject capturedPayment(String paymentId, String orderId) {
        for (JsonObject p : db.table("billing_payments")) {
            if ("captured".equals(s(p, "status")) && (paymentId == null || paymentId.equals(s(p, "id")))
                    && (orderId == null || orderId.equals(s(p, "order_id")))) {
                return p;
            }
        }
        return null;
    }

    /** Turns the cart into purchases, once the payment with this txn_id has been captured. */
    private Object checkout(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        String txn = required(r, "txn_id");
        JsonObject payment = capturedPayment(txn, null);
        if (payment == null) {
            throw new BackendServer.ApiError(402, error("The payment " + txn + " has not been captured."));
        }
        List<String> chosen = r.bracketed("carts");
        List<JsonObject> lines = new ArrayList<>();
        for (JsonObject line : db.where("carts", "user_id", i(user, "id"))) {
            if (chosen.isEmpty() || chosen.stream().map(Api::toId).anyMatch(x -> x != null && x == i(line, "id"))) {
                lines.add(line);
            }
        }
        if (lines.isEmpty()) {
            throw invalid("carts", "Your cart is empty.");
        }
        JsonObject answer = cartAnswer(user, "");
        JsonObject calc = answer.getAsJsonObject("meta").getAsJsonObject("cartCalculations");
        if (Math.round(d(calc, "total") * 100) > d(payment, "amount")) {
            throw new BackendServer.ApiError(402, error("The captured amount does not cover the cart."));
        }
        JsonArray particulars = new JsonArray();
        JsonObject invoice = db.insert("invoices", obj("user_id", i(user, "id"), "txn_id", txn,
                "currency_id", i(calc.getAsJsonObject("currency"), "id"), "discount_code", s(user, "cart_coupon"),
                "discount", has(calc, "discount") ? d(calc.getAsJsonObject("discount"), "amount") : 0,
                "sub_total", d(calc, "sub_total"), "tax_value", d(calc.getAsJsonObject("tax"), "value"),
                "tax", d(calc.getAsJsonObject("tax"), "amount"), "total", d(calc, "total"), "status", "paid"));
        for (JsonObject line : lines) {
            String kind = kind(s(line, "item_type"));
            particulars.add(obj("type", kind, "item_id", i(line, "item_id"), "name", s(line, "name"),
                    "price", d(line, "price"), "quantity", i(line, "quantity")));
            if ("course".equals(kind)) {
                db.insert("purchases", obj("user_id", i(user, "id"), "course_id", i(line, "item_id"), "type", "paid",
                        "status", "not-started", "completed", new JsonArray(), "total", d(line, "price"),
                        "invoice_id", i(invoice, "id"), "txn_id", txn));
            } else if ("ebook".equals(kind)) {
                db.insert("ebook_users", obj("user_id", i(user, "id"), "ebook_id", i(line, "item_id"), "type", "paid"));
            } else {
                db.insert("participants", obj("user_id", i(user, "id"), "event_id", i(line, "item_id"),
                        "quantity", i(line, "quantity"), "type", "paid"));
            }
            db.table("carts").remove(line);
        }
        invoice.add("particulars", particulars);
        user.remove("cart_coupon");
        return ok("Payment successful.", obj("invoice_id", i(invoice, "id")));
    }

    // ---------------------------------------------------------------- wishlist

    private Object wishlist(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject w : db.where("wishlists", "user_id", i(user, "id"))) {
            JsonObject c = db.find("courses", i(w, "course_id"));
            if (c != null) {
                out.add(courseJson(r, c, user, false));
            }
        }
        return ok("", arr(out));
    }

    private Object addToWishlist(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        JsonObject c = db.find("courses", toId(required(r, "course_id")));
        if (c == null) {
            throw invalid("course_id", "The selected course is invalid.");
        }
        if (inWishlist(user, i(c, "id"))) {
            throw invalid("course_id", "The course is already in your wishlist.");
        }
        db.insert("wishlists", obj("user_id", i(user, "id"), "course_id", i(c, "id")));
        return ok("Course added to wishlist.", courseJson(r, c, user, false));
    }

    private Object removeFromWishlist(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        Integer courseId = toId(required(r, "course_id"));
        boolean removed = db.table("wishlists").removeIf(w -> i(w, "user_id") == i(user, "id") && i(w, "course_id") == courseId);
        if (!removed) {
            throw fail(404, "The course is not in your wishlist.");
        }
        JsonObject c = db.find("courses", courseId);
        return ok("Course removed from wishlist.", c == null ? null : courseJson(r, c, user, false));
    }

    // ---------------------------------------------------------------- free items

    private Object enrolFree(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        JsonObject c = db.find("courses", toId(required(r, "course_id")));
        if (c == null || !"active".equals(s(c, "status"))) {
            throw invalid("course_id", "The selected course is invalid.");
        }
        if (d(c, "price") > 0) {
            throw invalid("course_id", "This course is not free.");
        }
        if (purchaseOf(i(user, "id"), i(c, "id")) != null) {
            throw invalid("course_id", "You are already enrolled in this course.");
        }
        JsonObject p = db.insert("purchases", obj("user_id", i(user, "id"), "course_id", i(c, "id"), "type", "free",
                "status", "not-started", "completed", new JsonArray(), "total", 0));
        return ok("Course enrolled successfully.", purchaseJson(r, p));
    }

    private Object addFreeEbook(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        JsonObject e = db.find("ebooks", toId(required(r, "ebook_id")));
        if (e == null) {
            throw invalid("ebook_id", "The selected ebook is invalid.");
        }
        if (d(e, "price") > 0) {
            throw invalid("ebook_id", "This ebook is not free.");
        }
        if (ownsEbook(user, i(e, "id"))) {
            throw invalid("ebook_id", "This ebook is already in your library.");
        }
        db.insert("ebook_users", obj("user_id", i(user, "id"), "ebook_id", i(e, "id"), "type", "free"));
        return ok("Ebook added to your library.", ebookJson(r, e, user));
    }

    private Object bookFreeEvent(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        JsonObject e = db.find("events", toId(required(r, "event_id")));
        if (e == null) {
            throw invalid("event_id", "The selected event is invalid.");
        }
        if (d(e, "price") > 0) {
            throw invalid("event_id", "This event is not free.");
        }
        if (bookingOf(user, i(e, "id")) != null) {
            throw invalid("event_id", "You have already booked this event.");
        }
        int quantity = Math.max(1, r.id("quantity") == null ? 1 : r.id("quantity"));
        checkSeats(e, quantity);
        db.insert("participants", obj("user_id", i(user, "id"), "event_id", i(e, "id"), "quantity", quantity, "type", "free"));
        return ok("Event booked successfully.", eventJson(r, e, user));
    }

    // ---------------------------------------------------------------- subscriptions

    /**
     * type "free": the manual free trial, once per student, ending after the configured days.
     * type "paid": accepted only for a provider subscription that is authenticated or active.
     */
    private Object subscribe(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        JsonObject plan = db.find("plans", toId(required(r, "subscription_plan_id")));
        if (plan == null) {
            // a paid subscription names the provider's plan (razorpay_plan_id), not the app's plan id
            plan = planOfProviderPlan(r.str("razorpay_plan_id"));
        }
        if (plan == null) {
            throw invalid("subscription_plan_id", "The selected plan is invalid.");
        }
        String duration = r.str("duration", "monthly").toLowerCase();
        if (!duration.equals("monthly") && !duration.equals("yearly")) {
            throw invalid("duration", "The duration must be monthly or yearly.");
        }
        if (activeSubscription(i(user, "id")) != null) {
            throw invalid("subscription_plan_id", "You already have an active subscription.");
        }
        String type = r.str("type", "free");
        JsonObject sub = obj("user_id", i(user, "id"), "subscription_plan_id", i(plan, "id"), "duration", duration,
                "status", "active", "renew", r.str("renew", "manual"), "purchased_on", LocalDate.now().toString());
        if ("free".equals(type)) {
            if (!db.where("subscriptions", "user_id", i(user, "id")).isEmpty()) {
                throw invalid("subscription_plan_id", "The free trial has already been used.");
            }
            sub.addProperty("type", "free");
            sub.addProperty("total", 0);
            sub.addProperty("is_manual_enroll", 1);
            sub.addProperty("next_renewal_date", LocalDate.now().plusDays(i(db.config, "trial_days")).toString());
            db.insert("subscriptions", sub);
            return ok("Your free trial has started.", sub.deepCopy());
        }
        String providerId = required(r, "razorpay_subscription_id");
        JsonObject remote = null;
        for (JsonObject s : db.table("billing_subscriptions")) {
            if (providerId.equals(s(s, "id"))) {
                remote = s;
            }
        }
        if (remote == null || !List.of("authenticated", "active").contains(s(remote, "status"))) {
            throw new BackendServer.ApiError(402, error("The subscription has not been paid."));
        }
        sub.addProperty("type", "paid");
        sub.addProperty("razorpay_subscription_id", providerId);
        sub.addProperty("razorpay_plan_id", s(remote, "plan_id"));
        sub.addProperty("payment_url", s(remote, "short_url"));
        sub.addProperty("is_manual_enroll", 0);
        sub.addProperty("total", planTotal(plan, duration, currencyOf(user)));
        sub.addProperty("next_renewal_date", LocalDate.now().plus("yearly".equals(duration)
                ? java.time.Period.ofYears(1) : java.time.Period.ofMonths(1)).toString());
        db.insert("subscriptions", sub);
        return ok("Subscription created.", sub.deepCopy());
    }

    private double planTotal(JsonObject plan, String duration, JsonObject currency) {
        String code = planCurrency(plan, currency);
        double price = plan.getAsJsonObject(duration + "_price").get(code).getAsDouble();
        return d(calculation(price, db.findBy("currencies", "code", code), null), "total");
    }

    private JsonObject ownSubscription(JsonObject user, Integer id) {
        JsonObject sub = db.find("subscriptions", id);
        if (sub == null || i(sub, "user_id") != i(user, "id")) {
            throw fail(404, "Subscription not found.");
        }
        return sub;
    }

    private Object subscriptionStatus(Req r) {
        JsonObject user = auth(r);
        JsonObject sub = ownSubscription(user, r.id("id"));
        String status = required(r, "status");
        if (!"cancelled".equals(status)) {
            throw invalid("status", "A subscription can only be cancelled here.");
        }
        if ("cancelled".equals(s(sub, "status"))) {
            throw invalid("status", "The subscription is already cancelled.");
        }
        sub.addProperty("status", "cancelled");
        db.touch(sub);
        return ok("Subscription cancelled.", sub.deepCopy());
    }

    /** Renewal after a payment: txn_id is the provider order, which must hold a captured payment. */
    private Object renew(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        JsonObject sub = ownSubscription(user, r.id("subscription_id"));
        String order = required(r, "txn_id");
        if (capturedPayment(null, order) == null) {
            throw new BackendServer.ApiError(402, error("The payment for order " + order + " has not been captured."));
        }
        String duration = r.str("duration", s(sub, "duration"));
        JsonObject plan = db.find("plans", toId(r.str("subscription_plan_id", s(sub, "subscription_plan_id"))));
        LocalDate from = LocalDate.parse(s(sub, "next_renewal_date"));
        if (from.isBefore(LocalDate.now())) {
            from = LocalDate.now();
        }
        JsonObject renewed = obj("user_id", i(user, "id"), "subscription_plan_id", i(plan, "id"), "duration", duration,
                "status", "active", "renew", "manual", "type", "paid", "is_manual_enroll", 1,
                "purchased_on", LocalDate.now().toString(), "txn_id", order, "total", planTotal(plan, duration, currencyOf(user)),
                "next_renewal_date", from.plus("yearly".equals(duration) ? java.time.Period.ofYears(1) : java.time.Period.ofMonths(1)).toString());
        sub.addProperty("status", "expired");
        db.insert("subscriptions", renewed);
        return ok("Subscription renewed.", obj("id", i(renewed, "id"), "user_id", String.valueOf(i(user, "id")),
                "subscription_plan_id", String.valueOf(i(plan, "id")), "duration", duration, "payment_url", null,
                "razorpay_json", null, "razorpay_plan_id", null, "razorpay_subscription_id", null));
    }

    /** CartDataCouponCode: the plan's price for the duration with the coupon (none when the code is empty). */
    private Object subscriptionDiscount(Req r) {
        JsonObject user = auth(r);
        JsonObject plan = db.find("plans", r.id("id"));
        if (plan == null) {
            throw fail(404, "Subscription plan not found.");
        }
        String duration = r.str("duration", "monthly").toLowerCase().startsWith("year") ? "yearly" : "monthly";
        String code = r.str("discount_code", "");
        JsonObject coupon = null;
        if (!code.trim().isEmpty()) {
            coupon = couponByCode(code);
            String problem = couponProblem(coupon, "subscription");
            if (problem != null) {
                throw invalid("discount_code", problem);
            }
        }
        String cur = planCurrency(plan, currencyOf(user));
        JsonObject calc = calculation(plan.getAsJsonObject(duration + "_price").get(cur).getAsDouble(),
                db.findBy("currencies", "code", cur).deepCopy(), coupon);
        JsonObject answer = obj("success", true, "message", coupon == null ? "Coupon removed." : "Coupon applied successfully.");
        answer.add("meta", obj("discount", calc.get("discount").deepCopy(), "discountCalculations", calc));
        return answer;
    }

    // ---------------------------------------------------------------- order history

    private Object orderHistory(Req r) {
        JsonObject user = auth(r);
        self(r, user, "id");
        JsonArray subs = new JsonArray();
        for (JsonObject s : db.where("subscriptions", "user_id", i(user, "id"))) {
            JsonObject plan = db.find("plans", i(s, "subscription_plan_id"));
            boolean expired = !LocalDate.now().isBefore(LocalDate.parse(s(s, "next_renewal_date")));
            String status = expired && "active".equals(s(s, "status")) ? "expired" : s(s, "status");
            JsonObject o = s.deepCopy();
            o.addProperty("status", status);
            o.addProperty("status_string", status.substring(0, 1).toUpperCase() + status.substring(1));
            o.addProperty("subscription_plan_name", s(plan, "plan_name"));
            o.add("subscription_plan", obj("id", i(plan, "id"), "name", s(plan, "name"), "plan_name", s(plan, "plan_name"),
                    "status", s(plan, "status"), "no_of_courses", intList(plan, "course_ids").size(),
                    "no_of_users", i(plan, "no_of_users"), "plan_available", "active".equals(s(plan, "status")),
                    "full_banner", url(r, "media/img/plan-" + i(plan, "id") + ".png")));
            o.addProperty("payment_type", "free".equals(s(s, "type")) ? "trial" : "online");
            o.addProperty("is_expired_by_renew_date", expired);
            o.addProperty("is_renew", "active".equals(status) || "expired".equals(status));
            o.addProperty("is_refunded", 0);
            o.addProperty("is_refund_valid_by_admin_days", false);
            o.add("currency", currencyOf(user));
            o.addProperty("invoice_pdf", url(r, "media/invoice/subscription-" + i(s, "id") + ".pdf"));
            subs.add(o);
        }
        JsonArray invoices = new JsonArray();
        for (JsonObject inv : db.where("invoices", "user_id", i(user, "id"))) {
            JsonObject o = inv.deepCopy();
            JsonArray particulars = new JsonArray();
            for (var pe : inv.getAsJsonArray("particulars")) {
                JsonObject p = pe.getAsJsonObject().deepCopy();
                String kind = s(p, "type");
                JsonObject item = db.find("course".equals(kind) ? "courses" : "ebook".equals(kind) ? "ebooks" : "events", i(p, "item_id"));
                p.add("item", item == null ? null : "course".equals(kind) ? courseJson(r, item, user, false)
                        : "ebook".equals(kind) ? ebookJson(r, item, user) : eventJson(r, item, user));
                if (item != null && "event".equals(kind)) {
                    p.getAsJsonObject("item").addProperty("full_thumbnail", url(r, "media/img/event-" + i(item, "id") + ".png"));
                }
                particulars.add(p);
            }
            o.add("particulars", particulars);
            o.add("currency", currencyJson(i(inv, "currency_id")));
            o.addProperty("purchased_on", DAY.format(stamp(inv, "created_at")));
            o.addProperty("invoice_pdf", url(r, "media/invoice/" + i(inv, "id") + ".pdf"));
            o.addProperty("is_expired_by_renew_date", false);
            invoices.add(o);
        }
        if (subs.size() == 0 && invoices.size() == 0) {
            return ok("", new JsonArray());
        }
        return ok("", obj("subscription", subs, "invoices", invoices));
    }

    // ---------------------------------------------------------------- alerts and follows

    private Object alerts(Req r) {
        JsonObject user = auth(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : db.table("alerts")) {
            if (!has(a, "user_id") || i(a, "user_id") == i(user, "id")) {
                JsonObject o = a.deepCopy();
                o.addProperty("notifiable_id", i(user, "id"));
                if (has(o, "data") && has(o.getAsJsonObject("data"), "image")) {
                    o.getAsJsonObject("data").addProperty("image", url(r, "media/img/" + s(o.getAsJsonObject("data"), "image")));
                }
                out.add(0, o);
            }
        }
        return ok("", arr(out));
    }

    private Object follows(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        Integer followed = r.id("follower_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject f : db.where("follows", "user_id", i(user, "id"))) {
            if (followed == null || i(f, "follower_id") == followed) {
                out.add(f.deepCopy());
            }
        }
        return ok("", arr(out));
    }

    private Object follow(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        JsonObject followed = db.find("users", toId(required(r, "follower_id")));
        if (followed == null || !"instructor".equals(s(followed, "role"))) {
            throw invalid("follower_id", "The selected trainer is invalid.");
        }
        for (JsonObject f : db.where("follows", "user_id", i(user, "id"))) {
            if (i(f, "follower_id") == i(followed, "id")) {
                throw invalid("follower_id", "You already follow this trainer.");
            }
        }
        JsonObject f = db.insert("follows", obj("user_id", i(user, "id"), "follower_id", i(followed, "id")));
        return ok("You are now following " + s(followed, "name") + ".", f.deepCopy());
    }

    private Object unfollow(Req r) {
        JsonObject user = auth(r);
        JsonObject f = db.find("follows", r.id("id"));
        if (f == null || i(f, "user_id") != i(user, "id")) {
            throw fail(404, "Follow not found.");
        }
        db.table("follows").remove(f);
        return ok("Unfollowed.", null);
    }
}
