/*
 * A horizontal money ruler: dragging or flinging changes a pixel offset, move, and the amount
 * under the fixed centre line is suggestMoney minus the whole grids moved times STEP.
 * onSizeChanged derives the centre and the grid width, and onDraw then paints the title, the
 * amount, the estimated profit and the ticks in that order with one shared Paint. Touches go
 * through a GestureDetector that keeps move inside the range set by the min and max amounts.
 * Flings and the snap to a tick on release run on a Scroller, and computeScroll copies its
 * position back into move. The setters change the range, step, suggested amount and profit inputs,
 * then redraw.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import com.dalmenix.application.ghutils.GHViewUtils;
import com.bratalio.app.R;

/**
 * 标尺
 */
public class FundRuler extends View {
    private Paint mPaint;
    private int height;
    private Scroller mScroller;

    private int STEP = 1000;//每格对应的金额
    private int midWidth;//中间点
    private int showGrid = 76;//每屏显示多少格
    private int scaleSize;//每格大小
    private double suggestMoney = 6000;//默认显示的钱数
    private double minFundMoney = 100;//最小基金金额
    private double maxFundMoney = 1000000;//最大基金金额

    //产品信息
    private int termInvest;
    /**
     * getProfit divides the product of amount, termInvest and yearRate by 365 and by 100, so
     * yearRate acts as a yearly percentage applied over termInvest days.
     */
    private double yearRate;

    private boolean turnLeft;//是否向左移动

    public FundRuler(Context context) {
        super(context);
        init(context);
    }

    public FundRuler(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public FundRuler(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public FundRuler(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context);
    }

    private void init(Context context){
        mPaint = new Paint();
        mScroller = new Scroller(context, new LinearInterpolator());
    }

    /**
     * Pixel offset of the ruler from its start. A positive value shifts the ticks right, so lower
     * amounts sit under the centre. Scroll and fling keep it between getMaxLeftMove() and
     * getMaxRightMove(), and the setters never reset it.
     */
    private int move = 0;//视图移动的距离

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        midWidth = w / 2;//获得中间点位置
        height = h;
        // With a 1080 px width this gives midWidth 540 and scaleSize 14. scaleSize stays 0 until
        // this runs, or whenever the width is under 76 px.
        scaleSize = w / showGrid; // 每格的长度
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The gate stops drawing while scaleSize or STEP is 0, because moveGrid() divides move by
        // scaleSize.
        if (isReasonable()) {
            drawTitle(canvas);
            drawFundMoney(canvas);
            drawProfit(canvas);

            // The ruler draws last and sets no text size, so its labels use the 12dp size left on
            // the shared paint by drawProfit.
            drawRuler(canvas);
        }
    }

    /**
     * 画刻度
     */
    private void drawRuler(final Canvas canvas) {
        mPaint.setColor(getContext().getResources().getColor(R.color.GHFFDDDDDD));
        mPaint.setStrokeWidth(2);
        //大于中间的刻度
        //画出刻度，在视图呈现的过程中排除无用的刻度
        for (int i = 0; midWidth + move + (scaleSize * i) <= getMeasuredWidth(); i++) {
            // Tick i is at amount suggestMoney + i*STEP and lies i grids right of the centre plus
            // move. The loop ends at the right edge of the view or once the amount passes
            // maxFundMoney.
            if (suggestMoney + STEP * i > maxFundMoney) {
                break;
            }
            //视图初始是0，0的位置在最左边
            if (midWidth + move + (scaleSize * i) > 0) {
                // Ticks still left of the view edge, when move is strongly negative, are skipped
                // rather than drawn.
                drawRulerMarker(i, canvas);
            }
        }
        //小于中间的刻度
        for (int i = 1; midWidth + move - (scaleSize * i) >= 0; i++) {
            // This loop starts at 1 because tick 0 is already drawn. It walks left until x drops
            // below 0 or the amount falls under minFundMoney.
            if (suggestMoney - STEP * i < minFundMoney) {
                break;
            }
            // Ticks right of the view width, when move is large, are skipped.
            if (move + midWidth - (scaleSize * i) < midWidth * 2) {
                drawRulerMarker(-i, canvas);
            }
        }
        mPaint.setColor(getContext().getResources().getColor(R.color.GHF5A623));
        mPaint.setStrokeWidth(3);
        // The 36dp centre pointer is drawn after the ticks so it stays on top of them.
        canvas.drawLine(midWidth, height - GHViewUtils.dp2px(36), midWidth, height, mPaint);
    }

