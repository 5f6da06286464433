/*
 * Shows one ID-document image full screen, growing it from the thumbnail's spot on the previous
 * page and shrinking it back before closing. The caller passes an ImageInfo with the image source
 * and the thumbnail's window position and size. A one-shot pre-draw listener compares that with
 * the full view's real position and size. The results, an offset and a scale, feed both enterAnim
 * and exitAnim. Tapping the image and pressing back both go through exitAnim, which finishes the
 * page only when the animation ends.
 */
package com.dalmenix.application.ghactivity;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.GHActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.io.Serializable;

/**
 * 更换银行卡上传证件页：点击证件照片后全屏查看大图。
 * 从缩略图所在位置放大进入，点击或返回时缩回原位置后关闭。
 */
public class ChangeBankDeleteImageActivity extends GHActivity {

    /**
     * Extra key for the Serializable ImageInfo.
     */
    private static final String IMAGEINFO = "image_info";

    LinearLayout fullLay;
    ImageView fullImage;

    private ImageInfo imageInfo;
    /**
     * Offset from the full view's position to the thumbnail's position, in pixels. It stays 0 if
     * ImageInfo is missing.
     */
    private int mLeft;
    private int mTop;
    /**
     * Thumbnail size divided by full view size. It stays 1 when the full view is not measured.
     */
    private float mScaleX = 1;
    private float mScaleY = 1;
    /**
     * Black page background whose alpha is animated between 0 and 255 alongside the image.
     */
    private ColorDrawable mBackground;

    /**
     * 缩略图的信息：大图地址(或本地图片资源)以及缩略图在窗口中的位置和尺寸(Y 已减去状态栏高度)
     */
    public static class ImageInfo implements Serializable {
        /**
         * Fields have only setters; the outer class reads them directly. The class must stay
         * Serializable to travel in the Bundle.
         */
        private String bigImageUrl;
        private int drawableRes;
        private int imageViewHeight;
        private int imageViewWidth;
        private int imageViewX;
        private int imageViewY;

        public void setBigImageUrl(String bigImageUrl) {
            this.bigImageUrl = bigImageUrl;
        }

        public void setDrawableRes(int drawableRes) {
            this.drawableRes = drawableRes;
        }

        public void setImageViewHeight(int imageViewHeight) {
            this.imageViewHeight = imageViewHeight;
        }

        public void setImageViewWidth(int imageViewWidth) {
            this.imageViewWidth = imageViewWidth;
        }

        public void setImageViewX(int imageViewX) {
            this.imageViewX = imageViewX;
        }

        public void setImageViewY(int imageViewY) {
            this.imageViewY = imageViewY;
        }
    }

    /**
     * The caller must fill in the thumbnail position with the status bar height already subtracted
     * from Y, because initData subtracts it on this side too.
     */
    public static void startChangeBankDeleteImageActivity(ImageInfo imageInfo) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(IMAGEINFO, imageInfo);
        GHHelper.intentTo(ChangeBankDeleteImageActivity.class, bundle);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_full_image;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        imageInfo = (ImageInfo) getIntent().getSerializableExtra(IMAGEINFO);
        mBackground = new ColorDrawable(Color.BLACK);
        // The background is set before the null check, so the page is black even with no
        // ImageInfo. In that case back and tap still run exitAnim with zero offset and scale 1,
        // and then finish.
        fullLay.setBackground(mBackground);
        if (imageInfo == null) {
            return;
        }
        // A non-empty URL wins over a resource id. A resource id of 0 counts as none, leaving the
        // image empty.
        if (!TextUtils.isEmpty(imageInfo.bigImageUrl)) {
            GHHelper.getGlideHelper().with(this).load(imageInfo.bigImageUrl).into(fullImage);
        } else if (imageInfo.drawableRes != 0) {
            fullImage.setImageResource(imageInfo.drawableRes);
        }
        fullImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                // Removed first so the measurement and enter animation happen once, even though
                // pre-draw fires on every frame.
                fullImage.getViewTreeObserver().removeOnPreDrawListener(this);
                int[] location = new int[2];
                fullImage.getLocationInWindow(location);
                // 与调用方相同：窗口坐标减去状态栏高度
                mLeft = imageInfo.imageViewX - location[0];
                // Example: the thumbnail is at x=50 and y=400 (already minus a 60 px status bar),
                // and the full view sits at window (0, 60). Then mLeft = 50 - 0 = 50 and mTop =
                // 400 - (60 - 60) = 400.
                mTop = imageInfo.imageViewY - (location[1] - GHAppUtils.getStatusHeight(ChangeBankDeleteImageActivity.this));
                if (fullImage.getWidth() > 0 && fullImage.getHeight() > 0) {
                    // Example: a 300x200 thumbnail over a 1080x720 view gives mScaleX = 300/1080 ≈
                    // 0.278 and mScaleY = 200/720 ≈ 0.278. The size check avoids dividing by zero.
                    mScaleX = imageInfo.imageViewWidth * 1.0f / fullImage.getWidth();
                    mScaleY = imageInfo.imageViewHeight * 1.0f / fullImage.getHeight();
                }
                // Runs before this frame is drawn, so the image first appears already shrunk onto
                // the thumbnail.
                enterAnim();
                return true;
            }
        });
    }

    private void enterAnim() {
        // Pivot at the top-left corner, so scaling keeps that corner where the translation puts
        // it, on the thumbnail's top-left.
        fullImage.setPivotX(0);
        fullImage.setPivotY(0);
        fullImage.setScaleX(mScaleX);
        fullImage.setScaleY(mScaleY);
        fullImage.setTranslationX(mLeft);
        fullImage.setTranslationY(mTop);
        // Over 300 ms with deceleration, the image moves from the thumbnail transform back to the
        // identity, while the black background fades in over the same time.
        fullImage.animate().scaleX(1).scaleY(1).translationX(0).translationY(0)
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).start();
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(mBackground, "alpha", 0, 255);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    /**
     * Mirror of enterAnim, running from the identity to the thumbnail transform while the
     * background fades from 255 to 0.
     */
    private void exitAnim() {
        fullImage.setPivotX(0);
        fullImage.setPivotY(0);
        fullImage.animate().scaleX(mScaleX).scaleY(mScaleY).translationX(mLeft).translationY(mTop)
                .withEndAction(new Runnable() {
                    @Override
                    public void run() {
                        // The page finishes only after the shrink completes, so the user sees the
                        // image return to its thumbnail.
                        activityFinish();
                    }
                })
                .setDuration(300)
                .setInterpolator(new DecelerateInterpolator()).start();
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(mBackground, "alpha", 255, 0);
        objectAnimator.setDuration(300);
        objectAnimator.start();
    }

    /**
     * full_image 的点击，由 view injector 绑定
     */
    public void close(View view) {
        exitAnim();
    }

    @Override
    public void onBackPressed() {
        // Does not call super, so back does not close the page at once; exitAnim finishes it
        // instead.
        exitAnim();
    }
}
