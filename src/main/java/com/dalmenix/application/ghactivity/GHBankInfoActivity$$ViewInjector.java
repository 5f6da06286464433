/*
 * Binds the views of a GHBankInfoActivity layout to the activity's fields and connects their
 * clicks to its handlers. The province text and its arrow both call showPronice, the city text and
 * its arrow both call getCity, the save text calls addBank, and the left button calls left(View);
 * every listener is a DebouncingOnClickListener. reset nulls each stored field but leaves the
 * listeners attached.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.dalmenix.application.ghcustomview.ClearableEditText;
import com.bratalio.app.R;

public class GHBankInfoActivity$$ViewInjector<T extends GHBankInfoActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(ButterKnife.Finder finder, final T target, Object source) {
        target.tvTitle = finder.castView(finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'"), R.id.tv_title, "field 'tvTitle'");
        // One lookup serves both the field and the click handler, so the description string names
        // both for the error raised when the id is missing.
        View view = finder.findRequiredView(source, R.id.tv_open_bank_pronice, "field 'tvOpenBankPronice' and method 'showPronice'");
        target.tvOpenBankPronice = finder.castView(view, R.id.tv_open_bank_pronice, "field 'tvOpenBankPronice'");
        view.setOnClickListener(new DebouncingOnClickListener() {
                                    @Override
                                    public void doClick(View p0) {
                                        target.showPronice();
                                    }

                                }

        );
        // Tapping the city text asks the activity to load cities for the province chosen so far.
        View view1 = finder.findRequiredView(source, R.id.tv_open_bank_city, "field 'tvOpenBankCity' and method 'getCity'");
        target.tvOpenBankCity = finder.castView(view1, R.id.tv_open_bank_city, "field 'tvOpenBankCity'");
        view1.setOnClickListener(new DebouncingOnClickListener() {
                                     @Override
                                     public void doClick(View p0) {
                                         target.getCity();
                                     }

                                 }

        );
        // The arrow beside the province text shares that handler, so either view opens the
        // province picker; the activity swaps this arrow's drawable while the picker is open.
        View view2 = finder.findRequiredView(source, R.id.iv_open_bank_pronice_arrow, "field 'ivOpenBankProniceArrow' and method 'showPronice'");
        target.ivOpenBankProniceArrow = finder.castView(view2, R.id.iv_open_bank_pronice_arrow, "field 'ivOpenBankProniceArrow'");
        view2.setOnClickListener(new DebouncingOnClickListener() {
                                     @Override
                                     public void doClick(View p0) {
                                         target.showPronice();
                                     }

                                 }

        );
        // Likewise the city arrow routes to getCity; the activity turns it up there and back down
        // when the city picker is dismissed.
        View view3 = finder.findRequiredView(source, R.id.iv_open_bank_city_arrow, "field 'ivOpenBankCityArrow' and method 'getCity'");
        target.ivOpenBankCityArrow = finder.castView(view3, R.id.iv_open_bank_city_arrow, "field 'ivOpenBankCityArrow'");
        view3.setOnClickListener(new DebouncingOnClickListener() {
                                     @Override
                                     public void doClick(View p0) {
                                         target.getCity();
                                     }

                                 }

        );
        // Phone field, bank icon and bank name get no listeners here; the activity fills them from
        // the intent bean and the local user's mobile, and watches the phone field itself.
        target.etBankPhone = finder.castView(finder.findRequiredView(source, R.id.et_bank_phone, "field 'etBankPhone'"), R.id.et_bank_phone, "field 'etBankPhone'");
        target.ivOpenBankIcon = finder.castView(finder.findRequiredView(source, R.id.iv_open_bank_icon, "field 'ivOpenBankIcon'"), R.id.iv_open_bank_icon, "field 'ivOpenBankIcon'");
        target.tvOpenBankName = finder.castView(finder.findRequiredView(source, R.id.tv_open_bank_name, "field 'tvOpenBankName'"), R.id.tv_open_bank_name, "field 'tvOpenBankName'");
        // The save text calls addBank, and the activity toggles its clickable flag and background
        // as phone and city are filled in.
        View view4 = finder.findRequiredView(source, R.id.tv_open_bank_save, "field 'tvOpenBankSave' and method 'addBank'");
        target.tvOpenBankSave = finder.castView(view4, R.id.tv_open_bank_save, "field 'tvOpenBankSave'");
        view4.setOnClickListener(new DebouncingOnClickListener() {
                                     @Override
                                     public void doClick(View p0) {
                                         target.addBank();
                                     }

                                 }

        );
        // The left button is bound only for its click, so no field holds it.
        View view5 = finder.findRequiredView(source, R.id.tv_left, "method 'left'");
        view5.setOnClickListener(new DebouncingOnClickListener() {
                                     @Override
                                     public void doClick(View p0) {
                                         target.left(p0);
                                     }

                                 }

        );
    }

    /**
     * Clears every field that inject set, so the two methods must be changed together when views
     * are added.
     */
    @Override
    public void reset(T target) {
        target.tvTitle = null;
        target.tvOpenBankPronice = null;
        target.tvOpenBankCity = null;
        target.ivOpenBankProniceArrow = null;
        target.ivOpenBankCityArrow = null;
        target.etBankPhone = null;
        target.ivOpenBankIcon = null;
        target.tvOpenBankName = null;
        target.tvOpenBankSave = null;
    }
}
