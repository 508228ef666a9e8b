package com.atlassian.jira.infrastructure.account

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace
import com.atlassian.mobilekit.module.authentication.siteselection.AuthSiteSelection

private const val COMPASS_PRODUCT_ID = "compass"

private fun AuthWorkspace.isCompass(): Boolean = productId.value == COMPASS_PRODUCT_ID

/**
 * The account's sites of every product but Compass, which the app does not open.
 */
val AuthAccount.allWorkspacesExcludingCompass: List<AuthWorkspace>
    get() = allWorkspaces.filterNot { it.isCompass() }

@JvmName("workspacesExcludingCompass")
fun AuthAccount.getAllWorkspacesExcludingCompass(): List<AuthWorkspace> = allWorkspacesExcludingCompass

/**
 * The sites chosen in the site switcher, of every product but Compass.
 */
val AuthSiteSelection.allWorkspacesExcludingCompass: List<AuthWorkspace>
    get() = workspaces.filterNot { it.isCompass() }

/**
 * As [allWorkspacesExcludingCompass], one site per cloud id (the first one).
 */
val AuthAccount.allWorkspacesDistinctByCloudIdExcludingCompass: List<AuthWorkspace>
    get() = getAllWorkspacesDistinctByCloudId().filterNot { it.isCompass() }

@JvmName("workspacesDistinctByCloudIdExcludingCompass")
fun AuthAccount.getAllWorkspacesDistinctByCloudIdExcludingCompass(): List<AuthWorkspace> =
    allWorkspacesDistinctByCloudIdExcludingCompass

/**
 * Whether the account has sites, all of them Compass sites.
 */
fun AuthAccount.areAllWorkspacesCompassOnly(): Boolean =
    allWorkspaces.isNotEmpty() && allWorkspaces.all { it.isCompass() }
