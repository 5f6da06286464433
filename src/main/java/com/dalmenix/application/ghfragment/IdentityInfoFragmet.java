/*
 * Runs the identity-check step. It shows the stored masked name in a field the user cannot edit,
 * takes the ID number the user types, and sends both to the presenter. When the view callback
 * changeTagToModifyPhone fires and the host is a ModifyPhoneActivity, that activity switches to
 * its modify-info view.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.widget.EditText;

import com.dalmenix.application.ghactivity.ModifyPhoneActivity;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghfragmentipresenter.SMFundIdentityInfoIPresrnter;
import com.dalmenix.application.ghfragmentiview.IdentityInfoIView;
import com.dalmenix.application.ghfragmentpresenter.IdentityInfoPresrnter;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

/**
 * 身份验证
 */
@Presenter(IdentityInfoPresrnter.class)
public class IdentityInfoFragmet extends GHFragment<SMFundIdentityInfoIPresrnter> implements IdentityInfoIView {

    EditText etName;
    EditText etIdentity;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The name field only displays the locally stored masked name and is disabled, so the user
        // cannot change it.
        etName.setText(LocalUserBean.getIntance().masked_person_name);
        //设置为不可用
        etName.setEnabled(false);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_identity_info_button_bottom;
    }

    public void smFundIdentityInfo() {
        String identity = etIdentity.getText().toString();
        // The name sent is the stored masked value, not the field's text; the ID number is sent
        // exactly as typed, even when empty.
        getPresenter().smFundIdentityInfo(LocalUserBean.getIntance().masked_person_name, identity);
    }

    @Override
    public void changeTagToModifyPhone() {
        //转成修改电话的tag
        if (getActivity() instanceof ModifyPhoneActivity) {
            ((ModifyPhoneActivity) getActivity()).showModifyInfo();
        }
    }
}
