package com.atlassian.android.jira.core.features.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.android.jira.core.features.main.MainActivity
import com.atlassian.android.jira.core.features.deeplink.DispatchOption
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import javax.inject.Inject

private const val TAG = "FilterLinkDispatch"

class FilterLinkDispatch @Inject constructor() : DispatchOption {

    /**
     * Handles the following:
     *
     * - https://<sub-domain>.atlassian.net/jira/issues/?filter=<filter-id>
     * - https://<sub-domain>.atlassian.net/issues/?filter=<filter-id>
     * - https://<sub-domain>.atlassian.net/jira/filters
     */
    override fun handleIntent(context: Context, intent: Intent): Intent? {
        var uri = requireNotNull(intent.data)

        // A filter id is checked first. The filter-list check runs only when no id is found.
        return getFilterId(uri)
            ?.let { MainActivity.getFilterTabIntent(context, it) }
            ?.run { putExtra(".IS_DEEP_LINK", true) }
            ?.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
            ?.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        // May be a link to the list of filters. Just send the user to the Issues tab.
            ?: run {
                uri = requireNotNull(intent.data)
                return@run when (isIssueTab(uri)) {
                    true -> MainActivity.getIssuesTabIntent(context)
                        .putExtra(".IS_DEEP_LINK", true)
                        .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK)
                        .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    // Returning null lets the delegate try the next dispatch option.
                    false -> {
                        Sawyer.safe.d(TAG, "FilterLinkDispatch::handleIntent() Uri matches format; handling")
                        null
                    }
                }
            }
    }

    /**
     * Handles both
     *
     * - https://<sub-domain>.atlassian.net/issues/?filter=<filter-id>
     * - https://<sub-domain>.atlassian.net/<any-path>?filter=<filter-id>
     */
    fun getFilterId(uri: Uri): Long? {
        val docSegments = uri.pathSegments

        val filterParam = uri.getQueryParameter(PARAM_FILTER)

        // Only paths whose first segment is "issues" reach this branch. For example, ?filter= 12
        // gives 12, and ?filter=abc gives null.
        return when {
            // Issues links: a non-numeric filter id is ignored
            docSegments.orEmpty().isNotEmpty() && PATH_ISSUES == docSegments[0] ->
                uri.getQueryParameter(PARAM_FILTER)
                    ?.trim()
                    ?.toLongOrNull()

            // Any other path, including /jira/issues/, lands here. A non-numeric value such as
            // ?filter=abc gives null, so later options can still be tried.
            filterParam != null -> filterParam.toLongOrNull()

            else -> null
        }
    }

    /**
     * Whether the link points at the list of filters.
     */
    fun isIssueTab(uri: Uri): Boolean = uri.path == PATH_FILTERS

    /**
     * The delegate logs each option it tries using this text.
     */
    override fun toString(): String = TAG

    companion object {
        private const val PARAM_FILTER = "filter"
        private const val PATH_ISSUES = "issues"
        private const val PATH_FILTERS = "/jira/filters"
    }
}
