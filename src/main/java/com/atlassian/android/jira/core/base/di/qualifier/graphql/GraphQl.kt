package com.atlassian.android.jira.core.base.di.qualifier.graphql

@Retention(AnnotationRetention.RUNTIME)
annotation class GraphQl(val value: GraphQlType = GraphQlType.JIRA_MOBILE)
