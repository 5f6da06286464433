/*
 * Keeps one gesture-pattern record per uid in a persisted map, plus the isShowLock flag, all on
 * one shared instance. setLock and clearUserForId change the map. setTime stamps a user's record
 * with the logout time. clearUserForTime later removes stamped records that belong to anyone other
 * than the logged-in user, and resets that user's stamp to 0. setLock always calls commit; the
 * other writers call it only when they changed something.
 */
package com.dalmenix.application.ghconstants;

import com.dalmenix.framework.modules.appconfig.GHProperties;
import com.dalmenix.framework.modules.appconfig.Property;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 手势密码：按用户 uid 保存图案；isShowLock 为下次进入时是否要求解锁。
 */
public class LocalLockBean extends GHProperties {

    /**
     * The only instance; the constructor is private, so getIntance is the sole way to reach it.
     */
    private static final LocalLockBean localLockBean = new LocalLockBean("LocalLockBean");

    public static LocalLockBean getIntance() {
        return localLockBean;
    }

    @Property
    public boolean isShowLock;

    /**
     * uid -> 手势密码。
     */
    @Property
    public HashMap<String, LockBean> locks;

    private LocalLockBean(String mName) {
        super(mName);
    }

    /**
     * 取某用户的手势密码，没有设置时为 null。
     */
    public LockBean getLock(String uid) {
        if (uid == null || locks == null) {
            return null;
        }
        return locks.get(uid);
    }

    /**
     * 保存某用户的手势密码（图案的字符串形式）并提交。
     */
    public void setLock(String uid, String lock) {
        // A null uid is ignored instead of being stored as a null key.
        if (uid == null) {
            return;
        }
        // locks stays null until the first lock is set, so the map is created here on demand.
        if (locks == null) {
            locks = new HashMap<>();
        }
        // A fresh record replaces any earlier one for this uid, so its logout time starts again at
        // 0.
        LockBean lockBean = new LockBean();
        lockBean.uid = uid;
        lockBean.lock = lock;
        locks.put(uid, lockBean);
        commit();
    }

    /**
     * 删除某用户的手势密码并提交。
     */
    public void clearUserForId(String uid) {
        // commit runs only when a record was actually removed.
        if (uid != null && locks != null && locks.remove(uid) != null) {
            commit();
        }
    }

    /**
     * 退出登录时记下该用户的退出时间。
     */
    public void setTime(String uid) {
        // A user with no stored lock gets no time recorded.
        LockBean lockBean = getLock(uid);
        if (lockBean != null) {
            lockBean.time = System.currentTimeMillis();
            commit();
        }
    }

    /**
     * 删除已退出登录（记有退出时间）的其他用户的手势密码；当前登录用户的记录保留并清除退出时间。
     */
    public void clearUserForTime() {
        if (locks == null) {
            return;
        }
        // When no one is logged in, current is null and every stamped record is removed.
        String current = LocalContantsConfig.getIntance().isLogn ? LocalUserBean.getIntance().uid : null;
        boolean changed = false;
        // Loops over a copy of the keys because the loop body removes entries from locks.
        for (String uid : new java.util.ArrayList<>(locks.keySet())) {
            LockBean lockBean = locks.get(uid);
            if (lockBean == null || lockBean.time <= 0) {
                continue;
            }
            // Example: "a" and "b" both have a time and current is "a"; a's time becomes 0 and b's
            // record is removed.
            if (uid.equals(current)) {
                lockBean.time = 0;
            } else {
                locks.remove(uid);
            }
            changed = true;
        }
        if (changed) {
            commit();
        }
    }

    @Override
    public String initTag() {
        return "LocalLockBean";
    }

    @Override
    public int initType() {
        return 2;
    }

    public static class LockBean implements Serializable {
        public String uid;
        /**
         * 图案的字符串形式（List<LockPatternView.Cell>.toString()）。
         */
        public String lock;
        /**
         * 退出登录的时间，0 表示未退出。
         */
        public long time;
    }
}
