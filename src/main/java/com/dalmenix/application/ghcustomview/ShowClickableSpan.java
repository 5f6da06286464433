/*
 * A clickable text span drawn in a fixed link color that opens url when tapped. If PrivacyService
 * says the user has agreed, the url opens in WebForParameterActivity through GHHelper. If not, it
 * goes to PrivacyWebActivity with the application context. Each click is then reported to the
 * analytics auto-track helper.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalmenix.application.GHApplication;
import com.dalmenix.application.ghactivity.PrivacyWebActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghservice.PrivacyService;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ShowClickableSpan extends ClickableSpan {
    String string;
    Context context;
    String url;
    public ShowClickableSpan(String s, Context context,String url){
        string=s;
        this.context=context;
        this.url=url;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Without a super call, ClickableSpan's default underline is not applied; only the color
        // changes.
        ds.setColor(Color.parseColor("#4a90e2"));
    }

    @Override
    public void onClick(View view) {
        if (PrivacyService.getInstance().isAgree()) {
            Bundle bundle = new Bundle();
            bundle.putString(WebForParameterActivity.URL, url);
            GHHelper.intentTo(WebForParameterActivity.class, bundle);
        } else {
            PrivacyWebActivity.invoke(GHApplication.appContext, url);
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
