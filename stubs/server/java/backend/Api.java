// Stand-in for the app's back end: helpers shared by the handlers, and the JSON shapes the app's
// models read (UserData, StoreCourseData/CourseDetailData, LectureData, EbookData, EventData,
// PlanData, PurchaseData, ProgressData ...), built from the store.
package backend;

import backend.BackendServer.ApiError;
import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

abstract class Api {

    static final DateTimeFormatter DAY = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.ENGLISH);
    static final DateTimeFormatter ISO_DAY = DateTimeFormatter.ofPattern("yyyy-MM-dd");
    static final DateTimeFormatter REVIEW_STAMP = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

    final BackendServer server;
    final Store db;

    Api(BackendServer server) {
        this.server = server;
        this.db = server.store;
    }

    abstract void routes();

    void get(String path, BackendServer.Handler h) {
        server.add("GET", path, h);
    }

    void post(String path, BackendServer.Handler h) {
        server.add("POST", path, h);
    }

    void put(String path, BackendServer.Handler h) {
        server.add("PUT", path, h);
    }

    void delete(String path, BackendServer.Handler h) {
        server.add("DELETE", path, h);
    }

    // ---------------------------------------------------------------- answers

    static JsonObject ok(String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("success", true);
        o.addProperty("message", message);
        o.add("data", data == null ? JsonNull.INSTANCE : data);
        return o;
    }

    static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("success", false);
        o.addProperty("message", message);
        return o;
    }

    static ApiError fail(int status, String message) {
        return new ApiError(status, error(message));
    }

    /** A 422 in the validation shape: message plus errors {field: [message]}. */
    static ApiError invalid(String field, String message) {
        JsonObject body = error(message);
        JsonObject errors = new JsonObject();
        JsonArray list = new JsonArray();
        list.add(message);
        errors.add(field, list);
        body.add("errors", errors);
        return new ApiError(422, body);
    }

    static String required(Req r, String field) {
        String v = r.str(field);
        if (v == null || v.trim().isEmpty()) {
            throw invalid(field, "The " + field.replace('_', ' ') + " field is required.");
        }
        return v.trim();
    }

    static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            String k = (String) kv[i];
            if (v == null) {
                o.add(k, JsonNull.INSTANCE);
            } else if (v instanceof JsonElement) {
                o.add(k, (JsonElement) v);
            } else if (v instanceof Number) {
                o.addProperty(k, (Number) v);
            } else if (v instanceof Boolean) {
                o.addProperty(k, (Boolean) v);
            } else {
                o.addProperty(k, v.toString());
            }
        }
        return o;
    }

    static JsonArray arr(Iterable<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    // ---------------------------------------------------------------- values

    static Integer toId(String v) {
        if (v == null || v.trim().isEmpty() || v.equals("null")) {
            return null;
        }
        try {
            return (int) Double.parseDouble(v.trim());
        } catch (NumberFormatException e) {
            return null;
        }
    }

    static boolean has(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull();
    }

    static int i(JsonObject o, String k) {
        return has(o, k) ? (int) o.get(k).getAsDouble() : 0;
    }

    static Integer iOrNull(JsonObject o, String k) {
        return has(o, k) ? (Integer) (int) o.get(k).getAsDouble() : null;
    }

    static double d(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsDouble() : 0;
    }

    static String s(JsonObject o, String k) {
        return has(o, k) ? o.get(k).getAsString() : null;
    }

    static boolean b(JsonObject o, String k) {
        return has(o, k) && o.get(k).getAsBoolean();
    }

    static JsonElement copy(JsonObject o, String k) {
        return has(o, k) ? o.get(k).deepCopy() : JsonNull.INSTANCE;
    }

    static double round2(double v) {
        return Math.round(v * 100) / 100.0;
    }

    static List<Integer> intList(JsonObject o, String k) {
        List<Integer> out = new ArrayList<>();
        if (has(o, k)) {
            o.getAsJsonArray(k).forEach(e -> out.add(e.getAsInt()));
        }
        return out;
    }

    static LocalDateTime stamp(JsonObject o, String k) {
        return has(o, k) ? LocalDateTime.parse(s(o, k), Store.STAMP) : LocalDateTime.now();
    }

    /** A day relative to the seed's load time, from a "..._days" offset. */
    LocalDate seedDay(JsonObject o, String k) {
        return db.loadedAt.toLocalDate().plusDays(i(o, k));
    }

    static String plain(String html) {
        return html == null ? null : html.replaceAll("<[^>]+>", " ").replaceAll("\\s+", " ").trim();
    }

    static String url(Req r, String path) {
        return r.base() + path;
    }

    // ---------------------------------------------------------------- users and tokens

    /** The user of the Bearer token, or null. */
    JsonObject viewer(Req r) {
        String auth = r.header("Authorization");
        if (auth == null) {
            return null;
        }
        for (String part : auth.split(",")) {
            String t = part.trim();
            if (t.regionMatches(true, 0, "Bearer ", 0, 7)) {
                int[] entry = db.tokens.get(t.substring(7).trim());
                if (entry != null) {
                    JsonObject device = db.find("devices", entry[1]);
                    if (device != null) {
                        device.addProperty("last_used_at", Store.now());
                    }
                    return db.find("users", entry[0]);
                }
            }
        }
        return null;
    }

    /** The user of the Bearer token; 401 without a valid one. */
    JsonObject auth(Req r) {
        JsonObject u = viewer(r);
        if (u == null) {
            throw fail(401, "Unauthenticated.");
        }
        return u;
    }

    /** Refuses a request whose user id (parameter or path) names somebody else. */
    static void self(Req r, JsonObject user, String param) {
        Integer claimed = r.id(param);
        if (claimed != null && claimed != i(user, "id")) {
            throw fail(403, "This action is unauthorized.");
        }
    }

    /** A new session of the user; its id (token_id) is the id of its record in "devices" (linked devices). */
    JsonObject issueToken(Req r, JsonObject user) {
        String token = db.randomHex(32);
        String agent = r.header("User-Agent") == null ? "" : r.header("User-Agent");
        String platform = agent.contains("iOS") || agent.contains("CFNetwork") ? "ios"
                : agent.contains("okhttp") || agent.contains("Android") ? "android" : "web";
        JsonObject device = db.insert("devices", obj("user_id", i(user, "id"), "platform", platform, "name",
                agent.isEmpty() ? platform : agent, "last_used_at", Store.now(), "is_active", 1));
        int tokenId = i(device, "id");
        db.tokens.put(token, new int[] {i(user, "id"), tokenId});
        user.addProperty("last_login", Store.now());
        return obj("access_token", token, "token_type", "Bearer", "token_id", tokenId, "expires_at",
                Store.STAMP.format(LocalDateTime.now().plusDays(30)));
    }

    // ---------------------------------------------------------------- reference data

    JsonObject currencyJson(Integer id) {
        JsonObject c = db.find("currencies", id);
        return c == null ? null : c.deepCopy();
    }

    JsonObject currencyOf(JsonObject user) {
        JsonObject c = user == null ? null : currencyJson(iOrNull(user, "currency_id"));
        return c != null ? c : currencyJson(1);
    }

    JsonObject languageJson(Integer id) {
        JsonObject l = db.find("languages", id);
        return l == null ? null : l.deepCopy();
    }

    JsonObject cityJson(Integer id) {
        JsonObject city = db.find("cities", id);
        if (city == null) {
            return null;
        }
        JsonObject state = db.find("states", i(city, "state_id"));
        JsonObject c = city.deepCopy();
        if (state != null) {
            JsonObject s = state.deepCopy();
            s.add("country", copyOf(db.find("countries", i(state, "country_id"))));
            c.add("state", s);
        }
        return c;
    }

    static JsonElement copyOf(JsonObject o) {
        return o == null ? JsonNull.INSTANCE : o.deepCopy();
    }

    /** An ImageData for a seeded picture name or an uploaded file path. */
    JsonObject imageJson(Req r, String file, String owner, int ownerId) {
        if (file == null) {
            return null;
        }
        String path = file.startsWith("upload/") ? "media/" + file : "media/img/" + file;
        return obj("id", ownerId, "name", file.substring(file.lastIndexOf('/') + 1), "url", path, "full_url", url(r, path),
                "imageable_type", owner, "imageable_id", ownerId, "is_main", 1, "created_at", null, "updated_at", null);
    }

    JsonObject subCategoryJson(Integer id) {
        JsonObject sub = db.find("sub_categories", id);
        if (sub == null) {
            return null;
        }
        JsonObject o = sub.deepCopy();
        o.add("category", copyOf(db.find("categories", i(sub, "category_id"))));
        return o;
    }

    // ---------------------------------------------------------------- users

    JsonObject userJson(Req r, JsonObject u, boolean withStudent) {
        int id = i(u, "id");
        JsonObject city = cityJson(iOrNull(u, "city_id"));
        JsonObject state = city != null && city.has("state") ? city.getAsJsonObject("state") : null;
        boolean verified = b(u, "verified");
        JsonObject o = obj("id", id, "name", s(u, "name"), "email", s(u, "email"), "mobile", s(u, "mobile"),
                "address", s(u, "address"), "birth_date", s(u, "birth_date"), "gender", s(u, "gender"),
                "status", verified ? "active" : "inactive", "email_verified_at", verified ? s(u, "created_at") : null,
                "is_profile_completed", has(u, "mobile") && has(u, "city_id"), "last_login", s(u, "last_login"),
                "registered_from", s(u, "registered_from"), "language_id", iOrNull(u, "language_id"),
                "currency_id", iOrNull(u, "currency_id"), "currency", currencyOf(u), "city_id", iOrNull(u, "city_id"),
                "city", city, "state_id", state == null ? null : i(state, "id"),
                "country_id", state == null ? null : i(state, "country_id"), "time_zone", s(u, "time_zone"),
                "image", imageJson(r, s(u, "image"), "App\\User", id), "my_interest_areas", s(u, "my_interest_areas"),
                "social_facebook_link", s(u, "social_facebook_link"), "social_twitter_link", s(u, "social_twitter_link"),
                "social_youtube_link", s(u, "social_youtube_link"), "social_instagram_link", s(u, "social_instagram_link"),
                "social_linkedin_link", s(u, "social_linkedin_link"),
                "followers_count", db.where("follows", "follower_id", id).size(),
                "created_at", s(u, "created_at"), "updated_at", s(u, "updated_at"));
        String role = s(u, "role");
        JsonObject pivot = obj("model_id", id, "model_type", "App\\User", "role_id", "instructor".equals(role) ? 2 : 3);
        JsonArray roles = new JsonArray();
        roles.add(obj("id", "instructor".equals(role) ? 2 : 3, "name", role, "guard_name", "api", "pivot", pivot,
                "created_at", null, "updated_at", null));
        o.add("roles", roles);
        if (withStudent && "student".equals(role)) {
            double spent = 0;
            for (JsonObject inv : db.where("invoices", "user_id", id)) {
                spent += d(inv, "total");
            }
            o.add("student", obj("id", id, "user_id", id, "status", "active",
                    "total_courses", db.where("purchases", "user_id", id).size(), "total_spend", String.valueOf(round2(spent)),
                    "preference", copy(u, "preference"), "created_at", s(u, "created_at"), "updated_at", s(u, "updated_at"),
                    "user", userJson(r, u, false)));
        } else if (withStudent) {
            o.add("student", JsonNull.INSTANCE);
        }
        return o;
    }

    // ---------------------------------------------------------------- instructors

    JsonObject instructorJson(Req r, JsonObject ins) {
        if (ins == null) {
            return null;
        }
        int id = i(ins, "id");
        JsonObject user = db.find("users", i(ins, "user_id"));
        int courses = 0;
        double ratingSum = 0;
        int rated = 0;
        java.util.Set<Integer> students = new java.util.HashSet<>();
        for (JsonObject c : db.where("courses", "instructor_id", id)) {
            if (!"active".equals(s(c, "status"))) {
                continue;
            }
            courses++;
            double rt = rating("course", i(c, "id"));
            if (rt > 0) {
                ratingSum += rt;
                rated++;
            }
            db.where("purchases", "course_id", i(c, "id")).forEach(p -> students.add(i(p, "user_id")));
        }
        JsonObject o = ins.deepCopy();
        o.addProperty("rating", rated == 0 ? 0.0 : round2(ratingSum / rated));
        o.addProperty("total_courses", courses);
        o.addProperty("total_events", db.where("events", "instructor_id", id).size());
        o.addProperty("total_students", students.size());
        o.addProperty("total_earnings", 0.0);
        o.addProperty("total_our_earnings", 0.0);
        o.addProperty("full_profile_url", url(r, "instructors/" + s(ins, "slug")));
        o.add("image", user == null ? JsonNull.INSTANCE : copyOf(imageJson(r, s(user, "image"), "App\\User", i(user, "id"))));
        o.add("user", user == null ? JsonNull.INSTANCE : userJson(r, user, false));
        return o;
    }

    /** Average rating of an item, rounded to one decimal; 0 when unrated. */
    double rating(String type, int typeId) {
        double sum = 0;
        int n = 0;
        for (JsonObject rt : db.table("ratings")) {
            if (type.equals(s(rt, "type")) && i(rt, "type_id") == typeId) {
                sum += d(rt, "rating");
                n++;
            }
        }
        return n == 0 ? 0.0 : Math.round(sum / n * 10) / 10.0;
    }

    JsonObject ratingJson(Req r, JsonObject rt) {
        JsonObject o = rt.deepCopy();
        o.addProperty("created_at", REVIEW_STAMP.format(stamp(rt, "created_at")));
        o.addProperty("updated_at", REVIEW_STAMP.format(stamp(rt, "updated_at")));
        JsonObject u = db.find("users", i(rt, "user_id"));
        o.add("user", u == null ? JsonNull.INSTANCE : obj("id", i(u, "id"), "name", s(u, "name"),
                "image", imageJson(r, s(u, "image"), "App\\User", i(u, "id"))));
        return o;
    }

    // ---------------------------------------------------------------- courses

    /** Lectures of a course in curriculum order. */
    static List<JsonObject> lectures(JsonObject course) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement s : course.getAsJsonArray("sections")) {
            for (JsonElement l : s.getAsJsonObject().getAsJsonArray("lectures")) {
                out.add(l.getAsJsonObject());
            }
        }
        return out;
    }

    /** {course, section, lecture} for a lecture id, or null. */
    JsonObject[] lecture(Integer lectureId) {
        if (lectureId == null) {
            return null;
        }
        for (JsonObject c : db.table("courses")) {
            for (JsonElement s : c.getAsJsonArray("sections")) {
                for (JsonElement l : s.getAsJsonObject().getAsJsonArray("lectures")) {
                    if (i(l.getAsJsonObject(), "id") == lectureId) {
                        return new JsonObject[] {c, s.getAsJsonObject(), l.getAsJsonObject()};
                    }
                }
            }
        }
        return null;
    }

    static int videoSeconds(JsonObject course) {
        int total = 0;
        for (JsonObject l : lectures(course)) {
            JsonObject m = l.has("media") ? l.getAsJsonObject("media") : null;
            if (m != null && ("video".equals(s(m, "type")) || "audio".equals(s(m, "type")))) {
                total += i(m, "duration");
            }
        }
        return total;
    }

    static String clock(int seconds) {
        return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
    }

    JsonObject purchaseOf(int userId, int courseId) {
        for (JsonObject p : db.where("purchases", "user_id", userId)) {
            if (i(p, "course_id") == courseId) {
                return p;
            }
        }
        return null;
    }

    /** The user's subscription that is active now (a trial ends at its renewal date), or null. */
    JsonObject activeSubscription(int userId) {
        for (JsonObject s : db.where("subscriptions", "user_id", userId)) {
            if ("active".equals(s(s, "status")) && LocalDate.now().isBefore(LocalDate.parse(s(s, "next_renewal_date")))) {
                return s;
            }
        }
        return null;
    }

    boolean subscribedTo(JsonObject user, int courseId) {
        JsonObject sub = user == null ? null : activeSubscription(i(user, "id"));
        return sub != null && intList(db.find("plans", i(sub, "subscription_plan_id")), "course_ids").contains(courseId);
    }

    boolean enrolled(JsonObject user, JsonObject course) {
        return user != null && (purchaseOf(i(user, "id"), i(course, "id")) != null || subscribedTo(user, i(course, "id")));
    }

    boolean inWishlist(JsonObject user, int courseId) {
        if (user == null) {
            return false;
        }
        for (JsonObject w : db.where("wishlists", "user_id", i(user, "id"))) {
            if (i(w, "course_id") == courseId) {
                return true;
            }
        }
        return false;
    }

    /** A course as the store, detail, my-courses and curriculum screens read it. */
    JsonObject courseJson(Req r, JsonObject c, JsonObject viewer, boolean withSections) {
        int id = i(c, "id");
        int seconds = videoSeconds(c);
        List<JsonObject> lectures = lectures(c);
        JsonObject o = obj("id", id, "slug", s(c, "slug"), "name", s(c, "name"), "summary", s(c, "summary"),
                "description", s(c, "description"), "description_plain", plain(s(c, "description")),
                "student_learn", s(c, "student_learn"), "student_learn_plain", plain(s(c, "student_learn")),
                "requirement", s(c, "requirement"), "requirement_plain", plain(s(c, "requirement")),
                "level", s(c, "level"), "type", s(c, "type"), "status", s(c, "status"), "readable_status", "Active",
                "price", d(c, "price"), "mrp", d(c, "mrp"), "currency_id", i(c, "currency_id"),
                "currency", currencyJson(i(c, "currency_id")), "language_id", i(c, "language_id"),
                "language", languageJson(i(c, "language_id")), "sub_category_id", i(c, "sub_category_id"),
                "sub_category", subCategoryJson(i(c, "sub_category_id")), "instructor_id", i(c, "instructor_id"),
                "instructor", instructorJson(r, db.find("instructors", i(c, "instructor_id"))),
                "instructor_price", (int) d(c, "price"), "is_certificate_course", i(c, "is_certificate_course"),
                "is_featured_course", i(c, "is_featured_course"), "is_opt_for_business", 0,
                "thumbnail", "course-" + id + ".png", "full_thumbnail", url(r, "media/img/course-" + id + ".png"),
                "full_banner", url(r, "media/img/course-banner-" + id + ".png"),
                "video_banner", url(r, "media/video/" + i(c, "banner_media_id") + "/manifest"),
                "video_banner_plain", "media/video/" + i(c, "banner_media_id") + "/manifest",
                "video_banner_media", obj("is_azure_media", 1, "media_library_id", String.valueOf(i(c, "banner_media_id")),
                        "media_type", "V"),
                "rating", rating("course", id), "purchases_count", db.where("purchases", "course_id", id).size(),
                "course_sections_count", c.getAsJsonArray("sections").size(), "course_lectures_count", lectures.size(),
                "course_sections_lectures_count", lectures.size(), "total_video_seconds", seconds,
                "total_video_hours", clock(seconds), "video_duration", (seconds + 3599) / 3600,
                "referral_link", url(r, "courses/android/" + s(c, "slug")), "meta_description", null,
                "meta_keywords", null, "status_reason", null, "status_action_by_id", null, "status_action_date", null,
                "created_at", s(c, "created_at"), "updated_at", s(c, "updated_at"), "deleted_at", null);
        o.add("images", arr(List.of(imageJson(r, "course-" + id + ".png", "App\\Course", id))));
        o.add("course_includes", copy(c, "course_includes"));
        o.add("ratings", new JsonArray());
        o.add("activity_logs", new JsonArray());
        JsonArray plans = new JsonArray();
        for (JsonObject p : db.table("plans")) {
            if (intList(p, "course_ids").contains(id)) {
                plans.add(obj("id", i(p, "id"), "name", s(p, "name"), "plan_name", s(p, "plan_name"), "status", s(p, "status")));
            }
        }
        o.add("subscription_plans", plans);
        JsonObject purchase = viewer == null ? null : purchaseOf(i(viewer, "id"), id);
        boolean subscribed = subscribedTo(viewer, id);
        o.addProperty("is_purchased", purchase != null || subscribed);
        o.addProperty("is_in_wishlist", inWishlist(viewer, id));
        o.add("purchased_in", purchase != null ? new JsonPrimitive("course")
                : subscribed ? new JsonPrimitive("subscription") : JsonNull.INSTANCE);
        o.add("purchases", purchase == null ? JsonNull.INSTANCE : arr(List.of(purchaseJson(r, purchase))));
        if (withSections) {
            boolean open = purchase != null || subscribed;
            JsonArray sections = new JsonArray();
            int order = 0;
            for (JsonElement se : c.getAsJsonArray("sections")) {
                JsonObject sec = se.getAsJsonObject();
                JsonArray lec = new JsonArray();
                int secondsInSection = 0;
                for (JsonElement le : sec.getAsJsonArray("lectures")) {
                    JsonObject l = le.getAsJsonObject();
                    lec.add(lectureJson(r, l, sec, viewer, open || b(l, "is_first_lecture")));
                    if (l.has("media")) {
                        secondsInSection += i(l.getAsJsonObject("media"), "duration");
                    }
                }
                sections.add(obj("id", i(sec, "id"), "course_id", id, "name", s(sec, "name"),
                        "description", s(sec, "description"), "order", ++order, "status", "active",
                        "total_video_duration", clock(secondsInSection), "lectures", lec,
                        "created_at", s(c, "created_at"), "updated_at", s(c, "updated_at"), "deleted_at", null));
            }
            o.add("course_sections", sections);
        }
        return o;
    }

    /** A LectureData; media links only when the viewer may play the lecture. */
    JsonObject lectureJson(Req r, JsonObject l, JsonObject section, JsonObject viewer, boolean unlocked) {
        int id = i(l, "id");
        JsonObject o = obj("id", id, "course_section_id", i(section, "id"), "name", s(l, "name"), "type", s(l, "type"),
                "status", "active", "description", s(l, "description"), "order", id, "is_first_lecture", b(l, "is_first_lecture"),
                "quiz_time", i(l, "quiz_time"), "created_at", null, "updated_at", null, "deleted_at", null);
        JsonArray media = new JsonArray();
        if (l.has("media")) {
            JsonObject m = l.getAsJsonObject("media");
            String path = mediaPath(m);
            String type = s(m, "type");
            media.add(obj("id", i(m, "id"), "mediastable_type", "App\\CourseLecture", "mediastable_id", id,
                    "media_library_id", i(m, "id"), "name", s(m, "name"), "type", type,
                    "duration", "document".equals(type) ? null : clock(i(m, "duration")),
                    "is_downloadable", i(m, "is_downloadable"), "vimeo_video_id", null, "status", "active",
                    "url", unlocked ? path : null, "full_url", unlocked ? url(r, path) : null,
                    "created_at", null, "updated_at", null, "deleted_at", null));
        }
        o.add("media", media);
        JsonArray quizzes = new JsonArray();
        int order = 0;
        if (l.has("quizzes")) {
            for (JsonElement qe : l.getAsJsonArray("quizzes")) {
                JsonObject q = qe.getAsJsonObject();
                quizzes.add(obj("id", i(q, "id"), "course_lecture_id", id, "question", s(q, "question"),
                        "question_type", s(q, "question_type"), "order", ++order, "status", "active",
                        "options", q.get("options").deepCopy(), "created_at", null, "updated_at", null));
            }
        }
        o.add("quizzes", quizzes);
        o.addProperty("quizzes_count", quizzes.size());
        JsonArray answers = new JsonArray();
        if (viewer != null) {
            for (JsonObject a : db.where("quiz_answers", "course_lecture_id", id)) {
                if (i(a, "user_id") == i(viewer, "id")) {
                    answers.add(a.deepCopy());
                }
            }
        }
        o.add("quiz_answers", answers);
        JsonArray assignments = new JsonArray();
        if (l.has("assignments")) {
            for (JsonElement ae : l.getAsJsonArray("assignments")) {
                JsonObject a = ae.getAsJsonObject();
                JsonArray given = new JsonArray();
                if (viewer != null) {
                    for (JsonObject ans : db.where("assignment_answers", "course_assignment_id", i(a, "id"))) {
                        if (i(ans, "user_id") == i(viewer, "id")) {
                            given.add(ans.deepCopy());
                        }
                    }
                }
                assignments.add(obj("id", i(a, "id"), "course_lecture_id", id, "assignment", s(a, "assignment"),
                        "solution", s(a, "solution"), "order", 1, "status", "active", "assignment_answers", given,
                        "created_at", null, "updated_at", null));
            }
        }
        o.add("assignments", assignments);
        o.addProperty("assignments_count", assignments.size());
        return o;
    }

    static String mediaPath(JsonObject m) {
        switch (String.valueOf(s(m, "type"))) {
            case "audio":
                return "media/audio/" + i(m, "id") + ".wav";
            case "document":
                return "media/doc/" + i(m, "id") + ".pdf";
            default:
                return "media/video/" + i(m, "id") + "/manifest";
        }
    }

    /** The per-lecture progress list the curriculum reads, e.g. [{"1":true},{"2":false}]. */
    static String progressList(JsonObject course, List<Integer> completed) {
        JsonArray a = new JsonArray();
        for (JsonObject l : lectures(course)) {
            JsonObject e = new JsonObject();
            e.addProperty(String.valueOf(i(l, "id")), completed.contains(i(l, "id")));
            a.add(e);
        }
        return a.toString();
    }

    static int percent(JsonObject course, List<Integer> completed) {
        int total = lectures(course).size();
        long done = lectures(course).stream().filter(l -> completed.contains(i(l, "id"))).count();
        return total == 0 ? 0 : (int) (done * 100 / total);
    }

    JsonObject certificateJson(Req r, JsonObject cert) {
        if (cert == null) {
            return null;
        }
        String pdf = url(r, "media/certificate/" + i(cert, "id") + ".pdf");
        return obj("id", i(cert, "id"), "certificate_id", s(cert, "certificate_id"), "certificate_pdf", pdf,
                "certificate_url", pdf, "course_id", i(cert, "course_id"), "purchase_id", iOrNull(cert, "purchase_id"),
                "student_id", i(cert, "user_id"), "template_id", "default", "status", "active",
                "created_at", s(cert, "created_at"), "updated_at", s(cert, "updated_at"), "deleted_at", null);
    }

    JsonObject certificateOf(int userId, int courseId) {
        for (JsonObject c : db.where("certificates", "user_id", userId)) {
            if (i(c, "course_id") == courseId) {
                return c;
            }
        }
        return null;
    }

    /** A PurchaseData (also the ProgressData of a subscription course, which has the same keys). */
    JsonObject purchaseJson(Req r, JsonObject p) {
        JsonObject course = db.find("courses", i(p, "course_id"));
        List<Integer> completed = intList(p, "completed");
        double total = d(p, "total");
        JsonObject rated = null;
        for (JsonObject rt : db.where("ratings", "user_id", i(p, "user_id"))) {
            if ("course".equals(s(rt, "type")) && i(rt, "type_id") == i(p, "course_id")) {
                rated = rt;
            }
        }
        return obj("id", i(p, "id"), "user_id", i(p, "user_id"), "course_id", i(p, "course_id"),
                "invoice_id", iOrNull(p, "invoice_id"), "txn_id", s(p, "txn_id"), "affiliate", s(p, "affiliate"),
                "status", s(p, "status"), "progress", progressList(course, completed),
                "progress_status", percent(course, completed),
                "progress_json", obj("completed_lectures", Store.ids(completed)), "tax", 0, "total", total,
                "total_amount", total, "total_amount_bifurcation", obj("commission", 0.0, "instructor", total),
                "commission", null, "feedback", rated == null ? null : ratingJson(r, rated),
                "certificate", certificateJson(r, certificateOf(i(p, "user_id"), i(p, "course_id"))),
                "created_at", s(p, "created_at"), "updated_at", s(p, "updated_at"), "deleted_at", null);
    }

    // ---------------------------------------------------------------- ebooks, events, plans

    boolean ownsEbook(JsonObject user, int ebookId) {
        if (user == null) {
            return false;
        }
        for (JsonObject e : db.where("ebook_users", "user_id", i(user, "id"))) {
            if (i(e, "ebook_id") == ebookId) {
                return true;
            }
        }
        return false;
    }

    JsonObject ebookJson(Req r, JsonObject e, JsonObject viewer) {
        int id = i(e, "id");
        boolean owned = ownsEbook(viewer, id);
        JsonObject o = obj("id", id, "slug", s(e, "slug"), "name", s(e, "name"), "summary", s(e, "summary"),
                "description", s(e, "description"), "level", s(e, "level"), "type", "ebook", "status", s(e, "status"),
                "price", d(e, "price"), "mrp", d(e, "mrp"), "rating", rating("ebook", id),
                "currency_id", i(e, "currency_id"), "currency", currencyJson(i(e, "currency_id")),
                "language_id", i(e, "language_id"), "language", languageJson(i(e, "language_id")),
                "sub_category_id", i(e, "sub_category_id"), "sub_category", subCategoryJson(i(e, "sub_category_id")),
                "instructor_id", i(e, "instructor_id"), "instructor", instructorJson(r, db.find("instructors", i(e, "instructor_id"))),
                "is_featured_course", 0, "full_banner", url(r, "media/img/ebook-" + id + ".png"),
                "full_thumbnail", url(r, "media/img/ebook-" + id + ".png"), "video_banner", null,
                "full_file", owned ? url(r, "media/ebook/" + id + ".pdf") : null, "is_purchased", owned,
                "meta_description", null, "meta_keywords", null, "created_at", s(e, "created_at"),
                "updated_at", s(e, "updated_at"), "deleted_at", null);
        o.add("course_includes", copy(e, "course_includes"));
        return o;
    }

    JsonObject bookingOf(JsonObject user, int eventId) {
        if (user == null) {
            return null;
        }
        for (JsonObject p : db.where("participants", "user_id", i(user, "id"))) {
            if (i(p, "event_id") == eventId) {
                return p;
            }
        }
        return null;
    }

    static int seats(List<JsonObject> participants) {
        return participants.stream().mapToInt(p -> Math.max(1, i(p, "quantity"))).sum();
    }

    /** upcoming, ongoing or completed, from the event's days and today. */
    String mode(JsonObject e) {
        LocalDate today = LocalDate.now();
        if (today.isBefore(seedDay(e, "start_days"))) {
            return "upcoming";
        }
        return today.isAfter(seedDay(e, "end_days")) ? "completed" : "ongoing";
    }

    /** Whether an event belongs to the app's list of a mode; "upcoming" also holds started events. */
    boolean inMode(String mode, JsonObject e) {
        String m = mode(e);
        return mode == null || mode.isEmpty() || mode.equalsIgnoreCase(m)
                || ("upcoming".equalsIgnoreCase(mode) && "ongoing".equals(m));
    }

    JsonObject eventJson(Req r, JsonObject e, JsonObject viewer) {
        int id = i(e, "id");
        JsonObject booking = bookingOf(viewer, id);
        LocalDate start = seedDay(e, "start_days");
        LocalDate end = seedDay(e, "end_days");
        String meetingUrl = s(e, "meeting_url");
        if (meetingUrl == null && "online".equals(s(e, "meeting_type"))) {
            meetingUrl = url(r, "media/page/meeting-" + s(e, "slug"));
        }
        JsonObject o = obj("id", id, "slug", s(e, "slug"), "name", s(e, "name"), "description", s(e, "description"),
                "details", s(e, "description"), "eligibility_criteria", s(e, "eligibility_criteria"),
                "address", s(e, "address"), "city_id", i(e, "city_id"), "city", cityJson(iOrNull(e, "city_id")),
                "currency_id", i(e, "currency_id"), "currency", currencyJson(i(e, "currency_id")), "price", d(e, "price"),
                "commission", 0, "instructor_price", d(e, "price"), "total_instructor_earning", 0,
                "days", (int) (end.toEpochDay() - start.toEpochDay()) + 1, "start_date", DAY.format(start),
                "end_date", DAY.format(end), "start_time", s(e, "start_time"), "end_time", s(e, "end_time"),
                "registration_last_date", DAY.format(seedDay(e, "registration_days")), "time_zone", s(e, "time_zone"),
                "mode", mode(e), "maximum_seats", i(e, "maximum_seats"),
                "enrolled_seats", seats(db.where("participants", "event_id", id)),
                "is_new", stamp(e, "created_at").isAfter(LocalDateTime.now().minusDays(7)), "is_purchased", booking != null,
                "meeting_type", s(e, "meeting_type"), "meeting_platform", s(e, "meeting_platform"),
                "meeting_url", booking != null ? meetingUrl : null,
                "meeting_password", booking != null ? s(e, "meeting_password") : null,
                "instructor_id", i(e, "instructor_id"), "instructor", instructorJson(r, db.find("instructors", i(e, "instructor_id"))),
                "status", s(e, "status"), "meta_description", null, "meta_keywords", null,
                "created_at", s(e, "created_at"), "updated_at", s(e, "updated_at"));
        o.add("images", arr(List.of(imageJson(r, "event-" + id + ".png", "App\\Event", id))));
        o.add("participants", booking == null ? new JsonArray() : arr(List.of(booking.deepCopy())));
        return o;
    }

    /** The plan price currency for a user: theirs when the plan has it, else USD. */
    static String planCurrency(JsonObject plan, JsonObject currency) {
        String code = s(currency, "code");
        return code != null && plan.getAsJsonObject("monthly_price").has(code) ? code : "USD";
    }

    JsonObject couponByCode(String code) {
        return code == null || code.trim().isEmpty() ? null : db.findBy("coupons", "code", code.trim());
    }

    /** Null when the code is usable for the target ("cart" or "subscription"), else why not. */
    String couponProblem(JsonObject coupon, String target) {
        if (coupon == null || !"active".equals(s(coupon, "status"))) {
            return "The coupon code is invalid.";
        }
        if (LocalDate.now().isAfter(seedDay(coupon, "expires_days"))) {
            return "The coupon code has expired.";
        }
        String applies = s(coupon, "applies_to");
        if (!"all".equals(applies) && !target.equals(applies)) {
            return "The coupon code cannot be used here.";
        }
        return null;
    }

    /** A CartCalculationsData: sub-total, coupon discount, tax on the rest, total. */
    JsonObject calculation(double subTotal, JsonObject currency, JsonObject coupon) {
        JsonObject tax = db.config.getAsJsonObject("tax");
        double discount = 0;
        JsonElement discountJson = JsonNull.INSTANCE;
        if (coupon != null) {
            discount = "%".equals(s(coupon, "type")) ? subTotal * d(coupon, "value") / 100 : Math.min(subTotal, d(coupon, "value"));
            discount = round2(discount);
            discountJson = obj("amount", discount, "code", s(coupon, "code"), "value", s(coupon, "value"),
                    "type", "%".equals(s(coupon, "type")) ? "%" : " " + s(currency, "code"));
        }
        double taxable = subTotal - discount;
        double taxAmount = round2(taxable * d(tax, "value") / 100);
        return obj("currency", currency, "sub_total", round2(subTotal), "discount", discountJson,
                "tax", obj("amount", taxAmount, "value", s(tax, "value"), "type", s(tax, "type")),
                "total", round2(taxable + taxAmount));
    }

    /** A provider plan record as the app reads razorpay_*_json (amount in minor units, tax included). */
    JsonObject providerPlan(JsonObject plan, String period, String code) {
        double price = Double.parseDouble(plan.getAsJsonObject(period + "_price").get(code).getAsString());
        long withTax = Math.round(price * (100 + d(db.config.getAsJsonObject("tax"), "value")));
        // The plan and item ids are built from the plan name, period and lower-cased currency
        // code, so providerPlanIds() and planOfProviderPlan() can rebuild the same strings later;
        // Razorpay itself gives each plan an id it generates when the plan is created.
        String id = "plan_" + s(plan, "name") + "_" + period + "_" + code.toLowerCase();
        long created = stamp(plan, "created_at").toEpochSecond(java.time.ZoneOffset.UTC);
        JsonObject item = obj("id", "item_" + s(plan, "name") + "_" + period + "_" + code.toLowerCase(), "active", true,
                "name", s(plan, "plan_name") + " (" + period + ")", "description", s(plan, "plan_name"),
                "amount", withTax, "unit_amount", withTax, "currency", code, "type", "plan", "unit", null,
                "tax_inclusive", false, "hsn_code", null, "sac_code", null, "tax_rate", null, "tax_id", null,
                "tax_group_id", null, "created_at", created, "updated_at", created);
        return obj("id", id, "entity", "plan", "interval", 1, "period", period, "item", item, "notes", new JsonArray(),
                "created_at", created);
    }

    /** Every provider plan id of the seeded plans, for the billing stand-in. */
    List<String> providerPlanIds() {
        List<String> out = new ArrayList<>();
        for (JsonObject p : db.table("plans")) {
            for (String period : new String[] {"monthly", "yearly"}) {
                for (String code : p.getAsJsonObject(period + "_price").keySet()) {
                    out.add("plan_" + s(p, "name") + "_" + period + "_" + code.toLowerCase());
                }
            }
        }
        return out;
    }

    /** The seeded plan that a provider plan id (as providerPlanIds() makes them) belongs to, or null. */
    JsonObject planOfProviderPlan(String providerPlanId) {
        for (JsonObject p : db.table("plans")) {
            for (String period : new String[] {"monthly", "yearly"}) {
                for (String code : p.getAsJsonObject(period + "_price").keySet()) {
                    if (("plan_" + s(p, "name") + "_" + period + "_" + code.toLowerCase()).equals(providerPlanId)) {
                        return p;
                    }
                }
            }
        }
        return null;
    }

    JsonObject planJson(Req r, JsonObject p, JsonObject viewer, List<JsonObject> courses) {
        int id = i(p, "id");
        JsonObject currency = currencyOf(viewer);
        String code = planCurrency(p, currency);
        JsonObject planCurrency = db.findBy("currencies", "code", code).deepCopy();
        JsonObject monthlyTax = new JsonObject();
        JsonObject yearlyTax = new JsonObject();
        double rate = 1 + d(db.config.getAsJsonObject("tax"), "value") / 100;
        for (String c : p.getAsJsonObject("monthly_price").keySet()) {
            monthlyTax.addProperty(c, round2(p.getAsJsonObject("monthly_price").get(c).getAsDouble() * rate));
            yearlyTax.addProperty(c, round2(p.getAsJsonObject("yearly_price").get(c).getAsDouble() * rate));
        }
        JsonObject sub = viewer == null ? null : activeSubscription(i(viewer, "id"));
        JsonArray courseList = new JsonArray();
        courses.forEach(c -> courseList.add(courseJson(r, c, viewer, false)));
        return obj("id", id, "name", s(p, "name"), "plan_name", s(p, "plan_name"), "status", s(p, "status"),
                "no_of_courses", intList(p, "course_ids").size(), "no_of_users", i(p, "no_of_users"),
                "banner", "plan-" + id + ".png", "full_banner", url(r, "media/img/plan-" + id + ".png"),
                "monthly_price", p.get("monthly_price").deepCopy(), "yearly_price", p.get("yearly_price").deepCopy(),
                "monthly_price_with_tax", monthlyTax, "yearly_price_with_tax", yearlyTax,
                "razorpay_monthly_json", providerPlan(p, "monthly", "INR"),
                "razorpay_monthly_usd_json", providerPlan(p, "monthly", "USD"),
                "razorpay_yearly_json", providerPlan(p, "yearly", "INR"),
                "razorpay_yearly_usd_json", providerPlan(p, "yearly", "USD"),
                "cartCalculations", obj("monthly", calculation(p.getAsJsonObject("monthly_price").get(code).getAsDouble(), planCurrency, null),
                        "yearly", calculation(p.getAsJsonObject("yearly_price").get(code).getAsDouble(), planCurrency, null)),
                "courses", courseList, "is_purchased", sub != null && i(sub, "subscription_plan_id") == id,
                "created_at", s(p, "created_at"), "updated_at", s(p, "updated_at"));
    }

    // ---------------------------------------------------------------- lists

    /** Laravel-style pages: per-page from one of the given parameters (0 or none: all), page from "page". */
    static JsonObject paged(Req r, List<JsonObject> items, String... perPageParams) {
        int per = 0;
        for (String p : perPageParams) {
            Integer v = r.id(p);
            if (v != null) {
                per = v;
                break;
            }
        }
        int total = items.size();
        if (per <= 0) {
            per = Math.max(total, 1);
        }
        int lastPage = Math.max(1, (total + per - 1) / per);
        Integer pageParam = r.id("page");
        int page = pageParam == null || pageParam < 1 ? 1 : pageParam;
        int from = Math.min(total, (page - 1) * per);
        int to = Math.min(total, from + per);
        JsonObject answer = ok("", arr(items.subList(from, to)));
        answer.add("meta", obj("current_page", page, "last_page", lastPage, "per_page", per, "total", total,
                "from", to > from ? from + 1 : null, "to", to > from ? to : null));
        return answer;
    }

    static boolean matches(String keyword, String... texts) {
        if (keyword == null || keyword.trim().isEmpty()) {
            return true;
        }
        String k = keyword.trim().toLowerCase();
        for (String t : texts) {
            if (t != null && t.toLowerCase().contains(k)) {
                return true;
            }
        }
        return false;
    }

    /** category_id[] and sub_category_id[] filters on an item's sub-category. */
    boolean inCategories(Req r, int subCategoryId) {
        List<String> cats = r.all("category_id[]");
        List<String> subs = r.all("sub_category_id[]");
        if (!subs.isEmpty()) {
            return subs.stream().map(Api::toId).anyMatch(x -> x != null && x == subCategoryId);
        }
        if (!cats.isEmpty()) {
            JsonObject sub = db.find("sub_categories", subCategoryId);
            return sub != null && cats.stream().map(Api::toId).anyMatch(x -> x != null && x == i(sub, "category_id"));
        }
        return true;
    }

    /** The store filters the app sends for courses (keyword, categories, and the filter drawer's keys). */
    boolean courseMatches(Req r, JsonObject c) {
        if (r.str("status") != null && !r.str("status").equals(s(c, "status"))) {
            return false;
        }
        Integer instructor = r.id("instructor_id");
        if (instructor != null && instructor != i(c, "instructor_id")) {
            return false;
        }
        if (!matches(r.str("keyword"), s(c, "name"), s(c, "summary")) || !inCategories(r, i(c, "sub_category_id"))) {
            return false;
        }
        List<String> price = r.all("price[]");
        if (!price.isEmpty() && !price.contains(d(c, "price") == 0 ? "free" : "paid")) {
            return false;
        }
        List<String> levels = r.all("level[]");
        if (!levels.isEmpty() && !levels.contains(s(c, "level")) && !"all".equals(s(c, "level"))) {
            return false;
        }
        List<String> languages = r.all("language_id[]");
        if (!languages.isEmpty() && languages.stream().map(Api::toId).noneMatch(x -> x != null && x == i(c, "language_id"))) {
            return false;
        }
        List<String> certificate = r.all("certificate[]");
        if (!certificate.isEmpty() && !certificate.contains(String.valueOf(i(c, "is_certificate_course")))) {
            return false;
        }
        List<String> ratings = r.all("rating[]");
        if (!ratings.isEmpty() && ratings.stream().noneMatch(x -> rating("course", i(c, "id")) >= Double.parseDouble(x))) {
            return false;
        }
        List<String> durations = r.all("video_duration[]");
        if (!durations.isEmpty()) {
            double hours = videoSeconds(c) / 3600.0;
            boolean any = false;
            for (String range : durations) {
                String[] parts = range.split("-");
                double lo = Double.parseDouble(parts[0]);
                double hi = parts.length > 1 ? Double.parseDouble(parts[1]) : Double.MAX_VALUE;
                any |= hours >= lo && hours <= hi;
            }
            return any;
        }
        return true;
    }
}
