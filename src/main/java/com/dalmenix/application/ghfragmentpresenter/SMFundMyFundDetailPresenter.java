/*
 * Fetches a user's private fund holdings and turns the response into a header bean and a list of
 * item beans for the view. getScheduleInfo is a separate request for manager schedule information.
 * setMyDetailData stores the built list in detailItemListBean, and goSMFundDetail reads from that
 * same list. So a successful setMyDetailData with a non-empty list has to come before
 * goSMFundDetail is called with a positive position. A missing or empty result shows the empty
 * state, and network and HTTP errors each show their own state.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.os.Bundle;

import com.dalmenix.application.ghapibean.OpenInfo;
import com.dalmenix.application.ghapibean.SMFundMyFundDetailApiBean;
import com.dalmenix.application.ghapibean.SMFundMyFundDetailBean;
import com.dalmenix.application.ghapibean.ScheduleInfoApiBean;
import com.dalmenix.application.ghbean.SMFundDetailItemBean;
import com.dalmenix.application.ghbean.SMFundMyFundDetailHeaderBean;
import com.dalmenix.application.ghfragmentipresenter.SMFundMyDetailListIPresenter;
import com.dalmenix.application.ghfragmentiview.SMFundMyFundDetailiview;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;

public class SMFundMyFundDetailPresenter extends GHPresenter<SMFundMyFundDetailiview> implements SMFundMyDetailListIPresenter {
    /**
     * Item beans from the last setMyDetailData that received data; it is null before that and gets
     * a new list on every such call.
     */
    ArrayList<SMFundDetailItemBean> detailItemListBean;

    @Override
    @Background
    public void getScheduleInfo() {
        // The view is updated only on a successful response; otherwise this method does nothing.
        ScheduleInfoApiBean scheduleInfoApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getScheduleInfo();
        if (null != scheduleInfoApiBean && scheduleInfoApiBean.success) {
            getView().setMangerInfo(scheduleInfoApiBean.data);
        }
    }

    @Override
    @Background
    public void setMyDetailData() {
        SMFundMyFundDetailApiBean bean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMySMFundDetail();
        // A null response, success set to false or null data all lead to the same empty state.
        if (bean == null || !bean.success || bean.data == null) {
            getView().showEmpty();
        } else {
            detailItemListBean = new ArrayList<>();
            SMFundMyFundDetailHeaderBean headerBean = new SMFundMyFundDetailHeaderBean();
            headerBean.accumulated_yield_money = bean.data.accumulated_yield_money;
            headerBean.money = bean.data.money;
            headerBean.yesterday_yield_money = bean.data.yesterday_yield_money;
            headerBean.count_failed = bean.data.count_failed;
            headerBean.can_buy_in = bean.data.can_buy_in;
            // deal_info_failed is dereferenced here, so any response that reaches this branch must
            // include it.
            headerBean.status = bean.data.deal_info_failed.status;
            headerBean.risk_ability = bean.data.risk_ability;
            getView().setDealInfoFailed(bean.data.deal_info_failed);
            // The header is sent before the list is checked, so it is set even when the list turns
            // out to be empty and the empty state follows.
            getView().setMyDetailHeader(headerBean);
            if (bean.data.list != null && bean.data.list.size() > 0) {
                for (SMFundMyFundDetailBean detailBean : bean.data.list) {
                    SMFundDetailItemBean itemBean = new SMFundDetailItemBean();
                    // The display name joins the name and code, for example name "Alpha" and code
                    // "000001" give "Alpha(000001)".
                    itemBean.fund_name = detailBean.fund_name + "(" + detailBean.fund_code + ")";
                    itemBean.accumulated_yield_money = detailBean.accumulated_yield_money;
                    itemBean.fund_code = detailBean.fund_code;
                    itemBean.count_in_transit = detailBean.count_in_transit;
                    itemBean.money = detailBean.money;
                    itemBean.shares = detailBean.shares;
                    itemBean.yesterday_yield_money = GHStringUtils.getDoubleToString1(detailBean.yesterday_yield_money);
                    // Zero counts as non-negative, so it takes the GHFFDA5162 colour; only values
                    // below zero get GH55A556.
                    if (detailBean.yesterday_yield_money >= 0) {
                        itemBean.yesterday_yield_money_background = GHHelper.getInstance().getResources().getColor(R.color.GHFFDA5162);
                    } else {
                        itemBean.yesterday_yield_money_background = GHHelper.getInstance().getResources().getColor(R.color.GH55A556);
                    }
                    // The accumulated value uses the same split as yesterday's value: below zero
                    // gives GH55A556, and zero or above gives GHFFDA5162.
                    if (detailBean.accumulated_yield_money < 0) {
                        itemBean.accumulated_yield_money_background = GHHelper.getInstance().getResources().getColor(R.color.GH55A556);
                    } else {
                        itemBean.accumulated_yield_money_background = GHHelper.getInstance().getResources().getColor(R.color.GHFFDA5162);
                    }
                    // The raw response bean is kept on the item next to its formatted fields.
                    itemBean.smFundMyFundDetailBean = detailBean;
                    detailItemListBean.add(itemBean);
                }
                // setData and showContent run only when the list has at least one item; otherwise
                // the empty state is shown.
                getView().setData(detailItemListBean);
                getView().showContent();

            } else {
                getView().showEmpty();
            }
        }

    }

    @Override
    public void goSMFundDetail(int position) {
        // Positions are offset by one: position 0 is ignored, and position n reads list index n-1,
        // so position 3 opens the fund of the third item.
        if (position > 0) {
            Bundle bundle = new Bundle();
            OpenInfo openInfo = new OpenInfo();
            openInfo.is_open_account = true;
            SMFundDetailItemBean smFundDetailItemBean = detailItemListBean.get(position - 1);
            // Only the item's fund_code is passed to the single-fund details screen.
            GHGoActivityUtils.go2SingleFundDetails(smFundDetailItemBean.fund_code);

        }

    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        // Shows the network-error state after the superclass has handled the failure.
        getView().showNetError();
    }

    @Override
    public void errorHttp(GHError ghError) {
        super.errorHttp(ghError);
        // Shows the general error state after the superclass has handled the HTTP error.
        getView().showError();
    }
}
