/*
 * Handles a URL: CustService's listener can claim it by returning true from handleURL; otherwise,
 * or when no listener is set, the URL opens in CommonWebActivity. Empty URLs are ignored.
 */
package com.lanbelio.feedback;

import android.content.Context;
import android.text.TextUtils;

import com.lanbelio.AndroidBaseLibrary;

public class HtmlDeal extends DealEventInterface {

    private Context context;
    public HtmlDeal(Context context){
        this.context = context;
    }

    @Override
    public void dealEvent(String url) {
        if(TextUtils.isEmpty(url)) {
            return;
        }
        boolean needOpenIn = false;
        if(CustService.getInstance(AndroidBaseLibrary.getContext()).listener != null){
            needOpenIn = !CustService.getInstance(AndroidBaseLibrary.getContext()).listener.handleURL(url);
        } else {
            needOpenIn = true;
        }
        if(needOpenIn){
            CommonWebActivity.invoke(context, url);
        }
    }
}
