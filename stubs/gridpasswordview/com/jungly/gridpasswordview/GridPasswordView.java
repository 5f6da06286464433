package com.jungly.gridpasswordview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.text.method.PasswordTransformationMethod;
import android.text.method.TransformationMethod;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Jungly's GridPasswordView (com.jungly.gridpasswordview): a row of six cells built
 * in code, one character each. The first cell (viewArr[0]) is the EditText that takes the typing;
 * each character typed past the first moves on to the next empty cell, and delete clears the last
 * filled one. getPassWord() joins the cells. The cells show dots unless the password is made
 * visible.
 */
public class GridPasswordView extends LinearLayout {
    private static final int DEFAULT_LENGTH = 6;

    private final int passwordLength = DEFAULT_LENGTH;
    private String[] passwordArr;
    private TextView[] viewArr;
    private EditText inputView;
    private boolean passwordVisibility;
    private PasswordType passwordType = PasswordType.NUMBER;
    /**
     * Cells are masked with the platform's password dots. The library's GridPasswordView masks
     * them with a replacement character that an attribute can set.
     */
    private final TransformationMethod dots = PasswordTransformationMethod.getInstance();

    public GridPasswordView(Context context) {
        this(context, null);
    }

    public GridPasswordView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * No attributes are read here, so this stub always builds six cells with fixed colours, 16sp
     * text and numeric input until setPasswordType is called. The library's GridPasswordView takes
     * its password length, text colour and size, line colours and password type from its gpv
     * attributes.
     */
    public GridPasswordView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(Context context) {
        setOrientation(HORIZONTAL);
        GradientDrawable border = new GradientDrawable();
        border.setColor(Color.WHITE);
        border.setStroke(dp(1), 0xffaaaaaa);
        setBackground(border);

        passwordArr = new String[passwordLength];
        viewArr = new TextView[passwordLength];
        inputView = new EditText(context);
        inputView.setFilters(new InputFilter[]{new InputFilter.LengthFilter(passwordLength)});
        inputView.setBackground(null);
        inputView.setCursorVisible(false);
        inputView.addTextChangedListener(textWatcher);
        inputView.setOnKeyListener(new OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (event.getAction() == KeyEvent.ACTION_DOWN && keyCode == KeyEvent.KEYCODE_DEL) {
                    deleteLast();
                    return true;
                }
                return false;
            }
        });
        viewArr[0] = inputView;
        for (int i = 0; i < passwordLength; i++) {
            if (i > 0) {
                View divider = new View(context);
                divider.setBackgroundColor(0xffaaaaaa);
                addView(divider, new LayoutParams(dp(1), LayoutParams.MATCH_PARENT));
                viewArr[i] = new TextView(context);
            }
            TextView cell = viewArr[i];
            cell.setGravity(Gravity.CENTER);
            cell.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            cell.setTextColor(Color.BLACK);
            cell.setPadding(0, 0, 0, 0);
            addView(cell, new LayoutParams(0, LayoutParams.MATCH_PARENT, 1.0f));
        }
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                forceInputViewGetFocus();
            }
        });
        applyPasswordType();
        applyVisibility();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Not fixed in height, the row is as high as a cell: the dividers then take the cells' height.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                return;
            }
            String text = s.toString();
            // The first character stays in the first cell; the rest go on to the empty cells.
            passwordArr[0] = text.substring(0, 1);
            for (int i = 1; i < text.length(); i++) {
                String c = text.substring(i, i + 1);
                for (int j = 1; j < passwordLength; j++) {
                    if (passwordArr[j] == null) {
                        passwordArr[j] = c;
                        viewArr[j].setText(c);
                        break;
                    }
                }
            }
            if (text.length() > 1) {
                inputView.removeTextChangedListener(this);
                inputView.setText(passwordArr[0]);
                inputView.setSelection(1);
                inputView.addTextChangedListener(this);
            }
        }
    };

    private void deleteLast() {
        for (int i = passwordLength - 1; i >= 0; i--) {
            if (passwordArr[i] != null) {
                passwordArr[i] = null;
                if (i == 0) {
                    inputView.removeTextChangedListener(textWatcher);
                    inputView.setText("");
                    inputView.addTextChangedListener(textWatcher);
                } else {
                    viewArr[i].setText(null);
                }
                return;
            }
        }
    }

    public void forceInputViewGetFocus() {
        inputView.setFocusable(true);
        inputView.setFocusableInTouchMode(true);
        inputView.requestFocus();
        InputMethodManager imm = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(inputView, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    /** The characters typed, in order (an empty cell ends it). */
    public String getPassWord() {
        StringBuilder sb = new StringBuilder();
        for (String c : passwordArr) {
            if (c == null) {
                break;
            }
            sb.append(c);
        }
        return sb.toString();
    }

    public void clearPassword() {
        for (int i = 0; i < passwordLength; i++) {
            passwordArr[i] = null;
            if (i > 0) {
                viewArr[i].setText(null);
            }
        }
        inputView.removeTextChangedListener(textWatcher);
        inputView.setText("");
        inputView.addTextChangedListener(textWatcher);
    }

    public void setPasswordVisibility(boolean visible) {
        passwordVisibility = visible;
        applyVisibility();
    }

    public void setPasswordType(PasswordType passwordType) {
        this.passwordType = passwordType;
        applyPasswordType();
        applyVisibility();
    }

    private void applyVisibility() {
        boolean visible = passwordVisibility || passwordType == PasswordType.TEXTVISIBLE;
        for (TextView cell : viewArr) {
            cell.setTransformationMethod(visible ? null : dots);
        }
    }

    private void applyPasswordType() {
        int inputType;
        switch (passwordType) {
            case TEXT:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD;
                break;
            case TEXTVISIBLE:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD;
                break;
            case TEXTWEB:
                inputType = InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_WEB_PASSWORD;
                break;
            case NUMBER:
            default:
                inputType = InputType.TYPE_CLASS_NUMBER | InputType.TYPE_NUMBER_VARIATION_PASSWORD;
                break;
        }
        for (TextView cell : viewArr) {
            cell.setInputType(inputType);
        }
    }
}
