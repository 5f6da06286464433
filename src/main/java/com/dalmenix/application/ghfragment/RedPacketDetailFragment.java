/*
 * Shows one tab's red packet records as a list of category headers and item rows, requested from
 * the presenter according to the "tab" argument. Each resume and each reload tap repeats the
 * request, and the presenter's results arrive through setData. Before the list refreshes, setData
 * uses the record count to choose between a note above the list and a note in the footer, and
 * swaps the divider decoration to match. initData has to run before setData because it looks up
 * the footer note view and builds both dividers.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghbean.PhyCardItemBean;
import com.dalmenix.application.ghbean.RedPacketDetailItemBean;
import com.dalmenix.application.ghfragmentipresenter.RedPacketDetailIPresenter;
import com.dalmenix.application.ghfragmentitem.RedPacketDetailCategoryItem;
import com.dalmenix.application.ghfragmentitem.RedPacketDetailItem;
import com.dalmenix.application.ghfragmentiview.RedPacketDetailIView;
import com.dalmenix.application.ghfragmentpresenter.RedPacketDetailPresenter;
import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.List;

@Presenter(value = {RedPacketDetailPresenter.class})
public class RedPacketDetailFragment extends GHRecycleListFragment<RedPacketDetailIPresenter> implements RedPacketDetailIView {
    // The two view types; getGHViewTypeCount returns 2 to match them.
    private static final int TYPE_CATEGORY = 1;
    private static final int TYPE_ITEM = 2;

    private ItemDivider footerItemDivider;
    private ItemDivider noFooterItemDivider;
    View invalidCardsView;
    TextView noteTxt;
    private TextView footerNoteTxt;
    TextView noDataTxt;


    @Override
    public int getGHViewType(int position) {
        List data = getData();
        Object o = data.get(position);
        // Category beans get the header row; PhyCardItemBean and any other object fall back to the
        // item row.
        if (o instanceof RedPacketDetailItemBean.CategoryDetailItemBean) {
            return TYPE_CATEGORY;
        } else if (o instanceof PhyCardItemBean) {
            return TYPE_ITEM;
        }
        return TYPE_ITEM;
    }

    @Override
    public int getFooterLayout() {
        return R.layout.itemfoot_red_packet_detail;
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.gh_fragment_payment_empty;
    }

    @Override
    public int getGHViewTypeCount() {
        return 2;
    }

    @Override
    public GHAdapterItem getGHAdapterItem(int viewType) {
        // An unknown view type also yields a RedPacketDetailItem, matching the fallback in
        // getGHViewType.
        switch (viewType) {
            case TYPE_CATEGORY:
                return new RedPacketDetailCategoryItem();
            case TYPE_ITEM:
                return new RedPacketDetailItem();
        }
        return new RedPacketDetailItem();
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return null;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getListView().setBackgroundColor(GHHelper.getColor(R.color.bg_f5f5f5));

        // Only one of these two dividers is attached at a time; changeNoteTxt swaps them, and the
        // one built with ShowState.noFooter is used when the footer note is visible.
        footerItemDivider = new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list, ItemDivider.ShowState.noFooter);
        noFooterItemDivider = new ItemDivider(getActivity(), R.drawable.shape_line_gray_for_record_list);
        // Starts with noFooterItemDivider, the same one changeNoteTxt picks for fewer than six
        // records.
        getListView().addItemDecoration(noFooterItemDivider);

        initNoteText(noteTxt);

        noDataTxt.setText("暂无相关记录");

        initEmptyView();
        // Must happen before any setData call, since changeNoteTxt changes footerNoteTxt's
        // visibility.
        initFooterView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Requests again on every resume, so returning to the tab refreshes its records.
        getRedPacketDetails();
    }

    private void initFooterView() {
        footerNoteTxt = (TextView) getFooterView().findViewById(R.id.tv_note);
    }

    public void reLoad(View view) {
        getRedPacketDetails();
    }

    // "ALREADY_OBTAINED" and "ALREADY_USED" pick the presenter call; missing arguments or any
    // other tab value send no request.
    public void getRedPacketDetails() {
        if (getArguments() == null) {
            return;
        }
        String type = getArguments().getString("tab");
        if ("ALREADY_OBTAINED".equals(type)) {
            getPresenter().getObtainedRedPackets();

        } else if ("ALREADY_USED".equals(type)) {
            getPresenter().getUsedRedPackets();
        }
    }

    private void initNoteText(TextView noteTxt) {
        if (getArguments() == null) {
            return;
        }
        String type = getArguments().getString("tab");
        // Only the obtained tab shows the header note; every other tab hides it. With no arguments
        // the note keeps the visibility it has in the layout.
        if ("ALREADY_OBTAINED".equals(type)) {
            noteTxt.setText("仅显示6个月记录");
            noteTxt.setTextSize(10);
            noteTxt.setTextColor(GHHelper.getColor((R.color.FFCCCCCC)));
            noteTxt.setVisibility(View.VISIBLE);
        } else {
            noteTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(List data) {
        // Runs before super.setData so the note and divider are settled before the list redraws
        // with the new data.
        changeNoteTxt(data);
        super.setData(data);
    }

    private void changeNoteTxt(List data) {
        // Null or fewer than six records, for example five, keep the note in the header above the
        // list; six or more hide it and show the footer note instead.
        if (data == null || data.size() < 6) {
            invalidCardsView.setVisibility(View.VISIBLE);
            footerNoteTxt.setVisibility(View.GONE);
            // Both dividers are removed before one is added, so repeated setData calls never stack
            // decorations; removing one that is not attached does nothing.
            getListView().removeItemDecoration(noFooterItemDivider);
            getListView().removeItemDecoration(footerItemDivider);
            getListView().addItemDecoration(noFooterItemDivider);
        } else {
            invalidCardsView.setVisibility(View.GONE);
            footerNoteTxt.setVisibility(View.VISIBLE);
            getListView().removeItemDecoration(noFooterItemDivider);
            getListView().removeItemDecoration(footerItemDivider);
            getListView().addItemDecoration(footerItemDivider);
        }
    }

    private void initEmptyView() {
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_gift_card;
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_server_error;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error;
    }
}
