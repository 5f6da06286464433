/*
 * Form for changing the bound phone number, with inputs for the new phone, an SMS code and the
 * login password. The getters return the raw text for the presenter to use. The SMS button sends
 * the phone to the presenter, which then drives the button through setVerificationText and
 * setVerificationClickable. The complete button reads all three inputs and passes them to the
 * presenter's bind.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.application.ghfragmentipresenter.ModifyPhoneIPresenter;
import com.dalmenix.application.ghfragmentiview.ModifyPhoneIView;
import com.dalmenix.application.ghfragmentpresenter.ModifyPhonePresenter;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(ModifyPhonePresenter.class)
public class ModifyPhoneFragment extends GHFragment<ModifyPhoneIPresenter> implements ModifyPhoneIView {
    EditText etModifyPhone;
    TextView tvModifyPhoneSms;
    EditText etModifyPhoneSms;
    EditText etModifyPassword;
    TextView tvComplete;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_modify_phone;
    }


    @Override
    public String getPhone() {
        // Returns the text as typed, with no trimming, so an empty field gives "". Any checks are
        // left to the presenter.
        return etModifyPhone.getText().toString();
    }

    @Override
    public String getVerificationCode() {
        return etModifyPhoneSms.getText().toString();
    }

    @Override
    public String getLoginPassword() {
        return etModifyPassword.getText().toString();
    }

    @Override
    public void setVerificationText(String time) {
        // The presenter decides the label text, for example a countdown while a code cannot be
        // requested again.
        tvModifyPhoneSms.setText(time);
    }

    @Override
    public void setVerificationClickable(boolean clickable) {
        // Clickability and background change together: green while a code can be requested, gray
        // while it cannot.
        tvModifyPhoneSms.setClickable(clickable);
        if (clickable) {
            tvModifyPhoneSms.setBackgroundResource(R.drawable.selector_btn_green);
        } else {
            tvModifyPhoneSms.setBackgroundResource(R.drawable.selector_btn_gray);
        }
    }

    /**
     * The phone is sent unvalidated. The presenter handles an empty or malformed number.
     */
    public void getVerification(View view) {
        String phone = getPhone();
        getPresenter().getVerificationCode(phone);
    }


    public void bindPhone(View view) {
        String phone = getPhone();
        String verificationCode = getVerificationCode();
        String loginPassword = getLoginPassword();
        // The arguments go in the order phone, code, password, matching the order of the getters
        // above.
        getPresenter().bind(phone, verificationCode, loginPassword);
    }
}
