/*
 * A checkbox drawn as a filled circle with a name, whose center can travel along a Path.
 * createAnimHelper takes the color, name and checked state from a DictsBean and stores the path,
 * duration and repeat flag. On first use, startAnim builds a PathAnimHelper from those values.
 * Each frame then arrives in onPathAnimCallback, which writes the point on the path into
 * centerCircle and redraws, so createAnimHelper must run before the first startAnim.
 */
package com.dalmenix.application.ghcustomview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.BitmapDrawable;
import android.support.v7.widget.AppCompatCheckBox;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;

import com.dalmenix.application.ghbean.PreferenceItemBean;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.application.ghutils.PathAnimHelper;
import com.bratalio.app.R;

public class PreferenceView extends AppCompatCheckBox implements PathAnimHelper.PathAnimCallback {
    private Paint normalPaint;
    private Path mPath;
    private long mAnimTime;
    private boolean mInfinite;
    /**
     * {0,0} means not yet placed, and onDraw then centers the circle in the view; a path point at
     * exactly (0,0) is treated the same way.
     */
    private float[] centerCircle = new float[2];
    private int mRadius;//圆的半径
    private String tag;
    private String bgColor;
    private PathAnimHelper animHelper;
    private Paint mPaint;
    private BitmapDrawable checkImg;
    private TextPaint textPaint;

    public PreferenceView(Context context) {
        super(context);
        init(context, null);
    }

    public PreferenceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PreferenceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        mPaint = new Paint();
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setFlags(Paint.ANTI_ALIAS_FLAG);

        normalPaint = new Paint();
        normalPaint.setStyle(Paint.Style.FILL);
        normalPaint.setFlags(Paint.ANTI_ALIAS_FLAG);
        normalPaint.setColor(getResources().getColor(android.R.color.white));
        normalPaint.setTextSize(GHViewUtils.dp2px(10));
        normalPaint.setAntiAlias(true);

        textPaint = new TextPaint();
        textPaint.setTextSize(GHViewUtils.dp2px(10));
        textPaint.setAntiAlias(true);

        setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        checkImg = (BitmapDrawable) getResources().getDrawable(R.drawable.preference_check);

        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.PreferenceView);
        mRadius = (int) typedArray.getDimension(0, GHViewUtils.dp2px(10));
        typedArray.recycle();
        // Replaced by a non-empty bean color and parsed with Color.parseColor on each unchecked
        // draw, so it must be a form such as #RRGGBB or #AARRGGBB.
        bgColor = "#FFF3FFFE";

    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (centerCircle[0] == 0 && centerCircle[1] == 0) {
            centerCircle[0] = getWidth() / 2;
            centerCircle[1] = getHeight() / 2;
        }
        if (!isChecked()) {
            //画背景颜色圆
            mPaint.setColor(Color.parseColor(bgColor));
            canvas.drawCircle(centerCircle[0], centerCircle[1], mRadius, mPaint);
            drawTag(canvas);
        } else {
            //画选中状态的圆
            mPaint.setColor(getResources().getColor(R.color.CA675E54));
            canvas.drawCircle(centerCircle[0], centerCircle[1], mRadius + GHViewUtils.dp2px(5), mPaint);
            //画check
            Bitmap bitmap = checkImg.getBitmap();
            // The bitmap's top-left sits at fixed pixel offsets (30 left, 60 up) from the center,
            // not scaled by density.
            canvas.drawBitmap(bitmap, centerCircle[0] - 30, centerCircle[1] - 60, mPaint);
            drawTag(canvas);
        }
    }

    private void drawTag(Canvas canvas) {
        if (tag != null && tag.length() >= 6) {
            //文字较长时分行居中绘制
            StaticLayout layout = new StaticLayout(tag, textPaint, 130, Layout.Alignment.ALIGN_CENTER, 1.0f, 0f, true);
            canvas.save();
            if (!isChecked()) {
                textPaint.setColor(getResources().getColor(R.color.FF333333));
                canvas.translate(centerCircle[0] - 65, centerCircle[1] - 30);
            } else {
                textPaint.setColor(getResources().getColor(android.R.color.white));
                canvas.translate(centerCircle[0] - 65, centerCircle[1] + 10);
            }


            layout.draw(canvas);
            canvas.restore();
        } else if (tag != null) {
            if (!isChecked()) {
                normalPaint.setColor(getResources().getColor(R.color.FF333333));

                // Width is measured with textPaint but drawn with normalPaint; both use 10 dp
                // text, so the centering holds.
                canvas.drawText(tag, (centerCircle[0] - textPaint.measureText(tag) / 2), centerCircle[1] + 10, normalPaint);
            } else {
                normalPaint.setColor(getResources().getColor(android.R.color.white));
                canvas.drawText(tag, (centerCircle[0] - textPaint.measureText(tag) / 2), centerCircle[1] + 35, normalPaint);

            }
        }
    }

    public PreferenceView createAnimHelper(PreferenceItemBean.DictsBean dictsBean, Path path, long duration, boolean infinite) {
        this.mPath = path;
        this.mAnimTime = duration;
        this.mInfinite = infinite;
        if (!TextUtils.isEmpty(dictsBean.color)) {
            bgColor = dictsBean.color;
        }
        tag = dictsBean.name;
        this.setChecked(dictsBean.is_subscribe);
        return this;
    }

    public void startAnim(long delay) {
        if (animHelper == null) {
            // Built once from the path and timing present at this point; later calls only restart
            // it when it is not started, so later createAnimHelper values do not reach it.
            animHelper = new PathAnimHelper(this, mPath, mAnimTime, mInfinite);
            animHelper.setPathAnimCallback(this);
            animHelper.startAnim(delay);
        } else {
            if (!animHelper.isStarted()) {
                animHelper.startAnim(delay);
            }
        }
    }

    public void stopAnim() {
        if (animHelper != null) {
            animHelper.stopAnim();
        }
    }

    @Override
    public void onPathAnimCallback(View view, Path path, PathMeasure pathMeasure, ValueAnimator animation) {
        float value = (float) animation.getAnimatedValue();
        // The animated value is a distance along the path; getPosTan writes x and y into
        // centerCircle in place, overriding onDraw's centering.
        pathMeasure.getPosTan(value, centerCircle, null);
        invalidate();
    }

    public int getRadius() {
        return mRadius;
    }
}
