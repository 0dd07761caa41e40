/*
 * Validates PRC ID numbers. Both lengths need a listed two-digit region code and a real birth date
 * not after today. An 18-digit number must also end with the check character computed from its
 * first 17 digits. parseBirthday is package-visible and is also used by IdcardInfoExtractor.
 */
package com.dorromex.xdkhgl.util.common;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** PRC resident ID numbers: 15-digit (old) and 18-digit (with ISO 7064 check character). */
public class IdcardValidator {

    /**
     * Each code is wrapped in commas, so a lookup of ",NN," matches only a whole entry.
     */
    private static final String PROVINCES = ",11,12,13,14,15,21,22,23,31,32,33,34,35,36,37,41,42,43,44,45,46,50,51,52,53,54,61,62,63,64,65,71,81,82,91,";
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    public static boolean isValidatedAllIdcard(String idcard) {
        if (idcard == null) return false;
        if (idcard.length() == 15) {
            return idcard.matches("\\d{15}") && isValidPrefix(idcard, "19" + idcard.substring(6, 12));
        }
        if (idcard.length() == 18) {
            // Upper-casing lets a lower-case x pass as the check character.
            String id = idcard.toUpperCase();
            // The regex runs first, so checkCode only ever sees digits in positions 0 to 16.
            return id.matches("\\d{17}[\\dX]") && isValidPrefix(id, id.substring(6, 14)) && id.charAt(17) == checkCode(id);
        }
        return false;
    }

    /** Check character for the first 17 digits of an 18-digit number. */
    static char checkCode(String id17) {
        int sum = 0;
        for (int i = 0; i < 17; i++) sum += (id17.charAt(i) - '0') * WEIGHTS[i];
        // sum % 11 indexes CHECK_CODES: a remainder of 0 gives '1', 2 gives 'X', and 10 gives '2'.
        return CHECK_CODES.charAt(sum % 11);
    }

    private static boolean isValidPrefix(String id, String yyyyMMdd) {
        if (!PROVINCES.contains("," + id.substring(0, 2) + ",")) return false;
        return parseBirthday(yyyyMMdd) != null;
    }

    /** Real calendar date not after today, else null. */
    static Date parseBirthday(String yyyyMMdd) {
        SimpleDateFormat f = new SimpleDateFormat("yyyyMMdd");
        // Non-lenient parsing rejects impossible dates such as month 13 or February 30 instead of
        // rolling them over.
        f.setLenient(false);
        try {
            Date d = f.parse(yyyyMMdd);
            // The parsed date is at midnight, so today's date itself still passes.
            return d.after(new Date()) ? null : d;
        } catch (ParseException e) {
            return null;
        }
    }
}
