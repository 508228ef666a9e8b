/*
 * Lets a typeahead observe each selection change together with the text just typed. onTextChanged
 * records the inserted run, and each selection callback sends it once in a SelectionChangedEvent,
 * then clears it. getTextInputStream supports one subscriber at a time: a new subscription
 * unsubscribes the previous one and immediately receives the current state.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.common

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.R

import com.atlassian.android.jira.core.common.internal.util.error.ErrorEventLogger
import com.atlassian.mobilekit.elements.typeahead.TypeaheadListener
import com.atlassian.mobilekit.module.atlaskit.components.secure.view.SecureEditText
import com.atlassian.mobilekit.module.editor.SelectionChangedEvent

import rx.Observable
import rx.Subscriber
import rx.android.MainThreadSubscription

/**
 * Used to trigger mention and auto complete event with proper text and selection which is needed for detecting typed
 * character like @ or #
 */
open class SelectionAwareEditText : SecureEditText, TypeaheadListener {

    /**
     * The single current consumer of events, or null when nobody is subscribed.
     */
    private var textInputSubscriber: Subscriber<in SelectionChangedEvent>? = null
    /**
     * Text inserted by the last onTextChanged, kept until the next selection event reports it.
     */
    private var replacedText: CharSequence = ""

    constructor(context: Context) : this(context, null, R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, R.attr.editTextStyle)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onSelectionChanged(selStart: Int, selEnd: Int) {
        super.onSelectionChanged(selStart, selEnd)
        onSelectionHasChanged(selectionStart = selStart, selectionEnd = selEnd)
    }

    override fun setSelection(index: Int) {
        super.setSelection(index)
        onSelectionHasChanged(selectionStart = getSelectionStart(), selectionEnd = index)
    }

    override fun setSelection(start: Int, stop: Int) {
        var end = stop
        var startPosition = start

        // A reversed range is logged and then swapped rather than passed on as is. For example,
        // (7, 3) becomes (3, 7).
        if (startPosition > end) {
            ErrorEventLogger.logError(IllegalArgumentException(),
                    "Selection start $startPosition was larger than selection end $end")
            val temp = end
            end = startPosition
            startPosition = temp
        }
        super.setSelection(startPosition, end)
        onSelectionHasChanged(selectionStart = startPosition, selectionEnd = end)
    }

    override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
        // Only the inserted part is kept. Typing '@' at index 4 gives start 4 and lengthAfter 1,
        // so replacedText becomes "@".
        replacedText = text.subSequence(start, start + lengthAfter)
    }

    override fun getTextInputStream(): Observable<SelectionChangedEvent> = Observable.unsafeCreate(SelectionOnSubscribe())

    protected fun onSelectionHasChanged(selectionStart: Int, selectionEnd: Int) {
        emitSelectionChangedEvent(selectionStart, selectionEnd, replacedText)
        // This is cleared so a later selection-only change doesn't report the same typed text
        // again.
        replacedText = ""
    }

    private fun emitSelectionChangedEvent(selectionStart: Int, selectionEnd: Int, typed: CharSequence) {
        // A subscriber that has already unsubscribed is skipped, so no event reaches a stream that
        // has ended.
        val subscriber = if (textInputSubscriber?.isUnsubscribed == true) null else textInputSubscriber
        subscriber?.onNext(
                SelectionChangedEvent(text!!, getStartIfFocus(selectionStart), getEndIfFocus(selectionEnd), typed)
        )
    }

    /**
     * Without focus the cursor index has no meaning, so the end of the text is returned instead.
     */
    private fun getStartIfFocus(start: Int): Int = if (!hasFocus()) {
        length()
    } else start

    /**
     * Without focus the cursor index has no meaning, so the end of the text is returned instead.
     */
    private fun getEndIfFocus(end: Int): Int = if (!hasFocus()) {
        length()
    } else end

    override fun getEditorView(): SecureEditText = this

    private inner class SelectionOnSubscribe : Observable.OnSubscribe<SelectionChangedEvent> {

        override fun call(subscriber: Subscriber<in SelectionChangedEvent>) {
            if (textInputSubscriber?.isUnsubscribed == true) textInputSubscriber = null

            // Unsubscribing the old subscriber runs its cleaner, which can null the field. The new
            // subscriber is therefore stored only afterwards.
            textInputSubscriber?.unsubscribe()
            subscriber.add(SubscriptionRefCleaner())
            textInputSubscriber = subscriber
            // The current selection is sent right away with no typed text, so a new subscriber
            // starts in sync.
            emitSelectionChangedEvent(selectionStart, selectionEnd, "")
        }

    }

    /**
     * Clears the field when the subscriber unsubscribes. MainThreadSubscription runs this on the
     * main thread.
     */
    private inner class SubscriptionRefCleaner : MainThreadSubscription() {
        override fun onUnsubscribe() {
            textInputSubscriber = null
        }
    }
}
