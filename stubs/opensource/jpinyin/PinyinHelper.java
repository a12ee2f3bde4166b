// Replacement for opensource.jpinyin (not served): hands on to Maven's com.github.stuxuhai:jpinyin.
package opensource.jpinyin;

import com.github.stuxuhai.jpinyin.PinyinException;

public final class PinyinHelper {
    private PinyinHelper() {
    }

    /** The pinyin of each character of str, joined by separator. */
    public static String convertToPinyinString(String str, String separator, PinyinFormat format) {
        try {
            return com.github.stuxuhai.jpinyin.PinyinHelper.convertToPinyinString(str, separator, format.format);
        } catch (PinyinException e) {
            // The checked PinyinException is rethrown unchecked, so this method declares no
            // exception.
            throw new IllegalArgumentException(e);
        }
    }
}
