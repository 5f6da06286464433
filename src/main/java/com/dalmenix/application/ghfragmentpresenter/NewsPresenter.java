/*
 * Loads notices and an advert strip for a news screen from the service usable whether logged in or
 * out. It also records notices as read and adverts as marked. getNews sends is_app_audit "1" while
 * the app's reviewing flag is set and "0" otherwise, then loads adverts with errors ignored.
 * Network and HTTP errors, after base handling, switch the view to its error states.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.AdvertsApiBean;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghapibean.InformsApiBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragmentipresenter.NewsIPresenter;
import com.dalmenix.application.ghfragmentiview.NewsIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class NewsPresenter extends GHPresenter<NewsIView> implements NewsIPresenter {
    @Override
    @Background
    public void getNews() {
        // The content state is shown first, so a later error callback can replace it.
        getView().showContent();
        // Starts empty so that, when the request throws, the view receives an empty list with the
        // false flag.
        ArrayList<InformsApiBean.InformsBean> datanews = new ArrayList<>();
        try {
            Map<String, String> map = new HashMap<>();
            if (LocalContantsConfig.getIntance().isReviewing) {
                map.put("is_app_audit", "1");
            } else {
                map.put("is_app_audit", "0");
            }
            InformsApiBean data = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getInforms(map);
            // A null or unsuccessful response calls neither setNews branch, so the view keeps its
            // previous notices.
            if (data != null && data.success && data.data != null) {
                datanews = data.data;
                getView().setNews(datanews, true);
            }
        } catch (Exception e) {
            getView().setNews(datanews, false);
        }
        // The advert strip is loaded with the notices; its failure leaves the notices shown.
        getFinanceDynamics(true);
    }

    /**
     * The finally always hands dataAdverts to the view: the loaded list, or null on an
     * unsuccessful response or an exception. With ignoreError false, the exception is rethrown
     * after that null is delivered.
     */
    @Override
    @Background
    public void getFinanceDynamics(boolean ignoreError) {
        getView().showContent();
        ArrayList<AdvertsBean> dataAdverts = null;
        try {
            HashMap<String, String> map = new HashMap<>();
            // A fixed position code selects which advert slot is fetched.
            map.put("position_code", "informs_hoard_news");
            AdvertsApiBean data = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getAdverts(map);
            if (data != null && data.success && data.data != null) {
                dataAdverts = data.data;
            }
        } catch (Exception e) {
            if (!ignoreError) {
                throw e;
            }
        } finally {
            getView().setFinanceDynamics(dataAdverts);
        }
    }

    @Override
    @Background
    public void setInformsRead(String message_type) {
        // The response is ignored and every exception is swallowed, so a failed read mark never
        // reaches the view; setAdvertsMark follows the same pattern.
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("message_type", message_type);
            GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().setInformsRead(map);
        } catch (Exception e) {
        }
    }

    @Override
    @Background
    public void setAdvertsMark(String advert_id) {
        try {
            HashMap<String, String> map = new HashMap<>();
            map.put("advert_id", advert_id);
            GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().setAdvertsMark(map);
        } catch (Exception e) {
        }
    }

    /**
     * Base handling runs first, then the view switches to its network-error state.
     */
    @Override
    public void errorNetWork() {
        super.errorNetWork();
        getView().showNetError();
    }

    /**
     * Base handling runs first, then the view shows its generic error state.
     */
    @Override
    public void errorHttp(GHError error) {
        super.errorHttp(error);
        getView().showError();
    }


}
