/*
 * Lets the user pick one of five fixed investment amounts shown as a row of labels. The chosen
 * label is highlighted, a rectangle image slides under it, and a check-mark image is placed near
 * its lower right corner. selectedText holds the selection: clickedMoney changes it, and getMoney,
 * getTimes and setDefault map between it and the amounts 500 to 2500 in steps of 500. Views are
 * bound in init, bound again on each attach and nulled on detach. The listener set with
 * setOnItemChangedListener is told about each change.
 */
package com.dalmenix.application.ghcustomview;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.dalmenix.application.ghutils.GHViewUtils;
import com.dalmenix.framework.mvp.presenter.GHHelper;
import com.bratalio.app.R;

public class SmileRegularInvestView extends RelativeLayout {
    TextView money1Txt;
    ImageView rectangleImg;
    TextView showMoneyTxt;
    ImageView checkMarkImg;
    TextView money2Txt;
    TextView money3Txt;
    TextView money4Txt;
    TextView money5Txt;
    /**
     * Null until the first attach. getTimes and getMoney dereference it, so they must be called
     * only after attachment.
     */
    private TextView selectedText;
    /**
     * Holds the result of the last getRectangleX call, in the rectangle's parent coordinates; it
     * stays 0 until that first call.
     */
    private float rectangleX;
    public OnItemChangedListener mListener;

    public void setOnItemChangedListener(OnItemChangedListener listener) {
        mListener = listener;
    }

    public SmileRegularInvestView(Context context) {
        super(context);
        init();
    }

