/*
 * Injection qualifier that chooses a binding by GraphQlType; written bare, as @GraphQl, it means
 * JIRA_MOBILE.
 */
package com.atlassian.android.jira.core.base.di.qualifier.graphql

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.RUNTIME)
annotation class GraphQl(val value: GraphQlType = GraphQlType.JIRA_MOBILE)
