/*
 * Serves the advert screen in two ways. One call fetches the adverts for a fixed position code and
 * passes the whole list to the view. The other call tells the server an advert was opened, but
 * only while the user is logged in. A failed fetch is printed and leaves the view untouched.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.AdertsActivityIPresenter;
import com.dalmenix.application.ghactivityiview.AdvertsActivityIView;
import com.dalmenix.application.ghapibean.AdvertsApiBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;

public class AdvertsActivityPresenter extends GHPresenter<AdvertsActivityIView> implements
        AdertsActivityIPresenter{

    @Override
    @Background
    public void getOpenDoorAdShow(){
        try {
            HashMap<String, String> parameter = new HashMap<>();
            parameter.put("position_code", "ad_red_packets");
            AdvertsApiBean data = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout()
                    .getAdverts(parameter);
            // The list is passed on even when it is empty, so the view must handle zero adverts.
            if (data != null && data.success &&
                    data.data != null) {
                getView().showOpenDoor(data.data);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Has no try/catch, unlike getOpenDoorAdShow, so exceptions from the mark-as-read call
     * propagate. When logged out the click is not reported at all.
     */
    @Override
    @Background
    public void onClickAd(String id) {
        if (LocalContantsConfig.getIntance().isLogn) {
            HashMap<String, String> parameter = new HashMap<>();
            parameter.put("advert_id", id);
            GHHttpHepler.getInstance().getHttpIServiceForLogin().setMarkedAsRead(parameter);
        }
    }
}
