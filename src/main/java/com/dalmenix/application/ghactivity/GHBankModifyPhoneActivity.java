/*
 * Changes the phone number kept on file for a bank card. The card and business data come in one
 * bean from the "modify_phone_business_info" extra and are shown in the header. On tv_commit the
 * typed number, with the bean's business code and card id, goes to the presenter's setModifyPhone.
 * The presenter class is picked by the @Presenter annotation and reached through getPresenter().
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.GHBankModifyPhoneIPresenter;
import com.dalmenix.application.ghactivityiview.GHBankModifyPhoneIView;
import com.dalmenix.application.ghactivitypresenter.GHBankModifyPhonePresenter;
import com.dalmenix.application.ghbean.GHBankModifyPhoneBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

/**
 * 修改银行卡预留手机号，由 GHBankBusinessActivity 带着 modify_phone_business_info 打开
 */
@Presenter(GHBankModifyPhonePresenter.class)
public class GHBankModifyPhoneActivity extends GHABActivity<GHBankModifyPhoneIPresenter> implements GHBankModifyPhoneIView {

    TextView tvTitle;
    ImageView ivBankLogo;
    TextView tvBankName;
    TextView tvBankNumber;
    TextView tvPhone;
    EditText etBankPhone;
    /**
     * Null if the extra is missing. The header then stays empty and commit does nothing.
     */
    private GHBankModifyPhoneBean bean;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_gh_bank_modify_phone;
    }

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        tvTitle.setText((String) title);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getString(R.string.modify_phone), 0);
        bean = (GHBankModifyPhoneBean) getIntent().getSerializableExtra("modify_phone_business_info");
        if (bean != null) {
            // The logo loads from bean.icon_url into ivBankLogo.
            GHHelper.getGlideHelper().with(ivBankLogo.getContext()).load(bean.icon_url).into(ivBankLogo);
            tvBankName.setText(bean.bank_name);
            tvBankNumber.setText(bean.bank_number);
            // 业务名称(标签) 与当前预留手机号
            String business = TextUtils.isEmpty(bean.tag) ? bean.name : bean.name + "(" + bean.tag + ")";
            // A null mobile leaves the business name followed by a single trailing space.
            tvPhone.setText(business + " " + (bean.mobile == null ? "" : bean.mobile));
        }
    }

    /**
     * tv_commit：提交新的预留手机号
     */
    public void commit(View view) {
        // The business code and card id come from the bean, so without it there is nothing to
        // submit.
        if (bean == null) {
            return;
        }
        GHAppUtils.hideSoftInputFromWindow(etBankPhone);
        // The keyboard is hidden first. The text is sent exactly as typed, without trimming,
        // unlike the redemption code in MyCouponActivity.
        getPresenter().setModifyPhone(etBankPhone.getText().toString(), bean.business_code, bean.bankcard_id);
    }

    public void finish(View view) {
        activityFinish();
    }
}
