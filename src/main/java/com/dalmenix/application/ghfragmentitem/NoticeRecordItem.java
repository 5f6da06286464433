/*
 * Fills one notice row with the title, the formatted creation time, the body, a detail arrow that
 * shows only when the notice has a url, and a type badge. The badge label and background color
 * come from the notice type. A read notice grays out the title, body and badge alike. An unread
 * notice colors the badge by type and uses fixed darker text colors.
 */
package com.dalmenix.application.ghfragmentitem;

import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.NoticeRecordItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class NoticeRecordItem extends GHAdapterItem<NoticeRecordItemBean> {
    TextView tvNoticeTitle;
    TextView tvNoticeTime;
    TextView tvNoticeDescription;
    ImageView ivGotoNoticeDetail;
    TextView tvNoticeType;

    NoticeRecordItemBean noticeRecordBean;


    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(NoticeRecordItemBean bean, int position) {
        noticeRecordBean = bean;
        tvNoticeTitle.setText(noticeRecordBean.title);
        tvNoticeTime.setText(GHStringUtils.getStringForMediuminute(GHStringUtils.getDateForISO8601(noticeRecordBean.creation_time)));
        tvNoticeDescription.setText(noticeRecordBean.body);
        // Both branches set the visibility, so rebinding a view to a notice without a url hides an
        // arrow shown before.
        if (StringUtils.isNotEmpty(noticeRecordBean.url)) {
            ivGotoNoticeDetail.setVisibility(View.VISIBLE);
        }else {
            ivGotoNoticeDetail.setVisibility(View.GONE);
        }

        // Five known types map to string resources, and the same five set the badge color below.
        switch (noticeRecordBean.type){
            case "ACTIVITY":
                tvNoticeType.setText(GHHelper.getInstance().getString(R.string.activity_message));
                break;
            case "COUPON":
                tvNoticeType.setText(GHHelper.getInstance().getString(R.string.coupon_message));
                break;
            case "SYSTEM":
                tvNoticeType.setText(GHHelper.getInstance().getString(R.string.system_message));
                break;
            case "TRADE":
                tvNoticeType.setText(GHHelper.getInstance().getString(R.string.transaction_message));
                break;
            case "WEALTH":
                tvNoticeType.setText(GHHelper.getInstance().getString(R.string.system_wealth));
                break;
        }

        // The badge background must be a GradientDrawable, such as a shape drawable, or this cast
        // throws ClassCastException. setColor then recolors it in place.
        GradientDrawable gradientDrawable = (GradientDrawable) tvNoticeType.getBackground();

        // Both branches set the title and description colors, so rebinding from a read notice to
        // an unread one restores the darker text.
        if (noticeRecordBean.is_read) {
            // Example: a read COUPON notice gets GHD6D6D6 for the title, badge and body, not
            // GHEB7D7D on the badge.
            tvNoticeTitle.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHD6D6D6));
            gradientDrawable.setColor(GHHelper.getInstance().getResources().getColor(R.color.GHD6D6D6));
            tvNoticeDescription.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHD6D6D6));
        }else {
            switch (noticeRecordBean.type){
                case "ACTIVITY":
                    gradientDrawable.setColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFBB83));
                    break;
                case "COUPON":
                    gradientDrawable.setColor(GHHelper.getInstance().getResources().getColor(R.color.GHEB7D7D));
                    break;
                case "SYSTEM":
                    gradientDrawable.setColor(GHHelper.getInstance().getResources().getColor(R.color.GHFF65B2E6));
                    break;
                case "TRADE":
                    gradientDrawable.setColor(GHHelper.getInstance().getResources().getColor(R.color.GHFF91D573));
                    break;
                case "WEALTH":
                    gradientDrawable.setColor(GHHelper.getInstance().getResources().getColor(R.color.GHFFD9AB83));
                    break;
            }
            // These two text colors do not depend on the type. Only the badge color varies.
            tvNoticeTitle.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFF6A6A6A));
            tvNoticeDescription.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GHFF9B9B9B));
        }


    }

    @Override
    public int getItemLayout() {
        return R.layout.item_notice_center;
    }
}
