/*
 * ButterKnife injector that binds the four views of GHNumberPasswordView's inflated layout to its
 * package-private fields by id, and clears them again in reset.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class GHNumberPasswordView$$ViewInjector<T extends GHNumberPasswordView> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target,
                       Object source) {
        // findRequiredView throws, naming the field in the given text, if the id is absent from
        // the source view. castView casts the found view to the field's type.
        target.mTitleTxt = finder.castView(finder.findRequiredView(source, R.id.title_txt,
                "field 'mTitleTxt'"), R.id.title_txt, "field 'mTitleTxt'");
        target.mSubTitleTxt = finder.castView(finder.findRequiredView(source, R.id.sub_title_txt,
                "field 'mSubTitleTxt'"), R.id.sub_title_txt, "field 'mSubTitleTxt'");
        target.mNumberPasswordEdt = finder.castView(finder.findRequiredView(source,
                R.id.number_password_edt, "field 'mNumberPasswordEdt'"), R.id.number_password_edt,
                "field 'mNumberPasswordEdt'");
        target.errorTxt = finder.castView(finder.findRequiredView(source, R.id.error_prompt_txt,
                "field 'errorTxt'"), R.id.error_prompt_txt, "field 'errorTxt'");
    }

    @Override
    public void reset(T target) {
        // Clearing the fields releases the target's references to the views.
        target.mTitleTxt = null;
        target.mSubTitleTxt = null;
        target.mNumberPasswordEdt = null;
        target.errorTxt = null;
    }
}
