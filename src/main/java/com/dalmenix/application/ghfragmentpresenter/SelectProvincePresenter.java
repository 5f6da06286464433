/*
 * Feeds the province and city pickers. initData puts a single please-select entry in both.
 * initProvinces fetches the provinces, and initCitys fetches the cities of the province at a given
 * list position. Each fetch rebuilds a map keyed by name and a name list in server order, so the
 * view works with positions and names while getProvince and getCity turn names back into beans.
 * initCitys needs a successful initProvinces first; otherwise it only shows an error toast.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghactivityipresenter.SelectProvinceIPresenter;
import com.dalmenix.application.ghapibean.ProvinceOrCityBean;
import com.dalmenix.application.ghapibean.ProvincesOrCitysApiBean;
import com.dalmenix.application.ghfragmentiview.SelectProvinceCityIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectProvincePresenter extends GHPresenter<SelectProvinceCityIView> implements SelectProvinceIPresenter {

    /**
     * Keyed by display name, so for duplicate names the map keeps only the last bean, while the
     * name list keeps every entry.
     */
    private Map<String, ProvinceOrCityBean> provinceMap, cityMap;

    /**
     * The names in the order the server returned them; the position passed to initCitys is an
     * index into provinceNameList.
     */
    private ArrayList<String> provinceNameList, cityNameList;

    @Override
    public void initData() {
        // The same one-item list instance is given to both pickers.
        ArrayList<String> pleaseSelect = new ArrayList<>();
        pleaseSelect.add(GHHelper.getInstance().getString(R.string.please_select));
        getView().setProvince(pleaseSelect);
        getView().setCitys(pleaseSelect);
    }

    @Override
    @Background
    public void initProvinces() {
        ProvincesOrCitysApiBean provincesOrCitysApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProvinces("2012");
        // On a null or unsuccessful response, the earlier province map and list stay as they were
        // and the view is not updated.
        if (provincesOrCitysApiBean != null && provincesOrCitysApiBean.success) {
            provinceMap = new HashMap<>();
            provinceNameList = new ArrayList<>();
            for (ProvinceOrCityBean data : provincesOrCitysApiBean.data) {
                provinceMap.put(data.name, data);
                provinceNameList.add(data.name);
            }
            getView().setProvince(provinceNameList);
        }
    }

    @Override
    @Background
    public void initCitys(int position) {

        L.i("= = =" + this.getClass().getSimpleName() + "--initCitys---int position:" + position);
        if (provinceMap != null && provinceNameList != null) {
            // The position must lie within the province list, or get throws
            // IndexOutOfBoundsException. For example, position 0 takes the first name, looks up
            // its bean and sends that bean's code in the city request.
            String provinceName = provinceNameList.get(position);
            ProvinceOrCityBean provinceOrCityBean = provinceMap.get(provinceName);
            ProvincesOrCitysApiBean provincesOrCitysApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCitys("2012", provinceOrCityBean.code);
            if (provincesOrCitysApiBean != null && provincesOrCitysApiBean.success) {
                // The city map is replaced on every successful province change, so getCity only
                // finds names from the most recently loaded province.
                cityMap = new HashMap<>();
                cityNameList = new ArrayList<>();
                for (ProvinceOrCityBean data : provincesOrCitysApiBean.data) {
                    cityMap.put(data.name, data);
                    cityNameList.add(data.name);
                }
                getView().setCitys(cityNameList);
            }
        } else {
            GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
        }

    }

    @Override
    public ProvinceOrCityBean getProvince(String name) {
        // Returns null before the first successful province load and for unknown names.
        return provinceMap != null ? provinceMap.get(name) : null;
    }

    @Override
    public ProvinceOrCityBean getCity(String name) {
        // Returns null until cities have been loaded once and for names that are not in the latest
        // city list.
        return cityMap != null ? cityMap.get(name) : null;
    }
}
