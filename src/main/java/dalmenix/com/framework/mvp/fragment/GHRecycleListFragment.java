/*
 * Base list fragment that shows a RecyclerView inside a ViewAnimator. initLayout inflates the
 * loading, list, empty and error views into the animator in that order, then sets the layout
 * manager and builds a fresh adapter. setData, addData, delete and deleteAll change the shared
 * mList and then call updateAdapter, which picks the displayed child and notifies the adapter. The
 * inner adapter reads mList directly and shifts positions around an optional header and footer. It
 * leaves item view types and row binding to GHAdapterItem objects supplied by subclasses.
 */
package dalmenix.com.framework.mvp.fragment;

import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ViewAnimator;

import butterknife.ButterKnife;

import com.bratalio.app.R;

import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.GHIViewActivity;
import dalmenix.com.framework.mvp.adapter.GHAdapterItem;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

import java.util.ArrayList;
import java.util.List;

public abstract class GHRecycleListFragment<T extends GHIPresenter> extends GHFragment<T> implements GHIViewRecycleFragment {
    protected RecyclerAdapter                      mListAdapter;
    RecyclerView                                   listView;
    View                                           mHeaderView;
    View                                           mFooterView;
    /**
     * Shared by the fragment and RecyclerAdapter. The adapter constructor replaces it with a new
     * empty list, so resetAdapter discards whatever data was held before.
     */
    private         List                           mList;


    @Override
    public int layoutId() {
        return R.layout.gh_fragment_recyclerlist;
    }

    @Override
    public int getHeaderLayout() {
        // Zero means no header, and resetAdapter then inflates none; getFooterLayout follows the
        // same rule.
        return 0;
    }

    @Override
    public RecyclerView getListView() {
        return listView;
    }

    @Override
    public int getFooterLayout() {
        return 0;
    }

    @Override
    public RecyclerView.LayoutManager getLayoutManager() {
        return new LinearLayoutManager(getActivity());
    }

    @Override
    public int getGHViewTypeCount() {
        // When the count stays 1, onCreateViewHolder uses the no-argument getGHAdapterItem()
        // overload and ignores the view type.
        return 1;
    }

    @Override
    public int getGHViewType(int position) {
        return 0;
    }

    @Override
    public GHAdapterItem getGHAdapterItem(int position) {
        // Subclasses reporting more than one view type must override this, because
        // onCreateViewHolder calls getItemLayout on the returned item.
        return null;
    }

    @Override
    public void initLayout(LayoutInflater inflater, ViewGroup container) {
        L.tag(initTag());
        L.i("Fragment-initLayout()");
        mContentView = inflater.inflate(R.layout.gh_fragment_main, container, false);
        // The main layout must contain a ViewAnimator with id android.R.id.home, because every
        // later child is added to it.
        mViewAnimator = (ViewAnimator) ButterKnife.findById(mContentView, android.R.id.home);
        GHIViewActivity ghIViewActivity = (GHIViewActivity) getActivity();

        // A zero from the fragment-level method falls back to the activity's layout; the empty and
        // error layouts below do the same.
        inflater.inflate(fragmentLoadingLayout() == 0 ? ghIViewActivity.fragmentLoadingLayout() : fragmentLoadingLayout(), mViewAnimator, true);
        View listLayout = inflater.inflate(layoutId(), mViewAnimator, true);
        // inflate with attachToRoot true returns the parent, so listLayout is the animator itself.
        // The freshly inflated list root is therefore its last child, or the RecyclerView is found
        // by id android.R.id.list inside it.
        View listRoot = mViewAnimator.getChildAt(mViewAnimator.getChildCount() - 1);
        if (listRoot instanceof RecyclerView) {
            listView = (RecyclerView) listRoot;
        } else {
            listView = (RecyclerView) listLayout.findViewById(android.R.id.list);
        }
        // The layout manager is set before resetAdapter, which is the step that attaches the
        // adapter to listView.
        listView.setLayoutManager(getLayoutManager());
        resetAdapter();
        inflater.inflate(fragmentEmptyLayout() == 0 ? ghIViewActivity.fragmentEmptyLayout() : fragmentEmptyLayout(), mViewAnimator, true);
        inflater.inflate(fragmentErrorLayout() == 0 ? ghIViewActivity.fragmentErrorLayout() : fragmentErrorLayout(), mViewAnimator, true);

    }

