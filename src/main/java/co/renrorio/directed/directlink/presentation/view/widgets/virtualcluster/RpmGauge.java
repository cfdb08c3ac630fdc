/*
 * Draws a tachometer dial over the base Speedometer output: labels 1 to 8 around the face, an
 * "x1000" caption, eight long and eight short radial ticks, a teardrop needle, a black center bolt
 * and an outer ring drawn last. Each constructor reads XML attributes into paints, then init
 * stores the context and sets colors and strokes. onSizeChanged rebuilds the rect, the paths and
 * the mark sizes that the draw helpers and the label radius depend on. The dial range runs from
 * 160 to 385 degrees.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.support.v4.content.ContextCompat;
import android.support.v4.util.Pair;
import android.text.TextPaint;
import android.util.AttributeSet;

import co.renrorio.directed.directlink.presentation.R;

import com.github.anastr.speedviewlib.Speedometer;

public class RpmGauge extends Speedometer {

    /**
     * Paint for the "x1000" caption; its color is set again on every draw.
     */
    TextPaint mRpmTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
    TextPaint mGaugeTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private Path mIndicatorPath = new Path();
    private Path mSeparatorPath = new Path();

    private Path mSubSeparatorPath = new Path();

    private Paint mSpeedometerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mSeparatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private TextPaint mIndicatorTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private RectF mSpeedometerRect = new RectF();

    private int mSpeedometerColor = Color.parseColor("#eeeeee");
    private float mUnitTextSize = dpTOpx(11f);

    /**
     * Set in onSizeChanged to w / 8 and used only to pull the number labels inward.
     */
    float mMarkSize;
    /**
     * w / 16, the extra length the long ticks get beyond their 4dp base.
     */
    float mSubMarkSize;

    private float mSeparatorPaintStrokeWidth;

    /**
     * The needle bulges this far (w / 20) to each side of its axis.
     */
    float mIndicatorSizeTrim;

    /**
     * Assigned only in init, which runs after initAttributeSet, so initAttributeSet has to use its
     * context argument instead.
     */
    Context mContext;


    public RpmGauge(Context context) {
        super(context);
        initAttributeSet(context, null);
        init(context);
    }

    public RpmGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttributeSet(context, attrs);
        init(context);
    }

    public RpmGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initAttributeSet(context, attrs);
        init(context);
    }

    private void init(Context context) {
        mContext = context;
        mGaugeTextPaint.setColor(context.getResources().getColor(R.color.virtual_cluster_gauge_text_secondary));
        // This primary color is replaced by the secondary color in drawTopRpmText on every draw.
        mRpmTextPaint.setColor(context.getResources().getColor(R.color.virtual_cluster_gauge_text_primary));

        mSpeedometerPaint.setStyle(Paint.Style.STROKE);
        mSpeedometerPaint.setStrokeCap(Paint.Cap.SQUARE);
        mSpeedometerPaint.setColor(mSpeedometerColor);

        mSeparatorPaint.setStyle(Paint.Style.STROKE);
        mSeparatorPaint.setStrokeCap(Paint.Cap.SQUARE);

        speedTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        mIndicatorTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    private void initAttributeSet(Context context, AttributeSet attrs) {
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                com.github.anastr.speedviewlib.R.styleable.PointerSpeedometer, 0, 0);
        TypedArray a2 = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RpmGaugeOptions, 0, 0);

        // The PointerSpeedometer attributes supply the ring color and the unit text size, which is
        // shared by the caption, gauge and label paints; RpmGaugeOptions supplies the tick stroke
        // width, 2dp by default.
        mSpeedometerColor = a.getColor(R.styleable.PointerSpeedometer_sv_speedometerColor, mSpeedometerColor);
        mUnitTextSize = a.getDimension(R.styleable.PointerSpeedometer_sv_unitTextSize, mUnitTextSize);

        mSeparatorPaintStrokeWidth = a2.getDimension(R.styleable.RpmGaugeOptions_sv_separatorPaintStrokeWidth, dpTOpx(2f));

        // Both arrays are recycled only after their values have been copied into fields.
        a.recycle();
        a2.recycle();

        initAttributeValue();
    }


    private void initAttributeValue() {

        mSeparatorPaint.setStrokeWidth(mSeparatorPaintStrokeWidth);

        mRpmTextPaint.setTextSize(mUnitTextSize);
        mGaugeTextPaint.setTextSize(mUnitTextSize);

        mIndicatorTextPaint.setTextSize(mUnitTextSize);
    }

    @Override
    protected void defaultValues() {
        // Gives a 225-degree range, 160 to 385.
        MIN_DEGREE = 150 + 10;
        MAX_DEGREE = MIN_DEGREE + 225;
        setIndicatorColor(R.color.orange);
        setMarkColor(Color.BLACK);
        setTextColor(Color.WHITE);
        setCenterCircleColor(Color.WHITE);
        setSpeedTextColor(Color.BLACK);
        setSpeedTextSize(dpTOpx(24f));
        setSpeedometerWidth(dpTOpx(3f));

        setBackgroundCircleColor(Color.parseColor("#48cce9"));
    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The base view is drawn first; the outer ring comes last in this sequence, so it paints
        // over the earlier layers.
        super.onDraw(canvas);
        initDraw();
        drawSectionsRpmText(canvas);
        drawTopRpmText(canvas);
        drawRadialSeparators(canvas);
        drawRadialSubSeparators(canvas);
        drawIndicator(canvas);
        drawIndicatorBolt(canvas);
        drawOuterCircle(canvas);
    }

    private void initDraw() {
        mSpeedometerPaint.setStrokeWidth(getSpeedometerWidth());
        mSeparatorPaint.setColor(getMarkColor());
        // The needle color comes from a fixed resource rather than getIndicatorColor.
        mIndicatorPaint.setColor(ContextCompat.getColor(mContext, R.color.virtual_cluster_indicator));
        mCirclePaint.setColor(getCenterCircleColor());

        mIndicatorTextPaint.setColor(getSpeedTextColor());
    }

    private void drawSectionsRpmText(Canvas canvas) {
        mIndicatorTextPaint.setTextAlign(Paint.Align.CENTER);

        // This is about w / 4 from the center: with w = 400, mMarkSize = 50 and the radius is 200
        // - 100 = 100.
        float radiusPadding = (getWidth() / 2f) - (mMarkSize * 2);
        int degree = 180;
        int index = 1;
        Pair<Double, Double> position;

        // Labels "1" to "8" sit at 180, 210, … 390 degrees; with w = 400, "1" is anchored at (100,
        // 200), centered on its baseline.
        for (int i = 1; i < 9; i++) {
            position = getRadialPositioningDegree(degree, radiusPadding);
            canvas.drawText(String.valueOf(index), position.first.floatValue(), position.second.floatValue(), mIndicatorTextPaint);
            degree += 30;
            index++;
        }
    }

    private void drawTopRpmText(Canvas canvas) {
        mRpmTextPaint.setTextAlign(Paint.Align.CENTER);
        // This overwrites the primary color set in init.
        mRpmTextPaint.setColor(mContext.getResources().getColor(R.color.virtual_cluster_gauge_text_secondary));

        canvas.drawText("x1000", getWidth() / 2f, getHeight() * 3 / 7f, mRpmTextPaint);
    }

    private void drawRadialSeparators(Canvas canvas) {
        canvas.save();
        // The separator path points up (270 degrees), so a 250-degree rotation puts the first long
        // tick at 160. Steps of 30 then give 160 through 370.
        canvas.rotate(250, getWidth() / 2f, getHeight() / 2f);
        for (int i = 0; i < 8; i++) {
            canvas.drawPath(mSeparatorPath, mSeparatorPaint);
            canvas.rotate(30, getWidth() / 2f, getHeight() / 2f);
        }
        canvas.restore();
    }

    private void drawRadialSubSeparators(Canvas canvas) {
        canvas.save();
        // Starting at 265 puts the short ticks at 175 through 385, halfway between the long ticks.
        canvas.rotate(265, getWidth() / 2f, getHeight() / 2f);
        for (int i = 0; i < 8; i++) {
            canvas.drawPath(mSubSeparatorPath, mSeparatorPaint);
            canvas.rotate(30, getWidth() / 2f, getHeight() / 2f);
        }
        canvas.restore();
    }

    private void drawIndicator(Canvas canvas) {
        canvas.save();
        // The path points up; rotating by degree + 90 lands its tip on getDegree() (270 + degree +
        // 90 = degree + 360).
        canvas.rotate(getDegree() + 90, getWidth() / 2f, getHeight() / 2f);
        canvas.drawPath(mIndicatorPath, mIndicatorPaint);
        canvas.restore();
    }

    private void drawIndicatorBolt(Canvas canvas) {
        // Black replaces the center circle color that initDraw set; the bolt radius is w / 25.
        mCirclePaint.setColor(Color.BLACK);
        canvas.drawCircle(getWidth() / 2f,
                getHeight() / 2f,
                getWidth() / 25f, mCirclePaint);
    }

    private void drawOuterCircle(Canvas canvas) {
        canvas.drawArc(mSpeedometerRect, MIN_DEGREE, 360, false, mSpeedometerPaint);
    }

    private Pair<Double, Double> getRadialPositioningDegree(double degree, float radius) {
        return getRadialPositioningRadian(Math.toRadians(degree), radius);
    }

    /**
     * The parameter holds radians. Both coordinates are offset by half the width, so the point
     * sits on the dial's center only when the view is square.
     */
    private Pair<Double, Double> getRadialPositioningRadian(double degree, float radius) {
        return new Pair<>(getWidth() / 2f + radius * Math.cos(degree),
                getWidth() / 2f + radius * Math.sin(degree));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the stroke plus 8dp keeps the ring's centered stroke inside the view.
        float padding = getSpeedometerWidth() / 2f + dpTOpx(8);
        mSpeedometerRect.set(padding, padding, w - padding, h - padding);
        mIndicatorSizeTrim = w / 20f;
        mIndicatorPath.reset();
        mIndicatorPath.moveTo(w / 2f, h / 2f);
        // The teardrop runs from the center to 0.18h, widening by mIndicatorSizeTrim at 0.34h.
        mIndicatorPath.quadTo(w / 2f - mIndicatorSizeTrim, h * .34f, w / 2f, h * .18f);
        mIndicatorPath.quadTo(w / 2f + mIndicatorSizeTrim, h * .34f, w / 2f, h / 2f);


        // Integer division: w = 300 gives mSubMarkSize = 18 and mMarkSize = 37.
        mSubMarkSize = w / 16;
        mMarkSize = w / 8;
        mSeparatorPath.reset();
        mSeparatorPath.moveTo(w / 2f, getSpeedometerWidth() + dpTOpx(8));
        mSeparatorPath.lineTo(w / 2f, getSpeedometerWidth() + dpTOpx(8) + dpTOpx(4) + mSubMarkSize);

        mSubSeparatorPath.reset();
        mSubSeparatorPath.moveTo(w / 2f, getSpeedometerWidth() + dpTOpx(8));
        // Short ticks start where the long ticks do but end at 12dp plus w / 64 (integer, 4 for w
        // = 300) below the stroke width.
        mSubSeparatorPath.lineTo(w / 2f, getSpeedometerWidth() + dpTOpx(12) + w / 64);
    }

}
