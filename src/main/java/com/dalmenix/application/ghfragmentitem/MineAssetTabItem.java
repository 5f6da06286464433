/*
 * Fills one asset row with a name, an amount and yesterday's profit, and masks the figures when a
 * global show/hide flag asks for it. bindData stores the bean, sets the texts and picks a profit
 * color by sign, then calls showOrHideAsset. showOrHideAsset reads the LocalEyeShowBean flag and
 * swaps the transformation methods and colors. The item listens on the default EventBus while its
 * view is attached, and a LocalEyeShowEvent in that time reruns showOrHideAsset, so toggling the
 * flag updates rows on screen without rebinding.
 */
package com.dalmenix.application.ghfragmentitem;

import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.MineAssetTabItemBean;
import com.dalmenix.application.ghconstants.LocalEyeShowBean;
import com.dalmenix.application.ghevent.LocalEyeShowEvent;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.other.AsteriskPasswordTransformationMethod;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import de.greenrobot.event.EventBus;

public class MineAssetTabItem extends GHAdapterItem<MineAssetTabItemBean> {

    /**
     * These fields are package-private, not private, so the injector in this package can assign
     * them.
     */
    TextView tvTitle;
    TextView tvSubtitle;
    TextView tvSubtitleDetail;

    /**
     * Holds the last bound bean, which showOrHideAsset reads, including from EventBus callbacks
     * between binds. It is null until the first bindData.
     */
    private MineAssetTabItemBean mItemBean;

    @Override
    public void init(View view) {
        ButterKnife.inject(this,view);
        // The item is on the global bus only while its row is attached, so a discarded row is not
        // kept alive by it. On attach the mask is reapplied, as an event may have come meanwhile.
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                // EventBus rejects a second registration of the same subscriber, and this check
                // keeps such a call from reaching it.
                if(!EventBus.getDefault().isRegistered(MineAssetTabItem.this)){
                    EventBus.getDefault().register(MineAssetTabItem.this);
                }
                showOrHideAsset();
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
                EventBus.getDefault().unregister(MineAssetTabItem.this);
            }
        });
    }

    @Override
    public void bindData(MineAssetTabItemBean item, int position) {
        // The bean is stored before any text is set, so the showOrHideAsset call at the end sees
        // this bean and not the previous one.
        mItemBean = item;
        tvTitle.setText(item.name);
        // The raw amount is set first and stays on screen if the parse below fails.
        tvSubtitle.setText(item.amount);
        if (!TextUtils.isEmpty(item.yesterday_profit_text)) {
            tvSubtitleDetail.setVisibility(View.VISIBLE);
            tvSubtitleDetail.setText(item.yesterday_profit_text);
            // The sign of the profit picks the detail color: GHDD5162 above zero, GH999999 at
            // zero, GH00BD9A below zero. showOrHideAsset repeats the same choice when it unmasks.
            if (item.yesterday_profit_value > 0) {
                tvSubtitleDetail.setTextColor(GHHelper.getColor(R.color.GHDD5162));

            } else if(item.yesterday_profit_value == 0){
                tvSubtitleDetail.setTextColor(GHHelper.getColor(R.color.GH999999));
            } else {
                tvSubtitleDetail.setTextColor(GHHelper.getColor(R.color.GH00BD9A));

            }
        } else {
            tvSubtitleDetail.setVisibility(View.GONE);
        }
        try { // 当总资产为0且昨日收益为0显示 default _text
            // parseDouble throws NumberFormatException on non-numeric text and
            // NullPointerException on null. The empty catch then keeps the raw amount and skips
            // the zero check. Example: amount "0.00" with a profit value of 0 shows default_text
            // and hides the detail row, even when yesterday_profit_text was set.
            tvSubtitle.setText(GHStringUtils.getDoubleToString1(Double.parseDouble(item.amount)));
            if (Double.parseDouble(item.amount) == 0 && item.yesterday_profit_value == 0) {
                tvSubtitle.setText(item.default_text);
                tvSubtitleDetail.setVisibility(View.GONE);
            }
        } catch (Exception e) {
        }
        // This call runs last so the mask and colors apply to the texts just set.
        showOrHideAsset();
    }

    /**
     * Applies the global flag to both figure views. Masking forces gray text, so unmasking has to
     * work out the sign color again from mItemBean. Because the flag is read fresh on each call,
     * bindData, reattach and events all end in the same state.
     */
    private void showOrHideAsset() {
        try {
            // A false flag means the figures are shown in plain text.
            if (!LocalEyeShowBean.getIntance().isShowAssetsCheck) {
                //将以星号显示的密码明文显示
                tvSubtitle.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                tvSubtitleDetail.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                if (null != mItemBean) { //对不隐藏的状态颜色进行修改
                    // Example: a value of -2.5 restores GH00BD9A after a mask had set GH999999.
                    if (mItemBean.yesterday_profit_value > 0) {
                        tvSubtitleDetail.setTextColor(GHHelper.getColor(R.color.GHDD5162));

                    } else if(mItemBean.yesterday_profit_value == 0){
                        tvSubtitleDetail.setTextColor(GHHelper.getColor(R.color.GH999999));
                    } else {
                        tvSubtitleDetail.setTextColor(GHHelper.getColor(R.color.GH00BD9A));

                    }
                }

            } else {
                // Only real figures are masked: a zero amount with zero profit and digit-free
                // default_text stays readable. If amount fails to parse, nothing changes.
                if(Double.parseDouble(mItemBean.amount) != 0 || mItemBean.yesterday_profit_value != 0
                        || containsDigit(mItemBean.default_text)) {
                    //将明文显示的密码转换为星号
                    tvSubtitle.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                    tvSubtitleDetail.setTransformationMethod(new AsteriskPasswordTransformationMethod());
                    tvSubtitleDetail.setTextColor(GHHelper.getColor(R.color.GH999999));
                }
            }
        } catch (NumberFormatException nfe) {
        }
    }

    /**
     * greenrobot EventBus delivers events to public methods named onEvent, matched by parameter
     * type. The event's contents are ignored and the flag is read again.
     */
    public void onEvent(LocalEyeShowEvent localEyeShowEvent) {
        showOrHideAsset();
    }

    /**
     * This uses matches, which must fit the whole string, hence the .* on both sides. "abc1" gives
     * true and "--" gives false.
     */
    public boolean containsDigit(String s) {
        return s.matches(".*\\d+.*");
    }

    /**
     * This layout must contain tv_title, tv_subtitle and tv_subtitle_detail, which the injector
     * requires.
     */
    @Override
    public int getItemLayout() {
        return R.layout.item_mine_asset_tab;
    }
}
