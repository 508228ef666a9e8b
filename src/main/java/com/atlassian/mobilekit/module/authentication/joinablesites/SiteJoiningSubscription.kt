package com.atlassian.mobilekit.module.authentication.joinablesites

import com.atlassian.mobilekit.module.authentication.redux.model.AuthWorkspace

/** A watcher of the joining state of [workspace]. */
data class SiteJoiningSubscription(val workspace: AuthWorkspace)
