/*
 * Shows one task row from a WelfareCenterItemBean and handles taps on its action button. bindData
 * keeps the bean in welfareCenterItemBean, fills the texts and then picks one of four button
 * styles from the status string. The click handler reads that stored bean, so a tap acts on
 * whichever bean was bound last. A tap always sends a GrowingIO event, then either posts a
 * ReceiveRedSuccessEvent, opens the bean's url or calls WeChatNetWorkUtil.wechatOauth.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.InjectView;
import butterknife.OnClick;

import com.growingio.android.sdk.collection.GrowingIO;
import com.dalmenix.application.ghbean.WelfareCenterItemBean;
import com.dalmenix.application.ghevent.ReceiveRedSuccessEvent;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.WeChatNetWorkUtil;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import org.apache.commons.lang.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 福利中心
 */
public class WelfareCenterItem extends GHAdapterItem<WelfareCenterItemBean> {

    @InjectView(R.id.tv_welfare_title)
    TextView tvWelfareTitle;
    @InjectView(R.id.tv_welfare_des)
    TextView tvWelfareDes;
    @InjectView(R.id.tv_welfare_action)
    TextView tvWelfareAction;
    @InjectView(R.id.stamp_img)
    ImageView stampImg;
    @InjectView(R.id.hongbao_money_txt)
    TextView hongBaoMoneyTxt;
    @InjectView(R.id.frame_txt)
    TextView frameTxt;
    /**
     * Last bean passed to bindData; null until the first bind, and read by setWaitCompleteStyle,
     * setButtonBackground and the click handler.
     */
    WelfareCenterItemBean welfareCenterItemBean;

    @Override
    public int getItemLayout() {
        return R.layout.item_welfare_center;
    }

    @Override
    public void init(View convertView) {
        ButterKnife.inject(this, convertView);
    }

    @Override
    public void bindData(WelfareCenterItemBean data, int position) {
        welfareCenterItemBean = data;
        tvWelfareTitle.setText(data.name);
        tvWelfareDes.setText(data.description);
        tvWelfareAction.setText(data.button_text);
        tvWelfareTitle.setTextColor(data.nameColor);
        // award_money is turned into a string and handed to the amount_content format as its only
        // argument.
        hongBaoMoneyTxt.setText(hongBaoMoneyTxt.getContext().getString(R.string.amount_content, String.valueOf(data.award_money)));
        // Hidden on every bind because only the WAIT_COMPLETE style shows it again. A status
        // matching none of the four strings applies no style, leaving the button and stamp as the
        // previous bind left them.
        frameTxt.setVisibility(View.GONE);
        if ("WAIT_COMPLETE".equals(data.status)) { //待完成
            setWaitCompleteStyle();
        } else if ("UNCLAIMED".equals(data.status)) { //未领取
            setUnclaimedStyle();
        } else if ("EXPIRED".equals(data.status)) { //已过期
            setExpiredStyle();
        } else if ("COMPLETED".equals(data.status)) { //已领取
            setCompletedStyle();
        }
    }

    private void setCompletedStyle() {
        tvWelfareAction.setTextColor(0xFFFFFFFF);
        stampImg.setVisibility(View.VISIBLE);

        tvWelfareAction.setBackgroundResource(R.drawable.shape_gray_solid);
        // A disabled view does not deliver clicks, so completed and expired rows never reach
        // setTvWelfareAction from a tap.
        tvWelfareAction.setEnabled(false);
    }

    private void setExpiredStyle() {
        tvWelfareAction.setTextColor(0xFFFFFFFF);
        stampImg.setVisibility(View.GONE);

        tvWelfareAction.setBackgroundResource(R.drawable.shape_gray_solid);
        tvWelfareAction.setEnabled(false);
    }

    private void setUnclaimedStyle() {
        tvWelfareAction.setTextColor(0xFFFFFFFF);
        stampImg.setVisibility(View.GONE);

        tvWelfareAction.setBackgroundResource(R.drawable.shape_yellow_solid);
        tvWelfareAction.setEnabled(true);
    }

    /**
     * Unlike the other styles, this one colors the button text from the GHF5A623 resource. It also
     * shows frameTxt with the bean's button_frame_name over an outlined background.
     */
    private void setWaitCompleteStyle() {
        stampImg.setVisibility(View.GONE);

        tvWelfareAction.setTextColor(tvWelfareAction.getResources().getColor(R.color.GHF5A623));
        setButtonBackground();
        tvWelfareTitle.setTextColor(welfareCenterItemBean.nameColor);
        tvWelfareAction.setEnabled(true);
    }

    private void setButtonBackground() {
        frameTxt.setVisibility(View.VISIBLE);
        frameTxt.setText(welfareCenterItemBean.button_frame_name);
        tvWelfareAction.setBackgroundResource(R.drawable.shape_yellow_stroke);
    }

    @OnClick(R.id.tv_welfare_action)
    public void setTvWelfareAction() {
        GrowingIO gio = GrowingIO.getInstance();
        JSONObject jsonObject = new JSONObject();
        // A JSONException is only printed, so the event is still tracked with whatever fields were
        // put before the failure.
        try {
            jsonObject.put("v_task_name", welfareCenterItemBean.name);
            jsonObject.put("v_task_id", welfareCenterItemBean.task_id);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        gio.track("e_task_click", jsonObject);
        // UNCLAIMED posts an event with receive_success true and the task id instead of
        // navigating. Otherwise a non-empty url wins, and only with no url does control reach
        // wechatOauth, behind the isFastDoubleClick guard that returns early on a rapid repeat
        // tap.
        if ("UNCLAIMED".equals(welfareCenterItemBean.status)) {
            ReceiveRedSuccessEvent event = new ReceiveRedSuccessEvent();
            event.receive_success = true;
            event.task_id = welfareCenterItemBean.task_id;
            GHHelper.eventPost(event);
        } else if (StringUtils.isNotEmpty(welfareCenterItemBean.url)) {
            GHAppUtils.urlGoActivity(welfareCenterItemBean.url, false);
        } else {
            if (GHAppUtils.isFastDoubleClick()) return;
            WeChatNetWorkUtil.wechatOauth();
        }
    }
}
