/*
 * Binds the gesture-lock screen's views to the activity's fields and wires its three taps. inject
 * looks up each view by id in source, casts and stores it on target, and forwards debounced clicks
 * from the right button, the forgot-password text and the left button to jump, forgetLock and
 * left. reset clears all six fields afterwards. inject must run before the activity touches any of
 * these fields.
 */
package dalmenix.com.application.ghactivity;

import android.view.View;

import butterknife.ButterKnife;
import butterknife.internal.DebouncingOnClickListener;

import com.bratalio.app.R;

public class GestureLockActivity$$ViewInjector<T extends dalmenix.com.application.ghactivity.GestureLockActivity> implements ButterKnife.Injector<T> {
    @Override
    public void inject(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        // One view backs both the tvRight field and the jump handler, so the listener attaches to
        // the view just found.
        view = finder.findRequiredView(source, R.id.tv_right, "field 'tvRight' and method 'jump'");
        target.tvRight = finder.castView(view, R.id.tv_right, "field 'tvRight'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.jump(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_lock_title, "field 'tvLockTitle'");
        target.tvLockTitle = finder.castView(view, R.id.tv_lock_title, "field 'tvLockTitle'");
        view = finder.findRequiredView(source, R.id.tv_lock_pormpt, "field 'tvLockPormpt'");
        target.tvLockPormpt = finder.castView(view, R.id.tv_lock_pormpt, "field 'tvLockPormpt'");
        view = finder.findRequiredView(source, R.id.lpv_lock, "field 'lpvLock'");
        // The cast relies on the lpv_lock id resolving to a LockPatternView in the layout.
        target.lpvLock = finder.castView(view, R.id.lpv_lock, "field 'lpvLock'");
        view = finder.findRequiredView(source, R.id.tv_forget_lock_password, "field 'tvForgetLockPassword' and method 'forgetLock'");
        target.tvForgetLockPassword = finder.castView(view, R.id.tv_forget_lock_password, "field 'tvForgetLockPassword'");
        // Debouncing keeps a quick double tap from calling forgetLock twice.
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.forgetLock(p0);
                    }
                });
        view = finder.findRequiredView(source, R.id.tv_left, "field 'tvLeft' and method 'left'");
        // The field is declared as ImageView even though its name starts with tv; castView follows
        // the field's declared type.
        target.tvLeft = finder.castView(view, R.id.tv_left, "field 'tvLeft'");
        view.setOnClickListener(
                new DebouncingOnClickListener() {
                    @Override
                    public void doClick(
                            View p0
                    ) {
                        target.left(p0);
                    }
                });
    }

    @Override
    public void reset(T target) {
        // Only the field references are cleared; the click listeners stay on the views.
        target.tvRight = null;
        target.tvLockTitle = null;
        target.tvLockPormpt = null;
        target.lpvLock = null;
        target.tvForgetLockPassword = null;
        target.tvLeft = null;
    }
}
