/*
 * Presenter contract in which untagged initOrderCode receives an order code, while confirmOrder
 * and payOrder, both @Background, take money and code strings.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ReChargeCodeDialogFragmentIPresenter extends GHIPresenter {

    void initOrderCode(String orderCode);

    @Background
    void confirmOrder(String money);

    @Background
    void payOrder(String code);

}
