/*
 * Bundles the items shown in a bottom sheet with the callbacks that create, bind, compare and
 * handle clicks on their views; each click handler runs with the BottomSheet as its receiver.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.view.View
import android.view.ViewGroup

/**
 * The defaults for view creation, binding and both comparisons throw when called, as their
 * messages say a non-empty item list must supply them; the click callbacks default to doing
 * nothing.
 */
data class ItemsConfiguration<T, V : View, C> @JvmOverloads constructor(
    val items: List<AdapterItem<T>> = emptyList(),
    val createView: (ViewGroup) -> V = {
        throw IllegalStateException(
            "must supply item view factory if items.size > 0"
        )
    },
    val bindView: (T, V) -> Unit = { _, _ ->
        throw IllegalStateException(
            "must supply item view binder if items.size > 0"
        )
    },
    val areItemsTheSame: (T, T) -> Boolean = { _, _ ->
        throw UnsupportedOperationException(
            "must supply item comparator if items.size > 0"
        )
    },
    val areContentsTheSame: (T, T) -> Boolean = { _, _ ->
        throw UnsupportedOperationException(
            "must supply item content comparator if items.size > 0"
        )
    },
    val onItemClicked: BottomSheet<T, V, C>.(T) -> Unit = {},
    val onNoneItemClicked: BottomSheet<T, V, C>.() -> Unit = {},
    val onClearAllClicked: BottomSheet<T, V, C>.() -> Unit = {}
)
