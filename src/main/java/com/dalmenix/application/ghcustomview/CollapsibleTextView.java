/*
 * A vertical layout with a text view and a toggle label below it. When folding is allowed and the
 * text runs past four lines, the text is cut to four lines and the label reads "展开"; tapping it
 * shows the whole text and switches the label to "收起". setDesc resets the state and schedules
 * applyState for after layout, and each tap flips expanded and runs applyState again. Text of four
 * lines or fewer never shows the toggle.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 可折叠的文字：超过固定行数时先收起，点击“展开”看全文，点击“收起”再折叠
 */
public class CollapsibleTextView extends LinearLayout implements View.OnClickListener {

    /**
     * Lines shown while folded.
     */
    private static final int MAX_LINES = 4;
    private static final String TEXT_EXPAND = "展开";
    private static final String TEXT_COLLAPSE = "收起";

    private TextView descView;
    private TextView toggleView;
    /**
     * Whether the current text may fold at all (the second argument of setDesc).
     */
    private boolean collapsible;
    /**
     * Reset to false by every setDesc and flipped by each tap on the toggle.
     */
    private boolean expanded;

    public CollapsibleTextView(Context context) {
        super(context);
        initView(context);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        setOrientation(VERTICAL);
        descView = new TextView(context);
        toggleView = new TextView(context);
        toggleView.setText(TEXT_EXPAND);
        toggleView.setTextColor(0xFF2BB9DF);
        // The padding is in raw pixels, not dp.
        toggleView.setPadding(0, 8, 0, 8);
        toggleView.setVisibility(GONE);
        toggleView.setOnClickListener(this);
        addView(descView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(toggleView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * 设置文字
     *
     * @param desc        文字内容
     * @param collapsible true：超过{@link #MAX_LINES}行时折叠并显示展开按钮；false：始终显示全文
     */
    public void setDesc(CharSequence desc, boolean collapsible) {
        this.collapsible = collapsible;
        this.expanded = false;
        // The line limit is lifted before the new text goes in, so the later line count measures
        // the full text rather than an earlier fold.
        descView.setMaxLines(Integer.MAX_VALUE);
        descView.setText(desc);
        toggleView.setVisibility(GONE);
        if (collapsible) {
            // The line count is known only after layout, so the fold is decided on the next pass.
            descView.post(new Runnable() {
                @Override
                public void run() {
                    applyState();
                }
            });
        }
    }

    private void applyState() {
        // Example: text of three lines, or any text with collapsible false, shows in full with no
        // toggle.
        if (!collapsible || descView.getLineCount() <= MAX_LINES) {
            descView.setMaxLines(Integer.MAX_VALUE);
            toggleView.setVisibility(GONE);
            return;
        }
        toggleView.setVisibility(VISIBLE);
        if (expanded) {
            descView.setMaxLines(Integer.MAX_VALUE);
            toggleView.setText(TEXT_COLLAPSE);
        } else {
            // Example: a ten-line text, while folded, shows its first four lines and the label
            // "展开".
            descView.setMaxLines(MAX_LINES);
            toggleView.setText(TEXT_EXPAND);
        }
    }

    @Override
    public void onClick(View v) {
        // Taps reach here only while the toggle is visible, which happens only when the text
        // exceeds four lines.
        expanded = !expanded;
        applyState();
    }
}
