/*
 * Shares one local image to a ShareSDK platform looked up by name, optionally attaching a listener
 * for the result.
 */
package com.dalmenix.application.ghutils;

import android.content.Context;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

public class GHShareHelper {

    /**
     * @param context
     * @param imagePath 图片本地路径
     * @param name      第三方的platform名字
     */
    public static void setShare(Context context, String imagePath, String name, PlatformActionListener listener) {
        cn.sharesdk.framework.Platform.ShareParams sp = new cn.sharesdk.framework.Platform.ShareParams();
        sp.setShareType(Platform.SHARE_IMAGE);
        sp.setImagePath(imagePath);

        Platform plat = ShareSDK.getPlatform(name);
        // An unknown platform name ends the call silently, so no share happens and the listener is
        // never told.
        if (plat == null) {
            return;
        }

        // A null listener leaves any listener already set on the platform in place.
        if (listener != null) {
            plat.setPlatformActionListener(listener);
        }
        plat.share(sp);
    }

}
