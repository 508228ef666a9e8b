package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.view.View

/**
 * Placeholder header action: hidden, disabled, and its action does nothing when run.
 */
object NoAction : HeaderAction<Any?, View, Any?>() {
    override val visible: Boolean = false
    override val action: BottomSheet<in Any?, in View, in Any?>.() -> Unit = {}
    override val enabled: Boolean = false
}
