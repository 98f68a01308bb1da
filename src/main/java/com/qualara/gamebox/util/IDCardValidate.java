package com.qualara.gamebox.util;

import java.text.ParseException;
import java.text.ParsePosition;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Checks an 18-character Chinese resident ID number: province code, date of birth and the ISO 7064
 * MOD 11-2 check character.
 */
public class IDCardValidate {

    private static final List<String> PROVINCES = Arrays.asList("11", "12", "13", "14", "15", "21", "22", "23",
            "31", "32", "33", "34", "35", "36", "37", "41", "42", "43", "44", "45", "46", "50", "51", "52", "53", "54",
            "61", "62", "63", "64", "65", "71", "81", "82", "91");
    private static final int[] WEIGHTS = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
    private static final String CHECK_CODES = "10X98765432";

    /**
     * Returns "" for a valid number, otherwise the message to show. Declares ParseException because
     * IdentifyDialog handles it; a date that does not exist is reported as a message instead.
     */
    public static String IDCardValidate(String idCard) throws ParseException {
        if (!idCard.matches("\\d{17}[0-9Xx]")) {
            return "身份证号码应为18位，前17位为数字，最后一位为数字或X";
        }
        if (!PROVINCES.contains(idCard.substring(0, 2))) {
            return "身份证号码地区编码错误";
        }
        SimpleDateFormat format = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
        format.setLenient(false);
        Date birthday = format.parse(idCard.substring(6, 14), new ParsePosition(0));
        if (birthday == null || birthday.after(new Date()) || idCard.substring(6, 10).compareTo("1900") < 0) {
            return "身份证号码出生日期无效";
        }
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (idCard.charAt(i) - '0') * WEIGHTS[i];
        }
        if (CHECK_CODES.charAt(sum % 11) != Character.toUpperCase(idCard.charAt(17))) {
            return "身份证号码校验位错误";
        }
        return "";
    }
}
