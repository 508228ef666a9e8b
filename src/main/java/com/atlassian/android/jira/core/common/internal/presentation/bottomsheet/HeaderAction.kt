package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.view.View

/**
 * Defines an Action shown by the Header
 */
sealed class HeaderAction<in T, in V : View, in C> {

    /**
     * Visibility and enabled state are separate, so an action can show while disabled.
     */
    abstract val visible: Boolean
    abstract val enabled: Boolean

    abstract val action: BottomSheetActionHandler<T, V, C>
}
