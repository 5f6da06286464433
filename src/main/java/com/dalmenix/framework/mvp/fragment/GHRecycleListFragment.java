/*
 * Shows a list in a RecyclerView that sits inside a view animator, which switches between loading,
 * content, empty, error and network-error child views. initLayout builds that stack, and the inner
 * RecyclerAdapter reads the fragment's mList field directly, wrapping it with optional header and
 * footer views. Row views come from GHAdapterItem objects that subclasses supply through
 * getGHAdapterItem and getGHViewType. setData, addData, delete and deleteAll change mList and then
 * call updateAdapter. updateAdapter picks the displayed state and notifies the adapter, posting
 * the notify to the main looper when called from another thread.
 */
package com.dalmenix.framework.mvp.fragment;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;

import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.GHIViewActivity;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public abstract class GHRecycleListFragment<T extends GHIPresenter> extends
        GHFragment<T> implements GHIViewRecycleFragment {
    /**
     * Either the view returned by inflating layoutId() or its child with id android.R.id.list.
     */
    RecyclerView listView;
    protected RecyclerAdapter mListAdapter;
    /**
     * Shared with RecyclerAdapter, which reads this field on every count and bind; each new
     * RecyclerAdapter replaces it with an empty list.
     */
    private List mList;
    /**
     * Cached so that repeated resetAdapter calls inflate the header and footer layouts only once.
     */
    View mHeaderView, mFooterView;

    @Override
    public RecyclerView getListView() {
        return listView;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        // Returns a new manager on each call; notScroll later swaps in a different manager.
        return new GHWrapContentLinearLayoutManager(getActivity());
    }

    /**
     * 初始化界面
     * @param inflater 传入
     * @param viewGroup 传入
     */
    @Override
    public void initLayout(LayoutInflater inflater,ViewGroup viewGroup) {
        L.tag(initTag());
        L.i("Fragment-initLayout()");

        // Each following inflate with attachToRoot true appends a child to mViewAnimator, so the
        // child order is loading, list content, empty, error, then network error.
        mContentView = inflater.inflate(R.layout.gh_fragment_main, viewGroup, false);
        mViewAnimator = ButterKnife.findById(mContentView, android.R.id.home);
        GHIViewActivity viewActivity= (GHIViewActivity) getActivity();
        // A layout id of 0 from this fragment falls back to the host activity's layout, so the
        // activity must implement GHIViewActivity or this cast fails.
        inflater.inflate(
                fragmentLoadingLayout()==0? viewActivity.fragmentLoadingLayout():fragmentLoadingLayout(),
                mViewAnimator, true);

        // Content View
        View v = inflater.inflate(layoutId(), mViewAnimator, true);

        if (v instanceof RecyclerView) {
            listView = (RecyclerView) v;
        } else {
            // A custom layoutId() layout must give its RecyclerView the android.R.id.list id
            // unless the returned view is itself the RecyclerView.
            listView = (RecyclerView) v.findViewById(android.R.id.list);
        }
        // The layout manager is set before resetAdapter attaches the adapter.
        listView.setLayoutManager(getLayoutManager());
        // Creating the adapter also resets mList to an empty list.
        this.resetAdapter();

        inflater.inflate(
                fragmentEmptyLayout()==0? viewActivity.fragmentEmptyLayout():fragmentEmptyLayout(),
                mViewAnimator, true);
        inflater.inflate(
                fragmentErrorLayout() == 0 ? viewActivity.fragmentErrorLayout()
                        : fragmentErrorLayout(), mViewAnimator, true);
        inflater.inflate(
                fragmentNetErrorLayout()==0? viewActivity.fragmentNetErrorLayout():fragmentNetErrorLayout(),
                mViewAnimator, true);
    }

    /**
     * The default only logs; position is the adapter position, so it includes the header offset.
     */
    public void onItemClick(RecyclerView parent, View convertView, int position, long id) {
        L.tag(initTag());
        L.i("Fragment-onItemClick() position: " + position);
    }

    /**
     * Returning false leaves the long click unconsumed.
     */
    public boolean onItemLongClick(RecyclerView parent, View convertView, int position, long id) {
        return false;
    }

    @Override
    public final boolean isAdapterNotNull() {
        return (mListAdapter != null);
    }

    @Override
    public void setData(final List mList) {
        L.tag(initTag());
        L.i("Fragment-setData(List)");
        // A null or empty list only switches to the empty view; mList keeps its old contents.
        if (mList == null || mList.size() < 1) {
            L.tag(initTag());
            L.i("Fragment-setData(List) return null");
            showEmpty();
        }else{
            // The list is stored only when an adapter exists.
            if (isAdapterNotNull()) {
                this.mList = mList;
                updateAdapter();
            }
        }
    }

    /** 仅当需要更新单个条目的时候调用此方法<br>
     * <br>
     * @param position */
    public void notifyItemChanged(final int position) {
        // position is a data index, and a header shifts it by one. For example, with a header,
        // data index 3 notifies adapter position 4; indexes at or past the list size are ignored.
        if (mList != null && mList.size() > position) {
            this.mListAdapter.notifyItemChanged(position+(mHeaderView==null? 0:1));

        }
    }

    /**
     * @param mList 传入
     * @param isShowEmpty showEmpty 传入 */
    @Override
    public void setData(final List mList, boolean isShowEmpty) {
        L.tag(initTag());
        L.i("Fragment-setData(List)");
        // With isShowEmpty false, an empty or null input clears the rows by swapping in a new
        // empty list, and the content view stays visible.
        if (mList == null || mList.size() < 1) {
            L.tag(initTag());
            L.i("Fragment-setData(List) return null");
            if (isShowEmpty) {
                showEmpty();
            } else {
                this.mList = new ArrayList();
                if (isAdapterNotNull()) {
                    mListAdapter.notifyDataSetChanged();
                }
                showContent();
            }
        }else{
            if (isAdapterNotNull()) {
                this.mList = mList;
                updateAdapter();
            }
        }
    }

    @Override
    public void addData(final List list) {
        L.tag(initTag());
        L.i("Fragment-addData(List)");
        if (list == null || list.size() < 1) {
            L.tag(initTag());
            L.i("Fragment-setData(List) return null");
        }else{
            if (isAdapterNotNull()) {
                // Off the main thread, both addAll and updateAdapter are posted together, so the
                // list is never modified from the calling thread.
                if(Looper.getMainLooper().getThread() != Thread.currentThread()){
                    GHHelper.getMainLooper().execute(new Runnable() {
                        @Override
                        public void run() {
                            GHRecycleListFragment.this.mList.addAll(list);
                            updateAdapter();
                        }
                    });
                }else{
                    mList.addAll(list);
                    updateAdapter();
                }
            }
        }
    }

    @Override
    public void delete(int index) {
        L.tag(initTag());
        L.i("Fragment-delete(position)");
        // index is a data index, not an adapter position; List.remove throws for an index outside
        // the list.
        mList.remove(index);
        updateAdapter();
    }

    @Override
    public void deleteAll() {
        L.tag(initTag());
        L.i("Fragment-deleteAll()");

        mList.clear();
        updateAdapter();
    }

    @Override
    public final List getData() {
        // Null when no adapter exists; updateAdapter relies on the adapter check to avoid that
        // null.
        return isAdapterNotNull() ? mList : null;
    }

    @Override
    public void resetAdapter() {
        // The constructor resets mList, so any previous data is dropped.
        mListAdapter = new RecyclerAdapter();

        // The header is inflated only when a layout id is given, and only the first time.
        if (getHeaderLayout() != 0 && mHeaderView == null) {
            mHeaderView = LayoutInflater.from(getActivity()).inflate(getHeaderLayout(), null,
                    false);
        }
        mListAdapter.setHeader(mHeaderView);

        if (getFooterLayout() != 0 && mFooterView == null) {
            mFooterView = LayoutInflater.from(getActivity()).inflate(getFooterLayout(), null,
                    false);
        }
        mListAdapter.setFooter(mFooterView);

        listView.setAdapter(mListAdapter);
    }

    @Override
    public void updateAdapter() {
        L.tag(initTag());
        L.i("Fragment-updateAdapter()");
        if (isAdapterNotNull()) {
            // The displayed child index is compared with the state constants. It moves to empty
            // when showing content or loading with no data, and to content when showing any other
            // state with data. For example, an error view with an empty list stays unchanged.
            int flag = mViewAnimator.getDisplayedChild();
            List data = getData();
            if ((flag == STATE_CONTENT || flag == STATE_LOADING) && data.isEmpty()) {
                showEmpty();
            } else if (flag != STATE_CONTENT && !data.isEmpty()) {
                showContent();
            }
            // The view switch above runs on the calling thread; only the adapter notify is posted
            // to the main looper.
            if(Looper.getMainLooper().getThread() != Thread.currentThread()){
                GHHelper.getMainLooper().execute(new Runnable() {
                    @Override
                    public void run() {
                        mListAdapter.notifyDataSetChanged();
                    }
                });
            }else{
                mListAdapter.notifyDataSetChanged();
            }

        }
    }

    @Override
    public void addFooterItem() {
        // Has an effect only when a footer layout was inflated.
        if (this.mFooterView != null) {
            this.mListAdapter.addFooterItem();
        }
    }

    @Override
    public void removeFooterItem() {
        if (this.mFooterView != null) {
            this.mListAdapter.removeFooterItem();
        }
    }

    public void removeHeaderItem() {
        if (this.mHeaderView != null) {
            this.mListAdapter.removeHeaderItem();
        }
    }

    @Override
    public View getHeaderView() {
        return this.mHeaderView;
    }

    @Override
    public View getFooterView() {
        return this.mFooterView;
    }

    @Override
    public void notScroll() {
        // Replaces the layout manager with GHFullyLinearLayoutManager.
        listView.setLayoutManager(new GHFullyLinearLayoutManager(getContext()));
    }

    /**
     * Lays out an optional header at position 0, then the mList items, then an optional footer at
     * the last position.
     */
    public final class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
        /**
         * These are view-type values, so getGHViewType must not return 241 or 242, or data rows
         * would be built as header or footer.
         */
        public final int HEADER = 241;
        public final int FOOTER = 242;
        public View headerView;
        public View footerView;

        public RecyclerAdapter() {
            // Resets the fragment's list, not a list of the adapter's own.
            mList = new ArrayList();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            if (viewType == HEADER) {
                return new ViewHolder(headerView);
            } else if (viewType == FOOTER) {
                return new ViewHolder(footerView);
            } else {
                GHAdapterItem mHolder;
                // With one view type, the no-argument factory is used; otherwise a factory is
                // chosen per type. Each new holder gets its own GHAdapterItem, stored as the view
                // tag and read back in onBindViewHolder.
                if (getGHViewTypeCount() != 1) {
                    mHolder = getGHAdapterItem(viewType);
                } else {
                    mHolder = getGHAdapterItem();
                }
                View contentView = LayoutInflater.from(getActivity()).inflate(
                        mHolder.getItemLayout(), null, false);
                mHolder.init(contentView);
                contentView.setTag(mHolder);

                return new ViewHolder(contentView);
            }
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            // With a header, adapter position 1 binds mList.get(0). bindData receives the adapter
            // position, not the data index.
            int viewType = getItemViewType(position);
            if (viewType != HEADER && viewType != FOOTER) {
                if (headerView != null) {
                    ((GHAdapterItem) holder.view.getTag()).bindData(mList.get(position - 1),
                            position);
                } else {
                    ((GHAdapterItem) holder.view.getTag()).bindData(mList.get(position),
                            position);

                }

            }
        }

        @Override
        public int getItemCount() {
            // For example, 5 items with a header and a footer give a count of 7.
            return mList.size() + (headerView == null ? 0 : 1) + (footerView == null ? 0 : 1);
        }

        @Override
        public int getItemViewType(int position) {
            // With both header and footer and 5 items, the header is at 0, items at 1–5 and the
            // footer at 6. Without a header, the footer sits at mList.size().
            if (headerView != null && footerView != null) {
                if (position == 0) {
                    return HEADER;
                }
                if (position == mList.size() + 1) {
                    return FOOTER;
                }
                int viewType = getGHViewType(position - 1);
                return viewType;
            } else if (headerView != null && footerView == null) {
                if (position == 0) {
                    return HEADER;
                }
                int viewType = getGHViewType(position - 1);
                return viewType;
            } else if (headerView == null && footerView != null) {
                if (position == mList.size()) {
                    return FOOTER;
                }
                int viewType = getGHViewType(position);
                return viewType;
            } else {
                int viewType = getGHViewType(position);
                return viewType;
            }
        }

        public void setHeader(View view) {
            this.headerView = view;
            notifyDataSetChanged();
        }

        public void setFooter(View view) {
            this.footerView = view;
            notifyDataSetChanged();
        }

        /**
         * Restores the footer from the fragment's cached view, reversing removeFooterItem.
         */
        public void addFooterItem() {
            if (mFooterView != null) {
                this.footerView = null;
                this.footerView = mFooterView;
                notifyDataSetChanged();
            }

        }

        /**
         * Hides the footer but keeps the fragment's mFooterView, so addFooterItem can show it
         * again.
         */
        public void removeFooterItem() {
            if (mFooterView != null) {
                this.footerView = null;
                notifyDataSetChanged();
            }
        }

        /**
         * Has no counterpart in this adapter; only resetAdapter sets the header again.
         */
        public void removeHeaderItem() {
            if (mHeaderView != null) {
                this.headerView = null;
                notifyDataSetChanged();
            }
        }

        public List getData() {
            return mList;
        }

        /**
         * Used for header, footer and data rows alike, so clicks on the header and footer also
         * reach onItemClick.
         */
        public final class ViewHolder extends RecyclerView.ViewHolder implements
                View.OnClickListener, View.OnLongClickListener {
            public View view;

            public ViewHolder(View itemView) {
                super(itemView);
                this.view = itemView;
                view.setOnClickListener(this);
                view.setOnLongClickListener(this);
            }

            @Override
            public void onClick(View v) {
                // The click goes to the fragment hook first, then SensorsData auto-tracking
                // records it.
                onItemClick(listView, v, getAdapterPosition(), getId());
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }

            @Override
            public boolean onLongClick(View v) {

                return onItemLongClick(listView, v, getAdapterPosition(), getId());
            }
        }
    }


    @Override
    public final boolean fragmentState() {

        // Always true for list fragments.
        return true;
    }


    /**
     * 得到头部项
     *
     * @return
     */
    @Override
    public int getHeaderLayout() {

        // 0 means no header; subclasses return a layout id to add one.
        return 0;
    }

    /**
     * 得到底部项
     *
     * @return
     */
    @Override
    public int getFooterLayout() {

        // 0 means no footer.
        return 0;
    }

    /**
     * 返回当前的布局界面
     *
     * @return
     */
    @Override
    public int layoutId() {
        // The default list layout; it is inflated into the animator as the content child.
        return R.layout.gh_fragment_recyclerlist;
    }

    @Override
    public GHAdapterItem getGHAdapterItem(int viewType) {
        // Must be overridden whenever getGHViewTypeCount() is not 1, since onCreateViewHolder
        // calls getItemLayout on the result.
        return null;
    }

    @Override
    public int getGHViewType(int position) {
        // Every row uses type 0 by default.
        return 0;
    }

    @Override
    public int getGHViewTypeCount() {
        // A count of 1 makes onCreateViewHolder use the no-argument getGHAdapterItem.
        return 1;
    }
}
