/*
 * A horizontal title selector. A ViewPager shows one TextView per string, and because clipping is
 * turned off its neighbours stay visible. transformPage fades each page by its distance from the
 * centre. setDataList builds the TextViews and hands them to the nested adapter, which rebuilds
 * every page on each change. onTouchEvent passes every touch to the pager; a short, still tap
 * outside the pager's bounds also steps one page left or right. Page selections go to
 * PageChangeListener together with the matching string from strList.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.common.log.L;
import com.dalmenix.framework.common.utils.AppUtils;
import com.bratalio.app.R;

import java.util.ArrayList;

/**
 * title 选择指示器
 */
public class ViewTitleIndicatorView extends RelativeLayout implements ViewPager.PageTransformer, ViewPager.OnPageChangeListener {

    /**
     * 主视图  viewpage
     */
    private ViewPager vpIndeicator;

    private ViewTitleIndicatorAdapter mViewTitleIndicatorAdapter;

    private ArrayList<View> viewList;
    //文字的宽度
    private float text_width;
    //文字的高度
    private float text_height;
    private PageChangeListener mPageChangeListener;

    /**
     * Without attributes, text_width and text_height stay 0, so init uses the screen-based width
     * and keeps the layout's own height.
     */
    public ViewTitleIndicatorView(final Context context) {
        super(context);
        init();
    }

    public ViewTitleIndicatorView(final Context context, AttributeSet attrs) {
        super(context, attrs);
        // Styleable index 0 is read as the height and index 1 as the width; init later passes both
        // through GHViewUtils.dp2px.
        TypedArray typeArray = context.obtainStyledAttributes(attrs, R.styleable.ViewTitleIndicatorView);
        text_height = (int) typeArray.getDimension(0, 0);
        text_width = typeArray.getDimension(1, 0);
        init();
    }

    private void init() {
        setLayerType(LAYER_TYPE_SOFTWARE, null);
        // Turning off child clipping lets the pager draw pages outside its own narrower bounds, so
        // neighbouring titles show beside the current one.
        setClipChildren(false);

        View view = inflate(getContext(), R.layout.view_title_indeicator, this);
        vpIndeicator = (ViewPager) view.findViewById(R.id.vp_indeicator);
        vpIndeicator.setPageTransformer(true, this);

        vpIndeicator.addOnPageChangeListener(this);

        ViewGroup.LayoutParams layoutParams = vpIndeicator.getLayoutParams();
        if (text_width > 0) {
            layoutParams.width = (int) GHViewUtils.dp2px(text_width);
        } else {
            // The integer division runs first, so on a 1080 px wide screen the width is 1080 / 13
            // = 83, then 83 * 5 = 415 px.
            layoutParams.width = AppUtils.getWindowsSize().widthPixels / 13 * 5;
        }

        if (text_height > 0) {
            layoutParams.height = (int) GHViewUtils.dp2px(text_height);
        }
        vpIndeicator.setLayoutParams(layoutParams);

        mViewTitleIndicatorAdapter = new ViewTitleIndicatorAdapter();
        vpIndeicator.setAdapter(mViewTitleIndicatorAdapter);
        // ViewPager raises any limit below 1 to 1, so this keeps one page on each side until
        // setDataList picks a value.
        vpIndeicator.setOffscreenPageLimit(0);

    }

    ArrayList<String> strList;

    public void setDataList(ArrayList<String> strList) {
        this.strList = strList;
        if (strList != null && strList.size() > 0) {
            // More than three titles keep two pages loaded on each side of the current one; one to
            // three keep one.
            if (strList.size() > 3) {
                vpIndeicator.setOffscreenPageLimit(2);
            } else {
                vpIndeicator.setOffscreenPageLimit(1);
            }
            viewList = new ArrayList<>();
            for (int i = 0; i < strList.size(); i++) {
                String str = strList.get(i);
                // Each item layout is inflated without a parent and only its tv_time TextView is
                // kept; the index tag is what transformPage reads back as an int.
                TextView textView = (TextView) View.inflate(getContext(), R.layout.item_view_title_indeicator, null).findViewById(R.id.tv_time);

                textView.setText(str);
                textView.setTag(i);
                viewList.add(textView);
            }
        } else {
            vpIndeicator.setOffscreenPageLimit(0);
        }
        // init has already created the adapter, so this branch only covers a null adapter.
        if (mViewTitleIndicatorAdapter == null) {
            mViewTitleIndicatorAdapter = new ViewTitleIndicatorAdapter();
            vpIndeicator.setAdapter(mViewTitleIndicatorAdapter);
        }
        mViewTitleIndicatorAdapter.setDataList(viewList);
    }

