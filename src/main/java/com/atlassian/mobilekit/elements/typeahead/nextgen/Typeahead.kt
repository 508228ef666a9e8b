package com.atlassian.mobilekit.elements.typeahead.nextgen

import android.content.Context
import androidx.recyclerview.widget.RecyclerView

interface Typeahead {
    /**
     * A null trigger selects the provider registered without a trigger.
     */
    fun onTextChanged(trigger: Char?, text: String)
    fun dismissPicker()

    /**
     * value holds the matching RecyclerView orientation constant.
     */
    enum class Orientation(val value: Int) {
        HORIZONTAL(RecyclerView.HORIZONTAL),
        VERTICAL(RecyclerView.VERTICAL)
    }

    fun <T, VH : RecyclerView.ViewHolder> register(
        typeaheadProvider: TypeaheadProvider<T, VH>,
        viewStrategy: TypeaheadViewStrategy,
        orientation: Orientation = Orientation.HORIZONTAL,
        onItemClickListener: ((T, itemIndex: Int) -> Unit)? = null,
        maxDisplayItemCount: Int = 20
    )

    var onPickerShowListener: ((query: String?) -> Unit)?

    var onPickerDismissListener: (() -> Unit)?
}

/**
 * Creates a new instance of the [DefaultTypeahead] class.
 *
 * @param context The context to be used for view inflation and resource access.
 *
 * @param debounceDelay duration, in milliseconds, defining how quickly results are shown to the
 * user in respect to input.
 */
fun Typeahead(
    context: Context,
    debounceDelay: Long = 200,
): Typeahead = DefaultTypeahead(context, debounceDelay)
