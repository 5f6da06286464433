/*
 * Binds the views of MyRedActivity's layout into the activity's fields, attaches its click
 * handlers, and can clear those fields again. inject looks up each required id in source through
 * the Finder, casts it to the field's type and stores it on target. Ids that also carry a method
 * get a debounced listener that calls back into target. The description strings passed with each
 * lookup only label the binding; they show up in the exception the Finder throws when an id is
 * absent or has the wrong type. reset undoes only the field assignments, so it pairs with an
 * earlier inject on the same target.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * Generic over T, so the same binder serves MyRedActivity and any subclass. It writes the
 * activity's package-private fields and calls its handler methods directly, so renaming, removing
 * or making private any of them in the activity breaks this class.
 */
public class MyRedActivity$$ViewInjector<T extends MyRedActivity> implements ButterKnife.Injector<T>{

    /**
     * Bindings run in a fixed order. A missing id or a view of the wrong type throws at that
     * point, and every field after it stays unset. Ids bound to both a field and a method are
     * looked up once, and that one View serves both the field and the listener.
     */
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        target.llMyRed = finder.castView(finder.findRequiredView(source, R.id.ll_my_red, "field 'llMyRed'"), R.id.ll_my_red, "field 'llMyRed'");
        target.tvMyRedBanlance = finder.castView(finder.findRequiredView(source, R.id.tv_my_red_banlance, "field 'tvMyRedBanlance'"), R.id.tv_my_red_banlance, "field 'tvMyRedBanlance'");
        target.tvMyRedOutDes = finder.castView(finder.findRequiredView(source, R.id.tv_my_red_out_des, "field 'tvMyRedOutDes'"), R.id.tv_my_red_out_des, "field 'tvMyRedOutDes'");
        target.ivDay1 = finder.castView(finder.findRequiredView(source, R.id.iv_day1, "field 'ivDay1'"), R.id.iv_day1, "field 'ivDay1'");
        target.ivDay2 = finder.castView(finder.findRequiredView(source, R.id.iv_day2, "field 'ivDay2'"), R.id.iv_day2, "field 'ivDay2'");
        target.ivDay3 = finder.castView(finder.findRequiredView(source, R.id.iv_day3, "field 'ivDay3'"), R.id.iv_day3, "field 'ivDay3'");
        target.ivDay4 = finder.castView(finder.findRequiredView(source, R.id.iv_day4, "field 'ivDay4'"), R.id.iv_day4, "field 'ivDay4'");
        target.ivDay5 = finder.castView(finder.findRequiredView(source, R.id.iv_day5, "field 'ivDay5'"), R.id.iv_day5, "field 'ivDay5'");
        target.tvMyRedLevel = finder.castView(finder.findRequiredView(source, R.id.tv_my_red_level, "field 'tvMyRedLevel'"), R.id.tv_my_red_level, "field 'tvMyRedLevel'");
        target.ivPurposeItem1Icon = finder.castView(finder.findRequiredView(source, R.id.iv_purpose_item1_icon, "field 'ivPurposeItem1Icon'"), R.id.iv_purpose_item1_icon, "field 'ivPurposeItem1Icon'");
        target.tvPurposeItem1Title = finder.castView(finder.findRequiredView(source, R.id.tv_purpose_item1_title, "field 'tvPurposeItem1Title'"), R.id.tv_purpose_item1_title, "field 'tvPurposeItem1Title'");
        target.tvPurposeItem1SubTitle = finder.castView(finder.findRequiredView(source, R.id.tv_purpose_item1_sub_title, "field 'tvPurposeItem1SubTitle'"), R.id.tv_purpose_item1_sub_title, "field 'tvPurposeItem1SubTitle'");
        target.ivPurposeItem2Icon = finder.castView(finder.findRequiredView(source, R.id.iv_purpose_item2_icon, "field 'ivPurposeItem2Icon'"), R.id.iv_purpose_item2_icon, "field 'ivPurposeItem2Icon'");
        target.ivPurposeItem3Icon = finder.castView(finder.findRequiredView(source, R.id.iv_purpose_item3_icon, "field 'ivPurposeItem3Icon'"), R.id.iv_purpose_item3_icon, "field 'ivPurposeItem3Icon'");
        target.tvPurposeItem2Title = finder.castView(finder.findRequiredView(source, R.id.tv_purpose_item2_title, "field 'tvPurposeItem2Title'"), R.id.tv_purpose_item2_title, "field 'tvPurposeItem2Title'");
        target.tvPurposeItem2SubTitle = finder.castView(finder.findRequiredView(source, R.id.tv_purpose_item2_sub_title, "field 'tvPurposeItem2SubTitle'"), R.id.tv_purpose_item2_sub_title, "field 'tvPurposeItem2SubTitle'");
        target.tvPurposeItem3Title = finder.castView(finder.findRequiredView(source, R.id.tv_purpose_item3_title, "field 'tvPurposeItem3Title'"), R.id.tv_purpose_item3_title, "field 'tvPurposeItem3Title'");
        target.tvPurposeItem3SubTitle = finder.castView(finder.findRequiredView(source, R.id.tv_purpose_item3_sub_title, "field 'tvPurposeItem3SubTitle'"), R.id.tv_purpose_item3_sub_title, "field 'tvPurposeItem3SubTitle'");
        target.swipeContainer = finder.castView(finder.findRequiredView(source, R.id.swipe_container, "field 'swipeContainer'"), R.id.swipe_container, "field 'swipeContainer'");
        // The description names both the field and goSign because this single lookup feeds both
        // bindings, so an error for this id points at both.
        View view = finder.findRequiredView(source, R.id.tv_sign, "field 'tvSign' and method 'goSign'");
        target.tvSign = finder.castView(view, R.id.tv_sign, "field 'tvSign'");
        // DebouncingOnClickListener drops further debounced clicks until its posted re-enable runs
        // on the main thread, so a quick double tap calls goSign once. target is final so the
        // anonymous handler can reach the activity that was injected.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goSign();
            }
        });
        // Same field-plus-method pattern: tvRight keeps its view and its clicks go to
        // redPacketRule.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'redPacketRule'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.redPacketRule();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_red_awward, "field 'llMyRedAwward' and method 'showAward'");
        target.llMyRedAwward = finder.castView(view, R.id.ll_my_red_awward, "field 'llMyRedAwward'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showAward();
            }
        });
        // ivMyRedOutDes is the arrow inside the ll_my_red_out_des row bound just below;
        // setRedOutDes hides it when that row stops taking clicks.
        target.ivMyRedOutDes = finder.castView(finder.findRequiredView(source, R.id.iv_my_red_out_des, "field 'ivMyRedOutDes'"), R.id.iv_my_red_out_des, "field 'ivMyRedOutDes'");
        view = finder.findRequiredView(source, R.id.ll_my_red_out_des, "field 'llMyRedOutDes' and method 'showRedOutDes'");
        target.llMyRedOutDes = finder.castView(view, R.id.ll_my_red_out_des, "field 'llMyRedOutDes'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showRedOutDes();
            }
        });
        target.tvMyredMonthDes = finder.castView(finder.findRequiredView(source, R.id.tv_myred_month_des, "field 'tvMyredMonthDes'"), R.id.tv_myred_month_des, "field 'tvMyredMonthDes'");
        // tvMyredMonthLend is both restyled by setDataMonth and setReceiveSuccess and used as the
        // trigger for goReceive.
        view = finder.findRequiredView(source, R.id.tv_myred_month_lend, "field 'tvMyredMonthLend' and method 'goReceive'");
        target.tvMyredMonthLend = finder.castView(view, R.id.tv_myred_month_lend, "field 'tvMyredMonthLend'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goReceive();
            }
        });
        target.tvReceiveMoney = finder.castView(finder.findRequiredView(source, R.id.tv_receive_money, "field 'tvReceiveMoney'"), R.id.tv_receive_money, "field 'tvReceiveMoney'");
        target.tvReceiveMonth = finder.castView(finder.findRequiredView(source, R.id.tv_receive_month, "field 'tvReceiveMonth'"), R.id.tv_receive_month, "field 'tvReceiveMonth'");
        target.tvReceiveMoney2 = finder.castView(finder.findRequiredView(source, R.id.tv_receive_money2, "field 'tvReceiveMoney2'"), R.id.tv_receive_money2, "field 'tvReceiveMoney2'");
        target.tvReceiveMonth2 = finder.castView(finder.findRequiredView(source, R.id.tv_receive_month2, "field 'tvReceiveMonth2'"), R.id.tv_receive_month2, "field 'tvReceiveMonth2'");
        target.tvReceiveMoney3 = finder.castView(finder.findRequiredView(source, R.id.tv_receive_money3, "field 'tvReceiveMoney3'"), R.id.tv_receive_money3, "field 'tvReceiveMoney3'");
        target.tvReceiveMonth3 = finder.castView(finder.findRequiredView(source, R.id.tv_receive_month3, "field 'tvReceiveMonth3'"), R.id.tv_receive_month3, "field 'tvReceiveMonth3'");
        // The v_myred_line ids go into plain View fields, so no castView is needed; setDataMonth
        // only changes their background colour.
        target.vMyredLine = finder.findRequiredView(source, R.id.v_myred_line, "field 'vMyredLine'");
        target.tvMyredOvel = finder.castView(finder.findRequiredView(source, R.id.tv_myred_ovel, "field 'tvMyredOvel'"), R.id.tv_myred_ovel, "field 'tvMyredOvel'");
        target.vMyredLine2 = finder.findRequiredView(source, R.id.v_myred_line2, "field 'vMyredLine2'");
        target.vMyredLine3 = finder.findRequiredView(source, R.id.v_myred_line3, "field 'vMyredLine3'");
        target.tvMyredOvel2 = finder.castView(finder.findRequiredView(source, R.id.tv_myred_ovel2, "field 'tvMyredOvel2'"), R.id.tv_myred_ovel2, "field 'tvMyredOvel2'");
        target.vMyredLine4 = finder.findRequiredView(source, R.id.v_myred_line4, "field 'vMyredLine4'");
        // From here on, tv_left, ll_my_red_banlance, fl_more_task, ll_my_red_more,
        // ll_my_red_deduction and ll_my_red3 bind only a click method. No field holds them, so
        // reset has nothing to clear for these views. Only finish receives the clicked view as an
        // argument.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.finish(v);
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_red_banlance, "method 'goMyRedDetail'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goMyRedDetail();
            }
        });
        view = finder.findRequiredView(source, R.id.fl_more_task, "method 'goRedTask'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goRedTask();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_red_more, "method 'goMore'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goMore();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_red_deduction, "method 'goDeduction'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goDeduction();
            }
        });
        view = finder.findRequiredView(source, R.id.ll_my_red3, "method 'goRedWeb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.goRedWeb();
            }
        });
    }

    /**
     * Nulls each field that inject assigned, so the activity drops its view references. It does
     * not remove click listeners and does not touch the method-only views. A field added to inject
     * needs a matching line here, or it keeps its view after reset.
     */
    @Override
    public void reset(T target) {
        target.tvTitle = null;
        target.llMyRed = null;
        target.tvMyRedBanlance = null;
        target.tvMyRedOutDes = null;
        target.ivDay1 = null;
        target.ivDay2 = null;
        target.ivDay3 = null;
        target.ivDay4 = null;
        target.ivDay5 = null;
        target.tvMyRedLevel = null;
        target.ivPurposeItem1Icon = null;
        target.tvPurposeItem1Title = null;
        target.tvPurposeItem1SubTitle = null;
        target.ivPurposeItem2Icon = null;
        target.ivPurposeItem3Icon = null;
        target.tvPurposeItem2Title = null;
        target.tvPurposeItem2SubTitle = null;
        target.tvPurposeItem3Title = null;
        target.tvPurposeItem3SubTitle = null;
        target.swipeContainer = null;
        target.tvSign = null;
        target.tvRight = null;
        target.llMyRedAwward = null;
        target.ivMyRedOutDes = null;
        target.llMyRedOutDes = null;
        target.tvMyredMonthDes = null;
        target.tvMyredMonthLend = null;
        target.tvReceiveMoney = null;
        target.tvReceiveMonth = null;
        target.tvReceiveMoney2 = null;
        target.tvReceiveMonth2 = null;
        target.tvReceiveMoney3 = null;
        target.tvReceiveMonth3 = null;
        target.vMyredLine = null;
        target.tvMyredOvel = null;
        target.vMyredLine2 = null;
        target.vMyredLine3 = null;
        target.tvMyredOvel2 = null;
        target.vMyredLine4 = null;
    }
}
