/*
 * Drives a screen showing a balance, a five-day sign-in strip, three shortcut slots, a three-step
 * monthly lending reward tracker and a task list built row by row. Views and click handlers come
 * from MyRedActivity$$ViewInjector. Data is requested from the presenter in initData, in onResume
 * and on pull-down refresh, and arrives through the view-interface setters, which store what the
 * click handlers need later (signCount, isSign, items, imgUrl, monthInfo). Signing in flips the
 * current day icon with a two-stage 3D rotation whose second half swaps the drawable. Task buttons
 * dispatch on each task's action method, and returning from the app store triggers a delayed
 * rating request.
 */
package com.dalmenix.application.ghactivity;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.MyRedActivityIPresenter;
import com.dalmenix.application.ghactivityiview.MyRedActivityIView;
import com.dalmenix.application.ghactivitypresenter.MyRedPresenter;
import com.dalmenix.application.ghapibean.MonthInfoBean;
import com.dalmenix.application.ghapibean.MyReMindApiBean;
import com.dalmenix.application.ghapibean.MyRedApiBean;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.application.ghcustomview.Rotate3dAnimation;
import com.dalmenix.application.ghfragment.RedAwardRuleDialogFragment;
import com.dalmenix.application.ghfragment.RedOutRuleDialogFragment;
import com.dalmenix.application.ghfragment.WeiXinDialogFragment;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayout;
import com.orangegangsters.github.swipyrefreshlayout.library.SwipyRefreshLayoutDirection;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

@Presenter(MyRedPresenter.class)
public class MyRedActivity extends GHABActivity<MyRedActivityIPresenter> implements MyRedActivityIView,SwipyRefreshLayout.OnRefreshListener{

    /**
     * View fields are package-private so MyRedActivity$$ViewInjector in the same package can
     * assign them; they are null before injection and after reset.
     */
    TextView tvTitle;
    LinearLayout llMyRed;
    TextView tvMyRedBanlance;
    TextView tvMyRedOutDes;
    /**
     * ivDay1 to ivDay5 form the five-day sign-in strip; signCount % 5 decides which of them is
     * current.
     */
    ImageView ivDay1;
    ImageView ivDay2;
    ImageView ivDay3;
    ImageView ivDay4;
    ImageView ivDay5;
    TextView tvMyRedLevel;//签到信息
    ImageView ivPurposeItem1Icon;
    TextView tvPurposeItem1Title;
    TextView tvPurposeItem1SubTitle;
    ImageView ivPurposeItem2Icon;
    ImageView ivPurposeItem3Icon;
    TextView tvPurposeItem2Title;
    TextView tvPurposeItem2SubTitle;
    TextView tvPurposeItem3Title;
    TextView tvPurposeItem3SubTitle;

    SwipyRefreshLayout swipeContainer;
    TextView tvSign;
    TextView tvRight;
    LinearLayout llMyRedAwward;
    ImageView ivMyRedOutDes;
    LinearLayout llMyRedOutDes;
    TextView tvMyredMonthDes;
    TextView tvMyredMonthLend;
    TextView tvReceiveMoney;
    TextView tvReceiveMonth;
    TextView tvReceiveMoney2;
    TextView tvReceiveMonth2;
    TextView tvReceiveMoney3;
    TextView tvReceiveMonth3;
    /**
     * Lines and ovals of the three-step monthly progress bar, coloured by setDataMonth from
     * monthInfo.process.
     */
    View vMyredLine;
    TextView tvMyredOvel;
    View vMyredLine2;
    View vMyredLine3;
    TextView tvMyredOvel2;
    View vMyredLine4;
    /**
     * These dialogs are created on first use and then reused for later taps.
     */
    private WeiXinDialogFragment weiXinDialogFragment;
    RedAwardRuleDialogFragment redAwardRuleDialogFragment;
    RedOutRuleDialogFragment redOutRuleDialogFragment;

    /**
     * Running sign-in total. Only its remainder mod 5 places it on the strip, and SwapViews reads
     * it again when a flip finishes.
     */
    private int signCount;
    //是否签到
    private boolean isSign;
    //应用评分
    private boolean isAppComment;
    /**
     * Kept so goDeduction, goMore and goRedWeb can read the URL at index 0, 1 and 2; null until
     * setPurposeItems runs.
     */
    private ArrayList<MyRedApiBean.MyRedBeanItemsBean> items;
    /**
     * Image URL for the award dialog, set by setMyReMindData; showAward does nothing while it is
     * null or empty.
     */
    private String imgUrl;

