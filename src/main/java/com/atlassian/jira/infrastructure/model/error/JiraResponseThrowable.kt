package com.atlassian.jira.infrastructure.model.error

import com.google.gson.Gson
import retrofit2.HttpException
import retrofit2.Response

/**
 * An unsuccessful response, with the messages that its error body gives.
 */
class JiraResponseThrowable(response: Response<*>) : HttpException(response) {

    private val body: ErrorBody? = parse(response)

    val errorMessages: List<String> = body?.errorMessages.orEmpty()

    val errors: Map<String, String> = body?.errors.orEmpty()

    private class ErrorBody(
        val errorMessages: List<String>?,
        val errors: Map<String, String>?
    )

    private companion object {
        fun parse(response: Response<*>): ErrorBody? = try {
            response.errorBody()?.charStream()?.use { Gson().fromJson(it, ErrorBody::class.java) }
        } catch (e: Exception) {
            null
        }
    }
}

/**
 * The body of a successful response; an unsuccessful one is thrown as a [JiraResponseThrowable].
 */
@Suppress("UNCHECKED_CAST")
fun <T> Response<T>.unwrapResponse(): T {
    if (!isSuccessful) throw JiraResponseThrowable(this)
    return body() as T
}

@JvmName("unwrapResponsePlain")
fun <T> unwrapResponse(response: Response<T>): T = response.unwrapResponse()
