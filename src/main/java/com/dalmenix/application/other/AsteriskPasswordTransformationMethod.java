/*
 * Masks text in a view with one asterisk per character by giving the view a wrapper around the
 * source text instead of the text itself.
 */
package com.dalmenix.application.other;

import android.text.method.PasswordTransformationMethod;
import android.view.View;

/**
 * 金额隐藏：每个字符都显示为“*”，与系统密码样式的圆点不同
 */
public class AsteriskPasswordTransformationMethod extends PasswordTransformationMethod {

    @Override
    public CharSequence getTransformation(CharSequence source, View view) {
        return new AsteriskCharSequence(source);
    }

    /**
     * Same length as the source, every character read as '*'. It reads the source live, so later
     * text changes keep the mask.
     */
    private static class AsteriskCharSequence implements CharSequence {
        private final CharSequence source;

        AsteriskCharSequence(CharSequence source) {
            this.source = source;
        }

        @Override
        public int length() {
            return source.length();
        }

        @Override
        public char charAt(int index) {
            // The index is not checked against the source; every position reads as an asterisk.
            return '*';
        }

        @Override
        public CharSequence subSequence(int start, int end) {
            // Wraps the source's subsequence so the mask keeps that range's length; for example,
            // start 1 and end 4 give three asterisks.
            return new AsteriskCharSequence(source.subSequence(start, end));
        }

        @Override
        public String toString() {
            StringBuilder sb = new StringBuilder(length());
            for (int i = 0; i < length(); i++) {
                sb.append('*');
            }
            return sb.toString();
        }
    }
}
