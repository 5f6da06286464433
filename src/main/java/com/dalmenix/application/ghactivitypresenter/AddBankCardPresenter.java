/*
 * Runs the add-or-edit bank card screen: it loads banks, provinces and cities into name-keyed maps
 * and name lists for the view, then validates the form and either creates a card or updates the
 * existing one. initProduct must run first, since every later method reads payMethodIntoInf, and
 * in edit mode it seeds the maps with the card's own bank, province and city. A partner set
 * through initPartner overrides the one derived from the payment object, both in the bank list
 * query and in the create call. The unbinding methods fetch unbind info and, for a card under
 * audit, keep the audit record that goAuditing hands to the upload screen.
 */
package com.dalmenix.application.ghactivitypresenter;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivity.AddBankCardActivity;
import com.dalmenix.application.ghactivity.PayPurseActivity;
import com.dalmenix.application.ghactivity.UploadIdentityChangeBankActivity;
import com.dalmenix.application.ghactivityipresenter.AddBankCardIPresenter;
import com.dalmenix.application.ghactivityiview.AddBankIView;
import com.dalmenix.application.ghapibean.BankBean;
import com.dalmenix.application.ghapibean.BankCardsAuditRecordApiBean;
import com.dalmenix.application.ghapibean.BankForCreateApiBean;
import com.dalmenix.application.ghapibean.BankListApiBean;
import com.dalmenix.application.ghapibean.BankListBean;
import com.dalmenix.application.ghapibean.PartnerApiBean;
import com.dalmenix.application.ghapibean.PreBankApiBean;
import com.dalmenix.application.ghapibean.ProvinceOrCityBean;
import com.dalmenix.application.ghapibean.ProvincesOrCitysApiBean;
import com.dalmenix.application.ghapibean.SuccessBean;
import com.dalmenix.application.ghbean.BankCardBeanApp;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghbean.PurseStateBean;
import com.dalmenix.application.ghbean.SpinnerBankbean;
import com.dalmenix.application.ghbeanConstraint.PayMethodIntoInf;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragment.PurseBankSCDialogFragment;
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

public class AddBankCardPresenter extends GHPresenter<AddBankIView> implements AddBankCardIPresenter{

    /**
     * Payment context: getBankCard() null means add mode and non-null means edit mode, and its
     * concrete type (ProductBeanApp, PurseStateBean or another) picks the partner and what happens
     * after a successful save.
     */
    private PayMethodIntoInf payMethodIntoInf;
    private LinkedHashMap<String,BankBean> bankBeanMap;//已绑定银行卡的银行
    /**
     * These maps are keyed by display name, so the text the view reports as selected is what finds
     * the bean; if two entries share a name, only the last is kept.
     */
    private LinkedHashMap<String,BankListBean> bankListBeanMap;//可选银行列表
    private LinkedHashMap<String,ProvinceOrCityBean> provinceMap;//省份列表
    private LinkedHashMap<String, ProvinceOrCityBean> cityMap;//城市列表
    /**
     * After initProvinces, index 0 holds the placeholder prompt, so list positions from the view
     * line up with this list; the one-entry list seeded by initProduct has no placeholder.
     */
    private ArrayList<String> provinceNameList;//省份的名字列表
    private ArrayList<String> cityNameList;//城市列表的名字列表
    private LoadingDialogFragment loadingDialogFragment;
    private PurseBankSCDialogFragment purseBankSCDialogFragment;
    /**
     * When non-empty, this wins over the partner taken from payMethodIntoInf; it is set only by
     * initPartner.
     */
    private String partner;
    /**
     * Filled by getBankCardAuditRecord; goAuditing does nothing while it is null.
     */
    private BankCardsAuditRecordApiBean.BankCardsAuditRecordBean bankCardsAuditRecordBean;

