package com.atlassian.android.jira.core.graphql

enum class GraphQlType {
    ATLASSIAN,
    GIRA,
    ATLASSIAN_EXPERIMENTAL
}
