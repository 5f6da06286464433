/*
 * Binds the stored product's partner to the logged-in user. initProduct must run before bind,
 * which calls the API on a background thread. Every outcome ends in close, which dismisses the
 * view's fragment: success, failure, and each of the three error callbacks. On success the app
 * goes to the product with the product in a bundle; otherwise a failure toast is shown.
 */
package com.dalmenix.application.ghfragmentpresenter;

import android.os.Bundle;

import com.dalmenix.application.ghapibean.BindProductUserApiBean;
import com.dalmenix.application.ghbean.ProductBeanApp;
import com.dalmenix.application.ghfragmentipresenter.BindIPresenter;
import com.dalmenix.application.ghfragmentiview.BindIView;
import com.dalmenix.application.ghhttp.GHHttpHepler;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.modules.http.GHError;
import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.modules.toast.GHToast;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.GHPresenter;
import com.bratalio.app.R;

public class BindPresenter extends GHPresenter<BindIView> implements BindIPresenter {
    /**
     * 请求状态标记位
     */
    private boolean isRun = false;
    private ProductBeanApp productBeanApp;


    @Override
    public void initProduct(ProductBeanApp pba) {
        productBeanApp = pba;
    }


    @Override
    @Background
    public void bind() {
        // productBeanApp must have been set by initProduct first, or this dereference throws.
        BindProductUserApiBean bindProductUserApiBean = GHHttpHepler.getInstance().getHttpIServiceForLogin().bindProductUser(productBeanApp.partner);
        // Closing before the result check means the fragment is dismissed whether or not the bind
        // succeeded.
        close();
        if (null != bindProductUserApiBean && bindProductUserApiBean.success) {
            Bundle bundle = new Bundle();
            bundle.putSerializable("productBean", productBeanApp);
            GHAppUtils.goProduct(bundle, productBeanApp);
        } else {
            GHToast.show(GHHelper.getInstance().getString(R.string.bind_failue));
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
    public void errorHttp(GHError error) {
        super.errorHttp(error);
        close();
    }

    /**
     * Shared exit path for bind and the three error overrides, which call the framework handling
     * first.
     */
    private void close() {
        isRun = false;
        getView().myFragmentDismiss();

    }


}
