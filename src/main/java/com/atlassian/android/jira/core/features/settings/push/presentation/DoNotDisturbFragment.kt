package com.atlassian.android.jira.core.features.settings.push.presentation

/**
 * Fragment-manager tag for the snooze dialog, so it can be found again.
 */
private const val TAG_SNOOZE_DIALOG_FRAGMENT = "snooze-dialog-fragment"
