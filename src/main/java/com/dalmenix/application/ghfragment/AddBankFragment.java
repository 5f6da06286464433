/*
 * Collects bank card details through three spinners (bank, province, city) and several text
 * fields, and hands them to its presenter. getInstance stores a partner string in the arguments,
 * and initData reads it back and fills every spinner with a one-item placeholder list before
 * asking the presenter for banks and provinces. The presenter-facing setBanks, setProvince and
 * setCitys replace a spinner's list. Choosing a province either asks the presenter for its cities
 * or resets the city list to its placeholder. save forwards the current entries and partner to the
 * presenter, and addBankSuccess passes a result to the registered AddBankCallBack.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import com.dalmenix.application.ghadapter.SpinnerBankAdapter;
import com.dalmenix.application.ghapibean.BankCardBean;
import com.dalmenix.application.ghbean.SpinnerBankbean;
import com.dalmenix.application.ghfragmentipresenter.AddBankFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.AddBankFragmentIView;
import com.dalmenix.application.ghfragmentpresenter.AddBankFragmentPresenter;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

@Presenter({AddBankFragmentPresenter.class})
public class AddBankFragment extends GHFragment<AddBankFragmentIPresenter> implements AddBankFragmentIView, AdapterView.OnItemSelectedListener {
    // The bundle key shared by getInstance and initData; both must use it for partner to survive.
    private static final String PARTNER = "partner";
    private String partner;
    private AddBankCallBack addBankCallBack;
    // Each is replaced by a fresh adapter on every setProvince or setCitys call, not updated in
    // place.
    private ArrayAdapter<String> arrayAdapterProvinces;
    private ArrayAdapter<String> arrayAdapterCitys;
    Spinner sp_bank_content;
    EditText et_card_id_content;
    EditText et_card_bank_contnet;
    EditText et_bank_phone_number_contnet;
    TextView tv_buy_money_content;
    TextView tv_return_money_content;
    Spinner sp_province;
    Spinner sp_city;
    LinearLayout llCardBank;
    View vLineCardBank;
    TextView tvSave;

    // Build the fragment through this factory; initData reads partner from these arguments and
    // would fail on a fragment without any.
    public static AddBankFragment getInstance(String partner) {
        Bundle bundle = new Bundle();
        bundle.putString(PARTNER, partner);
        AddBankFragment addBankFragment = new AddBankFragment();
        addBankFragment.setArguments(bundle);
        return addBankFragment;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_add_bank;
    }

    // Registers the province listener before addBankCard sets the province adapter, so a selection
    // callback fired for the placeholder reaches onItemSelected.
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        sp_province.setOnItemSelectedListener(this);
        partner = getArguments().getString(PARTNER);
        addBankCard(partner);
    }

    /**
     * 添加银行卡
     */
    private void addBankCard(String partner) {
        // Each spinner starts with a single placeholder item from string resources. The bank
        // placeholder has an empty description. These stay until setBanks, setProvince or setCitys
        // is called with other lists.
        ArrayList<SpinnerBankbean> bankList = new ArrayList<>();
        SpinnerBankbean spinnerBankbean = new SpinnerBankbean();
        spinnerBankbean.name = (GHHelper.getInstance().getString(R.string.accountbank));
        spinnerBankbean.description = "";
        bankList.add(spinnerBankbean);
        ArrayList<String> provinceList = new ArrayList<>();
        provinceList.add(GHHelper.getInstance().getString(R.string.accountprovinces));
        ArrayList<String> cityList = new ArrayList<>();
        cityList.add(GHHelper.getInstance().getString(R.string.accountcity));
        //设置Spinner
        setBanks(bankList, false);
        setProvince(provinceList);
        setCitys(cityList);
        // The placeholders are set before these requests, so the spinners are never empty while
        // the presenter's lists are pending.
        getPresenter().getBank(partner);
        // 初始化省市
        getPresenter().initProvinces();
        // Hides the row holding et_card_bank_contnet and its divider line.
        llCardBank.setVisibility(View.GONE);
        vLineCardBank.setVisibility(View.GONE);
        // This changes the soft input mode of the host activity's window, so it affects the whole
        // activity, not just this fragment.
        getActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
    }


    // Replaces the province list wholesale. The spinner's selection then refers to the new list,
    // which may trigger onItemSelected again.
    @Override
    public void setProvince(ArrayList<String> provinces) {
        arrayAdapterProvinces = new ArrayAdapter<>(getContext(),
                R.layout.item_spinner_text, provinces);
        sp_province.setAdapter(arrayAdapterProvinces);
    }

    // Replaces the city list wholesale; onItemSelected uses this to reset the cities to a single
    // placeholder.
    @Override
    public void setCitys(ArrayList<String> citys) {
        arrayAdapterCitys = new ArrayAdapter<>(getContext(),
                R.layout.item_spinner_text, citys);
        sp_city.setAdapter(arrayAdapterCitys);
    }

    // If no callback has been set, the result is dropped silently.
    @Override
    public void addBankSuccess(BankCardBean bankCardBean) {
        if (addBankCallBack != null) {
            addBankCallBack.addBankSuccess(bankCardBean);
        }
    }

    // Required by OnItemSelectedListener; the city list is left as it is when the province
    // selection clears.
    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void setBanks(ArrayList<SpinnerBankbean> banks, boolean isUpdate) {
        // Placeholder lists are set with isUpdate false; the flag goes to
        // SpinnerBankAdapter unchanged.
        SpinnerBankAdapter adapter = new SpinnerBankAdapter(getContext(), banks, isUpdate);
        sp_bank_content.setAdapter(adapter);
    }


    /**
     * 选中省份时, 初始化该省份城市列表
     *
     * @param parent
     * @param view
     * @param position
     * @param id
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //sp_province  ["省/市"]
        if (!GHHelper.getInstance().getString(R.string.accountprovinces).equals(parent.getSelectedItem().toString())) {
            // The selected text differs from the placeholder, so the presenter loads cities for
            // this spinner position. For example, with the initial one-item list, the text equals
            // R.string.accountprovinces and the else branch runs instead.
            getPresenter().initCitys(position);
        } else {
            // Resets the city spinner to its single placeholder at position 0, so a city from an
            // earlier province cannot stay selected.
            ArrayList<String> cityList = new ArrayList<>();
            cityList.add(GHHelper.getInstance().getString(R.string.accountcity));
            setCitys(cityList);
            sp_city.setSelection(0);
        }
        // Runs on both branches, so every province selection is reported to
        // SensorsDataAutoTrackHelper.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }


    // Click handler bound to tv_save. getSelectedItem and getText are read at click time, so
    // whatever is on screen is sent.
    public void save(View view) {
        //银行
        String bank_id = sp_bank_content.getSelectedItem().toString();
        //卡号
        String category_code = et_card_id_content.getText().toString();
        String bank_child = et_card_bank_contnet.getText().toString();
        //银行电话
        String bank_phone = et_bank_phone_number_contnet.getText().toString();
        //省
        String address = sp_province.getSelectedItem().toString();
        //市
        String address_code = sp_city.getSelectedItem().toString();
        // Passes, in order: the bank selection text, card number, phone, province text, city text
        // and partner. Placeholder texts go through unchanged if nothing else was chosen, since no
        // checks happen here.
        getPresenter().save(sp_bank_content.getSelectedItem().toString(), et_card_id_content.getText().toString(),
                et_bank_phone_number_contnet.getText().toString(), sp_province.getSelectedItem().toString(),
                sp_city.getSelectedItem().toString(), partner);
    }

    // Holds only one callback; each call replaces the previous one, and null disables
    // notification.
    public void setAddBankCallBack(AddBankCallBack addBankCallBack) {
        this.addBankCallBack = addBankCallBack;
    }

    // Implemented by whoever hosts this fragment; it receives the BankCardBean passed to
    // addBankSuccess.
    public interface AddBankCallBack {
        void addBankSuccess(BankCardBean bankCardBean);
    }
}
