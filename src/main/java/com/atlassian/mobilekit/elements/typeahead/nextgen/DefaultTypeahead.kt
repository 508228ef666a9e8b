/*
 * Routes text changes to one of several registered pickers, keyed by trigger character, and
 * debounces searches with coroutines on the given dispatcher. register builds an inline or popup
 * picker from the view strategy, stores it under the provider's trigger and prefetches it.
 * onTextChanged updates the shared Session and launches a delayed performSearch, which swaps the
 * current picker when the trigger changes and then refreshes it. dismissPicker cancels pending
 * searches and drops the current picker.
 */
package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context
import androidx.annotation.AnyThread
import androidx.recyclerview.widget.RecyclerView
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AnyThread
class DefaultTypeahead(
    private val context: Context,
    private var debounceDelay: Long,
    private var dispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val session: Session = Session()
) : Typeahead, CoroutineScope {
    private val pickers = mutableMapOf<Char, TypeaheadPicker<*, *>>()
    private val job = Job()
    override val coroutineContext: CoroutineContext
        get() = dispatcher + job
    override var onPickerShowListener: ((query: String?) -> Unit)? = null
    override var onPickerDismissListener: (() -> Unit)? = null
    private var currentPicker: TypeaheadPicker<*, *>? = null
    /**
     * Key for providers without a trigger, which is also used when a search arrives with a null
     * trigger, so a trigger-less provider handles null triggers.
     */
    private var emptyTrigger: Char = 0.toChar()

    override fun onTextChanged(trigger: Char?, text: String) {
        // A trailing newline selects the first item instead of searching, and it neither updates
        // the session nor cancels pending searches.
        if (text.endsWith('\n')) {
            // Enter
            currentPicker?.selectFirstItemIfExists()
        } else {
            session.onTextChanged(text)
            // Empty text searches at once; otherwise, with a debounceDelay of 200, the search runs
            // 200 ms after the last change.
            val finalDelay = if (text.isEmpty()) 0L else debounceDelay
            // Cancelling earlier launches means only the latest text within the delay window gets
            // searched.
            job.cancelChildren()
            launch {
                delay(finalDelay)
                performSearch(trigger, text)
            }
        }
    }

    private fun performSearch(trigger: Char?, text: String) {
        // The picker is replaced only when the trigger differs; the same trigger just refreshes
        // the existing picker with the new text.
        if (currentPicker == null || currentPicker?.trigger != trigger) {
            val registeredPicker = pickers[trigger ?: emptyTrigger]
            if (registeredPicker == null) {
                // Should not continue performing anything else as the incoming trigger is not registered
                currentPicker?.dismiss()
                currentPicker = null
                return
            }

            currentPicker?.dismiss()
            currentPicker = registeredPicker.also {
                it.setup()
                it.clear()
                // These lambdas read this typeahead's listeners when they fire, so listeners set
                // after registration still receive picker events.
                it.onPickerShowListener = { query ->
                    onPickerShowListener?.invoke(query)
                }
                it.onPickerDismissListener = {
                    onPickerDismissListener?.invoke()
                }
            }
        }

        currentPicker?.refresh(text)
    }

    override fun <T, VH> register(
        typeaheadProvider: TypeaheadProvider<T, VH>,
        viewStrategy: TypeaheadViewStrategy,
        orientation: Typeahead.Orientation,
        onItemClickListener: ((T, Int) -> Unit)?,
        maxDisplayItemCount: Int
    ) where VH : RecyclerView.ViewHolder {
        val picker = when (viewStrategy) {
            is TypeaheadViewStrategy.InlineViewStrategy -> {
                InlineTypeaheadPicker(
                    context,
                    typeaheadProvider,
                    viewStrategy,
                    orientation,
                    onItemClickListener,
                    maxDisplayItemCount,
                    session
                )
            }
            is TypeaheadViewStrategy.PopupViewStrategy -> {
                PopupTypeaheadPicker(
                    context,
                    typeaheadProvider,
                    viewStrategy,
                    orientation,
                    onItemClickListener,
                    maxDisplayItemCount,
                    session
                )
            }
        }

        // Registering a second provider with the same trigger replaces the earlier picker.
        pickers[typeaheadProvider.trigger() ?: emptyTrigger] = picker
        picker.prefetch()
    }

    override fun dismissPicker() {
        // Cancels a pending debounced search so it cannot reopen a picker after dismissal.
        job.cancelChildren()
        currentPicker?.analyticsTracker?.emitCancelEvent(session)
        currentPicker?.dismiss()
        currentPicker = null
    }
}
