/*
 * Lets the user redeem a code above a coupon list. CouponListFragment fills fl_content, and the
 * activity itself watches the code input. The exchange button stays disabled until the trimmed
 * input is non-empty. Pressing it hides the keyboard and sends the trimmed code to the presenter
 * chosen by @Presenter. The presenter is told at start that the code field lives on this page.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.CouponRedIPresenter;
import com.dalmenix.application.ghactivityiview.CouponRedIView;
import com.dalmenix.application.ghactivitypresenter.CouponRedPresenter;
import com.dalmenix.application.ghfragment.CouponListFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

/**
 * 我的优惠券(gh://welfare/coupon)：上方输入兑换码兑换，下方是可用优惠券列表
 */
@Presenter(CouponRedPresenter.class)
public class MyCouponActivity extends GHABActivity<CouponRedIPresenter> implements CouponRedIView, TextWatcher {

    TextView tvTitle;
    EditText etRedemptionCode;
    TextView tvExchange;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        tvTitle.setText((String) value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getString(R.string.my_coupon), 0);
        // Only a fresh start commits the list, because a restored activity keeps the fragment the
        // fragment manager restores.
        if (savedInstanceState == null) commitFragment(R.id.fl_content, new CouponListFragment());
        // 兑换码输入框在本页面上，出错提示居中显示
        getPresenter().setRedemptionCodeIsShow(true);
        // Starts disabled because the field is empty. This runs before the watcher is added, so
        // the watcher drives every later change.
        setExchangeClickable(false);
        etRedemptionCode.addTextChangedListener(this);
    }

    public void finish(View view) {
        activityFinish();
    }

    /**
     * tv_exchange：兑换输入的兑换码
     */
    public void redemptionCode(View view) {
        GHAppUtils.hideSoftInputFromWindow(etRedemptionCode);
        // Trimmed, so " ABC12 " is sent as "ABC12". This matches the check that enables the
        // button.
        getPresenter().redemptionCode(etRedemptionCode.getText().toString().trim());
    }

    /**
     * Clickability and background change together: blue selector when enabled, gray when disabled.
     */
    private void setExchangeClickable(boolean clickable) {
        tvExchange.setClickable(clickable);
        tvExchange.setBackgroundResource(clickable ? R.drawable.selector_btn_blue : R.drawable.shape_btn_gray_normal);
    }

    /**
     * Only afterTextChanged is needed, so this callback and onTextChanged are left empty.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    /**
     * Example: "   " trims to length 0 and keeps the button gray, while " A " enables it.
     */
    @Override
    public void afterTextChanged(Editable editable) {
        // 输入了兑换码才可以兑换
        setExchangeClickable(editable.toString().trim().length() > 0);
    }
}
