/*
 * Shows the coupon list in a pull-to-refresh recycler whose rows are drawn by CouponItem and whose
 * data comes from CouponListPresenter, which the Presenter annotation attaches. A pull from the
 * top reloads the list through setCouponsData, and a pull from the bottom appends to it through
 * addCouponsData. reLoad, bound to the error view, and refreshData both show the loading state
 * before reloading.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import dalmenix.com.application.ghfragmentipresenter.CouponListIPresenter;
import dalmenix.com.application.ghfragmentitem.CouponItem;
import dalmenix.com.application.ghfragmentiview.CouponListIView;
import dalmenix.com.application.ghfragmentpresenter.CouponListPresenter;
import dalmenix.com.framework.mvp.adapter.GHAdapterItem;
import dalmenix.com.framework.mvp.fragment.GHPullDownRecycleFragment;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.Presenter;

@Presenter(CouponListPresenter.class)
public class CouponListFragment  extends GHPullDownRecycleFragment<CouponListIPresenter> implements CouponListIView{




    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new CouponItem();
    }



    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getListView().setBackgroundColor(GHHelper.getInstance().getResources().getColor(R.color.bg_gray_f5f5f5));
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_coupon_empty;
    }

    @OnClick(R.id.rl_error)
    public void reLoad(View view){
        showLoading();
        getPresenter().setCouponsData();
    }

    /**
     * Performs the same steps as reLoad but needs no View argument, so code outside a click can
     * start a fresh load.
     */
    public void refreshData() {
        showLoading();
        getPresenter().setCouponsData();
    }

    @Override
    public int getFooterLayout() {
        return R.layout.itemfoot_coupon;
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Any direction other than TOP counts as a load-more request.
        if(direction == SwipyRefreshLayoutDirection.TOP){
            getPresenter().setCouponsData();
        }else{
            getPresenter().addCouponsData();
        }
    }
}
