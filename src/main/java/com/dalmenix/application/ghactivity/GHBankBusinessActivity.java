/*
 * Shows one bank card and the businesses tied to it, and lets the user act on each. initData reads
 * the card bean from the "bank_info" extra, draws the card face and builds the selector popup, and
 * every onResume asks the presenter for the card's businesses by bank_id; setData or showEmpty
 * then fill llBusiness. Tapping a row stores it in bankBusinessBean and then opens a dialog, shows
 * a toast or opens the popup, whose buttons come back to onClick and lead to phone editing, card
 * change or unbinding. isEditBank ties the account check, the dialog and onEvent together so an
 * unbind can follow a closed web page.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.v7.widget.CardView;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.GHBankBusinessIPresenter;
import com.dalmenix.application.ghactivityiview.GHBankBusinessIView;
import com.dalmenix.application.ghactivitypresenter.GHBankBusinessPresenter;
import com.dalmenix.application.ghapibean.GHBankBusinessApiBean;
import com.dalmenix.application.ghbean.BankBusinessInfoBean;
import com.dalmenix.application.ghbean.GHBankModifyPhoneBean;
import com.dalmenix.application.ghcustomview.BankSelectorPopupWindow;
import com.dalmenix.application.ghevent.GeneralEvent;
import com.dalmenix.application.ghfragment.ConfirmCancelDialogFragment;
import com.dalmenix.application.ghservice.AccountChangeService;
import com.dalmenix.application.ghutils.CustomerServiceHelper;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * @desc 银行卡业务界面
 */
@Presenter(value = GHBankBusinessPresenter.class)
public class GHBankBusinessActivity extends GHABActivity<GHBankBusinessIPresenter> implements GHBankBusinessIView, View.OnClickListener {

    /**
     * These views are filled by the view injector's inject and nulled by its reset; every method
     * below expects them set.
     */
    TextView tvTitle;
    TextView tvRight;
    LinearLayout llBusiness;
    ImageView ivBankBottom;
    ImageView ivBankLogo;
    TextView tvBankName;
    TextView tvBankNumber;
    TextView tvBankNumberContent;
    CardView cvBankCard;

    /**
     * Row the user tapped last, set in the row listener and read by onClick, the tab handlers, the
     * dialog callbacks and onEvent, so all of these act on that most recent row.
     */
    private GHBankBusinessApiBean.GHBankBusinessBean bankBusinessBean;

    /**
     * Set to true only once the account check passes for tab2 or tab3, and set to false when tab1
     * is picked, a dialog is cancelled or an unbind is sent. onEvent unbinds only while it is true.
     */
    private boolean isEditBank;

    /**
     * Built once in initData with this activity as its click listener, so its tab buttons arrive
     * in onClick.
     */
    private BankSelectorPopupWindow tabSelectorPopupWindow;

    @Override
    public int layoutId() {
        return R.layout.activity_gh_bank_business;
    }


    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * Card bean from the "bank_info" extra; its bank_id keys the refresh in onResume and the
     * unbind, change-card and phone-edit calls.
     */
    private BankBusinessInfoBean bankBusinessInfoBean;

    /**
     * Bound to tv_left by the injector; closes the screen through the base class's activityFinish.
     */
    public void left(View v) {
        activityFinish();
    }

    /**
     * Besides the base behaviour, it sets the title text and the right button's icon; tvTitle must
     * already be bound, and title must be a String or the cast fails.
     */
    @Override
    public void setActionbarTitle(Object title, int bgColorId) {
        super.setActionbarTitle(title, bgColorId);
        tvTitle.setText((String) title);
        tvRight.setBackgroundResource(R.drawable.custom);

    }

    /**
     * Bound to tv_right; tags the customer-service entry with the bank_business string before
     * opening online feedback.
     */
    public void setTvRight(View view) {
        CustomerServiceHelper.customSensors(getResources().getString(R.string.bank_business));
        CustomerServiceHelper.openOnlineFeedback();
    }

