// Part of the replacement backend (see MockServer): a user's measurements (path "measureData"),
// the spoken report (path "figureSound", a sound file served from files/) and the report page the
// app's WebViews load with GET user!request.action?data=<envelope> (or ?userId=): plain HTML built
// from the user's measurements. Measurements are rows of "measurements" keyed by userId.
// files/report.wav: a 2 s, 440 Hz tone (8 kHz, 8 bit, mono) written with Python's wave module.
package com.torsarex.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsarex.server.MockServer.Getter;
import com.torsarex.server.MockServer.Handler;
import com.torsarex.server.MockServer.Req;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import static com.torsarex.server.MockServer.fail;

class ReportHandlers {
    /** Files served under /files/, relative to the project root (class path as fallback). */
    static final String FILES = "stubs/com/torsarex/server/files/";

    static void register(final MockServer s) {
        s.on("measureData", "getMyMeasureData", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = measurements(r.db, r.uid()).deepCopy();
                o.remove("userId");
                return o;
            }
        });
        s.on("figureSound", "AppGetByUserId", true, new Handler() {
            @Override
            public Object handle(Req r) {
                if (r.db.find("measurements", "userId", r.uid()) == null) throw fail("暂无语音报告");
                JsonObject o = new JsonObject();
                o.addProperty("sound", "{server}/files/report_" + r.uid() + ".wav");
                return o;
            }
        });
        s.onGet(new Getter() {
            @Override
            public Object[] get(String path, String query) {
                if (path.equals("user!request.action")) return new Object[]{"text/html;charset=UTF-8", page(s.db, query)};
                if (!path.startsWith("files/")) return null;
                String name = path.substring(6);
                if (name.matches("report_\\w+\\.wav")) name = "report.wav"; // one recording stands for every user's
                byte[] b = file(name);
                return b == null ? null : new Object[]{"audio/wav", b};
            }
        });
    }

    static JsonObject measurements(Store db, String userId) {
        JsonObject m = db.find("measurements", "userId", userId);
        if (m == null) throw fail("暂无量体数据");
        return m;
    }

    /** The report page: the user comes from the envelope in data, else from the userId param. */
    static byte[] page(Store db, String query) {
        String user = null, data = null;
        for (String kv : (query == null ? "" : query).split("&")) {
            int i = kv.indexOf('=');
            if (i < 0) continue;
            String v = kv.substring(i + 1);
            if (kv.startsWith("data=")) data = v;
            if (kv.startsWith("userId=")) user = v;
        }
        try {
            JsonObject env = new JsonParser().parse(MockServer.decrypt(URLDecoder.decode(data.replace("+", "%2B"), "UTF-8"))).getAsJsonObject();
            if (env.has("userid")) user = env.get("userid").getAsString();
        } catch (Exception notAnEnvelope) {
            // a blob that doesn't decrypt leaves the userId param
        }
        StringBuilder h = new StringBuilder("<html><head><meta charset=\"utf-8\"><title>形象报告</title></head><body>");
        JsonObject m = user == null ? null : db.find("measurements", "userId", user);
        JsonObject u = user == null ? null : db.find("users", "id", user);
        if (m == null || u == null) {
            h.append("<p>暂无形象报告</p>");
        } else {
            h.append("<h2>").append(u.get("userName").getAsString()).append("的形象报告</h2><table>");
            String[][] rows = {{"身高", "height", "cm"}, {"体重", "weight", "kg"}, {"颈围", "lw", "cm"}, {"胸围", "xw", "cm"},
                    {"腹围", "fw", "cm"}, {"腰围", "yw", "cm"}, {"臀围", "tw", "cm"}, {"肩宽", "jk", "cm"}, {"袖长", "xc", "cm"},
                    {"后衣长", "hyc", "cm"}, {"裤长", "kc", "cm"}};
            for (String[] row : rows)
                h.append("<tr><td>").append(row[0]).append("</td><td>").append(m.get(row[1]).getAsString()).append(' ').append(row[2]).append("</td></tr>");
            h.append("</table>");
        }
        return h.append("</body></html>").toString().getBytes(StandardCharsets.UTF_8);
    }

    static byte[] file(String name) {
        try {
            File f = new File(FILES + name);
            if (f.isFile()) return Files.readAllBytes(f.toPath());
            try (InputStream in = ReportHandlers.class.getResourceAsStream("files/" + name)) {
                return in == null ? null : MockServer.readAll(in);
            }
        } catch (IOException e) {
            return null;
        }
    }
}
