/*
 * Offers each touch to a gesture detector with long-press enabled, and falls back to arrow-key
 * touch handling only when the detector does not consume the event.
 */
package com.atlassian.mobilekit.module.editor.render

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.text.Spannable
import android.text.method.ArrowKeyMovementMethod
import android.view.GestureDetector
import android.view.MotionEvent
import android.view.ViewConfiguration
import android.widget.TextView

class TextSelectFixedMovementMethod(context: Context, viewConfiguration: ViewConfiguration) : ArrowKeyMovementMethod() {
    private val listener = FixedMovementMethod.GestureListener(viewConfiguration)

    private val detector = GestureDetector(context, listener, Handler(Looper.getMainLooper())).apply {
        setIsLongpressEnabled(true)
    }

    override fun onTouchEvent(widget: TextView, buffer: Spannable, event: MotionEvent): Boolean {
        // One listener serves every widget, so it is pointed at the touched view before each
        // event.
        listener.textView = widget
        return detector.onTouchEvent(event) || super.onTouchEvent(widget, buffer, event)
    }

    /**
     * Left empty, so attaching this method keeps the current selection instead of the framework's
     * reset to the start.
     */
    override fun initialize(widget: TextView?, text: Spannable?) {
    }
}
