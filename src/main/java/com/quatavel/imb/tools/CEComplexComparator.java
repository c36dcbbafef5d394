package com.quatavel.imb.tools;

import java.text.Collator;
import java.util.Comparator;
import java.util.Locale;

/**
 * Sorts text by the first letter of its pinyin, then by type, Chinese text by pinyin; throws on an
 * empty string, because charAt(0) and substring(0,1) need one character.
 */
public class CEComplexComparator  implements Comparator<String> {
    @Override
    public int compare(String o1, String o2) {

        char[] c = {o1.toLowerCase().charAt(0), o2.toLowerCase().charAt(0)};//返回字符串中指定位置的字符
        String[] s = {o1.substring(0,1),o2.substring(0,1)};//字符串截取:0到1
        int[] type = {1,1};//1为汉字，2为英文，3为数字，4为特殊符号

        for (int i = 0;i<2;i++){
            // Only the first character decides the type.
            if (s[i].matches("[\\u4e00-\\u9fbb]+")){//字符串匹配
                type[i]=1;//为汉字
            }else if (c[i]>='a'&&c[i]<='z'){
                type[i]=2;//为英文
            }else if (c[i]>='1' && c[i]<='9'){
                type[i]=3;//为数字
            }else{
                type[i]=4;//特殊符号
            }
        }

        // The first letter of each first character's pinyin decides first, then the type, so the
        // order stays consistent across types.
        int diff = PinyinTool.getPinYin(s[0]).charAt(0) - PinyinTool.getPinYin(s[1]).charAt(0);
        if (diff != 0) {
            return diff;
        }
        if (type[0]==1&&type[1]==1){//按照拼音排序
            return Collator.getInstance(Locale.CHINESE).compare(o1,o2);
        }else if (type[0]==type[1]){//字符类型相同，直接比较
            return o1.compareTo(o2);
        }else{
            return type[0] - type[1];
        }
    }
}
