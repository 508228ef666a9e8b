package com.atlassian.android.jira.core.features.settings.push.presentation

/**
 * A duration in milliseconds.
 */
typealias Millis = Long
