/*
 * Shows the partner account's balances in a list header above a pull-down list of products drawn
 * by HengFengProductItem. Products are requested in initData and on top pulls, and balances on
 * every resume and on top pulls. setHeadData fills the header, and setClickable enables or
 * disables withdrawal. Within the header, the question text and the rl_hengfeng_account area
 * switch between the explanation text and the total amount. Withdraw opens
 * HengFengWithdrawsActivity only when both conditions hold; recharge only shows a toast.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghactivity.HengFengWithdrawsActivity;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragmentipresenter.HengFengAccountIPresenter;
import com.dalmenix.application.ghfragmentitem.HengFengProductItem;
import com.dalmenix.application.ghfragmentiview.HengFengAccountIView;
import com.dalmenix.application.ghfragmentpresenter.HengFengAccountPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(HengFengAccountPresenter.class)
public class HengFengAccountFragment extends GHPullDownRecycleFragment<HengFengAccountIPresenter> implements HengFengAccountIView, View.OnClickListener {
    @InjectView(R.id.rl_hengfeng_account_origin)
    RelativeLayout rlHengfengAccountOrigin;

    /**
     * These header text views sit in the header layout, so they are looked up in initHeadView and
     * not injected; setHeadData and onClick depend on initHeadView having run.
     */
    private TextView tvHengFengAccountTotalMoney;
    private TextView tvHengFengAccountAvailableBalance;
    private TextView tvHengFengAccountFundsTransit;

    @InjectView(R.id.tv_hengfeng_withdraw)
    TextView tvHengfengWithdraw;

    @InjectView(R.id.tv_hengfeng_recharge)
    TextView tvHengfengRecharge;
    private TextView tvHengfengAccountDes;
    /**
     * Holds the last value passed to setClickable; it is false by default, so withdraw does
     * nothing until setClickable(true).
     */
    private boolean isClick;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new HengFengProductItem();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().getHengFengProduct();
            getPresenter().getMineBalance();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.activity_hengfeng_account;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_main_recommend_list));
        // The header views are looked up before the first product request is sent.
        initHeadView();
        getPresenter().getHengFengProduct();
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().getMineBalance();
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.fragment_hengfeng_account_header;
    }

    private void initHeadView() {
        View headView = getHeaderView();
        tvHengFengAccountTotalMoney = (TextView) headView.findViewById(R.id.tv_hengfeng_account_total_money);
        tvHengFengAccountAvailableBalance = (TextView) headView.findViewById(R.id.tv_hengfeng_account_available_balance);
        tvHengFengAccountFundsTransit = (TextView) headView.findViewById(R.id.tv_hengfeng_account_funds_transit);
        //查看冻结资金说明
        TextView tvHengFengAccountQuestion = (TextView) headView.findViewById(R.id.tv_hengfeng_account_question);
        tvHengfengAccountDes = (TextView) headView.findViewById(R.id.tv_hengfeng_account_des);
        tvHengFengAccountQuestion.setOnClickListener(this);
        headView.findViewById(R.id.rl_hengfeng_account).setOnClickListener(this);
    }

    @Override
    public int getFooterLayout() {
        return R.layout.fragment_hengfeng_account_footer;
    }

    @Override
    @Instrumented
    public void onClick(View view) {
        VdsAgent.onClick(this, view);
        switch (view.getId()) {
            case R.id.tv_hengfeng_account_question:
                // INVISIBLE hides the total but keeps its space while the explanation shows; the
                // rl_hengfeng_account case restores the total and removes the explanation with
                // GONE.
                tvHengfengAccountDes.setVisibility(View.VISIBLE);
                tvHengFengAccountTotalMoney.setVisibility(View.INVISIBLE);
                break;
            case R.id.rl_hengfeng_account:
                tvHengfengAccountDes.setVisibility(View.GONE);
                tvHengFengAccountTotalMoney.setVisibility(View.VISIBLE);
                break;
        }
    }

    @OnClick(R.id.tv_hengfeng_withdraw)
    public void hengFengWithDraw() {
        // Both the flag from setClickable and LocalUserBean's has_balance_account must be true;
        // otherwise the tap is ignored with no message.
        if (isClick && LocalUserBean.getIntance().has_balance_account) {
            intent2Activity(HengFengWithdrawsActivity.class);
        }
    }

    @OnClick(R.id.tv_hengfeng_recharge)
    public void hengFengRecharge() {
        // Only a fixed toast appears; no screen opens and no presenter call is made.
        GHToast.show("合作方系统升级，暂停充值，可正常提现");
    }

    @Override
    public void setHeadData(String balance_total, String balance_investable, String balance_freeze) {
        tvHengFengAccountTotalMoney.setText(balance_total);
        tvHengFengAccountAvailableBalance.setText(balance_investable);
        tvHengFengAccountFundsTransit.setText(balance_freeze);
    }

    @Override
    public void setClickable(boolean isClick) {
        // The flag is stored before the background changes. A blue selector marks the enabled
        // state and a gray shape the disabled one. The look follows only this flag, not
        // has_balance_account, which hengFengWithDraw checks at tap time.
        this.isClick = isClick;
        if (isClick) {
            tvHengfengWithdraw.setBackgroundResource(R.drawable.selector_btn_blue);
        } else {
            tvHengfengWithdraw.setBackgroundResource(R.drawable.shape_btn_gray_normal);
        }
    }
}
