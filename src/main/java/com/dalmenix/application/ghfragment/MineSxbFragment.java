/*
 * Shows the user's holdings in one product: yesterday's gain with a separate sign, the amount
 * held, accumulated gains, two lists of key/value rows, an optional notice, and withdraw and buy
 * buttons. The injector fills the view fields before use. Data is requested from the presenter
 * with getSxbAsset in three cases: on every resume, when the fragment is shown again after being
 * hidden, and on a pull from the top. The presenter answers through the view-interface setters
 * here, which build rows, toggle visibility and style the buttons. Button taps go either to the
 * presenter (withdraw, buy) or to a hosting MineWalletActivity (yesterday gains, product uid).
 */
package com.dalmenix.application.ghfragment;

import android.content.res.ColorStateList;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.MineWalletActivity;
import com.dalmenix.application.ghactivity.SxbRecordListActivity;
import com.dalmenix.application.ghfragmentipresenter.MineSxbFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.MineSxbFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.MineSxbFragmentPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

@Presenter(MineSxbFragmentPresenter.class)
public class MineSxbFragment extends GHFragment<MineSxbFragmentIPresenter> implements MineSxbFragmentIView, SwipyRefreshLayout.OnRefreshListener {
    /**
     * The fields are package-private, not private, so the injector in the same package can assign
     * and clear them.
     */
    TextView tvSymbol;
    TextView tvYesterdayGainsContent;
    TextView tvAmountHeldContent;
    TextView tvAccumulatedGainsContent;
    LinearLayout llUserProductInfo;
    CardView cvUserProductInterestinfo;
    LinearLayout ll_user_Product_InterestInfo;
    SwipyRefreshLayout swipeContainer;
    TextView tvWithdraw;
    TextView tvBuy;
    TextView tvSxbNotice;


    @Override
    public void setGains(double yesterday, double totalBalance, double accum) {
        // The sign is chosen here and the amount below is shown as an absolute value. For example,
        // -1.5 gives "-" here and "1.5" is passed to DecimalNumberParse. Zero shows no sign.
        if (yesterday > 0) {
            tvSymbol.setText("+");
        } else if (yesterday < 0) {
            tvSymbol.setText("-");
        } else {
            tvSymbol.setText("");
        }
        tvYesterdayGainsContent.setText(GHStringUtils.DecimalNumberParse(Math.abs(yesterday) + "", 2, 4));
        tvAmountHeldContent.setText(GHStringUtils.DecimalNumberParse(totalBalance + "", 2, 4));
        tvAccumulatedGainsContent.setText(GHStringUtils.DecimalNumberParse(accum + "", 2, 4));
    }

