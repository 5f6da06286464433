/*
 * Asks the server to link a YiXin account, passing a fixed callback URI, and routes the user by
 * the reply. If the reply already carries a yixin_account, the product is marked as having one,
 * and the user goes to PayNewActivity when buyTimeLimit.isEqualForMax2Min() holds, or to
 * ChooseDateActivity otherwise. If it has no account, the returned login_url opens in
 * BindYiXinForWebActivity. changeCircle runs as a separate background loop that steps the waiting
 * animation until close() clears isRun. Every outcome, the three error callbacks included, runs
 * close() first.
 */
package dalmenix.com.application.ghfragmentpresenter;

import android.os.Bundle;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.BindYiXinForWebActivity;
import dalmenix.com.application.ghactivity.ChooseDateActivity;
import dalmenix.com.application.ghactivity.MainActivity;
import dalmenix.com.application.ghactivity.PayNewActivity;
import dalmenix.com.application.ghapibean.BindYiXinBean;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghfragmentipresenter.BindYiXinIPresenter;
import dalmenix.com.application.ghfragmentiview.BindYiXinIView;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.framework.modules.http.GHError;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;
import java.util.Map;

public class BindYiXinPresenter extends GHPresenter<BindYiXinIView> implements BindYiXinIPresenter {
    private ProductBeanApp productBeanApp;
    /**
     * Shared by the changeCircle loop and close(); close sets it false, which ends the loop at its
     * next check.
     */
    private boolean isRun;

    @Override
    public void initProduct(ProductBeanApp productBeanApp) {
        this.productBeanApp = productBeanApp;
    }

    @Background
    @Override
    public void bindYiXin() {
        Map<String, String> bodyMap = new HashMap<>();
        // The callback URI uses the app's own dalmenix scheme and is sent under the key
        // callback_uri.
        bodyMap.put("callback_uri", "dalmenix://savings/yixin-auth-callback");
        BindYiXinBean bindYiXinBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().bindYiXin(bodyMap);
        // Closing before routing removes the fragment and every screen above MainActivity, so the
        // next screen opens on top of MainActivity.
        close();
        if (bindYiXinBean != null && bindYiXinBean.success) {
            // A non-null yixin_account means the account is already linked, so the flow skips the
            // web login and goes on to buying.
            if (bindYiXinBean.data.yixin_account != null) {
                productBeanApp.has_yixin_account=true;
                Bundle bundle = new Bundle();
                bundle.putSerializable("productBean", productBeanApp);
                // The product, now flagged has_yixin_account, travels in the bundle under
                // "productBean" to either screen.
                if(productBeanApp.buyTimeLimit.isEqualForMax2Min()){
                    GHHelper.intentTo(PayNewActivity.class, bundle);
                }else{
                    GHHelper.intentTo(ChooseDateActivity.class, bundle);
                }
            } else {
                Bundle bundle = new Bundle();
                bundle.putSerializable("productBean", productBeanApp);
                // The web activity receives both the product and the login URL, so it can carry on
                // with the same product.
                bundle.putString(BindYiXinForWebActivity.URL, bindYiXinBean.data.login_url);
                GHHelper.intentTo(BindYiXinForWebActivity.class, bundle);
            }
        } else {
            GHToast.show(GHHelper.getInstance().getString(R.string.bind_failue));
        }
    }

    @Background
    @Override
    public void changeCircle() {
        isRun = true;
        int checkNum = 0;
        try {
            // Ticks every 500 ms while isCallBack() returns true and isRun is set; checkNum % 3
            // cycles the step, so four ticks pass 0, 1, 2, 0. An interrupt ends the loop.
            while (isCallBack() && isRun) {
                Thread.sleep(500);
                getView().changCircle(checkNum % 3);
                checkNum++;
            }
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void errorUnexpected() {
        super.errorUnexpected();
        close();

    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        close();
    }

    @Override
    public void errorHttp(GHError ghError) {
        super.errorHttp(ghError);
        close();
    }

    /**
     * Shared by bindYiXin and the error callbacks; clearing isRun here also stops the changeCircle
     * loop.
     */
    private void close() {
        isRun = false;
        getView().myFragmentDismiss();
        GHHelper.getScreenHelper().popAllActiviryExceptMain(MainActivity.class);
    }
}
