/*
 * Binds the three text views of a ranking row into a PerformanceRankItem. Each view is a required
 * lookup by id, cast to its field's type, and reset nulls the same fields. A missing id fails in
 * inject with an error that names the field.
 */
package com.dalmenix.application.ghfragmentitem;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class PerformanceRankItem$$ViewInjector<T extends com.dalmenix.application.ghfragmentitem.PerformanceRankItem> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, T target, Object source) {
    target.tvRankingTime = finder.castView(finder.findRequiredView(source, R.id.tv_ranking_time, "field 'tvRankingTime'"), R.id.tv_ranking_time, "field 'tvRankingTime'");
    target.tvRankingRiseFall = finder.castView(finder.findRequiredView(source, R.id.tv_ranking_rise_fall, "field 'tvRankingRiseFall'"), R.id.tv_ranking_rise_fall, "field 'tvRankingRiseFall'");
    target.tvRankingGrade = finder.castView(finder.findRequiredView(source, R.id.tv_ranking_grade, "field 'tvRankingGrade'"), R.id.tv_ranking_grade, "field 'tvRankingGrade'");
  }

  @Override public void reset(T target) {
    target.tvRankingTime = null;
    target.tvRankingRiseFall = null;
    target.tvRankingGrade = null;
  }
}
