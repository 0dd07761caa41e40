/*
 * Tests whether a string is an 11-digit mainland mobile number by its prefix.
 */
package com.dorromex.xdkhgl.util.currency;

import java.util.regex.Pattern;

public class PhoneUtils {

    // Same prefixes as DialFragment's MOBILE_PHONE_PATTERN, anchored to 11 digits
    private static final Pattern CHINA_MOBILE = Pattern.compile("^((13[0-9])|(14[57])|(15[0-35-9])|(17[0135-8])|(166)|(18[0-9])|(19[89]))\\d{8}$");

    public static boolean isChinaPhoneLegal(String phone) {
        // matches() needs the whole string to fit: a three-digit prefix plus eight digits.
        return CHINA_MOBILE.matcher(phone).matches();
    }
}
