/*
 * Callback contract that GraphQLClient invokes at each outcome of a request. Every event carries
 * the endpoint and the per-call tracking id so events can be correlated, and durations are in
 * seconds.
 */
package com.atlassian.android.jira.core.graphql

import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Error
import com.apollographql.apollo3.api.Operation

interface GraphQLClientAnalytics {
  fun trackRequestFailed(
    endpoint: String,
    trackingId: String,
    operation: Operation<*>,
    duration: Double,
    error: Throwable
  )

  fun trackRequestCompleted(endpoint: String, trackingId: String, duration: Double, response: ApolloResponse<*>)
  /**
   * Called once for each error entry in a response, even when the transform succeeded.
   */
  fun trackResponseContainsErrors(endpoint: String, trackingId: String, response: ApolloResponse<*>, duration: Double, error: Error)
  fun trackResponseDecodingFailed(endpoint: String, trackingId: String, response: ApolloResponse<*>, duration: Double, error: Throwable)
}
