/*
 * Shows one bank card row from a BankManagerItemBean. init injects the views. bindData then loads
 * the bank logo, sets the name and number text, writes the single and daily limits, and sets the
 * default check box.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghbean.BankManagerItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class GuangfaBankCardItem extends GHAdapterItem<BankManagerItemBean> {

	TextView tv_bank_name;

	TextView tv_bank_content;

	ImageView iv_bank_logo;

	CheckBox iv_isdefault;

	@Override
	public int getItemLayout() {
		return R.layout.item_guangfa_bank_card;
	}

	@Override
	public void init(View view) {
		ButterKnife.inject(this, view);
	}


	@Override
	public void bindData(final BankManagerItemBean ghCatalogItem, int position) {
		// Unlike the gift card items, the logo is loaded with no empty check. dontAnimate turns
		// off Glide's transition, so the image is swapped in directly.
		GHHelper.getGlideHelper()
				.with(iv_bank_logo.getContext().getApplicationContext())
				.load(ghCatalogItem.logoUrl)
				.apply(new RequestOptions().dontAnimate())
				.into(iv_bank_logo);
		// GHStringUtils.getBankAndNum combines the bank name and card number into one label.
		tv_bank_name.setText(GHStringUtils.getBankAndNum(ghCatalogItem.bankName, ghCatalogItem.bankNumber));

		// Each limit is narrowed with an (int) cast before GHStringUtils.getMoney formats it into
		// the fixed Chinese labels.
		tv_bank_content.setText("单笔限额" + GHStringUtils.getMoney((int) ghCatalogItem.bankSingleLimit) +
				",单日限额" +   GHStringUtils.getMoney((int) ghCatalogItem.bankOnedayLimit));
		//是否默认
		if (ghCatalogItem.isShowDefault) {
			// Both branches set the state explicitly, so a reused row never keeps the previous
			// card's default mark.
			iv_isdefault.setChecked(true);
		} else {
			iv_isdefault.setChecked(false);
		}
	}

}
