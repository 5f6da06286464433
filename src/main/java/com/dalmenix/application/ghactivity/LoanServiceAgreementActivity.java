/*
 * Collects the terms of a loan service authorization and submits them through the presenter.
 * initData reads the code extra, writes default texts and installs picker listeners on the term
 * and amount rows. Each picker updates the visible text, and the term picker also updates endDate.
 * goAuth then sends the current time, endDate, the digits of the amount text and the code to
 * getAuth, so the amount travels through the TextView rather than a field. Both pickers share
 * pvOptions and are rebuilt on every row click.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bigkoo.pickerview.OptionsPickerView;
import com.dalmenix.application.ghactivityipresenter.LoanServiceAgreementIPresenter;
import com.dalmenix.application.ghactivitypresenter.LoadServicePresenter;
import com.dalmenix.application.ghfragment.AuthStateDialogFragment;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

@Presenter(LoadServicePresenter.class)
public class LoanServiceAgreementActivity extends GHABActivity<LoanServiceAgreementIPresenter> {
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.rl_auth_limit)
    RelativeLayout rlAuthLimit;
    @InjectView(R.id.rl_auth_money)
    RelativeLayout rlAuthMoney;
    @InjectView(R.id.tv_right)
    TextView tvRight;
    @InjectView(R.id.tv_auth_limit_content)
    TextView tvAuthLimitContent;
    @InjectView(R.id.tv_auth_money_content)
    TextView tvAuthMoneyContent;
    @InjectView(R.id.tv_loan_service_start)
    TextView tvLoanServiceStart;
    private OptionsPickerView pvOptions;
    /**
     * Key under which startLoanServiceAgreementActivity stores the code and initData reads it
     * back.
     */
    public static String CODE = "code";
    private String code;

    /**
     * End of the authorization term as produced by GHStringUtils.getStringForMedium1. selectDate
     * sets it and each term choice updates it, and goAuth sends it.
     */
    private String endDate;
    private AuthStateDialogFragment authStateDialogFragment;

    @OnClick(R.id.tv_left)
    public void finish(View view) {
        activityFinish();
    }

    /**
     * The dialog fragment is created on the first click and reused after that, each time shown
     * with an empty tag.
     */
    @OnClick(R.id.tv_right)
    public void authState(View view) {
        if (authStateDialogFragment == null) {
            authStateDialogFragment = AuthStateDialogFragment.newInstance();
        }
        authStateDialogFragment.show(getFManager(), "");
    }

    /**
     * Also labels the right action bar view with the authorization statement text, which authState
     * opens.
     */
    @Override
    public void setActionbarTitle(Object title, int leftImage) {
        super.setActionbarTitle(title, leftImage);
        tvTitle.setText((String) title);
        tvRight.setText(R.string.auth_statement);
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_loan_service;
    }

    /**
     * The order matters: setDefaultData fills the amount text that goAuth parses, and selectDate
     * gives endDate its first value, which goAuth sends.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.load_service_auth), 0);
        code = getIntent().getStringExtra(CODE);
        setDefaultData();
        selectDate();
        selectMoney();
    }

    /**
     * The defaults are a term ending ten years from today and an amount of 1亿, matching index 0 of
     * each picker's second column. For example, a current year Y shows year Y+10 with the same
     * month and day.
     */
    private void setDefaultData() {
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.YEAR, endCalendar.get(Calendar.YEAR) + 10);
        tvAuthLimitContent.setText(formatDate(endCalendar.getTime()) + " >");
        tvAuthMoneyContent.setText("1亿 >");
    }

    /**
     * Starts this screen through GHHelper.intentTo with the code stored under CODE in the bundle.
     */
    public static void startLoanServiceAgreementActivity(String code) {
        Bundle bundle = new Bundle();
        bundle.putString(CODE, code);
        GHHelper.intentTo(LoanServiceAgreementActivity.class, bundle);
    }

    /**
     * Builds a new formatter on each call, which formats in the default time zone and locale.
     */
    private static String formatDate(Date date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
       return simpleDateFormat.format(date);
    }
    private static String formatDate1(Date date){
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd");
        return simpleDateFormat.format(date);
    }

    /**
     * Prepares the term picker. The first column holds only today's date, and the second holds the
     * dates ten and twenty years ahead. The row's click listener builds and shows the picker on
     * each click.
     */
    public void selectDate() {
        Calendar endCalendar = Calendar.getInstance();
        endCalendar.set(Calendar.YEAR, endCalendar.get(Calendar.YEAR) + 10);
        endDate = GHStringUtils.getStringForMedium1(endCalendar.getTime());
        ArrayList<String> options1Items = new ArrayList();
        ArrayList<String> options2Items = new ArrayList<>();
        options1Items.clear();
        options2Items.clear();
        // Today's date also becomes the start label, followed by 至.
        String startTime = GHStringUtils.getStringForMedium(new Date(System.currentTimeMillis()));
        options1Items.add(startTime);
        tvLoanServiceStart.setText(startTime + "至");
        Calendar tenCalendar = Calendar.getInstance();
        tenCalendar.set(Calendar.YEAR, tenCalendar.get(Calendar.YEAR) + 20);
        options2Items.add(formatDate(endCalendar.getTime()));
        options2Items.add(formatDate(tenCalendar.getTime()));

        rlAuthLimit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pvOptions = new OptionsPickerView.Builder(LoanServiceAgreementActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        String endTimeString = options2Items.get(option2);
                        Calendar endCalendar = Calendar.getInstance();
                        // Only the second column's index matters: 0 means ten years and any other
                        // index means twenty. The end date is recomputed from the current time
                        // rather than taken from the list text.
                        if (option2 == 0) {
                            endCalendar.set(Calendar.YEAR, endCalendar.get(Calendar.YEAR) + 10);
                        } else {
                            endCalendar.set(Calendar.YEAR, endCalendar.get(Calendar.YEAR) + 20);
                        }
                        // endDate and the row text are updated together, so goAuth sends the term
                        // the user sees.
                        endDate = GHStringUtils.getStringForMedium1(endCalendar.getTime());
                        tvAuthLimitContent.setText(formatDate(endCalendar.getTime()) + " >");
                    }
                }).setSubmitText("完成")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setCancelColor(getResources().getColor(R.color.GHFF9B9B9B))
                        .setTitleText("")//标题
                        .setSubCalSize(16)
                        .setTitleSize(14)//标题文字大小
                        .setTitleColor(getResources().getColor(R.color.text_4a4a4a))//标题文字颜色
                        .setSubmitColor(getResources().getColor(R.color.text_6192b3))//确定按钮文字颜色
                        .setTextColorCenter(getResources().getColor(R.color.FF666666))//选中文字颜色
                        .setLineSpacingMultiplier(2.0f)
                        .build();
                // Passing null as the third list gives a two-column picker.
                pvOptions.setNPicker(options1Items, options2Items, null);
                pvOptions.show();
                // Reports the click to the analytics SDK explicitly.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Prepares the amount picker, with a fixed 0元 start column and a choice of 1亿 or 2亿. The
     * choice is written back only to tvAuthMoneyContent.
     */
    public void selectMoney() {
        ArrayList<String> options1Items = new ArrayList();
        ArrayList<String> options2Items = new ArrayList<>();
        options1Items.clear();
        options2Items.clear();
        options1Items.add("0元");
        options2Items.add("1亿");
        options2Items.add("2亿");

        rlAuthMoney.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                pvOptions = new OptionsPickerView.Builder(LoanServiceAgreementActivity.this, new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3, View v) {
                        // Index 0 shows 1亿 and any other index shows 2亿. The trailing " >" is kept
                        // so the text matches the default format.
                        if (option2 == 0) {
                            tvAuthMoneyContent.setText("1亿 >");
                        } else {
                            tvAuthMoneyContent.setText("2亿 >");
                        }

                    }
                }).setSubmitText("完成")//确定按钮文字
                        .setCancelText("取消")//取消按钮文字
                        .setCancelColor(getResources().getColor(R.color.GHFF9B9B9B))
                        .setTitleText("")//标题
                        .setSubCalSize(16)
                        .setTitleSize(14)//标题文字大小
                        .setTitleColor(getResources().getColor(R.color.text_4a4a4a))//标题文字颜色
                        .setSubmitColor(getResources().getColor(R.color.text_6192b3))//确定按钮文字颜色
                        .setTextColorCenter(getResources().getColor(R.color.FF666666))//选中文字颜色
                        .setLineSpacingMultiplier(2.0f)
                        .build();
                pvOptions.setNPicker(options1Items, options2Items, null);
                pvOptions.show();
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
    }

    /**
     * Reads endDate and the amount text as left by initData or the pickers, so it submits whatever
     * the screen currently shows.
     */
    @OnClick(R.id.tv_im_auth)
    public void goAuth() {
        String currentTime = GHStringUtils.getStringForMedium1(new Date(System.currentTimeMillis()));
        String moneyText = tvAuthMoneyContent.getText().toString().trim();
        // Strips every non-digit character, so "1亿 >" becomes "1" and "2亿 >" becomes "2". The
        // amount is therefore sent as a count of 亿 rather than in yuan.
        String money = Pattern.compile("[^0-9]").matcher(moneyText).replaceAll("").trim();
        getPresenter().getAuth(currentTime, endDate, money, code);
    }
}
