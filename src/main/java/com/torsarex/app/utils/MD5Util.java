/*
 * Hashes the UTF-8 bytes of s with MD5 and writes each digest byte as two lowercase hex digits.
 */
package com.torsarex.app.utils;

import java.security.MessageDigest;

/**
 * MD5 摘要
 */
public class MD5Util {

    /** 返回 32 位小写十六进制 MD5 */
    public static String MD5(String s) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
            StringBuilder sb = new StringBuilder();
            for (byte b : digest) {
                // b & 0xff gives the byte's unsigned value 0–255, and %02x pads it to two digits,
                // e.g. 10 becomes 0a.
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (Exception e) {
            // Every exception is rethrown unchecked, including a NullPointerException from a null
            // s, which ends up wrapped.
            throw new RuntimeException(e);
        }
    }
}
