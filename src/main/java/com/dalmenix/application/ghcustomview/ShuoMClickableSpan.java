/*
 * A clickable text span colored from the text_6192b3 resource. It always opens url in
 * WebForParameterActivity through GHHelper, passing the url in a Bundle under
 * WebForParameterActivity.URL, then reports the click to the analytics auto-track helper. Unlike
 * ShowClickableSpan, it does no privacy-agreement check.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.os.Bundle;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class ShuoMClickableSpan extends ClickableSpan {
    String string;
    Context context;
    String url;
    public ShuoMClickableSpan(String s, Context context, String url){
        string=s;
        this.context=context;
        this.url=url;
    }

    @Override
    public void updateDrawState(TextPaint ds) {
        // Without a super call, no underline is added.
        ds.setColor(GHHelper.getColor(R.color.text_6192b3));
    }

    @Override
    public void onClick(View view) {
        Bundle bundle=new Bundle();
        bundle.putString(WebForParameterActivity.URL, url);
        GHHelper.intentTo(WebForParameterActivity.class,bundle);

        SensorsDataAutoTrackHelper.trackViewOnClick(view);
    }
}
