/*
 * Collects a phone number and an opening province and city for the bank card passed in the intent,
 * then hands them to the presenter to add the card. initData fills the form from the card bean and
 * the locally stored mobile, and asks the presenter for provinces, which arrive through
 * setProvince. Picking a province requests its cities, and showCity opens a picker whose choice is
 * kept for addBank. The phone field is regrouped as the user types, and each edit or city choice
 * rechecks whether save is enabled.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bigkoo.pickerview.OptionsPickerView;
import com.bigkoo.pickerview.listener.OnDismissListener;
import com.dalmenix.application.ghactivityipresenter.GHBankInfoIPresenter;
import com.dalmenix.application.ghactivityiview.GHBankInfoIView;
import com.dalmenix.application.ghactivitypresenter.GHBankInfoPresenter;
import com.dalmenix.application.ghbean.GHAddBankInfoBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghcustomview.ClearableEditText;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * 添加银行卡页面
 */
@Presenter(GHBankInfoPresenter.class)
public class GHBankInfoActivity extends GHABActivity<GHBankInfoIPresenter> implements TextWatcher, GHBankInfoIView {

    @Override
    public int layoutId() {
        return R.layout.activity_gh_bank_info;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * These must be bound by the injector before initData runs, since setActionbarTitle and
     * setData write to them.
     */
    TextView tvTitle;
    TextView tvOpenBankPronice;
    TextView tvOpenBankCity;
    ImageView ivOpenBankProniceArrow;
    ImageView ivOpenBankCityArrow;
    ClearableEditText etBankPhone;
    ImageView ivOpenBankIcon;
    TextView tvOpenBankName;
    TextView tvOpenBankSave;

    /**
     * Card details from the add_bank_info extra; card_number and code feed addBank, name and
     * icon_url fill the header.
     */
    private GHAddBankInfoBean ghAddBankInfoBean;
    /**
     * Null until setProvince delivers a list; showPronice does nothing while it is null or empty.
     */
    private ArrayList<String> proniceList;
    /**
     * Holds the full province name even when the label shows a shortened form; null until a
     * province is picked.
     */
    private String proniceName;
    private String city;

    public void left(View view) {
        activityFinish();
    }

    @Override
    public void setActionbarTitle(Object title, int type) {
        super.setActionbarTitle(title, type);
        tvTitle.setText(((String) title));
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.edit_bank_info), 0);
        ghAddBankInfoBean = (GHAddBankInfoBean) getIntent().getSerializableExtra("add_bank_info");
        setData(ghAddBankInfoBean);
        etBankPhone.requestFocus();
        getPresenter().getProvinces();
    }

    private void setData(GHAddBankInfoBean ghAddBankInfoBean) {
        // The watcher is attached before setText, so the initial number passes through
        // onTextChanged and afterTextChanged, which group it and evaluate the save button.
        etBankPhone.addTextChangedListener(this);
        etBankPhone.setText(GHStringUtils.setPhoneFormat(LocalUserBean.getIntance().mobile));
        // The cursor goes to the raw mobile length plus two, the two separators that onTextChanged
        // keeps at positions 3 and 8; an 11-digit number puts it at 13.
        etBankPhone.setSelection(LocalUserBean.getIntance().mobile.length() + 2);
        tvOpenBankName.setText(ghAddBankInfoBean.name);
        GHHelper.getGlideHelper().with(ivOpenBankIcon.getContext())
                .load(ghAddBankInfoBean.icon_url)
                .into(ivOpenBankIcon);
    }

    public void addBank() {
        // The phone is sent as displayed after trimming, separators included; city is whatever
        // showCity last stored, or null.
        getPresenter().addBank(etBankPhone.getText().toString().trim(), ghAddBankInfoBean.card_number, ghAddBankInfoBean.code, city);
    }

    public void showPronice() {
        GHAppUtils.hideSoftInputFromWindow(tvOpenBankPronice);
        // The picker opens only after setProvince has supplied a non-empty list; until then a tap
        // only hides the keyboard.
        if (proniceList != null && proniceList.size() > 0) {
            ivOpenBankProniceArrow.setBackgroundResource(R.drawable.arrow_top);
            //条件选择器
            OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
                @Override
                public void onOptionsSelect(int options1, int options2, int options3, View v) {
                    //返回的分别是三个级别的选中位置
                    String pronice = proniceList.get(options1);
                    proniceName = pronice;
                    // Names longer than four characters show just their first two plus "...", so a
                    // six-character name shows two characters and an ellipsis; proniceName keeps
                    // the full text.
                    if (proniceName.length() > 4) {
                        tvOpenBankPronice.setText(proniceName.substring(0, 2) + "...");
                    } else {
                        tvOpenBankPronice.setText(proniceName);
                    }
                    // The full province name, not the shortened label, is used to request its
                    // cities.
                    getPresenter().getCity(proniceName);
                    tvOpenBankPronice.setTextColor(getResources().getColor(R.color.GH333333));
                }
            }).setSubmitText("完成")
                    .setCancelText("取消")
                    .setCancelColor(getResources().getColor(R.color.GHFF9B9B9B))
                    .setTitleText("")
                    .setSubCalSize(16)
                    .setTitleSize(14)
                    .setTitleColor(getResources().getColor(R.color.text_4a4a4a))
                    .setSubmitColor(getResources().getColor(R.color.text_6192b3))
                    .setTextColorCenter(getResources().getColor(R.color.FF666666))
                    .setLineSpacingMultiplier(2.0F)
                    .build();
            pvOptions.setOnDismissListener(new OnDismissListener() {
                @Override
                public void onDismiss(Object o) {
                    ivOpenBankProniceArrow.setBackgroundResource(R.drawable.arrow_bottom);
                }
            });
            pvOptions.setPicker(proniceList);
            pvOptions.show();
        }
    }

    public void getCity() {
        GHAppUtils.hideSoftInputFromWindow(tvOpenBankCity);
        // proniceName is still null if no province has been chosen, and it is passed on as is.
        getPresenter().getCity(proniceName);
        ivOpenBankCityArrow.setBackgroundResource(R.drawable.arrow_top);
    }

    @Override
    public void setProvince(ArrayList<String> ghPronices) {
        this.proniceList = ghPronices;
    }

    /**
     * Builds a fresh single-column picker over the given list on each call; the listener reads the
     * same list, so options1 indexes into it.
     */
    @Override
    public void showCity(final ArrayList<String> arrayList) {
        OptionsPickerView pvOptions = new OptionsPickerView.Builder(this, new OptionsPickerView.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int options2, int options3, View v) {
                //返回的分别是三个级别的选中位置
                String province = arrayList.get(options1);
                city = province;
                if (city.length() > 4) {
                    tvOpenBankCity.setText(city.substring(0, 2) + "...");
                } else {
                    tvOpenBankCity.setText(city);
                }
                // A chosen city can complete the form, so save availability is rechecked here as
                // well as on phone edits.
                isTvAddBanClick();

                tvOpenBankCity.setTextColor(getResources().getColor(R.color.GH333333));
            }
        }).setSubmitText("完成")
                .setCancelText("取消")
                .setCancelColor(getResources().getColor(R.color.GHFF9B9B9B))
                .setTitleText("")
                .setSubCalSize(16)
                .setTitleSize(14)
                .setTitleColor(getResources().getColor(R.color.text_4a4a4a))
                .setSubmitColor(getResources().getColor(R.color.text_6192b3))
                .setTextColorCenter(getResources().getColor(R.color.FF666666))
                .setLineSpacingMultiplier(2.0F)
                .build();
        pvOptions.setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss(Object o) {
                ivOpenBankCityArrow.setBackgroundResource(R.drawable.arrow_bottom);
            }
        });
        pvOptions.setPicker(arrayList);
        pvOptions.show();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {

        // Rebuilds the text in groups of 3, 4 and 4. Spaces are kept only at input positions 3 and
        // 8 and dropped elsewhere, and whenever the builder reaches length 4 or 9 without a
        // trailing space, one is inserted before the last character. Input 13812345678 becomes 138
        // 1234 5678.
        if (charSequence != null && charSequence.length() != 0) {
            StringBuilder sbBuilder = new StringBuilder();
            for (int i = 0; i < charSequence.length(); i++) {
                if ((i == 3 || i == 8) || charSequence.charAt(i) != ' ') {
                    sbBuilder.append(charSequence.charAt(i));
                    if ((sbBuilder.length() == 4 || sbBuilder.length() == 9)) {
                        if (sbBuilder.charAt(sbBuilder.length() - 1) != ' ') {
                            sbBuilder.insert(sbBuilder.length() - 1, ' ');
                        }
                    }
                }
            }
            // setText below re-enters this watcher; the second pass yields identical text, and
            // this check stops the recursion.
            if (!sbBuilder.toString().equals(charSequence.toString())) {
                // start+1 is just past the edited character. If the rebuilt text has a separator
                // at start, an insertion skips past it and a deletion steps back; otherwise a
                // one-character deletion steps back. Typing a fourth digit after 138 gives start 3
                // and before 0, the text becomes 138 1 with a space at 3, and the cursor lands at
                // 5.
                int index = start + 1;
                if (start < sbBuilder.length() && sbBuilder.charAt(start) == ' ') {
                    if (before == 0) {
                        index++;
                    } else {
                        index--;
                    }
                } else {
                    if (before == 1) {
                        index--;
                    }
                }
                etBankPhone.setText(sbBuilder.toString());
                etBankPhone.setSelection(Math.min(index, sbBuilder.length()));
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {
        isTvAddBanClick();
    }

    /**
     * 手机号和城市都已填写时保存按钮才可点击
     */
    private void isTvAddBanClick() {
        // Save is enabled only when the phone is non-blank and the city label is non-blank and not
        // the literal 城市; otherwise both the clickable flag and the background revert.
        if (StringUtils.isNotEmpty(etBankPhone.getText().toString().trim()) &&
                StringUtils.isNotEmpty(tvOpenBankCity.getText().toString().trim()) && !"城市".equals(tvOpenBankCity.getText().toString().trim())) {
            tvOpenBankSave.setClickable(true);
            tvOpenBankSave.setBackgroundResource(R.drawable.bank_btn_next);
        } else {
            tvOpenBankSave.setClickable(false);
            tvOpenBankSave.setBackgroundResource(R.drawable.add_bank_next_background);
        }
    }
}
