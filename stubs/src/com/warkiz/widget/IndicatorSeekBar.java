// Stand-in for IndicatorSeekBar (com.warkiz.widget, not served here): a horizontal seek bar that keeps its
// progress within min and max, shows the value over its thumb, takes isb_min, isb_max and isb_progress from the
// layout and tells its OnSeekChangeListener while it is dragged and when a touch starts and ends.
package com.warkiz.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import co.renrorio.directed.directlink.presentation.R;

public class IndicatorSeekBar extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mProgressPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float mThumbRadius;

    private float mMin = 0;
    private float mMax = 100;
    private float mProgress = 0;
    private OnSeekChangeListener mListener;

    public IndicatorSeekBar(Context context) {
        this(context, null);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorSeekBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mThumbRadius = dp(8);
        mTrackPaint.setColor(Color.LTGRAY);
        mTrackPaint.setStrokeWidth(dp(2));
        mProgressPaint.setColor(Color.rgb(0xFF, 0x98, 0x00));
        mProgressPaint.setStrokeWidth(dp(2));
        mTextPaint.setColor(Color.DKGRAY);
        mTextPaint.setTextSize(dp(12));
        mTextPaint.setTextAlign(Paint.Align.CENTER);

        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.IndicatorSeekBar, defStyleAttr, 0);
        mMax = a.getFloat(R.styleable.IndicatorSeekBar_isb_max, mMax);
        mMin = Math.min(a.getFloat(R.styleable.IndicatorSeekBar_isb_min, mMin), mMax);
        mProgress = clamp(a.getFloat(R.styleable.IndicatorSeekBar_isb_progress, mMin));
        a.recycle();
    }

    public void setOnSeekChangeListener(OnSeekChangeListener listener) {
        mListener = listener;
    }

    /** Lowers max to min when it was below, and brings the progress back within the range. */
    public void setMin(int min) {
        mMin = min;
        mMax = Math.max(mMax, mMin);
        setProgress(mProgress);
    }

    /** Raises min to max when it was above, and brings the progress back within the range. */
    public void setMax(int max) {
        mMax = max;
        mMin = Math.min(mMin, mMax);
        setProgress(mProgress);
    }

    /**
     * The progress rounded to a whole number. It is typed as a Number so that the Kotlin property
     * {@code progress} reads a whole number and takes a Float.
     */
    public Number getProgress() {
        return Math.round(mProgress);
    }

    /** Sets the progress, clamped to [min, max]; the listener is told when the whole value changes. */
    public void setProgress(Number progress) {
        moveTo(progress.floatValue(), false);
    }

    private void moveTo(float progress, boolean fromUser) {
        int before = Math.round(mProgress);
        mProgress = clamp(fromUser ? Math.round(progress) : progress);
        invalidate();
        if (mListener != null && Math.round(mProgress) != before) {
            mListener.onSeeking(new SeekParams(Math.round(mProgress)));
        }
    }

    private float clamp(float value) {
        return Math.max(mMin, Math.min(mMax, value));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (mListener != null) {
                    mListener.onStartTrackingTouch(this);
                }
                moveTo(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(progressAt(event.getX()), true);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(progressAt(event.getX()), true);
                if (mListener != null) {
                    mListener.onStopTrackingTouch(this);
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private float trackStart() {
        return getPaddingLeft() + mThumbRadius;
    }

    private float trackWidth() {
        return Math.max(1, getWidth() - getPaddingRight() - mThumbRadius - trackStart());
    }

    private float progressAt(float x) {
        return mMin + (x - trackStart()) / trackWidth() * (mMax - mMin);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int height = (int) (mThumbRadius * 2 + mTextPaint.getTextSize() * 1.5f) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float y = getHeight() - getPaddingBottom() - mThumbRadius;
        float start = trackStart();
        float end = start + trackWidth();
        float thumb = mMax > mMin ? start + (mProgress - mMin) / (mMax - mMin) * (end - start) : start;
        canvas.drawLine(start, y, end, y, mTrackPaint);
        canvas.drawLine(start, y, thumb, y, mProgressPaint);
        canvas.drawCircle(thumb, y, mThumbRadius, mProgressPaint);
        canvas.drawText(String.valueOf(getProgress()), thumb, y - mThumbRadius * 1.5f, mTextPaint);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
