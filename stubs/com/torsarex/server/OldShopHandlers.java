// Part of the replacement backend (see MockServer): the old home and shop: home show,
// merchant products and their buyer shows, accessory lists and details, adding an
// accessory to the cart, the article list. Catalogue rows come from seed.json.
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

public class OldShopHandlers {

    public static void register(MockServer s) {
        s.on("banner", "getAppBannerList", false, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = new JsonObject();
                o.add("bannerList", array(where(r.db.rows("banners"), "type", r.str("type"))));
                o.add("productMainList", array(r.db.rows("products")));
                o.add("accessoryList", array(r.db.rows("accessories")));
                return o;
            }
        });
        s.on("productMain", "getAppProductList", false, new Handler() {
            @Override
            public Object handle(Req r) {
                return Store.page(r.db.rows("products"), r.num("currentPage", 1), r.num("countPerPage", 10), "productList");
            }
        });
        s.on("productMain", "getProductDetail", false, new Handler() {
            @Override
            public Object handle(Req r) {
                return found(r.db.find("products", "id", r.str("productId")), "商品不存在");
            }
        });
        s.on("buyerShow", "getBuyerShowPageList", false, new Handler() {
            @Override
            public Object handle(Req r) {
                return Store.page(where(r.db.rows("buyerShows"), "productId", r.str("productId")),
                        r.num("currentPage", 1), r.num("countPerPage", 10), "buyerShowList");
            }
        });
        s.on("accessoryMain", "getAppAccessoryList", false, new Handler() {
            @Override
            public Object handle(Req r) {
                String type = r.str("accessoryTypeId");
                List<JsonObject> rows = type == null || "0".equals(type) ? r.db.rows("accessories")
                        : where(r.db.rows("accessories"), "accessoryTypeId", type);
                return Store.page(rows, r.num("currentPage", 1), r.num("countPerPage", 10), "accessoryList");
            }
        });
        s.on("accessoryMain", "getAppAccessoryDetail", false, new Handler() {
            @Override
            public Object handle(Req r) {
                return found(r.db.find("accessories", "id", r.str("id")), "配饰不存在");
            }
        });
        s.on("shoppingCart", "addToShoppingCart", true, new Handler() {
            @Override
            public Object handle(Req r) {
                return addAccessory(r);
            }
        });
        s.on("article", "listArticle", false, new Handler() {
            @Override
            public Object handle(Req r) {
                return Store.page(r.db.rows("articles"), r.num("currentPage", 1), r.num("countPerPage", 10), "list");
            }
        });
    }

    /**
     * Puts an accessory with one chosen value per property into the user's cart (status 0: a row of
     * the "cart" table as ShopHandlers keeps it, fitting "0", size = the chosen values) or keeps it
     * for buying now (status 2: the same row without "fitting", so no cart list shows it); answers
     * {id: cartId, status}. Checks the stock and that one value of each property was chosen.
     */
    static Object addAccessory(MockServer.Req r) {
        JsonObject acc = found(r.db.find("accessories", "id", r.str("accessoryId")), "配饰不存在");
        int number = r.num("number", 0);
        int store = Integer.parseInt(acc.get("store").getAsString());
        if (number < 1 || number > store) throw MockServer.fail("库存不足");
        JsonArray chosen = MockServer.ids(r.params.get("accessoryPropertyIds"));
        JsonArray props = acc.getAsJsonArray("accessoryPropertyList");
        if (chosen.size() != props.size()) throw MockServer.fail("请选择配饰属性");
        StringBuilder size = new StringBuilder();
        for (int i = 0; i < props.size(); i++) {
            JsonObject value = null;
            for (JsonElement v : props.get(i).getAsJsonObject().getAsJsonArray("accessoryPropertyDetailList"))
                if (v.getAsJsonObject().get("id").getAsString().equals(chosen.get(i).getAsString())) value = v.getAsJsonObject();
            if (value == null) throw MockServer.fail("配饰属性不存在");
            size.append(size.length() == 0 ? "" : " ").append(value.get("detailValue").getAsString());
        }
        int status = r.num("status", 0);
        int cartId = nextCartId(r);
        JsonObject row = new JsonObject();
        row.addProperty("cartId", cartId);
        row.addProperty("id", acc.get("id").getAsString());
        row.addProperty("accessoryId", acc.get("id").getAsString());
        row.addProperty("typeId", 4);
        row.addProperty("number", number);
        row.addProperty("price", Double.parseDouble(acc.get("price").getAsString()));
        row.addProperty("name", acc.get("name").getAsString());
        row.addProperty("img", acc.get("imgurl").getAsString());
        row.addProperty("introduce", acc.get("summary").getAsString());
        row.addProperty("size", size.toString());
        row.addProperty("store", acc.get("store").getAsString());
        row.addProperty("createdOn", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        row.addProperty("userId", r.uid());
        if (status == 0) row.addProperty("fitting", "0");
        row.add("accessoryPropertyIds", chosen);
        row.addProperty("status", status);
        r.db.rows("cart").add(row);
        JsonObject o = new JsonObject();
        o.addProperty("id", cartId);
        o.addProperty("status", status);
        return o;
    }

    static JsonObject found(JsonObject row, String msg) {
        if (row == null) throw MockServer.fail(msg);
        return row;
    }

    static List<JsonObject> where(List<JsonObject> rows, String key, String value) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject row : rows)
            if (value != null && row.has(key) && row.get(key).getAsString().equals(value)) out.add(row);
        return out;
    }

    static JsonArray array(List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject row : rows) a.add(row);
        return a;
    }

    /** One more than the highest cartId of the cart (both carts share its rows). */
    static int nextCartId(MockServer.Req r) {
        int cartId = 1;
        for (JsonObject c : r.db.rows("cart")) cartId = Math.max(cartId, c.get("cartId").getAsInt() + 1);
        return cartId;
    }
}
