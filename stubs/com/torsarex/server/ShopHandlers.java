// Part of the replacement backend (see MockServer): the new home, products, try-on box and carts.
// Catalogue rows come from seed.json (gifts, mainShows, adverts, suitSeries, categories, singles,
// suits); per-user rows (boxCart, shopCard, cart, deposits, scores) live in the store; points orders go to
// "pointOrders" (shown by the order handlers' queryOrderDetail and listMyOrderDetail), paid by savePayByScore.
package com.torsarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torsarex.server.MockServer.Handler;
import com.torsarex.server.MockServer.Req;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import static com.torsarex.server.MockServer.fail;

class ShopHandlers {
    /** A box holds at most this many items. */
    static final int BOX_MAX = 5;

    static void register(MockServer s) {
        // --- home: banners, recommendations, style home
        s.on("banner", "pageListBanner", false, new Handler() {
            @Override
            public Object handle(Req r) {
                return list(all(r, "banners"));
            }
        });
        s.on("giftProduct", "listGift", false, new Handler() {
            @Override
            public Object handle(Req r) {
                return Store.page(r.db.rows("gifts"), r.num("currentPage", 1), r.num("countPerPage", 10), "list");
            }
        });
        s.on("mainShow", "appGetList", false, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = new JsonObject();
                o.add("advert", r.db.rows("adverts").isEmpty() ? new JsonObject() : r.db.rows("adverts").get(0));
                o.add("mainShowList", all(r, "mainShows"));
                return o;
            }
        });
        s.on("productSuit", "listProductSuit", false, new Handler() {
            @Override
            public Object handle(Req r) {
                return Store.page(r.db.rows("suitSeries"), r.num("currentPage", 1), r.num("countPerPage", 10), "list");
            }
        });
        s.on("productSuit", "listProductSuitDetail", false, new Handler() {
            @Override
            public Object handle(Req r) {
                return need(r, "suitSeries", "suitId", r.str("suitId"));
            }
        });
        s.on("adminUser", "consulting", false, new Handler() {
            @Override
            public Object handle(Req r) {
                return null;
            }
        });

        // --- categories, items, suits, single products
        s.on("productType", "productTypeListByType", false, new Handler() {
            @Override
            public Object handle(Req r) {
                return list(where(r, "categories", "type", r.str("type")));
            }
        });
        s.on("suit", "productListByType", false, new Handler() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> rows = new ArrayList<>();
                for (JsonObject p : r.db.rows("singles"))
                    if (eq(p, "type", r.str("type")) && eq(p, "occType", r.str("occType"))) rows.add(p);
                return Store.page(rows, r.num("currentPage", 1), r.num("countPerPage", 10), "list");
            }
        });
        s.on("suit", "appGetList", false, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = Store.page(where(r, "suits", "type", r.str("type")), r.num("currentPage", 1), r.num("countPerPage", 10), "suitList");
                JsonObject c = r.db.find("categories", "type", r.str("type"));
                o.addProperty("title", c == null ? "套装" : c.get("name").getAsString());
                return o;
            }
        });
        s.on("suit", "appGetProductList", false, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject suit = need(r, "suits", "id", r.str("suitId"));
                JsonObject title = new JsonObject();
                title.add("name", suit.get("brand"));
                title.add("price", suit.get("price"));
                title.add("description", suit.get("description"));
                title.add("mainImg", suit.get("mainImg"));
                List<JsonObject> products = new ArrayList<>();
                for (JsonElement id : suit.getAsJsonArray("productIds")) products.add(need(r, "singles", "id", id.getAsString()));
                JsonObject o = Store.page(products, r.num("currentPage", 1), r.num("countPerPage", 10), "productList");
                o.add("title", title);
                return o;
            }
        });
        s.on("suit", "appGetProduct", false, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject p = need(r, "singles", "id", r.str("productId"));
                JsonObject product = new JsonObject();
                for (String k : new String[]{"img", "introduce", "name", "price", "property", "size"}) product.add(k, p.get(k));
                product.add("type", p.get("productType"));
                List<JsonElement> details = new ArrayList<>();
                for (JsonElement d : p.getAsJsonArray("detailList")) details.add(d);
                JsonObject o = Store.page(details, r.num("currentPage", 1), r.num("countPerPage", 10), "detailList");
                o.add("product", product);
                return o;
            }
        });
        s.on("productStorage", "listSize", false, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonArray sizes = new JsonArray();
                for (JsonElement size : need(r, "gifts", "productId", r.str("productId")).getAsJsonArray("sizes")) {
                    JsonObject a = new JsonObject();
                    a.add("size", size);
                    sizes.add(a);
                }
                return list(sizes);
            }
        });

        // --- try-on box and its state
        s.on("deposit", "getByCustomerId", true, new Handler() {
            @Override
            public Object handle(Req r) {
                return deposit(r, r.str("customerId"));
            }
        });
        s.on("boxCart", "listProduct", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = Store.page(mine(r, "boxCart"), r.num("currentPage", 1), r.num("countPerPage", 10), "list");
                o.addProperty("item_count", mine(r, "boxCart").size());
                return o;
            }
        });
        s.on("boxCart", "addProductByBoxCart", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject g = need(r, "gifts", "productId", r.str("productId"));
                int amount = r.num("amount", 1);
                if (mine(r, "boxCart").size() + amount > BOX_MAX) throw fail("盒子最多只能放" + BOX_MAX + "件商品");
                JsonObject row = line(r, g, r.str("size"), amount);
                row.addProperty("boxCartId", "B" + (r.db.rows("boxCart").size() + 1) + System.nanoTime() % 1000);
                r.db.rows("boxCart").add(row);
                return "ok";
            }
        });
        s.on("boxCart", "removeProduct", true, new Handler() {
            @Override
            public Object handle(Req r) {
                if (r.db.delete("boxCart", "boxCartId", r.str("boxCartId")) == 0) throw fail("商品不在盒子里");
                return "ok";
            }
        });
        s.on("depositProducts", "addBoxProduct", true, new Handler() { // the box items join the box under way
            @Override
            public Object handle(Req r) {
                JsonObject d = deposit(r, r.uid());
                int st = d.get("status").getAsInt();
                if (st == 0 || st == 5 || !d.get("depositId").getAsString().equals(r.str("depositId"))) throw fail("没有进行中的盒子");
                if (mine(r, "boxCart").isEmpty()) throw fail("盒子是空的");
                for (JsonObject b : mine(r, "boxCart")) {
                    JsonObject p = new JsonObject();
                    p.add("depositId", d.get("depositId"));
                    p.add("productId", b.get("productId"));
                    p.add("productStorageId", b.get("storageId"));
                    p.add("productName", b.get("productName"));
                    p.addProperty("productPrice", b.get("salePrice").getAsString());
                    p.add("productSize", b.get("size"));
                    p.addProperty("productSort", "1");
                    p.addProperty("productStatus", "0");
                    p.add("img", b.get("thumb"));
                    p.add("number", b.get("amount"));
                    p.addProperty("createdOn", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                    p.addProperty("payStatus", "0");
                    r.db.insert("depositProducts", p);
                }
                r.db.rows("boxCart").removeAll(mine(r, "boxCart"));
                return "ok";
            }
        });

        // --- points cart (shopCard), its orders and the points balance
        s.on("shoppingCart", "listShopping", true, new Handler() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> rows = mine(r, "shopCard");
                JsonObject o = Store.page(rows, r.num("currentPage", 1), r.num("countPerPage", 20), "list");
                o.addProperty("item_count", rows.size());
                return o;
            }
        });
        s.on("shoppingCart", "addProductByShopping", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject row = line(r, need(r, "gifts", "productId", r.str("productId")), r.str("size"), r.num("amount", 1));
                row.addProperty("storageId", r.str("storageId"));
                row.addProperty("shoppingCartId", "S" + (r.db.rows("shopCard").size() + 1) + System.nanoTime() % 1000);
                r.db.rows("shopCard").add(row);
                return "ok";
            }
        });
        s.on("shoppingCart", "deleteShopping", true, new Handler() {
            @Override
            public Object handle(Req r) {
                int n = r.str("shoppingCartId") != null ? r.db.delete("shopCard", "shoppingCartId", r.str("shoppingCartId"))
                        : r.db.delete("shopCard", "productId", r.str("productId"));
                if (n == 0) throw fail("商品不在购物车里");
                return "ok";
            }
        });
        s.on("scoreUser", "getScore", true, new Handler() {
            @Override
            public Object handle(Req r) {
                return score(r);
            }
        });
        s.on("userOrder", "addForMallProduct", true, new Handler() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> picked = new ArrayList<>();
                for (JsonElement e : array(r, "shoppingCartArr"))
                    picked.add(need(r, "shopCard", "shoppingCartId", e.getAsJsonObject().get("shoppingCartId").getAsString()));
                return scoreOrder(r, picked);
            }
        });
        s.on("userOrder", "addForScoreProduct", true, new Handler() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> picked = new ArrayList<>();
                for (JsonElement e : array(r, "productArr"))
                    for (JsonObject row : mine(r, "shopCard"))
                        if (eq(row, "productId", e.getAsJsonObject().get("productId").getAsString())
                                && eq(row, "storageId", e.getAsJsonObject().get("productStorageId").getAsString())) picked.add(row);
                return scoreOrder(r, picked);
            }
        });
        s.on("userOrder", "savePayByScore", true, new Handler() { // the points are taken here, when the order is paid
            @Override
            public Object handle(Req r) {
                JsonObject o = need(r, "pointOrders", "orderNo", r.str("orderNo")), sc = score(r);
                if (!eq(o, "userId", r.uid())) throw fail("订单不存在");
                if (!eq(o, "status", "0")) throw fail("订单已支付");
                int need = o.get("payScore").getAsInt();
                if (need > sc.get("residueScore").getAsInt()) throw fail("积分不足");
                sc.addProperty("residueScore", sc.get("residueScore").getAsInt() - need);
                o.addProperty("status", "1");
                return "ok";
            }
        });

        // --- suit/product cart (fitting "0" cart, "1" try-on)
        s.on("shoppingCart", "appAddShoppingCart", true, new Handler() {
            @Override
            public Object handle(Req r) {
                int type = r.num("type", 4);
                JsonObject p = need(r, type == 3 ? "suits" : "singles", "id", r.str("id"));
                JsonObject row = new JsonObject();
                row.addProperty("cartId", OldShopHandlers.nextCartId(r));
                row.add("id", p.get("id"));
                row.addProperty("typeId", type);
                row.addProperty("number", r.num("number", 1));
                row.add("price", p.get("price"));
                row.add("name", type == 3 ? p.get("brand") : p.get("name"));
                row.add("img", type == 3 ? p.get("mainImg") : p.get("img"));
                row.add("introduce", type == 3 ? p.get("description") : p.get("introduce"));
                row.addProperty("size", r.str("size") == null ? "-1" : sizeName(p, r.str("size")));
                row.add("store", p.get("store"));
                row.addProperty("createdOn", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
                row.addProperty("userId", r.uid());
                if (r.num("status", 1) != 2) row.addProperty("fitting", "0");
                r.db.rows("cart").add(row);
                JsonObject o = new JsonObject();
                o.add("id", row.get("cartId"));
                o.addProperty("status", r.num("status", 1));
                return o;
            }
        });
        s.on("shoppingCart", "appGetShoppingList", true, new Handler() {
            @Override
            public Object handle(Req r) {
                String fitting = r.str("fitting") != null ? r.str("fitting") : "0";
                JsonArray rows = new JsonArray();
                for (JsonObject row : mine(r, "cart")) if (eq(row, "fitting", fitting)) rows.add(row);
                JsonObject o = new JsonObject();
                o.add("shoppingCartList", rows);
                return o;
            }
        });
        s.on("shoppingCart", "deleteShoppingCartRecord", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonElement ids = r.params.get("shoppingCartList");
                String list = ids == null ? "" : ids.isJsonPrimitive() ? ids.getAsString() : ids.toString();
                for (String id : list.replaceAll("[\\[\\]\" ]", "").split(",")) r.db.delete("cart", "cartId", id);
                return null;
            }
        });
        s.on("shoppingCart", "updateShoppingCartNumber", true, new Handler() {
            @Override
            public Object handle(Req r) {
                for (JsonObject row : mine(r, "cart"))
                    if (eq(row, "cartId", r.str("shoppingCartId")) || eq(row, "cartId", r.str("id")))
                        row.addProperty("number", r.num("number", 1));
                return null;
            }
        });
    }

    /** The user's box state, made on first use: nothing ordered yet (status 0), questionnaire not filled. */
    static JsonObject deposit(Req r, String customerId) {
        JsonObject d = r.db.find("deposits", "customerId", customerId);
        if (d == null) {
            d = new JsonObject();
            d.addProperty("customerId", customerId);
            d.addProperty("depositId", "9" + customerId); // numeric: checkout parses it
            d.addProperty("status", 0);
            d.addProperty("boxNum", 0);
            d.addProperty("customizedType", 0);
            d.addProperty("questionnaireStatus", 0);
            d.addProperty("residue", "0");
            r.db.rows("deposits").add(d);
        }
        JsonObject u = r.db.find("users", "id", customerId);
        d.add("vipStatus", u == null ? null : u.get("vipStatus"));
        d.add("phone", u == null ? null : u.get("accountNo"));
        return d;
    }

    static JsonObject score(Req r) {
        JsonObject sc = r.db.find("scores", "userId", r.uid());
        if (sc == null) {
            sc = new JsonObject();
            sc.addProperty("userId", r.uid());
            sc.addProperty("scoreId", "SC" + r.uid());
            sc.addProperty("residueScore", 0);
            r.db.rows("scores").add(sc);
        }
        return sc;
    }

    /** Turns points-cart rows into an unpaid order: checks the points (savePayByScore takes them), empties those rows. */
    static JsonObject scoreOrder(Req r, List<JsonObject> picked) {
        if (picked.isEmpty()) throw fail("请选择商品");
        int need = 0;
        JsonArray products = new JsonArray();
        for (JsonObject row : picked) {
            need += row.get("score").getAsInt() * row.get("amount").getAsInt();
            JsonObject p = row.deepCopy();
            p.add("productSize", row.get("size"));
            products.add(p);
        }
        JsonObject sc = score(r);
        if (need > sc.get("residueScore").getAsInt()) throw fail("积分不足");
        r.db.rows("shopCard").removeAll(picked);
        JsonObject first = products.get(0).getAsJsonObject(), detail = new JsonObject();
        for (String k : new String[]{"thumb", "productName", "productSize", "salePrice", "vipPrice"}) detail.add(k, first.get(k));
        JsonObject order = new JsonObject();
        order.addProperty("userId", r.uid());
        order.addProperty("orderNo", "JF" + orderNo());
        order.addProperty("createdOn", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        order.addProperty("paymentPrice", "0");
        order.addProperty("payScore", String.valueOf(need));
        order.addProperty("paymentType", 3);
        order.addProperty("status", "0");
        order.add("orderDetail", detail);
        order.add("productList", products);
        r.db.insert("pointOrders", order);
        JsonObject o = new JsonObject();
        o.add("orderNo", order.get("orderNo"));
        return o;
    }

    /** A product line of the box or points cart, from a gift product. */
    static JsonObject line(Req r, JsonObject g, String size, int amount) {
        JsonObject row = new JsonObject();
        row.addProperty("userId", r.uid());
        row.add("productId", g.get("productId"));
        row.add("storageId", g.get("giftProductId"));
        row.add("productName", g.get("product_name"));
        row.add("thumb", g.getAsJsonObject("img").getAsJsonArray("thumbImgArr").get(0));
        row.addProperty("size", size);
        row.add("type", g.get("type"));
        row.addProperty("amount", amount);
        row.add("score", g.get("score"));
        row.add("salePrice", g.get("salePrice"));
        row.add("vipPrice", g.get("vipPrice"));
        row.add("productPrice", g.get("productPrice"));
        return row;
    }

    static String sizeName(JsonObject p, String sizeId) {
        for (JsonElement e : p.getAsJsonArray("size"))
            if (e.getAsJsonObject().get("id").getAsString().equals(sizeId)) return e.getAsJsonObject().get("size").getAsString();
        throw fail("尺码不存在");
    }

    static String orderNo() {
        return new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + (System.nanoTime() % 10000);
    }

    static JsonArray array(Req r, String key) {
        if (r.params.get(key) == null) throw fail("缺少参数：" + key);
        return MockServer.ids(r.params.get(key));
    }

    static boolean eq(JsonObject row, String key, String value) {
        return value != null && row.has(key) && !row.get(key).isJsonNull() && row.get(key).getAsString().equals(value);
    }

    static JsonObject need(Req r, String table, String key, String value) {
        JsonObject row = r.db.find(table, key, value);
        if (row == null) throw fail("没有找到：" + value);
        return row;
    }

    static List<JsonObject> where(Req r, String table, String key, String value) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : r.db.rows(table)) if (eq(row, key, value)) rows.add(row);
        return rows;
    }

    static List<JsonObject> mine(Req r, String table) {
        return where(r, table, "userId", r.uid());
    }

    static JsonArray all(Req r, String table) {
        JsonArray a = new JsonArray();
        for (JsonObject row : r.db.rows(table)) a.add(row);
        return a;
    }

    static JsonObject list(JsonArray rows) {
        JsonObject o = new JsonObject();
        o.add("list", rows);
        return o;
    }

    static JsonObject list(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(row);
        return list(a);
    }
}
