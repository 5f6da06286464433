/*
 * Serializable list of fund term cards with an int position. Each card holds a title, an
 * explanation and a styled SpannableString amount.
 */
package com.dalmenix.application.ghbean;

import android.text.SpannableString;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class FundCardNouns implements Serializable {
    public int position;
    /**
     * Initialised empty, so it is non-null on creation.
     */
    public List<FundCardBean> nouns = new ArrayList<>();

    public static class FundCardBean implements Serializable {
        public String title;
        public String nounInterpretation;
        public SpannableString amount;
    }
}
