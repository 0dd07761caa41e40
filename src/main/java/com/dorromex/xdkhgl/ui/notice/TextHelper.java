/*
 * Static helpers for number text: they drop a trailing ".0" from a String or Number, or remove all
 * digits 0-9 and trim.
 */
package com.dorromex.xdkhgl.ui.notice;

import java.util.regex.Pattern;

public class TextHelper {

    public static String no_dot0(String num){
        String newNum = num;
        // Only text ending in ".0" is changed, so "12.0" gives "12" and "12.5" comes back as it
        // is.
        if(newNum.endsWith(".0")){
            newNum = newNum.replace(".0", "");
        }
    return newNum;
    }
    public static String no_dot0(Number num){
        String newNum = "" + num;
        if(newNum.endsWith(".0")){
            newNum = newNum.replace(".0", "");
        }
            return newNum;
    }

    public static String deleteNumber(String str){
      String regEx="[0-9]";
      Pattern p= Pattern.compile(regEx);
      return p.matcher(str).replaceAll("").trim();

    }
}
