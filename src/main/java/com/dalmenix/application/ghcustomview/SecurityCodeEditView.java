/*
 * Moves focus across six EditText boxes as the user types or deletes, and joins their contents
 * when asked. This view is the one TextWatcher on all six boxes, and afterTextChanged can't tell
 * which box changed, so it acts on whichever box has focus. A box holding exactly one character
 * moves focus forward, and a box that becomes empty moves it back. Any other length, such as two
 * characters in one box, leaves focus where it is.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.dalmenix.framework.common.log.L;
import com.bratalio.app.R;

/**
 * 六位数字验证码输入框，每位一个输入框
 */

public class SecurityCodeEditView extends LinearLayout implements TextWatcher {
    /**
     * Boxes one to six in entry order; every focus move below depends on this order.
     */
    private EditText ed_password_1, ed_password_2, ed_password_3, ed_password_4, ed_password_5, ed_password_6;

    public SecurityCodeEditView(Context context) {
        super(context);
        initLayout();
    }

    public SecurityCodeEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initLayout();
    }

    public SecurityCodeEditView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initLayout();
    }

    public void initLayout() {
        View view = View.inflate(getContext(), R.layout.view_possword, null);
        ed_password_1 = (EditText) view.findViewById(R.id.ed_possword_1);
        ed_password_2 = (EditText) view.findViewById(R.id.ed_possword_2);
        ed_password_3 = (EditText) view.findViewById(R.id.ed_possword_3);
        ed_password_4 = (EditText) view.findViewById(R.id.ed_possword_4);
        ed_password_5 = (EditText) view.findViewById(R.id.ed_possword_5);
        ed_password_6 = (EditText) view.findViewById(R.id.ed_possword_6);
        // All six boxes share this one listener, so the callbacks get only the Editable and must
        // find the box through focus.
        ed_password_1.addTextChangedListener(this);
        ed_password_2.addTextChangedListener(this);
        ed_password_3.addTextChangedListener(this);
        ed_password_4.addTextChangedListener(this);
        ed_password_5.addTextChangedListener(this);
        ed_password_6.addTextChangedListener(this);
        addView(view);
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        // Only logs here; the focus logic waits for afterTextChanged, when the new text is final.
        L.i(getClass().getSimpleName() + "-beforeTextChanged:" + "---i:" + i + "i1:" + i1 + "i2:" + i2);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
        L.i(getClass().getSimpleName() + "-onTextChanged:-" + "---i:" + i + "i1:" + i1 + "i2:" + i2);
    }

    @Override
    public void afterTextChanged(Editable s) {
        L.i(getClass().getSimpleName() + "-afterTextChanged:" + "-length:" + s.length());
        // Example: with focus in box 3, typing "7" gives length 1, so box 3 loses focus and box 4
        // gets it.
        if (s.toString().length() == 1) {
            //一个个获取焦点
            if (ed_password_1.isFocused()) {
                ed_password_1.clearFocus();
                ed_password_2.requestFocus();
            } else if (ed_password_2.isFocused()) {
                ed_password_2.clearFocus();
                ed_password_3.requestFocus();
            } else if (ed_password_3.isFocused()) {
                ed_password_3.clearFocus();
                ed_password_4.requestFocus();
            } else if (ed_password_4.isFocused()) {
                ed_password_4.clearFocus();
                ed_password_5.requestFocus();
            } else if (ed_password_5.isFocused()) {
                ed_password_5.clearFocus();
                ed_password_6.requestFocus();
            } else if (ed_password_6.isFocused()) {
                // 最后一位输入完成，隐藏软键盘
                InputMethodManager inputMethodManager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Flags 0 hides the keyboard for the last box's window, and focus stays on that
                // box.
                inputMethodManager.hideSoftInputFromWindow(ed_password_6.getWindowToken(), 0);
            }
        } else if (s.toString().length() == 0) {
            // Box 1 has no branch because there is no earlier box. Box 2 goes straight to box 1,
            // which ends the chain, so it doesn't call isTextNull.
            if (ed_password_2.isFocused()) {
                ed_password_2.clearFocus();
                ed_password_1.requestFocus();
            } else if (ed_password_3.isFocused()) {
                ed_password_3.clearFocus();
                ed_password_2.requestFocus();
                isTextNull(2);
            } else if (ed_password_4.isFocused()) {
                ed_password_4.clearFocus();
                ed_password_3.requestFocus();
                isTextNull(3);
            } else if (ed_password_5.isFocused()) {
                ed_password_5.clearFocus();
                ed_password_4.requestFocus();
                isTextNull(4);
            } else if (ed_password_6.isFocused()) {
                ed_password_6.clearFocus();
                ed_password_5.requestFocus();
                isTextNull(5);
            }
        }
    }

    /**
     * Scratch buffer for getText, rebuilt on every call; it only holds the last result.
     */
    private String text;

    /**
     * Joins the boxes in order with no mark for gaps, so "1","2","","4","","" gives "124", which
     * has fewer than six characters.
     */
    public String getText() {
        text = "";
        text += getTextforPassword(ed_password_1);
        text += getTextforPassword(ed_password_2);
        text += getTextforPassword(ed_password_3);
        text += getTextforPassword(ed_password_4);
        text += getTextforPassword(ed_password_5);
        text += getTextforPassword(ed_password_6);
        return text;
    }

    private String getTextforPassword(EditText editText) {
        // A null Editable counts as empty text.
        if (editText.getText() == null) {
            return "";
        }
        return editText.getText().toString();
    }

    // 焦点向前回退，直到遇到非空的输入框
    private void isTextNull(int i) {
        // The cases fall through on purpose, and a box that isn't empty returns and keeps focus.
        // Example: box 6 is emptied while boxes 5 and 4 are empty and box 3 is filled. Focus moves
        // to 5, isTextNull(5) moves it to 4, case 4 moves it to 3, and case 3 returns.
        switch (i) {
            case 5:
                if (ed_password_5.getText().length() == 0) {
                    ed_password_5.clearFocus();
                    ed_password_4.requestFocus();
                } else
                    return;
            case 4:
                if (ed_password_4.getText().length() == 0) {
                    ed_password_4.clearFocus();
                    ed_password_3.requestFocus();
                } else
                    return;
            case 3:
                if (ed_password_3.getText().length() == 0) {
                    ed_password_3.clearFocus();
                    ed_password_2.requestFocus();
                } else
                    return;
            case 2:
                if (ed_password_2.getText().length() == 0) {
                    ed_password_2.clearFocus();
                    ed_password_1.requestFocus();
                } else return;
            default:

        }
    }

    /**
     * Passes every key to LinearLayout unchanged. Pressing delete in a box that is already empty
     * changes no text, so focus doesn't move.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }
}
