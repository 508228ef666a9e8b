package com.atlassian.mobilekit.module.feedback

import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.RecordedRequest

/**
 * Stand-in for the feedback collector (under /fc/) and the service desk's embeddable API that feedback
 * falls back to (under /jsd/), served from okhttp's MockWebServer. An upload is answered with an id made
 * from the bytes received and kept under it; feedback and requests posted are kept by path.
 */
class FeedbackCollectorServer(
    /** Status of collector uploads; any other refuses them, so that feedback goes to the service desk. */
    var collectorUploadStatus: Int = 200,
    /** Status of feedback and requests posted. */
    var status: Int = 200,
) : Dispatcher() {
    val paths: MutableList<String> = Collections.synchronizedList(mutableListOf())
    val uploads: MutableMap<String, String> = ConcurrentHashMap()
    val posts: MutableMap<String, String> = ConcurrentHashMap()

    override fun dispatch(request: RecordedRequest): MockResponse {
        val path = request.path!!
        paths += path
        return when {
            path.startsWith("/fc/attachment") && collectorUploadStatus != 200 -> MockResponse().setResponseCode(collectorUploadStatus)
            path.startsWith("/fc/attachment") -> MockResponse().setBody("""["${keep("fc", request)}"]""")
            path.endsWith("/upload") -> MockResponse().setBody("""[{"temporaryAttachmentId":"${keep("jsd", request)}"}]""")
            status != 200 -> MockResponse().setResponseCode(status)
            else -> MockResponse().also { posts[path] = request.body.readUtf8() }
        }
    }

    private fun keep(prefix: String, request: RecordedRequest): String {
        val bytes = request.body.readByteArray()
        return "$prefix-${bytes.contentHashCode().toUInt().toString(16)}".also { uploads[it] = String(bytes) }
    }
}
