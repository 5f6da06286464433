/*
 * Fetches the pre-check to-do list for a product and shows it while a loading dialog is up. The
 * request carries the product id, plus the code from LocalContantsConfig when that code is not
 * empty. A successful answer first gives the view the to-do count and business texts, then the
 * converted items. The state of the agreement checkbox is taken from the open_account task.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.InvestSecuritySettingApiBean;
import com.dalmenix.application.ghbean.InvestSecuritySettingItemBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.InvestSecuritySettingIPresenter;
import com.dalmenix.application.ghfragmentiview.InvestSecuritySettingIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;

import org.apache.commons.lang.StringUtils;

public class InvestSecuritySettingPresenter  extends GHPresenter<InvestSecuritySettingIView> implements InvestSecuritySettingIPresenter {

    /**
     * Created on first use and reused.
     */
    private LoadingDialogFragment loadingDialogFragment;

    @Override
    @Background
    public void getTodoList(String productId) {
        try {
            showDialog();
            HashMap<String, String> queryMap = new HashMap<>();
            queryMap.put("product_id", productId);
            // The code is sent only when it is non-empty; otherwise the request has just the
            // product id.
            if(StringUtils.isNotEmpty(LocalContantsConfig.getIntance().code)){
                queryMap.put("code", LocalContantsConfig.getIntance().code);
            }
            InvestSecuritySettingApiBean settingApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPreCheckTodoList(queryMap);
            // A null, failed or data-less answer leaves the view as it was; the dialog still
            // closes.
            if (settingApiBean != null && settingApiBean.success && settingApiBean.data != null) {
                // The header values go to the view before the item list.
                getView().setTodoCount(settingApiBean.data.todo_count, settingApiBean.data.business_text, settingApiBean.data.business_url_text, settingApiBean.data.business_url);
                ArrayList<InvestSecuritySettingItemBean> arrayList = new ArrayList<>();
                for (InvestSecuritySettingApiBean.SettingItem bean : settingApiBean.data.item) {
                    InvestSecuritySettingItemBean itemBean = new InvestSecuritySettingItemBean();
                    itemBean.title = bean.title;
                    itemBean.description_text = bean.description_text;
                    itemBean.task_code = bean.task_code;
                    itemBean.is_completed = bean.is_completed;
                    itemBean.is_activated = bean.is_activated;
                    itemBean.status_text = bean.status_text;
                    itemBean.url = bean.url;
                    itemBean.toast = bean.toast;
                    arrayList.add(itemBean);

                    // The checkbox is enabled only while the open_account task is active but not
                    // done; for example, active true and completed false gives true.
                    if("open_account".equals(bean.task_code)){
                        getView().setAgreeCheckBox(bean.is_activated && !bean.is_completed);
                    }
                }
                // The view gets the items in server order.
                getView().setData(arrayList);
            }
        }finally {
            // Dismissed in finally, so the dialog closes even if the request throws.
            closeDialog();
        }

    }

    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
