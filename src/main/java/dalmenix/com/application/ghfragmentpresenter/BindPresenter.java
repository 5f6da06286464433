/*
 * Binds the current user to a product's partner on a background thread, then opens the product
 * screen. initProduct must run before bind, because bind reads the partner from the stored
 * product. Every outcome runs close(): a finished request and each of the three error callbacks.
 * close() dismisses the fragment and pops every activity except MainActivity. After a finished
 * request, bind then either opens the product or shows a failure toast.
 */
package dalmenix.com.application.ghfragmentpresenter;

import android.os.Bundle;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.MainActivity;
import dalmenix.com.application.ghapibean.BindProductUserBean;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghfragmentipresenter.BindIPresenter;
import dalmenix.com.application.ghfragmentiview.BindIView;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.framework.modules.http.GHError;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

public class BindPresenter extends GHPresenter<BindIView> implements BindIPresenter {
    private ProductBeanApp productBeanApp;
    private boolean isRun;

    @Override
    public void initProduct(ProductBeanApp productBeanApp) {
        this.productBeanApp = productBeanApp;
    }

    @Background
    @Override
    public void bind() {
        BindProductUserBean bindProductUserBean = GHHttpHepler
                .getInstance()
                .getHttpIServiceForLogin()
                .bindProductUser(productBeanApp.partner);
        // close runs before the branch, so the dialog and the stacked screens are gone before the
        // product screen opens or the failure toast appears.
        close();
        // A null reply and a reply whose success is false both go to the failure toast.
        if (bindProductUserBean != null && bindProductUserBean.success==true) {
            Bundle bundle=new Bundle();
            bundle.putSerializable("productBean",productBeanApp);
            GHAppUtils.goProduct(bundle,productBeanApp);
        } else {
            GHToast.show(GHHelper.getInstance().getString(R.string.bind_failue));
        }
    }


    /**
     * Each error callback keeps the base handling, then closes the same way a finished bind does,
     * so a failed request also dismisses the fragment.
     */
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
     * Order matters: the flag is cleared first, then the fragment is dismissed, then every
     * activity above MainActivity is popped.
     */
    private void close(){
        isRun = false;
        getView().myFragmentDismiss();
        GHHelper
                .getScreenHelper()
                .popAllActiviryExceptMain(MainActivity.class);
    }

}
