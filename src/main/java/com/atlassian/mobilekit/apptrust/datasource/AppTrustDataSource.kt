/*
 * Wraps the three app trust calls behind suspend methods that return result values: fetching a
 * challenge, exchanging a nonce and integrity token for an app trust token, and checking device
 * integrity. Each public method builds a service from the factory for an environment's base URL
 * and records a start event. It then either unwraps the body on a 2xx status or maps the status
 * through convertErrorToAppTrustAPIError. Thrown exceptions go through
 * convertExceptionToAppTrustAPIError, and cancellation is rethrown. The device integrity check
 * differs: it always targets production, and a 403 is a successful answer meaning the device is
 * compromised, with advice parsed from the error body.
 */
package com.atlassian.mobilekit.apptrust.datasource

import com.atlassian.mobilekit.apptrust.AppTrustEnvironment
import com.atlassian.mobilekit.apptrust.DeviceIntegrityCompromised
import com.atlassian.mobilekit.apptrust.DeviceIntegrityResult
import com.atlassian.mobilekit.apptrust.DeviceIntegritySafe
import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalyticEvent
import com.atlassian.mobilekit.apptrust.analytics.AppTrustAnalytics
import com.atlassian.mobilekit.apptrust.analytics.AppTrustTaskId
import com.atlassian.mobilekit.apptrust.analytics.GASAppTrustEvents
import com.atlassian.mobilekit.apptrust.network.AppTrustServiceFactory
import com.atlassian.mobilekit.apptrust.network.request.AppTrustValidationRequest
import com.atlassian.mobilekit.apptrust.network.request.DeviceInfo
import com.atlassian.mobilekit.apptrust.network.request.DeviceIntegrityValidationRequest
import com.atlassian.mobilekit.apptrust.network.response.AppTrustChallengeResponse
import com.atlassian.mobilekit.apptrust.network.response.AppTrustTokenResponse
import com.atlassian.mobilekit.apptrust.result.AppTrustAPIError
import com.atlassian.mobilekit.apptrust.result.AppTrustChallengeResult
import com.atlassian.mobilekit.apptrust.result.AppTrustTokenValidationResult
import com.atlassian.mobilekit.apptrust.result.ChallengeFailure
import com.atlassian.mobilekit.apptrust.result.ChallengeSuccess
import com.atlassian.mobilekit.apptrust.result.IntegrityTokenValidationFailure
import com.atlassian.mobilekit.apptrust.result.IntegrityTokenValidationSuccess
import com.atlassian.mobilekit.idcore.BuildInfo
import com.atlassian.mobilekit.idcore.DefaultBuildInfo
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.javaextensions.toSHA256Hash
import com.atlassian.mobilekit.model.Result
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import kotlin.coroutines.cancellation.CancellationException
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Response

/**
 * Calls the app trust endpoints and turns every HTTP outcome or exception into a result value; the
 * public methods do not throw once the service is built, except that cancellation propagates. Each
 * call reports a task start and then a success or a fail event.
 */
