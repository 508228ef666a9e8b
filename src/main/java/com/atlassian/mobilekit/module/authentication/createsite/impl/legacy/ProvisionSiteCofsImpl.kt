/*
 * Starts creating a site through SignUpUseCases for a stored account and records it as pending.
 * The account's profile and a fresh token come from AuthInternalApi, and the host, products and
 * source come from AuthConfig. The result is saved in ProvisioningStateRepository under a COFS
 * provisioning id built from the returned cloud id, which is where WatchSiteProvisioningImpl later
 * finds it. Every failure is rethrown as a ValidationError after the task is logged as failed.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.legacy

import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.consent.impl.ValidationError
import com.atlassian.mobilekit.module.authentication.createsite.ProvisionSite
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningConsent
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningStateRepository
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCases
import com.atlassian.mobilekit.module.authentication.provider.SiteUserProfile
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import java.util.TimeZone
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext

/**
 * Creates a site through the former provisioning service: the account's name is split into first
 * and last name, the configured products (the provisioning ones where set) are asked for, and the
 * site is kept as being created until its progress is read. The consent is not sent to this
 * service.
 */
class ProvisionSiteCofsImpl(
    private val analytics: AuthAnalytics,
    private val authInternal: AuthInternalApi,
    private val signUpUseCases: SignUpUseCases,
    private val authConfig: AuthConfig,
    private val repository: ProvisioningStateRepository,
    private val networkManager: NetworkManager,
    @Io private val ioDispatcher: CoroutineDispatcher,
) : ProvisionSite {

    /**
     * The whole call, analytics included, runs on the IO dispatcher.
     */
    override suspend fun invoke(
        siteName: String,
        consent: ProvisioningConsent?,
        localAccountId: String,
        authEnvironment: AuthEnvironment,
    ): SitePendingCreation = withContext(ioDispatcher) {
        // Logged before any check, so a missing profile or domain is still reported as a failed
        // task.
        analytics.taskStart(AuthTaskId.PROVISION_SITE)
        runCatching {
            // A missing account and an account with no profile both fail here and, like every
            // failure in this block, end up as a ValidationError.
            val profile = requireNotNull(authInternal.getAccount(localAccountId)?.userProfile) {
                "No profile for the account creating a site"
            }
            val domain = requireNotNull(authConfig.findDomainEntry(authEnvironment)) {
                "No domain for $authEnvironment"
            }
            // A null name becomes empty, which gives an empty first name and "." as the last name.
            // Runs of spaces stay in the last name: "Ada  King" gives "Ada" and " King".
            val name = profile.name.orEmpty().trim()
            // Only the first space splits the name; a one-word name gets "." as its last name.
            val (firstName, lastName) = if (name.contains(NAME_SEPARATOR)) {
                name.substringBefore(NAME_SEPARATOR) to name.substringAfter(NAME_SEPARATOR)
            } else {
                name to "."
            }
            // A null or empty provisioning list falls back to the general product ids.
            val productIds = authConfig.provisioningProductIds?.takeIf { it.isNotEmpty() } ?: authConfig.productIds
            // The token is awaited before the request, so a failed token fetch stops creation
            // before anything is sent.
            val token = authInternal.getFreshTokenIfRequiredForStoredAccount(localAccountId).await()
            // A missing provisioning source is sent as an empty string; the time zone is the
            // device's default zone id.
            val response = signUpUseCases.startSiteCreation(
                authToken = token,
                siteUserProfile = SiteUserProfile(
                    cloudName = siteName,
                    email = profile.email,
                    firstName = firstName,
                    lastName = lastName,
                    timeZone = TimeZone.getDefault().id,
                ),
                products = productIds.map { it.value },
                baseUrl = domain.apiPrivateHost,
                provisioningSource = authConfig.provisioningSource ?: "",
                useCaseContext = UseCaseContext(AuthScreen.MOBILE_CREATE_SITE_SCREEN),
            ).await()
            // Saved before the task is reported as a success, so a watcher started from the
            // returned site can find it in the repository.
            SitePendingCreation(
                localAccountId = LocalAccountId(localAccountId),
                siteName = siteName,
                provisioningId = ProvisioningId.COFSProvisioningId(CloudId(response.cloudId)),
                status = ProvisioningStatus.Creating,
                // Progress is read under the URI with one trailing slash.
                statusUrl = if (response.progressUri.endsWith("/")) response.progressUri else "${response.progressUri}/",
            ).also { repository.save(it) }
        }.throwIfCancelled().recoverCatching { cause ->
            throw with(networkManager) { ValidationError(cause, Dependency.SiteCreationRest) }
        }.onFailure {
            // Receives the wrapped ValidationError, not the original cause, and getOrThrow then
            // rethrows that same error.
            analytics.taskFail(AuthTaskId.PROVISION_SITE, error = it)
        }.onSuccess {
            analytics.taskSuccess(AuthTaskId.PROVISION_SITE)
        }.getOrThrow()
    }

    private companion object {
        /**
         * Only a plain space splits the name; a tab between names leaves the whole name as the
         * first name.
         */
        const val NAME_SEPARATOR = " "
    }
}