    @Override
    public void initProduct(PayMethodIntoInf pay) {
        payMethodIntoInf = pay;
        // Edit mode builds one-entry maps and lists from the existing card, so saveAndBuy can
        // resolve its bank and city by name even if initProvinces and initCitys never ran.
        if (payMethodIntoInf.getBankCard() != null) {
            bankBeanMap = new LinkedHashMap<>();
            bankBeanMap.put(pay.getBankCard().bank.name, pay.getBankCard().bank);
            provinceMap = new LinkedHashMap<>();
            ProvinceOrCityBean provinceBean = new ProvinceOrCityBean();
            provinceBean.code = pay.getBankCard().provinceId;
            provinceBean.name = pay.getBankCard().provinceName;
            provinceMap.put(pay.getBankCard().provinceName, provinceBean);
            cityMap = new LinkedHashMap<>();
            ProvinceOrCityBean cityBean = new ProvinceOrCityBean();
            cityBean.code = pay.getBankCard().cityId;
            cityBean.name = pay.getBankCard().cityName;
            cityMap.put(pay.getBankCard().cityName, cityBean);
            provinceNameList = new ArrayList<>();
            provinceNameList.add(pay.getBankCard().provinceName);
            cityNameList = new ArrayList<>();
            cityNameList.add(pay.getBankCard().cityName);
        }
    }

