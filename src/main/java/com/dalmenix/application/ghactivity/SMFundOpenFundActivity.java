/*
 * Runs a stepwise fund account opening screen: four step fragments share fl_content, only one is
 * shown at a time, and header indicators are restyled to mark the current step. initData creates
 * the fragments or restores them from the fragment manager, hides them all, then opens the step
 * named by the intent's "tag" extra, which defaults to identity info. The public show methods and
 * onEvent(CloseEvent) switch steps from outside this class. The back key and the left title button
 * step back from bank binding to bank selection and otherwise close the screen; the confirm
 * dialog's callbacks either open the instruction screen or dismiss the dialog.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghevent.CloseEvent;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghfragment.FundBindBankFragment;
import com.dalmenix.application.ghfragment.FundRiskEvaluationFragment;
import com.dalmenix.application.ghfragment.SMFundIdentityInfoFragmet;
import com.dalmenix.application.ghfragment.SMFundSelectBankFragment;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

/**
 * 基金开户，先填写信息
 */
public class SMFundOpenFundActivity extends GHABActivity implements ConfirmCancelDialogFragment.ConfirmCancelCallBack {

    public static final String FLAG = "flag";// 路由跳转来源
    public static final String SMFUND = "sm_fund";
    /**
     * selectTag matches on this constant's value, which is also the default tag, so callers should
     * pass the constant and not retype the string.
     */
    public static final String BINDID = "bingID";
    //判断从哪边过来求学的标示
    public static final String TAG = "tag";
    /**
     * A tag equal to this value makes the screen open on bank selection.
     */
    public static final String SELECTBANK = "selectBank";
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_input_bank_card_information)
    TextView tvInputBankCardInformation;
    @InjectView(R.id.tv_input_bank_card_information_content)
    TextView tvInputBankCardInformationContent;
    @InjectView(R.id.fl_content)
    FrameLayout flContent;
    @InjectView(R.id.rl_set_investment)
    RelativeLayout rlSetInvestment;
    @InjectView(R.id.tv_start_investment)
    TextView tvStartInvestment;
    @InjectView(R.id.tv_start_investment_content)
    TextView tvStartInvestmentContent;
    @InjectView(R.id.v_line_input_bank_card_information_right)
    View vLineInputBankCardInformationRight;
    /**
     * These four fields hold one instance per step. After recreation initData swaps them for the
     * instances found by tag, so the show and hide calls act on fragments the manager actually
     * holds.
     */
    private SMFundIdentityInfoFragmet smFundIdentityInfoFragmet;
    private SMFundSelectBankFragment smFundSelectBankFragment;
    private FundBindBankFragment smFundBindBankFragment;
    private FundRiskEvaluationFragment fundRiskEvaluationFragment;
    private ConfirmCancelDialogFragment confirmCancelDialogFragment;
    /**
     * Set only in initData, from the intent or from the default.
     */
    private String tag;

    /**
     * The cast means any title that is not a String throws ClassCastException, and tvTitle has to
     * be injected before the first call.
     */
    @Override
    public void setActionbarTitle(Object title, int rightViewType) {
        super.setActionbarTitle(title, rightViewType);
        tvTitle.setText((String) title);
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * Returning true enables the base class's event bus handling, and onEvent(CloseEvent) below is
     * the handler it serves.
     */
    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_sm_fund_open_fund;
    }

    /**
     * 普通跳转
     */
    public static void invoke() {
        GHHelper.intentTo(SMFundOpenFundActivity.class);
    }

    /**
     * 需要传递参数的跳转
     *
     * @param tag
     * @param flag
     */
    public static void invoke(String tag, String flag) {
        // A null or empty tag or flag is left out of the bundle. For example, invoke("", null)
        // sends an empty bundle, initData reads a null tag, and the screen opens on identity info.
        Bundle bd = new Bundle();
        if (StringUtils.isNotEmpty(tag))
            bd.putString(SMFundOpenFundActivity.TAG, tag);
        if (StringUtils.isNotEmpty(flag))
            bd.putString(FLAG, flag);
        GHHelper.intentTo(SMFundOpenFundActivity.class, bd);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(GHHelper.getInstance().getString(R.string.open_fund), 0);
        getIntent().getStringExtra(FLAG);
        smFundSelectBankFragment = new SMFundSelectBankFragment();
        smFundIdentityInfoFragmet = new SMFundIdentityInfoFragmet();
        smFundBindBankFragment = new FundBindBankFragment();
        fundRiskEvaluationFragment = new FundRiskEvaluationFragment();

        // All four fragments share fl_content and start hidden, so only the show call made from
        // selectTag decides which step appears. Each commit is a separate transaction, queued in
        // order, so the hides run after the adds.
        // A recreated screen gets all four back from the fragment manager, found by their tags.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, smFundIdentityInfoFragmet, "SMFundIdentityInfoFragmet").commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, smFundSelectBankFragment, "SMFundSelectBankFragment").commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, smFundBindBankFragment, "SMFundBindBankFragment").commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().add(R.id.fl_content, fundRiskEvaluationFragment, "FundRiskEvaluationFragment").commitAllowingStateLoss();
        } else {
            smFundIdentityInfoFragmet = (SMFundIdentityInfoFragmet) getSupportFragmentManager().findFragmentByTag("SMFundIdentityInfoFragmet");
            smFundSelectBankFragment = (SMFundSelectBankFragment) getSupportFragmentManager().findFragmentByTag("SMFundSelectBankFragment");
            smFundBindBankFragment = (FundBindBankFragment) getSupportFragmentManager().findFragmentByTag("SMFundBindBankFragment");
            fundRiskEvaluationFragment = (FundRiskEvaluationFragment) getSupportFragmentManager().findFragmentByTag("FundRiskEvaluationFragment");
        }
        // These hides also run after recreation, so any step left visible is hidden before
        // selectTag shows exactly one.
        getSupportFragmentManager().beginTransaction().hide(smFundSelectBankFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(smFundIdentityInfoFragmet).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(smFundBindBankFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(fundRiskEvaluationFragment).commitAllowingStateLoss();
        tag = getIntent().getStringExtra(TAG);

        // isEmpty is true for both null and "", so selectTag always gets a non-null value, which
        // its String switch needs.
        if (StringUtils.isEmpty(tag)) {
            tag = BINDID;
        }
        selectTag(tag);


    }

    private void selectTag(String tag) {
        // Any value other than the two cases matches nothing, and all four fragments stay hidden.
        switch (tag) {
            case BINDID:
                // The real-name tracking event is sent only when the screen opens on the identity
                // step, not on bank selection.
                SensorsUtils.trackRealName("基金开户");
                showIdentityInfo();
                break;
            case SELECTBANK:
                showselectBank();
                break;
        }
    }

    /**
     * The identity step draws the bank card indicator in gray, and the later bank steps redraw it
     * in blue.
     */
    private void showIdentityInfo() {
        tvInputBankCardInformation.setBackgroundResource(R.drawable.shape_ovel_gray_ebebeb);
        tvInputBankCardInformationContent.setTextColor(getResources().getColor(R.color.text_c6c6c6));
        getSupportFragmentManager().beginTransaction().show(smFundIdentityInfoFragmet).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(smFundSelectBankFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(smFundBindBankFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(fundRiskEvaluationFragment).commitAllowingStateLoss();

    }

    /**
     * 展示风险评估的fragment
     */
    public void showSetFixedFragment() {
        // The risk evaluation step shows the second indicator row and its connecting line, which
        // are hidden until this method runs.
        rlSetInvestment.setVisibility(View.VISIBLE);
        vLineInputBankCardInformationRight.setVisibility(View.VISIBLE);
        tvStartInvestment.setBackgroundResource(R.drawable.shape_ovel_blue_6192b3);
        tvStartInvestmentContent.setTextColor(getResources().getColor(R.color.text_6a6a6a));
        getSupportFragmentManager().beginTransaction().show(fundRiskEvaluationFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(smFundSelectBankFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(smFundIdentityInfoFragmet).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(smFundBindBankFragment).commitAllowingStateLoss();
    }

    /**
     * 展示选择银行的fragment
     */
    public void showselectBank() {
        tvInputBankCardInformation.setBackgroundResource(R.drawable.shape_ovel_blue_6192b3);
        tvInputBankCardInformationContent.setTextColor(getResources().getColor(R.color.text_6a6a6a));
        // Every fragment gets exactly one show or hide here, so the order of the four commits does
        // not change the final state.
        getSupportFragmentManager().beginTransaction().hide(fundRiskEvaluationFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().show(smFundSelectBankFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(smFundIdentityInfoFragmet).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(smFundBindBankFragment).commitAllowingStateLoss();
    }

    /**
     * A CloseEvent sends the user back to bank selection; a null event is ignored.
     */
    public void onEvent(CloseEvent event) {
        if (null != event) {
            showselectBank();
        }
    }

    /**
     * Shows the bind-bank step with the same blue bank card indicator as bank selection, and this
     * is the state that finish(View) checks before it steps back.
     */
    public void showaddBank() {
        tvInputBankCardInformation.setBackgroundResource(R.drawable.shape_ovel_blue_6192b3);
        tvInputBankCardInformationContent.setTextColor(getResources().getColor(R.color.text_6a6a6a));
        getSupportFragmentManager().beginTransaction().show(smFundBindBankFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(smFundIdentityInfoFragmet).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(smFundSelectBankFragment).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(fundRiskEvaluationFragment).commitAllowingStateLoss();
    }

    /**
     * The back key goes through finish(View) so that it steps back the same way the title bar's
     * left button does. Other keys return false without calling super.
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            finish(null);
            return true;
        } else {
            return false;
        }
    }

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        // While bank binding is visible, going back returns to bank selection instead of closing.
        // isHidden reflects only hides that have already been committed.
        if (smFundBindBankFragment != null && !smFundBindBankFragment.isHidden()) {
            showselectBank();
        } else {
            activityFinish();
        }
    }

    /**
     * The dialog is built once and reused on later calls, and it is shown with an empty tag.
     */
    public void showDialog() {
        if (null == confirmCancelDialogFragment) {
            String confirmtext = GHHelper.getInstance().getString(R.string.fixed_investment_dialog_confirm);
            String canceltext = GHHelper.getInstance().getString(R.string.fixed_investment_dialog_cancel);
            String content = GHHelper.getInstance().getString(R.string.fixed_investment_dialog_content);
            // newInstance takes the cancel text before the confirm text, the reverse of the order
            // in which the strings are read above.
            confirmCancelDialogFragment = ConfirmCancelDialogFragment.newInstance(canceltext, confirmtext, content, this);
        }
        confirmCancelDialogFragment.show(getFManager(), "");
    }

    @Override
    public void cancle() {
        GHHelper.intentTo(SMFundSmilePlanInstructionActivity.class);
        // This is the no-argument Activity finish, which skips the step-back check in finish(View)
        // and closes the screen after starting the instruction activity.
        finish();
    }

    @Override
    public void comfirm() {
        // This dismiss needs showDialog to have created the dialog first; nothing else assigns
        // confirmCancelDialogFragment.
        confirmCancelDialogFragment.dismiss();
    }
}
