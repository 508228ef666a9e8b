/*
 * Segment network adapter with fixed dev and prod hosts whose connection factory attaches auth
 * headers from AnalyticsAuthHeaderProvider to each connection it opens.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import com.segment.analytics.ConnectionFactory
import java.net.HttpURLConnection

internal class StargateSegmentNetworkAdapter : SegmentNetworkAdapter {

    private val credentialProvider = AnalyticsAuthHeaderProvider
    override val devUrl: String = "api-private.stg.example"
    override val prodUrl: String = "api-private.example"

    override fun getFinalUrl(host: String, path: String?): String {
        // The path is appended directly after the fixed prefix, e.g. host h and path /p give
        // h/gasv3/api/p over https; a null path is rendered as the text null.
        return "https://$host/gasv3/api$path"
    }

    fun addHeaders(urlConnection: HttpURLConnection): HttpURLConnection {
        // With no headers available the connection is returned unchanged; otherwise each entry
        // overwrites any request property of the same name.
        credentialProvider.authHeaders?.let { headers ->
            headers.forEach { urlConnection.setRequestProperty(it.key, it.value) }
        }
        return urlConnection
    }

    override fun createConnectionFactory(host: String): ConnectionFactory {
        return object : ConnectionFactory() {
            override fun openConnection(segmentURl: String): HttpURLConnection {
                val urlConnection = super.openConnection(logAndCreateFinalUrl(host, segmentURl))
                return addHeaders(urlConnection)
            }

            override fun upload(apiHost: String?): HttpURLConnection {
                val connection = openConnection("https://api.segment.io/v1/import")
                connection.setRequestProperty("Content-Encoding", "gzip")
                connection.doOutput = true
                // A length of 0 asks HttpURLConnection for its default chunk size, so the gzip
                // body streams without a known content length.
                connection.setChunkedStreamingMode(0)
                return connection
            }
        }
    }
}
