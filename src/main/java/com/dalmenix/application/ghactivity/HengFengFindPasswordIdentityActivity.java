/*
 * Shows the identity step of password recovery. The user types a name and an identity number, and
 * the next button trims both and hands them to the presenter's goAuthenication. The Presenter
 * annotation picks the presenter class, and the layout ids returned here are hooks of the
 * GHABActivity base.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.dalmenix.application.ghactivityipresenter.HengFengFindPasswordIdentityIPresenter;
import com.dalmenix.application.ghactivitypresenter.HengFengFindPasswordIdentityPresenter;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

@Presenter(value = HengFengFindPasswordIdentityPresenter.class)
public class HengFengFindPasswordIdentityActivity extends GHABActivity<HengFengFindPasswordIdentityIPresenter> {

    @InjectView(R.id.tv_title)
    TextView tvTitle;

    @InjectView(R.id.et_hengfeng_find_password_name)
    EditText etHengfengFindPasswordName;
    @InjectView(R.id.et_hengfeng_find_password_identity)
    EditText etHengfengFindPasswordIdentity;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_hengfeng_find_password_identity;
    }

    /**
     * The cast requires a String, so passing any other type throws ClassCastException.
     */
    @Override
    public void setActionbarTitle(Object text, int view) {
        super.setActionbarTitle(text, view);
        tvTitle.setText((String) text);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.hengfeng_find_password), 0);
    }

    /**
     * Overloads Activity.finish with a View parameter so it can serve as the click target, and
     * closes the screen through the base class's activityFinish.
     */
    @OnClick(R.id.tv_left)
    public void finish(View v) {
        activityFinish();
    }

    @OnClick(R.id.tv_go_next)
    public void goNext(View v) {
        // No validation happens here, so blank fields reach the presenter as empty strings after
        // trim.
        String name = etHengfengFindPasswordName.getText().toString().trim();
        String carId = etHengfengFindPasswordIdentity.getText().toString().trim();
        getPresenter().goAuthenication(name, carId);
    }
}
