/*
 * Draws five bars whose heights are 20, 40, 60, 80 and 100 percent of the view height, and fills
 * as many of them as signalStrength says. Every constructor calls initialize, which sets up the
 * stroke width and both paints. onSizeChanged calls measureBars, which computes each bar's
 * rectangle. Setting signalStrength and resizing the view both call invalidate, and onDraw then
 * paints the stored rectangles.
 */
package co.renrorio.directed.directlink.presentation.components

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.View

class WssSignalStrenghView : View {
    /**
     * Defaults to White
     */
    val emptyColor = Color.WHITE
    var nullColor = Color.WHITE
    /**
     * Actual Stroke width
     */
    var strokeWidth = 0f
    /**
     * Defaults to 1 * 14.3f
     */
    private var barWidthPercentage = 1 * 14.3f

    // ==================================================
    // Bars
    private val bars = arrayListOf(
        Bar(1 * 20.0f, Color.rgb(248, 50, 74)),
        Bar(1 * 40.0f, Color.rgb(248, 231, 28)),
        Bar(1 * 60.0f, Color.rgb(248, 231, 28)),
        Bar(1 * 80.0f, Color.rgb(248, 231, 28)),
        Bar(1 * 100.0f, Color.rgb(126, 211, 33))
    )
    private var barWidth = 0f
    var signalStrength = 0
        set(value) {
            field = value
            invalidate()
        }
    // ==================================================
    // Paints
    private val fillPaint = Paint()
    private val emptyPaint = Paint()
    // ==================================================
    // Sizes
    private var barSpacing = 0f

    /**
     * rect stays empty until measureBars replaces it on the first size change.
     */
    private class Bar(val heightPercentage: Float, val valueColor: Int) {
        var rect = RectF(0f, 0f, 0f, 0f)
    }

    constructor(context: Context?) : super(context) {
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initialize()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        initialize()
    }

    private fun initialize() {
        // The stroke is 3dp. At 480 dpi it becomes 3 × 480 / 160 = 9px.
        strokeWidth = convertDpToPixel(3f, context)

        fillPaint.color = emptyColor
        fillPaint.style = Paint.Style.FILL_AND_STROKE
        fillPaint.strokeWidth = strokeWidth

        emptyPaint.color = nullColor
        emptyPaint.style = Paint.Style.STROKE
        emptyPaint.strokeWidth = strokeWidth
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)

        measureBars()
    }

    private fun measureBars() {
        // Half the stroke is inset so that a stroke centred on a rectangle edge stays inside the
        // view.
        val padding: Float = strokeWidth / 2f

        val effectiveWidth: Float =
            width - (strokeWidth * bars.size) + padding
        val effectiveHeight: Float = height.toFloat()

        // For a 300px width with a 9px stroke: effectiveWidth = 300 − 45 + 4.5 = 259.5, barWidth =
        // 259.5 × 14.3 / 100 ≈ 37.1, and the 4 gaps between the 5 bars are each (259.5 − 185.5) /
        // 4 ≈ 18.5.
        barWidth = effectiveWidth * barWidthPercentage / 100f
        barSpacing = (effectiveWidth - (barWidth * bars.size)) / (bars.size - 1).toFloat()

        // Already apply the strokewidth + spacings
        var prevRight = padding
        for (bar in bars) {
            // For the 20% bar in a 200px-high view, top = 200 − 40 + 4.5 = 164.5 and bottom =
            // 195.5.
            val top = effectiveHeight - (effectiveHeight * bar.heightPercentage / 100f) + padding
            val right = prevRight + barWidth - padding
            bar.rect = RectF(prevRight, top, right, effectiveHeight - padding)
            // Each bar starts one bar width, one gap and one stroke width to the right of the
            // previous bar's start.
            prevRight += barWidth + barSpacing + strokeWidth
        }

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)

        // The colour comes from the highest lit bar. A value of 3 uses the third bar's colour, and
        // 0 or a negative value falls back to emptyColor.
        val paintColor: Int = if (signalStrength > 0 && signalStrength <= bars.size) {
            bars[signalStrength - 1].valueColor
        } else emptyColor

        for (index in 0..(bars.size - 1)) {
            val bar: Bar = bars[index]
            // Bars at indexes below signalStrength are filled. A value above 5 fills all bars in
            // emptyColor.
            val paint = if (index <= signalStrength - 1) {
                fillPaint
            } else {
                emptyPaint
            }
            // Both paints get the same colour, so the unlit bars are outlined in the lit bars'
            // colour.
            paint.color = paintColor

            canvas.drawRect(bar.rect, paint)
        }
    }

    private fun convertDpToPixel(dp: Float, context: Context): Float = dp * (context.resources.displayMetrics.densityDpi.toFloat() / DisplayMetrics.DENSITY_DEFAULT)
}
