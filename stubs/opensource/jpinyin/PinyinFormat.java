// Replacement for opensource.jpinyin (not served): hands on to Maven's com.github.stuxuhai:jpinyin.
package opensource.jpinyin;

public enum PinyinFormat {
    /**
     * Only WITHOUT_TONE exists here; jpinyin also offers WITH_TONE_MARK and WITH_TONE_NUMBER.
     */
    WITHOUT_TONE(com.github.stuxuhai.jpinyin.PinyinFormat.WITHOUT_TONE);

    final com.github.stuxuhai.jpinyin.PinyinFormat format;

    PinyinFormat(com.github.stuxuhai.jpinyin.PinyinFormat format) {
        this.format = format;
    }
}
