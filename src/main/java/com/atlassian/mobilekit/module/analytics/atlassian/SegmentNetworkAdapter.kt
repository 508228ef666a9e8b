/*
 * Chooses the host and the final URL for Segment traffic. getAdapter picks the Stargate or the
 * direct implementation. getValidUrl maps the environment to a host: DEV, STAGING and LOCAL share
 * devUrl, and PROD uses prodUrl. logAndCreateFinalUrl is called from an implementation's
 * connection factory; it reduces the library's URL to its path before handing it to getFinalUrl.
 */
package com.atlassian.mobilekit.module.analytics.atlassian

import android.net.Uri

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination.SegmentEnvironment.DEV
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination.SegmentEnvironment.LOCAL
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination.SegmentEnvironment.PROD
import com.atlassian.mobilekit.module.analytics.atlassian.segment.SegmentDestination.SegmentEnvironment.STAGING
import com.segment.analytics.ConnectionFactory

interface SegmentNetworkAdapter {
    val prodUrl: String
    val devUrl: String
    fun createConnectionFactory(host: String): ConnectionFactory
    fun getFinalUrl(host: String, path: String?): String

    fun getValidUrl(env: SegmentDestination.SegmentEnvironment): String {
        return when (env) {
            // The when has no else branch, so a new environment value will not compile until it is
            // mapped here.
            DEV, STAGING, LOCAL -> {
                devUrl
            }
            PROD -> {
                prodUrl
            }
        }
    }

    fun logAndCreateFinalUrl(host: String, segmentUrl: String?): String {
        // A null segmentUrl or one without a path yields an empty path, so the final URL is built
        // from the host alone.
        val uri = Uri.parse(segmentUrl)
        val finalUrl = getFinalUrl(host, uri?.path.orEmpty())
        Sawyer.unsafe.d("SegmentURL", "Segment Url is $finalUrl")
        return finalUrl
    }

    companion object {
        fun getAdapter(useStargate: Boolean): SegmentNetworkAdapter {
            return if (useStargate) StargateSegmentNetworkAdapter() else DirectSegmentNetworkAdapter()
        }
    }
}
