package com.atlassian.jira.feature.debugger.impl.network.domain

import javax.inject.Inject
import okhttp3.Headers
import okhttp3.Request
import okhttp3.Response
import okio.Buffer

private const val MAX_BODY_BYTES = 256L * 1024

/**
 * Records a network call: its request, and its response or the error it ended with. Bodies are
 * kept up to 256 KB each.
 */
class NetworkDebugger @Inject constructor(
    private val networkDebuggerRepository: NetworkDebuggerRepository
) {

    fun record(request: Request, response: Response?, error: Throwable?, tookMillis: Long) {
        networkDebuggerRepository.addRecord(
            NetworkRecord(
                method = request.method,
                url = request.url.toString(),
                requestHeaders = request.headers.toMap(),
                requestBody = request.bodyText(),
                statusCode = response?.code,
                responseHeaders = response?.headers?.toMap().orEmpty(),
                responseBody = response?.peekBody(MAX_BODY_BYTES)?.string(),
                error = error?.toString(),
                tookMillis = tookMillis
            )
        )
    }

    private fun Headers.toMap(): Map<String, String> = names().associateWith { values(it).joinToString() }

    /**
     * A body that can be read only once is not read here, so the call still sends it.
     */
    private fun Request.bodyText(): String? {
        val body = body ?: return null
        if (body.isOneShot() || body.isDuplex()) return null
        val buffer = Buffer()
        body.writeTo(buffer)
        return buffer.readUtf8(minOf(buffer.size, MAX_BODY_BYTES))
    }
}
