/*
 * Handles a webview's navigation and resource loads, sending many of them through native code.
 * Navigation links are mapped from the stargate URL to the site base URL, then opened as issue
 * screens when they browse an issue, or else as browsable intents. Resource requests tagged with
 * the interceptor mark are split into the original URL and a request id. Their bodies come from
 * inFlightRequests, which customAjax fills before the request arrives. These requests and private
 * API requests are re-executed through OkHttp against the stargate URL with the account's
 * Authorization header. The loadingFinished and redirect flags make a redirect chain report
 * Finished once, at the end.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebView
import android.webkit.WebViewClient

import com.atlassian.android.common.account.model.Account
import com.atlassian.android.jira.core.common.internal.util.LinkType
import com.atlassian.android.jira.core.common.internal.util.toLinkType
import com.atlassian.android.jira.core.features.issue.ViewIssueActivity
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticStackTrace
import com.atlassian.android.jira.core.features.issue.common.ViewIssueParams
import com.atlassian.jira.feature.issue.viewIssueExperience
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.Site
import com.atlassian.jira.infrastructure.account.startActivityWithAccount
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraUserEventTracker
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

import okhttp3.Headers.Companion.toHeaders
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response

class JiraWebviewClient(
    val context: Context,
    val account: Account,
    override var loadingStateChanged: LoadingStateCallback,
    val authHeaders: Map<String, String>,
    val site: Site,
    val analytics: JiraUserEventTracker,
    val okHttpClient: OkHttpClient = OkHttpClient()
) : WebViewClient(), LoadingAwareWebviewClient {

    /**
     * A navigation that begins before this becomes true counts as a redirect.
     */
    private var loadingFinished = true
    private var redirect = false

    companion object {
        const val TAG = "LoadingAwareWvClient"
        const val AUTORIZATION = "Authorization"
        const val UNDEFINED = "undefined"
    }

    /**
     * Returns true when the URL was handled natively, so the webview does not load it itself.
     */
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (!loadingFinished) {
            redirect = true
        }
        loadingFinished = false
        val url = request?.url?.let { it } ?: return super.shouldOverrideUrlLoading(view, request)

        Sawyer.unsafe.i(TAG, "shouldOverrideUrlLoading: $url")

        val context = view?.context ?: return super.shouldOverrideUrlLoading(view, request)

        val urlString = url.toString()
        val baseUrl = site.baseUrl

        // Mapping stargate URLs back to the site base lets toLinkType recognise browse links that
        // point through the stargate.
        val replaced = urlString.replace(site.oauthStargateUrl.toString(), baseUrl.toString())
        return when (val link = replaced.toLinkType()) {
            is LinkType.Browse -> {
                handleIssueLink(link)
                true
            }
            LinkType.Unexpected -> openIntent(Intent.parseUri(replaced, Intent.URI_INTENT_SCHEME).apply {
                // Web content may only reach browsable activities, and grants no URI access.
                addCategory(Intent.CATEGORY_BROWSABLE)
                component = null
                selector = null
                flags = flags and (Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                    Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or Intent.FLAG_GRANT_PREFIX_URI_PERMISSION).inv()
            }, view, context)
        }
    }

    /**
     * Uses the constructor context rather than the view's, and passes the started experience id on
     * to the issue screen.
     */
    private fun handleIssueLink(issueLink: LinkType.Browse) {
        val ufo = analytics.trackExperienceStarted(viewIssueExperience, source = "issue.issuelinks.browse.issue")
        val intent = ViewIssueActivity.getIntent(context, ViewIssueParams(issueKey = issueLink.issueKey, stackTrace = AnalyticStackTrace.UNKNOWN_STACKTRACE, experienceId = ufo))
        context.startActivityWithAccount(intent, account)
    }

    /**
     * Returning null lets the webview load the resource itself; executeRequest also returns null
     * when its request fails.
     */
    override fun shouldInterceptRequest(view: WebView?, request: WebResourceRequest?): WebResourceResponse? {
        val resourceRequest = request ?: return null

        Sawyer.unsafe.d(TAG, "shouldInterceptRequest: ${request.url}")

        return when {
            // Strips the mark and id to get the original URL, maps it to the stargate and consumes
            // the stored body.
            isAjaxRequest(resourceRequest) -> executeRequest(resourceRequest,
                getOriginalRequestUri(resourceRequest, JSInterface.INTERCEPTOR_MARK).toString().let {
                    fixedUrlForStargate(it)
                },
                getRequestBody(resourceRequest)
            )
            // Non-AJAX private API requests are rebuilt without a body, so OkHttp sends them as
            // GET.
            isUrlNeedsFixing(resourceRequest.url.toString()) -> executeRequest(
                    resourceRequest,
                fixedUrlForStargate(resourceRequest.url.toString()),
                    null
                )
                else -> super.shouldInterceptRequest(view, request)
            }
        }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loadingFinished = false
        loadingStateChanged?.invoke(LoadingAwareWebviewClient.WebviewLoadingState.Loading)
    }

    /**
     * Finished is only reported when no redirect is pending; a page finishing mid-redirect just
     * clears the flag. For example, if A redirects to B, A's finish clears redirect and B's finish
     * reports Finished.
     */
    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)
        if (!redirect) {
            loadingFinished = true
        }
        if (loadingFinished && !redirect) {
            loadingStateChanged?.invoke(LoadingAwareWebviewClient.WebviewLoadingState.Finished)
        } else {
            redirect = false
        }
    }

    /**
     * Keyed by request id, holding the body posted for that id; each entry is removed when it is
     * first read.
     */
    private val inFlightRequests = HashMap<String, String>()

    fun addAjaxRequest(id: String, body: String) {
        inFlightRequests[id] = body
    }

    /**
     * Copies the webview's headers and adds Authorization only for stargate URLs; a missing
     * Authorization entry makes requireNotNull throw, which is caught here and turns into null.
     * Response headers keep only their first value per name.
     */
    private fun executeRequest(request: WebResourceRequest, url: String, requestBody: RequestBody?): WebResourceResponse? {
        return try {
            val newRequestBuilder = Request.Builder().url(url).apply {
                headers(request.requestHeaders.toHeaders())
                if (url.contains(site.oauthStargateUrl.toString())) {
                    header(AUTORIZATION, requireNotNull(authHeaders[AUTORIZATION]))
                }
                if (requestBody != null) {
                    method(request.method, requestBody)
                }
            }

            val newRequest = newRequestBuilder.build()
            val response = okHttpClient.newCall(newRequest).execute()
            val (mimeType, encoding) = transformContentTypeAndEncoding(response)

            WebResourceResponse(
                mimeType,
                encoding,
                response.code,
                reasonPhrase(response),
                response.headers.toMultimap().mapValues { it.value.first() },
                response.body?.byteStream()
            )
        } catch (thr: Exception) {
            Sawyer.unsafe.e(TAG, "Hybrid client web resource request failed", thr)
            null
        }
    }

    /**
     * Splits the content type at ";", with a default of "text/plain": "application/json;
     * charset=utf-8" gives mime "application/json" and encoding " charset=utf-8", while a type
     * with no parameters gets "UTF-8".
     */
    private fun transformContentTypeAndEncoding(response: Response): Pair<String, String> {
        val contentTypeParts = response.header("content-type", "text/plain")!!.split(";")
        val encoding = if (contentTypeParts.size > 1) contentTypeParts[1] else "UTF-8"
        return contentTypeParts[0] to encoding
    }

    private fun isAjaxRequest(request: WebResourceRequest): Boolean {
        val stringUrl = request.url.toString()
        return stringUrl.contains(JSInterface.INTERCEPTOR_MARK)
    }

    private fun getAjaxRequestID(request: WebResourceRequest): String {
        return getUrlSegments(request, JSInterface.INTERCEPTOR_MARK)[1]
    }

    private fun getOriginalRequestUri(request: WebResourceRequest, marker: String): Uri {
        return Uri.parse(getUrlSegments(request, marker)[0])
    }

    private fun getUrlSegments(request: WebResourceRequest, divider: String): Array<String> {
        val origialUrl = request.url.toString()
        val delim = Regex(divider)
        val urlSegmentList = delim.split(origialUrl, 0).toMutableList()
        // Kotlin's split keeps trailing empty strings, so the list is cut after the last non-empty
        // segment.
        return urlSegmentList.subList(0, urlSegmentList.indexOfLast { it.isNotEmpty() } + 1).toTypedArray()
    }

    private fun getAjaxRequestBodyByID(requestID: String): String? {
        val requestBody = inFlightRequests[requestID]
        inFlightRequests.remove(requestID)
        return requestBody
    }

    /**
     * A missing body or the literal text "undefined" means no body; otherwise the request's
     * Content-Type, or "application/json" if absent, sets the media type.
     */
    private fun getRequestBody(request: WebResourceRequest): RequestBody? {
        val requestBody = getAjaxRequestBodyByID(getAjaxRequestID(request))
        return if (requestBody != null && requestBody != UNDEFINED) {
            val contentType = request.requestHeaders["Content-Type"] ?: "application/json"
            requestBody.toRequestBody(contentType.toMediaType())
        } else {
            null
        }
    }

    /**
     * The match is case-insensitive, and URLs already under the stargate URL are excluded so they
     * are not rewritten again.
     */
    private fun isUrlNeedsFixing(url: String): Boolean = url.startsWith(site.apiPrivateUrl.toString(), true) &&
        !url.startsWith(site.oauthStargateUrl.toUrl().toString(), true)

    private fun fixedUrlForStargate(url: String): String {
        return if (isUrlNeedsFixing(url)) {
            url.replace(site.apiPrivateUrl.toString(), site.oauthStargateUrl.toString())
        } else {
            url
        }
    }

    /**
     * The platform response type rejects an empty reason phrase, and OkHttp's message can be
     * blank, as it is under HTTP/2.
     */
    private fun reasonPhrase(response: Response) =
        if (response.message.isNotBlank()) response.message else "Placeholder from native client"

    /**
     * Stops the webview's current load, then starts the intent only if an activity resolves it;
     * NEW_TASK is needed because the view's context may not be an activity.
     */
    private fun openIntent(intent: Intent, view: WebView, context: Context): Boolean {
        view.stopLoading()
        return if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) != null) {
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            true
        } else {
            false
        }
    }
}
