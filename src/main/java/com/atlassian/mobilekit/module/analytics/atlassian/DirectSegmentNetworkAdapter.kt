package com.atlassian.mobilekit.module.analytics.atlassian

import com.segment.analytics.ConnectionFactory

import java.io.IOException
import java.net.HttpURLConnection

class DirectSegmentNetworkAdapter : SegmentNetworkAdapter {
    override val prodUrl = "prod-host.example"
    override val devUrl = "dev-host.example"

    override fun createConnectionFactory(host: String): ConnectionFactory {
        return object : ConnectionFactory() {
            @Throws(IOException::class)
            override fun openConnection(segmentURl: String?): HttpURLConnection {
                // Only the path of Segment's requested URL is kept, and it is placed under this
                // adapter's host.
                return super.openConnection(logAndCreateFinalUrl(host, segmentURl))
            }
        }
    }

    override fun getFinalUrl(host: String, path: String?): String {
        return "https://" + host + "/api" + path
    }
}
