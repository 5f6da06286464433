/*
 * Shows a gesture pattern screen whose mode is chosen by a tag string in the launching intent.
 * initView hides the optional back, skip and forgot-password controls, then shows them and sets
 * the title according to the mode. When the user finishes drawing, the pattern and the current tag
 * go to the presenter. The presenter can then update the prompt, title, display mode, forgot link
 * and tag through the view interface. In the LOGIN and USERSETTING modes the back key is
 * swallowed, so the screen can only be left through its own controls.
 */
package dalmenix.com.application.ghactivity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghactivityipresenter.GestureLockIPresenter;
import dalmenix.com.application.ghactivityiview.GestureLockIView;
import dalmenix.com.application.ghactivitypresenter.GestureLockPresenter;
import dalmenix.com.application.ghcustomview.LockPatternView;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.GHActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;
import dalmenix.com.framework.mvp.presenter.Presenter;

import java.util.List;

/**
 * <p/>
 * 设置解锁密码页面
 */
@Presenter(GestureLockPresenter.class)
public class GestureLockActivity extends GHActivity<GestureLockIPresenter> implements GestureLockIView, LockPatternView.OnPatternListener {

    /**
     * 解锁设置，解锁更改，开机解锁，关闭解锁。另外一个解锁更改的设置界面
     */
    public static final String USERSETTING = "userSetting";
    public static final String LOCKMODIFY = "lockModify";
    public static final String OPENLOCK = "openLock";
    public static final String CLOSELOCK = "closeLock";
    public static final String LOCKMODIFYSETTING = "lockModifySetting";
    public static final String LOGIN = "login";
    /**
     * This is the extras key under which the launching intent must supply the mode string.
     */
    public static final String TAG = "tag";

    @InjectView(R.id.tv_right)
    TextView tvRight; // 当是 LOCKMODIFY 的时候不显示

    @InjectView(R.id.tv_lock_title)
    TextView tvLockTitle;
    @InjectView(R.id.tv_lock_pormpt)
    TextView tvLockPormpt;
    @InjectView(R.id.lpv_lock)
    LockPatternView lpvLock;

    @InjectView(R.id.tv_forget_lock_password)
    TextView tvForgetLockPassword; // 默认隐藏，当 LOCKMODIFY CLOSELOCK LOGIN 时显示

    @InjectView(R.id.tv_left)
    ImageView tvLeft; // 默认隐藏，当 LOCKMODIFY CLOSELOCK OPENLOCK 时显示

    /**
     * Read once in initData, and setTag may replace it later. Replacing it does not re-run
     * initView, so the widgets keep their layout while lockComplete receives the new value.
     */
    private String tag;

    @Override
    public int layoutId() {
        return R.layout.activity_gesture_lock;
    }

    @Override
    public void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        lpvLock.setOnPatternListener(this);
        // The intent must carry extras holding TAG, and that value decides what initView shows.
        tag = getIntent().getExtras().getString(TAG);
        initView();
    }

    /**
     * 更加打开界面的标签分出来的不同的界面
     */
    private void initView() {
        // Everything optional starts hidden, so each case lists only what it reveals. A tag
        // matching no case leaves all three hidden and the title untouched. CLOSELOCK also sets no
        // title.
        tvRight.setVisibility(View.GONE);
        tvForgetLockPassword.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        setLockPormptText(false, "");

        switch (tag) {
            case LOCKMODIFYSETTING:
                tvRight.setVisibility(View.VISIBLE);
                tvLockTitle.setText(GHHelper.getInstance().getString(R.string.please_draw_new_lock));
                break;
            case USERSETTING:
                tvLockTitle.setText(GHHelper.getInstance().getString(R.string.please_draw_lock));
                tvRight.setVisibility(View.VISIBLE);
                break;
            case LOCKMODIFY:
                tvForgetLockPassword.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.VISIBLE);
                tvLockTitle.setText(GHHelper.getInstance().getString(R.string.please_draw_old_lock));
                break;
            case CLOSELOCK:
                tvForgetLockPassword.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.VISIBLE);
                break;
            case LOGIN:
                setLockTitle(GHHelper.getInstance().getString(R.string.please_draw_lock_login));
                tvForgetLockPassword.setVisibility(View.VISIBLE);
                break;
            case OPENLOCK:
                tvLockTitle.setText(GHHelper.getInstance().getString(R.string.please_draw_lock));
                tvLeft.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监控/拦截/屏蔽返回键
        if ((keyCode == KeyEvent.KEYCODE_BACK)) {
            if (LOGIN.equals(tag) || USERSETTING.equals(tag)) {
                return true;
            }
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showForgetLock(boolean isShow) {
        tvForgetLockPassword.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setLockPormptText(boolean isRed, String text) {
        // Red marks an error message; otherwise the prompt uses the faint colour.
        if (isRed) {
            tvLockPormpt.setTextColor(getResources().getColor(R.color.text_red_da5162));
        } else
            tvLockPormpt.setTextColor(getResources().getColor(R.color.text_transparent_40ffffff));

        tvLockPormpt.setText(text);
    }

    @Override
    public void setLockTitle(String title) {
        tvLockTitle.setText(title);
    }

    @Override
    public void setDisplayMode(LockPatternView.DisplayMode displayMode) {
        lpvLock.setDisplayMode(displayMode);
    }

    @Override
    public void lockClear() {
        lpvLock.clearPattern();
    }

    @Override
    public void setTag(String tag) {
        this.tag = tag;
    }

    @OnClick(R.id.tv_forget_lock_password)
    public void forgetLock(View view) {
        getPresenter().forgetLock();
    }

    @OnClick(R.id.tv_right)
    public void jump(View view) {
        activityFinish();
    }

    @OnClick(R.id.tv_left)
    public void left(View view) {
        activityFinish();
    }


    @Override
    public void onPatternStart() {
        L.i("onPatternStart");
        // Clears any earlier error prompt as soon as a new pattern begins.
        setLockPormptText(false, "");
    }

    @Override
    public void onPatternCleared() {
        L.i("onPatternCleared");
    }

    @Override
    public void onPatternCellAdded(List<LockPatternView.Cell> pattern) {
        L.i("onPatternCellAdded");
    }

    @Override
    public void onPatternDetected(List<LockPatternView.Cell> pattern) {
        L.i("onPatternDetected");
        // The tag goes with the pattern, so the presenter can judge the same drawing differently
        // per mode, such as a login check versus setting a new lock.
        getPresenter().lockComplete(pattern, tag);
    }
}
