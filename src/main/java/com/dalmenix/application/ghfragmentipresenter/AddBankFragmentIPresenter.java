package com.dalmenix.application.ghfragmentipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface AddBankFragmentIPresenter extends GHIPresenter {
    @Background
    void getBank(String activity_tag);

    /**
     * All six arguments are strings in a fixed order, so swapping two of them still compiles.
     */
    @Background
    void save(String bank_name, String bankAccount, String phone, String bank_province,
                     String bank_city, String activity_tag);

    @Background
    void initProvinces();

    /**
     * The province is given by its int spinner position here, not by a code.
     */
    @Background
    void initCitys(int provincesIndex);
}