    @Override
    public void setMineProductInfo(LinkedHashMap<String, String> productinfo) {
        // A null map hides the block. An empty map leaves it visible with no rows, unlike the
        // interest block below, which also hides when the map is empty.
        if (productinfo != null) {
            llUserProductInfo.setVisibility(View.VISIBLE);
            // Old rows are removed first, so each refresh rebuilds the list instead of appending
            // duplicates.
            llUserProductInfo.removeAllViews();
            // LinkedHashMap iterates in insertion order, so rows appear in the order the presenter
            // put them in.
            Iterator iter = productinfo.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                View productInfo = getProductInfo(key, value);
                llUserProductInfo.addView(productInfo);
            }
        } else {
            llUserProductInfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void setMineProductInterestInfo(LinkedHashMap<String, String> interestinfo) {
        // Visibility is toggled on the outer card, while the rows go into the inner layout inside
        // it.
        if (interestinfo != null && interestinfo.size() > 0) {
            cvUserProductInterestinfo.setVisibility(View.VISIBLE);
            // Rows from the previous load are cleared so repeated refreshes do not stack them.
            ll_user_Product_InterestInfo.removeAllViews();
            Iterator iter = interestinfo.entrySet().iterator();
            while (iter.hasNext()) {
                Map.Entry entry = (Map.Entry) iter.next();
                String key = (String) entry.getKey();
                String value = (String) entry.getValue();
                View productInfo = getProductInfo(key, value);
                ll_user_Product_InterestInfo.addView(productInfo);
            }
        } else {
            cvUserProductInterestinfo.setVisibility(View.GONE);
        }
    }

    @Override
    public void setRefreshing(boolean _boolean) {
        // The presenter uses this to start or stop the pull-to-refresh spinner around its load.
        swipeContainer.setRefreshing(_boolean);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // This fragment registers as the refresh listener, so a pull ends up in onRefresh below.
        swipeContainer.setOnRefreshListener(this);
        swipeContainer.setColorSchemeResources(R.color.bg_6192b3);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The asset data is requested again on every resume, so the figures are current whenever
        // the screen returns.
        getPresenter().getSxbAsset();
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_mine_sxb;
    }

    private View getProductInfo(String key, String value) {
        // Each call inflates a new row: the key goes into tv_name and the value into tv_content.
        // The caller adds the row to a container.
        View view = View.inflate(getContext(), R.layout.item_product_info, null);
        TextView tv_name = (TextView) view.findViewById(R.id.tv_name);
        TextView tv_content = (TextView) view.findViewById(R.id.tv_content);
        tv_name.setText(key);
        tv_content.setText(value);
        return view;
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing the fragment again with hide/show does not trigger onResume, so the data is
        // refetched here when it becomes visible.
        if (!hidden) {
            getPresenter().getSxbAsset();
        }
    }

    public void goSxbRecord(View view) {
        // The analytics event is logged before navigating to the record list.
        GHAppUtils.UmengoOnClickEvent("click_wallet_transactions");
        intent2Activity(SxbRecordListActivity.class);
    }


    public void goYesterDayForSxb(View view) {
        FragmentActivity activity = getActivity();
        // This only works when hosted by MineWalletActivity. In any other host the tap does
        // nothing.
        if (activity instanceof MineWalletActivity) {
            MineWalletActivity walletActivity = (MineWalletActivity) activity;
            walletActivity.goYesterdayActivity("sxbtag");
        }
    }

    public void withdraw(View view) {
        getPresenter().move();
    }

    public void buy(View view) {
        getPresenter().goBuy();
    }


    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top reloads the data. A pull from the bottom calls nothing.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().getSxbAsset();
        }
    }

    @Override
    public void setMoveClickable(boolean clickable) {
        // Clickability and appearance are changed together so the button never looks enabled while
        // ignoring taps, or the other way round.
        tvWithdraw.setClickable(clickable);
        if (clickable) {
            tvWithdraw.setBackgroundResource(R.drawable.selector_btn_blue_white);
            // If loading the resource as a ColorStateList throws, the same id is read with
            // getColor instead.
            try {
                ColorStateList colorStateList = getResources().getColorStateList(R.color.selector_blue_white);
                tvWithdraw.setTextColor(colorStateList);
            } catch (Exception e) {
                tvWithdraw.setTextColor(getResources().getColor(R.color.selector_blue_white));
            }
        } else {
            tvWithdraw.setBackgroundResource(R.drawable.shape_btn_gray_normal);
            tvWithdraw.setTextColor(getResources().getColor(R.color.text_ffffff));
        }
    }

    @Override
    public void setBuyTextAndBackground(String text, boolean onClick) {
        // Only the background and text change here. The button's clickability is left as it is.
        if (onClick) {
            tvBuy.setBackgroundResource(R.drawable.selector_btn_blue);
        } else {
            tvBuy.setBackgroundResource(R.drawable.shape_btn_gray_normal);
        }
        tvBuy.setText(text);
    }

    @Override
    public void setProductUidToActivity(int productUid) {
        FragmentActivity activity = getActivity();
        L.i(getTag() + "-setProductUidToActivity-Uid:" + productUid);
        // The product uid is passed to the host activity when it is a MineWalletActivity.
        // Otherwise it is only logged as an error.
        if (activity instanceof MineWalletActivity) {
            MineWalletActivity walletActivity = (MineWalletActivity) activity;
            walletActivity.setProductUid(productUid);
        } else {
            L.e(getTag() + "form not MineWalletActivity");
        }
    }

    @Override
    public void setNotiction(String record_notice) {
        // isNotEmpty is false for both null and "", so either one hides the notice.
        if (StringUtils.isNotEmpty(record_notice)) {
            tvSxbNotice.setVisibility(View.VISIBLE);
            tvSxbNotice.setText(record_notice);
        } else {
            tvSxbNotice.setVisibility(View.GONE);
        }
    }
}
