/*
 * A custom Android view that draws a horizontal progress timeline: an axis line, dates under tick
 * marks, three phase labels centred between the ticks, and two rounded bubble captions over the
 * first and last tick. setData fills xValues and asks for a redraw. onMeasure caches width and
 * height. onDraw derives the tick spacing from the width and hands off to drawXaxis, or it draws a
 * no-data message when xValues is empty. Paints and sizes are built once in init from the
 * constructor and reused on each draw.
 */
package com.dalmenix.application.ghfragmentiview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.dalmenix.application.ghutils.GHAppUtils;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

public class TargetProgressView extends View {
    //x坐标最大值和最小值和间距
    private float min = 0;
    /**
     * spacing is the horizontal gap between ticks; onDraw sets it from the current width before
     * each draw, so a size change takes effect on the next frame.
     */
    private float max, spacing;
    //坐标刻度数量
    private float labelCount;
    private Paint linePaint, signPaintBig, signPaintSmall, titleSignPaintBig, textEmptyPaint;
    private Paint alphaLinePaint;
    private Paint textPaint;
    private Paint datePaint;
    private int index = -1;//索引
    private int textSize;
    /**
     * Labels drawn under the ticks; drawXaxis reads entries 0 to 3, so any non-empty list needs at
     * least four entries.
     */
    private List<String> xValues = new ArrayList<>();
    /**
     * One Point and one Rect per x value, kept the same size as xValues by setData.
     */
    private List<Point> points = new ArrayList<>();

    /**
     * Pixel sizes set once in init; the axis runs at bottomMargin * 2 above the bottom edge, and
     * the dates sit at half a bottomMargin above it.
     */
    private float topMargin, leftMargin, leftRightMargin, bottomMargin;
    private float dp8, dp5, dp3, dp1, dp28;
    private int width, height;
    private int radiusSmall, radiusBig, radiusSign;
    private List<Rect> rects = new ArrayList<>();
    private String PROGRESS_PURCHASE = "申购期";
    private String PROGRESS_CREATE = "建仓期";
    private String PROGRESS_PROFIT = "收益期";

