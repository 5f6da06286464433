/*
 * Shows one bank card row from a CashFundItemBean: a logo loaded with Glide, the bank title, a
 * limit text chosen by the type given at construction, and a mark for the default card.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghbean.CashFundItemBean;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class BankCardItem extends GHAdapterItem<CashFundItemBean> {

	TextView tv_bank_name;
	TextView tv_bank_content;
	ImageView iv_bank_logo;
	ImageView iv_isdefault;
	/**
	 * Type passed to the constructor. It is the same for every row bound by this item and is
	 * handed to getBankLimit on each bind.
	 */
	private String mType;

	public BankCardItem(String type) {
		mType = type;
	}

	@Override
	public void init(View view) {
		ButterKnife.inject(this, view);
	}

	@Override
	public int getItemLayout() {
		return R.layout.item_bank_card;
	}

	@Override
	public void bindData(CashFundItemBean data, int pos) {
		// The application context ties the load to the app rather than the hosting screen.
		// dontAnimate drops the fade, so a reused row switches logos directly.
		GHHelper.getGlideHelper().with(iv_bank_logo.getContext().getApplicationContext()).load(data.getIconStr())
				.apply(new RequestOptions().dontAnimate())
				.into(iv_bank_logo);
		tv_bank_name.setText(data.getBankTitle());
		tv_bank_content.setText(data.getBankLimit(mType));
		// The mark shows only when defaultTradeAccount is non-null and equals this card's trade
		// account. A null default always hides it.
		if (data.defaultTradeAccount != null
				&& data.defaultTradeAccount.equals(data.getTradeAccount())) {
			iv_isdefault.setVisibility(View.VISIBLE);
		} else {
			iv_isdefault.setVisibility(View.GONE);
		}
	}
}
