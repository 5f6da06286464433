/*
 * Shows one chat image full screen, growing it out of the thumbnail's on-screen rectangle. The
 * "fullImage" extra gives the thumbnail's screen position and size plus up to three image sources:
 * a local path, tried first, then a URL, then Base64 content. Once layout is done, the offsets and
 * scale factors are computed a single time, then shared by the enter animation and the exit
 * animation. A tap or the back key plays the exit animation and finishes the activity when it
 * ends.
 */
package com.lanbelio.feedback;

import android.animation.ObjectAnimator;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.lanbelio.algorithm.base64.Base64Utils;
import com.lanbelio.library.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

public class CustPhotoActivity extends AppCompatActivity {

    private LinearLayout fullLay;
    private ImageView fullImage;
    /**
     * Glide options built in setView; fillUpImage and the second local load both use them.
     */
    private RequestOptions options;

    /**
     * Offsets from the full image view's screen position to the thumbnail's; set once in onPreDraw
     * and reused on exit.
     */
    private int mLeft;
    private int mTop;
    /**
     * Thumbnail size divided by the full view's size.
     */
    private float mScaleX;
    private float mScaleY;
    /**
     * Black background whose alpha is animated, 0 to 255 on enter and back to 0 on exit.
     */
    private Drawable mBackground;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        // Must come after requestWindowFeature, because window features have to be requested
        // before content is added.
        setContentView(R.layout.activity_full_image);
        fullImage = ((ImageView) findViewById(R.id.full_image));
        fullLay = (LinearLayout) findViewById(R.id.full_lay);

        setView();
    }

    private void setView() {
        // 获取图片信息
        final FullImageInfo fullImageInfo = (FullImageInfo) getIntent().getSerializableExtra("fullImage");

        // Without the extra, nothing is loaded and the enter animation is never scheduled.
        if(fullImageInfo != null){
            options = new RequestOptions().placeholder(R.drawable.image_placeholder)
                    .error(R.drawable.image_placeholder).priority(Priority.HIGH)
                    .diskCacheStrategy(DiskCacheStrategy.ALL);
            final int left = fullImageInfo.getLocationX();
            final int top = fullImageInfo.getLocationY();
            final int width = fullImageInfo.getWidth();
            final int height = fullImageInfo.getHeight();
            //初始化颜色
            mBackground = new ColorDrawable(Color.BLACK);
            fullLay.setBackground(mBackground);
            /*
             *1. 预绘制阶段
             *该阶段ImageView的位置和尺寸已经确定, 接着计算需要的偏移量和缩放系数.
             * 在执行preDraw的时候视图还没有真正绘制.
             **/
            fullImage.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
                public boolean onPreDraw() {
                    // Removed first so the calculation and the animation run once, not on every
                    // frame.
                    fullImage.getViewTreeObserver().removeOnPreDrawListener(this);
                    int[] location = new int[2];
                    fullImage.getLocationOnScreen(location);

                    // Example: a 200x150 thumbnail at (100, 400) and a 1080x1920 view at (0, 0)
                    // give mLeft=100, mTop=400, mScaleX≈0.185, mScaleY≈0.078.
                    mLeft = left - location[0];
                    mTop = top - location[1];

                    mScaleX = (width * 1.0f / fullImage.getWidth());
                    mScaleY = (height * 1.0f / fullImage.getHeight());
                    //开始动画
                    activityEnterAnim();
                    // The start transform is applied before this first frame is drawn, so the
                    // image never flashes at full size.
                    return true;
                }
            });


            if (fullImageInfo.getMediaLocalPath() != null && fullImageInfo.getMediaLocalPath().length() > 0) {
                Glide.with(this)
                        .load(fullImageInfo.getMediaLocalPath())
                        .into(new SimpleTarget<Drawable>() {
                            @Override
                            public void onResourceReady(Drawable resource, Transition<? super Drawable> transition) {
                                // The first load only checks that the local file loads; on success
                                // it is loaded again with placeholders and caching into the view.
                                if (resource == null) {
                                    fillUpImage(fullImage, fullImageInfo);
                                } else {
                                    Glide.with(CustPhotoActivity.this)
                                            .load(fullImageInfo.getMediaLocalPath())
                                            .apply(options)
                                            .into(fullImage);
                                }
                            }

                            @Override
                            public void onLoadFailed(Drawable errorDrawable) {
                                // An unreadable local path falls back to the URL or the Base64
                                // content.
                                fillUpImage(fullImage, fullImageInfo);
                            }
                        });
            } else {
                fillUpImage(fullImage, fullImageInfo);
            }
        }

        fullImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                //点击退出
                activityExitAnim(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                });
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }


    /**
     * 图片加载
     *
     * @param imageView
     * @param imageMessage
     */
    private void fillUpImage(ImageView imageView, FullImageInfo imageMessage) {
        // The URL takes priority over the content; when both are empty the view keeps its current
        // drawable.
        if (imageMessage.getImageUrl() != null && imageMessage.getImageUrl().length() > 0) {
            Glide.with(this).load(imageMessage.getImageUrl()).apply(options).into(imageView);
        } else if (imageMessage.getContent() != null && imageMessage.getContent().length() > 0) {
            // Decodes the Base64 text to a bitmap on the UI thread.
            imageView.setImageBitmap(Base64Utils.base64ToBitmap(imageMessage.getContent()));
        }
    }

    /**
     * 执行Activity的进入动画
     */
    private void activityEnterAnim() {
        // Pivot at the top-left corner so scaling stays anchored to the corner that the
        // translation moves onto the thumbnail's corner.
        fullImage.setPivotX(0);
        fullImage.setPivotY(0);
        fullImage.setScaleX(mScaleX);
        fullImage.setScaleY(mScaleY);
        fullImage.setTranslationX(mLeft);
        fullImage.setTranslationY(mTop);
        // Moves from the thumbnail transform back to the view's own size and place in 500 ms.
        fullImage.animate().scaleX(1).scaleY(1).translationX(0).translationY(0)
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator()).start();

        // Fades in the black background over the same 500 ms.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(mBackground, "alpha", 0, 255);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    /**
     * 执行Activity的退出动画
     */
    private void activityExitAnim(Runnable mAction) {
        fullImage.setPivotX(0);
        fullImage.setPivotY(0);
        // Reverses the enter transform; the action runs only when the view animation ends.
        fullImage.animate().scaleX(mScaleX).scaleY(mScaleY)
                .translationX(mLeft).translationY(mTop).withEndAction(mAction)
                .setDuration(500)
                .setInterpolator(new DecelerateInterpolator()).start();
        // Fades the background out while the image shrinks.
        ObjectAnimator objectAnimator = ObjectAnimator.ofInt(mBackground, "alpha", 255, 0);
        objectAnimator.setInterpolator(new DecelerateInterpolator());
        objectAnimator.setDuration(500);
        objectAnimator.start();
    }

    @Override
    public void onBackPressed() {
        //点击退出
        activityExitAnim(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        });
    }
}
