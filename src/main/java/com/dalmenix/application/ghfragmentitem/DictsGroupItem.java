/*
 * Shows a dictionary category in a list. init injects the views and builds one Glide
 * RequestOptions that skips transformations, which every later bindData reuses. bindData sets the
 * category name. It then fills the dictionary name, cover image, read count and total from the
 * first entry of dicts, and shows the bottom spacer only on the row flagged as last.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghbean.DictsGroupItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.bratalio.app.R;
import com.picture.gilde.GlideTools;

public class DictsGroupItem extends GHAdapterItem<DictsGroupItemBean> {

    TextView dictNameTx;

    TextView categoryNameTx;

    ImageView iconImg;

    TextView readCountTx;

    TextView countTotalTx;

    View spaceView;

    /**
     * Built once in init, so bindData needs init to have run first.
     */
    private RequestOptions options;

    private DictsGroupItemBean mItemBean;

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
        options = new RequestOptions();
        options.dontTransform();
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_dicts_group;
    }

    @Override
    public void bindData(DictsGroupItemBean mItemBean, int position) {
        this.mItemBean = mItemBean;
        categoryNameTx.setText(mItemBean.name);
        // Only the first dictionary is displayed. When dicts is null or empty, only the category
        // name is written, and the other views and the spacer keep whatever values they had
        // before.
        if (mItemBean.dicts != null && mItemBean.dicts.size() > 0) {
            dictNameTx.setText(mItemBean.dicts.get(0).name);
            // Loads with the application context, so the request is tied to the application rather
            // than to the activity.
            GlideTools.getInstance().with(iconImg.getContext().getApplicationContext()).load(mItemBean.dicts.get(0).cover_url).apply(options).into(iconImg);
            // Counts are shown through String.valueOf, so a read count of 12 appears as "12".
            readCountTx.setText(String.valueOf(mItemBean.dicts.get(0).card_read_count));
            countTotalTx.setText(String.valueOf(mItemBean.dicts.get(0).card_total));
            if (mItemBean.isLast) {
                spaceView.setVisibility(View.VISIBLE);
            } else {
                spaceView.setVisibility(View.GONE);
            }
        }
    }
}
