/*
 * ListView fragment base that always uses the state-page layout and keeps its rows in one list,
 * mList, which the inner ListAdapter reads directly. initList runs after the layout is built: it
 * finds android.R.id.list, adds the optional header and footer, registers this class as the click
 * listener and sets the adapter. setData replaces the list, addData appends, and delete and
 * deleteAll remove. Each then goes through updateAdapter, which shows the empty page for an empty
 * list and the content page otherwise, then notifies the adapter. Rows are bound by GHAdapterItem
 * instances, one per recycled view, chosen by view type when there is more than one.
 */
package com.dalmenix.framework.mvp.fragment;

import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;

import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

import java.util.ArrayList;
import java.util.List;

/**
 * <pre>
 *     desc   : ListView 列表 Fragment 基类：每行由 getGHAdapterItem() 给出的 GHAdapterItem 绑定数据，
 *              setData / addData 可在任意线程调用，数据为空时显示空页面。
 * </pre>
 */
public abstract class GHListFragment<T extends GHIPresenter> extends GHFragment<T>
        implements GHIViewListFragment, AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
    /**
     * Set in initList and null until onCreateView has run.
     */
    ListView listView;
    protected ListAdapter mListAdapter;
    /**
     * Starts empty and is never null; setData replaces it with a new ArrayList or the caller's own
     * list, which later addData, delete and deleteAll then modify.
     */
    private List mList = new ArrayList();
    View mFooterView;

    @Override
    public ListView getListView() {
        return listView;
    }

    /**
     * 带状态页的布局，内容布局中的列表 id 为 android.R.id.list
     */
    @Override
    public void initLayout(LayoutInflater inflater, ViewGroup container) {
        super.initLayout(inflater, container);
        // Runs after super so that mContentView exists; the list is searched for across the whole
        // root, including the state pages.
        initList(mContentView);
    }

    @Override
    public void initNotState(LayoutInflater inflater, ViewGroup container) {
        super.initNotState(inflater, container);
        initList(mContentView);
    }

    private void initList(View root) {
        listView = (ListView) root.findViewById(android.R.id.list);
        // Header and footer are added before setAdapter so ListView wraps the adapter with them;
        // they shift click positions, so with a header the first row arrives as position 1.
        if (getHeaderLayout() != 0) {
            listView.addHeaderView(LayoutInflater.from(getActivity()).inflate(getHeaderLayout(), null, false));
        }
        if (getFooterLayout() != 0) {
            mFooterView = LayoutInflater.from(getActivity()).inflate(getFooterLayout(), null, false);
            listView.addFooterView(mFooterView);
        }
        listView.setOnItemClickListener(this);
        listView.setOnItemLongClickListener(this);
        mListAdapter = new ListAdapter();
        listView.setAdapter(mListAdapter);
    }

    /**
     * Final and true: list fragments always get state pages, so onCreateView always takes the
     * initLayout path.
     */
    @Override
    public final boolean fragmentState() {
        return true;
    }

    /**
     * 默认可滚动
     */
    @Override
    public boolean notScroll() {
        return false;
    }

    @Override
    public int getHeaderLayout() {
        return 0;
    }

    @Override
    public int getFooterLayout() {
        return 0;
    }

    @Override
    public View getFooterView() {
        return mFooterView;
    }

    /**
     * 多种行布局时重写 getGHViewTypeCount / getGHViewType / getGHAdapterItem(int)
     */
    public int getGHViewTypeCount() {
        return 1;
    }

    /**
     * Must return a value from 0 to getGHViewTypeCount() - 1, because ListView uses it to index
     * its recycled views.
     */
    public int getGHViewType(int position) {
        return 0;
    }

    public GHAdapterItem getGHAdapterItem(int viewType) {
        return getGHAdapterItem();
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        L.tag(initTag());
        L.i("Fragment-onItemClick() position: " + position);
    }

    @Override
    public boolean onItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        return false;
    }

    @Override
    public final boolean isAdapterNotNull() {
        return mListAdapter != null;
    }

    @Override
    public void setData(List list) {
        setData(list, true);
    }

    /**
     * @param isShowEmpty 数据为空时 true 显示空页面，false 显示空列表
     */
    @Override
    public void setData(final List list, final boolean isShowEmpty) {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    setData(list, isShowEmpty);
                }
            });
            return;
        }
        // Null or empty input swaps in a fresh list rather than clearing the old one, so a list
        // passed in earlier is left untouched.
        if (list == null || list.isEmpty()) {
            mList = new ArrayList();
            if (isShowEmpty) {
                showEmpty();
            } else {
                showContent();
            }
            // The adapter check covers a call made before onCreateView; the empty list is still
            // stored.
            if (isAdapterNotNull()) {
                mListAdapter.notifyDataSetChanged();
            }
            return;
        }
        // The caller's list is kept, not copied.
        mList = list;
        updateAdapter();
    }

    @Override
    public void addData(final List list) {
        // Empty input is dropped on the calling thread before any hand-off; unlike setData, it
        // never switches to the empty page.
        if (list == null || list.isEmpty()) {
            return;
        }
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    addData(list);
                }
            });
            return;
        }
        mList.addAll(list);
        updateAdapter();
    }

    @Override
    public List getData() {
        return mList;
    }

    @Override
    public void updateAdapter() {
        if (Looper.getMainLooper().getThread() != Thread.currentThread()) {
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    updateAdapter();
                }
            });
            return;
        }
        // Before initList there is nothing to refresh; the adapter reads mList once it is created.
        if (!isAdapterNotNull()) {
            return;
        }
        if (mList.isEmpty()) {
            showEmpty();
        } else {
            showContent();
        }
        mListAdapter.notifyDataSetChanged();
    }

    @Override
    public void delete(int position) {
        // position indexes getData(), not the ListView, so subtract any header count from a click
        // position first; mList is changed on the calling thread and only the refresh moves to the
        // main thread.
        mList.remove(position);
        updateAdapter();
    }

    @Override
    public void deleteAll() {
        mList.clear();
        updateAdapter();
    }

    public class ListAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Ids are just positions, so they do not identify a row across data changes.
            return position;
        }

        @Override
        public int getViewTypeCount() {
            return getGHViewTypeCount();
        }

        @Override
        public int getItemViewType(int position) {
            return getGHViewType(position);
        }

        @SuppressWarnings("unchecked")
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            GHAdapterItem item;
            if (convertView == null) {
                // With one view type the no-argument getGHAdapterItem() is used, otherwise the
                // item for this row's type; each new row view gets its own item, kept in the
                // view's tag.
                item = getGHViewTypeCount() != 1 ? getGHAdapterItem(getItemViewType(position)) : getGHAdapterItem();
                convertView = LayoutInflater.from(parent.getContext()).inflate(item.getItemLayout(), parent, false);
                item.init(convertView);
                convertView.setTag(item);
            } else {
                // ListView hands back a convertView of the same view type, so the tag holds an
                // item made for this layout.
                item = (GHAdapterItem) convertView.getTag();
            }
            // Binding runs for new and recycled rows alike, so bindData must reset every field it
            // sets.
            item.bindData(mList.get(position), position);
            return convertView;
        }
    }
}
