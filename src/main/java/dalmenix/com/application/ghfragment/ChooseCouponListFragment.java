/*
 * Lists the coupons passed in the arguments under COUPONSTAG and lets the user pick one. A tap on
 * a usable coupon returns it to the hosting activity as a result and finishes that activity.
 * ChooseCouponItem draws the rows on a light gray background. The fragment also supplies an
 * empty-state layout and a footer layout to its list base class.
 */
package dalmenix.com.application.ghfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.bratalio.app.R;

import dalmenix.com.application.ghbean.MyCouponBeanApp;
import dalmenix.com.application.ghfragmentitem.ChooseCouponItem;
import dalmenix.com.application.ghfragmentiview.ChooseCouponListIView;
import dalmenix.com.framework.mvp.adapter.GHAdapterItem;
import dalmenix.com.framework.mvp.fragment.GHRecycleListFragment;
import dalmenix.com.framework.mvp.presenter.GHHelper;

import java.util.ArrayList;

public class ChooseCouponListFragment extends GHRecycleListFragment implements ChooseCouponListIView {

    public static final String COUPONSTAG = "coupons";
    private ArrayList<MyCouponBeanApp> myCouponBeanAppList;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new ChooseCouponItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The list is read once here and kept, because onItemClick looks up the tapped coupon in
        // it by position.
        myCouponBeanAppList = (ArrayList<MyCouponBeanApp>) getArguments().getSerializable(COUPONSTAG);
        getListView().setBackgroundColor(GHHelper.getInstance().getResources().getColor(R.color.bg_gray_f5f5f5));
        setData(myCouponBeanAppList);
        showContent();
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_coupon_empty;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Taps at or past the list size are ignored, as are taps on coupons whose canUsed is
        // false. With three coupons, position 3 does nothing.
        if (position < myCouponBeanAppList.size() && myCouponBeanAppList.get(position).canUsed) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("coupontag", myCouponBeanAppList.get(position));
            intent.putExtras(bundle);
            // The chosen coupon travels under the coupontag extra with result code 3, which the
            // calling activity has to match.
            getActivity().setResult(3, intent);
            activityFinish();
        }
    }

    @Override
    public int getFooterLayout() {
        return R.layout.itemfoot_coupon;
    }
}
