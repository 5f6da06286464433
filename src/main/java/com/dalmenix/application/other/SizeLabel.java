/*
 * Html.TagHandler that sets the text inside size tags to a fixed pixel size, converting the
 * constructor's dp value.
 */
package com.dalmenix.application.other;

import android.text.Editable;
import android.text.Html;
import android.text.Spannable;
import android.text.style.AbsoluteSizeSpan;

import com.dalmenix.framework.mvp.presenter.GHHelper;

import org.xml.sax.XMLReader;

/**
 * 概述: android-Html.fromHtml(...)-size
 */

public class SizeLabel implements Html.TagHandler {

    private int startIndex = 0;
    private int stopIndex = 0;
    private int size;

    public SizeLabel(int size) {
        this.size = size;
    }

    @Override
    public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
        if (tag.toLowerCase().equals("size")) {
            if (opening) {
                // The opening tag records where the wrapped text begins in the output built so
                // far.
                startIndex = output.length();
            } else {
                stopIndex = output.length();
                // On the closing tag the span covers everything appended since the opening tag.
                output.setSpan(new AbsoluteSizeSpan(dip2px(size)), startIndex,
                        stopIndex, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * 根据手机的分辨率从 dip 的单位 转成为 px(像素)
     *
     * @param dpValue:需要转换的
     * @return 转换之后的
     */
    public static int dip2px(float dpValue) {
        // Example: 16 dp at density 3.0 gives 48.5, which the int cast truncates to 48; the 0.5
        // makes that cast round to the nearest pixel.
        final float scale = GHHelper.getInstance().getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
