/*
 * Handles the identity step of fund account opening: it checks that name and ID number are
 * present, submits them, and on success marks the local user as identified. It then moves the view
 * to bank selection and reloads the profile. Missing input and server-side rejections are also
 * reported to SensorsUtils as failed account applications with a reason text. One lazily created
 * loading dialog covers the submit and the profile reload.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.ProfileBeanApiBean;
import com.dalmenix.application.ghapibean.SuccessBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.SMFundIdentityInfoIPresrnter;
import com.dalmenix.application.ghfragmentiview.SMFundIdentityInfoIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SMFundIdentityInfoPresrnter extends GHPresenter<SMFundIdentityInfoIView> implements SMFundIdentityInfoIPresrnter {

    private LoadingDialogFragment loadingDialogFragment;

    @Override
    @Background
    public void smFundIdentityInfo(String name, String idCard) {
        // Name is checked before ID number; the first empty field shows a toast, records a failed
        // application and stops.
        if (StringUtils.isEmpty(name)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_card_name));
            SensorsUtils.trackApplyAccountResult("基金开户", false, "请输入真实姓名");
            return;
        }
        if (StringUtils.isEmpty(idCard)) {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_card_id));
            SensorsUtils.trackApplyAccountResult("基金开户", false, "请输入身份证号");
            return;
        }
        Map<String, String> param = new HashMap<>();
        param.put("person_name", name);
        param.put("person_ricn", idCard);
        // The dialog is closed in finally, after getProfileMine has also run, so it covers both
        // requests.
        try {
            showDialog();
            SuccessBean bean = GHHttpHepler.getInstance().getHttpIServiceForLogin().idCardBind(param);
            if (bean != null && bean.success) {
                // The local flag is set and committed before the view changes, so the next screen
                // sees the user as identified.
                LocalUserBean.getIntance().hasIdentity = true;
                LocalUserBean.getIntance().commit();
                getView().changeTagToSelectBanks();
                getProfileMine();
            }
        } finally {
            closeDialog();

        }
    }

    /**
     * 重新拉取用户信息
     */
    public void getProfileMine() {
        // Reloads the profile only when logged in; a failed or null response leaves the cached
        // user unchanged.
        if (LocalContantsConfig.getIntance().isLogn) {
            ProfileBeanApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProfileMine();
            if (apiBean != null && apiBean.success) {
                GHAppUtils.user(apiBean);
            }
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

    /**
     * Besides the base handling, records one failed-application event for each field in the error
     * body that has messages.
     */
    @Override
    public void errorHttp(GHError ghError) {
        super.errorHttp(ghError);
        //开户失败原因埋点
        try {
            CallBackFailure bean = ghError.getBodyAs(CallBackFailure.class);
            if (bean != null && !bean.success) {
                for (Map.Entry<String, ArrayList<String>> entry : bean.messages.entrySet()) {
                    ArrayList<String> list = entry.getValue();
                    if (list != null && list.size() > 0) {
                        String errorMessage = "";
                        // Joins the field's messages with newlines and drops the trailing one,
                        // e.g. ["a", "b"] becomes "a\nb\n", which is then tracked as "a\nb".
                        for (String str : list) {
                            errorMessage = errorMessage + str + "\n";
                        }
                        if (errorMessage.length() > 0) {
                            SensorsUtils.trackApplyAccountResult("基金开户", false, errorMessage.substring(0, errorMessage.length() - 1));
                        }
                    }
                }

            }
        } catch (RuntimeException e) {
            L.i(e.getMessage());
        }
    }
}
