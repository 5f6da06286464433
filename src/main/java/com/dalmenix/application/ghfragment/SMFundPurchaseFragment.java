/*
 * Drives an immediate-purchase screen that opens in one of two modes, chosen by which serializable
 * argument is present. In the single-plan mode, product rows and amounts come straight from the
 * argument. In the combination mode, rows are added when setPursePartData is called with a fund
 * list. The callbacks setPurchaseFareData, setBank and setBankToast fill the cost, quantity, pay
 * and bank views. The two argument beans and the is_available/toast pair are the state shared
 * between these callbacks and the click handlers plus, minus and getPurchaseSmsCode.
 */
package com.dalmenix.application.ghfragment;

import android.graphics.Paint;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghapibean.FundProductBean;
import com.dalmenix.application.ghbean.SMFundPurchaseParmBean;
import com.dalmenix.application.ghbean.SMFundPurchasePartParmBean;
import com.dalmenix.application.ghfragmentipresenter.SMFundPurchaseFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.SMFundPurchaseIView;
import com.dalmenix.application.ghfragmentpresenter.SMFundPurchasePresenter;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.Map;

/**
 * 即时申购界面
 */
@Presenter({SMFundPurchasePresenter.class})
public class SMFundPurchaseFragment extends GHFragment<SMFundPurchaseFragmentIPresenter> implements SMFundPurchaseIView {

    @InjectView(R.id.sm_fund_purchase_quantity_plus)
    TextView smFundPurchaseQuantityPlus;
    @InjectView(R.id.sm_fund_purchase_quantity_number)
    TextView smFundPurchaseQuantityNumber;
    @InjectView(R.id.sm_fund_purchase_quantity_minus)
    TextView smFundPurchaseQuantityMinus;
    @InjectView(R.id.sm_fund_purchase_cost_money_sale)
    TextView smFundPurchaseCostMoneySale;
    @InjectView(R.id.sm_fund_purchase_cost_money)
    TextView smFundPurchaseCostMoney;
    @InjectView(R.id.sm_fund_purchase_product_add)
    LinearLayout smFundPurchaseProductAdd;//购买列表
    @InjectView(R.id.sm_fund_purchase_name)
    TextView smFundPurchaseName;
    @InjectView(R.id.sm_fund_purchase_single_sum_money)
    TextView smFundPurchaseSingleSumMoney;
    @InjectView(R.id.sm_fund_purchase_pay_money)
    TextView smFundPurchasePayMoney;
    @InjectView(R.id.sm_fund_purchase_bank_number)
    TextView smFundPurchaseBankNumber;//银行卡号

    // Set only in the single-plan mode; plus, minus and setPurchaseFareData all read it, so they
    // depend on that mode.
    SMFundPurchaseParmBean purchaseParmBean;//购买入参
    SMFundPurchasePartParmBean smFundPurchasePartParmBean;//组合定投传递过来的参数
    // Starts false, so until setBankToast reports an available bank, a tap on the pay button shows
    // toast instead of asking for a code.
    boolean is_available;//银行是否可用的提示
    String  toast;
    @Override
    public int layoutId() {
        return R.layout.fragment_sm_fund_purchase;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        // The single-plan bean is checked first, so when both arguments are present the
        // combination bean is stored but not used; with neither, only the bank lookup runs.
        Bundle bundle = getArguments();
        purchaseParmBean = (SMFundPurchaseParmBean) bundle.getSerializable("purchase_info_fragment");
        smFundPurchasePartParmBean = (SMFundPurchasePartParmBean) bundle.getSerializable("purchase_part_info_fragment");
        if (purchaseParmBean != null) {
            // Product rows are filled locally before the presenter is given the bean and asked for
            // the purchase data of plan_id.
            setData(purchaseParmBean);
            getPresenter().initData(purchaseParmBean);
            getPresenter().getPurchase(purchaseParmBean.plan_id);
        } else if(smFundPurchasePartParmBean != null){
            getPresenter().initData(smFundPurchasePartParmBean);
            // In this mode the product rows are added later, when setPursePartData is called.
            getPresenter().getPurchasePartInfo();
            initButton();
        }
        // Runs in both modes; bank details and availability are written back through setBank and
        // setBankToast.
        getPresenter().getBank();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The risk check is repeated on every resume, not only when the screen is first shown.
        getPresenter().getRisk();
    }

