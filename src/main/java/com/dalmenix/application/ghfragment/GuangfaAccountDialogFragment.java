/*
 * Shows a translucent, untitled loading dialog while the presenter decides whether the user can
 * open an account, buy or reinvest. Callers start it through startGuangfaOpenAccount, goBuy,
 * goReinvest or getGuangfaAccountInfo, and the presenter answers through the view callbacks. Those
 * callbacks either dismiss and open a URL or activity, show a bank-choice or security-setup dialog
 * on the current activity, or add a full-screen animated overlay. bank_id, openAccountUrl and
 * productBaseBean carry values from an earlier call to later callbacks. When the overlay finishes,
 * showCompleted uses the stored product to open payment.
 */
package com.dalmenix.application.ghfragment;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.InvestSecuritySettingActivity;
import com.dalmenix.application.ghactivity.LoanServiceAgreementActivity;
import com.dalmenix.application.ghactivity.PayNewActivity;
import com.dalmenix.application.ghapibean.ProductBaseBean;
import com.dalmenix.application.ghbean.BankManagerItemBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghcustomview.XMShowViewNew;
import com.dalmenix.application.ghevent.EventType;
import com.dalmenix.application.ghfragmentipresenter.GuangfaAccountIPresenter;
import com.dalmenix.application.ghfragmentiview.GuangfaAccountIVIew;
import com.dalmenix.application.ghfragmentpresenter.GuangfaAccountPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.screen.GHScreenManager;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;

