package com.atlassian.android.jira.core.features.settings.push.presentation

/**
 * Request code for the sound picker result; must differ from other request codes here.
 */
private const val RC_SELECT_NOTIFICATION_SOUND = 1
