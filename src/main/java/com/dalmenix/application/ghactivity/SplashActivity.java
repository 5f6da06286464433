/*
 * Shows the splash layout, settles which server host to use, then opens MainNewActivity from a
 * worker thread and closes itself. initData finishes at once when the activity was brought to the
 * front of an existing task. Otherwise it registers an image-store observer and reaches
 * goActivity: directly in release builds, or in debug builds from one of five callbacks of a
 * server-selection dialog. Each callback writes ContantsConfig.HTTPURL and isTest before calling
 * goActivity, so later network code sees the chosen host. The isFirstActivity flag, read and set
 * under the instance lock, lets only the first call schedule navigation.
 */
package com.dalmenix.application.ghactivity;

import android.content.Intent;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.SelectServiceDialogFragment;
import com.dalmenix.application.other.ImgContentObserver;
import com.dalmenix.framework.mvp.GHActivity;
import com.dalmenix.framework.mvp.GHIView;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.lanbelio.trace.Track;

public class SplashActivity extends GHActivity implements GHIView {

    /**
     * 只允许跳转一次
     */
    private boolean isFirstActivity = true;

    @Override
    public int layoutId() {
        return R.layout.activity_splash;
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        getWindow().setBackgroundDrawable(null);
        //已被带到前台时直接结束当前页
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        } else {
            super.initData(saveInstanceState);
        }
        //监听图片库变化
        getContentResolver().registerContentObserver(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, true, ImgContentObserver.getInstance());
        // In debug builds nothing is scheduled until a dialog button runs a callback.
        if (ContantsConfig.isDebug) {
            //调试版先选择服务器
            SelectServiceDialogFragment selectServiceDialogFragment = SelectServiceDialogFragment
                    .newInstance(new SelectServiceDialogFragment.ConfirmCancelCallBack() {
                        @Override
                        public void test() {
                            ContantsConfig.HTTPURL = "http://www.testhost.example";
                            ContantsConfig.isTest = true;
                            goActivity();
                        }

                        @Override
                        public void h5() {
                            ContantsConfig.HTTPURL = "http://h5.planner-test.example";
                            ContantsConfig.isTest = true;
                            goActivity();
                        }

                        @Override
                        public void test1() {
                            ContantsConfig.HTTPURL = "http://test1.vendor-host.example";
                            ContantsConfig.isTest = true;
                            goActivity();
                        }

                        @Override
                        public void pre() {
                            // pre and offical are the only choices that set isTest to false.
                            ContantsConfig.HTTPURL = "https://pre.apphost.example";
                            ContantsConfig.isTest = false;
                            goActivity();
                        }

                        @Override
                        public void offical() {
                            ContantsConfig.HTTPURL = "https://www.apphost.example";
                            ContantsConfig.isTest = false;
                            goActivity();
                        }
                    });
            FragmentManager fManager = getFManager();
            if (!(selectServiceDialogFragment instanceof DialogFragment)) {
                selectServiceDialogFragment.show(fManager, "");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) selectServiceDialogFragment, fManager, "");
            }
        } else {
            goActivity();
        }
    }

    /**
     * Called on the main thread from initData or a dialog callback; only the first call queues a
     * Runnable on the shared work executor.
     */
    private synchronized void goActivity() {
        if (isFirstActivity) {
            isFirstActivity = false;
            GHHelper.getThreadPoolHelper().getWorkExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // Holds the splash for 3000 ms before tracking and navigation. This runs
                        // on the worker thread, so the UI thread is not blocked.
                        Thread.sleep(3000);
                        Track.onActivate(null, LocalUserBean.getIntance().uid);
                        // Skips opening MainNewActivity when it is already the current activity,
                        // so no second copy is stacked.
                        if (!(GHHelper.getScreenHelper().currentActivity() instanceof MainNewActivity)) {
                            intent2Activity(MainNewActivity.class);
                        }
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    // Reached after an interrupt as well, which skips tracking and navigation but
                    // still closes the splash.
                    activityFinish();
                }
            });
        }
    }

}
