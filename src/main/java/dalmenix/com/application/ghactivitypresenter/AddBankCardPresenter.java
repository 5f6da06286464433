/*
 * Drives the add-bank-card screen on background threads. It loads banks, provinces and cities from
 * the HTTP service, caches them in name-keyed maps, pushes the name lists to the view and finally
 * creates the card. initProduct should run first, because the payment context it stores decides
 * the partner query value and what happens after creation. initData and initProvinces, then
 * initCitys, fill the maps that saveAndBuy reads. Each name list starts with a prompt string at
 * index 0, so list positions line up with what the view receives.
 */
package dalmenix.com.application.ghactivitypresenter;

import android.content.Intent;
import android.os.Bundle;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.PayPurseActivity;
import dalmenix.com.application.ghactivityipresenter.AddBankCardIPresenter;
import dalmenix.com.application.ghactivityiview.AddBankIView;
import dalmenix.com.application.ghapibean.BankBean;
import dalmenix.com.application.ghapibean.BankForCreate;
import dalmenix.com.application.ghapibean.Banks;
import dalmenix.com.application.ghapibean.ProvinceOrCityBean;
import dalmenix.com.application.ghapibean.ProvincesOrCitysBean;
import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghbean.PurseStateBean;
import dalmenix.com.application.ghbeanConstraint.PayMethodIntoInf;
import dalmenix.com.application.ghfragment.PurseBankSCDialogFragment;
import dalmenix.com.application.ghfragment.SecurityCodeDialogFragment;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHStringUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

/**
 * 添加银行卡
 */
public class AddBankCardPresenter extends GHPresenter<AddBankIView> implements AddBankCardIPresenter {
    /**
     * Payment context whose concrete type, product or purse, selects the partner value and the
     * post-creation flow; when it is null the query stays empty and no post-creation step runs.
     */
    private PayMethodIntoInf payMethodIntoInf;
    /**
     * Maps bank name to bank record and is filled by initData; saveAndBuy uses it to validate the
     * chosen bank and to look up its uid.
     */
    private Map<String, BankBean> bankBeanMap;
    /**
     * Maps province name to record and is filled by initProvinces; initCitys reads a province's
     * code from it.
     */
    private Map<String, ProvinceOrCityBean> provinceMap;
    /**
     * Maps city name to record from the latest initCitys call, is replaced whenever a new province
     * is loaded, and is read by saveAndBuy for the division code.
     */
    private Map<String, ProvinceOrCityBean> cityMap;
    /**
     * Province names with the prompt at index 0, so an index coming back from the view maps
     * directly to an entry here.
     */
    private ArrayList<String> provinceNameList;
    /**
     * City names for the current province, prompt first.
     */
    private ArrayList<String> cityNameList;
    private Banks banks;
    /**
     * Dialog opened after a card is created in the purse flow.
     */
    private PurseBankSCDialogFragment purseBankSCDialogFragment;
    private SecurityCodeDialogFragment securityCodeDialogFragment;
    /**
     * Stores the payment context; initData and saveAndBuy branch on its type.
     */
    @Override
    public void initProduct(PayMethodIntoInf payMethodIntoInf) {
        this.payMethodIntoInf = payMethodIntoInf;
    }

