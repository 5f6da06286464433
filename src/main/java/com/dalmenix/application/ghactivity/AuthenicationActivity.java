/*
 * Collects a cardholder name and ID card number for real-name authentication and hands them to
 * AuthenicationPresenter. initData sets the title, then passes the "userState" and "source" extras
 * to the presenter's initProduct. The presenter can read the inputs back through getCardPeopleName
 * and getIdCardNumber, and goNext submits them through goAuthenication.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.AuthenicationIPresenter;
import com.dalmenix.application.ghactivityiview.AuthenicationIView;
import com.dalmenix.application.ghactivitypresenter.AuthenicationPresenter;
import com.dalmenix.application.ghbeanConstraint.UserStateBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证
 */
@Presenter(value = AuthenicationPresenter.class)
public class AuthenicationActivity extends GHABActivity<AuthenicationIPresenter> implements AuthenicationIView {
    TextView tv_title;

    EditText et_card_people_name_contnet;

    EditText et_idcard_number_contnet;

    @Override
    public void setActionbarTitle(Object title, int resId) {
        super.setActionbarTitle(title, resId);
        // The cast assumes a String title; initData passes a resource string, so it holds there. A
        // non-String title would throw ClassCastException.
        tv_title.setText((String) title);
    }


    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.authentication), 0);
        String source = getIntent().getStringExtra("source");
        UserStateBean userStateBean = (UserStateBean) getIntent().getSerializableExtra("userState");
        getPresenter().initProduct(userStateBean,source);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_authentication;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public String getCardPeopleName() {
        return et_card_people_name_contnet.getText().toString();
    }

    @Override
    public String getIdCardNumber() {
        return et_idcard_number_contnet.getText().toString();
    }

    public void goNext(View view){
        // A second tap within GHAppUtils' fast-click window is dropped, so goAuthenication is not
        // triggered twice for one submission.
        if(GHAppUtils.isFastDoubleClick()){
            return;
        }
        // The text is read straight from the fields; this gives the same strings as
        // getCardPeopleName and getIdCardNumber.
        String cardPeopleName = et_card_people_name_contnet.getText().toString();
        String idCardNumber = et_idcard_number_contnet.getText().toString();
        getPresenter().goAuthenication(cardPeopleName,idCardNumber);
    }
    public void finish(View view) {
        activityFinish();
    }

    @Override
    public JSONObject getTrackProperties() throws JSONException {
        return super.getTrackProperties();

    }

    @Override
    public String getScreenUrl() {
        return "gh://binding/identity";
    }
}
