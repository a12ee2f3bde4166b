/*
 * Thin wrapper over Android's Base64 using the standard alphabet, so callers never pass flags
 * themselves.
 */
package com.torsarex.app.net.encrypt;

import android.util.Base64;

/**
 * Base64编码/解码（标准字母表，编码不换行）
 */
public class Base64Util {

    public static String encode(byte[] data) {
        // NO_WRAP keeps the result on one line with no inserted line breaks.
        return Base64.encodeToString(data, Base64.NO_WRAP);
    }

    public static byte[] decode(String data) {
        return Base64.decode(data, Base64.DEFAULT);
    }
}
