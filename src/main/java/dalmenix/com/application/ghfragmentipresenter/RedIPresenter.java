/*
 * Red-packet presenter contract: getRed is marked @Background, while forciblyCloseDialog is a
 * plain call with no annotation.
 */
package dalmenix.com.application.ghfragmentipresenter;

import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

/**
 * mvp 内部通信接口
 */
public interface RedIPresenter extends GHIPresenter{
    /**
     * 获取红包
     */
    @Background
    void getRed();

    public void forciblyCloseDialog();//强制关闭红包

}
