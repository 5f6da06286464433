/*
 * Backs an add-bank-card form: it fetches the bank list and the provinces, fetches the cities for
 * a chosen province, then validates the form and creates the card. Each fetch fills a map keyed by
 * name and a display list whose first entry is a hint string, and passes the list to the view.
 * save later looks the chosen bank and city names up in those maps, so getBank and initCitys must
 * have succeeded before save. Results come straight back from the service calls, and a null or
 * unsuccessful result leaves the maps and the view unchanged.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.BankBean;
import com.dalmenix.application.ghapibean.BankForCreateApiBean;
import com.dalmenix.application.ghapibean.BankListApiBean;
import com.dalmenix.application.ghapibean.BankListBean;
import com.dalmenix.application.ghapibean.ProvinceOrCityBean;
import com.dalmenix.application.ghapibean.ProvincesOrCitysApiBean;
import com.dalmenix.application.ghbean.SpinnerBankbean;
import com.dalmenix.application.ghfragmentipresenter.AddBankFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.AddBankFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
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

public class AddBankFragmentPresenter extends GHPresenter<AddBankFragmentIView> implements AddBankFragmentIPresenter {
    /**
     * Banks keyed by display name, filled by getBank; save accepts a bank name only if it is a key
     * here.
     */
    private LinkedHashMap<String, BankListBean> bankListBeanMap;
    private LinkedHashMap<String, BankBean> bankBeanMap;
    /**
     * Province and city beans keyed by name, paired with the name lists shown to the user; each
     * list holds the hint string at position 0, ahead of the fetched names.
     */
    private LinkedHashMap<String, ProvinceOrCityBean> provinceMap;
    private LinkedHashMap<String, ProvinceOrCityBean> cityMap;
    private ArrayList<String> provinceNameList;
    private ArrayList<String> cityNameList;

    @Background
    @Override
    public void getBank(String activity_tag) {
        Map<String, String> paramsMap = new HashMap<>();
        // The partner parameter is added only when activity_tag is non-empty, here and in save.
        if (StringUtils.isNotEmpty(activity_tag))
            paramsMap.put("partner", activity_tag);
        BankListApiBean bankListApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBankList(paramsMap);
        if (bankListApiBean != null) {
            if (bankListApiBean.success) {
                if (bankListApiBean.data != null && bankListApiBean.data.size() > 0) {
                    ArrayList<SpinnerBankbean> mBackList = new ArrayList<>();
                    // Position 0 of the spinner is a hint row; save rejects its text as a bank
                    // name.
                    SpinnerBankbean spinnerBankbeanHint = new SpinnerBankbean();
                    spinnerBankbeanHint.name = GHHelper.getInstance().getString(R.string.accountbank);
                    spinnerBankbeanHint.description = "";
                    mBackList.add(spinnerBankbeanHint);
                    //创建MAP
                    bankListBeanMap = new LinkedHashMap<>();
                    //赋值
                    for (BankListBean bankListBean : bankListApiBean.data) {
                        // A repeated bank name overwrites the earlier map entry but still adds a
                        // second spinner row, so both rows resolve to the last bean.
                        bankListBeanMap.put(bankListBean.bank.name, bankListBean);
                        SpinnerBankbean spinnerBankbean = new SpinnerBankbean();
                        spinnerBankbean.name = bankListBean.bank.name;
                        spinnerBankbean.description = "单笔限额" + GHStringUtils.getMoney((int) bankListBean.single_limit) + ",单日限额" + GHStringUtils.getMoney((int) bankListBean.day_limit);
                        mBackList.add(spinnerBankbean);
                    }
                    // Reached only with a non-empty list; on an empty or failed response the view
                    // is not told, and bankListBeanMap keeps its previous value.
                    getView().setBanks(mBackList, false);
                }
            }
        }
    }

    @Background
    @Override
    public void initProvinces() {
        ProvincesOrCitysApiBean provincesOrCitysApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProvinces("2012");
        if (provincesOrCitysApiBean != null) {
            if (provincesOrCitysApiBean.success) {
                // The map and list are replaced, not merged, on each successful fetch.
                provinceMap = new LinkedHashMap<>();
                provinceNameList = new ArrayList<>();
                provinceNameList.add(GHHelper.getInstance().getString(R.string.accountprovinces));
                for (ProvinceOrCityBean provinceOrCityBean : provincesOrCitysApiBean.data) {
                    provinceMap.put(provinceOrCityBean.name, provinceOrCityBean);
                    provinceNameList.add(provinceOrCityBean.name);
                }
                getView().setProvince(provinceNameList);

            }
        }
    }

    @Background
    @Override
    public void initCitys(int provincesIndex) {
        // Does nothing until initProvinces has built its map and list. provincesIndex is a
        // position in provinceNameList, where 0 is the hint and the first fetched province is 1.
        if (provinceMap != null && provinceNameList != null) {
            String selectedProvinceName = provinceNameList.get(provincesIndex);

            ProvinceOrCityBean provinceOrCityBean = provinceMap.get(selectedProvinceName);
            ProvincesOrCitysApiBean provincesOrCitysApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCitys("2012", provinceOrCityBean.code);
            if (provincesOrCitysApiBean != null) {
                if (provincesOrCitysApiBean.success) {
                    // Cities of a new province replace the previous ones, so save always resolves
                    // bank_city against the last province fetched.
                    cityMap = new LinkedHashMap<>();
                    cityNameList = new ArrayList<>();
                    cityNameList.add(GHHelper.getInstance().getString(R.string.accountcity));
                    for (ProvinceOrCityBean cityOrCityBean : provincesOrCitysApiBean.data) {
                        cityMap.put(cityOrCityBean.name, cityOrCityBean);
                        cityNameList.add(cityOrCityBean.name);
                    }
                    getView().setCitys(cityNameList);

                }
            }
        }
    }

    @Background
    @Override
    public void save(String bank_name, String bankAccount, String phone, String bank_province, String bank_city, String activity_tag) {
        // The checks run in this order and only the first failing one shows a toast: bank chosen,
        // card number entered, city chosen, phone entered, bank known, then phone format.
        if (StringUtils.isEmpty(bank_name) || GHHelper.getInstance().getString(R.string.accountbank).equals(bank_name)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_select_bank));
        } else if (StringUtils.isEmpty(bankAccount)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_bankcard_id));
        } else if (StringUtils.isEmpty(bank_city) || GHHelper.getInstance().getString(R.string.accountcity).equals(bank_city)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_select_province_city));
        } else if (StringUtils.isEmpty(phone)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_phone));
        } else if (bankListBeanMap != null && (bankListBeanMap.containsKey(bank_name))) {
            if (GHStringUtils.isPhone(phone)) {
                // bank_city is used as a cityMap key, meaning the city name as shown in the
                // spinner.
                ProvinceOrCityBean provinceOrCityBean = cityMap.get(bank_city);
                Map<String, String> addBankParams = new HashMap<>();
                // The server receives the bank's id_ and the city bean's code, not the names the
                // user picked.
                addBankParams.put("bank_id", bankListBeanMap.get(bank_name).bank.id_ + ""); //银行卡代号标识
                addBankParams.put("bankcard_number", bankAccount); //银行卡卡号
                addBankParams.put("division_id", provinceOrCityBean.code); //银行开户行代号标识
                addBankParams.put("mobile_phone", phone); //银行卡预留的手机号
                Map<String, String> paramsMap = new HashMap<>();
                if (StringUtils.isNotEmpty(activity_tag))
                    paramsMap.put("partner", activity_tag);
                BankForCreateApiBean bankForResultApiApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().createBank(addBankParams, paramsMap);
                if (bankForResultApiApiBean != null) {
                    // On success the view receives the created card data; on a null or failed
                    // result no toast is shown and the view is not called.
                    if (bankForResultApiApiBean.success) {
                        GHToast.show(GHHelper.getInstance().getString(R.string.add_success));
                        getView().addBankSuccess(bankForResultApiApiBean.data);
                    }
                }
            } else {
                GHToast.show(GHHelper.getInstance().getResources().getString(R.string.is_not_phone));
            }
        } else {
            GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
        }
    }
}
