/*
 * Sizes an image view by aspect ratio: the width is the exact width spec when one is given,
 * otherwise the screen width, and the height is that width divided by a ratio. The ratio is mScale
 * when it is positive (set from the XML attribute or setScale). Otherwise it is the drawable's, or
 * the background's, intrinsic width over height, and failing that DEFAULT_SCALE. FIT_XY stretches
 * the image into that box, and setFixHeight keeps the parent's height spec instead.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;

import com.bratalio.app.R;

/**
 * 图片适应屏幕的去拉伸
 */
public class AutoImageView extends AppCompatImageView {
	// 图片宽高比默认基准值
	public static final float DEFAULT_SCALE = 2.8846154F;

	private float mScale;// 图片宽高比
	private int mHeight;
	private int mWidth;
	/**
	 * Stays false when the view is built from code without attributes; the XML default is true.
	 */
	private boolean mFillWidth;
	private boolean isFixHeight;

	public AutoImageView(Context context) {
		super(context);
		initParams(context, null);
	}

	public AutoImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initParams(context, attrs);
	}

	public AutoImageView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		initParams(context, attrs);
	}

	private void initParams(Context context, AttributeSet attrs) {
		setScaleType(ImageView.ScaleType.FIT_XY);
		if (attrs != null) {
			TypedArray ta = context.obtainStyledAttributes(attrs,
					R.styleable.AutoImage);
			// 从自定义属性中获取设置的比例，默认返回0
			mScale = ta.getFloat(1, 0);
			mFillWidth = ta.getBoolean(0, true);
			ta.recycle();
		}
		// Starts at the screen width in pixels, taken from the overridden getMaxWidth.
		mWidth = getMaxWidth();
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		// 获取图片宽高比
		float scale = getIntrinsicScale();
		// 设置帧布局的宽高
		if (View.MeasureSpec.getMode(widthMeasureSpec) == View.MeasureSpec.EXACTLY) {
			// Only an exact spec replaces mWidth; AT_MOST and UNSPECIFIED keep the previous width.
			mWidth = View.MeasureSpec.getSize(widthMeasureSpec);
		}

		// Example: a width of 1080 and a 600x200 drawable give ratio 3, so the height is 360.
		super.onMeasure(View.MeasureSpec.makeMeasureSpec(mWidth, mFillWidth  ?
				View.MeasureSpec.EXACTLY: View.MeasureSpec.AT_MOST),
				isFixHeight ? heightMeasureSpec : View.MeasureSpec.makeMeasureSpec(
						getScaleHeight(scale), View.MeasureSpec.EXACTLY));
	}

	/**
	 * 获取图片本身宽高比，如果图片为空，获取背景图片
	 */
	private float getIntrinsicScale() {
		float scale = DEFAULT_SCALE;
		Drawable d = getDrawable();
		if (d == null) {
			d = getBackground();
		}
		if (d != null && d.getIntrinsicWidth() > 0 && d.getIntrinsicHeight() > 0) {
			scale = (float) d.getIntrinsicWidth() / (float) d.getIntrinsicHeight();
		}
		return scale;
	}

	@Override
	public int getMaxWidth() {
		return this.getResources().getDisplayMetrics().widthPixels;
	}

	public int getScaleHeight(float scale) {
		// A non-positive mScale, including a negative value from setScale, falls back to the
		// intrinsic ratio; the cast truncates.
		return (int) (mWidth / (mScale > 0 ? mScale : scale));
	}

	// 设置图片的宽高比
	public void setScale(float scale) {
		if(scale == 0){
			return;
		}
		mScale = scale;
		mWidth = getMaxWidth();
		mHeight = (int) (mWidth / mScale);
		requestLayout();
	}

	public void setFillWidth(boolean fillWidth){
		mFillWidth = fillWidth;
	}

	public void setFixHeight(boolean fixHeight) {
		isFixHeight = fixHeight;
	}
}