    //禁用组合定投的增减份数功能
    private void initButton() {
        smFundPurchaseQuantityMinus.setEnabled(false);
        smFundPurchaseQuantityPlus.setEnabled(false);
    }
    //设置组合数据
    private void setData(SMFundPurchaseParmBean purchaseParmBean) {
        if (purchaseParmBean != null) {
            // One row per map entry, in the map's iteration order; each value is parsed as a
            // double, so a non-numeric amount throws NumberFormatException.
            for (Map.Entry<String, String> entry : purchaseParmBean.product.entrySet()) {
                String key = entry.getKey().toString();
                String value = entry.getValue().toString();
                smFundPurchaseProductAdd.addView(getProductInfo(key, GHStringUtils.getDoubleToString1(Double.parseDouble(value)) + "元"));
            }
            // The strike-through on the market cost is set once here, not again on each fare
            // update.
            smFundPurchaseCostMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//横线
            smFundPurchaseName.setText(purchaseParmBean.purchase_number);
            smFundPurchaseSingleSumMoney.setText(GHStringUtils.getDoubleToString1(purchaseParmBean.single_money) + GHHelper.getInstance().getString(R.string.yuan));
        }
    }

    @Override
    public void setPursePartData(ArrayList<FundProductBean> fund_list) {
        // Rows are added only when the combination bean was received; each call appends to the
        // existing rows rather than replacing them.
        if(smFundPurchasePartParmBean!=null){
            for (FundProductBean fundProductBean : fund_list) {
                String key = fundProductBean.nickname;
                String value = fundProductBean.amount;
                smFundPurchaseProductAdd.addView(getProductInfo(key, GHStringUtils.getDoubleToString1(Double.parseDouble(value)) + "元"));
            }
            smFundPurchaseCostMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//横线
            smFundPurchaseName.setText(smFundPurchasePartParmBean.purchase_number);
            smFundPurchaseSingleSumMoney.setText(GHStringUtils.getDoubleToString1(smFundPurchasePartParmBean.single_money) + GHHelper.getInstance().getString(R.string.yuan));
            // The pay amount is single_money times the times count, e.g. 100.0 per purchase with
            // times 3 gives 300.0 before formatting and the yuan suffix.
            smFundPurchasePayMoney.setText(GHHelper.getInstance().getString(R.string.pay) +
                    GHStringUtils.getDoubleToString1(smFundPurchasePartParmBean.single_money * Integer.valueOf(smFundPurchasePartParmBean.times)) + GHHelper.getInstance().getString(R.string.yuan));
        }
    }

    //添加组合列表项
    private View getProductInfo(String str, String str2) {
        // Each call inflates a new row with the name on the left and the amount text on the right;
        // the caller adds it to the list container.
        View view = View.inflate(getActivity(), R.layout.fragment_purchase_add_view, null);
        TextView viewLeft = (TextView) view.findViewById(R.id.tv_name);
        TextView viewRight = (TextView) view.findViewById(R.id.tv_content);
        viewLeft.setText(str);
        viewRight.setText(str2);
        return view;
    }

    @OnClick(R.id.sm_fund_purchase_quantity_plus)
    public void plus() {
        // Needs purchaseParmBean; in the combination mode initButton disables this control.
        getPresenter().getPurchasePlus(purchaseParmBean.plan_id);
    }

    @OnClick(R.id.sm_fund_purchase_quantity_minus)
    public void minus() {
        getPresenter().getPurchaseMinus(purchaseParmBean.plan_id);
    }

    @OnClick(R.id.sm_fund_purchase_pay_money)
    public void getPurchaseSmsCode() {
        // is_available and toast come from setBankToast; the code request goes ahead only when the
        // bank was reported available.
        if(!is_available){
            GHToast.show(toast);
        }
        else {
            getPresenter().getSmsCode();
        }
    }
    //填充即时申购数据
    @Override
    public void setPurchaseFareData(double fare, double market_fare, int times) {
        smFundPurchaseCostMoneySale.setText(GHStringUtils.getDoubleToString1(fare));
        smFundPurchaseCostMoney.setText(GHStringUtils.getDoubleToString1(market_fare));
        smFundPurchaseQuantityNumber.setText(times + "");
        // The pay amount is recomputed from the count, e.g. times 2 with single_money 500.0 gives
        // 1000.0; it reads purchaseParmBean, so this callback fits the single-plan mode only.
        double money = times * purchaseParmBean.single_money;
        smFundPurchasePayMoney.setText(GHHelper.getInstance().getString(R.string.pay) + GHStringUtils.getDoubleToString1(money) + GHHelper.getInstance().getString(R.string.yuan));
    }

    /**
     * 购买的时候展示银行卡号
     *
     */
    @Override
    public void setBank(String bank) {
        smFundPurchaseBankNumber.setText(bank);
    }

    @Override
    public void setBankToast(boolean is_available,String toast) {
        // Only stored here; getPurchaseSmsCode reads both on the next tap.
        this.is_available=is_available;
        this.toast=toast;
    }
}
