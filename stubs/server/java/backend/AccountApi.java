// Stand-in for the app's back end: accounts. Sign-up, log-in (password and social), log-out,
// verification and reset mails (kept in the outbox), the profile and its picture, location,
// interest areas and preferences.
package backend;

import backend.BackendServer.Part;
import backend.BackendServer.Raw;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

final class AccountApi extends Api {

    private static final Pattern EMAIL = Pattern.compile("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$");

    AccountApi(BackendServer server) {
        super(server);
    }

    @Override
    void routes() {
        post("/api/register", this::register);
        post("/api/login", this::login);
        post("/api/mobile-social-auth", this::socialLogin);
        post("/api/logout", this::logout);
        post("/api/sendVerifyEmail", this::sendVerifyEmail);
        get("/verify-email/{token}", this::verifyEmail);
        post("/api/user/forgotPassword", this::forgotPassword);
        post("/api/reset-password", this::resetPassword);
        post("/api/user/changePassword", this::changePassword);
        get("/api/getAuthUser", r -> ok("", userJson(r, auth(r), true)));
        post("/api/addDetails/{user_id}", this::addDetails);
        put("/api/user/{id}/profile", this::updateProfile);
        post("/api/user/{id}/profile/image", this::saveImage);
        put("/api/updateUserLocation", this::updateLocation);
        put("/api/user/manageInterestAreas/{id}", this::interestAreas);
        post("/api/students/{id}/preference", this::preference);
        get("/api/students/logged/linked-devices", this::linkedDevices);
        delete("/api/students/logout/linked-device/{id}", this::logoutDevice);
    }

    private JsonObject userByEmail(String email) {
        return email == null ? null : db.findBy("users", "email", email.trim());
    }

    private static void checkPassword(String field, String password) {
        if (password == null || password.length() < 8) {
            throw invalid(field, "The password must be at least 8 characters.");
        }
    }

    private void mail(Req r, JsonObject user, String kind, String link) {
        db.outbox.add("To: " + s(user, "email") + " | " + kind + " | " + link);
        System.out.println("[backend stand-in] mail to " + s(user, "email") + ": " + kind + " " + link);
    }

    private void sendVerification(Req r, JsonObject user) {
        String token = db.randomHex(16);
        db.mailTokens.put("verify:" + token, obj("email", s(user, "email"), "created", Store.now()));
        mail(r, user, "verify your e-mail", url(r, "verify-email/" + token));
    }

    private Object register(Req r) {
        String name = required(r, "name");
        String email = required(r, "email");
        String password = required(r, "password");
        if (!EMAIL.matcher(email).matches()) {
            throw invalid("email", "The email must be a valid email address.");
        }
        checkPassword("password", password);
        if (userByEmail(email) != null) {
            throw invalid("email", "The email has already been taken.");
        }
        String role = r.str("role", "student");
        // the key order matters: the sign-up screen takes the id from the sixth entry of data
        JsonObject user = obj("name", name, "email", email, "password", password, "role", role, "verified", false,
                "currency_id", 1, "language_id", 1, "registered_from", "android");
        db.insert("users", user);
        sendVerification(r, user);
        JsonObject data = obj("name", name, "email", email, "status", "inactive", "updated_at", s(user, "updated_at"),
                "created_at", s(user, "created_at"), "id", i(user, "id"), "role", role);
        JsonObject body = ok("Registered successfully. Please verify your email address.", data);
        // the sign-up screen logs the (empty) errors of a successful registration
        body.add("errors", new JsonArray());
        return body;
    }

    private Object login(Req r) {
        String email = required(r, "email");
        String password = required(r, "password");
        JsonObject user = userByEmail(email);
        if (user == null || !password.equals(s(user, "password"))) {
            throw fail(401, "These credentials do not match our records.");
        }
        if (!b(user, "verified")) {
            JsonObject body = error("Your email address is not verified.");
            body.add("meta", obj("is_verify", false));
            throw new BackendServer.ApiError(403, body);
        }
        return ok("Login successfully.", issueToken(r, user));
    }

