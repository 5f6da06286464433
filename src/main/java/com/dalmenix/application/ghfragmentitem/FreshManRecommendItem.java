/*
 * Shows a newcomer guide card whose text, image and button action depend on the guide_step string
 * of a FreshManGuideItemBean. bindData keeps the bean only when it is that subtype, then showView
 * picks one of three layouts for "no_login", "no_identity" or "newcomer" and hides the whole card
 * for any other step. The button handler fun branches on the same three steps to open
 * registration, identity verification or a product page, and the instruction image opens
 * intro_url.
 */
package com.dalmenix.application.ghfragmentitem;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghactivity.AuthenicationActivity;
import com.dalmenix.application.ghbean.FreshManGuideItemBean;
import com.dalmenix.application.ghbean.FreshManState;
import com.dalmenix.application.ghbean.MainRecommendProductItemBean;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.GHGoActivityUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class FreshManRecommendItem extends GHAdapterItem<MainRecommendProductItemBean> {
    ImageView freshManInstructionImg;
    ImageView messageImg;
    TextView registerTxt;
    TextView titleTxt;
    TextView subTxt;
    View rootView;
    /**
     * Holds the last guide bean received; it stays null until a FreshManGuideItemBean arrives.
     */
    FreshManGuideItemBean mItemBean;

    @Override
    public void init(View itemView) {
        ButterKnife.inject(this,itemView);
    }

    @Override
    public void bindData(MainRecommendProductItemBean itemBean, int position) {
        // A bean of any other type, or null, leaves mItemBean unchanged, so showView renders the
        // previous guide bean, or nothing if there was none.
        if(itemBean != null && itemBean instanceof FreshManGuideItemBean){
            mItemBean = (FreshManGuideItemBean) itemBean;
        }
        showView();
    }

    private void showView() {
        if (mItemBean == null)return;
        // Each step is compared with the string literal on the left, so a null guide_step falls
        // through to the hide branch instead of throwing.
        if ("no_login".equals(mItemBean.guide_step)){
            showView0();
        }else if ("no_identity".equals(mItemBean.guide_step)){
            showView1();
        }else if ("newcomer".equals(mItemBean.guide_step)){
            showView2();
        }else {
            rootView.setVisibility(View.GONE);
        }
    }

    private void showView2() {
        if (mItemBean == null)return;
        titleTxt.setText(mItemBean.title);
        subTxt.setText(mItemBean.sub_title);
        registerTxt.setText(mItemBean.button_title);
        messageImg.setImageResource(R.drawable.investment_up_to_win_gifts);
        // Only the newcomer layout makes the root clickable.
        rootView.setClickable(true);
    }

    private void showView1() {
        if (mItemBean == null)return;
        titleTxt.setText(mItemBean.title);
        subTxt.setText(mItemBean.sub_title);
        registerTxt.setText(mItemBean.button_title);
        messageImg.setImageResource(R.drawable.start_authorition);
    }

    /**
     * Fills the "no_login" variant; it differs from the other two only in its image.
     */
    private void showView0() {
        if (mItemBean == null)return;
        titleTxt.setText(mItemBean.title);
        subTxt.setText(mItemBean.sub_title);
        registerTxt.setText(mItemBean.button_title);
        messageImg.setImageResource(R.drawable.sign_up_to_win_gifts);
    }

    /**
     * The steps match those in showView; an unknown step makes the button do nothing.
     */
    public void fun(View view){
        if (mItemBean != null){
            if ("no_login".equals(mItemBean.guide_step)){
                // The second argument is false in every urlGoActivity call in this class.
                GHAppUtils.urlGoActivity("dalmenix://open/login?view=register",false);
            }else if ("no_identity".equals(mItemBean.guide_step)){
                Bundle bundle = new Bundle ();
                FreshManState freshManState = new FreshManState ();
                // A newly created FreshManState, with no fields set here, is passed under the key
                // "userState".
                bundle.putSerializable ("userState",freshManState);
                GHHelper.intentTo (AuthenicationActivity.class,bundle);
            }else if ("newcomer".equals(mItemBean.guide_step)){
                GHGoActivityUtils.goProductDescription (mItemBean.productBaseItemBean);
            }
        }
    }

    /**
     * Opens intro_url using the same URL routing as fun; it does nothing until a guide bean has
     * been bound.
     */
    public void onInstructionImg(){
        if (mItemBean != null){
            GHAppUtils.urlGoActivity (mItemBean.intro_url,false);
        }
    }



    @Override
    public int getItemLayout() {
        return R.layout.item_main_fresh_man_recommend;
    }

}
