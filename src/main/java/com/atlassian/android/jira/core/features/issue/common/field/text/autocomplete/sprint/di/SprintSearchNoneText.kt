package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.sprint.di

import javax.inject.Qualifier

/**
 * Used to qualify the "None" text used for the __None__ sprint
 */
@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class SprintSearchNoneText
