/*
 * Two-step screen for changing a phone number: an identity page and a modify page share one
 * container, and only one of them is visible at a time. initData creates or recovers both
 * fragments, then shows the identity page. showModifyInfo switches to the second step and recolors
 * the step indicator and title; showIdentityInfo reverses this. The back arrow and the hardware
 * back key both go through finish(View), which returns from the modify page to the identity page
 * before closing.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import com.dalmenix.application.ghfragment.IdentityInfoFragmet;
import com.dalmenix.application.ghfragment.ModifyPhoneFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class ModifyPhoneActivity extends GHABActivity {

    TextView tvModifyPhoneInformation;
    TextView tvModifyPhoneInformationContent;
    TextView tvTitle;
    View vLineVerifyIdentityRight;
    View vLineInputBankCardInformationLeft;

    /**
     * Both fragments stay added for the life of the activity. Switching steps only shows and hides
     * them, so each keeps its state across steps.
     */
    IdentityInfoFragmet identityInfoFragmet;
    ModifyPhoneFragment modifyPhoneFragment;

    @Override
    public int layoutId() {
        return R.layout.activity_modify_phone;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // A recreated screen gets both back from the fragment manager, found by their tags.
        if (savedInstanceState == null) {
            identityInfoFragmet = new IdentityInfoFragmet();
            modifyPhoneFragment = new ModifyPhoneFragment();

            // Both fragments go into fl_content with tags that the restore branch below looks up,
            // so the tag strings must match in both places. commitAllowingStateLoss lets each
            // transaction proceed even after state has been saved.
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, identityInfoFragmet, "IdentityInfoFragmet").commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, modifyPhoneFragment, "ModifyPhoneFragment").commitAllowingStateLoss();
        } else {
            identityInfoFragmet = (IdentityInfoFragmet) getSupportFragmentManager().findFragmentByTag("IdentityInfoFragmet");
            modifyPhoneFragment = (ModifyPhoneFragment) getSupportFragmentManager().findFragmentByTag("ModifyPhoneFragment");
        }

        // Runs on every start, including after recreation, so a restored screen reopens on the
        // identity step.
        showIdentityInfo();

    }

    @Override
    public void setActionbarTitle(Object obj, int resourceId) {
        super.setActionbarTitle(obj, resourceId);
        // obj is cast to String, so a caller passing any other type gets a ClassCastException. The
        // base class call runs first.
        tvTitle.setText((String) obj);
    }

    public void finish(View v) {
        // Example: while the modify page is visible, the first press shows the identity page
        // again. A second press, with the modify page now hidden, closes the activity. A null
        // modifyPhoneFragment also closes it.
        if (modifyPhoneFragment != null && !modifyPhoneFragment.isHidden()) {
            showIdentityInfo();
        } else {
            activityFinish();
        }
    }

    /**
     * 显示验证身份信息页
     */
    private void showIdentityInfo() {
        // Grey lines, a grey circle and a grey label mark the second step as not yet reached.
        vLineVerifyIdentityRight.setBackgroundColor(getResources().getColor(R.color.line_ebebeb));
        vLineInputBankCardInformationLeft.setBackgroundColor(getResources().getColor(R.color.line_ebebeb));
        setActionbarTitle(GHHelper.getInstance().getString(R.string.verify_identity_info), 0);
        tvModifyPhoneInformation.setBackgroundResource(R.drawable.shape_ovel_gray_ebebeb);
        tvModifyPhoneInformationContent.setTextColor(getResources().getColor(R.color.text_c6c6c6));
        // Showing and hiding are separate transactions. Both fragment fields must already be set,
        // which is why initData assigns them before calling this method.
        getSupportFragmentManager().beginTransaction().show(identityInfoFragmet).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(modifyPhoneFragment).commitAllowingStateLoss();
    }

    /**
     * 显示更改手机栏
     */
    public void showModifyInfo() {
        vLineVerifyIdentityRight.setBackgroundColor(getResources().getColor(R.color.FF_6192b3));
        vLineInputBankCardInformationLeft.setBackgroundColor(getResources().getColor(R.color.FF_6192b3));
        setActionbarTitle(GHHelper.getInstance().getString(R.string.modify_phone), 0);
        tvModifyPhoneInformation.setBackgroundResource(R.drawable.shape_ovel_blue_6192b3);
        tvModifyPhoneInformationContent.setTextColor(getResources().getColor(R.color.text_6a6a6a));
        getSupportFragmentManager().beginTransaction().hide(identityInfoFragmet).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().show(modifyPhoneFragment).commitAllowingStateLoss();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back is intercepted only when the window's soft input mode is not
        // SOFT_INPUT_STATE_VISIBLE. In that case finish(null) applies the same step-back rule as
        // the arrow. Other keys, and back in that mode, return false without calling the
        // superclass.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (getWindow().getAttributes().softInputMode != WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)) {
            finish(null);
            return true;
        }
        return false;
    }
}
