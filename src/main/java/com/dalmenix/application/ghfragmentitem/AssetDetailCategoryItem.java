/*
 * Shows one category row of an asset detail list from an AssetDetailCategoryItemBean and handles
 * taps on it according to the bean's type. init injects the views, and bindData fills them and
 * keeps the bean. clickCategory later reads that kept bean, so bindData must have run for the row
 * before a tap.
 */
package com.dalmenix.application.ghfragmentitem;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.HoardAssistantDetailActivity;
import com.dalmenix.application.ghactivity.MineWalletActivity;
import com.dalmenix.application.ghbean.AssetDetailCategoryItemBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class AssetDetailCategoryItem extends GHAdapterItem<AssetDetailCategoryItemBean> {

	ImageView iconImg;
	TextView  nameTxt;
	TextView  amountTxt;
	TextView  tv_flag_steady;
	View      lineView;
	View      line2View;

	/**
	 * Bean from the latest bindData; it is replaced each time a reused row is rebound, and
	 * clickCategory reads it.
	 */
	private AssetDetailCategoryItemBean mItemBean;

	@Override
	public void init(final View view) {
		ButterKnife.inject(this, view);
	}

	@Override
	public int getItemLayout() {
		return R.layout.item_asset_detail_category;
	}

	@Override
	public void bindData(final AssetDetailCategoryItemBean data, final int pos) {
		mItemBean = data;
		iconImg.setImageResource(data.icon);
		nameTxt.setText(data.name);
		// The amount is blanked rather than hidden, which also clears text left over from a
		// previous binding of a reused row.
		if (!(data.showTotalAmount)) {
			amountTxt.setText("");
		} else {
			amountTxt.setText(data.total_amount);
		}

		lineView.setBackgroundResource(data.lineColor);
		// Alpha is set on every bind, so the vertical line always shows its lineColor at 10%
		// opacity.
		lineView.setAlpha(0.1f);

		if (data.showBelowLine) {
			line2View.setVisibility(View.VISIBLE);
		} else {
			line2View.setVisibility(View.GONE);
		}

		if (data.showVerticalLine) {
			lineView.setVisibility(View.VISIBLE);
		} else {
			// INVISIBLE keeps the vertical line's space in the layout, unlike the GONE used for
			// the lower line above.
			lineView.setVisibility(View.INVISIBLE);
		}

		// Only type 2 shows the flag, filled with count_to_reinvest. Other types hide it, so a
		// reused row keeps no stale flag.
		if (data.mType == 2) {
			tv_flag_steady.setVisibility(View.VISIBLE);
			tv_flag_steady.setText(data.count_to_reinvest);
		} else {
			tv_flag_steady.setVisibility(View.GONE);
		}

	}

	public void clickCategory(final View view) {
		// Type 1 records a click event before opening MineWalletActivity. Types 4 to 6 open the
		// bean's url only when it is non-empty. Any other type does nothing.
		switch (mItemBean.mType) {
		case 2: {
			HoardAssistantDetailActivity.invoke();
			break;
		}
		case 1: {
			GHAppUtils.UmengoOnClickEvent("click_detail_wallet");
			GHHelper.intentTo(MineWalletActivity.class);
			break;
		}
		case 4:
		case 5:
		case 6: {
			if (mItemBean != null && !TextUtils.isEmpty(mItemBean.url)) {
				GHAppUtils.urlGoActivity(mItemBean.url, false);
			}
			break;
		}
		}
	}

}
