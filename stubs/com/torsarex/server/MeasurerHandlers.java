// Part of the replacement backend (see MockServer): measurers ("quantityUser"), their service time
// slots ("quantityUserTime"), reviews ("comments"), experience stores ("franchisee") and bookings
// ("subscribe"). Measurers and stores with their positions, slots, rest weekdays and reviews come
// from seed.json. A booking (status 0) whose time has passed counts as completed (status 2); one
// booked by number (status 1) has no time yet; a complaint sets status 3.
package com.torsarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torsarex.server.MockServer.Handler;
import com.torsarex.server.MockServer.Req;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;

import static com.torsarex.server.MockServer.fail;
import static com.torsarex.server.UserHandlers.need;

class MeasurerHandlers {

    static void register(MockServer s) {
        s.on("quantityUser", "pageList", false, new Handler() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject m : near(r, "quantityUsers", "userName")) {
                    JsonObject o = new JsonObject();
                    o.addProperty("id", m.get("id").getAsInt());
                    for (String k : new String[]{"userName", "imageUrl", "introduction", "serviceArea"}) o.add(k, m.get(k));
                    o.addProperty("distance", m.has("km") ? m.get("km").getAsString() + "km" : "");
                    rows.add(o);
                }
                return page(r, rows, "quantityUserList");
            }
        });
        s.on("quantityUser", "getQuantityUserInfo", false, new Handler() {
            @Override
            public Object handle(Req r) {
                return master(r, measurer(r, need(r, "quantityUserId")));
            }
        });
        s.on("quantityUserTime", "getSystemTime", false, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = new JsonObject();
                o.addProperty("systemTime", format("yyyy-MM-dd HH:mm:ss", new Date()));
                return o;
            }
        });
        s.on("quantityUserTime", "getQuantityUserTime", false, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject m = measurer(r, need(r, "quantityUserId"));
                String day = day(need(r, "restDay"));
                JsonObject o = new JsonObject();
                JsonArray list = new JsonArray();
                o.addProperty("type", restDay(m, day) ? 0 : 1);
                if (!restDay(m, day)) {
                    for (JsonElement t : m.getAsJsonArray("slots")) {
                        if (taken(r, m, day, t.getAsString())) continue;
                        JsonObject slot = new JsonObject();
                        slot.addProperty("dateTime", t.getAsString() + "-" + String.format("%02d", Integer.parseInt(t.getAsString().split(":")[0]) + 1) + ":00");
                        slot.addProperty("restTime", t.getAsString());
                        slot.addProperty("restStatus", "0");
                        slot.addProperty("subscribeStatus", 0);
                        list.add(slot);
                    }
                }
                o.add("list", list);
                return o;
            }
        });
        s.on("comments", "pageLists", false, new Handler() {
            @Override
            public Object handle(Req r) {
                need(r, "quantityUserId");
                return page(r, comments(r, "quantityUserId", r.str("quantityUserId")), "commentsList");
            }
        });
        s.on("comments", "franchiseeComments", false, new Handler() {
            @Override
            public Object handle(Req r) {
                need(r, "franchiseeId");
                return page(r, comments(r, "franchiseeId", r.str("franchiseeId")), "commentsList");
            }
        });
        s.on("comments", "addComment", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject b = booking(r, need(r, "subscribeId"));
                String content = need(r, "content");
                if (b.get("evaluate").getAsInt() == 1) throw fail("该预约已评价");
                JsonObject c = new JsonObject();
                c.addProperty("quantityUserId", b.get("quantityUserId").getAsString());
                c.addProperty("content", content);
                c.addProperty("userName", r.user.get("userName").getAsString());
                c.addProperty("imageUrl", r.user.get("imageUrl").getAsString());
                c.addProperty("createdOn", format("yyyy-MM-dd HH:mm:ss", new Date()));
                r.db.insert("comments", c);
                b.addProperty("evaluate", 1);
                return new JsonObject();
            }
        });
        s.on("franchisee", "pageList", false, new Handler() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject f : near(r, "franchisees", "name")) {
                    JsonObject o = new JsonObject();
                    for (String k : new String[]{"id", "name", "companyAddress", "description", "img"}) o.add(k, f.get(k));
                    o.addProperty("distance", f.has("km") ? f.get("km").getAsString() : "");
                    rows.add(o);
                }
                return page(r, rows, "list");
            }
        });
        s.on("franchisee", "webGetDetail", false, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject f = store(r, need(r, "id"));
                JsonObject o = new JsonObject();
                for (String k : new String[]{"id", "name", "companyAddress", "description", "imgDetail", "serviceTEL"}) o.add(k, f.get(k));
                return o;
            }
        });
        s.on("subscribe", "pageList", true, new Handler() {
            @Override
            public Object handle(Req r) {
                String status = r.str("status");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject b : bookings(r)) {
                    int st = b.get("status").getAsInt();
                    if ("1".equals(status) && st > 1 || "2".equals(status) && st < 2) continue;
                    rows.add(b);
                }
                return page(r, rows, "subscribeList");
            }
        });
        s.on("subscribe", "subPageList", true, new Handler() {
            @Override
            public Object handle(Req r) {
                return page(r, bookings(r), "subscribeList");
            }
        });
        s.on("subscribe", "addSubscribe", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject m = measurer(r, need(r, "quantityUserId"));
                String name = need(r, "userName"), phone = need(r, "phone"), mode = need(r, "subscribeMode");
                String day = day(need(r, "subscribeDate")), time = need(r, "restTime");
                if (!mode.equals("0") && !mode.equals("1")) throw fail("预约方式错误");
                if (mode.equals("1")) need(r, "address");
                if (restDay(m, day)) throw fail("量体师当天休息，请更换日期");
                if (!m.getAsJsonArray("slots").toString().contains("\"" + time + "\"")) throw fail("没有这个时间段");
                if (taken(r, m, day, time)) throw fail("该时间段已被预约，请选择其他时间");
                book(r, m, name, phone, mode.equals("1") ? r.str("address") : "", day, time, Integer.parseInt(mode));
                return new JsonObject();
            }
        });
        s.on("subscribe", "AddSubscribe", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject m = r.db.find("quantityUsers", "id", need(r, "quantityId"));
                if (m == null) throw fail("请输入正确的量体师编号");
                JsonObject b = book(r, m, r.user.get("userName").getAsString(), r.user.get("accountNo").getAsString(), "",
                        format("yyyy-MM-dd", new Date()), "", 0);
                b.addProperty("status", 1); // booked by number: the measurer calls to set the time
                return new JsonObject();
            }
        });
        s.on("subscribe", "addSubFranchisee", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject f = store(r, need(r, "franchiseeId"));
                String phone = need(r, "phone");
                if (!phone.matches("1\\d{10}")) throw fail("手机号格式不正确");
                JsonObject v = new JsonObject();
                v.addProperty("userId", r.uid());
                v.addProperty("franchiseeId", f.get("id").getAsString());
                v.addProperty("userName", need(r, "userName"));
                v.addProperty("phone", phone);
                r.db.insert("storeVisits", v);
                return new JsonObject();
            }
        });
        s.on("subscribe", "addUserComplain", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject b = booking(r, need(r, "subscribeId"));
                String reason = need(r, "reason");
                if (reason.equals("[]")) throw fail("请选择投诉理由");
                b.addProperty("status", 3);
                b.addProperty("reason", reason);
                return new JsonObject();
            }
        });
    }

    static JsonObject measurer(Req r, String id) {
        JsonObject m = r.db.find("quantityUsers", "id", id);
        if (m == null) throw fail("该量体师不存在");
        return m;
    }

    static JsonObject store(Req r, String id) {
        JsonObject f = r.db.find("franchisees", "id", id);
        if (f == null) throw fail("该体验店不存在");
        return f;
    }

    /** The measurer as the app reads it (MasterModel / QuantityUserModel), with its store. */
    static JsonObject master(Req r, JsonObject m) {
        JsonObject f = store(r, m.get("franchiseeId").getAsString());
        JsonObject o = new JsonObject();
        for (String k : new String[]{"id", "userName", "accountNo", "imageUrl", "introduction", "introduceImage", "franchiseeId"}) o.add(k, m.get(k));
        o.add("franchiseeName", f.get("name"));
        o.add("detailedAddress", f.get("companyAddress"));
        return o;
    }

    /** Rows of table whose key contains the keyword "userName", nearest first when a position is sent. */
    static List<JsonObject> near(Req r, String table, String key) {
        String kw = r.str("userName");
        double lat, lng;
        try {
            lat = Double.parseDouble(r.str("latitude"));
            lng = Double.parseDouble(r.str("longitude"));
        } catch (RuntimeException noPosition) {
            lat = lng = Double.NaN;
        }
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : r.db.rows(table)) {
            if (kw != null && !row.get(key).getAsString().contains(kw.trim())) continue;
            JsonObject o = row.deepCopy();
            if (!Double.isNaN(lat)) o.addProperty("km", String.format("%.1f", km(lat, lng, o.get("latitude").getAsDouble(), o.get("longitude").getAsDouble())));
            rows.add(o);
        }
        if (!Double.isNaN(lat)) rows.sort(new Comparator<JsonObject>() {
            @Override
            public int compare(JsonObject a, JsonObject b) {
                return Double.compare(a.get("km").getAsDouble(), b.get("km").getAsDouble());
            }
        });
        return rows;
    }

    static double km(double lat1, double lng1, double lat2, double lng2) {
        double p = Math.PI / 180, a = Math.sin((lat2 - lat1) * p / 2), b = Math.sin((lng2 - lng1) * p / 2);
        return 2 * 6371 * Math.asin(Math.sqrt(a * a + Math.cos(lat1 * p) * Math.cos(lat2 * p) * b * b));
    }

    static JsonObject page(Req r, List<JsonObject> rows, String key) {
        return Store.page(rows, r.num("currentPage", 1), r.num("countPerPage", 20), key);
    }

    /** Reviews of a measurer or a store, newest first, as {content, createdOn, updatedOn, user}. */
    static List<JsonObject> comments(Req r, String key, String id) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject c : r.db.rows("comments")) {
            if (!c.has(key) || !c.get(key).getAsString().equals(id)) continue;
            JsonObject o = new JsonObject(), u = new JsonObject();
            o.add("content", c.get("content"));
            o.add("createdOn", c.get("createdOn"));
            o.add("updatedOn", c.get("createdOn"));
            u.add("userName", c.get("userName"));
            u.add("imageUrl", c.get("imageUrl"));
            o.add("user", u);
            rows.add(o);
        }
        Collections.reverse(rows);
        return rows;
    }

    static String day(String date) {
        try {
            return format("yyyy-MM-dd", new SimpleDateFormat("yyyy-MM-dd").parse(date));
        } catch (ParseException e) {
            throw fail("日期格式不正确");
        }
    }

    /** True when the day's weekday (1 = Monday ... 7 = Sunday) is one of the measurer's rest days. */
    static boolean restDay(JsonObject m, String day) {
        Calendar c = Calendar.getInstance();
        try {
            c.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(day));
        } catch (ParseException e) {
            throw fail("日期格式不正确");
        }
        int weekday = (c.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1;
        for (JsonElement d : m.getAsJsonArray("restWeekdays")) if (d.getAsInt() == weekday) return true;
        return false;
    }

    static boolean taken(Req r, JsonObject m, String day, String time) {
        for (JsonObject b : r.db.rows("subscribes"))
            if (b.get("quantityUserId").getAsString().equals(m.get("id").getAsString())
                    && b.get("subscribeDate").getAsString().equals(day) && b.get("time").getAsString().equals(time)) return true;
        return false;
    }

    static JsonObject book(Req r, JsonObject m, String name, String phone, String address, String day, String time, int mode) {
        JsonObject b = new JsonObject();
        b.addProperty("userId", r.uid());
        b.addProperty("quantityUserId", m.get("id").getAsString());
        b.addProperty("userName", name);
        b.addProperty("phone", phone);
        b.addProperty("address", address);
        b.addProperty("subscribeDate", day);
        b.addProperty("time", time);
        b.addProperty("subscribeMode", mode);
        b.addProperty("status", 0);
        b.addProperty("evaluate", 0);
        b.addProperty("createdOn", format("yyyy-MM-dd HH:mm:ss", new Date()));
        return r.db.insert("subscribes", b);
    }

    /** One of the user's bookings by id. */
    static JsonObject booking(Req r, String id) {
        JsonObject b = r.db.find("subscribes", "id", id);
        if (b == null || !b.get("userId").getAsString().equals(r.uid())) throw fail("该预约不存在");
        return b;
    }

    /** The user's bookings, newest first, as the app reads them (SubscribeListModel). */
    static List<JsonObject> bookings(Req r) {
        List<JsonObject> rows = new ArrayList<>();
        String now = format("yyyy-MM-dd HH:mm", new Date());
        for (JsonObject b : r.db.rows("subscribes")) {
            if (!b.get("userId").getAsString().equals(r.uid())) continue;
            JsonObject o = b.deepCopy();
            int status = b.get("status").getAsInt();
            if (status == 0 && (b.get("subscribeDate").getAsString() + " " + b.get("time").getAsString()).compareTo(now) < 0) status = 2;
            o.addProperty("status", status);
            o.addProperty("subscribeId", b.get("id").getAsInt());
            o.addProperty("id", b.get("id").getAsInt());
            JsonObject m = master(r, measurer(r, b.get("quantityUserId").getAsString())), f = new JsonObject();
            f.add("companyAddress", m.get("detailedAddress"));
            o.add("quantityUser", m);
            o.add("franchisee", f);
            rows.add(o);
        }
        Collections.reverse(rows);
        return rows;
    }

    static String format(String pattern, Date d) {
        return new SimpleDateFormat(pattern).format(d);
    }
}
