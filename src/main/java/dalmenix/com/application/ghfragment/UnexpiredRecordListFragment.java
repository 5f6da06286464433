/*
 * Shows a pull-to-refresh list of unexpired records under a header row, acting as the view for
 * UnexpiredRecordListPresenter. The header comes from getHeaderLayout, and initData looks up its
 * three labels and top line by hand instead of by injection, then restyles them and sets the
 * column titles. The first load and reLoad from the error view both show loading and call
 * setSavingOrdersData. A refresh from the top repeats that call, while any other direction calls
 * addSavingOrderData.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.OnClick;

import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import dalmenix.com.application.ghfragmentipresenter.BaseRecordListIPresenter;
import dalmenix.com.application.ghfragmentitem.UnexpiredRecordItem;
import dalmenix.com.application.ghfragmentiview.BaseRecordListIView;
import dalmenix.com.application.ghfragmentpresenter.UnexpiredRecordListPresenter;
import dalmenix.com.framework.mvp.adapter.GHAdapterItem;
import dalmenix.com.framework.mvp.fragment.GHPullDownRecycleFragment;
import dalmenix.com.framework.mvp.presenter.Presenter;

@Presenter(UnexpiredRecordListPresenter.class)
public class UnexpiredRecordListFragment extends GHPullDownRecycleFragment<BaseRecordListIPresenter> implements BaseRecordListIView {
    /**
     * These header views are filled in initData, so they stay null before it runs.
     */
    TextView tvLeft;
    TextView tvCenter;
    TextView tvRight;
    View vTopLine;

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_order_empty;
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new UnexpiredRecordItem();
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.item_save_record_new;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        // The labels live in the header row rather than the fragment layout, so they are read from
        // getHeaderView.
        tvLeft = (TextView) getHeaderView().findViewById(R.id.tv_left);
        tvCenter = (TextView) getHeaderView().findViewById(R.id.tv_center);
        tvRight = (TextView) getHeaderView().findViewById(R.id.tv_right);
        vTopLine = getHeaderView().findViewById(R.id.v_top_line);
        // The load starts before the header is styled; the styling only touches views and does not
        // wait for the result.
        showLoading();
        getPresenter().setSavingOrdersData();
        // The header's top divider line is hidden for this list.
        vTopLine.setVisibility(View.GONE);
        tvLeft.setTextColor(getResources().getColor(R.color.text_gray_9b9b9b));
        tvCenter.setTextColor(getResources().getColor(R.color.text_gray_9b9b9b));
        tvRight.setTextColor(getResources().getColor(R.color.text_gray_9b9b9b));
        tvLeft.setTextSize(12);
        tvCenter.setTextSize(12);
        tvRight.setTextSize(12);

        tvLeft.setText(getString(R.string.save_money_unit));
        tvCenter.setText(getString(R.string.to_date));
        tvRight.setText(getString(R.string.year_return));

        getListView().setBackgroundResource(R.color.bg_gray_f5f5f5);
    }

    /**
     * Repeats the same load as initData, showing the loading state while it runs, when the error
     * view is tapped.
     */
    @OnClick(R.id.rl_error)
    public void reLoad(View view) {
        showLoading();
        getPresenter().setSavingOrdersData();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setSavingOrdersData();
        } else {
            getPresenter().addSavingOrderData();
        }
    }
}
