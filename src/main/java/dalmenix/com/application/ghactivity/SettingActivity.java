/*
 * Shows the settings screen: the version text, a gesture-lock switch with a row for changing the
 * lock, and entries for password change, the about page and logout. onResume reads the stored lock
 * for the current uid and sets the switch and the modify row from it. The switch handler does the
 * same lookup to decide whether GestureLockActivity should open or close the lock. The switch's
 * clickable flag ties the two together: onResume turns it off while it sets the checked state, so
 * that change is not taken as a user toggle.
 */
package dalmenix.com.application.ghactivity;

import android.os.Bundle;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import com.bratalio.app.R;

import dalmenix.com.application.ghconstants.LocalLockBean;
import dalmenix.com.application.ghconstants.LocalUserBean;
import dalmenix.com.application.ghutils.GHAppUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.common.utils.AppUtils;
import dalmenix.com.framework.mvp.GHABActivity;

public class SettingActivity extends GHABActivity {
    @InjectView(R.id.tv_version_code_content)
    TextView tvVersionCodeContent;
    @InjectView(R.id.tv_title)
    TextView tvTitle;
    @InjectView(R.id.tv_modify_draw_lock)
    TextView tvModifyDrawLock;
    @InjectView(R.id.v_draw_lock)
    View vDrawLock;
    @InjectView(R.id.switch_compat)
    SwitchCompat switchCompat;

    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        tvTitle.setText(R.string.setting);
        tvVersionCodeContent.setText(AppUtils.getVersion());
    }

    @Override
    protected void onResume() {
        super.onResume();
        //设置选中状态时不触发开关监听
        switchCompat.setClickable(false);
        // Re-read on every resume so that, after returning from GestureLockActivity, the switch
        // shows the lock that is actually stored rather than the position the user tapped.
        LocalLockBean.LockBean lockBean = LocalLockBean.getIntance()
                .getLock(LocalUserBean.getIntance().uid);
        // With no lock for this uid, the modify row and its divider are hidden and the switch is
        // shown off.
        if (lockBean == null) {
            tvModifyDrawLock.setVisibility(View.GONE);
            vDrawLock.setVisibility(View.GONE);
            switchCompat.setChecked(false);
        } else {
            tvModifyDrawLock.setVisibility(View.VISIBLE);
            vDrawLock.setVisibility(View.VISIBLE);
            switchCompat.setChecked(true);
            //设置功能可见
            tvModifyDrawLock.setVisibility(View.VISIBLE);

        }
        // Restored only after setChecked, so only changes the user makes from now on pass the
        // isClickable check in tvDrawLock.
        switchCompat.setClickable(true);
    }

    @Override
    public int layoutId() {
        return R.layout.activity_setting;
    }

    @OnClick(R.id.tv_left)
    public void left(View v) {
        activityFinish();
    }

    @OnClick(R.id.modify_password)
    public void modifyPassword(View v) {
        intent2Activity(ModifyPasswordActivity.class);
    }

    @OnCheckedChanged(R.id.switch_compat)
    public void tvDrawLock(CompoundButton buttonView, boolean isChecked) {
        L.i("OnCheckedChanged");
        // isClickable is false only while onResume sets the state, so programmatic changes do not
        // open GestureLockActivity.
        if (switchCompat.isClickable()) {
            //判断用户是否设置过开屏锁密码
            LocalLockBean.LockBean lockBean = LocalLockBean.getIntance()
                    .getLock(LocalUserBean.getIntance().uid);
            Bundle bundle = new Bundle();
            // The tag follows the stored lock, not isChecked: with no lock saved the screen is
            // opened to set one, otherwise to remove it.
            if (lockBean == null) {
                bundle.putString("tag", "openLock");
            } else {
                bundle.putString("tag", "closeLock");
            }
            intent2Activity(GestureLockActivity.class, bundle);
        }
    }

    @OnClick(R.id.tv_modify_draw_lock)
    public void tvModifyDrawLock(View v) {
        Bundle bundle = new Bundle();
        // lockModify asks GestureLockActivity to change an existing lock; this row is visible only
        // when onResume found one.
        bundle.putString("tag", "lockModify");
        intent2Activity(GestureLockActivity.class, bundle);
    }

    @OnClick(R.id.tv_about_good_plan)
    public void tvAboutGoodPlan(View v) {
        intent2Activity(AboutGoodPlanActivity.class);

    }

    @OnClick(R.id.tv_logout)
    public void tvLogout(View v) {
        // The analytics event is sent before the logout request is made.
        GHAppUtils.UmengoOnClickEvent("log_out");
        GHAppUtils.logoutRequest();
    }
}
