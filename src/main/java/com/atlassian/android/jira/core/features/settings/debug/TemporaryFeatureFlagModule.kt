/*
 * Dagger module that contributes two sets of feature flag keys, one under the authenticated
 * qualifier and one under the unauthenticated qualifier. Each set holds just the single app update
 * key. The class and both providers are open, so a subclass can override the sets.
 */
package com.atlassian.android.jira.core.features.settings.debug

import com.atlassian.android.jira.core.features.appupdate.domain.AppUpdateConfig
import com.atlassian.android.jira.core.features.dashboards.presentation.DashboardsTabConfig
import com.atlassian.jira.feature.settings.AuthenticatedFeatureFlags
import com.atlassian.jira.feature.settings.UnauthenticatedFeatureFlags
import com.atlassian.mobilekit.module.featureflags.FeatureFlagKey
import dagger.Module
import dagger.Provides

@Module
open class TemporaryFeatureFlagModule {

    /**
     * UPDATE_REQUIRED is also in the unauthenticated set, so the update check can be read before
     * sign-in.
     */
    @Provides
    @AuthenticatedFeatureFlags
    open fun provideFeatureFlagKeys(): Set<FeatureFlagKey<*>> = setOf(
        AppUpdateConfig.UPDATE_REQUIRED
    )

    @Provides
    @UnauthenticatedFeatureFlags
    open fun provideUnauthenticatedFeatureFlags(): Set<FeatureFlagKey<*>> = setOf(
        AppUpdateConfig.UPDATE_REQUIRED
    )
}
