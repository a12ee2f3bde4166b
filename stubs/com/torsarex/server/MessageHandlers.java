// Part of the replacement backend (see MockServer): path "systemMessage" (system messages, seeded
// as "systemMessages", by type), path "userMessage" (each user's messages, seeded as
// "userMessages", newest first), and the chat account the app signs in with: chat user
// "user"+id, whose password goes out DES-encrypted in the user's "password" field.
package com.torsarex.server;

import com.google.gson.JsonObject;
import com.torsarex.server.MockServer.Handler;
import com.torsarex.server.MockServer.Req;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

class MessageHandlers {
    /** The key the app decrypts the chat password with (DES uses its first 8 bytes). */
    static final String DES_KEY = "YOUR_DES_KEY";

    static void register(MockServer s) {
        s.on("systemMessage", "getSystemMessageList", true, new Handler() {
            @Override
            public Object handle(Req r) {
                String type = r.str("type") == null ? "0" : r.str("type");
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : r.db.rows("systemMessages")) if (type.equals(m.get("type").getAsString())) l.add(0, m);
                return Store.page(l, r.num("currentPage", 1), r.num("countPerPage", 20), "pageList");
            }
        });
        s.on("userMessage", "appPageList", true, new Handler() {
            @Override
            public Object handle(Req r) {
                List<JsonObject> l = new ArrayList<>();
                for (JsonObject m : r.db.rows("userMessages")) if (r.uid().equals(m.get("userId").getAsString())) l.add(0, m);
                return Store.page(l, r.num("currentPage", 1), r.num("countPerPage", 20), "userMessageList");
            }
        });
    }

    /** The chat password of a user, DES-encrypted and Base64-encoded as the app reads it. */
    static String chatPassword(JsonObject u) {
        try {
            Cipher c = Cipher.getInstance("DES/ECB/PKCS5Padding");
            c.init(Cipher.ENCRYPT_MODE, SecretKeyFactory.getInstance("DES")
                    .generateSecret(new DESKeySpec(DES_KEY.getBytes(StandardCharsets.UTF_8))));
            byte[] pwd = ("im" + u.get("id").getAsString()).getBytes(StandardCharsets.UTF_8);
            return Base64.getEncoder().encodeToString(c.doFinal(pwd));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
