package com.atlassian.android.jira.core.common.external.mobilekit.authentication.site

/**
 * Supplies the Site whose URLs requests are built against.
 */
interface SiteProvider {
    fun getSite(): Site
}
