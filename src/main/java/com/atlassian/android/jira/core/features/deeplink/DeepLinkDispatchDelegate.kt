/*
 * Routes an incoming link intent through an ordered array of dispatch options and reports the
 * result through a callback. dispatch asks constructIntent for the first option that returns a
 * non-null intent and starts it as a deep link. If nothing matches, the thrown
 * IllegalArgumentException is caught, an error event is tracked, a failure is shown and the link
 * is offered to another app. Each match records an Opened analytics event.
 */
package com.atlassian.android.jira.core.features.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticAction
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.AnalyticSubject
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.AnalyticsScreenTypes
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.tracker.JiraV3EventTracker
import com.atlassian.android.jira.core.common.external.mobilekit.analytics.analyticErrorType
import com.atlassian.android.jira.core.features.deeplink.DispatchOption
import com.atlassian.android.jira.core.common.internal.util.openWithAnotherApp
import com.atlassian.mobilekit.infrastructure.logging.Sawyer

/**
 * Receives link intents from [DeepLinkDispatchActivity]. Traverses through the array of [DispatchOption]s to determine
 * which can handle the link. Then it either:
 *  - Dispatches a [deepLink][DeepLinkDispatchActivity.startDeepLink] with the pending intent
 *  - Opens the link in an external app
 *  - Or, fails to handle the link
 */
class DeepLinkDispatchDelegate(
    private val dispatchCallback: DeepLinkDispatchCallback,
    private val dispatchOptions: Array<DispatchOption>,
    private val analytics: JiraV3EventTracker
) {

    /**
     * Implemented by the hosting screen: startDeepLink is called on success, and showFailure and
     * then possibly startIntent on failure.
     */
    interface DeepLinkDispatchCallback {

        fun startDeepLink(deepLink: Intent, uri: Uri)

        fun startIntent(intent: Intent)

        fun showFailure()
    }

    fun dispatch(intent: Intent, appId: String, context: Context) {
        Sawyer.unsafe.d(TAG, "Link dispatch started, attempt to handle [%s]", intent.data)

        val uri = requireNotNull(intent.data)
        try {
            val outcome = constructIntent(intent, context)
            // Short-link options replace the data with an atlassian.net URI, so that URI is passed
            // on; when the returned intent has no data, the original link is used.
            dispatchCallback.startDeepLink(outcome, outcome.data ?: uri)
        } catch (exception: IllegalArgumentException) {
            Sawyer.unsafe.e(TAG, "Exception while handling [%s]", uri)
            analytics.trackOperationalEvent(
                AnalyticsScreenTypes.Unknown,
                AnalyticAction.Opened(
                    AnalyticSubject.LINK,
                    exception.analyticErrorType()
                )
            )
            dispatchCallback.showFailure()
            val packageManager = context.packageManager
            // Runs after showFailure; startIntent is called only when a non-null intent comes
            // back.
            openWithAnotherApp(uri, appId, packageManager)
                ?.let { dispatchCallback.startIntent(it) }
        }
    }

    /**
     * Options run in array order and the search stops at the first non-null intent, so the order
     * sets priority; an IllegalArgumentException thrown by an option also ends the search and
     * reaches the catch in dispatch.
     */
    @Throws(IllegalArgumentException::class)
    private fun constructIntent(intent: Intent, context: Context) =
        dispatchOptions.firstNotNullOfOrNull { option ->
            Sawyer.unsafe.d(TAG, "Attempting dispatch with [%s]", option)

            option.handleIntent(context, intent)?.also { pendingIntent ->
                Sawyer.unsafe.d(TAG, "PendingIntent [%s] constructed", pendingIntent)
                analytics.trackOperationalEvent(AnalyticsScreenTypes.Unknown, AnalyticAction.Opened(AnalyticSubject.LINK))
            }
        } ?: throw IllegalArgumentException("Uri was not handled by any dispatch option")

    companion object {
        private val TAG = DeepLinkDispatchDelegate::class.java.simpleName
    }
}
