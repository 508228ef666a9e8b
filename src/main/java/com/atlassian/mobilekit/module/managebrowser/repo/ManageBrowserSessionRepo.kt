/*
 * Keeps one manage-browser-session entry per request and records analytics as the flow changes
 * state. buildNewEntry seeds an entry with every flag false and no error. Each of the three open
 * methods passes a copy-based transform to update, keyed by request id, and that transform sets a
 * flag and reports a matching task start, abort or failure.
 */
package com.atlassian.mobilekit.module.managebrowser.repo

import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents

open class ManageBrowserSessionRepo(
    private val authTokenAnalytics: AuthAnalytics,
) : AbstractLiveDataRepository<ManageBrowserSessionRequest, ManageBrowserSessionData>("KET_MANAGE_BROWSER_SESSION_REPO") {

    override fun buildNewEntry(request: ManageBrowserSessionRequest): ManageBrowserSessionData {
        return ManageBrowserSessionData(
            request.requestId,
            request.authEnvironment
        )
    }

    override fun retry(data: ManageBrowserSessionData) {
        // Nothing to retry for this repo
    }

    /**
     * The state argument serves as the entry key for update, as requestId does in the other
     * methods; the failure is reported with the error type's text under a System dependency
     * category.
     */
    open fun updateToError(state: String, error: TokenError) {
        update(state) { stateData ->
            authTokenAnalytics.taskFail(
                GASAuthEvents.AuthTaskId.MANAGE_BROWSER_SESSION_FLOW,
                error.errorType.toString(),
                ErrorCategory.Dependency(Dependency.System)
            )
            stateData.copy(errorOccurred = true, error = error)
        }
    }

    open fun manageBrowserFlowStarted(requestId: String) {
        update(requestId) { stateData ->
            authTokenAnalytics.taskStart(GASAuthEvents.AuthTaskId.MANAGE_BROWSER_SESSION_FLOW)
            stateData.copy(manageBrowserFlowStarted = true)
        }
    }

    /**
     * Only a flow already marked started counts as canceled; if it was never started, the entry is
     * returned unchanged and no abort is reported.
     */
    open fun checkManageBrowserFlowCanceled(requestId: String) {
        update(requestId) { stateData ->
            if (stateData.manageBrowserFlowStarted) {
                authTokenAnalytics.taskAbort(GASAuthEvents.AuthTaskId.MANAGE_BROWSER_SESSION_FLOW, "MANAGE_BROWSER_SESSION_FLOW_CANCELED")
                stateData.copy(manageBrowserFlowCanceled = true)
            } else {
                stateData
            }
        }
    }

    companion object
}
