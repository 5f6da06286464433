/*
 * Shows a paged image banner, an announcement line and three shortcut labels whose icons, text and
 * click targets depend on the login flag in LocalContantsConfig. initData installs a one-page
 * placeholder adapter and hands the pager to the presenter. setBannersData, setAnnouncement and
 * setCurrentItem implement the view interface and update the pager and the announcement.
 * MyPagerAdapter makes the carousel look endless by multiplying the page count and mapping
 * positions back with a modulo, and it forces live pages to be rebuilt when its list changes.
 * onPause and onResume switch the presenter's banner scrolling off and on.
 */
package com.dalmenix.application.ghfragment;

import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.InjectView;
import butterknife.OnClick;

import com.growingio.android.sdk.agent.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;
import com.dalmenix.application.ghactivity.CouponRedActivity;
import com.dalmenix.application.ghactivity.LoginOrRegisteredActivity;
import com.dalmenix.application.ghactivity.SaveRecordActivtiy;
import com.dalmenix.application.ghconstants.LocalContantsConfig;
import com.dalmenix.application.ghfragmentipresenter.MainRecommendBannerIPresenter;
import com.dalmenix.application.ghfragmentiview.MainRecommendBannerIView;
import com.dalmenix.application.ghfragmentpresenter.MainRecommendBannerPresenter;
import com.dalmenix.application.ghutils.GHAppUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.mvp.fragment.GHFragment;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;

import java.util.ArrayList;

import org.apache.commons.lang.StringUtils;

@Presenter(MainRecommendBannerPresenter.class)
public class MainRecommendBannerFragment extends GHFragment<MainRecommendBannerIPresenter> implements MainRecommendBannerIView {

    @InjectView(R.id.pvp_main_banner)
    ViewPager pvpMainBanner;
    @InjectView(R.id.tv_announcement)
    TextView tvAnnouncement;
    @InjectView(R.id.tv_one)
    TextView tvOne;
    @InjectView(R.id.tv_two)
    TextView tvTwo;
    @InjectView(R.id.tv_three)
    TextView tvThree;

    /**
     * Created once in initData with a single placeholder page. setBannersData swaps the list
     * inside this same adapter instead of creating a new one.
     */
    private MyPagerAdapter myPagerAdapter;

