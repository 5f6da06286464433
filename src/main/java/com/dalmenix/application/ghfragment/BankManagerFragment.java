/*
 * Lists the user's bank cards, with BankManagerItem for each row and a separate empty layout
 * supplied. The card list is requested on every resume, so it is refreshed after returning from
 * adding a card or from identity verification. Adding a card needs a completed identity check.
 * Without one, a confirm dialog offers the verification screen instead of the add-card screen.
 * Phone taps go to GHAppUtils.telephone with the host activity.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;

import com.dalmenix.application.ghactivity.AuthenicationActivity;
import com.dalmenix.application.ghactivity.GHAddBankActivity;
import com.dalmenix.application.ghbean.GHAddBankStateBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragmentipresenter.BankManagerIPresenter;
import com.dalmenix.application.ghfragmentitem.BankManagerItem;
import com.dalmenix.application.ghfragmentpresenter.BankManagerPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(value = BankManagerPresenter.class)
public class BankManagerFragment extends GHRecycleListFragment<BankManagerIPresenter> {
    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new BankManagerItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    public void goTelephone() {
        GHAppUtils.telephone(getActivity());
    }

    public void goAddBank() {
        // The identity flag is read from the local user singleton at tap time, so it reflects
        // whatever was last stored there.
        if (!LocalUserBean.getIntance().hasIdentity) {
            showConfirmCannelDialog();
        } else {
            intent2Activity(GHAddBankActivity.class);
        }
    }

    /**
     * 弹窗
     */
    private void showConfirmCannelDialog() {
        // Confirming opens the verification screen with a new GHAddBankStateBean under "userState"
        // and records an analytics event naming this screen.
        ConfirmCancelDialogFragment.newInstance(
                GHHelper.getInstance().getString(R.string.cancle),
                "前往认证",
                GHHelper.getInstance().getString(R.string.bank_auth),
                "实名认证未完成",
                new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {
                    @Override
                    public void comfirm() {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("userState", new GHAddBankStateBean());
                        GHHelper.intentTo(AuthenicationActivity.class, bundle);
                        SensorsUtils.trackRealName("银行卡管理");
                    }

                    // Cancel runs no code here.
                    @Override
                    public void cancle() {

                    }
                }
        ).show(getFManager(), "");
    }

    /**
     * Asks the presenter for the card list after super.onResume on every resume, so changes made
     * on other screens appear.
     */
    @Override
    public void onResume() {
        super.onResume();
        //请求走起
        getPresenter().getBanksCardList();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_bank_manger;
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_bank_manger_empty;
    }
}
