/*
 * Builds the fund plan list for a pull-down list view from the login service's fund plan response.
 * getPositionDetails is marked @Background. It turns each plan the user holds into a list item,
 * then adds an introduction item for each of the four known plan names the user does not hold,
 * with a fixed code, background drawable and prompt string. The refreshing indicator is cleared in
 * a finally block on every path. showDialog and closeDialog share one loading dialog that is
 * created lazily.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.support.v4.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghapibean.MineFundPlanApiBean;
import com.dalmenix.application.ghbean.FundSuperItemBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.FundSuperFragmentIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;

public class FundSuperFragmentPresenter extends GHPresenter<GHIViewPullDownRecycleListFragment> implements FundSuperFragmentIPresenter {

    /**
     * Replaced on each successful load. Held plan items come first, then introduction items, in
     * the order they are added.
     */
    private ArrayList<FundSuperItemBean> arrayList;
    /**
     * Rebuilt on each successful load. It starts with all four plan names and loses each name the
     * user holds.
     */
    private ArrayList<String> fundPlanDetailsList;
    /**
     * Created on the first showDialog call and reused after that.
     */
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    @Background
    public void getPositionDetails() {
        try {
            MineFundPlanApiBean mineFundPlanApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMineFundPlan();
            // On failure or a missing fof_list, setData is not called, so the view keeps whatever
            // it showed before.
            if (mineFundPlanApiBean != null && mineFundPlanApiBean.success && mineFundPlanApiBean.data != null && mineFundPlanApiBean.data.fof_list != null) {
                arrayList = new ArrayList<>();
                // Plans left in this list after the loop are shown as introduction cards
                fundPlanDetailsList = new ArrayList<>();
                // The order of these adds is the order of the introduction items.
                fundPlanDetailsList.add("全明星计划");
                fundPlanDetailsList.add("海投计划");
                fundPlanDetailsList.add("稳拿计划");
                fundPlanDetailsList.add("百灵计划");
                // When bailing_offline is set, this plan gets neither a held item nor an
                // introduction item.
                if (mineFundPlanApiBean.data.bailing_offline && fundPlanDetailsList.contains("百灵计划")) {
                    fundPlanDetailsList.remove("百灵计划");
                }
                for (MineFundPlanApiBean.MineFundPlanBean.FundPlanBean temp : mineFundPlanApiBean.data.fof_list) {
                    // Skips the held item itself, so an offline plan never shows even if the user
                    // holds it.
                    if ("百灵计划".equals(temp.name) && mineFundPlanApiBean.data.bailing_offline) {
                        continue;
                    }
                    FundSuperItemBean bean = new FundSuperItemBean();
                    bean.name = temp.name;
                    bean.fofCode = temp.fof_code;
                    // A switch on a String calls hashCode, so temp.name must be non-null. A name
                    // outside the four still gets an item but removes nothing.
                    switch (temp.name) {
                        case "海投计划":
                            fundPlanDetailsList.remove("海投计划");
                            break;
                        case "稳拿计划":
                            fundPlanDetailsList.remove("稳拿计划");
                            break;
                        case "百灵计划":
                            fundPlanDetailsList.remove("百灵计划");
                            break;
                        case "全明星计划":
                            fundPlanDetailsList.remove("全明星计划");
                            break;
                    }
                    // false marks a held item; introduction items below set true, and that is how
                    // the two kinds differ.
                    bean.isShowDetails = false;
                    bean.color = temp.color;
                    bean.yesterdayGains = temp.yesterday_yield_money;
                    bean.accumulatedGains = temp.accumulated_yield_money;
                    bean.amount = temp.market_value;
                    bean.fundPlanBean = temp;
                    bean.countInransit = temp.count_in_transit;
                    bean.agreement_url = temp.agreement_url;
                    arrayList.add(bean);
                }
                // Example: the user holds two of the four plans and bailing_offline is false. Two
                // names are left here, so the list becomes two held items followed by two
                // introduction items.
                if (fundPlanDetailsList.size() > 0) {
                    for (String aFundPlanDetailsList : fundPlanDetailsList) {
                        FundSuperItemBean bean = new FundSuperItemBean();
                        bean.isShowDetails = true;
                        bean.name = aFundPlanDetailsList;
                        switch (aFundPlanDetailsList) {
                            case "海投计划":
                                bean.fofCode = "f_003";
                                bean.bgRes = R.drawable.haitou_bg;
                                bean.detailsStr = GHHelper.getInstance().getString(R.string.seaplan_prompt);
                                break;
                            case "稳拿计划":
                                bean.fofCode = "f_001";
                                bean.bgRes = R.drawable.wenna_bg;
                                bean.detailsStr = GHHelper.getInstance().getString(R.string.safeplan_prompt);
                                break;
                            case "百灵计划":
                                bean.fofCode = "f_002";
                                bean.bgRes = R.drawable.bailing_bg;
                                bean.detailsStr = GHHelper.getInstance().getString(R.string.larklan_prompt);
                                break;
                            case "全明星计划":
                                bean.fofCode = "f_004";
                                bean.bgRes = R.drawable.all_star;
                                bean.detailsStr = GHHelper.getInstance().getString(R.string.allstar_prompt);
                                break;
                        }
                        arrayList.add(bean);
                    }
                }
                getView().setData(arrayList);
            }
        } finally {
            // Runs even when the request throws, so the spinner stops while the exception still
            // propagates.
            getView().setRefreshing(false);
        }
    }


    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        FragmentManager fManager = getFManager();
        // getFManager comes from the base presenter. The same dialog instance is shown each time.
        VdsAgent.showDialogFragment(loadingDialogFragment,fManager,"");
    }

    /**
     * Does nothing if showDialog was never called.
     */
    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
