package com.atlassian.mobilekit.eus.extensions

import com.atlassian.mobilekit.module.authentication.AuthApi
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.user.WorkspaceContext

/**
 * The org must match, and the context ARI may equal either the registered or the unregistered ARI.
 */
internal fun WorkspaceContext.defaultWorkspaceMatcher(workspace: AuthWorkspace): Boolean =
    workspace.orgId.value == orgId &&
            (workspaceARI == workspace.registeredWorkspaceAri?.value || workspaceARI == workspace.unregisteredWorkspaceAri.value)

/**
 * Retrieves the [AuthAccount] and matching [AuthWorkspace] for the provided [WorkspaceContext].
 *
 * @param authApi the [AuthApi] to be used to retrieve account and workspace data
 * @param predicate a function applied to all candidate workspaces (that exist in [WorkspaceContext] & [AuthAccount]) to support additionally filtering beyond the default check which compares orgId & workspace ARI
 * @return an [AccountWorkspaceMatch] that contains any AuthAccount and AuthWorkspace that matched the [WorkspaceContext].
 */
fun WorkspaceContext.getMatchingAccountAndWorkspace(
    authApi: AuthApi,
    predicate: (AuthWorkspace) -> Boolean = { true }
): AccountWorkspaceMatch {
    val account = authApi.getAuthAccount(accountLocalId)
    // The predicate runs only after the default check passes, so it never sees workspaces from
    // another org or ARI.
    val workspace =
        account?.allWorkspaces?.find { workspace -> defaultWorkspaceMatcher(workspace) && predicate(workspace) }
    return AccountWorkspaceMatch(account, workspace)
}
