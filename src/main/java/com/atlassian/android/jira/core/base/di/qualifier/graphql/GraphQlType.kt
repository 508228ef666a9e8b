/*
 * Values for the GraphQl qualifier; JIRA_MOBILE is the value used when none is given.
 */
package com.atlassian.android.jira.core.base.di.qualifier.graphql

enum class GraphQlType {
    ATLASSIAN,
    GIRA,
    JIRA_MOBILE,
    ATLASSIAN_EXPERIMENTAL
}
