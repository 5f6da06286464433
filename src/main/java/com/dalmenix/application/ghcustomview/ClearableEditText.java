/*
 * An EditText that shows a clear icon as its right compound drawable only while it has focus and
 * holds text, and empties itself when a tap lifts over that icon. The view is always its own focus
 * listener and forwards focus changes to whatever listener a caller set. A text watcher re-checks
 * the icon on every edit. Whether the icon is showing is read back from the right drawable slot,
 * with no separate flag.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

/**
 * 带清除按钮的输入框：有焦点且有内容时右侧显示清除图标，点击图标清空内容
 */
public class ClearableEditText extends EditText implements View.OnFocusChangeListener {

    /**
     * The layout's drawableRight when it gives one, else the framework's clear icon.
     */
    private Drawable clearDrawable;
    /**
     * The caller's listener; it is kept here because the real focus listener is always this view.
     */
    private OnFocusChangeListener outFocusChangeListener;

    public ClearableEditText(Context context) {
        super(context);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ClearableEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Index 2 is the right drawable, read before it is hidden so an icon given in the layout
        // is reused.
        clearDrawable = getCompoundDrawables()[2];
        if (clearDrawable == null) {
            clearDrawable = getResources().getDrawable(android.R.drawable.ic_menu_close_clear_cancel);
        }
        // setCompoundDrawables draws with the bounds already set, so without this the icon would
        // have no size.
        clearDrawable.setBounds(0, 0, clearDrawable.getIntrinsicWidth(), clearDrawable.getIntrinsicHeight());
        // super is called because this class's own override only stores the listener.
        super.setOnFocusChangeListener(this);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                setClearIconVisible(isFocused() && s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
        // Starts hidden; the right drawable read above stays out of view until focus and text
        // arrive.
        setClearIconVisible(false);
    }

    @Override
    public void setOnFocusChangeListener(OnFocusChangeListener l) {
        // The view keeps listening to focus itself and hands the change on.
        outFocusChangeListener = l;
    }

    /**
     * 显示或隐藏清除图标
     */
    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        // The left, top and bottom drawables are passed back unchanged, so only the right slot
        // changes.
        setCompoundDrawables(drawables[0], drawables[1], visible ? clearDrawable : null, drawables[3]);
    }

    private boolean isClearIconShown() {
        return getCompoundDrawables()[2] != null;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A tap that ends on the icon (right edge, inside the padding) clears the text.
        if (event.getAction() == MotionEvent.ACTION_UP && isClearIconShown()) {
            // Example: width 300, right padding 20 and an icon 48 wide give iconLeft 232, so a
            // lift at any x from 232 to 300 clears the text.
            int iconLeft = getWidth() - getPaddingRight() - clearDrawable.getBounds().width();
            if (event.getX() >= iconLeft && event.getX() <= getWidth()) {
                // Clearing fires onTextChanged with length 0, which hides the icon again.
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The icon is shown only if the field gained focus and already holds text, and it is
        // hidden whenever focus is lost.
        setClearIconVisible(hasFocus && getText().length() > 0);
        if (outFocusChangeListener != null) {
            outFocusChangeListener.onFocusChange(v, hasFocus);
        }
    }
}
