/*
 * Binds AdvertisementActivity's advert image, advert button and skip text. The two text views get
 * debounced click listeners that call the activity's handlers, and reset clears the three field
 * references.
 */
package com.dalmenix.application.ghactivity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class AdvertisementActivity$$ViewInjector<T extends com.dalmenix.application.ghactivity.AdvertisementActivity> implements ButterKnife.Injector<T> {


    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {

        target.advertImgView = finder.castView(finder.findRequiredView(source, R.id.img_advert, "field 'advertImgView'"), R.id.img_advert, "field 'advertImgView'");

        // One lookup serves both the field and the listener, so a missing id fails with the
        // combined field-and-method message.
        View clickView = finder.findRequiredView(source, R.id.click_btn, "field 'clickBtn' and method 'onClickAdvert'");
        target.clickBtn = finder.castView(clickView, R.id.click_btn, "field 'clickBtn'");
        clickView
                .setOnClickListener(
                        new DebouncingOnClickListener()

                        {
                            @Override
                            public void doClick(android.view.View p0) {
                                target.onClickAdvert(p0);
                            }
                        });

        View jumpView = finder.findRequiredView(source, R.id.tv_jump, "field 'jumpTxt' and method 'onJump'");
        target.jumpTxt = finder.castView(jumpView, R.id.tv_jump, "field 'jumpTxt'");
        jumpView
                .setOnClickListener(
                        new DebouncingOnClickListener()

                        {
                            @Override
                            public void doClick(android.view.View p0) {
                                // onJump takes no arguments, so the clicked view is dropped here,
                                // while onClickAdvert above receives it.
                                target.onJump(
                                );
                            }
                        });

    }


    @Override
    public void reset(T target) {

        // The listeners set in inject stay on their views after reset.
        target.advertImgView = null;
        target.clickBtn = null;
        target.jumpTxt = null;

    }

}
