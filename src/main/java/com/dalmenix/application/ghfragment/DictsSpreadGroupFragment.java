/*
 * Shows the dictionaries of one group in a three-column grid, under a header with the group's
 * name. initData reads the group from the host activity's intent extra "group", copies the group's
 * color onto each dictionary and passes the list to the base list. A click on a dictionary opens
 * its detail screen. A CardReadCountEvent from the event bus updates one dictionary's read count
 * in place.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghbean.DictsGroupItemBean;
import com.dalmenix.application.ghevent.CardReadCountEvent;
import com.dalmenix.application.ghfragmentitem.DictsSpreadGroupItem;
import com.dalmenix.application.ghfragmentiview.DictsSpreadGroupIView;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHGridLayoutManager;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.bratalio.app.R;

import java.util.ArrayList;

public class DictsSpreadGroupFragment extends GHRecycleListFragment implements DictsSpreadGroupIView {


	/**
	 * Group taken from the intent; when it is null, the empty state is shown instead of the list.
	 */
	private DictsGroupItemBean mGroupItemBean;

	@Override
	public GHAdapterItem getGHAdapterItem() {
		return new DictsSpreadGroupItem();
	}


	@Override
	public void onItemClick(RecyclerView parent, View view, int position, long id) {
		super.onItemClick(parent, view, position, id);
		// One is subtracted for the header, so a header click gives -1 and is ignored.
		if (getHeaderView() != null) {
			position --;
		}

		if (position <0) {
			return;
		}

		GHGoActivityUtils.goDictsDetailActivity((DictsGroupItemBean.Dict) getData().get(position));

	}

	@Override
	public void initData(Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		GHGridLayoutManager layoutManager = new GHGridLayoutManager(getContext(),3);
		getListView().setLayoutManager(layoutManager);
		getListView().setBackgroundResource(R.drawable.preference_bg);

		initHeadView();

		// Adapter position 0 is the header and spans all three columns; every dictionary cell
		// takes one column.
		layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
			@Override
			public int getSpanSize(int position) {
				if(position == 0){ // header
					return 3;
				}else{
					return 1;
				}

			}
		});

		// This must run after initHeadView, because setDictsGroupData writes to categoryNameTx.
		mGroupItemBean = (DictsGroupItemBean)getActivity().getIntent().getSerializableExtra("group");
		setDictsGroupData();
	}

	private void setDictsGroupData() {
		if (mGroupItemBean == null) {
			showEmpty();
			return;
		}

		categoryNameTx.setText(mGroupItemBean.name);
		// Colors are copied before setData so that every cell draws in the group color. This
		// changes the dictionary beans taken from the intent.
		changeColor();
		setData(mGroupItemBean.dicts);

	}

	TextView categoryNameTx;

	private void initHeadView() {
		categoryNameTx = (TextView) getHeaderView().findViewById(R.id.tv_category_name);
	}

	@Override
	public int getHeaderLayout() {
		return R.layout.itemhead_dicts_spread_group;
	}

	private void changeColor(){
		if (mGroupItemBean.dicts != null){
			for (DictsGroupItemBean.Dict dict : mGroupItemBean.dicts) {
				dict.color = mGroupItemBean.color;
			}
		}
	}

	@Override
	public boolean isOpenEventBus() {
		return true;
	}

	/**
	 * Finds the first dictionary whose dict_id matches the event, sets its read count and
	 * refreshes only that row. When nothing matches, the list is left as it was.
	 */
	public void onEvent(CardReadCountEvent cardReadCountEvent) {
		if (getData() != null && getData().size() > 0) {
			ArrayList<DictsGroupItemBean.Dict> dicts = (ArrayList<DictsGroupItemBean.Dict>) getData();
			for (int i = 0; i < dicts.size(); i++) {
				if (dicts.get(i).dict_id == cardReadCountEvent.getDictId()) {
					dicts.get(i).card_read_count = cardReadCountEvent.getCardReadCount();
					notifyItemChanged(i);
					return;
				}
			}
		}
	}

}
