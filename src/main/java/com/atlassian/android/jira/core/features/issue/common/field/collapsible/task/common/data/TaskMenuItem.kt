/*
 * Describes one menu entry as a string resource title plus an action that receives the chosen
 * TaskItem. The parameterized form also carries format arguments for the title. The companion's
 * invoke overloads let callers write TaskMenuItem(...) and get the subclass that matches whether
 * args are given.
 */
package com.atlassian.android.jira.core.features.issue.common.field.collapsible.task.common.data

import androidx.annotation.StringRes

sealed class TaskMenuItem {
    data class TaskStringMenuItem(
        @StringRes override val titleRes: Int,
        override val action: (TaskItem) -> Unit
    ) : TaskMenuItem()

    data class TaskParameterizedStringMenuItem(
        @StringRes override val titleRes: Int,
        val args: Array<String>,
        override val action: (TaskItem) -> Unit
    ) : TaskMenuItem()

    abstract val titleRes: Int
    abstract val action: (TaskItem) -> Unit

    companion object {
        @Suppress("FunctionNaming")
        operator fun invoke(
            titleRes: Int,
            action: (TaskItem) -> Unit
        ) = TaskStringMenuItem(titleRes, action)

        @Suppress("FunctionNaming")
        operator fun invoke(
            titleRes: Int,
            args: Array<String>,
            action: (TaskItem) -> Unit
        ) = TaskParameterizedStringMenuItem(titleRes, args, action)
    }
}
