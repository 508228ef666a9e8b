/*
 * Runtime-retained injection qualifier that tells one binding apart from others of the same type.
 */
package com.atlassian.android.jira.core.base.di.qualifier

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class Debounce
