/*
 * Models the rows of a bottom-sheet list as a sealed hierarchy, where each subtype carries a view
 * type an adapter can switch on. Content items default to view type 0, while the special rows use
 * fixed negative constants from -9999 to -9995, keeping them apart from that default.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import androidx.annotation.DrawableRes
import com.atlassian.android.jira.core.base.R

/**
 * Because the type parameter is covariant, Item<String> passes as AdapterItem<Any>, and the
 * Nothing-typed special rows fit a list of any T.
 */
sealed class AdapterItem<out T> {
    abstract val viewType: Int

    data class Item<out T>(
        val content: T,
        override val viewType: Int = 0
    ) : AdapterItem<T>()

    data class TitleHeader(
        val id: String = "",
        val title: CharSequence,
        val showClearAll: Boolean = false,
        val enabledClearAll: Boolean = false,
        val clearAllTextResId: Int = R.string.clear_all
    ) : AdapterItem<Nothing>() {
        override val viewType = VIEW_TYPE_TITLE_HEADER

        companion object {
            const val VIEW_TYPE_TITLE_HEADER = -9997
        }
    }

    object Loading : AdapterItem<Nothing>() {
        const val VIEW_TYPE_LOADING = -9998
        override val viewType = VIEW_TYPE_LOADING
    }

    data class NoResults(val title: CharSequence) : AdapterItem<Nothing>() {
        override val viewType = VIEW_TYPE_NO_RESULTS

        companion object {
            const val VIEW_TYPE_NO_RESULTS = -9995
        }
    }

    data class EmptyState(
        @DrawableRes val image: Int,
        val title: CharSequence,
        val body: CharSequence
    ) : AdapterItem<Nothing>() {
        override val viewType = VIEW_TYPE_EMPTY_STATE

        companion object {
            const val VIEW_TYPE_EMPTY_STATE = -9996
        }
    }

    data class None(val title: CharSequence, val isSelected: Boolean = false) : AdapterItem<Nothing>() {
        override val viewType: Int
            get() = VIEW_TYPE_NONE

        companion object {
            /**
             * This constant is private, unlike the other rows' view-type constants, so only None's
             * viewType exposes it.
             */
            private const val VIEW_TYPE_NONE = -9999
        }
    }
}
