/*
 * Qualifier for the injected string holding the cascading select field key.
 */
package com.atlassian.android.jira.core.features.issue.common.field.text.autocomplete.cascadingselect.di

import javax.inject.Qualifier

@MustBeDocumented
@Retention(AnnotationRetention.RUNTIME)
@Qualifier
annotation class CascadingSelectKey
