/*
 * Models the outcome of joining a site as a closed set of states, each carrying the workspace it
 * concerns. Callers can swap in a fresh workspace through updateSite without losing which state
 * they are in or its error details.
 */
package com.atlassian.mobilekit.module.authentication.joinablesites

import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

sealed class SiteJoiningStatus {
    abstract val workspace: AuthWorkspace
    /**
     * Every subclass implements this with copy, so the result keeps the receiver's subtype and any
     * extra fields (error, throwable) and changes only the workspace.
     */
    abstract fun updateSite(workspace: AuthWorkspace): SiteJoiningStatus

    data class InProgress(override val workspace: AuthWorkspace) : SiteJoiningStatus() {
        override fun updateSite(workspace: AuthWorkspace): SiteJoiningStatus =
            copy(workspace = workspace)
    }
    data class NoInternet(override val workspace: AuthWorkspace) : SiteJoiningStatus() {
        override fun updateSite(workspace: AuthWorkspace): SiteJoiningStatus =
            copy(workspace = workspace)
    }
    data class SiteJoined(override val workspace: AuthWorkspace) : SiteJoiningStatus() {
        override fun updateSite(workspace: AuthWorkspace): SiteJoiningStatus =
            copy(workspace = workspace)
    }
    /**
     * Used where the failure has a ValidationError, while TrackingError holds an arbitrary
     * Throwable.
     */
    data class SiteJoiningError(
        override val workspace: AuthWorkspace,
        val error: ValidationError,
    ) : SiteJoiningStatus() {
        override fun updateSite(workspace: AuthWorkspace): SiteJoiningStatus =
            copy(workspace = workspace)
    }
    data class TrackingError(
        override val workspace: AuthWorkspace,
        val throwable: Throwable,
    ) : SiteJoiningStatus() {
        override fun updateSite(workspace: AuthWorkspace): SiteJoiningStatus =
            copy(workspace = workspace)
    }
}
