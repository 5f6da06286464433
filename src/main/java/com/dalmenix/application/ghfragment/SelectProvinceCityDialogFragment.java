/*
 * Shows a dialog in which the user picks a province and then a city, with the data kept by the
 * presenter. initData asks the presenter to load its data, fill the province list and load the
 * cities for index 0, and only after that attaches the item-selected listener. The presenter hands
 * the lists back through setProvince and setCitys. Any province selection other than the
 * please_select entry reloads the cities for that position. Confirm maps the two selected strings
 * back to ProvinceOrCityBean objects through the presenter and passes them to the registered
 * callback, and both buttons dismiss the dialog whether or not a callback is set.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import com.dalmenix.application.ghactivityipresenter.SelectProvinceIPresenter;
import com.dalmenix.application.ghapibean.ProvinceOrCityBean;
import com.dalmenix.application.ghfragmentiview.SelectProvinceCityIView;
import com.dalmenix.application.ghfragmentpresenter.SelectProvincePresenter;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

@Presenter(SelectProvincePresenter.class)
public class SelectProvinceCityDialogFragment extends GHDialogFragment<SelectProvinceIPresenter> implements SelectProvinceCityIView, AdapterView.OnItemSelectedListener {
    /**
     * Package-private so the injector in the same package can assign both spinners; they are null
     * until injection runs.
     */
    Spinner sp_province;
    Spinner sp_city;
    /**
     * Set only through setCallBack and may stay null, in which case both buttons just dismiss.
     */
    private SelectProvinceCityDialogFragmentCallBack selectProvinceCityDialogFragmentCallBack;
    private ArrayAdapter<String> arrayAdapterProvinces;
    private ArrayAdapter<String> arrayAdapterCitys;

    public static final String CALLBACK = "callback";

    public static SelectProvinceCityDialogFragment newInstance() {
        SelectProvinceCityDialogFragment selectProvinceCityDialogFragment = new SelectProvinceCityDialogFragment();

        return selectProvinceCityDialogFragment;
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_select_province_city;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle must be called before the dialog is built, which is why it runs here in
        // onCreate.
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public void initData(Bundle bundle) {
        super.initData(bundle);
        showContent();
        // Loading the cities for position 0 gives the city spinner an adapter before the user
        // picks anything.
        getPresenter().initData();
        getPresenter().initProvinces();
        getPresenter().initCitys(0);
        sp_province.setOnItemSelectedListener(this);
    }

    @Override
    public void setProvince(final ArrayList<String> provices) {
        // Each call installs a new adapter, which moves the spinner's selection back to the first
        // item.
        arrayAdapterProvinces = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_text, provices);
        sp_province.setAdapter(arrayAdapterProvinces);
    }

    @Override
    public void setCitys(final ArrayList<String> citys) {
        // Replacing the adapter drops the earlier city choice, so the city always restarts at the
        // first entry of the new list.
        arrayAdapterCitys = new ArrayAdapter<>(getActivity(), R.layout.item_spinner_text, citys);
        sp_city.setAdapter(arrayAdapterCitys);
    }

    @Override
    public void onItemSelected(final AdapterView<?> parent, final View view, final int position, final long id) {
        // The reload is skipped when the selected text equals the localized please_select string,
        // which leaves the current city list in place. Any other entry reloads the cities for its
        // position; for example, position 3 calls initCitys(3).
        if(!GHHelper.getInstance().getString(R.string.please_select).equals(parent.getSelectedItem().toString())) {
            getPresenter().initCitys(position);
        }
        // Reports every selection to Sensors Data auto-tracking, including the placeholder entry.
        SensorsDataAutoTrackHelper.trackListView(parent, view, position);
    }

    @Override
    public void onNothingSelected(final AdapterView<?> parent) {

    }

    public void cancle(View view) {
        // Calls the callback's cacnle, if one is set, before dismissing.
        if (selectProvinceCityDialogFragmentCallBack != null) {
            selectProvinceCityDialogFragmentCallBack.cacnle();
        }
        dismiss();
    }

    public void confirm(View view) {
        if (selectProvinceCityDialogFragmentCallBack != null) {
            // Both spinners must hold a selected item here, because toString is called on it.
            final String province = sp_province.getSelectedItem().toString();
            final String city = sp_city.getSelectedItem().toString();
            // The presenter maps the displayed names back to beans. If either lookup returns null
            // the callback is skipped, but the dialog still closes.
            final ProvinceOrCityBean provinceBean = getPresenter().getProvince(province);
            final ProvinceOrCityBean cityBean = getPresenter().getCity(city);
            if(provinceBean != null && cityBean != null) {
                selectProvinceCityDialogFragmentCallBack.confirm(provinceBean, cityBean);
            }
        }
        dismiss();
    }

    /**
     * The callback lives only in this field, so it must be set again if the fragment is recreated.
     */
    public void setCallBack(SelectProvinceCityDialogFragmentCallBack selectProvinceCityDialogFragmentCallBack) {
        this.selectProvinceCityDialogFragmentCallBack = selectProvinceCityDialogFragmentCallBack;
    }

    /**
     * Receives the outcome: cacnle on cancel, or confirm with both beans, and confirm only when
     * both lookups succeeded.
     */
    public interface SelectProvinceCityDialogFragmentCallBack {
        void cacnle();

        void confirm(final ProvinceOrCityBean province, final ProvinceOrCityBean city);
    }
}
