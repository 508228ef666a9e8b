/*
 * Describes a fetch: the client name and version, plus an optional known flags version, visibility
 * and cause.
 */
package com.atlassian.mobilekit.module.featureflags

data class FetcherMetadata(
    val clientName: String,
    val clientVersion: String,
    val featureFlagsVersion: String?,
    val visibility: Visibility?,
    val cause: Cause?,
) {
    enum class Visibility { VISIBLE, HIDDEN }
    enum class Cause { INITIALIZATION, POLLING, MANUAL }
}
