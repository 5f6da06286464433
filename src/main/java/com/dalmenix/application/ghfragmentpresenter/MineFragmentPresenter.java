/*
 * Loads the data for the user's own page: the service group list, the asset summary with its tabs,
 * and the profile when signed in. getAsset passes the full asset list to the view, then turns each
 * entry after the first into a tab item. It calls setEye the first time any tab holds a nonzero
 * amount or a digit in its text, and the isNeedHide field keeps that to one call per presenter.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.text.TextUtils;

import com.dalmenix.application.ghapibean.AssetGroupSimpleApiBean;
import com.dalmenix.application.ghapibean.GroupServiceApiBean;
import com.dalmenix.application.ghapibean.ProfileBeanApiBean;
import com.dalmenix.application.ghbean.MineAssetTabItemBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragmentipresenter.MineFragmentIPresenter;
import com.dalmenix.application.ghfragmentiview.MineFragmentIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;

public class MineFragmentPresenter extends GHPresenter<MineFragmentIView> implements MineFragmentIPresenter {
    /**
     * Becomes true on the first tab that has a value and is never reset, so setEye is called at
     * most once per presenter.
     */
    boolean isNeedHide;
    @Background
    @Override
    public void getGroupService() {
        GroupServiceApiBean groupServiceApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getGroupService();
        // An empty list leaves the view's general data unchanged.
        if (groupServiceApiBean != null && groupServiceApiBean.getData().size()>0){
            getView().setGeneralData(groupServiceApiBean.getData());
        }
    }

    @Background
    @Override
    public void getAsset() {
        try {
            ArrayList<MineAssetTabItemBean> datas = new ArrayList<>();
            AssetGroupSimpleApiBean assetGroupSimpleApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getAssetGroupSimple();
            if (assetGroupSimpleApiBean != null&&assetGroupSimpleApiBean.success){
                getView().setAssetData(assetGroupSimpleApiBean.data);
                if (assetGroupSimpleApiBean.data.size()>0){
                    // Starts at index 1, so the first entry only goes to setAssetData and gets no
                    // tab. For example, three entries give two tabs.
                    for (int i=1;i<assetGroupSimpleApiBean.data.size();i++){
                        MineAssetTabItemBean itemBean=new MineAssetTabItemBean();
                        itemBean.name=assetGroupSimpleApiBean.data.get(i).name;
                        if(!TextUtils.isEmpty(assetGroupSimpleApiBean.data.get(i).amount)){
                            itemBean.amount=assetGroupSimpleApiBean.data.get(i).amount;
                        }else{
                            // An empty amount becomes "0" so parseDouble below has a number to
                            // read.
                            itemBean.amount="0";
                        }
                        itemBean.default_text=assetGroupSimpleApiBean.data.get(i).default_text;
                        itemBean.url=assetGroupSimpleApiBean.data.get(i).url;
                        if(assetGroupSimpleApiBean.data.get(i).yesterday_profit!=null){
                            itemBean.yesterday_profit_text=assetGroupSimpleApiBean.data.get(i).yesterday_profit.text;
                            itemBean.yesterday_profit_value=assetGroupSimpleApiBean.data.get(i).yesterday_profit.value;
                        }
                        datas.add(itemBean);
                        if (!isNeedHide){
                            // An amount such as "12.50" or text such as "3 products" triggers
                            // setEye. A non-numeric amount makes parseDouble throw, which lands in
                            // the catch below.
                            if (Double.parseDouble(itemBean.amount) != 0d || containsDigit(itemBean.default_text)){
                                isNeedHide = true;
                                getView().setEye();

                            }
                        }
                    }
                    getView().setMineAssetTabs(datas);
                }
            }
        }catch (Exception e){
            // Any failure while building tabs clears the asset section, and tabs already built are
            // not shown.
            getView().setAssetData(null);
        }
        finally {
            getView().setRefreshing(false);
        }
    }
    public boolean containsDigit(String s)
    {
        // matches tests the whole string, so the surrounding .* lets a digit anywhere count. A
        // null s throws.
        return s.matches(".*\\d+.*");
    }

    @Background
    @Override
    public void getProfileMine() {
        // Skips the request when not signed in; a successful profile is handed to GHAppUtils.user.
        if (LocalContantsConfig.getIntance().isLogn){
            ProfileBeanApiBean profileBeanApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getProfileMine();
            if (profileBeanApiBean!=null){
                if(profileBeanApiBean.success){
                    GHAppUtils.user(profileBeanApiBean);
                }
            }
        }
    }
}
