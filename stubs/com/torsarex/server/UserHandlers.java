// Part of the replacement backend (see MockServer): path "user", the sign-in chain. SMS code types
// as the app sends them: "1" register, "2" forgotten / changed password, "3" bind a third-party
// account, "4" change phone; "0" is kept for the code of the SMS login (getCodeOnly).
package com.torsarex.server;

import com.google.gson.JsonObject;
import com.torsarex.server.MockServer.Handler;
import com.torsarex.server.MockServer.Req;

import static com.torsarex.server.MockServer.fail;

class UserHandlers {

    static void register(MockServer s) {
        s.on("user", "getCode", false, new Handler() {
            @Override
            public Object handle(Req r) {
                String phone = need(r, "phone"), type = need(r, "type");
                boolean known = user(r, phone) != null;
                if (type.equals("1") && known) throw fail("该手机号已注册");
                if (type.equals("2") && !known) throw fail("该手机号未注册");
                if (type.equals("4") && known) throw fail("该手机号已被使用");
                return code(r.db.newCode(phone, type));
            }
        });
        s.on("user", "getCodeOnly", false, new Handler() {
            @Override
            public Object handle(Req r) {
                return code(r.db.newCode(need(r, "phone"), "0"));
            }
        });
        s.on("user", "register", false, new Handler() {
            @Override
            public Object handle(Req r) {
                String phone = need(r, "accountNo"), pwd = need(r, "password");
                if (user(r, phone) != null) throw fail("该手机号已注册");
                checkCode(r, phone, "1");
                return info(r, newUser(r, phone, pwd, null, null));
            }
        });
        s.on("user", "loginApp", false, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject u = user(r, need(r, "accountNo"));
                if (u == null) throw fail("该账号不存在");
                if (!u.get("password").getAsString().equals(need(r, "password"))) throw fail("密码错误");
                return info(r, u);
            }
        });
        s.on("user", "getUserByPhone", false, new Handler() { // SMS login: the app checked the code itself
            @Override
            public Object handle(Req r) {
                String phone = need(r, "userPhone");
                JsonObject u = user(r, phone);
                if (u == null) throw fail("该手机号未注册");
                if (!r.db.useCode(phone, "0", r.db.code(phone, "0"))) throw fail("请先获取验证码");
                return info(r, u);
            }
        });
        s.on("user", "thirdUserLoginApp", false, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject t = third(r, need(r, "type"), need(r, "uniqueId"));
                if (t == null) throw fail("该账号尚未绑定手机号"); // the app then opens the bind screen
                return info(r, r.db.find("users", "id", t.get("userId").getAsString()));
            }
        });
        s.on("user", "thirdUserBindPhone", false, new Handler() {
            @Override
            public Object handle(Req r) {
                String type = need(r, "type"), uid = need(r, "uniqueId"), phone = need(r, "accountNo"), pwd = need(r, "password");
                JsonObject u = user(r, phone);
                if (u != null && !u.get("password").getAsString().equals(pwd)) throw fail("密码错误");
                checkCode(r, phone, "3");
                if (u == null) u = newUser(r, phone, pwd, r.str("userName"), r.str("imageUrl"));
                JsonObject t = third(r, type, uid);
                if (t == null) r.db.insert("thirdAccounts", t = new JsonObject());
                t.addProperty("type", type);
                t.addProperty("uniqueId", uid);
                t.addProperty("userId", u.get("id").getAsString());
                return info(r, u);
            }
        });
        s.on("user", "findPassword", false, new Handler() {
            @Override
            public Object handle(Req r) {
                String phone = need(r, "accountNo");
                JsonObject u = user(r, phone);
                if (u == null) throw fail("该手机号未注册");
                String pwd = need(r, "password");
                checkCode(r, phone, "2");
                u.addProperty("password", pwd);
                r.db.dropTokens(u.get("id").getAsString());
                return new JsonObject();
            }
        });
        s.on("user", "updatePassword", true, new Handler() {
            @Override
            public Object handle(Req r) {
                String phone = need(r, "accountNo"), pwd = need(r, "newPassword");
                if (!phone.equals(r.user.get("accountNo").getAsString())) throw fail("手机号与当前账号不符");
                if (!r.user.get("password").getAsString().equals(need(r, "password"))) throw fail("原密码错误");
                checkCode(r, phone, "2");
                r.user.addProperty("password", pwd);
                r.db.dropTokens(r.uid());
                return new JsonObject();
            }
        });
        s.on("user", "updateUserAccountNo", true, new Handler() {
            @Override
            public Object handle(Req r) {
                String phone = need(r, "accountNo"), pwd = r.str("password"); // the profile's bind screen sends none
                if (pwd != null && !r.user.get("password").getAsString().equals(pwd)) throw fail("密码错误");
                if (user(r, phone) != null) throw fail("该手机号已被使用");
                checkCode(r, phone, "4");
                r.user.addProperty("accountNo", phone);
                if (pwd != null) r.db.dropTokens(r.uid());
                return new JsonObject();
            }
        });
        s.on("user", "getUser", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject u = r.str("userid") == null ? r.user : r.db.find("users", "id", r.str("userid"));
                if (u == null) throw fail("用户不存在");
                JsonObject o = copy(u);
                if (u == r.user) o.addProperty("token", r.token);
                return o;
            }
        });
        s.on("user", "getUserDCid", true, new Handler() {
            @Override
            public Object handle(Req r) {
                JsonObject u = r.str("userId") == null ? r.user : r.db.find("users", "id", r.str("userId"));
                if (u == null) throw fail("用户不存在");
                JsonObject o = new JsonObject();
                o.add("userDCid", u.get("userDCid"));
                o.add("audit", u.get("audit"));
                return o;
            }
        });
        s.on("user", "logout", true, new Handler() {
            @Override
            public Object handle(Req r) {
                r.db.dropToken(r.token);
                return new JsonObject();
            }
        });
    }

    /** The param, or a failure when it is missing or blank. */
    static String need(Req r, String key) {
        String v = r.str(key);
        if (v == null || v.trim().isEmpty()) throw fail("参数不完整：" + key);
        return v.trim();
    }

    static JsonObject user(Req r, String phone) {
        return r.db.find("users", "accountNo", phone);
    }

    static JsonObject third(Req r, String type, String uniqueId) {
        for (JsonObject t : r.db.rows("thirdAccounts"))
            if (t.get("type").getAsString().equals(type) && t.get("uniqueId").getAsString().equals(uniqueId)) return t;
        return null;
    }

    static void checkCode(Req r, String phone, String type) {
        if (!r.db.useCode(phone, type, r.str("code"))) throw fail("验证码不正确");
    }

    static JsonObject code(String c) {
        JsonObject o = new JsonObject();
        o.addProperty("code", c);
        return o;
    }

    static JsonObject newUser(Req r, String phone, String pwd, String name, String image) {
        JsonObject u = new JsonObject();
        u.addProperty("accountNo", phone);
        u.addProperty("password", pwd);
        u.addProperty("userName", name != null ? name : "用户" + phone.substring(Math.max(0, phone.length() - 4)));
        u.addProperty("imageUrl", image != null ? image : "");
        for (String k : new String[]{"gender", "age", "address", "adminUserId"}) u.addProperty(k, "");
        u.addProperty("userDCid", "0"); // "0": no steward card
        u.addProperty("vipStatus", "0");
        u.addProperty("audit", "0");
        return r.db.insert("users", u);
    }

    /** The user as the app's UserInfoModel reads it: no password, but the encrypted chat password. */
    static JsonObject copy(JsonObject u) {
        JsonObject o = u.deepCopy();
        o.addProperty("password", MessageHandlers.chatPassword(u));
        return o;
    }

    /** The user with a new session token: the reply of every sign-in. */
    static JsonObject info(Req r, JsonObject u) {
        JsonObject o = copy(u);
        o.addProperty("token", r.db.newToken(u));
        return o;
    }
}
