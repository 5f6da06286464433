/*
 * Holds one lazily created timer that, once started, sets the local lock flag and commits it after
 * 30 seconds unless stopped first. startTimer and stopTimer are synchronized and share isStart, so
 * repeated starts leave only one pending task; the task clears isStart itself when it fires.
 */
package dalmenix.com.application.ghutils;

import dalmenix.com.application.ghconstants.LocalLockBean;
import dalmenix.com.framework.common.log.L;

import java.util.Timer;
import java.util.TimerTask;

public class GHLockTimer {

    private Timer timer = new Timer();
    private volatile boolean isStart;
    public static volatile GHLockTimer instance;

    private GHLockTimer() {
    }

    public static synchronized GHLockTimer getInstance() {
        if (instance == null) {
            instance = new GHLockTimer();
        }
        return instance;
    }

    public synchronized void startTimer() {
        if (!isStart) {
            timer.schedule(new TimerTask() {
                @Override
                public void run() {
                    L.i("startTimer   run");
                    LocalLockBean.getIntance().isShowLock = true;
                    LocalLockBean.getIntance().commit();
                    isStart = false;
                }
            }, 30 * 1000L);
            isStart = true;
        }
    }

    public synchronized void stopTimer() {
        if (isStart) {
            timer.cancel();
            // A cancelled java.util.Timer rejects any further schedule call, so a fresh Timer is
            // needed for the next startTimer.
            timer = new Timer();
            isStart = false;
        }
    }
}
