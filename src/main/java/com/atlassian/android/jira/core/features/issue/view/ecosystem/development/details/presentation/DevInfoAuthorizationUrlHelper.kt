/*
 * Builds a login URL that continues to the current site's application-link OAuth authorize page
 * for one instance. For example, id 7 gives a URL ending in ?applicationLinkID=7 after the site's
 * base URL and servlet path.
 */
package com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.presentation

import com.atlassian.android.jira.core.features.issue.view.ecosystem.development.details.domain.UnauthorizedInstance
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.SiteProvider
import com.atlassian.android.jira.core.common.external.mobilekit.authentication.site.site
import javax.inject.Inject

class DevInfoAuthorizationUrlHelper @Inject constructor(
    var siteProvider: SiteProvider,
) {

    fun getAuthUrl(unauthorizedInstance: UnauthorizedInstance): String =
        "https://id.atlassian.com/login?continue=" +
            "${siteProvider.site.baseUrl}/plugins/servlet/applinks/oauth/login-dance/authorize" +
            "?applicationLinkID=${unauthorizedInstance.id}"
}
