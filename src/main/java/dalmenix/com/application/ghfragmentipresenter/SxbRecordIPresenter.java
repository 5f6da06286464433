package dalmenix.com.application.ghfragmentipresenter;

import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

/**
 * mvp 内部通信接口
 */
public interface SxbRecordIPresenter extends GHIPresenter{
    /**
     * 获得验证码
     */
    @Background
    void getSxbSmsCode();

    /**
     * 支付
     */
    @Background
    void paySxbSmsCode(String smsCode);

    /**
     * 初始化信息
     * @param productBeanApp
     */
    void initSxbStateBean(ProductBeanApp productBeanApp);
}
