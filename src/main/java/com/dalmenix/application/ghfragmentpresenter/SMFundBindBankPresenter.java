/*
 * Drives the bank-card binding screen: it loads the bank list, then the provinces, then the cities
 * of a chosen province, and finally submits the new card. The load methods fill name lists and
 * lookup maps that later calls read. initProvinces must succeed before initCitys does anything,
 * and initData and initCitys must have filled bankBeanMap and cityMap before saveBank can turn the
 * chosen names into ids and codes. Each province or city name list starts with a placeholder
 * prompt at index 0, so a spinner position is used directly as a list index.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.BankForCreateApiBean;
import com.dalmenix.application.ghapibean.ProvinceOrCityBean;
import com.dalmenix.application.ghapibean.ProvincesOrCitysApiBean;
import com.dalmenix.application.ghapibean.SMFundAddBankApiBean;
import com.dalmenix.application.ghbean.BankCardBeanApp;
import com.dalmenix.application.ghbean.SpinnerBankbean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.SMFundBindBankIPresenter;
import com.dalmenix.application.ghfragmentiview.SMFundBindBankIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class SMFundBindBankPresenter extends GHPresenter<SMFundBindBankIView> implements SMFundBindBankIPresenter {
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * Spinner names; index 0 is always the placeholder prompt string, so real entries start at
     * index 1.
     */
    private ArrayList<String> provinceNameList, cityNameList;
    /**
     * Maps each displayed bank name to its bank id_; if two banks share a name, the later id wins
     * while the spinner list still shows both.
     */
    private LinkedHashMap<String, String> bankBeanMap;
    /**
     * Name-to-bean lookups, replaced as a whole on each successful load; cityMap only ever holds
     * the cities of the province loaded most recently.
     */
    private LinkedHashMap<String, ProvinceOrCityBean> provinceMap, cityMap;
    private SMFundAddBankApiBean banksApiBean;

    //拿到银行列表
    @Override
    @Background
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("partner", "jjd");
        banksApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getJidBank(params);
        // Only a successful, non-empty response updates the view; otherwise bankBeanMap keeps its
        // previous contents, or stays null.
        if (null != banksApiBean && banksApiBean.success && banksApiBean.data != null && banksApiBean.data.size() > 0) {
            ArrayList<SpinnerBankbean> spinnerList = new ArrayList<>();
            bankBeanMap = new LinkedHashMap<>();
            for (SMFundAddBankApiBean.SMFundAddBankApiBeanContent dateBean : banksApiBean.data) {
                SpinnerBankbean bankBean = new SpinnerBankbean();
                bankBean.name = dateBean.bank.name;
                bankBean.description = dateBean.description;
                // Keyed by display name because saveBank receives the selected name and translates
                // it back to the id here.
                bankBeanMap.put(bankBean.name, dateBean.bank.id_);
                spinnerList.add(bankBean);
            }
            getView().setBanks(spinnerList);
        }
    }

    //拿到一级省份列表
    @Override
    @Background
    public void initProvinces() {
        // The same fixed first argument is passed to getCitys, so both lookups query the same data
        // set.
        ProvincesOrCitysApiBean provinceList = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProvinces("2012");
        // On a failed or null response the previous provinceMap and provinceNameList stay in place
        // and the view is not updated.
        if (provinceList != null && provinceList.success) {
            provinceMap = new LinkedHashMap<>();
            provinceNameList = new ArrayList<>();
            // Placeholder first, so a position in the province spinner equals the index into
            // provinceNameList.
            provinceNameList.add(GHHelper.getInstance().getString(R.string.accountprovinces));
            for (ProvinceOrCityBean provincebean : provinceList.data) {
                provinceMap.put(provincebean.name, provincebean);
                provinceNameList.add(provincebean.name);
            }
            getView().setProvince(provinceNameList);
        }
    }

    //根据一级省份ID拿到二级市列表
    @Override
    @Background
    public void initCitys(int position) {

        L.i("= = =" + SMFundBindBankPresenter.this.getClass().getSimpleName() + "--initCitys---int position:" + position);
        // Does nothing until initProvinces has succeeded at least once.
        if (provinceMap != null && provinceNameList != null) {
            // position counts the placeholder, so position 1 is the first province returned by the
            // server.
            String proName = provinceNameList.get(position);
            ProvinceOrCityBean provinceOrCityBean = provinceMap.get(proName);
            // The province's code, not its name, selects which cities are returned.
            ProvincesOrCitysApiBean cityList = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCitys("2012", provinceOrCityBean.code);
            if (cityList != null && cityList.success) {
                // A fresh map drops the cities of the previously chosen province, so saveBank can
                // only resolve cities of the current one.
                cityMap = new LinkedHashMap<>();
                cityNameList = new ArrayList<>();
                cityNameList.add(GHHelper.getInstance().getString(R.string.accountcity));
                for (ProvinceOrCityBean citybean : cityList.data) {
                    cityMap.put(citybean.name, citybean);
                    cityNameList.add(citybean.name);
                }

                getView().setCitys(cityNameList);
            }
        }
    }

    //绑定银行卡
    @Override
    @Background
    public void saveBank(String bank, String cardNumber, String bankName, String phone, String province, String city) {

        // The bank must be non-empty and must not be the placeholder prompt; otherwise the else
        // branch asks the user to pick a bank.
        if (!StringUtils.isEmpty(bank) && !GHHelper.getInstance().getString(R.string.accountbank).equals(bank)) {
            // Checks run in a fixed order (card number, city, phone present, phone format); the
            // first failure shows one toast and returns before any request is made.
            if (StringUtils.isEmpty(cardNumber)) {
                GHToast.show(GHHelper.getInstance().getString(R.string.please_input_bankcard_id));
                return;
            }
            // The city is compared with the same placeholder string initCitys puts at index 0;
            // there is no separate province check, because choosing a city implies a province.
            if (StringUtils.isEmpty(city) || GHHelper.getInstance().getString(R.string.accountcity).equals(city)) {
                GHToast.show(GHHelper.getInstance().getString(R.string.please_select_province_city));
                return;
            }
            if (StringUtils.isEmpty(phone)) {
                GHToast.show(GHHelper.getInstance().getString(R.string.please_input_phone));
                return;
            }
            if (!GHStringUtils.isPhone(phone)) {
                GHToast.show(GHHelper.getInstance().getResources().getString(R.string.is_not_phone));
                return;
            }
            // Looked up by name in the latest cityMap, so the city must come from the most recent
            // initCitys result.
            ProvinceOrCityBean cityId = cityMap.get(city);
            // The finally block closes the loading dialog whether the request succeeds, fails or
            // throws.
            try {
                showDialog();
                Map<String, String> params = new HashMap<>();
                params.put("bank_id", bankBeanMap.get(bank));
                params.put("bankcard_number", cardNumber);
                // Only the city's code is sent as the division; the province is not sent.
                params.put("division_id", cityId.code);
                params.put("mobile_phone", phone);

                HashMap<String, String> params_jid = new HashMap<>();
                // The second argument is an empty map.
                BankForCreateApiBean bankBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().createBank(params, params_jid);
                if (bankBean != null && bankBean.success) {
                    GHToast.show(GHHelper.getInstance().getString(R.string.add_success));
                    // The returned card data is stored before the view switches, so the next
                    // screen can read it.
                    new BankCardBeanApp().setBankCard(bankBean.data);
                    // The view moves on only after a successful response; on failure only the
                    // dialog is closed.
                    getView().changeTagToSelectBanks();
                }
            } finally {
                closeDialog();
            }
        } else {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_select_bank));
            return;
        }
    }

    /**
     * 获取省
     *
     * @param key
     * @return 省
     */
    @Override
    public ProvinceOrCityBean getProvince(String key) {
        // Returns null when provinces are not loaded yet or the name is unknown.
        ProvinceOrCityBean value = null;
        if (provinceMap != null) {
            value = provinceMap.get(key);
        }
        return value;
    }

    /**
     * 获取市
     *
     * @param key
     * @return 市
     */
    @Override
    public ProvinceOrCityBean getCity(String key) {
        // Returns null when no cities are loaded yet or the name is not among the current
        // province's cities.
        ProvinceOrCityBean value = null;
        if (cityMap != null) {
            value = cityMap.get(key);
        }
        return value;
    }


    /**
     * One dialog instance is created lazily and reused for every request.
     */
    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(), "");
    }

    /**
     * No-op if the dialog was never created.
     */
    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }
}
