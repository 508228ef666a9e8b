/*
 * Pairs two app lock flags: whether it is checked and whether it is enabled.
 */
package com.atlassian.android.jira.core.features.settings.general.model

data class AppLockState(
    val isChecked: Boolean,
    val isEnabled: Boolean
)
