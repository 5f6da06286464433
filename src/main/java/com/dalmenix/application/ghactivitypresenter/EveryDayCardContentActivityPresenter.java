/*
 * Reports card reading events to the server from background threads without touching the view:
 * setRead marks an item as read and setEggExplode reports the egg action, both by id.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.EveryDayCardContentActivityIPresenter;
import com.dalmenix.application.ghactivityiview.EveryDayCardContentActivityIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;

public class EveryDayCardContentActivityPresenter extends GHPresenter<EveryDayCardContentActivityIView> implements EveryDayCardContentActivityIPresenter {
    @Background
    @Override
    public void setRead(int id) {

        HashMap params = new HashMap<>();
        // The value is the Integer 1, which the raw HashMap type allows alongside String keys.
        params.put("is_affect_progress", 1);
        GHHttpHepler.getInstance().getHttpIServiceForLogin().setRead(id, params);

    }

    @Background
    @Override
    public void setEggExplode(int id) {
        GHHttpHepler.getInstance().getHttpIServiceForLogin().setEggExplode(id);
    }
}
