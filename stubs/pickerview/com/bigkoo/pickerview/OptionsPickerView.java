/*
 * Uses the platform NumberPicker for its wheels, and the panel appears and disappears at once.
 * Android-PickerView 3.x draws its own wheel views and slides the panel in and out with an
 * animation. It calls the dismiss listener only when the out animation ends, while this stub calls
 * it straight after removing the overlay.
 */
package com.bigkoo.pickerview;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnDismissListener;

import java.util.List;

/**
 * Stand-in for Android-PickerView 3.x's OptionsPickerView (com.bigkoo.pickerview): a panel at the
 * bottom of the activity with cancel, title and submit, over up to three option wheels (linked
 * lists are not used here; each wheel lists its own options by toString()). Submit hands the
 * chosen indexes to OnOptionsSelectListener; submit, cancel and a tap outside close it.
 */
public class OptionsPickerView<T> {
    private final Context context;
    private final OnOptionsSelectListener optionsSelectListener;
    private final Builder builder;
    private final NumberPicker[] wheels = new NumberPicker[3];
    private final int[] selected = new int[3];
    private FrameLayout overlay;
    private TextView btnSubmit;
    private OnDismissListener onDismissListener;
    private boolean showing;

    private OptionsPickerView(Builder builder) {
        this.builder = builder;
        this.context = builder.context;
        this.optionsSelectListener = builder.optionsSelectListener;
        initViews();
    }

