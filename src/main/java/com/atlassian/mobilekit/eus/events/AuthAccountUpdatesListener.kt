/*
 * Watches the signed-in accounts reported by AuthApi and reacts only to the account matching the
 * given UserContext. When that account's data changes, it posts AuthAccountUpdatedEvent to the
 * event bus and records an analytics event. The lookup and the change check run on the main
 * scheduler. startMonitoring replaces any earlier subscription, and stopMonitoring ends it, so at
 * most one context is watched at a time.
 */
package com.atlassian.mobilekit.eus.events

import com.atlassian.mobilekit.eus.StepUpFlowType
import com.atlassian.mobilekit.eus.analytics.EUSStepUpAnalytics
import com.atlassian.mobilekit.eus.analytics.GASEUSStepUpEvents
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.user.None
import com.atlassian.mobilekit.module.user.OrgContext
import com.atlassian.mobilekit.module.user.UserContext
import com.atlassian.mobilekit.module.user.WorkspaceContext
import rx.Scheduler
import rx.Subscription

/**
 * Listens to account ("authentication") changes from auth Redux and
 * posts [AuthAccountUpdatedEvent] to the global EUSEventBus.
 */
internal class AuthAccountUpdatesListener(
    private val authApi: AuthApi,
    private val eventBus: EUSEventBusWriteApi,
    private val ioScheduler: Scheduler,
    private val mainScheduler: Scheduler,
    private val tracker: EUSStepUpAnalytics
): AccountUpdatesListenerApi {

    /**
     * Live subscription for the current context, or null when not monitoring.
     */
    private var subscription: Subscription? = null

    override fun startMonitoring(userContext: UserContext) {
        Sawyer.safe.d("AuthAccountUpdatesListener", "Started AuthAccount updates tracking")
        // Dropping the previous subscription first keeps a repeated start from leaving two streams
        // that each post events.
        cancelCurrentTasks()

        subscription = authApi.getSignedInAuthAccounts()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .distinctUntilChanged()
            .map {
                // Filters the emission to at most one account, looked up by the context's
                // accountLocalId; None always yields an empty list.
                val authAccountList = mutableListOf<AuthAccount>()
                when (userContext) {
                    is None -> {}
                    is OrgContext -> {
                        it[userContext.accountLocalId]?.let { authAccount ->
                            authAccountList.add(authAccount)
                        }
                    }
                    is WorkspaceContext -> {
                        it[userContext.accountLocalId]?.let { authAccount ->
                            authAccountList.add(authAccount)
                        }
                    }
                }
                // The second distinctUntilChanged compares these filtered lists by equality.
                // Changes to other accounts, or re-emissions where this account is unchanged, are
                // suppressed.
                authAccountList
            }.distinctUntilChanged()
            .subscribe {
                // An empty list means no context or the account is absent, and nothing is posted.
                // Because empty counts as a distinct value, removing the account and adding it
                // back fires again.
                if (it.isNotEmpty()) {
                    eventBus.produceEvent(AuthAccountUpdatedEvent)
                    trackEvent(userContext)
                }
            }
    }

    override fun stopMonitoring() {
        cancelCurrentTasks()
        Sawyer.safe.d("AuthAccountUpdatesListener", "Canceled AuthAccount Updates tracking")
    }

    private fun cancelCurrentTasks() {
        subscription?.unsubscribe()
        subscription = null
    }

    private fun trackEvent(
        context: UserContext,
    ) {
        val attributes: MutableMap<String, Any?> = mutableMapOf()
        // taskId is always present; None adds nothing more, OrgContext adds account and org ids,
        // and WorkspaceContext also adds the workspace ARI.
        attributes["taskId"] = StepUpFlowType.AUTH_ACCOUNT_UPDATED.type

        when (context) {
            is None -> {}
            is OrgContext -> {
                attributes["accountRemoteId"] = context.accountRemoteId
                attributes["orgId"] = context.orgId
            }
            is WorkspaceContext -> {
                attributes["accountRemoteId"] = context.accountRemoteId
                attributes["workspaceAri"] = context.workspaceARI
                attributes["orgId"] = context.orgId
            }
        }
        tracker.trackPlatformEvent(GASEUSStepUpEvents.eusStepUpTrackerAccountUpdatedEvent, attributes)
    }

    companion object
}
