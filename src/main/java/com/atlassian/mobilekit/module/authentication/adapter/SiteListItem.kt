package com.atlassian.mobilekit.module.authentication.adapter

import com.atlassian.mobilekit.module.authentication.account.ui.view.model.ViewModel
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId

/**
 * One site row of the site list: the site's cloud id, the workspace that the row shows and all the
 * site's workspaces, which are handed on when the row is picked.
 */
data class SiteListItem(
    val cloudId: CloudId,
    val presentedWorkspace: AuthWorkspace,
    val workspaces: List<AuthWorkspace>
) : ViewModel
