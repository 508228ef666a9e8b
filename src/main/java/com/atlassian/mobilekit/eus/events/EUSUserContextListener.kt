/*
 * Follows the user's current context and keeps account monitoring in step with it. Construction
 * starts collecting the provider's context flow on the IO dispatcher. For each emitted context it
 * publishes UserContextChangedEvent and sends an analytics event, then stops monitoring when the
 * context is None or starts monitoring for any other context.
 */
package com.atlassian.mobilekit.eus.events

import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics
import com.atlassian.mobilekit.eus.analytics.GASEUSStepUpEvents
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.user.None
import com.atlassian.mobilekit.module.user.OrgContext
import com.atlassian.mobilekit.module.user.UserContext
import com.atlassian.mobilekit.module.user.UserContextProvider
import com.atlassian.mobilekit.module.user.WorkspaceContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class EUSUserContextListener(
    private val userContextProvider: UserContextProvider,
    private val eventBus: EUSEventBusWriteApi,
    private val accountUpdatesListenerApi: AccountUpdatesListenerApi,
    private val dispatcherProvider: DispatcherProvider,
    private val tracker: EUSStepUpAnalytics,
) {
    init {
        startListening()
    }

    private fun startListening() {
        listenToUserContextChanges()
    }

    private fun listenToUserContextChanges() {
        // The new scope is not stored, so nothing in this class cancels the collection once it has
        // started.
        CoroutineScope(dispatcherProvider.io).launch {
            userContextProvider
                .currentContext
                .collect { userContext ->

                    Sawyer.safe.d(TAG, "Collected user context - ${userContext}")

                    // The bus event is produced before monitoring is started or stopped for the
                    // new context.
                    eventBus.produceEvent(UserContextChangedEvent)
                    trackEvent(userContext)

                    if (userContext == None) {
                        accountUpdatesListenerApi.stopMonitoring()
                    } else {
                        accountUpdatesListenerApi.startMonitoring(userContext)
                    }
                }
        }
    }

    /**
     * Only OrgContext and WorkspaceContext add attributes; for None or any other context the event
     * is still sent, with an empty map.
     */
    internal fun trackEvent(userContext: UserContext) {
        val attributes = mutableMapOf<String, Any?>()

        if (userContext is OrgContext) {
            attributes["accountRemoteId"] = userContext.accountRemoteId
            attributes["orgId"] = userContext.orgId
        } else if (userContext is WorkspaceContext) {
            attributes["accountRemoteId"] = userContext.accountRemoteId
            attributes["workspaceAri"] = userContext.workspaceARI
            attributes["orgId"] = userContext.orgId
        }

        tracker.trackPlatformEvent(GASEUSStepUpEvents.eusStepUpTrackerUserContextChangeEvent, attributes)
    }

    companion object {
        private const val TAG = "EUSUserContextListener"
    }
}
