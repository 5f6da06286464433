/*
 * Binds the twelve view fields of SMFundProgress to views in its inflated layout by id, and clears
 * them again. inject looks up each id in source through the finder. findRequiredView fails with
 * the quoted field description if the id is missing, and castView casts the found view to the
 * field's declared type. reset sets every field that inject assigned back to null. The ids and
 * names here must stay in step with the @InjectView annotations on SMFundProgress.
 */
package com.dalmenix.application.ghcustomview;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class SMFundProgress$$ViewInjector<T extends SMFundProgress> implements ButterKnife.Injector<T> {
    /**
     * For SMFundProgress, source is the view passed to ButterKnife.inject, so every lookup
     * searches that view's inflated children.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.ivFundProgressOne = finder.castView(finder.findRequiredView(source, R.id.iv_fund_progress_one, "field 'ivFundProgressOne'"), R.id.iv_fund_progress_one, "field 'ivFundProgressOne'");
        // vFundProgressOne and vFundProgressTwo are plain View fields, so the found view is
        // assigned without a cast.
        target.vFundProgressOne = finder.findRequiredView(source, R.id.v_fund_progress_one, "field 'vFundProgressOne'");
        target.tvFundProgressOneTitle = finder.castView(finder.findRequiredView(source, R.id.tv_fund_progress_one_title, "field 'tvFundProgressOneTitle'"), R.id.tv_fund_progress_one_title, "field 'tvFundProgressOneTitle'");
        target.tvFundProgressOneTime = finder.castView(finder.findRequiredView(source, R.id.tv_fund_progress_one_time, "field 'tvFundProgressOneTime'"), R.id.tv_fund_progress_one_time, "field 'tvFundProgressOneTime'");
        target.ivFundProgressTwo = finder.castView(finder.findRequiredView(source, R.id.iv_fund_progress_two, "field 'ivFundProgressTwo'"), R.id.iv_fund_progress_two, "field 'ivFundProgressTwo'");
        target.vFundProgressTwo = finder.findRequiredView(source, R.id.v_fund_progress_two, "field 'vFundProgressTwo'");
        target.tvFundProgressTwoTime = finder.castView(finder.findRequiredView(source, R.id.tv_fund_progress_two_time, "field 'tvFundProgressTwoTime'"), R.id.tv_fund_progress_two_time, "field 'tvFundProgressTwoTime'");
        target.tvFundProgressTwoTitle = finder.castView(finder.findRequiredView(source, R.id.tv_fund_progress_two_title, "field 'tvFundProgressTwoTitle'"), R.id.tv_fund_progress_two_title, "field 'tvFundProgressTwoTitle'");
        target.ivFundProgressThree = finder.castView(finder.findRequiredView(source, R.id.iv_fund_progress_three, "field 'ivFundProgressThree'"), R.id.iv_fund_progress_three, "field 'ivFundProgressThree'");
        target.tvFundProgressThreeTitle = finder.castView(finder.findRequiredView(source, R.id.tv_fund_progress_three_title, "field 'tvFundProgressThreeTitle'"), R.id.tv_fund_progress_three_title, "field 'tvFundProgressThreeTitle'");
        target.tvFundProgressThreeTime = finder.castView(finder.findRequiredView(source, R.id.tv_fund_progress_three_time, "field 'tvFundProgressThreeTime'"), R.id.tv_fund_progress_three_time, "field 'tvFundProgressThreeTime'");
        target.rlThree = finder.castView(finder.findRequiredView(source, R.id.rl_three, "field 'rlThree'"), R.id.rl_three, "field 'rlThree'");
    }

    /**
     * Clears the same twelve fields that inject sets; the target's views can't be used until
     * inject runs again.
     */
    @Override public void reset(T target) {
        target.ivFundProgressOne = null;
        target.vFundProgressOne = null;
        target.tvFundProgressOneTitle = null;
        target.tvFundProgressOneTime = null;
        target.ivFundProgressTwo = null;
        target.vFundProgressTwo = null;
        target.tvFundProgressTwoTime = null;
        target.tvFundProgressTwoTitle = null;
        target.ivFundProgressThree = null;
        target.tvFundProgressThreeTitle = null;
        target.tvFundProgressThreeTime = null;
        target.rlThree = null;
    }
}
