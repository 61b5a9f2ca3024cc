/*
 * Transliterates a string to pinyin one character at a time using pinyin4j, with a lowercase,
 * toneless format that writes ü as "v". Characters from U+4E00 to U+9FA5 are replaced by their
 * first listed reading, so a character with several readings always gets the first one. Anything
 * else is copied unchanged, e.g. "中a" becomes "zhonga".
 */
package com.norvino.xcbstudent.util;

import net.sourceforge.pinyin4j.PinyinHelper;
import net.sourceforge.pinyin4j.format.HanyuPinyinCaseType;
import net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat;
import net.sourceforge.pinyin4j.format.HanyuPinyinToneType;
import net.sourceforge.pinyin4j.format.HanyuPinyinVCharType;
import net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination;

/**
 * 描述：汉字转拼音工具类
 */
public class ChineseToPinyinHelper {

    public static String getPinYin(String inputString) {
        char[] input = inputString.toCharArray();
        String[] output = new String[input.length];

        HanyuPinyinOutputFormat format = new HanyuPinyinOutputFormat();
        format.setCaseType(HanyuPinyinCaseType.LOWERCASE);
        format.setToneType(HanyuPinyinToneType.WITHOUT_TONE);
        format.setVCharType(HanyuPinyinVCharType.WITH_V);
        String output_string = "";

        for (char curchar : input) {
            try {
                if (Character.toString(curchar).matches("[\\u4E00-\\u9FA5]+")) {
                    output_string = output_string + PinyinHelper.toHanyuPinyinStringArray(curchar, format)[0];
                } else
                    output_string = output_string + Character.toString(curchar);
            } catch (BadHanyuPinyinOutputFormatCombination e) {
                // A format error stops the loop, so the caller gets only the pinyin built before
                // the failing character.
                e.printStackTrace();
                break;
            }
        }
        return output_string;
    }
}
