/*
 * Lists the coupons passed in through the arguments and lets the user pick a usable one, returning
 * it to the calling activity. initData reads the list under COUPONSTAG, colours the list
 * background, hands the list to the base list fragment and shows the content. A tap on a usable
 * coupon puts it in the result intent under "coupontag", sets RESULT_OK and finishes the activity.
 * The base class adds a header and a footer row around the coupon rows.
 */
package com.dalmenix.application.ghfragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmenix.application.ghactivity.ChooseCouponActivity;
import com.dalmenix.application.ghbean.MyCouponBeanApp;
import com.dalmenix.application.ghfragmentitem.ChooseCouponItem;
import com.dalmenix.application.ghfragmentiview.ChooseCouponListIView;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.ArrayList;

public class ChooseCouponListFragment extends GHRecycleListFragment implements ChooseCouponListIView {
    /**
     * Argument key under which callers must store an ArrayList of MyCouponBeanApp.
     */
    public static final String COUPONSTAG = "coupons";
    private ArrayList<MyCouponBeanApp> myCouponBeanAppList;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new ChooseCouponItem();
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_coupon_empty;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_choose_coupon;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The argument is cast without checking, so it must hold an ArrayList<MyCouponBeanApp>
        // stored under COUPONSTAG.
        myCouponBeanAppList = (ArrayList<MyCouponBeanApp>) getArguments().getSerializable(COUPONSTAG);
        getListView().setBackgroundColor(GHHelper.getInstance().getResources().getColor(R.color.bg_f5f5f5));
        setData(myCouponBeanAppList);
        showContent();
    }

    /**
     * With three coupons, positions 1 to 3 map to coupons 0 to 2. Position 0 and any position past
     * 3, such as the footer row, are ignored. A coupon whose canUsed flag is false is also
     * ignored, and the screen stays open.
     */
    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // position 0 is the header, so list items are offset by one
        if (position >= 1 && position <= myCouponBeanAppList.size() && myCouponBeanAppList.get(position - 1).canUsed) {
            Intent intent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("coupontag", myCouponBeanAppList.get(position - 1));
            intent.putExtras(bundle);
            getActivity().setResult(ChooseCouponActivity.RESULT_OK, intent);
            activityFinish();
        }
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.layout_revenue_hint_header;
    }

    @Override
    public int getFooterLayout() {
        return R.layout.itemfoot_coupon;
    }
}
