/*
 * Marks values as snooze durations in milliseconds, visible at runtime through reflection.
 */
package com.atlassian.android.jira.core.features.settings.push.usecases

@Retention(AnnotationRetention.RUNTIME)
annotation class SnoozeDurationMillis
