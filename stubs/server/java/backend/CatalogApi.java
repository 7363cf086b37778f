// Stand-in for the app's back end: the catalogue and reference data. Categories, courses, ebooks,
// events, trainers and their posts, reviews, subscription plans, the place and language lists, and
// the app-config answers (force update, live chat, sign-up tutorial).
package backend;

import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class CatalogApi extends Api {

    CatalogApi(BackendServer server) {
        super(server);
    }

    @Override
    void routes() {
        get("/api/categories", this::categories);
        get("/api/courses", this::courses);
        get("/api/getPopularCourses", this::popularCourses);
        get("/api/courses/{slug}", this::courseDetail);
        get("/api/ebooks", this::ebooks);
        get("/api/ebooks/{slug}", this::ebookDetail);
        get("/api/events", this::events);
        get("/api/events/{slug}", this::eventDetail);
        get("/api/instructors", this::instructors);
        get("/api/instructors/{slug}", this::instructorDetail);
        get("/api/posts", this::posts);
        get("/api/ratings/course/{slug}", this::ratings);
        get("/api/subscriptionPlans", this::plans);
        get("/api/subscriptionPlans/{id}", this::plan);
        get("/api/configTimezones", r -> list("time_zones", null));
        get("/api/currencies", r -> list("currencies", r.str("status")));
        get("/api/languages", r -> list("languages", r.str("status")));
        get("/api/countries", r -> list("countries", null));
        get("/api/states/{country_id}", r -> ok("", arr(db.where("states", "country_id", r.id("country_id")))));
        get("/api/cities/{state_id}", r -> ok("", arr(db.where("cities", "state_id", r.id("state_id")))));
        get("/api/interestAreas", this::interestAreas);
        get("/api/configs/ratings/questions", r -> list("feedback_questions", null));
        get("/api/forceUpdateCheck", r -> ok("", db.config.get("force_update").deepCopy()));
        get("/api/getCrispStatus", r -> ok("", db.config.get("crisp").deepCopy()));
        get("/api/getRegistrationTutorialURL",
                r -> ok("", obj("tutorial_url", url(r, "media/page/registration-tutorial"))));
    }

    private Object list(String table, String status) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject o : db.table(table)) {
            if (status == null || status.equals(s(o, "status"))) {
                rows.add(o.deepCopy());
            }
        }
        return ok("", arr(rows));
    }

    private Object categories(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : db.table("categories")) {
            if (r.str("status") != null && !r.str("status").equals(s(c, "status"))) {
                continue;
            }
            JsonObject o = c.deepCopy();
            JsonArray subs = new JsonArray();
            for (JsonObject sub : db.where("sub_categories", "category_id", i(c, "id"))) {
                if (r.str("status") == null || r.str("status").equals(s(sub, "status"))) {
                    subs.add(sub.deepCopy());
                }
            }
            o.add("sub_categories", subs);
            out.add(o);
        }
        return ok("", arr(out));
    }

    private Object interestAreas(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : db.table("interest_areas")) {
            JsonObject o = a.deepCopy();
            o.addProperty("image", url(r, "media/img/interest-" + i(a, "id") + ".png"));
            out.add(o);
        }
        return ok("", arr(out));
    }

    private Object courses(Req r) {
        JsonObject viewer = viewer(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : db.table("courses")) {
            if (courseMatches(r, c)) {
                out.add(courseJson(r, c, viewer, false));
            }
        }
        return paged(r, out, "pagination", "paginate");
    }

    /** The most bought active courses (then the best rated) that pass the category and price filters. */
    private Object popularCourses(Req r) {
        JsonObject viewer = viewer(r);
        List<JsonObject> found = new ArrayList<>();
        for (JsonObject c : db.table("courses")) {
            if ("active".equals(s(c, "status")) && courseMatches(r, c)) {
                found.add(c);
            }
        }
        found.sort(Comparator.comparingInt((JsonObject c) -> -db.where("purchases", "course_id", i(c, "id")).size())
                .thenComparingDouble(c -> -rating("course", i(c, "id"))));
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject c : found.subList(0, Math.min(5, found.size()))) {
            out.add(courseJson(r, c, viewer, false));
        }
        return ok("", arr(out));
    }

    private Object courseDetail(Req r) {
        JsonObject c = db.findBy("courses", "slug", r.str("slug"));
        if (c == null || !"active".equals(s(c, "status"))) {
            throw fail(404, "Course not found.");
        }
        return ok("", courseJson(r, c, viewer(r), true));
    }

    private Object ebooks(Req r) {
        JsonObject viewer = viewer(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : db.table("ebooks")) {
            if ((r.str("status") == null || r.str("status").equals(s(e, "status")))
                    && matches(r.str("keyword"), s(e, "name"), s(e, "summary")) && inCategories(r, i(e, "sub_category_id"))) {
                out.add(ebookJson(r, e, viewer));
            }
        }
        return paged(r, out, "pagination", "paginate");
    }

    private Object ebookDetail(Req r) {
        JsonObject e = db.findBy("ebooks", "slug", r.str("slug"));
        if (e == null) {
            throw fail(404, "Ebook not found.");
        }
        return ok("", ebookJson(r, e, viewer(r)));
    }

    private Object events(Req r) {
        JsonObject viewer = viewer(r);
        Integer instructor = r.id("instructor_id");
        String mode = r.str("mode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : db.table("events")) {
            if ((r.str("status") == null || r.str("status").equals(s(e, "status")))
                    && (instructor == null || instructor == i(e, "instructor_id"))
                    && inMode(mode, e)) {
                out.add(eventJson(r, e, viewer));
            }
        }
        return ok("", arr(out));
    }

    private Object eventDetail(Req r) {
        JsonObject e = db.findBy("events", "slug", r.str("slug"));
        if (e == null) {
            e = db.find("events", r.id("slug"));
        }
        if (e == null) {
            throw fail(404, "Event not found.");
        }
        return ok("", eventJson(r, e, viewer(r)));
    }

    private Object instructors(Req r) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject ins : db.table("instructors")) {
            if (r.str("status") == null || r.str("status").equals(s(ins, "status"))) {
                out.add(instructorJson(r, ins));
            }
        }
        return ok("", arr(out));
    }

    /** An unknown trainer answers an empty list, which the profile screen treats as "nothing to show". */
    private Object instructorDetail(Req r) {
        JsonObject ins = db.findBy("instructors", "slug", r.str("slug"));
        if (ins == null) {
            ins = db.find("instructors", r.id("slug"));
        }
        return ok("", ins == null ? new JsonArray() : instructorJson(r, ins));
    }

    private Object posts(Req r) {
        Integer userId = r.id("user_id");
        List<JsonObject> out = new ArrayList<>();
        List<JsonObject> rows = new ArrayList<>(db.table("posts"));
        rows.sort(Comparator.comparing((JsonObject p) -> s(p, "created_at")).reversed());
        for (JsonObject p : rows) {
            if (userId != null && userId != i(p, "user_id")) {
                continue;
            }
            JsonObject user = db.find("users", i(p, "user_id"));
            JsonArray files = new JsonArray();
            for (var f : p.getAsJsonArray("files")) {
                files.add(imageJson(r, f.getAsString(), "App\\Post", i(p, "id")));
            }
            long days = java.time.Duration.between(stamp(p, "created_at"), java.time.LocalDateTime.now()).toDays();
            out.add(obj("id", i(p, "id"), "user_id", i(p, "user_id"), "content", s(p, "content"), "files", files,
                    "user", user == null ? null : userJson(r, user, false), "created_at", s(p, "created_at"),
                    "created_at_human_readable", days == 0 ? "today" : days == 1 ? "1 day ago" : days + " days ago",
                    "updated_at", s(p, "updated_at")));
        }
        return paged(r, out, "pagination");
    }

    /** Reviews of a course, or of an ebook when no course has the slug. */
    private Object ratings(Req r) {
        String slug = r.str("slug");
        JsonObject item = db.findBy("courses", "slug", slug);
        String type = "course";
        if (item == null) {
            item = db.findBy("ebooks", "slug", slug);
            type = "ebook";
        }
        if (item == null) {
            throw fail(404, "Course not found.");
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject rt : db.table("ratings")) {
            if (type.equals(s(rt, "type")) && i(rt, "type_id") == i(item, "id")) {
                rows.add(rt);
            }
        }
        rows.sort(Comparator.comparing((JsonObject x) -> s(x, "created_at")).reversed());
        List<JsonObject> out = new ArrayList<>();
        rows.forEach(rt -> out.add(ratingJson(r, rt)));
        return paged(r, out, "pagination");
    }

    private Object plans(Req r) {
        JsonObject viewer = viewer(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db.table("plans")) {
            if (r.str("status") == null || r.str("status").equals(s(p, "status"))) {
                out.add(planJson(r, p, viewer, planCourses(r, p, false)));
            }
        }
        return ok("", arr(out));
    }

    /** One plan with its courses, filtered by keyword and categories. */
    private Object plan(Req r) {
        JsonObject p = db.find("plans", r.id("id"));
        if (p == null) {
            throw fail(404, "Subscription plan not found.");
        }
        return ok("", planJson(r, p, viewer(r), planCourses(r, p, true)));
    }

    private List<JsonObject> planCourses(Req r, JsonObject plan, boolean filtered) {
        List<JsonObject> out = new ArrayList<>();
        for (Integer id : intList(plan, "course_ids")) {
            JsonObject c = db.find("courses", id);
            if (c != null && (!filtered || (matches(r.str("keyword"), s(c, "name"), s(c, "summary"))
                    && inCategories(r, i(c, "sub_category_id"))))) {
                out.add(c);
            }
        }
        return out;
    }
}