    /** Finds the account by e-mail or creates it (the provider has vouched for the address). */
    private Object socialLogin(Req r) {
        String email = required(r, "email");
        String provider = required(r, "provider");
        JsonObject user = userByEmail(email);
        boolean isNew = user == null;
        if (isNew) {
            String name = (r.str("first_name", "") + " " + r.str("last_name", "")).trim();
            user = obj("name", name.isEmpty() ? email : name, "email", email, "role", "student", "verified", true,
                    "currency_id", 1, "language_id", 1, "registered_from", provider, "provider", provider,
                    "provider_id", r.str("provider_id"));
            db.insert("users", user);
        } else if (!b(user, "verified")) {
            user.addProperty("verified", true);
        }
        JsonObject token = issueToken(r, user);
        token.addProperty("id", i(user, "id"));
        token.addProperty("is_new", isNew);
        JsonArray data = new JsonArray();
        data.add(token);
        return ok("Login successfully.", data);
    }

    private Object logout(Req r) {
        JsonObject user = auth(r);
        Integer tokenId = r.id("token_id");
        String header = r.header("Authorization");
        List<Integer> gone = new ArrayList<>();
        db.tokens.entrySet().removeIf(e -> e.getValue()[0] == i(user, "id")
                && ((tokenId != null && e.getValue()[1] == tokenId) || header.endsWith(e.getKey()))
                && gone.add(e.getValue()[1]));
        db.table("devices").removeIf(d -> gone.contains(i(d, "id")));
        return ok("Logged out successfully.", null);
    }

    /** The user's sessions by platform, with the configured number allowed on each. */
    private Object linkedDevices(Req r) {
        JsonObject user = auth(r);
        JsonObject linked = obj("web", new JsonArray(), "android", new JsonArray(), "ios", new JsonArray());
        for (JsonObject d : db.where("devices", "user_id", i(user, "id"))) {
            linked.getAsJsonArray(s(d, "platform")).add(obj("id", i(d, "id"), "name", s(d, "name"),
                    "last_used_at", s(d, "last_used_at"), "is_active", i(d, "is_active"), "device_details", s(d, "name")));
        }
        return ok("", obj("configurations", db.config.get("linked_devices").deepCopy(), "linked_devices", linked));
    }

    /** Logs one of the user's sessions out: its tokens stop working. */
    private Object logoutDevice(Req r) {
        JsonObject user = auth(r);
        JsonObject device = db.find("devices", r.id("id"));
        if (device == null || i(device, "user_id") != i(user, "id")) {
            throw fail(404, "Device not found.");
        }
        db.tokens.values().removeIf(t -> t[1] == i(device, "id"));
        db.table("devices").remove(device);
        return ok("Device logged out successfully.", null);
    }

    private Object sendVerifyEmail(Req r) {
        JsonObject user = userByEmail(required(r, "email"));
        if (user == null) {
            throw invalid("email", "We can't find a user with that email address.");
        }
        if (b(user, "verified")) {
            throw invalid("email", "This email address is already verified.");
        }
        sendVerification(r, user);
        return ok("A verification link has been sent to your email address.", null);
    }

    /** The link of the verification mail (opened in a browser, not by the app). */
    private Object verifyEmail(Req r) {
        JsonObject entry = db.mailTokens.remove("verify:" + r.str("token"));
        JsonObject user = entry == null ? null : userByEmail(s(entry, "email"));
        String text;
        int status = 200;
        if (user == null) {
            text = "This verification link is invalid or was already used.";
            status = 404;
        } else {
            user.addProperty("verified", true);
            db.touch(user);
            text = "Your email address is verified. You can log in now.";
        }
        return new Raw(status, "text/html; charset=utf-8",
                ("<html><body><p>" + text + "</p></body></html>").getBytes(StandardCharsets.UTF_8));
    }

    private Object forgotPassword(Req r) {
        String email = required(r, "email");
        JsonObject user = userByEmail(email);
        if (user == null) {
            throw invalid("email", "We can't find a user with that email address.");
        }
        String token = db.randomHex(16);
        db.mailTokens.put("reset:" + token, obj("email", s(user, "email"), "created", Store.now()));
        mail(r, user, "reset your password", url(r, "reset-password/" + token + "?email="
                + URLEncoder.encode(s(user, "email"), StandardCharsets.UTF_8)));
        return ok("We have emailed your password reset link!", obj("email", s(user, "email")));
    }