    private void initViews() {
        overlay = new FrameLayout(context);
        overlay.setBackgroundColor(0x60000000);
        overlay.setClickable(true);
        overlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        LinearLayout panel = new LinearLayout(context);
        panel.setOrientation(LinearLayout.VERTICAL);
        panel.setBackgroundColor(Color.WHITE);
        panel.setClickable(true);

        RelativeLayout top = new RelativeLayout(context);
        top.setBackgroundColor(0xfff5f5f5);
        int pad = dp(12);
        TextView btnCancel = button(builder.textContentCancel == null ? "取消" : builder.textContentCancel, builder.textColorCancel);
        btnCancel.setPadding(pad, pad, pad, pad);
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        RelativeLayout.LayoutParams lpCancel = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpCancel.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
        top.addView(btnCancel, lpCancel);

        btnSubmit = button(builder.textContentConfirm == null ? "确定" : builder.textContentConfirm, builder.textColorConfirm);
        btnSubmit.setPadding(pad, pad, pad, pad);
        btnSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                returnData();
                dismiss();
            }
        });
        RelativeLayout.LayoutParams lpSubmit = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpSubmit.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        top.addView(btnSubmit, lpSubmit);

        TextView title = new TextView(context);
        title.setText(builder.textContentTitle == null ? "" : builder.textContentTitle);
        if (builder.textColorTitle != 0) {
            title.setTextColor(builder.textColorTitle);
        }
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSizeTitle);
        RelativeLayout.LayoutParams lpTitle = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lpTitle.addRule(RelativeLayout.CENTER_IN_PARENT);
        top.addView(title, lpTitle);
        panel.addView(top, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        LinearLayout wheelRow = new LinearLayout(context);
        wheelRow.setOrientation(LinearLayout.HORIZONTAL);
        for (int i = 0; i < wheels.length; i++) {
            final int index = i;
            NumberPicker wheel = new NumberPicker(context);
            wheel.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            wheel.setWrapSelectorWheel(false);
            wheel.setVisibility(View.GONE);
            wheel.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
                @Override
                public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                    selected[index] = newVal;
                }
            });
            wheels[i] = wheel;
            wheelRow.addView(wheel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1.0f));
        }
        panel.addView(wheelRow, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        overlay.addView(panel, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
    }

    private TextView button(String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, builder.textSizeSubmitCancel);
        if (color != 0) {
            tv.setTextColor(color);
        }
        return tv;
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, context.getResources().getDisplayMetrics());
    }

    private void setWheel(int index, List<T> items) {
        NumberPicker wheel = wheels[index];
        if (items == null || items.isEmpty()) {
            wheel.setVisibility(View.GONE);
            selected[index] = 0;
            return;
        }
        String[] labels = new String[items.size()];
        for (int i = 0; i < labels.length; i++) {
            labels[i] = String.valueOf(items.get(i));
        }
        wheel.setDisplayedValues(null);
        wheel.setMinValue(0);
        wheel.setMaxValue(labels.length - 1);
        wheel.setDisplayedValues(labels);
        wheel.setValue(0);
        selected[index] = 0;
        wheel.setVisibility(View.VISIBLE);
    }

    /** One wheel. */
    public void setPicker(List<T> optionsItems) {
        setNPicker(optionsItems, null, null);
    }

    /** Up to three wheels that do not depend on each other. */
    public void setNPicker(List<T> options1Items, List<T> options2Items, List<T> options3Items) {
        setWheel(0, options1Items);
        setWheel(1, options2Items);
        setWheel(2, options3Items);
    }

    /** Turns the first wheel to an option. */
    public void setSelectOptions(int option1) {
        NumberPicker wheel = wheels[0];
        if (wheel.getVisibility() == View.VISIBLE && option1 >= wheel.getMinValue() && option1 <= wheel.getMaxValue()) {
            wheel.setValue(option1);
            selected[0] = option1;
        }
    }

    private void returnData() {
        if (optionsSelectListener != null) {
            optionsSelectListener.onOptionsSelect(selected[0], selected[1], selected[2], btnSubmit);
        }
    }

    public OptionsPickerView setOnDismissListener(OnDismissListener onDismissListener) {
        this.onDismissListener = onDismissListener;
        return this;
    }

    public void show() {
        if (showing) {
            return;
        }
        Activity activity = findActivity(context);
        if (activity == null) {
            return;
        }
        ViewGroup root = (ViewGroup) activity.getWindow().getDecorView().findViewById(android.R.id.content);
        root.addView(overlay, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        showing = true;
    }

    public void dismiss() {
        if (!showing) {
            return;
        }
        showing = false;
        if (overlay.getParent() instanceof ViewGroup) {
            ((ViewGroup) overlay.getParent()).removeView(overlay);
        }
        if (onDismissListener != null) {
            onDismissListener.onDismiss(this);
        }
    }

    private static Activity findActivity(Context context) {
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }

    /** Told the chosen option indexes (0 for a wheel not shown) and the view tapped. */
    public interface OnOptionsSelectListener {
        void onOptionsSelect(int options1, int options2, int options3, View v);
    }

    /** Builds a picker: button texts and colours, title, text sizes. */
    public static class Builder {
        private final Context context;
        private final OnOptionsSelectListener optionsSelectListener;
        private String textContentConfirm;
        private String textContentCancel;
        private String textContentTitle;
        private int textColorConfirm;
        private int textColorCancel;
        private int textColorTitle;
        private int textColorCenter;
        private int textSizeSubmitCancel = 17;
        private int textSizeTitle = 18;
        private float lineSpacingMultiplier = 1.6f;

        public Builder(Context context, OnOptionsSelectListener listener) {
            this.context = context;
            this.optionsSelectListener = listener;
        }

        public Builder setSubmitText(String textContentConfirm) {
            this.textContentConfirm = textContentConfirm;
            return this;
        }

        public Builder setCancelText(String textContentCancel) {
            this.textContentCancel = textContentCancel;
            return this;
        }

        public Builder setTitleText(String textContentTitle) {
            this.textContentTitle = textContentTitle;
            return this;
        }

        public Builder setSubmitColor(int textColorConfirm) {
            this.textColorConfirm = textColorConfirm;
            return this;
        }

        public Builder setCancelColor(int textColorCancel) {
            this.textColorCancel = textColorCancel;
            return this;
        }

        public Builder setTitleColor(int textColorTitle) {
            this.textColorTitle = textColorTitle;
            return this;
        }

        public Builder setSubCalSize(int textSizeSubmitCancel) {
            this.textSizeSubmitCancel = textSizeSubmitCancel;
            return this;
        }

        public Builder setTitleSize(int textSizeTitle) {
            this.textSizeTitle = textSizeTitle;
            return this;
        }

        /** Kept for the wheel look; the stand-in's wheels use the platform's own spacing. */
        public Builder setLineSpacingMultiplier(float lineSpacingMultiplier) {
            this.lineSpacingMultiplier = lineSpacingMultiplier;
            return this;
        }

        /** Kept for the wheel look; the stand-in's wheels use the platform's own colours. */
        public Builder setTextColorCenter(int textColorCenter) {
            this.textColorCenter = textColorCenter;
            return this;
        }

        public OptionsPickerView build() {
            return new OptionsPickerView(this);
        }
    }
}
