package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.di

/**
 * Used to qualify the "None" text used for the __None__ sprint
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class SprintSearchNoneText
