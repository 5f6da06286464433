/*
 * A clickable span drawn in the paint's link color with no underline; a click passes the stored
 * url and false to GHAppUtils.urlGoActivity, then reports the click to the Sensors Data auto-track
 * helper.
 */
package com.dalmenix.application.ghcustomview;

import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalmenix.application.ghutils.GHAppUtils;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

/**
 * 这个类 使的ClickableSpan//去掉下划线
 */
public class NoUnderlineSpan extends ClickableSpan {
    private String url;
    public NoUnderlineSpan(String url) {
        this.url=url;
    }

    @Override
    public void updateDrawState(TextPaint paint) {
        paint.setColor(paint.linkColor);
        paint.setUnderlineText(false);
    }

    @Override
    public void onClick(View widget) {
        GHAppUtils.urlGoActivity(url,false);
        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
    }
}
