/*
 * Feeds a banner ViewPager. It loops by reporting a thousand times the real page count and mapping
 * each page back to a banner with a modulo. Each page is a new ImageView, showing either a bundled
 * image or a Glide-loaded url. A tap records an analytics event, then sends the user to login when
 * the banner needs it, or else opens gotoUrl. After setListDate or notifyDataSetChanged,
 * mChildCount makes the pager drop and rebuild the pages it already holds.
 */
package com.dalmenix.application.ghadapter;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghbean.sensors.AdvShowBean;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.application.ghutils.SensorsUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

public class MyPagerAdapter extends PagerAdapter {

    private ArrayList<MyPagerAdapterBean> listDate;
    /**
     * Counts the getItemPosition calls that must still answer POSITION_NONE after a refresh; it is
     * reset to getCount() on each notify.
     */
    private int mChildCount = 0;

    public MyPagerAdapter(ArrayList<MyPagerAdapterBean> listDate) {
        this.listDate = listDate;
    }

    // 多于一项时放大条目数以实现循环滑动
    @Override
    public int getCount() {
        // For example, 3 banners give 3000 pages. A single banner gives one page and does not
        // loop, and a null or empty list gives no pages.
        return listDate == null ? 0 : listDate.size()>1 ? listDate.size()*1000 : listDate.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object o) {
        return view == o;
    }

    /**
     * 适配条目销毁方法
     */
    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        //移除View
        container.removeView((View) object);
    }

    /**
     * 适配条目的创建方法
     */
    @Override
    public Object instantiateItem(ViewGroup container, final int position) {
        // Example: with 3 banners, page 2501 maps to 2501 % 3 = 2, the third banner; the pager
        // only instantiates pages when getCount() is above 0, so the size is never 0 here.
        final int position_new = position % listDate.size();
        ImageView view = new ImageView(container.getContext());
        view.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(params);
        // A local banner always shows the bundled image; if it is not local and imageUrl is empty,
        // the view stays blank.
        if(listDate.get(position_new).isLocal){
            view.setImageResource(R.drawable.reviewing_banner);
        }else if(StringUtils.isNotEmpty(listDate.get(position_new).imageUrl)) {
            GHHelper.getGlideHelper()
                    .with(view.getContext())
                    .load(listDate.get(position_new).imageUrl)
                    .into(view);
        }

        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MyPagerAdapterBean adv = listDate.get(position_new);
                trackAdvClick(adv, position_new);
                // A banner that needs login, seen while logged out, goes to the login screen with
                // a bundle built from gotoUrl instead of opening the link.
                if (
                        adv.login
                                && !LocalContantsConfig.getIntance().isLogn) {
                    GHHelper.intentTo(LoginOrRegisteredActivity.class, GHAppUtils.getNextBundleForLoginOrRegistered(adv.gotoUrl));
                } else {
                    if (StringUtils.isNotEmpty(adv.gotoUrl)) {
                        // A gotoUrl that GHAppUtils accepts as a mini program is opened that way;
                        // any other non-empty url goes through urlGoActivity.
                        if (GHAppUtils.IsCan0penMiniProgram(adv.gotoUrl)) {
                            GHAppUtils.openMiniProgram(adv.gotoUrl);
                        }
                        else {
                            GHAppUtils.urlGoActivity(adv.gotoUrl, false);
                        }
                    }
                }
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });
        //添加View
        container.addView(view);
        return view;
    }

    private void trackAdvClick(MyPagerAdapterBean adv, int position) {
        AdvShowBean advShowBean = new AdvShowBean();
        advShowBean.adv_type = adv.kind;
        advShowBean.page_name = adv.page_name;
        advShowBean.adv_id = adv.id;
        advShowBean.adv_link = adv.gotoUrl;
        advShowBean.adv_name = adv.title;
        // adv_order is 1-based, so the first banner (position_new 0) is reported as 1.
        advShowBean.adv_order = position + 1;
        SensorsUtils.trackAdvClick(advShowBean);
    }

    public void setListDate(ArrayList<MyPagerAdapterBean> listDate){
        this.listDate = listDate;
        // Calls the overridden notifyDataSetChanged below, which also resets mChildCount.
        notifyDataSetChanged();
    }

    @Override
    public void notifyDataSetChanged() {
        // The count is taken before super so that the pager's getItemPosition calls during this
        // refresh see a positive counter.
        mChildCount = getCount();
        super.notifyDataSetChanged();
    }

    // 数据刷新后让已有条目重新创建
    @Override
    public int getItemPosition(Object object) {
        // Example: 3 banners set mChildCount to 3000, so the pages the pager holds each get
        // POSITION_NONE and are destroyed and re-created; after the counter reaches 0, the default
        // from super applies.
        if ( mChildCount > 0) {
            mChildCount--;
            return POSITION_NONE;
        }
        return super.getItemPosition(object);
    }

    public static class MyPagerAdapterBean {
        public String id;
        public String imageUrl;
        public boolean login;
        public String gotoUrl;
        public String kind;
        public String name;
        public boolean isLocal;
        public String title;
        public String page_name;
    }

}
