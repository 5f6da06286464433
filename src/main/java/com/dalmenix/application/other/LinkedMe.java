/*
 * Handles the result of the deep-link SDK's initialization callback. On success it reads the link
 * properties, logs channel and control parameters, and hands the "link" control parameter to
 * GHAppUtils.getBean. It then reports an activation through Track with the local user's uid.
 * Parsing errors are printed and swallowed, so the activation report still runs.
 */
package com.dalmenix.application.other;

import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.common.log.L;
import com.lanbelio.trace.Track;
import com.microquation.linkedme.android.callback.LMSimpleInitListener;
import com.microquation.linkedme.android.indexing.LMUniversalObject;
import com.microquation.linkedme.android.referral.LMError;
import com.microquation.linkedme.android.util.LinkProperties;

public class LinkedMe {
    public LMSimpleInitListener simpleInitListener = new LMSimpleInitListener() {
        @Override
        public void onSimpleInitFinished(LMUniversalObject contentMetadata, LinkProperties linkProperties,
                                         LMError error) {
            // Defaults stay in effect when init fails or linkProperties is null, so activation is
            // then reported with a null link.
            String link = null;
            boolean newUser = false;
            try {
                L.i("开始处理deep linking数据... " + getClass().getSimpleName());
                // 错误非空说明初始化失败
                if (error != null) {
                    L.i("LinkedME-Demo", "LinkedME初始化失败. " + error.getMessage());
                } else {
                    L.i("LinkedME-Demo", "LinkedME初始化完成");
                    if (linkProperties != null) {
                        L.i("LinkedME-Demo", "Channel " + linkProperties.getChannel());
                        L.i("LinkedME-Demo", "control params " + linkProperties.getControlParams());

                        // Captured before the cast below, so a failing cast still leaves link and
                        // newUser set for tracking.
                        link = linkProperties.getLMLink();
                        newUser = linkProperties.isLMNewUser();

                        // A non-String value throws ClassCastException, which the catch below
                        // absorbs.
                        String view = (String) linkProperties.getControlParams().get("link");

                        if(view != null) {
                            GHAppUtils.getBean(view);
                        }
                    }

                    if (contentMetadata != null) {
                        L.i("LinkedME-Demo", "title " + contentMetadata.getTitle());
                        L.i("LinkedME-Demo", "control " + linkProperties.getControlParams());
                        L.i("ContentMetaData", "metadata " + contentMetadata.getMetadata());
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // Only new users get their link attributed; returning users are reported with a null
            // link.
            if (newUser) {
                Track.onActivate(link, LocalUserBean.getIntance().uid);
            } else {
                Track.onActivate(null, LocalUserBean.getIntance().uid);
            }
        }
    };
}
