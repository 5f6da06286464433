/*
 * Sends a p2p account and token to the server and, on success, forwards the product from
 * initProduct either straight to payment or to date selection. When
 * buyTimeLimit.isEqualForMax2Min() holds, PayNewActivity opens; otherwise ChooseDateActivity
 * opens. A null or failed reply shows a bind-error toast. This screen closes after the reply is
 * handled either way.
 */
package dalmenix.com.application.ghactivitypresenter;

import android.os.Bundle;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivity.ChooseDateActivity;
import dalmenix.com.application.ghactivity.PayNewActivity;
import dalmenix.com.application.ghactivityipresenter.BindYiXinForWebIPresenter;
import dalmenix.com.application.ghapibean.SuccessBean;
import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.application.ghhttp.GHHttpHepler;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.modules.toast.GHToast;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.GHPresenter;

import java.util.HashMap;
import java.util.Map;

public class BindYiXinForWebPresenter extends GHPresenter implements BindYiXinForWebIPresenter {
  /**
   * Must be set by initProduct before BindYiXin runs. It goes into the bundle and its buyTimeLimit
   * picks the next screen.
   */
  private ProductBeanApp productBeanApp;

  @Override
  public void initProduct(ProductBeanApp productBeanApp) {
    this.productBeanApp = productBeanApp;
  }

  @Override
  @Background
  public void BindYiXin(String p2p_account, String p2p_token) {

    Map<String, String> bodyMap = new HashMap<>();
    bodyMap.put("p2p_account", p2p_account);
    bodyMap.put("p2p_token", p2p_token);

    SuccessBean successBean = GHHttpHepler
        .getInstance()
        .getHttpIServiceForLogin()
        .bindYiXinFoWeb(bodyMap);

    if (successBean != null && successBean.success) {
      Bundle bundle = new Bundle();
      bundle.putSerializable("productBean", productBeanApp);
      if (productBeanApp.buyTimeLimit.isEqualForMax2Min()) {
        getView().intent2Activity(PayNewActivity.class, bundle);
      } else {
        getView().intent2Activity(ChooseDateActivity.class, bundle);
      }
    } else {
      GHToast.show(GHHelper.getInstance().getString(R.string.bind_error));
    }
    getView().activityFinish();

  }
}
