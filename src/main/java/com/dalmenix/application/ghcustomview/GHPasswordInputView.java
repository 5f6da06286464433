/*
 * An EditText for numbers with a hidden cursor that paints a boxed code field: a border, vertical
 * dividers splitting it into mPasswordNumber cells, and one filled dot per typed character. The
 * constructor reads style attributes by index from the PasswordEditText styleable, using dp
 * defaults converted to px. onMeasure fixes the width to cell width times cell count when the
 * parent offers AT_MOST. onDraw recomputes the cell width from the real width on each pass.
 */
package com.dalmenix.application.ghcustomview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.bratalio.app.R;

public class GHPasswordInputView extends AppCompatEditText {

    // 默认6位密码
    private int mPasswordNumber = 6;
    // 边框颜色
    private int mBgColor = Color.parseColor("#ff0000");
    // 边框大小(dp)
    private float mBgSize = 1;
    // 边框圆形半径(dp)
    private float mBgCorner = 0f;
    // 分隔线的颜色
    private int mDivisionLineColor = Color.parseColor("#ff0000");
    // 分隔线的大小(dp)
    private float mDivisionLineSize = 1f;
    // 密码的颜色
    private int mPasswordColor = Color.parseColor("#ff0000");
    // 密码点半径(dp)
    private float mPasswordRadius = 4;
    // 单个密码点宽度(dp)
    private float mPerPasswordWidth = 44;

    /**
     * One paint is shared by the border, the dividers and the dots; each drawing step sets its own
     * color, style and stroke width first.
     */
    private Paint mPaint;

    // 密码item的宽度
    private float mPasswordItemWidth;

    public GHPasswordInputView(Context context) {
        this(context, null);
    }

    public GHPasswordInputView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The paint must exist before anything draws. The attributes are read after super()
        // because dip2px needs the resources.
        initPaint();
        initAttributeSet(context, attrs);
        // Number input type brings up a numeric keyboard; the cursor is hidden because the field
        // draws its own cells.
        setInputType(InputType.TYPE_CLASS_NUMBER);
        setCursorVisible(false);
    }

    // 读取 PasswordEditText 样式属性（按属性下标）
    private void initAttributeSet(Context context, AttributeSet attrs) {
        TypedArray t = context.obtainStyledAttributes(attrs, R.styleable.PasswordEditText);
        mDivisionLineSize = t.getDimension(4, dip2px(mDivisionLineSize));
        mPasswordRadius = t.getDimension(7, dip2px(mPasswordRadius));
        mBgSize = t.getDimension(2, dip2px(mBgSize));
        // The corner default is 0 px without conversion, so the border stays square unless the
        // attribute is set.
        mBgCorner = t.getDimension(1, 0);
        mBgColor = t.getColor(0, mBgColor);
        mDivisionLineColor = t.getColor(3, mDivisionLineColor);
        mPasswordColor = t.getColor(5, mDivisionLineColor);
        mPerPasswordWidth = t.getDimension(8, dip2px(mPerPasswordWidth));
        // A TypedArray must be recycled once read, after which it cannot be used.
        t.recycle();
    }

    private void initPaint() {
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setDither(true);
    }

    private float dip2px(float dipValue) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dipValue,
                getResources().getDisplayMetrics());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Example: width 264 px, 1 px dividers, 1 px border and 6 cells give (264 - 5 - 2) / 6,
        // about 42.83 px per cell. super.onDraw is not called, so the digits themselves are never
        // painted, only dots.
        mPasswordItemWidth = (getWidth() - mDivisionLineSize * (mPasswordNumber - 1) - mBgSize * 2)
                / mPasswordNumber;
        drawBg(canvas);
        drawDivisionLine(canvas);
        drawHidePassword(canvas);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = measureWidth(widthMeasureSpec);
        // The adjusted width spec goes to EditText's own measuring, so the height is still worked
        // out by EditText.
        super.onMeasure(width, heightMeasureSpec);
    }

    private int measureWidth(int widthMeasureSpec) {
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST) {
            // With the 44 dp default and 6 cells the width becomes exactly 264 dp, whatever the
            // AT_MOST limit allows. Other modes pass through unchanged.
            widthMeasureSpec = MeasureSpec.makeMeasureSpec((int) (mPerPasswordWidth * mPasswordNumber),
                    MeasureSpec.EXACTLY);
        }

        return widthMeasureSpec;
    }

    // 画边框
    private void drawBg(Canvas canvas) {
        mPaint.setColor(mBgColor);
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setStrokeWidth(mBgSize);
        // The left, right and bottom edges are inset by half the stroke width so the border is not
        // cut off at the view edge.
        RectF rect = new RectF(mBgSize / 2, mBgSize, getWidth() - mBgSize / 2, getHeight()
                - mBgSize / 2);
        // A zero corner radius draws a plain rectangle; any other value draws rounded corners.
        if (mBgCorner == 0)
            canvas.drawRect(rect, mPaint);
        else
            canvas.drawRoundRect(rect, mBgCorner, mBgCorner, mPaint);
    }

    /**
     * 画 password
     */
    private void drawHidePassword(Canvas canvas) {
        // The dot count follows the current text length, one dot per character.
        int passwordLength = getText().length();
        mPaint.setColor(mPasswordColor);
        mPaint.setStyle(Paint.Style.FILL);
        for (int i = 0; i < passwordLength; i++) {
            // Each dot centres in cell i after the border and i dividers: with the numbers above,
            // cell 0 is at 1 + 21.42 = 22.42 px.
            float cx = mBgSize + i * mDivisionLineSize + i * mPasswordItemWidth + mPasswordItemWidth / 2;
            float cy = getHeight() * 1.0f / 2;
            canvas.drawCircle(cx, cy, mPasswordRadius, mPaint);
        }
    }

    /**
     * 画分隔线
     */
    private void drawDivisionLine(Canvas canvas) {
        // This runs after drawBg, so the paint is still in STROKE style.
        mPaint.setStrokeWidth(mDivisionLineSize);
        mPaint.setColor(mDivisionLineColor);
        for (int i = 0; i < mPasswordNumber - 1; i++) {
            // Each divider sits right after cell i+1 and is offset by half its width so the stroke
            // fills its slot: for i = 0 this is 42.83 + 1 + 0.5, about 44.33 px.
            float x = mDivisionLineSize * i + (i + 1) * mPasswordItemWidth + mBgSize
                    + mDivisionLineSize / 2;
            canvas.drawLine(x, mBgSize, x, getHeight() - mBgSize, mPaint);
        }
    }

    /**
     * GHNumberPasswordView compares the text length with this to detect a finished code. The value
     * is 6 and this class has no setter for it.
     */
    public int getPasswordNumber() {
        return mPasswordNumber;
    }
}
