/*
 * Loads dictionary entries, either the user's own or the general set, and arranges them three per
 * row for the view. getMineDicts and getDicts both feed setData, then show content. subscriptDicts
 * posts the chosen codes as code_list. Network and HTTP errors switch the view to the net-error
 * and error states.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.DictsApiBean;
import com.dalmenix.application.ghbean.PreferenceItemBean;
import com.dalmenix.application.ghfragmentipresenter.PreferenceIPresenter;
import com.dalmenix.application.ghfragmentiview.PreferenceIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 描述：爱好类
 */
public class PreferencePresenter extends GHPresenter<PreferenceIView> implements PreferenceIPresenter {
    /**
     * Row being filled during setData; it is reset to null at the start of each pass.
     */
    private PreferenceItemBean bean;

    // Groups the dicts into rows of three.
    private void setData(ArrayList<DictsApiBean.DictsBean> arrayList) {
        // A null or empty list never calls the view's setData, but the callers still call
        // showContent.
        if (arrayList != null && arrayList.size() > 0) {
            ArrayList<PreferenceItemBean> list = new ArrayList<>();
            bean = null;
            for (int i = 0; i < arrayList.size(); i++) {
                // A new row starts at i = 0, 3, 6 and so on. With seven entries the rows hold 3, 3
                // and 1 items, and the last one is added after the loop.
                if (i % 3 == 0) {
                    // On the first pass bean is still null, so nothing is added yet.
                    if (bean != null && bean.simpleItemBean.size() > 0) {
                        list.add(bean);
                    }
                    bean = new PreferenceItemBean();
                }
                PreferenceItemBean.DictsBean itemBean = new PreferenceItemBean.DictsBean();
                itemBean.is_subscribe = arrayList.get(i).is_subscribe;
                itemBean.color = arrayList.get(i).color;
                itemBean.code = arrayList.get(i).code;
                itemBean.name = arrayList.get(i).name;
                bean.simpleItemBean.add(itemBean);
            }
            if (bean != null && bean.simpleItemBean.size() > 0) {
                list.add(bean);
            }
            getView().setData(list);
        }
    }

    @Background
    @Override
    public void getMineDicts() {
        DictsApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMineDicts();
        // A failed reply updates nothing on the view, neither data nor content state.
        if (apiBean != null && apiBean.success) {
            setData(apiBean.data);
            getView().showContent();
        }
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        // Base handling runs first, then the view shows its network-error state.
        getView().showNetError();
    }

    @Override
    public void errorHttp(GHError error) {
        super.errorHttp(error);
        getView().showError();
    }

    @Background
    @Override
    public void getDicts() {
        DictsApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getDicts();
        if (apiBean != null && apiBean.success) {
            setData(apiBean.data);
            getView().showContent();
        }
    }

    @Background
    @Override
    public void subscriptDicts(ArrayList<String> codeList, String from) {
        Map<String, ArrayList<String>> map = new HashMap<>();
        map.put("code_list", codeList);
        BaseApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().subscriptDicts(map);
        if (apiBean != null && apiBean.success) {
            getView().onSubscriptSuccess();
            // The tracking event fires for any source other than "setting", including null.
            if (!"setting".equals(from)) {
                SensorsUtils.trackDictSubsribeClick();
            }
        }
    }
}
