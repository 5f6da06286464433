/*
 * Renders one insurance product row in a list adapter and sends a tap on its card to click
 * tracking and then to a web page. init injects the views through the generated binder. bindData
 * fills those views from an InsuranceItemBean and keeps both the bean and a joined tag string.
 * goInsyrance reads both when the card is tapped, so bindData must have run on the row before any
 * click is handled. getItemLayout names the layout the adapter inflates, and the binder expects
 * every one of its ids in that layout.
 */
package com.dalmenix.application.ghfragmentitem;

import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.InsuranceItemBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class InsuranceItem extends GHAdapterItem<InsuranceItemBean> {
    ImageView ivIcon;
    TextView tvName;
    TextView tvDescription;
    TextView tvLabel;
    RelativeLayout rlShowInit;
    CardView cvProduct;
    View vInsLine;
    View vLine;
    ImageView ivInsHot;
    TextView tvInsMoney;
    LinearLayout llLabel;
    HorizontalScrollView hsv_label;
    RelativeLayout rlInsItem;
    /**
     * Bean from the last bind; goInsyrance reads its name, price, cateGroyId and redirect_url.
     */
    InsuranceItemBean insuranceItemBean;
    /**
     * Tags joined by bindData and reused as the description argument in click tracking.
     */
    private String des = "";

    @Override
    public void init(View itemView) {
        ButterKnife.inject(this, itemView);
    }

    @Override
    public void bindData(InsuranceItemBean bean, int position) {
        if (null != bean) {
            insuranceItemBean = bean;
            // When isShowDefault is set, only rlShowInit is shown and the card, divider and item
            // block are hidden. Otherwise the reverse applies and the icon is loaded.
            if (bean.isShowDefault) {
                cvProduct.setVisibility(View.GONE);
                rlShowInit.setVisibility(View.VISIBLE);
                vInsLine.setVisibility(View.GONE);
                rlInsItem.setVisibility(View.GONE);
            } else {
                cvProduct.setVisibility(View.VISIBLE);
                rlShowInit.setVisibility(View.GONE);
                vInsLine.setVisibility(View.VISIBLE);
                rlInsItem.setVisibility(View.VISIBLE);
                // With an empty icon URL the load is skipped and ivIcon keeps whatever drawable it
                // already has.
                if (StringUtils.isNotEmpty(bean.icon))
                    GHHelper.getGlideHelper().with(ivIcon.getContext()).load(bean.icon).into(ivIcon);
            }

            // This runs after the branch above, so its vInsLine choice overrides the one made
            // there. Example: with bean.size 3, the row at position 3 hides vInsLine and shows
            // vLine, while positions 0 to 2 do the opposite.
            if (position == bean.size) {
                vInsLine.setVisibility(View.GONE);
                vLine.setVisibility(View.VISIBLE);
            } else {
                vInsLine.setVisibility(View.VISIBLE);
                vLine.setVisibility(View.GONE);
            }

            if (bean.isHot) {
                ivInsHot.setVisibility(View.VISIBLE);
            } else {
                ivInsHot.setVisibility(View.GONE);
            }

            tvName.setText(bean.name);
            // Example: a price_unit of "month" shows "/month" next to the price.
            tvLabel.setText("/" + bean.price_unit);
            tvInsMoney.setText(bean.price);
        }
        // Clears any views that an earlier bind left in llLabel on this recycled row.
        llLabel.removeAllViews();
        // des is reset before joining, so a row rebound to a bean without tags neither shows nor
        // tracks the previous bean's text.
        des = "";
        if (bean.tags != null && bean.tags.size() > 0) {
            des = "";
            for (String s : bean.tags) {
                // Joins the tags with " | ": ["a","b","c"] gives "a | b | c". An empty leading tag
                // leaves des empty, so the next tag starts the string: ["","b"] gives "b".
                if (StringUtils.isEmpty(des)) {
                    des = s;
                } else {
                    des = des + " | " + s;
                }
            }
        }
        tvDescription.setText(des);
    }

    /**
     * Builds a wrap_content TextView with centred text on the base context. It uses the given
     * background resource, a fixed colour and horizontal and vertical padding from the dimen_8 and
     * dimen_3 resources. The text size is text_size_10 converted by GHViewUtils.px2dp.
     */
    private View getLabel(String title, int res) {
        TextView textView = new TextView(GHHelper.getInstance().getBaseContext());
        textView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        textView.setBackgroundResource(res);
        textView.setGravity(Gravity.CENTER);
        textView.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH82A291));

        int padiing8dp = (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_8);
        int padiing3dp = (int) GHHelper.getInstance().getResources().getDimension(R.dimen.dimen_3);
        textView.setPadding(padiing8dp, padiing3dp, padiing8dp, padiing3dp);
        textView.setTextSize(GHViewUtils.px2dp(GHHelper.getInstance().getResources().getDimension(R.dimen.text_size_10)));
        textView.setText(title);

        return textView;
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_main_insurance;
    }

    /**
     * Sends a click event labelled "保险推荐" with the bound bean's name, price, cateGroyId and the
     * joined tags, then opens redirect_url through goWebForParameter. No login state is checked
     * here.
     */
    public void goInsyrance(View view) {
        SensorsUtils.trackInsuranceClick("保险推荐", insuranceItemBean.name, insuranceItemBean.price, insuranceItemBean.cateGroyId, des);
        GHAppUtils.goWebForParameter(insuranceItemBean.redirect_url);
    }
}
