/*
 * Binds a category row with a name and up to six dictionary slots, tinting every slot's border
 * with the category colour. bindData stores the bean and sets the name. When the dict list is
 * present, initDictViews first strokes and hides all six slots, and setDictData then reveals one
 * slot per entry in list order. Because initDictViews reads mItemBean.color, the bean must be
 * assigned before it runs. Entries past the sixth are ignored, and with a null list the slots keep
 * whatever state they already had.
 */
package com.dalmenix.application.ghfragmentitem;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.LayerDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghbean.DictsGroupItemBean;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;

public class SpreadDictsGroupItem extends GHAdapterItem<DictsGroupItemBean> {
    @InjectView(R.id.tv_category_name)  TextView categoryNameTx;                //类目
    @InjectView(R.id.ll_book1) ViewGroup dictView1;
    @InjectView(R.id.ll_book2) ViewGroup dictView2;
    @InjectView(R.id.ll_book3) ViewGroup dictView3;
    @InjectView(R.id.ll_book4) ViewGroup dictView4;
    @InjectView(R.id.ll_book5) ViewGroup dictView5;
    @InjectView(R.id.ll_book6) ViewGroup dictView6;
    /**
     * Background layer lists of the six slots, fetched again on each initDictViews call; only
     * layer 0 of each is restroked.
     */
    private LayerDrawable myGrad1;
    private LayerDrawable myGrad2;
    private LayerDrawable myGrad3;
    private LayerDrawable myGrad4;
    private LayerDrawable myGrad5;
    private LayerDrawable myGrad6;
    private DictsGroupItemBean mItemBean;

    @Override
    public int getItemLayout() {
        return R.layout.item_spread_dicts_group;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    /**
     * Shows one slot and writes the dict name into its first direct TextView child; nested
     * children are not searched, and once the first match is set the loop stops. A null slot or
     * dict returns early, so that slot stays hidden from initDictViews.
     */
    private void setDictData(ViewGroup viewGroup, DictsGroupItemBean.Dict dict) {
        if (viewGroup == null || dict == null) {
            return;
        }
        viewGroup.setVisibility(View.VISIBLE);
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            if (viewGroup.getChildAt(i) instanceof TextView) {
                ((TextView) viewGroup.getChildAt(i)).setText(dict.name);
                return;
            }
        }
    }

    @Override
    public void bindData(DictsGroupItemBean itemBean, int pos) {
        mItemBean = itemBean;
        categoryNameTx.setText(itemBean.name);
        if (itemBean.dicts != null) {
            // Must run before the setDictData calls, since it hides every slot and a later call
            // re-shows only the used ones.
            initDictViews();
            if (itemBean.dicts.size() > 0) {
                setDictData(dictView1, itemBean.dicts.get(0));
            }
            if (itemBean.dicts.size() > 1) {
                setDictData(dictView2, itemBean.dicts.get(1));
            }
            if (itemBean.dicts.size() > 2) {
                setDictData(dictView3, itemBean.dicts.get(2));
            }
            if (itemBean.dicts.size() > 3) {
                setDictData(dictView4, itemBean.dicts.get(3));
            }
            if (itemBean.dicts.size() > 4) {
                setDictData(dictView5, itemBean.dicts.get(4));
            }
            if (itemBean.dicts.size() > 5) {
                setDictData(dictView6, itemBean.dicts.get(5));
            }
        }
    }

    /**
     * Each slot's background must be a LayerDrawable whose layer 0 is a GradientDrawable, or the
     * casts throw; mItemBean.color must be a string Color.parseColor accepts. The stroke width
     * from dp2px(0.5f) is truncated by the int cast, so a result of 1.5 becomes 1 pixel.
     */
    private void initDictViews() {
        myGrad1 = (LayerDrawable) dictView1.getBackground();
        GradientDrawable choice1 = (GradientDrawable) myGrad1.getDrawable(0);
        choice1.setStroke((int) GHViewUtils.dp2px(0.5f), Color.parseColor(mItemBean.color));

        myGrad2 = (LayerDrawable) dictView2.getBackground();
        GradientDrawable choice2 = (GradientDrawable) myGrad2.getDrawable(0);
        choice2.setStroke((int) GHViewUtils.dp2px(0.5f), Color.parseColor(mItemBean.color));

        myGrad3 = (LayerDrawable) dictView3.getBackground();
        GradientDrawable choice3 = (GradientDrawable) myGrad3.getDrawable(0);
        choice3.setStroke((int) GHViewUtils.dp2px(0.5f), Color.parseColor(mItemBean.color));

        myGrad4 = (LayerDrawable) dictView4.getBackground();
        GradientDrawable choice4 = (GradientDrawable) myGrad4.getDrawable(0);
        choice4.setStroke((int) GHViewUtils.dp2px(0.5f), Color.parseColor(mItemBean.color));

        // Slots 5 and 6 take the layer list from their first child rather than from the slot
        // itself.
        myGrad5 = (LayerDrawable) dictView5.getChildAt(0).getBackground();
        GradientDrawable choice5 = (GradientDrawable) myGrad5.getDrawable(0);
        choice5.setStroke((int) GHViewUtils.dp2px(0.5f), Color.parseColor(mItemBean.color));

        myGrad6 = (LayerDrawable) dictView6.getChildAt(0).getBackground();
        GradientDrawable choice6 = (GradientDrawable) myGrad6.getDrawable(0);
        choice6.setStroke((int) GHViewUtils.dp2px(0.5f), Color.parseColor(mItemBean.color));

        // Hiding all six after stroking resets any visibility left by an earlier bind; bindData
        // then re-shows only the filled slots.
        dictView1.setVisibility(View.GONE);
        dictView2.setVisibility(View.GONE);
        dictView3.setVisibility(View.GONE);
        dictView4.setVisibility(View.GONE);
        dictView5.setVisibility(View.GONE);
        dictView6.setVisibility(View.GONE);
    }
}
