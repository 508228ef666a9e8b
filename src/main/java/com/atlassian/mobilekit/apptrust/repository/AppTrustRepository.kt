/*
 * Produces an app trust token, a signed JWT, for an environment and OAuth client id, serving it
 * from storage when it is still fresh and otherwise running a challenge, Play Integrity and server
 * exchange. getAppTrustToken checks the cache first and falls back to makeChallengeRequest, which
 * checks the cache again under a shared mutex before fetching a nonce, getting an integrity token
 * for its hash and exchanging both for a JWT. The new JWT is stored with a 24 hour expiry.
 * getDeviceIntegrityResult runs the same nonce and integrity steps under the same mutex, but
 * against PROD and without caching. Each failing step is reported as an appTrustJWTFail event and
 * returned as Result.Error.
 */
package com.atlassian.mobilekit.apptrust.repository

import android.content.Context
import com.atlassian.mobilekit.apptrust.AppTrustEnvironment
import com.atlassian.mobilekit.apptrust.DeviceIntegrityResult
import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics
import com.atlassian.mobilekit.apptrust.analytics.GASAppTrustEvents
import com.atlassian.mobilekit.apptrust.datasource.AppTrustDataSource
import com.atlassian.mobilekit.apptrust.datasource.IntegrityTokenProvider
import com.atlassian.mobilekit.apptrust.result.AppTrustAPIError
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityFailureUnknown
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityNetworkError
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityPlayServiceUnavailable
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityPlayStoreOutdated
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegrityPlayStoreUnavailable
import com.atlassian.mobilekit.apptrust.result.AppTrustPlayIntegritySuccess
import com.atlassian.mobilekit.apptrust.result.ChallengeFailure
import com.atlassian.mobilekit.apptrust.result.ChallengeSuccess
import com.atlassian.mobilekit.apptrust.result.IntegrityTokenValidationFailure
import com.atlassian.mobilekit.apptrust.result.IntegrityTokenValidationSuccess
import com.atlassian.mobilekit.apptrust.storage.AppTrustEntry
import com.atlassian.mobilekit.apptrust.storage.AppTrustStorage
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.idcore.authentication.JwtInitializationException
import com.atlassian.mobilekit.idcore.authentication.JwtUtils
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.toSHA256Hash
import com.atlassian.mobilekit.model.Result
import com.google.android.gms.common.ConnectionResult
import com.google.android.gms.common.GoogleApiAvailability
import java.io.UnsupportedEncodingException
import java.util.concurrent.TimeUnit
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

/**
 * The cache lives in appTrustStorage, keyed by oauthClientId followed by the environment name. The
 * only state held here is the mutex and the two clock functions.
 */
