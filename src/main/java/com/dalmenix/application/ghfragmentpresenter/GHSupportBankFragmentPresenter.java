/*
 * Loads the banks supported for a business code and turns each server entry into a list item for a
 * recycler fragment view. getSupportBank builds the request map and calls the login HTTP service.
 * It copies bank name, icon, limits, discount and description into GHSupportBankItemBean objects
 * and pushes the finished list to the view.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.GHSupportBankApiBean;
import com.dalmenix.application.ghbean.GHSupportBankItemBean;
import com.dalmenix.application.ghfragmentipresenter.GHSupportBankFragmentIPresenter;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class GHSupportBankFragmentPresenter extends GHPresenter<GHIViewRecycleFragment> implements GHSupportBankFragmentIPresenter {
    /**
     * Holds the last list sent to the view; each successful call replaces it with a new list
     * rather than appending to it.
     */
    ArrayList<GHSupportBankItemBean> arrayList = new ArrayList<>();

    @Background
    @Override
    public void getSupportBank(String code) {
        GHSupportBankApiBean data;
        Map map = new HashMap();
        // With a null or empty code, no business_code key is sent at all.
        if (StringUtils.isNotEmpty(code))
            map.put("business_code", code);
        data = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSupporyBank(map);
        // A failed or empty response skips the view update, so the previous list stays on screen.
        if (null != data && data.success && data.data.size() > 0) {
            arrayList = new ArrayList<>();
            for (GHSupportBankApiBean.GHSupportBankBean ghSupportBankBean : data.data) {
                GHSupportBankItemBean ghSupportBankItemBean = new GHSupportBankItemBean();
                ghSupportBankItemBean.icon_url = ghSupportBankBean.bank.icon_url;
                ghSupportBankItemBean.name = ghSupportBankBean.bank.name;
                ghSupportBankItemBean.day_limit = ghSupportBankBean.day_limit;
                ghSupportBankItemBean.discount = ghSupportBankBean.discount;
                ghSupportBankItemBean.single_limit = ghSupportBankBean.single_limit;
                // business_code comes from the request argument, not the response, so every item
                // carries the code it was queried with.
                ghSupportBankItemBean.business_code = code;
                ghSupportBankItemBean.description_text = ghSupportBankBean.description_text;
                arrayList.add(ghSupportBankItemBean);
            }
            getView().setData(arrayList);
        }
    }
}
