// Part of the replacement backend (see MockServer): orders, checkout, payment records, coupons and
// points orders. Tables: "orders" (the user's orders, userOrderDetailList inside), "coupons" (each
// with its userId), "pointOrders" (points-mall orders), "boxProducts" (box / renewal / VIP prices by
// product id), "boxStewards" (the steward serving a user, by his adminUserId), "accessoryTypes",
// "collTypes"; kept items are priced from "depositProducts" rows (depositId, productId) or else from
// "products"; "deposits" (the user's box: customerId, depositId, residue = boxes left,
// depositMoney = deposit taken off kept items); cart rows ("cart") and outfit plans ("methods") are
// ordered at catalogue prices ("accessories", "suits", "singles", "products"). Payment itself is not made here: the app's billing
// stand-in answers it; the server only keeps the chosen pay type. A steward (userDCid other than
// "0") may pay from the "balance" of his user row after an SMS code (securityCode type 10001).
package com.torsarex.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.torsarex.server.MockServer.Handler;
import com.torsarex.server.MockServer.Req;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import static com.torsarex.server.MockServer.fail;
import static com.torsarex.server.UserHandlers.need;

class OrderHandlers {

    static void register(MockServer s) {
        // --- my orders
        s.on("userOrder", "appGetUserOrderList", true, new Handler() {
            @Override
            public Object handle(Req r) {
                int status = r.num("status", -1);
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject o : r.db.rows("orders"))
                    if (o.get("userId").getAsString().equals(r.uid()) && (status == -1 || s(o, "status").equals(String.valueOf(status))))
                        mine.add(o);
                Collections.reverse(mine); // newest first
                JsonObject page = Store.page(mine, r.num("currentPage", 1), r.num("countPerPage", 10), "orderList");
                return page;
            }
        });
        s.on("userOrder", "webgetUserOrder", true, new Handler() {
            @Override
            public Object handle(Req r) {
                return order(r, need(r, "orderId"));
            }
        });
        s.on("userOrder", "updatePayType", true, new Handler() {
            @Override
            public Object handle(Req r) {
                order(r, need(r, "orderId")).addProperty("paymentType", payType(r));
                return new JsonObject();
            }
        });
        s.on("userOrder", "updatePaymentType", true, new Handler() {
            @Override
            public Object handle(Req r) {
                byNo(r, need(r, "orderNo")).addProperty("paymentType", payType(r));
                return new JsonObject();
            }
        });
        s.on("userOrder", "updateOrderStatus", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = order(r, need(r, "orderId"));
                String to = need(r, "status"), now = s(o, "status");
                if (to.equals("4") && !now.equals("0")) throw fail("只有待付款的订单可以取消");
                if (to.equals("3") && !now.equals("2")) throw fail("只有待收货的订单可以确认收货");
                if (!to.equals("3") && !to.equals("4")) throw fail("不能改成这个状态");
                o.addProperty("status", to);
                return new JsonObject();
            }
        });
        s.on("userOrder", "delUserOrder", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = order(r, need(r, "orderId"));
                if (!s(o, "status").equals("3") && !s(o, "status").equals("4")) throw fail("只能删除已完成或已取消的订单");
                r.db.rows("orders").remove(o);
                return new JsonObject();
            }
        });

        // --- checkout of kept try-on items (an order of type 7 on a deposit)
        s.on("userOrder", "addOrder", true, new Handler() {
            @Override
            public Object handle(Req r) {
                String depositId = need(r, "depositId");
                JsonArray items = new JsonArray();
                double sum = 0;
                JsonElement arr = r.params.get("productArr");
                if (arr == null || !arr.isJsonArray() || arr.getAsJsonArray().size() == 0) throw fail("请选择商品");
                for (JsonElement e : arr.getAsJsonArray()) {
                    JsonObject item = keptItem(r, depositId, e.getAsJsonObject().get("productId").getAsString());
                    sum += d(item, "price");
                    items.add(item);
                }
                JsonObject o = null;
                for (JsonObject x : r.db.rows("orders")) // the same deposit's unpaid checkout is reused
                    if (s(x, "userId").equals(r.uid()) && s(x, "depositId").equals(depositId) && s(x, "status").equals("0")) o = x;
                if (o == null) o = newOrder(r, 7);
                o.addProperty("depositId", depositId);
                o.add("userOrderDetailList", items);
                double discount = items.size() > 4 ? 0.9 : 1; // five kept items or more: 10% off
                JsonObject dep = r.db.find("deposits", "depositId", depositId);
                double deduction = Math.min(sum * discount, dep == null || !dep.has("depositMoney") ? 0 : d(dep, "depositMoney"));
                o.addProperty("totalPrice", p(sum));
                o.addProperty("discount", p(discount));
                o.addProperty("depositDeductionPrice", p(deduction));
                o.addProperty("discountPrice", p(sum - sum * discount + deduction));
                o.addProperty("paymentPrice", p(sum * discount - deduction));
                o.addProperty("payByBalanceSum", "0");
                o.remove("couponId");
                return priced(o);
            }
        });
        s.on("userOrder", "updateOrderWithBalance", true, new Handler() { // type "1": pay what the balance covers from it
            @Override
            public Object handle(Req r) {
                JsonObject o = byNo(r, need(r, "orderNo"));
                double due = d(o, "paymentPrice") + d(o, "payByBalanceSum");
                double use = "1".equals(r.str("type")) && isSteward(r.user) ? Math.min(due, balance(r.user)) : 0;
                o.addProperty("payByBalanceSum", p(use));
                o.addProperty("paymentPrice", p(due - use));
                return priced(o);
            }
        });
        s.on("securityCode", "getSecurityCode", true, new Handler() {
            @Override
            public Object handle(Req r) {
                r.db.newCode(need(r, "phone"), r.str("codeType") == null ? "10001" : r.str("codeType"));
                return new JsonObject();
            }
        });
        s.on("userOrder", "savePayByBalance", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = byNo(r, need(r, "orderNo"));
                if (!s(o, "status").equals("0")) throw fail("订单已支付");
                if (d(o, "paymentPrice") > 0) throw fail("余额不足以支付此订单");
                if (!r.db.useCode(s(r.user, "accountNo"), "10001", r.str("securityCode"))) throw fail("验证码不正确");
                r.user.addProperty("balance", p(balance(r.user) - d(o, "payByBalanceSum")));
                o.addProperty("paymentType", 2);
                o.addProperty("status", "1");
                JsonObject c = r.db.find("coupons", "id", s(o, "couponId"));
                if (c != null) c.addProperty("status", "1");
                return new JsonObject();
            }
        });
        s.on("userOrder", "getOrderByDepositId", true, new Handler() {
            @Override
            public Object handle(Req r) {
                String depositId = need(r, "depositId");
                for (JsonObject o : r.db.rows("orders"))
                    if (s(o, "userId").equals(r.uid()) && s(o, "depositId").equals(depositId) && s(o, "status").equals("0")) {
                        JsonObject q = priced(o);
                        q.addProperty("orderId", s(o, "id"));
                        q.addProperty("status", s(o, "status"));
                        JsonArray list = new JsonArray();
                        for (JsonElement e : o.getAsJsonArray("userOrderDetailList")) {
                            JsonObject i = e.getAsJsonObject(), x = new JsonObject();
                            x.addProperty("productId", s(i, "id"));
                            x.addProperty("productName", s(i, "name"));
                            x.addProperty("productPrice", s(i, "price"));
                            x.addProperty("productSort", s(i, "type"));
                            list.add(x);
                        }
                        q.add("productList", list);
                        return q;
                    }
                throw fail("没有待支付的订单");
            }
        });

        // --- payment result and order items (orders and points orders by number)
        s.on("userOrder", "queryOrderStatus", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = anyByNo(r, need(r, "orderNo")), q = new JsonObject();
                q.addProperty("orderNo", s(o, "orderNo"));
                q.addProperty("createdOn", s(o, "createdOn"));
                q.addProperty("paymentPrice", s(o, "paymentPrice"));
                q.addProperty("payScore", o.has("payScore") ? s(o, "payScore") : "0");
                int type = o.has("paymentType") ? o.get("paymentType").getAsInt() : -1;
                q.addProperty("paymentTypeMsg", type == 0 ? "微信支付" : type == 1 ? "支付宝" : type == 2 ? "余额支付" : "积分支付");
                return q;
            }
        });
        s.on("userOrder", "queryOrderDetail", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = anyByNo(r, need(r, "orderNo")), q = new JsonObject();
                if (o.has("productList")) {
                    q.add("productList", o.get("productList"));
                    return q;
                }
                JsonArray list = new JsonArray();
                for (JsonElement e : o.getAsJsonArray("userOrderDetailList")) {
                    JsonObject i = e.getAsJsonObject(), x = new JsonObject();
                    x.addProperty("productName", s(i, "name"));
                    x.addProperty("productSize", s(i, "size"));
                    x.addProperty("thumb", s(i, "img"));
                    x.addProperty("amount", (int) d(i, "number"));
                    x.addProperty("score", 0);
                    x.addProperty("type", 0);
                    x.addProperty("productPrice", d(i, "price"));
                    x.addProperty("salePrice", d(i, "price"));
                    x.addProperty("vipPrice", d(i, "price"));
                    list.add(x);
                }
                q.add("productList", list);
                return q;
            }
        });
        s.on("userOrder", "listMyOrderDetail", true, new Handler() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> mine = new ArrayList<>();
                for (JsonObject o : r.db.rows("pointOrders")) if (s(o, "userId").equals(r.uid())) mine.add(o);
                return Store.page(mine, r.num("currentPage", 1), r.num("countPerPage", 10), "list");
            }
        });

        // --- coupons
        s.on("userCoupon", "getAppCouponList", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = new JsonObject();
                o.add("appCouponList", coupons(r, false));
                return o;
            }
        });
        s.on("userCoupon", "getUsableCouponList", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = new JsonObject();
                o.add("usableCouponList", coupons(r, true));
                return o;
            }
        });
        s.on("userCoupon", "getAppPriceByCoupon", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = withCoupon(r, checkoutOrder(r));
                JsonObject q = new JsonObject();
                q.addProperty("discountPrice", s(o, "discountPrice"));
                q.addProperty("paymentPrice", s(o, "paymentPrice"));
                return q;
            }
        });
        s.on("userOrder", "appSaveOrder", true, new Handler() { // an order of cart rows (taken out of the cart) or of an outfit plan
            @Override
            public Object handle(Req r) {
                JsonObject o = cartOrder(r, "shoppingCartList", "methodId");
                if (o == null) throw fail("请选择商品");
                withCoupon(r, o);
                o.addProperty("address", orderAddress(r, need(r, "userAddressId")));
                o.addProperty("mark", r.str("mark") == null ? "" : r.str("mark"));
                o.addProperty("paymentType", payType(r));
                JsonObject n = newOrder(r, 0);
                for (String k : o.keySet()) if (!k.equals("cartIds")) n.add(k, o.get(k));
                for (JsonElement id : o.getAsJsonArray("cartIds")) r.db.delete("cart", "cartId", id.getAsString());
                JsonObject q = new JsonObject();
                q.addProperty("orderId", s(n, "id"));
                q.addProperty("orderNo", s(n, "orderNo"));
                q.addProperty("paymentPrice", s(n, "paymentPrice"));
                return q;
            }
        });
        s.on("orderAddress", "updateOrderAddress", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject o = byNo(r, need(r, "orderNo"));
                o.addProperty("address", orderAddress(r, need(r, "userAddressId")));
                if (r.str("mark") != null) o.addProperty("mark", r.str("mark"));
                return new JsonObject();
            }
        });
        s.on("accessoryType", "getAppAccessoryTypeList", false, new Handler() {
            @Override
            public Object handle(Req r) {
                return list("accessoryTypeList", r.db.rows("accessoryTypes"));
            }
        });
        s.on("collocationType", "webgetcollTypeList", false, new Handler() {
            @Override
            public Object handle(Req r) {
                return list("collTypeList", r.db.rows("collTypes"));
            }
        });

        // --- tailoring box order, renewals, steward card
        s.on("questionnaire", "appSaveIbox", true, new Handler() {
            @Override
            public Object handle(Req r) {
                String addressId = need(r, "addressId");
                if (r.str("iBOXRate") == null || r.str("iBOXRate").trim().isEmpty()) throw fail("请选择收盒频率");
                JsonObject o = newOrder(r, 5);
                double price = d(box(r, "ibox"), "price");
                o.addProperty("address", need(r, "getboxName") + "##" + need(r, "getBoxPhone") + "##" + address(r, addressId));
                o.addProperty("mark", "收盒频率：" + r.str("iBOXRate"));
                o.add("userOrderDetailList", items(box(r, "ibox")));
                o.addProperty("totalPrice", p(price));
                o.addProperty("paymentPrice", p(price));
                JsonObject q = new JsonObject();
                q.addProperty("orderId", s(o, "id"));
                q.addProperty("orderNo", s(o, "orderNo"));
                q.addProperty("paymentPrice", price);
                q.addProperty("phone", s(r.user, "accountNo"));
                return q;
            }
        });
        s.on("depositSubscibe", "addSubscibeByProduct", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonElement arr = r.params.get("productArr");
                if (arr == null || !arr.isJsonArray() || arr.getAsJsonArray().size() == 0) throw fail("请选择商品");
                JsonObject b = box(r, arr.getAsJsonArray().get(0).getAsJsonObject().get("productId").getAsString());
                JsonObject o = newOrder(r, 5);
                o.add("userOrderDetailList", items(b));
                o.addProperty("totalPrice", s(b, "price"));
                o.addProperty("paymentPrice", s(b, "price"));
                if (r.str("userAddressId") != null && !r.str("userAddressId").isEmpty())
                    o.addProperty("address", orderAddress(r, r.str("userAddressId")));
                JsonObject q = new JsonObject();
                q.addProperty("orderNo", s(o, "orderNo"));
                q.addProperty("paymentPrice", s(b, "price"));
                q.addProperty("orderId", s(o, "id"));
                return q;
            }
        });
        s.on("deposit", "addOnceDeposit", true, new Handler() {
            @Override
            public Object handle(Req r) {
                address(r, need(r, "userAddressId"));
                JsonObject dep = r.db.find("deposits", "customerId", r.uid());
                int left = dep == null ? 0 : (int) d(dep, "residue");
                if (left <= 0) throw fail("剩余盒子次数不足，请先续订");
                dep.addProperty("residue", String.valueOf(left - 1));
                return new JsonObject();
            }
        });
        s.on("questionaireSteward", "getStewardInfo", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject st = r.db.find("boxStewards", "id", s(r.user, "adminUserId"));
                if (st == null) throw fail("还没有为您分配服务管家");
                JsonObject q = new JsonObject();
                q.addProperty("name", s(st, "name"));
                q.addProperty("imgUrl", s(st, "imgUrl"));
                return q;
            }
        });
    }

    // --- helpers

    static String s(JsonObject o, String k) {
        return o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    static double d(JsonObject o, String k) {
        try {
            return Double.parseDouble(s(o, k));
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** A price as the app shows it: "0", "12.5", "1999" (two decimals at most). */
    static String p(double v) {
        return new BigDecimal(Math.max(v, 0)).setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
    }

    static int payType(Req r) {
        int t = r.num("paymentType", -1);
        if (t != 0 && t != 1) throw fail("请选择支付方式");
        return t;
    }

    /** One of the signed-in user's orders by id. */
    static JsonObject order(Req r, String id) {
        JsonObject o = r.db.find("orders", "id", id);
        if (o == null || !s(o, "userId").equals(r.uid())) throw fail("订单不存在");
        return o;
    }

    static JsonObject byNo(Req r, String no) {
        JsonObject o = r.db.find("orders", "orderNo", no);
        if (o == null || !s(o, "userId").equals(r.uid())) throw fail("订单不存在");
        return o;
    }

    static JsonObject anyByNo(Req r, String no) {
        JsonObject o = r.db.find("pointOrders", "orderNo", no);
        if (o != null && s(o, "userId").equals(r.uid())) return o;
        return byNo(r, no);
    }

    static JsonObject newOrder(Req r, int type) {
        JsonObject o = new JsonObject();
        o.addProperty("userId", r.uid());
        o.addProperty("createdOn", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()));
        o.addProperty("status", "0");
        o.addProperty("type", type);
        o.addProperty("paymentType", 1);
        o.addProperty("totalPrice", "0");
        o.addProperty("discountPrice", "0");
        o.addProperty("paymentPrice", "0");
        o.addProperty("address", "");
        o.addProperty("mark", "");
        r.db.insert("orders", o);
        o.addProperty("orderNo", new SimpleDateFormat("yyyyMMdd").format(new Date()) + s(o, "id"));
        return o;
    }

    /** The price fields of an order as the checkout screens read them. */
    static JsonObject priced(JsonObject o) {
        JsonObject q = new JsonObject();
        q.addProperty("orderNo", s(o, "orderNo"));
        q.addProperty("originalPrice", s(o, "totalPrice"));
        q.addProperty("discount", o.has("discount") ? s(o, "discount") : "1");
        q.addProperty("depositDeductionPrice", o.has("depositDeductionPrice") ? s(o, "depositDeductionPrice") : "0");
        q.addProperty("payByBalanceSum", o.has("payByBalanceSum") ? s(o, "payByBalanceSum") : "0");
        q.addProperty("paymentPrice", s(o, "paymentPrice"));
        q.addProperty("openId", "");
        return q;
    }

    /** A kept item of the deposit as an order line. */
    static JsonObject keptItem(Req r, String depositId, String productId) {
        JsonObject src = null;
        for (JsonObject x : r.db.rows("depositProducts"))
            if (s(x, "depositId").equals(depositId) && s(x, "productId").equals(productId)) src = x;
        if (src == null) src = r.db.find("products", "id", productId);
        if (src == null) throw fail("商品不存在：" + productId);
        JsonObject i = new JsonObject();
        i.addProperty("id", productId);
        i.addProperty("name", src.has("productName") ? s(src, "productName") : s(src, "name"));
        i.addProperty("img", src.has("img") ? s(src, "img") : s(src, "imgurl"));
        i.addProperty("description", s(src, "introduce"));
        i.addProperty("size", src.has("productSize") ? s(src, "productSize") : "-1");
        String price = src.has("productPrice") ? s(src, "productPrice") : s(src, "price");
        i.addProperty("price", price);
        i.addProperty("number", "1");
        i.addProperty("total", price);
        i.addProperty("type", 4);
        i.addProperty("typeId", src.has("typeId") ? s(src, "typeId") : s(src, "productSort"));
        return i;
    }

    /** The signed-in user's unpaid checkout order the ids (deposit ids) point to, else his cart rows or plan, else his latest unpaid one. */
    static JsonObject checkoutOrder(Req r) {
        String ids = r.str("shoppingCartIds") == null ? "" : r.str("shoppingCartIds");
        JsonObject last = null;
        for (JsonObject o : r.db.rows("orders"))
            if (s(o, "userId").equals(r.uid()) && s(o, "status").equals("0") && o.has("depositId")) {
                if (ids.matches(".*\\b" + s(o, "depositId") + "\\b.*")) return o;
                last = o;
            }
        JsonObject cart = cartOrder(r, "shoppingCartIds", "methodMainId");
        if (cart != null) return cart;
        if (last == null) throw fail("没有待结算的订单");
        return last;
    }

    /** Prices a checkout with the chosen coupon (userCouponId; none: the price as it stands) and keeps it on the order. */
    static JsonObject withCoupon(Req r, JsonObject o) {
        double before = d(o, "totalPrice") * d(o, "discount") - d(o, "depositDeductionPrice"), off = 0;
        if (r.str("userCouponId") != null) {
            JsonObject c = r.db.find("coupons", "id", r.str("userCouponId"));
            if (c == null || !s(c, "userId").equals(r.uid())) throw fail("优惠券不存在");
            if (!s(c, "status").equals("0")) throw fail("优惠券已使用或已过期");
            int type = c.get("type").getAsInt();
            if (type == 1) off = before * (1 - d(c, "discount") / 10);
            else if (type == 0) {
                if (before < d(c, "initMoney")) throw fail("不满足满减的条件");
                off = d(c, "money");
            } else {
                off = -1;
                for (JsonElement e : o.getAsJsonArray("userOrderDetailList"))
                    if (s(e.getAsJsonObject(), "typeId").equals(s(c, "productTypeId"))) off = Math.max(off, d(e.getAsJsonObject(), "price"));
                if (off < 0) throw fail("此优惠券不能用于此商品免单");
            }
            o.addProperty("couponId", s(c, "id"));
        }
        off = Math.min(off, before);
        o.addProperty("discountPrice", p(d(o, "totalPrice") - before + off));
        o.addProperty("paymentPrice", p(before - off));
        o.addProperty("payByBalanceSum", "0");
        return o;
    }

    /** The order's address as the order screens read it: name##phone##address of the user's address row. */
    static String orderAddress(Req r, String id) {
        String text = address(r, id);
        JsonObject a = r.db.find("addresses", "id", id);
        return s(a, "userName") + "##" + s(a, "phone") + "##" + text;
    }

    /**
     * A checkout of the user's cart rows (their cartIds under idsKey) or of his outfit plan (its id
     * under planKey) as an order not yet stored, at catalogue prices, with the rows in cartIds; null
     * when neither names anything.
     */
    static JsonObject cartOrder(Req r, String idsKey, String planKey) {
        JsonArray items = new JsonArray(), cartIds = new JsonArray();
        for (JsonElement id : MockServer.ids(r.params.get(idsKey))) {
            JsonObject c = r.db.find("cart", "cartId", id.getAsString());
            if (c == null || !s(c, "userId").equals(r.uid())) continue;
            items.add(line(c, catalogue(r, c), (int) d(c, "number")));
            cartIds.add(id);
        }
        JsonObject plan = r.str(planKey) == null ? null : r.db.find("methods", "id", r.str(planKey));
        if (plan != null && s(plan, "userId").equals(r.uid()))
            for (JsonElement e : plan.getAsJsonArray("collocationDetailList")) items.add(line(e.getAsJsonObject(), d(e.getAsJsonObject(), "price"), 1));
        if (items.size() == 0) return null;
        double sum = 0;
        for (JsonElement e : items) sum += d(e.getAsJsonObject(), "total");
        JsonObject o = new JsonObject();
        o.add("userOrderDetailList", items);
        o.addProperty("totalPrice", p(sum));
        o.addProperty("discount", "1");
        o.addProperty("depositDeductionPrice", "0");
        o.add("cartIds", cartIds);
        return o;
    }

    /** A cart row's price from the catalogue: the accessory, suit (typeId 3) or product it names. */
    static double catalogue(Req r, JsonObject c) {
        JsonObject p = c.has("accessoryId") ? r.db.find("accessories", "id", s(c, "accessoryId"))
                : r.db.find(s(c, "typeId").equals("3") ? "suits" : "singles", "id", s(c, "id"));
        if (p == null) p = r.db.find("products", "id", s(c, "id"));
        if (p == null) throw fail("商品不存在：" + s(c, "id"));
        return d(p, "price");
    }

    /** An order line of a cart row or a plan item. */
    static JsonObject line(JsonObject src, double price, int number) {
        JsonObject i = new JsonObject();
        for (String k : new String[]{"id", "name", "img", "typeId"}) i.addProperty(k, s(src, k));
        i.addProperty("description", s(src, "introduce"));
        i.addProperty("size", src.has("size") ? s(src, "size") : "-1");
        i.addProperty("price", p(price));
        i.addProperty("number", String.valueOf(number));
        i.addProperty("total", p(price * number));
        i.addProperty("type", 4);
        return i;
    }

    static JsonArray coupons(Req r, boolean usableOnly) {
        JsonArray a = new JsonArray();
        for (JsonObject c : r.db.rows("coupons"))
            if (s(c, "userId").equals(r.uid()) && (!usableOnly || s(c, "status").equals("0"))) a.add(c);
        return a;
    }

    static JsonObject box(Req r, String productId) {
        JsonObject b = r.db.find("boxProducts", "id", productId);
        if (b == null) throw fail("商品不存在：" + productId);
        return b;
    }

    static JsonArray items(JsonObject b) {
        JsonObject i = new JsonObject();
        i.addProperty("id", s(b, "id"));
        i.addProperty("name", s(b, "name"));
        i.addProperty("img", s(b, "img"));
        i.addProperty("description", s(b, "description"));
        i.addProperty("size", "-1");
        i.addProperty("price", s(b, "price"));
        i.addProperty("number", "1");
        i.addProperty("total", s(b, "price"));
        i.addProperty("type", 5);
        JsonArray a = new JsonArray();
        a.add(i);
        return a;
    }

    /** The user's address text by id ("addresses" table, its address already holds the region), checked to be his. */
    static String address(Req r, String id) {
        JsonObject a = r.db.find("addresses", "id", id);
        if (a == null || !s(a, "userId").equals(r.uid())) throw fail("收货地址不存在");
        return s(a, "address");
    }

    static boolean isSteward(JsonObject u) {
        String dc = s(u, "userDCid");
        return !dc.isEmpty() && !dc.equals("0");
    }

    static double balance(JsonObject u) {
        return d(u, "balance");
    }

    static JsonObject list(String key, List<JsonObject> rows) {
        JsonArray a = new JsonArray();
        for (JsonObject x : rows) a.add(x);
        JsonObject o = new JsonObject();
        o.add(key, a);
        return o;
    }
}
