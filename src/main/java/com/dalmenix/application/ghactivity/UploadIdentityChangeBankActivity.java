/*
 * Runs the change-bank-card flow as one screen that swaps two fragments in the same container: a
 * select step where the user picks or adds a card, and an upload step for identity images.
 * initData picks the flow from the launch extras. show hides both fragments, reveals one and
 * records it in showFragment. The fragment callbacks goNext, addBankSuccess and commitSuccess move
 * the flow forward, while left walks back using showFragment. complete closes the screen.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.ChangeBankIPresenter;
import com.dalmenix.application.ghactivityiview.ChangeBankIView;
import com.dalmenix.application.ghactivitypresenter.ChangeBankPresenter;
import com.dalmenix.application.ghapibean.BankCardBean;
import com.dalmenix.application.ghapibean.BankCardInfoBean;
import com.dalmenix.application.ghfragment.AddBankFragment;
import com.dalmenix.application.ghfragment.ChangeBankSelectBankFragmet;
import com.dalmenix.application.ghfragment.ChangeBankUploadImgFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.io.Serializable;

import org.apache.commons.lang.StringUtils;

/**
 * 描述: 更换银行卡页面
 */
@Presenter(ChangeBankPresenter.class)
public class UploadIdentityChangeBankActivity extends GHABActivity<ChangeBankIPresenter> implements ChangeBankIView,
        AddBankFragment.AddBankCallBack, ChangeBankSelectBankFragmet.ChangeBankSelectBankFragmetCallBack,
        ChangeBankUploadImgFragment.ChangeBankUploadImgFragmentCallback {
    /**
     * Fragment tags, which are also the values of showFragment; a recreated screen finds its
     * fragments again by these same strings.
     */
    private final String ADD = "addBankFragment";
    private final String SELECT = "changeBankSelectBankFragmet";
    private final String UPLAOD = "changeBankUploadImgFragment";

    /**
     * Launch extra keys written by the two startChangeBankActivity overloads and read back in
     * initData.
     */
    private static final String BUSINESSCODE = "business_code";
    private static final String BANKID = "bankId";
    private static final String ISBANK = "is_bank";
    private static final String CANGEBANKBEAN = "changebankBean";
    TextView tvTitle;
    TextView tvIdCard;
    View vLineIdCard;
    TextView tvIdCardContent;
    ChangeBankSelectBankFragmet changeBankSelectBankFragmet;
    ChangeBankUploadImgFragment changeBankUploadImgFragment;
    private String business_code;
    /**
     * oldBankId comes from the launch extras, while newBankId is set by goNext or addBankSuccess;
     * both must be non-empty before commitSuccess asks for an audit.
     */
    private String oldBankId;
    private String newBankId;
    private boolean is_bank;
    private ChangeBankBean changeBankBean;

    @Override
    public void setActionbarTitle(Object title, int flags) {
        super.setActionbarTitle(title, flags);
        // The cast assumes every caller passes a String title, as initData does.
        tvTitle.setText((String) title);
    }

    /**
     * Carries the state of an earlier change, so the screen can open directly on the upload step
     * with the image links and new card id already filled in.
     */
    public static class ChangeBankBean implements Serializable {
        public String faceLink;
        public String idCardLink;
        public String newCardId;
        public String oldCardId;
    }

    /**
     * Launches the full flow starting at card selection; initData takes this path only when both
     * business_code and bankId are non-empty.
     */
    public static void startChangeBankActivity(String bankId, String business_code, boolean is_bank) {
        Bundle bundle = new Bundle();
        bundle.putString(BUSINESSCODE, business_code);
        bundle.putString(BANKID, bankId);
        bundle.putBoolean(ISBANK, is_bank);
        GHHelper.intentTo(UploadIdentityChangeBankActivity.class, bundle);
    }

    /**
     * Launches straight into the upload step; the bean is serialized into the bundle and read back
     * in initData.
     */
    public static void startChangeBankActivity(ChangeBankBean changeBankBean) {
        Bundle bundle = new Bundle();
        bundle.putSerializable(CANGEBANKBEAN, changeBankBean);
        GHHelper.intentTo(UploadIdentityChangeBankActivity.class, bundle);
    }

    /**
     * Tag of the step currently shown; left switches on it, so it must already be set when the
     * back view is pressed.
     */
    private String showFragment;


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getString(R.string.change_bank_card), 0);
        business_code = getIntent().getStringExtra(BUSINESSCODE);
        oldBankId = getIntent().getStringExtra(BANKID);
        is_bank = getIntent().getBooleanExtra(ISBANK, false);
        changeBankBean = (ChangeBankBean) getIntent().getSerializableExtra(CANGEBANKBEAN);

        // The select-then-upload flow wins when both ids are present, and the bean is only looked
        // at otherwise; with neither, no fragment is added.
        if (StringUtils.isNotEmpty(business_code) && StringUtils.isNotEmpty(oldBankId)) {
            // A recreated screen gets both back from the fragment manager, found by their tags.
            if (savedInstanceState == null) {
                changeBankSelectBankFragmet = ChangeBankSelectBankFragmet.getInstance(business_code, oldBankId);
                changeBankUploadImgFragment = ChangeBankUploadImgFragment.getInstance();
                // Both fragments are added to fl_content under their tags and then hidden, so show
                // only toggles visibility and never adds them again.
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, changeBankSelectBankFragmet, SELECT).commitAllowingStateLoss();
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, changeBankUploadImgFragment, UPLAOD).commitAllowingStateLoss();
            } else {
                changeBankSelectBankFragmet = (ChangeBankSelectBankFragmet) getSupportFragmentManager().findFragmentByTag(SELECT);
                changeBankUploadImgFragment = (ChangeBankUploadImgFragment) getSupportFragmentManager().findFragmentByTag(UPLAOD);
            }
            // Callbacks are set on every start, restored fragments included, so they always point
            // at the current activity instance.
            changeBankSelectBankFragmet.setChangeBankSelectBankFragmetCallBack(this);
            changeBankUploadImgFragment.setChangeBankUploadImgFragmentCallback(this);
            getSupportFragmentManager().beginTransaction().hide(changeBankSelectBankFragmet).commitAllowingStateLoss();
            getSupportFragmentManager().beginTransaction().hide(changeBankUploadImgFragment).commitAllowingStateLoss();
            show(SELECT);
        } else if (changeBankBean != null) {
            if (savedInstanceState == null) {
                // The upload fragment is built from the bean's links and new card id. The select
                // fragment is never created on this path, so left closes the screen from here.
                changeBankUploadImgFragment = ChangeBankUploadImgFragment.getInstance(changeBankBean.idCardLink, changeBankBean.faceLink, changeBankBean.newCardId, false);
                getSupportFragmentManager().beginTransaction().add(R.id.fl_content, changeBankUploadImgFragment, UPLAOD).commitAllowingStateLoss();
            } else {
                changeBankUploadImgFragment = (ChangeBankUploadImgFragment) getSupportFragmentManager().findFragmentByTag(UPLAOD);
            }
            showFragment = UPLAOD;
            // Marks the identity step as reached in the header, using the same styling that show
            // applies for UPLAOD.
            tvIdCard.setBackgroundResource(R.drawable.change_card_identitied);
            tvIdCardContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH293E5B));
        }
    }

    /**
     * Hides both fragments and resets the header to the not-reached style before applying the
     * chosen step. ADD is not a step of its own. When business_code is "yixin" and is_bank is set,
     * it starts a binding request through the presenter; otherwise it opens GHAddBankActivity with
     * business_code. In both cases the select fragment stays visible.
     */
    private void show(String frament) {
        showFragment = frament;
        getSupportFragmentManager().beginTransaction().hide(changeBankSelectBankFragmet).commitAllowingStateLoss();
        getSupportFragmentManager().beginTransaction().hide(changeBankUploadImgFragment).commitAllowingStateLoss();
        tvIdCard.setBackgroundResource(R.drawable.change_card_identity);
        switch (frament) {
            //如果从我们本地选择银行卡页面跳转，并且是银行卡的话
            case ADD:
                if ("yixin".equals(business_code) && is_bank) {
                    getPresenter().gfBindBankCard();
                } else {
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("business_code", business_code);
                    GHHelper.intentTo(GHAddBankActivity.class, bundle);
                }
                getSupportFragmentManager().beginTransaction().show(changeBankSelectBankFragmet).commitAllowingStateLoss();
                break;
            case SELECT:
                getSupportFragmentManager().beginTransaction().show(changeBankSelectBankFragmet).commitAllowingStateLoss();
                break;
            case UPLAOD:
                tvIdCardContent.setTextColor(GHHelper.getInstance().getResources().getColor(R.color.GH293E5B));
                tvIdCard.setBackgroundResource(R.drawable.change_card_identitied);
                getSupportFragmentManager().beginTransaction().show(changeBankUploadImgFragment).commitAllowingStateLoss();
                break;
        }
    }


    //新加入的银行卡
    @Override
    public void addBankSuccess(BankCardBean bankCardBean) {
        newBankId = bankCardBean.uid;
        // The label is the bank name plus the last four digits in parentheses; a card_number
        // ending in 7890 gives "Name(7890)".
        String bankCard = bankCardBean.bank.name + "(" + bankCardBean.card_number.substring(bankCardBean.card_number.length() - 4, bankCardBean.card_number.length()) + ")";
        changeBankUploadImgFragment.setBankCard(bankCard);
        show(UPLAOD);
    }


    //添加银行卡
    @Override
    public void addBankClick() {
        show(ADD);
    }

    //选择的银行卡
    @Override
    public void goNext(BankCardInfoBean bank) {
        newBankId = bank.bankcard_id;
        // Same label format as addBankSuccess, but the new id comes from bankcard_id instead of
        // uid.
        String bankCard = bank.bank.name + "(" + bank.card_number.substring(bank.card_number.length() - 4, bank.card_number.length()) + ")";
        changeBankUploadImgFragment.setBankCard(bankCard);
        show(UPLAOD);
    }

    //上传图片成功
    @Override
    public void commitSuccess(String face_url) {
        // The audit is requested only when the old card id, the new card id and the face url are
        // all non-empty; otherwise the call does nothing.
        if (StringUtils.isNotEmpty(oldBankId) && StringUtils.isNotEmpty(newBankId) && StringUtils.isNotEmpty(face_url))
            getPresenter().bankCardsAudit(face_url, oldBankId, newBankId, business_code);
    }

    public void left(View view) {
        // From select or add, the back view closes the screen. From upload, it returns to
        // selection when that fragment exists and closes the screen when it does not, as in the
        // bean-launched flow.
        switch (showFragment) {
            case ADD:
                activityFinish();
                break;
            case SELECT:
                activityFinish();
                break;
            case UPLAOD:
                if (changeBankSelectBankFragmet != null) {
                    show(SELECT);
                } else {
                    activityFinish();
                }
                break;
        }
    }

    @Override
    public void complete() {
        activityFinish();
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_change_bank;
    }
}
