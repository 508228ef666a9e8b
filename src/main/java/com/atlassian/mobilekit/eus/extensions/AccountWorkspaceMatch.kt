/*
 * Holds the account looked up for a context and the workspace matched within it; either value may
 * be null.
 */
package com.atlassian.mobilekit.eus.extensions

import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

data class AccountWorkspaceMatch internal constructor(val account: AuthAccount?, val workspace: AuthWorkspace?)
