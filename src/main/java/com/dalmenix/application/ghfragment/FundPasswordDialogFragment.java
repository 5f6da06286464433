/*
 * Asks for a fund trading password in a full-screen dialog. Once the typed password has the length
 * the number view expects, it passes the password, the operation type and the query map to the
 * presenter. The presenter reports through onFundOperationResult, which closes the dialog and
 * either calls the caller's callback or, for three error codes, opens a follow-up dialog to set,
 * retry or reset the password. checkFundPassword either shows the dialog directly or first asks
 * the presenter whether a password exists, with the answer arriving in setJJDAccount.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.CheckFundPasswordApiBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghcustomview.GHNumberPasswordView;
import com.dalmenix.application.ghfragmentipresenter.FundPasswordDialogIPresenter;
import com.dalmenix.application.ghfragmentiview.FundPasswordDialogIView;
import com.dalmenix.application.ghfragmentpresenter.FundPasswordDialogPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.modules.screen.GHScreenManager;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 基金交易密码 对话框
 *
 */
@Presenter(FundPasswordDialogPresenter.class)
public class FundPasswordDialogFragment extends GHDialogFragment<FundPasswordDialogIPresenter>
        implements GHNumberPasswordView.PasswordChangedWatcher, FundPasswordDialogIView {

    GHNumberPasswordView mNumberPasswordView;

    TextView confirmTxt;

    TextView cancelTxt;

    /**
     * Holds the latest text from the password view, set in onPasswordChanged; it is null until the
     * user types.
     */
    private String confirmPassword;

    public enum TYPE {
        FUND_REVOKE, //确认撤单
        SMILE_PAUSE, //暂停微笑定投
        SMILE_RESUME, //恢复微笑定投
        CASH_TREASURE_PAUSE, //暂停现金宝定投
        CASH_TREASURE_RESUME//恢复现金宝定投
    }

    private TYPE type;

    private HashMap<String, String> queryMap;

    private FundPasswordDialogCallBack mCallBack;

    /**
     * 创建对象
     *
     * @param type     加载的类型
     * @param queryMap 相关参数
     * @param callBack 操作结果的回调
     */
    public static FundPasswordDialogFragment newInstance(TYPE type, HashMap<String, String> queryMap, FundPasswordDialogCallBack callBack) {
        // Type, query map and callback are kept in fields set here, not in the fragment arguments,
        // so a dialog the system recreates has lost them and closes itself in initData.
        FundPasswordDialogFragment dialogFragment = new FundPasswordDialogFragment();
        dialogFragment.setType(type);
        dialogFragment.setQueryMap(queryMap);
        dialogFragment.setCallBack(callBack);
        return dialogFragment;
    }


    /**
     * onSuccess receives the presenter's response bean. onError is called only for failures other
     * than codes 6213, 6214 and 6215.
     */
    public interface FundPasswordDialogCallBack extends Serializable {
        void onSuccess(BaseApiBean bean);

        void onError();
    }

    @Override
    public int layoutId() {
        return R.layout.fund_password_dialog;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The translucent, untitled style lets the dialog's own layout fill the screen. The rotate
        // animation is built here so showLoading can start it.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
        rotateAnimation = GHViewUtils.getRotateAnimation();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The window is sized to the full display here, after the dialog exists, so the layout
        // covers the screen instead of wrapping its content.
        int mScreenWidth = getDialog().getWindow().getWindowManager().getDefaultDisplay().getWidth();
        int mScreenHeight = getDialog().getWindow().getWindowManager().getDefaultDisplay().getHeight();
        getDialog().getWindow().setLayout(mScreenWidth, mScreenHeight);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        if (mCallBack == null) {
            dismiss();
            return;
        }
        setCancelable(true);
        showContent();
        mNumberPasswordView.setSubTitleTxt("请输入基金交易密码");
        mNumberPasswordView.setTitleTxt(GHHelper.getString(R.string.transaction_password));
        mNumberPasswordView.setPasswordChangeWatcher(this);
        showContent();
    }


    public void onConfirm(View view) {
        // A null or wrong-length password shows a toast and sends nothing. For example, if the
        // view expects six digits, five typed digits stop here.
        if (!checkTransactionPassword(confirmPassword)) {
            return;
        }
        showLoading();
        // The request uses the type and query map passed to newInstance. Afterwards the keyboard
        // is hidden and the typed digits are cleared while loading shows.
        getPresenter().someFundOperation(type, confirmPassword, queryMap);
        GHAppUtils.hideSoftInputFromWindow(mNumberPasswordView);
        mNumberPasswordView.clearPassword();
    }

    public ImageView iv_loding;
    public TextView tv_loding_content;
    private Animation rotateAnimation;

    @Override
    public int fragmentLoadingLayout() {
        return R.layout.gh_fragment_loading_transparent;
    }

    @Override
    public boolean fragmentState() {
        return true;
    }

    @Override
    public void showLoading() {
        super.showLoading();
        // iv_loding is null until views are bound, so the animation is started or cleared only
        // after injection has run.
        if (iv_loding != null) {
            iv_loding.startAnimation(rotateAnimation);
        }
    }

    @Override
    public void showContent() {
        super.showContent();
        if (iv_loding != null) {
            iv_loding.clearAnimation();
        }
    }

    public void onCancle(View view) {
        dismiss();
    }

    private boolean checkTransactionPassword(String transactionPassword) {
        if (transactionPassword == null || transactionPassword.length() != mNumberPasswordView.getNumberPasswordLength()) {
            GHToast.show("请输入正确的交易密码");
            return false;
        }
        return true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posted on the password view with a 50 ms delay, so the keyboard request runs after
        // onResume has returned rather than inside it.
        mNumberPasswordView.postDelayed(new Runnable() {
            @Override
            public void run() {
                GHAppUtils.showSoftInput(mNumberPasswordView.getInputView());
            }
        }, 50);

    }

    @Override
    public void onStop() {
        super.onStop();
        // Leaving the screen wipes the typed digits from the view and hides the keyboard.
        mNumberPasswordView.clearPassword();
        GHAppUtils.hideSoftInputFromWindow(mNumberPasswordView);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // The cancel button, dismissDialog, a missing callback in initData and each operation
        // result all close through here, so the presenter is released after each of them.
        clearPresenter();
    }

    @Override
    public void onPasswordChanged(CharSequence text) {
        confirmPassword = text.toString();
    }


    public void checkFundPassword() {
        showContent();
        // A locally cached set_password flag skips the network check; otherwise the presenter's
        // answer comes back in setJJDAccount.
        if (LocalUserBean.getIntance().set_password) {
            setHasFundPassword();
        } else {
            getPresenter().checkFundPassword();
        }
    }
    public void setHasFundPassword() {
        //验证基金交易密码
        show(GHHelper.getScreenHelper().currentActivity().getSupportFragmentManager(), "");
    }


    @Override
    public void onFundOperationResult(boolean isSuccess, BaseApiBean value, int errCode, String errMsg) {
        // The dialog closes first for every outcome. Any follow-up dialog opens on the current
        // activity's fragment manager.
        dismiss();
        if (isSuccess) {
            if(mCallBack!=null)mCallBack.onSuccess(value);
        } else {
            // These three codes open a follow-up dialog and never reach mCallBack. For example,
            // 6213 shows errMsg with a choice to reset the password or type it again.
            if (6214 == errCode) {//6214 未设置基金交易密码
                showSettingDialog();
            } else if (6213 == errCode) {//6213 密码错误
                showRetryDialog(errMsg);
            } else if (6215 == errCode) {//6215 密码锁定
                showLockDialog(errMsg);
            } else {
                GHToast.show(errMsg);
                if(mCallBack!=null)mCallBack.onError();
            }
        }
    }

    /**
     * Holds the reset link from setJJDAccount, set only when that check reports no password. The
     * setting dialog prefers it over the link cached on the local user.
     */
    private String fund_reset_url;
    @Override
    public void setJJDAccount(CheckFundPasswordApiBean.JJDAccount jjdAccount) {
        if (jjdAccount != null) {
            if (jjdAccount.set_password) {
                setHasFundPassword();
            } else {
                fund_reset_url = jjdAccount.reset_url;
                showSettingDialog();
            }
        }
    }


    @Override
    public void dismissDialog() {
        dismiss();
    }

    /**
     * Confirm opens fund_reset_url when it has text, otherwise the reset_url cached on the local
     * user; cancel does nothing.
     */
    private void showSettingDialog() {
        ConfirmCancelDialogFragment.newInstance(GHHelper.getString(R.string.cancle), "立即设置",
                "您还未设置交易密码，请先完成交易密码设置", "", true, new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {

                    @Override
                    public void comfirm() {
                        if(!TextUtils.isEmpty(fund_reset_url)){
                            GHAppUtils.urlGoActivity(fund_reset_url,false);
                        }else{
                            GHAppUtils.urlGoActivity(LocalUserBean.getIntance().reset_url, false);
                        }
                    }

                    @Override
                    public void cancle() {
                    }
                }).show(GHScreenManager.getInstance().currentActivity().getSupportFragmentManager(), "");
    }


    private void showRetryDialog(String resId) {
        // The labels are swapped relative to the other dialogs. Cancel opens the cached reset_url,
        // and confirm restarts the flow through checkFundPassword, which shows the password dialog
        // again.
        ConfirmCancelDialogFragment.newInstance("重置密码", "重新输入", resId, "", true, new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {
            @Override
            public void cancle() {
                GHAppUtils.urlGoActivity(LocalUserBean.getIntance().reset_url, false);
            }

            @Override
            public void comfirm() {
                checkFundPassword();
            }

        }).show(GHScreenManager.getInstance().currentActivity().getSupportFragmentManager(), "");
    }

    /**
     * Only confirm acts, opening the cached reset_url. retrId is the server message shown as the
     * dialog text.
     */
    private void showLockDialog(String retrId) {
        ConfirmCancelDialogFragment.newInstance(GHHelper.getString(R.string.cancle), "重置密码", retrId, "", true, new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {
            @Override
            public void comfirm() {
                GHAppUtils.urlGoActivity(LocalUserBean.getIntance().reset_url, false);
            }

            @Override
            public void cancle() {

            }
        }).show(GHScreenManager.getInstance().currentActivity().getSupportFragmentManager(), "");


    }

    /**
     * These setters only store values. type and queryMap are read when confirm is tapped, and
     * mCallBack is read in initData and on each result.
     */
    public void setType(TYPE type) {
        this.type = type;
    }

    public void setQueryMap(HashMap<String, String> queryMap) {
        this.queryMap = queryMap;
    }

    public void setCallBack(FundPasswordDialogCallBack callBack) {
        this.mCallBack = callBack;
    }
}
