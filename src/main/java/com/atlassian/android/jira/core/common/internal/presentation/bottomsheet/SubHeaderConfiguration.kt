package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.view.View
import androidx.annotation.StringRes
import com.atlassian.android.jira.core.base.R

sealed class SubHeaderConfiguration<T : Any, V : View, C : Any> {
    /**
     * Fixed to Any, View and Any, so it only matches configurations with those type arguments.
     */
    object NoSubHeader : SubHeaderConfiguration<Any, View, Any>()

    sealed class HasSubheader<T : Any, V : View, C : Any> : SubHeaderConfiguration<T, V, C>() {
        data class TextOnly(
            val title: CharSequence
        ) : HasSubheader<Any, View, Any>()

        /**
         * Label defaults to R.string.clear_all; onClearAll runs with the BottomSheet as receiver
         * and does nothing unless given.
         */
        data class TextAndClearAll<T : Any, V : View, C : Any>(
            val title: CharSequence,
            val showClearAll: Boolean,
            val enabledClearAll: Boolean,
            @StringRes val clearAllTextResId: Int = R.string.clear_all,
            val onClearAll: BottomSheet<T, V, C>.() -> Unit = {}
        ) : HasSubheader<T, V, C>()
    }
}
