/*
 * Lists insurance products for one category passed in the "ins_info" argument, with
 * pull-to-refresh paging and a header that links to a web page. initData reads the category,
 * builds the header and asks the presenter for data by the category's uid and link_url. onRefresh
 * and a login event repeat or extend that request. When the category is absent no request is made
 * and a refresh does nothing. The header is clickable only when the category has a non-empty
 * link_url; otherwise it is removed from the list.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghbean.InsuranceCategoryBean;
import com.dalmenix.application.ghevent.LogEvent;
import com.dalmenix.application.ghfragmentipresenter.InsuranceListFragmentIPresenter;
import com.dalmenix.application.ghfragmentitem.InsuranceListItem;
import com.dalmenix.application.ghfragmentiview.InsuranceListFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.InsuranceListFragmentPresenter;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import org.apache.commons.lang.StringUtils;

@Presenter(value = InsuranceListFragmentPresenter.class)
public class InsuranceListFragment extends GHPullDownRecycleFragment<InsuranceListFragmentIPresenter>
        implements InsuranceListFragmentIView, View.OnClickListener {
    /**
     * Null when the argument is missing; each method that reads it checks for null except onClick,
     * which can only fire after initHeaderView found it non-null.
     */
    private InsuranceCategoryBean categroy;

    @Override
    public int getHeaderLayout() {
        return R.layout.activity_insurance_list_header;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getListView().setBackgroundColor(getResources().getColor(R.color.GHF5F5F5));

        // Requires arguments to have been set on the fragment; getArguments is dereferenced
        // without a check.
        categroy = (InsuranceCategoryBean) getArguments().getSerializable("ins_info");
        // Runs after categroy is read, because it decides from categroy whether to keep the
        // header.
        initHeaderView();
        if (categroy != null) {
            getPresenter().getInsuranceData(categroy.uid, categroy.link_url);
        }
    }

    private void initHeaderView() {
        View headerContentView = getHeaderView();
        LinearLayout ll_insurance_header_root = (LinearLayout) headerContentView
                .findViewById(R.id.ll_insurance_header_root);
        TextView tv_insurance_suggest = (TextView) headerContentView.findViewById(R.id.tv_insurance_suggest);
        if (categroy != null && StringUtils.isNotEmpty(categroy.link_url)) {
            ll_insurance_header_root.setOnClickListener(this);
            // The advisor text is formatted with the category name.
            tv_insurance_suggest.setText(getString(R.string.financial_advisor_dis, categroy.name));
        } else {
            // With no category or an empty link_url, the header row is dropped and no click
            // listener is attached.
            removeHeaderItem();
        }
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new InsuranceListItem();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Without a category there are no ids to request with, so the refresh is ignored.
        if (categroy == null) {
            return;
        }
        // A pull at the top calls getInsuranceData; any other direction calls addInsuranceData
        // with the same uid and link_url.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().getInsuranceData(categroy.uid, categroy.link_url);
        } else {
            getPresenter().addInsuranceData(categroy.uid, categroy.link_url);
        }
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.ll_insurance_header_root) {
            // Opens link_url in the web screen, with an empty string as the second argument.
            GHGoActivityUtils.goWebActivity(categroy.link_url, "");
        }
        // Reports every click to the analytics helper, whatever view was tapped.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    public void onEvent(LogEvent event) {
        // After a login the list is requested again for the same category; events with isLogin
        // false do nothing.
        if (event.isLogin && categroy != null) {
            L.i("isLogin");
            getPresenter().getInsuranceData(categroy.uid, categroy.link_url);
        }
    }
}