    /**
     * Order matters: the title needs the bound views, setBankData needs the extra read first, and
     * the popup is built before any row can be tapped.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.bank_business), 0);
        bankBusinessInfoBean = (BankBusinessInfoBean) getIntent().getSerializableExtra("bank_info");
        setBankData(bankBusinessInfoBean);
        tabSelectorPopupWindow = new BankSelectorPopupWindow(this, this);
    }

    /**
     * Picks the masked layout by number length: a 19-character number is longer than 16, so four
     * dot groups show with its last 3 characters, while a 16-character number gets three dot
     * groups and its last 4 characters. bank_number must be non-null and at least 4 characters
     * long for the substring calls.
     */
    public void setBankData(BankBusinessInfoBean bankBusinessInfoBean) {
        GHHelper.getGlideHelper().with(ivBankLogo.getContext()).load(bankBusinessInfoBean.bank_icon).into(ivBankLogo);
        GHHelper.getGlideHelper().with(ivBankBottom.getContext()).load(bankBusinessInfoBean.bank_icon_bottom).into(ivBankBottom);
        tvBankName.setText(bankBusinessInfoBean.bank_name);
        // color is passed straight through as a color int.
        cvBankCard.setCardBackgroundColor(bankBusinessInfoBean.color);
        if (bankBusinessInfoBean.bank_number.length() > 16) {
            tvBankNumberContent.setText(bankBusinessInfoBean.bank_number.substring(bankBusinessInfoBean.bank_number.length() - 3,
                    bankBusinessInfoBean.bank_number.length()));
            tvBankNumber.setText(".... .... .... .... ");
        } else {
            tvBankNumber.setText(".... .... .... ");
            tvBankNumberContent.setText(bankBusinessInfoBean.bank_number.substring(bankBusinessInfoBean.bank_number.length() - 4,
                    bankBusinessInfoBean.bank_number.length()));

        }
    }

    /**
     * Uses the bank_id of the card read in initData, so that bean must already be set when this
     * runs.
     */
    @Override
    protected void onResume() {
        super.onResume();
        //选择界面返回刷新接口
        getPresenter().getBindingbankBusiness(bankBusinessInfoBean.bank_id);
    }

    public void goTelephone() {
        GHAppUtils.telephone(this);
    }

    /**
     * removeAllViews first, so a repeat refresh replaces any earlier rows or empty view instead of
     * stacking on them.
     */
    @Override
    public void showEmpty() {
        llBusiness.removeAllViews();
        View view = View.inflate(getContext(), R.layout.bank_business_empty, null);
        llBusiness.addView(view);
    }

