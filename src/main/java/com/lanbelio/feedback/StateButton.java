/*
 * Button whose background is built in code as one rounded rectangle per state and whose text color
 * is set once in init, which every constructor calls.
 */
package com.lanbelio.feedback;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.StateListDrawable;
import android.util.AttributeSet;
import android.widget.Button;

/**
 * 按状态变色的圆角按钮（发送按钮）：可用、按下、不可用各一种背景色和文字色
 */
public class StateButton extends Button {

    private static final int COLOR_NORMAL = 0xFF2BB9DF;
    private static final int COLOR_PRESSED = 0xFF1E9BBD;
    private static final int COLOR_UNABLE = 0xFFCCCCCC;

    public StateButton(Context context) {
        super(context);
        init();
    }

    public StateButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public StateButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Corner radius of 4 dp in pixels, e.g. 8 px at density 2.0.
        float radius = 4 * getResources().getDisplayMetrics().density;
        StateListDrawable background = new StateListDrawable();
        // StateListDrawable uses the first matching entry, so the disabled entry comes first (a
        // disabled button never looks pressed) and the empty state set comes last as the
        // catch-all.
        background.addState(new int[]{-android.R.attr.state_enabled}, roundRect(COLOR_UNABLE, radius));
        background.addState(new int[]{android.R.attr.state_pressed}, roundRect(COLOR_PRESSED, radius));
        background.addState(new int[]{}, roundRect(COLOR_NORMAL, radius));
        setBackgroundDrawable(background);
        setTextColor(0xFFFFFFFF);
    }

    private GradientDrawable roundRect(int color, float radius) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(color);
        drawable.setCornerRadius(radius);
        return drawable;
    }
}