@Presenter(value = GuangfaAccountPresenter.class)
public class GuangfaAccountDialogFragment extends GHDialogFragment<GuangfaAccountIPresenter> implements
        GuangfaAccountIVIew, XMShowViewNew.XMShowViewCallBack {
    //业务参数
    private String bank_id;
    /**
     * Saved by the open-account branch of onGuangfaAccountInfo so that setBankCardList can use it
     * after the bank list arrives.
     */
    private String openAccountUrl;
    /**
     * Non-null only after checkGuangfaAccountSuccess has built it. onPause uses that to decide
     * whether to clear the spin.
     */
    private Animation rotateAnimation;
    /**
     * Takes no arguments; every value the dialog needs comes from later method calls.
     */
    public static GuangfaAccountDialogFragment newInstance() {
        GuangfaAccountDialogFragment guangfaAccountDialogFragment = new GuangfaAccountDialogFragment();
        return guangfaAccountDialogFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.gh_fragment_loading_transparent;
    }

    /**
     * Filled by GuangfaAccountDialogFragment$$ViewInjector and cleared by its reset.
     */
    public View gh_rl_lodaing;
    public ImageView iv_loding;
    public TextView tv_loding_content;
    public ImageView ivSuccess;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // DialogFragment reads its style when the dialog is created, so the style has to be set
        // here in onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);
    }


    private void checkOpenYixinAccount(String bank_id) {
        getPresenter().isOpenGuangfaAccount(bank_id);
    }


    /**
     * Stores the product for showCompleted and goes straight to the overlay without asking the
     * presenter.
     */
    public void getGuangfaAccountInfo(ProductBaseBean product) {
        this.productBaseBean = product;
        initPlatform();
    }

    @Override
    public void checkGuangfaAccountSuccess() {
        // getRotateAnimation may return null, so the spin starts only when an animation exists.
        rotateAnimation = GHViewUtils.getRotateAnimation();
        if (rotateAnimation != null) {
            iv_loding.startAnimation(rotateAnimation);
        }
    }

    /**
     * bank_id is saved first because onGuangfaAccountInfo checks it later.
     */
    public void startGuangfaOpenAccount(String bank_id) {
        this.bank_id = bank_id;
        checkOpenYixinAccount(bank_id);
    }

    @Override
    public void onGuangfaAccountInfo(String flag, String code, String url) {
        // Each known flag leads to a different next step. A flag matching none of them only saves
        // code and leaves the dialog showing.
        try {
            if ("10001".equals(flag)) {
                /*跳转开户*/
                //数据分析发送事件
                SensorsUtils.trackApplyAccount("攒钱开户");
                this.openAccountUrl = url;
                // With a bank_id the URL opens directly. Without one the bank cards are fetched,
                // and setBankCardList finishes the job using the openAccountUrl saved just above.
                if (!TextUtils.isEmpty(bank_id)) {
                    GHAppUtils.urlGoActivity(url, false);
                    dismiss();
                } else {
                    getPresenter().getYiXinBankCards();
                }

            } else if ("10002".equals(flag)) {
                retryGetGuangfaAccountInfo();
            } else if ("10013".equals(flag)) {
                /*跳转链接*/
                GHAppUtils.urlGoActivity(url, false);
                dismiss();
            } else if ("10011".equals(flag)) {
                /*出借服务授权*/
                dismiss();
                LoanServiceAgreementActivity.startLoanServiceAgreementActivity(code);
            } else if ("10012".equals(flag)) {
                retryGetGuangfaAuthorizeInfo();
            }
        } finally {
            // Runs on every path, including when a branch throws, so the latest code is stored and
            // committed.
            LocalContantsConfig.getIntance().code = code;
            LocalContantsConfig.getIntance().commit();
        }

    }

    @Override
    public void dismissDialog() {
        dismiss();
    }

    @Override
    public void setBankCardList(ArrayList<BankManagerItemBean> banks) {
        // The dialog is dismissed first, so the bank chooser is shown on the current activity's
        // fragment manager. A null or empty list skips the chooser and opens the saved URL.
        dismiss();
        if (banks != null && banks.size() > 0) {
            ChooseDepositBankDialogFragment chooseDepositBankDialogFragment = ChooseDepositBankDialogFragment.newInstance();
            chooseDepositBankDialogFragment.setData(banks, this.openAccountUrl);
            chooseDepositBankDialogFragment.show(GHScreenManager.getInstance().currentActivity().getSupportFragmentManager(), "");
        } else {
            GHAppUtils.urlGoActivity(this.openAccountUrl, false);
        }
    }

    @Override
    public void setTodoCount(String count) {
        try {
            if (!TextUtils.isEmpty(count)) {
                // An empty string does nothing, and a non-numeric one throws, which the catch
                // absorbs. For example, "2" opens the security-setup prompt in buy mode, while "0"
                // shows the overlay.
                int todocount = Integer.parseInt(count);
                if (todocount > 0) {
                    showSettingDialog(true);
                } else {
                    initPlatform();
                }
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void setTodoCountReinvest(String count) {
        try {
            if (!TextUtils.isEmpty(count)) {
                int todocount = Integer.parseInt(count);
                // A positive count opens the prompt without a title. Zero or less posts
                // gf_has_acount on the default EventBus.
                if (todocount > 0) {
                    /*弹框----完成设置，才能完成*/
                    showSettingDialog(false);
                } else {
                    EventBus.getDefault().post(EventType.gf_has_acount);
                }
            }
        } catch (Exception e) {
        }
    }

    private void showSettingDialog(boolean isBuy) {
        // isBuy picks the wording. Buy mode adds a title and the fund-safety message, while
        // reinvest mode has an empty title and its own message.
        String title = isBuy ? "安全设置未完成" : "";
        String content = isBuy ? "为了保证您的资金安全，请立即前往设置" : "设置续投前，请先完成投资安全设置";
        ConfirmCancelDialogFragment dialog = ConfirmCancelDialogFragment.newInstance(GHHelper.getString(R.string.cancle), "立即设置", content, title, new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {
            @Override
            public void comfirm() {
                Bundle bundle = new Bundle();
                // productBaseBean is set only by goBuy or getGuangfaAccountInfo, so product_id is
                // left out when neither has run.
                if (productBaseBean != null) {
                    bundle.putString("product_id", productBaseBean.uid);
                }
                GHHelper.intentTo(InvestSecuritySettingActivity.class, bundle);
            }

            @Override
            public void cancle() {

            }
        });
        dialog.setTitleColor(GHHelper.getColor(R.color.text_f5a623));
        dialog.show(GHScreenManager.getInstance().currentActivity().getSupportFragmentManager(), "");
    }

    private void retryGetGuangfaAccountInfo() {
        dismiss();
        GHToast.show("广发银行资金存管账户开通中，请稍等");
    }

    private void retryGetGuangfaAuthorizeInfo() {
        dismiss();
        GHToast.show("出借服务授权处理中，请稍等");
    }

    private XMShowViewNew xmShowView;
    /**
     * Keeps initPlatform from restarting the overlay animation until showCompleted resets it.
     */
    boolean animating = false;

    /**
     * Called through the XMShowViewCallBack set in initPlatform. Without a stored product only the
     * flag is reset. With one, the dialog closes and payment opens for the product's uid, vendor
     * name and amount.
     */
    @Override
    public void showCompleted() {
        animating = false;
        if (productBaseBean != null) {
            dismiss();
            PayNewActivity.startPayNewActivityForId(productBaseBean.uid, productBaseBean.vendor.name, productBaseBean.amount);
        }
    }

    private ProductBaseBean productBaseBean;

    private void initPlatform() {
        Activity ac = GHScreenManager.getInstance().currentActivity();
        // With no current activity there is nowhere to attach the overlay, so nothing happens.
        if (ac == null) {
            return;
        }
        // The overlay fills the current activity's content view, not this dialog.
        xmShowView = new XMShowViewNew(GHScreenManager.getInstance().currentActivity());
        android.view.ViewGroup.LayoutParams params = new android.view.ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        xmShowView.setLayoutParams(params);
        xmShowView.setXMShowViewCallBack(this);
        ViewGroup vg = (ViewGroup) ac.getWindow().getDecorView().findViewById(android.R.id.content);
        vg.addView(xmShowView);
        // Returning true consumes every touch, so the screen beneath cannot be used while the
        // overlay is up.
        xmShowView.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });
        if (!animating && xmShowView != null) {
            xmShowView.startAnimatioin();
            animating = true;
        }

    }

    @Override
    public void onPause() {
        super.onPause();
        if (rotateAnimation != null) {
            // Stops the loading spin only if checkGuangfaAccountSuccess started one.
            iv_loding.clearAnimation();
        }
    }

    public void goBuy(ProductBaseBean contentBean) {
        // Stored before the presenter call so that showCompleted and the setup prompt can use it.
        this.productBaseBean = contentBean;
        getPresenter().goBuy(contentBean);
    }


    public void goReinvest() {
        getPresenter().goReinvest();
    }

    public void openRisk() {
        // Opens the risk page, built from ContantsConfig.HTTPURL plus a fixed path, through
        // GHAppUtils.goWebForParameter.
        GHAppUtils.goWebForParameter(ContantsConfig.HTTPURL + "/hybrid/savings/risk");
    }

}
