/*
 * Collects a name and an identity number and passes them to the presenter when the next button is
 * pressed. The presenter can then call changeTagToSelectBanks, which advances the host activity to
 * its bank-selection step.
 */
package com.dalmenix.application.ghfragment;

import android.widget.EditText;

import com.dalmenix.application.ghactivity.SMFundOpenFundActivity;
import com.dalmenix.application.ghfragmentipresenter.SMFundIdentityInfoIPresrnter;
import com.dalmenix.application.ghfragmentiview.SMFundIdentityInfoIView;
import com.dalmenix.application.ghfragmentpresenter.SMFundIdentityInfoPresrnter;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(value = SMFundIdentityInfoPresrnter.class)
public class SMFundIdentityInfoFragmet extends GHFragment<SMFundIdentityInfoIPresrnter> implements SMFundIdentityInfoIView {
    //用户的姓名
    EditText etName;
    //用户的身份证号
    EditText etIdentity;

    /**
     * 下一步，进行基金身份信息编辑
     */
    public void smFundIdentityInfo() {
        // The raw text is passed on without trimming or checks, so empty fields reach the
        // presenter as empty strings.
        String nickName = etName.getText().toString();
        String identityCard = etIdentity.getText().toString();
        getPresenter().smFundIdentityInfo(nickName, identityCard);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_sm_fund_identity_info;
    }

    /**
     * Does nothing unless the fragment is hosted by SMFundOpenFundActivity.
     */
    @Override
    public void changeTagToSelectBanks() {
        if (getActivity() instanceof SMFundOpenFundActivity) {
            ((SMFundOpenFundActivity) getActivity()).showselectBank();
        }
    }
}
