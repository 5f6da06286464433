package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghbean.SmilePlanBottomBtnBean;
import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;

public interface SmileInstructionIView extends GHIViewRecycleFragment {

    /**
     * Two same-typed strings in the order date, status name; a swap compiles silently.
     */
    void handlePlanTime(String orderDate, String detailStatusName);

    void handleBottoMButton(SmilePlanBottomBtnBean orderStageName);

    /**
     * Hiding the button is its own call rather than a null passed to handleBottoMButton.
     */
    void hideBottoMButton();

    void refresh();
}
