package com.atlassian.android.jira.core.graphql

import com.apollographql.apollo3.ApolloClient
import com.apollographql.apollo3.api.ApolloResponse
import com.apollographql.apollo3.api.Operation
import com.apollographql.apollo3.api.Query
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import rx.Single

/**
 * Runs the query when the Single is subscribed to and emits its response; unsubscribing cancels
 * the request.
 */
fun <D : Query.Data> ApolloClient.rxQuery(query: Query<D>): Single<ApolloResponse<D>> =
    Single.fromEmitter { emitter ->
        val job = CoroutineScope(Dispatchers.Unconfined).launch {
            val response = try {
                query(query).execute()
            } catch (e: CancellationException) {
                return@launch
            } catch (e: Throwable) {
                emitter.onError(e)
                return@launch
            }
            emitter.onSuccess(response)
        }
        emitter.setCancellation { job.cancel() }
    }

/**
 * Fails with [GraphQLDataException] when the response carries errors or [isValid] rejects it (by
 * default, when it has no data).
 */
fun <D : Operation.Data> Single<ApolloResponse<D>>.withValidData(
    isValid: (ApolloResponse<D>) -> Boolean = { it.data != null }
): Single<ApolloResponse<D>> =
    map { response ->
        if (response.hasErrors() || !isValid(response)) {
            throw GraphQLDataException(response)
        }
        response
    }