    /**
     * Validates the form in order and stops at the first failure with its own toast: bank chosen
     * and not the prompt, card number present, city chosen and not the prompt, phone present, bank
     * known, phone well formed. It runs in the background because createBank returns its result
     * directly.
     */
    @Override
    @Background
    public void saveAndBuy(String bankName,String cardId,String cardBank,String cardPhone,String province,String city) {
        if (!StringUtils.isEmpty(bankName) && !GHHelper.getInstance().getString(R.string.accountbank).equals(bankName)) {
            if (!StringUtils.isEmpty(cardId)) {
                if (!StringUtils.isEmpty(city) && !GHHelper.getInstance().getString(R.string.accountcity).equals(city)) {
                    if (!StringUtils.isEmpty(cardPhone)) {
                        // A submit before initData loaded banks (map still null) or a bank name
                        // absent from the loaded list both end in the data-error toast.
                        if( bankBeanMap != null && bankBeanMap.containsKey(bankName))
                        {
                            if (GHStringUtils.isPhone(cardPhone))
                            {
                                // The city name must be a key from the latest initCitys result to
                                // yield the division code sent as division_id.
                                ProvinceOrCityBean cityBean = cityMap.get(city);
                                Map<String, String> bodyMap = new HashMap<>();
                                bodyMap.put("bank_id", bankBeanMap.get(bankName).uid);
                                bodyMap.put("bankcard_number", cardId);
                                bodyMap.put("division_id", cityBean.code);
                                bodyMap.put("mobile_phone", cardPhone);
                                Map<String, String> queryMap = new HashMap<>();
                                // Product purchases send the product's own partner, purse
                                // purchases send a fixed value, and any other context sends no
                                // partner.
                                if (payMethodIntoInf instanceof ProductBeanApp) {
                                    queryMap.put("partner",((ProductBeanApp) payMethodIntoInf).partner);
                                }
                                else if (payMethodIntoInf instanceof PurseStateBean)
                                {
                                    queryMap.put("partner","zs");
                                }
                            /* 创建银行卡*/
                                BankForCreate bank = GHHttpHepler.getInstance().getHttpIServiceForLogin().createBank(bodyMap,queryMap);
                                // A null or unsuccessful response ends here without a toast,
                                // leaving the form as entered.
                                if (bank != null && bank.success) {
                                    if (payMethodIntoInf != null)
                                    {
                                        // Wraps the created card and stores it on the payment
                                        // context so later steps that share this context see the
                                        // new card.
                                        BankCardBeanApp bankCardBeanApp = new BankCardBeanApp();
                                        bankCardBeanApp.setBankCard(bank.data);
                                        payMethodIntoInf.setBankCard(bankCardBeanApp);
                                        if (payMethodIntoInf instanceof ProductBeanApp)
                                        {

                                            // Product flow: the card goes back to the calling
                                            // activity under key banktag with result code 2, then
                                            // this screen closes.
                                            Intent intent = new Intent();
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("banktag", bankCardBeanApp);
                                            intent.putExtras(bundle);
                                            GHHelper.getScreenHelper().currentActivity().setResult(2, intent);
                                            getView().activityFinish();
                                        }
                                        else if (payMethodIntoInf instanceof PurseStateBean)
                                        {
                                            // Purse flow: a dialog carrying the new card opens and
                                            // this screen stays; if the dialog reports failure,
                                            // the screen stack is unwound via
                                            // popAllActiviryExceptMain with PayPurseActivity.
                                            purseBankSCDialogFragment = PurseBankSCDialogFragment.newInstance();
                                            Bundle bundle = new Bundle();
                                            bundle.putSerializable("PurseBankSCDialogFragment", bankCardBeanApp);
                                            purseBankSCDialogFragment.setArguments(bundle);
                                            purseBankSCDialogFragment.show(getFManager(), "");
                                            purseBankSCDialogFragment.setPurseBankSCDialogCallBack(new PurseBankSCDialogFragment.PurseBankSCDialogCallBack() {
                                                @Override
                                                public void failureCallback() {
                                                    GHHelper.getScreenHelper().popAllActiviryExceptMain(PayPurseActivity.class);
                                                }
                                            });
                                        }
                                    }
                                }
                            }
                            else
                            {
                                GHToast.show(GHHelper.getInstance().getResources().getString(R.string.is_not_phone));
                            }
                        }
                        else
                        {
                            GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
                        }
                    }
                    else
                    {
                        GHToast.show(GHHelper.getInstance().getString(R.string.please_input_phone));
                    }
                }
                else
                {
                    GHToast.show(GHHelper.getInstance().getString(R.string.please_select_province_city));
                }
            }
            else
            {
                GHToast.show(GHHelper.getInstance().getString(R.string.please_input_bankcard_id));
            }
        }
        else
        {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_select_bank));
        }
    }

    /**
     * 获取银行列表
     */
    @Override
    @Background
    public void initData() {
        // Shows amount and expected return first, then loads banks for the partner. The list
        // reaches the view only when at least one bank comes back, with the prompt prepended; for
        // example, banks A and B produce [prompt, A, B].
        setData();
        Map<String,String> options = new HashMap<>();
        if (payMethodIntoInf instanceof ProductBeanApp) {
            options.put("partner",((ProductBeanApp) payMethodIntoInf).partner);
        }
        else if (payMethodIntoInf instanceof PurseStateBean)
         {
             options.put("partner","zs");
        }
        banks = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBanks(options);
        if (banks != null && banks.success && banks.data != null && banks.data.size() > 0) {
            ArrayList<String> data_list = new ArrayList<>();
            data_list.add(GHHelper.getInstance().getString(R.string.accountbank));
            // A fresh map on each successful load drops banks from an earlier load; a duplicate
            // name keeps the last record in the map while the list shows the name twice.
            bankBeanMap = new HashMap<>();
            for (BankBean bankBean : banks.data)
            {
                bankBeanMap.put(bankBean.name,bankBean);
                data_list.add(bankBean.name);
            }
            getView().setBanks(data_list);
        }

    }

    /**
     * Only a product context carries money and expected return; for a purse or null context the
     * view is left unchanged.
     */
    private void setData() {
        if (payMethodIntoInf instanceof ProductBeanApp)
        {
            ProductBeanApp productBeanApp = (ProductBeanApp) payMethodIntoInf;
            getView().setBuyMoney(productBeanApp.money);
            getView().setExpectedReturn(productBeanApp.expectedMoney);
        }
    }

    /**
     * 获取地区
     */
    @Override
    @Background
    public void initProvinces()
    {
        // On success, provinceMap and provinceNameList are rebuilt together so an index from the
        // view resolves to the same record in both; a failed response leaves earlier data in
        // place.
        ProvincesOrCitysBean provinces = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProvinces("2012");
        if (provinces != null && provinces.success) {
            provinceMap = new HashMap<>();
            provinceNameList = new ArrayList<>();
            // Index 0 is the prompt string, not a province, and has no entry in provinceMap.
            provinceNameList.add(GHHelper.getInstance().getString(R.string.accountprovinces));
            for (ProvinceOrCityBean province : provinces.data) {
                provinceMap.put(province.name, province);
                provinceNameList.add(province.name);
            }
            getView().setProvince(provinceNameList);
        }
    }

    /**
     * position indexes provinceNameList. For example, with [prompt, P1, P2], position 2 resolves
     * P2 and fetches its cities by P2's code. If provinces were not loaded yet, the data-error
     * toast shows instead.
     */
    @Override
    @Background
    public void initCitys(int position) {
        L.i( "= = ="+getClass().getSimpleName() + "--initCitys---int position:" + position);
        if( provinceMap != null && provinceNameList != null) {
            String name = provinceNameList.get(position);
            ProvinceOrCityBean province = provinceMap.get(name);
            ProvincesOrCitysBean citys = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCitys("2012", province.code);
            if (citys != null && citys.success) {
                // Replacing cityMap here means a city picked under a previous province no longer
                // resolves in saveAndBuy.
                cityMap = new HashMap<>();
                cityNameList = new ArrayList<>();
                cityNameList.add(GHHelper.getInstance().getString(R.string.accountcity));
                for (ProvinceOrCityBean city : citys.data) {
                    cityMap.put(city.name,city);
                    cityNameList.add(city.name);
                }
                getView().setCitys(cityNameList);
            }
        }
        else
        {
            GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
        }
    }

    /**
     * Lookup by displayed name; returns null before provinces load or for a name not in the map,
     * such as the prompt.
     */
    @Override
    public ProvinceOrCityBean getProvince(String name) {
        if( provinceMap != null )
        {
            return provinceMap.get(name);
        }
        return null;
    }

    /**
     * Same as getProvince but against the cities of the last loaded province.
     */
    @Override
    public ProvinceOrCityBean getCity(String name) {
        if( cityMap != null )
        {
            return cityMap.get(name);
        }
        return null;
    }


}
