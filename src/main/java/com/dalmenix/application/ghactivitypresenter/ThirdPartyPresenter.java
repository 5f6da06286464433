/*
 * Loads the user's linked third-party accounts and binds or unbinds a WeChat account, refreshing
 * the list after each successful change. getThridData falls back to a single unbound WeChat entry
 * when the server returns nothing usable, so setPageData receives a list on every call. Failed
 * binds and unbinds show a toast instead of refreshing.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.text.TextUtils;

import com.dalmenix.application.ghactivityipresenter.ThirdPartyIPresenter;
import com.dalmenix.application.ghactivityiview.ThirdPartyIView;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.ThirdPartyApiBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;

public class ThirdPartyPresenter extends GHPresenter<ThirdPartyIView> implements ThirdPartyIPresenter {
    @Background
    @Override
    public void getThridData() {
        ThirdPartyApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getThirdParty();
        getView().showContent();
        // The reply counts as usable only if it succeeded and its first entry exists with a
        // non-empty kind; any other case, including an empty list, shows the default list instead.
        if (apiBean != null && apiBean.success
                && apiBean.data != null && apiBean.data.size() > 0 && apiBean.data.get(0) != null && !TextUtils.isEmpty(apiBean.data.get(0).kind)) {
            getView().setPageData(apiBean.data);
        } else {
            getView().setPageData(getDefaultList());
        }
    }

    @Background
    @Override
    public void bindWechat(String code, String kind) {
        HashMap<String, String> map = new HashMap<>();
        map.put("code", code);
        map.put("kind", kind);
        BaseApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().bindWechat(map);
        if (apiBean != null && apiBean.success) {
            // A successful bind reloads the list through getThridData so the view shows the new
            // binding; unlike unbinding, no success toast is shown.
            getThridData();
        } else {
            GHToast.show("绑定失败");
        }
    }

    @Background
    @Override
    public void unBindWechat(String kidn) {
        HashMap<String, String> map = new HashMap<>();
        map.put("kind", kidn);
        BaseApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().unBindWechat(map);
        if (apiBean != null && apiBean.success) {
            // Unbinding reloads the list first and then shows the success toast.
            getThridData();
            GHToast.show("微信账号解绑成功");
        } else {
            GHToast.show("解绑失败，请重新尝试");
        }
    }

    /**
     * Builds the placeholder row: one wechat entry marked as not bound, with a fixed avatar image
     * and a nickname saying that no WeChat account is bound.
     */
    private ArrayList<ThirdPartyApiBean> getDefaultList() {
        ArrayList<ThirdPartyApiBean> list = new ArrayList<>();
        ThirdPartyApiBean bean = new ThirdPartyApiBean();
        bean.avatar = "https://cdn.example/wechat-logo.png";
        bean.is_binded = false;
        bean.kind = "wechat";
        bean.nickname = "未绑定微信账号";
        list.add(bean);
        return list;
    }
}
