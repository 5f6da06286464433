/*
 * A pull-to-refresh list of purse records whose rows come from PurseRecordItem, with a
 * three-column header layout and an empty layout that has a retry area. Loading starts in initData
 * through setSavingOrdersData. A retry click or a pull from the top runs that call again, while a
 * pull from the other end calls addSavingOrderData. The presenter is PurseRecordListPresenter,
 * seen through the shared BaseRecordListIPresenter.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import dalmenix.com.application.ghfragmentipresenter.BaseRecordListIPresenter;
import dalmenix.com.application.ghfragmentitem.PurseRecordItem;
import dalmenix.com.application.ghfragmentiview.BaseRecordListIView;
import dalmenix.com.application.ghfragmentpresenter.PurseRecordListPresenter;
import dalmenix.com.framework.mvp.adapter.GHAdapterItem;
import dalmenix.com.framework.mvp.fragment.GHPullDownRecycleFragment;
import dalmenix.com.framework.mvp.presenter.Presenter;

/**
 * 宝包记录Fragment
 */
@Presenter(PurseRecordListPresenter.class)
public class PurseRecordListFragment extends GHPullDownRecycleFragment<BaseRecordListIPresenter> implements BaseRecordListIView {

    @InjectView(R.id.tv_nodata)
    TextView tvNodata;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        // Each call returns a fresh PurseRecordItem.
        return new PurseRecordItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getContentView().setBackgroundResource(R.color.bg_gray_f5f5f5);
        tvNodata.setText(R.string.purse_no_order);
        // showLoading comes first so the loading state is visible while the request runs.
        showLoading();
        getPresenter().setSavingOrdersData();
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_order_empty;
    }

    @OnClick(R.id.rl_error)
    public void reLoad(View view) {
        showLoading();
        getPresenter().setSavingOrdersData();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection swipyRefreshLayoutDirection) {
        // TOP reloads the same way as the first load. Any other direction calls
        // addSavingOrderData.
        if (swipyRefreshLayoutDirection == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setSavingOrdersData();
        } else {
            getPresenter().addSavingOrderData();
        }
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_three_row;
    }



}
