/*
 * Fetches policies from the policy service of each account's environment and wraps each outcome as
 * a success or error result. An account data provider must be set through setAccountDataProvider
 * first; until then the batch fetch returns an empty map. Each fetch builds a service from the
 * account's headers and an environment-specific base URL, sends a request built from the
 * configuration, and turns the Retrofit response into an AtlassianPolicyResult. Thrown exceptions,
 * unsuccessful responses and empty bodies are all logged and reported to analytics, with the event
 * chosen by whether a use-case context is given.
 */
package com.atlassian.mobilekit.devicepolicycore.datasource.remote

import com.atlassian.mobilekit.devicepolicycore.DevicePolicyConfiguration
import com.atlassian.mobilekit.devicepolicycore.analytics.DevicePolicyCoreAnalytics
import com.atlassian.mobilekit.devicepolicycore.analytics.GASDevicePolicyCoreEvents
import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyService
import com.atlassian.mobilekit.devicepolicycore.retrofit.AtlassianPolicyServiceFactory
import com.atlassian.mobilekit.devicepolicycore.retrofit.MAMPolicyRequest
import com.atlassian.mobilekit.devicepolicydata.Clock
import com.atlassian.mobilekit.devicepolicydata.model.AtlassianPolicyEntry
import com.atlassian.mobilekit.devicepolicydata.model.DevicePolicyEnvironment
import com.atlassian.mobilekit.devicepolicydata.response.AtlassianPolicyResponse
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.restkit.HeadersProvider

import java.io.IOException

import retrofit2.Response

