package com.dalmenix.application.other;

import com.chad.library.adapter.base.loadmore.LoadMoreView;
import com.bratalio.app.R;

/**
 * The three view IDs must exist inside layout_load_more_view, because the adapter shows one of
 * them for each of the loading, failed and end states.
 */
public class CustomLoadMoreView extends LoadMoreView {
    /**
     * Set the root layout, load more, load fail, load end
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_load_more_view;
    }

    /**
     * Set the loading status view, if return 0, you will do not need loading view
     */
    @Override
    protected int getLoadingViewId() {
        return R.id.ll_loading;
    }

    /**
     * Set load fail view, if return 0, you will do not need loading view
     */
    @Override
    protected int getLoadFailViewId() {
        return R.id.failView;
    }

    /**
     * Set load end view, if return 0, you will do not need loading view
     */
    @Override
    protected int getLoadEndViewId() {
        return R.id.tv_load_end;
    }
}
