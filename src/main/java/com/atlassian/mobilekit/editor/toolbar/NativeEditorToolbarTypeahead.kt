/*
 * Connects a Typeahead picker to the editor toolbar, one picker session per trigger character.
 * register must run for a trigger first, supplying its provider and accessibility strings.
 * startTypeahead records the trigger, editor state and event handler, and the show listener then
 * puts the container view in the toolbar. The close button, an item click or a picker dismissal
 * each end the session and reset that shared state through clean.
 */
package com.atlassian.mobilekit.editor.toolbar

import android.view.LayoutInflater
import androidx.recyclerview.widget.RecyclerView
import com.atlassian.mobilekit.editor.AdfEditorState
import com.atlassian.mobilekit.editor.actions.nodes.TypeaheadEditableSupport
import com.atlassian.mobilekit.editor.toolbar.databinding.TypeaheadContainerBinding
import com.atlassian.mobilekit.editor.toolbar.internal.Toolbar
import com.atlassian.mobilekit.elements.typeahead.nextgen.Typeahead
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadProvider
import com.atlassian.mobilekit.elements.typeahead.nextgen.TypeaheadViewStrategy
import com.atlassian.mobilekit.events.EditorEventHandler
import com.atlassian.prosemirror.transform.TransformError

/**
 * Container class for holding native typeahead stuff.
 */
class NativeEditorToolbarTypeahead(
    toolbar: Toolbar,
    private val typeahead: Typeahead,
    private val typeaheadContainerBinding: TypeaheadContainerBinding?,
) {

    /**
     * Inflates the container from the toolbar's context, so the binding is non-null when built
     * through the public constructor.
     */
    private constructor(toolbar: Toolbar, typeahead: Typeahead) : this(
        toolbar,
        typeahead,
        TypeaheadContainerBinding.inflate(LayoutInflater.from(toolbar.context)),
    )

    constructor(toolbar: Toolbar) : this(toolbar, Typeahead(toolbar.context))

    /**
     * Non-null only while a session runs; isActive and the dismiss listener both check it.
     */
    private var activeTypeaheadTrigger: Char? = null
    /**
     * Keyed by trigger and filled by register; the show listener reads it to label the close
     * button and list.
     */
    private val accessibilityMap = mutableMapOf<Char, TypeaheadAccessibility>()

    /**
     * Set by startTypeahead and cleared by clean or by an item click, so it is null outside a
     * session.
     */
    private var state: AdfEditorState? = null
    private var eventHandler: EditorEventHandler? = null

    var isPickerVisible: Boolean = false
        private set

    init {
        // Dismisses the picker first, then ends the typeahead that is still in the selection.
        typeaheadContainerBinding?.typeaheadContainerCloseButton?.setOnClickListener {
            typeahead.dismissPicker()
            clearTypeahead()
        }

        // Set a listener for when the picker is dismissed.
        typeahead.onPickerDismissListener = onDismiss@{
            // A dismissal with no active trigger, for example after clean, does nothing.
            val trigger = activeTypeaheadTrigger ?: return@onDismiss
            isPickerVisible = false
            val typeaheadInfo = state?.mainSelection?.let { TypeaheadEditableSupport.typeaheadInfo(it) }
            // When the selection no longer carries typeahead info, the session is ended with false
            // and reported as cancelled. When info remains, the session is kept and only the
            // toolbar is hidden. After an item click, state and handler are already null, so this
            // path only resets the trigger.
            if (typeaheadInfo == null) {
                state?.let { TypeaheadEditableSupport.endTypeahead(it, trigger, false) }

                eventHandler?.typeaheadCancel(trigger)
                clean()
            }

            toolbar.hideCustomToolbar()
        }

        typeahead.onPickerShowListener = { _ ->

            isPickerVisible = true
            typeaheadContainerBinding?.let { binding ->

                toolbar.showCustomToolbar(binding.root)

                // Set contentDescription
                val accessibility = activeTypeaheadTrigger?.let { accessibilityMap[it] }
                // A trigger with no registered entry leaves the previous descriptions in place.
                if (accessibility != null) {
                    binding.typeaheadContainerCloseButton.contentDescription = binding.root.context.getString(accessibility.closeButtonDescription)
                    binding.listContainer.contentDescription = binding.root.context.getString(accessibility.containerDescription)
                }
            }
        }
    }

    /**
     * Uses the trigger and text read from the selection; the third argument is true when the typed
     * text is blank. Does nothing when the selection has no typeahead info.
     */
    private fun clearTypeahead() {
        val typeaheadInfo = state?.mainSelection?.let { TypeaheadEditableSupport.typeaheadInfo(it) }
        if (typeaheadInfo != null) {
            state?.let { TypeaheadEditableSupport.endTypeahead(it, typeaheadInfo.trigger, typeaheadInfo.text.isBlank()) }

            eventHandler?.typeaheadCancel(typeaheadInfo.trigger)

            clean()
        }
    }

    fun isActive() = activeTypeaheadTrigger != null

    /**
     * Text changes are ignored unless a session is active.
     */
    fun onTextChanged(trigger: Char?, text: String) {
        if (isActive()) typeahead.onTextChanged(trigger, text)
    }

    fun dismissPicker() {
        if (isActive()) typeahead.dismissPicker()
    }

    fun <T, VH : RecyclerView.ViewHolder> register(
        trigger: Char,
        typeaheadProvider: TypeaheadProvider<T, VH>,
        toId: (T) -> String,
        //extra callback
        onItemClickListener: ((T, AdfEditorState, EditorEventHandler?) -> Unit)? = null,
        accessibility: TypeaheadAccessibility,
        viewStrategy: TypeaheadViewStrategy? = null,
    ) {
        // Without a view strategy, results show inline in the container's list view.
        typeahead.register(
            typeaheadProvider = typeaheadProvider,
            viewStrategy = viewStrategy ?: TypeaheadViewStrategy.InlineViewStrategy(typeaheadContainerBinding!!.listContainer),
            onItemClickListener = { item, _ ->
                state?.let { state ->
                    state.clearComposition()
                    // The composition is cleared first, then the typeahead is ended with true. The
                    // selection event carries the item's id from toId and is sent before the extra
                    // callback runs.
                    TypeaheadEditableSupport.endTypeahead(state, trigger, true)
                    eventHandler?.typeaheadSelected(trigger, toId(item))

                    onItemClickListener?.invoke(item, state, eventHandler)
                }
                // The typeahead is already ended, so the dismiss listener only cleans up.
                state = null
                eventHandler = null
                typeahead.dismissPicker()
            },
            maxDisplayItemCount = typeaheadProvider.getMaxDisplayItemCount(),
        )

        // Registering the same trigger again replaces its accessibility strings.
        accessibilityMap[trigger] = accessibility
    }

    fun startTypeahead(trigger: Char, state: AdfEditorState, eventHandler: EditorEventHandler?, fromComposingInput: Boolean): Boolean {
        return try {
            // The trigger is set before any step that can throw, so the failure path can reset it.
            activeTypeaheadTrigger = trigger

            this.state = state
            this.eventHandler = eventHandler
            //start with empty search string
            typeahead.onTextChanged(trigger, "")
            TypeaheadEditableSupport.startTypeahead(state, trigger, fromComposingInput)
            eventHandler?.typeaheadStart(trigger)
            true
        } catch (e: TransformError) {
            typeahead.dismissPicker()
            clean()
            false
        }
    }

    private fun clean() {
        activeTypeaheadTrigger = null
        state = null
        eventHandler = null
    }
}
