/*
 * Redeems a code on the server, turning the loading dialog into a success message before telling
 * the view which list to refresh. redemptionCodeIsShow, set from outside, decides whether every
 * error toast is centred or uses the default placement. The error overrides replace the
 * presenter's handlers. Non-401 HTTP errors are parsed into CallBackFailure and each non-empty
 * message list becomes one toast, and a 410 also calls GHAppUtils.upgrade().
 */
package dalmenix.com.application.ghactivitypresenter;

import android.view.Gravity;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.CouponRedIPresenter;
import dalmenix.com.application.ghactivityiview.CouponRedIView;
import dalmenix.com.application.ghapibean.CallBackFailure;
import dalmenix.com.application.ghapibean.WelfareApiBean;
import dalmenix.com.application.ghfragment.LoadingDialogFragment;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.modules.http.GHError;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.lang.StringUtils;

public class CouponRedPresenter
        extends GHPresenter<CouponRedIView>
        implements CouponRedIPresenter {

    private LoadingDialogFragment loadingDialogFragment;
    /**
     * Stays false, so toasts use the default placement, until setRedemptionCodeIsShow(true) is
     * called.
     */
    private boolean redemptionCodeIsShow = false;

    @Override
    @Background
    public void redemptionCode(String code) {
        // An empty or null code does nothing, not even the soft-input step in finally.
        if (StringUtils.isNotEmpty(code)) {
            try {
                showDialog();
                Map<String, String> map = new HashMap<>();
                map.put("redeem_code", code);
                WelfareApiBean welfareApiBean =
                        GHHttpHepler
                                .getInstance()
                                .getHttpIServiceForLogin()
                                .redemptionCode(map);
                if (welfareApiBean != null && welfareApiBean.success) {

                    // showDialog has already created the dialog here. The success state stays
                    // visible for two seconds before the input closes.
                    loadingDialogFragment.showSuccessImage(true);
                    loadingDialogFragment.setLoadingText(GHHelper.getInstance().getString(R.string.exchange_success));
                    Thread.sleep(2000);
                    getView().closeRedemptionCode(true);
                    // Only firewood_info with no coupon_info counts as the red-packet case. Every
                    // other combination, including both null, refreshes the coupon list.
                    if (welfareApiBean.data.firewood_info != null && welfareApiBean.data.coupon_info == null) {
                        //红包
                        getView().updateCouponAndRed("CHOOSERED");
                    } else {
                        //优惠券
                        getView().updateCouponAndRed("CHOOSECOUPO");
                    }
                }
            } catch (InterruptedException e) {
                e.printStackTrace();
            } finally {

                // Runs after success, failure or interruption. The dialog closes, then the soft
                // keyboard is requested again after half a second.
                closeDialog();
                try {
                    Thread.sleep(500);
                    getView().shwoSoftInput();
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


    @Override
    public void errorNetWork() {
        L.tag(initTag());
        L.e("errorNetWork()");
        if (redemptionCodeIsShow){
            GHToast.show(GHHelper.getInstance().getString(R.string.net_error),
                    Gravity.CENTER, 0, 0);
        }else{
            GHToast.show(GHHelper.getInstance().getString(R.string.net_error));
        }
    }

    @Override
    public void errorHttp(GHError ghError) {
        L.tag(initTag());
        L.e("errorHttp()");
        // Nothing is shown once isCallBack() is false, and 401 replies are passed over here.
        if (isCallBack()) {
            CallBackFailure callBackFailure = null;
            if (ghError.getResponse().code() != 401) {
                try {
                    // If reading the body throws a RuntimeException, a single data-error toast
                    // appears and callBackFailure stays null.
                    callBackFailure = (CallBackFailure) ghError.getBodyAs(CallBackFailure.class);
                } catch (RuntimeException ex) {
                    if (redemptionCodeIsShow) {
                        GHToast.show(GHHelper.getInstance().getString(R.string.date_error),
                                Gravity.CENTER, 0, 0);
                    } else {
                        GHToast.show(GHHelper.getInstance().getString(R.string.date_error));
                    }
                }
                if (callBackFailure != null && !callBackFailure.success) {
                    for (Map.Entry<String, ArrayList<String>> item : callBackFailure.messages.entrySet()) {
                        if (item.getValue() != null && item.getValue().size() > 0) {

                            // Messages for one key are joined with newlines and the last newline
                            // is cut. For example, a and b show as two lines in one toast per key.
                            String showStr = "";
                            for (String str : item.getValue()) {
                                showStr += str + "\n";
                            }
                            if (showStr.length() > 0) {
                                if (redemptionCodeIsShow) {
                                    GHToast
                                            .show(showStr.substring(0, showStr.length() - 1),
                                                    Gravity.CENTER, 0, 0);
                                } else {
                                    GHToast.show(showStr
                                            .substring(0, showStr.length() - 1));
                                }
                            }
                        }
                    }
                }
                // The 410 check follows the message toasts, so the upgrade flow starts after them.
                if (ghError.getResponse().code() == 410 && isCallBack()) {
                    GHAppUtils.upgrade();
                }

            }
        }
    }

    /**
     * Like the network error, the toast is centred only while redemptionCodeIsShow is true.
     */
    @Override
    public void errorUnexpected() {
        L.tag(initTag());
        L.e("errorUnexpected()");
        if (redemptionCodeIsShow) {
            GHToast.show(GHHelper.getInstance().getString(R.string.net_connection_error),
                    Gravity.CENTER, 0, 0);
        } else {
            GHToast.show(GHHelper.getInstance().getString(R.string.net_connection_error));
        }
    }
}
