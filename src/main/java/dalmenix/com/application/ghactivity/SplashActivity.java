/*
 * Runs a three-page introduction screen. Its page contents slide, fade, bounce and orbit as the
 * user drags a ViewPager, and the screen moves on to StartActivity either after a fixed delay or
 * when the user drags left on the last page. On the first layout, onGlobalLayout records baseline
 * positions and sizes. MPageTransformer then passes each page's scroll position to that page's
 * routine, which turns it into translation, alpha or visibility measured against those baselines.
 * onPageSelected syncs the radio indicator and replays the title lift. goActivity's flag makes
 * every trigger after the first do nothing.
 */
package dalmenix.com.application.ghactivity;

import android.os.Bundle;
import android.os.PersistableBundle;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.InjectView;

import com.bratalio.app.R;

import dalmenix.com.application.ghadapter.SplashViewPagerAdapter;
import dalmenix.com.application.ghconstants.LocalContantsConfig;
import dalmenix.com.application.ghutils.GHViewUtils;
import dalmenix.com.framework.common.log.L;
import dalmenix.com.framework.mvp.GHActivity;
import dalmenix.com.framework.mvp.presenter.GHHelper;

import java.util.ArrayList;
import java.util.Random;

/**
 * The activity itself is the page-change, global-layout and touch listener, so all of these
 * callbacks share the fields below on the UI thread. Only goActivity's runnable runs on another
 * thread.
 */
public class SplashActivity extends GHActivity implements ViewPager.OnPageChangeListener, ViewTreeObserver.OnGlobalLayoutListener, View.OnTouchListener {

    /**
     * Tags expected on the three page views. MPageTransformer switches on them to pick each page's
     * routine, so a page tagged with any other Integer gets no effect.
     */
    private static final int TAG_1 = 1;
    private static final int TAG_2 = 2;
    private static final int TAG_3 = 3;
    @InjectView(R.id.vp_splash)
    ViewPager vpSplash;
    @InjectView(R.id.rb_circle_one)
    RadioButton rbCircleOne;
    @InjectView(R.id.rb_circle_two)
    RadioButton rbCircleTwo;
    @InjectView(R.id.rb_circle_three)
    RadioButton rbCircleThree;
    /**
     * Restricts baseline capture to the first layout pass. getY includes translationY, so a later
     * pass would read positions already shifted by the paging effects.
     */
    private boolean isFirstForMeasure = true;
    /**
     * Measured size of rlView. rlViewHeight is the reference height from which the slide distances
     * on pages one and three are derived.
     */
    private float rlViewWidth;
    private float rlViewHeight;
    @InjectView(R.id.tv_view1_textview1)
    TextView tvView1Textview1;
    @InjectView(R.id.tv_view1_textview2)
    TextView tvView1Textview2;
    @InjectView(R.id.tv_view1_textview3)
    TextView tvView1Textview3;
    @InjectView(R.id.tv_view1_textview4)
    TextView tvView1Textview4;
    @InjectView(R.id.tv_view1_textview5)
    TextView tvView1Textview5;
    @InjectView(R.id.tv_view1_textview6)
    TextView tvView1Textview6;
    @InjectView(R.id.tv_view1_textview7)
    TextView tvView1Textview7;
    @InjectView(R.id.rl_view_1)
    RelativeLayout rlView1;
    @InjectView(R.id.rl_view)
    View rlView;
    @InjectView(R.id.rl_view_2)
    RelativeLayout rlView2;
    @InjectView(R.id.tv_view2_textview1)
    TextView tvView2Textview1;
    @InjectView(R.id.tv_view2_textview2)
    TextView tvView2Textview2;
    @InjectView(R.id.tv_view2_textview3)
    TextView tvView2Textview3;
    @InjectView(R.id.tv_view2_textview4)
    TextView tvView2Textview4;
    @InjectView(R.id.v_view3_center)
    View vView3Center;
    @InjectView(R.id.v_view3_view1)
    View vView3View1;
    @InjectView(R.id.v_view3_view2)
    View vView3View2;
    @InjectView(R.id.v_view3_view3)
    View vView3View3;
    @InjectView(R.id.v_view3_view4)
    View vView3View4;
    @InjectView(R.id.v_view3_view5)
    View vView3View5;
    @InjectView(R.id.v_view3_view6)
    View vView3View6;
    @InjectView(R.id.v_view3_view7)
    View vView3View7;
    @InjectView(R.id.v_view3_view8)
    View vView3View8;
    @InjectView(R.id.v_view3_view9)
    View vView3View9;
    @InjectView(R.id.v_view3_view10)
    View vView3View10;
    @InjectView(R.id.rl_view_3)
    RelativeLayout rlView3;
    @InjectView(R.id.iv_shield)
    ImageView ivShield;
    @InjectView(R.id.tv_shownum)
    TextView tvShownum;
    @InjectView(R.id.iv_dotted)
    ImageView ivDotted;
    @InjectView(R.id.v_view1_center)
    View vView1Center;
    TextView tvTitle1;
    TextView tvContent1;
    TextView tvTitle2;
    TextView tvContent2;
    TextView tvTitle3;
    TextView tvContent3;

