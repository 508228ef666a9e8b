package com.atlassian.android.jira.core.common.external.mobilekit.authentication.site

/**
 * Supplies the Site whose URLs requests are built against.
 */
interface SiteProvider {
    fun getSite(): Site
}

/** The same site, as most callers read it. */
val SiteProvider.site: Site get() = getSite()
