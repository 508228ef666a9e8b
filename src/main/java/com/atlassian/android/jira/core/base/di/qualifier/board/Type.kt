/*
 * Values for the BoardSource qualifier, choosing between the GraphQL and REST bindings.
 */
package com.atlassian.android.jira.core.base.di.qualifier.board

enum class Type {
    GRAPHQL,
    REST
}
