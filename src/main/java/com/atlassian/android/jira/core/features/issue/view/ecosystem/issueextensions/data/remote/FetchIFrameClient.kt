/*
 * Fetches the HTML body at a URL through a GenericApiInterface built from the injected Retrofit.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.data.remote

import com.atlassian.android.jira.core.common.internal.data.remote.GenericApiInterface
import javax.inject.Inject
import okhttp3.ResponseBody
import retrofit2.Retrofit

/**
 * Fetches HTML from a URL
 */
class FetchIFrameClient @Inject constructor(retrofit: Retrofit) {
    private val apiInterface: GenericApiInterface = retrofit.create(GenericApiInterface::class.java)

    suspend fun getIFrame(url: String, iframeOptions: String): ResponseBody {
        // For example, url "a/b" with options "x=1" requests "a/b?x=1".
        return apiInterface.getHtml("$url?$iframeOptions")
    }
}
