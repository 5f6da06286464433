package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghapibean.AdvertsApiBean;
import com.dalmenix.application.ghbean.EveryCardRecommendBean;
import com.dalmenix.framework.mvp.fragment.GHIViewFragment;

import java.util.ArrayList;

/**
 * GHBaseFragment 的 IMVPView， 各个Fragment 继承此接口添加特有的方法
 */
public interface EveryDayFragmentIView extends GHIViewFragment {
    /**
     * showData and addData take the same list type.
     */
    void showData(ArrayList<EveryCardRecommendBean> list);

    void addData(ArrayList<EveryCardRecommendBean> list);

    void setEggExplode(boolean blast);

    /**
     * money is passed alongside the advert bean to showAd.
     */
    void showAd(AdvertsApiBean advertsApiBean,double money);

    /**
     * The load text arrives as a ready string.
     */
    void setLoadText(String text);

}
