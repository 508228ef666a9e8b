/*
 * Defines a login flow whose new entries skip the login page. It builds each entry the way
 * AuthFlowRepository does, then replaces the status with StartLogin carrying the request's
 * OAuthLoginData. Every constructor parameter goes unchanged, in the same order, to
 * AuthFlowRepository. The @Io and @Main qualifiers pick which Scheduler and CoroutineDispatcher
 * bindings are injected.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.SocialOptionsFeatureFlag
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import rx.Scheduler

/**
 * The login flow of a screen that has no login page of its own: a new flow starts the browser
 * sign-in with the request's OAuth data at once, and goes on as a login flow from there.
 */
class OAuthLoginRepository(
    authAnalytics: AuthAnalytics,
    authInternal: AuthInternalApi,
    authConfig: AuthConfig,
    networkManager: NetworkManager,
    sitesAndProfileLoader: SitesAndProfileLoader,
    @Io ioScheduler: Scheduler,
    @Main mainScheduler: Scheduler,
    socialOptionsFeatureFlag: SocialOptionsFeatureFlag,
    stickyAuthEnvironment: StickyAuthEnvironment,
    externalScope: CoroutineScope,
    @Main mainDispatcher: CoroutineDispatcher,
    noSiteWarningAnalytics: NoSiteWarningAnalytics,
) : AuthFlowRepository(
    authAnalytics,
    authInternal,
    authConfig,
    networkManager,
    sitesAndProfileLoader,
    ioScheduler,
    mainScheduler,
    socialOptionsFeatureFlag,
    stickyAuthEnvironment,
    externalScope,
    mainDispatcher,
    noSiteWarningAnalytics,
) {
    /**
     * Only status is replaced, and whatever status super chose is dropped. Request, sign-up flags,
     * authEnvironment and authToken stay as super set them. The StartLogin holds
     * request.oauthLoginData itself, so its env, baseUri, flow type and optional params are kept
     * as given, including a null env.
     */
    override fun buildNewEntry(request: AuthFlowRequest): AuthFlowData =
        super.buildNewEntry(request).copy(status = StartLogin(request.oauthLoginData))
}
