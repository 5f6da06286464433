/*
 * Wires an AdDialogFragment to its layout. inject finds the ad image, stores it in ivAd, and sends
 * taps on it to ad. It also sends taps on the surrounding v_ad area, which gets no field, to
 * addismiss. reset drops only the ivAd reference.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;
import android.widget.ImageView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class AdDialogFragment$$ViewInjector<T extends AdDialogFragment> implements ButterKnife.Injector<T> {
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        // findRequiredView fails with the quoted description if the id is absent, so the layout
        // must contain both iv_ad and v_ad.
        View view = finder.findRequiredView(source, R.id.iv_ad, "field 'ivAd' and method 'ad'");
        target.ivAd = finder.castView(view, R.id.iv_ad, "field 'ivAd'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.ad(p0);
            }
        });

        view = finder.findRequiredView(source, R.id.v_ad, "method 'addismiss'");
        view.setOnClickListener(new DebouncingOnClickListener() {
            public void doClick(View p0) {
                target.addismiss(p0);
            }
        });
    }

    public void reset(T target) {
        target.ivAd = null;
    }
}
