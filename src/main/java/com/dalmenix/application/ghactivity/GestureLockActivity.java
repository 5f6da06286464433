/*
 * Runs one gesture-pattern screen whose role comes from the TAG extra: drawing a new lock,
 * changing one, checking one at login, or closing one. initData asks the presenter whether an ad
 * may show, registers this activity as the pattern listener and reads the tag and a follow-up URL
 * from the intent. initView then shows the controls for that role. Each finished pattern goes to
 * the presenter together with the tag, and the presenter drives the screen back through the
 * GestureLockIView methods. Every finish() first runs lockCompleteOrCancel, which may open the ad
 * screen or the saved URL.
 */
package com.dalmenix.application.ghactivity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.dalmenix.application.ghactivityipresenter.GestureLockIPresenter;
import com.dalmenix.application.ghactivityiview.GestureLockIView;
import com.dalmenix.application.ghactivitypresenter.GestureLockPresenter;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghconstants.LocalLockBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghcustomview.LockIndicator;
import com.dalmenix.application.ghcustomview.LockPatternView;
import com.dalmenix.application.ghutils.Eyes;
import com.dalmenix.application.ghutils.GHNoticeUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.GHActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;
import java.util.List;

import org.apache.commons.lang.StringUtils;

@Presenter(GestureLockPresenter.class)
public class GestureLockActivity extends GHActivity<GestureLockIPresenter> implements GestureLockIView, LockPatternView.OnPatternListener {

    TextView tvRight;
    TextView tvLockTitle;
    TextView tvLockPormpt;
    LockPatternView lpvLock;
    TextView tvForgetLockPassword;
    LockIndicator lockIndicator;
    ImageView tvLeft;
    TextView tvUserPhone;
    LinearLayout llGenstureUser;

    /**
     * These six constants are the accepted TAG values that initView switches on. Any other value
     * leaves the optional buttons hidden and the title empty.
     */
    public static final String OPENLOCK = "openLock";
    public static final String CLOSELOCK = "closeLock";
    public static final String LOGIN = "login";
    public static final String LOCKMODIFY = "lockModify";
    public static final String USERSETTING = "userSetting";
    public static final String LOCKMODIFYSETTING = "lockModifySetting";
    public static final String TAG = "tag";
    private String tag;
    /**
     * Read from the intent under WebForParameterActivity.URL. lockCompleteOrCancel uses it once
     * and then clears it.
     */
    private String toGoUrl;
    /**
     * Set only through showOpenDoor after getOpenDoorAdShow and false until then. A finish()
     * before the presenter answers skips the ad branch.
     */
    private boolean isShowAd;

    @Override
    public int layoutId() {
        return R.layout.activity_gesture_lock;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getPresenter().getOpenDoorAdShow();
        lpvLock.setOnPatternListener(this);
        // getExtras() is dereferenced directly, so the starting intent must carry extras including
        // TAG. initView switches on the tag, and a switch on a null String throws.
        tag = getIntent().getExtras().getString(TAG);
        toGoUrl = getIntent().getExtras().getString(WebForParameterActivity.URL);
        initView();
        Eyes.setStatusBarColor(this, R.color.bg_30455D);
    }

