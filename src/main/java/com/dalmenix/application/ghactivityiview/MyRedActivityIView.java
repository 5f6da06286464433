/*
 * View contract that a presenter updates piece by piece: balance and out text, a month info bean,
 * sign and check flags, a sign count, purpose items, a remind bean, a receive-success hook, an
 * animation start and refresh state.
 */
package com.dalmenix.application.ghactivityiview;

import com.dalmenix.application.ghapibean.MonthInfoBean;
import com.dalmenix.application.ghapibean.MyReMindApiBean;
import com.dalmenix.application.ghapibean.MyRedApiBean;
import com.dalmenix.framework.mvp.GHIViewABActivity;

import java.util.ArrayList;

public interface MyRedActivityIView extends GHIViewABActivity {
    void setRedBalance(String balance);
    /**
     * The text comes before the flag, and their types differ, so the compiler catches a swap.
     */
    void setRedOutDes(String redOutDes,boolean isOut);
    void setDataMonth(MonthInfoBean.MonthInfo monthInfo);
    void setsign(boolean isSign);
    void setCheck(boolean isCheck);
    void startAniMal();
    void setSignCount(int signCount);
    void setPurposeItems(ArrayList<MyRedApiBean.MyRedBeanItemsBean> myRedBeanItems);
    void setMyReMindData(MyReMindApiBean.MyReMind myReMind);
    void setReceiveSuccess();
    void setRefreshing(boolean isRefreshing);
}
