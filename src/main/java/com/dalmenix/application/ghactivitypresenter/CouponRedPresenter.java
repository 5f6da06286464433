/*
 * Redeems a code on a background thread while a loading dialog is shown, and turns network, HTTP
 * and unexpected errors into toasts. redemptionCodeIsShow, set through setRedemptionCodeIsShow,
 * decides whether each toast is centred or shown at its default position. errorHttp returns early
 * when isCallBack() is false or the status is 401, shows each server message group as a toast, and
 * on 410 calls GHAppUtils.upgrade().
 */
package com.dalmenix.application.ghactivitypresenter;

import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;
import android.view.Gravity;

import com.growingio.android.sdk.agent.VdsAgent;
import com.dalmenix.application.ghactivityipresenter.CouponRedIPresenter;
import com.dalmenix.application.ghactivityiview.CouponRedIView;
import com.dalmenix.application.ghapibean.CallBackFailure;
import com.dalmenix.application.ghapibean.WelfareApiBean;
import com.dalmenix.application.ghfragment.LoadingDialogFragment;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class CouponRedPresenter extends GHPresenter<CouponRedIView> implements CouponRedIPresenter{
    /**
     * When true, every error toast uses Gravity.CENTER with zero offsets.
     */
    private boolean redemptionCodeIsShow = false;
    private LoadingDialogFragment loadingDialogFragment;



    @Override
    @Background
    public void redemptionCode(String redemptionCode) {
        // An empty or null code does nothing: no dialog is shown and no request is sent.
        if(StringUtils.isNotEmpty(redemptionCode)){
            try {
                showDialog();
                Map<String,String> options = new HashMap<String, String>();
                options.put("redeem_code", redemptionCode);
                WelfareApiBean welfareApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().redemptionCode(options);
                if(welfareApiBean != null && welfareApiBean.success){
                    // On success the same dialog switches to a success image and text and stays up
                    // for two seconds before the finally closes it; this sleep blocks the
                    // background thread.
                    loadingDialogFragment.showSuccessImage(true);
                    loadingDialogFragment.setLoadingText(GHHelper.getInstance().getString(R.string.exchange_success));
                    Thread.sleep(2 * 1000);
                    if(welfareApiBean.data.firewood_info != null){
                        ArrayList<WelfareApiBean.CouponInfoSchema> coupon_info = welfareApiBean.data.coupon_info;
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            }finally {
                // After dismissal the thread waits a further half second, also when the request
                // failed or the wait was interrupted; interruptions are only printed.
                closeDialog();
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void setRedemptionCodeIsShow(boolean redemptionCodeIsShow) {
        this.redemptionCodeIsShow = redemptionCodeIsShow;
    }
    private void showDialog(){
        if (loadingDialogFragment == null){
            loadingDialogFragment = LoadingDialogFragment.newInstance();
        }
        FragmentManager fManager = getFManager();
        if (!(loadingDialogFragment instanceof DialogFragment)) {
            loadingDialogFragment.show(fManager,"");
        } else {
            VdsAgent.showDialogFragment((DialogFragment) loadingDialogFragment, fManager, "");
        }
    }

    private void closeDialog(){
        if (loadingDialogFragment != null){
            loadingDialogFragment.dismiss();
        }
    }
    @Override
    public void errorNetWork() {
        L.tag(initTag());
        L.e("errorNetWork()");
        //没有网络
        if(redemptionCodeIsShow){
            GHToast.show(GHHelper.getInstance().getString(R.string.net_error),Gravity.CENTER,0,0);
        }else {
            GHToast.show(GHHelper.getInstance().getString(R.string.net_error));
        }
    }

    @Override
    public void errorHttp(GHError error) {
        L.tag(initTag());
        L.e("errorHttp()");
        //处理错误，其中包括401未授权和其他所有错误（服务器返回错误信息）

        if(!isCallBack()){
            return;
        }
        //401未授权时不做处理

        if(error.getResponse().code() == 401){
            return;
        }
        CallBackFailure callBackFailure = null;
        //需要获得后台返回的信息进行逻辑处理
        try {
            // Only a RuntimeException while parsing the body is caught: it shows the generic
            // data-error toast and leaves callBackFailure null, so the message loop below is
            // skipped.
            callBackFailure = (CallBackFailure)error.getBodyAs(CallBackFailure.class);
        }catch (RuntimeException e){
            if(redemptionCodeIsShow){
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error),Gravity.CENTER,0,0);
            }else {
                GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
            }
        }

        //后台返回失败，将错误信息整合，显示在Toast上

        if(callBackFailure != null && !callBackFailure.success){
            // Each messages key yields one toast whose lines are joined with newlines, with the
            // trailing newline cut; for example, ["a","b"] builds "a\nb\n" and shows "a\nb".
            for(Map.Entry<String, ArrayList<String>> item : callBackFailure.messages.entrySet()){
                if(item.getValue() != null && item.getValue().size() > 0){
                    //後台返回的message
                    String MSG = "";
                    for(String str : item.getValue()){
                        MSG = MSG + str + "\n";
                    }
                    if(MSG.length()>0){
                        if(redemptionCodeIsShow){
                            GHToast.show(MSG.substring(0,MSG.length()-1),Gravity.CENTER,0,0);
                        }else {
                            GHToast.show(MSG.substring(0,MSG.length()-1));
                        }
                    }
                }
            }
        }
        //http返回码错误之410
        if(error.getResponse().code() == 410 && isCallBack()) {
            GHAppUtils.upgrade();
        }
    }

    @Override
    public void errorUnexpected() {
        L.tag(initTag());
        L.e("errorUnexpected()");
        //未知错误
        if(redemptionCodeIsShow){
            GHToast.show(GHHelper.getInstance().getString(R.string.net_connection_error),Gravity.CENTER,0,0);
        }else {
            GHToast.show(GHHelper.getInstance().getString(R.string.net_connection_error));
        }
    }

}
