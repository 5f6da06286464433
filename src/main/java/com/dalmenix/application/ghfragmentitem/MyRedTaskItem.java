/*
 * Shows one task row and acts on a tap according to the task's method. bindData keeps the bean and
 * fills the title, the optional subtitle, the description and the action button, and styles the
 * button by status. goMyRedAction, which the injector wires to that button, reads the same bean.
 * Depending on the method it opens a URL, posts a MarketEvent, shows a WeiXinDialogFragment or
 * posts a ReceiveEvent with the task id, and each of these paths makes a SensorsUtils tracking
 * call. A task with status COMPLETED does nothing on tap.
 */
package com.dalmenix.application.ghfragmentitem;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghevent.MarketEvent;
import com.dalmenix.application.ghevent.ReceiveEvent;
import com.dalmenix.application.ghfragment.WeiXinDialogFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;

public class MyRedTaskItem extends GHAdapterItem<MyRedTaskItemBean> {
    TextView tvMyRedItemTitle;
    TextView tvMyRedItemSubTitle;
    TextView tvMyRedItemDes;
    TextView tvMyRedItemAction;
    /**
     * Holds the bean from the current bind, from which goMyRedAction reads the status, method, url
     * and tracking fields.
     */
    MyRedTaskItemBean myReMindBeanItemsBean;
    /**
     * Created on the first forward_weixin tap and reused by later taps on this item.
     */
    private WeiXinDialogFragment weiXinDialogFragment;

    public void goMyRedAction() {
        // 如果已领取则无进入H5动作
        if ("COMPLETED".equals(myReMindBeanItemsBean.status)) {
            return;
        }

        // A method outside the four cases runs no action and no tracking.
        switch (myReMindBeanItemsBean.method) {
            case "forward":  //前往跳转完成
                GHAppUtils.urlGoActivity(myReMindBeanItemsBean.url, false);
                SensorsUtils.trackTaskBeginClick(myReMindBeanItemsBean.name, myReMindBeanItemsBean.award_money);
                break;
            case "forward_app_store": //  进入APP商店 完成任务
                GHHelper.eventPost(new MarketEvent());
                SensorsUtils.trackTaskBeginClick(myReMindBeanItemsBean.name, myReMindBeanItemsBean.award_money);
                break;
            case "forward_weixin":
                if (weiXinDialogFragment == null) {
                    weiXinDialogFragment = WeiXinDialogFragment.newInstance("goodplan");
                }
                weiXinDialogFragment.show(GHHelper.getScreenHelper().currentActivity().getSupportFragmentManager(), "");
                SensorsUtils.trackTaskBeginClick(myReMindBeanItemsBean.name, myReMindBeanItemsBean.award_money);
                break;
            case "post": //POST 方式 领取奖励 不需要跳转
                // "post" is the one branch that records a finish instead of a begin, and it does
                // so before posting the ReceiveEvent.
                SensorsUtils.trackTaskFinishClick(myReMindBeanItemsBean.name, myReMindBeanItemsBean.award_money);
                ReceiveEvent receiveEvent = new ReceiveEvent();
                receiveEvent.task_id = myReMindBeanItemsBean.task_id;
                GHHelper.eventPost(receiveEvent);
                break;
        }

    }

    @Override
    public void init(View view) {
        ButterKnife.inject(this, view);
    }

    @Override
    public void bindData(MyRedTaskItemBean bean, int position) {
        myReMindBeanItemsBean = bean;
        tvMyRedItemTitle.setText(bean.name);

        // StringUtils.isNotEmpty is false for both null and "", so either one hides the subtitle
        // with GONE, which also frees its space.
        if (StringUtils.isNotEmpty(bean.sub_title)) {
            tvMyRedItemSubTitle.setVisibility(View.VISIBLE);
            tvMyRedItemSubTitle.setText(bean.sub_title);
        } else {
            tvMyRedItemSubTitle.setVisibility(View.GONE);
        }

        tvMyRedItemDes.setText(bean.description_text);
        tvMyRedItemAction.setText(bean.text);
        // bean.color must be a string that Color.parseColor accepts, such as "#RRGGBB", or
        // parseColor throws IllegalArgumentException.
        tvMyRedItemAction.setTextColor(Color.parseColor(bean.color));
        // Only WAIT_COMPLETE and UNCLAIMED set a button background here.
        switch (bean.status) {
            case "WAIT_COMPLETE":  //未完成
                tvMyRedItemAction.setBackgroundResource(R.drawable.shape_btn_gray_line_ebebeb);
                break;
            case "UNCLAIMED": //可领取
                tvMyRedItemAction.setBackgroundResource(R.drawable.selector_btn_yellow);
        }
    }

    @Override
    public int getItemLayout() {
        return R.layout.item_my_red;
    }
}