    @Override
    public final boolean fragmentState() {
        return true;
    }

    /**
     * The position is an adapter position that counts the header, so with a header present row
     * data is at mList index position - 1. The default only logs the position.
     */
    public void onItemClick(RecyclerView list, View view, int position, long id) {
        L.tag(initTag());
        L.i("Fragment-onItemClick() position: " + position);
    }

    public boolean onItemLongClick(RecyclerView list, View view, int position, long id) {
        // Returning false leaves the long click unconsumed.
        return false;
    }

    @Override
    public final boolean isAdapterNotNull() {
        return mListAdapter != null;
    }

    @Override
    public void setData(List list) {
        L.tag(initTag());
        L.i("Fragment-setData(List)");

        // A null or empty list shows the empty view and keeps the old mList. A non-empty list is
        // kept by reference, so later addData and delete calls change the caller's list.
        if (list != null && list.size() >= 1) {
            if (isAdapterNotNull()) {
                mList = list;
                updateAdapter();
            }
        } else {
            L.tag(initTag());
            L.i("Fragment-setData(List) return null");
            showEmpty();
        }
    }

    @Override
    public void setData(final List list, boolean showEmptyView) {
        L.tag(initTag());
        L.i("Fragment-setData(List)");

        if (list != null && list.size() >= 1) {
            if (isAdapterNotNull()) {
                mList = list;
                updateAdapter();
            }
        } else {
            L.tag(initTag());
            L.i("Fragment-setData(List) return null");
            // With showEmptyView false an empty result still shows the content child, backed by a
            // new empty list.
            if (showEmptyView) {
                showEmpty();
            } else {
                mList = new ArrayList();
                if (isAdapterNotNull()) {
                    mListAdapter.notifyDataSetChanged();
                }
                showContent();
            }
        }
    }

