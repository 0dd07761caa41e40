/*
 * Spells a non-negative int in Chinese numerals. Digits are read left to right, with a unit inside
 * each four-digit group and 万 or 亿 after a group.
 */
package com.dorromex.xdkhgl.util.common;

public class NumberHelper {

    private static final String DIGITS = "零一二三四五六七八九";
    private static final String[] UNITS = {"", "十", "百", "千"};
    private static final String[] SECTIONS = {"", "万", "亿"};

    /** 1 -> "一", 10 -> "十", 11 -> "十一", 105 -> "一百零五", 10001 -> "一万零一" */
    public static String numberToChinese(int n) {
        if (n == 0) return "零";
        StringBuilder sb = new StringBuilder();
        String s = String.valueOf(n);
        // Set by a run of zeros. A single 零 is written only when a nonzero digit follows, so
        // trailing zeros vanish.
        boolean zero = false;
        for (int i = 0; i < s.length(); i++) {
            int p = s.length() - 1 - i;
            int d = s.charAt(i) - '0';
            if (d == 0) {
                zero = true;
            } else {
                if (zero) sb.append('零');
                zero = false;
                sb.append(DIGITS.charAt(d)).append(UNITS[p % 4]);
            }
            // A group marker is added only when its four-digit group is nonzero, so 100000000
            // gives 一亿, not 一亿万.
            if (p % 4 == 0 && p > 0 && (n / (int) Math.pow(10, p)) % 10000 != 0) {
                sb.append(SECTIONS[p / 4]);
            }
        }
        // Drops the leading 一 of 一十, so 10 to 19 and 100000 start with 十.
        if (sb.length() >= 2 && sb.charAt(0) == '一' && sb.charAt(1) == '十') sb.deleteCharAt(0);
        return sb.toString();
    }
}