    private Object resetPassword(Req r) {
        String token = required(r, "token");
        String email = required(r, "email");
        String password = required(r, "password");
        checkPassword("password", password);
        if (!password.equals(r.str("password_confirmation"))) {
            throw invalid("password", "The password confirmation does not match.");
        }
        JsonObject entry = db.mailTokens.get("reset:" + token);
        boolean fresh = entry != null && LocalDateTime.parse(s(entry, "created"), Store.STAMP)
                .plusMinutes(i(db.config, "reset_minutes")).isAfter(LocalDateTime.now());
        if (!fresh || !email.trim().equalsIgnoreCase(s(entry, "email"))) {
            throw invalid("email", "This password reset token is invalid.");
        }
        db.mailTokens.remove("reset:" + token);
        JsonObject user = userByEmail(email);
        user.addProperty("password", password);
        db.touch(user);
        return ok("Your password has been reset!", obj("email", s(user, "email")));
    }

    private Object changePassword(Req r) {
        JsonObject user = auth(r);
        String current = required(r, "current_password");
        String next = required(r, "new_password");
        if (!current.equals(s(user, "password"))) {
            throw invalid("current_password", "The current password is incorrect.");
        }
        checkPassword("new_password", next);
        if (!next.equals(r.str("new_password_confirmation"))) {
            throw invalid("new_password", "The new password confirmation does not match.");
        }
        user.addProperty("password", next);
        db.touch(user);
        return ok("Password changed successfully.", new JsonObject());
    }

    /** Basic information after sign-up; before the first log-in there is no token yet. */
    private Object addDetails(Req r) {
        JsonObject user = db.find("users", r.id("user_id"));
        if (user == null) {
            throw fail(404, "User not found.");
        }
        JsonObject caller = viewer(r);
        if (caller != null ? caller != user : has(user, "mobile") && has(user, "city_id")) {
            throw fail(403, "This action is unauthorized.");
        }
        String mobile = required(r, "mobile_number");
        Integer city = r.id("city_id");
        if (city != null && db.find("cities", city) == null) {
            throw invalid("city_id", "The selected city is invalid.");
        }
        user.addProperty("mobile", mobile);
        if (r.str("gender") != null) {
            user.addProperty("gender", r.str("gender").toLowerCase());
        }
        if (r.str("birth_date") != null) {
            user.addProperty("birth_date", r.str("birth_date"));
        }
        if (city != null) {
            user.addProperty("city_id", city);
        }
        db.touch(user);
        return ok("Details saved successfully.", userJson(r, user, true));
    }

    private Object updateProfile(Req r) {
        JsonObject user = auth(r);
        self(r, user, "id");
        String type = r.str("type", "student");
        if (!type.equals(s(user, "role"))) {
            throw fail(403, "This profile is not a " + type + " profile.");
        }
        String name = required(r, "name");
        String email = required(r, "email");
        if (!EMAIL.matcher(email).matches()) {
            throw invalid("email", "The email must be a valid email address.");
        }
        JsonObject other = userByEmail(email);
        if (other != null && other != user) {
            throw invalid("email", "The email has already been taken.");
        }
        Integer city = r.id("city_id");
        Integer language = r.id("language_id");
        Integer currency = r.id("currency_id");
        if (city != null && city != 0 && db.find("cities", city) == null) {
            throw invalid("city_id", "The selected city is invalid.");
        }
        if (language != null && language != 0 && db.find("languages", language) == null) {
            throw invalid("language_id", "The selected language is invalid.");
        }
        if (currency != null && currency != 0 && db.find("currencies", currency) == null) {
            throw invalid("currency_id", "The selected currency is invalid.");
        }
        user.addProperty("name", name);
        user.addProperty("email", email);
        for (String k : new String[] {"mobile", "address", "time_zone", "social_facebook_link", "social_twitter_link",
                "social_youtube_link", "social_linkedin_link", "social_instagram_link"}) {
            if (r.str(k) != null) {
                user.addProperty(k, r.str(k));
            }
        }
        if (city != null && city != 0) {
            user.addProperty("city_id", city);
        }
        if (language != null && language != 0) {
            user.addProperty("language_id", language);
        }
        if (currency != null && currency != 0) {
            user.addProperty("currency_id", currency);
        }
        db.touch(user);
        return ok("Profile updated successfully.", userJson(r, user, true));
    }

