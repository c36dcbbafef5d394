/*
 * Converts text one char at a time into upper-case pinyin without tones through pinyin4j, keeping
 * unknown characters.
 */
package com.quatavel.imb.tools;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * Turns Chinese text into upper-case pinyin without tones (through pinyin4j), for sorting and
 * index letters; other characters are kept and upper-cased.
 */
public class PinyinTool {

    /**
     * Shared by every call and configured once by the static block below before any call can use
     * it.
     */
    private static final HanyuPinyinOutputFormat FORMAT = new HanyuPinyinOutputFormat();

    static {
        FORMAT.setCaseType(HanyuPinyinCaseType.UPPERCASE);
        FORMAT.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
    }

    public static String getPinYin(String text) {
        StringBuilder sb = new StringBuilder();
        for (char c : text.toCharArray()) {
            String[] pinyins = null;
            try {
                pinyins = PinyinHelper.toHanyuPinyinStringArray(c, FORMAT);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // the format above is a valid combination
            }
            // A character with several readings keeps only the first; a character with no entry,
            // such as a letter or digit, is kept upper-cased, so "a1" becomes "A1". Null text
            // throws at toCharArray, and empty text gives an empty string.
            sb.append(pinyins != null && pinyins.length > 0 ? pinyins[0] : String.valueOf(Character.toUpperCase(c)));
        }
        return sb.toString();
    }
}
