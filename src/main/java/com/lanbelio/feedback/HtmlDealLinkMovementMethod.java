/*
 * Intercepts taps on URL spans in a TextView and passes the span's URL to a DealEventInterface
 * instead of the default link handling; getHtmlDeal is the only way to build one, wiring in an
 * HtmlDeal for the given context.
 */
package com.lanbelio.feedback;

import android.content.Context;
import android.text.Layout;
import android.text.Spannable;
import android.text.method.LinkMovementMethod;
import android.text.style.URLSpan;
import android.view.MotionEvent;
import android.widget.TextView;

/**
 * 聊天文字中的链接点击：不直接交给系统打开，而是交给HtmlDeal（先由App路由处理，否则用内置网页打开）
 */
public class HtmlDealLinkMovementMethod extends LinkMovementMethod {

    private final DealEventInterface dealEvent;

    private HtmlDealLinkMovementMethod(DealEventInterface dealEvent) {
        this.dealEvent = dealEvent;
    }

    public static HtmlDealLinkMovementMethod getHtmlDeal(Context context) {
        return new HtmlDealLinkMovementMethod(new HtmlDeal(context));
    }

    @Override
    public boolean onTouchEvent(TextView widget, Spannable buffer, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            // Touch point moved into text-layout coordinates: a tap at x=120 in a view with 20 px
            // left padding and no scroll lands at x=100.
            int x = (int) event.getX() - widget.getTotalPaddingLeft() + widget.getScrollX();
            int y = (int) event.getY() - widget.getTotalPaddingTop() + widget.getScrollY();
            Layout layout = widget.getLayout();
            if (layout != null) {
                int line = layout.getLineForVertical(y);
                int off = layout.getOffsetForHorizontal(line, x);
                URLSpan[] links = buffer.getSpans(off, off, URLSpan.class);
                // Only the first span at the tapped character is used; returning true consumes the
                // UP so the base class does not also act on the link.
                if (links.length > 0) {
                    dealEvent.dealEvent(links[0].getURL());
                    return true;
                }
            }
        }
        return super.onTouchEvent(widget, buffer, event);
    }
}
