/*
 * Declares the contract of the auth token module's dependency graph. The graph exposes the
 * AuthTokenModuleApi and fills the fields of the two activities that can't take constructor
 * injection. A Factory builds the graph from the host's context, config and the external module
 * APIs it needs.
 */
package com.atlassian.mobilekit.module.authentication.tokens.di

import android.content.Context
import com.atlassian.mobilekit.devicecompliance.DeviceComplianceModuleApi
import com.atlassian.mobilekit.devicepolicy.DevicePolicyApi
import com.atlassian.mobilekit.experiments.ExperimentsClient
import com.atlassian.mobilekit.module.authentication.openid.OAuthActivity
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenConfig
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.core.analytics.interfaces.AtlassianAnonymousTracking
import com.atlassian.mobilekit.module.managebrowser.ui.ManageBrowserSessionActivity

interface LibAuthTokenDiComponent {
    val authTokenModuleApi: AuthTokenModuleApi

    fun inject(activity: OAuthActivity)
    fun inject(activity: ManageBrowserSessionActivity)

    /**
     * Because this is a fun interface, a single lambda can implement it. All six dependencies must
     * be supplied, and none of them is nullable.
     */
    fun interface Factory {
        fun create(
            context: Context,
            authTokenConfig: AuthTokenConfig,
            atlassianAnonymousTracking: AtlassianAnonymousTracking,
            devicePolicyApi: DevicePolicyApi,
            deviceComplianceModuleApi: DeviceComplianceModuleApi,
            experimentsClient: ExperimentsClient,
        ): LibAuthTokenDiComponent
    }
}
