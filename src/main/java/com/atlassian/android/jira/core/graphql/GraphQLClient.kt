/*
 * Runs Apollo queries and mutations, lets the caller adjust the call and map the response, and
 * reports every outcome to an analytics sink. Each report carries a fresh random tracking id and
 * the seconds elapsed since the call began. Transport failures, transform failures and GraphQL
 * errors inside the response are each reported separately, and the original exception is then
 * rethrown. The top-level extensions turn a response into its data or throw GraphQLDataException,
 * by default when the response has errors or no data.
 */
package com.atlassian.android.jira.core.graphql

import android.annotation.SuppressLint
import com.apollographql.apollo3.ApolloCall
import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Mutation
import com.apollographql.apollo3.api.Operation.Data
import com.apollographql.apollo3.api.Query
import com.atlassian.jira.infrastructure.coroutine.nonFatalOrThrow
import java.util.UUID

@SuppressLint("ApolloClientInConstructor")
class GraphQLClient(
  private val apolloClient: ApolloClient,
  private val analytics: GraphQLClientAnalytics,
  private val endpoint: String
) {
  suspend fun <R, D : Query.Data> execute(
    query: Query<D>,
    configure: (ApolloCall<D>) -> ApolloCall<D> = { it },
    transform: (ApolloResponse<D>) -> R
  ): R {
    // A new id per call lets the failure, completion and error events of one request be matched
    // up.
    val trackingId = UUID.randomUUID().toString()
    val t1 = System.currentTimeMillis()
    val response = try {
      configure(apolloClient.query(query)).execute()
    } catch (ex: Throwable) {
      val t2 = System.currentTimeMillis()
      // The transport failure is reported before rethrowing, so the caller still sees the
      // exception.
      analytics.trackRequestFailed(endpoint, trackingId, query, getDurationInSeconds(t1, t2), ex.nonFatalOrThrow())
      throw ex.nonFatalOrThrow()
    }
    return try {
      // t2 is taken before transform runs, so the completed duration excludes mapping time.
      val t2 = System.currentTimeMillis()
      transform(response).also {
        analytics.trackRequestCompleted(endpoint, trackingId, getDurationInSeconds(t1, t2), response)
      }
    } catch (ex: Throwable) {
      val t2 = System.currentTimeMillis()
      // Here t2 is taken after transform threw, so this duration includes the time spent mapping.
      analytics.trackResponseDecodingFailed(endpoint, trackingId, response, getDurationInSeconds(t1, t2), ex)
      throw ex
    } finally {
      // Response errors are reported whether or not the transform succeeded
      response.errors?.forEach {
        // Each error takes its own timestamp, so durations can differ slightly between entries of
        // one response.
        val t2 = System.currentTimeMillis()
        analytics.trackResponseContainsErrors(endpoint, trackingId, response, getDurationInSeconds(t1, t2), it)
      }
    }
  }

  /**
   * Same flow as the query overload; only the Apollo entry point differs.
   */
  suspend fun <R, M : Mutation.Data> execute(
    mutation: Mutation<M>,
    configure: (ApolloCall<M>) -> ApolloCall<M> = { it },
    transform: (ApolloResponse<M>) -> R
  ): R {
    val trackingId = UUID.randomUUID().toString()
    val t1 = System.currentTimeMillis()
    val response = try {
      configure(apolloClient.mutation(mutation)).execute()
    } catch (ex: Throwable) {
      val t2 = System.currentTimeMillis()
      analytics.trackRequestFailed(endpoint, trackingId, mutation, getDurationInSeconds(t1, t2), ex.nonFatalOrThrow())
      throw ex.nonFatalOrThrow()
    }
    return try {
      val t2 = System.currentTimeMillis()
      transform(response).also {
        analytics.trackRequestCompleted(endpoint, trackingId, getDurationInSeconds(t1, t2), response)
      }
    } catch (ex: Throwable) {
      val t2 = System.currentTimeMillis()
      analytics.trackResponseDecodingFailed(endpoint, trackingId, response, getDurationInSeconds(t1, t2), ex)
      throw ex
    } finally {
      // Response errors are reported whether or not the transform succeeded
      response.errors?.forEach {
        val t2 = System.currentTimeMillis()
        analytics.trackResponseContainsErrors(endpoint, trackingId, response, getDurationInSeconds(t1, t2), it)
      }
    }
  }

  /**
   * Dividing by a Double keeps the fraction, for example t1 = 1000 and t2 = 3500 give 2.5 seconds.
   */
  private fun getDurationInSeconds(initialTimeStamp: Long, finalTimeStamp: Long): Double =
    (finalTimeStamp - initialTimeStamp) / ONE_SECOND_IN_MILLI

  companion object {
    const val ONE_SECOND_IN_MILLI = 1000.0
  }
}

/**
 * Returns the same response unchanged; a custom predicate can let responses with partial errors
 * through.
 */
fun <T : Data> ApolloResponse<T>.unwrapGraphQLResponseData(
    shouldThrowError: (ApolloResponse<T>) -> Boolean = ::defaultErrorResponseCheck
): ApolloResponse<T> {
    if (shouldThrowError(this)) {
        throw GraphQLDataException(this)
    }
    return this
}

fun <T : Data> ApolloResponse<T>.unwrapNonNullGraphQLResponseData(
    shouldThrowError: (ApolloResponse<T>) -> Boolean = ::defaultErrorResponseCheck
): T {
    if (shouldThrowError(this)) {
        throw GraphQLDataException(this)
    }
    // If a custom predicate accepts null data, this throws NullPointerException instead of
    // GraphQLDataException.
    return data!!
}

fun <T : Data, R> ApolloResponse<T>.unwrapAndTransformNonNullData(
    mapper: (T) -> R
): R {
    if (defaultErrorResponseCheck(this)) {
        throw GraphQLDataException(this)
    }

    // This always uses the default check, and a null mapper result throws
    // IllegalArgumentException.
    return requireNotNull(mapper(data!!)) { "Model transformation returned null" }
}

private fun <T : Data> defaultErrorResponseCheck(response: ApolloResponse<T>): Boolean {
    // A response with data plus even one error still counts as a failure.
    return response.hasErrors() || response.data == null
}
