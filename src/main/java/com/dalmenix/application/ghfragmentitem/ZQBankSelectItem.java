/*
 * Renders one selectable bank card in a list from a ZQSelectBankItemBean. init binds the views,
 * and then bindData sets the logo, a default marker, the name, the card number, a limit line built
 * from the single and daily limits, the card colour and the supported or unsupported state.
 * getItemLayout supplies item_sm_bank for inflation.
 */
package com.dalmenix.application.ghfragmentitem;

import android.support.v7.widget.CardView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;

import com.dalmenix.application.ghbean.ZQSelectBankItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class ZQBankSelectItem extends GHAdapterItem<ZQSelectBankItemBean> {


    @InjectView(R.id.iv_bank_logo)
    ImageView ivBankLogo;
    @InjectView(R.id.iv_isdefault)
    ImageView ivIsdefault;
    @InjectView(R.id.tv_bank_name)
    TextView tvBankName;
    @InjectView(R.id.tv_bank_content)
    TextView tvBankContent;
    @InjectView(R.id.tv_bank_number_content)
    TextView tvBankNumberContent;
    @InjectView(R.id.v_no_support)
    View vNoSupport;
    @InjectView(R.id.cv_bank_card)
    CardView cvBankCard;
    @InjectView(R.id.rl_no_support)
    RelativeLayout rlNoSupport;
    @InjectView(R.id.tv_no_support)
    TextView tvNoSupport;

    @Override
    public void init(View convertView) {
        ButterKnife.inject(this, convertView);
    }

    @Override
    public void bindData(ZQSelectBankItemBean bean, int position) {
        // A null or empty logoUrl skips the Glide load, so the ImageView keeps whatever image it
        // already had.
        if (StringUtils.isNotEmpty(bean.logoUrl)) {
            GHHelper.getGlideHelper().load(bean.logoUrl).into(ivBankLogo);
        }
        if (bean.isShowDefault) {
            ivIsdefault.setVisibility(View.VISIBLE);
        } else {
            ivIsdefault.setVisibility(View.GONE);
        }
        tvBankName.setText(bean.bankName);
        String item = "";
        // Each limit picks the largest unit that divides it exactly. For example, 50000 is at
        // least 10000 with no remainder, so it uses the wan branch with 5. 15000 leaves 5000 over
        // 10000, so it falls to the qian branch with 15. 2500 fits neither and is shown as 2500
        // with the yuan suffix. 0 fails both checks and takes the yuan branch.
        boolean isWan = bean.bankSingleLimit >= 10000 && bean.bankSingleLimit % 10000 == 0;
        boolean isQian = bean.bankSingleLimit >= 1000 && bean.bankSingleLimit % 1000 == 0;
        boolean isWan2 = bean.bankOnedayLimit >= 10000 && bean.bankOnedayLimit % 10000 == 0;
        boolean isQian2 = bean.bankOnedayLimit >= 1000 && bean.bankOnedayLimit % 1000 == 0;
        String singlePerStr = "";
        String onedayPerStr = "";
        // The quotient goes through GHStringUtils.DecimalNumberParse with 0 before the unit string
        // is appended. The same wan, qian, yuan order is repeated below for the daily limit.
        if (isWan) {
            singlePerStr = GHStringUtils.DecimalNumberParse(bean.bankSingleLimit / 10000 + "", 0) + GHHelper.getInstance().getString(R.string.wan);
        } else if (isQian) {
            singlePerStr = GHStringUtils.DecimalNumberParse(bean.bankSingleLimit / 1000 + "", 0) + GHHelper.getInstance().getString(R.string.qian);
        } else {
            singlePerStr = bean.bankSingleLimit + GHHelper.getInstance().getString(R.string.yuan);
        }
        if (isWan2) {
            onedayPerStr = GHStringUtils.DecimalNumberParse(bean.bankOnedayLimit / 10000 + "", 0) + GHHelper.getInstance().getString(R.string.wan);
        } else if (isQian2) {
            onedayPerStr = GHStringUtils.DecimalNumberParse(bean.bankOnedayLimit / 1000 + "", 0) + GHHelper.getInstance().getString(R.string.qian);
        } else {
            onedayPerStr = bean.bankOnedayLimit + GHHelper.getInstance().getString(R.string.yuan);
        }
        // bank_limit_all receives the single limit text first and the daily limit text second as
        // its two format arguments.
        item = String.format(GHHelper.getInstance().getString(R.string.bank_limit_all), singlePerStr, onedayPerStr);

        tvBankContent.setText(item);
        tvBankNumberContent.setText(bean.bankNumber);
        // A cardColor of 0 leaves the card's background as it is. Any other value is applied as
        // the colour.
        if (bean.cardColor != 0) {
            cvBankCard.setCardBackgroundColor(bean.cardColor);
        }
        // isSupport switches between showing the limit line and showing vNoSupport; exactly one of
        // the two is visible.
        if (bean.isSupport) {
            tvBankContent.setVisibility(View.VISIBLE);
            vNoSupport.setVisibility(View.GONE);
        } else {
            tvBankContent.setVisibility(View.GONE);
            vNoSupport.setVisibility(View.VISIBLE);
        }
        // isNoSupportTitle reveals the rlNoSupport header with the zq_unsupport_card text,
        // independent of isSupport.
        if (bean.isNoSupportTitle) {
            rlNoSupport.setVisibility(View.VISIBLE);
            tvNoSupport.setText(GHHelper.getInstance().getString(R.string.zq_unsupport_card));
        } else {
            rlNoSupport.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_sm_bank;
    }
}
