/*
 * Loads the user's awards and splits them into four lists for the view: active gift cards, active
 * physical goods, and the expired form of each. Every loader calls getAwards afresh, maps the
 * matching section of the response into item beans and always calls setData, with an empty list
 * when the request fails. The two active loaders also pass a localized text built from the count
 * of expired items. receiveGift claims one award by its code. Network and HTTP errors go through
 * the base presenter and then to the view's error screens.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.AwardsApiBean;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghbean.GiftCardItemBean;
import com.dalmenix.application.ghbean.GiftExpiredCardItemBean;
import com.dalmenix.application.ghbean.PhyCardItemBean;
import com.dalmenix.application.ghbean.PhyExpiredCardItemBean;
import com.dalmenix.application.ghfragmentipresenter.GiftCardIPresenter;
import com.dalmenix.application.ghfragmentiview.GiftCardIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GiftCardPresenter extends GHPresenter<GiftCardIView> implements GiftCardIPresenter {

    @Background
    @Override
    public void getCards() {
        List<GiftCardItemBean> list = new ArrayList<>();
        AwardsApiBean data = null;
        // Stays 0 unless the response carries a card_expired list, so a failed call still yields
        // the expired-count text with 0.
        int expiredSize = 0;

        data = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAwards();
        if (null != data && data.success && null != data.data) {
            if (null != data.data.card) {
                for (AwardsApiBean.Card card : data.data.card) {
                    GiftCardItemBean giftCardItemBean = new GiftCardItemBean();
                    giftCardItemBean.award_code = card.award_code;
                    // The nested card holding number and password can be absent; the item then
                    // keeps its default number and password.
                    if (null != card.card) {
                        giftCardItemBean.number = card.card.number;
                        giftCardItemBean.password = card.card.password;
                    }
                    giftCardItemBean.card_money = card.card_money;
                    giftCardItemBean.expire_time = card.expire_time;
                    giftCardItemBean.image_url = card.image_url;
                    giftCardItemBean.is_received = card.is_received;
                    giftCardItemBean.name = card.name;
                    giftCardItemBean.received_time = card.received_time;

                    list.add(giftCardItemBean);
                }

            }
            if (null != data.data.card_expired) {
                // Only the count of expired cards is needed here; their details are loaded by
                // getCardsExpire.
                expiredSize = data.data.card_expired.size();
            }
        }

        // Runs even when the request failed, so the view is cleared to an empty list rather than
        // left stale.
        getView().setData(list);
        // expiredSize fills the format argument of the string resource, so three expired cards
        // give the text built with 3.
        getView().setExpiredCardStr(
                GHHelper.getInstance().getResources().getString(R.string.check_expire_gift_card_str, expiredSize));
    }

    @Background
    @Override
    public void getGoods() {
        List<PhyCardItemBean> list = new ArrayList<>();
        AwardsApiBean data = null;
        int expiredSize = 0;

        data = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAwards();
        // Same flow as getCards but over the goods section; the address fields are copied only
        // when address_info is present.
        if (null != data && data.success && null != data.data) {

            if (null != data.data.goods) {
                for (AwardsApiBean.Good good : data.data.goods) {
                    PhyCardItemBean phyCardItemBean = new PhyCardItemBean();
                    phyCardItemBean.award_code = good.award_code;
                    if (null != good.address_info) {
                        phyCardItemBean.address = good.address_info.address;
                        phyCardItemBean.phone = good.address_info.phone;
                        phyCardItemBean.address_name = good.address_info.name;
                    }
                    phyCardItemBean.expire_time = good.expire_time;
                    phyCardItemBean.image_url = good.image_url;
                    phyCardItemBean.is_received = good.is_received;
                    phyCardItemBean.card_name = good.name;
                    phyCardItemBean.received_time = good.received_time;
                    list.add(phyCardItemBean);
                }
            }
            if (null != data.data.goods_expired) {
                expiredSize = data.data.goods_expired.size();
            }
        }

        getView().setData(list);
        // Uses the physical-card string resource with the size of goods_expired.
        getView().setExpiredCardStr(
                GHHelper.getInstance().getResources().getString(R.string.check_expire_phy_card_str, expiredSize));
    }

    @Background
    @Override
    public void getCardsExpire() {
        AwardsApiBean data = null;
        List<GiftExpiredCardItemBean> list = new ArrayList<>();

        data = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAwards();
        // Every link down to card_expired must be present; otherwise the view gets an empty list.
        if (null != data && data.success && null != data.data && null != data.data.card_expired) {
            for (AwardsApiBean.CardExpired carExpired : data.data.card_expired) {
                GiftExpiredCardItemBean giftExpiredCardItemBean = new GiftExpiredCardItemBean();
                giftExpiredCardItemBean.award_code = carExpired.award_code;
                giftExpiredCardItemBean.card_money = carExpired.card_money;
                giftExpiredCardItemBean.expire_time = carExpired.expire_time;
                giftExpiredCardItemBean.image_url = carExpired.image_url;
                giftExpiredCardItemBean.name = carExpired.name;
                list.add(giftExpiredCardItemBean);
            }
        }

        getView().setData(list);
    }

    @Background
    @Override
    public void getGoodsExpire() {
        List<PhyExpiredCardItemBean> list = new ArrayList<>();
        AwardsApiBean data = null;

        data = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAwards();
        if (null != data && data.success && null != data.data && null != data.data.goods_expired) {
            for (AwardsApiBean.GoodExpired goodExpired : data.data.goods_expired) {
                PhyExpiredCardItemBean phyExpiredCardItemBean = new PhyExpiredCardItemBean();
                phyExpiredCardItemBean.award_code = goodExpired.award_code;
                phyExpiredCardItemBean.expire_time = goodExpired.expire_time;
                phyExpiredCardItemBean.image_url = goodExpired.image_url;
                phyExpiredCardItemBean.card_name = goodExpired.name;
                list.add(phyExpiredCardItemBean);
            }
        }

        getView().setData(list);
    }

    @Background
    @Override
    public void receiveGift(String awardCode) {
        BaseApiBean data = null;
        Map<String, String> map = new HashMap<String, String>();
        map.put("award_code", awardCode);
        // Sends the award code under award_code; only a successful reply triggers
        // onReceiveSuccess, and a failing request is left to the error callbacks.
        data = GHHttpHepler.getInstance().getHttpIServiceForLogin().receiveAward(map);
        if (data != null && data.success) {
            getView().onReceiveSuccess();
        }
    }

    @Override
    public void errorNetWork() {
        // Base handling runs first, then the view shows its own network-error state.
        super.errorNetWork();
        getView().showNetError();
    }

    @Override
    public void errorHttp(GHError error) {
        try {
            // A body that cannot be parsed throws here, and a null body throws a
            // NullPointerException on the errno read below; both are caught and fall through to
            // the generic handling.
            CallBackFailure data = (CallBackFailure) error.getBodyAs(CallBackFailure.class);
            // Errno 7301 only shows the server's message as a toast and returns, skipping both the
            // base handler and showError.
            if (data.errno == 7301) {
                GHToast.show(data.message);
                return;
            }
        } catch (RuntimeException e) {
            e.printStackTrace();
        }
        // Every other error, parsed or not, reaches the base handler and then the view's error
        // screen.
        super.errorHttp(error);
        getView().showError();
    }
}
