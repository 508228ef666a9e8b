/*
 * Triggers a background fetch on the application-scoped feature flag client and turns a failed
 * result into an exception thrown to the caller.
 */
package com.atlassian.android.jira.core.features.config

import com.atlassian.android.jira.core.base.di.qualifier.featureflags.ConfigClient
import com.atlassian.mobilekit.model.getOrThrow
import com.atlassian.mobilekit.module.featureflags.FeatureFlagClient
import dagger.Reusable
import javax.inject.Inject

/**
 * Performs a background fetch of the feature flags
 */
@Reusable
open class FetchFeatureFlagsUseCase @Inject constructor(
    @ConfigClient(scope = ConfigClient.Scope.Application) private val featureFlagClient: FeatureFlagClient
) {
    open suspend fun execute() {
        // getOrThrow rethrows a failed fetch, so callers of execute must handle the failure.
        featureFlagClient.performBackgroundFetch().getOrThrow()
    }
}