    /**
     * Last value from setDataMonth; goReceive ignores taps while it is null.
     */
    private MonthInfoBean.MonthInfo monthInfo;

    @Override
    public int layoutId() {
        return R.layout.activity_my_red;
    }

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    /**
     * data is cast to String for tvTitle, so callers must pass a String. tvRight gets its fixed
     * label here, and its click goes to redPacketRule.
     */
    @Override
    public void setActionbarTitle(Object data, int type) {
        super.setActionbarTitle(data, type);
        tvTitle.setText((String) data);
        tvRight.setText("红包规则");
    }

    /**
     * tvTitle, tvRight and swipeContainer are used here, so the injected views must exist before
     * this call. Only the month info is fetched here; balance and tasks load in onResume.
     */
    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(getResources().getString(R.string.welfare_center_my_redpage), 0);
        swipeContainer.setOnRefreshListener(this);
        getPresenter().getMonthInfo();
    }


    /**
     * Opens the rules page under the ContantsConfig.HTTPURL base through the app's URL router.
     */
    public void redPacketRule() {
        GHAppUtils.urlGoActivity(ContantsConfig.HTTPURL + "/h5/hybrid/firewood/rules.html", false);


    }

    /**
     * Takes the clicked view because the injector calls finish(v). Being an overload, it leaves
     * Activity.finish() itself unchanged.
     */
    public void finish(View v) {
        activityFinish();
    }

    public void goMyRedDetail() {
        GHHelper.intentTo(RedPacketDetailActivity.class);
    }

    /**
     * Needs imgUrl from setMyReMindData. The dialog is built once with the URL current at that
     * moment, and later URL changes are not passed to the reused instance.
     */
    public void showAward() {
        if (StringUtils.isNotEmpty(imgUrl)) {

            if (redAwardRuleDialogFragment == null)
                redAwardRuleDialogFragment = RedAwardRuleDialogFragment.newInstance(imgUrl);
            redAwardRuleDialogFragment.show(getFManager(), "");
        }
    }

    public void goRedTask() {
        GHHelper.intentTo(MyRedTaskActivity.class);
    }

    /**
     * When already signed, only a toast is shown. Otherwise the flip starts at once, before the
     * sign request returns, and tvSign stays unclickable until setsign re-enables it, so this
     * button cannot start a second request meanwhile.
     */
    public void goSign() {
        if (isSign) {
            GHToast.show("今日已签到，请明日再来");
        } else {
                startAniMal();
                getPresenter().getSign();
                tvSign.setClickable(false);
        }
    }


    /**
     * Listener for the first half of the flip. When the 0-to-90 turn ends, it posts SwapViews to
     * the same ImageView, so the second half starts on a later main-thread pass rather than inside
     * the animation callback.
     */
    private final class DisplayNextView implements Animation.AnimationListener {
        ImageView tv;

        public DisplayNextView(ImageView tv) {
            this.tv = tv;
        }

        public void onAnimationStart(Animation animation) {
        }

        public void onAnimationEnd(Animation animation) {
            tv.post(new SwapViews(tv));
        }

        public void onAnimationRepeat(Animation animation) {
        }
    }

    /**
     * Second half of the flip: turns the view back from 90 to 0 degrees while swapping its image,
     * so the new drawable appears while the icon is edge-on. signCount is read when this runs: a
     * remainder of 4 (for example 9) marks the fifth day and shows the open image, and any other
     * remainder shows the signed image.
     */
    private final class SwapViews implements Runnable {
        ImageView tv;

        public SwapViews(ImageView tv) {
            this.tv = tv;
        }

        @Override
        public void run() {
            // Pivot is the view's centre, read at run time; for example, a 120 by 80 view pivots
            // at (60, 40).
            final float centerX = tv.getWidth() / 2.0f;
            final float centerY = tv.getHeight() / 2.0f;

            tv.requestFocus();

            // Uses the same 310 value and 500 ms as applyRotation, but passes false as the last
            // flag and a decelerating curve instead of an accelerating one.
            Rotate3dAnimation rotation = new Rotate3dAnimation(90, 0, centerX, centerY, 310.0f, false);
            rotation.setDuration(500);
            rotation.setFillAfter(true);
            rotation.setInterpolator(new DecelerateInterpolator());

            tv.startAnimation(rotation);
            if (signCount % 5 == 4){
                GHHelper.getGlideHelper().with(tv.getContext()).load(R.drawable.my_red_open)
                        .into(tv);
            }else {
                GHHelper.getGlideHelper().with(tv.getContext()).load(R.drawable.my_red_sign)
                        .into(tv);
            }

        }
    }

    /**
     * Starts a flip on one day icon, turning it over 500 ms with an accelerating curve.
     * setFillAfter holds the end angle, so the icon stays turned until DisplayNextView posts the
     * second half. Every caller passes 0 to 90.
     */
    private void applyRotation(ImageView ivDay, float start, float end) {
        final float centerX = ivDay.getWidth() / 2.0f;
        final float centerY = ivDay.getHeight() / 2.0f;
        Rotate3dAnimation rotation = new Rotate3dAnimation(start, end, centerX, centerY, 310.0f, true);
        rotation.setDuration(500);
        rotation.setFillAfter(true);
        rotation.setInterpolator(new AccelerateInterpolator());
        rotation.setAnimationListener(new DisplayNextView(ivDay));

        ivDay.startAnimation(rotation);
    }

    @Override
    public void onRefresh(SwipyRefreshLayoutDirection direction) {
        if (direction == SwipyRefreshLayoutDirection.TOP) {
            getPresenter().getMyRed();
            getPresenter().getRemind();
        }
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        swipeContainer.setRefreshing(refreshing);
    }

    /**
     * Three outcomes from monthInfo. Lent this month and already claimed: shows the next award by
     * process (1 reads awards[1], 2 reads awards[2], any other value shows nothing). Lent but not
     * claimed: sends the claim request. Not lent: opens the product list route. Each branch first
     * logs its own button label to analytics.
     */
    public void goReceive() {
        if (monthInfo == null) return;
        if (monthInfo.savings_this_month) {
            if (monthInfo.has_received) {
                SensorsUtils.trackSavingMonthlyClick("本月已领取");
                switch (monthInfo.process) {
                    case 1:
                        GHToast.show("下月出借可得" + monthInfo.awards.get(1).award + "红包");
                        break;
                    case 2:
                        GHToast.show("下月出借可得" + monthInfo.awards.get(2).award + "红包");
                        break;
                }
            } else {
                SensorsUtils.trackSavingMonthlyClick("领取");
                getPresenter().getMonthReceive();
            }
        } else {
            SensorsUtils.trackSavingMonthlyClick("立即出借");
            GHAppUtils.urlGoActivity("gh://pdt_list", false, "月月出借红包奖励");
        }
    }

    @Override
    public void setDataMonth(MonthInfoBean.MonthInfo monthInfo) {
        this.monthInfo = monthInfo;
        tvMyredMonthDes.setText(getString(R.string.my_red_month, monthInfo.this_month_award));
        if (monthInfo.savings_this_month) {
            if (!monthInfo.has_received) {
                tvMyredMonthLend.setText("领取");
                tvMyredMonthLend.setTextColor(getResources().getColor(R.color.GHFFFFFF));
                tvMyredMonthLend.setBackgroundResource(R.drawable.selector_btn_yellow);
            } else {
                tvMyredMonthLend.setTextColor(getResources().getColor(R.color.GH555555));
                tvMyredMonthLend.setText("本月已领取");
                tvMyredMonthLend.setBackgroundResource(R.drawable.shape_btn_gray_line_ebebeb);
            }
        } else {
            tvMyredMonthLend.setTextColor(getResources().getColor(R.color.GH555555));
            tvMyredMonthLend.setText("立即出借");
            tvMyredMonthLend.setBackgroundResource(R.drawable.shape_btn_gray_line_ebebeb);
        }
        tvReceiveMoney.setText(monthInfo.awards.get(0).award);
        tvReceiveMoney2.setText(monthInfo.awards.get(1).award);
        tvReceiveMoney3.setText(monthInfo.awards.get(2).award);
        tvReceiveMonth.setText(monthInfo.awards.get(0).month);
        tvReceiveMonth2.setText(monthInfo.awards.get(1).month);
        tvReceiveMonth3.setText(monthInfo.awards.get(2).month);
        switch (monthInfo.process) {
            case 1:
                vMyredLine.setBackgroundColor(getResources().getColor(R.color.bg_f5a623));
                tvMyredOvel.setBackgroundResource(R.drawable.shape_ovel_orange_f5a623);
                vMyredLine2.setBackgroundColor(getResources().getColor(R.color.bg_f5a623));
                break;
            case 2:
                vMyredLine.setBackgroundColor(getResources().getColor(R.color.bg_f5a623));
                tvMyredOvel.setBackgroundResource(R.drawable.shape_ovel_orange_f5a623);
                vMyredLine2.setBackgroundColor(getResources().getColor(R.color.bg_f5a623));
                vMyredLine3.setBackgroundColor(getResources().getColor(R.color.bg_f5a623));
                vMyredLine4.setBackgroundColor(getResources().getColor(R.color.bg_f5a623));
                tvMyredOvel2.setBackgroundResource(R.drawable.shape_ovel_orange_f5a623);
                break;
        }
    }

    @Override
    public void setReceiveSuccess() {
        GHToast.show("红包领取成功！");
        tvMyredMonthLend.setTextColor(getResources().getColor(R.color.GH555555));
        tvMyredMonthLend.setText("本月已领取");
        tvMyredMonthLend.setBackgroundResource(R.drawable.shape_btn_gray_line_ebebeb);
    }

    /**
     * Opened from llMyRedOutDes, whose clickability setRedOutDes controls; the dialog is built
     * once and reused.
     */
    public void showRedOutDes() {
        if (redOutRuleDialogFragment == null)
            redOutRuleDialogFragment = RedOutRuleDialogFragment.newInstance();

        redOutRuleDialogFragment.show(getFManager(), "");
    }

    @Override
    public void setRedBalance(String balance) {
        tvMyRedBanlance.setText(balance);
    }

    @Override
    public void setRedOutDes(String text, boolean isOut) {
        tvMyRedOutDes.setText(text);
        if (isOut) {
            llMyRedOutDes.setClickable(true);
        } else {
            llMyRedOutDes.setClickable(false);
            ivMyRedOutDes.setVisibility(View.GONE);
        }


    }

    @Override
    public void setSignCount(int signCount) {
        this.signCount = signCount;
        if (signCount == 0)
            return;
        int date = signCount % 5;
        if (date == 0 && !isSign)
            return;
        switch (date) {
            case 0:
                GHHelper.getGlideHelper().with(ivDay1.getContext()).load(R.drawable.my_red_sign)
                        .into(ivDay1);
                GHHelper.getGlideHelper().with(ivDay2.getContext()).load(R.drawable.my_red_sign)
                        .into(ivDay2);
                GHHelper.getGlideHelper().with(ivDay3.getContext()).load(R.drawable.my_red_sign)
                        .into(ivDay3);
                GHHelper.getGlideHelper().with(ivDay4.getContext()).load(R.drawable.my_red_sign)
                        .into(ivDay4);
                GHHelper.getGlideHelper().with(ivDay5.getContext()).load(R.drawable.my_red_open)
                        .into(ivDay5);
                break;

            case 1:
                GHHelper.getGlideHelper().with(ivDay1.getContext()).load(R.drawable.my_red_sign)
                        .into(ivDay1);
                break;
            case 2:
                GHHelper.getGlideHelper().with(ivDay1.getContext()).load(R.drawable.my_red_sign)
                        .into(ivDay1);
                GHHelper.getGlideHelper().with(ivDay2.getContext()).load(R.drawable.my_red_sign)
                        .into(ivDay2);
                break;
            case 3:
                GHHelper.getGlideHelper().with(ivDay1.getContext()).load(R.drawable.my_red_sign)
                        .into(ivDay1);
                GHHelper.getGlideHelper().with(ivDay2.getContext()).load(R.drawable.my_red_sign)
                        .into(ivDay2);
                GHHelper.getGlideHelper().with(ivDay3.getContext()).load(R.drawable.my_red_sign)
                        .into(ivDay3);
                break;
            case 4:
                GHHelper.getGlideHelper().with(ivDay1.getContext()).load(R.drawable.my_red_sign)
                        .into(ivDay1);
                GHHelper.getGlideHelper().with(ivDay2.getContext()).load(R.drawable.my_red_sign)
                        .into(ivDay2);
                GHHelper.getGlideHelper().with(ivDay3.getContext()).load(R.drawable.my_red_sign)
                        .into(ivDay3);
                GHHelper.getGlideHelper().with(ivDay4.getContext()).load(R.drawable.my_red_sign)
                        .into(ivDay4);
                break;
        }
    }


    @Override
    public void setPurposeItems(ArrayList<MyRedApiBean.MyRedBeanItemsBean> items) {
        this.items = items;
        tvPurposeItem1Title.setText(items.get(0).title);
        tvPurposeItem1SubTitle.setText(items.get(0).sub_title);
        tvPurposeItem2Title.setText(items.get(1).title);
        tvPurposeItem2SubTitle.setText(items.get(1).sub_title);
        tvPurposeItem3Title.setText(items.get(2).title);
        tvPurposeItem3SubTitle.setText(items.get(2).sub_title);
        GHHelper.getGlideHelper().with(ivPurposeItem1Icon.getContext()).load(items.get(0).icon)
                .into(ivPurposeItem1Icon);
        GHHelper.getGlideHelper().with(ivPurposeItem2Icon.getContext()).load(items.get(1).icon)
                .into(ivPurposeItem2Icon);
        GHHelper.getGlideHelper().with(ivPurposeItem3Icon.getContext()).load(items.get(2).icon)
                .into(ivPurposeItem3Icon);
    }

    /**
     * Opens the URL of items[1]; goDeduction uses items[0] and goRedWeb uses items[2].
     */
    public void goMore() {
        if (items != null && items.size() > 0)
            GHAppUtils.urlGoActivity(items.get(1).url, false);
    }

    public void goDeduction() {
        if (items != null && items.size() > 0)
            GHAppUtils.urlGoActivity(items.get(0).url, false);
    }

    public void goRedWeb() {
        if (items != null && items.size() > 2)
            GHAppUtils.urlGoActivity(items.get(2).url, false);
    }

    @Override
    public void setMyReMindData(MyReMindApiBean.MyReMind mind) {

        tvMyRedLevel.setText(mind.remind_text);
        imgUrl = mind.remind_img_url;
        setItem(mind);
    }

    @Override
    public void setCheck(boolean isCheck) {
        isSign = isCheck;
        if (isCheck) {
            tvSign.setBackgroundResource(R.drawable.shape_btn_ffe085);
            tvSign.setText("今日已签到");
            tvSign.setTextColor(getResources().getColor(R.color.GHF35D5B));
        }
    }

    @Override
    public void startAniMal() {

        switch (signCount) {
            case 0:
                applyRotation(ivDay1, 0, 90);
                return;
        }
int date = signCount % 5;
        switch (date) {
            case 0:

                applyRotation(ivDay1, 0, 90);
                break;
            case 1:

                applyRotation(ivDay2,  0, 90);
                break;
            case 2:

                applyRotation(ivDay3,  0, 90);
                break;
            case 3:

                applyRotation(ivDay4,  0, 90);
                break;
            case 4:

                applyRotation(ivDay5,  0, 90);
                break;
        }
    }

    @Override
    public void setsign(boolean isSuccess) {
        tvSign.setClickable(true);
    }


    /**
     * Rebuilds the task rows from scratch. removeAllViews runs first so repeated loads from
     * onResume and pull-to-refresh do not stack duplicates. With no tasks (null mind, null list or
     * empty list), a single placeholder row is shown instead.
     */
    private void setItem(MyReMindApiBean.MyReMind mind) {
        llMyRed.removeAllViews();
        if (mind == null || mind.tasks == null || mind.tasks.size() == 0) {
            View view = View.inflate(getContext(), R.layout.fragment_my_red_task_empty, null);
            ImageView iv_my_red_empty = view.findViewById(R.id.iv_my_red_empty);
            TextView tv_my_red_empty = view.findViewById(R.id.tv_my_red_empty);
            tv_my_red_empty.setText("更多红包任务敬请期待");
            GHHelper.getGlideHelper().with(iv_my_red_empty.getContext()).load(R.drawable.my_red_wait_complete_empty)
                    .into(iv_my_red_empty);
            llMyRed.addView(view);

        } else {
            // One inflated item_my_red row per task, added in list order.
            for (final MyReMindApiBean.MyReMindBeanItemsBean myReMindBeanItemsBean : mind.tasks) {

                View view = View.inflate(getContext(), R.layout.item_my_red, null);

                TextView tvItemTitle = (TextView) view.findViewById(R.id.tv_my_red_item_title);

                TextView tvItemSubTitle = (TextView) view.findViewById(R.id.tv_my_red_item_sub_title);

                TextView tvItemDes = (TextView) view.findViewById(R.id.tv_my_red_item_des);
                final TextView tvItemAction = (TextView) view.findViewById(R.id.tv_my_red_item_action);
                tvItemTitle.setText(myReMindBeanItemsBean.name);
                // sub_title is rendered as HTML, and its view is hidden when the value is null or
                // empty.
                if (StringUtils.isNotEmpty(myReMindBeanItemsBean.sub_title)) {
                    tvItemSubTitle.setVisibility(View.VISIBLE);
                    tvItemSubTitle.setText(Html.fromHtml(myReMindBeanItemsBean.sub_title));
                } else {
                    tvItemSubTitle.setVisibility(View.GONE);
                }
                tvItemDes.setText(myReMindBeanItemsBean.description_text);
                tvItemAction.setText(myReMindBeanItemsBean.action.text);
                // Color.parseColor throws IllegalArgumentException on a colour string it cannot
                // parse, which stops the row loop at this task.
                tvItemAction.setTextColor(Color.parseColor(myReMindBeanItemsBean.action.color));
                // WAIT_COMPLETE gets the grey outline and UNCLAIMED the yellow button; any other
                // status keeps the layout's default background.
                switch (myReMindBeanItemsBean.status) {
                    case "WAIT_COMPLETE":
                        tvItemAction.setBackgroundResource(R.drawable.shape_btn_gray_line_ebebeb);
                        break;
                    case "UNCLAIMED":
                        tvItemAction.setBackgroundResource(R.drawable.selector_btn_yellow);
                        break;

                }
                tvItemAction.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        int status;

                        // First maps the action method to a code, then acts on that code. An
                        // unknown method maps to -1 and does nothing except the tracking call at
                        // the end.
                        switch (myReMindBeanItemsBean.action.method) {
                            case "forward_app_store":
                                status = 0;
                                break;
                            case "forward_weixin":
                                status = 1;
                                break;
                            case "forward":
                                status = 2;
                                break;
                            case "post":
                                status = 3;
                                break;
                            default:
                                status = -1;
                                break;
                        }
                        switch (status) {
                            // Codes 0, 1 and 2 (store, weiXinDialogFragment, forward URL) log a
                            // task start. Code 3 logs a finish instead and claims the award with
                            // the task id.
                            case 0:
                                goMarket();
                                SensorsUtils.trackTaskBeginClick(myReMindBeanItemsBean.name,myReMindBeanItemsBean.award_money);
                                break;
                            case 1:
                                if (weiXinDialogFragment == null)

                                    weiXinDialogFragment = WeiXinDialogFragment.newInstance("goodplan");
                                weiXinDialogFragment.show(getFManager(), "");
                                SensorsUtils.trackTaskBeginClick(myReMindBeanItemsBean.name,myReMindBeanItemsBean.award_money);
                                break;
                            case 2:
                                GHAppUtils.urlGoActivity(myReMindBeanItemsBean.action.url, false);
                                SensorsUtils.trackTaskBeginClick(myReMindBeanItemsBean.name,myReMindBeanItemsBean.award_money);
                                break;
                            case 3:
                                SensorsUtils.trackTaskFinishClick(myReMindBeanItemsBean.name,myReMindBeanItemsBean.award_money);
                                getPresenter().getReceive(myReMindBeanItemsBean.task_id);
                                break;
                            case -1:
                                break;
                        }
                        // Because the listener is set by hand, the click is reported to the
                        // auto-tracking helper explicitly, for every method including unknown
                        // ones.
                        SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    }
                });
                llMyRed.addView(view);
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getPresenter().getMyRed();
        getPresenter().getRemind();
        if (isAppComment)
            tvSign.postDelayed(new Runnable() {
                @Override
                public void run() {
                    getPresenter().getAppComment();
                    isAppComment = !isAppComment;
                }
            }, 1000);
    }

    /**
     * Opens this app's own store page by package name through a market: URI. If no app can handle
     * it, startActivity throws and the catch shows a toast. isAppComment is set first so the next
     * onResume asks for a rating.
     */
    private void goMarket() {
        try {
            isAppComment = true;
            Uri uri = Uri.parse("market://details?id=" + getPackageName());
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        } catch (Exception e) {
            GHToast.show( "您的手机没有安装Android应用市场");
            e.printStackTrace();
        }
    }

}
