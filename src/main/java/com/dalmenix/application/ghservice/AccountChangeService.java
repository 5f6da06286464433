/*
 * Decides, before a caller goes on, whether the logged-in user must first switch company or merge
 * accounts. A logged-out user is sent to the login screen with the from tag, and the listener is
 * not called. Otherwise, when the locally cached user flags either case, the server is asked on
 * the HTTP executor and its answer decides. Switch opens a web page, merge shows a dialog, and
 * anything else, including errors, lets the caller continue through the listener on the main
 * thread.
 */
package com.dalmenix.application.ghservice;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghapibean.MergeAccountApiBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.MergeAccountDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.modules.screen.GHScreenManager;
import com.dalmenix.framework.mvp.presenter.GHHelper;

public class AccountChangeService {
    /*
     判断需要切换账号还是合并账号
     */
    public static void checkNeedChangeOrMerge(String from, final ChangeOrMergeListener listener) {
        if (!LocalContantsConfig.getIntance().isLogn) {
            Bundle bundle = new Bundle();
            bundle.putString("from", from);
            GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
            return;
        }

        if (listener == null) {
            return;
        }
        // The local flags only decide whether to ask the server; the server response alone decides
        // what happens next.
        if ((LocalUserBean.getIntance().change_company != null && LocalUserBean.getIntance().change_company.need) || (LocalUserBean.getIntance().merge_account != null && LocalUserBean.getIntance().merge_account.need)) {
            GHHelper.getThreadPoolHelper().getHttpExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        MergeAccountApiBean beanMergeAccountInfo = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMergeAccountInfo();
                        if (beanMergeAccountInfo == null || beanMergeAccountInfo.data == null) {
                            onNext(listener);
                            return;
                        }
                        // In the switch and merge branches the listener is not called. A null
                        // change_company or merge_account throws, which the catch turns into
                        // onNext.
                        if ((beanMergeAccountInfo.data != null && beanMergeAccountInfo.data.change_company.need)) {
                            GHGoActivityUtils.goWebActivity(beanMergeAccountInfo.data.change_company.url, "");
                        } else if ((beanMergeAccountInfo.data != null && beanMergeAccountInfo.data.merge_account.need)) {
                            showMergeAccountDialog(beanMergeAccountInfo.data.merge_account.text.title, beanMergeAccountInfo.data.merge_account.text.content);
                        } else {
                            onNext(listener);
                        }
                    } catch (Exception e) {
                        onNext(listener);
                    }
                }
            });
        } else {
            onNext(listener);
        }
    }

    /**
     * Posts the callback to the main looper, since it is reached from the HTTP executor thread as
     * well as directly.
     */
    private static void onNext(final ChangeOrMergeListener listener) {
        GHHelper.getMainLooper().execute(new Runnable() {
            @Override
            public void run() {
                listener.onNext();
            }
        });
    }

    /**
     * Shown on the main thread over the activity the screen manager reports as current, with an
     * empty fragment tag.
     */
    private static void showMergeAccountDialog(final String title, final String content) {
        GHHelper.getMainLooper().execute(new Runnable() {
            @Override
            public void run() {
                MergeAccountDialogFragment dialog = MergeAccountDialogFragment.newInstance(title, content);
                dialog.show(GHScreenManager.getInstance().currentActivity().getSupportFragmentManager(), "");
            }
        });
    }

    public interface ChangeOrMergeListener {
        void onNext();
    }
}
