/*
 * Shows one received gift card and lets the user copy its number or password. init injects the
 * views and gets the system clipboard once. bindData fills the views and keeps the bound bean. The
 * debounced click handlers read that bean, show a toast and put the value on the clipboard. The
 * order of calls must be init, then bindData, then clicks.
 */
package com.dalmenix.application.ghfragmentitem;

import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghbean.GiftCardItemBean;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class GiftReceivedCardItem extends GHAdapterItem<GiftCardItemBean> {

    ImageView iconImg;
    TextView titleTxt;

    TextView cardMoneyTxt;
    TextView cardNumTxt;
    TextView cardPassTxt;

    TextView receivedTimeTxt;

    TextView copyNumberTxt;
    TextView copyPasswordTxt;

    /**
     * Looked up only when still null, so re-running init keeps the existing manager.
     */
    private ClipboardManager cm;
    /**
     * The bean last passed to bindData. The copy handlers dereference it, so bindData must run
     * before any copy click.
     */
    private GiftCardItemBean mItemBean;

    @Override
    public int getItemLayout() {
        return R.layout.item_gift_received_card;
    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
        if (null == cm) {
            // GHHelper.getInstance() supplies the context used for getSystemService.
            cm = (ClipboardManager) GHHelper.getInstance().getSystemService(Context.CLIPBOARD_SERVICE);
        }
    }

    @Override
    public void bindData(GiftCardItemBean ghCatalogItem, int position) {

        this.mItemBean = ghCatalogItem;

        if (!TextUtils.isEmpty(ghCatalogItem.image_url)) {
            GHHelper.getGlideHelper()
                .with(iconImg.getContext().getApplicationContext())
                .load(ghCatalogItem.image_url).into(iconImg);
        }

        titleTxt.setText(ghCatalogItem.name);

        cardMoneyTxt.setText(String.valueOf(ghCatalogItem.card_money));
        cardNumTxt.setText(ghCatalogItem.number);
        cardPassTxt.setText(ghCatalogItem.password);

        // The raw received_time is formatted by GHStringUtils and inserted into the received_time
        // string resource through the view's own context.
        receivedTimeTxt.setText(
            receivedTimeTxt.getContext().getString(R.string.received_time,
                GHStringUtils.getStringForMediuminuteSecond(ghCatalogItem.received_time)));
    }

    /**
     * Called by the injector's listener on the copy-number label. It shows the toast before
     * copying the current bean's number.
     */
    public void copyCardNumber(View view) {
        GHToast.show(GHHelper.getString(R.string.copy_card_number));
        onClickCopy(mItemBean.number);
    }

    public void copyCardPassword(View view) {
        GHToast.show(GHHelper.getString(R.string.copy_card_password));
        onClickCopy(mItemBean.password);
    }

    /**
     * setText replaces whatever the system clipboard held with this plain text.
     */
    public void onClickCopy(String value) {
        cm.setText(value);
    }
}
