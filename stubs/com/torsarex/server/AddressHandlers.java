// Part of the replacement backend (see MockServer): path "province" (the region tree, seeded as
// "provinces": province -> cityList -> countyList) and path "userAddress" (the signed-in user's
// addresses; status "1" marks the one default address of a user, listed first).
package com.torsarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torsarex.server.MockServer.Handler;
import com.torsarex.server.MockServer.Req;

import java.util.ArrayList;
import java.util.List;

import static com.torsarex.server.MockServer.fail;
import static com.torsarex.server.UserHandlers.need;

class AddressHandlers {

    static void register(MockServer s) {
        s.on("province", "appAllPageList", false, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonArray list = new JsonArray();
                for (JsonObject p : r.db.rows("provinces")) list.add(p);
                JsonObject o = new JsonObject();
                o.add("provinceList", list);
                return o;
            }
        });
        s.on("userAddress", "appPageList", true, new Handler() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject a : r.db.rows("addresses"))
                    if (a.get("userId").getAsString().equals(r.uid())) mine.add("1".equals(a.get("status").getAsString()) ? 0 : mine.size(), a);
                return Store.page(mine, r.num("currentPage", 1), r.num("countPerPage", 10), "UserAddressList");
            }
        });
        s.on("userAddress", "addUserAddress", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject a = new JsonObject();
                a.addProperty("userId", r.uid());
                fill(r, a);
                a.addProperty("status", "0");
                r.db.insert("addresses", a);
                if ("1".equals(r.str("status")) || mine(r).size() == 1) makeDefault(r, a);
                return new JsonObject();
            }
        });
        s.on("userAddress", "updateUserAddress", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject a = own(r, need(r, "userAddressId"));
                fill(r, a);
                if ("1".equals(r.str("status"))) makeDefault(r, a);
                return new JsonObject();
            }
        });
        s.on("userAddress", "updateUserAddressStatus", true, new Handler() {
            @Override
            public Object handle(Req r) {
                makeDefault(r, own(r, need(r, "userAddressId")));
                return new JsonObject();
            }
        });
        s.on("userAddress", "deleteUserAddressList", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonArray ids = MockServer.ids(r.params.get("userAddressList"));
                if (ids.size() == 0) throw fail("请选择要删除的地址");
                for (JsonElement id : ids) r.db.rows("addresses").remove(own(r, id.getAsString().trim()));
                return new JsonObject();
            }
        });
    }

    /** Name, phone, address, postcode and the region named by countyId, all checked. */
    private static void fill(Req r, JsonObject a) {
        String countyId = r.str("countyId");
        JsonObject[] region = countyId == null ? null : region(r, countyId.trim());
        if (region == null) throw fail("请选择所在地区");
        a.addProperty("userName", need(r, "userName"));
        a.addProperty("phone", need(r, "phone"));
        a.addProperty("address", need(r, "address"));
        a.addProperty("postalCode", r.str("postalCode") == null ? "" : r.str("postalCode").trim());
        a.add("province", region[0].get("name"));
        a.add("city", region[1].get("name"));
        a.add("county", region[2].get("name"));
        a.add("countyId", region[2].get("id"));
    }

    /** Province, city and county of a county id, or null. */
    private static JsonObject[] region(Req r, String countyId) {
        for (JsonObject p : r.db.rows("provinces"))
            for (JsonElement c : p.getAsJsonArray("cityList"))
                for (JsonElement x : c.getAsJsonObject().getAsJsonArray("countyList"))
                    if (x.getAsJsonObject().get("id").getAsString().equals(countyId))
                        return new JsonObject[]{p, c.getAsJsonObject(), x.getAsJsonObject()};
        return null;
    }

    private static List<JsonObject> mine(Req r) {
        List<JsonObject> l = new ArrayList<>();
        for (JsonObject a : r.db.rows("addresses")) if (a.get("userId").getAsString().equals(r.uid())) l.add(a);
        return l;
    }

    /** The signed-in user's address with that id, else a failure. */
    private static JsonObject own(Req r, String id) {
        JsonObject a = r.db.find("addresses", "id", id);
        if (a == null || !a.get("userId").getAsString().equals(r.uid())) throw fail("地址不存在");
        return a;
    }

    private static void makeDefault(Req r, JsonObject a) {
        for (JsonObject x : mine(r)) x.addProperty("status", x == a ? "1" : "0");
    }
}
