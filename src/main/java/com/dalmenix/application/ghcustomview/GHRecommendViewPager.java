/*
 * Home banner carousel whose paging runs on the inner BannerViewPager from the inflated layout,
 * not on this view. init fills the adapter with one placeholder item, sets page scrolls to 1000 ms
 * through ViewPagerScroller and registers this class as the page-change listener. setData hands
 * the real list to the adapter and builds the dot indicators. onPageSelected then maps each
 * selected page onto a dot and marks it as focused.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.dalmenix.application.ghadapter.MyPagerAdapter;
import com.dalmenix.application.ghadapter.MyPagerAdapter.MyPagerAdapterBean;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

import java.util.ArrayList;

/**
 * 首页的广告轮播
 */
public class GHRecommendViewPager extends ViewPager implements ViewPager.OnPageChangeListener  {


    /**
     * Row that holds one dot image per banner item.
     */
    LinearLayout ll_dot;
    BannerViewPager pvpMainBanner;

    MyPagerAdapter myPagerAdapter;
    /**
     * Dot images; stays null until setData gets at least two items and is built only once, so a
     * later list of another length keeps the first dot count.
     */
    private ImageView[] imageViews = null;

    public GHRecommendViewPager(Context context) {
        super(context);
        init();
    }

    public GHRecommendViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }
    /**
     * 准备数据
     */
    public void init() {
        View gh_recommend_view_pager = inflate(getContext(), R.layout.custom_recommend_view_pager, this);
        pvpMainBanner = (BannerViewPager) gh_recommend_view_pager.findViewById(R.id.pvp_main_banner);

        // One placeholder entry with an empty target gives the banner an adapter and content
        // before setData is called.
        ArrayList<MyPagerAdapterBean> mylist = new ArrayList<>();
        MyPagerAdapterBean adapterBean = new MyPagerAdapterBean();
        adapterBean.imageUrl= "http://www.app.example/api/v2/homepage/banner?position=index";
        adapterBean.gotoUrl = "";
        mylist.add(adapterBean);
        myPagerAdapter = new MyPagerAdapter(mylist);
        pvpMainBanner.setAdapter(myPagerAdapter);
        ll_dot = (LinearLayout) gh_recommend_view_pager.findViewById(R.id.ll_dot);

        // The scroller takes the current activity from the GHHelper screen helper, and its 1000 ms
        // duration applies to pvpMainBanner's page changes.
        ViewPagerScroller viewPagerScroller = new ViewPagerScroller(GHHelper.getScreenHelper().currentActivity());
        viewPagerScroller.setScrollDuration(1000);
        viewPagerScroller.initViewPagerScroll(pvpMainBanner);
        pvpMainBanner.setOnPageChangeListener(this);
    }


    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // The page index is reduced modulo the dot count so that positions past the list size
        // still land on a dot; with 3 dots, position 7 becomes 1, so dot 1 turns focused and dots
        // 0 and 2 turn blurred.
        for (int i = 0; i < imageViews.length; i++) {
            position = position % imageViews.length;
            imageViews[position].setImageResource(R.drawable.banner_dian_focus);
            if (position != i) {
                imageViews[i].setImageResource(R.drawable.banner_dian_blur);
            }
        }
    }
    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void setData(ArrayList<MyPagerAdapterBean> beans){
        myPagerAdapter.setListDate(beans);
        addViewpagerDot(beans);
    }

    /**
     * 添加viewpager的点
     */
    private void addViewpagerDot(ArrayList<MyPagerAdapterBean> myPagerAdapterBeans) {
        // A list with zero or one item gets no dots at all.
        if (myPagerAdapterBeans == null || myPagerAdapterBeans.size() <= 1)
            return;
        // Dots are built only on the first qualifying call; later calls leave the existing row as
        // it is.
        if (imageViews == null) {
            imageViews = new ImageView[myPagerAdapterBeans.size()];

            for (int i = 0; i < myPagerAdapterBeans.size(); i++) {
                ImageView imageView = new ImageView(GHHelper.getScreenHelper().currentActivity());

                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
                // setMargins takes pixels, so each dot has 8 px on its left and right.
                lp.setMargins(8, 0, 8, 0);
                imageView.setLayoutParams(lp);

                imageViews[i] = imageView;

                if (i == 0) {//默认选中第一张图片
                    imageViews[i].setImageResource(R.drawable.banner_dian_focus);
                } else {
                    imageViews[i].setImageResource(R.drawable.banner_dian_blur);
                }

                ll_dot.addView(imageViews[i]);
            }
        }
    }
}
