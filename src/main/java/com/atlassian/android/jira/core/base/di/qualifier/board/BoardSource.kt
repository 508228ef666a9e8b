/*
 * Injection qualifier whose Type argument picks between a GraphQL binding and a REST binding of
 * the same type.
 */
package com.atlassian.android.jira.core.base.di.qualifier.board

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class BoardSource(val value: Type)
