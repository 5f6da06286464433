/*
 * Shows one card of a dictionary in a list and opens the card when tapped. bindData stores the
 * bean, numbers the row with its position and marks read cards. readCardContent, reached through
 * the click listener set by the injector, copies the stored bean into a serializable card bean for
 * the next screen. It then records a read-click event with the dictionary and category details and
 * starts EveryDayCardContentActivity.
 */
package com.dalmenix.application.ghfragmentitem;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.EveryDayCardContentActivity;
import com.dalmenix.application.ghbean.DictsDetailItemBean;
import com.dalmenix.application.ghbean.EverydayCardContentBean;
import com.dalmenix.application.ghbean.sensors.DictBean;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class DictsDetailItem extends GHAdapterItem<DictsDetailItemBean> {

    TextView cardIdTx;

    TextView titleTx;

    View leftView;

    ImageView learnedImg;

    private DictsDetailItemBean mItemBean;

    View itemDictsView;

    /**
     * Needs bindData to have set mItemBean first; the view argument is not used.
     */
    public void readCardContent(View v) {
        EverydayCardContentBean bean = new EverydayCardContentBean();

        bean.card_id = mItemBean.card_id;
        bean.content = mItemBean.body;
        bean.has_egg = mItemBean.has_egg;
        bean.is_egg_explode = mItemBean.is_egg_explode;
        bean.has_question = mItemBean.has_question;
        bean.title = mItemBean.title;
        bean.isRead = mItemBean.is_read;

        Bundle bundle = new Bundle();
        // The receiving screen must read the bean under this same "everyday_card_content" key.
        bundle.putSerializable("everyday_card_content", bean);

        DictBean dictBean = new DictBean();
        dictBean.dict_name = mItemBean.dict_name;
        dictBean.dict_id = mItemBean.dict_id;
        // category must be non-null here. Numeric ids are turned into strings by concatenation
        // with "".
        dictBean.category_name = mItemBean.category.name;
        dictBean.category_id = mItemBean.category.category_id + "";
        dictBean.card_name = mItemBean.title;
        dictBean.card_id = mItemBean.card_id + "";

        // The event is tracked before navigation starts.
        SensorsUtils.trackDictReadClick(dictBean);
        GHHelper.intentTo(EveryDayCardContentActivity.class, bundle);
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_dicts_detail;
    }

    @Override
    public void bindData(DictsDetailItemBean mItemBean, int position) {
        this.mItemBean = mItemBean;
        // The number shown is the position passed in, not card_id, so the row at position 0 shows
        // "0".
        cardIdTx.setText(String.valueOf(position));
        titleTx.setText(mItemBean.title);
        // Both branches set the icon's visibility and the background, so the row never keeps the
        // look of a card bound earlier.
        if (mItemBean.is_read) {
            learnedImg.setVisibility(View.VISIBLE);
            itemDictsView.setBackgroundColor(GHHelper.getColor(R.color.FFFDF8));
        } else {
            learnedImg.setVisibility(View.GONE);
            itemDictsView.setBackgroundColor(Color.WHITE);
        }
    }
}
