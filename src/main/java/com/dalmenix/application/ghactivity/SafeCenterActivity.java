/*
 * Safety-centre screen for the current user's password and gesture lock. onResume reads the saved
 * lock for the user's uid, shows or hides the lock rows and sets the switch to match. The switch,
 * the modify-lock row and the modify-password row each open another activity. The two lock actions
 * pass a tag to GestureLockActivity.
 */
package com.dalmenix.application.ghactivity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.dalmenix.application.ghconstants.LocalLockBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.GHABActivity;
import com.bratalio.app.R;

public class SafeCenterActivity extends GHABActivity {

    @InjectView(R.id.tv_title)
    TextView tv_title;
    @InjectView(R.id.v_draw_lock)
    View vDrawLock;
    @InjectView(R.id.rl_modify_gens_password)
    RelativeLayout rl_modify_gens_password;
    @InjectView(R.id.switch_compat)
    SwitchCompat switchCompat;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_safe_center;
    }

    @OnClick({R.id.tv_left})
    public void finish(View view){
        activityFinish();
    }

    @Override
    public void setActionbarTitle(Object value, int code)
    {
        super.setActionbarTitle(value, code);
        tv_title.setText((String)value);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        this.setActionbarTitle(getResources().getString(R.string.safe_center), 0);
    }

    @OnClick(R.id.rl_modify_password)
    public void modifyPassword(View view){
        GHAppUtils.UmengoOnClickEvent("click_reset_password");
        this.intent2Activity(ModifyPasswordActivity.class);
    }

    /**
     * Ignores changes while the switch is not clickable, so the setChecked call in onResume does
     * not open the lock screen. For a user change, the tag depends on whether a lock is stored
     * now: none gives openLock, and one gives closeLock. The switch position itself is not read.
     */
    @OnCheckedChanged(R.id.switch_compat)
    public void tvDrawLock(CompoundButton compoundButton, boolean b) {
        GHAppUtils.UmengoOnClickEvent("click_set_gesture_password");
        L.i("OnCheckedChanged");

        if (switchCompat.isClickable()) {
            LocalLockBean.LockBean lock = LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid);
            Bundle bundle = new Bundle();
            if (lock == null) {
                bundle.putString("tag", "openLock");
            } else {
                bundle.putString("tag", "closeLock");
            }
            this.intent2Activity(GestureLockActivity.class, bundle);
        }
    }

    @OnClick(R.id.tv_modify_draw_lock)
    public void tvModifyDrawLock(View view) {
        Bundle bundle = new Bundle();
        bundle.putString("tag", "lockModify");
        this.intent2Activity(GestureLockActivity.class, bundle);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-read on every resume, so the screen reflects a lock that was set or cleared in
        // GestureLockActivity.
        switchCompat.setClickable(false);
        LocalLockBean.LockBean lock = LocalLockBean.getIntance().getLock(LocalUserBean.getIntance().uid);
        if (lock == null) {
            rl_modify_gens_password.setVisibility(View.GONE);
            vDrawLock.setVisibility(View.GONE);
            switchCompat.setChecked(false);

        } else {
            vDrawLock.setVisibility(View.VISIBLE);
            rl_modify_gens_password.setVisibility(View.VISIBLE);
            switchCompat.setChecked(true);

        }
        // Restored only after setChecked has run, so the listener fired by that call sees an
        // unclickable switch and returns.
        switchCompat.setClickable(true);
    }
}