internal class AppTrustRepository(
    private val context: Context,
    private val appTrustDataSource: AppTrustDataSource,
    private val integrityTokenProvider: IntegrityTokenProvider,
    private val appTrustStorage: AppTrustStorage,
    private val appTrustAnalytics: AppTrustAnalytics,
    private val googleApiAvailability: GoogleApiAvailability,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider()
) {

    /**
     * Held as a replaceable function rather than a direct clock call. getAppTrustTokenFromCache
     * subtracts its value from an entry's stored expiry to get the time the entry has left.
     */
    private var currentTime: () -> Long = { System.currentTimeMillis() }

    /**
     * This expiry is stamped on each newly saved entry. Against the 12 hour and 5 minute
     * thresholds, a new token is served from cache alone for its first 12 hours. After that it is
     * served while a refresh runs in the background, and once 5 minutes or less remain it is
     * ignored.
     */
    private var storageExpiryTime: () -> Long = { System.currentTimeMillis() + twentyFourHoursInMillis }

    /**
     * Serializes makeChallengeRequest and getDeviceIntegrityResult, so at most one challenge flow
     * runs at a time.
     */
    private val mutex = Mutex()

    suspend fun getAppTrustToken(
        environment: AppTrustEnvironment,
        oauthClientId: String
    ): Result<String> {
        appTrustAnalytics.trackPlatformEvent(GASAppTrustEvents.appTrustAPICheckStarted)
        getAppTrustTokenFromCache(environment, oauthClientId)?.let {
            // it.second is the time left in milliseconds. An entry expiring in 10 hours starts a
            // background refresh but is still returned. One expiring in 20 hours is returned with
            // no refresh.
            if (it.second <= twelveHoursInMillis) {
                // This call does not suspend, so the cached token is returned at once while the
                // refresh runs on the IO dispatcher.
                makeChallengeRequestAsync(environment, oauthClientId)
            }
            appTrustAnalytics.trackPlatformEvent(
                GASAppTrustEvents.appTrustJWTSuccess,
                mapOf("fromCache" to true)
            )
            return Result.Success(it.first.appTrustToken)
        }
        // Reached when there is no entry, the stored JWT can't be decoded, or 5 minutes or less
        // remain.
        return makeChallengeRequest(environment, oauthClientId)
    }

    suspend fun getDeviceIntegrityResult(): Result<DeviceIntegrityResult> {
        // Checked before taking the lock, so an unavailable service fails at once.
        // isGooglePlayServicesAvailable has already tracked the error.
        if (!isGooglePlayServicesAvailable()) {
            return Result.Error(
                AppTrustAPIError(
                    AppTrustAPIError.Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE,
                    "GOOGLE_PLAY_SERVICES_UNAVAILABLE"
                )
            )
        }

        return mutex.withLock {
            // Always uses PROD, whatever environment the token path is using.
            val challengeResult = appTrustDataSource.getChallenge(AppTrustEnvironment.PROD)
            when (challengeResult) {
                is ChallengeFailure -> {
                    val error = challengeResult.error
                    trackError(error.errorMessage, error.errorCode)
                    // The error was just tracked, and it is returned as a copy with
                    // suppressAnalytics set. makeChallengeRequest returns its challenge error
                    // without that flag.
                    Result.Error(error.copy(suppressAnalytics = true))
                }

                is ChallengeSuccess -> {
                    val nonce = challengeResult.nonce
                    val integrityTokenResult = getIntegrityToken(nonce)
                    when (integrityTokenResult) {
                        is Result.Success -> {
                            val integrityToken = integrityTokenResult.value
                            // The data source's result is returned as is, and nothing is written
                            // to storage on this path.
                            appTrustDataSource.validateDeviceIntegrity(
                                context.packageName,
                                nonce,
                                integrityToken
                            )
                        }

                        is Result.Error -> integrityTokenResult
                    }
                }
            }
        }
    }

    private suspend fun makeChallengeRequest(
        environment: AppTrustEnvironment,
        oauthClientId: String
    ): Result<String> {
        if (!isGooglePlayServicesAvailable()) {
            return Result.Error(
                AppTrustAPIError(
                    AppTrustAPIError.Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE,
                    "GOOGLE_PLAY_SERVICES_UNAVAILABLE"
                )
            )
        }
        return mutex.withLock {
            // The cache is checked again after the lock is acquired. The cached token is returned
            // only if more than 12 hours remain, so a background refresh started at 12 hours or
            // less still goes ahead. A caller that waited behind a refresh which just saved a 24
            // hour entry gets that entry instead of starting a second challenge.
            getAppTrustTokenFromCache(environment, oauthClientId)?.let {
                if (it.second > twelveHoursInMillis) {
                    appTrustAnalytics.trackPlatformEvent(
                        GASAppTrustEvents.appTrustJWTSuccess,
                        mapOf("fromCache" to true)
                    )
                    return@withLock Result.Success(it.first.appTrustToken)
                }
            }
            // Unlike getDeviceIntegrityResult, this uses the caller's environment.
            val challengeResult = appTrustDataSource.getChallenge(environment)
            when (challengeResult) {
                is ChallengeFailure -> {
                    val error = challengeResult.error
                    trackError(error.errorMessage, error.errorCode)
                    Result.Error(error)
                }

                is ChallengeSuccess -> {
                    val nonce = challengeResult.nonce
                    val integrityTokenResult = getIntegrityToken(nonce)
                    when (integrityTokenResult) {
                        is Result.Success -> {
                            val integrityToken = integrityTokenResult.value
                            // getSignedJWT exchanges the integrity token, validates the JWT and
                            // saves it to storage.
                            getSignedJWT(nonce, integrityToken, environment, oauthClientId)
                        }

                        is Result.Error -> integrityTokenResult
                    }
                }
            }
        }
    }

    /**
     * Any result other than ConnectionResult.SUCCESS counts as unavailable. Each false result also
     * sends a failure event, so every caller that hits it is tracked.
     */
    private fun isGooglePlayServicesAvailable(): Boolean = (googleApiAvailability
        .isGooglePlayServicesAvailable(context) == ConnectionResult.SUCCESS)
        .also {
            if (!it) {
                trackError("GOOGLE_PLAY_SERVICES_UNAVAILABLE")
            }
        }

    private fun getAppTrustTokenFromCache(
        environment: AppTrustEnvironment,
        oauthClientId: String
    ): Pair<AppTrustEntry, Long>? {
        // The key is a plain concatenation with no separator, and getSignedJWT writes under the
        // same key.
        val appTrustEntry = appTrustStorage.getAppTrustEntry(oauthClientId + environment.name)
        if (appTrustEntry != null) {
            // An entry that can't be decoded is tracked and treated as a miss, but it is not
            // removed here. It stays in storage until getSignedJWT overwrites it.
            if (!validateToken(appTrustEntry.appTrustToken)) {
                trackError("AppTrustToken from Cache Invalid")
            } else {
                val timeDifference = appTrustEntry.storageExpiryTime - currentTime()
                // The time left must be strictly greater than 5 minutes. With exactly 300000 ms
                // left, or a negative value once expired, the method returns null.
                if (timeDifference > fiveMinutesInMillis) {
                    return Pair(appTrustEntry, timeDifference)
                }
            }
        }
        return null
    }

    private fun makeChallengeRequestAsync(environment: AppTrustEnvironment, oauthClientId: String) {
        appTrustAnalytics.trackPlatformEvent(GASAppTrustEvents.appTrustTokenRefreshStarted)
        // A new scope is created for each refresh. The job is neither kept nor awaited, and its
        // Result is discarded, so callers only see the refreshed token through storage.
        CoroutineScope(dispatcherProvider.IO).launch {
            makeChallengeRequest(environment, oauthClientId)
        }
    }

    /**
     * Play Integrity receives the SHA-256 hash of the nonce, while the raw nonce goes to the
     * server. Each failure subtype has its errorMessage tracked and mapped to a matching
     * AppTrustAPIError type.
     */
    private suspend fun getIntegrityToken(nonce: String): Result<String> =
        when (val integrityTokenResult = integrityTokenProvider.getPlayIntegrityAPIToken(nonce.toSHA256Hash())) {
            is AppTrustPlayIntegritySuccess -> Result.Success(integrityTokenResult.integrityToken)

            is AppTrustPlayIntegrityPlayServiceUnavailable -> {
                trackError(integrityTokenResult.errorMessage)
                Result.Error(
                    AppTrustAPIError(
                        AppTrustAPIError.Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE,
                        integrityTokenResult.errorMessage
                    )
                )
            }

            is AppTrustPlayIntegrityPlayStoreUnavailable -> {
                trackError(integrityTokenResult.errorMessage)
                Result.Error(
                    AppTrustAPIError(
                        AppTrustAPIError.Type.APP_TRUST_PLAY_STORE_NOT_FOUND,
                        integrityTokenResult.errorMessage
                    )
                )
            }

            is AppTrustPlayIntegrityPlayStoreOutdated -> {
                trackError(integrityTokenResult.errorMessage)
                Result.Error(
                    AppTrustAPIError(
                        AppTrustAPIError.Type.APP_TRUST_PLAY_STORE_OUTDATED,
                        integrityTokenResult.errorMessage
                    )
                )
            }

            is AppTrustPlayIntegrityNetworkError -> {
                // Network failures surface as IO_ERROR rather than a Play-specific type.
                trackError(integrityTokenResult.errorMessage)
                Result.Error(
                    AppTrustAPIError(
                        AppTrustAPIError.Type.IO_ERROR,
                        integrityTokenResult.errorMessage
                    )
                )
            }

            is AppTrustPlayIntegrityFailureUnknown -> {
                trackError(integrityTokenResult.errorMessage)
                Result.Error(
                    AppTrustAPIError(
                        AppTrustAPIError.Type.UNKNOWN_ERROR,
                        integrityTokenResult.errorMessage
                    )
                )
            }
        }

    private suspend fun getSignedJWT(
        nonce: String,
        integrityToken: String,
        environment: AppTrustEnvironment,
        oauthClientId: String
    ): Result<String> {
        return when (val result = appTrustDataSource.getAppTrustToken(
            context.packageName,
            nonce,
            integrityToken,
            environment,
            oauthClientId
        )) {
            is IntegrityTokenValidationSuccess -> {
                val token = result.signedJWT
                // The server's JWT is stored only if it decodes. Otherwise nothing is cached and
                // an UNKNOWN_ERROR is returned.
                if (validateToken(token)) {
                    // The expiry comes from the local clock at the time of saving, not from any
                    // claim inside the JWT.
                    val appTrustEntry = AppTrustEntry(token, storageExpiryTime())
                    appTrustStorage.saveAppTrustEntry(
                        oauthClientId + environment.name,
                        appTrustEntry
                    )
                    appTrustAnalytics.trackPlatformEvent(
                        GASAppTrustEvents.appTrustJWTSuccess,
                        mapOf("fromCache" to false)
                    )
                    Result.Success(result.signedJWT)
                } else {
                    trackError("AppTrustToken Invalid")
                    Result.Error(
                        AppTrustAPIError(
                            AppTrustAPIError.Type.UNKNOWN_ERROR,
                            "AppTrustToken Invalid"
                        )
                    )
                }
            }

            is IntegrityTokenValidationFailure -> {
                val error = result.error
                trackError(error.errorMessage, error.errorCode)
                Result.Error(error)
            }
        }
    }

    /**
     * A token counts as valid when JwtUtils builds it and yields a non-null payload. No claims,
     * such as expiry, are read here.
     */
    private fun validateToken(appTrustToken: String) = try {
        val jwtUtils = JwtUtils(appTrustToken)
        jwtUtils.decodedPayload != null
    } catch (e: JwtInitializationException) {
        // Only these two exception types are caught and turned into false. Any other exception
        // propagates to the caller.
        Sawyer.unsafe.wtf("AppTrustRepository", e, "JWT validation failed")
        false
    } catch (e: UnsupportedEncodingException) {
        Sawyer.unsafe.wtf("AppTrustRepository", e, "JWT validation failed")
        false
    }

    /**
     * Only non-null values go into the map, so a call with neither value sends the event with an
     * empty map.
     */
    private fun trackError(errorStr: String?, errorCode: Int? = null) =
        appTrustAnalytics.trackPlatformEvent(
            GASAppTrustEvents.appTrustJWTFail,
            buildMap<String, Any> {
                if (errorStr != null) {
                    put("error_str", errorStr)
                }
                if (errorCode != null) {
                    put("error_code", errorCode)
                }
            }
        )

    companion object {
        // Tokens with this much time left or less trigger a background refresh in
        // getAppTrustToken.
        private val twelveHoursInMillis = TimeUnit.HOURS.toMillis(12)
        // Cached tokens with this much time left or less are never returned.
        private val fiveMinutesInMillis = TimeUnit.MINUTES.toMillis(5)
        // Lifetime given to every newly stored entry, measured from the moment it is saved.
        internal val twentyFourHoursInMillis = TimeUnit.HOURS.toMillis(24)
    }
}
