/*
 * Loads a dict's cards and fills the view. Read and total counts and egg state are set first; then
 * each card is converted into a row bean carrying the requested dict id. Network failures and HTTP
 * errors go to separate view states through the two overridden error hooks.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.DictsCardApiBean;
import com.dalmenix.application.ghbean.DictsDetailItemBean;
import com.dalmenix.application.ghfragmentipresenter.DictsDetailIPresenter;
import com.dalmenix.application.ghfragmentiview.DictsDetailIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;

public class DictsDetailPresenter extends GHPresenter<DictsDetailIView> implements DictsDetailIPresenter {

    @Override
    @Background
    public void getDictCard(String id) {
        DictsCardApiBean cardApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getDictsCard(id);
        // Unless the response exists, reports success and has data, nothing reaches the view and
        // it is left as it was.
        if (cardApiBean != null && cardApiBean.success && cardApiBean.data != null) {

            getView().setCardReadCount(cardApiBean.data.card_read_count);
            getView().setCardTotalCount(cardApiBean.data.card_total);
            getView().setEgg(cardApiBean.data.has_egg, cardApiBean.data.is_egg_explode, cardApiBean.data.has_question, cardApiBean.data.egg_card_id);

            // Counts and egg state are already set even when the card list is null; in that case
            // setData is not called.
            if (cardApiBean.data.cards != null) {
                ArrayList<DictsDetailItemBean> detailItemBeans = new ArrayList<>();
                for (DictsCardApiBean.Card item : cardApiBean.data.cards) {
                    DictsDetailItemBean bean = new DictsDetailItemBean();
                    bean.body = item.body;
                    // dict_id comes from the request argument, not from the card.
                    bean.dict_id = id;
                    bean.card_id = item.card_id;
                    bean.creation_time = item.creation_time;
                    bean.dict_name = item.dict_name;
                    bean.has_egg = item.has_egg;
                    bean.has_question = item.has_question;
                    bean.is_egg_explode = item.is_egg_explode;
                    bean.is_read = item.is_read;
                    bean.title = item.title;
                    // Writes into bean.category, so DictsDetailItemBean must create that object
                    // itself. item.category must also be non-null.
                    bean.category.category_id = item.category.category_id;
                    bean.category.color = item.category.color;
                    bean.category.name = item.category.name;
                    detailItemBeans.add(bean);
                }
                getView().setData(detailItemBeans);
            }
        }
    }


    @Override
    public void errorNetWork() {
        // The base handler runs first, then the view shows its network-error state.
        super.errorNetWork();
        getView().showNetError();
    }

    @Override
    public void errorHttp(GHError e) {
        super.errorHttp(e);
        // HTTP errors get the general error state, which is separate from the network-error state
        // above.
        getView().showError();
    }
}
