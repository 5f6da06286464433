/*
 * Lazily creates one shared instance under double-checked locking and forwards each request to
 * Glide; load uses the application context.
 */
package com.picture.gilde;

import android.app.ActivityThread;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.app.Fragment;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.RequestManager;

import java.io.File;

/**
 * Stand-in for the image helper com.picture.gilde.GlideTools: a single instance that hands every
 * request on to Glide 4. load(...) without a context uses the application's context.
 */
public class GlideTools {
    private static volatile GlideTools instance;

    private GlideTools() {
    }

    public static GlideTools getInstance() {
        if (instance == null) {
            synchronized (GlideTools.class) {
                if (instance == null) {
                    instance = new GlideTools();
                }
            }
        }
        return instance;
    }

    public RequestManager with(Context context) {
        return Glide.with(context);
    }

    public RequestManager with(Fragment fragment) {
        return Glide.with(fragment);
    }

    public RequestBuilder<Drawable> load(String url) {
        return Glide.with(applicationContext()).load(url);
    }

    public RequestBuilder<Drawable> load(File file) {
        return Glide.with(applicationContext()).load(file);
    }

    private static Context applicationContext() {
        return ActivityThread.currentApplication();
    }
}
