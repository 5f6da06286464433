/*
 * Shows a two-row list where the user picks how a fund pays dividends, cash or reinvest, and then
 * submits the choice. initData reads a DividendWayFramgmetBean from the arguments, builds the rows
 * with the current type preselected, and wires the footer's next button. Row clicks move the
 * single selection and update dividendType. The footer click sends fundCode and dividendType to
 * the presenter's dividendWay.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmenix.application.ghbean.DividendWayBean;
import com.dalmenix.application.ghfragmentipresenter.SMDividendWayIPresenter;
import com.dalmenix.application.ghfragmentitem.DividendWayItem;
import com.dalmenix.application.ghfragmentpresenter.SMSMDividendWayPresenter;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.io.Serializable;
import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

@Presenter(SMSMDividendWayPresenter.class)
public class SMDividendWayFragment extends GHRecycleListFragment<SMDividendWayIPresenter> implements GHIViewRecycleFragment, View.OnClickListener{

    public static final String DIVIDENDWAYFRAGMENTTAG = "SMDividendWayFragmentTag";

    /**
     * Row list behind the adapter. It stays null until setViewData runs, which happens only when
     * the argument bean is present.
     */
    ArrayList<DividendWayBean> arrayList;
    /**
     * Type sent on submit. It stays null if the bean's type is neither "CASH" nor "REINVEST" and
     * no row is clicked.
     */
    private String dividendType;
    DividendWayFramgmetBean dividendWayFramgmetBean;

    @Override
    public void initData(Bundle savedInstanceStateBundle) {
        super.initData(savedInstanceStateBundle);
        Bundle arguments = getArguments();
        dividendWayFramgmetBean = (DividendWayFramgmetBean) arguments.getSerializable(DIVIDENDWAYFRAGMENTTAG);
        // Content is shown before the rows are set, so an absent bean leaves an empty list while
        // the footer button is still wired.
        showContent();
        if (dividendWayFramgmetBean != null) {
            setViewData();
        }
        View footerView = getFooterView();

        footerView.findViewById(R.id.tv_go_next)
                .setOnClickListener(this);

    }

    public void setViewData() {
        arrayList = new ArrayList<>();

        DividendWayBean cashbean = new DividendWayBean();

        cashbean.name = GHHelper.getInstance().getString(R.string.sm_bonus_cash);
        cashbean.description = GHHelper.getInstance().getString(R.string.sm_bonus_cash_content);
        cashbean.isShowLine = true;
        cashbean.dividendType = "CASH";

        DividendWayBean reinvestbean = new DividendWayBean();
        reinvestbean.name = GHHelper.getInstance().getString(R.string.sm_bonus_again);
        reinvestbean.description = GHHelper.getInstance().getString(R.string.sm_bonus_again_content);
        reinvestbean.isShowLine = false;
        reinvestbean.dividendType = "REINVEST";

        // An unknown or null current type matches neither case, so no row starts out chosen.
        switch (StringUtils.defaultString(dividendWayFramgmetBean.dividendType)) {
            case "CASH":
                cashbean.isChoose = true;
                dividendType = cashbean.dividendType;
                break;
            case "REINVEST":
                reinvestbean.isChoose = true;
                dividendType = reinvestbean.dividendType;
                break;
        }
        // Reinvest is added first and cash second, so position 0 is REINVEST and position 1 is
        // CASH, the order onItemClick indexes into.
        arrayList.add(reinvestbean);
        arrayList.add(cashbean);
        setData(arrayList);
    }


    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new DividendWayItem();
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        // Clears every row before marking the tapped one, which keeps exactly one chosen. For
        // example, tapping position 1 selects CASH. updateAdapter redraws in either case.
        if (arrayList != null & position<arrayList.size()) {
            for (DividendWayBean bean : arrayList) {
                bean.isChoose = false;
            }
            arrayList.get(position).isChoose = true;
            dividendType = arrayList.get(position).dividendType;
        }
        updateAdapter();

    }

    @Override
    public void onClick(View v) {
        // Nothing is sent without a bean and a non-empty fundCode, but the click is still tracked.
        if (dividendWayFramgmetBean != null) {
            if (StringUtils.isNotEmpty(dividendWayFramgmetBean.fundCode)) {
                getPresenter().dividendWay(dividendWayFramgmetBean.fundCode, dividendType);
            }
        }
       SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * Serializable so it can be stored in the arguments Bundle under DIVIDENDWAYFRAGMENTTAG.
     */
    public static class DividendWayFramgmetBean implements Serializable {
        public String fundCode;
        public String dividendType;
    }

    @Override
    public int getFooterLayout() {
        return R.layout.itemfoot_dividend_way;
    }
}
