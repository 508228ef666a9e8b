/*
 * Defines an icon header action that defaults to the add drawable, visible, enabled, and a handler
 * that does nothing.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.view.View
import com.atlassian.android.jira.core.base.R

data class ImageAction<in T, in V : View, in C>(
    val icon: Int = R.drawable.jira_ic_add,
    override val visible: Boolean = true,
    override val action: BottomSheetActionHandler<T, V, C> = {},
    override val enabled: Boolean = true
) : HeaderAction<T, V, C>()
