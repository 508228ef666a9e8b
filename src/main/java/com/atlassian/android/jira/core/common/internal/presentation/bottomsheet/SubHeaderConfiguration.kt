package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.view.View
import androidx.annotation.StringRes
import com.atlassian.android.jira.core.base.R

/**
 * What sits under the header. The variants hold no items, so each fits a configuration of any item,
 * view and container type.
 */
sealed class SubHeaderConfiguration<in T, in V : View, in C> {
    object NoSubHeader : SubHeaderConfiguration<Any?, View, Any?>()

    sealed class HasSubheader<in T, in V : View, in C> : SubHeaderConfiguration<T, V, C>() {
        data class TextOnly(
            val title: CharSequence
        ) : HasSubheader<Any?, View, Any?>()

        /**
         * Label defaults to R.string.clear_all. A tap on it runs the items' onClearAllClicked.
         */
        data class TextAndClearAll(
            val title: CharSequence,
            val showClearAll: Boolean,
            val enabledClearAll: Boolean,
            @StringRes val clearAllTextResId: Int = R.string.clear_all
        ) : HasSubheader<Any?, View, Any?>()
    }
}
