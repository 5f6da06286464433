/*
 * Holds what a share should contain and turns it into Platform.ShareParams. An instance comes from
 * parse, reading a URL's query parameters, or parseFromJson, reading a JSON string; both take the
 * platform from the key "to". A base64 image arrives separately through setPicBitmap. shareParams
 * then picks one of three forms: the bitmap saved to a cache file, the pic image address, or a web
 * page share of link with icon.
 */
package com.lanbelio.view.webpage;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.text.TextUtils;

import com.lanbelio.AndroidBaseLibrary;

import org.json.JSONObject;

import java.io.File;
import java.io.FileOutputStream;

import java.io.Serializable;

import cn.sharesdk.framework.Platform;

/**
 * 分享内容：标题、描述、链接、图标或整张图片，目标平台，统计用的类型与目标 ID。
 * 可由链接参数（parse）或网页传来的 JSON（parseFromJson）得到。
 */
public class ShareInfo implements Serializable {

    private String title;
    private String desc;
    private String link;
    private String icon;
    /**
     * 整张图片分享时的图片地址。
     */
    private String pic;
    /**
     * 目标平台（Wechat.NAME 等）。
     */
    private String platform;
    /**
     * type and target_id are only stored and returned here; nothing in this class reads them.
     */
    private String type;
    private String target_id;
    /**
     * 可选的分享平台，逗号分隔；为空时显示全部。
     */
    private String those_platforms;
    /**
     * 网页以 base64 传来的图片，不随序列化保存。
     */
    private transient Bitmap picBitmap;

    /**
     * 从链接的查询参数解析：title、desc、link、icon、pic、type、target_id、those_platforms、to（平台）。
     */
    public static ShareInfo parse(String url, Context context) {
        ShareInfo shareInfo = new ShareInfo();
        // A null or empty URL gives an instance with every field null.
        if (TextUtils.isEmpty(url)) {
            return shareInfo;
        }
        Uri uri = Uri.parse(url);
        // Opaque URIs such as mailto:x have no query to read, and Uri.getQueryParameter throws
        // UnsupportedOperationException on them, so they also give an empty instance.
        if (uri.isOpaque()) {
            return shareInfo;
        }
        shareInfo.title = uri.getQueryParameter("title");
        shareInfo.desc = uri.getQueryParameter("desc");
        shareInfo.link = uri.getQueryParameter("link");
        shareInfo.icon = uri.getQueryParameter("icon");
        String pic = uri.getQueryParameter("pic");
        // pic=base64 means the image comes as a bitmap via setPicBitmap, so that value is not kept
        // as an address.
        if (!"base64".equals(pic)) {
            shareInfo.pic = pic;
        }
        shareInfo.type = uri.getQueryParameter("type");
        shareInfo.target_id = uri.getQueryParameter("target_id");
        shareInfo.those_platforms = uri.getQueryParameter("those_platforms");
        shareInfo.platform = uri.getQueryParameter("to");
        return shareInfo;
    }

    /**
     * 从网页传来的 JSON 解析，字段名与 parse 的参数相同；无法解析时返回空的 ShareInfo。
     */
    public static ShareInfo parseFromJson(Context context, String json) {
        ShareInfo shareInfo = new ShareInfo();
        if (TextUtils.isEmpty(json)) {
            return shareInfo;
        }
        try {
            // Only this constructor can throw, on malformed text, and it runs before any field is
            // set, so bad JSON leaves every field null.
            JSONObject object = new JSONObject(json);
            shareInfo.title = optString(object, "title");
            shareInfo.desc = optString(object, "desc");
            shareInfo.link = optString(object, "link");
            shareInfo.icon = optString(object, "icon");
            shareInfo.pic = optString(object, "pic");
            shareInfo.type = optString(object, "type");
            shareInfo.target_id = optString(object, "target_id");
            shareInfo.those_platforms = optString(object, "those_platforms");
            shareInfo.platform = optString(object, "to");
        } catch (Exception e) {
            // 无法解析时保持为空
        }
        return shareInfo;
    }

    private static String optString(JSONObject object, String key) {
        // isNull covers both a missing key and a JSON null, returning Java null instead of the
        // text "null" that optString gives for JSONObject.NULL.
        return object.isNull(key) ? null : object.optString(key, null);
    }

    /**
     * 分享参数：有图片时分享图片，否则分享网页链接。
     */
    public Platform.ShareParams shareParams() {
        Platform.ShareParams sp = new Platform.ShareParams();
        sp.setTitle(title);
        sp.setText(desc);
        // A bitmap wins and is written to a new cache file on each call; only if there is none or
        // saving fails does pic, then link, decide the share.
        String picPath = picBitmap == null ? null : savePicBitmap();
        if (picPath != null) {
            sp.setImagePath(picPath);
            sp.setShareType(Platform.SHARE_IMAGE);
        } else if (!TextUtils.isEmpty(pic)) {
            sp.setImageUrl(pic);
            sp.setShareType(Platform.SHARE_IMAGE);
        } else {
            // The same link goes to both setUrl and setTitleUrl, and icon becomes the preview
            // image.
            sp.setUrl(link);
            sp.setTitleUrl(link);
            sp.setImageUrl(icon);
            sp.setShareType(Platform.SHARE_WEBPAGE);
        }
        return sp;
    }

    /**
     * 把 base64 传来的图片存到缓存目录，返回路径；失败时返回 null。
     */
    private String savePicBitmap() {
        Context context = AndroidBaseLibrary.getContext();
        if (context == null) {
            return null;
        }
        // The millisecond timestamp gives each save its own file; earlier files are not removed
        // here.
        File file = new File(context.getCacheDir(), "share_pic_" + System.currentTimeMillis() + ".png");
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            // PNG is lossless, so the quality argument 100 has no effect.
            picBitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            return file.getAbsolutePath();
        } catch (Exception e) {
            return null;
        } finally {
            // The stream is closed whether or not compression succeeded, and a failed close is
            // ignored.
            try {
                if (out != null) out.close();
            } catch (Exception ignored) {
            }
        }
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public String getIcon() {
        return icon;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public String getPic() {
        return pic;
    }

    public String getPlatform() {
        return platform;
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public String getType() {
        return type;
    }

    public String getTarget_id() {
        return target_id;
    }

    public String getThose_platforms() {
        return those_platforms;
    }

    /**
     * The bitmap field is transient, so it is lost when the object is serialized and shareParams
     * then falls back to pic or link.
     */
    public void setPicBitmap(Bitmap picBitmap) {
        this.picBitmap = picBitmap;
    }
}
