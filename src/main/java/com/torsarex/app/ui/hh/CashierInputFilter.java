/*
 * Accepts an edit only if the whole text after it is a valid amount. The filter builds the
 * prospective text and tests it against the pattern.
 */
package com.torsarex.app.ui.hh;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只允许数字和一个小数点，小数最多两位，不能以小数点开头。
 */
public class CashierInputFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The prospective text is the kept prefix, then the inserted piece, then the kept suffix.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        // Empty text is allowed so the field can be cleared. Typing 4 after "12.3" gives "12.34",
        // which passes, and "." into an empty field fails.
        if (result.isEmpty() || result.matches("\\d+(\\.\\d{0,2})?")) {
            return null;
        }
        // Returning the replaced span rejects the edit and leaves the field unchanged. Typing 5
        // after "12.34" returns an empty span, so nothing is inserted.
        return dest.subSequence(dstart, dend);
    }
}
