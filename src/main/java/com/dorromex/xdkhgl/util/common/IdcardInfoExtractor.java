/*
 * Reads the birth date and the gender digit out of a 15- or 18-digit ID number in the constructor,
 * parsing the date with IdcardValidator.parseBirthday. Month, day, gender and age are derived from
 * those two values, and the getters only return the stored fields.
 */
package com.dorromex.xdkhgl.util.common;

import java.util.Calendar;
import java.util.Date;

/** Birthday, age and gender read from a 15- or 18-digit ID number; fields stay 0/null when it is malformed. */
public class IdcardInfoExtractor {

    private int month;
    private int day;
    private String gender;
    private int age;

    public IdcardInfoExtractor(String idcard) {
        if (idcard == null) return;
        String birth;
        char genderDigit;
        if (idcard.length() == 18) {
            birth = idcard.substring(6, 14);
            genderDigit = idcard.charAt(16);
        } else if (idcard.length() == 15) {
            // A 15-digit number carries a two-digit year, which is taken to be in the 1900s.
            birth = "19" + idcard.substring(6, 12);
            genderDigit = idcard.charAt(14);
        } else {
            return;
        }
        Date date = IdcardValidator.parseBirthday(birth);
        // Only the birth date and the gender digit are checked here; the region code and the check
        // character are not.
        if (date == null || !Character.isDigit(genderDigit)) return;
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        month = c.get(Calendar.MONTH) + 1;
        day = c.get(Calendar.DAY_OF_MONTH);
        gender = (genderDigit - '0') % 2 == 1 ? "男" : "女";
        Calendar now = Calendar.getInstance();
        age = now.get(Calendar.YEAR) - c.get(Calendar.YEAR);
        // One is subtracted when this year's birthday is still ahead. For example, someone born in
        // May gives the year difference minus one while today falls in April.
        if (now.get(Calendar.MONTH) + 1 < month || (now.get(Calendar.MONTH) + 1 == month && now.get(Calendar.DAY_OF_MONTH) < day)) {
            age--;
        }
    }

    public int getAge() {
        return age;
    }

    /** "男" or "女" */
    public String getGender() {
        return gender;
    }

    /** 1..12 */
    public int getMonth() {
        return month;
    }

    public int getDay() {
        return day;
    }
}
