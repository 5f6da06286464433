/*
 * Binds MainActivity's injected view fields to views looked up by id in the given source, and
 * attaches its click handlers. inject runs the lookups one after another; every lookup is
 * required, so a missing id stops the binding there, and castView converts each view to its
 * field's type. The tv_menu and tv_save_purse views are looked up only to attach listeners and are
 * not stored, so reset clears only the stored fields.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class MainActivity$$ViewInjector<T extends MainActivity> implements ButterKnife.Injector<T> {

  /**
   * The quoted text in each lookup names the field or method that needs the id; it only serves as
   * the description when that view is missing or has the wrong type.
   */
  @Override public void inject(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rlTitle'");
    target.rlTitle = finder.castView(view, R.id.rl_title, "field 'rlTitle'");
    view = finder.findRequiredView(source, R.id.rl_title_content, "field 'rlTitleContent'");
    target.rlTitleContent = finder.castView(view, R.id.rl_title_content, "field 'rlTitleContent'");
    view = finder.findRequiredView(source, R.id.v_line_header_content, "field 'vLineHeaderContent'");
    // vLineHeaderContent is declared as a plain View, so the found view is assigned directly
    // without castView.
    target.vLineHeaderContent = view;
    view = finder.findRequiredView(source, R.id.fl_main_content, "field 'flMainContent'");
    target.flMainContent = finder.castView(view, R.id.fl_main_content, "field 'flMainContent'");
    view = finder.findRequiredView(source, R.id.v_mask, "field 'vMask'");
    target.vMask = view;
    view = finder.findRequiredView(source, R.id.rl_main, "field 'rlMain'");
    target.rlMain = finder.castView(view, R.id.rl_main, "field 'rlMain'");
    view = finder.findRequiredView(source, R.id.fl_menu, "field 'flMenu'");
    target.flMenu = finder.castView(view, R.id.fl_menu, "field 'flMenu'");
    view = finder.findRequiredView(source, R.id.drawer_layout, "field 'drawerLayout'");
    target.drawerLayout = finder.castView(view, R.id.drawer_layout, "field 'drawerLayout'");
    view = finder.findRequiredView(source, R.id.vp_title_content, "field 'vpTitleContent'");
    target.vpTitleContent = finder.castView(view, R.id.vp_title_content, "field 'vpTitleContent'");
    view = finder.findRequiredView(source, R.id.rb_circle_one, "field 'rbCircleOne'");
    target.rbCircleOne = finder.castView(view, R.id.rb_circle_one, "field 'rbCircleOne'");
    view = finder.findRequiredView(source, R.id.rb_circle_two, "field 'rbCircleTwo'");
    target.rbCircleTwo = finder.castView(view, R.id.rb_circle_two, "field 'rbCircleTwo'");
    view = finder.findRequiredView(source, R.id.rl_purse_bottom, "field 'rlPurseBottom'");
    target.rlPurseBottom = finder.castView(view, R.id.rl_purse_bottom, "field 'rlPurseBottom'");
    // This one view fills a field and also gets a listener, which is why its description names
    // both.
    view = finder.findRequiredView(source, R.id.tv_move_purse, "field 'tvMovePurse' and method 'saveOrmovePurse'");
    target.tvMovePurse = finder.castView(view, R.id.tv_move_purse, "field 'tvMovePurse'");
    // DebouncingOnClickListener collapses rapid repeated clicks, so a fast double tap does not
    // call saveOrmovePurse twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.saveOrmovePurse(view);
      }
    });
    view = finder.findRequiredView(source, R.id.iv_notice, "field 'ivNotice' and method 'notice'");
    target.ivNotice = finder.castView(view, R.id.iv_notice, "field 'ivNotice'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.notice(view);
      }
    });
    // tv_menu has no field on the activity, so only its click listener is attached and reset
    // leaves it alone.
    view = finder.findRequiredView(source, R.id.tv_menu, "method 'showMenu'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.showMenu(view);
      }
    });
    // tv_save_purse and tv_move_purse both call saveOrmovePurse; that method tells them apart by
    // view id.
    view = finder.findRequiredView(source, R.id.tv_save_purse, "method 'saveOrmovePurse'");
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View view) {
        target.saveOrmovePurse(view);
      }
    });
  }

  /**
   * Nulls every stored view field so the activity no longer holds these views; listeners stay on
   * the views themselves.
   */
  @Override public void reset(T target) {
    target.rlTitle = null;
    target.rlTitleContent = null;
    target.vLineHeaderContent = null;
    target.flMainContent = null;
    target.vMask = null;
    target.rlMain = null;
    target.flMenu = null;
    target.drawerLayout = null;
    target.vpTitleContent = null;
    target.rbCircleOne = null;
    target.rbCircleTwo = null;
    target.rlPurseBottom = null;
    target.tvMovePurse = null;
    target.ivNotice = null;
  }
}
