/*
 * Shows a titled, horizontally scrolling list of recommended items and reports which item is seen.
 * init sets up a horizontal layout manager, spacing between items, the adapter and a scroll
 * listener. setData sets the title, chooses the visibility, fills the adapter and reports item 0.
 * Each scroll state change reports the first fully visible item to Sensors.
 * completelyVisibleItemPosition is shared by both paths so that the same position is not reported
 * twice in a row.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghadapter.RecommandVipAdapter;
import com.dalmenix.application.ghapibean.RecommendVipProductApiBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.fragment.GHWrapContentLinearLayoutManager;
import com.bratalio.app.R;

import java.util.Timer;

/**
 * 精选VIP
 */
public class GHRecommendVipProduct extends LinearLayout {
    private RecyclerView rvProduct;
    private TextView tvTitle;
    private RecommandVipAdapter adapter;
    private RecommendVipProductApiBean mApiBean;
    /**
     * Last position reported; -1 means nothing has been reported yet, so the first report of item
     * 0 goes through.
     */
    private int completelyVisibleItemPosition = -1;

    public GHRecommendVipProduct(Context context) {
        super(context);
        init();
    }

    public GHRecommendVipProduct(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GHRecommendVipProduct(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }
    private Timer timer;


    private void init() {
        View gh_recommend_view_pager = inflate(getContext(), R.layout.custom_recommend_product, this);
        rvProduct = (RecyclerView) gh_recommend_view_pager.findViewById(R.id.rv_product);
        tvTitle = (TextView) gh_recommend_view_pager.findViewById(R.id.tv_title);
        GHWrapContentLinearLayoutManager gridLayoutManager = new GHWrapContentLinearLayoutManager(getContext());
        gridLayoutManager.setOrientation(GHWrapContentLinearLayoutManager.HORIZONTAL);
        rvProduct.setLayoutManager(gridLayoutManager);
        rvProduct.addItemDecoration(new SpaceItemDecoration(8));
        adapter = new RecommandVipAdapter();
        rvProduct.setAdapter(adapter);

        addOnScrollListener();
    }

    private void addOnScrollListener() {
        rvProduct.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                // The cast depends on the manager set in init being a LinearLayoutManager.
                LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                // This is -1 when no item is fully visible, and the range check in
                // trackHomeRecommendProductShow filters that out.
                int visibleItemPosition = layoutManager.findFirstCompletelyVisibleItemPosition();
                trackHomeRecommendProductShow(visibleItemPosition);
            }
        });
    }

    private void trackHomeRecommendProductShow(int visibleItemPosition) {
        // A position is reported only when it differs from the last one and lies inside the item
        // list; if the list settles twice with item 2 first and fully visible, item 2 is sent once
        // and the second event is skipped.
        if (completelyVisibleItemPosition != visibleItemPosition && visibleItemPosition >= 0 && visibleItemPosition < mApiBean.data.items.size()) {
            RecommendVipProductApiBean.Item item = mApiBean.data.items.get(visibleItemPosition);
            Log.d("wkl", "首页-专享推荐");
            SensorsUtils.trackHomeRecommendProductShow(item.id_, visibleItemPosition);
            completelyVisibleItemPosition = visibleItemPosition;
        }
    }

    public void setData(RecommendVipProductApiBean apiBean) {
        // A null bean or null data is ignored and the previous content stays on screen.
        if (apiBean == null || apiBean.data == null) return;
        this.mApiBean = apiBean;
        tvTitle.setText(mApiBean.data.category);
        if (apiBean.data.items != null && apiBean.data.items.size() > 0) {
            // If needInsuranceRecord is true and the user is not logged in, the view is hidden
            // even when there are items, but the adapter is still filled below.
            if (GHAppUtils.needInsuranceRecord() && !LocalContantsConfig.getIntance().isLogn) {
                setVisibility(GONE);
            } else {
                setVisibility(VISIBLE);
            }
            adapter.setData(apiBean.data.items, getContext());
            // Reports item 0 on load; if the last report was already position 0, the dedupe check
            // skips it.
            trackHomeRecommendProductShow(0);
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * item margin
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Gap in pixels, converted from the dp value given to the constructor.
         */
        int mSpace;

        public SpaceItemDecoration(int space) {
            this.mSpace = GHAppUtils.dip2px(getContext(), space);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view,
                                   RecyclerView parent, RecyclerView.State state) {
            final int itemCount = adapter.getItemCount();
            final int itemPosition = parent.getChildAdapterPosition(view);

            // 除最后一个外的格子都设一个右边的间距
            outRect.left = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            // Every item except the last gets a right gap; with 4 items, positions 0 to 2 get
            // mSpace and position 3 gets 0.
            if (itemPosition != itemCount - 1) {
                outRect.right = mSpace;
            } else {
                outRect.right = 0;
            }
        }
    }
}
