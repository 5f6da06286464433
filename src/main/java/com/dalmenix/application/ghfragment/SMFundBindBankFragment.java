/*
 * Form for binding a bank card: bank, province and city spinners, plus card number, card bank and
 * phone fields, with lists supplied by the presenter through the set methods. addBankCard resets
 * both location spinners to one placeholder entry, asks the presenter for banks and provinces, and
 * hides the card bank row. Choosing a province other than the placeholder asks the presenter for
 * its cities. save hands all six current values to the presenter. Each time the fragment becomes
 * visible again, the text fields are cleared and the spinners are reloaded.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.dalmenix.application.ghactivity.SMFundOpenFundActivity;
import com.dalmenix.application.ghadapter.SpinnerBankAdapter;
import com.dalmenix.application.ghbean.SpinnerBankbean;
import com.dalmenix.application.ghfragmentipresenter.SMFundBindBankIPresenter;
import com.dalmenix.application.ghfragmentiview.SMFundBindBankIView;
import com.dalmenix.application.ghfragmentpresenter.SMFundBindBankPresenter;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

@Presenter(SMFundBindBankPresenter.class)
public class SMFundBindBankFragment extends GHFragment<SMFundBindBankIPresenter> implements SMFundBindBankIView, AdapterView.OnItemSelectedListener{
    Spinner sp_bank_content;
    EditText et_card_id_content;
    EditText et_card_bank_contnet;
    EditText et_bank_phone_number_contnet;
    Spinner sp_province;
    Spinner sp_city;
    LinearLayout llCardBank;
    View vLineCardBank;
    SpinnerBankAdapter spinnerBankAdapter;
    String bank;

    private ArrayAdapter<String> arrayAdapterProvinces;
    private ArrayAdapter<String> arrayAdapterCitys;
    /**
     * Swallows the first province selection callback, the one a Spinner delivers when its initial
     * selection is laid out. Nothing here sets it back to true.
     */
    private boolean isFristSelect = true;

    @Override
    public void initData(Bundle savedInstanceStateBundle) {
        super.initData(savedInstanceStateBundle);
        // The listener is attached before addBankCard installs the placeholder adapters.
        sp_province.setOnItemSelectedListener(this);
        addBankCard();
    }

    private void clearContent() {

        et_card_id_content.setText("");
        et_card_bank_contnet.setText("");
        et_bank_phone_number_contnet.setText("");

        addBankCard();
    }

    private void addBankCard() {

        ArrayList<String> banks = new ArrayList<>();
        banks.add(GHHelper.getInstance().getString(R.string.accountbank));
        ArrayList<String> provinces = new ArrayList<>();
        provinces.add(GHHelper.getInstance().getString(R.string.accountprovinces));
        ArrayList<String> citys = new ArrayList<>();
        citys.add(GHHelper.getInstance().getString(R.string.accountcity));

        // Placeholders go in first so the spinners show a prompt until the presenter supplies real
        // lists through setProvince and setCitys.
        setProvince(provinces);
        setCitys(citys);

        getPresenter().initData();
        getPresenter().initProvinces();
        llCardBank.setVisibility(View.GONE);
        vLineCardBank.setVisibility(View.GONE);
    }


    @Override
    public void setBanks(ArrayList<SpinnerBankbean> banks) {
        spinnerBankAdapter = new SpinnerBankAdapter(getActivity(), banks, false);
        sp_bank_content.setAdapter(spinnerBankAdapter);
        // Selecting item 0 on each new adapter puts the spinner back on its first entry after
        // every reload.
        sp_bank_content.setSelection(0);
    }

    @Override
    public String getBankName() {
        // Returns the selected item's toString, so SpinnerBankbean's toString decides the name.
        return sp_bank_content.getSelectedItem().toString();
    }
    @Override
    public void setProvince(ArrayList<String> provinces) {
        arrayAdapterProvinces = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_text, provinces);
        sp_province.setAdapter(arrayAdapterProvinces);
        sp_province.setSelection(0);
    }
    @Override
    public void setCitys(ArrayList<String> citys) {
        arrayAdapterCitys = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_text, citys);
        sp_city.setAdapter(arrayAdapterCitys);
        sp_city.setSelection(0);
    }

    @Override
    public void changeTagToSelectBanks() {
        // Only an SMFundOpenFundActivity host switches to bank selection. Other hosts ignore the
        // request.
        if (getActivity() instanceof SMFundOpenFundActivity) {
            ((SMFundOpenFundActivity)getActivity()).showselectBank();
        }
    }


    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

        if (isFristSelect) {
            isFristSelect = false;
        } else if (!GHHelper.getInstance().getString(R.string.accountprovinces).equals(parent.getSelectedItem().toString())) {
            getPresenter().initCitys(position);
        } else {
            ArrayList<String> citys = new ArrayList<>();
            citys.add(GHHelper.getInstance().getString(R.string.accountcity));
            setCitys(citys);
            sp_city.setSelection(0);
        }
        // Tracking runs for every callback, including the first one that was skipped.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
    /**
     * Values are passed as displayed text, so placeholder labels reach the presenter if nothing
     * was chosen.
     */
    public void save(View view) {
        getPresenter().saveBank(
                sp_bank_content.getSelectedItem().toString(),
                et_card_id_content.getText().toString(),
                et_card_bank_contnet.getText().toString(),
                et_bank_phone_number_contnet.getText().toString(),
                sp_province.getSelectedItem().toString(),
                sp_city.getSelectedItem().toString()
        );
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Runs only on becoming visible. Hiding leaves the entered values in place.
        if (!hidden) {
            clearContent();
        }
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_sm_fund_bind_bank;
    }
}
