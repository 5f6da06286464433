/*
 * Binds the person-information screen's views to PersonInfomationActivity and routes its taps.
 * inject looks up each id in source through the ButterKnife Finder, stores fourteen of the views
 * in the activity's fields, and attaches debounced click listeners that call the activity's
 * handler methods. reset clears the same fourteen fields. inject must run before the activity
 * reads any of these fields, because until then they are null. The listeners stay on the views
 * after reset.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

/**
 * The field writes below compile only because the activity's view fields are package-private and
 * this class is in the same package; T lets subclasses of the activity be bound the same way.
 */
public class PersonInfomationActivity$$ViewInjector<T extends PersonInfomationActivity> implements ButterKnife.Injector<T> {
    /**
     * Every findRequiredView call fails with an error when its id is missing from what source
     * holds, so each id here must exist in the inflated layout. This includes ids that are bound
     * only for clicks.
     */
    @Override public void inject(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // The description string is used only in the error message, e.g. if tv_title were missing
        // or not a TextView, the failure would name field 'tvTitle'.
        view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
        target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
        view = finder.findRequiredView(source, R.id.tv_person_name, "field 'tvPersonName'");
        target.tvPersonName = finder.castView(view, R.id.tv_person_name, "field 'tvPersonName'");
        view = finder.findRequiredView(source, R.id.tv_person_id_verfiy, "field 'tvPersonIdVerfiy'");
        target.tvPersonIdVerfiy = finder.castView(view, R.id.tv_person_id_verfiy, "field 'tvPersonIdVerfiy'");
        view = finder.findRequiredView(source, R.id.tv_person_phone, "field 'tvPersonPhone'");
        target.tvPersonPhone = finder.castView(view, R.id.tv_person_phone, "field 'tvPersonPhone'");
        // These three LinearLayout groups match the identity and fund states that setUseData shows
        // or hides.
        view = finder.findRequiredView(source, R.id.ll_identity_no_verfiy, "field 'llIdentityNoVerfiy'");
        target.llIdentityNoVerfiy = finder.castView(view, R.id.ll_identity_no_verfiy, "field 'llIdentityNoVerfiy'");
        view = finder.findRequiredView(source, R.id.ll_identity_verfiy_no_fund, "field 'llIdentityVerfiyNoFund'");
        target.llIdentityVerfiyNoFund = finder.castView(view, R.id.ll_identity_verfiy_no_fund, "field 'llIdentityVerfiyNoFund'");
        view = finder.findRequiredView(source, R.id.ll_identity_verfiy_has_fund, "field 'llIdentityVerfiyHasFund'");
        target.llIdentityVerfiyHasFund = finder.castView(view, R.id.ll_identity_verfiy_has_fund, "field 'llIdentityVerfiyHasFund'");
        view = finder.findRequiredView(source, R.id.tv_person_id_verfiy_name, "field 'tvPersonIdVerfiyName'");
        target.tvPersonIdVerfiyName = finder.castView(view, R.id.tv_person_id_verfiy_name, "field 'tvPersonIdVerfiyName'");
        view = finder.findRequiredView(source, R.id.tv_person_id_verfiy_card, "field 'tvPersonIdVerfiyCard'");
        target.tvPersonIdVerfiyCard = finder.castView(view, R.id.tv_person_id_verfiy_card, "field 'tvPersonIdVerfiyCard'");
        view = finder.findRequiredView(source, R.id.tv_person_has_id_fund_name, "field 'tvPersonHasIdFundName'");
        target.tvPersonHasIdFundName = finder.castView(view, R.id.tv_person_has_id_fund_name, "field 'tvPersonHasIdFundName'");
        view = finder.findRequiredView(source, R.id.tv_person_has_id_fund_card, "field 'tvPersonHasIdFundCard'");
        target.tvPersonHasIdFundCard = finder.castView(view, R.id.tv_person_has_id_fund_card, "field 'tvPersonHasIdFundCard'");
        view = finder.findRequiredView(source, R.id.tv_person_has_id_fund_risk, "field 'tvPersonHasIdFundRisk'");
        target.tvPersonHasIdFundRisk = finder.castView(view, R.id.tv_person_has_id_fund_risk, "field 'tvPersonHasIdFundRisk'");
        // rlIdentityNoVerfiy and rlIdentityVerfiyNoFund are kept as fields so setWealthStatus can
        // hide them. Both rows are also wired to goOpenAccount.
        view = finder.findRequiredView(source, R.id.rl_identity_no_verfiy, "field 'rlIdentityNoVerfiy' and method 'goOpenAccount'");
        target.rlIdentityNoVerfiy = finder.castView(view, R.id.rl_identity_no_verfiy, "field 'rlIdentityNoVerfiy'");
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the main
        // thread has handled the previous one, so a quick double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                // goOpenAccount takes no argument, so the clicked view p0 is dropped here.
                target.goOpenAccount();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_identity_verfiy_no_fund, "field 'rlIdentityVerfiyNoFund' and method 'goOpenAccount'");
        target.rlIdentityVerfiyNoFund = finder.castView(view, R.id.rl_identity_verfiy_no_fund, "field 'rlIdentityVerfiyNoFund'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.goOpenAccount();
            }
        });
        // tv_left has no field; only its tap is bound, to left, which closes the activity.
        view = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.left(p0);
            }
        });
        // The verification row opens the real-name screen through goAuthenicationActivity and is
        // not stored in a field.
        view = finder.findRequiredView(source, R.id.rl_identity_verify, "method 'goAuthenicationActivity'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.goAuthenicationActivity();
            }
        });
        // Three address rows share goAdress, so a tap on any of them opens the same web page.
        view = finder.findRequiredView(source, R.id.rl_person_receiving_adress, "method 'goAdress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.goAdress();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_person_receiving_adress1, "method 'goAdress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.goAdress();
            }
        });
        view = finder.findRequiredView(source, R.id.rl_person_receiving_adress2, "method 'goAdress'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.goAdress();
            }
        });
        // accountUserinfo, closeAccount, fundRisk and goMaxInfoWeb each receive the clicked view
        // as p0, though none of their bodies reads it.
        view = finder.findRequiredView(source, R.id.rl_account_user_info, "method 'accountUserinfo'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.accountUserinfo(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_person_close_account, "method 'closeAccount'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.closeAccount(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_fund_account, "method 'fundRisk'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.fundRisk(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_max_info, "method 'goMaxInfoWeb'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.goMaxInfoWeb(p0);
            }
        });

        // rl_three1 to rl_three3 all call threeBind. The lookup still works when setWealthStatus
        // has set them GONE, since GONE views stay in the hierarchy.
        view = finder.findRequiredView(source, R.id.rl_three1, "method 'threeBind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.threeBind(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_three2, "method 'threeBind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.threeBind(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.rl_three3, "method 'threeBind'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override public void doClick(
                    View p0
            ) {
                target.threeBind(p0);
            }
        });
    }

    /**
     * Nulls exactly the fields inject assigned, dropping the activity's references to those views.
     * The click listeners set in inject stay on the views, and views bound only for clicks have no
     * field to clear.
     */
    @Override public void reset(T target) {
        target.tvTitle = null;
        target.tvPersonName = null;
        target.tvPersonIdVerfiy = null;
        target.tvPersonPhone = null;
        target.llIdentityNoVerfiy = null;
        target.llIdentityVerfiyNoFund = null;
        target.llIdentityVerfiyHasFund = null;
        target.tvPersonIdVerfiyName = null;
        target.tvPersonIdVerfiyCard = null;
        target.tvPersonHasIdFundName = null;
        target.tvPersonHasIdFundCard = null;
        target.tvPersonHasIdFundRisk = null;
        target.rlIdentityNoVerfiy = null;
        target.rlIdentityVerfiyNoFund = null;
    }
}
