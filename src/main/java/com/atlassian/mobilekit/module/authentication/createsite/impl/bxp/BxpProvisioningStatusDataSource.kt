/*
 * Fetches a site's provisioning status over HTTP with OkHttp and turns the JSON reply into one
 * ProvisioningStatus. getProvisioningStatus builds a GET request carrying the token's
 * authentication headers, enqueues it and suspends until the OkHttp callback resumes the
 * coroutine. A 404 is reported as Failed, any other unsuccessful code becomes a dependency
 * validation error, and a successful body is decoded and reduced from its per-package statuses to
 * a single result. Cancelling the coroutine cancels the HTTP call.
 */
package com.atlassian.mobilekit.module.authentication.createsite.impl.bxp

import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.consent.impl.ValidationError as dependencyValidationError
import com.atlassian.mobilekit.module.authentication.createsite.ProvisioningStatus
import com.atlassian.mobilekit.module.authentication.createsite.impl.ProvisioningStatusDataSource
import com.atlassian.mobilekit.module.authentication.error.TraceIds
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.model.CloudId
import java.io.IOException
import kotlin.coroutines.resumeWithException
import kotlin.text.Regex
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.serialization.json.Json
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers.Companion.toHeaders
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

class BxpProvisioningStatusDataSource(
    private val okHttpClient: OkHttpClient,
) : ProvisioningStatusDataSource {
    override suspend fun getProvisioningStatus(
        tokens: AuthToken,
        url: String
    ): ProvisioningStatus {
        return makeRequest(url = url, token = tokens)
    }

    private suspend fun makeRequest(
        url: String,
        token: AuthToken,
    ): ProvisioningStatus {
        // Content-Type and Accept are appended with addHeader after the token's headers are set,
        // so they add to those headers rather than replacing them.
        val request = Request.Builder()
            .url(url)
            .headers(token.authenticationHeaders.toHeaders())
            .addHeader("Content-Type", "application/json")
            .addHeader("Accept", "application/json")
            .build()

        return makeRequest(okHttpClient.newCall(request))
    }

    private suspend fun makeRequest(call: Call): ProvisioningStatus {
        // The continuation is resumed once per call, from either onFailure for transport errors or
        // onResponse for any HTTP reply.
        return suspendCancellableCoroutine<ProvisioningStatus> { cont ->
            call.enqueue(
                object : Callback {

                    override fun onFailure(call: Call, e: IOException) {
                        cont.resumeWithException(e)
                    }

                    override fun onResponse(call: Call, response: Response) {
                        cont.resumeWith(
                            response.use {
                                // A 404 counts as a finished provisioning that failed, not as an
                                // error.
                                if (NotFound.contains(response)) {
                                    Result.success(ProvisioningStatus.Failed)
                                } else if (Success.contains(response)) {
                                    parseResponse(response)
                                } else {
                                    Result.failure(
                                        dependencyValidationError(response, Dependency.BxpSignup)
                                    )
                                }
                            }
                        )
                    }
                }
            )

            // Cancelling the waiting coroutine aborts the in-flight HTTP call.
            cont.invokeOnCancellation { call.cancel() }
        }
    }

    /**
     * Any failure while reading, null-checking, decoding or mapping the body, including the
     * IllegalArgumentExceptions thrown below, is rethrown as an UNKNOWN_ERROR ValidationError.
     * That error carries the HTTP code and trace ids and is tagged with the BxpSignup dependency.
     */
    private fun parseResponse(response: Response): Result<ProvisioningStatus> =
        runCatching {
            val responseBody = response.body?.string()

            requireNotNull(responseBody) {
                "provisioning status response body cannot be null"
            }

            json.decodeFromString<ProvisioningStatusResponseDto>(responseBody)
        }.mapCatching {
            it.toProvisioningStatus()
        }.recoverCatching { error ->
            throw ValidationError(
                ValidationError.Type.UNKNOWN_ERROR,
                error,
                null,
                response.code,
                TraceIds(response),
                ErrorCategory.Dependency(Dependency.BxpSignup),
            )
        }

    /**
     * Each package maps to a status, TIMED_OUT counting as still Creating, and the highest rank is
     * returned. For example, one SUCCESS package and one IN_PROGRESS package give ranks 1 and 2,
     * so Creating is returned. One unknown status fails the whole response, and an empty package
     * list throws.
     */
    private fun ProvisioningStatusResponseDto.toProvisioningStatus(): ProvisioningStatus {
        return resourcePackages
            .map { resourcePackage ->
                when (val status = resourcePackage.action.status) {
                    "IN_PROGRESS", "TIMED_OUT" -> ProvisioningStatus.Creating
                    "SUCCESS" -> success(resourcePackage)
                    "PROVISIONING_FAILURE" -> ProvisioningStatus.Failed
                    else -> throw IllegalArgumentException("Unknown provisioning status: $status")
                }
            }
            // The most severe status wins: Failed over Creating over Created
            .maxByOrNull { status ->
                when (status) {
                    is ProvisioningStatus.Created -> 1
                    ProvisioningStatus.Creating -> 2
                    ProvisioningStatus.Failed -> 3
                }
            }
            ?: throw IllegalArgumentException("Provisioning status not found")
    }

    /**
     * Non-matching ARIs are skipped; the first ARI matching SITE_ARI in full supplies its capture
     * group as the cloud id. For example, "ari:cloud:platform::site/abc" gives "abc". If no ARI
     * matches, this throws.
     */
    private fun success(resourcePackage: ResourcePackageDto): ProvisioningStatus {
        val cloudId = resourcePackage.resourceAris
            .firstNotNullOfOrNull { SITE_ARI.matchEntire(it) }
            ?.groupValues
            ?.get(1)
            ?: throw IllegalArgumentException("cloud id could not be parsed ")
        return ProvisioningStatus.Created(CloudId(cloudId))
    }

    private object NotFound {
        fun contains(response: Response): Boolean =
            response.code == 404
    }

    private object Success {
        /**
         * isSuccessful accepts codes 200 through 299; codes other than 404 outside that range fall
         * through to the error branch.
         */
        fun contains(response: Response): Boolean =
            response.isSuccessful
    }

    private companion object {
        /**
         * The greedy capture takes everything after "site/", including any further slashes.
         */
        private val SITE_ARI =
            Regex("ari:cloud:platform::site/(.*)")

        val json = Json {
            jsonConfig()
        }
    }
}
