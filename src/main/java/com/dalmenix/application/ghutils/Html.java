/*
 * Adapts the app's ImageGetter and TagHandler to android.text.Html's interfaces by forwarding each
 * call, then uses the flags overload of Html.fromHtml.
 */
package com.dalmenix.application.ghutils;

import android.graphics.drawable.Drawable;
import android.text.Editable;
import android.text.Spanned;

import org.xml.sax.XMLReader;

/**
 * HTML 转富文本（包装系统 Html，带 flags、图片加载与自定义标签）。
 */
public class Html {

    public interface ImageGetter {
        Drawable getDrawable(String source);
    }

    public interface TagHandler {
        void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader);
    }

    public static Spanned fromHtml(String source, int flags, final ImageGetter imageGetter, final TagHandler tagHandler) {
        // A null callback stays null instead of becoming a wrapper, so the platform's own handling
        // applies.
        android.text.Html.ImageGetter getter = imageGetter == null ? null : new android.text.Html.ImageGetter() {
            @Override
            public Drawable getDrawable(String s) {
                return imageGetter.getDrawable(s);
            }
        };
        android.text.Html.TagHandler handler = tagHandler == null ? null : new android.text.Html.TagHandler() {
            @Override
            public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
                tagHandler.handleTag(opening, tag, output, xmlReader);
            }
        };
        // A null source is parsed as an empty string instead of being passed on.
        return android.text.Html.fromHtml(source == null ? "" : source, flags, getter, handler);
    }
}
