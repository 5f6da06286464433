/*
 * Presenter contract with two @Background calls: a card audit from a photo URL, old and new card
 * ids and a business code, plus gfBindBankCard.
 */
package com.dalmenix.application.ghactivityipresenter;

import com.dalmenix.framework.modules.threadpool.Background;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;

public interface ChangeBankIPresenter extends GHIPresenter {

    @Background
    void bankCardsAudit(String photoUrl, String old_card_id, String new_card_id, String businessCode);

    @Background
    void gfBindBankCard();
}
