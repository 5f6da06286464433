package com.dalmenix.application.ghactivityiview;

import com.dalmenix.framework.mvp.GHIViewABActivity;

public interface HengFengBankOpenAccountIView extends GHIViewABActivity {//恒丰开户页

    /**
     * Returns void despite its getter-like name. The bank id and phone number are handed to the
     * view as input.
     */
    void getSmsCode(String bankId, String openTelephone);


    void openAccountSuccess();

    void showDialog(double limit, String bankid, String openTelephone);//银行卡页面 弹出dialog（limit 银行卡限额   bankid   openTelephone）
    //点击验证码按钮 是否可点击
    void setVerificationClickable(boolean clickable);
    //设置默认银行卡（银行名称  银行限额 银行代号  银行手机）
    void setDefaultBank(String bank,String limit,String bankId,String openTelephone);
    //设置添加银行卡按钮是否被展示（若可以展示 设置内容为添加银行卡）
    void showAddBank(boolean isSupport);
    //设置预留手机栏
    void showTelephoneDes(String reserved_telephone_customized_des);
}
