/*
 * getInsuranceData makes one background request and, when it succeeds, pushes its parts to the
 * view one after another: the whole bean, banners, categories, specials, the tool entry and
 * finally the recommended product rows. Categories and specials are copied into InsCateGroyBean,
 * products into InsuranceItemBean. A failed or empty response shows the error state and skips
 * every setter, and the refresh indicator is turned off in all cases.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.InsuranceApiBean;
import com.dalmenix.application.ghbean.InsCateGroyBean;
import com.dalmenix.application.ghbean.InsuranceItemBean;
import com.dalmenix.application.ghfragmentipresenter.MainInsuranceFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.InsTabIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;

/**
 * 保险首页：一次请求得到轮播、品类、专题、工具入口和推荐产品，分别交给界面
 */
public class MainInsuranceFragmentPresenter extends GHPresenter<InsTabIView> implements MainInsuranceFragmentIPresenter {

    @Background
    @Override
    public void getInsuranceData() {
        try {
            InsuranceApiBean apiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getInsurance();
            // Any one of a null bean, success false or null data counts as failure.
            if (apiBean == null || !apiBean.success || apiBean.data == null) {
                getView().showError();
                return;
            }
            InsuranceApiBean.InsuranceBean data = apiBean.data;
            // more_url is read from the bean when "more" is tapped.
            getView().setInsuranceBean(data);
            // Banners are handed over as received, without a null or empty check here.
            getView().setbannerData(data.banner_list);

            // Categories replace the four local defaults only when the server sends some.
            if (data.category_list != null && data.category_list.size() > 0) {
                // Field names differ between the two beans: uid becomes id, image_url becomes url,
                // and link_url becomes linkUrl next to target_url.
                ArrayList<InsCateGroyBean> categories = new ArrayList<>();
                for (InsuranceApiBean.InsuranceBean.InsuranceCategoryBean category : data.category_list) {
                    InsCateGroyBean bean = new InsCateGroyBean();
                    bean.name = category.name;
                    bean.id = category.uid;
                    bean.code = category.code;
                    bean.url = category.image_url;
                    bean.target_url = category.target_url;
                    bean.linkUrl = category.link_url;
                    categories.add(bean);
                }
                getView().setCategoryData(categories);
            }

            // Specials only need name, image and link; an empty or missing list hides the section
            // through noShowSpecial.
            if (data.special_list != null && data.special_list.size() > 0) {
                ArrayList<InsCateGroyBean> specials = new ArrayList<>();
                for (InsuranceApiBean.InsuranceBean.InsuranceSpecialBean special : data.special_list) {
                    InsCateGroyBean bean = new InsCateGroyBean();
                    bean.name = special.name;
                    bean.url = special.image_url;
                    bean.linkUrl = special.link_url;
                    specials.add(bean);
                }
                getView().setSpecialData(specials);
            } else {
                getView().noShowSpecial();
            }

            // The first service is the tool entry; none hides it.
            getView().setService(data.service_list != null && data.service_list.size() > 0 ? data.service_list.get(0) : null);

            ArrayList<InsuranceItemBean> list = new ArrayList<>();
            if (data.product_recommend_list != null) {
                for (InsuranceApiBean.InsuranceBean.InsuranceProductBean productBean : data.product_recommend_list) {
                    InsuranceItemBean itemBean = new InsuranceItemBean();
                    // Each product row carries a reference to the whole response bean, and size
                    // holds the total count of recommended products, the same value on every row.
                    itemBean.insuranceBean = data;
                    itemBean.isShowDefault = false;
                    itemBean.isMain = true;
                    itemBean.icon = productBean.image_url;
                    itemBean.name = productBean.name;
                    itemBean.cateGroyId = productBean.category_name;
                    itemBean.id = productBean.uid;
                    // Concatenation with an empty string turns price into its text form.
                    itemBean.price = "" + productBean.price;
                    itemBean.isHot = productBean.is_hot;
                    itemBean.description = productBean.summary;
                    itemBean.tags = productBean.tags;
                    itemBean.redirect_url = productBean.link_url;
                    itemBean.price_unit = productBean.price_unit;
                    itemBean.size = data.product_recommend_list.size();
                    list.add(itemBean);
                }
            }
            // Without recommended products the whole recommendation block is hidden.
            getView().noShowRecommand(list.isEmpty());
            // showContent comes before setData, and both run even when the list is empty, in which
            // case only the recommendation block was hidden.
            getView().showContent();
            getView().setData(list);
        } finally {
            // Runs after a success, after the early return on failure and when the request throws.
            getView().setRefreshing(false);
        }
    }
}
