/*
 * Shows an account success page with a title, two controls that close it and a link that calls
 * customer service.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class HengFengBankAccountSuccessActivity extends GHABActivity {


    @InjectView(R.id.tv_title)
    TextView tv_title;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;

    }

    @Override
    public int layoutId() {
        return R.layout.activity_hengfeng_account_success;
    }

    @Override
    public void setActionbarTitle(Object value, int code) {
        super.setActionbarTitle(value, code);
        // The value is cast to String, so callers must pass a String title.
        tv_title.setText((String) value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.hengfeng_account_success), 0);
    }

    /**
     * Both ids lead here and v is not read, so the back button and the success button behave the
     * same.
     */
    @OnClick(value = {R.id.tv_left, R.id.tv_hengfneg_bank_account_success})
    public void finish(View v) {
        this.activityFinish();
    }

    @OnClick(R.id.tv_custom_phone)
    public void telephone(View v) {
        // Hands off to GHAppUtils.telephone and passes this activity as the context.
        GHAppUtils.telephone(this);
    }


}
