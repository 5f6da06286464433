/*
 * Shows a pull-to-refresh list of payment records loaded through PaymentRecordPresenter, under a
 * three-column header labelled with the payment_money, payment_day and payment_state strings.
 * initData styles the list and header, then starts the first load. reLoad repeats that load from
 * the error view. onRefresh reloads from the top or asks for more on a bottom pull. Rows render
 * through PaymentRecordItem, and an empty result uses the gh_fragment_payment_empty layout.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.BaseRecordListIPresenter;
import com.dalmenix.application.ghfragmentitem.PaymentRecordItem;
import com.dalmenix.application.ghfragmentiview.BaseRecordListIView;
import com.dalmenix.application.ghfragmentpresenter.PaymentRecordPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

@Presenter(PaymentRecordPresenter.class)
public class PaymentRecordFragment extends GHPullDownRecycleFragment<BaseRecordListIPresenter> implements BaseRecordListIView {

    /**
     * Header cells looked up in initData from the itemhead_three_row layout; they stay null until
     * then.
     */
    TextView tvLeft;
    TextView tvCenter;
    TextView tvRight;


    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new PaymentRecordItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {

        getContentView().setBackgroundResource(R.color.bg_f5f5f5);
        // Divider between records, with no divider after the last row, drawn with a white colour
        // and a dimen_15 size.
        getListView().addItemDecoration(
                new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list,
                        ItemDivider.ShowState.noFooter, GHHelper.getInstance().getResources().getColor(R.color.bg_ffffff),
                        (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_15)));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
        // These lookups rely on getHeaderView already holding the layout named by getHeaderLayout.
        tvLeft = (TextView) getHeaderView().findViewById(R.id.tv_left);
        tvCenter = (TextView) getHeaderView().findViewById(R.id.tv_center);
        tvRight = (TextView) getHeaderView().findViewById(R.id.tv_right);
        // The loading state is shown before the request goes out, the same as in reLoad.
        showLoading();
        getPresenter().setSavingOrdersData();
        tvLeft.setTextColor(getResources().getColor(R.color.text_9b9b9b));
        tvCenter.setTextColor(getResources().getColor(R.color.text_9b9b9b));
        tvRight.setTextColor(getResources().getColor(R.color.text_9b9b9b));
        tvLeft.setTextSize(12);
        tvCenter.setTextSize(12);
        tvRight.setTextSize(12);
        tvLeft.setText(getString(R.string.payment_money));
        tvCenter.setText(getString(R.string.payment_day));
        tvRight.setText(getString(R.string.payment_state));
    }

    /*
    * 网络或服务的点击重新加载
    * */
    public void reLoad(View v) {
        showLoading();
        getPresenter().setSavingOrdersData();
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // A TOP pull reloads from the start; any other direction asks the presenter to add further
        // orders.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setSavingOrdersData();
        } else {
            getPresenter().addSavingOrderData();
        }
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_payment_empty;
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_three_row;
    }
}
