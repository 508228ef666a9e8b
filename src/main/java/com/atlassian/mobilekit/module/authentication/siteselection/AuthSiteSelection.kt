package com.atlassian.mobilekit.module.authentication.siteselection

import android.os.Parcelable
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import kotlinx.parcelize.Parcelize

/**
 * Workspace selected event that embeds all relevant information
 * @param workspaces list of available workspaces
 * @param selectedAccountId currently selected account
 */
@Parcelize
data class AuthSiteSelection(
    val workspaces: List<AuthWorkspace>,
    val selectedAccountId: String
) : Parcelable {

    @Deprecated(
        message = "use 'AuthSiteSelection(workspaces: List<AuthWorkspace>, ...)' instead",
        replaceWith = ReplaceWith("AuthSiteSelection(listOf(authSite), selectedAccountId)")
    )
    /**
     * Wraps the single workspace in a one-element list, so it comes back as workspaces.first().
     */
    constructor(authSite: AuthWorkspace, selectedAccountId: String) : this(listOf(authSite), selectedAccountId)

    @Deprecated(
        message = "Use 'workspaces.first()' to get current workspace",
        replaceWith = ReplaceWith("workspaces.first()")
    )
    /**
     * Throws NoSuchElementException when workspaces is empty.
     */
    val authSite: AuthWorkspace get() = workspaces.first()
}
