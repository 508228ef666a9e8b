/*
 * Runtime-retained injection qualifier with no arguments that tells one binding of a type apart
 * from the others.
 */
package com.atlassian.android.jira.core.base.di.qualifier.db

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class DefaultDb
