// Part of the replacement backend (see MockServer): the wardrobe. Outfit plans ("methods": each
// with its userId, payStatus and the plan's items); the items of the user's try-on box
// ("depositProducts" with a productStatus; the box is a "deposits" row keyed by depositId, which
// ShopHandlers answers, as it answers the try-on cart: "cart" rows with fitting "1"); pick-up
// requests for sending back, exchanging or refunding box items ("refunds"); sizes in stock
// ("productStorages"); review and reason tags ("commentLabels"); the user's steward ("boxStewards",
// by the user's adminUserId).
// Item status codes as the app shows them: 0/9/1 unpaid, 8 paid, 10 waiting to be sent back,
// 21 refund: waiting to be sent back, 31 exchange: waiting to be sent back.
package com.torsarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.torsarex.server.MockServer.Handler;
import com.torsarex.server.MockServer.Req;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.torsarex.server.MockServer.fail;
import static com.torsarex.server.UserHandlers.need;

class WardrobeHandlers {
    /** Pick-up request type ("0" send back, "1" exchange, "2" refund): the item states it takes, the state it sets. */
    private static final List<List<String>> FROM = Arrays.asList(Arrays.asList("0", "9", "1"), Arrays.asList("8"), Arrays.asList("8"));
    private static final String[] TO = {"10", "31", "21"};

