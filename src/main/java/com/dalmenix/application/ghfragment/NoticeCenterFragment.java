/*
 * Shows the user's notices as a pull-to-refresh list with a category filter menu and an optional
 * bulletin banner; the presenter does the loading and calls back into this view. initData loads
 * the ALL category and the bulletin. A filter row stores its code in type and reloads, a top pull
 * reloads through setMessageData, any other pull appends through addMessageData, and an item click
 * asks the presenter to mark that position read. The presenter switches between list and empty
 * view through setEmptyView and setMessageView, and fills the banner through setBulletin.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.jpush.android.api.JPushInterface;

import com.dalmenix.application.ghfragmentipresenter.NoticeCenterIPresenter;
import com.dalmenix.application.ghfragmentitem.NoticeRecordItem;
import com.dalmenix.application.ghfragmentiview.NoticeCenterIView;
import com.dalmenix.application.ghfragmentpresenter.NoticeCenterPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHPullDownRecycleFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

@Presenter(value = NoticeCenterPresenter.class)
public class NoticeCenterFragment
        extends GHPullDownRecycleFragment<NoticeCenterIPresenter>
        implements NoticeCenterIView {
    TextView tvMessage;
    LinearLayout llMessage;
    RelativeLayout rlEmpty;
    SwipyRefreshLayout swipeContainer;
    View bulletinView;

    /**
     * Category code sent to the presenter. It stays null until a filter row is clicked, because
     * initData passes "ALL" directly without storing it. Until then, refresh, paging, item clicks
     * and reLoad all send null.
     */
    private String type;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return new NoticeRecordItem();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        getListView().addItemDecoration(new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_notice_list, ItemDivider.ShowState.noFooter));
        getListView().setBackgroundResource(R.color.bg_f5f5f5);
        getPresenter().setMessageData("ALL");
        // The bulletin has its own presenter call, and its result comes back through setBulletin
        // rather than with the list data.
        getPresenter().getBulletin();
    }

    @Override
    public int layoutId() {
        return R.layout.notice_layout;
    }

    /**
     * Bound to the error view. It shows the loading state and requests the first page of the
     * current category again.
     */
    public void reLoad(View view) {
        showLoading();
        getPresenter().setMessageData(type);
    }

    /**
     * The app icon badge is cleared through JPush before the presenter is asked to mark all read,
     * so the badge goes to 0 whatever that request's outcome.
     */
    public void AllRead(View view) {
        JPushInterface.setBadgeNumber(getContext(), 0);
        getPresenter().setAllMessageRead();
    }

    /**
     * tv_message opens the filter menu and tapping ll_message itself closes it; each filter row
     * also closes it before reloading.
     */
    public void clickMessage(View view) {
        llMessage.setVisibility(View.VISIBLE);
    }

    public void clickLineLayputMessage(View view) {
        llMessage.setVisibility(View.GONE);
    }

    public void clickRlAllMessage(View view) {
        llMessage.setVisibility(View.GONE);
        tvMessage.setText(getActivity().getResources().getString(R.string.notice_all_message));
        type = "ALL";
        getPresenter().setMessageData(type);
    }

    public void clickRlCouponMessage(View view) {
        llMessage.setVisibility(View.GONE);
        tvMessage.setText(getActivity().getResources().getString(R.string.notice_coupon_message));
        type = "COUPON";
        getPresenter().setMessageData(type);
    }

    public void clickRlActivityMessage(View view) {
        llMessage.setVisibility(View.GONE);
        tvMessage.setText(getActivity().getResources().getString(R.string.notice_activity_message));
        type = "ACTIVITY";
        getPresenter().setMessageData(type);
    }

    public void clickRlWealthMessage(View view) {
        llMessage.setVisibility(View.GONE);
        tvMessage.setText(getActivity().getResources().getString(R.string.notice_wealth_message));
        type = "WEALTH";
        getPresenter().setMessageData(type);
    }

    public void clickRlTransactionMessage(View view) {
        llMessage.setVisibility(View.GONE);
        tvMessage.setText(getActivity().getResources().getString(R.string.notice_transaction_message));
        // TRADE is the only filter code that is not the upper-case form of its handler's word.
        type = "TRADE";
        getPresenter().setMessageData(type);
    }

    public void clickRlSystemMessage(View view) {
        llMessage.setVisibility(View.GONE);
        tvMessage.setText(getActivity().getResources().getString(R.string.notice_system_message));
        type = "SYSTEM";
        getPresenter().setMessageData(type);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        // Only a pull from the top reloads; every other direction, including BOTTOM, appends for
        // the same type.
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().setMessageData(type);
        } else {
            getPresenter().addMessageData(type);
        }
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // position is passed straight through with the current type, so the presenter has to
        // resolve it against the list it last loaded for that category.
        getPresenter().setMessageRead(position, type);
    }

    /**
     * The swipe container is hidden along with the list, so pull-to-refresh is unavailable while
     * the empty view shows; a new load then has to come from a filter row or the error view's
     * reLoad.
     */
    @Override
    public void setEmptyView() {
        rlEmpty.setVisibility(View.VISIBLE);
        swipeContainer.setVisibility(View.GONE);
        getListView().setVisibility(View.GONE);
    }

    @Override
    public void setMessageView() {
        getListView().setVisibility(View.VISIBLE);
        swipeContainer.setVisibility(View.VISIBLE);
        rlEmpty.setVisibility(View.GONE);
    }

    @Override
    public void setBulletin(final String id, String title, final String link_url) {
        // The banner is hidden only when both title and link are empty. A title without a link
        // shows a banner whose tap does nothing but the analytics call, and a link without a title
        // shows a banner with empty text.
        if (TextUtils.isEmpty(title) && TextUtils.isEmpty(link_url)) {
            bulletinView.setVisibility(View.GONE);
        } else {
            bulletinView.setVisibility(View.VISIBLE);
            ((TextView) bulletinView.findViewById(R.id.tv_bulletin_title)).setText(title);
            // Each call replaces any earlier listener, so the captured id and link_url always
            // belong to the latest bulletin.
            bulletinView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (!TextUtils.isEmpty(link_url)) {
                        SensorsUtils.trackMessageClick("\u516c\u544a", id);
                        GHAppUtils.urlGoActivity(link_url, false);
                    }
                    // This auto-track call runs on every tap, whether or not a link was opened.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
        }
    }
}
