/*
 * Launch screen that fetches an advert, shows its image for up to three seconds, then moves on to
 * MainNewActivity. initData either lets the user pick a backend host in a dialog when
 * ContantsConfig.isDebug is set, or waits for privacy consent. Both paths call initAfter before
 * getAdvert, because the presenter's reply reaches setAdvert, which uses the handler and Glide
 * options that initAfter creates. Skip, the 3000 ms timer and an advert click post messages to
 * MyHandler that lead to goActivity, which opens the main screen and finishes this one at most
 * once.
 */
package com.dalmenix.application.ghactivity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.Target;
import com.dalmenix.application.ghactivityipresenter.AdvertisementIPresenter;
import com.dalmenix.application.ghactivityiview.AdvertisementIView;
import com.dalmenix.application.ghactivitypresenter.AdvertisementPresenter;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghbean.sensors.AdvShowBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.SelectServiceDialogFragment;
import com.dalmenix.application.ghservice.PrivacyService;
import com.dalmenix.application.ghutils.Eyes;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.GHActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(value = AdvertisementPresenter.class)
public class AdvertisementActivity extends GHActivity<AdvertisementIPresenter> implements AdvertisementIView {

    ImageView advertImgView;

    TextView clickBtn;
    TextView jumpTxt;
    /**
     * Distinct what codes for MyHandler; they are compared with ==, not combined as bit flags.
     */
    private final int MESSAGE_SKIP = 0x01;
    private final int MESSAGE_JUMP_LATER = 0x02;
    private final int MESSAGE_ADVERT = 0x04;
    private RequestOptions options;
    private Handler mHandler;
    private AdvertsBean mAdvertsBean;
    /**
     * Guards goActivity so the main screen is opened and this activity finished only on the first
     * call, however many messages arrive.
     */
    private boolean isFirstActivity = true;
    /**
     * Set once Glide reports either success or failure, and checked by onClickAdvert so taps
     * before then are ignored.
     */
    private boolean isImageLoaded;

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
    }

    @Override
    protected boolean isOpenInit() {
        return PrivacyService.getInstance().isAgree();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getWindow().setBackgroundDrawable(null);
        /** 状态栏使用深色图标 */
        final View decorView = getWindow().getDecorView();
        final int lightStatusBarFlag = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        decorView.setSystemUiVisibility(lightStatusBarFlag);
        Eyes.setStatusBarColor(this, R.color.status_bar_white);
        // When this launch only brought an existing task to the front, the activity finishes at
        // once and skips super.initData and all setup below.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        super.initData(savedInstanceState);
        // With isDebug set, consent is not asked; initAfter runs first and the service dialog's
        // choice then triggers getAdvert. Otherwise both run only once the user agrees.
        if (ContantsConfig.isDebug) {
            initAfter();
            initServiceDialog();

        } else {
            PrivacyService.getInstance().showPrivacyDialog(this, new PrivacyService.OnShowListener() {
                @Override
                public void onAgree() {
                    initAfter();
                    getAdvert();

                }
            });
        }
    }

    private void initServiceDialog() {
        SelectServiceDialogFragment selectServiceDialogFragment = SelectServiceDialogFragment.newInstance(
            new SelectServiceDialogFragment.ConfirmCancelCallBack() {
                @Override
                public void test() {
                    // Each choice rewrites the static HTTPURL and isTest before fetching, so the
                    // advert request and URLs built later from HTTPURL, such as those in
                    // AboutUsActivity, use the chosen host.
                    ContantsConfig.HTTPURL = "http://www.planner-test.example";
                    ContantsConfig.isTest = true;
                    getAdvert();
                }

                @Override
                public void h5() {
                    ContantsConfig.HTTPURL = "http://h5.planner-test.example";
                    ContantsConfig.isTest = true;
                    getAdvert();
                }

                @Override
                public void test1() {
                    ContantsConfig.HTTPURL = "http://test1.vendor-host.example";
                    ContantsConfig.isTest = true;
                    getAdvert();
                }

                @Override
                public void pre() {
                    ContantsConfig.HTTPURL = "https://pre.finance-app.example";
                    ContantsConfig.isTest = false;
                    getAdvert();
                }

                @Override
                public void offical() {
                    ContantsConfig.HTTPURL = "https://www.finance-app.example";
                    ContantsConfig.isTest = false;
                    getAdvert();
                }
            });
        selectServiceDialogFragment.show(getFManager(), "");
    }

    private void initAfter() {
        // A Handler built this way binds to the looper of the thread calling initAfter; goActivity
        // and all message senders dereference it, so none of them may run before initAfter.
        mHandler = new MyHandler(this);
        options = new RequestOptions();
        // dontAnimate makes Glide set the advert image without its default transition.
        options.dontAnimate();
        // onActivate runs on a worker thread from the shared pool, so code placed in it must not
        // touch views.
        GHHelper.getThreadPoolHelper().getWorkExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                onActivate();
            }
        });
    }

    private void getAdvert() {
        getPresenter().getAdvert();
    }

    public void onActivate() {
    }

    private Runnable startMainActivity = new Runnable() {
        @Override
        public void run() {
            goActivity();
        }
    };

    /**
     * synchronized serialises calls from any thread; removing the pending callbacks and messages
     * first stops the delayed timer from firing after the user has already moved on.
     */
    private synchronized void goActivity() {
        advertImgView.removeCallbacks(startMainActivity);
        mHandler.removeMessages(MESSAGE_JUMP_LATER);
        mHandler.removeMessages(MESSAGE_SKIP);
        if (isFirstActivity) {
            isFirstActivity = false;
            //判断activity是否已打开.
            if (!(GHHelper.getScreenHelper().currentActivity() instanceof MainNewActivity)) {
                intent2Activity(MainNewActivity.class);
            }
            activityFinish();
        }
    }

    /**
     * 显示广告图片
     */
    @Override
    public void setAdvert(AdvertsBean advert) {
        mAdvertsBean = advert;
        // An advert counts only with both a link and an image URL; a null bean or either field
        // empty sends the user straight on through goActivity.
        if (mAdvertsBean != null && !TextUtils.isEmpty(mAdvertsBean.link_url)
            && !TextUtils.isEmpty(mAdvertsBean.image_url)) {
            GHHelper.getGlideHelper().with(GHHelper.getInstance().getApplicationContext())
                .load(mAdvertsBean.image_url).apply(options).listener(new RequestListener<Drawable>() {
                @Override
                public boolean onLoadFailed(GlideException e, Object o, Target<Drawable> target, boolean b) {
                    // Failure and success alike reveal the skip text and advert button; returning
                    // false lets Glide go on with its own handling of the result.
                    isImageLoaded = true;
                    jumpTxt.setVisibility(View.VISIBLE);
                    clickBtn.setVisibility(View.VISIBLE);
                    return false;
                }

                @Override
                public boolean onResourceReady(Drawable drawable, Object o, Target<Drawable> target, DataSource dataSource, boolean b) {
                    isImageLoaded = true;
                    jumpTxt.setVisibility(View.VISIBLE);
                    clickBtn.setVisibility(View.VISIBLE);
                    return false;
                }
            }).into(advertImgView);
            // The 3000 ms timer starts when the load is requested, not when the image arrives, so
            // a slow load shortens how long the image is on screen.
            mHandler.sendMessageDelayed(mHandler.obtainMessage(MESSAGE_JUMP_LATER), 3000);
        } else {
            goActivity();
        }
    }

    private void trackAdvClick() {
        if (mAdvertsBean != null) {
            AdvShowBean advShowBean = new AdvShowBean();
            advShowBean.adv_type = mAdvertsBean.kind;
            advShowBean.page_name = "启动";
            advShowBean.adv_id = mAdvertsBean.id_;
            advShowBean.adv_link = mAdvertsBean.link_url;
            advShowBean.adv_name = mAdvertsBean.title;
            SensorsUtils.trackAdvClick(advShowBean);
        }
    }

    public void onClickAdvert(View view) {
        // Needs a loaded image; the click is tracked here, and MyHandler then checks the link
        // before leaving.
        if (mAdvertsBean != null && isImageLoaded) {
            trackAdvClick();
            mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_ADVERT));
        }
    }

    public void onJump() {
        mHandler.sendMessage(mHandler.obtainMessage(MESSAGE_SKIP));
    }

    private class MyHandler extends Handler {
        private final Activity mActivity;

        public MyHandler(Activity activity) {
            mActivity = activity;
        }

        @Override
        public void handleMessage(Message msg) {
            if (MESSAGE_SKIP == msg.what) { //跳过
                goActivity();
            } else if (MESSAGE_JUMP_LATER == msg.what) {//延时跳转
                goActivity();
            } else if (MESSAGE_ADVERT == msg.what) { //点击广告
                // goActivity runs before the link is opened, so the main screen is launched first
                // and the link's screen is requested after it.
                if (mAdvertsBean != null && !TextUtils.isEmpty(mAdvertsBean.link_url)
                    && !TextUtils.isEmpty(mAdvertsBean.link_url)) {
                    goActivity();
                    GHAppUtils.urlGoActivity(mAdvertsBean.link_url, false);
                }
            }
        }
    }


    private void fullScreen(Activity activity) {
        // API 21 and above lays the content under a transparent status bar; API 19 and 20 set the
        // translucent status flag instead; older versions are left unchanged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = activity.getWindow();
                window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.TRANSPARENT);
            } else {
                Window window = activity.getWindow();
                WindowManager.LayoutParams attributes = window.getAttributes();
                int flagTranslucentStatus = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
                attributes.flags |= flagTranslucentStatus;
                window.setAttributes(attributes);
            }
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_advertisement;
    }

}
