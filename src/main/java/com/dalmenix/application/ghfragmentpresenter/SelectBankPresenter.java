/*
 * Binds GHPresenter to a GHIViewRecycleFragment view and adds no members; all behavior comes from
 * the base class.
 */
package com.dalmenix.application.ghfragmentpresenter;

import com.dalmenix.framework.mvp.fragment.GHIViewRecycleFragment;
import com.dalmenix.framework.mvp.presenter.GHIPresenter;
import com.dalmenix.framework.mvp.presenter.GHPresenter;

public class SelectBankPresenter extends GHPresenter<GHIViewRecycleFragment> implements GHIPresenter {
}
