/*
 * Loads the user's bank cards, maps each one to a BankManagerItemBean, and hands the list to a
 * recycler view. A loading dialog is shown for the length of the call. showDialog and closeDialog
 * share one LoadingDialogFragment that is created lazily and then reused. The dialog is closed in
 * finally, so it is dismissed on an early return or an exception as well.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.graphics.Color;

import com.dalmenix.application.ghapibean.BankMangerApiBean;
import com.dalmenix.application.ghbean.BankManagerItemBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.BankManagerIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;

public class BankManagerPresenter extends GHPresenter<GHIViewRecycleFragment> implements BankManagerIPresenter {

    /**
     * Created on the first showDialog call and reused for later calls.
     */
    private LoadingDialogFragment loadingDialogFragment;
    private ArrayList<BankManagerItemBean> bankCardList;

    @Background
    @Override
    public void getBanksCardList() {
        showDialog();
        try {
            BankMangerApiBean bankMangerApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMangerBank();

            // A null or unsuccessful response returns without setData, so the view keeps its
            // current cards. The dialog is still closed.
            if (bankMangerApiBean == null || !bankMangerApiBean.success) {
                return;
            }

            bankCardList = new ArrayList<>();

            if (bankMangerApiBean.data != null && bankMangerApiBean.data.size() > 0) {
                for (BankMangerApiBean.BankMangerBean bean : bankMangerApiBean.data) {
                    BankManagerItemBean itemBean = new BankManagerItemBean();
                    itemBean.bankName = bean.bank.name;
                    itemBean.logoUrl = bean.bank.icon_url;
                    itemBean.bankNumber = bean.card_number;
                    itemBean.bg_url = bean.bank.bg_url;
                    // Color.parseColor throws IllegalArgumentException for a string it cannot
                    // parse. That exception is not caught here, so it ends the call after
                    // closeDialog runs.
                    itemBean.cardColor = Color.parseColor(bean.bank.color);
                    itemBean.bank_id = bean.bankcard_id;
                    bankCardList.add(itemBean);
                }
            }

            // An empty list is passed on when the response has no cards, which clears the view.
            getView().setData(bankCardList);
        } finally {
            closeDialog();
        }
    }

    /**
     * Shows the shared dialog through getFManager() with an empty tag.
     */
    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(), "");
    }

    /**
     * Dismisses only if showDialog has created the dialog at some point.
     */
    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
