/*
 * Feeds a subscription tab. getTabList loads the list in pages of 10 by offset and tells the view
 * whether to replace or append. getTabCategory loads the group list. Both run in the background
 * and send nothing to the view when the response is null.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.SubscribeApiBean;
import com.dalmenix.application.ghfragmentipresenter.SubscribeTabIPresenter;
import com.dalmenix.application.ghfragmentiview.SubscribeTabIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;
import java.util.Map;

public class SubscribeTabPresenter extends GHPresenter<SubscribeTabIView> implements SubscribeTabIPresenter {
    @Override
    @Background
    public void getTabList(int page) {
        // Page 0 means the list is replaced; for example, page 3 asks for offset 30 and size 10,
        // and the rows are appended.
        boolean isReset = (page == 0);
        try {
            Map<String, Object> map = new HashMap<>();
            map.put("offset", page * 10);
            map.put("size", 10);

            SubscribeApiBean listApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getTabSubscribeList(map);
            if (listApiBean != null) {
                getView().setListData(listApiBean.data, isReset);
            }
            getView().setRefreshing(false);
        } catch (Exception e) {
        } finally {
            // The finally block stops the refresh indicator even when the request throws.
            getView().setRefreshing(false);
        }
    }

    @Override
    @Background
    public void getTabCategory() {
        SubscribeApiBean listApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getTabHomeGroupList();
        // Groups are sent only when both the response and its data are present.
        if (listApiBean != null && listApiBean.data != null) {
            getView().setGroupList(listApiBean.data.groups);
        }
    }
}
