/*
 * Shows a full-screen translucent dialog with the painted_eggs image for one card id. newInstance
 * puts the id into the arguments, and initData reads it back before loading the image. Tapping the
 * image closes the dialog and opens a web page for that card; the close button closes it and
 * notifies an optional CallBack.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.widget.ImageView;

import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghconstants.ContantsConfig;
import com.dalmenix.framework.mvp.fragment.GHDialogFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.io.Serializable;

public class PaintedEggsFragment extends GHDialogFragment {
    ImageView ivPaintedEggs;
    private CallBack callBack;
    public static final String CARDID = "card_id";
    int card_id;

    @Override
    public int layoutId() {
        return R.layout.fragment_painted_eggs;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setStyle(STYLE_NO_TITLE, android.R.style.Theme_Translucent);  //样式去除title和translucent透明主题
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, card_id keeps its default 0, and that value then goes into the page
        // URL.
        if (bundle != null) {
            card_id = bundle.getInt(CARDID);
        }
        loadAni();
    }

    public static PaintedEggsFragment newInstance(int cardId) {
        PaintedEggsFragment paintedEggsFragment = new PaintedEggsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(CARDID, cardId);
        paintedEggsFragment.setArguments(bundle);
        return paintedEggsFragment;
    }

    public void loadAni() {
        GHHelper.getGlideHelper().with(ivPaintedEggs.getContext()).load(R.drawable.painted_eggs).into(ivPaintedEggs);
    }

    public void getEggs() {
        dismiss();
        // The template holds card_id=1 as a placeholder that replace swaps for the real id. For
        // example, card_id 25 gives ...&card_id=25&restrict_back=1, and the result is appended to
        // ContantsConfig.HTTPURL.
        String HTTPURL = "/j/utils/redirect?activity_name=answer&page_name=index&card_id=1&restrict_back=1";
        String answer_url = HTTPURL.replace("card_id=1", "card_id=" + card_id);
        Bundle bundle = new Bundle();
        bundle.putString(WebForParameterActivity.URL, ContantsConfig.HTTPURL + answer_url);
        GHHelper.intentTo(WebForParameterActivity.class, bundle);
    }

    public void getDiss() {
        // The callback is notified only when setCallBack has been called on this instance. Allowing
        // state loss lets the close work even after the host has saved its state.
        dismissAllowingStateLoss();
        if (callBack != null) {
            callBack.close();
        }
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    /**
     * The callback lives only in the callBack field, not in the arguments, so an instance the
     * system recreates starts with none.
     */
    public interface CallBack extends Serializable {
        void close();
    }
}
