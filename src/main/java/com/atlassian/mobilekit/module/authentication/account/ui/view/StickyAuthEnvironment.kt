/*
 * Holds the chosen auth environment and whether that choice should be remembered, each exposed as
 * a flow for observers to collect.
 */
package com.atlassian.mobilekit.module.authentication.account.ui.view

import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import kotlinx.coroutines.flow.Flow

interface StickyAuthEnvironment {
    val rememberAuthEnvironmentSelection: Flow<Boolean>

    val currentAuthEnvironment: Flow<AuthEnvironment>

    fun setAuthEnvironment(environment: AuthEnvironment)

    fun setShouldRememberAuthEnvironmentPreference(shouldRemember: Boolean)
}
