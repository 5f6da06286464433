package dalmenix.com.application.ghfragmentipresenter;

import dalmenix.com.application.ghbean.ProductBeanApp;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

/**
 * mvp 内部通信接口
 */
public interface BindIPresenter extends GHIPresenter{
    /**
     * 绑定
     */
    @Background
    void bind();

    /**
     * 初始化信息
     * @param productBeanApp
     */
    void initProduct(ProductBeanApp productBeanApp);
}
