/*
 * Describes the header a bottom sheet shows: none, a plain title, or a search field. Each carries
 * a fixed sticky flag and a header action, and only the search header is sticky. NoHeader and
 * Title use Any? and View, which the contravariant type parameters let serve any sheet. The search
 * header's second constructor wraps a query-only callback into the three-argument form and ignores
 * the sheet argument.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.view.View

sealed class HeaderConfiguration<in T, in V : View, in C>(val sticky: Boolean) {

    abstract val action: HeaderAction<T, V, C>

    /** Non-sticky **/
    object NoHeader : HeaderConfiguration<Any?, View, Any?>(sticky = false) {
        override val action: HeaderAction<Any?, View, Any?> = NoAction
    }

    /** Non-sticky **/
    data class Title(val title: CharSequence) : HeaderConfiguration<Any?, View, Any?>(sticky = false) {
        /**
         * The type is narrowed to NoAction, so a Title can never carry a real header action.
         */
        override val action: NoAction = NoAction
    }

    /** Sticky **/
    data class SearchHeader<T, V : View, C>(
        val hint: CharSequence,
        val onSearch: (bottomSheet: BottomSheet<T, V, C>, String, isSubmit: Boolean) -> Boolean,
        val isLoading: Boolean = false,
        val onSearchFocus: (bottomSheet: BottomSheet<T, V, C>) -> Unit,
        override val action: HeaderAction<T, V, C> = NoAction
    ) : HeaderConfiguration<T, V, C>(sticky = true) {

        /** For callers whose search does not read the bottom sheet. */
        constructor(
            hint: CharSequence,
            onSearch: (String, isSubmit: Boolean) -> Boolean,
            isLoading: Boolean = false,
            onSearchFocus: (bottomSheet: BottomSheet<T, V, C>) -> Unit,
            action: HeaderAction<T, V, C> = NoAction
        ) : this(hint, { _: BottomSheet<T, V, C>, query: String, isSubmit: Boolean -> onSearch(query, isSubmit) }, isLoading, onSearchFocus, action)
    }
}
