/*
 * Fetches a user's consent form configuration from ConsentHub for one environment and records the
 * run as an analytics task. The flow is: get a fresh token for the stored account, create the
 * service for the environment, call getFormConfig with the token's headers, then sort the HTTP
 * response into Success, NotFound or a thrown ValidationError. Each failing step reports taskFail
 * before its error escapes. Network and token errors pass through the Throwable overload of
 * ValidationError, using the injected NetworkManager as context.
 */
package com.atlassian.mobilekit.module.authentication.consent.impl

import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.consent.ConsentConfiguration
import com.atlassian.mobilekit.module.authentication.consent.ConsentHubServiceApi
import com.atlassian.mobilekit.module.authentication.consent.GetConsentFormConfigResult
import com.atlassian.mobilekit.module.authentication.consent.GetConsentFormConfiguration
import com.atlassian.mobilekit.module.authentication.error.TraceIds
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.utils.throwIfCancelled
import com.atlassian.mobilekit.module.authentication.utils.kotlinx.coroutines.rx1.await
import retrofit2.Response

class GetConsentFormConfigurationImpl internal constructor(
        private val authInternalApi: AuthInternalApi,
        private val serviceApiFactory: ConsentHubServiceApi.Factory,
        private val authAnalytics: AuthAnalytics,
        private val networkManager: NetworkManager
) : GetConsentFormConfiguration {

    /**
     * Suspends twice: once awaiting the token and once on the service call. Both Success and
     * NotFound end in taskSuccess.
     */
    override suspend fun invoke(userId: String, env: AuthEnvironment): GetConsentFormConfiguration.Result {
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION)
        // The order of the chain matters. If throwIfCancelled rethrows, the wrap and fail report
        // below never run. recoverCatching catches the ValidationError thrown inside it and stores
        // it as the failure, so onFailure and getOrThrow both see the wrapped error.
        val tokens = runCatching {
            getFreshTokenIfRequired(userId)
        }
                .throwIfCancelled { authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION) }
                // any failure is reported as a ValidationError
                .recoverCatching { throw with(networkManager) { ValidationError(it, Dependency.ConsentHub) } }
                .onFailure { authAnalytics.taskFail(GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION, error = it) }
                .getOrThrow()
        // Creating the API object inside runCatching means a factory error is wrapped and reported
        // the same way as a failed call.
        val apiResponse = runCatching {
            val api = serviceApiFactory.create(env)
            api.getFormConfig(tokens.authenticationHeaders)
        }
                .throwIfCancelled { authAnalytics.taskAbort(GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION) }
                .recoverCatching { throw with(networkManager) { ValidationError(it, Dependency.ConsentHub) } }
                .onFailure { authAnalytics.taskFail(GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION, error = it) }
                .getOrThrow()
        // Success is tested first. Because isSuccessful covers only 200–299, a 404 can reach only
        // the NotFound branch. A 401, for example, falls to fail and becomes WRONG_CREDENTIALS. A
        // 204 reaches success, but Retrofit gives it no body, so it ends as UNKNOWN_ERROR.
        val result = when {
            Success.contains(apiResponse) -> success(apiResponse)
            NotFound.contains(apiResponse) -> GetConsentFormConfiguration.Result.NotFound
            else -> fail(apiResponse)
        }
        authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION)
        return result
    }

    /**
     * Declared to return a Result but always throws, reporting taskFail with the built error
     * first.
     */
    private fun fail(response: Response<kotlin.Result<GetConsentFormConfigResult>>): GetConsentFormConfiguration.Result {
        throw ValidationError(response, Dependency.ConsentHub).also {
           authAnalytics.taskFail(GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION, error = it)
        }
    }

    private object Success {
        fun contains(response: Response<*>) : Boolean {
            return response.isSuccessful
        }
    }

    private object NotFound {
        fun contains(response: Response<*>) : Boolean {
            return response.code() == 404
        }
    }

    /**
     * The fixed string is passed through as is. await bridges the returned deferred into this
     * coroutine.
     */
    private suspend fun getFreshTokenIfRequired(userId: String): AuthToken {
        val tokenDeferred = authInternalApi.getFreshTokenIfRequiredForStoredAccount(userId, "GetConsentImpl")
        return tokenDeferred.await()
    }

    /**
     * Unwraps in two stages. The first getOrThrow stops the second stage from running when the
     * body is missing, so that failure is reported only once.
     */
    private fun success(response: Response<kotlin.Result<GetConsentFormConfigResult>>): GetConsentFormConfiguration.Result.Success {
        val consentFormConfig = runCatching {
            requireNotNull(response.body()) { "consent form config response cannot be null" }
        }
                .recoverCatching { failParsing(it, response) }
                .onFailure { authAnalytics.taskFail(GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION, error = it) }
                .getOrThrow()
        // The body is itself a kotlin.Result. A failed one skips mapCatching and goes straight to
        // failParsing, as does any exception thrown while building the configuration.
        return consentFormConfig
                .mapCatching { GetConsentFormConfiguration.Result.Success(ConsentConfiguration(it)) }
                .recoverCatching { failParsing(it, response) }
                .onFailure { authAnalytics.taskFail(GASAuthEvents.AuthTaskId.GET_CONSENT_FORM_CONFIGURATION, error = it) }
                .getOrThrow()
    }

    /**
     * Every parsing failure becomes UNKNOWN_ERROR. It keeps the original error as the cause, plus
     * the HTTP status and the response's trace ids, and is classed as a ConsentHub contract
     * problem.
     */
    private fun failParsing(error: Throwable, response: Response<kotlin.Result<GetConsentFormConfigResult>>): Nothing {
        throw ValidationError(ValidationError.Type.UNKNOWN_ERROR, error, null, response.code(), TraceIds(response), ErrorCategory.Contract(Dependency.ConsentHub))
    }

    /**
     * This member is chosen over the class constructor for the single-argument call in success. It
     * copies the four fields one to one.
     */
    private fun ConsentConfiguration(result: GetConsentFormConfigResult) =
            ConsentConfiguration(
                    locale = result.locale,
                    localeRequiresMarketingCommunicationOptIn = result.localeRequiresMarketingCommunicationOptIn,
                    hasUserMadeChoiceOnMarketingCommunicationOptIn = result.hasUserMadeChoiceOnMarketingCommunicationOptIn,
                    usersChoiceOnMarketingCommunicationOptIn = result.usersChoiceOnMarketingCommunicationOptIn,
            )
}
