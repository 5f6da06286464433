/*
 * Shows one fund news item that arrives in Intent extras: its title, its creation time parsed from
 * ISO 8601 and reformatted, and an HTML body rendered into tvContent. Each img in the body goes to
 * URLImageParser, which returns an empty URLDrawable at once and starts a Glide bitmap load. When
 * the bitmap arrives it is scaled to the screen width less 100 px and stored in that drawable, and
 * the text is set again so the view redraws and lays out. initData needs the injected view fields
 * already set. MyTagHandler and ClickableImage can put a click span over an image, and that click
 * only reports to Sensors analytics.
 */
package com.dalmenix.application.ghactivity;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.Spannable;
import android.text.style.ClickableSpan;
import android.text.style.ImageSpan;
import android.util.DisplayMetrics;
import android.view.View;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.dalmenix.application.ghactivityipresenter.FundDynamicDetailIPresenter;
import com.dalmenix.application.ghactivityiview.FundDynamicDetailIView;
import com.dalmenix.application.ghactivitypresenter.FundDynamicDetailPresenter;
import com.dalmenix.application.ghutils.GHStringUtils;
import com.dalmenix.application.ghutils.Html;
import com.dalmenix.framework.mvp.GHABActivity;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.dalmenix.framework.mvp.presenter.Presenter;
import com.bratalio.app.R;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.Locale;

import org.xml.sax.XMLReader;

/**
 * 基金动态详情
 */
@Presenter(FundDynamicDetailPresenter.class)
public class FundDynamicDetailActivity extends GHABActivity<FundDynamicDetailIPresenter> implements FundDynamicDetailIView {
    TextView tvTitle;
    TextView tvRight;

    TextView tvContent;
    TextView tvNewTitle;
    TextView tvNewTime;

    /**
     * Extra keys read by initData; the caller must put the title, the ISO 8601 creation time and
     * the HTML content under these names.
     */
    public static final String TITLE = "title";
    public static final String CREATE_TIME = "create_time";
    public static final String CONTENT = "content";

    @Override
    public void initData(Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        setActionbarTitle(GHHelper.getString(R.string.fund_dynamic_detail), 0);
        // With no Intent the three content views keep their layout defaults; only the action bar
        // title is set.
        if (getIntent() != null) {
            String title = getIntent().getStringExtra(TITLE);
            tvNewTitle.setText(title);
            String create_time = getIntent().getStringExtra(CREATE_TIME);
            // The raw string is parsed as ISO 8601 to a date first, then formatted for display by
            // the second helper.
            tvNewTime.setText(GHStringUtils.getStringForMediuminuteSecond(GHStringUtils.getDateForISO8601(create_time)));
            String content = getIntent().getStringExtra(CONTENT);
            // The parser gets the application context for Glide and keeps tvContent so it can
            // refresh the text once a bitmap loads.
            URLImageParser intent = new URLImageParser(getApplicationContext(), tvContent);
            // No tag handler is passed, so img tags are handled only by the image getter, which
            // gives each one a placeholder drawable.
            tvContent.setText(Html.fromHtml(content, 63, intent, null));
        }
    }

    @Override
    public void setActionbarTitle(Object title, int showType) {
        // The base class sets its own title first; the cast then requires a String, and any other
        // title type throws ClassCastException.
        super.setActionbarTitle(title, showType);
        tvTitle.setText((String) title);
    }

    /**
     * ****************************事件区*****************************
     */
    public void finish(View v) {
        // Click target for tv_left, wired by the view binder.
        activityFinish();
    }

    /**
     * ****************************其他区*****************************
     */
    @Override
    public int actionBarLayoutID() {
        return R.layout.gh_actionbar;
    }

    @Override
    public int layoutId() {
        return R.layout.activity_fund_dynamic_detail;
    }


    /**
     * For each img tag, takes the ImageSpan ending at the last character of output and lays a
     * ClickableImage over that same one-character range, carrying the span's source URL. It
     * expects an ImageSpan to end there; an empty span array makes the [0] index throw.
     */
    class MyTagHandler implements Html.TagHandler {

        @Override
        public void handleTag(boolean opening, String tag, Editable output, XMLReader xmlReader) {
            if (tag.toLowerCase(Locale.getDefault()).equals("img")) {
                int len = output.length();
                String imgURL = output.getSpans(len - 1, len, ImageSpan.class)[0].getSource();

                output.setSpan(new ClickableImage(GHHelper.getScreenHelper().currentActivity(), imgURL), len - 1, len, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }

    }

    /**
     * Click span over an inline image; onClick passes only the clicked widget to Sensors analytics
     * tracking.
     */
    private class ClickableImage extends ClickableSpan {

        private String url;
        private Context context;

        public ClickableImage(Context context, String url) {
            this.context = context;
        }

        @Override
        public void onClick(View widget) {
            SensorsDataAutoTrackHelper.trackViewOnClick(widget);
        }
    }

    class URLImageParser implements Html.ImageGetter {
        private Context context;
        private TextView tvContent;
        private int actX;
        private int actY;

        /**
         * Sizes are taken once, in pixels. On a 1080 x 1920 display actX is 980 and actY is 1920;
         * only actX is used in scaling.
         */
        public URLImageParser(Context context, TextView textView) {
            this.context = context;
            this.tvContent = textView;
            DisplayMetrics dm = context.getResources().getDisplayMetrics();
            actX = dm.widthPixels - 100;
            actY = dm.heightPixels;
        }

        @Override
        public Drawable getDrawable(String source) {
            // The drawable goes back to the HTML parser right away, with no bitmap and zero
            // bounds, so it takes no space until the load finishes.
            final URLDrawable urlDrawable = new URLDrawable();
            Glide.with(context).asBitmap().load(source).into(new SimpleTarget<Bitmap>() {
                @Override
                public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                    // The resource is requested as a bitmap, so animated images arrive as a single frame.
                    Bitmap oldbm = resource;
                    // 选择合适的缩放比例，获得可用于显示的图片
                    int width = oldbm.getWidth();
                    int height = oldbm.getHeight();

                    // CREATE A MATRIX FOR THE MANIPULATION
                    Matrix matrix = new Matrix();
                    // RESIZE THE BIT MAP
                    matrix.postScale((float) (actX * 1.0 / width), (float) (actX * 1.0 / width));
                    // RECREATE THE NEW BITMAP
                    Bitmap bitmap = Bitmap.createBitmap(
                            oldbm, 0, 0, width, height, matrix, true);
                    // Both axes use the factor actX / width, which keeps the aspect ratio. A 490 x
                    // 300 image with actX 980 gets a factor of 2.0 and becomes 980 x 600, and a
                    // wider image is shrunk the same way.
                    urlDrawable.bitmap = bitmap;

                    // setBounds 如果没有，图片就不显示
                    urlDrawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                    tvContent.invalidate();// 如果这个漏掉了，图片就不刷新出来
                    // Setting the same text again makes the TextView lay out once more, so the
                    // span picks up the placeholder's new bounds.
                    tvContent.setText(tvContent.getText());// 如果丢掉了，图片就也显示不出来
                }
            });

            return urlDrawable;
        }

        /**
         * Placeholder returned to the HTML parser; it draws the stored bitmap at its top-left and
         * nothing while the bitmap is still null.
         */
        class URLDrawable extends BitmapDrawable {
            protected Bitmap bitmap;

            @Override
            public void draw(Canvas canvas) {
                if (bitmap != null) {
                    canvas.drawBitmap(bitmap, 0, 0, getPaint());
                }
            }
        }
    }
}
