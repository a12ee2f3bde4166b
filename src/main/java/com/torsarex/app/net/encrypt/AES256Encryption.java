/*
 * Symmetric helpers for payload encryption: AES in ECB mode with PKCS7 padding through the Bouncy
 * Castle provider, keyed by the bytes of the static key string. encrypt and decrypt work on raw
 * bytes, and HttpComponent pairs encrypt with Base64 for outgoing data. appDecrypt Base64-decodes
 * and decrypts a wrapped string and rebuilds JSON object text. main runs a round trip as a
 * self-check.
 */
package com.torsarex.app.net.encrypt;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.Security;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.spec.SecretKeySpec;

import org.bouncycastle.jce.provider.BouncyCastleProvider;

/**
 * AES256Encryption
 */
public class AES256Encryption {

    /**
     * 加密算法AES
     */
    public static final String KEY_ALGORITHM = "AES";
    /**
     * 加密算法/分组加密模式/分组填充方式
     */
    public static final String CIPHER_ALGORITHM = "AES/ECB/PKCS7Padding";
    public static String key = "PLACEHOLDER_AES256_KEY_32_BYTES_";

    /**
     * 生成秘密密钥
     */
    public static Key toKey(byte[] key) throws Exception {

        // The key length sets the AES key size: 32 bytes gives AES-256. A length other than 16, 24
        // or 32 makes cipher.init throw.
        SecretKey secretKey = new SecretKeySpec(key, KEY_ALGORITHM);

        return secretKey;
    }

    /**
     * 加密
     *
     * @param data 待加密数据
     * @return byte[] 加密数据
     */
    public static byte[] encrypt(byte[] data) throws Exception {
        // key.getBytes() uses the platform default charset, so an ASCII key gives one byte per
        // character.
        Key k = toKey(key.getBytes());
        // addProvider returns -1 without adding anything when a provider named BC is already
        // installed, so repeating this on every call does not pile up providers.
        Security.addProvider(new BouncyCastleProvider());// bouncey castle 需要
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM, "BC");
        cipher.init(Cipher.ENCRYPT_MODE, k);
        return cipher.doFinal(data);
    }

    /**
     * 解密
     *
     * @param data 待解密数据
     * @return byte[] 解密数据
     */
    public static byte[] decrypt(byte[] data) throws Exception {
        Key k = toKey(key.getBytes());
        Security.addProvider(new BouncyCastleProvider());// bouncey castle 需要
        Cipher cipher = Cipher.getInstance(CIPHER_ALGORITHM);
        cipher.init(Cipher.DECRYPT_MODE, k);

        return cipher.doFinal(data);
    }

    /**
     * 首先经过Base64解密
     * 然后AES256解密
     */
    public static String appDecrypt(String data) throws Exception {
        // The condition holds for any input longer than three characters or containing a slash.
        // Spaces are then turned back into '+', the Base64 character that form-URL decoding turns
        // into a space.
        if (data.contains("/") || data.length() > 3) {
            if (data.contains(" ")) {
                data = data.replaceAll(" ", "+");
            }
        }

        // Drops the first and last characters before Base64-decoding and decrypting, then wraps
        // the plaintext in braces. Single quotes become double quotes, so decrypted text
        // 'method':'getCode' comes back as {"method":"getCode"}. new String uses the platform
        // default charset.
        data = "{" + new String(decrypt(Base64Util.decode(data.substring(1, data.length() - 1)))) + "}";
        if (data.contains("'")) {
            data = data.replaceAll("'", "\"");
        }
        return data;
    }

    /**
     * Encrypts a sample single-quoted payload, prints its Base64 form, then decodes and decrypts
     * it back to show the round trip. It also prints the key length, which is the AES key size in
     * bytes.
     */
    public static void main(String[] args) throws UnsupportedEncodingException {
        String temp = "'method':'getCode','userid':'','token':'','params':{'phone':'13800000000','type':'1'}";
        System.out.println("原文" + temp);
        System.out.println(key.length());


        try {
            byte[] temp2 = encrypt(temp.getBytes());
            String result = Base64Util.encode(temp2);
            System.out.println("加密后的String:" + result);
            byte[] temp3 = Base64Util.decode(result);
            try {
                temp3 = decrypt(temp3);
                System.out.println("解密后" + new String(temp3));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
