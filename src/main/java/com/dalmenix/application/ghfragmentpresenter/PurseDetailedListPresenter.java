/*
 * Loads a paged list of dated wallet figures, in pages of 20 rows, for one of three display types.
 * setPurseDetailedType stores the type and triggers the first load. setPurseDetailedsData reloads
 * from offset 0, and addPurseDetailedsData appends the next page. The two rate types read
 * getPurseDetailedList, and the accumulation type reads getProfitList with the total from
 * setProfitCount as its headline. Each load turns the items into left/right string rows in
 * showPurseDetailedList and pushes that list, the column titles and a description to the view. An
 * empty first page shows the empty state, and an empty later page shows a bottom-of-list toast.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghactivityipresenter.PurseDetailedListIPresenter;
import com.dalmenix.application.ghapibean.AnnualRateItem;
import com.dalmenix.application.ghapibean.ProfitListApiBean;
import com.dalmenix.application.ghapibean.PurseDetailedListForAnnualRatesApiBean;
import com.dalmenix.application.ghbean.PurseDetailedBean;
import com.dalmenix.application.ghbean.PurseDetailedType;
import com.dalmenix.application.ghfragmentiview.PurseDetailedListIView;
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

import org.apache.commons.lang.StringUtils;

public class PurseDetailedListPresenter extends GHPresenter<PurseDetailedListIView> implements PurseDetailedListIPresenter {


    public PurseDetailedListPresenter() {
    }

    /**
     * Chooses the endpoint, the row formatting and the titles. It must be set before either load
     * method runs, because a switch on a null enum throws NullPointerException.
     */
    private PurseDetailedType purseDetailedType;
    /**
     * Rows currently shown. A first-page load replaces this list and a later page appends to it.
     * Its size is the offset for the next page.
     */
    private ArrayList<PurseDetailedBean> showPurseDetailedList = new ArrayList<PurseDetailedBean>();

    /**
     * Headline total for the accumulation type. Set it before the first load; if it is still null
     * or empty then, it is replaced by "0.00".
     */
    private String profitCount;

    @Background
    @Override
    public void setPurseDetailedsData() {
        // Both rate types share one loader and differ only in how rows and headers are formatted
        // inside it.
        switch (purseDetailedType) {
            case MILLIONINCMOETYPE:
            case SEVENINCMOETYPE:
                setDateForAnnualRates();
                break;
            case ACCUMULATIONINCMOETYPE:
                setDateForProfitRates();
                break;
        }
    }

    @Background
    @Override
    public void addPurseDetailedsData() {
        switch (purseDetailedType) {
            case MILLIONINCMOETYPE:
            case SEVENINCMOETYPE:
                addDateForAnnualRates();
                break;
            case ACCUMULATIONINCMOETYPE:
                addDateForProfitRates();
                break;
        }
    }

    @Background
    @Override
    public void setPurseDetailedType(PurseDetailedType purseDetailedType) {
        this.purseDetailedType = purseDetailedType;
        switch (purseDetailedType) {
            case MILLIONINCMOETYPE:
                break;
            case SEVENINCMOETYPE:
                break;
            case ACCUMULATIONINCMOETYPE:
                break;
        }

        // Any type change reloads from the first page, replacing the rows of the previous type.
        setPurseDetailedsData();
    }

    @Override
    public void setProfitCount(String profit_count) {
        this.profitCount = profit_count;
    }

    /**
     * First page for the two rate types. It replaces the row list only when the response succeeds
     * and has at least one item, so an empty or failed response keeps the old rows while the view
     * shows the empty state.
     */
    private void setDateForAnnualRates() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("offset", "0");
            params.put("count", "20");
            PurseDetailedListForAnnualRatesApiBean purseDetailedListForAnnualRatesApiBean
                    = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurseDetailedList(params);
            // If data or data.items is null, evaluating this condition throws inside the try, so
            // the view shows the error state and the exception propagates.
            if (purseDetailedListForAnnualRatesApiBean != null
                    && purseDetailedListForAnnualRatesApiBean.success
                    && purseDetailedListForAnnualRatesApiBean.data.items.size() > 0) {
                showPurseDetailedList = new ArrayList<PurseDetailedBean>();
                for (AnnualRateItem item : purseDetailedListForAnnualRatesApiBean.data.items) {
                    PurseDetailedBean bean = new PurseDetailedBean();
                    // The left column is the item's date in its string form. The right column is
                    // ttp for the million type, or annual_rate with a "%" suffix for the seven
                    // type, both passed through DecimalNumberParse with 2.
                    bean.leftStr = "" + item.date;
                    switch (purseDetailedType) {
                        case MILLIONINCMOETYPE:
                            bean.rightStr = GHStringUtils.DecimalNumberParse("" + item.ttp, 2);
                            break;
                        case SEVENINCMOETYPE:
                            bean.rightStr = GHStringUtils.DecimalNumberParse("" + item.annual_rate, 2) + "%";
                            break;
                    }
                    showPurseDetailedList.add(bean);
                }
                getView().showContent();
                getView().setData(showPurseDetailedList);
                getView().setLeftTitle(GHHelper.getInstance().getString(R.string.date));

                switch (purseDetailedType) {
                    case MILLIONINCMOETYPE:
                        getView().setPurseDescriptionTitle(GHHelper.getInstance().getString(R.string.month_million_income_rate));
                        // The headline is the response's average for the whole set, not a value
                        // computed from the rows shown.
                        getView().setPurseDescriptionContent(GHStringUtils.DecimalNumberParse("" + purseDetailedListForAnnualRatesApiBean.data.average_ttp, 2));
                        getView().setRightTitle(GHHelper.getInstance().getString(R.string.million_income_rate));
                        break;
                    case SEVENINCMOETYPE:
                        getView().setPurseDescriptionTitle(GHHelper.getInstance().getString(R.string.month_income_rate));
                        getView().setPurseDescriptionContent(GHStringUtils.DecimalNumberParse("" + purseDetailedListForAnnualRatesApiBean.data.average_annual_rate, 2) + "%");
                        getView().setRightTitle(GHHelper.getInstance().getString(R.string.year_return));
                        break;
                }

            } else {
                getView().showEmpty();
            }
        } catch (Exception e) {
            // The view is put into the error state before the exception is rethrown, so it does
            // not stay on a loading state.
            getView().showError();
            throw e;
        }
    }

    /**
     * Next page for the rate types. It appends to the existing rows and pushes the whole list
     * again, so the view always receives every loaded row.
     */
    private void addDateForAnnualRates() {
        try {
            Map<String, String> params = new HashMap<>();
            // The offset is the current row count. After a first page of 20 rows and one more page
            // of 20, the next request uses offset 40.
            params.put("offset", showPurseDetailedList.size() + "");
            params.put("count", "20");
            PurseDetailedListForAnnualRatesApiBean purseDetailedListForAnnualRatesApiBean
                    = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPurseDetailedList(params);

            if (purseDetailedListForAnnualRatesApiBean != null
                    && purseDetailedListForAnnualRatesApiBean.success
                    && purseDetailedListForAnnualRatesApiBean.data.items.size() > 0) {
                for (AnnualRateItem item : purseDetailedListForAnnualRatesApiBean.data.items) {
                    PurseDetailedBean bean = new PurseDetailedBean();
                    bean.leftStr = "" + item.date;
                    switch (purseDetailedType) {
                        case MILLIONINCMOETYPE:
                            bean.rightStr = GHStringUtils.DecimalNumberParse("" + item.ttp, 2);
                            break;
                        case SEVENINCMOETYPE:
                            bean.rightStr = GHStringUtils.DecimalNumberParse("" + item.annual_rate, 2) + "%";
                            break;
                    }
                    showPurseDetailedList.add(bean);
                }
                getView().showContent();
                getView().setData(showPurseDetailedList);
                getView().setLeftTitle(GHHelper.getInstance().getString(R.string.date));

                switch (purseDetailedType) {
                    case MILLIONINCMOETYPE:
                        getView().setPurseDescriptionTitle(GHHelper.getInstance().getString(R.string.month_million_income_rate));
                        getView().setPurseDescriptionContent("" + purseDetailedListForAnnualRatesApiBean.data.average_ttp);
                        getView().setRightTitle(GHHelper.getInstance().getString(R.string.million_income_rate));
                        break;
                    case ACCUMULATIONINCMOETYPE:
                        getView().setPurseDescriptionTitle(GHHelper.getInstance().getString(R.string.month_income_rate));
                        getView().setPurseDescriptionContent(purseDetailedListForAnnualRatesApiBean.data.average_annual_rate + "%");
                        getView().setRightTitle(GHHelper.getInstance().getString(R.string.year_return));
                        break;
                }
            } else {
                // Nothing is appended here, so the offset stays the same and a later call asks for
                // the same page again. setRefreshing(false) ends the view's load-more indicator.
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                getView().setRefreshing(false);
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }
    }


    /**
     * First page for the accumulation type, built from getProfitList. It uses the same offset and
     * count paging and the same replace-only-on-non-empty rule as the rate loader.
     */
    private void setDateForProfitRates() {
        try {
            Map<String, String> params = new HashMap<>();
            params.put("offset", "0");
            params.put("count", "20");
            ProfitListApiBean profitListApiBean
                    = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProfitList(params);
            if (profitListApiBean != null
                    && profitListApiBean.success
                    && profitListApiBean.data.size() > 0) {
                showPurseDetailedList = new ArrayList<PurseDetailedBean>();
                for (ProfitListApiBean.ProfitListBean item : profitListApiBean.data) {
                    PurseDetailedBean bean = new PurseDetailedBean();
                    bean.leftStr = "" + item.date;
                    // The right column is the day's profit passed through DecimalNumberParse with
                    // 2. The rows do not depend on which rate type is set.
                    bean.rightStr = GHStringUtils.DecimalNumberParse("" + item.profit, 2);
                    showPurseDetailedList.add(bean);
                }
                getView().showContent();
                getView().setData(showPurseDetailedList);
                getView().setLeftTitle(GHHelper.getInstance().getString(R.string.date));
                getView().setRightTitle(GHHelper.getInstance().getString(R.string.income));
                getView().setPurseDescriptionTitle(GHHelper.getInstance().getString(R.string.income_count));
                // The headline is the total from setProfitCount, not a sum of the loaded rows, so
                // it stays the same as more pages arrive.
                if (StringUtils.isEmpty(profitCount))
                    profitCount = "0.00";
                getView().setPurseDescriptionContent(profitCount);

            } else {
                getView().showEmpty();
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }
    }

    /**
     * Next page for the accumulation type. Its rows are appended to the same list used by the
     * first-page loader, which keeps the offset in step.
     */
    private void addDateForProfitRates() {
        try {
            Map<String, String> params = new HashMap<>();
            // As with the rate pages, the offset equals the number of rows already held.
            params.put("offset", showPurseDetailedList.size() + "");
            params.put("count", "20");
            ProfitListApiBean profitListApiBean
                    = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProfitList(params);
            if (profitListApiBean != null
                    && profitListApiBean.success
                    && profitListApiBean.data.size() > 0) {
                for (ProfitListApiBean.ProfitListBean item : profitListApiBean.data) {
                    PurseDetailedBean bean = new PurseDetailedBean();
                    bean.leftStr = "" + item.date;
                    bean.rightStr = GHStringUtils.DecimalNumberParse("" + item.profit, 2);
                    showPurseDetailedList.add(bean);
                }
                getView().showContent();
                getView().setData(showPurseDetailedList);
                getView().setLeftTitle(GHHelper.getInstance().getString(R.string.date));
                getView().setRightTitle(GHHelper.getInstance().getString(R.string.income));
                getView().setPurseDescriptionTitle(GHHelper.getInstance().getString(R.string.income_count));
                if (StringUtils.isEmpty(profitCount))
                    profitCount = "0.00";
            } else {
                GHToast.show(GHHelper.getInstance().getString(R.string.isbottom));
                getView().setRefreshing(false);
            }
        } catch (Exception e) {
            getView().showError();
            throw e;
        }
    }
}
