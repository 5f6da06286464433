/*
 * Builds the smile plan screen. getPlanInformation runs in the background and can show a loading
 * dialog. For logged-in users it first reads the buy status for key "p_smile", then fetches the
 * plan, fills the fund list, derives planStatus and configures the bottom button; the dialog is
 * closed in finally. planStatus, set by checkState, decides which text, popup flag and countdown
 * the button gets in initBottomButton. A java.util.Timer runs MyTimerTask every second, posting to
 * the main looper to show the remaining time; when the target time passes, it cancels the timer
 * and asks the view to refresh.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.application.ghapibean.FundProductBean;
import com.dalmenix.application.ghapibean.InvestmentManagementApiBean;
import com.dalmenix.application.ghapibean.OpenInfo;
import com.dalmenix.application.ghapibean.SMFundProductBean;
import com.dalmenix.application.ghapibean.SmilePlanApiBean;
import com.dalmenix.application.ghbean.SmilePlanBottomBtnBean;
import com.dalmenix.application.ghbean.SmilePlanFundItemBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragmentipresenter.SmileInstructionIPresenter;
import com.dalmenix.application.ghfragmentiview.SmileInstructionIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

public class SmileInstructionPresenter extends GHPresenter<SmileInstructionIView>  implements SmileInstructionIPresenter {

    //计划状态
    public static final int PLAN_STATUS_1 =1;           //1*未登录，计划未在售
    public static final int PLAN_STATUS_2 =2;           //2*未登录，计划在售
    public static final int PLAN_STATUS_3 =3;           //3*已登录，计划未在售，未开户
    public static final int PLAN_STATUS_4 =4;           //4*已登录，计划未在售，已开户，非正常/暂停投资者
    public static final int PLAN_STATUS_5 =5;           //5*正常投资者（已开户）
    public static final int PLAN_STATUS_6 =6;           //6*暂停投资者（已开户）
    public static final int PLAN_STATUS_7 =7;           //7*已登录，计划在售，未开户
    public static final int PLAN_STATUS_8 =8;           //8*已登录，计划在售，已开户，非正常/暂停投资者

    /**
     * Rows for the view's fund list, rebuilt as a new list on each load.
     */
    private ArrayList<SmilePlanFundItemBean> fundList;
    /**
     * Written by checkState just before initBottomButton reads it; it stays 0 until a plan
     * response succeeds.
     */
    private int planStatus;//计划状态，见顶部枚举
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * Updated on the main thread by MyTimerTask on each tick.
     */
    private long millisecond;//剩余时间差毫秒数
    /**
     * initBottomButton cancels the previous timer before creating a new one, so loads do not stack
     * countdowns.
     */
    private Timer timer;//底部按钮上的计时器
    /**
     * Read by MyTimerTask on every tick, so a reload also changes the label of the countdown.
     */
    private String mPlanTimeDesc;//记录底部btn，显示计划倒计时时文字描述



    @Override
    @Background
    public void getPlanInformation(boolean isShowDialog,String trackWhere) {
        //请求计划基础信息，如果用户已登录，请求用户购买跟踪信息
        if(isShowDialog){
            showDialog();
        }

        try {
            // Stays "default" for guests or when no buy record exists, and checkState treats that
            // as neither NORMAL nor PAUSE.
            String status = "default";
            if(LocalContantsConfig.getIntance().isLogn){
                //登录，请求购买记录，key：p_smile（非登录不需要请求购买记录）
                InvestmentManagementApiBean investmentManagementApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getInvestInfo("p_smile");
                if (investmentManagementApiBean!=null && investmentManagementApiBean.success && investmentManagementApiBean.data!=null && investmentManagementApiBean.data.size()>0){
                    // Only the first record's status is used.
                    status = investmentManagementApiBean.data.get(0).status;
                }
            }
            SmilePlanApiBean smilePlanApiBean = GHHttpHepler.getInstance().getHttpIServiceForLoginOrLogout().getSmilePlan();
            if(smilePlanApiBean != null && smilePlanApiBean.success){
                SMFundProductBean smFundProductBean = smilePlanApiBean.data;
                // The buy status is copied onto the plan bean so that checkState and the button
                // bean see it. checkState must run before initBottomButton, because the button
                // switches on planStatus.
                smFundProductBean.status = status;
                initPlanFund(smFundProductBean);
                //校验状态，改变button状态
                checkState(smFundProductBean);
                //初始化底部按钮
               initBottomButton(smFundProductBean);
                //神策埋点
                SensorsUtils.trackFundViewClick("p_smile",smilePlanApiBean.data.title,trackWhere);
            }
        } finally {
            // Runs even when a request throws, so the dialog is dismissed on failure as well.
            closeDialog();
        }
    }

    /**
     * 校验计划状态
     */
    private void checkState(SMFundProductBean smFundProductBean){
        // Logged-in users are sorted by three questions: on sale, account opened, then the status
        // string. NORMAL and PAUSE give 5 and 6 whatever the sale state. For example, on sale with
        // an opened account and status "default" gives 8, and the same when not on sale gives 4.
        if (LocalContantsConfig.getIntance().isLogn){
            if (smFundProductBean.is_onsell){//计划在售
                if (smFundProductBean.is_open_account){//已开户
                    if ("NORMAL".equals(smFundProductBean.status)){//正常投资者
                        planStatus = PLAN_STATUS_5;
                    }else if("PAUSE".equals(smFundProductBean.status)){//暂停投取者
                        planStatus = PLAN_STATUS_6;
                    }else {
                        planStatus = PLAN_STATUS_8;
                    }
                }else {
                    planStatus = PLAN_STATUS_7;
                }

            }else {//计划未在售
                if (smFundProductBean.is_open_account){//已开户
                    if ("NORMAL".equals(smFundProductBean.status)){//正常投资者
                        planStatus = PLAN_STATUS_5;
                    }else if("PAUSE".equals(smFundProductBean.status)){//暂停投取者
                        planStatus = PLAN_STATUS_6;
                    }else {
                        planStatus = PLAN_STATUS_4;
                    }
                }else{
                    planStatus = PLAN_STATUS_3;
                }

            }
        }else{
            // Guests get only 1 or 2, decided by is_onsell alone.
            if (smFundProductBean.is_onsell){//计划在售
                planStatus = PLAN_STATUS_2;
            }else{//计划未在售
                planStatus = PLAN_STATUS_1;
            }
        }

    }

    private void initBottomButton(SMFundProductBean smFundProductBean) {
        SmilePlanBottomBtnBean smilePlanBottomBtnBean = new SmilePlanBottomBtnBean();
        smilePlanBottomBtnBean.smFundProductBean = smFundProductBean;
        // A cancelled Timer cannot be scheduled again, so a fresh Timer is made after stopping the
        // old one.
        cancelTimer();
        timer = new Timer();
        // Every case sets the text, background and isCountDown and starts a one-second countdown,
        // except case 5 with the plan not on sale.
        switch (planStatus){
            case PLAN_STATUS_1://未登录，计划未在售
            case PLAN_STATUS_3://已登录，未开户
            case PLAN_STATUS_4://已开户，未买过该计划的投资者
            // These four statuses count down to end_time when the plan is on sale and to
            // start_time when it is not. Status 6 gets its own button text, plus the popup when
            // the plan is on sale.
            case PLAN_STATUS_6://计划暂停的投资者
            {
                //买入按钮展示开启计划
                smilePlanBottomBtnBean.tvBuy = GHHelper.getInstance().getString(R.string.open_investment);

                GHStringUtils.getDateForISO8601(smFundProductBean.end_time).getTime();
                smilePlanBottomBtnBean.tvBuyBackground = R.drawable.selector_btn_red_da5162_bg;
                smilePlanBottomBtnBean.isCountDown = true;
                long time;

                if(smFundProductBean.is_onsell){//在售
                    if (PLAN_STATUS_6 == planStatus){
                        smilePlanBottomBtnBean.isShowPop = true;
                        smilePlanBottomBtnBean.tvBuy = GHHelper.getInstance().getString(R.string.set_or_now_investment);
                    }
                    time = GHStringUtils.getDateForISO8601(smFundProductBean.end_time).getTime();
                    mPlanTimeDesc = GHHelper.getInstance().getString(R.string.sm_plan_btn_desc_end);
                }else {//未在售
                    if (PLAN_STATUS_6 == planStatus){
                        smilePlanBottomBtnBean.tvBuy = GHHelper.getInstance().getString(R.string.recovery_puchase);
                    }
                    time = GHStringUtils.getDateForISO8601(smFundProductBean.start_time).getTime();
                    mPlanTimeDesc = GHHelper.getInstance().getString(R.string.sm_plan_btn_investment_start_count_down);
                }
                // The first tick runs at once (delay 0), then one runs every 1000 ms.
                timer.schedule(new MyTimerTask(time), 0, 1000);
                break;
            }

            // checkState gives 2, 7 and 8 only when is_onsell is true, so these always count down
            // to end_time.
            case PLAN_STATUS_2://游客
            case PLAN_STATUS_8://计划在售，已开户的投资者
            case PLAN_STATUS_7://计划在售，未开户的投资者
                //买入按钮展示设定定投计划
                smilePlanBottomBtnBean.tvBuyBackground = R.drawable.selector_btn_red_da5162_bg;
                smilePlanBottomBtnBean.tvBuy = GHHelper.getInstance().getString(R.string.set_or_now_investment);
                smilePlanBottomBtnBean.isShowPop = true;
                smilePlanBottomBtnBean.isCountDown = true;
                mPlanTimeDesc = GHHelper.getInstance().getString(R.string.sm_plan_btn_desc_end);
                long time = GHStringUtils.getDateForISO8601(smFundProductBean.end_time).getTime();
                timer.schedule(new MyTimerTask(time), 0, 1000);
                break;

            // When the plan is on sale, case 5 counts down to end_time. Otherwise it cancels the
            // timer just created and shows the next scheduled pay date in medium format, with no
            // popup.
            case PLAN_STATUS_5://正常投资者（已开户）
                if (smFundProductBean.is_onsell){
                    //買入按钮展示设定定投计划，展示到计划下期售罄结束为止
                    smilePlanBottomBtnBean.isShowPop = true;
                    smilePlanBottomBtnBean.tvBuy = GHHelper.getInstance().getString(R.string.set_or_now_investment);
                    mPlanTimeDesc = GHHelper.getInstance().getString(R.string.sm_plan_btn_desc_end);

                    //底部展示到计划下期售罄结束时间
                    long time1 = GHStringUtils.getDateForISO8601(smFundProductBean.end_time).getTime();
                    timer.schedule(new MyTimerTask(time1), 0, 1000);
                }else {
                        timer.cancel();
                        smilePlanBottomBtnBean.tvBuy = GHHelper.getInstance().getString(R.string.already_join_investment);
                        smilePlanBottomBtnBean.investDesc = GHHelper.getInstance().getString(R.string.sm_plan_next_pay_date)
                                + " "
                                + GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(smFundProductBean.schedule_time));

                        //展示下期定投的时间，无需弹框
                        smilePlanBottomBtnBean.isShowPop = false;

                }
                smilePlanBottomBtnBean.tvBuyBackground = R.drawable.selector_btn_red_da5162_bg;
                smilePlanBottomBtnBean.isCountDown = true;

                break;

        }
        // Sent once per load, while MyTimerTask sends the countdown text separately.
        getView().handleBottoMButton(smilePlanBottomBtnBean);
    }

    /**
     * Builds one row per fund and sets first and last flags on the end rows. A single fund is both
     * first and last; with three funds, row 0 is first, row 2 is last and row 1 is neither. Each
     * row gets a new OpenInfo filled with the plan's account flags and a name made of the title
     * plus the serial number.
     */
    private void initPlanFund(SMFundProductBean smFundProductBean) {
        fundList = new ArrayList<>();
        // With no funds, fundList stays empty and setData is not called, so the view keeps its
        // earlier rows.
        if (smFundProductBean.fund_list != null&&smFundProductBean.fund_list.size() > 0){
            for (int i = 0 ; i<smFundProductBean.fund_list.size() ; i++){
                FundProductBean fundProductBean = smFundProductBean.fund_list.get(i);
                SmilePlanFundItemBean smilePlanFundItemBean = new SmilePlanFundItemBean();
                if (smFundProductBean.fund_list.size() == 1){
                    smilePlanFundItemBean.isLastItem = true;
                    smilePlanFundItemBean.isFirstItem = true;
                }else {
                    if (i==smFundProductBean.fund_list.size()-1){
                        smilePlanFundItemBean.isLastItem = true;
                    }else {
                        smilePlanFundItemBean.isLastItem = false;
                    }
                    if (i==0){
                        smilePlanFundItemBean.isFirstItem = true;
                    }else {
                        smilePlanFundItemBean.isFirstItem = false;
                    }
                }
                OpenInfo openInfo = new OpenInfo();
                openInfo.is_open_account = smFundProductBean.is_open_account;
                openInfo.need_authorize = smFundProductBean.need_authorize;
                openInfo.is_can_open_account = smFundProductBean.is_can_open_account;
                smilePlanFundItemBean.openInfo = openInfo;
                smilePlanFundItemBean.planName = smFundProductBean.title +"・第"+smFundProductBean.serial+"期";
                smilePlanFundItemBean.amount = fundProductBean.amount;
                smilePlanFundItemBean.code = fundProductBean.code;
                smilePlanFundItemBean.nickname = fundProductBean.nickname;
                // yield_1_year arrives as a string; it is parsed as a float, multiplied by 100 and
                // formatted by DecimalNumberParse with arguments 2 and 4. For example, "0.0523"
                // becomes about 5.23 before formatting.
                smilePlanFundItemBean.yield_1_year = GHStringUtils.DecimalNumberParse(String.valueOf(Float.parseFloat(fundProductBean.yield_1_year) * 100), 2, 4) ;
                fundList.add(smilePlanFundItemBean);
            }
            getView().setData(fundList);
        }
    }

    @Override
    public void cancelTimer() {
        if (timer!=null){
            timer.cancel();
        }
    }

    /**
     * 加载对话框显示
     */
    private void showDialog() {
        // The dialog fragment is created once and reused on later loads.
        if (loadingDialogFragment==null){
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(),"");
    }

    /**
     * 加载对话框关闭
     */
    private void closeDialog() {
        if (loadingDialogFragment!=null){
            loadingDialogFragment.dismiss();
        }
    }

    /**
     * Counts down to an absolute time in epoch milliseconds. The TimerTask runs on the Timer's own
     * thread, so each tick posts its view work to the main looper.
     */
    class MyTimerTask extends TimerTask {
        private long time;

        public MyTimerTask(long time) {
            this.time = time;
        }

        public void run() {
            GHHelper.getMainLooper().execute(new Runnable() {
                @Override
                public void run() {
                    // For example, with the target 90 000 ms ahead, millisecond becomes 90 000 and
                    // is formatted by FormatTime. Once the target passes or isCallBack() returns
                    // false, the timer is cancelled and the view is asked to refresh.
                    if (System.currentTimeMillis() < time&&isCallBack()){
                        millisecond = time - System.currentTimeMillis();
                        String planTime = GHStringUtils.FormatTime(millisecond, false);
                        getView().handlePlanTime(mPlanTimeDesc,planTime);
                    }else {
                        cancelTimer();
                        getView().refresh();
                    }

                }
            });
        }
    }

    /**
     * Network and HTTP errors run the base handling first and then hide the bottom button.
     */
    public void errorNetWork() {
        super.errorNetWork();
        getView().hideBottoMButton();
    }

    public void errorHttp(GHError ghError) {
        super.errorHttp(ghError);
        getView().hideBottoMButton();
    }
}
