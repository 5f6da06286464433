package com.dalmenix.application.ghfragmentiview;

import com.dalmenix.application.ghbean.SmilePlanBottomBtnBean;
import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;

public interface SmileInstructionIView extends GHIViewRecycleFragment {

    /**
     * Two same-typed strings in the order time description, time; a swap compiles silently.
     */
    void handlePlanTime(String planTimeDesc, String planTime);

    void handleBottoMButton(SmilePlanBottomBtnBean smilePlanBottomBtnBean);

    /**
     * Hiding the button is its own call rather than a null passed to handleBottoMButton.
     */
    void hideBottoMButton();

    void refresh();
}
