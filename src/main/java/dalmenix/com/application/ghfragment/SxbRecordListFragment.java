/*
 * Shows a pull-to-refresh list of records under a summary area with two values and an action
 * button, acting as the view for SxbRecordListPresenter. initData hides the empty view, shows
 * loading, and asks the presenter for the order list and the asset summary. The presenter later
 * calls back setSxbView to fill the summary and to enable or disable the button. A refresh from
 * the top repeats setSavingOrdersData, the same call that initData and reLoad use, while any other
 * direction calls addSavingOrderData. inEmpty is shown by showEmpty and hidden again by
 * showContent.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import dalmenix.com.application.ghfragmentipresenter.SxbRecordListIPresenter;
import dalmenix.com.application.ghfragmentitem.SxbRecordItem;
import dalmenix.com.application.ghfragmentiview.SxbRecordListIView;
import dalmenix.com.application.ghfragmentpresenter.SxbRecordListPresenter;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.adapter.GHAdapterItem;
import dalmenix.com.framework.mvp.fragment.GHPullDownRecycleFragment;
import dalmenix.com.framework.mvp.presenter.Presenter;

/**
 * getPresenter is typed as SxbRecordListIPresenter through the generic argument of the base class.
 */
@Presenter(SxbRecordListPresenter.class)
public class SxbRecordListFragment extends GHPullDownRecycleFragment<SxbRecordListIPresenter> implements SxbRecordListIView {

    @InjectView(R.id.tv_left)
    TextView tvLeft;
    @InjectView(R.id.tv_center)
    TextView tvCenter;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tv_year_return_content)
    TextView tvYearReturnContent;
    @InjectView(R.id.tv_custom_product_date_content)
    TextView tvCustomProductDateContent;
    @InjectView(R.id.tv_button)
    TextView tvButton;
    @InjectView(R.id.in_empty)
    View inEmpty;

    @Override
    public int layoutId() {
        return R.layout.fragment_sxb_record;
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_order_empty;
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new SxbRecordItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        inEmpty.setVisibility(View.GONE);
        showLoading();
        getPresenter().setSavingOrdersData();
        getPresenter().getSxbAsset();
        tvLeft.setTextSize(12);
        tvCenter.setTextSize(12);
        tvRight.setTextSize(12);

        tvLeft.setText(getString(R.string.purse_money));
        tvCenter.setText(getString(R.string.transaction_date));
        tvRight.setText(getString(R.string.state));

        getListView().setBackgroundResource(R.color.bg_gray_f5f5f5);

        // The button starts unclickable and gray, and stays that way until setSxbView reports a
        // positive remaining amount.
        tvButton.setClickable(false);
        tvButton.setBackgroundResource(R.drawable.shape_btn_gray_normal);
    }

    @OnClick(R.id.rl_error)
    public void reLoad(View view) {
        showLoading();
        getPresenter().setSavingOrdersData();
    }

    /**
     * Only TOP reloads through setSavingOrdersData; every other direction, including a pull from
     * the bottom, goes to addSavingOrderData.
     */
    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setSavingOrdersData();
        } else {
            getPresenter().addSavingOrderData();
        }
    }

    /**
     * inEmpty is a separate view in this layout, so it must be hidden before the base content is
     * shown; otherwise an earlier showEmpty would leave it visible over the list.
     */
    @Override
    public void showContent() {
        inEmpty.setVisibility(View.GONE);
        super.showContent();
    }

    /**
     * remainingAmountToday alone decides the button state. For example, 0.5 enables it with the
     * yellow selector, while 0 or any negative value disables it and restores the gray shape set
     * in initData.
     */
    @Override
    public void setSxbView(String yesterdayCome, String money, double remainingAmountToday) {
        tvYearReturnContent.setText(yesterdayCome);
        tvCustomProductDateContent.setText(money);
        // If anything in the button update throws, an error is logged and the two texts already
        // set stay in place.
        try {
            if (remainingAmountToday > 0) {
                tvButton.setClickable(true);
                tvButton.setBackgroundResource(R.drawable.selector_btn_yellow);
            } else {
                tvButton.setClickable(false);
                tvButton.setBackgroundResource(R.drawable.shape_btn_gray_normal);
            }
        } catch (Exception e) {
            L.e("----------------数据有问题-----------------");
        }
    }

    /**
     * The button is made unclickable in initData and again whenever setSxbView gets a non-positive
     * amount, which keeps taps from reaching this method in those states.
     */
    @OnClick(R.id.tv_button)
    public void move(View view) {
        getPresenter().goMove();
    }


    /**
     * This override only reveals inEmpty and does not call the base showEmpty.
     */
    @Override
    public void showEmpty() {
        inEmpty.setVisibility(View.VISIBLE);
    }
}