    /**
     * 画一个刻度
     */
    private void drawRulerMarker(int markerFirstNum, Canvas canvas) {
        // Every tenth index from the suggested amount gets a tall labelled tick; -10 % 10 is 0, so
        // the left side follows the same rule. With suggestMoney 6000 and STEP 1000, index 10 is
        // labelled 16000.
        boolean isGreatMarker = markerFirstNum % 10 == 0;
        int x = midWidth + scaleSize * markerFirstNum + move;
        int value = (int) (suggestMoney + markerFirstNum * STEP);
        String valueStr = String.valueOf(value);

        if (isGreatMarker) {//画大刻度
            canvas.drawLine(x, height - GHViewUtils.dp2px(10), x, height, mPaint);
            canvas.drawText(valueStr, x - mPaint.measureText(valueStr) / 2, height - GHViewUtils.dp2px(12), mPaint);
        } else {//画小刻度
            canvas.drawLine(x, height - GHViewUtils.dp2px(5), x, height, mPaint);
            // A short tick is labelled only when its value equals minFundMoney, so the lowest
            // amount still shows a number.
            if (value == minFundMoney)
                canvas.drawText(valueStr, x - mPaint.measureText(valueStr) / 2, height - GHViewUtils.dp2px(12), mPaint);
        }
    }

    /**
     * 获取预计收益
     */
    private double getProfit() {
        // Example: 6000 with termInvest 30 and yearRate 5 gives 6000*30*5/365/100, about 24.66.
        return ((double) nowFundMoney() / STEP * STEP) * termInvest * yearRate / 365 / 100;
    }

    /**
     * 画预计收益
     */
    private void drawProfit(final Canvas canvas) {
        String text = getContext().getResources().getString(R.string.yixin_maturity_earnings, getProfit());
        mPaint.setColor(getContext().getResources().getColor(R.color.BFBFBF));
        mPaint.setTextSize(GHViewUtils.dp2px(12));
        canvas.drawText(text, midWidth - mPaint.measureText(text) / 2, height - GHViewUtils.dp2px(40), mPaint);
    }


    private int moveGrid() {
        // Integer division truncates toward zero: with scaleSize 14, move 30 gives 2 and move -20
        // gives -1.
        return move / scaleSize;
    }

    /**
     * 当前的投资金额
     */
    private int nowFundMoney() {
        // With suggestMoney 6000 and STEP 1000, move 30 (2 grids) shows 4000, and move -20 (-1
        // grid) shows 7000.
        return (int) (0 - moveGrid() * STEP + suggestMoney);
    }

    private void drawFundMoney(final Canvas canvas) {
        String text = String.valueOf(nowFundMoney());
        mPaint.setColor(getContext().getResources().getColor(R.color.FF333333));
        mPaint.setTextSize(GHViewUtils.dp2px(28));
        canvas.drawText(text, midWidth - mPaint.measureText(text) / 2, height / 2 - GHViewUtils.dp2px(5), mPaint);

        //画中间的横线
        mPaint.setColor(getContext().getResources().getColor(R.color.F4E3C7));
        mPaint.setStrokeWidth(GHViewUtils.dp2px(1));
        // The line spans the measured text width plus 30 px on each side. The text size is still
        // 28dp here, so it matches the amount above it.
        canvas.drawLine(midWidth - mPaint.measureText(text) / 2 - 30, height / 2, midWidth + mPaint.measureText(text) / 2 + 30, height / 2, mPaint);
    }

    private void drawTitle(final Canvas canvas) {
        String text = getContext().getResources().getString(R.string.yixin_investment_amount);
        mPaint.setColor(getContext().getResources().getColor(R.color.BFBFBF));
        mPaint.setTextSize(GHViewUtils.dp2px(12));
        canvas.drawText(text, midWidth - mPaint.measureText(text) / 2, GHViewUtils.dp2px(22), mPaint);
    }

    /**
     * 向左最多移动的距离
     */
    private int getMaxLeftMove() {
        // Negative: with suggestMoney 6000, maxFundMoney 1000000, STEP 1000 and scaleSize 14, this
        // is -994*14 = -13916.
        return (int) ((suggestMoney - maxFundMoney) / STEP * scaleSize);
    }

    /**
     * 向右最多移动的距离
     */
    private int getMaxRightMove() {
        // With suggestMoney 6000, minFundMoney 100, STEP 1000 and scaleSize 14, 5.9*14 = 82.6 is
        // cast down to 82.
        return (int) ((suggestMoney - minFundMoney) / STEP * scaleSize);
    }

