/*
 * Base64-decodes data, decrypts it with a DES key built from the UTF-8 bytes of key, and decodes
 * the plaintext as UTF-8. Any failure, such as a key shorter than 8 bytes, bad Base64 or bad
 * padding, is thrown to the caller.
 */
package com.torsarex.app.utils;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;

/**
 * DES 解密：密文为 Base64 编码的 DES/ECB/PKCS5Padding 结果，密钥取前 8 字节。
 */
public class DESUtil {

    public static String decrypt(String data, String key) throws Exception {
        Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, SecretKeyFactory.getInstance("DES")
                .generateSecret(new DESKeySpec(key.getBytes("UTF-8"))));
        return new String(cipher.doFinal(Base64.decode(data, Base64.DEFAULT)), "UTF-8");
    }
}
