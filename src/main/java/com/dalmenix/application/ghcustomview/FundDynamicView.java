/*
 * Shows the latest news item for one fund, with a red dot marking it unread, and opens the news
 * list or the item's detail on click. setData stores the item and the code and sets the dot. Both
 * click handlers record the item's news_id in LocalUserBean.news_ids under the fund code and
 * commit it before navigating, and that record is what makes a later setData keep the dot hidden.
 * setData must run before any click, because both handlers read data.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.os.Bundle;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.FundDynamicActivtiy;
import com.dalmenix.application.ghactivity.FundDynamicDetailActivity;
import com.dalmenix.application.ghapibean.FundDynamicApiBean;
import com.dalmenix.application.ghconstants.LocalUserBean;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.HashMap;

public class FundDynamicView extends RelativeLayout {
    TextView tvTitle;

    ImageView imgNotice;

    ImageView redHotImg;

    TextView tvDynamicTitle;

    TextView tvDynamicSubtitle;

    /**
     * The item on display; both click handlers read its id, and the detail handler also reads its
     * text fields.
     */
    private FundDynamicApiBean.New data;

    /**
     * Fund code, used as the key in news_ids and sent as the "code" extra.
     */
    private String mCode;

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // init binds the fields when the view is made; this binds them again after a detach
        // cleared them.
        ButterKnife.inject(this, this);
    }

    public FundDynamicView(Context context) {
        super(context);
        init();
    }

    public FundDynamicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public FundDynamicView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    /**
     * Fields are bound here as well, so setData works right after construction, before the view is
     * attached.
     */
    private void init() {
        inflate(getContext(), R.layout.view_fund_dynamic, this);
        ButterKnife.inject(this, this);
    }

    /**
     * Marks the item read, then opens the list for this fund. The map is created and stored on
     * LocalUserBean on first use so that put has a target.
     */
    public void go2FundDynamic() {
        HashMap<String, Integer> ids = LocalUserBean.getIntance().news_ids;
        if (ids == null) {
            ids = new HashMap<>();
            LocalUserBean.getIntance().news_ids = ids;
        }
        ids.put(mCode, data.news_id);
        // Commit follows put so the read mark is stored before navigation.
        LocalUserBean.getIntance().commit();
        Bundle bundle = new Bundle();
        bundle.putString("code", mCode);
        GHHelper.intentTo(FundDynamicActivtiy.class, bundle);
    }

    /**
     * Does the same read marking as go2FundDynamic, then passes the item's content, title and
     * create_time together with the code to the detail screen.
     */
    public void go2FundDynamicDetail() {
        HashMap<String, Integer> ids = LocalUserBean.getIntance().news_ids;
        if (ids == null) {
            ids = new HashMap<>();
            LocalUserBean.getIntance().news_ids = ids;
        }
        ids.put(mCode, data.news_id);
        LocalUserBean.getIntance().commit();
        Bundle bundle = new Bundle();
        bundle.putString("content", data.content);
        bundle.putString("title", data.title);
        bundle.putString("create_time", data.create_time);
        bundle.putString("code", mCode);
        GHHelper.intentTo(FundDynamicDetailActivity.class, bundle);
    }


    public void setData(FundDynamicApiBean.New data, String code) {
        mCode = code;
        this.data = data;
        tvDynamicTitle.setText(data.title);
        tvDynamicSubtitle.setText(data.digest);
        // Hidden first so the check below alone decides: a stored id of 7 with news_id 7 keeps it
        // hidden, while a stored 6 or no entry shows it.
        redHotImg.setVisibility(View.GONE);

        // show the red dot unless this news item was already read for the fund
        HashMap<String, Integer> ids = LocalUserBean.getIntance().news_ids;
        Integer id = null;
        if (ids != null) {
            id = ids.get(mCode);
        }
        if (id == null || id != data.news_id) {
            redHotImg.setVisibility(View.VISIBLE);
        }

    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.reset(this);
    }
}
