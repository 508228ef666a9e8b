/*
 * A single callback that receives an integer action state whenever it changes.
 */
package com.atlassian.android.jira.core.common.internal.presentation.drag

interface ActionStateAware {
    fun onActionStateChanged(actionState: Int)
}
