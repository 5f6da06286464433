/*
 * Draws a circular progress indicator made of three layers: a full disc in bottomColor, a pie
 * wedge in topColor, and a smaller centre disc that leaves a ring ringWidth pixels wide. The wedge
 * starts at the bottom of the circle (90°) and sweeps clockwise by currentAngle degrees.
 * startAnimatioin animates currentAngle from 0 to 360 over three seconds; each frame stores the
 * angle, reports it to the callback and redraws. The end of the animation calls endCallBack. A
 * callback must be set before starting, because both listener methods call it without a null
 * check.
 */
package com.dalmenix.application.ghcustomview;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import com.dalmenix.framework.common.log.L;
import com.bratalio.app.R;

public class LoadShowView extends RelativeLayout implements ValueAnimator.AnimatorUpdateListener, Animator.AnimatorListener {

    /**
     * Each paint gets its colour set again on every draw, so colour setters take effect on the
     * next redraw.
     */
    Paint topPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint bottomPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Default ring width in pixels, used when the ringWidth attribute is absent.
     */
    int ringWidth = 20;

    /**
     * ViewGroups skip onDraw by default, so each constructor calls setWillNotDraw(false) to have
     * the rings painted.
     */
    public LoadShowView(Context context) {
        super(context);
        setWillNotDraw(false);
    }

    public LoadShowView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        currentAngle = 0;
        // Only this constructor reads styled attributes. Field initializers run before this body,
        // so the defaults passed below are the values declared on the fields.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.LoadShowView);
        // 第二个参数即为默认值
        setBottomPaintColor(a.getColor(R.styleable.LoadShowView_bottomColor, bottomColor));
        setTopPaintColor(a.getColor(R.styleable.LoadShowView_topColor, topColor));
        setCenterPaintColor(a.getColor(R.styleable.LoadShowView_centerColor, centerColor));
        // getDimensionPixelOffset converts the dimension to whole pixels.
        setRingWidth(a.getDimensionPixelOffset(R.styleable.LoadShowView_ringWidth, ringWidth));
    }

    int bottomColor = 0xFF888888;
    int topColor = 0xFF444444;
    int centerColor = 0xFFFFFFFF;

    public void setBottomPaintColor(int bottomColor) {
        this.bottomColor = bottomColor;
    }

    public void setTopPaintColor(int topColor) {
        this.topColor = topColor;
    }

    public void setCenterPaintColor(int centerColor) {
        this.centerColor = centerColor;
    }

    public void setRingWidth(int ringWidth) {
        this.ringWidth = ringWidth;
    }

    public LoadShowView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
    }

    public void drawBottom(Canvas canvas) {
        bottomPaint.setColor(bottomColor);
        // The radius is half the shorter side (integer division), so the disc fits inside the
        // view.
        canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, Math.min(this.getWidth(), this.getHeight()) / 2, bottomPaint);
    }

    public void drawTop(Canvas canvas) {
        topPaint.setColor(topColor);
        int width = this.getWidth();
        int height = this.getHeight();
        // This takes the largest centred square. Example: width 200 and height 100 give left 50,
        // top 0, right 150 and bottom 100, so the wedge lines up with the bottom disc.
        float left = width < height ? 0 : (width - height) / 2;
        float top = width < height ? (height - width) / 2 : 0;
        float right = width < height ? width : left + height;
        float bottom = width < height ? top + width : height;
        // useCenter true draws a filled pie slice rather than an open arc.
        canvas.drawArc(new RectF(left, top, right, bottom), 90, currentAngle, true, topPaint);
    }

    public void drawCenter(Canvas canvas) {
        centerPaint.setColor(centerColor);
        // Shrinking the radius by ringWidth leaves only a ring of the wedge and the bottom disc
        // visible.
        canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, Math.min(this.getWidth(), this.getHeight()) / 2 - ringWidth, centerPaint);
    }

    int currentAngle = 0;


    @Override
    protected void onDraw(Canvas canvas) {
        // The order matters: the centre disc must be drawn last so it covers the middle of the
        // wedge, and super.onDraw runs after the rings.
        drawBottom(canvas);
        drawTop(canvas);
        drawCenter(canvas);
        super.onDraw(canvas);
    }

    public void startAnimatioin() {
        ValueAnimator valueAnimator = new ValueAnimator();
        // ofInt replaces the animator created on the line above, stepping whole degrees from 0 to
        // 360.
        valueAnimator = ValueAnimator.ofInt(0, 360);
        valueAnimator.addUpdateListener(this);
        valueAnimator.addListener(this);
        valueAnimator.setDuration(3000);
        valueAnimator.start();
    }

    LoadShowViewCallBack showViewCallBack;

    /**
     * updateCallBack receives each frame's angle from 0 to 360; endCallBack is called when the
     * animation ends.
     */
    public interface LoadShowViewCallBack {
        void updateCallBack(int angle);

        void endCallBack();
    }

    public void setShowViewCallBack(LoadShowViewCallBack loadShowViewCallBack) {
        this.showViewCallBack = loadShowViewCallBack;
    }


    @Override
    public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // This logs the angle from the previous frame, since it runs before the update.
        L.i("animation:>>>>>>>" + currentAngle);
        // An ofInt animator yields an Integer, which is unboxed here.
        currentAngle = (int) valueAnimator.getAnimatedValue();
        showViewCallBack.updateCallBack(currentAngle);
        this.invalidate();
    }

    @Override
    public void onAnimationStart(Animator animator) {

    }

    @Override
    public void onAnimationEnd(Animator animator) {
        // Android calls onAnimationEnd after a cancel as well, so this also runs on cancellation.
        showViewCallBack.endCallBack();
    }

    @Override
    public void onAnimationCancel(Animator animator) {

    }

    @Override
    public void onAnimationRepeat(Animator animator) {

    }
}
