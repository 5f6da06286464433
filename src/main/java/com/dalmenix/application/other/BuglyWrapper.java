/*
 * Configures and starts Tencent Bugly crash reporting. init builds a CrashReport.UserStrategy from
 * the application context, process name, channel, version, package, a device ID from Track and the
 * device model. It then picks a report delay from the PrivacyService agreement state, marks the
 * development-device flag and initializes reporting. getProcessName reads the process name from
 * the kernel's /proc cmdline entry for the current pid.
 */
package com.dalmenix.application.other;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.dalmenix.application.ghservice.PrivacyService;
import com.lanbelio.trace.Track;
import com.tencent.bugly.crashreport.CrashReport;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;

public class BuglyWrapper {


    public static void init(Context context, String appId, boolean isDebug
            , String channel
            , String versionName
    ) {
        // The application context keeps the crash reporter from holding on to a passed-in
        // Activity.
        Context appCtx = context.getApplicationContext();
        String packageName = appCtx.getPackageName();
        // Null when the /proc read fails; the upload check below then still enables reporting.
        String processName = getProcessName(android.os.Process.myPid());
        CrashReport.UserStrategy strategy = new CrashReport.UserStrategy(appCtx);
        // 只在主进程上报
        strategy.setUploadProcess(processName == null || processName.equals(packageName));

        // 设置渠道
        strategy.setAppChannel(channel);
        // 设置版本
        strategy.setAppVersion(versionName);
        //设置包名
        strategy.setAppPackageName(packageName);
        // 设置设备ID
        strategy.setDeviceID(Track.getRefId());
        // 设置机型
        strategy.setDeviceModel(Build.MODEL);

        // 用户未同意隐私条款时延迟上报
        if (PrivacyService.getInstance().isAgree()) {
            strategy.setAppReportDelay(3000);
        } else {
            strategy.setAppReportDelay(60000);
        }

        CrashReport.setIsDevelopmentDevice(appCtx, isDebug);

        CrashReport.initCrashReport(appCtx, appId, isDebug, strategy);
    }

    private static String getProcessName(int pid) {
        BufferedReader reader = null;
        try {
            // cmdline pads the name with NUL characters; trim() removes them because it strips
            // every char at or below a space.
            reader = new BufferedReader(new FileReader("/proc/" + pid + "/cmdline"));
            String processName = reader.readLine();
            if (!TextUtils.isEmpty(processName)) {
                processName = processName.trim();
            }
            return processName;
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        } finally {
            try {
                if (reader != null) {
                    reader.close();
                }
            } catch (IOException exception) {
                exception.printStackTrace();
            }
        }
        return null;
    }
}
