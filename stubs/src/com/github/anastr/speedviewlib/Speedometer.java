// Stand-in for Speedometer (com.github.anastr speedviewlib, not served here): the base of a gauge view. It holds
// a speed kept within [0, max speed], turns it into the needle's angle between MIN_DEGREE and MAX_DEGREE, and
// draws a background circle, the low, medium and high sections of the dial and the speed as text; subclasses set
// their angles and colours in defaultValues() and draw their own needle and marks over it.
package com.github.anastr.speedviewlib;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.annotation.ColorInt;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

public abstract class Speedometer extends View {

    /** Canvas angles (0 at 3 o'clock, growing clockwise) of the minimum and maximum speed. */
    protected int MIN_DEGREE = 135;
    protected int MAX_DEGREE = 405;

    /** For the subclasses' labels, and for the speed. */
    protected TextPaint textPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    protected TextPaint speedTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private final Paint mBackgroundPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mSectionPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mSectionRect = new RectF();

    private int mMaxSpeed = 100;
    private int mSpeed;
    private float mSpeedometerWidth;
    private int mIndicatorColor = Color.RED;
    private int mMarkColor = Color.WHITE;
    private int mCenterCircleColor = Color.DKGRAY;
    private int mLowSpeedColor = Color.GREEN;
    private int mMediumSpeedColor = Color.YELLOW;
    private int mHighSpeedColor = Color.RED;

    public Speedometer(Context context) {
        this(context, null);
    }

    public Speedometer(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public Speedometer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mSpeedometerWidth = dpTOpx(30f);
        mBackgroundPaint.setColor(Color.WHITE);
        mSectionPaint.setStyle(Paint.Style.STROKE);
        speedTextPaint.setTextAlign(Paint.Align.CENTER);
        speedTextPaint.setTextSize(dpTOpx(18f));
        textPaint.setTextSize(dpTOpx(10f));
        defaultValues();
    }

    /** Sets the subclass's angles, colours and sizes; called once from the constructor. */
    protected abstract void defaultValues();

    public float dpTOpx(float dp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getContext().getResources().getDisplayMetrics());
    }

    /** Sets the top of the range; the speed is brought back within it. */
    public void setMaxSpeed(int maxSpeed) {
        mMaxSpeed = Math.max(0, maxSpeed);
        speedTo(mSpeed);
    }

    /** Moves the needle to the speed, clamped to [0, max speed]. */
    public void speedTo(int speed) {
        mSpeed = Math.max(0, Math.min(mMaxSpeed, speed));
        invalidate();
    }

    /** Moves the needle to a percentage of the range, clamped to [0, 100]. */
    public void speedPercentTo(int percent) {
        speedTo(Math.round(Math.max(0, Math.min(100, percent)) / 100f * mMaxSpeed));
    }

    /** The needle's canvas angle for the current speed. */
    public float getDegree() {
        float share = mMaxSpeed == 0 ? 0f : mSpeed / (float) mMaxSpeed;
        return MIN_DEGREE + share * (MAX_DEGREE - MIN_DEGREE);
    }

    public int getIndicatorColor() {
        return mIndicatorColor;
    }

    public void setIndicatorColor(int indicatorColor) {
        mIndicatorColor = indicatorColor;
        invalidate();
    }

    public int getMarkColor() {
        return mMarkColor;
    }

    public void setMarkColor(int markColor) {
        mMarkColor = markColor;
        invalidate();
    }

    public void setTextColor(int textColor) {
        textPaint.setColor(textColor);
        invalidate();
    }

    public int getCenterCircleColor() {
        return mCenterCircleColor;
    }

    public void setCenterCircleColor(int centerCircleColor) {
        mCenterCircleColor = centerCircleColor;
        invalidate();
    }

    public int getSpeedTextColor() {
        return speedTextPaint.getColor();
    }

    public void setSpeedTextColor(int speedTextColor) {
        speedTextPaint.setColor(speedTextColor);
        invalidate();
    }

    public void setSpeedTextSize(float speedTextSize) {
        speedTextPaint.setTextSize(speedTextSize);
        invalidate();
    }

    public float getSpeedometerWidth() {
        return mSpeedometerWidth;
    }

    public void setSpeedometerWidth(float speedometerWidth) {
        mSpeedometerWidth = speedometerWidth;
        invalidate();
    }

    public void setBackgroundCircleColor(int backgroundCircleColor) {
        mBackgroundPaint.setColor(backgroundCircleColor);
        invalidate();
    }

    public int getLowSpeedColor() {
        return mLowSpeedColor;
    }

    public void setLowSpeedColor(@ColorInt int lowSpeedColor) {
        mLowSpeedColor = lowSpeedColor;
        invalidate();
    }

    public int getMediumSpeedColor() {
        return mMediumSpeedColor;
    }

    public void setMediumSpeedColor(@ColorInt int mediumSpeedColor) {
        mMediumSpeedColor = mediumSpeedColor;
        invalidate();
    }

    public int getHighSpeedColor() {
        return mHighSpeedColor;
    }

    public void setHighSpeedColor(@ColorInt int highSpeedColor) {
        mHighSpeedColor = highSpeedColor;
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // A dial is square: the smaller side wins.
        int size = Math.min(getMeasuredWidth(), getMeasuredHeight());
        if (size == 0) {
            size = Math.max(getMeasuredWidth(), getMeasuredHeight());
        }
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float inset = mSpeedometerWidth / 2f;
        mSectionRect.set(inset, inset, w - inset, h - inset);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        canvas.drawCircle(cx, cy, Math.min(cx, cy), mBackgroundPaint);

        // The dial in three equal sections: low, medium and high speed.
        float sweep = (MAX_DEGREE - MIN_DEGREE) / 3f;
        mSectionPaint.setStrokeWidth(mSpeedometerWidth);
        int[] colors = {mLowSpeedColor, mMediumSpeedColor, mHighSpeedColor};
        for (int i = 0; i < colors.length; i++) {
            mSectionPaint.setColor(colors[i]);
            canvas.drawArc(mSectionRect, MIN_DEGREE + i * sweep, sweep, false, mSectionPaint);
        }

        canvas.drawText(String.valueOf(mSpeed), cx, getHeight() * .8f, speedTextPaint);
    }
}
