package com.atlassian.mobilekit.elements.typeahead.nextgen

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

    var onPickerShowListener: ((query: String) -> Unit)?

    var onPickerDismissListener: (() -> Unit)?
}
