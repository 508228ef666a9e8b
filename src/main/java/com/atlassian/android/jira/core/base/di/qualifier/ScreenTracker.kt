/*
 * Runtime-retained injection qualifier with no arguments that marks one binding apart from others
 * of its type.
 */
package com.atlassian.android.jira.core.base.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class ScreenTracker()