    //textview1 Y   0
    private float view1textview1Y;
    //textview2 Y   1
    private float view1textview2Y;
    //textview3 Y   2
    private float view1textview3Y;
    //textview4 Y   3
    private float view1textview4Y;
    //textview5 Y   4
    private float view1textview5Y;
    //textview6 Y   5
    private float view1textview6Y;
    //textview7 Y   6
    private float view1textview7Y;

    //view2 ivHeight Y
    private float view2ivHeight;
    //view2 tvHeight Y
    private float view2tvHeight;
    //view2 textView1 Y
    private float view2textview1Height;
    //view2 textView2 Y
    private float view2textview2Height;
    //view2 textView3 Y
    private float view2textview3Height;
    //view2 textView4 Y
    private float view2textview4Height;

    //view3 center view Y
    private float view3DotX;
    /**
     * Together with view3DotX, this is vView3Center's position, used as the point that page
     * three's views orbit.
     */
    private float view3DotY;

    //view3 item1 Y
    private float view3textview1Y;
    //view3 item2 Y
    private float view3textview2Y;
    //view3 item3 Y
    private float view3textview3Y;
    //view3 item4 Y
    private float view3textview4Y;
    //view3 item5 Y
    private float view3textview5Y;
    //view3 item6 Y
    private float view3textview6Y;
    //view3 item7 Y
    private float view3textview7Y;
    //view3 item8 Y
    private float view3textview8Y;
    //view3 item9 Y
    private float view3textview9Y;
    //view3 item10 Y
    private float view3textview10Y;

    //view3 item4 X
    private float view3textview4X;
    //view3 item5 X
    private float view3textview5X;
    //view3 item6 X
    private float view3textview6X;
    //view3 item7 X
    private float view3textview7X;
    //view3 item8 X
    private float view3textview8X;
    //view3 item9 X
    private float view3textview9X;
    //view3 item10 X
    private float view3textview10X;

    private SplashViewPagerAdapter splashViewPagerAdapter;
    private ArrayList<View> viewList;
    /**
     * Stays true until the first onPageScrolled at position 0, which plays page one's entrance
     * exactly once.
     */
    private boolean isFristShow = true;
    /**
     * X of the last ACTION_DOWN. ACTION_MOVE measures the leftward drag against it.
     */
    private float lastX;
    /**
     * Cleared by the first goActivity call, so the delayed jump is scheduled at most once.
     */
    private boolean isFirstActivity = true;

    // title,content top speed
    /**
     * 标题，内容上移速度
     */
    private float titletopSpeed = 20f;
    /**
     * 标题，内容上移速度
     */
    private float contnettopSpeed = 10f;

