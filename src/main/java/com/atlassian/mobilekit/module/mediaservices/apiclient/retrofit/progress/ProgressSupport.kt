package com.atlassian.mobilekit.module.mediaservices.apiclient.retrofit.progress

import java.lang.reflect.Type
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import okhttp3.Interceptor
import okhttp3.ResponseBody
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import okio.ForwardingSource
import okio.buffer
import retrofit2.Converter
import retrofit2.Retrofit

/**
 * Reports download progress. A [ProgressListener] passed as a request header is turned by the
 * converter factory into an id; the network interceptor takes the listener back by that id, drops
 * the header, and counts the bytes of the response body as they are read.
 */
class ProgressSupport {
    private val listeners = ConcurrentHashMap<String, ProgressListener>()

    val converterFactory: Converter.Factory = object : Converter.Factory() {
        override fun stringConverter(type: Type, annotations: Array<out Annotation>, retrofit: Retrofit): Converter<*, String>? =
            if (type == ProgressListener::class.java) {
                Converter<ProgressListener, String> { listener ->
                    UUID.randomUUID().toString().also { listeners[it] = listener }
                }
            } else {
                null
            }
    }

    val interceptor: Interceptor = Interceptor { chain ->
        val request = chain.request()
        val listener = request.header(HEADER)?.let { listeners.remove(it) }
        val response = chain.proceed(request.newBuilder().removeHeader(HEADER).build())
        val body = response.body
        if (listener == null || body == null) {
            response
        } else {
            response.newBuilder().body(body.counting(listener)).build()
        }
    }

    private fun ResponseBody.counting(listener: ProgressListener): ResponseBody {
        val counted = object : ForwardingSource(source()) {
            private var total = 0L
            override fun read(sink: Buffer, byteCount: Long): Long =
                super.read(sink, byteCount).also { read ->
                    if (read > 0) {
                        total += read
                        listener.onProgress(total.toInt())
                    }
                }
        }
        return counted.buffer().asResponseBody(contentType(), contentLength())
    }

    companion object {
        const val HEADER = "Progress-Listener"
    }
}
