package com.atlassian.android.jira.core.common.internal.presentation.bottomsheet.views

/**
 * How a row shows that it is selected: with a tick that can be turned on and off (multi-select), or
 * with its background only.
 */
sealed class SelectedStateConfig {

    object MultiSelectIcon : SelectedStateConfig()

    object NoSelectedStateIcon : SelectedStateConfig()
}
