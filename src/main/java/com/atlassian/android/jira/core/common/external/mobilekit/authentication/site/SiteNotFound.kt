/*
 * Error that DefaultGlobalSiteProvider logs, without throwing, before it uses the fallback site.
 */
package com.atlassian.android.jira.core.common.external.mobilekit.authentication.site

import java.util.NoSuchElementException

internal class SiteNotFound : NoSuchElementException()
