/*
 * Lets the user register a bank card by picking a province, then a city, from server lists before
 * sending the card request. getProvinces fills provinceMap and sends the province names to the
 * view. getCity turns a chosen name back into its province code, fetches that province's cities
 * into cityMap and shows their names. addBank maps the chosen city name to its code and posts the
 * card request. The calls must therefore run in that order, each given a name the previous step
 * produced.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.GHBankInfoIPresenter;
import com.dalmenix.application.ghactivityiview.GHBankInfoIView;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.ProvinceOrCityBean;
import com.dalmenix.application.ghapibean.ProvincesOrCitysApiBean;
import com.dalmenix.application.ghevent.CloseEvent;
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

import org.apache.commons.lang.StringUtils;

public class GHBankInfoPresenter extends GHPresenter<GHBankInfoIView> implements GHBankInfoIPresenter {
    /**
     * Keyed by display name in server order; if two provinces share a name, the later bean
     * replaces the earlier one.
     */
    LinkedHashMap<String, ProvinceOrCityBean> provinceMap = new LinkedHashMap<>();
    /**
     * Never cleared, so cities from every province viewed so far stay here and addBank can still
     * resolve them.
     */
    LinkedHashMap<String, ProvinceOrCityBean> cityMap = new LinkedHashMap<>();

    //省缓存
    @Background
    @Override
    public void getProvinces() {
        ProvincesOrCitysApiBean result = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProvinces("2012");
        // A null or unsuccessful reply shows nothing and leaves the map as it was.
        if (result != null && result.success) {
            ArrayList<String> viewData = new ArrayList<>();
            for (ProvinceOrCityBean data : result.data) {
                provinceMap.put(data.name, data);
                viewData.add(data.name);
            }
            getView().setProvince(viewData);
        }
    }

    //市缓存
    @Background
    @Override
    public void getCity(String name) {
        // name must be a key stored by getProvinces, because only its code goes to the server.
        ProvinceOrCityBean provinceOrCityBean = provinceMap.get(name);
        ProvincesOrCitysApiBean result = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCitys("2012", provinceOrCityBean.code);
        if (result != null && result.success) {
            ArrayList<String> viewData = new ArrayList<>();
            for (ProvinceOrCityBean data : result.data) {
                viewData.add(data.name);
                cityMap.put(data.name, data);
            }
            getView().showCity(viewData);
        }
    }

    @Background
    @Override
    public void addBank(String phone, String cardNo, String bankCode, String cityName) {
        // An empty city name ends the call silently, with no toast.
        if (StringUtils.isEmpty(cityName)) {
            return;
        }
        // cityName must come from a list shown by getCity; its code becomes city_id below.
        ProvinceOrCityBean provinceOrCityBean = cityMap.get(cityName);
        // Spaces are stripped first, so "138 0000 0000" is checked and sent as "13800000000"; the
        // card number is stripped the same way.
        phone = phone.replaceAll(" ", "");
        cardNo = cardNo.replaceAll(" ", "");
        if (!GHStringUtils.isPhone(phone)) {
            GHToast.show(GHHelper.getInstance().getString(R.string.phone_format_error));
            return;
        }
        HashMap<String, String> para = new HashMap<>();
        para.put("city_id", provinceOrCityBean.code);
        para.put("bank_code", bankCode);
        para.put("card_number", cardNo);
        para.put("mobile", phone);
        BaseApiBean result = GHHttpHepler.getInstance().getHttpIServiceForLogin().addBank(para);
        // On failure nothing happens here; on success the screen closes, a CloseEvent is posted
        // and a success toast is shown.
        if (result != null && result.success) {
            getView().activityFinish();
            GHHelper.eventPost(new CloseEvent());
            GHToast.show("成功添加银行卡");
        }
    }
}
