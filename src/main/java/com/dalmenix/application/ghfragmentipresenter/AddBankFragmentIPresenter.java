package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface AddBankFragmentIPresenter extends GHIPresenter {
    @Background
    void getBank(String bankCardNo);

    /**
     * All six arguments are strings in a fixed order, so swapping two of them still compiles.
     */
    @Background
    void save(String bank_name, String bank_code, String bank_account, String bank_province,
                     String bank_city, String bank_branch);

    @Background
    void initProvinces();

    /**
     * The province code is an int here, while ChangeBankSelectBankIPresenter takes its codes as
     * strings.
     */
    @Background
    void initCitys(int provinceCode);
}
