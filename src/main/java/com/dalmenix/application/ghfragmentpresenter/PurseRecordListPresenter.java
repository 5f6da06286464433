/*
 * Loads a user's wallet transaction records in pages of 20 and turns each record into display
 * strings for a shared record-list view. setSavingOrdersData fetches page 1 and replaces the list,
 * and addSavingOrderData fetches the page held in page and appends to it. Each record is mapped by
 * changePurseRecordItemBean, which picks a label, colour and amount by trade type.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghactivityipresenter.BaseRecordListIPresenter;
import com.dalmenix.application.ghapibean.PurseRecordApiBean;
import com.dalmenix.application.ghbean.PurseRecordItemBean;
import com.dalmenix.application.ghfragmentiview.BaseRecordListIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class PurseRecordListPresenter extends GHPresenter<BaseRecordListIView> implements BaseRecordListIPresenter {

    /**
     * Every row loaded so far. The whole list is passed to the view after each successful load.
     */
    ArrayList<PurseRecordItemBean> mPurseRecordList = new ArrayList<PurseRecordItemBean>();
    /**
     * Number of the next page to request. Page numbers start at 1, so after the first load the
     * next page is 2.
     */
    int page = 2;
    public PurseRecordListPresenter() {
    }

    @Background
    @Override
    public void setSavingOrdersData() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", "1");
            params.put("limit", "20");
            // Reset before the request, so a reload always continues from page 2 even if more
            // pages were loaded earlier.
            page = 2;
            PurseRecordApiBean purseRecordApiBean
                    = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurseRecordList(params);
            if (purseRecordApiBean != null
                    && purseRecordApiBean.success
                    && purseRecordApiBean.data.size() > 0) {
                // Replaced only on a non-empty success. An empty first page keeps any older rows
                // while the view shows the empty state.
                mPurseRecordList=new ArrayList<PurseRecordItemBean>();
                for (PurseRecordApiBean.PurseRecordBean item : purseRecordApiBean.data) {
                    mPurseRecordList.add(changePurseRecordItemBean(item));
                }
                getView().showContent();
                getView().setData(mPurseRecordList);
            } else {
                getView().showEmpty();
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }
    }

    @Background
    @Override
    public void addSavingOrderData() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("page", page+"");
            params.put("limit", "20");
            PurseRecordApiBean purseRecordApiBean
                    = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurseRecordList(params);

            if (purseRecordApiBean != null
                    && purseRecordApiBean.success
                    && purseRecordApiBean.data.size() > 0) {
                for (PurseRecordApiBean.PurseRecordBean item : purseRecordApiBean.data) {
                    mPurseRecordList.add(changePurseRecordItemBean(item));
                }
                getView().showContent();
                // Advanced only after a non-empty page, so an empty or failed response requests
                // the same page next time. Loads of pages 2 and 3 leave page at 4.
                page++;
                getView().setData(mPurseRecordList);
            } else {
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                getView().setRefreshing(false);
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }
    }

    /**
     * Maps a record to display fields. Deposits (PURCHASE or SUBSCRIBE) show apply_amount and
     * withdrawals (REDEEM) show apply_shares, each with its own label and colour. Any other trade
     * type leaves those three fields unset, and a null trade_type throws NullPointerException in
     * the switch.
     */
    private PurseRecordItemBean changePurseRecordItemBean(PurseRecordApiBean.PurseRecordBean purseRecordBean){
        PurseRecordItemBean savingOrderItemBean=new PurseRecordItemBean();
        switch (purseRecordBean.trade_type) {
            case "PURCHASE":
            case "SUBSCRIBE":
                savingOrderItemBean.showMaskStr = GHHelper.getInstance().getString(R.string.save);
                savingOrderItemBean.showMaskRes = R.color.GHFFB574;
                savingOrderItemBean.oneStr = GHStringUtils.getDoubleToString1(purseRecordBean.apply_amount);
                break;
            case "REDEEM":
                savingOrderItemBean.showMaskStr = GHHelper.getInstance().getString(R.string.move);
                savingOrderItemBean.showMaskRes = R.color.FF_9ccc65;
                savingOrderItemBean.oneStr = GHStringUtils.getDoubleToString1(purseRecordBean.apply_shares);
                break;
        }
        // apply_time passes through getDateForISO8601 and then getStringForMedium. The status text
        // and colour are copied from the server as they are, so status must not be null.
        savingOrderItemBean.twoStr = GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(purseRecordBean.apply_time));
        savingOrderItemBean.threeStr = purseRecordBean.status.text;
        savingOrderItemBean.threeColor = purseRecordBean.status.color;
        return savingOrderItemBean;
    }
}
