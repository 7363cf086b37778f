// Stand-in for the app's back end: learning. My courses, programs, e-books and events, the
// curriculum with progress and resume positions, quiz and assignment answers, reviews, the
// lecture media links (video token, signed URLs) and the dashboard figures.
package backend;

import backend.BackendServer.Req;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

final class LearningApi extends Api {

    private static final String[] STATUSES = {"not-started", "in-progress", "completed"};

    LearningApi(BackendServer server) {
        super(server);
    }

    @Override
    void routes() {
        get("/api/students/{id}/courses", this::myCourses);
        get("/api/students/{id}/course/{slug}", this::courseSections);
        get("/api/students/{id}/subscription/course/{slug}", this::subscriptionCourse);
        get("/api/students/{id}/subscriptions/courses", this::subscriptionCourses);
        get("/api/students/{id}/ebooks", this::myEbooks);
        get("/api/students/{id}/events", this::myEvents);
        get("/api/students/{student_id}/courseLecture/{id}/assignments", this::lectureAssignments);
        put("/api/purchases/{id}", this::purchaseStatus);
        put("/api/purchases/{id}/progress", this::purchaseProgress);
        put("/api/courseProgress/{id}", this::programStatus);
        put("/api/courseProgress/{id}/progress", this::programProgress);
        get("/api/getResumeLectureData", this::resumeData);
        put("/api/resumeLecture", this::saveResume);
        post("/api/courseQuizAnswers", r -> quizAnswer(r, null));
        put("/api/courseQuizAnswers/{id}", r -> quizAnswer(r, r.id("id")));
        get("/api/courseQuizAnswers", this::quizAnswers);
        post("/api/courseAssignmentAnswers", r -> assignmentAnswer(r, null));
        put("/api/courseAssignmentAnswers/{id}", r -> assignmentAnswer(r, r.id("id")));
        get("/api/courseAssignmentAnswers", this::assignmentAnswers);
        post("/api/ratings", this::saveRating);
        get("/api/getVideoToken", this::videoToken);
        post("/api/azure-get-signed-url/{id}", this::signedUrls);
        post("/api/getBlock", this::dashboard);
    }

    /** The signed-in student, who must be the one the path names. */
    private JsonObject student(Req r, String param) {
        JsonObject user = auth(r);
        self(r, user, param);
        return user;
    }

    private JsonObject course(String slug) {
        JsonObject c = db.findBy("courses", "slug", slug);
        if (c == null) {
            c = db.find("courses", toId(slug));
        }
        if (c == null) {
            throw fail(404, "Course not found.");
        }
        return c;
    }

    // ---------------------------------------------------------------- my lists

