/*
 * Formats the integer part of a leading number with thousands commas and answers two emptiness
 * checks. The only shared state is one compiled, immutable pattern, so every method can be called
 * from any thread.
 */
package com.torsarex.app.utils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtils {

    /**
     * Group 1 keeps leading whitespace and an optional minus, group 2 the integer digits, and
     * group 3 everything after them; DOTALL lets that tail span line breaks.
     */
    private static final Pattern LEADING_NUMBER = Pattern.compile("^(\\s*-?)(\\d+)(.*)$", Pattern.DOTALL);

    /**
     * 加逗号：给开头数字的整数部分加千位分隔符，其余（小数、后缀）不变，
     * 如 "12345.5  CNY " → "12,345.5  CNY "；不以数字开头的原样返回。
     */
    public static String jiadh(String str) {
        if (str == null) return "";
        Matcher m = LEADING_NUMBER.matcher(str);
        if (!m.matches()) return str;
        String digits = m.group(2);
        StringBuilder sb = new StringBuilder();
        // The count of digits before the first comma: for "12345", 5 % 3 = 2, so a comma goes
        // before index 2, giving "12,345". For "123456" it is 0, and i > 0 skips the comma before
        // the first digit, giving "123,456".
        int first = digits.length() % 3;
        for (int i = 0; i < digits.length(); i++) {
            if (i > 0 && (i - first) % 3 == 0) sb.append(',');
            sb.append(digits.charAt(i));
        }
        return m.group(1) + sb + m.group(3);
    }

    /** null、空串或只有空白 */
    public static boolean isBlank(String str) {
        return str == null || str.trim().length() == 0;
    }

    /** null、空串或 "null" */
    public static boolean equalsNull(String str) {
        return str == null || str.trim().length() == 0 || "null".equalsIgnoreCase(str.trim());
    }
}
