package com.atlassian.mobilekit.module.featureflags

import com.atlassian.mobilekit.model.Result

/**
 * Fetches the flag values that changed since the version in the metadata.
 */
interface FeatureFlagFetcher {
    fun fetch(metadata: FetcherMetadata): Result<FetcherResponse>
}
