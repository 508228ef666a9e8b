package com.atlassian.android.jira.core.features.notification.v3.presentation

/**
 * Fragment tag for the snooze dialog; showing and finding it must use this value.
 */
private const val TAG_SNOOZE_DIALOG_FRAGMENT = "SNOOZE-DIALOG_FRAGMENT"
