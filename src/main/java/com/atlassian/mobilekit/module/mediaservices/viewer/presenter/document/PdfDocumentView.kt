/*
 * Shows a PDF as a vertically scrolling list of pages that can be zoomed by pinch or double tap,
 * and switched by tap between full and mini pages. RecyclerView lays out and scrolls the pages
 * while a ZoomEngine tracks a zoom and pan matrix. Each engine update copies that matrix into
 * currentMatrix, which drawChild applies to every page. Touches go to both a GestureDetector and
 * the engine, and scroll and fling deltas are divided by the current zoom before the list moves.
 * init must run before use; it reports the first page, and later page changes are reported only
 * when the number differs.
 */
package com.atlassian.mobilekit.module.mediaservices.viewer.presenter.document

import android.animation.Animator
import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.content.res.Configuration
import android.graphics.Canvas
import android.graphics.Matrix
import android.util.AttributeSet
import android.view.Gravity
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ScaleGestureDetector
import android.view.View

import androidx.annotation.VisibleForTesting
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.atlassian.mobilekit.module.mediaservices.viewer.R
import com.otaliastudios.zoom.ZoomEngine

import java.io.File

@SuppressLint("ClickableViewAccessibility")
internal class PdfDocumentView(context: Context, attributeSet: AttributeSet? = null) :
    RecyclerView(context, attributeSet) {

    /**
     * Zero until init sets an adapter.
     */
    val pageCount: Int get() = adapter?.itemCount ?: 0

    /**
     * Unchecked cast; fails unless a PdfDocumentViewAdapter has been set.
     */
    private fun getPdfAdapter() = adapter as PdfDocumentViewAdapter

    val layoutManager: LinearLayoutManager = LinearLayoutManager(context)
    /**
     * Set in init. The zoom and page-change callbacks read it, so they must not fire before init.
     */
    private lateinit var listener: PdfDocumentViewListener
    /**
     * Last page number reported to the listener; detectIfPageChanged compares against it.
     */
    private var currentPageNumber: Int
    private val zoomEngine: ZoomEngine = createZoomEngine()
    private val gestureDetector: GestureDetector = GestureDetector(context, GestureListener())
    /**
     * The engine's own scale listener, used by simulatePinch and onDoubleTap. When it is null,
     * double-tap zoom is off and onDoubleTap returns false.
     */
    private val zoomEngineScaleListener: ScaleGestureDetector.OnScaleGestureListener? = ReflectionHelper.getScaleDetectorListenerUsingReflection(zoomEngine)
    /**
     * Read only for the file size in the drawChild error message.
     */
    private lateinit var pdfFile: File

    /**
     * When overriddenAdapter is given, it is used instead of an adapter created from the file.
     */
    suspend fun init(pdfFile: File, listener: PdfDocumentViewListener, overriddenAdapter: PdfDocumentViewAdapter? = null) {
        setLayoutManager(layoutManager)
        this.pdfFile = pdfFile
        this.listener = listener
        adapter = overriddenAdapter ?: PdfDocumentViewAdapter.create(context, pdfFile)
        val dividerItemDecoration = DividerItemDecoration(context, DividerItemDecoration.VERTICAL)
        dividerItemDecoration.setDrawable(resources.getDrawable(R.drawable.mediaservices_viewer_pdf_document_divider, null))
        addItemDecoration(dividerItemDecoration)
        // Every scroll re-derives the visible page, so the listener hears of page changes while
        // scrolling.
        addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                detectIfPageChanged()
            }
        })
        // Reports the starting page once, even though nothing has changed yet.
        listener.onPageChanged(
            currentPageNumber,
            pageCount
        )
        // Removed again in onDetachedFromWindow.
        addOnLayoutChangeListener(onLayoutChangeListener)
    }

    /**
     * Rebinds every item, resets zoom to 1 without animation, and turns zooming off while mini
     * pages are shown, so mini pages are never drawn scaled.
     */
    fun toggleMiniPages() {
        getPdfAdapter().miniPages = !getPdfAdapter().miniPages
        getPdfAdapter().notifyDataSetChanged()
        zoomEngine.zoomTo(1f, false)
        zoomEngine.setZoomEnabled(!getPdfAdapter().miniPages)
    }

    /**
     * Captures the visible page before rebinding, so the list returns to it after pages are
     * re-laid out for the new configuration.
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        val lastVisiblePageNumber = getCurrentPageNumber()
        adapter?.notifyDataSetChanged()
        layoutManager.scrollToPosition(lastVisiblePageNumber)
    }

    /**
     * Lets the zoom engine see every event, while RecyclerView still makes its own intercept
     * decision.
     */
    override fun onInterceptTouchEvent(e: MotionEvent): Boolean {
        zoomEngine.onInterceptTouchEvent(e)
        return super.onInterceptTouchEvent(e)
    }

    // Animates a zoom by feeding a fake scale detector into the zoom engine's own scale listener
    private fun simulatePinch(fromScale: Float, toScale: Float, focusX: Float, focusY: Float) {
        // Reports a fixed focus point and a scale factor that the animator rewrites, so the zoom
        // stays anchored at the tap point for the whole animation.
        class MockDetector(
            var mockScaleFactor: Float,
            var mockFocusX: Float,
            var mockFocusY: Float
        ) : ScaleGestureDetector(context, ScaleGestureDetector.SimpleOnScaleGestureListener()) {
            override fun getScaleFactor() = mockScaleFactor
            override fun getFocusX() = mockFocusX
            override fun getFocusY() = mockFocusY
        }
        val mockDetector = MockDetector(fromScale, focusX, focusY)
        // Each frame passes the animated value to onScale; from 1 to 3 the factors climb from 1 to
        // 3. onScaleEnd is sent once when the animation ends, closing the gesture for the engine.
        ValueAnimator.ofFloat(fromScale, toScale).apply {
            addUpdateListener { animation ->
                mockDetector.run {
                    mockScaleFactor = animation.animatedValue as Float
                    zoomEngineScaleListener?.onScale(mockDetector)
                }
            }
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationRepeat(animation: Animator) {
                }

                override fun onAnimationEnd(animation: Animator) {
                    zoomEngineScaleListener?.onScaleEnd(mockDetector)
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            start()
        }
    }

    /**
     * Always returns true so this view keeps receiving the rest of each gesture. The gesture
     * detector sees each event before the engine.
     */
    override fun onTouchEvent(e: MotionEvent): Boolean {
        gestureDetector.onTouchEvent(e)
        zoomEngine.onTouchEvent(e)
        return true
    }

    /**
     * Latest transform from the zoom engine.
     */
    val currentMatrix = Matrix()

    /**
     * save and restoreToCount keep the matrix from piling up across children. A draw failure is
     * rethrown with the page number and file size attached.
     */
    override fun drawChild(canvas: Canvas, child: View, drawingTime: Long): Boolean {
        val sid = canvas.save()
        canvas.concat(currentMatrix)
        val drawn = try {
            super.drawChild(canvas, child, drawingTime)
        } catch (throwable: Throwable) {
            throw IllegalStateException("unable to draw page number $currentPageNumber/$pageCount. file size: ${pdfFile.length()}", throwable)
        }
        canvas.restoreToCount(sid)
        return drawn
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        removeOnLayoutChangeListener(onLayoutChangeListener)
    }

    /**
     * Horizontal scroll metrics come from the zoom engine, because the vertical
     * LinearLayoutManager never scrolls sideways.
     */
    override fun computeHorizontalScrollExtent(): Int = width
    override fun computeHorizontalScrollOffset(): Int = zoomEngine.computeHorizontalScrollOffset()
    override fun computeHorizontalScrollRange(): Int = zoomEngine.computeHorizontalScrollRange()

    /**
     * After each layout change, the engine takes the view size as its content size, then short
     * documents are centred.
     */
    private val onLayoutChangeListener: OnLayoutChangeListener =
        OnLayoutChangeListener { _, _, _, _, _, _, _, _, _ ->
            zoomEngine.setContentSize(width.toFloat(), height.toFloat())
            centerPagesVerticallyIfTheyAreAllVisible(layoutManager, pageCount, height, computeVerticalScrollRange())
        }

    /**
     * Acts only when the first and last pages are both fully visible, and then moves every page
     * view by half the spare height. For example, view 1000 and content 600 shift each page down
     * by 200; integer division drops odd remainders.
     */
    fun centerPagesVerticallyIfTheyAreAllVisible(layoutManager: LinearLayoutManager, pageCount: Int, viewHeight: Int, contentHeight: Int) {
        val allPagesVisible = layoutManager.findFirstCompletelyVisibleItemPosition() == 0 && layoutManager.findLastCompletelyVisibleItemPosition() == pageCount - 1
        if (allPagesVisible) {
            val heightFactor = (viewHeight - contentHeight) / 2
            for (i in 0 until pageCount) {
                layoutManager.findViewByPosition(i)?.run {
                    bottom += heightFactor
                    top += heightFactor
                }
            }
        }
    }

    @VisibleForTesting
    internal fun detectIfPageChanged() {
        val newPage = getCurrentPageNumber()
        if (currentPageNumber != newPage) {
            currentPageNumber = newPage
            listener.onPageChanged(currentPageNumber, pageCount)
        }
    }

    /**
     * Declared before the init block, because Kotlin runs property initialisers and init blocks in
     * source order and that block uses this value.
     */
    private val currentPageNumberDeterminer = CurrentPageNumberDeterminer(this)

    init {
        currentPageNumber = getCurrentPageNumber()
    }

    private fun getCurrentPageNumber(): Int = currentPageNumberDeterminer.determine()

    /**
     * Zoom is bounded from MIN_SCALE_FACTOR to MAX_SCALE_FACTOR, with over-pinch and overscroll
     * disabled.
     */
    private fun createZoomEngine() = ZoomEngine(context, this).apply {
        setOverPinchable(false)
        setOverScrollVertical(false)
        setOverScrollHorizontal(false)
        setMinZoom(MIN_SCALE_FACTOR, 0)
        setMaxZoom(MAX_SCALE_FACTOR, 0)
        setTransformation(2, Gravity.TOP)
        addListener(object : ZoomEngine.Listener {
            override fun onUpdate(engine: ZoomEngine, matrix: Matrix) {
                // Compares against the old matrix before it is overwritten; doing it after the set
                // would always see equal scales.
                dispatchZoomEventIfZoomChanged(currentMatrix, matrix)
                currentMatrix.set(matrix)
                invalidate()
                detectIfPageChanged()
            }

            override fun onIdle(engine: ZoomEngine) = Unit
        })
    }

    /**
     * The scale is the mean of the X and Y scale entries, e.g. 2 and 2 give 2. Unequal old and new
     * values trigger onPageZoomed.
     */
    private fun dispatchZoomEventIfZoomChanged(oldMatrix: Matrix, newMatrix: Matrix) {
        fun readScaleFactorFromMatrix(matrix: Matrix): Float {
            val values = FloatArray(9)
            matrix.getValues(values)
            val scaleX = values[Matrix.MSCALE_X]
            val scaleY = values[Matrix.MSCALE_Y]
            return (scaleX + scaleY) / 2f
        }

        val oldScaleFactor = readScaleFactorFromMatrix(oldMatrix)
        val newScaleFactor = readScaleFactorFromMatrix(newMatrix)
        if (oldScaleFactor != newScaleFactor) {
            listener.onPageZoomed(oldScaleFactor, newScaleFactor)
        }
    }

    inner class GestureListener : GestureDetector.SimpleOnGestureListener() {

        /**
         * In mini mode, a tap on a page leaves mini mode and scrolls that page's top to the top of
         * the view; a tap outside any page does nothing. In full mode the tap goes to the
         * listener. Returns true either way.
         */
        override fun onSingleTapConfirmed(e: MotionEvent): Boolean {

            if (getPdfAdapter().miniPages) {
                findChildViewUnder(e.x, e.y)?.let { childView ->

                    val view = layoutManager.findContainingItemView(childView)

                    view?.let {
                        toggleMiniPages()
                        layoutManager.apply {
                            val itemPosition = getPosition(view)
                            scrollToPositionWithOffset(itemPosition, 0)
                        }
                    }
                }
            } else {
                listener.onPageClicked()
            }

            return true
        }

        override fun onDoubleTap(event: MotionEvent) =
            zoomEngineScaleListener?.let {
                // At exactly zoom 1 it animates up to MAX_SCALE_FACTOR around the tap point; at
                // any other zoom the engine animates back to MIN_SCALE_FACTOR.
                if (zoomEngine.zoom == 1f) {
                    simulatePinch(1f, MAX_SCALE_FACTOR, event.x, event.y)
                } else {
                    zoomEngine.zoomTo(MIN_SCALE_FACTOR, true)
                }
                true
            }
                ?: false

        /**
         * Negates the gesture velocity to match RecyclerView's fling direction and divides by
         * zoom; vY -3000 at zoom 2 flings at 1500.
         */
        override fun onFling(e1: MotionEvent?, e2: MotionEvent, vX: Float, vY: Float) =
            fling((-vX / zoomEngine.zoom).toInt(), (-vY / zoomEngine.zoom).toInt())

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent, distanceX: Float, distanceY: Float): Boolean {
            // On each axis the list scrolls only when canPan reports false for that axis;
            // otherwise that axis gets 0. Deltas are divided by zoom, so 40 px at zoom 2 scrolls
            // 20.
            scrollBy(if (canPanHorizontally(zoomEngine)) { 0 } else { (distanceX / zoomEngine.zoom).toInt() }, if (canPanVertically(zoomEngine)) { 0 } else { (distanceY / zoomEngine.zoom).toInt() })
            return true
        }

        /**
         * True only when the horizontal offset is neither at its start nor at its end.
         */
        private fun canPanHorizontally(engine: ZoomEngine): Boolean {
            val atStartX: Boolean = engine.computeHorizontalScrollOffset() == 0
            val atEndX: Boolean =
                engine.computeHorizontalScrollOffset() + engine.contentWidth.toInt() ==
                engine.computeHorizontalScrollRange()
            return !atStartX && !atEndX
        }

        /**
         * Same test as canPanHorizontally, applied to the vertical offset.
         */
        private fun canPanVertically(engine: ZoomEngine): Boolean {
            val atStartY: Boolean = engine.computeVerticalScrollOffset() == 0
            val atEndY: Boolean =
                engine.computeVerticalScrollOffset() + engine.contentHeight.toInt() ==
                engine.computeVerticalScrollRange()
            return !atStartY && !atEndY
        }
    }

    companion object {
        /**
         * Shared bounds for the engine limits and the double-tap targets.
         */
        const val MIN_SCALE_FACTOR = 1f
        const val MAX_SCALE_FACTOR = 3f
    }
}
