/*
 * Shows the result screen after a fund purchase. initData reads one of two serialized parameter
 * beans from the arguments and renders it through the matching private setData overload into the
 * views bound by the injector. It then asks the presenter for order-status data, which returns
 * through the public setData(contentBean) and fills the three-step progress view. Every setData
 * writes to the injected fields, so they must be bound before initData runs.
 */
package com.dalmenix.application.ghfragment;

import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghapibean.SMFundPurchaseFinishApiBean;
import com.dalmenix.application.ghbean.SMFundBean;
import com.dalmenix.application.ghbean.SMFundPurchaseParmBean;
import com.dalmenix.application.ghbean.SMFundSinglePurchaseParmBean;
import com.dalmenix.application.ghcustomview.SMFundProgress;
import com.dalmenix.application.ghfragmentipresenter.SMFundPurchaseFinishIPresenter;
import com.dalmenix.application.ghfragmentiview.SMFundPurchaseFinishiview;
import com.dalmenix.application.ghfragmentpresenter.SMFundPurchaseFinishPresenter;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.Iterator;
import java.util.Map;

/**
 * 功能说明：购买成功
 */
@Presenter(value = SMFundPurchaseFinishPresenter.class)
public class SMFundPurchaseFinishFragment extends GHFragment<SMFundPurchaseFinishIPresenter>
        implements SMFundPurchaseFinishiview {

    /**
     * Container that receives one inflated row per purchased product; it is hidden for a single
     * purchase.
     */
    LinearLayout smFundPurchaseProductAddFinish;
    TextView smFundPurchaseFinishStatus;
    TextView smFundPurchaseFinishName;
    TextView smFundPurchaseFinishMoney;
    SMFundProgress smFundPurchaseFinishProgress;

    @Override
    public void initData(Bundle savedInstanceState) {
        Bundle bundle = getArguments();
        // Both keys are always read. If both beans are present, only the multi-product one is
        // shown. If neither is present, the views keep their layout defaults, but the presenter is
        // still queried.
        SMFundPurchaseParmBean smFundPurchaseParmBean = (SMFundPurchaseParmBean) bundle.getSerializable("purchase_info_finish");
        SMFundSinglePurchaseParmBean smFundSinglePurchaseParmBean = (SMFundSinglePurchaseParmBean) bundle.getSerializable("purchase_single_info_finish");
        if (smFundPurchaseParmBean != null) {
            setData(smFundPurchaseParmBean);
        } else if (smFundSinglePurchaseParmBean != null) {
            setData(smFundSinglePurchaseParmBean);
        }
        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        getPresenter().getDate();
    }

    /**
     * description : 设置v数据
     * param  : 传递过来的参数
     * return : none
     */
    private void setData(SMFundPurchaseParmBean smFundPurchaseParmBean) {

        if (smFundPurchaseParmBean != null) {
            // product maps each product name to its minimum amount, stored as a string.
            Iterator<Map.Entry<String, String>> entries = smFundPurchaseParmBean.product.entrySet().iterator();
            while (entries.hasNext()) {

                Map.Entry<String, String> entry = entries.next();
                String name = entry.getKey().toString();
                // Double.parseDouble throws NumberFormatException if the stored amount is not
                // numeric, which aborts the rest of the screen setup.
                double moneyMinium = Double.parseDouble(entry.getValue().toString());
                double money = moneyMinium * smFundPurchaseParmBean.times;
                // Example: a minimum of 1000 with times 3 gives money 3000. The row reads as the
                // formatted 1000, then "*3=", then the formatted 3000 followed by 元.
                String content = GHStringUtils.getDoubleToString1(moneyMinium) + "*" + smFundPurchaseParmBean.times + "=" + GHStringUtils.getDoubleToString1(money) + "元";
                smFundPurchaseProductAddFinish.addView(getProductInfo(name, content));

            }
            ((GradientDrawable) smFundPurchaseFinishStatus.getBackground()).setColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFB574));
            smFundPurchaseFinishName.setText(smFundPurchaseParmBean.purchase_number);
            // The headline total is single_money × times, computed on its own rather than by
            // summing the product rows.
            double money = smFundPurchaseParmBean.single_money * smFundPurchaseParmBean.times;
            smFundPurchaseFinishMoney.setText(GHStringUtils.getDoubleToString1(money));
        }
    }

    /**
     * description : 设置v数据
     * param  : 传递过来的参数
     * return : none
     */
    private void setData(SMFundSinglePurchaseParmBean smFundSinglePurchaseParmBean) {
        // A single purchase has no product breakdown, so the row container is removed from the
        // layout.
        smFundPurchaseProductAddFinish.setVisibility(View.GONE);
        ((GradientDrawable) smFundPurchaseFinishStatus.getBackground()).setColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFB574));
        smFundPurchaseFinishName.setText(smFundSinglePurchaseParmBean.name);
        // Unlike the multi-product path, this amount gets the 元 suffix appended.
        smFundPurchaseFinishMoney.setText(GHStringUtils.getDoubleToString1(smFundSinglePurchaseParmBean.single_money) + "元");
    }

    /**
     * description : 设置产品数据
     * param  : 产品名字和内容
     * return : 该产品view
     */
    private View getProductInfo(String name, String content) {
        // Inflated without a parent; the caller attaches it with addView, which supplies the
        // layout params.
        View view = View.inflate(getActivity(), R.layout.fragment_purchase_add_view, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_name.setText(name);
        tv_content.setText(content);
        return view;
    }

    /**
     * description : 获取数据展示订单的状态
     * param  : none
     * return : none
     */
    @Override
    public void setData(SMFundPurchaseFinishApiBean.SMFundPurchaseFinishApiBeanContent contentBean) {

        // Builds the three progress steps. Step one is the apply time, taken from current_time;
        // step two is the profit start, taken from confirm_date; step three uses fixed strings
        // only. Both dates are parsed as ISO 8601 before formatting, one to minute-second detail
        // and one as a date.
        SMFundBean smFundBean = new SMFundBean();
        smFundBean.title_one = GHHelper.getInstance().getString(R.string.sm_progress_applicatin_apply);
        smFundBean.time_one = GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(contentBean.current_time));
        smFundBean.default_image_one = R.drawable.sm_default_one;
        smFundBean.time_two = GHStringUtils.getStringForMediuDate(GHStringUtils.getDateForISO8601(contentBean.confirm_date));
        smFundBean.default_image_two = R.drawable.sm_income_default_two;
        smFundBean.title_two = GHHelper.getInstance().getString(R.string.sm_progress_begin_profit);
        smFundBean.title_three = GHHelper.getInstance().getString(R.string.sm_progress_see_profit);
        smFundBean.time_three = GHHelper.getInstance().getString(R.string.sm_progress_see_profit_des);
        smFundBean.default_image_three = R.drawable.sm_income_default_three;
        smFundPurchaseFinishProgress.setData(smFundBean);
    }

    /**
     * The returned layout must contain every id the injector requires.
     */
    @Override
    public int layoutId() {
        return R.layout.fragment_sm_fund_purchase_finish;
    }
}
