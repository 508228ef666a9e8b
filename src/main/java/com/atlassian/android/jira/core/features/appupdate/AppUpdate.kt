/*
 * Qualifier marking app-update bindings, such as the PreferenceStore that AppUpdateDataSourceImpl
 * uses.
 */
package com.atlassian.android.jira.core.features.appupdate

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
internal annotation class AppUpdate
