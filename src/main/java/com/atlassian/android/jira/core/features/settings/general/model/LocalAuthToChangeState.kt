/*
 * A pending app-lock change: requested position, local-auth module, and whether authentication has
 * begun.
 */
package com.atlassian.android.jira.core.features.settings.general.model

import com.atlassian.mobilekit.module.authentication.localauth.LocalAuthModuleApi

data class LocalAuthToChangeState(
    val localAuth: LocalAuthModuleApi,
    val intendedState: Boolean,
    val hasStarted: Boolean = false
)
