/*
 * Provisions a new site through a signup service. It checks the consent, refreshes the account's
 * token, builds an activation request from the account profile and configuration, and posts it.
 * From a successful response it parses the provisioning id and status URL, then saves a
 * pending-creation record in Creating status. Failures along the way are reported to analytics as
 * taskFail for PROVISION_SITE and thrown as a ValidationError tagged with the dependency that
 * failed. taskSuccess is sent only once the record has been saved.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import com.atlassian.mobilekit.module.authentication.redux.model.LocalAccountId
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.consent.impl.ValidationError
import com.atlassian.mobilekit.module.authentication.createsite.Consent
import com.atlassian.mobilekit.module.authentication.createsite.CreateSiteExperiment
import com.atlassian.mobilekit.module.authentication.createsite.ProvisionSite
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningConsent
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningId
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.createsite.SitePendingCreation
import com.atlassian.mobilekit.module.authentication.createsite.impl.Bxp
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningStateRepository
import com.atlassian.mobilekit.module.authentication.error.TraceIds
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.ProductId
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await
import kotlinx.serialization.json.JsonElement
import retrofit2.Response

/**
 * Analytics comes from the instance qualified with Bxp, and every event this class sends uses the
 * PROVISION_SITE task id.
 */
class ProvisionSiteBxpImpl(
    private val authConfig: AuthConfig,
    @Bxp private val authAnalytics: AuthAnalytics,
    private val networkManager: NetworkManager,
    private val authInternalApi: AuthInternalApi,
    private val serviceApiFactory: BxpSignupServiceApi.Factory,
    private val parseProvisioningResponse: ParseProvisioningResponse,
    private val repository: ProvisioningStateRepository,
    private val createSiteExperiment: CreateSiteExperiment
) : ProvisionSite {

    /**
     * Activates the products for a new site and stores the pending creation.
     * A missing consent is reported as a failure.
     */
    override suspend fun invoke(
        siteName: String,
        consent: ProvisioningConsent?,
        localAccountId: String,
        authEnvironment: AuthEnvironment
    ): SitePendingCreation {
        // The start event comes before any check, so a failure from the consent, account or
        // profile checks below still has a matching start.
        authAnalytics.taskStart(
            AuthTaskId.PROVISION_SITE
        )
        // The consent is checked before the token refresh or any network call, so a null consent
        // fails without touching the network.
        val provisioningConsent = consent.validate()
        // The token's authentication headers authenticate the activation call below.
        val freshAuthToken = getFreshTokenIfRequired(
            localAccountId = localAccountId
        )
        val profile = getProfile(localAccountId)
        // ccpProducts uses provisioningProductIds when that list is non-empty and falls back to
        // productIds otherwise, each with edition "free". The display name is normalized and fails
        // if the profile has no name.
        val request = ActivateProductRequestDto(
            platform = createSiteExperiment.configuration.platform,
            email = profile.email,
            displayName = profile.getNormalizedName(),
            siteName = siteName,
            ccpProducts = authConfig.getCcPProductIds().map { it.toDto() },
            consent = provisioningConsent.toDto()
        )
        // Only exceptions thrown by the call are handled here; they are rewrapped as a
        // ValidationError for BxpSignup. A non-2xx HTTP response returns normally and is handled
        // on the next statement.
        val response = runCatching {
            activateProduct(
                environment = authEnvironment,
                tokens = freshAuthToken,
                request = request
            )
        }.throwIfCancelled {
            authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, error = it)
        }.recoverCatching { cause ->
            throw with(networkManager) { ValidationError(cause, Dependency.BxpSignup) }
        }.onFailure {
            authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, error = it)
        }.getOrThrow()

        // `response !in Success` calls Success.contains, so it means !response.isSuccessful. A
        // non-2xx response throws through fail(), and a 2xx response is parsed by success().
        val (provisioningId, provisioningUrl) =
            if (response !in Success) response.fail() else response.success()

        // A failure while saving is rewrapped as a ValidationError for DataKit. taskSuccess is
        // sent only if the save succeeds, so a parsed response whose save fails is reported as a
        // failure.
        return runCatching {
            saveSitePendingCreation(
                localAccountId = localAccountId,
                provisioningId = provisioningId,
                provisioningStatusUrl = provisioningUrl,
                siteName = siteName,
            )
        }.throwIfCancelled().recoverCatching {
            throw with(networkManager) { ValidationError(it, Dependency.DataKit) }
        }.onFailure {
            authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, error = it)
        }.onSuccess {
            authAnalytics.taskSuccess(AuthTaskId.PROVISION_SITE)
        }.getOrThrow()
    }

    /**
     * Builds the record with status Creating, stores it in the repository and returns the same
     * instance.
     */
    private suspend fun saveSitePendingCreation(
        localAccountId: String,
        provisioningId: ProvisioningId,
        provisioningStatusUrl: String,
        siteName: String
    ): SitePendingCreation {
        return SitePendingCreation(
            localAccountId = LocalAccountId(localAccountId),
            siteName = siteName,
            provisioningId = provisioningId,
            status = ProvisioningStatus.Creating,
            statusUrl = provisioningStatusUrl
        ).also {
            repository.save(it)
        }
    }

    /**
     * A null body, a failed Result inside the body or an exception from the parser is turned by
     * failParsing into a contract ValidationError. getOrElse then reports it and rethrows.
     */
    private fun Response<Result<JsonElement>>.success(): ParseProvisioningResponse.Result = runCatching {
        processSuccessfulResponse()
    }.recoverCatching { failParsing(it) }.getOrElse {
        authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, error = it)
        throw it
    }

    private fun Response<Result<JsonElement>>.processSuccessfulResponse(): ParseProvisioningResponse.Result {
        // getOrThrow rethrows a failure held in the body's Result. A null body reaches the elvis
        // and becomes an IllegalArgumentException, which failParsing then wraps.
        return body()?.getOrThrow()?.let { parseProvisioningResponse.invoke(it) }
            ?: throw IllegalArgumentException("provision site response cannot be null")
    }

    /**
     * The HTTP status code and trace ids are taken from the response. The category is a BxpSignup
     * contract error, because the call succeeded at the HTTP level but its payload could not be
     * used.
     */
    private fun Response<Result<JsonElement>>.failParsing(throwable: Throwable): Nothing =
        throw ValidationError(
            errorType = ValidationError.Type.UNKNOWN_ERROR,
            error = throwable,
            nullableHtml = null,
            errorCode = code(),
            traceIds = TraceIds(this),
            errorCategory = ErrorCategory.Contract(Dependency.BxpSignup)
        )

    /**
     * Builds the error from the response itself, so its status and details come from the non-2xx
     * reply.
     */
    private fun Response<Result<JsonElement>>.fail(): Nothing {
        // A non-2xx activation response is attributed to bxpSignup.
        val error = ValidationError(this@fail, Dependency.BxpSignup)
        authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, error = error)
        throw error
    }

    /**
     * A service instance is created for the given environment on every call.
     */
    private suspend fun activateProduct(
        environment: AuthEnvironment,
        tokens: AuthToken,
        request: ActivateProductRequestDto
    ): Response<Result<JsonElement>> =
        serviceApiFactory.create(environment = environment)
            .activateProduct(authenticationHeaders = tokens.authenticationHeaders, body = request)

    /**
     * Failures are rewrapped for OauthRefreshTokenRest and reported with the attribute
     * impl=bxp-signup. No other taskFail in this class adds that attribute.
     */
    private suspend fun getFreshTokenIfRequired(localAccountId: String): AuthToken {
        return runCatching {
            authInternalApi.getFreshTokenIfRequiredForStoredAccount(
                localAccountId,
                "ProvisionSiteImpl"
            ).await()
        }.throwIfCancelled {
            authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, error = it)
        }.recoverCatching { cause ->
            throw with(networkManager) { ValidationError(cause, Dependency.OauthRefreshTokenRest) }
        }.onFailure {
            authAnalytics.taskFail(
                taskId = AuthTaskId.PROVISION_SITE,
                error = it,
                attributes = mapOf(ATTR_KEY_IMPL to ATTR_VALUE_IMPL)
            )
        }.getOrThrow()
    }

    /**
     * A missing account fails inside getAccount. An account with a null userProfile fails here
     * with an Internal contract category.
     */
    private fun getProfile(localAccountId: String): AuthAccountProfile {
        return getAccount(localAccountId).userProfile ?: run {
            val contract = ErrorCategory.Contract(Dependency.Internal)
            authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, "No user profile", contract)
            throw ValidationError(
                errorType = ValidationError.Type.UNKNOWN_ERROR,
                error = null,
                nullableHtml = "No user profile",
                errorCategory = contract
            )
        }
    }

    private fun getAccount(
        localAccountId: String
    ): AuthAccount {
        // A null account is reported and thrown as an Internal contract error; otherwise the
        // account is returned.
        val account = authInternalApi.getAccount(localAccountId)
        val contract = ErrorCategory.Contract(Dependency.Internal)
        if (account == null) {
            authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, "Account not found", contract)
            throw ValidationError(
                errorType = ValidationError.Type.UNKNOWN_ERROR,
                error = null,
                nullableHtml = "Account not found",
                errorCategory = contract
            )
        }
        return account
    }

    /**
     * The trimmed name is split at its first space. "Ada Lovelace King" gives first "Ada" and last
     * "Lovelace King". A single word "Ada" gives "Ada ." because substringAfter falls back to ".".
     * An empty or blank name gives " ."; only a null name throws.
     */
    private fun AuthAccountProfile.getNormalizedName(): String {
        return name?.trim()?.let {
            val firstName = it.substringBefore(' ', it)
            val lastName = it.substringAfter(' ', ".")
            "$firstName $lastName"
        } ?: run {
            val contract = ErrorCategory.Contract(Dependency.Internal)
            authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, "No user name not available", contract)
            throw ValidationError(
                errorType = ValidationError.Type.UNKNOWN_ERROR,
                error = null,
                nullableHtml = "No user name not available",
                errorCategory = contract
            )
        }
    }

    /**
     * A null consent is reported and thrown with a ConsentHub contract category. Otherwise the
     * same consent is returned as non-null.
     */
    private fun ProvisioningConsent?.validate(): ProvisioningConsent {
        if (this == null) {
            val contract = ErrorCategory.Contract(Dependency.ConsentHub)
            authAnalytics.taskFail(AuthTaskId.PROVISION_SITE, "Consent is null", contract)
            throw ValidationError(
                errorType = ValidationError.Type.UNKNOWN_ERROR,
                error = null,
                nullableHtml = "Consent is null",
                errorCategory = contract
            )
        }
        return this
    }

    // Falls back to the configured product ids when no provisioning product ids are set.
    private fun AuthConfig.getCcPProductIds(): List<ProductId> =
        provisioningProductIds?.takeIf { it.isNotEmpty() } ?: productIds

    /**
     * Maps id to key, value to displayedText and isConsentGiven to granted.
     */
    private fun Consent.toDto(): ConsentDto = ConsentDto(
        key = id,
        displayedText = value,
        granted = isConsentGiven
    )

    /**
     * Maps productKey to site and applicationUrl to formUrl, and converts each consent entry.
     */
    private fun ProvisioningConsent.toDto(): ActivateProductConsentDto = ActivateProductConsentDto(
        site = productKey,
        locale = locale,
        formUrl = applicationUrl,
        consents = consents.map { it.toDto() }
    )

    /**
     * Every product is requested with edition "free" whatever the configuration holds.
     */
    private fun ProductId.toDto(): CcpProductDto = CcpProductDto(productKey = value, edition = "free")

    /**
     * This object exists so that the success check can be written with the `in` operator.
     */
    private object Success {
        operator fun contains(response: Response<*>): Boolean = response.isSuccessful
    }

    /**
     * These two constants form the attribute pair added to token refresh failure events.
     */
    companion object {
        internal const val ATTR_KEY_IMPL = "impl"
        internal const val ATTR_VALUE_IMPL = "bxp-signup"
    }
}
