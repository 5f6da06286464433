/*
 * Shows a pull-down list whose rows TenThousandIncomeItem builds and whose data comes from the
 * presenter. The fund code comes from the hosting activity's intent. initData passes the code to
 * the presenter. A top pull or a resume reloads the data, and a pull in the other direction
 * appends more.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;

import com.dalmenix.application.ghfragmentipresenter.TenThousandIncomeFragmentIPresenter;
import com.dalmenix.application.ghfragmentitem.TenThousandIncomeItem;
import com.dalmenix.application.ghfragmentpresenter.TenThousandIncomePresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHIViewPullDownRecycleListFragment;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(TenThousandIncomePresenter.class)
public class TenThousandIncomeFragment
    extends GHPullDownRecycleFragment<TenThousandIncomeFragmentIPresenter>
    implements GHIViewPullDownRecycleListFragment {

  private String fundCode;

  @Override public GHAdapterItem getGHAdapterItem() {
    return new TenThousandIncomeItem();
  }

  /**
   * A pull from the top reloads from the start, and a pull from any other direction adds further
   * data.
   */
  @Override public void onRefresh(SwipyRefreshLayoutDirection direction) {
    if (direction == SwipyRefreshLayoutDirection.TOP) {
      getPresenter().setData();
    } else {
      getPresenter().addData();
    }
  }

  @Override public int layoutId() {
    return R.layout.fragment_ten_thousand_income;
  }

  @Override public void initData(final Bundle bundle) {
    super.initData(bundle);
    showContent();
    getListView().addItemDecoration(
        new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list));
    getListView().setBackgroundColor(getResources().getColor(R.color.bg_f5f5f5));
    // Without a hosting activity there is no intent to read, so the fund code lookup and the
    // presenter setup are skipped.
    if (getActivity() != null) {
      fundCode = getActivity().getIntent().getStringExtra("fund_code");
      getPresenter().initData(fundCode);
    }
  }

  @Override public void onResume() {
    super.onResume();
    // Reloads the data each time the fragment resumes, not only on a pull.
    getPresenter().setData();
  }
}
