/*
 * Dagger qualifier that marks the injected "none" label String.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.epic.di

import javax.inject.Qualifier

@Qualifier
annotation class EpicSearchNoneText