    private void initView() {
        tvRight.setVisibility(View.GONE);
        tvForgetLockPassword.setVisibility(View.GONE);
        tvLeft.setVisibility(View.GONE);
        // Resets the title to empty white text before the switch, so a role that sets no title of
        // its own ends with a blank one.
        setLockPormptText(false, "");
        switch (tag) {
            // LOCKMODIFYSETTING and USERSETTING show tvRight and the path indicator. LOCKMODIFY,
            // LOGIN and CLOSELOCK show the user row and the forget link instead. OPENLOCK shows
            // the indicator and the left button.
            case LOCKMODIFYSETTING:
                tvRight.setVisibility(View.VISIBLE);
                tvLockTitle.setText(GHHelper.getInstance().getString(R.string.please_draw_new_lock));
                showUserInfo(false);
                break;
            case USERSETTING:
                tvLockTitle.setText(GHHelper.getInstance().getString(R.string.please_draw_lock));
                tvRight.setVisibility(View.VISIBLE);
                showUserInfo(false);
                break;
            case LOCKMODIFY://修改
                tvForgetLockPassword.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.VISIBLE);
                tvLockTitle.setText(GHHelper.getInstance().getString(R.string.please_draw_old_lock));
                showUserInfo(true);
                break;
            case LOGIN:
                L.i("GestureLockActivity LOGIN");
                // LOGIN and CLOSELOCK use the stored screen name as the title instead of a prompt
                // string.
                setLockTitle(LocalUserBean.getIntance().screen_name);
                tvForgetLockPassword.setVisibility(View.VISIBLE);
                showUserInfo(true);
                break;
            case CLOSELOCK://关闭手势密码
                setLockTitle(LocalUserBean.getIntance().screen_name);
                tvForgetLockPassword.setVisibility(View.VISIBLE);
                tvLeft.setVisibility(View.VISIBLE);
                showUserInfo(true);
                break;
            case OPENLOCK:
                tvLockTitle.setText(GHHelper.getInstance().getString(R.string.please_draw_lock));
                tvLeft.setVisibility(View.VISIBLE);
                showUserInfo(false);
                break;
        }
    }

    @Override
    public void showUserInfo(boolean flag) {
        // The indicator and the user row are shown in turn, never together: true shows the user
        // row, false shows the indicator of the drawn path.
        if (flag) {
            lockIndicator.setVisibility(View.GONE);
            llGenstureUser.setVisibility(View.VISIBLE);
            // When screen_name is empty, the phone text keeps whatever the layout holds.
            if (StringUtils.isNotEmpty(LocalUserBean.getIntance().screen_name)) {
                tvUserPhone.setText(LocalUserBean.getIntance().screen_name);
            }
        } else {
            lockIndicator.setVisibility(View.VISIBLE);
            llGenstureUser.setVisibility(View.GONE);
        }
    }

    @Override
    public void showOpenDoor(boolean isShowAd) {
        this.isShowAd = isShowAd;
    }

    public void lockCompleteOrCancel() {
        // finish() calls this before super.finish(), so isFinishing() is still false on the first
        // call. A second finish() returns here and cannot start a follow-up screen twice.
        if (isFinishing()) {
            return;
        }
        // While the ad flag is set, the URL is never forwarded from here. Only USERSETTING opens
        // AdvertsActivity, with the URL under "url"; every other tag just returns.
        if (isShowAd) {
            if (USERSETTING.equals(tag)) {//登录不显示
                Bundle bundle = new Bundle();
                bundle.putString("url", toGoUrl);
                GHHelper.intentTo(AdvertsActivity.class, bundle);
            }
            return;
        }
        // Copying toGoUrl and then nulling it means the forward runs at most once, even if this
        // method runs again.
        String url = toGoUrl;
        toGoUrl = null;
        if (!TextUtils.isEmpty(url)) {
            // The current uid's lock data goes to urlGoActivity, which fills the intent.
            // FLAG_ACTIVITY_CLEAR_TOP then closes any activities stacked above an existing
            // instance of the target.
            LocalLockBean.LockBean lockBean = LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid);
            Intent intent = new Intent();
            GHNoticeUtils.urlGoActivity(url, intent, this, lockBean);
            intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {//屏蔽登录的返回键
        // Returning true consumes the back key for LOGIN and USERSETTING, so those roles cannot be
        // dismissed with back. Every other role falls through to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && (LOGIN.equals(tag) || USERSETTING.equals(tag))) {
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showForgetLock(boolean flag) {
        if (flag) {
            tvForgetLockPassword.setVisibility(View.VISIBLE);
        } else {
            tvForgetLockPassword.setVisibility(View.GONE);
        }
    }

    @Override
    public void setLockPormptText(boolean flag, String text) {
        // The flag picks the colour, true for text_da5162 and false for text_ffffff. The text goes
        // into tvLockTitle, not tvLockPormpt.
        if (flag) {
            tvLockTitle.setTextColor(getResources().getColor(R.color.text_da5162));
        } else {
            tvLockTitle.setTextColor(getResources().getColor(R.color.text_ffffff));
        }
        tvLockTitle.setText(text);
    }

    @Override
    public void setLockTitle(String title) {
        tvLockTitle.setText(title);
    }

    @Override
    public void setDisplayMode(LockPatternView.DisplayMode mode) {
        lpvLock.setDisplayMode(mode);
    }

    @Override
    public void lockClear() {
        lpvLock.clearPattern();
    }

    @Override
    public void setTag(String tag) {
        // The presenter can switch roles mid-flow. Later onPatternDetected, onKeyDown and
        // lockCompleteOrCancel calls use the new tag, but initView is not rerun, so the visible
        // controls stay as first set.
        this.tag = tag;
    }

    public void forgetLock(View view) {
        // Bound to tvForgetLockPassword. The presenter decides what happens next.
        getPresenter().forgetLock();
    }

    public void jump(View v) {
        // jump (tvRight) and left (tvLeft) end the screen the same way.
        activityFinish();
    }

    public void left(View v) {
        activityFinish();
    }

    @Override
    public void finish() {
        // Runs before super.finish() so a follow-up screen can start while this one is still
        // alive.
        lockCompleteOrCancel();
        super.finish();
    }

    //--------------------------------------LockPatternView的onPatternListener监听------------------
    @Override
    public void onPatternStart() {
        L.i("onPatternStart");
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
        // The presenter receives the pattern with the current tag, so it can tell which check or
        // save to run. The indicator path is updated afterwards.
        getPresenter().lockComplete(pattern, tag);
        lockIndicator.setPath(gensturePath(pattern));
    }
    //--------------------------------------END LockPatternView的onPatternListener监听------------------

    public String gensturePath(List<LockPatternView.Cell> pattern) {
        // Numbers cells 1 to 9 row by row on a 3-column grid. Column 2, row 1 gives 2 + 1 + 1 * 3
        // = 6, and cells (0,0), (1,1), (2,2) give "[1, 5, 9]". lockIndicator.setPath receives this
        // List toString form, which is "[]" for an empty pattern.
        List<Integer> data = new ArrayList<>();
        for (LockPatternView.Cell cell : pattern) {
            data.add(cell.getColumn() + 1 + cell.getRow() * 3);
        }
        return data.toString();
    }

    public String getTag() {
        return tag;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Sets isNotFrist and commits the config on every resume, so the flag is saved even if no
        // pattern is ever finished.
        LocalContantsConfig.getIntance().isNotFrist = true;
        LocalContantsConfig.getIntance().commit();
    }
}