    /**
     * Rebuilds the list from scratch on each call, one inflated item per bean in list order; an
     * empty list leaves llBusiness blank rather than showing the empty layout.
     */
    @Override
    public void setData(ArrayList<GHBankBusinessApiBean.GHBankBusinessBean> data) {
        llBusiness.removeAllViews();
        for (final GHBankBusinessApiBean.GHBankBusinessBean ghBankBusinessBean : data) {
            View view = View.inflate(getContext(), R.layout.item_bank_business, null);
            ImageView imageView = (ImageView) view.findViewById(R.id.iv_bank_business);
            TextView business_name = (TextView) view.findViewById(R.id.tv_bank_business_name);
            TextView business_type = (TextView) view.findViewById(R.id.iv_bank_business_type);
            TextView business_status = (TextView) view.findViewById(R.id.tv_bank_business_status);
            //图片
            GHHelper.getGlideHelper().with(imageView.getContext()).load(ghBankBusinessBean.icon_url).into(imageView);
            business_name.setText(ghBankBusinessBean.name);
            // The tag label is shown only when tag is neither null nor empty, and is otherwise
            // removed from the layout.
            if (StringUtils.isNotEmpty(ghBankBusinessBean.tag)) {
                business_type.setText(ghBankBusinessBean.tag);
                business_type.setVisibility(View.VISIBLE);
            } else {
                business_type.setVisibility(View.GONE);
            }
            // Only auditing rows get a status text and colour; other rows keep the item layout's
            // defaults.
            if (ghBankBusinessBean.is_auditing) {
                business_status.setText("审核中");
                business_status.setTextColor(getResources().getColor(R.color.GHDC4F60));
            }

            view.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Saved before anything else so the later popup and dialog callbacks act on
                    // this row.
                    bankBusinessBean = ghBankBusinessBean;
                    // The checks run in order: the "jijindou" code wins even when the row is
                    // auditing, auditing rows only get a toast, and all others open the popup,
                    // whose setViewVisiable receives true only when the row has an unredeemed deal
                    // and supports changing binding.
                    if ("jijindou".equals(bankBusinessBean.business_code)) {
                        String tag = GHHelper.getInstance().getString(R.string.bank_unbinding_custom);
                        String content = GHHelper.getInstance().getString(R.string.bank_fund_des);
                        // Position 0 matches only the "jijindou" branch in the dialog's confirm,
                        // which opens online feedback.
                        showConfirmCannelDialog(tag, "", content, 0);
                    } else if (ghBankBusinessBean.is_auditing) {
                        GHToast.show("换绑审核期间无法更改");
                    } else {
                        tabSelectorPopupWindow.setViewVisiable(ghBankBusinessBean.has_unredeemed_deal && ghBankBusinessBean.change_binding_supported);
                        tabSelectorPopupWindow.showAtLocation((View) findViewById(R.id.main_view),
                                Gravity.CENTER, 0, 0);
                    }
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                }
            });
            llBusiness.addView(view);
        }
    }

    /**
     * Handles the popup's tab buttons: tab2 and tab3 set isEditBank only inside onNext, once
     * AccountChangeService lets the flow go on; tab1 clears it before the check, and tab4 only
     * closes the popup.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_tab3:
                tabSelectorPopupWindow.dismiss();
                AccountChangeService.checkNeedChangeOrMerge("", new AccountChangeService.ChangeOrMergeListener() {
                    @Override
                    public void onNext() {
                        isEditBank = true;
                        tab3Click(bankBusinessBean);
                    }
                });
                break;
            case R.id.ll_tab2:
                tabSelectorPopupWindow.dismiss();
                AccountChangeService.checkNeedChangeOrMerge("", new AccountChangeService.ChangeOrMergeListener() {
                    @Override
                    public void onNext() {
                        isEditBank = true;
                        tab2Click(bankBusinessBean);
                    }
                });
                break;
            case R.id.tv_tab1:
                isEditBank = false;
                tabSelectorPopupWindow.dismiss();
                AccountChangeService.checkNeedChangeOrMerge("", new AccountChangeService.ChangeOrMergeListener() {
                    @Override
                    public void onNext() {
                        tab1Click(bankBusinessBean);
                    }
                });
                break;
            case R.id.tv_tab4://取消
                tabSelectorPopupWindow.dismiss();
                break;
            default:
                break;
        }
        SensorsDataAutoTrackHelper.trackViewOnClick(v);
    }

    /**
     * With an unredeemed deal and binding change supported, a dialog at position 3 offers a card
     * change instead; otherwise isEditBank is cleared before the unbind so a later web-close event
     * cannot send a second one.
     */
    private void tab3Click(final GHBankBusinessApiBean.GHBankBusinessBean bankBusinessBean) {
        if (bankBusinessBean.has_unredeemed_deal && bankBusinessBean.change_binding_supported) {
            //提示走换绑
            showConfirmCannelDialog(
                    GHHelper.getInstance().getString(R.string.bank_change_bind),
                    GHHelper.getInstance().getString(R.string.bank_unbinding_prompt),
                    GHHelper.getInstance().getString(R.string.bank_unbinding_prompt_payment),
                    3);

        } else {
            isEditBank = false;
            getPresenter().unBindBank(bankBusinessBean.business_code, bankBusinessInfoBean.bank_id);
        }
    }

    /**
     * Opens the change-card screen directly with this card's id, the row's business code and its
     * is_bank_deposit value.
     */
    private void tab2Click(final GHBankBusinessApiBean.GHBankBusinessBean bankBusinessBean) {
        UploadIdentityChangeBankActivity.startChangeBankActivity(bankBusinessInfoBean.bank_id, bankBusinessBean.business_code, bankBusinessBean.is_bank_deposit);
    }

    /**
     * An editable mobile opens the phone-edit screen with a bean that combines card fields and the
     * tapped row; otherwise a dialog at position 1 points the user to customer service.
     */
    private void tab1Click(final GHBankBusinessApiBean.GHBankBusinessBean bankBusinessBean) {
        if (bankBusinessBean.is_mobile_editable) {
            Bundle bundle = new Bundle();
            GHBankModifyPhoneBean ghBankModifyPhoneBean = new GHBankModifyPhoneBean();
            ghBankModifyPhoneBean.bank_number = bankBusinessInfoBean.bank_number;
            ghBankModifyPhoneBean.bankcard_id = bankBusinessInfoBean.bank_id;
            ghBankModifyPhoneBean.business_code = bankBusinessBean.business_code;
            ghBankModifyPhoneBean.icon_url = bankBusinessInfoBean.bank_icon;
            ghBankModifyPhoneBean.mobile = this.bankBusinessBean.mobile;
            ghBankModifyPhoneBean.name = this.bankBusinessBean.name;
            ghBankModifyPhoneBean.tag = this.bankBusinessBean.tag;
            ghBankModifyPhoneBean.bank_name = bankBusinessInfoBean.bank_name;
            bundle.putSerializable("modify_phone_business_info", ghBankModifyPhoneBean);
            GHHelper.intentTo(GHBankModifyPhoneActivity.class, bundle);
        } else {
            String title = GHHelper.getInstance().getString(R.string.modify_phone_prompt);
            // The content names the business: name "A" with tag "B" gives "A(B)" followed by the
            // bank_business_phone string, and without a tag just "A" followed by it.
            showConfirmCannelDialog(GHHelper.getInstance().getString(R.string.bank_unbinding_custom), title, StringUtils.isNotEmpty(bankBusinessBean.tag) ? bankBusinessBean.name + "(" + bankBusinessBean.tag + ")" + GHHelper.getInstance().getString(R.string.bank_business_phone) : bankBusinessBean.name + GHHelper.getInstance().getString(R.string.bank_business_phone), 1);
        }
    }

    /**
     * 弹框
     *
     * @param position 点击哪一项进行不同的操作
     */
    private void showConfirmCannelDialog(String top_text, String title, String content, final int position) {
        // confirm picks its action from the current row and position: "jijindou" rows always open
        // online feedback, position 3 with an unredeemed deal starts the card change, and position
        // 1 with a non-editable mobile opens feedback; any other mix does nothing. cancel clears
        // isEditBank so a later web-close event does not unbind.
        ConfirmCancelDialogFragment.newInstance(
                GHHelper.getInstance().getString(R.string.cancle),
                top_text,
                content,
                title,
                new ConfirmCancelDialogFragment.ConfirmCancelCallBack() {

                    @Override
                    public void comfirm() {
                        if ("jijindou".equals(bankBusinessBean.business_code)) {
                            //在线客服
                            CustomerServiceHelper.customSensors("银行卡基金业务");
                            CustomerServiceHelper.openOnlineFeedback();
                        } else if (bankBusinessBean.has_unredeemed_deal && position == 3) {
                            UploadIdentityChangeBankActivity.startChangeBankActivity(bankBusinessInfoBean.bank_id, bankBusinessBean.business_code, bankBusinessBean.is_bank_deposit);
                        } else if (!bankBusinessBean.is_mobile_editable && position == 1) {
                            CustomerServiceHelper.customSensors("银行卡修改手机号业务");
                            CustomerServiceHelper.openOnlineFeedback();
                        }

                    }

                    @Override
                    public void cancle() {
                        isEditBank = false;
                    }
                }).show(getFManager(), "");
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }

    /**
     * Acts only on events with webClose set while isEditBank is true; the flag is cleared before
     * the unbind, so a repeated event does not send a second one for the last tapped row and this
     * card.
     */
    public void onEvent(GeneralEvent event) {
        if (event != null && event.webClose) {
            if (isEditBank) {
                isEditBank = false;
                getPresenter().unBindBank(bankBusinessBean.business_code, bankBusinessInfoBean.bank_id);
            }
        }
    }


}
