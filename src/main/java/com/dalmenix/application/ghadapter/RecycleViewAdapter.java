/*
 * Wraps a RecyclerView list behind a subclass that supplies row items, view types and click
 * handling, with an optional header and footer around the data rows. resetAdapter has to run
 * first: it builds the inner RecyclerAdapter, which creates the backing list, attaches the header
 * and footer views and hooks everything to the RecyclerView. After that, setData, addData, delete
 * and deleteAll change the shared list and call updateAdapter, which notifies the inner adapter.
 * The inner adapter turns adapter positions into list indexes by stepping past the header, and
 * leaves binding to a GHAdapterItem stored as each row view's tag.
 */
package com.dalmenix.application.ghadapter;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.dalmenix.application.other.ItemDivider;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHWrapContentLinearLayoutManager;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class RecycleViewAdapter {
    /**
     * Inflated once by resetAdapter and kept across resets. The inner adapter's own headerView and
     * footerView decide what is shown, so the footer can be hidden and later shown again from
     * mFooterView.
     */
    View mHeaderView;
    View mFooterView;
    protected RecyclerAdapter mListAdapter;
    /**
     * Null until resetAdapter creates the inner adapter, which assigns a new empty list. setData
     * then replaces it with the caller's own list object, so addData and delete later change that
     * same list.
     */
    private List mList;

    /**
     * 显示数据列表的布局
     */
    public abstract GHAdapterItem getGHAdapterItem();

    /**
     * @param pos 单个Item被点击之后回调的方法
     */
    public abstract void onItemClick(View view, int pos);

    public boolean onItemLongClick(View view, int pos) {
        return false;
    }

    /**
     * Returning anything other than 1 makes onCreateViewHolder call getGHAdapterItem(viewType), so
     * a subclass with several types has to override that method as well.
     */
    public int getGHViewTypeCount() {
        return 1;
    }

    /**
     * Receives a list index that has already been shifted past the header, not an adapter
     * position. Returned values must differ from HEADER (241) and FOOTER (242), or those rows are
     * built as header or footer.
     */
    public int getGHViewType(int position) {
        //如果只有1种itemtype，默认为0
        return 0;
    }

    public GHAdapterItem getGHAdapterItem(int viewType) {
        //如果只有1种itemtype，默认为null，需要覆写这个方法
        return null;
    }

    public RecyclerView.LayoutManager getLayoutManager() {
        return new GHWrapContentLinearLayoutManager(GHHelper.getInstance().getApplicationContext());
    }

    final class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {

        public final int HEADER = 241;
        public final int FOOTER = 242;

        public View headerView;
        public View footerView;

        public RecyclerAdapter() {
            mList = new ArrayList();
        }

        @Override
        public RecyclerAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

            GHAdapterItem item;
            View itemView;
            switch (viewType) {
                case HEADER:
                    return new ViewHolder(headerView);
                case FOOTER:
                    return new ViewHolder(footerView);
                default:
                    // With one view type, the no-argument getGHAdapterItem supplies the row item.
                    // Otherwise the per-type overload must return a non-null item, because its
                    // layout id is read right away.
                    if (getGHViewTypeCount() != 1) {
                        item = getGHAdapterItem(viewType);
                    } else {
                        item = getGHAdapterItem();
                    }
                    itemView = LayoutInflater.from(GHHelper.getInstance().getApplicationContext()).inflate(item.getItemLayout(), parent, false);
                    item.init(itemView);
                    // Each new row gets its own GHAdapterItem, initialised with the inflated view
                    // and kept as the view's tag. onBindViewHolder reads it back from the tag
                    // instead of inflating again.
                    itemView.setTag(item);
                    return new ViewHolder(itemView);
            }

        }

        @Override
        public void onBindViewHolder(RecyclerAdapter.ViewHolder holder, int position) {
            GHAdapterItem item;
            int type = getItemViewType(position);
            switch (type) {
                case HEADER:
                    break;
                case FOOTER:
                    break;
                default:
                    // With a header, adapter position 1 is list index 0, so position 3 binds
                    // mList.get(2). bindData still receives the unshifted adapter position.
                    if (headerView != null) {
                        item = (GHAdapterItem) holder.view.getTag();
                        item.bindData(RecycleViewAdapter.this.mList.get(position - 1), position);
                    } else {
                        item = (GHAdapterItem) holder.view.getTag();
                        item.bindData(RecycleViewAdapter.this.mList.get(position), position);
                    }
                    break;
            }

        }

        @Override
        public int getItemCount() {

            // The header and the footer each add one row, so 3 items with both shown gives a count
            // of 5.
            int headerCount = headerView == null ? 0 : 1;
            int footerCount = footerView == null ? 0 : 1;

            return mList.size() + headerCount + footerCount;
        }

        @Override
        public int getItemViewType(int position) {
            // With both shown and 3 items: position 0 is HEADER, 4 (size + 1) is FOOTER, and
            // positions 1 to 3 map to list indexes 0 to 2.
            if (headerView != null && footerView != null) {
                if (position == 0) {
                    return HEADER;
                } else if (position == mList.size() + 1) {
                    return FOOTER;
                } else {
                    return getGHViewType(position - 1);
                }
            } else if (headerView != null && footerView == null) {
                if (position == 0) {
                    return HEADER;
                } else {
                    return getGHViewType(position - 1);
                }
            } else if (headerView == null && footerView != null) {
                // With only a footer, it sits at position size, right after the last list row.
                if (position == mList.size()) {
                    return FOOTER;
                } else {
                    return getGHViewType(position);
                }
            } else {
                return getGHViewType(position);
            }
        }

        /**
         * Passing null hides the header. The full refresh re-runs getItemCount and getItemViewType
         * for every row.
         */
        public void setHeader(View view) {
            this.headerView = view;
            notifyDataSetChanged();
        }

        public void setFooter(View view) {
            this.footerView = view;
            notifyDataSetChanged();
        }

        /**
         * Shows the footer again from the outer mFooterView. removeFooterItem only clears
         * footerView, so the view itself is still there for this call.
         */
        public void addFooterItem() {
            if (mFooterView != null) {
                footerView = null;
                footerView = RecycleViewAdapter.this.mFooterView;
                notifyDataSetChanged();
            }
        }

        public void removeFooterItem() {
            if (mFooterView != null) {
                footerView = null;
                notifyDataSetChanged();
            }
        }

        /**
         * Used for header, footer and data rows alike, so all three get the click and long-click
         * callbacks.
         */
        public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
            public View view;

            public ViewHolder(View itemView) {
                super(itemView);
                this.view = itemView;
                this.view.setOnClickListener(this);
                this.view.setOnLongClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // getAdapterPosition counts the header, so with a header the first data row
                // reports 1, not 0. While the row's position is pending it can be
                // RecyclerView.NO_POSITION.
                RecycleViewAdapter.this.onItemClick(v, getAdapterPosition());
                //给每一个加点击监听，上报神策
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public boolean onLongClick(View v) {
                // Returning true from onItemLongClick consumes the long press so no click follows.
                // The default false lets the click happen.
                return RecycleViewAdapter.this.onItemLongClick(v, this.getAdapterPosition());
            }

        }

    }

    /**
     * 判断Adapter是否为空
     */
    public final boolean isAdapterNotNull() {
        return mListAdapter != null;
    }

    /**
     * 更新数据源
     */
    public void setData(List list) {
        // Null or empty lists are ignored, so this cannot clear the rows; deleteAll does that.
        // Nothing is stored before resetAdapter has created the inner adapter.
        if (list != null && list.size() >= 1) {
            if (isAdapterNotNull()) {
                this.mList = list;
                updateAdapter();
            }
        }
    }

    /**
     * Unlike setData(List), stores any list, including null or empty, as long as the adapter
     * exists.
     */
    public void setData(List list, boolean isPreLoad) {
        if (isAdapterNotNull()) {
            this.mList = list;
            updateAdapter();
        }
    }

    public void addData(final List list) {
        if (list != null && list.size() >= 1) {
            if (isAdapterNotNull()) {
                // Off the main thread, the append and the refresh are handed together to
                // GHHelper.getMainLooper().execute instead of running here. On the main thread
                // they run directly.
                if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                    GHHelper.getMainLooper().execute(new Runnable() {
                        @Override
                        public void run() {
                            mList.addAll(list);
                            updateAdapter();
                        }
                    });
                } else {
                    mList.addAll(list);
                    updateAdapter();
                }
            }
        }
    }

    /**
     * 删除数据
     */
    public void delete(int position) {
        // position is a list index, not an adapter position: with a header, the row at adapter
        // position 3 is removed with delete(2). resetAdapter must have run first, since mList is
        // null before that.
        mList.remove(position);
        updateAdapter();
    }

    public void deleteAll() {
        mList.clear();
        updateAdapter();
    }

    /**
     * 自定义item divider
     */
    public RecyclerView.ItemDecoration getItemDivider() {
        return new ItemDivider(GHHelper.getInstance().getApplicationContext(), R.drawable.shape_line_gray_for_record_list);
    }

    /**
     * 返回数据源
     */
    public final List getData() {
        // Returns null before resetAdapter; after it, returns the live list itself, so changes
        // made through it show after updateAdapter.
        return isAdapterNotNull() ? mList : null;
    }

    /**
     * 初始化
     */
    public void resetAdapter(RecyclerView rc) {
        // A new adapter starts with an empty list, so any data set before the reset is dropped and
        // must be set again.
        mListAdapter = new RecyclerAdapter();

        // The header and footer are inflated only while their fields are null, so repeated resets
        // reuse the same views. A layout id of 0 means none and leaves the field null, which
        // setHeader and setFooter treat as no row.
        if (getHeaderLayout() != 0 && mHeaderView == null) {
            mHeaderView = LayoutInflater.from(GHHelper.getInstance().getApplicationContext()).inflate(getHeaderLayout(), null, false);
        }

        mListAdapter.setHeader(mHeaderView);

        if (getFooterLayout() != 0 && mFooterView == null) {
            mFooterView = LayoutInflater.from(GHHelper.getInstance().getApplicationContext()).inflate(getFooterLayout(), null, false);
        }

        mListAdapter.setFooter(mFooterView);

        if (rc != null) {
            rc.setAdapter(mListAdapter);
            rc.setLayoutManager(getLayoutManager());
            // Overriding getItemDivider to return null leaves the list without a divider.
            if (getItemDivider() != null) {
                rc.addItemDecoration(getItemDivider());
            }
        }

    }

    /**
     * 更新
     */
    public void updateAdapter() {
        if (isAdapterNotNull()) {
            // When called off the main thread, notifyDataSetChanged is passed to
            // GHHelper.getMainLooper(). Before resetAdapter, nothing happens.
            if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
                GHHelper.getMainLooper().execute(new Runnable() {
                    @Override
                    public void run() {
                        mListAdapter.notifyDataSetChanged();
                    }
                });
            } else {
                mListAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Both footer methods do nothing unless resetAdapter inflated a footer layout.
     */
    public void addFooterItem() {
        if (mFooterView != null) {
            mListAdapter.addFooterItem();
        }
    }

    public void removeFooterItem() {
        if (mFooterView != null) {
            mListAdapter.removeFooterItem();
        }
    }

    /**
     * 返回自定义的的HeaderView
     */
    public int getHeaderLayout() {
        return 0;
    }

    public View getHeaderView() {
        return mHeaderView;
    }

    /**
     * 返回自定义的的FooterView
     */
    public int getFooterLayout() {
        return 0;
    }

    public View getFooterView() {
        return mFooterView;
    }

}
