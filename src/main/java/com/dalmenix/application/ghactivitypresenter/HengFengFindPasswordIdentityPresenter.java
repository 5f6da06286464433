/*
 * Runs the identity check of the trade-password recovery flow. It validates a name and an ID
 * number, sends them to the identity service and, on success, records that the cached user has an
 * identity. It then opens the phone-verification step with the returned voucher code and closes
 * the current screen.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.HengFengFindPasswordIdentityIPresenter;
import com.dalmenix.application.ghapibean.HengFengFindPasswordIdentityApiBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 *
 * @Note 类名称：  HengFengFindPasswordIdentityPresenter
 * @Note 类描述：  恒丰银行-实名认证
 */
public class HengFengFindPasswordIdentityPresenter extends GHPresenter implements HengFengFindPasswordIdentityIPresenter {


    /**
     * 认证
     */
    @Override
    @Background
    public void goAuthenication(String name, String cardId) {

        // Checks stop at the first failure with a toast, in this order: empty name, empty ID
        // number, then an ID number that isIdCardNum rejects; none of these cases sends a request.
        if (StringUtils.isEmpty(name)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_card_name));
            return;
        }
        if (StringUtils.isEmpty(cardId)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_card_id));
            return;
        }
        if (!GHStringUtils.isIdCardNum(cardId)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.is_not_card_id));
            return;
        }
        Map<String, String> bodyMap = new HashMap<String, String>();
        bodyMap.put("person_name", name);
        bodyMap.put("person_ricn", cardId);
        HengFengFindPasswordIdentityApiBean hengFengFindPasswordIdentityApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getIdentity(bodyMap);
        // Only a non-null successful response goes on. The flag is persisted with commit before
        // navigation, and the response's voucher_code is handed to the next step. A failed
        // response shows nothing here.
        if (hengFengFindPasswordIdentityApiBean != null && hengFengFindPasswordIdentityApiBean.success) {
            LocalUserBean.getIntance().hasIdentity = true;
            LocalUserBean.getIntance().commit();
            GHGoActivityUtils.goHengFengFindPasswordPhoneActivity(hengFengFindPasswordIdentityApiBean.data.voucher_code);
            getView().activityFinish();
        }
    }
}
