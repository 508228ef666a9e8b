/*
 * Routes a TextView's touch events through a GestureDetector so that a URL or clickable span
 * reacts only when the touch lands on the span's drawn extent, not just on the nearest character.
 * onTouchEvent hands the widget to the shared GestureListener before each event. On down the
 * listener marks the hit span pressed, on scroll it clears that state once the finger is over a
 * different span, and on single tap up it calls the hit span's onClick. Hit testing moves the
 * event into layout coordinates, rejects points beyond the touched line's box widened by the edge
 * slop, then tries a per-span extent check before falling back to character offsets. URL spans win
 * over other clickable spans, and both are wrapped so the listener handles one type.
 */
package com.atlassian.mobilekit.module.editor.render

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Layout
import android.text.Spannable
import android.text.Spanned
import android.text.method.BaseMovementMethod
import android.text.style.URLSpan
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.TextView

import com.atlassian.mobilekit.module.atlaskit.staging.span.BoundedSpan
import com.atlassian.mobilekit.infrastructure.html.span.ClickableSpan
import com.atlassian.mobilekit.module.renderer.core.NestedSpansComparator

import java.util.Arrays

/**
 * A movement method that does not handle a ClickableSpan or URLSpan if the touch is not actually
 * on the span, even if the layout is configured to be horizontally scrolled.
 */
class FixedMovementMethod(context: Context, configuration: ViewConfiguration) : BaseMovementMethod() {
    /**
     * One listener serves every gesture; its textView must be set before the detector calls back,
     * which onTouchEvent does on each event.
     */
    private val listener = GestureListener(configuration)
    private val detector = GestureDetector(
        context,
        listener,
        Handler(Looper.getMainLooper())
    ).apply {
        // With long press on, GestureDetector skips onSingleTapUp after a long press, so holding
        // on a link does not also click it.
        setIsLongpressEnabled(true)
    }

    /**
     * Left empty so that attaching this method does nothing to the text or its selection.
     */
    override fun initialize(widget: TextView, text: Spannable) {
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        listener.textView = widget
        // Only events the detector does not consume reach BaseMovementMethod's own handling.
        return detector.onTouchEvent(event) || super.onTouchEvent(widget, buffer, event)
    }

    class GestureListener(private val configuration: ViewConfiguration) : GestureDetector.SimpleOnGestureListener() {
        @Suppress("LateinitUsage")
        lateinit var textView: TextView
        /**
         * The span pressed by the latest onDown, or null when that down missed every span;
         * onScroll compares against it and clearTouch resets it.
         */
        private var clickableSpan: ClickableSpan? = null

        override fun onSingleTapUp(e: MotionEvent): Boolean {
            val span = getClickableSpanForEvent(textView, configuration, e)
            return when (span) {
                null -> {
                    clickableSpan = null
                    false
                }

                else -> {
                    // The pressed state is cleared right after the click so the span is not left
                    // highlighted.
                    span.onClick(textView)
                    clearTouch()
                    true
                }
            }
        }

        override fun onScroll(e1: MotionEvent?, e2: MotionEvent?, distanceX: Float, distanceY: Float): Boolean {
            // e2 is the current finger position; once a different span (or none) is under it, the
            // press is dropped. Returning false keeps the scroll from being consumed here.
            if (e2 != null && getClickableSpanForEvent(textView, configuration, e2) !== clickableSpan) {
                clearTouch()
            }
            return false
        }

        override fun onDown(event: MotionEvent): Boolean {
            val span = getClickableSpanForEvent(textView, configuration, event)
            return when (span) {
                null -> {
                    clickableSpan = null
                    // The default onDown returns false, so a down outside any span is not claimed
                    // and the base method still sees the gesture.
                    super.onDown(event)
                }

                else -> {
                    span.setPressed(true)
                    clickableSpan = span
                    true
                }
            }
        }

        private fun clearTouch() {
            clickableSpan?.let {
                it.setPressed(false)
                clickableSpan = null
            }
        }
    }

    private class UrlSpanWrapper(private val urlSpan: URLSpan) : ClickableSpan {
        override fun onClick(view: View) {
            urlSpan.onClick(view)
        }
    }

    private class ClickableWrapper(private val clickableSpan: ClickableSpan) : ClickableSpan {
        override fun onClick(view: View) {
            clickableSpan.onClick(view)
        }
    }

