/*
 * A ScrollView whose three constructors pass straight to ScrollView; it adds no behaviour, so
 * scrolling, fullScroll and over-scroll settings are all inherited.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ScrollView;

/**
 * 钱包详情页的ScrollView，页面通过它回到顶部（fullScroll）并关闭越界效果
 */
public class StateScrollView extends ScrollView {

    public StateScrollView(Context context) {
        super(context);
    }

    public StateScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public StateScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
