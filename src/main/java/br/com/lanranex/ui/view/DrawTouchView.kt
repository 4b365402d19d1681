/*
 * An image view that draws freehand strokes over its image. Each ACTION_DOWN appends a new paint
 * and path pair to two parallel lists, moves extend the latest path, and onDraw paints every pair.
 * setZigzagPoints stores target points and marks each with a dot. onCrossZigzagPoint reports the
 * first stored point within a distance of a coordinate. Nothing removes strokes, so the lists only
 * grow.
 */
package br.com.lanranex.ui.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.appcompat.widget.AppCompatImageView
import kotlin.math.pow
import kotlin.math.sqrt

class DrawTouchView(context: Context, attrs: AttributeSet?) :
    AppCompatImageView(context, attrs) {
    private val DEFAULT_COLOR = Color.parseColor("#FFCC2E")
    /**
     * Reading this before setZigzagPoints throws UninitializedPropertyAccessException.
     */
    private lateinit var zigzagPoints: List<PointF>
    /**
     * Index i here pairs with index i in pathPenList. initPaintAndPen adds to both together to
     * keep them aligned.
     */
    private val paintPenList = ArrayList<Paint>()
    private val pathPenList = ArrayList<Path>()
    private var latestPaint: Paint? = null
    private var latestPath: Path? = null

    init {
        initPaintAndPen()
    }

    private fun getNewPaintPen(): Paint {
        val paint = Paint()
        paint.strokeWidth = 4f
        paint.isAntiAlias = true
        paint.isDither = true
        paint.style = Paint.Style.STROKE
        paint.strokeCap = Paint.Cap.ROUND
        paint.color = DEFAULT_COLOR
        return paint
    }

    private fun getNewPathPen(): Path {
        return Path()
    }

    /**
     * Called from init, so the lists start with one empty pair and latestPath is never null
     * afterwards.
     */
    private fun initPaintAndPen() {
        latestPaint = getNewPaintPen()
        latestPath = getNewPathPen()
        paintPenList.add(latestPaint!!)
        pathPenList.add(latestPath!!)
    }

    fun startPath(x: Float, y: Float) {
        initPaintAndPen()
        latestPath?.moveTo(x, y)
        // A circle of radius 4 leaves a visible mark even when the finger never moves. Because the
        // style is STROKE, the mark is a ring.
        latestPath?.addCircle(x, y, 4f, Path.Direction.CCW)
    }

    fun updatePath(x: Float, y: Float) {
        latestPath?.lineTo(x, y)
    }

    fun endPath(x: Float, y: Float) {
        // no-op
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        val x = event.x
        val y = event.y
        // Other actions, such as CANCEL, match no branch but still trigger a redraw. Returning
        // true keeps the MOVE and UP events coming.
        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                startPath(x, y)
            }

            MotionEvent.ACTION_MOVE -> {
                updatePath(x, y)
            }

            MotionEvent.ACTION_UP -> {
                endPath(x, y)
            }
        }
        invalidate()
        return true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        for (i in paintPenList.indices) {
            canvas.drawPath(pathPenList[i], paintPenList[i])
        }
    }

    /**
     * Returns the first matching index in list order, not the nearest point. For example, point
     * (10,10) and query (13,14) give sqrt(9+16)=5, which matches when thresholdPx is 5.
     */
    fun onCrossZigzagPoint(x: Int, y: Int, thresholdPx: Int): Int? {
        zigzagPoints.forEachIndexed { index, point ->
            val distance = sqrt(
                (x - point.x).toDouble().pow(2).toFloat() +
                    (y - point.y).toDouble().pow(2).toFloat()
            )
            if (distance <= thresholdPx) {
                return index
            }
        }
        return null
    }

    /**
     * Each point starts its own path, so it adds a dot and becomes the latest path for later
     * moves.
     */
    fun setZigzagPoints(points: List<PointF>) {
        zigzagPoints = points
        points.forEach { point ->
            startPath(point.x, point.y)
        }
        invalidate()
    }
}
