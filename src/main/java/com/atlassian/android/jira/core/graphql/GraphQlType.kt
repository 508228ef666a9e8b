/*
 * Lists the four values the GraphQl qualifier uses to pick bindings.
 */
package com.atlassian.android.jira.core.graphql

enum class GraphQlType {
    ATLASSIAN,
    GIRA,
    JIRA_MOBILE,
    ATLASSIAN_EXPERIMENTAL
}
