/*
 * Loads the daily recommended cards, pages back through older ones, and handles card sharing, egg
 * explosion and read marking, each on a background thread. Cards from the first load and from
 * later pages pile up in arrayList. The since_date of its last element is the cursor for the next
 * page. isLoadComplete stops paging once a page fails or comes back empty. getCardShare stores the
 * red-package reply in a field that getCardShareAd then reads, so the ad request follows a reply
 * with data.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.AdvertsApiBean;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.CardRecommendApiBean;
import com.dalmenix.application.ghapibean.ReceiveRedPackageApiBean;
import com.dalmenix.application.ghbean.EveryCardRecommendBean;
import com.dalmenix.application.ghbean.sensors.DictBean;
import com.dalmenix.application.ghfragment.EverydayCardShareFragment;
import com.dalmenix.application.ghfragmentipresenter.EveryDayFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.EveryDayFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class EveryDayFragmentPresenter extends GHPresenter<EveryDayFragmentIView> implements EveryDayFragmentIPresenter {
    /**
     * Shared by getCardRecommend and addCardRecommend. Nothing in this class clears it, so a
     * repeated first load appends to what is already held, and the view always gets the whole
     * accumulated list.
     */
    ArrayList<EveryCardRecommendBean> arrayList = new ArrayList<>();
    EverydayCardShareFragment everydayCardShareFragment;
    /**
     * Set only when a page request fails or returns no cards. Once it is true, addCardRecommend
     * returns without sending a request. Nothing here resets it.
     */
    boolean isLoadComplete = false;
    ReceiveRedPackageApiBean receiveRedPackageApiBean;

    @Background
    @Override
    public void getCardRecommend() {
        HashMap<String, String> map = new HashMap<>();
        // The first load always sends an empty since_date, which is the same value
        // addCardRecommend sends while nothing is stored yet.
        map.put("since_date", "");
        CardRecommendApiBean cardRecommendApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCardRecommend(map);
        if (cardRecommendApiBean != null && cardRecommendApiBean.success) {
            // Only the first card of the reply is reported to the analytics helper. Its ids become
            // strings by concatenating with "".
            if (cardRecommendApiBean.getData().getCards().size() > 0) {
                CardRecommendApiBean.DataBean.CardsBean cardsBean = cardRecommendApiBean.getData().getCards().get(0);
                DictBean shareDict = new DictBean();
                shareDict.card_id = cardsBean.getCard_id() + "";
                shareDict.card_name = cardsBean.getTitle();
                shareDict.category_id = cardsBean.getCategory().getCategory_id() + "";
                shareDict.category_name = cardsBean.getCategory().getName();
                shareDict.dict_name = cardsBean.getDict_name();
                SensorsUtils.trackDictStudyClick(shareDict);//每日推荐进入学习
            }
            for (CardRecommendApiBean.DataBean.CardsBean item : cardRecommendApiBean.getData().getCards()) {
                EveryCardRecommendBean entity = new EveryCardRecommendBean();
                entity.card_id = item.getCard_id();
                entity.category_id = item.getCategory().getCategory_id();
                entity.color = item.getCategory().getColor();
                entity.name = item.getCategory().getName();
                entity.dict_name = item.getDict_name();
                entity.has_egg = item.isHas_egg();
                entity.title = item.getTitle();
                if (item.creation_time != null) {
                    // creation_time is parsed as ISO 8601 twice, once for the month string and
                    // once for the week. The month string is split on the comma and needs at least
                    // two parts, or index 1 throws. For example, "X,Y" gives month X and day Y.
                    String string_for_month = GHStringUtils.getStringForMonth(GHStringUtils.getDateForISO8601(item.creation_time));
                    entity.week = GHStringUtils.getStringForWeek(GHStringUtils.getDateForISO8601(item.creation_time));
                    entity.month = string_for_month.split(",")[0];
                    entity.day = string_for_month.split(",")[1];
                }
                entity.content = item.body;
                // Every card from one reply carries the same page-level since_date.
                // addCardRecommend later reads it from the last element.
                if (cardRecommendApiBean.getData().since_date != null) {
                    entity.since_date = cardRecommendApiBean.getData().since_date;
                }
                entity.has_question = item.has_question;
                entity.is_egg_explode = item.is_egg_explode;
                entity.is_read = item.is_read;
                arrayList.add(entity);
            }
            getView().showData(arrayList);
        }
    }

    @Background
    @Override
    public void addCardRecommend() {
        // When paging is finished, no request is sent and the view just gets the same fixed text
        // again.
        if (isLoadComplete) {
            getView().setLoadText("全部加载完毕");
            return;
        }
        HashMap<String, String> map = new HashMap<>();
        // The cursor is the since_date of the last stored card, or empty when nothing is stored.
        // If that card's since_date was never set, its default value is sent instead.
        map.put("since_date", arrayList.isEmpty() ? "" : arrayList.get(arrayList.size() - 1).since_date);
        CardRecommendApiBean cardRecommendApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCardRecommend(map);
        // A null reply, a failed reply and a page with no cards all fall to the else branch, which
        // ends paging for good.
        if (cardRecommendApiBean != null && cardRecommendApiBean.success && cardRecommendApiBean.getData().getCards().size() > 0) {
            for (CardRecommendApiBean.DataBean.CardsBean item : cardRecommendApiBean.getData().getCards()) {
                EveryCardRecommendBean entity = new EveryCardRecommendBean();
                entity.card_id = item.getCard_id();
                entity.category_id = item.getCategory().getCategory_id();
                entity.color = item.getCategory().getColor();
                entity.name = item.getCategory().getName();
                entity.dict_name = item.getDict_name();
                entity.has_egg = item.isHas_egg();
                entity.title = item.getTitle();
                if (item.creation_time != null) {
                    String string_for_month = GHStringUtils.getStringForMonth(GHStringUtils.getDateForISO8601(item.creation_time));
                    entity.week = GHStringUtils.getStringForWeek(GHStringUtils.getDateForISO8601(item.creation_time));
                    entity.month = string_for_month.split(",")[0];
                    entity.day = string_for_month.split(",")[1];
                }
                entity.content = item.body;
                if (cardRecommendApiBean.getData().since_date != null) {
                    entity.since_date = cardRecommendApiBean.getData().since_date;
                }
                entity.has_question = item.has_question;
                entity.is_egg_explode = item.is_egg_explode;
                entity.is_read = item.is_read;
                arrayList.add(entity);
            }
            // addData receives the whole accumulated list, not just this page's cards.
            getView().addData(arrayList);
        } else {
            isLoadComplete = true;
            getView().setLoadText("全部加载完毕");
        }
    }

    @Background
    @Override
    public void getCardShare(String cardr_id) {
        HashMap<String, String> map = new HashMap<>();
        map.put("award_type", "daily_card_share");   //string Y 获得方式
        map.put("card_id", cardr_id);
        // The reply is kept in the field. The ad request follows only when a reply with data came back.
        receiveRedPackageApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getReceiveRedPackage(map);
        if (receiveRedPackageApiBean != null && receiveRedPackageApiBean.data != null) {
            getCardShareAd(cardr_id);
        }
    }

    @Background
    @Override
    public void getCardShareAd(String card_id) {
        AdvertsApiBean advertsApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getShareAd();
        // Reads money from the field that getCardShare sets. Calling this on its own requires that
        // field to already hold a reply with data.
        getView().showAd(advertsApiBean, receiveRedPackageApiBean.data.money);
    }

    @Background
    @Override
    public void setEggExplode(int card_id) {
        BaseApiBean baseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().setEggExplode(card_id);
        if (baseApiBean != null && baseApiBean.success) {
            // The view is told only on success. A failed or null reply changes nothing.
            getView().setEggExplode(true);
        }
    }

    @Background
    @Override
    public void setRead(int card_id) {
        HashMap map = new HashMap<>();
        // The raw HashMap lets an Integer value go in next to the String keys. The reply is
        // ignored, so a failure shows nothing to the user.
        map.put("is_affect_progress", 0);
        GHHttpHepler.getInstance().getHttpIServiceForLogin().setRead(card_id, map);
    }
}