    public SmileRegularInvestView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SmileRegularInvestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        inflate(getContext(), R.layout.view_smile_regular_invest, this);
        ButterKnife.inject(this, this);
        // Turning off clipping lets child views draw outside their own bounds, for example the
        // offset check mark and the sliding rectangle.
        setClipChildren(false);
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        ButterKnife.inject(this, this);
        // The first attach selects the first amount; later attaches keep the earlier choice.
        if (selectedText == null) {
            selectedText = money1Txt;
        }
        // Passing null as the previous label restyles only the selected one, so reattaching leaves
        // the other labels as they are.
        changeBackground(null, selectedText);
        // Label positions are known only after layout, so the check mark is placed in the first
        // pre-draw pass. The listener then removes itself so it runs once per attach.
        money1Txt.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                changeMarkImgLocation(selectedText);
                money1Txt.getViewTreeObserver().removeOnPreDrawListener(this);
                return true;
            }
        });
    }

    public void clickedMoney(final View view) {
        // Clicking the label that is already selected does nothing, so no restyle, animation or
        // listener call happens.
        if (view != selectedText) {
            TextView preSelectedText = selectedText;
            final TextView currentSelectedText = (TextView) view;
            changeBackground(preSelectedText, currentSelectedText);
            changeShowMoney(view);
            // rectangleX below 1 means no target x has been computed yet, since it starts at 0, so
            // the animation starts from the image's current x instead.
            float startX = rectangleX < 1 ? rectangleImg.getX() : rectangleX;
            ObjectAnimator xAnim = ObjectAnimator.ofFloat(rectangleImg, "x", startX, getRectangleX(view));
            xAnim.setDuration(100);
            xAnim.start();
            // The listener is added after start(), but the 100 ms animation ends on a later frame,
            // so onAnimationEnd still fires and moves the check mark to the new label.
            xAnim.addListener(new AnimatorListenerAdapter() {
                @Override
                public void onAnimationEnd(Animator animation) {
                    super.onAnimationEnd(animation);
                    changeMarkImgLocation(view);
                }
            });

            selectedText = currentSelectedText;
            if (mListener != null) {
                mListener.onChanged(view);
            }
        }
    }

    private void changeMarkImgLocation(View view) {
        int width = view.getWidth();
        int height = view.getHeight();
        int[] location = new int[2];
        view.getLocationInWindow(location);
        // The mark sits inside the label's lower right corner, inset by 1.3 times its own width
        // and 1.5 times its own height. For example, a label at window x 100 with width 200 and a
        // 20 px mark gives x = 100 + 200 - 26 = 274.
        int x = (int) (location[0] + width - checkMarkImg.getWidth() * 1.3);
        int y = (int) (location[1] + height - checkMarkImg.getHeight() * 1.5);
        ViewGroup viewGroup = ((ViewGroup) checkMarkImg.getParent());
        viewGroup.getLocationInWindow(location);
        float offSetX = location[0];
        float offSetY = location[1];
        // Window coordinates are turned into the parent's frame by subtracting the parent's window
        // offset; with the parent at window x 24, the mark's x becomes 274 - 24 = 250.
        checkMarkImg.setX(x - offSetX);
        checkMarkImg.setY(y - offSetY);

    }

    private void changeShowMoney(View view) {

        // The shown amounts match getMoney for the same label, and an unknown id leaves the text
        // unchanged.
        switch (view.getId()) {
            case R.id.money1_txt:
                showMoneyTxt.setText("500");
                break;
            case R.id.money2_txt:
                showMoneyTxt.setText("1000");
                break;
            case R.id.money3_txt:
                showMoneyTxt.setText("1500");
                break;
            case R.id.money4_txt:
                showMoneyTxt.setText("2000");
                break;
            case R.id.money5_txt:
                showMoneyTxt.setText("2500");
                break;
            default:
                break;
        }
    }

    private void changeBackground(TextView preSelectedText, TextView currentSelectedText) {
        currentSelectedText.setTextColor(GHHelper.getColor(R.color.GHFFFFFF));
        // setTextSize(float) reads its argument in sp, so the pixel dimension is converted with
        // px2dp first.
        currentSelectedText.setTextSize(GHViewUtils.px2dp(
                currentSelectedText.getContext().getResources().getDimension(R.dimen.text_size_17)));
        currentSelectedText.setBackgroundColor(currentSelectedText.getContext().getResources().getColor(R.color.DB5969));
        // Null on the first styling pass, when there is no previous label to reset.
        if (preSelectedText != null) {
            preSelectedText.setBackground(preSelectedText.getContext().getResources().getDrawable(R.drawable.shape_trans_with_red_stroke));
            preSelectedText.setTextColor(GHHelper.getColor(R.color.FF666666));
            preSelectedText.setTextSize(GHViewUtils.px2dp(
                    GHHelper.getInstance().getResources().getDimensionPixelSize(R.dimen.text_size_14)));
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        ButterKnife.reset(this);
    }

    /**
     * Called after the selection has moved, with the newly selected label.
     */
    public interface OnItemChangedListener {
        void onChanged(View view);
    }

    /**
     * Returns the x that centres rectangleImg under view, relative to the rectangle's parent, and
     * caches it in rectangleX. For example, a parent at 24, a label at 300 with width 120 and an
     * image width of 40 give 300 - 24 + 60 - 20 = 316. The halves use integer division, so odd
     * widths round down.
     */
    public float getRectangleX(View view) {
        int[] location = new int[2];
        ViewGroup viewGroup = (ViewGroup) rectangleImg.getParent();
        viewGroup.getLocationInWindow(location);
        float rectOffSetX = location[0];
        view.getLocationOnScreen(location);
        rectangleX = location[0] - rectOffSetX + view.getWidth() / 2 - rectangleImg.getWidth() / 2;
        return rectangleX;
    }

    /**
     * Returns the position of the selected label from 1 to 5, and 1 for any other id.
     */
    public int getTimes() {
        switch (selectedText.getId()) {
            case R.id.money1_txt:
                return 1;
            case R.id.money2_txt:
                return 2;
            case R.id.money3_txt:
                return 3;
            case R.id.money4_txt:
                return 4;
            case R.id.money5_txt:
                return 5;
            default:
                return 1;
        }

    }

    public int getMoney() {
        switch (selectedText.getId()) {
            case R.id.money1_txt:
                return 500;
            case R.id.money2_txt:
                return 1000;
            case R.id.money3_txt:
                return 1500;
            case R.id.money4_txt:
                return 2000;
            case R.id.money5_txt:
                return 2500;
            default:
                return 500;
        }

    }


    /**
     * Overwrites the shown amount; the next selection change replaces it with that label's amount.
     */
    public void setShowMoneyTxt(String content) {
        showMoneyTxt.setText(content);
    }

    /**
     * Selects the label for one of the five amounts as if it were clicked, including the animation
     * and the listener call. Any other value, or the amount already selected, changes nothing.
     */
    public void setDefault(int money) {
        switch (money) {
            case 500:
                clickedMoney(money1Txt);
                break;
            case 1000:
                clickedMoney(money2Txt);
                break;
            case 1500:
                clickedMoney(money3Txt);
                break;
            case 2000:
                clickedMoney(money4Txt);
                break;
            case 2500:
                clickedMoney(money5Txt);
                break;
        }
    }
}
