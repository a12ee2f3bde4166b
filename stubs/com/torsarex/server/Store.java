// In-memory state of the replacement backend (see MockServer): tables of JSON rows (users,
// addresses, cart, orders, ... and the catalogue, seeded from seed.json), tokens and SMS codes.
package com.torsarex.server;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.function.Predicate;

public class Store {
    public static final Gson GSON = new Gson();
    /** The seed file, relative to the project root; the system property server.seed overrides it. */
    public static final String SEED = "stubs/com/torsarex/server/seed.json";

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final Map<String, String> tokens = new HashMap<>(); // token -> user id
    private final Map<String, String> codes = new HashMap<>();  // phone + " " + type -> SMS code
    private final Random random = new Random();
    private int lastId = 1000;

    public Store() {
        for (Map.Entry<String, JsonElement> t : seed().entrySet()) {
            if (!t.getValue().isJsonArray()) continue;
            for (JsonElement row : t.getValue().getAsJsonArray()) {
                rows(t.getKey()).add(row.getAsJsonObject());
                try {
                    lastId = Math.max(lastId, Integer.parseInt(row.getAsJsonObject().get("id").getAsString()));
                } catch (RuntimeException notNumeric) {
                    // ids that are no numbers don't move the counter
                }
            }
        }
    }

    private static JsonObject seed() {
        try {
            File f = new File(System.getProperty("server.seed", SEED));
            if (f.isFile()) return parse(new String(Files.readAllBytes(f.toPath()), StandardCharsets.UTF_8));
            try (InputStream in = Store.class.getResourceAsStream("seed.json")) {
                if (in != null) return parse(new String(MockServer.readAll(in), StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        throw new IllegalStateException("seed file not found: " + SEED + " (run from the project root or set -Dserver.seed)");
    }

    private static JsonObject parse(String json) {
        return new JsonParser().parse(json).getAsJsonObject();
    }

    /** The rows of a table (created empty on first use). */
    public List<JsonObject> rows(String table) {
        List<JsonObject> r = tables.get(table);
        if (r == null) tables.put(table, r = new ArrayList<>());
        return r;
    }

    /** The first row of table whose key equals value, or null. */
    public JsonObject find(String table, String key, String value) {
        for (JsonObject row : rows(table))
            if (row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(value)) return row;
        return null;
    }

    /** Adds row to table, giving it a new string id unless it has one. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", String.valueOf(++lastId));
        rows(table).add(row);
        return row;
    }

    /** The rows of table with key == value removed; returns how many went. */
    public int delete(String table, String key, String value) {
        int n = 0;
        for (Iterator<JsonObject> it = rows(table).iterator(); it.hasNext(); ) {
            JsonObject row = it.next();
            if (row.has(key) && row.get(key).getAsString().equals(value)) {
                it.remove();
                n++;
            }
        }
        return n;
    }

    /** {pageCount, current_page, amount, countPerPage, <listKey>: rows of that page}; page counts from 1. */
    public static JsonObject page(List<? extends JsonElement> rows, int page, int perPage, String listKey) {
        page = Math.max(page, 1);
        perPage = Math.max(perPage, 1);
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * perPage; i < Math.min(rows.size(), page * perPage); i++) list.add(rows.get(i));
        JsonObject o = new JsonObject();
        o.addProperty("pageCount", (rows.size() + perPage - 1) / perPage);
        o.addProperty("current_page", page);
        o.addProperty("amount", rows.size());
        o.addProperty("countPerPage", perPage);
        o.add(listKey, list);
        return o;
    }

    // --- sessions and SMS codes

    /** Issues a new token for the user. */
    public String newToken(JsonObject user) {
        String t = UUID.randomUUID().toString().replace("-", "");
        tokens.put(t, user.get("id").getAsString());
        return t;
    }

    public JsonObject userByToken(String token) {
        return token == null || !tokens.containsKey(token) ? null : find("users", "id", tokens.get(token));
    }

    public void dropToken(String token) {
        tokens.remove(token);
    }

    /** Ends every session of the user (after a password or phone change). */
    public void dropTokens(String userId) {
        tokens.values().removeIf(new Predicate<String>() {
            @Override
            public boolean test(String id) {
                return userId.equals(id);
            }
        });
    }

    /** Makes and keeps a new 6-digit SMS code for phone and type; returns it. */
    public String newCode(String phone, String type) {
        String c = String.format("%06d", random.nextInt(1000000));
        codes.put(phone + " " + type, c);
        return c;
    }

    /** The code last sent to phone for type, or null. */
    public String code(String phone, String type) {
        return codes.get(phone + " " + type);
    }

    /** True (and the code is used up) when code is the one last sent to phone for type. */
    public boolean useCode(String phone, String type, String code) {
        if (code == null || !code.equals(codes.get(phone + " " + type))) return false;
        codes.remove(phone + " " + type);
        return true;
    }
}
