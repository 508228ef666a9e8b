/*
 * Extends a secure edit text so it publishes selection changes as an Rx Observable and hands
 * back-key releases to registered listeners before the IME sees them. State is shared between text
 * edits and selection updates: onTextChanged stores the newly inserted characters in replacedText.
 * The next selection notification sends that text with the event and then clears it. Only one
 * subscriber is held at a time, because each new subscription unsubscribes the previous one and at
 * once receives the current selection. While the view lacks focus, both reported positions are
 * replaced by the text length.
 */
package com.atlassian.mobilekit.editor.mini

import android.content.Context
import android.util.AttributeSet
import android.view.KeyEvent
import androidx.appcompat.R
import com.atlassian.mobilekit.editor.mini.internal.OnBackKeyListenable
import com.atlassian.mobilekit.elements.typeahead.TypeaheadListener
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText
import com.atlassian.mobilekit.module.editor.SelectionChangedEvent
import java.util.concurrent.CopyOnWriteArrayList
import rx.Observable
import rx.Subscriber
import rx.android.MainThreadSubscription

@Suppress("DEPRECATION")
open class SelectionAwareEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.editTextStyle
) : SecureEditText(context, attrs, defStyleAttr), TypeaheadListener, OnBackKeyListenable {

    /**
     * The single live subscriber. SubscriptionRefCleaner nulls it when that subscriber
     * unsubscribes.
     */
    private var textInputSubscriber: Subscriber<in SelectionChangedEvent>? = null
    /**
     * Copy-on-write lets a listener add or remove listeners while onKeyPreIme iterates, without a
     * ConcurrentModificationException.
     */
    private val listeners = CopyOnWriteArrayList<OnBackKeyListener>()
    /**
     * For example, typing "!" after "hello" gives start 5 and count 1, which stores "!". A pure
     * deletion has count 0, which stores an empty string.
     */
    private var replacedText: CharSequence = ""
    override fun getEditorView(): SecureEditText = this

    override fun onSelectionChanged(start: Int, end: Int) {
        super.onSelectionChanged(start, end)
        onSelectionHasChanged(start, end)
    }

    override fun setSelection(index: Int) {
        super.setSelection(index)
        // Reports the current selectionStart from after the super call, with index as the end.
        onSelectionHasChanged(selectionStart, index)
    }

    override fun setSelection(start: Int, end: Int) {
        // Reversed bounds are logged and then swapped, so setSelection(7, 3) logs an error and
        // selects 3..7.
        val realStart = if (start > end) {
            Sawyer.safe.wtf(
                TAG,
                IllegalArgumentException(),
                "Selection start %s was larger than selection end %s",
                start,
                end
            )
            end
        } else {
            start
        }
        val realEnd = if (start > end) {
            start
        } else {
            end
        }

        super.setSelection(realStart, realEnd)
        onSelectionHasChanged(realStart, realEnd)
    }

    override fun onTextChanged(text: CharSequence, start: Int, before: Int, count: Int) {
        super.onTextChanged(text, start, before, count)
        replacedText = text.subSequence(start, start + count)
    }

    override fun getTextInputStream(): Observable<SelectionChangedEvent> = Observable.unsafeCreate(SelectionOnSubscribe())

    protected open fun onSelectionHasChanged(start: Int, end: Int) {
        // Clearing replacedText here means each insertion is reported only once, and a caret move
        // with no edit sends an empty string.
        emitSelectionChangedEvent(start, end, replacedText)
        replacedText = ""
    }

    private fun emitSelectionChangedEvent(start: Int, end: Int, replacedText: CharSequence) {
        textInputSubscriber?.apply {
            takeIf { !isUnsubscribed }?.run {
                // Only the positions are replaced when the view is unfocused; the full current
                // text is always sent.
                onNext(SelectionChangedEvent(text!!, getStartIfFocus(start), getEndIfFocus(end), replacedText))
            }
        }
    }

    /**
     * Without focus, the text length is reported instead, so a 10-character text yields start 10
     * and end 10.
     */
    private fun getStartIfFocus(start: Int) = if (!hasFocus()) length() else start
    private fun getEndIfFocus(end: Int) = if (!hasFocus()) length() else end

    override fun addOnKeyListener(listener: OnBackKeyListener) {
        listeners.add(listener)
    }

    override fun removeOnKeyListener(listener: OnBackKeyListener) {
        listeners.remove(listener)
    }

    override fun onDetachedFromWindow() {
        // Listeners are dropped on detach, so a view that is attached again needs its listeners
        // registered again.
        listeners.clear()
        super.onDetachedFromWindow()
    }

    override fun onKeyPreIme(keyCode: Int, event: KeyEvent): Boolean {
        // Only the key release is dispatched, and a back key press returns false.
        if (event.isBackPressedEvent(keyCode)) {
            for (listener in listeners) {
                // The first listener that returns true consumes the event, and the remaining
                // listeners are not called.
                if (dispatchBackKeyEvent(keyCode, event, listener)) return true
            }
        }
        return false
    }

    private fun KeyEvent.isBackPressedEvent(keyCode: Int) = keyCode == KeyEvent.KEYCODE_BACK && action == KeyEvent.ACTION_UP

    private fun dispatchBackKeyEvent(keyCode: Int, event: KeyEvent, listener: OnBackKeyListener?): Boolean {
        val onBackKey = listener?.onBackKey(this, keyCode, event)
        // A missing listener or a null result counts as not handled.
        return onBackKey ?: false
    }

    private inner class SelectionOnSubscribe : Observable.OnSubscribe<SelectionChangedEvent> {

        override fun call(subscriber: Subscriber<in SelectionChangedEvent>) {
            // The old subscriber is unsubscribed before the new one is stored, so the old
            // cleaner's reset does not clear the new reference.
            textInputSubscriber?.apply {
                takeIf { !isUnsubscribed }?.run {
                    unsubscribe()
                }
            }
            subscriber.add(SubscriptionRefCleaner())
            textInputSubscriber = subscriber
            // Sends the current selection with no replaced text straight away, so a new subscriber
            // starts with the present state.
            emitSelectionChangedEvent(selectionStart, selectionEnd, "")
        }
    }

    /**
     * MainThreadSubscription runs onUnsubscribe on the main thread, which keeps this reset on the
     * same thread as the view's callbacks.
     */
    private inner class SubscriptionRefCleaner : MainThreadSubscription() {
        override fun onUnsubscribe() {
            textInputSubscriber = null
        }
    }

    @Suppress("UNUSED")
    companion object {
        @Deprecated("Should be removed once Log wrapper is introduced")
        private const val TAG = "SelectionAwareEditText"
    }
}