    private Object saveImage(Req r) {
        JsonObject user = auth(r);
        self(r, user, "id");
        Part file = r.files.isEmpty() ? null : r.files.get(0);
        if (file == null || file.data.length == 0) {
            throw invalid("image", "The image field is required.");
        }
        String name = file.filename.replaceAll("[^A-Za-z0-9._-]", "_");
        String path = "upload/" + (db.uploads.size() + 1) + "/" + name;
        if (file.type == null || file.type.startsWith("multipart")) {
            String lower = name.toLowerCase();
            file.type = lower.endsWith(".png") ? "image/png" : lower.endsWith(".gif") ? "image/gif" : "image/jpeg";
        }
        db.uploads.put(path, file);
        user.addProperty("image", path);
        db.touch(user);
        return ok("Image uploaded successfully.", userJson(r, user, true));
    }

    private Object updateLocation(Req r) {
        JsonObject user = auth(r);
        JsonObject city = db.find("cities", r.id("city_id"));
        JsonObject state = db.find("states", r.id("state_id"));
        if (city == null) {
            throw invalid("city_id", "The selected city is invalid.");
        }
        if (state == null || i(city, "state_id") != i(state, "id")
                || (r.id("country_id") != null && r.id("country_id") != i(state, "country_id"))) {
            throw invalid("state_id", "The selected state does not match the city.");
        }
        user.addProperty("city_id", i(city, "id"));
        db.touch(user);
        JsonObject data = obj("id", i(user, "id"), "name", s(user, "name"), "email", s(user, "email"),
                "mobile", s(user, "mobile"), "address", s(user, "address"), "country_id", i(state, "country_id"),
                "state_id", i(state, "id"), "city_id", i(city, "id"), "currency_id", i(user, "currency_id"),
                "language_id", i(user, "language_id"), "time_zone", s(user, "time_zone"), "status", "active",
                "is_profile_completed", has(user, "mobile"), "registered_from", s(user, "registered_from"),
                "email_verified_at", s(user, "created_at"), "last_login", s(user, "last_login"),
                "created_at", s(user, "created_at"), "updated_at", s(user, "updated_at"));
        JsonArray list = new JsonArray();
        list.add(data);
        return ok("Location updated successfully.", list);
    }

    private Object interestAreas(Req r) {
        JsonObject user = auth(r);
        self(r, user, "id");
        List<String> ids = new ArrayList<>(r.all("my_interest_areas[]"));
        ids.addAll(r.bracketed("my_interest_areas"));
        List<String> valid = new ArrayList<>();
        for (String v : ids) {
            Integer id = toId(v);
            if (id == null || db.find("interest_areas", id) == null) {
                throw invalid("my_interest_areas", "The selected interest area is invalid.");
            }
            if (!valid.contains(String.valueOf(id))) {
                valid.add(String.valueOf(id));
            }
        }
        if (valid.isEmpty()) {
            throw invalid("my_interest_areas", "Please select at least one interest area.");
        }
        user.addProperty("my_interest_areas", String.join(",", valid));
        db.touch(user);
        return ok("Interest areas saved successfully.", userJson(r, user, true));
    }

    private Object preference(Req r) {
        JsonObject user = auth(r);
        self(r, user, "id");
        JsonArray prefs = new JsonArray();
        for (String v : r.bracketed("preference")) {
            Integer id = toId(v);
            if (id != null) {
                prefs.add(id);
            }
        }
        if (prefs.size() == 0) {
            throw invalid("preference", "Please select your preferences.");
        }
        user.add("preference", prefs);
        db.touch(user);
        return ok("Preferences saved successfully.", userJson(r, user, true).get("student"));
    }
}
