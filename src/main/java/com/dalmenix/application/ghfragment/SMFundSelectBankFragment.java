/*
 * Lists the user's bank cards for a fund purchase together with an add-card row, using two row
 * kinds in the recycle-list base. The presenter reloads the banks on every onResume, so the list
 * is current after returning from the add-card screen. Row taps and the next button go to the
 * presenter, which calls changeTagToAddBank back when the add-card page should open. The fragment
 * is also the callback of a risk-evaluation dialog, and both dialog choices finish the current
 * activity.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.GHAddBankActivity;
import com.dalmenix.application.ghbean.SMFundAddBankItemBean;
import com.dalmenix.application.ghbean.SMFundSelectBankItemBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghfragmentipresenter.SMFundSelectBankIPresenter;
import com.dalmenix.application.ghfragmentitem.SMFundAddBankItem;
import com.dalmenix.application.ghfragmentitem.SMFundSelectBankItem;
import com.dalmenix.application.ghfragmentiview.SMFundSelectBankIViewFragment;
import com.dalmenix.application.ghfragmentpresenter.SMFundSelectBankPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

/**
 * 实现说明：基金银行卡 fragment
 */
@Presenter(value = SMFundSelectBankPresenter.class)
public class SMFundSelectBankFragment extends GHRecycleListFragment<SMFundSelectBankIPresenter> implements SMFundSelectBankIViewFragment, RiskEvaluationDialogFragment.RiskEvaluationDialogCallBack {

    SpannableString text;
    TextView tvFundAgreement;
    TextView tvGoNext;
    /**
     * View-type codes returned by getGHViewType and matched in getGHAdapterItem(int);
     * getGHViewTypeCount reports these two kinds.
     */
    private final int BANKTYPR = 1;
    private final int ADDTYPE = 2;

    @Override
    public void initData(Bundle savedInstanceState) {
        showContent();
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_bank_list, ItemDivider.ShowState.noFooter));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
        tvGoNext.setText(GHHelper.getInstance().getString(R.string.go_next));
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_sm_select_bank_list;
    }

    @Override
    public void showRisk() {
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return null;
    }

    @Override
    public int getGHViewTypeCount() {
        return 2;
    }

    /**
     * The type is chosen by bean class: an SMFundAddBankItemBean gives ADDTYPE (2), and an
     * SMFundSelectBankItemBean gives BANKTYPR (1). Any other object, or an empty or null list,
     * also falls back to 1.
     */
    @Override
    public int getGHViewType(int position) {
        if (getData() != null && getData().size() > 0) {
            if (getData().get(position) instanceof SMFundAddBankItemBean) {
                return ADDTYPE;
            } else if (getData().get(position) instanceof SMFundSelectBankItemBean) {
                return BANKTYPR;
            }
        }
        return BANKTYPR;
    }

    /**
     * An unknown type falls back to a bank row, so a view holder is always returned.
     */
    @Override
    public GHAdapterItem getGHAdapterItem(int type) {
        switch (type) {
            case BANKTYPR:
                return new SMFundSelectBankItem();
            case ADDTYPE:
                return new SMFundAddBankItem();
        }
        return new SMFundSelectBankItem();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        // Only the position is passed; the presenter resolves whether it is a card or the add row.
        getPresenter().clickBankOrAdd(position);
    }

    /**
     * description : 普泽投资协议
     * param  : none
     * return : none
     */
    public void puZeAgreement() {
        // Opens the agreement page at the configured base URL plus a fixed path, with an empty
        // second argument.
        GHGoActivityUtils.goWebActivity(ContantsConfig.HTTPURL + "/h5/protocol/yxpz.html", "");
    }

    /**
     * description : 交易协议
     * param  : none
     * return : none
     */
    public void dalmeNixAgreement() {
        GHGoActivityUtils.goWebActivity(ContantsConfig.HTTPURL + "/hybrid/jijindou/trade_protocol", "");
    }

    /**
     * description : 去支付
     * param  : none
     * return : none
     */
    public void goNext(View view) {
        getPresenter().goNext();
    }

    /**
     * description : 跳转到添加银行卡页面
     * param  : none
     * return : none
     */
    @Override
    public void changeTagToAddBank() {
        // "business_code" = "jijindou" tells the add-card screen which business the card is for.
        Bundle date = new Bundle();
        date.putSerializable("business_code", "jijindou");
        intent2Activity(GHAddBankActivity.class, date);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Fetching here rather than in initData refreshes the list each time the user comes back,
        // for example after adding a card.
        getPresenter().getBanks();
    }

    private RiskEvaluationDialogFragment riskEvaluationDialogFragment;

    public void showDialog() {
        // The dialog is created lazily once and reused on later calls, with this fragment as its
        // callback.
        if (riskEvaluationDialogFragment == null) {
            riskEvaluationDialogFragment = RiskEvaluationDialogFragment
                    .newInstance("", GHHelper.getInstance().getString(R.string.risk_evaluation_dialog_go), GHHelper.getInstance().getString(R.string.risk_evaluation_dialog_title),
                            GHHelper.getInstance().getString(R.string.risk_evaluation_dialog_content), "", this);
        }    //这里不想传值，就直接写两个空字符串了
        //防止重复点击,显示两个dialog
        riskEvaluationDialogFragment.show(getFManager(), "");
    }

    @Override
    public void cancle() {
        // Finishes whichever activity the screen helper reports as current.
        GHHelper.getScreenHelper().currentActivity().finish(); // 取消
    }

    @Override
    public void comfirm() {
        // The risk page is opened before the current activity is finished, so it is launched from
        // a live activity.
        GHAppUtils.goWebForParameter(ContantsConfig.HTTPURL + "/hybrid/jijindou/risk"); // 确定
        GHHelper.getScreenHelper().currentActivity().finish();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
    }
}
