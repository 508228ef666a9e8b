/*
 * Pairs an account remote id with the site tracked for it.
 */
package com.atlassian.mobilekit.module.authentication.sitetracking

import com.atlassian.mobilekit.module.authentication.redux.model.AuthSite

data class SiteTrackingSubscription(val accountRemoteId: String, val authSite: AuthSite)
