package com.atlassian.mobilekit.module.authentication

/**
 * Null when authSite yields nothing; only the first element's size-16 URL is used.
 */
internal val AuthSiteViewModel.siteAvatarUrl: String?
    get() = authSite.asSequence()
        .map {
            it.avatarUrls.size16
        }.firstOrNull()
