/*
 * Pairs a row label with its snooze length; zero means turn off.
 */
package com.atlassian.android.jira.core.features.settings.push.presentation

internal data class SnoozeOption(val name: String, val snoozeDurationMillis: Millis)
