package dalmenix.com.application.ghfragmentipresenter;

import dalmenix.com.application.ghbean.BankCardBeanApp;
import dalmenix.com.framework.modules.threadpool.Background;
import dalmenix.com.framework.mvp.presenter.GHIPresenter;

/**
 * mvp 内部通信接口 -- 银行卡上行
 */
public interface PurseBankSCIPresenter extends GHIPresenter{
    /**
     * 绑定
     */
    @Background
    void bindingBank();

    /**
     * 绑定指定银行卡
     */
    @Background
    void bindingBank(String bankCardNumber);

    /**
     * 初始化信息
     * @param bankCard
     */
    void initBankCardBeanApp(BankCardBeanApp bankCard);
}
