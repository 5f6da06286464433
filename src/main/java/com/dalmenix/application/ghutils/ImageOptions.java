package com.dalmenix.application.ghutils;

import android.content.res.Resources;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;

/**
 * 常用的 Glide 图片选项。
 */
public class ImageOptions {

    /**
     * 4dp 圆角。
     */
    public static final RequestOptions options_radius4 = RequestOptions.bitmapTransform(
            new RoundedCorners(Math.max(1, (int) (4 * Resources.getSystem().getDisplayMetrics().density + 0.5f))));
}
