package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.view.View

/**
 * Defines a single parent view which contains the entirety of the view
 */
interface BottomSheet<T, V : View, C> {

    /**
     * The view, fragment or dialog that holds the bottom sheet.
     */
    val container: C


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
     * Focus search header.
     */
    fun focusSearchHeader()

    /**
     * Clear search header.
     */
    fun clearSearchHeader()
}

/**
 * An action run against the bottom sheet it was set on. The sheet is seen through out-projections,
 * so an action written for a wider sheet type fits any narrower one.
 */
typealias BottomSheetActionHandler<T, V, C> = BottomSheet<out T, out V, out C>.() -> Unit
