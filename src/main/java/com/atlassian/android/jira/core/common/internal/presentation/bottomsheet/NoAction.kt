/*
 * A single hidden, disabled header action whose handler does nothing when invoked.
 */
package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet

import android.view.View

object NoAction : HeaderAction<Any?, View, Any?>() {
    override val visible: Boolean = false
    override val action: BottomSheetActionHandler<Any?, View, Any?> = {}
    override val enabled: Boolean = false
}
