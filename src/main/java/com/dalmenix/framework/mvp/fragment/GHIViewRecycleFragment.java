/*
 * RecyclerView fragment contract covering layout manager, data replace and append, deletion,
 * adapter reset, and header and footer views, using raw List and GHAdapterItem types.
 */
package com.dalmenix.framework.mvp.fragment;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.dalmenix.framework.mvp.adapter.GHAdapterItem;

import java.util.List;

public interface GHIViewRecycleFragment extends GHIViewFragment {
    RecyclerView.LayoutManager getLayoutManager();

    RecyclerView getListView();

    void notScroll();

    GHAdapterItem getGHAdapterItem();

    void setData(List data);

    void addData(List data);

    List getData();

    void updateAdapter();

    void setData(List data, boolean judge);

    boolean isAdapterNotNull();

    void delete(int position);

    void deleteAll();

    void resetAdapter();

    View getHeaderView();

    int getHeaderLayout();

    void addFooterItem();

    void removeFooterItem();

    int getFooterLayout();

    View getFooterView();

    /**
     * With getGHViewType(position) and getGHAdapterItem(viewType), lets one list hold several item
     * types: each position maps to a type, and each type to a GHAdapterItem.
     */
    int getGHViewTypeCount();

    GHAdapterItem getGHAdapterItem(int viewType);

    int getGHViewType(int position);

}
