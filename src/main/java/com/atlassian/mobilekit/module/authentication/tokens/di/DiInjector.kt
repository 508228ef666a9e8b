/*
 * Injects dependencies into the two activities through the component held by AuthTokenModuleApi.
 * Each call throws IllegalArgumentException if that component is still null, so the component must
 * be set before either activity is injected.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di

import com.atlassian.mobilekit.module.authentication.openid.OAuthActivity
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.managebrowser.ui.ManageBrowserSessionActivity

object DiInjector {

    fun inject(activity: OAuthActivity) {
        val component = requireNotNull(AuthTokenModuleApi.component)
        component.inject(activity)
    }

    fun inject(activity: ManageBrowserSessionActivity) {
        val component = requireNotNull(AuthTokenModuleApi.component)
        component.inject(activity)
    }
}
