/*
 * Drives a red-packet page. It loads the balance, check-in state and purpose items, and reloads
 * them after a check-in, a task award claim or a monthly claim. myRedApiBean keeps the last
 * getMyRed response, and getSign reads its check-in count for tracking. isSign lets the check-in
 * count reach the view only once per presenter. Several methods call other fetch methods one after
 * another on the same background thread; for example, getReceive runs getMonthInfo, getMyRed and
 * getRemind in sequence.
 */
package com.dalmenix.application.ghactivitypresenter;

import com.dalmenix.application.ghactivityipresenter.MyRedActivityIPresenter;
import com.dalmenix.application.ghactivityiview.MyRedActivityIView;
import com.dalmenix.application.ghapibean.BaseApiBean;
import com.dalmenix.application.ghapibean.MonthInfoBean;
import com.dalmenix.application.ghapibean.MyReMindApiBean;
import com.dalmenix.application.ghapibean.MyRedApiBean;
import com.dalmenix.application.ghapibean.ReceiveAwardApiBean;
import com.dalmenix.application.ghapibean.SignApiBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghfragment.TopCircleDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.HashMap;

public class MyRedPresenter extends GHPresenter<MyRedActivityIView> implements MyRedActivityIPresenter {
    private LoadingDialogFragment loadingDialogFragment;
    /**
     * Overwritten by every getMyRed call, including with null when the request returns nothing.
     * getSign reads checkin_count from it, so it holds the count from before the new sign-in until
     * getMyRed runs again.
     */
    private MyRedApiBean myRedApiBean;

    @Override
    @Background
    public void getMyRed() {
        try {
            myRedApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMineRed();
            if (myRedApiBean != null && myRedApiBean.success) {
                // The balance is formatted by getDoubleToString1 before display.
                getView().setRedBalance(GHStringUtils.getDoubleToString1(myRedApiBean.data.balance));
                // A positive balance shows the expiring amount with the flag true. A zero or
                // negative balance shows a fixed task prompt with the flag false.
                if (myRedApiBean.data.balance > 0) {
                    getView().setRedOutDes(GHHelper.getInstance().getResources().getString(R.string.my_red_des,
                            GHStringUtils.getDoubleToString1(myRedApiBean.data.expire_amount)), true);
                }else{
                    getView().setRedOutDes("做任务，赚红包",false);
                }
                getView().setCheck(myRedApiBean.data.is_checkin);
                // isSign starts false, so only the first successful getMyRed passes checkin_count
                // to the view. Later reloads, including the one that follows a sign-in, skip this
                // step.
                if (!isSign) {
                    isSign = true;
                    setSignCount(myRedApiBean.data.checkin_count);
                }
                getView().setPurposeItems(myRedApiBean.data.purpose_items);
            }
        } finally {
            // The refresh indicator is cleared even when the request fails or throws.
            getView().setRefreshing(false);
        }

    }

    @Override
    @Background
    public void getRemind() {
        MyReMindApiBean myReMindApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMineReMind();
        // A null or unsuccessful response is ignored silently, and the view keeps its previous
        // reminder data.
        if (myReMindApiBean == null || !myReMindApiBean.success) {
            return;
        }
        getView().setMyReMindData(myReMindApiBean.data);

    }

    @Override
    @Background
    public void getSign() {
        SignApiBean reciveSignApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getSign();
        // Both success and data are required, because the dialog below reads title, content and
        // sub_content from data.
        if (reciveSignApiBean != null && reciveSignApiBean.data != null && reciveSignApiBean.success) {
            if (myRedApiBean != null && myRedApiBean.data != null){
                // Reports the count the user reaches with this sign-in: the cached count plus one,
                // so 4 becomes 5. The report is skipped when getMyRed has not yet stored a usable
                // result.
                SensorsUtils.trackSignInTaskClick(myRedApiBean.data.checkin_count + 1);
            }
            // Reloads the balance and check-in flag. By now isSign is already true, so the sign
            // count is not sent again.
            getMyRed();
            // The dialog has a fixed confirm label and the tag MYRED. Only confirm marks the view
            // as signed; cancel does nothing.
            TopCircleDialogFragment.getInstance(reciveSignApiBean.data.title, reciveSignApiBean.data.content, "我知道了", "", "MYRED", reciveSignApiBean.data.sub_content,
                    new TopCircleDialogFragment.ConfirmCancelCallBack() {
                        @Override
                        public void comfirm() {
                            getView().setsign(true);
                        }

                        @Override
                        public void cancle() {
                        }
                    }).show(getFManager(), null);
        }
    }

    @Override
    @Background
    public void getAppComment() {
        // When the comment call succeeds, only the reminder list is refreshed.
        BaseApiBean baseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getAppComment();
        if (baseApiBean == null || !baseApiBean.success) {
            return;
        }
        getRemind();
    }

    @Override
    @Background
    public void getReceive(String taskId) {
        HashMap<String, String> map = new HashMap<>();
        // The claimed task is identified by the task_id form field.
        map.put("task_id", taskId);
        ReceiveAwardApiBean receiveAwardApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getReceiveAward(map);
        // After a successful claim, the month info, the balance and the reminders are reloaded in
        // that order, each as its own request.
        if (receiveAwardApiBean != null && receiveAwardApiBean.success) {
            GHToast.show("领取成功");
            getMonthInfo();
            getMyRed();
            getRemind();
        }
    }

    @Override
    @Background
    public void getMonthInfo() {
        MonthInfoBean monthInfoBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMonthInfo();
        if (monthInfoBean == null || !monthInfoBean.success) {
            return;
        }
        getView().setDataMonth(monthInfoBean.data);
    }

    @Override
    @Background
    public void getMonthReceive() {
        BaseApiBean baseApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().getMonthRecrive();
        if (baseApiBean == null || !baseApiBean.success) {
            return;
        }
        // The view is told of success only after both reloads have returned. A failed claim
        // returns without any message.
        getMonthInfo();
        getMyRed();
        getView().setReceiveSuccess();

    }

    /**
     * Declared here but set and read only inside getMyRed.
     */
    private boolean isSign;

    private void setSignCount(int count) {
            getView().setSignCount(count);
    }


    private void showDialog() {
        if (loadingDialogFragment == null) {
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        loadingDialogFragment.show(getFManager(), "");
    }

    private void closeDialog() {
        if (loadingDialogFragment != null) {
            loadingDialogFragment.dismiss();
        }
    }

}