    @Override
    @Background
    public void saveAndBuy(String bankName, String cardId, String cardBank, String cardPhone,String province,String city) {
        // The checks run in the order bank, card number, city, phone, and the first one that fails
        // shows its toast and returns; the placeholder texts accountbank and accountcity count as
        // not selected.
        if (StringUtils.isEmpty(bankName) || GHHelper.getInstance().getString(R.string.accountbank).equals(bankName)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_select_bank));
            return;
        }
        if (StringUtils.isEmpty(cardId)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_bankcard_id));
            return;
        }
        if (StringUtils.isEmpty(city) || GHHelper.getInstance().getString(R.string.accountcity).equals(city)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_select_province_city));
            return;
        }
        if (StringUtils.isEmpty(cardPhone)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.please_input_phone));
            return;
        }
        // In add mode the bank must come from the fetched list, because its id is read from there;
        // edit mode skips this check because bankBeanMap already holds the card's own bank.
        if (payMethodIntoInf.getBankCard() == null && (bankListBeanMap == null || !bankListBeanMap.containsKey(bankName))) {
            GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            return;
        }



        //判断是否是电话号码
        boolean flag_phone = GHStringUtils.isPhone(cardPhone);
        //判断电话号码是否符合规定，符合就执行下面操作
        if (flag_phone) {
            //提交时地区的信息
            ProvinceOrCityBean cityBean = cityMap.get(city);
            Map<String, String> bodyMap = new HashMap<>();
            try {
                // The dialog is shown before the request, and the finally block below dismisses it
                // on every exit, including when the request throws.
                showDialog();
                // The loaded bank list wins when it holds the chosen bank. Otherwise an editable
                // existing card sends no bank_id at all.
                if (bankListBeanMap != null && bankListBeanMap.containsKey(bankName)) {
                    bodyMap.put("bank_id", "" + bankListBeanMap.get(bankName).bank.id_);
                } else if (!payMethodIntoInf.getBankCard().isEdit) {
                    bodyMap.put("bank_id", "" + bankBeanMap.get(bankName).uid);
                }
                bodyMap.put("bankcard_number", cardId);
                // division_id is the city's code, looked up in cityMap by the chosen city name, so
                // only the city decides the region that is sent.
                bodyMap.put("division_id", cityBean.code);
                bodyMap.put("mobile_phone", cardPhone);
                Map<String, String> queryMap = new HashMap<>();
                // Partner precedence is the explicit partner, then the product's partner, then
                // "zs" for a purse; any other payment type sends no partner here, unlike initData,
                // which falls back to "xm".
                if (StringUtils.isNotEmpty(this.partner)) {
                    queryMap.put("partner", this.partner);
                } else if (payMethodIntoInf instanceof ProductBeanApp) {
                    queryMap.put("partner", ((ProductBeanApp) payMethodIntoInf).partner);
                } else if (payMethodIntoInf instanceof PurseStateBean) {
                    queryMap.put("partner", "zs");
                }


                BankForCreateApiBean bank = null;
                if (payMethodIntoInf.getBankCard() != null) {
                    // Edit mode sends the card's id as uid to update_bankcard, which takes no
                    // query map, so the partner built above only reaches createBank.
                    bodyMap.put("uid", payMethodIntoInf.getBankCard().bankcardId);
                    bank = GHHttpHepler.getInstance().getHttpIServiceForLogin().update_bankcard(bodyMap);
                } else {

                    bank = GHHttpHepler.getInstance().getHttpIServiceForLogin().createBank(bodyMap, queryMap);
                }
                // A null response or success false leaves the screen open with no toast; only the
                // dialog is closed.
                if (bank != null && bank.success) {
                    if (payMethodIntoInf != null) {
                        closeDialog();
                        if (payMethodIntoInf.getBankCard() != null) {
                            GHToast.show(GHHelper.getInstance().getString(R.string.edit_success));
                            getView().activityFinish();
                        } else {
                            GHToast.show(GHHelper.getInstance().getString(R.string.add_success));
                            // The returned card data is wrapped and attached to the payment object
                            // before being handed back in one of three ways, chosen by the payment
                            // type.
                            BankCardBeanApp bankBean = new BankCardBeanApp();
                            bankBean.setBankCard(bank.data);
                            payMethodIntoInf.setBankCard(bankBean);
                            // Product purchase: the new card goes back to the caller as a
                            // serializable "banktag" extra with RESULT_OK, and the screen closes.
                            if (payMethodIntoInf instanceof ProductBeanApp) {
                                Intent intent = new Intent();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("banktag", bankBean);
                                intent.putExtras(bundle);
                                GHHelper.getScreenHelper().currentActivity().setResult(AddBankCardActivity.RESULT_OK, intent);
                                getView().activityFinish();
                            } else if (payMethodIntoInf instanceof PurseStateBean) {

                                // Purse: the screen stays open and a result dialog takes the new
                                // card as its argument; its failure callback pops activities
                                // through popAllActiviryExceptMain with PayPurseActivity.
                                purseBankSCDialogFragment = PurseBankSCDialogFragment.newInstance();
                                Bundle bundle = new Bundle();
                                bundle.putSerializable("PurseBankSCDialogFragment", bankBean);
                                purseBankSCDialogFragment.setArguments(bundle);
                                FragmentManager fManager = getFManager();
                                // Shown through VdsAgent when the fragment is a DialogFragment,
                                // otherwise through its own show, the same pattern as showDialog.
                                if (!(purseBankSCDialogFragment instanceof DialogFragment)) {
                                    purseBankSCDialogFragment.show(fManager, "");
                                } else {
                                    VdsAgent.showDialogFragment((DialogFragment) purseBankSCDialogFragment, fManager, "");
                                }
                                purseBankSCDialogFragment.setPurseBankSCDialogCallBack(new PurseBankSCDialogFragment.PurseBankSCDialogCallBack() {
                                    @Override
                                    public void failureCallback() {
                                        GHHelper.getScreenHelper().popAllActiviryExceptMain(PayPurseActivity.class);
                                    }
                                });
                            } else {
                                Intent intent = new Intent();
                                // The label is the bank name plus the last four card digits; for
                                // example, name "Bank" and card_number "6222001234567890" give
                                // "Bank(7890)".
                                intent.putExtra("banktag", bank.data.bank.name + "(" + bank.data.card_number.substring(bank.data.card_number.length() - 4, bank.data.card_number.length()) + ")");
                                intent.putExtra("bankId", bank.data.uid);
                                intent.putExtra("bank_des", bank.data.amount_limit);
                                intent.putExtra("add_bank_phone", bank.data.mobile_phone);
                                GHHelper.getScreenHelper().currentActivity().setResult(AddBankCardActivity.RESULT_OK, intent);
                                getView().activityFinish();
                            }
                        }

                    }
                }
            } finally {
                closeDialog();
            }

        } else {
            GHToast.show(GHHelper.getInstance().getResources().getString(R.string.is_not_phone));
        }


    }

    //初始化银行列表
    @Override
    @Background
    public void initData() {
        // Shows the product amounts first, then loads the banks; partner selection mirrors
        // saveAndBuy but falls back to "xm", so this request always carries a partner.
        setData();
        Map<String, String> options = new HashMap<>();
        if (StringUtils.isNotEmpty(this.partner)) {
            options.put("partner", this.partner);
        } else if (payMethodIntoInf instanceof ProductBeanApp) {
            options.put("partner", ((ProductBeanApp) payMethodIntoInf).partner);
        } else if (payMethodIntoInf instanceof PurseStateBean) {
            options.put("partner", "zs");
        } else {
            options.put("partner", "xm");
        }


        BankListApiBean bankCardListBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBankList(options);
        // A failed or empty list leaves bankListBeanMap as it was, so in add mode saveAndBuy keeps
        // rejecting the chosen bank.
        if (bankCardListBean != null && bankCardListBean.success && bankCardListBean.data != null && bankCardListBean.data.size() > 0) {
            ArrayList<SpinnerBankbean> data_list = new ArrayList<>();
            // Index 0 of the spinner list is the accountbank placeholder, which saveAndBuy treats
            // as no selection.
            SpinnerBankbean spinnerBankbeanDefault = new SpinnerBankbean();
            spinnerBankbeanDefault.name = GHHelper.getInstance().getString(R.string.accountbank);
            spinnerBankbeanDefault.description = "";
            data_list.add(spinnerBankbeanDefault);
            bankListBeanMap = new LinkedHashMap<>();
            for (BankListBean bankBean : bankCardListBean.data) {
                bankListBeanMap.put(bankBean.bank.name, bankBean);
                SpinnerBankbean spinnerBankbean = new SpinnerBankbean();
                spinnerBankbean.name = bankBean.bank.name;
                // For partner "jjd" the server's description is shown; otherwise the single and
                // daily limits are cast to int and formatted with getMoney.
                if ("jjd".equals(this.partner)) {
                    spinnerBankbean.description = bankBean.description;
                } else {
                    spinnerBankbean.description = "单笔限额" + GHStringUtils.getMoney((int) bankBean.single_limit) + ",单日限额" + GHStringUtils.getMoney((int) bankBean.day_limit);
                }
                data_list.add(spinnerBankbean);
            }
            getView().setBanks(data_list, false);
        }
    }

    private void setData() {
        // Only product purchases show a buy amount and an expected return; other payment types
        // leave these fields untouched.
        if (payMethodIntoInf instanceof ProductBeanApp) {
            ProductBeanApp productBeanApp= (ProductBeanApp) payMethodIntoInf;
            getView().setBuyMoney(productBeanApp.money);
            getView().setExpectedReturn(productBeanApp.expectedMoney);
        }
    }

    //初始化省份列表
    @Override
    @Background
    public void initProvinces() {
        // On success this replaces any province lists seeded in edit mode and puts the
        // accountprovinces placeholder at index 0, so positions match the view's list.
        ProvincesOrCitysApiBean provincesBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProvinces("2012");
        if (provincesBean != null && provincesBean.success) {
            provinceMap = new LinkedHashMap<>();
            provinceNameList = new ArrayList<>();
            provinceNameList.add(GHHelper.getInstance().getString(R.string.accountprovinces));
            for (ProvinceOrCityBean provinceBean : provincesBean.data) {
                provinceMap.put(provinceBean.name, provinceBean);
                provinceNameList.add(provinceBean.name);
            }
            getView().setProvince(provinceNameList);
        }
    }

    //初始化城市列表
    @Override
    @Background
    public void initCitys(int position) {
        L.i("= = =" + this.getClass().getSimpleName() + "--initCitys---int position:" + position);
        if (provinceMap != null && provinceNameList != null) {
            // position indexes provinceNameList; at 0 it yields the placeholder text, which has no
            // entry in provinceMap, so province is null and no city request is made.
            String provinceName = provinceNameList.get(position);
            ProvinceOrCityBean province = provinceMap.get(provinceName);
            ProvincesOrCitysApiBean citysBean = province == null ? null : GHHttpHepler.getInstance().getHttpIServiceForLogin().getCitys("2012", province.code);
            if (citysBean != null && citysBean.success) {
                // Filled locally and then handed over: a province reported twice runs two of these at once.
                LinkedHashMap<String, ProvinceOrCityBean> cities = new LinkedHashMap<>();
                ArrayList<String> names = new ArrayList<>();
                // The accountcity placeholder is added first in add mode and for an editable
                // existing card; a card that is not editable gets only real city names.
                if (payMethodIntoInf.getBankCard() == null || payMethodIntoInf.getBankCard().isEdit) {
                    names.add(GHHelper.getInstance().getString(R.string.accountcity));
                }
                for (ProvinceOrCityBean cityBean : citysBean.data) {
                    cities.put(cityBean.name, cityBean);
                    names.add(cityBean.name);
                }
                cityMap = cities;
                cityNameList = names;
                getView().setCitys(cityNameList);
            }
        }
    }

    @Override
    public ProvinceOrCityBean getProvince(String provinceName) {
        // Null until provinces are fetched or seeded, and also for a name that is not in the map,
        // such as the placeholder.
        return provinceMap != null ? provinceMap.get(provinceName) : null;
    }

    @Override
    public ProvinceOrCityBean getCity(String cityName) {
        return cityMap != null ? cityMap.get(cityName) : null;
    }

    @Override
    @Background
    public void unBindingPreBankcard(String bankId) {
        // The unbind info goes to the view first; only while the card is under audit is the audit
        // record fetched, and show_bulletin decides whether the auditing notice appears.
        PreBankApiBean preBankApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().bankUnbindInfo(bankId);
        if (preBankApiBean != null && preBankApiBean.success && preBankApiBean.data != null) {
            getView().initUnbindingData(preBankApiBean);
            if (preBankApiBean.data.is_auditing) {
                getBankCardAuditRecord(bankId, preBankApiBean.data.show_bulletin);
            }
        }
    }

    @Override
    @Background
    public void unBindingBankcard(String bankId) {
        HashMap<String, String> hashMap = new HashMap<>();
        hashMap.put("bankcard_id", bankId);
        // On success this finishes the current activity directly instead of going through the
        // view.
        SuccessBean success = GHHttpHepler.getInstance().getHttpIServiceForLogin().unBindBank(hashMap);
        if (success != null && success.success) {
            GHToast.show(GHHelper.getInstance().getString(R.string.bank_unbinding_success));
            GHHelper.getScreenHelper().currentActivity().finish();
        }
    }

    @Override
    @Background
    public void getPartner(String bankId) {
        PartnerApiBean partnerApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getPartner(bankId);
        // Only a non-empty partner reaches the view; on any other response nothing happens.
        if (partnerApiBean != null && partnerApiBean.success && partnerApiBean.data != null && StringUtils.isNotEmpty(partnerApiBean.data.partner)) {
            getView().initPartner(partnerApiBean.data.partner);
        }
    }

    @Override
    public void goAuditing() {
        if (bankCardsAuditRecordBean != null) {
            UploadIdentityChangeBankActivity.ChangeBankBean changeBankBean = new UploadIdentityChangeBankActivity.ChangeBankBean();
            changeBankBean.faceLink = bankCardsAuditRecordBean.face_link;
            changeBankBean.idCardLink = bankCardsAuditRecordBean.id_card_link;
            changeBankBean.newCardId = bankCardsAuditRecordBean.new_card_id;
            changeBankBean.oldCardId = bankCardsAuditRecordBean.old_card_id;
            UploadIdentityChangeBankActivity.startChangeBankActivity(changeBankBean);
        }
    }

    @Override
    public void initPartner(String partner) {
        this.partner = partner;
    }

    /**
     * Runs on the caller's background thread as a follow-up to unBindingPreBankcard and stores the
     * record even when show_bulletin is false, so goAuditing can still use it.
     */
    private void getBankCardAuditRecord(String bankId, boolean show_bulletin) {
        BankCardsAuditRecordApiBean bankCardsAuditRecordApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getBankCardsAuditRecord(bankId);
        if (bankCardsAuditRecordApiBean != null && bankCardsAuditRecordApiBean.success && bankCardsAuditRecordApiBean.data != null) {
            bankCardsAuditRecordBean = bankCardsAuditRecordApiBean.data;
            if (show_bulletin) {
                getView().showAuditing(true);
            }
        }
    }

    private void showDialog() {
        // One LoadingDialogFragment is created lazily and reused for every later show.
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        FragmentManager fManager = getFManager();
        if (!(loadingDialogFragment instanceof DialogFragment)) {
            loadingDialogFragment.show(fManager, "");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) loadingDialogFragment, fManager, "");
        }
    }

    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }

}
