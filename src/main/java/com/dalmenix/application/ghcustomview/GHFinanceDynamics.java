/*
 * A titled block that inflates a layout holding a horizontal RecyclerView, hands AdvertsBean lists
 * to a FinanceDynamicsAdapter, and hides itself when the list is null or empty. The item click
 * listener is forwarded to the adapter. SpaceItemDecoration puts an 8dp gap after each item except
 * the last, using the adapter's count to spot the last position.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.graphics.Rect;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghadapter.FinanceDynamicsAdapter;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.fragment.GHWrapContentLinearLayoutManager;
import com.bratalio.app.R;

import java.util.ArrayList;

public class GHFinanceDynamics extends LinearLayout {
    private RecyclerView rvProduct;
    private TextView tvTitle;
    private FinanceDynamicsAdapter adapter;

    public GHFinanceDynamics(Context context) {
        super(context);
        init();
    }

    public GHFinanceDynamics(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GHFinanceDynamics(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        View view = inflate(getContext(), R.layout.custom_finance_dynamics, this);
        rvProduct = (RecyclerView) view.findViewById(R.id.rv_product);
        tvTitle = (TextView) view.findViewById(R.id.tv_title);

        GHWrapContentLinearLayoutManager linearLayoutManager = new GHWrapContentLinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvProduct.setLayoutManager(linearLayoutManager);
        // The 8 dp gap is converted to pixels once, when the decoration is built.
        rvProduct.addItemDecoration(new SpaceItemDecoration(8));
        adapter = new FinanceDynamicsAdapter();
        rvProduct.setAdapter(adapter);
    }

    public void setItemClickListenerListener(FinanceDynamicsAdapter.FinanceDynamicsItemClickListener itemClick) {
        // Every constructor runs init(), so the adapter exists by the time this is called.
        if (adapter != null) {
            adapter.setItemClickListenerListener(itemClick);
        }
    }

    /**
     * 设置理财动态数据，为空时隐藏
     *
     * @param data
     */
    public void setData(ArrayList<AdvertsBean> data) {

        // On empty input the view is only hidden; the adapter keeps whatever items it had before.
        if (data == null || data.size() == 0) {
            setVisibility(GONE);
            return;
        }

        setVisibility(VISIBLE);
        adapter.setData(data, getContext());
    }

    /**
     * 分割线
     */
    public class SpaceItemDecoration extends RecyclerView.ItemDecoration {
        /**
         * Gap in pixels, placed on the right edge of an item.
         */
        int mSpace;

        public SpaceItemDecoration(int dip) {

            mSpace = GHAppUtils.dip2px(getContext(), dip);
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // This can be RecyclerView.NO_POSITION (-1) for a view being removed, and such a view
            // gets the gap.
            int pos = parent.getChildAdapterPosition(view);
            int totalCount = adapter.getItemCount();
            outRect.left = 0;
            outRect.top = 0;
            outRect.bottom = 0;
            // Only the item at the adapter's last position gets no right gap, so the row does not
            // end with extra space.
            if (pos != totalCount - 1) {
                outRect.right = mSpace;
            } else {
                outRect.right = 0;
            }
        }
    }
}
