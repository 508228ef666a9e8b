package com.atlassian.mobilekit.eus.extensions

import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.user.OrgContext

/**
 * Matches on orgId alone, so any workspace in the same org qualifies.
 */
internal fun OrgContext.defaultWorkspaceMatcher(workspace: AuthWorkspace): Boolean = workspace.orgId.value == this.orgId

/**
 * Retrieves the [AuthAccount] and matching [AuthWorkspace] for the provided [OrgContext].
 *
 * @param authApi the [AuthApi] to be used to retrieve account and workspace data
 * @param predicate a function applied to all candidate workspaces (that exist in [OrgContext] & [AuthAccount]) to support additionally filtering beyond the default check which compares orgId
 * @return an [AccountWorkspaceMatch] that contains any AuthAccount and AuthWorkspace that matched the [OrgContext].
 */
fun OrgContext.getMatchingAccountAndWorkspace(
    authApi: AuthApi,
    predicate: (AuthWorkspace) -> Boolean = { true }
): AccountWorkspaceMatch {
    // With no account for accountLocalId, the result holds two nulls and the predicate never runs.
    val account = authApi.getAuthAccount(accountLocalId)
    // find keeps the first workspace that passes both checks, so list order decides among several.
    val workspace =
        account?.allWorkspaces?.find { workspace -> defaultWorkspaceMatcher(workspace) && predicate(workspace) }
    return AccountWorkspaceMatch(account, workspace)
}