    static void register(MockServer s) {
        s.on("suit", "getUserMethodList", true, new Handler() {
            @Override
            public Object handle(Req r) {
                String pay = r.str("payStatus") == null ? "0" : r.str("payStatus");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : r.db.rows("methods"))
                    if (str(m, "userId").equals(r.uid()) && str(m, "payStatus").equals(pay)) l.add(m);
                return Store.page(l, r.num("currentPage", 1), r.num("countPerPage", 10), "methodList");
            }
        });
        s.on("suit", "getMethodDetail", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject m = r.db.find("methods", "id", need(r, "id"));
                if (m == null) throw fail("搭配方案不存在");
                JsonObject o = new JsonObject();
                o.addProperty("id", str(m, "id"));
                o.addProperty("name", str(m, "mainName"));
                o.addProperty("img", str(m, "mainImg"));
                o.addProperty("occasion", str(m, "idea"));
                o.addProperty("price", str(m, "price"));
                o.add("collocationDetailList", m.get("collocationDetailList"));
                return o;
            }
        });
        s.on("depositProducts", "getDepositProducts", true, new Handler() {
            @Override
            public Object handle(Req r) {
                String id = deposit(r, r.str("depositId"));
                JsonArray l = new JsonArray();
                for (JsonObject p : r.db.rows("depositProducts")) if (str(p, "depositId").equals(id)) l.add(p);
                JsonObject o = new JsonObject();
                o.add("list", l);
                return o;
            }
        });
        s.on("refundAddress", "saveRefundAddressTwo", true, new Handler() {
            @Override
            public Object handle(Req r) {
                String depositId = deposit(r, r.str("depositId"));
                int type = r.num("type", -1);
                if (type < 0 || type > 2) throw fail("申请类型错误");
                JsonObject addr = r.str("userAddressId") == null ? null : r.db.find("addresses", "id", r.str("userAddressId"));
                if (addr == null || !str(addr, "userId").equals(r.uid())) throw fail("请选择取件地址");
                String[] when = (r.str("getTime") == null ? "" : r.str("getTime")).split(",");
                if (when.length != 2 || !date(when[0].trim()) || when[1].trim().isEmpty()) throw fail("请选择取件日期和时间");
                List<JsonObject> items = new ArrayList<>();
                for (String id : ids(r.params.get("productIdList"))) {
                    JsonObject p = null;
                    for (JsonObject x : r.db.rows("depositProducts"))
                        if (str(x, "depositId").equals(depositId) && str(x, "productId").equals(id)) p = x;
                    if (p == null) throw fail("商品不在试穿盒子中：" + id);
                    if (!FROM.get(type).contains(str(p, "productStatus"))) throw fail("该商品当前不能" + new String[]{"寄回", "换货", "退款"}[type] + "：" + str(p, "productName"));
                    items.add(p);
                }
                if (items.isEmpty()) throw fail("请选择商品");
                JsonObject f = new JsonObject();
                f.addProperty("customerId", r.uid());
                f.addProperty("fittingNo", depositId);
                f.addProperty("type", String.valueOf(type));
                f.addProperty("status", "0");
                f.addProperty("refundTime", when[0].trim() + " " + when[1].trim());
                f.addProperty("refundAddressId", str(addr, "id"));
                f.addProperty("refundName", str(addr, "userName"));
                f.addProperty("refundPhone", str(addr, "phone"));
                f.addProperty("refundDetailAddress", str(addr, "address"));
                JsonArray pids = new JsonArray();
                for (JsonObject p : items) {
                    pids.add(str(p, "productId"));
                    p.addProperty("productStatus", TO[type]);
                }
                f.add("productIds", pids);
                r.db.insert("refunds", f);
                f.addProperty("refundId", str(f, "id"));
                return f;
            }
        });
        s.on("refundAddress", "saveRefundDetail", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject f = r.db.find("refunds", "id", need(r, "refundId"));
                if (f == null || !str(f, "customerId").equals(r.uid())) throw fail("取件申请不存在");
                JsonElement details = r.params.get("refundDetail");
                if (details != null && details.isJsonPrimitive()) details = new JsonParser().parse(details.getAsString());
                if (details == null || !details.isJsonArray() || details.getAsJsonArray().size() == 0) throw fail("请填写商品信息");
                for (JsonElement e : details.getAsJsonArray()) {
                    JsonObject d = e.getAsJsonObject();
                    if (!ids(f.get("productIds")).contains(str(d, "productId"))) throw fail("商品不在此次申请中：" + str(d, "productId"));
                    if (str(f, "type").equals("1")) { // an exchange names a size in stock of the same product
                        JsonObject size = r.db.find("productStorages", "id", str(d, "newStorageId"));
                        if (size == null || !str(size, "productId").equals(str(d, "productId")) || size.get("store").getAsInt() <= 0)
                            throw fail("所选尺码无货，请重新选择");
                    }
                }
                f.add("refundDetail", details);
                if (r.str("stewardScore") != null && !r.str("stewardScore").isEmpty()) f.addProperty("stewardScore", r.str("stewardScore"));
                return new JsonObject();
            }
        });
        s.on("quantityUser", "getQuantityByCustomerId", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject u = r.db.find("users", "id", need(r, "customerId"));
                JsonObject st = u == null ? null : r.db.find("boxStewards", "id", str(u, "adminUserId"));
                if (st == null) throw fail("暂无专属管家");
                JsonObject o = new JsonObject();
                o.addProperty("id", str(st, "id"));
                o.addProperty("userName", str(st, "name"));
                o.addProperty("imageUrl", str(st, "imgUrl"));
                return o;
            }
        });
        s.on("productComments", "getCommentsLabel", false, new Handler() {
            @Override
            public Object handle(Req r) {
                String type = need(r, "type");
                JsonArray l = new JsonArray();
                for (JsonObject t : r.db.rows("commentLabels")) if (str(t, "type").equals(type)) l.add(str(t, "label"));
                JsonObject o = new JsonObject();
                o.add("list", l);
                return o;
            }
        });
        s.on("productStorage", "getByProductIdAlone", false, new Handler() {
            @Override
            public Object handle(Req r) {
                String product = need(r, "productId");
                JsonArray l = new JsonArray();
                for (JsonObject x : r.db.rows("productStorages"))
                    if (str(x, "productId").equals(product) && x.get("store").getAsInt() > 0) {
                        JsonObject c = new JsonObject();
                        c.addProperty("size", str(x, "size"));
                        c.addProperty("sizeId", str(x, "id"));
                        l.add(c);
                    }
                JsonObject o = new JsonObject();
                o.add("list", l);
                return o;
            }
        });
    }

    /** The depositId, when it names a try-on box of the signed-in user. */
    private static String deposit(Req r, String id) {
        JsonObject d = id == null ? null : r.db.find("deposits", "depositId", id);
        if (d == null || !str(d, "customerId").equals(r.uid())) throw fail("试穿盒子不存在");
        return id;
    }

    /** Ids of a list sent as a JSON array or as its text ("[1, 2]"). */
    private static List<String> ids(JsonElement e) {
        List<String> l = new ArrayList<>();
        for (JsonElement x : MockServer.ids(e)) l.add(x.getAsString().trim());
        return l;
    }

    private static boolean date(String s) {
        SimpleDateFormat f = new SimpleDateFormat("yyyy-MM-dd");
        f.setLenient(false);
        try {
            f.parse(s);
            return s.length() == 10;
        } catch (ParseException e) {
            return false;
        }
    }

    private static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : "";
    }
}