    /**
     * Layout for this screen. It has to contain every id the injector looks up.
     */
    @Override
    public int layoutId() {
        return R.layout.activity_splash;
    }

    /**
     * Only forwards to the superclass. The platform calls this overload only for activities
     * declared to persist across reboots.
     */
    @Override
    public void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
        super.onCreate(savedInstanceState, persistentState);
    }

    /**
     * Schedules the timed jump as soon as initialisation runs, so the screen leaves after about
     * three seconds even if the user never swipes.
     */
    @Override
    public void initData(Bundle saveInstanceState) {
        super.initData(saveInstanceState);
        goActivity();
    }

    /**
     * Wires the pager to this activity: the layout listener captures baselines, the transformer
     * drives the per-page effects, and the touch listener detects the exit drag. It dereferences
     * rlView and vpSplash, so it must run after injection. The true argument makes the pager draw
     * its pages in reverse order.
     */
    private void initListener() {
        rlView.getViewTreeObserver().addOnGlobalLayoutListener(this);
        vpSplash.setPageTransformer(true, new MPageTransformer());
        vpSplash.setOnPageChangeListener(this);
        vpSplash.setOnTouchListener(this);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        L.i("= = = onPageScrolled:" + "onPageScrolled-" + position + "positionOffset-" + positionOffset + "positionOffsetPixels-" + positionOffsetPixels);

        // Scroll callbacks fire repeatedly. The flag limits page one's entrance slide and title
        // lift to the first callback seen at position 0.
        if (isFristShow && 0 == position) {
            view1StartAnimation();
            titleAnimation(tvTitle1, titletopSpeed);
            titleAnimation(tvContent1, contnettopSpeed);
            isFristShow = false;
        }

    }

    /**
     * Checks the indicator for the newly selected page and lifts that page's title and content.
     * Page three also replays the shield's bounce-in scale with no delay. Positions other than 0
     * to 2 change nothing.
     */
    @Override
    public void onPageSelected(int position) {
        L.i("= = = onPageSelected :position" + position);
        switch (position) {
            case 0:
                rbCircleOne.setChecked(true);
                titleAnimation(tvTitle1, titletopSpeed);
                titleAnimation(tvContent1, contnettopSpeed);
                break;
            case 1:
                rbCircleTwo.setChecked(true);
                titleAnimation(tvTitle2, titletopSpeed);
                titleAnimation(tvContent2, contnettopSpeed);
                break;
            case 2:
                rbCircleThree.setChecked(true);
                animatorSetScale(ivShield, 0L);
                titleAnimation(tvTitle3, titletopSpeed);
                titleAnimation(tvContent3, contnettopSpeed);
                break;
            default:
                break;
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        L.i("= = =onPageScrollStateChanged:state" + state);
    }

    @Override
    public void onGlobalLayout() {
        if (isFirstForMeasure) {
            isFirstForMeasure = false;
            //布局加载好以后，开始计算布局大小
            rlViewWidth = rlView.getMeasuredWidth();
            rlViewHeight = rlView.getMeasuredHeight();
            L.i("= = = W:" + rlView.getMeasuredWidth() + "  H:" + rlView.getMeasuredHeight());
            view1textview1Y = tvView1Textview1.getY();
            view1textview2Y = tvView1Textview2.getY();
            view1textview3Y = tvView1Textview3.getY();
            view1textview4Y = tvView1Textview4.getY();
            view1textview5Y = tvView1Textview5.getY();
            view1textview6Y = tvView1Textview6.getY();
            view1textview7Y = tvView1Textview7.getY();

            // Page-two text views use their own height as the slide distance, not a position.
            view2textview1Height = tvView2Textview1.getHeight();
            view2textview2Height = tvView2Textview2.getHeight();
            view2textview3Height = tvView2Textview3.getHeight();
            view2textview4Height = tvView2Textview4.getHeight();

            // rlViewHeight minus the view's Y, for example 1000 - 700 = 300. Translating by this
            // amount moves the view's top down to rlViewHeight.
            view2ivHeight = rlViewHeight - ivDotted.getY();
            view2tvHeight = rlViewHeight - tvShownum.getY();

            view3textview1Y = vView3View1.getY();
            view3textview2Y = vView3View2.getY();
            view3textview3Y = vView3View3.getY();
            view3textview4Y = vView3View4.getY();
            view3textview5Y = vView3View5.getY();
            view3textview6Y = vView3View6.getY();
            view3textview7Y = vView3View7.getY();
            view3textview8Y = vView3View8.getY();
            view3textview9Y = vView3View9.getY();
            view3textview10Y = vView3View10.getY();

            view3textview4X = vView3View4.getX();
            view3textview5X = vView3View5.getX();
            view3textview6X = vView3View6.getX();
            view3textview7X = vView3View7.getX();
            view3textview8X = vView3View8.getX();
            view3textview9X = vView3View9.getX();
            view3textview10X = vView3View10.getX();

            // Pivot for the orbit animation started in startView3ForTouch.
            view3DotX = vView3Center.getX();
            view3DotY = vView3Center.getY();
        }
    }

    /**
     * 第一个View的开始动画
     */
    private void view1StartAnimation() {
        StartView1StartTranslate(tvView1Textview1);
        StartView1StartTranslate(tvView1Textview2);
        StartView1StartTranslate(tvView1Textview3);
        StartView1StartTranslate(tvView1Textview4);
        StartView1StartTranslate(tvView1Textview5);
        StartView1StartTranslate(tvView1Textview6);
        StartView1StartTranslate(tvView1Textview7);
    }

    /**
     * 第一个页面动画，View在X轴向右移动
     */
    private void StartView1StartTranslate(View view) {
        // Starting at -x places the view at its parent's left edge, and it slides back to its
        // laid-out spot over 1 s. For example, x = 120 runs from -120 to 0. setAnimation attaches
        // the animation rather than calling startAnimation.
        float view_x = view.getX();
        L.i("x:" + view_x);
        Animation translateAnimation = new TranslateAnimation(-view_x, 0, 0, 0);
        translateAnimation.setDuration(1000);
        view.setAnimation(translateAnimation);
    }

    /**
     * 第一个页面，手指拖动
     */
    private void view1AnimationForTounch(float offset) {
        startView1YFotTounch(tvView1Textview1, offset, view1textview1Y);
        startView1YFotTounch(tvView1Textview2, offset, view1textview2Y);
        startView1YFotTounch(tvView1Textview3, offset, view1textview3Y);
        startView1YFotTounch(tvView1Textview4, offset, view1textview4Y);
        startView1YFotTounch(tvView1Textview5, offset, view1textview5Y);
        startView1YFotTounch(tvView1Textview6, offset, view1textview6Y);
        startView1YFotTounch(tvView1Textview7, offset, view1textview7Y);
    }

    /**
     * 第一个页面的View，左右滑动的时候控制其Y,
     * offset -- >    /0.5---->0.5---0         / 0.5---1         /
     * stepY                    0             1
     * <p>
     * 距离起始视图的高度，计算为屏幕高度的一般，所以稍微控制一下，tv出现的时机
     */
    private void startView1YFotTounch(View view, float offset, float viewY) {
        L.i("rlViewHeight:" + rlViewHeight);
        // stepY is twice the gap from the view's top to rlViewHeight, so at offset -0.5 the view
        // has moved exactly that gap. Example: height 1000 and viewY 400 give stepY 1200; offset
        // -0.25 gives translationY 300, and offset 0.3 gives -360.
        float stepY = (rlViewHeight - viewY) * 2;
        if (offset >= -0.5) {
            rlView1.setVisibility(View.VISIBLE);
            view.setTranslationY(-offset * stepY);
        } else {
            // Beyond -0.5 the view is held at its furthest shift and the whole page-one container
            // is hidden.
            view.setTranslationY(0.5F * stepY);
            rlView1.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 第二页面动画
     *
     * @param offset
     */
    private void view2AnimationForTounch(float offset) {
        startView2YFotTounch(tvView2Textview1, offset, view2textview1Height);
        startView2YFotTounch(tvView2Textview2, offset, view2textview2Height);
        startView2YFotTounch(tvView2Textview3, offset, view2textview3Height);
        startView2YFotTounch(tvView2Textview4, offset, view2textview4Height);
        startView2YFotTounch(ivDotted, offset, view2ivHeight);
        startView2YFotTounch(tvShownum, offset, view2tvHeight);
        startView2Animation(offset);
    }

    /**
     * 第二个界面，手指滑动动画
     */
    private void startView2YFotTounch(View view, float offset, float viewY) {
        // 0--0.5---1
        float offset_abs = Math.abs(offset);
        // 在第二个页面的时候
        if (offset_abs >= 0 && offset_abs <= 0.5) {
            // Within half a page either way, the view moves down in proportion and reaches the
            // full viewY at |offset| 0.5. For example, viewY 200 and offset -0.3 give 120.
            rlView2.setVisibility(View.VISIBLE);
            view.setTranslationY(viewY * offset_abs * 2);
        } else {
            // Beyond half a page the container is hidden and the last translation is left
            // unchanged.
            rlView2.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 第二个界面动画效果
     *
     * @param offset
     */
    private void startView2Animation(float offset) {
        float offset_abs = Math.abs(offset);
        // Beyond half a page both views are hidden and the counter's animation is cleared, so they
        // can replay when the page settles again.
        if (offset_abs > 0.5f) {
            ivDotted.setVisibility(View.INVISIBLE);
            tvShownum.setVisibility(View.INVISIBLE);
            tvShownum.clearAnimation();
        } else if (offset == 0f) {
            // Runs only when the offset is exactly 0, that is when page two is fully settled. The
            // dotted image fades in over 300 ms and the counter bounces in. Offsets strictly
            // between 0 and 0.5 leave them as they are.
            ivDotted.startAnimation(getAlpha());
            animatorSetScale(tvShownum, 300);
            ivDotted.setVisibility(View.VISIBLE);
            tvShownum.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 第二个界面出场动画,imageView动画效果
     *
     * @return
     */
    private Animation getAlpha() {
        // A new instance on each call, because it is started every time the page settles.
        AlphaAnimation alphaAnimation = new AlphaAnimation(0f, 1f);
        alphaAnimation.setDuration(300);
        return alphaAnimation;
    }

    /**
     * 第三个界面，滑动动画
     */
    private void view3AnimationForTouch(float offset) {
        //View1Alpha
        startView3ForTouchOnAlpha(vView3View1, offset);
        //View2Alpha
        startView3ForTouchOnAlpha(vView3View2, offset);
        //View3Alpha
        startView3ForTouchOnAlpha(vView3View3, offset);
        //Shield Alpha
        startView3ForTouchOnAlpha(ivShield, offset);
        //View4
        startView3ForTouch(vView3View4, offset, view3textview4Y, view3textview4X);
        //View5
        startView3ForTouch(vView3View5, offset, view3textview5Y, view3textview5X);
        //View6
        startView3ForTouch(vView3View6, offset, view3textview6Y, view3textview6X);
        //View7
        startView3ForTouch(vView3View7, offset, view3textview7Y, view3textview7X);
        //View8
        startView3ForTouch(vView3View8, offset, view3textview8Y, view3textview8X);
        //View9
        startView3ForTouch(vView3View9, offset, view3textview9Y, view3textview9X);
        //View10
        startView3ForTouch(vView3View10, offset, view3textview10Y, view3textview10X);
    }

    /**
     * 第三个界面的View动画,Y轴出现移动
     * offset -- >    / -----0---0.5  / 0.5---1         /
     * stepY                    0              0
     */
    private void startView3ForTouch(View view, float offset, float viewY, float viewX) {
        // Only offsets from 0 to 0.5 animate page three, meaning it is centred or moving off to
        // the right. Negative offsets hide the container. Example: height 1000 and viewY 300 give
        // stepY 1400, so offset 0.25 moves the view down 350.
        if (offset >= 0 && offset <= 0.5) {
            float stepY = (rlViewHeight - viewY) * 2;
            rlView3.setVisibility(View.VISIBLE);
            view.setTranslationY(offset * stepY);
            if (offset == 0) {
                // At rest the view starts orbiting vView3Center. Any non-zero offset cancels the
                // orbit, so it restarts on the next settle.
                view.startAnimation(getRotateAnimation(view3DotX, view3DotY, viewX, viewY));
            } else {
                view.clearAnimation();
            }
        } else {// 不是0 --- 0.5 ，直接隐藏整个界面的View
            rlView3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 第三个界面的RelativeView,Alpha 递减
     */
    private void startView3ForTouchOnAlpha(View view, float offset) {
        // Alpha runs from 1 at offset 0 down to 0 at offset 0.5. For example, offset 0.25 gives
        // 0.5.
        if (offset >= 0 && offset <= 0.5) {
            float stepY = 2;
            rlView3.setVisibility(View.VISIBLE);
            view.setAlpha((0.5f - offset) * stepY);
        } else {
            rlView3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 第三个界面的ImageView的Scale 缩放动画，缩放递减
     */
    private void startView3ForTouchOnScale(View view, float offset) {
        // Same mapping as the alpha routine, applied to scale on both axes. For example, offset
        // 0.1 gives 0.8.
        if (offset >= 0 && offset <= 0.5) {
            float step = 2;
            rlView3.setVisibility(View.VISIBLE);
            view.setScaleX((0.5f - offset) * step);
            view.setScaleY((0.5f - offset) * step);
        } else {
            rlView3.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * 围绕中心点无限旋转的动画
     *
     * @return
     */
    private Animation getRotateAnimation(float x, float y, float fromX, float fromY) {

        // ABSOLUTE pivots are measured from the animated view's own left and top, so x - fromX and
        // y - fromY put the pivot on the centre dot.
        RotateAnimation rotateAnimation = new RotateAnimation(0, 360, Animation.ABSOLUTE,
                x - fromX, Animation.ABSOLUTE, y - fromY);
        // nextInt(10) yields 0 to 9, so each view gets a period between 20 000 and 200 000 ms and
        // the orbiting views move at different speeds.
        rotateAnimation.setDuration((new Random().nextInt(10) + 1) * 20000);
        //无限循环
        rotateAnimation.setRepeatCount(-1);
        // A linear interpolator keeps the rotation speed constant, with no easing where one repeat
        // ends and the next begins.
        LinearInterpolator lin = new LinearInterpolator();
        rotateAnimation.setInterpolator(lin);
        return rotateAnimation;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = (int) event.getX();             //获取第一次点下去的时候的x坐标
                break;
            case MotionEvent.ACTION_MOVE:
                // A positive difference means the finger moved left, and the check applies only
                // when the move exceeds 100 px.
                if ((lastX - event.getX()) > 100) {     //位移大于100个像素
                    // The exit happens only on the last page. The flag is set and committed in
                    // LocalContantsConfig, and returning true consumes the event so the pager does
                    // not handle it.
                    if (vpSplash.getAdapter() != null && vpSplash.getCurrentItem() == (vpSplash.getAdapter().getCount() - 1)) { //当前位置为最后一张图片
                        goActivity();
                        LocalContantsConfig.getIntance().isIncome = true;
                        LocalContantsConfig.getIntance().commit();
                        return true;
                    }
                    // A long drag on an earlier page stops here. Shorter moves reach the cases
                    // below, which do nothing.
                    break;
                }
            case MotionEvent.ACTION_UP:
            default:
                break;
        }
        // Returning false leaves the event to the ViewPager's own paging.
        return false;
    }

    /**
     * 跳转到起始界面
     */
    private synchronized void goActivity() {
        // The synchronized method and the flag together mean repeated or concurrent callers, such
        // as initData and the exit drag, schedule only one jump.
        if (isFirstActivity) {
            isFirstActivity = false;
            GHHelper.getThreadPoolHelper().getWorkExecutorService().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        // The wait runs on a worker thread from GHHelper's pool, so the UI thread
                        // is not blocked. If the thread is interrupted, the jump to StartActivity
                        // is skipped but activityFinish still runs.
                        Thread.sleep(3 * 1000);
                        intent2Activity(StartActivity.class);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    activityFinish();
                }
            });
        }
    }

    /**
     * 初始化内容动画
     */
    private void titleAnimation(TextView tvText, float top) {
        // Moves the text up by top dp, converted to pixels, over 500 ms, and fillAfter keeps it at
        // the raised spot. Titles rise 20 dp and content rises 10 dp.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, 0, -GHViewUtils.dp2px(top));
        translateAnimation.setDuration(500);
        translateAnimation.setFillAfter(true);
        LinearInterpolator lin = new LinearInterpolator();
        translateAnimation.setInterpolator(lin);
        tvText.startAnimation(translateAnimation);
    }

    /**
     * position is the page's offset from the centre in page widths: 0 when centred, -1 one page to
     * the left, 1 one page to the right. The tag is unboxed for the switch, so every page must
     * carry an Integer tag.
     */
    public class MPageTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            //viewpager 滑动，transformPage的监听
            L.i("= = = MPageTransformer view:" + page.getTag() + "Thranslation：" + position);
            //取出View对应的Tag
            Integer tag = (Integer) page.getTag();
            float pageWidth = page.getWidth();
            float pageHeight = page.getHeight();
            switch (tag) {
                case TAG_1:
                    view1AnimationForTounch(position);
                    break;
                case TAG_2:
                    view2AnimationForTounch(position);
                    break;
                case TAG_3:
                    view3AnimationForTouch(position);
                    break;
            }
        }
    } // end of inner class

    /**
     * 尺寸属性动画
     */
    private void animatorSetScale(View view, long start) {
        // The true argument makes the steps share one interpolator. The steps chain through start
        // offsets: grow from 0 to 1.025 during 0–300 ms, shrink to 0.95 by 500 ms, rise to 1.01 by
        // 700 ms, and settle at 1.0 by 900 ms. start delays the whole set, and fillAfter keeps the
        // final size.
        AnimationSet animationSet = new AnimationSet(true);
        Animation scale1 = getScale(0f, 1.025f, 300);
        Animation scale2 = getScale(1.025f, 0.95f, 200);
        scale2.setStartOffset(300);
        Animation scale3 = getScale(0.95f, 1.01f, 200);
        scale3.setStartOffset(500);
        Animation scale4 = getScale(1.01f, 1.0f, 200);
        scale4.setStartOffset(700);
        animationSet.addAnimation(scale1);
        animationSet.addAnimation(scale2);
        animationSet.addAnimation(scale3);
        animationSet.addAnimation(scale4);
        animationSet.addAnimation(scale4);
        animationSet.setFillAfter(true);
        animationSet.setStartOffset(start);
        view.startAnimation(animationSet);
    }

    /**
     * @param from 开始
     * @param to   结束
     * @param time 时间
     * @return
     */
    private Animation getScale(float from, float to, long time) {
        // Scales both axes equally about the view's centre, at half its own width and height.
        ScaleAnimation scaleAnimation = new ScaleAnimation(from, to, from, to,
                Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setDuration(time);
        return scaleAnimation;
    }

}
