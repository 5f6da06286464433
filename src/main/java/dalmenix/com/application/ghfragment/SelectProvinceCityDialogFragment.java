/*
 * A dialog with two spinners for choosing a province and then one of its cities, which reports the
 * chosen pair to an optional callback. initData has the presenter load its data, fill the
 * provinces and fill the cities for position 0, and only then starts listening for province
 * changes. The presenter fills the spinners through setProvince and setCitys. Picking any province
 * other than the please-select entry reloads the city list for that position. Confirm maps both
 * selected names back to beans through the presenter and passes them on only when both are found.
 * Both cancel and confirm close the dialog.
 */
package dalmenix.com.application.ghfragment;

import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Spinner;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghapibean.ProvinceOrCityBean;
import dalmenix.com.application.ghfragmentipresenter.SelectProvinceIPresenter;
import dalmenix.com.application.ghfragmentiview.SelectProvinceCityIView;
import dalmenix.com.application.ghfragmentpresenter.SelectProvincePresenter;
import dalmenix.com.framework.mvp.fragment.GHDialogFragment;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.Presenter;

import java.util.ArrayList;

@Presenter(SelectProvincePresenter.class)
public class SelectProvinceCityDialogFragment extends GHDialogFragment<SelectProvinceIPresenter> implements SelectProvinceCityIView, AdapterView.OnItemSelectedListener {


    public static final String CALLBACK = "callback";

    public static SelectProvinceCityDialogFragment newInstance() {
        SelectProvinceCityDialogFragment f = new SelectProvinceCityDialogFragment();
        return f;
    }

    @InjectView(R.id.sp_province)
    Spinner sp_province;

    @InjectView(R.id.sp_city)
    Spinner sp_city;

    private ArrayAdapter<String> arrayAdapterProvinces;
    private ArrayAdapter<String> arrayAdapterCitys;
    /**
     * Optional receiver of the result, set with setCallBack. While it is null, cancel and confirm
     * only close the dialog.
     */
    private SelectProvinceCityDialogFragmentCallBack selectProvinceCityDialogFragmentCallBack;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Holo_Light_Dialog);
    }

    @Override
    public int layoutId() {
        return R.layout.fragment_select_province_city;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        showContent();
        getPresenter().initData();
        getPresenter().initProvinces();
        getPresenter().initCitys(0);
        // The listener is attached after both lists are filled. A spinner may still report its
        // first selection once it is laid out; onItemSelected then skips the please-select entry.
        sp_province.setOnItemSelectedListener(this);
    }

    @Override
    public boolean fragmentState() {
        return false;
    }

    @Override
    public void setProvince(ArrayList<String> provinces) {
        // Each call builds a new adapter, so the spinner shows the latest list and its selection
        // starts over.
        arrayAdapterProvinces = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner_text, provinces);
        // 将adapter 添加到spinner中
        sp_province.setAdapter(arrayAdapterProvinces);
    }

    @Override
    public void setCitys(ArrayList<String> citys) {
        arrayAdapterCitys = new ArrayAdapter<String>(getActivity(), R.layout.item_spinner_text, citys);
        sp_city.setAdapter(arrayAdapterCitys);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        //您选择的省份
        if (!GHHelper.getInstance().getString(R.string.please_select).equals(parent.getSelectedItem().toString())) {
            // The spinner position is passed unchanged, so the presenter's province order must
            // match the adapter's. For example, picking the third entry calls initCitys(2).
            getPresenter().initCitys(position);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @OnClick(R.id.tv_cancle)
    public void cancle(View view) {
        // The callback hears about the cancel before the dialog closes.
        if(selectProvinceCityDialogFragmentCallBack != null) {
            selectProvinceCityDialogFragmentCallBack.cacnle();
        }
        dismiss();
    }

    @OnClick(R.id.tv_confirm)
    public void confirm(View view) {
        if(selectProvinceCityDialogFragmentCallBack != null){
            // Both spinners need a selected item here, because toString is called on it. The
            // presenter turns each display name back into a bean.
            String province_name = sp_province.getSelectedItem().toString();
            String city_name = sp_city.getSelectedItem().toString();
            ProvinceOrCityBean province = getPresenter().getProvince(province_name);
            ProvinceOrCityBean city = getPresenter().getCity(city_name);
            // If either name has no matching bean, nothing is reported, but the dialog still
            // closes below.
            if (province != null && city != null) {
                selectProvinceCityDialogFragmentCallBack.confirm(province, city);
            }
        }
        dismiss();
    }

    public void setCallBack(SelectProvinceCityDialogFragmentCallBack selectProvinceCityDialogFragmentCallBack) {
        this.selectProvinceCityDialogFragmentCallBack = selectProvinceCityDialogFragmentCallBack;
    }

    /**
     * Receives the dialog's result: confirm gets the chosen province and city beans, and cacnle is
     * called when the cancel view is tapped.
     */
    public interface SelectProvinceCityDialogFragmentCallBack {
        void confirm(ProvinceOrCityBean province, ProvinceOrCityBean city);
        void cacnle();
    }
}
