// Stand-in for ru.gildor.coroutines:kotlin-coroutines-retrofit (not on Maven Central): suspends on a
// Retrofit call until its response arrives.
package ru.gildor.coroutines.retrofit

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.suspendCancellableCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.HttpException
import retrofit2.Response

/**
 * Gives the body of a successful response; a non-2xx response throws HttpException, a transport
 * failure its own exception, and a null body NullPointerException. Cancelling the coroutine
 * cancels the call.
 */
suspend fun <T : Any> Call<T>.await(): T = suspendCancellableCoroutine { continuation ->
    continuation.invokeOnCancellation { cancel() }
    enqueue(object : Callback<T> {
        override fun onResponse(call: Call<T>, response: Response<T>) {
            if (response.isSuccessful) {
                val body = response.body()
                if (body == null) {
                    continuation.resumeWithException(NullPointerException("Response body is null: $response"))
                } else {
                    continuation.resume(body)
                }
            } else {
                continuation.resumeWithException(HttpException(response))
            }
        }

        override fun onFailure(call: Call<T>, t: Throwable) {
            if (!continuation.isCancelled) continuation.resumeWithException(t)
        }
    })
}
