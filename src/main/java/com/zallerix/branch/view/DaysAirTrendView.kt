/*
 * Draws a chart of AQI values laid out as one column per item. setData stores the items and
 * creates one point per item. onSizeChanged maps each aqi onto pixel coordinates between the top
 * and bottom margins. onDraw walks the points in order, drawing a filled band under each
 * neighbouring pair and then stroking the line between them. Every touch goes to a gesture
 * detector, and a tap or horizontal drag selects the column under the finger and redraws. onDraw
 * then adds a vertical guide line, a label box along the top and a marker icon at the selected
 * point; trendData and points must stay the same size and order.
 */
package com.zallerix.branch.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View

import com.lanbefen.weather.R

import unnamed.AppConfigHolder
import unnamed.DensityScaler
import kotlin.math.max
import unnamed.AqiHelper
import unnamed.StringDecoder

class DaysAirTrendView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Caches the size from onSizeChanged so setData can lay out again and drawing can reach the
     * bottom edge; it stays 0 until the first layout.
     */
    private var height = 0
    /**
     * When true, onSizeChanged selects the first maximum instead of the minimum.
     */
    private var selectable: Boolean = false
    private lateinit var gradient: LinearGradient
    private var width: Int = 0
    /**
     * Half of one column's width, used both to centre interior points and as the hit boundary in
     * selectAt; w=700 with 7 points gives 50.
     */
    private var halfColumnWidth = 0f

    private var paint: Paint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val linePath = Path()
    /**
     * Carries the previous point across onDraw iterations, and drawFillSegment reads it, so it
     * must run before this is advanced.
     */
    private var previousPoint = PointF()
    private var fillPaint: Paint = Paint()
    private val fillPath = Path()
    /**
     * -1 means no selection, and onDraw then skips the label and icon.
     */
    private var selectedIndex = -1
    private val guideLineWidth = DensityScaler.dp(1f).toFloat()
    private val selectedColor = Color.parseColor(StringDecoder.decode(""))
    private val baseColor = Color.parseColor(StringDecoder.decode(""))

    private val labelHeight = DensityScaler.dp(28f)
    private var selectedLabel = ""
    private var labelTextSize = resources.getDimension(R.dimen.base_dp_17)
    private val labelPadding = DensityScaler.dp(12f).toFloat()

    private val strokeColor = Color.parseColor(StringDecoder.decode(""))
    private val strokeWidth = DensityScaler.dp(2f).toFloat()
    private val iconRadius = DensityScaler.dp(11f).toFloat()

    private val bottomMargin = DensityScaler.dp(20f)
    private val topMargin = DensityScaler.dp(40f)

    private val trendData = ArrayList<AirQuality15TrendViewJishi.TrendItem>()
    /**
     * Index-aligned with trendData, so selectAt reads trendData with an index found in points.
     */
    private val points = ArrayList<TrendPoint>()

    /**
     * Filled and returned by reference from buildGradientColors, so each result must be used
     * before the next call.
     */
    private var gradientColorBuffer = IntArray(2)
    private var gradientColors = arrayOf(
        Color.parseColor(StringDecoder.decode("")),
        Color.parseColor(StringDecoder.decode(""))
    )

    /**
     * A value of 4 adds the item's date to the label.
     */
    var viewType: Int = 1

    /**
     * point starts empty and gets its coordinates in onSizeChanged.
     */
    class TrendPoint(text: String, var aqi: Int, var point: PointF)

    private val gestureListener = object : GestureDetector.SimpleOnGestureListener() {

        override fun onDown(e: MotionEvent?) = super.onDown(e)

        /**
         * Only horizontal movement selects, and keeping the parent from intercepting stops a
         * scrolling container from taking over the drag.
         */
        override fun onScroll(e1: MotionEvent, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            if (distanceX != 0f) {
                selectAt(e2.x, e2.y)
                parent.requestDisallowInterceptTouchEvent(true)
            }
            return true
        }

        override fun onSingleTapUp(e: MotionEvent) = true.also { selectAt(e.x, e.y) }
    }

    /**
     * Created on first touch rather than during construction.
     */
    private val gestureDetector by lazy {
        GestureDetector(context, gestureListener)
    }

    /**
     * Skipping super means the View's own onTouchEvent and any OnTouchListener are not called.
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {
        gestureDetector.onTouchEvent(event)
        // 把事件全代理了
        return true
    }

    @SuppressLint("DrawAllocation")
    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) {
            return
        }
        linePath.reset()

        // Each fill band is drawn before its line segment so the line lies on top.
        for ((index, point) in points.withIndex()) {
            val currentPoint = point.point
            drawFillSegment(index, canvas, point)
            drawGuideLine(index, canvas, currentPoint.x)
            if (index == 0) {
                linePath.moveTo(currentPoint.x, currentPoint.y)
            } else {
                // Both quadratic pieces keep their control point on the chord, so each segment
                // renders as a straight line from the previous point through the midpoint to this
                // one.
                val midX = (currentPoint.x + previousPoint.x) / 2
                val midY = (currentPoint.y + previousPoint.y) / 2

                // Each segment is its own path so it can be stroked with its own gradient shader.
                linePath.reset()
                linePath.moveTo(previousPoint.x, previousPoint.y)
                linePath.quadTo(previousPoint.x, previousPoint.y, midX, midY)

                // The gradient runs from the previous point to the midpoint, and CLAMP holds the
                // end colour for the rest of the segment.
                gradientColorBuffer = buildGradientColors(points[index - 1].aqi, point.aqi)
                gradient = LinearGradient(
                    previousPoint.x, previousPoint.y, midX, midY,
                    gradientColorBuffer[0], gradientColorBuffer[1], Shader.TileMode.CLAMP
                )
                paint.shader = gradient
                paint.strokeWidth = strokeWidth
                linePath.quadTo(midX, midY, point.point.x, point.point.y)
                canvas.drawPath(linePath, paint)
            }
            previousPoint = point.point
        }
        // Drawn after the loop so the label and icon sit over every line and fill.
        if (selectedIndex >= 0) {
            drawSelectedLabel(canvas, points[selectedIndex].point.x)
            drawIcon(canvas, points[selectedIndex].point)
        }
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        height = h
        width = w

        if (trendData.isEmpty()) {
            return
        }

        var max = trendData[0].aqi
        var min = max
        for (item in trendData) {
            max = max(max, item.aqi)
        }
        // Strict comparison keeps the first minimum; with aqi [50,30,30,80] the selection becomes
        // index 1, and if item 0 is the minimum the selection from setData stays.
        var minIndex = 0
        for ((index, item) in trendData.withIndex()) {
            if (min > item.aqi) {
                min = item.aqi
                minIndex = index
                selectedIndex = minIndex
                selectedLabel = formatLabel(trendData[minIndex])
            }
        }
        // With selectable set, the first maximum wins; for [50,30,30,80] that is index 3.
        var used = false
        for ((index, item) in trendData.withIndex()) {
            if (!selectable) break
            if (item.aqi == max && !used) {
                selectedIndex = index
                selectedLabel = formatLabel(trendData[index])
                used = true
            }
        }
        // Flat data would divide by zero; with every aqi 60, topValue becomes 61 and all points
        // sit on the bottom line.
        val topValue = if (max - min == 0) min + 1 else max

        // If dp(40) is 120 px, dp(20) is 60 px and height is 300, the usable 120 px over a 30–80
        // range gives 2.4 px per unit, so aqi 80 lands at y=120.
        val ratio = (height - topMargin - bottomMargin) / (topValue - min).toFloat()
        val zeroPointY = height - bottomMargin
        // points is non-empty here because it mirrors the non-empty trendData.
        halfColumnWidth = w / points.size.toFloat() / 2f
        for ((index, point) in points.withIndex()) {
            // End points are pinned to the edges and the rest sit at column centres; with
            // halfColumnWidth 50, index 3 gets 350, and a single point gets x=0.
            point.point.x = when (index) {
                0 -> 0f
                points.size - 1 -> w.toFloat()
                else -> index * 2 * halfColumnWidth + halfColumnWidth
            }
            point.point.y = zeroPointY - (point.aqi - min) * ratio
        }
    }

    /**
     * Fills the area from the previous point to this one down to the bottom edge with a vertical
     * gradient; index 0 returns early because there is no previous point yet.
     */
    private fun drawFillSegment(
        index: Int,
        canvas: Canvas,
        point: TrendPoint
    ) {
        fillPaint.color = Color.parseColor(StringDecoder.decode(""))
        fillPath.reset()
        fillPath.fillType = Path.FillType.WINDING
        if (index == 0) {
            return
        }
        fillPath.moveTo(previousPoint.x, previousPoint.y)
        fillPath.lineTo(point.point.x, point.point.y)
        fillPath.lineTo(point.point.x, height.toFloat())
        fillPath.lineTo(previousPoint.x, height.toFloat())
        fillPath.close()
        gradient = LinearGradient(
            previousPoint.x, 0f, previousPoint.x, height.toFloat(),
            gradientColors[0], gradientColors[1], Shader.TileMode.CLAMP
        )
        fillPaint.shader = gradient
        canvas.drawPath(fillPath, fillPaint)
    }

    private fun formatLabel(item: AirQuality15TrendViewJishi.TrendItem): String {
        return if (viewType == 4) {
            "${item.label} ${item.date} ${AqiHelper.formatAqi(item.aqi)} ${item.aqi}"
        } else {
            "${item.label} ${AqiHelper.formatAqi(item.aqi)} ${item.aqi}"
        }
    }

    /**
     * Picks the first point whose right boundary lies past x, and y is unused; with
     * halfColumnWidth 50 and points at 0 and 150, x=120 selects index 1. Touches past the last
     * boundary give -1 and are ignored, and a repeat of the same index skips the redraw.
     */
    private fun selectAt(x: Float, y: Float) {
        val index = points.indexOfFirst {
            x < it.point.x + halfColumnWidth
        }
        if (index in points.indices && selectedIndex != index) {
            val item = trendData[index]
            selectedIndex = index
            selectedLabel = formatLabel(item)
            invalidate()
        }
    }

    /**
     * Selects item 0 first; if the view already has a size, it reruns the layout so points get
     * coordinates and the min or max selection applies, otherwise the first onSizeChanged does it.
     */
    fun setData(data: List<AirQuality15TrendViewJishi.TrendItem>, selectable: Boolean) {
        this.selectable = selectable
        trendData.clear()
        points.clear()
        trendData.addAll(data)
        if (data.isEmpty()) {
            selectedIndex = -1
            invalidate()
            return
        }
        for (item in trendData) {
            points.add(TrendPoint(item.date, item.aqi, PointF()))
        }
        selectedIndex = 0
        selectedLabel = formatLabel(data[0])
        if (width > 0) onSizeChanged(width, height, width, height)
        invalidate()
    }

    private fun drawSelectedLabel(canvas: Canvas, x: Float) {
        val labelBackground = resources.getDrawable(R.drawable.shape_aqi_trend_view)

        if (selectedLabel.isNotEmpty()) {
            paint.reset()
            paint.isAntiAlias = true
            paint.textAlign = Paint.Align.CENTER
            paint.color = Color.WHITE
            paint.style = Paint.Style.FILL
            paint.textSize = labelTextSize

            val labelWidth = paint.measureText(selectedLabel) + labelPadding * 2
            var left = 0f
            var right = 0f
            val halfLabelWidth = labelWidth / 2f

            // When the current config value matches, the label is centred in the view whatever x
            // is.
            if (AppConfigHolder.current.value == StringDecoder.decode("")) {
                left = width / 2 - halfLabelWidth
                right = width / 2 + halfLabelWidth
            } else {
                when {
                    // Near either end, the label box is clamped so it starts at the first point or
                    // ends at the last one.
                    x < (points[0].point.x + labelWidth / 2) -> {
                        left = points[0].point.x
                        right = labelWidth + points[0].point.x
                    }
                    x > (points[points.size - 1].point.x - labelWidth / 2) -> {
                        left = points[points.size - 1].point.x - labelWidth
                        right = points[points.size - 1].point.x
                    }
                    else -> {
                        right = x + halfLabelWidth
                        left = x - halfLabelWidth
                    }
                }
            }

            labelBackground.setBounds(left.toInt(), 0, right.toInt(), labelHeight)
            labelBackground.draw(canvas)

            val fontMetrics = paint.fontMetricsInt

            paint.color = Color.WHITE
            // Centres the text vertically, since top is negative; with labelHeight 84, top -40 and
            // bottom 10, the baseline is at 57.
            canvas.drawText(selectedLabel, (left + right) / 2f, (labelHeight - fontMetrics.bottom - fontMetrics.top) / 2f, paint)
        }
    }

    /**
     * The curve in onDraw reuses this paint right afterwards, so the STROKE style set here is what
     * makes each path draw as a line rather than a filled shape.
     */
    private fun drawGuideLine(index: Int, canvas: Canvas, x: Float) {
        paint.reset()
        paint.isAntiAlias = true
        paint.style = Paint.Style.STROKE
        paint.strokeWidth = guideLineWidth
        if (index == selectedIndex) {
            paint.color = selectedColor
            canvas.drawLine(x, height.toFloat(), x, 0f, paint)
        }
    }

    private fun parseGradientColor(value: Int): Int {
        return Color.parseColor(StringDecoder.decode(""))
    }

    private fun buildGradientColors(startValue: Int, endValue: Int): IntArray {
        gradientColorBuffer[0] = parseGradientColor(startValue)
        gradientColorBuffer[1] = parseGradientColor(endValue)
        return gradientColorBuffer
    }

    /**
     * The icon fills a square of side 2·iconRadius centred on the selected point.
     */
    private fun drawIcon(canvas: Canvas, point: PointF) {
        val spotIcon = resources.getDrawable(R.drawable.home_ic_spot_summerweather).apply {
            setBounds(
                (point.x - iconRadius).toInt(), (point.y - iconRadius).toInt(),
                (point.x + iconRadius).toInt(), (point.y + iconRadius).toInt()
            )
        }
        spotIcon.draw(canvas)
    }
}
