/*
 * Shows an opening advert. initData reads an optional "url" extra and asks the presenter for the
 * advert list, and the presenter answers through showOpenDoor. That method loads the first
 * advert's image, or closes the screen when the list is empty. Tapping the image records a click,
 * notifies the presenter, opens the advert's link as a mini program or a web page, and finishes;
 * tapping the container only finishes. On destroy, the saved url is opened unless the advert was
 * tapped, so flag decides which destination follows this screen.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.widget.ImageView;

import com.dalmenix.application.ghactivityipresenter.AdertsActivityIPresenter;
import com.dalmenix.application.ghactivityiview.AdvertsActivityIView;
import com.dalmenix.application.ghactivitypresenter.AdvertsActivityPresenter;
import com.dalmenix.application.ghapibean.AdvertsBean;
import com.dalmenix.application.ghbean.sensors.AdvShowBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.GHActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

/**
 * 开屏广告
 */
@Presenter(value = AdvertsActivityPresenter.class)
public class AdvertsActivity extends GHActivity<AdertsActivityIPresenter> implements AdvertsActivityIView{
    ImageView ivAdverts;
    private String url;
    ArrayList<AdvertsBean> advertsBean;
    /**
     * Set only by goWeb. It stays false when the user closes the ad or no advert arrives, which
     * lets onDestroy route to url.
     */
    private boolean flag;

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        url = getIntent().getStringExtra("url");
        getPresenter().getOpenDoorAdShow();

    }

    @Override
    public int layoutId() {
        return R.layout.activity_adverts;
    }

    @Override
    public void showOpenDoor(ArrayList<AdvertsBean> bean) {
        // A null or empty list ends the screen at once; onDestroy then still opens url if one was
        // passed in.
        if(bean != null && bean.size() > 0){
            advertsBean = bean;
            // advertsBean must be assigned before this call, because trackAdvShow reads the field
            // rather than the parameter.
            trackAdvShow();
            GHHelper.getGlideHelper().with(ivAdverts.getContext()).load(bean.get(0).image_url).into(ivAdverts);
        }else{
            finish();
        }
    }

    public void goWeb() {
        // Taps are ignored until showOpenDoor has stored a non-empty list.
        if (advertsBean != null && advertsBean.size() > 0){
            flag = true;
            trackAdvClick();
            getPresenter().onClickAd(advertsBean.get(0).id_);
            // 跳转小程序或WEB
            if(GHAppUtils.IsCan0penMiniProgram(advertsBean.get(0).link_url)){
                GHAppUtils.openMiniProgram(advertsBean.get(0).link_url);
            }else{
                GHAppUtils.goWebForParameter(advertsBean.get(0).link_url);
            }

            finish();
        }
    }
    public void adFinish(){
            finish();
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Example: with url "a" and no advert tap, leaving the ad opens "a". After a tap, flag is
        // true, so only the advert's link is opened.
        if(StringUtils.isNotEmpty(url) && !flag){
            GHAppUtils.urlGoActivity(url,false);
        }
    }
    /**
     * 广告点击
     */
    private void trackAdvClick() {
        AdvShowBean mAdvShowBean = new AdvShowBean();
        // Only the first advert is reported, which is the one whose image is shown.
        if (advertsBean != null && advertsBean.size()>0){
            mAdvShowBean.adv_id = advertsBean.get(0).id_;
            mAdvShowBean.adv_type = advertsBean.get(0).kind;
            mAdvShowBean.page_name = "\u767b\u5f55\u9875\u9762";
            mAdvShowBean.adv_link = advertsBean.get(0).link_url;
            mAdvShowBean.adv_name = advertsBean.get(0).title;
        }
        SensorsUtils.trackAdvClick(mAdvShowBean);
    }
    /**
     * 广告曝光
     */
    private void trackAdvShow(){
        AdvShowBean mAdvShowBean = new AdvShowBean();
        if (advertsBean != null && advertsBean.size()>0){
            mAdvShowBean.adv_id = advertsBean.get(0).id_;
            mAdvShowBean.adv_type = advertsBean.get(0).kind;
            mAdvShowBean.page_name = "\u767b\u5f55\u9875\u9762";
            mAdvShowBean.adv_link = advertsBean.get(0).link_url;
            mAdvShowBean.adv_name = advertsBean.get(0).title;
        }
        SensorsUtils.trackAdvShow(mAdvShowBean);
    }
}
