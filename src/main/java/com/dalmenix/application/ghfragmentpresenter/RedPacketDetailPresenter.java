/*
 * Fetches the user's red packet deals of one type through the login service on a background
 * thread. It turns them into one flat list for the view, where each month header item is followed
 * by that month's deal items. Both public entry points go through getRedPacketDeals, which chooses
 * the error, empty or content state before handing over the list built by groupByMonth.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.RedPacketDealsApiBean;
import com.dalmenix.application.ghbean.RedPacketDetailItemBean;
import com.dalmenix.application.ghfragmentipresenter.RedPacketDetailIPresenter;
import com.dalmenix.application.ghfragmentiview.RedPacketDetailIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

/**
 * 红包收支明细：已获得和已使用两个tab各取一份流水，按月分组，每组前加一行“月份 合计”
 */
public class RedPacketDetailPresenter extends GHPresenter<RedPacketDetailIView> implements RedPacketDetailIPresenter {

    @Background
    @Override
    public void getUsedRedPackets() {
        getRedPacketDeals("used");
    }

    @Background
    @Override
    public void getObtainedRedPackets() {
        getRedPacketDeals("obtained");
    }

    /**
     * A null bean or success false shows the error state. A successful reply with a null or empty
     * list shows the empty state. Only after both checks is the view switched to content and then
     * given the grouped list.
     */
    private void getRedPacketDeals(String type) {
        HashMap<String, String> query = new HashMap<>();
        query.put("type", type);
        RedPacketDealsApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getRedPacketDeals(query);
        if (apiBean == null || !apiBean.success) {
            getView().showError();
            return;
        }
        if (apiBean.data == null || apiBean.data.size() == 0) {
            getView().showEmpty();
            return;
        }
        getView().showContent();
        getView().setData(groupByMonth(apiBean.data));
    }

    /**
     * The deals come newest first; a new group starts whenever the month changes. A deal whose
     * time does not parse goes into the current group.
     */
    private ArrayList<Object> groupByMonth(ArrayList<RedPacketDealsApiBean.RedPacketDealsBean> deals) {
        ArrayList<Object> list = new ArrayList<>();
        SimpleDateFormat monthFormat = new SimpleDateFormat("yyyy年MM月");
        // These three values carry over between iterations: the header currently being filled, the
        // month it stands for, and its running total.
        RedPacketDetailItemBean.CategoryDetailItemBean category = null;
        String currentMonth = null;
        double monthAmount = 0;
        for (RedPacketDealsApiBean.RedPacketDealsBean deal : deals) {
            Date date = GHStringUtils.getDateForISO8601(deal.creation_time);
            // An unparseable time reuses currentMonth, so it never starts a group by itself. If
            // the very first deal fails to parse, month is null and the header title becomes
            // empty.
            String month = date == null ? currentMonth : monthFormat.format(date);
            // The first deal always creates a header. After that, a header is created only when a
            // parsed month differs from currentMonth, so the next parseable deal after an untitled
            // first group starts its own group.
            if (category == null || (month != null && !month.equals(currentMonth))) {
                category = new RedPacketDetailItemBean.CategoryDetailItemBean();
                category.title = month == null ? "" : month;
                currentMonth = month;
                monthAmount = 0;
                list.add(category);
            }
            // The header's amount string is rewritten after every deal, so it ends as the group
            // total. For example, amounts 10 and 5.5 pass 15.5 to getDoubleToString1, and 元 is
            // appended.
            monthAmount += deal.amount;
            category.amountStr = GHStringUtils.getDoubleToString1(monthAmount) + "元";

            // Each deal becomes one item placed right after its month header, with its fields
            // copied over as they are.
            RedPacketDetailItemBean.DetailItemBean item = new RedPacketDetailItemBean.DetailItemBean();
            item.id_ = deal.id_;
            item.amount = deal.amount;
            item.simplified_display_amount = deal.simplified_display_amount;
            item.display_remark = deal.display_remark;
            item.creation_time = deal.creation_time;
            list.add(item);
        }
        return list;
    }
}
