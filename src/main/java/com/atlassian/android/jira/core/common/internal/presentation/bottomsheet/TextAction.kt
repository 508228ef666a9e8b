/*
 * A header action shown as text, visible and enabled by default, whose default handler does
 * nothing.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.view.View

data class TextAction<in T, in V : View, in C>(
    val text: CharSequence,
    override val visible: Boolean = true,
    override val action: BottomSheetActionHandler<T, V, C> = {},
    override val enabled: Boolean = true
) : HeaderAction<T, V, C>()
