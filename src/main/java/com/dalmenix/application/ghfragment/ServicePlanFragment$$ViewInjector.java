/*
 * Binds twelve views of ServicePlanFragment and wires three click targets. rl_service_my_planning
 * is both a bound field and a click target, and tv_service_my_plan_see calls the same myPlan
 * handler, so a tap on either leads to the same action. tv_service_my_planning calls UnMyPlan
 * instead. Every lookup is required, so injection fails on any missing id. reset nulls every bound
 * field but leaves the listeners on their views.
 */
package com.dalmenix.application.ghfragment;

import android.view.View;

import butterknife.ButterKnife;

import com.bratalio.app.R;

public class ServicePlanFragment$$ViewInjector<T extends com.dalmenix.application.ghfragment.ServicePlanFragment> implements ButterKnife.Injector<T> {
  @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The count text and llSeviceNoPlan belong to the no-plan state, and svServicePlan to the
    // detail state; ServicePlanFragment shows one and hides the other.
    view = finder.findRequiredView(source, R.id.tv_service_my_planning_count, "field 'tvServiceMyPlanningCount'");
    target.tvServiceMyPlanningCount = finder.castView(view, R.id.tv_service_my_planning_count, "field 'tvServiceMyPlanningCount'");
    view = finder.findRequiredView(source, R.id.ll_sevice_no_plan, "field 'llSeviceNoPlan'");
    target.llSeviceNoPlan = finder.castView(view, R.id.ll_sevice_no_plan, "field 'llSeviceNoPlan'");
    view = finder.findRequiredView(source, R.id.sv_service_plan, "field 'svServicePlan'");
    target.svServicePlan = finder.castView(view, R.id.sv_service_plan, "field 'svServicePlan'");
    view = finder.findRequiredView(source, R.id.iv_service_my_planning_data, "field 'ivServiceMyPlanningData'");
    target.ivServiceMyPlanningData = finder.castView(view, R.id.iv_service_my_planning_data, "field 'ivServiceMyPlanningData'");
    view = finder.findRequiredView(source, R.id.tv_service_my_planning_data, "field 'tvServiceMyPlanningData'");
    target.tvServiceMyPlanningData = finder.castView(view, R.id.tv_service_my_planning_data, "field 'tvServiceMyPlanningData'");
    view = finder.findRequiredView(source, R.id.tv_service_my_planning_des, "field 'tvServiceMyPlanningDes'");
    target.tvServiceMyPlanningDes = finder.castView(view, R.id.tv_service_my_planning_des, "field 'tvServiceMyPlanningDes'");
    view = finder.findRequiredView(source, R.id.iv_service_my_planning_stage, "field 'ivServiceMyPlanningStage'");
    target.ivServiceMyPlanningStage = finder.castView(view, R.id.iv_service_my_planning_stage, "field 'ivServiceMyPlanningStage'");
    view = finder.findRequiredView(source, R.id.tv_service_my_planning_freedom, "field 'tvServiceMyPlanningFreedom'");
    target.tvServiceMyPlanningFreedom = finder.castView(view, R.id.tv_service_my_planning_freedom, "field 'tvServiceMyPlanningFreedom'");
    view = finder.findRequiredView(source, R.id.tv_service_my_planning_action_count, "field 'tvServiceMyPlanningActionCount'");
    target.tvServiceMyPlanningActionCount = finder.castView(view, R.id.tv_service_my_planning_action_count, "field 'tvServiceMyPlanningActionCount'");
    view = finder.findRequiredView(source, R.id.ll_service_my_planning_data, "field 'llServiceMyPlanningData'");
    target.llServiceMyPlanningData = finder.castView(view, R.id.ll_service_my_planning_data, "field 'llServiceMyPlanningData'");
    view = finder.findRequiredView(source, R.id.tv_service_my_planning_stage, "field 'tvServiceMyPlanningStage'");
    target.tvServiceMyPlanningStage = finder.castView(view, R.id.tv_service_my_planning_stage, "field 'tvServiceMyPlanningStage'");
    // A single lookup serves both the field and the listener, so its description names both.
    view = finder.findRequiredView(source, R.id.rl_service_my_planning, "field 'rlServiceMyPlanning' and method 'myPlan'");
    target.rlServiceMyPlanning = finder.castView(view, R.id.rl_service_my_planning, "field 'rlServiceMyPlanning'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          // myPlan takes no View argument, so the clicked view p0 is not passed on.
          target.myPlan();
        }
      });
    // Second entry point to myPlan. The debounce is shared, so quick taps on both views still run
    // it once.
    view = finder.findRequiredView(source, R.id.tv_service_my_plan_see, "method 'myPlan'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.myPlan();
        }
      });
    // Bound only as a click target, with no field.
    view = finder.findRequiredView(source, R.id.tv_service_my_planning, "method 'UnMyPlan'");
    view.setOnClickListener(
      new butterknife.internal.DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.UnMyPlan();
        }
      });
  }

  /**
   * Clears all twelve fields, while the three click listeners remain set.
   */
  @Override public void reset(T target) {
    target.tvServiceMyPlanningCount = null;
    target.llSeviceNoPlan = null;
    target.svServicePlan = null;
    target.ivServiceMyPlanningData = null;
    target.tvServiceMyPlanningData = null;
    target.tvServiceMyPlanningDes = null;
    target.ivServiceMyPlanningStage = null;
    target.tvServiceMyPlanningFreedom = null;
    target.tvServiceMyPlanningActionCount = null;
    target.llServiceMyPlanningData = null;
    target.tvServiceMyPlanningStage = null;
    target.rlServiceMyPlanning = null;
  }
}