    public void setPageChangeListener(PageChangeListener pageChangeListener) {
        this.mPageChangeListener = pageChangeListener;
    }


    public void setCurrentItem(int index) {

        //需要设置index不越界
        if (vpIndeicator != null && mViewTitleIndicatorAdapter != null && index < mViewTitleIndicatorAdapter.getCount()) {
            // The check only rejects indexes at or past the end; ViewPager itself clamps negative
            // indexes to 0.
            vpIndeicator.setCurrentItem(index);
        }
    }


    /**
     * Recorded on ACTION_DOWN and compared on ACTION_UP to tell a tap from a swipe.
     */
    private float downX, downY;
    private long downTime, upTime;

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        L.i("zzwwcc" + "onTouchEvent" + event.getAction());
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downTime = System.currentTimeMillis();
            downX = event.getX();
            downY = event.getY();
        }
        if (event.getAction() == MotionEvent.ACTION_UP) {
            upTime = System.currentTimeMillis();
            // A tap must lift within 1000 ms and move less than 10 px on each axis; for example, a
            // press at (5, 20) released at (12, 24) after 300 ms counts.
            if (upTime - downTime < 1000) {
                if (Math.abs(event.getX() - downX) < 10 && Math.abs(event.getY() - downY) < 10) {

                    switchPosition(event.getX(), event.getY());
                }
            }
        }
        // Every event is forwarded, tap or not, so swiping still works. The pager's return value
        // becomes this view's, so later events of the gesture arrive here only while the pager
        // consumes them.
        return vpIndeicator.dispatchTouchEvent(event);
    }

    //点击左右两侧跳转
    private void switchPosition(float x, float y) {
        // x is compared with the pager's left edge from getLocationInWindow. Taps left of it go
        // back one page and taps right of its right edge go forward one, with the first and last
        // pages as limits.
        int[] location = new int[2];
        vpIndeicator.getLocationInWindow(location);

        if (x < location[0]) {
            if (vpIndeicator.getCurrentItem() > 0) {
                vpIndeicator.setCurrentItem(vpIndeicator.getCurrentItem() - 1);
            }

        } else if (x > (location[0] + vpIndeicator.getWidth())) {
            if (vpIndeicator.getCurrentItem() < vpIndeicator.getAdapter().getCount() - 1) {
                vpIndeicator.setCurrentItem(vpIndeicator.getCurrentItem() + 1);
            }
        }
    }

    @Override
    public void transformPage(View page, float position) {
        L.i("zzwwcc" + ((int) page.getTag()) + "---" + position);
        // Alpha falls linearly with distance: position 0 gives 1, ±1 gives 0.38 and ±1.5 gives
        // 0.07. Pages at or beyond ±2 keep their last alpha.
        if (position > -2 && position < 2) {
            page.setAlpha((float) (1 - Math.abs(position) * 0.62));
        }
    }

    /**
     * The adapter hands out the same View instances it holds. instantiateItem attaches one and
     * destroyItem detaches it, so it can be attached again later.
     */
    public static class ViewTitleIndicatorAdapter extends PagerAdapter {

        public ArrayList<View> arrayList;

        @Override
        public int getCount() {
            return arrayList == null ? 0 : arrayList.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            //直接销毁
            container.removeView((View) object);
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            container.addView(arrayList.get(position));
            return arrayList.get(position);
        }

        public void setDataList(ArrayList<View> arrayList) {
            this.arrayList = arrayList;
            notifyDataSetChanged();
        }

        @Override
        public int getItemPosition(Object object) {
            // POSITION_NONE makes notifyDataSetChanged destroy and re-create every page, so a new
            // list fully replaces the old views.
            return POSITION_NONE;
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int i) {
        // Page index i is used directly on strList; this relies on setDataList having built
        // exactly one page per string.
        if (mPageChangeListener != null && strList != null && strList.size() > 0) {
            mPageChangeListener.pageChanged(i, strList.get(i));
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    public interface PageChangeListener {
        void pageChanged(int position, String indeicatorName);
    }
}
