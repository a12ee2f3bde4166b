/*
 * Holds stateless input checks. The validators return false for null, while isEmpty returns true
 * for it.
 */
package com.torsarex.app.utils;

/**
 * 输入校验（true 表示符合）
 */
public class ValidateUtil {

    /** null、空串或只有空白 */
    public static boolean isEmpty(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** 11 位、1 开头的手机号 */
    public static boolean validateMobileNO(String mobile) {
        // The number is trimmed first, so " 13800000000 " passes; matches() needs the whole
        // trimmed text to fit.
        return mobile != null && mobile.trim().matches("1\\d{10}");
    }

    /** 6-16 位字母、数字或符号，不含空白 */
    public static boolean validatePassword(String password) {
        // The password is not trimmed, so a leading, trailing or inner space makes it fail.
        return password != null && password.matches("\\S{6,16}");
    }

    /** 两次输入相同 */
    public static boolean validatesEqual(String a, String b) {
        return a != null && a.equals(b);
    }
}