    companion object {
        private fun getClickableSpanForEvent(
            widget: TextView,
            configuration: ViewConfiguration,
            event: MotionEvent
        ): ClickableSpan? {
            // A URLSpan under the touch is chosen first; the generic ClickableSpan lookup runs
            // only when no URL is hit.
            val url = getSpanForEvent(widget, configuration, event, URLSpan::class.java)?.let { UrlSpanWrapper(it) }
            return url ?: getSpanForEvent(widget, configuration, event, ClickableSpan::class.java)?.let {
                ClickableWrapper(
                    it
                )
            }
        }

        private fun <T> getSpanForEvent(
            widget: TextView,
            configuration: ViewConfiguration,
            event: MotionEvent,
            klass: Class<T>
        ): T? {
            // The edge slop widens each line's box on all four sides so taps just outside the text
            // still count.
            val slop = configuration.scaledEdgeSlop.toFloat()
            var x = event.x
            var y = event.y

            // Moves from view to layout coordinates, e.g. event x 50 with totalPaddingLeft 16 and
            // scrollX 100 gives layout x 134.
            x -= widget.totalPaddingLeft
            y -= widget.totalPaddingTop
            x += widget.scrollX
            y += widget.scrollY

            val line = widget.layout.getLineForVertical(y.toInt())

            // Rejects taps past the end of a short line: with line right 200 and slop 10, x 215 is
            // outside and no span is returned.
            val outsideBoundsLeft = x < widget.layout.getLineLeft(line) - slop
            val outsideBoundsRight = x > widget.layout.getLineRight(line) + slop
            val outsideBoundsTop = y < widget.layout.getLineTop(line) - slop
            val outsideBoundsBottom = y > widget.layout.getLineBottom(line) + slop

            val outsideBounds =
                outsideBoundsLeft || outsideBoundsRight || outsideBoundsTop || outsideBoundsBottom

            if (!outsideBounds && widget.text is Spannable) {
                var link: T? = findSpanByBounds(widget, klass, widget.layout, x, y, line)

                // The offset lookup runs only when no span's horizontal extent or bounds contained
                // the point.
                if (link == null) {
                    val off = widget.layout.getOffsetForHorizontal(line, x)
                    link = findSpanByCharOffset(widget, klass, widget.layout, off)
                }

                return link
            }

            return null
        }

        private fun <T> findSpanByCharOffset(
            widget: TextView,
            klass: Class<T>,
            layout: Layout,
            charOffset: Int
        ): T? {
            // Widens the offset to its neighbours on each side so spans touching that character
            // are also found.
            val start = layout.getOffsetToLeftOf(charOffset)
            val end = layout.getOffsetToRightOf(charOffset)

            val span = widget.text as Spannable
            val links = span.getSpans(start, end, klass)
            val spanned = widget.text as Spanned
            Arrays.sort(links, NestedSpansComparator(spanned))
            val size = links.size
            // Returns the span the nested-span comparator sorts last, or null when none overlap
            // the range.
            return if (size == 0) null else links[size - 1]
        }

        private fun <T> findSpanByBounds(
            widget: TextView,
            klass: Class<T>,
            layout: Layout,
            x: Float,
            y: Float,
            line: Int
        ): T? {
            val span = widget.text as Spannable

            val lineStart = layout.getLineStart(line)
            val lineEnd = layout.getLineEnd(line)
            val links = span.getSpans(lineStart, lineEnd, klass)
            var link: T? = null
            if (links.isNotEmpty()) {
                Arrays.sort(links, NestedSpansComparator(span))
                // Walks the sorted spans from the end, so the same ordering as
                // findSpanByCharOffset decides which span wins, and the first containing one is
                // kept.
                for (i in links.indices.reversed()) {
                    val candidate = links[i]
                    if (isClickToSpan(layout, x, y, line, span, candidate)) {
                        link = candidate
                        break
                    }
                }
            }
            return link
        }

        private fun <T> isClickToSpan(
            layout: Layout,
            x: Float,
            y: Float,
            line: Int,
            span: Spannable,
            candidate: T
        ): Boolean {
            val spanStart = span.getSpanStart(candidate)
            val spanEnd = span.getSpanEnd(candidate)
            val startLine = layout.getLineForOffset(spanStart)
            val endLine = layout.getLineForOffset(spanEnd)
            // A span that starts on an earlier line begins at the line's left edge and one that
            // ends on a later line runs to its right edge, so a wrapped link covers the whole
            // middle of each line.
            val left = if (startLine == line) layout.getPrimaryHorizontal(spanStart) else layout.getLineLeft(line)
            val right = if (endLine == line) layout.getPrimaryHorizontal(spanEnd) else layout.getLineRight(line)

            return when (candidate) {
                is BoundedSpan -> {
                    // A BoundedSpan is tested against its own last recorded bounds rather than the
                    // text offsets; no bounds yet means no hit.
                    val bounds = candidate.getLatestBounds()
                    bounds != null && bounds.contains(x, y)
                }

                else -> {
                    left <= x && x <= right
                }
            }
        }
    }
}
