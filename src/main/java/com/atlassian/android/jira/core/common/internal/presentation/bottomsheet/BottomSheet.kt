package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.view.View

/**
 * Defines a single parent view which contains the entirety of the view
 */
interface BottomSheet<T : Any, out V : View, out C> {

    /**
     * @see [BottomSheetConfiguration]
     */
    fun bind(
        configuration: BottomSheetConfiguration<T, V, C>,
        onItemsUpdated: (() -> Unit)? = null
    )

    /**
     * Simple configuration function to allow only updating parts of the current model
     */
    fun reconfigure(f: BottomSheetConfiguration<T, V, C>.() -> BottomSheetConfiguration<T, V, C>)

    /**
     * @return the container of the bottom sheet
     */
    fun getContainer(): C

    /**
     * Focus search header.
     */
    fun focusSearchHeader()

    /**
     * Clear search header.
     */
    fun clearSearchHeader()
}
