/*
 * Static validators for form input. Most methods compile a regular expression on each call and
 * require the whole string to match. isReal combines two of those checks, isNumber tries a float
 * parse instead, and no state is kept between calls. The regex-based methods throw
 * NullPointerException on a null argument.
 */
package com.dalmenix.application.ghutils;

import android.text.TextUtils;

import java.util.regex.Pattern;

public class RegularUtils {

    //邮箱的正则表达式
    public static boolean isEmail(String str) {
        String regex = "^([a-zA-Z0-9_-])+@([a-zA-Z0-9_-])+(\\.([a-zA-Z0-9_-])+)+$";
        return str.matches(regex);
    }

    public static boolean isNickName(String str) {
        // Accepts 1 to 15 characters from the CJK range, underscore, ASCII letters and digits;
        // each Chinese character counts as one toward the limit.
        String regex = "^[\u4E00-\u9FA5_a-zA-Z0-9]{1,15}$";
        return str.matches(regex);
    }

    //  手机号的正则表达式
    public static boolean isPhoneNum(String str) {
        Pattern pattern = Pattern
                .compile("^1\\d{10}$");
        return pattern.matcher(str).matches();
    }

    public static boolean isCode(String str) {
        Pattern pattern = Pattern
                .compile("^\\d{6}$");
        return pattern.matcher(str).matches();
    }

    // 是否为零(如 0、0.00)
    public static boolean isAmount(String str) {
        Pattern pattern = Pattern
                .compile("^[0](\\.[0]+)?$");
        return pattern.matcher(str).matches();
    }

    // 非负数，最多两位小数
    public static boolean isLot(String str) {
        Pattern pattern = Pattern
                .compile("^([0]|[1-9]\\d*)(\\.\\d{1,2})?$");
        return pattern.matcher(str).matches();
    }

    // 最多两位小数的数，且不是负零
    public static boolean isReal(String str) {
        // "-0.5" passes both checks and is accepted, but "-0.00" passes isRealAll and is then
        // caught as negative zero.
        boolean realAll = isRealAll(str);
        boolean negativeZero = isNegativeZero(str);
        return realAll && !negativeZero;
    }

    // 可带负号的数，最多两位小数
    public static boolean isRealAll(String str) {
        Pattern pattern = Pattern
                .compile("^-?([0]|[1-9]\\d*)(\\.\\d{1,2})?$");
        return pattern.matcher(str).matches();
    }

    // 负零(如 -0、-0.00)
    public static boolean isNegativeZero(String str) {
        Pattern pattern = Pattern
                .compile("^-0(\\.[0]{1,2})?$");
        return pattern.matcher(str).matches();
    }

    public static boolean isNullString(String str) {
        return TextUtils.isEmpty(str) || "null".equals(str);
    }


    public static String downloadTaskFormat(float progress) {
        // Uses the default locale, so the decimal separator may be a comma; 45.67f gives "45.7".
        return String.format("%.1f", progress);
    }

    /*
    判断字符串是否是数字
     */
    public static boolean isNumber(String value) {
        try {
            // Also accepts forms such as "1e3", "NaN" and surrounding spaces. A null argument
            // throws NullPointerException, which the catch turns into false.
            Float.parseFloat(value);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    public static String getShowDate(String data) {
        return null;
    }

    /**
     * 纯数字
     */
    public static boolean isNumbers(String number) {
        Pattern pattern = Pattern
                .compile("[0-9]*");
        return pattern.matcher(number).matches();
    }


    /**
     * 单个字母
     */
    public static boolean isLetter(String letter) {
        Pattern pattern = Pattern
                .compile("[a-zA-Z]");
        return pattern.matcher(letter).matches();
    }


    /**
     * 单个汉字
     */
    public static boolean isChinese_characters(String Chinese_characters) {
        Pattern pattern = Pattern
                .compile("[\u4e00-\u9fa5]");
        return pattern.matcher(Chinese_characters).matches();
    }

    /**
     * 验证银行账号
     */
    public static boolean isBankNumber(String bankNumber) {
        Pattern pattern = Pattern
                .compile("^(\\d{16}|\\d{19})$");
        return pattern.matcher(bankNumber).matches();

    }


}
