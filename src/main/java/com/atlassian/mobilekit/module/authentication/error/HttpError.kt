package com.atlassian.mobilekit.module.authentication.error

import java.io.Serializable
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.ResponseBody.Companion.toResponseBody
import retrofit2.Response

/**
 * An HTTP error which is Serializable, allowing it to be passed in to other processes.
 *
 * @param response the Retrofit response. It is not serialized itself, see [SerializationProxy].
 * @param errorBodyString manually read from [response.errorBody()]
 */
class HttpError(
    private val response: Response<*>,
    val errorBodyString: String? = response.errorBody()?.string()
) :
    RuntimeException("Error Code:  " + response.code() + " " + response.message()),
    Serializable {

    /** Creates a simple serializable proxy of this instance.  */
    private fun writeReplace(): Any {
        return SerializationProxy(this)
    }

    /** A serializable form of an HttpError instance. */
    private class SerializationProxy(httpError: HttpError) : Serializable {
        val code: Int
        val type: String?
        val message: String
        val requestUrl: String
        val protocol: Protocol
        val headers: Array<String>
        val errorBodyString: String?

        /**
         * Converts the incoming HttpError to the stateful fields in this SerializationProxy
         * class, so the HttpError itself does not need to be serialized.
         *
         * @param httpError the incoming HttpError being serialized.
         */
        init {
            code = httpError.code()
            type = httpError.response.errorBody()?.contentType()?.let { "$it" } ?: "text/plain"
            message = httpError.message()
            requestUrl = httpError.response.raw().request.url.toString()
            protocol = httpError.response.raw().protocol
            // Add headers in paired format so they can be added back in properly.
            val headers = httpError.response.headers()
            this.headers = sequence {
                for (i in 0 until headers.size) {
                    yield(headers.name(i))
                    yield(headers.value(i))
                }
            }.toList().toTypedArray()
            this.errorBodyString = httpError.errorBodyString
        }

        /**
         * Rehydrates the HttpError from this object's stateful fields. An instance of HttpError
         * is created here from scratch.
         *
         * @return a brand new HttpError with all the values of the original HttpError,
         * except that it isn't the same instance and it has lost all stateful responses.
         */
        private fun readResolve(): Any {
            val responseError: Response<*> = Response.error<Any>(
                message.toResponseBody(type?.toMediaType()),
                okhttp3.Response.Builder()
                    .code(code)
                    .message(message)
                    .protocol(protocol)
                    .request(Request.Builder().url(requestUrl).build())
                    .headers(Headers.headersOf(*headers))
                    .build()
            )
            return HttpError(responseError, errorBodyString)
        }

        companion object {
            private const val serialVersionUID = 6517250860749555722L
        }
    }

    fun code() = response.code()

    fun message(): String = response.message()

    /** @return the HTTP response
     */
    fun response() = response
}
