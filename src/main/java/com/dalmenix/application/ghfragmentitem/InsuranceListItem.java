/*
 * Renders one insurance product in a category list and handles a tap on its card. init binds the
 * views through the generated binder. bindData picks the divider for the last row, shows the icon
 * or the default block, and fills the name, price and joined tag string. goInsyrance later reads
 * the stored bean and tag string, so a row must be bound before it is clicked. A tap always sends
 * a tracking event; it then opens the product page for a logged-in user and the login screen
 * otherwise.
 */
package com.dalmenix.application.ghfragmentitem;

import android.os.Bundle;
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

import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghbean.InsuranceItemBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class InsuranceListItem extends GHAdapterItem<InsuranceItemBean> {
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

    /**
     * Joined tags from the last bind, sent with the click tracking event.
     */
    String des = "";
    /**
     * Bean from the last bind; goInsyrance reads its fields and redirect_url.
     */
    InsuranceItemBean insuranceItemBean;

    @Override
    public void init(View itemView) {
        ButterKnife.inject(this, itemView);
    }

    @Override
    public void bindData(InsuranceItemBean bean, int position) {
        if (null != bean) {
            insuranceItemBean = bean;
            // With a link entry the list has one extra row, so the last item sits one position later
            if (StringUtils.isNotEmpty(bean.linkUrl)) {
                // Example: with linkUrl set and bean.size 4, the row at position 4 gets vLine and
                // positions 0 to 3 get vInsLine.
                if (position == bean.size) {
                    vInsLine.setVisibility(View.GONE);
                    vLine.setVisibility(View.VISIBLE);
                } else {
                    vInsLine.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.GONE);
                }

            } else {
                // Example: without linkUrl and bean.size 4, position 3 is the last row. With
                // bean.size 0, no position equals -1, so every row keeps vInsLine.
                if (position == bean.size - 1) {
                    vInsLine.setVisibility(View.GONE);
                    vLine.setVisibility(View.VISIBLE);
                } else {
                    vInsLine.setVisibility(View.VISIBLE);
                    vLine.setVisibility(View.GONE);
                }
            }
            // Only rlShowInit is toggled here; the visibility of the card and the item views is
            // left unchanged.
            if (bean.isShowDefault) {
                rlShowInit.setVisibility(View.VISIBLE);
            } else {
                rlShowInit.setVisibility(View.GONE);
                // An empty icon URL skips the load, and ivIcon keeps its current drawable.
                if (StringUtils.isNotEmpty(bean.icon))
                    GHHelper.getGlideHelper().with(ivIcon.getContext()).load(bean.icon).into(ivIcon);
            }

            if (bean.isHot) {
                ivInsHot.setVisibility(View.VISIBLE);
            } else {
                ivInsHot.setVisibility(View.GONE);
            }

            tvName.setText(bean.name);
            tvLabel.setText("/" + bean.price_unit);
            tvInsMoney.setText(bean.price);
        }
        // Removes views added to llLabel by an earlier bind of this recycled row.
        llLabel.removeAllViews();
        // Resetting first keeps an untagged bean from inheriting the previous row's description.
        des = "";
        if (bean.tags != null && bean.tags.size() > 0) {
            des = "";
            for (String s : bean.tags) {
                // Tags are joined with " | ". Example: ["a","b"] gives "a | b". An empty first tag
                // is overwritten by the next one.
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
     * Builds a centred, wrap_content label TextView on the base context with the given background,
     * a fixed colour, and padding from the dimen_8 and dimen_3 resources. Its text size is the
     * text_size_10 dimension passed through GHViewUtils.px2dp.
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
     * Tracks the tap with the label "分类列表" before checking login, so taps by users who are not
     * logged in are counted too.
     */
    public void goInsyrance(View view) {
        SensorsUtils.trackInsuranceClick("分类列表", insuranceItemBean.name, insuranceItemBean.price, insuranceItemBean.cateGroyId, des);
        // isLogn is read at tap time, so a login that completes elsewhere takes effect on the next
        // tap without rebinding the row.
        if (LocalContantsConfig.getIntance().isLogn) {
            GHAppUtils.goWebForParameter(insuranceItemBean.redirect_url);
        } else {
            // The login screen receives "from" = "保险" in its extras.
            Bundle bundle = new Bundle();
            bundle.putString("from", "保险");
            GHHelper.intentTo(LoginOrRegisteredActivity.class, bundle);
        }
    }
}