    public TargetProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        init(context);
    }

    Context context;

    /**
     * Replaces any previous values rather than appending, and rebuilds points and rects so each
     * has exactly one entry per value; invalidate then schedules onDraw with the new labels.
     */
    public void setData(List<String> xValues) {
        this.xValues.clear();
        this.points.clear();
        this.rects.clear();
        this.xValues.addAll(xValues);
        for (int i = 0; i < xValues.size(); i++) {
            Point point = new Point();
            points.add(point);
            Rect rect = new Rect();
            rects.add(rect);
        }
        invalidate();

    }

    public void setMax(float max) {
        this.max = max;
        invalidate();
    }

    /**
     * 设置刻度个数
     *
     * @param labelCount
     */
    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
        invalidate();
    }

    public void setIndex(int index) {
        this.index = index;
        invalidate();
    }

    public void setMin(float min) {
        this.min = min;
        invalidate();
    }

    /**
     * 初始化参数
     */
    private void init(Context context) {

        leftRightMargin = GHAppUtils.dip2px(context, 20);
        leftMargin = GHAppUtils.dip2px(context, 30);
        radiusSmall = GHAppUtils.dip2px(context, 3);
        radiusBig = GHAppUtils.dip2px(context, 4);
        radiusSign = GHAppUtils.dip2px(context, 10);
        bottomMargin = GHAppUtils.dip2px(context, 20);
        // textSize must stay equal to datePaint's text size, because getTextWidth measures the
        // bubble captions at textSize while they are drawn with datePaint.
        textSize = GHAppUtils.dip2px(context, 12);
        topMargin = GHAppUtils.dip2px(context, 30);
        dp28 = GHAppUtils.dip2px(context, 28);
        dp1 = GHAppUtils.dip2px(context, 1);
        dp3 = GHAppUtils.dip2px(context, 3);
        dp5 = GHAppUtils.dip2px(context, 5);
        dp8 = GHAppUtils.dip2px(context, 8);
        linePaint = new Paint();
        linePaint.setStyle(Paint.Style.FILL);
        linePaint.setColor(context.getResources().getColor(R.color.GHDD5162));
        linePaint.setAntiAlias(true); // 设置画笔的锯齿效果
        linePaint.setStrokeWidth(dp1);

        signPaintBig = new Paint();
        signPaintBig.setStyle(Paint.Style.FILL);
        signPaintBig.setColor(context.getResources().getColor(R.color.GHDD5162));
        signPaintBig.setAntiAlias(true); // 设置画笔的锯齿效果

        // signPaintSmall fills the inner dot of each tick and the inner bubble, drawn over
        // signPaintBig and titleSignPaintBig so that only a ring or border of those colours shows.
        signPaintSmall = new Paint();
        signPaintSmall.setStyle(Paint.Style.FILL);
        signPaintSmall.setColor(context.getResources().getColor(R.color.color_ffffff));
        signPaintSmall.setAntiAlias(true); // 设置画笔的锯齿效果

        titleSignPaintBig = new Paint();
        titleSignPaintBig.setStyle(Paint.Style.FILL);
        titleSignPaintBig.setColor(context.getResources().getColor(R.color.text_ebebeb));
        titleSignPaintBig.setAntiAlias(true); // 设置画笔的锯齿效果


        textPaint = new Paint();
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setStyle(Paint.Style.FILL);
        textPaint.setColor(context.getResources().getColor(R.color.text_4a4a4a));
        textPaint.setAntiAlias(true);

        textPaint.setTextSize(GHAppUtils.dip2px(context, 10));

        datePaint = new Paint();
        datePaint.setTextAlign(Paint.Align.CENTER);
        datePaint.setStyle(Paint.Style.FILL);
        datePaint.setColor(context.getResources().getColor(R.color.text_4a4a4a));
        datePaint.setAntiAlias(true);

        datePaint.setTextSize(GHAppUtils.dip2px(context, 12));

        textEmptyPaint = new Paint();
        textEmptyPaint.setTextAlign(Paint.Align.CENTER);
        textEmptyPaint.setStyle(Paint.Style.FILL);
        textEmptyPaint.setColor(context.getResources().getColor(R.color.GHFF9B9B9B));
        textEmptyPaint.setAntiAlias(true);
        textEmptyPaint.setTextSize(GHAppUtils.dip2px(context, 10));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The spec sizes are taken whatever the mode, so under wrap_content the view takes the
        // full size its parent allows; both values are cached for onDraw.
        width = MeasureSpec.getSize(widthMeasureSpec);
        height = MeasureSpec.getSize(heightMeasureSpec);
        setMeasuredDimension(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));

    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (!xValues.isEmpty()) {
            // For example, with width 1080 and leftMargin 90, spacing is (1080 - 180) / 4 = 225,
            // which puts the ticks at x 90, 315, 540 and 990.
            spacing = (width - leftMargin * 2) / 4;

            drawXaxis(canvas);
        } else {

            // textEmptyPaint is centre-aligned, so the message is centred horizontally and its
            // baseline sits midway between topMargin and the bottom margin line.
            canvas.drawText("暂无数据", width / 2, (topMargin + height - bottomMargin) / 2, textEmptyPaint);
        }

    }

    private void drawXaxis(Canvas canvas) {

        //x坐标轴,绘制长度
        canvas.drawLine(radiusSign, height - bottomMargin * 2, width - radiusSign, height - bottomMargin * 2, linePaint);
        // Each phase label sits in the middle of its interval: with spacing 225 and leftMargin 90
        // they land at 202.5, 427.5 and 765, and the last is halfway between the ticks at 540 and
        // 990. The baseline height - dp28 falls between the axis and the dates.
        canvas.drawText(PROGRESS_PURCHASE, (spacing / 2) + leftMargin, height - dp28, textPaint);
        canvas.drawText(PROGRESS_CREATE, (spacing * 2) + leftMargin - (spacing / 2), height - dp28, textPaint);
        canvas.drawText(PROGRESS_PROFIT, (spacing * 3) + leftMargin, height - dp28, textPaint);

        // The loop covers ticks 0 to 2. No tick is drawn at spacing * 3; the fourth value goes at
        // spacing * 4 below, so the last phase spans two spacings.
        for (int i = 0; i < 3; i++) {
            canvas.drawText(xValues.get(i), leftMargin + spacing * i, height - bottomMargin / 2, datePaint);
            // A radiusBig dot in the line colour is drawn first and a radiusSmall dot over it,
            // leaving a ring radiusBig - radiusSmall wide; reversing the order would hide the
            // inner dot.
            canvas.drawCircle(leftMargin + spacing * i, height - bottomMargin * 2, radiusBig, signPaintBig);
            canvas.drawCircle(leftMargin + spacing * i, height - bottomMargin * 2, radiusSmall, signPaintSmall);
        }

        canvas.drawCircle(leftMargin + spacing * 4, height - bottomMargin * 2, radiusBig, signPaintBig);
        canvas.drawCircle(leftMargin + spacing * 4, height - bottomMargin * 2, radiusSmall, signPaintSmall);
        canvas.drawText(xValues.get(3), leftMargin + spacing * 4, height - bottomMargin / 2, datePaint);

        // Each bubble is an outer rounded rectangle as wide as the caption plus dp5 on each side
        // and centred on the tick. It reaches from two text heights plus dp3 above the axis down
        // to dp5 below the caption baseline. The inner rectangles drawn next are inset by dp1,
        // leaving a 1dp border.
        canvas.drawRoundRect(new RectF(leftMargin - getTextWidth("开始申购") / 2 - dp5, height - bottomMargin * 2 - textSize * 2 - dp3, leftMargin + getTextWidth("开始申购") / 2 + dp5, height - bottomMargin * 2 - textSize + dp5), dp8, dp8, titleSignPaintBig);
        canvas.drawRoundRect(new RectF(leftMargin + spacing * 4 - getTextWidth("本期结束") / 2 - dp5, height - bottomMargin * 2 - textSize * 2 - dp3, leftMargin + spacing * 4 + getTextWidth("本期结束") / 2 + dp5, height - bottomMargin * 2 - textSize + dp5), dp8, dp8, titleSignPaintBig);
        canvas.drawRoundRect(new RectF(leftMargin - getTextWidth("开始申购") / 2 - dp5 + dp1, height - bottomMargin * 2 - textSize * 2 - dp3 + dp1, leftMargin + getTextWidth("开始申购") / 2 + dp5 - dp1, height - bottomMargin * 2 - textSize + dp5 - dp1), dp8, dp8, signPaintSmall);
        canvas.drawRoundRect(new RectF(leftMargin + spacing * 4 - getTextWidth("本期结束") / 2 - dp5 + dp1, height - bottomMargin * 2 - textSize * 2 - dp3 + dp1, leftMargin + spacing * 4 + getTextWidth("本期结束") / 2 + dp5 - dp1, height - bottomMargin * 2 - textSize + dp5 - dp1), dp8, dp8, signPaintSmall);
        // Captions are drawn after the bubbles so they sit on top, with their baseline one
        // textSize above the axis.
        canvas.drawText("开始申购", leftMargin, height - bottomMargin * 2 - textSize, datePaint);
        canvas.drawText("本期结束", leftMargin + spacing * 4, height - bottomMargin * 2 - textSize, datePaint);
    }

    /***
     * 触屏事件
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Touches get the default View handling only; the view adds no behaviour of its own.
        return super.onTouchEvent(event);
    }

    /**
     * 得到文字的长度
     */
    private float getTextWidth(String text) {
        // A new Paint is made at textSize on each call, so the result matches text drawn with
        // datePaint rather than with the smaller textPaint.
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setTextSize(textSize);
        return paint.measureText(text);
    }
}