    @Override
    public int layoutId() {
        return R.layout.fragment_main_recommend_banner;
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        ArrayList<MyPagerAdapter.MyPagerAdapterBean> listDate = new ArrayList<>();
        // The placeholder has empty URLs and login false. Its page therefore shows the
        // banner_loading drawable, and a tap on it does nothing until real banners arrive.
        MyPagerAdapter.MyPagerAdapterBean myPagerAdapterBean = new MyPagerAdapter.MyPagerAdapterBean();
        myPagerAdapterBean.imageUrl = "";
        myPagerAdapterBean.gotoUrl = "";
        listDate.add(myPagerAdapterBean);
        myPagerAdapter = new MyPagerAdapter(listDate);
        pvpMainBanner.setAdapter(myPagerAdapter);
        // The pager already has an adapter when the presenter receives it.
        getPresenter().initDate(pvpMainBanner);
        // The same login branch is repeated in refresh, so a change to icons or labels here has to
        // be made there too. The click handlers read the flag again at tap time.
        if (LocalContantsConfig.getIntance().isLogn) {
            tvOne.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.expir), null, null);
            tvOne.setText(getString(R.string.expir));
            tvTwo.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.invite), null, null);
            tvTwo.setText(getString(R.string.invite));
            tvThree.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.welfare), null, null);
            tvThree.setText(getString(R.string.welfare));
        } else {
            tvOne.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.guide), null, null);
            tvOne.setText(getString(R.string.guide));
            tvTwo.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.safe), null, null);
            tvTwo.setText(getString(R.string.safe));
            tvThree.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.faq), null, null);
            tvThree.setText(getString(R.string.faq));
        }
    }

    @Override
    public void setAnnouncement(String announcementText) {
        // isNotEmpty is false for both null and an empty string. Either case hides the line with
        // GONE, so it takes no layout space.
        if (StringUtils.isNotEmpty(announcementText)) {
            tvAnnouncement.setVisibility(View.VISIBLE);
            tvAnnouncement.setText(getString(R.string.announcement) + announcementText);
        } else {
            tvAnnouncement.setVisibility(View.GONE);
        }
    }

    @Override
    public void setCurrentItem(int item) {
        pvpMainBanner.setCurrentItem(item);
    }

    @Override
    public void setBannersData(ArrayList<MyPagerAdapter.MyPagerAdapterBean> banDatas) {
        myPagerAdapter.setListDate(banDatas);
        // Starts in the middle of the virtual range so the user can swipe both ways. For example,
        // three banners give a count of 3000 and item 1500, and 1500 % 3 = 0 shows the first
        // banner. A single banner gives count 1 and item 0.
        pvpMainBanner.setCurrentItem(myPagerAdapter.getCount() == 1 ? 0 : (myPagerAdapter.getCount() / 2));
    }

    @OnClick(R.id.tv_announcement)
    public void announcement(View view) {
        getPresenter().goAnnouncementUrl();
    }

    /**
     * Logged in, this opens SaveRecordActivtiy; logged out, it opens a help web page. Each path
     * records its own click event name.
     */
    @OnClick(R.id.tv_one)
    public void rbOne(View view) {
        if (LocalContantsConfig.getIntance().isLogn) {
            intent2Activity(SaveRecordActivtiy.class);
            GHAppUtils.UmengoOnClickEvent("click_savings_transaction_index");
        } else {
            GHAppUtils.goWebForParameter("https://www.fintech.example/help/investment_guide");
            GHAppUtils.UmengoOnClickEvent("click_guide");
        }
    }

    @OnClick(R.id.tv_two)
    public void rbTwo(View view) {
        if (LocalContantsConfig.getIntance().isLogn) {
            getPresenter().goInvite();
            GHAppUtils.UmengoOnClickEvent("click_invite_index");
        } else {
            GHAppUtils.goWebForParameter("https://www.fintech.example/help/safe");
            GHAppUtils.UmengoOnClickEvent("click_safety");
        }
    }

    @OnClick(R.id.tv_three)
    public void rbThree(View view) {
        if (LocalContantsConfig.getIntance().isLogn) {
            Bundle bundle = new Bundle();
            // CouponRedActivity receives the CHOOSEINTO extra with the value CHOOSECOUPO.
            bundle.putString("CHOOSEINTO", "CHOOSECOUPO");
            intent2Activity(CouponRedActivity.class, bundle);
            GHAppUtils.UmengoOnClickEvent("click_welfare_index");
        } else {
            GHAppUtils.goWebForParameter("https://www.fintech.example/help/faq");
            GHAppUtils.UmengoOnClickEvent("click_faq");
        }
    }

    /**
     * Requests fresh banner and announcement data. It then re-applies the shortcut icons and
     * labels from the current login flag, using the same branch as initData.
     */
    public void refresh() {
        getPresenter().getBannerData();
        getPresenter().getAnnouncementData();
        if (LocalContantsConfig.getIntance().isLogn) {
            tvOne.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.expir), null, null);
            tvOne.setText(getString(R.string.expir));
            tvTwo.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.invite), null, null);
            tvTwo.setText(getString(R.string.invite));
            tvThree.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.welfare), null, null);
            tvThree.setText(getString(R.string.welfare));
        } else {
            tvOne.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.guide), null, null);
            tvOne.setText(getString(R.string.guide));
            tvTwo.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.safe), null, null);
            tvTwo.setText(getString(R.string.safe));
            tvThree.setCompoundDrawablesWithIntrinsicBounds(null, GHHelper.getInstance().getResources().getDrawable(R.drawable.faq), null, null);
            tvThree.setText(getString(R.string.faq));
        }
    }

    /**
     * Acts both as the banner page source and as the click listener for every page it creates.
     */
    public static class MyPagerAdapter extends PagerAdapter implements View.OnClickListener {
        private ArrayList<MyPagerAdapterBean> listDate;
        /**
         * Counts how many upcoming getItemPosition calls must still answer POSITION_NONE after a
         * data change.
         */
        private int mChildCount = 0;

        public MyPagerAdapter(ArrayList<MyPagerAdapterBean> listDate) {
            this.listDate = listDate;
        }

        @Override
        public int getCount() {
            // With more than one banner the count is multiplied by 1000, so 4 banners give 4000
            // pages. One banner stays at 1 and cannot be swiped, and an empty list gives 0 pages.
            return listDate.size() > 1 ? listDate.size() * 1000 : listDate.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page's key object is the ImageView itself, as returned by instantiateItem.
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {

            // Maps the virtual position back to a list index; for example, position 2002 with 4
            // banners is index 2.
            position = position % listDate.size();

            ImageView imageView = new ImageView(container.getContext());
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT);
            imageView.setLayoutParams(params);
            // A missing image URL loads banner_loading directly, and a URL that fails to load
            // falls back to the same drawable.
            if (StringUtils.isNotEmpty(listDate.get(position).imageUrl)) {
                GHHelper.getPicassoHelper().load(listDate.get(position).imageUrl).
                        error(R.drawable.banner_loading).into(imageView);
            } else {
                GHHelper.getPicassoHelper().load(R.drawable.banner_loading).into(imageView);
            }
            // The bean is stored as the tag so onClick can read its target and login rule without
            // knowing the position.
            imageView.setTag(listDate.get(position));
            imageView.setOnClickListener(this);
            container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            return imageView;
        }

        @Override
        public void notifyDataSetChanged() {
            // Set before super.notifyDataSetChanged because ViewPager calls getItemPosition on its
            // live pages during that call. The first mChildCount of those calls return
            // POSITION_NONE, so those pages are destroyed and rebuilt from the new list instead of
            // keeping old images.
            mChildCount = getCount();
            super.notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            if (mChildCount > 0) {
                mChildCount--;
                return POSITION_NONE;
            }
            // Once the counter reaches zero, the default PagerAdapter answer applies again.
            return super.getItemPosition(object);
        }

        /**
         * Keeps the caller's list by reference and triggers the rebuild described at
         * notifyDataSetChanged.
         */
        public void setListDate(ArrayList<MyPagerAdapterBean> listDate) {
            this.listDate = listDate;
            notifyDataSetChanged();
        }

        @Override
        @Instrumented
        public void onClick(View v) {
            // The click is passed to VdsAgent before any app handling.
            VdsAgent.onClick(this, v);
            if (v.getTag() != null) {
                L.i("gotoUrl====" + v.getTag());
                GHAppUtils.UmengoOnClickEvent("view_banner");
                MyPagerAdapterBean myPagerAdapterBean = (MyPagerAdapterBean) v.getTag();
                // A banner that requires login sends a logged-out user to
                // LoginOrRegisteredActivity instead of its URL. Otherwise a non-empty gotoUrl goes
                // to goWebForParameter, and an empty one does nothing.
                if (myPagerAdapterBean.login && !LocalContantsConfig.getIntance().isLogn) {
                    GHHelper.intentTo(LoginOrRegisteredActivity.class);
                } else if (StringUtils.isNotEmpty(myPagerAdapterBean.gotoUrl)) {
                    GHAppUtils.goWebForParameter(myPagerAdapterBean.gotoUrl);
                }
            }
        }

        /**
         * Plain holder with public fields; login defaults to false when not set.
         */
        public static class MyPagerAdapterBean {
            public String gotoUrl;
            public String imageUrl;
            public boolean login;
        }
    }

    /**
     * Pausing passes false and resuming passes true to showScrollBanner, which ties banner
     * scrolling to the fragment's resumed state.
     */
    @Override
    public void onPause() {
        super.onPause();
        getPresenter().showScrollBanner(false);
    }

    @Override
    public void onResume() {
        super.onResume();
        getPresenter().showScrollBanner(true);
    }

}
