package com.atlassian.mobilekit.module.profiles.model

/**
 * Makes the [ProfileFetcher] that a profile card loads its profile with.
 */
interface ProfileFetcherFactory {
    fun createProfileFetcher(): ProfileFetcher
}
