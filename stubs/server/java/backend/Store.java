// Stand-in for the app's back end: its in-memory state, loaded from the seed file backend/seed.json
// (classpath) or stubs/server/resources/backend/seed.json (working directory).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.security.SecureRandom;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class Store {

    static final DateTimeFormatter STAMP = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    JsonObject config;
    private final Map<String, List<JsonObject>> tables = new LinkedHashMap<>();
    private final Map<String, Integer> lastIds = new HashMap<>();
    /** Bearer token to {user_id, token_id}. */
    final Map<String, int[]> tokens = new HashMap<>();
    /** Reset and verification tokens to {email, created} (type in the key prefix). */
    final Map<String, JsonObject> mailTokens = new HashMap<>();
    final List<String> outbox = new ArrayList<>();
    /** Uploaded files by their path under media/upload/. */
    final Map<String, BackendServer.Part> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    LocalDateTime loadedAt;

    void load() {
        JsonObject seed = readSeed();
        tables.clear();
        lastIds.clear();
        tokens.clear();
        mailTokens.clear();
        outbox.clear();
        uploads.clear();
        loadedAt = LocalDateTime.now().withNano(0);
        config = seed.getAsJsonObject("config");
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) {
                continue;
            }
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) {
                JsonObject o = row.getAsJsonObject().deepCopy();
                if (o.has("created_days")) {
                    String stamp = STAMP.format(loadedAt.plusDays(o.get("created_days").getAsLong()));
                    o.addProperty("created_at", stamp);
                    o.addProperty("updated_at", stamp);
                    o.remove("created_days");
                }
                rows.add(o);
                if (o.has("id")) {
                    lastIds.merge(e.getKey(), o.get("id").getAsInt(), Math::max);
                }
            }
            tables.put(e.getKey(), rows);
        }
        // the provider's records of the billing stand-in
        for (String t : new String[] {"billing_orders", "billing_payments", "billing_subscriptions"}) {
            tables.put(t, new ArrayList<>());
        }
    }

    private static JsonObject readSeed() {
        try (InputStream in = Store.class.getResourceAsStream("/backend/seed.json")) {
            if (in != null) {
                return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
            }
            Path file = Path.of("stubs/server/resources/backend/seed.json");
            return JsonParser.parseString(Files.readString(file, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found on the class path or under stubs/server/resources", e);
        }
    }

    /** The server's settings (force_update, crisp, tax...), as the seed gives them until changed. */
    public JsonObject config() {
        return config;
    }

    /** A table of records, e.g. "courses" or, for the billing stand-in, "billing_payments". */
    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    JsonObject find(String table, Integer id) {
        if (id == null) {
            return null;
        }
        for (JsonObject o : table(table)) {
            if (o.has("id") && o.get("id").getAsInt() == id) {
                return o;
            }
        }
        return null;
    }

    JsonObject findBy(String table, String key, String value) {
        for (JsonObject o : table(table)) {
            if (o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsString().equalsIgnoreCase(value)) {
                return o;
            }
        }
        return null;
    }

    List<JsonObject> where(String table, String key, Integer value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : table(table)) {
            if (value != null && o.has(key) && !o.get(key).isJsonNull() && o.get(key).getAsInt() == value) {
                out.add(o);
            }
        }
        return out;
    }

    /** Adds a record with the next id and fresh time stamps. */
    JsonObject insert(String table, JsonObject o) {
        int id = lastIds.merge(table, 1, Integer::sum);
        o.addProperty("id", id);
        touch(o);
        o.addProperty("created_at", o.get("updated_at").getAsString());
        table(table).add(o);
        return o;
    }

    void touch(JsonObject o) {
        o.addProperty("updated_at", now());
    }

    static String now() {
        return STAMP.format(LocalDateTime.now());
    }

    String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x));
        }
        return sb.toString();
    }

    static JsonArray ids(List<Integer> ids) {
        JsonArray a = new JsonArray();
        ids.forEach(a::add);
        return a;
    }
}
