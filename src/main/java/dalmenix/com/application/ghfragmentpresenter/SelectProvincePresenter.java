/*
 * Fills the province and city pickers of a form from the server. initData first puts a single
 * "please select" entry in both pickers. initProvinces loads the provinces, and initCitys loads
 * the cities of the province at a picker position, so it needs initProvinces to have succeeded.
 * Each load keeps a map from name to bean next to the name list it shows, which getProvince and
 * getCity use to turn a chosen name back into its bean.
 */
package dalmenix.com.application.ghfragmentpresenter;

import com.bratalio.app.R;

import dalmenix.com.application.ghapibean.ProvinceOrCityBean;
import dalmenix.com.application.ghapibean.ProvincesOrCitysBean;
import dalmenix.com.application.ghfragmentipresenter.SelectProvinceIPresenter;
import dalmenix.com.application.ghfragmentiview.SelectProvinceCityIView;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SelectProvincePresenter extends GHPresenter<SelectProvinceCityIView> implements SelectProvinceIPresenter {

    /**
     * Keyed by display name. If two entries share a name, the map keeps the later one while the
     * name list keeps both.
     */
    private Map<String,ProvinceOrCityBean> provinceMap;
    private Map<String,ProvinceOrCityBean> cityMap;

    private ArrayList<String> provinceNameList;
    private ArrayList<String> cityNameList;

    @Override
    public void initData() {
        // The same one-item list is given to both pickers.
        ArrayList<String> list=new ArrayList<>();
        list.add(GHHelper.getInstance().getString(R.string.please_select));
        getView().setProvince(list);
        getView().setCitys(list);
    }

    @Override
    @Background
    public void initProvinces() {
        ProvincesOrCitysBean provincesOrCitysBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProvinces("2012");

        // A failed request leaves the maps and the pickers as they were.
        if (provincesOrCitysBean!=null&&provincesOrCitysBean.success) {
            provinceMap=new HashMap<>();
            provinceNameList=new ArrayList<>();
            for (ProvinceOrCityBean province:provincesOrCitysBean.data){
                provinceMap.put(province.name,province);
                provinceNameList.add(province.name);
            }
            getView().setProvince(provinceNameList);
        }
    }

    @Override
    @Background
    public void initCitys(int position) {
        L.i("= = ="+getClass().getSimpleName()+"--initCitys---int position:"+position);
        // Before provinces have loaded there is nothing to index, so the user gets a data-error
        // toast instead.
        if (provinceMap==null||provinceNameList==null){
            GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            return;
        }

        // position must index provinceNameList in the order it was given to setProvince; an index
        // outside that list throws.
        String provinceName=provinceNameList.get(position);
        ProvinceOrCityBean provinceBean=provinceMap.get(provinceName);

        // Cities are fetched by the chosen province's code, with the same first argument as the
        // province request.
        ProvincesOrCitysBean provincesOrCitysBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getCitys("2012",provinceBean.code);
        if (provincesOrCitysBean!=null&&provincesOrCitysBean.success) {
            cityMap=new HashMap<>();
            cityNameList=new ArrayList<>();
            for (ProvinceOrCityBean city:provincesOrCitysBean.data){
                cityMap.put(city.name,city);
                cityNameList.add(city.name);
            }
            getView().setCitys(cityNameList);
        }

    }

    @Override
    public ProvinceOrCityBean getProvince(String provinceName) {
        // Returns null before the matching list has loaded, or for a name that is not in it.
        if (provinceMap!=null){
            return provinceMap.get(provinceName);
        }
        return null;
    }

    @Override
    public ProvinceOrCityBean getCity(String cityName) {
        if (cityMap!=null){
            return cityMap.get(cityName);
        }
        return null;
    }

}
