/*
 * Callback contract that hands a BasicProject to its single execute method.
 */
package com.atlassian.android.jira.core.features.issue.common.data

import com.atlassian.android.jira.core.features.issue.common.data.project.BasicProject

interface OnProjectSelectionChanged {
    fun execute(basicProject: BasicProject)
}
