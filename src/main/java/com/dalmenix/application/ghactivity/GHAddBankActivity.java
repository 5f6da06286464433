/*
 * Screen for adding a bank card: it shows the masked holder name, takes a card number and hands it
 * to the presenter on Next. initData sets the title, disables Next, registers the activity as the
 * number field's TextWatcher and reads business_code from the intent. It uses the view fields the
 * injector fills. Each edit is regrouped into four-digit blocks in onTextChanged, and
 * afterTextChanged then enables Next only for non-blank text. The presenter reports through
 * setErrorMessage and clearMessage, and any CloseEvent finishes the screen.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.GHAddBankIPresenter;
import com.dalmenix.application.ghactivityiview.GHAddBankIView;
import com.dalmenix.application.ghactivitypresenter.GHAddBankPresenter;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghcustomview.ClearableEditText;
import com.dalmenix.application.ghevent.CloseEvent;
import com.dalmenix.application.ghfragment.GHAddBankDesDialogFragment;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

@Presenter(GHAddBankPresenter.class)
public class GHAddBankActivity extends GHABActivity<GHAddBankIPresenter> implements TextWatcher, GHAddBankIView{
    TextView tvTitle;
    TextView tvRight;
    ImageView ivAddBankIns;
    TextView tvAddBankHoldContent;
    ClearableEditText etAddBankNumberContent;
    ImageView ivAddBankDes;
    TextView tvAddBankDesContent;
    TextView tvAddBankNext;
    LinearLayout llAddBankError;
    /**
     * Read from the intent extra, so it is null if the caller didn't supply it; it is only
     * forwarded to the supported-bank screen.
     */
    private String business_code;
    @Override
    public int layoutId() {
        return R.layout.activity_gh_add_bank;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void setActionbarTitle(Object object, int color) {
        super.setActionbarTitle(object, color);
        // The title object is cast to String, so a non-String argument throws ClassCastException.
        tvTitle.setText((String)object);
        tvRight.setText("支持银行");
    }

    @Override
    public boolean isOpenEventBus() {
        return true;
    }
    public void left(View v){
        activityFinish();
    }
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.add_bank), 0);
        // Next stays unclickable until afterTextChanged sees non-blank text.
        tvAddBankNext.setClickable(false);
        tvAddBankHoldContent.setText(LocalUserBean.getIntance().masked_person_name);
        // Because this activity is the watcher, the setText in onTextChanged calls onTextChanged
        // again; the equality check there ends that second pass.
        etAddBankNumberContent.addTextChangedListener(this);
        business_code = getIntent().getStringExtra("business_code");
    }

    public void goGHSupportBank(){
        Bundle bundle = new Bundle();
        bundle.putString("business_code", business_code);
        GHHelper.intentTo(GHSupportBankActivity.class,bundle);
    }

    public void addBankdes(){
        GHAddBankDesDialogFragment.newInstance().show(getFManager(), "");
    }

    public void addBank(){
        // Only the ends are trimmed, so the presenter receives the grouped form with its inner
        // spaces, e.g. "6222 0000 1111".
        getPresenter().goNextAddBank(etAddBankNumberContent.getText().toString().trim());
    }


    // Regroups the card number into blocks of four digits separated by spaces and keeps the cursor in place.
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s == null || s.length() == 0) return;
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            // Non-space characters are kept, and a space is kept only at 4, 9, 14 or 19, the
            // separator slots. Whenever the builder reaches a multiple of 5 without a space at the
            // end, one is inserted before the last character. Typing "12345" gives "1234" and then
            // "12345", which becomes "1234 5".
            if (i == 4 || i == 9||i==14||i==19||s.charAt(i) != ' ') {
                sb.append(s.charAt(i));

                if ((sb.length() % 5) == 0) {
                    if (sb.charAt(sb.length() - 1) == ' ')
                        continue;
                    sb.insert(sb.length() - 1, ' ');
                }
            }
        }
        // Text that is already grouped is left alone, which also stops the re-entry caused by
        // setText.
        if (sb.toString().equals(s.toString()))
            return;
        // The cursor goes after the changed character, skipping forward over a new separator on
        // insert or back over it on delete. Typing '5' at start 4 gives sb "1234 5"; charAt(4) is
        // a space and before is 0, so index is 6.
        int index = start + 1;
        if (start < sb.length() && sb.charAt(start) == ' ') {
            if (before == 0)
                index++;
            else
                index--;
        } else
        if (before == 1)
          index--;
        // Clamped so setSelection never gets a position past the end of the new text.
        index = Math.min(index, sb.length());
        etAddBankNumberContent.setText(sb.toString());
        // For input of 25 or more characters the cursor is set to 24 rather than the computed
        // index.
        if(s.length()>=25){
            etAddBankNumberContent.setSelection(24);
        }else{
            etAddBankNumberContent.setSelection(index);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // This runs after every edit, including the reformatting setText, so the button state
        // follows the final text.
        if(StringUtils.isNotEmpty(etAddBankNumberContent.getText().toString().trim())){
            tvAddBankNext.setClickable(true);
            tvAddBankNext.setBackgroundResource(R.drawable.bank_btn_next);
        }else{
            tvAddBankNext.setClickable(false);
            tvAddBankNext.setBackgroundResource(R.drawable.add_bank_next_background);
        }
    }
    public void onEvent(CloseEvent event){
        if(event!=null){
            finish();
        }
    }

    @Override
    public void setErrorMessage(String msg) {
        llAddBankError.setVisibility(View.VISIBLE);
       tvAddBankDesContent.setText(msg);
    }

    @Override
    public void clearMessage() {
        // INVISIBLE rather than GONE keeps the error row's space in the layout, so the screen
        // doesn't shift when errors come and go.
        llAddBankError.setVisibility(View.INVISIBLE);
    }
}
