/*
 * Binds the views of a CouponRedActivity and connects its click handlers. inject stores the title,
 * the two tab underline views, the right-hand text, the two tab radio buttons, the redemption code
 * field, its panel and the exchange button on target. rb_red, rb_coupon, rl_redemption_code,
 * tv_exchange and tv_left each get a DebouncingOnClickListener that forwards the tap to the
 * matching activity method. reset clears the nine stored fields but leaves the listeners in place.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

// Generated code from Butter Knife. Do not modify!
public class CouponRedActivity$$ViewInjector<T extends CouponRedActivity> implements ButterKnife.Injector<T> {
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tv_title'");
    target.tv_title = finder.castView(view, R.id.tv_title, "field 'tv_title'");
    view = finder.findRequiredView(source, R.id.v_title_line_one, "field 'vTitleLineOne'");
    // The underline fields are declared as plain View, so the found view is stored without a cast.
    target.vTitleLineOne = view;
    view = finder.findRequiredView(source, R.id.v_title_line_two, "field 'vTitleLineTwo'");
    target.vTitleLineTwo = view;
    view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight'");
    target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
    view = finder.findRequiredView(source, R.id.rb_red, "field 'rbRed' and method 'chooseRed'");
    target.rbRed = finder.castView(view, R.id.rb_red, "field 'rbRed'");
    // A tap on the red-packet tab switches tabs through chooseRed, in addition to the radio
    // button's own checking.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseRed(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.rb_coupon, "field 'rbCoupon' and method 'chooseCoupon'");
    target.rbCoupon = finder.castView(view, R.id.rb_coupon, "field 'rbCoupon'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.chooseCoupon(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.et_redemption_code, "field 'etRedemptionCode'");
    target.etRedemptionCode = finder.castView(view, R.id.et_redemption_code, "field 'etRedemptionCode'");
    // The panel layout is both a field and a click target; tapping it calls redemptionCodeTouch,
    // which closes the panel.
    view = finder.findRequiredView(source, R.id.rl_redemption_code, "field 'rlRedemptionCode' and method 'redemptionCodeTouch'");
    target.rlRedemptionCode = finder.castView(view, R.id.rl_redemption_code, "field 'rlRedemptionCode'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.redemptionCodeTouch(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_exchange, "field 'tvExchange' and method 'redemptionCode'");
    target.tvExchange = finder.castView(view, R.id.tv_exchange, "field 'tvExchange'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          // redemptionCode takes no parameter, so the clicked view p0 is not passed on.
          target.redemptionCode();
        }
      });
    // tv_left only gets a handler and has no field.
    view = finder.findRequiredView(source, R.id.tv_left, "method 'finish'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          View p0
        ) {
          target.finish(p0);
        }
      });
  }

  /**
   * The five click listeners set in inject are not removed here.
   */
  @Override public void reset(T target) {
    target.tv_title = null;
    target.vTitleLineOne = null;
    target.vTitleLineTwo = null;
    target.tvRight = null;
    target.rbRed = null;
    target.rbCoupon = null;
    target.etRedemptionCode = null;
    target.rlRedemptionCode = null;
    target.tvExchange = null;
  }
}
