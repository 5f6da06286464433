/*
 * Transaction password presenter, with both calls marked @Background. reset takes a voucher code
 * plus the new password twice, while check takes the old password in place of the voucher code.
 */
package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

/**
 * Both calls take three strings, so a mix-up still compiles.
 */
public interface ConfirmTransactionPasswordIPresenter extends GHIPresenter {
    @Background
    void resetNumberPassword(String voucherCode, String newPassword, String confirmedNewPassword);

    @Background
    void checkNumberPassword(String oldPassword, String newPassword, String confirmedNewPassword);
}
