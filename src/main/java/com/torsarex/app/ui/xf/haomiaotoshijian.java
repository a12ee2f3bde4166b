/*
 * Converts milliseconds to zero-padded minutes:seconds, truncating leftover milliseconds; minutes
 * are not capped, so 3600000 gives "60:00".
 */
package com.torsarex.app.ui.xf;

/**
 * 毫秒转时间文字 “分:秒”，如 75000 → "01:15"
 */
public class haomiaotoshijian {
    public String formattime(int ms) {
        int s = ms / 1000;
        return String.format("%02d:%02d", s / 60, s % 60);
    }
}
