/*
 * Qualifier for the injected string shown as the none option label.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di

import javax.inject.Qualifier

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class CascadingSelectNoneText
