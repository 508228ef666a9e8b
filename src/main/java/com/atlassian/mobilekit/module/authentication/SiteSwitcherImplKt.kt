package com.atlassian.mobilekit.module.authentication

/**
 * Null when authSite yields nothing; only the first workspace's avatar URL is used.
 */
internal val AuthSiteViewModel.siteAvatarUrl: String?
    get() = authSite.asSequence()
        .map {
            it.workspaceAvatarUrl
        }.firstOrNull()
