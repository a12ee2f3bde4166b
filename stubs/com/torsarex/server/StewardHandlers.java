// Part of the replacement backend (see MockServer): the steward's income pages (path
// "stewardIncome"), the steward's invite QR (path "stewardAdvert") and the members a user brought
// in (path "quantityUser", method listUser). A steward is a row of "stewards" whose userId is the
// signed-in user; his team are the stewards whose upperStewardId is his id.
package com.torsarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.torsarex.server.MockServer.Handler;
import com.torsarex.server.MockServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.torsarex.server.MockServer.fail;
import static com.torsarex.server.UserHandlers.need;

class StewardHandlers {

    static void register(MockServer s) {
        s.on("stewardIncome", "getIncome", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject st = steward(r);
                String id = st.get("id").getAsString();
                double self = 0, team = 0;
                for (JsonObject m : mine(r, "stewardIncome", id)) {
                    self += num(m, "selfIncome");
                    team += num(m, "teamIncome");
                }
                int boxes = st.get("iboxSelfNumber").getAsInt(), added = 0;
                String month = now("yyyy-MM");
                for (JsonObject c : mine(r, "contributions", id)) boxes += c.get("boxAmount").getAsInt();
                List<JsonObject> members = team(r, id);
                for (JsonObject m : members) if (m.get("joinedOn").getAsString().startsWith(month)) added++;
                JsonObject o = new JsonObject();
                o.addProperty("afterTaxMoney", money(self + team));
                o.addProperty("selfAfterTaxMoneys", money(self));
                o.addProperty("teamAfterTaxMoneys", money(team));
                o.addProperty("canWithdraw", money(num(st, "canWithdraw")));
                o.addProperty("canWithdrawNumber", String.valueOf(withdrawalsLeft(r, st)));
                o.addProperty("predict", st.get("predict").getAsString());
                o.addProperty("teamNumber", String.valueOf(members.size()));
                o.addProperty("currentAdd", String.valueOf(added));
                o.addProperty("iboxNumber", String.valueOf(boxes));
                o.addProperty("iboxSelfNumber", st.get("iboxSelfNumber").getAsString());
                return o;
            }
        });
        s.on("stewardIncome", "withdrawFunds", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject st = steward(r);
                double sum;
                try {
                    sum = Double.parseDouble(need(r, "sum"));
                } catch (NumberFormatException e) {
                    throw fail("提现金额不正确");
                }
                if (sum <= 0) throw fail("提现金额须大于0");
                if (sum > num(st, "canWithdraw") + 1e-9) throw fail("可提现余额不足");
                if (withdrawalsLeft(r, st) <= 0) throw fail("本月提现次数已用完");
                st.addProperty("canWithdraw", money(num(st, "canWithdraw") - sum));
                JsonObject w = new JsonObject();
                w.addProperty("stewardId", st.get("id").getAsString());
                w.addProperty("createdOn", now("yyyy-MM-dd HH:mm:ss"));
                w.addProperty("withdraw", money(sum));
                w.addProperty("status", 0);
                r.db.rows("withdrawals").add(0, w);
                return new JsonObject();
            }
        });
        s.on("stewardIncome", "listWithDrawLog", true, new Handler() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> rows = mine(r, "withdrawals", steward(r).get("id").getAsString());
                double total = 0;
                for (JsonObject w : rows) if (w.get("status").getAsInt() != 2) total += num(w, "withdraw");
                JsonObject o = Store.page(rows, r.num("currentPage", 1), r.num("countPerPage", 10), "list");
                o.addProperty("lostWithdraw", money(total));
                return o;
            }
        });
        s.on("stewardIncome", "listTaxLog", true, new Handler() {
            @Override
            public Object handle(Req r) {
                return Store.page(mine(r, "taxLogs", steward(r).get("id").getAsString()), r.num("currentPage", 1), r.num("countPerPage", 10), "list");
            }
        });
        s.on("stewardIncome", "juniorContribution", true, new Handler() {
            @Override
            public Object handle(Req r) {
                String id = steward(r).get("id").getAsString();
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject m : team(r, id)) {
                    double sum = 0;
                    int boxes = 0;
                    for (JsonObject c : mine(r, "contributions", id))
                        if (c.get("lowerStewardId").getAsString().equals(m.get("id").getAsString())) {
                            sum += num(c, "money");
                            boxes += c.get("boxAmount").getAsInt();
                        }
                    JsonObject o = new JsonObject();
                    o.addProperty("lowerStewardId", m.get("id").getAsString());
                    o.addProperty("name", m.get("name").getAsString());
                    o.addProperty("money", money(sum));
                    o.addProperty("boxAmount", boxes);
                    o.addProperty("expectMoney", m.get("predict").getAsString());
                    rows.add(o);
                }
                return Store.page(rows, r.num("currentPage", 1), r.num("countPerPage", 10), "list");
            }
        });
        s.on("stewardIncome", "listContributeByLower", true, new Handler() {
            @Override
            public Object handle(Req r) {
                String id = steward(r).get("id").getAsString(), lower = need(r, "lowerStewardId"), year = need(r, "someYear");
                JsonObject m = r.db.find("stewards", "id", lower);
                if (m == null || !id.equals(m.get("upperStewardId").getAsString())) throw fail("不是您的团队成员");
                JsonArray list = new JsonArray();
                for (JsonObject c : mine(r, "contributions", id))
                    if (c.get("lowerStewardId").getAsString().equals(lower) && c.get("year").getAsString().equals(year)) {
                        JsonObject o = new JsonObject();
                        o.add("month", c.get("month"));
                        o.add("money", c.get("money"));
                        o.addProperty("boxAmount", c.get("boxAmount").getAsString());
                        list.add(o);
                    }
                return listOf(list);
            }
        });
        s.on("stewardIncome", "listByYear", true, new Handler() {
            @Override
            public Object handle(Req r) {
                String year = need(r, "someYear");
                JsonArray list = new JsonArray();
                for (JsonObject m : mine(r, "stewardIncome", steward(r).get("id").getAsString()))
                    if (m.get("year").getAsString().equals(year)) {
                        JsonObject o = m.deepCopy();
                        o.remove("stewardId");
                        o.remove("year");
                        list.add(o);
                    }
                JsonObject o = new JsonObject();
                o.add("lsit", list); // the key the app's CkmxInfo reads
                return o;
            }
        });
        // the steward's invite QR and the picture behind it (pictures of the server's /img/)
        s.on("stewardAdvert", "getStewardAdvert", true, new Handler() {
            @Override
            public Object handle(Req r) {
                return img("{server}/img/qr_" + stewardOf(r).get("id").getAsString() + ".png");
            }
        });
        s.on("stewardAdvert", "getQRBackGroundImg", true, new Handler() {
            @Override
            public Object handle(Req r) {
                return img("{server}/img/qrbg_" + need(r, "imgType") + ".png");
            }
        });
        // members a user brought in: users whose inviter is the given phone (vipStatus 7 = any)
        s.on("quantityUser", "listUser", true, new Handler() {
            @Override
            public Object handle(Req r) {
                String phone = need(r, "accountNo");
                if (!phone.equals(r.user.get("accountNo").getAsString())) throw fail("无权查看");
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject u : r.db.rows("users"))
                    if (u.has("inviter") && u.get("inviter").getAsString().equals(phone)) {
                        JsonObject o = new JsonObject();
                        for (String k : new String[]{"userName", "accountNo", "imageUrl"}) o.add(k, u.get(k));
                        o.addProperty("vipStatus", u.get("vipStatus").getAsInt());
                        rows.add(o);
                    }
                return Store.page(rows, r.num("currentPage", 1), r.num("countPerPage", 10), "list");
            }
        });
    }

    /** The steward of the signed-in user, or a failure. */
    static JsonObject stewardOf(Req r) {
        JsonObject st = r.db.find("stewards", "userId", r.uid());
        if (st == null) throw fail("您还不是管家");
        return st;
    }

    /** The steward named by param stewardId; only his own user may read or move his money. */
    static JsonObject steward(Req r) {
        JsonObject st = r.db.find("stewards", "id", need(r, "stewardId"));
        if (st == null) throw fail("管家不存在");
        if (!st.get("userId").getAsString().equals(r.uid())) throw fail("无权查看该管家的收入");
        return st;
    }

    static List<JsonObject> mine(Req r, String table, String stewardId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : r.db.rows(table)) if (row.get("stewardId").getAsString().equals(stewardId)) out.add(row);
        return out;
    }

    static List<JsonObject> team(Req r, String stewardId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject m : r.db.rows("stewards")) if (m.get("upperStewardId").getAsString().equals(stewardId)) out.add(m);
        return out;
    }

    /** Withdrawals a steward may still ask for this month. */
    static int withdrawalsLeft(Req r, JsonObject st) {
        int used = 0;
        String month = now("yyyy-MM");
        for (JsonObject w : mine(r, "withdrawals", st.get("id").getAsString()))
            if (w.get("createdOn").getAsString().startsWith(month)) used++;
        return st.get("withdrawPerMonth").getAsInt() - used;
    }

    static double num(JsonObject o, String key) {
        return Double.parseDouble(o.get(key).getAsString());
    }

    static String money(double v) {
        return String.format("%.2f", v);
    }

    static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    static JsonObject listOf(JsonArray list) {
        JsonObject o = new JsonObject();
        o.add("list", list);
        return o;
    }

    static JsonObject img(String url) {
        JsonObject o = new JsonObject();
        o.addProperty("img", url);
        return o;
    }
}
