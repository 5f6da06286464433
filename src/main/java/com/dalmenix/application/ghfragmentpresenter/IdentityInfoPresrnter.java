/*
 * Checks a name and an ID card number, then asks the server to verify the card binding while a
 * loading dialog is up. The checks run in order: name present, number present, number format. The
 * first failure shows a toast and returns before any request. On a successful answer the view
 * moves on to its modify-phone step.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.SuccessBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.SMFundIdentityInfoIPresrnter;
import com.dalmenix.application.ghfragmentiview.IdentityInfoIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class IdentityInfoPresrnter  extends GHPresenter<IdentityInfoIView> implements SMFundIdentityInfoIPresrnter {

    /**
     * Created on first use and reused for later requests.
     */
    private LoadingDialogFragment loadingDialogFragment;
    @Override
    @Background
    public void smFundIdentityInfo(String name, String cardNumber) {
        if(StringUtils.isEmpty(name)){
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_card_name));
            return;
        }
        if(StringUtils.isEmpty(cardNumber)){
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.please_input_card_id));
            return;
        }
        // Format is checked by GHStringUtils.isIdCardNum only after both fields are known to be
        // non-empty.
        if(!GHStringUtils.isIdCardNum(cardNumber)){
            GHToast.show(GHHelper.getInstance().getString(R.string.is_not_card_id));
            return;
        }
        Map<String, String> nowCardMap = new HashMap<>();
        nowCardMap.put("person_mask_name", name);
        nowCardMap.put("person_ricn", cardNumber);
        // The finally block dismisses the dialog even when the request throws.
        try {
            showDialog();
            SuccessBean successBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().verifyidCardBind(nowCardMap);
            // A null or unsuccessful answer changes nothing in the view apart from the dialog
            // closing.
            if(successBean != null && successBean.success){
                getView().changeTagToModifyPhone();
            }
        }finally {
            closeDialog();
        }
    }

    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        // Shown through the presenter's fragment manager with an empty tag.
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog() {
        // Guards against closing before any dialog was created.
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
