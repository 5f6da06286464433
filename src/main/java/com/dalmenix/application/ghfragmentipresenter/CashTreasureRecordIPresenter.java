/*
 * Extends the ten-thousand-income presenter with a lookup of one item by its list position.
 */
package com.dalmenix.application.ghfragmentipresenter;

public interface CashTreasureRecordIPresenter extends TenThousandIncomeFragmentIPresenter {
    public void getItemDetail(int position);
}
