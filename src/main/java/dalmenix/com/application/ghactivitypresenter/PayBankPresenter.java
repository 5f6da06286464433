/*
 * Drives the pay-by-bank screen: it shows the product's buy amount and expected return, loads the
 * user's bank cards for the product's partner, tracks the chosen card, and opens the next step.
 * initPayBankData must run first, because getBanksCardList, setDaultCard, selectBank and payNow
 * all read productBeanApp. getBanksCardList fills bankCardList and bankCardDault, which
 * setDaultCard and setData then use. The chosen card is also stored on the product, so it travels
 * in the bundles passed to PayMethodActivity, AddBankCardActivity or SecurityCodeDialogFragment.
 */
package dalmenix.com.application.ghactivitypresenter;

import android.os.Bundle;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.AddBankCardActivity;
import dalmenix.com.application.ghactivity.PayMethodActivity;
import dalmenix.com.application.ghactivityipresenter.PayBankIPresenter;
import dalmenix.com.application.ghactivityiview.PayBankIView;
import dalmenix.com.application.ghapibean.BankCardBean;
import dalmenix.com.application.ghapibean.BanksForUserBean;
import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghfragment.LoadingDialogFragment;
import dalmenix.com.application.ghfragment.SecurityCodeDialogFragment;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class PayBankPresenter extends GHPresenter<PayBankIView> implements PayBankIPresenter {


    private ProductBeanApp productBeanApp;
    /**
     * Card chosen for payment. It is set from the list's is_default entry or by setDaultCard, and
     * setData reads it to fill the bank row.
     */
    private BankCardBeanApp bankCardDault;
    /**
     * Null until a card request succeeds, then rebuilt on each success so that repeated loads do
     * not pile up cards.
     */
    private ArrayList<BankCardBeanApp> bankCardList;

    private LoadingDialogFragment loadingDialogFragment;
    private SecurityCodeDialogFragment securityCodeDialogFragment;


    @Override
    public void initPayBankData(ProductBeanApp productBeanApp) {
        // A null product leaves any stored product unchanged and only shows a toast.
        if (productBeanApp != null) {
            this.productBeanApp = productBeanApp;
            getView().setBuyMoney(this.productBeanApp.money);
            getView().setExpectedReturn(this.productBeanApp.expectedMoney);
        } else
            GHToast.show("产品信息传递错误");
    }

    @Override
    @Background
    public void getBanksCardList() {
        try {
            showDialog();
            HashMap<String, String> bodyMap = new HashMap<String, String>();
            bodyMap.put("partner", productBeanApp.partner);
            BanksForUserBean banksForUserBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBanksCardList(bodyMap);
            // A null or unsuccessful response leaves bankCardList and the view untouched, apart
            // from the loading dialog.
            if (banksForUserBean != null && banksForUserBean.success) {
                bankCardList = new ArrayList<>();
                if (banksForUserBean.data != null && banksForUserBean.data.size() > 0) {
                    for (BankCardBean bankCardBean : banksForUserBean.data) {
                        // Each card flagged is_default becomes bankCardDault and refreshes the
                        // bank row at once, so if several are flagged the last one wins. The same
                        // card is still added to the list below as a separate BankCardBeanApp.
                        if (bankCardBean.is_default) {
                            bankCardDault = new BankCardBeanApp();
                            bankCardDault.setBankCard(bankCardBean);
                            productBeanApp.setBankCard(bankCardDault);
                            setData();
                        }
                        BankCardBeanApp bankCardBeanApp = new BankCardBeanApp();
                        bankCardBeanApp.setBankCard(bankCardBean);
                        bankCardList.add(bankCardBeanApp);
                    }
                } else {
                    // With an empty card list, the row prompts the user to add a bank in orange
                    // text, and Next stays disabled.
                    getView().showAddBank(true);
                    getView().bankLimit("");
                    getView().bankName(GHHelper.getInstance().getString(R.string.add_bank));
                    getView().setbankNameColor(GHHelper.getInstance().getResources().getColor(R.color.text_orange_f5a623));
                    getView().setNextClickable(false);
                }
            }
        } finally {
            closeDialog();
        }
    }


    @Override
    public void setDaultCard(BankCardBeanApp bankCardDault) {
        this.bankCardDault = bankCardDault;
        productBeanApp.setBankCard(this.bankCardDault);
        // Only the card whose bankcardId matches is marked default, and all others are cleared.
        // Next is enabled only on a match, so a card not in the list leaves the button as it was.
        for (BankCardBeanApp bankCardBeanApp : bankCardList) {
            bankCardBeanApp.isDefault = false;
            if (bankCardBeanApp.bankcardId.equals(bankCardDault.bankcardId)) {
                bankCardBeanApp.isDefault = true;
                getView().setNextClickable(true);
            }
        }
    }

    @Override
    @Background
    public void payNow() {
        // A new security-code dialog is built on every call, carrying the product and its chosen
        // card under the key productBean.
        securityCodeDialogFragment = SecurityCodeDialogFragment.newInstance();
        Bundle bundle = new Bundle();
        bundle.putSerializable("productBean", productBeanApp);
        securityCodeDialogFragment.setArguments(bundle);
        securityCodeDialogFragment.show(getFManager(), "");
    }


    @Override
    public void selectBank() {
        // With cards, PayMethodActivity opens with the list and the extra argument 0. Otherwise
        // the user is sent to AddBankCardActivity and this screen finishes.
        if (bankCardList != null && bankCardList.size() > 0) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("payMethodState", productBeanApp);
            bundle.putSerializable("bankCards", bankCardList);
            getView().intent2Activity(PayMethodActivity.class, bundle, 0);
        } else {
            Bundle bundle = new Bundle();
            bundle.putSerializable("payMethodState", productBeanApp);
            getView().intent2Activity(AddBankCardActivity.class, bundle);
            getView().activityFinish();
        }
    }


    @Override
    public void setData() {
        // The row changes only when both the bank name and the card number are present.
        if (bankCardDault.bankName != null && bankCardDault.bankCardNum != null) {
            String showNum = "";
            // Only the last four characters are shown: 6222021234 gives a label ending in 1234. A
            // number of four or fewer characters leaves showNum empty, so only the name and a
            // trailing space appear.
            if (bankCardDault.bankCardNum.length() > 4)
                showNum = bankCardDault.bankCardNum.substring(bankCardDault.bankCardNum.length() - 4);
            getView().bankName(bankCardDault.bankName + " " + showNum);
            getView().setbankNameColor(GHHelper.getInstance().getResources().getColor(R.color.text_black_6a6a6a));
            getView().showAddBank(false);
            getView().bank_logo(bankCardDault.logoUrl);
            getView().setNextClickable(true);
        }
    }

    private void showDialog() {
        if (loadingDialogFragment == null)
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog() {
        if (loadingDialogFragment != null)
            loadingDialogFragment.dismiss();
    }
}
