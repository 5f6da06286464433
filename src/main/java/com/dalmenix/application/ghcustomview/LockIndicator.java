/*
 * Draws a 3×3 grid of small circles that mirrors a pattern given as text. setPath turns each digit
 * 1 to 9 into a flag in selected and requests a redraw. onDraw fills the flagged circles and
 * outlines the rest. When the layout gives no size, the view measures itself as a 30dp square.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

/**
 * 手势密码上方的小九宫格，显示刚画过的图案经过了哪些点
 */
public class LockIndicator extends View {

    private static final int SIZE = 3;

    /**
     * Flags are row-major: index i is row i / 3, column i % 3, so digit 5 gives index 4, the
     * centre circle.
     */
    private final boolean[] selected = new boolean[SIZE * SIZE];
    private final Paint normalPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint selectedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockIndicator(Context context) {
        super(context);
        init();
    }

    public LockIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        normalPaint.setStyle(Paint.Style.STROKE);
        normalPaint.setStrokeWidth(getResources().getDisplayMetrics().density);
        normalPaint.setColor(0xFFFFFFFF);
        selectedPaint.setStyle(Paint.Style.FILL);
        selectedPaint.setColor(0xFF5FCDE4);
    }

    /**
     * 设置经过的点
     *
     * @param path 点的编号（1~9，按行从左到右），如"[1, 2, 5]"；其中的数字之外的字符都忽略
     */
    public void setPath(String path) {
        // Cleared first, so each call replaces the shown path instead of adding to it.
        for (int i = 0; i < selected.length; i++) {
            selected[i] = false;
        }
        if (path != null) {
            for (int i = 0; i < path.length(); i++) {
                char c = path.charAt(i);
                // '0' and every non-digit are skipped, and a repeated digit just sets the same
                // flag again.
                if (c >= '1' && c <= '9') {
                    selected[c - '1'] = true;
                }
            }
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 30dp square unless the layout sets a size.
        int def = (int) (30 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(def, widthMeasureSpec), resolveSize(def, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cellW = getWidth() / (float) SIZE;
        float cellH = getHeight() / (float) SIZE;
        // The radius is 0.3 of the smaller cell side, so a 60 px square gives 20 px cells and 6 px
        // circles.
        float r = Math.min(cellW, cellH) * 0.3f;
        for (int i = 0; i < SIZE * SIZE; i++) {
            float cx = (i % SIZE) * cellW + cellW / 2f;
            float cy = (i / SIZE) * cellH + cellH / 2f;
            canvas.drawCircle(cx, cy, r, selected[i] ? selectedPaint : normalPaint);
        }
    }
}