class AtlassianPolicyDataSource(
    private val serviceFactory: AtlassianPolicyServiceFactory,
    private val configuration: DevicePolicyConfiguration,
    private val analytics: DevicePolicyCoreAnalytics,
    private val clock: Clock
) {
    /**
     * Null until set, and read again on every batch fetch, so setting it later affects only later
     * calls.
     */
    private var accountDataProvider: AccountDataProvider? = null
    fun setAccountDataProvider(accountDataProvider: AccountDataProvider) {
        this.accountDataProvider = accountDataProvider
    }

    /**
     * Returns one entry per account, keyed by remoteId, in the provider's order. A failed fetch
     * still yields an entry whose response is null, stamped with the fetch time. If two accounts
     * share a remoteId, the later result replaces the earlier value but keeps the first position.
     */
    suspend fun fetchAtlassianPolicies(coreUseCaseContext: DevicePolicyCoreUseCaseContext?): Map<String, AtlassianPolicyEntry> {
        val atlassianPolicyResponse = LinkedHashMap<String, AtlassianPolicyEntry>()

        accountDataProvider?.getAccountData()?.forEach {
            // Accounts are fetched one after another, each suspending until its request finishes,
            // and each account gets a newly created service.
            when (val policyResult = fetchPolicy(serviceFactory.createService(it.headersProvider, getBaseUrl(it.environment)), coreUseCaseContext)) {
                is AtlassianPolicyResult.Success -> {
                    atlassianPolicyResponse[it.remoteId] = AtlassianPolicyEntry(policyResult.atlassianPolicyResponse, it.environment, clock.getCurrentTimeInMillis())
                }
                is AtlassianPolicyResult.Error -> {
                    Sawyer.safe.e(TAG, policyResult.cause, "Error retrieving atlassian policies")
                    atlassianPolicyResponse[it.remoteId] = AtlassianPolicyEntry(null, it.environment, clock.getCurrentTimeInMillis())
                }
            }
        }

        return atlassianPolicyResponse
    }

    /**
     * Single-account variant that returns the result itself, leaving it to the caller to build an
     * entry and timestamp.
     */
    suspend fun fetchAtlassianPolicies(
        headersProvider: HeadersProvider,
        environment: DevicePolicyEnvironment,
        coreUseCaseContext: DevicePolicyCoreUseCaseContext?
    ): AtlassianPolicyResult {
        return fetchPolicy(serviceFactory.createService(headersProvider, getBaseUrl(environment)), coreUseCaseContext)
    }

    private suspend fun fetchPolicy(
        service: AtlassianPolicyService,
        coreUseCaseContext: DevicePolicyCoreUseCaseContext?
    ): AtlassianPolicyResult {
        try {
            // The request carries the app ARI and product ids from the configuration, so it is the
            // same for every account.
            val mamPolicyRequest = MAMPolicyRequest(configuration.appAri, configuration.productIds)
            val response = service.fetchPolicies(mamPolicyRequest)
            val policyResult = fromResponseToAtlassianPolicyResponse(response, coreUseCaseContext)
            when (policyResult) {
                is AtlassianPolicyResult.Success -> Sawyer.safe.d(TAG, "AtlassianPolicy successfully retrieved.")
                is AtlassianPolicyResult.Error -> Sawyer.safe.e(TAG, policyResult.cause, "Error retrieving atlassian policy.")
            }
            return policyResult
        } catch (ex: Exception) {
            Sawyer.safe.e(TAG, ex, "Error fetching policies")

            // Analytics gets the exception message, or the class name, such as
            // java.io.IOException, when the message is null.
            val errorMap = mapOf(
                Pair("error_str", ex.message ?: ex::class.java.name)
            )
            trackFetchPolicyErrorEvent(errorMap, coreUseCaseContext)

            return AtlassianPolicyResult.Error(ex)
        }
    }

    private fun fromResponseToAtlassianPolicyResponse(
        response: Response<AtlassianPolicyResponse>,
        coreUseCaseContext: DevicePolicyCoreUseCaseContext?
    ): AtlassianPolicyResult {
        // A successful status with a null body is reported here and turned into an error rather
        // than a success.
        return if (response.isSuccessful) {
            response.body()?.let {
                AtlassianPolicyResult.Success(it)
            } ?: run {
                val errorMap = mapOf(
                    Pair("error_str", "Empty body in successful response")
                )
                trackFetchPolicyErrorEvent(errorMap, coreUseCaseContext)

                AtlassianPolicyResult.Error(IOException("Empty body in successful response"))
            }
        } else {
            // For an unsuccessful status, the error body text (when present) and the status code
            // are reported. The cause message is the code and the HTTP message, e.g. "403:
            // Forbidden".
            val errorMap = mutableMapOf<String, Any>()
            response.errorBody()?.let {
                // string() consumes the error body, so it is read only this once.
                errorMap["error_str"] = it.string()
            }
            errorMap["error_code"] = response.code()
            trackFetchPolicyErrorEvent(errorMap, coreUseCaseContext)

            AtlassianPolicyResult.Error(IOException("${response.code()}: ${response.message()}"))
        }
    }

    private fun trackFetchPolicyErrorEvent(attributes: Map<String, Any>, coreUseCaseContext: DevicePolicyCoreUseCaseContext?) {
        // With a use-case context, the UI error event for its screen name is used; without one,
        // the generic fetch-policies error event is used.
        val eventDefinition = coreUseCaseContext?.let {
            GASDevicePolicyCoreEvents.getFetchPoliciesUIErrorEvent(it.screenName)
        } ?: run {
            GASDevicePolicyCoreEvents.fetchPoliciesErrorEvent
        }
        analytics.trackPlatformEvent(eventDefinition, attributes)
    }

    /**
     * Picks the host configured for the environment and prefixes the https scheme; the when covers
     * every environment value, so it needs no else branch.
     */
    private fun getBaseUrl(environment: DevicePolicyEnvironment): String {
        return when (environment) {
            DevicePolicyEnvironment.PROD -> "https://${configuration.prod.apiPrivateHost}"
            DevicePolicyEnvironment.STG -> "https://${configuration.stg.apiPrivateHost}"
            DevicePolicyEnvironment.DEV -> "https://${configuration.dev.apiPrivateHost}"
        }
    }

    companion object {
        private const val TAG = "AtlassianPolicyDataSource"
    }
}