    private GestureDetector gestureDetector = new GestureDetector(getContext(), new GestureDetector.SimpleOnGestureListener() {

        @Override
        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            // distanceX is the previous x minus the current x, so -distanceX is the finger's
            // rightward shift. The new move is clamped to getMaxLeftMove()..getMaxRightMove().
            if (pointerIsAvailable()) {
                turnLeft = e2.getX() - e1.getX() >= 0 ? false : true;
                //控制移动范围
                if (move + (-distanceX) < getMaxLeftMove()) {
                    move = getMaxLeftMove();
                } else if (move + (-distanceX) > getMaxRightMove()) {
                    move = getMaxRightMove();
                } else {
                    move += -distanceX;
                }
                invalidate();
            }
            return true;
        }

        @Override
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            //达到最小的fling速度
            if (Math.abs(velocityX) > ViewConfiguration.get(getContext()).getScaledMinimumFlingVelocity() && pointerIsAvailable()) {
                turnLeft = e2.getX() - e1.getX() >= 0;
                // Only horizontal velocity above the platform minimum fling speed gets here. The
                // fling's end position is bounded by the same limits as scrolling, and
                // computeScroll moves the ruler frame by frame.
                mScroller.fling(move, 0, (int) velocityX, 0, getMaxLeftMove(), getMaxRightMove(), 0, 0);
                invalidate();
                return true;
            }
            return false;
        }

    });

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // adjust() runs before the detector sees this event. If the same up event is detected as a
        // fling, mScroller.fling restarts the scroller and replaces the snap animation.
        if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            adjust();
        }
        if (gestureDetector.onTouchEvent(event)) {
        }
        // Returning true for every event keeps the view receiving the rest of each gesture.
        return true;
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // computeScrollOffset() stays true while a fling or snap is running. Each frame copies the
        // x position into move and invalidates, which leads to another computeScroll call.
        if (mScroller.computeScrollOffset()) {
            move = mScroller.getCurrX();
            invalidate();
        }
    }

    /**
     * 调整位置
     */
    private void adjust() {
        // Moves the ruler to the nearest whole tick not past getMaxRightMove(). With scaleSize 14,
        // move 20 goes to 14 and move -20 goes to -14; ties go to the right-hand tick.
        if (move % scaleSize == 0) {
            return;
        }
        int multiple;
        int leftMove;
        int rightMove;
        // Truncation toward zero makes multiple the lower tick index for positive move and the
        // upper one for negative move. With scaleSize 14, move -20 gives multiple -1, leftMove -28
        // and rightMove -14.
        multiple = move / scaleSize;//第multiple个格子
        if (move > 0) {
            leftMove = (multiple) * scaleSize;
            multiple++;
        } else
            leftMove = (multiple - 1) * scaleSize;
        rightMove = multiple * scaleSize;
        int dx = 0;
        if (rightMove > getMaxRightMove() || Math.abs(leftMove - move) < Math.abs(rightMove - move)) {
            dx = leftMove - move;
        } else {
            dx = rightMove - move;
        }
        // The snap animates over 200 ms from the current offset, and computeScroll applies it.
        mScroller.startScroll(move, 0, dx, 0, 200);
        invalidate();
    }

    /**
     * 设置最小投资金额
     */
    public void setMinMoney(double minMoney, int STEP) {
        this.minFundMoney = minMoney;
        this.STEP = STEP;

        // An amount smaller than one step is treated as 0; for example, min 100 with STEP 1000
        // becomes 0.
        if (minMoney < STEP) minFundMoney = 0;
        invalidate();
    }

    /**
     * 设置最大投资金额
     */
    public void setMaxMoney(double maxMoney) {
        this.maxFundMoney = maxMoney;
        invalidate();
    }

    /**
     * 设置默认投资金额
     */
    public void setSuggestMoney(double suggestMoney) {
        // A non-positive value falls back to the minFundMoney current at call time, so setMinMoney
        // must be called first for its value to apply here.
        if (suggestMoney > 0)
            this.suggestMoney = suggestMoney;
        else
            this.suggestMoney = minFundMoney;
        invalidate();
    }

    public void setTermInvest(int TermInvest) {
        termInvest = TermInvest;
        invalidate();
    }

    public void setYearRate(double YearRate) {
        yearRate = YearRate;
        invalidate();
    }

    public boolean isReasonable() {
        // This is false before onSizeChanged has run and whenever the width is under 76 px.
        return STEP > 0 && maxFundMoney > 0 && scaleSize > 0 ? true : false;
    }

    /**
     * 滑动手势是否允许
     */
    private boolean pointerIsAvailable() {

        // Both onScroll and onFling check this. Since it returns true, this check never blocks a
        // gesture.
        return true;
    }
}
