package com.torsarex.app.net.encrypt;

import java.util.Base64;

/**
 * Base64编码/解码（标准字母表，无换行）
 */
public class Base64Util {

    public static String encode(byte[] data) {
        return Base64.getEncoder().encodeToString(data);
    }

    public static byte[] decode(String data) {
        return Base64.getDecoder().decode(data);
    }
}