internal class AppTrustDataSource(
    private val serviceFactory: AppTrustServiceFactory,
    private val appTrustAnalytics: AppTrustAnalytics,
    private val buildInfo: BuildInfo = DefaultBuildInfo()
) : AppTrustDataSourceApi {

    /**
     * Success needs both a 2xx status and a non-null body. A 2xx without a body makes
     * handleAppTrustChallengeResponse throw, and that lands in the catch below, so the caller
     * still gets a ChallengeFailure.
     */
    override suspend fun getChallenge(
        environment: AppTrustEnvironment,
        enableLogging: Boolean
    ): AppTrustChallengeResult {
        // The service is built before the try, so an exception from the factory reaches the caller
        // instead of becoming a ChallengeFailure.
        val service = serviceFactory.createService(getBaseUrl(environment), enableLogging)

        try {
            // The start event is sent before the request, so every later success or fail event for
            // this task follows a matching start.
            appTrustAnalytics.taskStart(
                eventNameTemplate = GASAppTrustEvents.challengeAPIStartEvent,
                taskId = AppTrustTaskId.CHALLENGE_REST_API
            )

            val response = service.getChallenge()
            return if (response.isSuccessful) {
                handleAppTrustChallengeResponse(response)
            } else {
                // No nonce is passed here, so a 400 error message for the challenge call never
                // carries a hashed nonce.
                val error = convertErrorToAppTrustAPIError(response)
                trackErrorEvent(
                    GASAppTrustEvents.challengeAPIFailEvent,
                    AppTrustTaskId.CHALLENGE_REST_API,
                    error.errorMessage,
                    error.errorCode
                )
                return ChallengeFailure(error)
            }
        } catch (e: Exception) {
            // Catching Exception would also catch coroutine cancellation; rethrowing it keeps
            // cancellation working instead of reporting it as a failed challenge.
            if (e is CancellationException) throw e
            val error = convertExceptionToAppTrustAPIError(e)
            trackErrorEvent(
                GASAppTrustEvents.challengeAPIFailEvent,
                AppTrustTaskId.CHALLENGE_REST_API,
                error.errorMessage,
                error.errorCode
            )
            return ChallengeFailure(error)
        }
    }

    /**
     * Follows the same flow as getChallenge. The nonce is also used for the hashed-nonce success
     * metadata and for 400 error messages.
     */
    override suspend fun getAppTrustToken(
        packageName: String,
        nonce: String,
        integrityToken: String,
        environment: AppTrustEnvironment,
        oauthClientId: String,
        enableLogging: Boolean
    ): AppTrustTokenValidationResult {
        val service = serviceFactory.createService(getBaseUrl(environment), enableLogging)

        try {
            appTrustAnalytics.taskStart(
                eventNameTemplate = GASAppTrustEvents.assertAPIStartEvent,
                taskId = AppTrustTaskId.ASSERT_REST_API
            )

            // Device name, model and manufacturer come from buildInfo, so tests can pass their own
            // BuildInfo to control them.
            val body = AppTrustValidationRequest(
                packageName,
                nonce,
                integrityToken,
                oauthClientId,
                getDeviceInfo()
            )

            val response = service.getAppTrustToken(body)

            return if (response.isSuccessful) {
                handleIntegrityTokenValidationResponse(response, nonce)
            } else {
                // The nonce is passed along, so a 400 message becomes, for example, "bad input and
                // hashed nonce is: <SHA-256 of nonce>". The raw nonce never reaches analytics.
                val appTrustApiError = convertErrorToAppTrustAPIError(response, nonce)
                trackErrorEvent(
                    GASAppTrustEvents.assertAPIFailEvent,
                    AppTrustTaskId.ASSERT_REST_API,
                    appTrustApiError.errorMessage,
                    appTrustApiError.errorCode
                )
                return IntegrityTokenValidationFailure(appTrustApiError)
            }
        } catch (e: Exception) {
            // Rethrown for the same reason as in getChallenge.
            if (e is CancellationException) throw e
            val error = convertExceptionToAppTrustAPIError(e)
            trackErrorEvent(
                GASAppTrustEvents.assertAPIFailEvent,
                AppTrustTaskId.ASSERT_REST_API,
                error.errorMessage,
                error.errorCode
            )
            return IntegrityTokenValidationFailure(error)
        }
    }

    /**
     * Unlike the two overrides, the environment and logging flag are fixed here. The caller cannot
     * target staging or dev.
     */
    suspend fun validateDeviceIntegrity(
        packageName: String,
        nonce: String,
        integrityToken: String
    ): Result<DeviceIntegrityResult> {

        // The production URL with logging switched off is used for every call to this method.
        val service = serviceFactory.createService(getBaseUrl(AppTrustEnvironment.PROD), false)
        try {
            appTrustAnalytics.taskStart(
                eventNameTemplate = GASAppTrustEvents.deviceIntegrityAssertAPIStartEvent,
                taskId = AppTrustTaskId.DEVICE_INTEGRITY_ASSERT_REST_API
            )

            val body = buildDeviceIntegrityRequest(integrityToken, nonce, packageName)

            val response = service.getDeviceIntegrity(body)

            // Any 2xx status counts as DeviceIntegritySafe; the body is never read.
            return if (response.isSuccessful) {
                appTrustAnalytics.taskSuccess(
                    eventNameTemplate = GASAppTrustEvents.deviceIntegrityAssertAPISuccessEvent,
                    taskId = AppTrustTaskId.DEVICE_INTEGRITY_ASSERT_REST_API,
                    metadata = mapOf("hashedNonce" to nonce.toSHA256Hash())
                )
                Sawyer.safe.d(TAG, "validationSuccess")
                return Result.Success(DeviceIntegritySafe)
            } else {
                // A response body can be consumed only once. The 403 path reads it through
                // extractErrorDetails, and every other status reads it through
                // getErrorResponseMessage, so each path reads it at most once.
                val errorBody = response.errorBody()
                // A 403 means the device failed the integrity check
                if (response.code() == 403) {
                    // The server answered, so this returns Result.Success carrying
                    // DeviceIntegrityCompromised rather than Result.Error.
                    getDeviceIntegrityValidationDeniedInfo(errorBody, nonce)
                } else {
                    Sawyer.safe.d(TAG, "validationFailed")
                    val appTrustApiError = convertErrorToAppTrustAPIError(response, nonce)
                    trackErrorEvent(
                        GASAppTrustEvents.deviceIntegrityAssertAPIFailEvent,
                        AppTrustTaskId.DEVICE_INTEGRITY_ASSERT_REST_API,
                        appTrustApiError.errorMessage,
                        appTrustApiError.errorCode
                    )
                    return Result.Error(appTrustApiError)
                }
            }
        } catch (e: Exception) {
            // Rethrown so cancellation is not turned into Result.Error.
            if (e is CancellationException) throw e
            Sawyer.safe.d(TAG, "validationFailed")
            val error = convertExceptionToAppTrustAPIError(e)
            trackErrorEvent(
                GASAppTrustEvents.deviceIntegrityAssertAPIFailEvent,
                AppTrustTaskId.DEVICE_INTEGRITY_ASSERT_REST_API,
                error.errorMessage,
                error.errorCode
            )
            return Result.Error(error)
        }
    }

    /**
     * Returns the challenge when a 2xx response has a body. Otherwise it records a fail event and
     * throws, using the HTTP code as the error code.
     */
    private fun handleAppTrustChallengeResponse(response: Response<AppTrustChallengeResponse>): AppTrustChallengeResult {
        val errorCode = response.code()
        val result = response.body()
        return if (result != null) {
            appTrustAnalytics.taskSuccess(
                eventNameTemplate = GASAppTrustEvents.challengeAPISuccessEvent,
                taskId = AppTrustTaskId.CHALLENGE_REST_API
            )
            ChallengeSuccess(result.challenge)
        } else {
            appTrustAnalytics.taskFail(
                eventNameTemplate = GASAppTrustEvents.challengeAPIFailEvent,
                taskId = AppTrustTaskId.CHALLENGE_REST_API,
                errorCode = errorCode,
                errorMessage = "Unknown error for Challenge service"
            )
            // The throw is caught in getChallenge, and convertExceptionToAppTrustAPIError returns
            // it unchanged, keeping this type, message and code.
            throw AppTrustAPIError(
                AppTrustAPIError.Type.UNKNOWN_ERROR,
                "Unknown error for Challenge service",
                errorCode
            )
        }
    }

    /**
     * Mirrors handleAppTrustChallengeResponse for the token call. On success it adds the SHA-256
     * of the nonce as metadata and returns the token from the body.
     */
    private fun handleIntegrityTokenValidationResponse(
        response: Response<AppTrustTokenResponse>,
        nonce: String
    ): AppTrustTokenValidationResult {
        val errorCode = response.code()
        val body = response.body()
        return if (body != null) {
            appTrustAnalytics.taskSuccess(
                eventNameTemplate = GASAppTrustEvents.assertAPISuccessEvent,
                taskId = AppTrustTaskId.ASSERT_REST_API,
                metadata = mapOf("hashedNonce" to nonce.toSHA256Hash())
            )
            IntegrityTokenValidationSuccess(body.appTrustToken)
        } else {
            appTrustAnalytics.taskFail(
                eventNameTemplate = GASAppTrustEvents.assertAPIFailEvent,
                taskId = AppTrustTaskId.ASSERT_REST_API,
                errorCode = errorCode,
                errorMessage = "Unknown error for integrity token validation service"
            )
            // Caught in getAppTrustToken and passed through unchanged by
            // convertExceptionToAppTrustAPIError.
            throw AppTrustAPIError(
                AppTrustAPIError.Type.UNKNOWN_ERROR,
                "Unknown error for integrity token validation service",
                errorCode
            )
        }
    }

    /**
     * The nonce is sent in the request's challenge field.
     */
    private fun buildDeviceIntegrityRequest(
        integrityToken: String,
        nonce: String,
        packageName: String
    ): DeviceIntegrityValidationRequest {
        val deviceInfo = getDeviceInfo()
        return DeviceIntegrityValidationRequest(
            integrityToken = integrityToken,
            packageName = packageName,
            challenge = nonce,
            deviceDetails = deviceInfo
        )
    }

    private fun getDeviceInfo() = DeviceInfo(
        build = buildInfo.deviceName,
        device = buildInfo.deviceModel,
        manufacturer = buildInfo.deviceManufacturer
    )

    /**
     * The device check itself completed, so a success event is recorded even though the device
     * failed. The evaluation type and advice are then folded into one string.
     */
    private fun getDeviceIntegrityValidationDeniedInfo(
        errorBody: ResponseBody?,
        nonce: String
    ): Result<DeviceIntegrityResult> {
        Sawyer.safe.d(TAG, "validationDenied")
        appTrustAnalytics.taskSuccess(
            eventNameTemplate = GASAppTrustEvents.deviceIntegrityAssertAPISuccessEvent,
            taskId = AppTrustTaskId.DEVICE_INTEGRITY_ASSERT_REST_API,
            metadata = mapOf("hashedNonce" to nonce.toSHA256Hash())
        )
        val (adviceList, evaluationType) = extractErrorDetails(errorBody)
        // The evaluation type comes first, then the advice in server order. For example, type "T"
        // with advice ["a", "b"] gives "[T, a, b]", and a missing or unparsable body gives
        // "[unknown]".
        val flattenedAdviceList = buildList {
            add(evaluationType)
            addAll(adviceList)
        }.toString()
        return Result.Success(
            DeviceIntegrityCompromised(
                info = flattenedAdviceList
            )
        )
    }

    /**
     * Returns the advice strings and the evaluation type, defaulting to an empty list and
     * "unknown" when the body is null, is not JSON or has no context object. If parsing fails
     * partway, advice already added is kept and the type stays "unknown", because the type is read
     * after the loop.
     */
    private fun extractErrorDetails(errorBody: ResponseBody?): Pair<List<String>, String> {
        val adviceList = mutableListOf<String>()
        var evaluationType = "unknown"

        // string() consumes the body, so nothing else may read this errorBody afterwards.
        errorBody?.string()?.let { responseString ->
            try {
                val contextObject = JSONObject(responseString).optJSONObject("context")
                contextObject?.let {
                    // A missing advice array is treated as empty, so the loop runs zero times.
                    val adviceArray = it.optJSONArray("advice") ?: JSONArray()
                    for (i in 0 until adviceArray.length()) {
                        adviceList.add(adviceArray.getString(i))
                    }
                    evaluationType = it.optString("evaluationType") ?: "unknown"
                }
            } catch (e: Exception) {
                Sawyer.safe.e(TAG, e, "Error extracting advice")
            }
        }

        return adviceList to evaluationType
    }

    /**
     * UnknownHostException and SocketTimeoutException are both IOException subclasses, so they
     * must come before the IOException branch or they would be reported as IO_ERROR. An
     * AppTrustAPIError is returned as is. The three network branches pass true as the fifth
     * argument, while the fallback omits it. An exception with no message gets the fixed text for
     * its branch.
     */
    private fun convertExceptionToAppTrustAPIError(e: Throwable) = when (e) {
        is AppTrustAPIError -> e
        is UnknownHostException ->
            AppTrustAPIError(
                AppTrustAPIError.Type.NO_CONNECTIVITY,
                e.message ?: "no connectivity",
                null,
                e,
                true
            )
        is SocketTimeoutException ->
            AppTrustAPIError(
                AppTrustAPIError.Type.TIMEOUT,
                e.message ?: "request timeout",
                null,
                e,
                true
            )
        is IOException ->
            AppTrustAPIError(
                AppTrustAPIError.Type.IO_ERROR,
                e.message ?: "io exception",
                null,
                e,
                true
            )
        else ->
            AppTrustAPIError(
                AppTrustAPIError.Type.UNKNOWN_ERROR,
                e.message ?: "unknown error from retrofit",
                null,
                e
            )
    }

    /**
     * Maps an unsuccessful status to an error type. For example, 401 or 403 gives
     * WRONG_CREDENTIALS, 400 goes to getAppAttestBadRequestError, 503 gives IO_ERROR with true as
     * the fifth argument, and 404 gives UNKNOWN_ERROR. The message is read from the error body
     * first.
     */
    private fun convertErrorToAppTrustAPIError(
        response: Response<*>,
        nonce: String? = null
    ): AppTrustAPIError {
        val errorCode = response.code()
        val errorResponseMessage = getErrorResponseMessage(response)
        return when (errorCode) {
            401, 403 -> {
                AppTrustAPIError(
                    AppTrustAPIError.Type.WRONG_CREDENTIALS,
                    errorResponseMessage,
                    errorCode
                )
            }
            400 -> getAppAttestBadRequestError(errorResponseMessage, errorCode, nonce)
            else -> {
                // Every 5xx status is grouped with the network failures from
                // convertExceptionToAppTrustAPIError by sharing IO_ERROR and the true flag.
                if (errorCode >= 500) {
                    AppTrustAPIError(
                        AppTrustAPIError.Type.IO_ERROR,
                        errorResponseMessage,
                        errorCode,
                        null,
                        true
                    )
                } else {
                    AppTrustAPIError(
                        AppTrustAPIError.Type.UNKNOWN_ERROR,
                        errorResponseMessage,
                        errorCode
                    )
                }
            }
        }
    }

    /**
     * Sends one fail event. The message and code may be null, for example the code is null for
     * errors built from exceptions.
     */
    private fun trackErrorEvent(
        eventNameTemplate: AppTrustAnalyticEvent,
        taskId: AppTrustTaskId,
        errorMessage: String?,
        errorCode: Int?
    ) {
        appTrustAnalytics.taskFail(
            eventNameTemplate = eventNameTemplate,
            taskId = taskId,
            errorMessage = errorMessage,
            errorCode = errorCode
        )
    }

    /**
     * Only an exact match with "integrity_failure" gives APP_TRUST_VALIDATION_FAILED. Any other
     * 400 message, or a case variation, gives APP_TRUST_BAD_REQUEST.
     */
    private fun getAppAttestBadRequestError(
        errorResponseMessage: String,
        errorCode: Int?,
        nonce: String?
    ): AppTrustAPIError {
        val appTrustErrorType = if (errorResponseMessage == "integrity_failure") {
            AppTrustAPIError.Type.APP_TRUST_VALIDATION_FAILED
        } else {
            AppTrustAPIError.Type.APP_TRUST_BAD_REQUEST
        }

        // Only the SHA-256 hash of the nonce is appended, and only when a nonce is given; the
        // challenge call passes none.
        val errorMessageWithNonce = if (nonce != null) {
            "$errorResponseMessage and hashed nonce is: ${nonce.toSHA256Hash()}"
        } else {
            errorResponseMessage
        }

        return AppTrustAPIError(
            appTrustErrorType,
            errorMessageWithNonce,
            errorCode
        )
    }

    /**
     * Prefers context.message from a JSON error body. If there is no body, the body is not JSON,
     * or it has no context object, this falls back to the HTTP status message. It consumes the
     * error body.
     */
    private fun getErrorResponseMessage(response: Response<*>): String {
        val errorResponse = response.errorBody()
            ?.string()
        val errorResponseMessage: String? = errorResponse?.let {
            try {
                JSONObject(it).optJSONObject("context")
                    ?.optString("message")
            } catch (e: Exception) {
                Sawyer.safe.e(TAG, e, "Error retrieving message")
                // A parse failure is logged and treated like a missing message, so the fallback
                // below applies.
                null
            }
        }

        return errorResponseMessage ?: response.message()
    }

    /**
     * The when is used as an expression over the enum, so adding an environment value fails to
     * compile until it gets a branch here.
     */
    private fun getBaseUrl(environment: AppTrustEnvironment) = when (environment) {
        AppTrustEnvironment.PROD -> {
            AppTrustDataSource.PROD_BASE_URL
        }
        AppTrustEnvironment.STG -> {
            AppTrustDataSource.STG_BASE_URL
        }
        AppTrustEnvironment.DEV -> {
            AppTrustDataSource.DEV_BASE_URL
        }
    }

    companion object {
        private const val TAG = "AppTrustDataSource"
        private const val PROD_BASE_URL = "https://api-private.example"
        private const val STG_BASE_URL = "https://api-private.stg.example"
        private const val DEV_BASE_URL = "https://api-private.dev.example"
    }
}
