/*
 * Drives a pattern-lock screen: the view reports each finished pattern with a tag, and
 * lockComplete sends it either to verification against the stored pattern for the current uid or
 * to a two-draw setup flow. Verification counts wrong attempts in surplusNum. When they run out,
 * it clears the stored lock and logs out through comfirm, the same path the forget-lock dialog's
 * confirm button takes. Setup keeps the first draw in patternFirst and saves only when a second
 * draw matches it. Patterns are compared and stored as the cell list's toString text, and view
 * resets run after a short sleep on the worker pool.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.GestureLockIPresenter;
import com.dalmenix.application.ghactivityiview.GestureLockIView;
import com.dalmenix.application.ghapibean.AdvertsApiBean;
import com.dalmenix.application.ghconstants.LocalLockBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghcustomview.LockPatternView;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.threadpool.GHThreadPoolManager;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;
import java.util.List;

public class GestureLockPresenter extends GHPresenter<GestureLockIView> implements GestureLockIPresenter, ConfirmCancelDialogFragment.ConfirmCancelCallBack {
    /**
     * Remaining wrong attempts, shown and then decremented on each mismatch. Starting at 5, the
     * prompts show 5, 4, 3, 2 and 1, and the sixth mismatch (value 0) logs the user out. Nothing
     * in this class resets it.
     */
    private int surplusNum = 5;
    private String string = GHHelper.getInstance().getString(R.string.please_input_new_password);
    /**
     * Text of the first setup draw; null means the next valid draw is the first one. A mismatching
     * second draw leaves it set, so later draws are all compared with it.
     */
    private String patternFirst;
    /**
     * Built on the first forgetLock call and reused after that.
     */
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;

    @Override
    public void lockComplete(List<LockPatternView.Cell> sPattern, String tag) {
        // Unknown tags fall through and do nothing. "login" and "closeLock" finish the screen only
        // on a match, and "closeLock" also removes the stored lock first.
        switch (tag) {
            case "login":
                if (login(sPattern)) {
                    getView().activityFinish();
                }
                break;
            case "lockModify":
                if (login(sPattern)) {
                    getView().setLockTitle(GHHelper.getInstance().getString(R.string.please_draw_new_lock));
                    getView().showForgetLock(false);
                    getView().lockClear();
                    // The old lock is removed as soon as it is verified, before any new one is
                    // drawn.
                    LocalLockBean.getIntance().clearUserForId(LocalUserBean.getIntance().uid);
                    // Switching the view's tag makes the next lockComplete call go to usersetting.
                    getView().setTag("lockModifySetting");
                    getView().showUserInfo(false);
                }
                break;
            case "lockModifySetting":
            case "userSetting":
            case "openLock":
                usersetting(sPattern, tag);
                break;
            case "closeLock":
                if (login(sPattern)) {
                    LocalLockBean.getIntance().clearUserForId(LocalUserBean.getIntance().uid);
                    getView().activityFinish();
                }
                break;
        }
    }

    /**
     * Returns true only when the stored text equals the drawn pattern's text. A null lock, null
     * stored pattern or null input returns false without using up an attempt.
     */
    private boolean login(List<LockPatternView.Cell> sPattern) {
        String s = LocalUserBean.getIntance().uid;
        LocalLockBean.LockBean lock = LocalLockBean.getIntance().getLock(s);

        if (lock == null || lock.lock == null || sPattern == null) {

            L.i("lockbean数据是null");
            return false;
        } else {
            // Both sides are List.toString output, the same form usersetting stores through
            // setLock.
            if (lock.lock.equals(sPattern.toString())) {
                return true;
            } else {
                if (surplusNum <= 0) {
                    GHToast.show(GHHelper.getInstance().getString(R.string.lock_failure));
                    comfirm();
                } else {
                    String string = GHHelper.getInstance().getString(R.string.surplus_lock);
                    String format = String.format(string, surplusNum + "");
                    getView().setLockPormptText(true, String.format(string, surplusNum + ""));
                    getView().setDisplayMode(LockPatternView.DisplayMode.Wrong);
                    surplusNum--;
                    // The error display stays for 1 s before the pattern is cleared, off the
                    // caller's thread.
                    GHThreadPoolManager.getIntance().getWorkExecutorService().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(1000);
                                getView().lockClear();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });
                }


            }
        }
        // Also reached after every mismatch, whether or not the attempts have run out.
        return false;
    }

    /**
     * Patterns of fewer than four cells are rejected without touching patternFirst. The first
     * valid draw is kept and the user is asked to draw again, and the second is compared with it.
     */
    private void usersetting(final List<LockPatternView.Cell> sPattern, String tag) {


        if (sPattern.size() < 4) {
            getView().setLockPormptText(true, GHHelper.getInstance().getString(R.string.lock_limit));
            getView().setDisplayMode(LockPatternView.DisplayMode.Wrong);
            lockClear();
        } else {
            if (patternFirst == null) {
                patternFirst = sPattern.toString();
                // Only the wording differs between tags; any other tag still stores patternFirst
                // but changes no text.
                switch (tag) {
                    case "lockModifySetting":
                        getView().setLockTitle(GHHelper.getInstance().getString(R.string.please_draw_new_lock_two));
                        getView().setLockPormptText(false, GHHelper.getInstance().getString(R.string.please_draw_new_lock_two));
                        break;
                    case "userSetting":
                    case "openLock":
                        getView().setLockPormptText(false, GHHelper.getInstance().getString(R.string.please_draw_lock_two));
                        getView().setLockTitle(GHHelper.getInstance().getString(R.string.please_draw_lock_two));
                        break;
                }

                lockClear();

            } else {
                if (patternFirst.equals(sPattern.toString())) {
                    // Saved under the current uid only when both draws give the same text, for
                    // example the same five cells in the same order.
                    LocalLockBean.getIntance().setLock(LocalUserBean.getIntance().uid, patternFirst);
                    getView().setLockTitle(GHHelper.getInstance().getString(R.string.lock_success));
                    getView().setLockPormptText(false, GHHelper.getInstance().getString(R.string.lock_success));
                    // The 300 ms pause lets the success text show before the screen finishes.
                    GHThreadPoolManager.getIntance().getWorkExecutorService().execute(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                Thread.sleep(300);
                                getView().lockClear();
                                getView().activityFinish();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                } else {
                    getView().setLockPormptText(true, GHHelper.getInstance().getString(R.string.lock_no_same));
                    lockClear();
                }
            }
        }

    }

    /**
     * Shared delayed reset: clears the drawn pattern after 300 ms on the worker pool.
     */
    private void lockClear() {
        GHThreadPoolManager.getIntance().getWorkExecutorService().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    Thread.sleep(300);
                    getView().lockClear();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    @Override
    public void forgetLock() {
        // The dialog gets a cancel label, a confirm label, a message and this presenter as its
        // callback, so confirm leads to comfirm and cancel does nothing.
        if (confirmCancelDialogFragment == null) {
            String string = GHHelper.getInstance().getString(R.string.forget_lock);
            String string1 = GHHelper.getInstance().getString(R.string.forget_lock_right);
            confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(GHHelper.getInstance().getString(R.string.cancle), string1, string, this);
        }
        confirmCancelDialogFragment.show(getFManager(), "");
    }

    @Override
    public void comfirm() {
        LocalLockBean.getIntance().clearUserForId(LocalUserBean.getIntance().uid);
        GHAppUtils.logout(true);
        SensorsUtils.trackLogout("app");
    }

    @Override
    public void cancle() {

    }

    @Override
    @Background
    public void getOpenDoorAdShow() {
        // Asks for adverts at position "ad_red_packets" and shows the entry only for a successful
        // response with data. It never hides the entry, and exceptions are only printed.
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("position_code", "ad_red_packets");
            AdvertsApiBean adverts = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getAdverts(map);

            if (adverts != null && adverts.success && adverts.data != null) {
                getView().showOpenDoor(true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
