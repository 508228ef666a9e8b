package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.view.View

/**
 * Visible and enabled by default; the action runs on the BottomSheet and does nothing unless
 * given.
 */
data class TextAction<T : Any, V : View, C : Any>(
    val text: CharSequence,
    override val visible: Boolean = true,
    override val action: BottomSheet<in T, in V, in C>.() -> Unit = {},
    override val enabled: Boolean = true
) : HeaderAction<T, V, C>()
