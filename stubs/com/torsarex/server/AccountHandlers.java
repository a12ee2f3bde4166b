// Part of the replacement backend (see MockServer): account settings and profile. Paths "user"
// (updateUser, updateUserImage), "feedback" (addFeedback) and the head image upload "/uploadFile"
// (multipart field "file"; the file is kept in memory and served back under "/files/<id>").
package com.torsarex.server;

import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.torsarex.server.MockServer.Getter;
import com.torsarex.server.MockServer.Handler;
import com.torsarex.server.MockServer.Req;

import java.io.IOException;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

import static com.torsarex.server.MockServer.fail;
import static com.torsarex.server.UserHandlers.need;

class AccountHandlers {

    static void register(MockServer s) {
        s.onGet(new Getter() {
            @Override
            public Object[] get(String path, String query) {
                return path.startsWith("files/") ? file(s, path) : null;
            }
        });
        s.on("user", "updateUser", true, new Handler() {
            @Override
            public Object handle(Req r) {
                for (String k : new String[]{"userName", "gender", "age", "address"}) {
                    if (r.str(k) != null) r.user.addProperty(k, r.str(k));
                }
                JsonObject o = UserHandlers.copy(r.user);
                o.addProperty("token", r.token);
                return o;
            }
        });
        s.on("user", "updateUserImage", true, new Handler() {
            @Override
            public Object handle(Req r) {
                r.user.addProperty("imageUrl", need(r, "imageUrl"));
                return new JsonObject();
            }
        });
        s.on("feedback", "addFeedback", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject f = new JsonObject();
                f.addProperty("userId", r.uid());
                f.addProperty("content", need(r, "content"));
                return r.db.insert("feedback", f);
            }
        });
    }

    /** POST /uploadFile: keeps the part named "file", answers {imageurl, success}. */
    static void upload(MockServer s, HttpExchange ex) throws IOException {
        JsonObject result = new JsonObject();
        String type = ex.getRequestHeaders().getFirst("Content-Type");
        byte[] body = MockServer.readAll(ex.getRequestBody());
        byte[] file = type == null || !type.contains("boundary=") ? null
                : part(body, "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", ""));
        int code = MockServer.OK;
        String msg = "成功";
        if (file == null || file.length == 0) {
            code = MockServer.FAIL;
            msg = "没有收到文件";
        } else {
            JsonObject row = new JsonObject();
            row.addProperty("data", Base64.getEncoder().encodeToString(file));
            synchronized (s) {
                s.db.insert("files", row);
            }
            result.addProperty("imageurl", s.url() + "/files/" + row.get("id").getAsString());
            result.addProperty("success", true);
        }
        send(ex, "application/json;charset=UTF-8", MockServer.status(code, msg, result).getBytes(StandardCharsets.UTF_8));
    }

    /** GET /files/<id>: a file kept by upload. */
    private static Object[] file(MockServer s, String path) {
        JsonObject row;
        synchronized (s) {
            row = s.db.find("files", "id", path.substring(path.lastIndexOf('/') + 1));
        }
        return row == null ? null : new Object[]{"image/jpeg", Base64.getDecoder().decode(row.get("data").getAsString())};
    }

    private static void send(HttpExchange ex, String type, byte[] out) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, out.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(out);
        }
    }

    /** The content of the multipart part named "file", or null. */
    private static byte[] part(byte[] body, String boundary) {
        String text = new String(body, StandardCharsets.ISO_8859_1); // one char per byte
        int name = text.indexOf("name=\"file\"");
        if (name < 0) return null;
        int start = text.indexOf("\r\n\r\n", name);
        int end = text.indexOf("\r\n" + boundary, start);
        if (start < 0 || end < 0) return null;
        return text.substring(start + 4, end).getBytes(StandardCharsets.ISO_8859_1);
    }
}
