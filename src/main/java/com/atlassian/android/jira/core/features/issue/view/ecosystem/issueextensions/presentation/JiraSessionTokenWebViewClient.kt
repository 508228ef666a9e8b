/*
 * Tracks page loading in a WebView, reports Loading and Finished states to an optional callback,
 * and hands off followed links as external intents. The redirect and loadingFinished flags are
 * shared by shouldOverrideUrlLoading and the two page callbacks. A navigation that begins before
 * the previous page has finished counts as a redirect, and a redirect does not report Finished.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.issueextensions.presentation

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.Site
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

class JiraSessionTokenWebViewClient(
    override var loadingStateChanged: ((LoadingAwareWebviewClient.WebviewLoadingState) -> Unit)?,
    var site: Site
) : WebViewClient(), LoadingAwareWebviewClient {

    /**
     * Set when a navigation starts while loadingFinished is still false, and cleared by the next
     * onPageFinished.
     */
    private var redirect: Boolean = false
    private var loadingFinished = true

    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        if (!loadingFinished) {
            redirect = true
        }
        loadingFinished = false

        if (request != null) {
            Sawyer.unsafe.i("LoadingAwareWvClient", "shouldOverrideUrlLoading: ${request.url}")
            val url = request.url.toString()
            if (view != null) {
                val context = view.context
                // Open the link against the site's public base URL instead of the private API URL
                val intent = Intent.parseUri(url.replace(site.apiPrivateUrl.toString(), site.baseUrl.toString(), false), Intent.URI_INTENT_SCHEME)
                restrictToBrowsable(intent)
                // Returns false when no activity resolves the intent, which lets the WebView
                // handle the URL itself.
                return openIntent(intent, view, context)
            }
        }

        return super.shouldOverrideUrlLoading(view, request)
    }

    override fun onPageStarted(view: WebView, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        loadingFinished = false
        loadingStateChanged?.invoke(LoadingAwareWebviewClient.WebviewLoadingState.Loading)
    }

    override fun onPageFinished(view: WebView, url: String?) {
        super.onPageFinished(view, url)

        // During a redirect, loadingFinished stays false and the flag is reset instead of
        // reporting, so only the last page of a chain reports Finished.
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
     * Adding the browsable category and clearing the component and selector leave resolution to
     * activities that accept browsable links, and any URI permission grant flags from the parsed
     * URI are removed.
     */
    private fun restrictToBrowsable(intent: Intent) {
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.component = null
        intent.selector = null
        intent.flags = intent.flags and (
            Intent.FLAG_GRANT_READ_URI_PERMISSION or
                Intent.FLAG_GRANT_WRITE_URI_PERMISSION or
                Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION or
                Intent.FLAG_GRANT_PREFIX_URI_PERMISSION
            ).inv()
    }

    private fun openIntent(
        intent: Intent,
        view: WebView,
        context: Context
    ): Boolean {
        view.stopLoading()
        // Nothing is started when no default-category activity matches, and NEW_TASK lets
        // startActivity run from a context that is not an Activity.
        if (context.packageManager.resolveActivity(intent, PackageManager.MATCH_DEFAULT_ONLY) == null) return false
        context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        return true
    }
}
