/*
 * Bridges Retrofit's callback API into suspend functions that return a Result instead of throwing.
 * Each callback resumes the coroutine once. Transport failures become Result.Error, non-2xx
 * responses become NetworkError carrying the status code, and successes become Result.Success.
 */
package com.atlassian.mobilekit.module.engagekit.remote.retrofit

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.model.NetworkError
import com.atlassian.mobilekit.model.Result
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * For example, a 404 with message "Not Found" gives "HTTP 404 Not Found".
 */
internal fun <T> Response<T>.runtimeException() =
    RuntimeException("HTTP ${this.code()} ${this.message()}")

internal suspend fun <T> Call<T>.enqueue(): Result<T> {
    return suspendCoroutine { cont ->
        this.enqueue(object : Callback<T> {
            override fun onFailure(call: Call<T>, error: Throwable) {
                Sawyer.safe.e("RetrofitExtensions", "Engagekit: error in enqueue $error")
                cont.resume(Result.Error(error))
            }

            override fun onResponse(call: Call<T>, response: Response<T>) {
                if (response.isSuccessful) {
                    val body = response.body()
                    // A 2xx response with no body, such as a 204, is treated as a NetworkError
                    // with that code rather than as a success.
                    if (body != null) {
                        cont.resume(Result.Success(body))
                    } else {
                        cont.resume(
                            NetworkError(
                                NullPointerException("RemoteResponse body is null"),
                                response.code()
                            )
                        )
                    }
                } else {
                    cont.resume(NetworkError(response.runtimeException(), response.code()))
                }
            }
        })
    }
}

/**
 * Unlike enqueue, this never reads the body, so a 204 or any other 2xx counts as a success;
 * failures here are not logged.
 */
internal suspend fun Call<Void>.enqueueUnit(): Result<Unit> {
    return suspendCoroutine { cont ->
        this.enqueue(object : Callback<Void> {
            override fun onFailure(call: Call<Void>, error: Throwable) {
                cont.resume(Result.Error(error))
            }

            override fun onResponse(call: Call<Void>, response: Response<Void>) {
                if (response.isSuccessful) {
                    cont.resume(Result.Success(Unit))
                } else {
                    cont.resume(NetworkError(response.runtimeException(), response.code()))
                }
            }
        })
    }
}