    private Object myCourses(Req r) {
        JsonObject user = student(r, "id");
        List<String> statuses = r.all("status[]");
        Req filters = stripPrice(r);
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db.where("purchases", "user_id", i(user, "id"))) {
            JsonObject c = db.find("courses", i(p, "course_id"));
            if (c != null && (statuses.isEmpty() || statuses.contains(s(p, "status"))) && courseMatches(filters, c)) {
                out.add(courseJson(r, c, user, false));
            }
        }
        return ok("", arr(out));
    }

    /** My courses ignore the store's price filter (it may be left set by the store tabs). */
    private static Req stripPrice(Req r) {
        r.values.remove("price[]");
        r.values.remove("status");
        return r;
    }

    /** A course with its curriculum; purchases stays null until the student has enrolled. */
    private Object courseSections(Req r) {
        JsonObject user = student(r, "id");
        return ok("", courseJson(r, course(r.str("slug")), user, true));
    }

    private JsonObject progressRecord(JsonObject user, JsonObject sub, int courseId) {
        for (JsonObject p : db.where("course_progress", "user_id", i(user, "id"))) {
            if (i(p, "course_id") == courseId) {
                return p;
            }
        }
        return db.insert("course_progress", obj("user_id", i(user, "id"), "course_id", courseId,
                "subscription_id", i(sub, "id"), "status", "not-started", "completed", new JsonArray()));
    }

    private JsonObject subscribedCourse(Req r, JsonObject user, JsonObject sub, JsonObject c) {
        JsonObject o = courseJson(r, c, user, false);
        o.add("progress", purchaseJson(r, progressRecord(user, sub, i(c, "id"))));
        o.addProperty("sub_type", s(sub, "type"));
        return o;
    }

    private Object subscriptionCourse(Req r) {
        JsonObject user = student(r, "id");
        JsonObject c = course(r.str("slug"));
        JsonObject sub = activeSubscription(i(user, "id"));
        if (sub == null || !subscribedTo(user, i(c, "id"))) {
            throw fail(403, "Your subscription does not include this course.");
        }
        JsonObject o = courseJson(r, c, user, true);
        o.add("progress", purchaseJson(r, progressRecord(user, sub, i(c, "id"))));
        return ok("", o);
    }

    /**
     * The courses of the active subscription. The answer carries the subscription's own keys at
     * the top (home reads "type" there) next to data and meta.
     */
    private Object subscriptionCourses(Req r) {
        JsonObject user = student(r, "id");
        JsonObject sub = activeSubscription(i(user, "id"));
        List<JsonObject> out = new ArrayList<>();
        List<String> statuses = r.all("status[]");
        Req filters = stripPrice(r);
        if (sub != null) {
            for (Integer id : intList(db.find("plans", i(sub, "subscription_plan_id")), "course_ids")) {
                JsonObject c = db.find("courses", id);
                if (c == null || !courseMatches(filters, c)) {
                    continue;
                }
                JsonObject o = subscribedCourse(r, user, sub, c);
                if (statuses.isEmpty() || statuses.contains(s(o.getAsJsonObject("progress"), "status"))) {
                    out.add(o);
                }
            }
        }
        JsonObject answer = paged(r, out, "paginate", "pagination");
        if (sub != null) {
            JsonObject plan = db.find("plans", i(sub, "subscription_plan_id"));
            for (String k : new String[] {"id", "user_id", "subscription_plan_id", "type", "status", "duration",
                    "razorpay_subscription_id", "razorpay_plan_id", "payment_url", "created_at", "updated_at"}) {
                answer.add(k, copy(sub, k));
            }
            answer.add("subscription_plan", obj("id", i(plan, "id"), "name", s(plan, "name"), "plan_name", s(plan, "plan_name"),
                    "status", s(plan, "status"), "no_of_courses", intList(plan, "course_ids").size(),
                    "no_of_users", i(plan, "no_of_users")));
        }
        return answer;
    }

    private Object myEbooks(Req r) {
        JsonObject user = student(r, "id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject owned : db.where("ebook_users", "user_id", i(user, "id"))) {
            JsonObject e = db.find("ebooks", i(owned, "ebook_id"));
            if (e != null && matches(r.str("keyword"), s(e, "name"), s(e, "summary"))) {
                out.add(ebookJson(r, e, user));
            }
        }
        return ok("", arr(out));
    }

    private Object myEvents(Req r) {
        JsonObject user = student(r, "id");
        String mode = r.str("mode");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject p : db.where("participants", "user_id", i(user, "id"))) {
            JsonObject e = db.find("events", i(p, "event_id"));
            if (e != null && inMode(mode, e)) {
                out.add(eventJson(r, e, user));
            }
        }
        return ok("", arr(out));
    }

    /** The lecture, with the student's answers under each assignment. */
    private Object lectureAssignments(Req r) {
        JsonObject user = student(r, "student_id");
        JsonObject[] found = openLecture(user, r.id("id"));
        return ok("", lectureJson(r, found[2], found[1], user, true));
    }

    /** {course, section, lecture} of a lecture the user may open; 404 or 403 otherwise. */
    private JsonObject[] openLecture(JsonObject user, Integer lectureId) {
        JsonObject[] found = lecture(lectureId);
        if (found == null) {
            throw fail(404, "Lecture not found.");
        }
        if (!enrolled(user, found[0]) && !b(found[2], "is_first_lecture")) {
            throw fail(403, "Enrol in the course to open this lecture.");
        }
        return found;
    }

    // ---------------------------------------------------------------- progress

    private JsonObject ownPurchase(JsonObject user, Integer id, Integer lectureId) {
        JsonObject p = db.find("purchases", id);
        if (p == null && lectureId != null) {
            JsonObject[] found = lecture(lectureId);
            p = found == null ? null : purchaseOf(i(user, "id"), i(found[0], "id"));
        }
        if (p == null || i(p, "user_id") != i(user, "id")) {
            throw fail(404, "Purchase not found.");
        }
        return p;
    }

    /** The progress record of a subscription course, by its id or (the app also sends the student id) by lecture. */
    private JsonObject ownProgress(JsonObject user, Integer id, Integer lectureId) {
        JsonObject p = db.find("course_progress", id);
        if ((p == null || i(p, "user_id") != i(user, "id")) && lectureId != null) {
            JsonObject[] found = lecture(lectureId);
            JsonObject sub = activeSubscription(i(user, "id"));
            p = found == null || sub == null || !subscribedTo(user, i(found[0], "id")) ? null
                    : progressRecord(user, sub, i(found[0], "id"));
        }
        if (p == null || i(p, "user_id") != i(user, "id")) {
            throw fail(404, "Course progress not found.");
        }
        return p;
    }

    private void setStatus(Req r, JsonObject record) {
        String status = required(r, "status");
        if (!List.of(STATUSES).contains(status)) {
            throw invalid("status", "The selected status is invalid.");
        }
        JsonObject course = db.find("courses", i(record, "course_id"));
        if ("completed".equals(status) && percent(course, intList(record, "completed")) < 100) {
            throw invalid("status", "Finish every lecture before completing the course.");
        }
        record.addProperty("status", status);
        db.touch(record);
        if ("completed".equals(status) && i(course, "is_certificate_course") == 1
                && certificateOf(i(record, "user_id"), i(course, "id")) == null) {
            JsonObject cert = obj("user_id", i(record, "user_id"), "course_id", i(course, "id"),
                    "purchase_id", db.table("purchases").contains(record) ? i(record, "id") : null);
            db.insert("certificates", cert);
            cert.addProperty("certificate_id", String.format("GG-CERT-%04d", i(cert, "id")));
        }
    }

    private void setProgress(Req r, JsonObject record) {
        Integer lectureId = toId(required(r, "lecture_id"));
        JsonObject[] found = lecture(lectureId);
        if (found == null || i(found[0], "id") != i(record, "course_id")) {
            throw invalid("lecture_id", "The lecture is not part of this course.");
        }
        List<Integer> done = intList(record, "completed");
        boolean completed = "true".equalsIgnoreCase(r.str("progress")) || "1".equals(r.str("progress"));
        if (completed && !done.contains(lectureId)) {
            done.add(lectureId);
        } else if (!completed) {
            done.remove(lectureId);
        }
        record.add("completed", Store.ids(done));
        if ("not-started".equals(s(record, "status"))) {
            record.addProperty("status", "in-progress");
        }
        db.touch(record);
    }

    private Object purchaseStatus(Req r) {
        JsonObject user = auth(r);
        JsonObject p = ownPurchase(user, r.id("id"), null);
        setStatus(r, p);
        return ok("Status updated successfully.", purchaseJson(r, p));
    }

    private Object purchaseProgress(Req r) {
        JsonObject user = auth(r);
        JsonObject p = ownPurchase(user, r.id("id"), toId(r.str("lecture_id")));
        setProgress(r, p);
        JsonObject c = courseJson(r, db.find("courses", i(p, "course_id")), user, false);
        return ok("Progress updated successfully.", arr(List.of(c)));
    }

    private Object programStatus(Req r) {
        JsonObject user = auth(r);
        JsonObject p = ownProgress(user, r.id("id"), null);
        setStatus(r, p);
        return ok("Status updated successfully.", purchaseJson(r, p));
    }

    private Object programProgress(Req r) {
        JsonObject user = auth(r);
        JsonObject p = ownProgress(user, r.id("id"), toId(r.str("lecture_id")));
        setProgress(r, p);
        JsonObject c = courseJson(r, db.find("courses", i(p, "course_id")), user, false);
        c.add("progress", purchaseJson(r, p));
        return ok("Progress updated successfully.", arr(List.of(c)));
    }

    // ---------------------------------------------------------------- resume positions

    private JsonObject timings(JsonObject user, int courseId, String type, boolean create) {
        for (JsonObject t : db.where("resume_timings", "user_id", i(user, "id"))) {
            if (i(t, "course_id") == courseId && type.equals(s(t, "type"))) {
                return t;
            }
        }
        return create ? db.insert("resume_timings", obj("user_id", i(user, "id"), "course_id", courseId, "type", type,
                "entries", new JsonArray())) : null;
    }

    /** lecture_resume_timing_json is JSON text (null when nothing was saved), so its numbers keep their exact form. */
    private Object resumeData(Req r) {
        JsonObject user = auth(r);
        Integer courseId = r.id("course_id");
        JsonObject t = db.find("courses", courseId) == null ? null : timings(user, courseId, r.str("called_from", "courses"), false);
        String text = t == null || t.getAsJsonArray("entries").size() == 0 ? null : t.getAsJsonArray("entries").toString();
        return ok("", obj("course_id", courseId, "user_id", i(user, "id"), "type", r.str("called_from", "courses"),
                "lecture_resume_timing_json", text));
    }

    private Object saveResume(Req r) {
        JsonObject user = auth(r);
        Integer lectureId = toId(required(r, "lecture_id"));
        JsonObject[] found = openLecture(user, lectureId);
        Integer courseId = toId(r.str("course_id"));
        if (courseId != null && courseId != i(found[0], "id")) {
            throw invalid("course_id", "The lecture is not part of this course.");
        }
        String seconds = r.str("time_in_seconds", r.str("seconds", "0"));
        int at = (int) Double.parseDouble(seconds);
        JsonObject media = found[2].has("media") ? found[2].getAsJsonObject("media") : new JsonObject();
        JsonObject t = timings(user, i(found[0], "id"), r.str("type", r.str("called_from", "courses")), true);
        JsonArray kept = new JsonArray();
        for (JsonElement e : t.getAsJsonArray("entries")) {
            JsonObject entry = e.getAsJsonObject();
            if (!String.valueOf(lectureId).equals(s(entry, "lecture_id"))) {
                entry.addProperty("is_last", false);
                kept.add(entry);
            }
        }
        kept.add(obj("lecture_id", String.valueOf(lectureId), "time", r.str("time", clock(at)),
                "time_in_seconds", String.valueOf(at), "lecture_full_time_second", i(media, "duration"),
                "media_library_id", String.valueOf(i(media, "id")), "media_type", has(media, "type") ? s(media, "type").substring(0, 1).toUpperCase() : "",
                "is_azure_media", "video".equals(s(media, "type")) ? "1" : "0",
                "lecture_url", has(media, "type") ? url(r, mediaPath(media)) : "",
                "date", r.str("date", Store.now()), "is_last", true));
        t.add("entries", kept);
        db.touch(t);
        return ok("Resume position saved.", obj("course_id", i(found[0], "id"), "lecture_resume_timing_json", kept.toString()));
    }

    // ---------------------------------------------------------------- quizzes and assignments

    /** Marks the submitted choices against the stored answers; the client's own "result" is ignored. */
    private Object quizAnswer(Req r, Integer answerId) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        JsonObject[] found = openLecture(user, toId(required(r, "course_lecture_id")));
        JsonObject lecture = found[2];
        JsonObject existing = null;
        for (JsonObject a : db.where("quiz_answers", "course_lecture_id", i(lecture, "id"))) {
            if (i(a, "user_id") == i(user, "id")) {
                existing = a;
            }
        }
        if (answerId == null && existing != null) {
            throw invalid("course_lecture_id", "You have already answered this quiz.");
        }
        if (answerId != null && (existing == null || i(existing, "id") != answerId)) {
            throw fail(404, "Quiz answer not found.");
        }
        if (r.json == null || !r.json.has("answers") || !r.json.get("answers").isJsonObject()) {
            throw invalid("answers", "The answers field is required.");
        }
        JsonObject given = r.json.getAsJsonObject("answers").has("course_quiz_id")
                ? r.json.getAsJsonObject("answers").getAsJsonObject("course_quiz_id") : new JsonObject();
        JsonArray marked = new JsonArray();
        int correct = 0;
        int total = 0;
        for (JsonElement qe : lecture.getAsJsonArray("quizzes")) {
            JsonObject q = qe.getAsJsonObject();
            JsonArray options = q.getAsJsonArray("options");
            JsonObject answer = given.has(String.valueOf(i(q, "id"))) ? given.getAsJsonObject(String.valueOf(i(q, "id"))) : null;
            List<String> chosen = new ArrayList<>();
            if (answer != null && answer.has("options") && answer.get("options").isJsonObject()) {
                chosen.addAll(answer.getAsJsonObject("options").keySet());
            }
            boolean right = !chosen.isEmpty();
            for (int k = 0; k < options.size(); k++) {
                boolean isAnswer = options.get(k).getAsJsonObject().get("answer").getAsBoolean();
                right &= isAnswer == chosen.contains(String.valueOf(k));
            }
            total++;
            correct += right ? 1 : 0;
            marked.add(obj("id", String.valueOf(i(q, "id")), "options", arr(chosen.stream().map(com.google.gson.JsonPrimitive::new)
                    .collect(java.util.stream.Collectors.toList())), "result", String.valueOf(right)));
        }
        JsonObject record = existing != null ? existing : new JsonObject();
        record.addProperty("user_id", String.valueOf(i(user, "id")));
        record.addProperty("course_lecture_id", String.valueOf(i(lecture, "id")));
        record.addProperty("status", r.str("status", "active"));
        record.addProperty("duration", r.str("duration"));
        record.add("answers", obj("course_quiz_id", marked));
        record.add("statistics", obj("total_answers_count", total, "correct_answers_count", correct,
                "incorrect_answers_count", total - correct, "percentage", total == 0 ? 0.0 : round2(correct * 100.0 / total)));
        if (existing == null) {
            db.insert("quiz_answers", record);
        } else {
            db.touch(record);
        }
        return ok("Quiz submitted successfully.", record.deepCopy());
    }

    private Object quizAnswers(Req r) {
        JsonObject user = auth(r);
        Integer lectureId = r.id("course_lecture_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : db.where("quiz_answers", "course_lecture_id", lectureId)) {
            if (i(a, "user_id") == i(user, "id")) {
                out.add(a.deepCopy());
            }
        }
        return ok("", arr(out));
    }

    /** {course, section, lecture, assignment} for an assignment id. */
    private JsonObject[] assignment(Integer id) {
        for (JsonObject c : db.table("courses")) {
            for (JsonElement se : c.getAsJsonArray("sections")) {
                for (JsonElement le : se.getAsJsonObject().getAsJsonArray("lectures")) {
                    JsonObject l = le.getAsJsonObject();
                    if (l.has("assignments")) {
                        for (JsonElement a : l.getAsJsonArray("assignments")) {
                            if (id != null && i(a.getAsJsonObject(), "id") == id) {
                                return new JsonObject[] {c, se.getAsJsonObject(), l, a.getAsJsonObject()};
                            }
                        }
                    }
                }
            }
        }
        return null;
    }

    private Object assignmentAnswer(Req r, Integer answerId) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        JsonObject[] found = assignment(toId(required(r, "course_assignment_id")));
        if (found == null) {
            throw invalid("course_assignment_id", "The selected assignment is invalid.");
        }
        openLecture(user, i(found[2], "id"));
        String answer = required(r, "answer");
        JsonObject existing = null;
        for (JsonObject a : db.where("assignment_answers", "course_assignment_id", i(found[3], "id"))) {
            if (i(a, "user_id") == i(user, "id")) {
                existing = a;
            }
        }
        if (answerId == null && existing != null) {
            throw invalid("course_assignment_id", "You have already answered this assignment.");
        }
        if (answerId != null && (existing == null || i(existing, "id") != answerId)) {
            throw fail(404, "Assignment answer not found.");
        }
        JsonObject record = existing != null ? existing
                : obj("user_id", i(user, "id"), "course_assignment_id", i(found[3], "id"));
        record.addProperty("answer", answer);
        record.addProperty("status", r.str("status", "active"));
        if (existing == null) {
            db.insert("assignment_answers", record);
        } else {
            db.touch(record);
        }
        return ok("Answer saved successfully.", record.deepCopy());
    }

    private Object assignmentAnswers(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : db.where("assignment_answers", "course_assignment_id", r.id("course_assignment_id"))) {
            if (i(a, "user_id") == i(user, "id")) {
                out.add(a.deepCopy());
            }
        }
        return ok("", arr(out));
    }

    // ---------------------------------------------------------------- reviews

    /** One review per student and item, from someone who has the course or ebook; a repeat replaces it. */
    private Object saveRating(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        String type = r.str("type", "course").toLowerCase();
        type = type.contains("ebook") ? "ebook" : "course";
        Integer typeId = toId(required(r, "type_id"));
        double value = Double.parseDouble(required(r, "rating"));
        if (value < 1 || value > 5) {
            throw invalid("rating", "The rating must be between 1 and 5.");
        }
        boolean allowed = "ebook".equals(type) ? ownsEbook(user, typeId == null ? 0 : typeId)
                : db.find("courses", typeId) != null && enrolled(user, db.find("courses", typeId));
        if (!allowed) {
            throw fail(403, "Only students of this " + type + " can review it.");
        }
        JsonObject record = null;
        for (JsonObject rt : db.where("ratings", "user_id", i(user, "id"))) {
            if (type.equals(s(rt, "type")) && i(rt, "type_id") == typeId) {
                record = rt;
            }
        }
        if (record == null) {
            record = db.insert("ratings", obj("user_id", i(user, "id"), "type", type, "type_id", typeId));
        }
        record.addProperty("rating", value);
        record.addProperty("review", r.str("review", ""));
        record.addProperty("questions_ratings", r.str("questions_ratings[]"));
        db.touch(record);
        return ok("Thank you for your feedback.", ratingJson(r, record));
    }

    // ---------------------------------------------------------------- media links

    /** A short-lived media token; "info" repeats it as {id: token, name: token type, url: token}. */
    private Object videoToken(Req r) {
        JsonObject user = auth(r);
        int hours = Math.max(1, r.id("hours") == null ? 1 : r.id("hours"));
        String token = db.randomHex(24);
        String expires = Store.STAMP.format(LocalDateTime.now().plusHours(hours));
        JsonObject answer = ok("", obj("token", token, "token_type", "Bearer", "user_id", i(user, "id"), "expires_at", expires));
        answer.add("info", obj("id", token, "name", "Bearer", "url", token));
        return answer;
    }

    /** Signed file links for a media id: the main file and a progressive file per WxH resolution (all served here), or the error the player reads. */
    private Object signedUrls(Req r) {
        JsonObject user = auth(r);
        Integer id = r.id("id");
        String base = null;
        for (JsonObject c : db.table("courses")) {
            if (id != null && i(c, "banner_media_id") == id) {
                base = "media/video/" + id + "/";
            }
            for (JsonObject l : lectures(c)) {
                JsonObject m = l.has("media") ? l.getAsJsonObject("media") : null;
                if (m != null && id != null && i(m, "id") == id) {
                    if (!enrolled(user, c) && !b(l, "is_first_lecture")) {
                        throw new BackendServer.ApiError(403, obj("success", false, "error", "Access denied",
                                "message", "Enrol in the course to watch this lecture."));
                    }
                    base = "media/" + ("audio".equals(s(m, "type")) ? "audio/" + id + ".wav#" : "video/" + id + "/");
                }
            }
        }
        if (base == null) {
            throw new BackendServer.ApiError(404, obj("success", false, "error", "Media not found", "message", "Media not found"));
        }
        JsonObject urls = new JsonObject();
        if (base.endsWith("#")) {
            urls.addProperty("main", url(r, base.substring(0, base.length() - 1)));
            urls.addProperty("audio", url(r, base.substring(0, base.length() - 1)));
        } else {
            urls.addProperty("main", url(r, base + "main.mp4"));
            for (String res : new String[] {"640x360", "854x480", "1280x720"}) {
                urls.addProperty(res, url(r, base + res + ".mp4"));
            }
        }
        return obj("success", true, "message", "Signed URLs generated.", "urls", urls);
    }

    // ---------------------------------------------------------------- dashboard

    /** Dashboard blocks, computed from the student's records. */
    private Object dashboard(Req r) {
        JsonObject user = auth(r);
        self(r, user, "user_id");
        int uid = i(user, "id");
        List<JsonObject> purchases = db.where("purchases", "user_id", uid);
        String block = required(r, "block_name");
        JsonElement card;
        int graph;
        switch (block) {
            case "courses":
                card = new com.google.gson.JsonPrimitive(purchases.size());
                graph = purchases.size();
                break;
            case "subscriptions":
                int subs = db.where("subscriptions", "user_id", uid).size();
                card = new com.google.gson.JsonPrimitive(subs);
                graph = subs;
                break;
            case "events":
                int events = db.where("participants", "user_id", uid).size();
                card = new com.google.gson.JsonPrimitive(events);
                graph = events;
                break;
            case "certificates_earned":
                int certs = db.where("certificates", "user_id", uid).size();
                card = new com.google.gson.JsonPrimitive(certs);
                graph = certs;
                break;
            case "learned_topic": {
                int[] counts = new int[3];
                for (JsonObject p : purchases) {
                    counts[List.of(STATUSES).indexOf(s(p, "status"))]++;
                }
                card = obj("completed", counts[2], "not-started", counts[0], "in-progress", counts[1]);
                graph = purchases.size();
                break;
            }
            case "learned_program": {
                int total = 0;
                int learned = 0;
                List<JsonObject> records = new ArrayList<>(purchases);
                records.addAll(db.where("course_progress", "user_id", uid));
                for (JsonObject p : records) {
                    JsonObject c = db.find("courses", i(p, "course_id"));
                    total += lectures(c).size();
                    learned += intList(p, "completed").size();
                }
                card = obj("total_lectures", total, "total_learned_lectures", learned);
                graph = total == 0 ? 0 : learned * 100 / total;
                break;
            }
            default:
                throw invalid("block_name", "The selected block name is invalid.");
        }
        return ok("", obj("block_name", block, "card_data", card, "card_graph_data", graph));
    }
}
