package dalmenix.com.application.ghfragmentipresenter;

import dalmenix.com.application.ghbean.PurseStateBean;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

/**
 * mvp 内部通信接口 -- 钱包充值上行
 */
public interface PurseRecordIPresenter extends GHIPresenter{
    /**
     * 获得钱包充值验证码
     */
    @Background
    void getPurseSmsCode();

    /**
     * 支付钱包
     */
    @Background
    void payPurseSmsCode(String smsCode);

    /**
     * 初始化信息
     * @param purseStateBean
     */
    void initPurseStateBean(PurseStateBean purseStateBean);
}
