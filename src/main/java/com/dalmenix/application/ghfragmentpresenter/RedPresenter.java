/*
 * Loads red packet data into the view while a loading dialog is shown, and ignores calls that come
 * too quickly. getRed drops any call made within five seconds of the last accepted call. It then
 * shows a lazily created LoadingDialogFragment, fetches the packet and passes the balance, rules,
 * expiring amount and access ways to the view. The dialog is closed in a finally block, so it is
 * dismissed even if the request throws; forciblyCloseDialog lets the view close it from outside.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghapibean.RedPacketApiBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.RedIPresenter;
import com.dalmenix.application.ghfragmentiview.RedIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class RedPresenter extends GHPresenter<RedIView> implements RedIPresenter {
    LoadingDialogFragment loadingDialogFragment;
    /**
     * Time in milliseconds of the last accepted getRed call; it starts at 0 so the first call
     * always passes.
     */
    private long firstTime = 0;
    @Override
    @Background
    public void getRed() {
        // For example, a call at t=10000 is accepted, one at 13000 is dropped (a gap of 3000,
        // which is not over 5000), and one at 15001 is accepted. The timestamp is stored before
        // the request, so a failed request still starts the five-second window.
        if (System.currentTimeMillis() - firstTime > 5000) {
            firstTime = System.currentTimeMillis();
        } else {
            return;
        }

        try {
            showDialog();
            RedPacketApiBean bean;
            bean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getRedPacket();
            if (null != bean && bean.success) {
                // The balance is turned into a string and formatted to two decimal places before
                // the view shows it.
                getView().setRedContent(GHStringUtils.DecimalNumberParse(bean.data.balance + "", 2));
                getView().setRulesContent(bean.data.spec_description);
                getView().setExpiresMoney(bean.data.expires_amount);
                getView().setObtainWays(bean.data.access);
            }
        } finally {
            closeDialog();
        }
    }

    @Override
    public void forciblyCloseDialog() {
        closeDialog();
    }

    private void showDialog() {
        // The dialog fragment is created once and reused by every later show and close.
        if (null == loadingDialogFragment) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        try {
            LoadingDialogFragment loadingDialogFragment = this.loadingDialogFragment;
            FragmentManager fManager = getFManager();
            if (!(loadingDialogFragment instanceof DialogFragment)) {
                loadingDialogFragment.show(fManager, "");
            } else {
                VdsAgent.showDialogFragment((DialogFragment) loadingDialogFragment, fManager, "");
            }
        } catch (Exception e) {
            // Exceptions from showing the dialog are rethrown only when ContantsConfig.isDebug is
            // true. Otherwise they are swallowed and the request goes ahead without a loading
            // dialog.
            if (ContantsConfig.isDebug) {
                throw e;
            }
        }
    }

    private void closeDialog() {
        // Dismisses only if showDialog has created the fragment at least once.
        if (null != loadingDialogFragment) {
            loadingDialogFragment.dismiss();
        }
    }


}