    @Override
    public void addData(List list) {
        L.tag(initTag());
        L.i("Fragment-addData(List)");

        if (list != null && list.size() >= 1) {
            if (isAdapterNotNull()) {
                // Off the main thread, both the append and the update are posted to the main
                // looper, so mList is only changed on the UI thread.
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
        } else {
            L.tag(initTag());
            L.i("Fragment-setData(List) return null");
        }

    }

    @Override
    public void delete(int position) {
        L.tag(initTag());
        L.i("Fragment-delete(position)");
        // position is a data index, not an adapter position, so callers with a header must
        // subtract one. An out-of-range index throws from List.remove.
        mList.remove(position);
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
        // Returns null until resetAdapter has created an adapter.
        return isAdapterNotNull() ? mList : null;
    }


    @Override
    public void resetAdapter() {
        mListAdapter = new RecyclerAdapter();
        if (getHeaderLayout() != 0) {

            // The header view is inflated once here and reused for every bind until resetAdapter
            // runs again.
            mHeaderView = LayoutInflater.from(getActivity()).inflate(getHeaderLayout(), null, false);
            mListAdapter.setHeader(mHeaderView);
        }

        if (getFooterLayout() != 0) {
            mFooterView = LayoutInflater.from(getActivity()).inflate(getFooterLayout(), null, false);
            mListAdapter.setFooter(mFooterView);
        }
        // listView must already be assigned, as initLayout ensures.
        listView.setAdapter(mListAdapter);
    }

    @Override
    public void updateAdapter() {
        L.tag(initTag());
        L.i("Fragment-updateAdapter()");

        if (isAdapterNotNull()) {
            // Child indices follow the inflation order in initLayout: 0 is loading and 1 is the
            // list. From 0 or 1, an empty list switches to the empty view, and a non-empty list
            // leaves loading for content. From the empty or error view (2 or 3), only a non-empty
            // list switches back to content.
            int state = mViewAnimator.getDisplayedChild();
            List list = getData();
            if (state == 1 || state == 0) {
                if (list.isEmpty()) {
                    showEmpty();
                } else if (state == 0) {
                    showContent();
                }
            } else {
                if (!list.isEmpty()) {
                    showContent();
                }
            }

            // The adapter notification must run on the UI thread, so off-thread callers post it
            // through GHHelper's main looper.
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

    @Override
    public void addFooterItem() {
        // This only has an effect if resetAdapter inflated a footer layout.
        if (mFooterView != null) {
            mListAdapter.addFooterItem();
        }
    }

    @Override
    public void removeFooterItem() {
        if (mFooterView != null) {
            mListAdapter.removeFooterItem();
        }
    }

    @Override
    public View getHeaderView() {
        return mHeaderView;
    }

    @Override
    public View getFooterView() {
        return mFooterView;
    }

    @Override
    public void notScroll() {
        listView.setLayoutManager(new GHFullyLinearLayoutManager(getContext()));
    }

    final class RecyclerAdapter extends RecyclerView.Adapter<RecyclerAdapter.ViewHolder> {
        public View headerView, footerView;
        /**
         * Subclass getGHViewType values must avoid 0xF1 and 0xF2, or their rows would be built
         * from the header or footer view.
         */
        public final int HEADER = 0x000000F1;
        public final int FOOTER = 0x000000F2;


        public RecyclerAdapter() {
            mList = new ArrayList();
        }


        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            final ViewHolder holder;
            switch (viewType) {
                case HEADER:
                    holder = new ViewHolder(headerView);
                    break;
                case FOOTER:
                    holder = new ViewHolder(footerView);
                    break;
                default:
                    // The item's layout is inflated per holder, and the item is stored as the row
                    // view's tag so onBindViewHolder can read it back to bind.
                    final GHAdapterItem item = getGHViewTypeCount() != 1 ? getGHAdapterItem(viewType) : getGHAdapterItem();
                    final View convertView = LayoutInflater.from(getActivity()).inflate(item.getItemLayout(), null, false);
                    item.init(convertView);
                    convertView.setTag(item);
                    holder = new ViewHolder(convertView);
                    break;
            }

            return holder;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {

            int type = getItemViewType(position);
            if (type != HEADER && type != FOOTER) {
                // With a header, adapter position 3 binds mList.get(2). bindData still receives
                // the unshifted adapter position.
                if (headerView != null) {
                    ((GHAdapterItem) holder.view.getTag()).bindData(mList.get(position - 1), position);
                } else {
                    ((GHAdapterItem) holder.view.getTag()).bindData(mList.get(position), position);
                }
            }
        }

        @Override
        public int getItemCount() {
            // For example, 5 items with both a header and a footer give 7 rows.
            return mList.size() + (headerView == null ? 0 : 1) + (footerView == null ? 0 : 1);
        }


        @Override
        public int getItemViewType(int position) {
            int viewType = 0;
            // With both present and 5 items, position 0 is the header, 1 to 5 map to view types 0
            // to 4, and 6 is the footer.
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

                // With a footer only, it sits right after the last item; other positions fall
                // through to the unshifted lookup below.
                if (position == mList.size()) {
                    return FOOTER;
                }
            }
            viewType = getGHViewType(position);
            return viewType;
        }

        public void setHeader(View headerView) {
            this.headerView = headerView;
            notifyDataSetChanged();
        }

        public void setFooter(View footerView) {
            this.footerView = footerView;
            notifyDataSetChanged();
        }

        public void addFooterItem() {
            if (mFooterView != null) {
                // Restores the adapter's footer from the fragment's mFooterView, which raises
                // getItemCount by one.
                footerView = null;
                footerView = mFooterView;
                notifyDataSetChanged();
            }
        }

        public void removeFooterItem() {
            if (mFooterView != null) {
                // Only the adapter's reference is cleared; mFooterView is kept so addFooterItem
                // can restore it.
                footerView = null;
                notifyDataSetChanged();
            }
        }

        public final class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
            public View view;

            public ViewHolder(View v) {
                super(v);
                this.view = v;
                // Header and footer holders get these listeners too, so a header click reaches
                // onItemClick with position 0.
                view.setOnClickListener(this);
                view.setOnLongClickListener(this);
            }


            @Override
            public void onClick(View v) {
                // getAdapterPosition can be RecyclerView.NO_POSITION (-1) while a layout update is
                // pending. getId is the item id, which this adapter does not override.
                onItemClick(listView, v, getAdapterPosition(), getId());
            }

            @Override
            public boolean onLongClick(View v) {
                return onItemLongClick(listView, v, getAdapterPosition(), getId());
            }
        }
    }
}
