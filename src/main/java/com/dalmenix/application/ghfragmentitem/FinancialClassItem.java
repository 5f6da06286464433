/*
 * Renders one financial-class entry in a list, either as a placeholder panel or as a card with a
 * cover image, play count, kind, free badge, time and titles. init builds shared Glide options and
 * injects the views; bindData must follow, because it fills bean and animator, which clickPlay,
 * goUrl and loadUrlImage read later. A press on the play image fades it through the animator. A
 * click on the card opens the course page, either directly or through the login screen when no one
 * is logged in.
 */
package com.dalmenix.application.ghfragmentitem;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.WebForParameterActivity;
import com.dalmenix.application.ghbean.FinancialClassItemBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.mvp.adapter.GHAdapterItem;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class FinancialClassItem extends GHAdapterItem<FinancialClassItemBean>{

    ImageView playImg;
    ImageView bgImg;
    View llPlay;
    View rlShowInit;
    View rlContent;
    TextView playAmount ;
    /**
     * Set only on the content branch of bindData; a placeholder bind leaves the earlier value in
     * place.
     */
    private FinancialClassItemBean bean;
    TextView typeTxt ;
    ImageView freeImg ;
    TextView timeTxt ;
    TextView titleTxt;
    TextView mainTitleTxt ;
    TextView subTitleTxt ;

    /**
     * Rebuilt on every content bind so that it always animates the current playImg.
     */
    private ObjectAnimator animator;
    /**
     * Built once in init and reused for every image load of this item.
     */
    private RequestOptions options;

    @Override
    public void init(final View itemView) {
        options=new RequestOptions();
        // dontAnimate turns off Glide's fade-in, so a recycled row swaps its cover image without a
        // transition.
        options.dontAnimate();
        // The corner radius is given as 4 dp and converted to pixels, so the rounding looks the
        // same on screens of different density.
        options.transform(new RoundedCorners((int) GHViewUtils.dp2px(4f)));
        ButterKnife.inject(this, itemView);
    }

    @Override
    public void bindData(final FinancialClassItemBean bean, final int position) {
        // The placeholder and content panels are mutually exclusive: exactly one is VISIBLE and
        // the other GONE.
        if(bean.isShowInit){
            rlShowInit.setVisibility(View.VISIBLE);
            rlContent.setVisibility(View.GONE);
        }else {
            this.bean = bean;
            rlShowInit.setVisibility(View.GONE);
            rlContent.setVisibility(View.VISIBLE);
            freeImg.setVisibility(this.bean.is_free_activity?View.VISIBLE:View.GONE);
            playAmount.setText(GHStringUtils.getDoubleToString(this.bean.play_amount));
            typeTxt.setText(this.bean.kind_name);
            // Alpha goes from 1 to 0.85 over 50 ms; reverse runs the same path back to 1.
            animator = ObjectAnimator.ofFloat(playImg, "alpha", new float[]{1f, 0.85f});
            animator.setDuration(50);
            // A recycled view may have been left at 0.85 if a press was interrupted, so alpha is
            // reset to fully opaque before the new data is shown.
            playImg.setAlpha(1f);
            loadUrlImage( bgImg);
            // With an empty creation_time the time text is not set, so timeTxt keeps whatever text
            // it had before.
            if(!TextUtils.isEmpty(this.bean.creation_time))
            timeTxt.setText(GHStringUtils.getStringForMedium(GHStringUtils.getDateForISO8601(this.bean.creation_time) ));
            titleTxt.setText(this.bean.main_title);
            // Both titleTxt and mainTitleTxt show main_title; subTitleTxt gets title.
            mainTitleTxt.setText(this.bean.main_title);
            subTitleTxt.setText(this.bean.title);
        }
    }


    /**
     * On ACTION_DOWN the image dims to 0.85, and on ACTION_UP or ACTION_CANCEL it returns to 1;
     * other actions such as MOVE are ignored. Returning false never consumes the touch.
     */
    public boolean clickPlay(View v ,MotionEvent motionEvent)
    {
        if (motionEvent.getAction()==MotionEvent.ACTION_DOWN){
            animator.start();
        }else if (motionEvent.getAction()==MotionEvent.ACTION_CANCEL||motionEvent.getAction()== MotionEvent.ACTION_UP){
            animator.reverse();
        }
        return false;
    }
    public void goUrl(View v){
        // Does nothing until a content bind has set bean, and also when the course has no URL.
        if (bean == null|| TextUtils.isEmpty(bean.course_url))return;
        if (!LocalContantsConfig.getIntance().isLogn){
            // A logged-out user is sent to the login screen, with the course URL under URL and the
            // section title under FROM in the bundle.
            GHHelper.intentTo(LoginOrRegisteredActivity.class, getUrlBundleForLoginOrRegistered(bean.course_url, "理财课堂"));
        } else {
            Bundle bundle = new Bundle();
            bundle.putString(WebForParameterActivity.URL, bean.course_url);
            GHHelper.intentTo(WebForParameterActivity.class, bundle);
        }
    }


    /**
     * Loads bean.cover_image with the shared rounded-corner options; using the application context
     * ties the request to the app rather than to a single screen.
     */
    private void loadUrlImage(ImageView imageView) {
        GHHelper.getGlideHelper().with(playImg.getContext().getApplicationContext())
                .load(bean.cover_image).apply(options).into( imageView);
    }


    /**
     * Each key is added only when its value is non-empty, so a missing URL or title leaves that
     * key out of the bundle entirely.
     */
    private static Bundle getUrlBundleForLoginOrRegistered(String url, String title) {
        Bundle bundle = new Bundle();
        if (!TextUtils.isEmpty(url)) {
            bundle.putString(WebForParameterActivity.URL, url);
        }
        if (!TextUtils.isEmpty(title)) {
            bundle.putString(WebForParameterActivity.FROM, title);
        }
        return bundle;
    }


    @Override
    public int getItemLayout() {
        return R.layout.item_financial_class;
    }

}
