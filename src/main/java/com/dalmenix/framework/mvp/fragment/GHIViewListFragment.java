/*
 * Contract for ListView fragments: it exposes the list view, the row binder, the data list with
 * replace, append and delete operations, and optional header and footer layouts.
 */
package com.dalmenix.framework.mvp.fragment;

import android.view.View;
import android.widget.ListView;

import com.dalmenix.framework.mvp.adapter.GHAdapterItem;

import java.util.List;

/**
 * <pre>
 *     desc   : ListView 列表 Fragment 依赖这个接口
 * </pre>
 */
public interface GHIViewListFragment extends GHIViewFragment {
    ListView getListView();

    /**
     * true 时使用不滚动的列表布局
     */
    boolean notScroll();

    GHAdapterItem getGHAdapterItem();

    void setData(List data);

    void setData(List data, boolean isShowEmpty);

    void addData(List data);

    List getData();

    void updateAdapter();

    boolean isAdapterNotNull();

    void delete(int position);

    void deleteAll();

    /**
     * 0 means no header or footer is added.
     */
    int getHeaderLayout();

    int getFooterLayout();

    View getFooterView();
}
