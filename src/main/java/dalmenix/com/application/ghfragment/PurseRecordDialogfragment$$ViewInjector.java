/*
 * Binds the dialog fragment's views by resource id into its package-visible fields and wires three
 * click handlers. reset clears those fields again. inject runs each lookup in turn against the
 * source. Every lookup is required, so a layout that lacks any of these ids, or holds a view of
 * another type, makes inject throw instead of leaving a field null. Click listeners go on
 * tv_resend, tv_comfirm and tv_cancle. They forward to resend, complete and cancle on the target.
 */
package dalmenix.com.application.ghfragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;
import com.jungly.gridpasswordview.GridPasswordView;

public class PurseRecordDialogfragment$$ViewInjector<T extends dalmenix.com.application.ghfragment.PurseRecordDialogfragment>
    implements ButterKnife.Injector<T> {
  /**
   * The Finder covers whether source is a View, an Activity or a Dialog. target is the fragment
   * whose fields get filled.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.scev_security_code, "field 'scev_security_code'");
    target.scev_security_code = finder.castView(view, R.id.scev_security_code, "field 'scev_security_code'");
    view = finder.findRequiredView(source, R.id.rl_security, "field 'rl_security'");
    target.rl_security = finder.castView(view, R.id.rl_security, "field 'rl_security'");
    view = finder.findRequiredView(source, R.id.rl_loding, "field 'rl_loding'");
    target.rl_loding = finder.castView(view, R.id.rl_loding, "field 'rl_loding'");
    view = finder.findRequiredView(source, R.id.rl_security_content, "field 'rl_security_content'");
    target.rl_security_content = finder.castView(view, R.id.rl_security_content, "field 'rl_security_content'");
    view = finder.findRequiredView(source, R.id.iv_loding, "field 'iv_loding'");
    target.iv_loding = finder.castView(view, R.id.iv_loding, "field 'iv_loding'");
    view = finder.findRequiredView(source, R.id.rl_loading_content, "field 'rl_loading_content'");
    target.rl_loading_content = finder.castView(view, R.id.rl_loading_content, "field 'rl_loading_content'");
    view = finder.findRequiredView(source, R.id.rl_security_content_white, "field 'rl_security_content_white'");
    target.rl_security_content_white = finder.castView(view, R.id.rl_security_content_white, "field 'rl_security_content_white'");
    // One lookup serves both the tv_resend field and its click binding, so the description names
    // both for the error message.
    view = finder.findRequiredView(source, R.id.tv_resend, "field 'tv_resend' and method 'resend'");
    target.tv_resend = finder.castView(view, R.id.tv_resend, "field 'tv_resend'");
    // DebouncingOnClickListener drops a click that follows another too quickly, so a quick double
    // tap triggers resend only once.
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.resend(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_security_code, "field 'tvSecurityCode'");
    target.tvSecurityCode = finder.castView(view, R.id.tv_security_code, "field 'tvSecurityCode'");
    view = finder.findRequiredView(source, R.id.iv_success, "field 'ivSuccess'");
    target.ivSuccess = finder.castView(view, R.id.iv_success, "field 'ivSuccess'");
    view = finder.findRequiredView(source, R.id.tv_loding_content, "field 'tvLodingContent'");
    target.tvLodingContent = finder.castView(view, R.id.tv_loding_content, "field 'tvLodingContent'");
    // tv_comfirm and tv_cancle get only click listeners and no field, so reset has nothing to
    // clear for them.
    view = finder.findRequiredView(source, R.id.tv_comfirm, "method 'complete'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.complete(p0);
        }
      });
    view = finder.findRequiredView(source, R.id.tv_cancle, "method 'cancle'");
    view.setOnClickListener(
      new DebouncingOnClickListener() {
        @Override public void doClick(
          android.view.View p0
        ) {
          target.cancle(p0);
        }
      });
  }

  /**
   * Nulls each of the eleven fields inject set, so the fragment keeps no references to views that
   * are gone. The click listeners stay on the views themselves.
   */
  @Override public void reset(T target) {
    target.scev_security_code = null;
    target.rl_security = null;
    target.rl_loding = null;
    target.rl_security_content = null;
    target.iv_loding = null;
    target.rl_loading_content = null;
    target.rl_security_content_white = null;
    target.tv_resend = null;
    target.tvSecurityCode = null;
    target.ivSuccess = null;
    target.tvLodingContent = null;
  }
}
