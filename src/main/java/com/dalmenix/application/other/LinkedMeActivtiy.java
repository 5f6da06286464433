/*
 * Pass-through activity: on creation it hands the launching intent's data URI to a LinkedME
 * session, using a listener taken from a new LinkedMe object, then closes itself at once.
 */
package com.dalmenix.application.other;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.microquation.linkedme.android.LinkedME;
import com.sensorsdata.analytics.android.sdk.aop.push.PushAutoTrackHelper;

public class LinkedMeActivtiy extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The data URI may be null and is passed on as is.
        LinkedME.getInstance().initSession(new LinkedMe().simpleInitListener, getIntent().getData());
        //finish当前页面
        this.finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // 神策推送点击统计
        PushAutoTrackHelper.onNewIntent(this, intent);
    }
}
