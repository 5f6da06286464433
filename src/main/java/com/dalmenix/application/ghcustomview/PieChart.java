/*
 * Draws a ring chart with one slice per item, sized in proportion to its value, and optionally a
 * leader line, dot and name label outside each slice. setDataList stores the list, sums its values
 * into mTotalValue and sizes angles. onSizeChanged derives the ring radius from the padded size.
 * onDraw moves the origin to the ring's center, and drawPiePath draws the arcs clockwise from the
 * top. Nothing is drawn until setDataList is called.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.dalmenix.application.ghbean.PieDataBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.bratalio.app.R;

import java.util.List;

/**
 * 饼图
 */

public class PieChart extends View{

    private List<PieDataBean> mDataList;//数据列表
    private float mTotalValue;//数据总值
    private float[] angles;//所有扇形绘制开始的位置

    private Paint mPaint;
    private Paint mLinePaint;
    private Paint mPointPaint;
    private Paint mTextPaint;
    private RectF mRectF;
    private float mRadius;
    private boolean isText = true;

    private int mTotalWidth;//控件总宽度
    private int mTotalHeight;//控件总高度
    private int margin_12;
    private int margin_5;
    private int margin_2;
    private int margin_30;
    private int margin_20;

    public PieChart(Context context) {
        super(context);
        init(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    private void init(Context context) {
        mRectF = new RectF();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        // A stroked arc 30 dp thick is centered on mRadius, so the ring spans 15 dp inside and 15
        // dp outside that radius.
        mPaint.setStrokeWidth(GHAppUtils.dip2px(getContext(),30));
        //设置为空心
        mPaint.setStyle(Paint.Style.STROKE);

        mLinePaint = new Paint();
        mLinePaint.setAntiAlias(true);
        mLinePaint.setStyle(Paint.Style.FILL);
        mLinePaint.setStrokeWidth(2);
        mLinePaint.setColor(context.getResources().getColor(R.color.text_ebebeb));

        mPointPaint = new Paint();
        mPointPaint.setAntiAlias(true);
        mPointPaint.setStyle(Paint.Style.FILL);
        mPointPaint.setColor(context.getResources().getColor(R.color.text_ebebeb));

        mTextPaint = new Paint();
        mTextPaint.setAntiAlias(true);
        mTextPaint.setStyle(Paint.Style.FILL);
        mTextPaint.setColor(context.getResources().getColor(R.color.GHFF9B9B9B));
        mTextPaint.setTextSize(GHAppUtils.dip2px(getContext(),10));


        margin_12 = GHAppUtils.dip2px(getContext(),10);
        margin_5 = GHAppUtils.dip2px(getContext(),5);
        margin_2 = GHAppUtils.dip2px(getContext(),2);
        margin_30 = GHAppUtils.dip2px(getContext(),30);
        // margin_30 equals the stroke width, which the label code uses to start leader lines at
        // the ring's outer edge; margin_12 is 10 dp.
        margin_20 = GHAppUtils.dip2px(getContext(),20);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mTotalWidth = w - getPaddingLeft() - getPaddingRight() ;
        mTotalHeight = h - getPaddingTop() - getPaddingBottom();
        // For a 400×300 px content area, 300 / 2 = 150, so the radius is 82.5 px with labels and
        // 112.5 px without. setIsText only redraws, so the new radius applies from the next size
        // change.
        if (isText){
            mRadius =  (float)((Math.min(mTotalWidth, mTotalHeight) / 2)*0.55);
        }else {
            mRadius =  (float)((Math.min(mTotalWidth, mTotalHeight) / 2)*0.75);
        }
        //扇形的矩形区域
        mRectF.left = -mRadius;
        // The bounds are centered on (0,0) because onDraw translates the canvas to the chart's
        // center before drawing.
        mRectF.top = -mRadius;
        mRectF.right = mRadius;
        mRectF.bottom = mRadius;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mDataList==null){return;}
        //整体右移
        canvas.translate(mTotalWidth / 2-margin_12, mTotalHeight / 2);
        //饼图
        drawPiePath(canvas);
    }

    /**
     * 饼图
     * @param canvas
     */
    private void drawPiePath(Canvas canvas) {
        float tempStartAngle = -90;
        for (int i = 0; i < mDataList.size(); i++) {
            // For values 30 and 10 (total 40), the first arc starts at -90, which is 12 o'clock,
            // and sweeps 271°. The next starts at 180 and sweeps 91°. Each arc is drawn one degree
            // past its share while the start advances by the exact share, so neighbouring arcs
            // overlap by one degree.
            float sweepAngle = mDataList.get(i).getValue() / mTotalValue * 360 +1;
            mPaint.setColor(mDataList.get(i).getColor());
            canvas.drawArc(mRectF, tempStartAngle, sweepAngle, false, mPaint);

            // The leader line runs along the slice's middle angle, from the ring's outer edge
            // (mRadius plus 15 dp) to 15 dp further out.
            float startX = (float) ((mRadius+margin_30/2)*Math.cos(Math.toRadians(tempStartAngle+sweepAngle/2)));
            float startY = (float) ((mRadius+margin_30/2)*Math.sin(Math.toRadians(tempStartAngle+sweepAngle/2)));

            float endX = (float) ((mRadius+margin_30/2+margin_30/2)*Math.cos(Math.toRadians(tempStartAngle+sweepAngle/2)));
            float endY = (float) ((mRadius+margin_30/2+margin_30/2)*Math.sin(Math.toRadians(tempStartAngle+sweepAngle/2)));
            angles[i] = tempStartAngle;
            tempStartAngle += sweepAngle-1;
            if (isText){
                canvas.drawLine(startX, startY, endX, endY, mLinePaint);

                String str = mDataList.get(i).getName();
                // Canvas Y grows downward, so startY > 0 is the lower half. Labels on the right
                // start at the line's end and labels on the left end there; a tick half the text
                // width, tipped with a dot, points toward the text. A point exactly on an axis
                // falls to the last, lower-left case.
                if (startX>0 && startY>0){
                    canvas.drawText(str, endX, endY+margin_12+margin_2, mTextPaint);
                    canvas.drawLine(endX, endY, endX+ mTextPaint.measureText(str)/2, endY, mLinePaint);
                    canvas.drawCircle(endX+ mTextPaint.measureText(str)/2,endY,margin_2, mPointPaint);
                }else if (startX>0 && startY<0){
                    canvas.drawText(str, endX, endY - margin_5, mTextPaint);
                    canvas.drawLine(endX, endY, endX+ mTextPaint.measureText(str)/2, endY, mLinePaint);
                    canvas.drawCircle(endX+ mTextPaint.measureText(str)/2,endY,margin_2, mPointPaint);
                }else if (startX<0 && startY<0){
                    canvas.drawText(str, endX-mTextPaint.measureText(str), endY - margin_5, mTextPaint);
                    canvas.drawLine(endX, endY, endX- mTextPaint.measureText(str)/2, endY, mLinePaint);
                    canvas.drawCircle(endX- mTextPaint.measureText(str)/2,endY,margin_2, mPointPaint);
                }else {
                    canvas.drawText(str, endX-mTextPaint.measureText(str), endY+margin_12+margin_2, mTextPaint);
                    canvas.drawLine(endX, endY, endX- mTextPaint.measureText(str)/2, endY, mLinePaint);
                    canvas.drawCircle(endX- mTextPaint.measureText(str)/2,endY,margin_2, mPointPaint);
                }
            }
        }
    }

    /**
     * 设置数据列表
     * @param dataList
     */
    public void setDataList(List<PieDataBean> dataList) {
        mDataList = dataList;
        mTotalValue = 0;
        for (PieDataBean data : mDataList) {
            mTotalValue += data.getValue();
        }
        //初始化角度历史值集合
        angles = new float[mDataList.size()];
        invalidate();
    }
    public void setIsText(boolean isText) {
        this.isText = isText;
        invalidate();
    }
}
