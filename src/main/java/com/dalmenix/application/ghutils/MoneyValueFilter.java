/*
 * Checks the text as it would be after the edit, and either accepts the change by returning null
 * or rejects it completely by returning "".
 */
package com.dalmenix.application.ghutils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 金额输入：只允许数字和一个小数点，小数位数不超过 digits，不能以小数点开头。
 */
public class MoneyValueFilter implements InputFilter {

    private final int digits;

    public MoneyValueFilter(int digits) {
        this.digits = digits;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The text before the edit, the new characters and the rest after the replaced range,
        // joined into the result the edit would produce.
        String result = dest.subSequence(0, dstart).toString() + source.subSequence(start, end) + dest.subSequence(dend, dest.length());
        // Deleting everything is always allowed.
        if (result.isEmpty()) {
            return null;
        }
        // 以小数点开头时补 0
        if (result.startsWith(".")) {
            // Typing "." into the first position gives "0." instead. Any other edit that leaves a
            // leading dot, such as deleting the 0 of "0.5", is rejected.
            return dstart == 0 && ".".contentEquals(source.subSequence(start, end)) ? "0." : "";
        }
        int dot = result.indexOf('.');
        // A second dot is rejected, as are too many decimals: with digits 2, "12.345" has 3 after
        // the dot and is rejected.
        if (dot >= 0 && (result.indexOf('.', dot + 1) >= 0 || result.length() - dot - 1 > digits)) {
            return "";
        }
        for (int i = 0; i < result.length(); i++) {
            char c = result.charAt(i);
            if (c != '.' && (c < '0' || c > '9')) {
                return "";
            }
        }
        return null;
    }
}
