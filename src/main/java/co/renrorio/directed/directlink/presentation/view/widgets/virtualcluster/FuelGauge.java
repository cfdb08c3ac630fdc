/*
 * Draws a fuel dial over the base Speedometer output: a full outer ring, "F" and "E" labels, five
 * radial marks across the 210 to 330 degree range, a teardrop needle and a black center bolt. Each
 * constructor stores the context, reads XML attributes into paints through initAttributeSet, then
 * finishes paint setup in init. onSizeChanged builds the rect and paths that depend on size, and
 * onDraw refreshes paint colors from the base getters before drawing each layer. The zone color
 * setters at the end have empty bodies, so calling them changes nothing.
 */
package co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorInt;
import android.text.TextPaint;
import android.util.AttributeSet;

import co.renrorio.directed.directlink.presentation.R;

import com.github.anastr.speedviewlib.Speedometer;

public class FuelGauge extends Speedometer {

    private Path mIndicatorPath = new Path();

    private Paint mSpeedometerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mPointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mIndicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Paint mMarkPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private TextPaint mIndicatorTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);

    private RectF mSpeedometerRect = new RectF();

    private int mSpeedometerColor = Color.parseColor("#ffffff");
    private int mPointerColor = Color.WHITE;
    private float mUnitTextSize = dpTOpx(11f);

    private Path markPath = new Path();
    private float mSeparatorPaintStrokeWidth;


    /**
     * Assigned before initAttributeSet and init run, because init resolves the indicator color and
     * the gas drawable through it.
     */
    Context mContext;
    public FuelGauge(Context context) {
        super(context);
        mContext = context;
        initAttributeSet(context, null);
        init();
    }

    public FuelGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        initAttributeSet(context, attrs);
        init();
    }

    public FuelGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        initAttributeSet(context, attrs);
        init();
    }

    private void init() {
        // The resource is resolved to a real color here; initDraw later copies it into
        // mIndicatorPaint through getIndicatorColor.
        setIndicatorColor(mContext.getResources().getColor(R.color.orange));

        mFuelIcon = getBitmapFromVectorDrawable(R.drawable.ic_gas);

        mSpeedometerPaint.setStyle(Paint.Style.STROKE);
        mSpeedometerPaint.setStrokeCap(Paint.Cap.ROUND);
        mSpeedometerPaint.setColor(mSpeedometerColor);

        mMarkPaint.setStyle(Paint.Style.STROKE);
        mMarkPaint.setStrokeCap(Paint.Cap.SQUARE);

        speedTextPaint.setTypeface(Typeface.create(Typeface.DEFAULT, Typeface.BOLD));

        mIndicatorTextPaint.setTextAlign(Paint.Align.CENTER);
    }

    Bitmap mFuelIcon;

    /**
     * Rasterizes a drawable once into an ARGB_8888 bitmap at its intrinsic size; a null drawable
     * throws, so a missing resource fails while the view is being constructed rather than during
     * drawing.
     */
    private Bitmap getBitmapFromVectorDrawable(int resourceId) {
        Drawable drawable = mContext.getDrawable(resourceId);

        if (drawable == null) {
            throw new IllegalArgumentException(String.format("Cannot found drawable [%s].", resourceId));
        }

        Bitmap bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Bounds must be set before draw, or the drawable has no area to paint into; matching the
        // canvas makes it fill the whole bitmap.
        drawable.setBounds(0, 0, canvas.getWidth(), canvas.getHeight());
        drawable.draw(canvas);

        return bitmap;
    }

    private void initAttributeSet(Context context, AttributeSet attrs) {
        // The speedviewlib PointerSpeedometer attributes supply the ring color, unit text size and
        // pointer color; the app's RpmGaugeOptions supplies only the mark stroke width.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs,
                com.github.anastr.speedviewlib.R.styleable.PointerSpeedometer, 0, 0);
        TypedArray a2 = context.getTheme().obtainStyledAttributes(attrs, R.styleable.RpmGaugeOptions, 0, 0);

        mSpeedometerColor = a.getColor(R.styleable.PointerSpeedometer_sv_speedometerColor, mSpeedometerColor);
        mUnitTextSize = a.getDimension(R.styleable.PointerSpeedometer_sv_unitTextSize, mUnitTextSize);
        mPointerColor = a.getColor(R.styleable.PointerSpeedometer_sv_pointerColor, mPointerColor);

        mSeparatorPaintStrokeWidth = a2.getDimension(R.styleable.RpmGaugeOptions_sv_separatorPaintStrokeWidth, dpTOpx(2f));

        // Both arrays are recycled only after every value has been copied into fields.
        a.recycle();
        a2.recycle();

        // Pushes the values just read into the paints, so an attribute overrides the field
        // defaults before init runs.
        initAttributeValue();
    }

    private void initAttributeValue() {
        textPaint.setTextSize(mUnitTextSize);
        mMarkPaint.setStrokeWidth(mSeparatorPaintStrokeWidth);
        mIndicatorTextPaint.setTextSize(mUnitTextSize);
        mPointerPaint.setColor(mPointerColor);
    }

    @Override
    protected void defaultValues() {
        // Gives a 120-degree range, 210 to 330, which is exactly where drawRadialSeparators places
        // its outer marks and where drawIndicator points the needle.
        MIN_DEGREE = 180 + 30;
        MAX_DEGREE = MIN_DEGREE + 120;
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
        // The base view is drawn first so every layer below paints over it.
        super.onDraw(canvas);
        // Colors are re-read on each frame, so a later setMarkColor or setIndicatorColor shows on
        // the next draw.
        initDraw();
        drawOuterCircle(canvas);
        drawFullFuelText(canvas);
        drawRadialSeparators(canvas);
        drawIndicator(canvas);
        drawIndicatorBolt(canvas);
    }

    private void initDraw() {
        mSpeedometerPaint.setStrokeWidth(getSpeedometerWidth());
        mMarkPaint.setColor(getMarkColor());
        mIndicatorPaint.setColor(getIndicatorColor());
        mCirclePaint.setColor(getCenterCircleColor());

        mIndicatorTextPaint.setColor(getSpeedTextColor());
    }

    private void drawFullFuelText(Canvas canvas) {
        // textPaint is the inherited paint, so its alignment and color are reset here on every
        // call. With a 300x300 view, "F" is centered at x = 240 and "E" at x = 60, both on
        // baseline y ≈ 171.4.
        textPaint.setTextAlign(Paint.Align.CENTER);

        textPaint.setColor(Color.BLACK);
        canvas.drawText("F", getWidth() - getWidth() * .2f, getHeight() * 4 / 7f, textPaint);

        textPaint.setColor(getResources().getColor(R.color.virtual_cluster_gauge_text_secondary));
        canvas.drawText("E", getWidth() - getWidth() * .8f, getHeight() * 4 / 7f, textPaint);
    }

    private void drawOuterCircle(Canvas canvas) {
        // A 360-degree sweep draws a closed ring whatever MIN_DEGREE is.
        canvas.drawArc(mSpeedometerRect, MIN_DEGREE, 360, false, mSpeedometerPaint);
    }

    private void drawRadialSeparators(Canvas canvas) {
        // markPath points straight up (270 degrees). Rotations of -60, then +30 four times, place
        // marks at 210, 240, 270, 300 and 330 degrees, matching MIN_DEGREE through MAX_DEGREE.
        canvas.save();
        canvas.rotate(-60, getWidth() / 2f, getHeight() / 2f);

        canvas.drawPath(markPath, mMarkPaint);

        canvas.rotate(30, getWidth() / 2f, getHeight() / 2f);
        canvas.drawPath(markPath, mMarkPaint);

        // The middle mark is drawn twice as thick
        float mMarkSize = mMarkPaint.getStrokeWidth();
        mMarkPaint.setStrokeWidth(mMarkSize * 2);
        canvas.rotate(30, getWidth() / 2f, getHeight() / 2f);
        canvas.drawPath(markPath, mMarkPaint);
        // The width is put back so the remaining marks, and later frames, use the attribute width.
        mMarkPaint.setStrokeWidth(mMarkSize);

        canvas.rotate(30, getWidth() / 2f, getHeight() / 2f);
        canvas.drawPath(markPath, mMarkPaint);

        canvas.rotate(30, getWidth() / 2f, getHeight() / 2f);
        canvas.drawPath(markPath, mMarkPaint);


        // Undoes all the rotations above in one step.
        canvas.restore();
    }

    private void drawIndicator(Canvas canvas) {
        canvas.save();
        // The needle path points up, at 270 degrees; rotating by degree + 90 moves its tip to
        // degree + 360, which is the same as getDegree(). For example, 210 rotates the path by
        // 300.
        canvas.rotate(getDegree() + 90, getWidth() / 2f, getHeight() / 2f);
        canvas.drawPath(mIndicatorPath, mIndicatorPaint);
        canvas.restore();
    }

    private void drawIndicatorBolt(Canvas canvas) {
        // Black replaces the center circle color that initDraw set on this shared paint; the bolt
        // radius is w / 25.
        mCirclePaint.setColor(Color.BLACK);
        canvas.drawCircle(getWidth() / 2f,
                getHeight() / 2f,
                getWidth() / 25f, mCirclePaint);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Half the stroke width keeps the ring's centered stroke inside the view, and 8dp adds a
        // margin.
        float padding = getSpeedometerWidth() / 2f + dpTOpx(8);
        mSpeedometerRect.set(padding, padding, w - padding, h - padding);

        float mIndicatorWidth = w / 20f;
        mIndicatorPath.reset();
        mIndicatorPath.moveTo(w / 2f, h / 2f);
        // Two quadratic curves form a teardrop from the center up to 0.18h, bulging w / 20 either
        // side at 0.34h. For a 400x400 view, the tip is at y = 72 and the control points are (180,
        // 136) and (220, 136).
        mIndicatorPath.quadTo(w / 2f - mIndicatorWidth, h * .34f, w / 2f, h * .18f);
        mIndicatorPath.quadTo(w / 2f + mIndicatorWidth, h * .34f, w / 2f, h / 2f);

        // w / 16 is integer division, so w = 300 gives 18, not 18.75.
        float mMarkSize = w / 16;
        markPath.reset();
        // Each mark starts 8dp plus the stroke width below the top edge and extends 4dp plus
        // mMarkSize.
        markPath.moveTo(w / 2f, getSpeedometerWidth() + dpTOpx(8));
        markPath.lineTo(w / 2f, getSpeedometerWidth() + dpTOpx(8) + dpTOpx(4) + mMarkSize);
    }

    private void drawFuelIcon(Canvas canvas) {
        // The icon's left edge sits 12dp left of the horizontal center, at one fifth of the
        // height.
        canvas.drawBitmap(mFuelIcon, getWidth() / 2f - dpTOpx(12), getHeight() / 5f, mCirclePaint);
    }


    /**
     * Each setter below is overridden with an empty body, so these calls have no effect; the
     * getters only return the base values.
     */
    @Override
    @Deprecated
    public void setHighSpeedColor(@ColorInt int highSpeedColor) {
    }

    @Override
    @Deprecated
    public void setLowSpeedColor(@ColorInt int lowSpeedColor) {
    }

    @Override
    @Deprecated
    public void setMediumSpeedColor(@ColorInt int mediumSpeedColor) {
    }

    @Override
    @Deprecated
    public int getLowSpeedColor() {
        return super.getLowSpeedColor();
    }

    @Override
    @Deprecated
    public int getMediumSpeedColor() {
        return super.getMediumSpeedColor();
    }

    @Override
    @Deprecated
    public int getHighSpeedColor() {
        return super.getHighSpeedColor();
    }
}
