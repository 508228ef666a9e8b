package com.atlassian.mobilekit.module.editor.render

import android.content.Context
import android.graphics.drawable.Drawable
import android.os.SystemClock
import android.text.Editable
import android.text.SpanWatcher
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration

import com.atlassian.mobilekit.androidextensions.DefaultTextWatcher
import com.atlassian.mobilekit.fabric.syntaxhighlighting.LayoutUpdateLock
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureTextView
import com.atlassian.mobilekit.infrastructure.html.HorizontalScrollManager
import com.atlassian.mobilekit.infrastructure.html.span.HorizontallyScrollingSpan
import com.atlassian.mobilekit.module.atlaskit.staging.span.MaximumWidthSpan
import com.atlassian.mobilekit.module.renderer.core.CallbackSpan

/**
 * A text view that mirrors the spans of bound markup text and uses [FixedMovementMethod]
 * for span hit detection.
 */
class FixedMarkupView
@JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : SecureTextView(context, attrs, defStyleAttr) {
    private var textToSet: Spannable? = null
    // Runs only after the batch delay. If the view is detached or has a selection, textToSet stays
    // pending until a later updateText posts this again.
    private val updateTextRunnable = Runnable {
        // Apply the latest pending text, unless the user is currently selecting text.
        if (textToSet != null && isAttachedToWindow && !hasSelection()) {
            super.setText(textToSet, BufferType.NORMAL)
            textToSet = null
        }
    }

    private val fixedMovementMethod: FixedMovementMethod
    private val textSelectFixedMovementMethod: TextSelectFixedMovementMethod

    // Zero means "not measured yet". getMaxViewWidth computes and caches it on first use, so later
    // resizes are not picked up.
    private var maxViewWidth: Int = 0
    private var scrollManager: HorizontalScrollManager? = null

    init {
        val viewConfiguration = ViewConfiguration.get(context)
        fixedMovementMethod = FixedMovementMethod(context, viewConfiguration)
        textSelectFixedMovementMethod = TextSelectFixedMovementMethod(context, viewConfiguration)
        movementMethod = fixedMovementMethod
    }

    private fun getMaximumWidthSpans(): Array<MaximumWidthSpan> {
        val text = text
        return if (text is Spannable) {
            text.getSpans(0, text.length, MaximumWidthSpan::class.java)
        } else {
            emptyArray()
        }
    }

    // Posted so the mode switch happens on a later message. The movement method is assigned after
    // the super call so it replaces whatever that call installed.
    override fun setTextIsSelectable(selectable: Boolean) {
        post {
            super.setTextIsSelectable(selectable)
            movementMethod = when {
                selectable -> textSelectFixedMovementMethod
                else -> fixedMovementMethod
            }
        }
    }

    // Span drawables have no tracked bounds here, so the whole view is redrawn.
    override fun invalidateDrawable(who: Drawable) {
        invalidate()
    }

    // Drawable animation frames run on this view's handler.
    override fun scheduleDrawable(who: Drawable, what: Runnable, `when`: Long) {
        postDelayed(what, `when` - SystemClock.uptimeMillis())
    }

    override fun unscheduleDrawable(who: Drawable, what: Runnable) {
        removeCallbacks(what)
    }

    // scrollManager exists only between attach and detach, so touch events are expected only while
    // attached.
    override fun onTouchEvent(event: MotionEvent): Boolean {
        return scrollManager!!.onTouchEvent(event) || super.onTouchEvent(event)
    }

    override fun setText(text: CharSequence, type: BufferType) {
        val oldText = getText()
        // The old source must stop copying spans into this view, and its CallbackSpans must stop
        // calling back into it.
        if (oldText is Spannable) {
            (oldText.getSpans(0, oldText.length, MirrorSpanWatcher::class.java) as Array<MirrorSpanWatcher>).forEach { oldText.removeSpan(it) }

            (oldText.getSpans(0, oldText.length, CallbackSpan::class.java) as Array<CallbackSpan>).forEach { it.setCallback(null) }
        }

        super.setText(text, type)

        getMaximumWidthSpans().forEach { it?.setMaximumWidth { getMaxViewWidth() } }

        // Only Editable sources are mirrored. Later span edits on `text` are copied onto the text
        // the TextView actually holds.
        if (text is Editable) {
            val displayedText = getText()
            if (displayedText is Spannable) {
                text.setSpan(MirrorSpanWatcher(text, displayedText), 0, text.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)

                val spans = displayedText.getSpans(0, displayedText.length, HorizontallyScrollingSpan::class.java)
                // Horizontal scrolling is on only while a HorizontallyScrollingSpan is present.
                setHorizontallyScrolling(spans.isNotEmpty())
            }

            if (displayedText is Spannable) {
                (displayedText.getSpans(0, displayedText.length, CallbackSpan::class.java) as Array<CallbackSpan>).forEach { it.setCallback(this) }
            }
        }
    }

    // Debounce: each call replaces the pending text and restarts the delay, so a burst of edits
    // yields one setText once the burst is followed by BATCH_UPDATE_DELAY_MS without further
    // calls.
    fun updateText(text: Spannable?) {
        if (textToSet != null) {
            removeCallbacks(updateTextRunnable)
        }
        textToSet = text
        postDelayed(updateTextRunnable, BATCH_UPDATE_DELAY_MS)
    }

    /**
     * This should be called instead of setText if you want the underlying markup span watcher to notify
     * us of changes in the SpannableStringBuilder.
     *
     * @param text the markup text of the view
     */
    fun bindToSpannableStringBuilder(text: SpannableStringBuilder) {
        // populate the view with the first version of the text.
        super.setText(text, BufferType.NORMAL)

        // when the markup changes then we should update the text of our virtual renderer
        text.setSpan(
            object : SpanWatcher {
                override fun onSpanChanged(
                    buffer: Spannable?,
                    what: Any?,
                    ostart: Int,
                    oend: Int,
                    nstart: Int,
                    nend: Int
                ) = updateText(text)

                override fun onSpanRemoved(buffer: Spannable?, what: Any?, start: Int, end: Int) = updateText(text)

                override fun onSpanAdded(buffer: Spannable?, what: Any?, start: Int, end: Int) = updateText(text)
            },
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )

        // this should handle non-markup related updates, such as typing text.
        text.setSpan(
            DefaultTextWatcher { updateText(it) },
            0,
            text.length,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
    }

    // A fresh manager is created on every attach, before the super call.
    override fun onAttachedToWindow() {
        scrollManager = HorizontalScrollManager(this)
        super.onAttachedToWindow()
    }

    override fun onDetachedFromWindow() {
        scrollManager = null
        super.onDetachedFromWindow()
    }

    // Copies span additions and removals from originalText onto currentText, which is the copy
    // this view displays.
    inner class MirrorSpanWatcher(
        private val originalText: Spannable,
        private val currentText: Spannable
    ) : SpanWatcher {
        private val currentWatchers = mutableSetOf<SpanWatcher>()

        override fun onSpanAdded(text: Spannable, what: Any, start: Int, end: Int) {
            // Events from any other buffer are ignored.
            if (text === originalText) {
                // If a LayoutUpdateLock is being added, then all the current SpanWatchers should be removed and stored
                // in the current SpanWatcher list.
                if (what is LayoutUpdateLock) {
                    // While a LayoutUpdateLock is on the source, watchers on the displayed text
                    // are detached so they do not react to each change.
                    currentText.getSpans(0, currentText.length, SpanWatcher::class.java)?.let { watchers ->
                        watchers.forEach { watcher ->
                            currentText.removeSpan(watcher)
                            currentWatchers.add(watcher)
                        }
                    }
                } else if (what !is MirrorSpanWatcher) {
                    // Positions are copied verbatim, so both texts must have the same characters.
                    // The copy is always EXCLUSIVE_EXCLUSIVE, whatever the source flags were.
                    currentText.setSpan(what, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                    invalidateIfAttached()
                }
            }
        }

        private fun invalidateIfAttached() = if (isAttachedToWindow) invalidate() else Unit

        override fun onSpanRemoved(text: Spannable, what: Any, start: Int, end: Int) {
            if (text === originalText) {
                // If a LayoutUpdateLock is being removed, then all the SpanWatchers should be re-added to the current
                // text. There is no need to track the range here, because the range of the text in currentText should not
                // have change, and the currentWatchers should not have any range stored.
                if (what is LayoutUpdateLock) {
                    // Restored watchers cover the whole current text, inclusive at both ends.
                    currentWatchers.forEach { watcher ->
                        currentText.setSpan(watcher, 0, currentText.length, Spanned.SPAN_INCLUSIVE_INCLUSIVE)
                    }
                    currentWatchers.clear()
                }
                currentText.removeSpan(what)
                invalidateIfAttached()
            }
        }

        /**
         * Span moves are not copied to currentText; only a redraw is requested.
         */
        override fun onSpanChanged(text: Spannable, what: Any, ostart: Int, oend: Int, nstart: Int, nend: Int) {
            if (text === originalText) {
                // we need to invalidate the view here so that the changes show.
                invalidateIfAttached()
            }
        }
    }

    private fun getMaxViewWidth(): Int {
        if (maxViewWidth == 0) {
            // For example, width 1080 with 32 padding on each side gives 1016. A zero width before
            // layout is not cached.
            maxViewWidth = (width - paddingStart - paddingEnd).coerceAtLeast(0)
        }

        return maxViewWidth
    }

    companion object {
        /**
         * The delay outlasts a long press. The default 400 ms timeout gives 600 ms, and the floor
         * is 300 ms.
         */
        private val BATCH_UPDATE_DELAY_MS = maxOf(ViewConfiguration.getLongPressTimeout() + 200L, 300L)
    }
}
