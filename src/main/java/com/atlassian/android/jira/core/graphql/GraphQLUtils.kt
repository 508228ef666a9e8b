/*
 * Returns the response data, or throws IllegalArgumentException "data cannot be null".
 */
package com.atlassian.android.jira.core.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation.Data

fun <D : Data> ApolloResponse<D>.requireData(): D {
    return requireNotNull(data) { "data cannot be null" }
}
