package co.renrorio.directed.directlink.presentation.view.widgets.virtualcluster;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

/**
 * Speed gauge dial: a 240 degree sweep open at the bottom, with a needle drawn over Speedometer's
 * own rendering.
 */
public class SpeedGauge extends com.github.anastr.speedviewlib.Speedometer {

    private final Paint mDialPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mNeedlePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mDialRect = new RectF();
    private final Path mNeedlePath = new Path();

    public SpeedGauge(Context context) {
        super(context);
        init();
    }

    public SpeedGauge(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SpeedGauge(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        mDialPaint.setStyle(Paint.Style.STROKE);
        mDialPaint.setStrokeCap(Paint.Cap.ROUND);
        mDialPaint.setColor(Color.WHITE);
        mNeedlePaint.setColor(Color.rgb(0xFF, 0x98, 0x00));
    }

    @Override
    protected void defaultValues() {
        // Canvas angles start at 3 o'clock and grow clockwise: 150 to 390 leaves the bottom open.
        MIN_DEGREE = 150;
        MAX_DEGREE = MIN_DEGREE + 240;
        setMarkColor(Color.BLACK);
        setTextColor(Color.WHITE);
        setSpeedTextColor(Color.BLACK);
        setSpeedTextSize(dpTOpx(24f));
        setSpeedometerWidth(dpTOpx(3f));
        setBackgroundCircleColor(Color.parseColor("#48cce9"));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mDialPaint.setStrokeWidth(getSpeedometerWidth());
        canvas.drawArc(mDialRect, MIN_DEGREE, MAX_DEGREE - MIN_DEGREE, false, mDialPaint);
        canvas.save();
        // The needle points to 12 o'clock (270), so it is turned by the speed's angle less 270.
        canvas.rotate(getDegree() + 90, getWidth() / 2f, getHeight() / 2f);
        canvas.drawPath(mNeedlePath, mNeedlePaint);
        canvas.restore();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        float padding = getSpeedometerWidth() / 2f + dpTOpx(8);
        mDialRect.set(padding, padding, w - padding, h - padding);
        float needleWidth = w / 30f;
        mNeedlePath.reset();
        mNeedlePath.moveTo(w / 2f - needleWidth, h / 2f);
        mNeedlePath.lineTo(w / 2f, h * .15f);
        mNeedlePath.lineTo(w / 2f + needleWidth, h / 2f);
        mNeedlePath.close();
    }
}
