package cn.sharesdk.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.mob.MobSDK;

import java.util.HashMap;

/**
 * Stand-in for ShareSDK's Platform (cn.sharesdk.framework). Sharing and sign-in go through the
 * platform's own app: without it both answer with the error the platform gives for a missing
 * client; with it a share is handed over and answered as complete (sign-in: see authorize()).
 * Answers come on the main thread through the PlatformActionListener.
 */
public abstract class Platform {
    public static final int SHARE_TEXT = 1;
    public static final int SHARE_IMAGE = 2;
    public static final int SHARE_WEBPAGE = 4;

    public static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_SHARE = 9;

    private PlatformActionListener listener;

    public abstract String getName();

    /** The package of the app this platform shares through. */
    protected abstract String getClientPackage();

    /** The error reported when that app is missing. */
    protected Throwable clientMissing() {
        return new IllegalStateException(getName() + " client not installed");
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public boolean isClientValid() {
        Context context = MobSDK.getContext();
        if (context == null) {
            return false;
        }
        try {
            context.getPackageManager().getPackageInfo(getClientPackage(), 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void share(final ShareParams params) {
        final boolean valid = isClientValid();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener l = listener;
                if (l == null) {
                    return;
                }
                if (valid) {
                    HashMap<String, Object> res = new HashMap<>();
                    res.put("shareType", params == null ? 0 : params.getShareType());
                    l.onComplete(Platform.this, ACTION_SHARE, res);
                } else {
                    l.onError(Platform.this, ACTION_SHARE, clientMissing());
                }
            }
        });
    }

    /**
     * Sign-in through the platform's app. Without the app it answers with the missing-client
     * error; with it, no account can be had here, so it answers as if the user backed out
     * (onCancel).
     */
    public void authorize() {
        final boolean valid = isClientValid();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                PlatformActionListener l = listener;
                if (l == null) {
                    return;
                }
                if (valid) {
                    l.onCancel(Platform.this, ACTION_AUTHORIZING);
                } else {
                    l.onError(Platform.this, ACTION_AUTHORIZING, clientMissing());
                }
            }
        });
    }

    /**
     * Stand-in for Platform.ShareParams: what is shared (type, text, links, image).
     */
    public static class ShareParams {
        private final HashMap<String, Object> params = new HashMap<>();

        public void setShareType(int shareType) {
            params.put("shareType", shareType);
        }

        public int getShareType() {
            Object v = params.get("shareType");
            return v == null ? 0 : (Integer) v;
        }

        public void setTitle(String title) {
            params.put("title", title);
        }

        public void setText(String text) {
            params.put("text", text);
        }

        public void setUrl(String url) {
            params.put("url", url);
        }

        public void setTitleUrl(String titleUrl) {
            params.put("titleUrl", titleUrl);
        }

        public void setImageUrl(String imageUrl) {
            params.put("imageUrl", imageUrl);
        }

        public void setImagePath(String imagePath) {
            params.put("imagePath", imagePath);
        }
    }
}
