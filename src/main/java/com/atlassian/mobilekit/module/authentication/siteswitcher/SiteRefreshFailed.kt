package com.atlassian.mobilekit.module.authentication.siteswitcher

/** Refreshing the sites of one or more accounts failed; each failure is attached as suppressed. */
class SiteRefreshFailed : Exception()
