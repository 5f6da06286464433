/*
 * Shows one tab of the user's rewards as a list, with the tab chosen by the "tab" argument: gift,
 * phy, gift_expire or phy_expire. On each resume the presenter loader for that tab is called. Rows
 * arrive through setData, and getGHViewType maps each row's bean class and received flag to one of
 * six item renderers. The same tab string picks the empty-state image and text, the footer note
 * and whether the links to invalid rewards show. On the gift tab a ReceiveGiftEvent asks the
 * presenter to claim the award, and onReceiveSuccess reloads the list.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.application.ghactivity.MyOverDueRewardActivity;
import com.dalmenix.application.ghbean.GiftCardItemBean;
import com.dalmenix.application.ghbean.GiftExpiredCardItemBean;
import com.dalmenix.application.ghbean.PhyCardItemBean;
import com.dalmenix.application.ghbean.PhyExpiredCardItemBean;
import com.dalmenix.application.ghevent.ReceiveGiftEvent;
import com.dalmenix.application.ghfragmentipresenter.GiftCardIPresenter;
import com.dalmenix.application.ghfragmentitem.GiftCardItem;
import com.dalmenix.application.ghfragmentitem.GiftExpiredCardItem;
import com.dalmenix.application.ghfragmentitem.GiftReceivedCardItem;
import com.dalmenix.application.ghfragmentitem.PhyCardItem;
import com.dalmenix.application.ghfragmentitem.PhyExpiredCardItem;
import com.dalmenix.application.ghfragmentitem.PhyReceivedCardItem;
import com.dalmenix.application.ghfragmentiview.GiftCardIView;
import com.dalmenix.application.ghfragmentpresenter.GiftCardPresenter;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.fragment.GHRecycleListFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.List;

@Presenter(GiftCardPresenter.class)
public class GiftCardFragment extends GHRecycleListFragment<GiftCardIPresenter> implements GiftCardIView {

    /**
     * These are filled by the injector, except footerInvalidCardsTxt.
     */
    TextView invalidCardsTxt;
    TextView emptyTxt;
    ImageView emptyImg;
    /**
     * Assigned only in initFooterView, and only when arguments exist. setExpiredCardStr and
     * changeInvalidCardsTxt read it afterwards.
     */
    TextView footerInvalidCardsTxt;
    TextView invalidEmptyTxt;
    View invalidCardsView;

    /**
     * These view-type keys are returned by getGHViewType and switched on in getGHAdapterItem(int).
     * In this file they are only compared for equality and never combined as bit flags.
     */
    private static final int TYPE_GIFT_CARD = 1;
    private static final int TYPE_GIFT_CARD_RECEIVED = 2;
    private static final int TYPE_GIFT_GOOD = 4;
    private static final int TYPE_GIFT_GOOD_RECEIVED = 8;
    private static final int TYPE_GIFT_CARD_EXPIRED = 16;
    private static final int TYPE_GIFT_GOOD_EXPIRED = 32;


    @Override
    public int layoutId() {
        return R.layout.fragment_gift_card;
    }

    @Override
    public int getGHViewTypeCount() {
        // Matches the six TYPE_ constants above.
        return 6;
    }

    @Override
    public GHAdapterItem getGHAdapterItem(int type) {
        // TYPE_GIFT_CARD and any unknown key share the default branch, so a stray type still gets
        // a GiftCardItem.
        switch (type) {
            case TYPE_GIFT_CARD_RECEIVED:
                return new GiftReceivedCardItem();
            case TYPE_GIFT_GOOD:
                return new PhyCardItem();
            case TYPE_GIFT_GOOD_RECEIVED:
                return new PhyReceivedCardItem();
            case TYPE_GIFT_CARD_EXPIRED:
                return new GiftExpiredCardItem();
            case TYPE_GIFT_GOOD_EXPIRED:
                return new PhyExpiredCardItem();
            case TYPE_GIFT_CARD:
            default:
                return new GiftCardItem();
        }
    }

    @Override
    public int getGHViewType(int position) {
        // Picks a key from the row's class and, for the two active kinds, from its is_received
        // flag. For example, a GiftCardItemBean with is_received true gives 2, which
        // getGHAdapterItem turns into a GiftReceivedCardItem. A PhyCardItemBean with is_received
        // false gives 4, a PhyCardItem. Rows of any other class fall back to TYPE_GIFT_CARD.
        Object data = getData().get(position);
        if (data instanceof GiftCardItemBean) {
            if (((GiftCardItemBean) data).is_received) {
                return TYPE_GIFT_CARD_RECEIVED;
            }
            return TYPE_GIFT_CARD;
        } else if (data instanceof PhyCardItemBean) {
            if (((PhyCardItemBean) data).is_received) {
                return TYPE_GIFT_GOOD_RECEIVED;
            }
            return TYPE_GIFT_GOOD;
        }
        else if (data instanceof GiftExpiredCardItemBean) {
            return TYPE_GIFT_CARD_EXPIRED;
        }else if (data instanceof PhyExpiredCardItemBean) {
            return TYPE_GIFT_GOOD_EXPIRED;
        }
        return TYPE_GIFT_CARD;
    }

    @Override
    public GHAdapterItem getGHAdapterItem() {
        // Row items in this class are built by getGHAdapterItem(int) instead.
        return null;
    }

    @Override
    public int fragmentNetErrorLayout() {
        return R.layout.status_network_error;
    }

    @Override
    public int fragmentErrorLayout() {
        return R.layout.status_server_error;
    }

    @Override
    public int fragmentEmptyLayout() {
        return R.layout.fragment_gift_card_empty;
    }

    @Override
    public int getFooterLayout() {
        return R.layout.itemfoot_gift_card;
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getListView().setBackgroundColor(GHHelper.getColor(R.color.bg_f5f5f5));
        // Both steps below read the tab argument. With no arguments they leave the empty view and
        // the footer as laid out.
        initEmptyView();
        initFooterView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads every time the fragment resumes, so returning from the invalid-rewards page
        // shows fresh data.
        getRewardList();
    }

    private void getRewardList(){
        // Without arguments, or with a tab other than the four known ones, nothing is requested.
        if (getArguments() != null) {
            String tab = getArguments().getString("tab");
            if ("gift".equals(tab)) {
                /*礼品卡*/
                getPresenter().getCards();
            } else if ("phy".equals(tab)) {
                /*有形实物*/
                getPresenter().getGoods();
            }else if ("gift_expire".equals(tab)) {
                /*过期礼品卡*/
                getPresenter().getCardsExpire();
            }else if ("phy_expire".equals(tab)) {
                /*过期有形实物*/
                getPresenter().getGoodsExpire();
            }
        }
    }

    private void initEmptyView() {
        if (getArguments() != null) {
            String tab = getArguments().getString("tab");
            if ("gift".equals(tab)) {
                /*礼品卡*/
                emptyImg.setImageResource(R.drawable.reward_card_empty);
                emptyTxt.setText(R.string.gift_card_empty_str);
                invalidEmptyTxt.setVisibility(View.VISIBLE);
            } else if ("phy".equals(tab)) {
                /*有形卡券*/
                emptyImg.setImageResource(R.drawable.reward_card_empty);
                emptyTxt.setText(R.string.phy_card_empty_str);
                invalidEmptyTxt.setVisibility(View.VISIBLE);
            }else if ("gift_expire".equals(tab)) {
                /*过期礼品卡*/
                emptyImg.setImageResource(R.drawable.coupon_ineffective_empty);
                emptyTxt.setText(R.string.expire_gift_card_empty_str);
                // The expired tabs hide the empty-state link to invalid rewards, while gift and
                // phy show it.
                invalidEmptyTxt.setVisibility(View.GONE);
            }else if ("phy_expire".equals(tab)) {
                /*过期有形实物*/
                emptyImg.setImageResource(R.drawable.coupon_ineffective_empty);
                emptyTxt.setText(R.string.expire_phy_card_empty_str);
                invalidEmptyTxt.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 说明、无效奖励点击事件
     */
    private void initFooterView() {
        if (getArguments() != null) {
            TextView tvNote = (TextView) getFooterView().findViewById(R.id.tv_reward_note);
            footerInvalidCardsTxt = (TextView) getFooterView().findViewById(R.id.tv_footer_invalid_cards);
            // The footer link leads to the same place as the header link and also reports the
            // click to the analytics helper.
            footerInvalidCardsTxt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    go2InvalidCards();
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            // Any tab other than gift or phy, including both expired tabs, hides the header
            // invalid-rewards link and the note.
            String tab = getArguments().getString("tab");
            if ("gift".equals(tab)) {
                /*礼品券*/
                tvNote.setVisibility(View.VISIBLE);
                tvNote.setText(R.string.gift_card_note_str);
            } else if ("phy".equals(tab)) {
                /*有形实物*/
                tvNote.setVisibility(View.VISIBLE);
                tvNote.setText(R.string.phy_card_note_str);
            }else {
                /*过期奖励*/
                invalidCardsTxt.setVisibility(View.GONE);
                tvNote.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 跳转无效奖励
     */
    private void go2InvalidCards() {
        // Only the phy tab passes tab=phy_expire to MyOverDueRewardActivity. The gift tab and
        // every other case open it with no bundle.
        if (getArguments() != null && "phy".equals(getArguments().getString("tab"))) {
            Bundle bundle = new Bundle();
            bundle.putString("tab", "phy_expire");
            intent2Activity(MyOverDueRewardActivity.class, bundle);
        } else {
            intent2Activity(MyOverDueRewardActivity.class);
        }
    }

    /**
     * 点击查看无效卡券
     *
     * @param view
     */
    public void getInvalidCards(View view) {
        // Bound by the injector to both the header link and the empty-state link.
        go2InvalidCards();
    }

    /**
     * 过期奖励说明
     * @param msg
     */
    @Override
    public void setExpiredCardStr(String msg) {
        // One message feeds all three invalid-reward links: the header, the footer and the empty
        // state.
        invalidCardsTxt.setText(msg);
        footerInvalidCardsTxt.setText(msg);
        invalidEmptyTxt.setText(msg);
    }

    /**
     * 根据奖励数量修改"查看无效奖励"跟"底部查看无效奖励"的显示隐藏状态
     *
     * @param items
     */
    private void changeInvalidCardsTxt(List items) {
        // With three or more rows the header link hides and the footer link shows. With 0 to 2
        // rows, or null, the header link shows instead. For example, 2 items show the header and 3
        // items show the footer.
        if (items != null && items.size() >= 3) {
            invalidCardsView.setVisibility(View.GONE);
            footerInvalidCardsTxt.setVisibility(View.VISIBLE);
        } else {
            invalidCardsView.setVisibility(View.VISIBLE);
            footerInvalidCardsTxt.setVisibility(View.GONE);
        }
    }

    @Override
    public void setData(List items) {
        // Link visibility is decided from the incoming items before they are handed to the base
        // list.
        changeInvalidCardsTxt(items);
        super.setData(items);
    }

    /**
     * 领取成功，重新加载数据
     */
    @Override
    public void onReceiveSuccess() {
        // Refetches the current tab so the claimed reward appears in its new state.
        getRewardList();
    }

    /**
     * 领取卡券，tab = “gift”时领取有效礼品卡券
     * @param event
     */
    public void onEvent(ReceiveGiftEvent event) {
        // Only the gift tab claims the award; other tabs ignore the event.
        if (getArguments() != null && "gift".equals(getArguments().getString("tab"))) {
            getPresenter().receiveGift(event.award_code);
        }
    }

    //重新加载
    public void reLoad(View v) {
        // Bound by the injector to both the server-reload and network-reload views.
        getRewardList();
    }
}
