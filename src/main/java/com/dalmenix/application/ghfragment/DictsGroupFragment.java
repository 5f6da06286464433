/*
 * Shows dictionary groups in a two-column grid under a header that names the dictionary currently
 * being read. On every resume, or when a reload view is clicked, it asks the presenter for the
 * group list and for the reading dictionary. setReadingDicts, from the view interface, fills or
 * hides the header. A group with two or more dictionaries is drawn as a spread item, and clicking
 * it opens a separate screen that carries the whole group. A group with one dictionary opens that
 * dictionary's detail screen directly. A click on the header opens the dictionary last stored by
 * setReadingDicts.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.DictsSpreadGroupActivity;
import com.dalmenix.application.ghbean.DictsGroupItemBean;
import com.dalmenix.application.ghfragmentipresenter.DictsGroupIPresenter;
import com.dalmenix.application.ghfragmentitem.DictsGroupItem;
import com.dalmenix.application.ghfragmentitem.SpreadDictsGroupItem;
import com.dalmenix.application.ghfragmentiview.DictsGroupIView;
import com.dalmenix.application.ghfragmentpresenter.DictsGroupPresenter;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.other.GridSpacingItemDecoration;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHGridLayoutManager;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(DictsGroupPresenter.class)
public class DictsGroupFragment extends GHRecycleListFragment<DictsGroupIPresenter> implements DictsGroupIView{

    /**
     * getGHViewType returns one of these values, and getGHAdapterItem(int) maps each back to an
     * item renderer.
     */
    private static final int TYPE_GROUP = 2;
    private static final int TYPE_SPREAD_GROUP = 1;

    /**
     * Header text showing the reading dictionary's name; initHeadView finds it and setReadingDicts
     * fills it.
     */
    TextView learningDictTxt;

    private View readingProcessView;
    /**
     * Last dictionary that setReadingDicts received with a non-empty name. A later call that hides
     * the header leaves the old value here.
     */
    private DictsGroupItemBean.Dict readingDictBean;

    @Override
    public GHAdapterItem getGHAdapterItem() {
        return null;
    }


    /**
     * Any unknown view type falls back to the single-dictionary renderer.
     */
    @Override
    public GHAdapterItem getGHAdapterItem(int viewType) {
        switch (viewType) {
            case TYPE_GROUP:
                return new DictsGroupItem();
            case TYPE_SPREAD_GROUP:
                return new SpreadDictsGroupItem();
            default:
                return new DictsGroupItem();
        }
    }

    /**
     * Counts the two values that getGHViewType can return.
     */
    @Override
    public int getGHViewTypeCount() {
        return 2;
    }

    @Override
    public void onItemClick(RecyclerView parent, View view, int position, long id) {
        super.onItemClick(parent, view, position, id);
        // Adapter positions include the header, so one is subtracted to index getData(). With a
        // header, adapter position 3 becomes data item 2, and the header's position 0 becomes -1.
        if (getHeaderView() != null) {
            position --;
        }

        // A negative position here can only come from the header row.
        if (position <0) { // 跳转到正在学习的词库
            GHGoActivityUtils.goDictsDetailActivity(readingDictBean);
            return;
        }

        // The view type is worked out again from the data item, so the group's dictionary count
        // decides where the click goes.
        switch (getGHViewType(position)) {
            case TYPE_GROUP:
                // A null or empty dicts list makes the click do nothing.
                if (((DictsGroupItemBean) getData().get(position)).dicts != null && ((DictsGroupItemBean) getData().get(position)).dicts.size() > 0){
                    GHGoActivityUtils.goDictsDetailActivity(((DictsGroupItemBean) getData().get(position)).dicts.get(0));
                }
                break;
            case TYPE_SPREAD_GROUP:

                Bundle extras = new Bundle();
                // The whole group bean is sent under the key "group", the same key that
                // DictsSpreadGroupFragment reads from its activity's intent.
                extras.putSerializable("group", (DictsGroupItemBean) getData().get(position));
                GHHelper.intentTo(DictsSpreadGroupActivity.class, extras);

                break;
            default:
                if (((DictsGroupItemBean) getData().get(position)).dicts != null && ((DictsGroupItemBean) getData().get(position)).dicts.size() > 0){
                    GHGoActivityUtils.goDictsDetailActivity(((DictsGroupItemBean) getData().get(position)).dicts.get(0));
                }
                break;
        }


    }

    /**
     * Here the position indexes getData() directly, with no header offset. A group with 3 dicts
     * returns TYPE_SPREAD_GROUP. A group with 1 dict, no dicts, or a null list returns TYPE_GROUP.
     */
    @Override
    public int getGHViewType(int position) {
        if(((DictsGroupItemBean) getData().get(position)).dicts != null && ((DictsGroupItemBean) getData().get(position)).dicts.size() > 1){
            return TYPE_SPREAD_GROUP;
        }
        return TYPE_GROUP;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        GHGridLayoutManager layoutManager = new GHGridLayoutManager(getContext(), 2);
        getListView().setLayoutManager(layoutManager);
        getListView().setBackgroundResource(R.drawable.preference_bg);

        getListView().addItemDecoration(new GridSpacingItemDecoration(2, true, true));
        // initHeadView calls getHeaderView() without a null check, so it needs the header that
        // getHeaderLayout supplies.
        initHeadView();

        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Adapter position 0 is the header and spans both columns. Every other cell takes
                // one column, which gives two groups per row.
                if(position == 0){ // header
                    return 2;
                }
                else {
                    return 1;
                }

            }
        });

    }

    private void initHeadView() {
        learningDictTxt = (TextView)getHeaderView().findViewById(R.id.dict_txt);
        readingProcessView = getHeaderView().findViewById(R.id.rl_reading_process);
    }

    @Override
    public int getHeaderLayout() {
        return R.layout.itemhead_dicts_group;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both requests run again each time the fragment resumes, so the list and the header are
        // refreshed together.
        getPresenter().getDictsGroup();
        getPresenter().getReadingDicts();
    }

    /**
     * Click target for both reload views. It shows the loading state and then repeats the two
     * requests made in onResume.
     */
    public void reLoad(View view){
        showLoading();
        getPresenter().getDictsGroup();
        getPresenter().getReadingDicts();
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error;
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_server_error;
    }

    @Override
    public void setReadingDicts(DictsGroupItemBean.Dict item) {
        // A null item or a blank name hides the reading-progress row and leaves readingDictBean
        // unchanged.
        if (item != null && !TextUtils.isEmpty(item.name)) {
            readingProcessView.setVisibility(View.VISIBLE);
            readingDictBean = item;
            learningDictTxt.setText(item.name);
        } else {
            readingProcessView.setVisibility(View.GONE);
        }
    }
}
