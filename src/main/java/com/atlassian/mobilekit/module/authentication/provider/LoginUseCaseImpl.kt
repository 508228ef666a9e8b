/*
 * Wraps the REST calls of the sign-in and account flows in RxJava and coroutine APIs: accessible
 * products, joinable sites, joining a site, user profile, token info, and the can-close and
 * delete-account checks. Each call turns non-success HTTP responses into ValidationError values
 * typed by status code and error body, then routes every failure through
 * toValidationErrorWithAnalyticsTracking with a Dependency tag. trackEvent maps the error type and
 * dependency to an analytics error id, reason and subject, or hands off to one of the dedicated
 * join-site and joinable-sites trackers. Joining a site retries server 500 responses on the given
 * scheduler before it gives up. The delete-account calls run on the IO dispatcher and return
 * DeleteAccountAPIResult values instead of throwing.
 */
package com.atlassian.mobilekit.module.authentication.provider

import androidx.annotation.VisibleForTesting
import com.atlassian.mobilekit.coroutines.DispatcherProvider
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.CanCloseResponseModel
import com.atlassian.mobilekit.module.authentication.deleteaccount.retrofit.DeleteAccountAPIResult
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TraceIds
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.toAttributes
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.*
import com.atlassian.mobilekit.module.authentication.joinablesites.JoinSiteException
import com.atlassian.mobilekit.module.authentication.joinablesites.RetryJoinSiteTimeOutException
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import com.atlassian.mobilekit.module.authentication.rest.bean.JoinableSites
import com.atlassian.mobilekit.module.authentication.rest.bean.TokenInfoResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.UserProfileResponse
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import kotlinx.coroutines.withContext
import kotlinx.serialization.SerializationException
import org.json.JSONObject
import retrofit2.Response
import rx.Completable
import rx.Observable
import rx.Scheduler
import rx.Single
import rx.functions.Func1
import java.net.HttpURLConnection
import java.util.concurrent.TimeUnit

/**
 * Shares restClient, networkManager and authAnalytics through UseCase. dispatcherProvider only
 * moves the suspend calls onto its IO dispatcher. siteJoiningRetryTimeoutInSeconds is the fixed
 * wait before each join-site retry.
 */
internal open class LoginUseCaseImpl(
    restClient: RestClient,
    networkManager: NetworkManager,
    authAnalytics: AuthAnalytics,
    private val dispatcherProvider: DispatcherProvider = DispatcherProvider(),
    private val siteJoiningRetryTimeoutInSeconds: Long = SITE_JOINING_WAIT_TIME_IN_SECONDS
) : UseCase(networkManager, restClient, authAnalytics), LoginUseCase {

    /**
     * Three-argument form that uses a default DispatcherProvider and the 2-second join-site retry
     * wait, so callers need not pass the two extra arguments.
     */
    constructor(
        restClient: RestClient,
        networkManager: NetworkManager,
        authAnalytics: AuthAnalytics
    ) : this(restClient, networkManager, authAnalytics, DispatcherProvider(), SITE_JOINING_WAIT_TIME_IN_SECONDS)

    override fun getAccessibleProductsForUser(
        baseUrl: String,
        authToken: AuthToken,
        productIds: List<String>,
        permissions: List<String>,
        useCaseContext: UseCaseContext
    ): Observable<List<AuthProductV2>> = productIds.let {
        // The check runs when the method is called, before any Observable is built, so an empty
        // list throws IllegalArgumentException straight to the caller instead of arriving as an
        // onError.
        require(it.isNotEmpty()) { "product ids cannot be null" }

        // A non-success response throws inside map, which turns the throw into onError. That error
        // and any transport error both reach the final onErrorResumeNext, where they are converted
        // and tracked under AccessibleProductsRest.
        restClient.getAccessibleProducts(baseUrl, authToken, productIds, permissions)
            .map { response ->
                if (!response.isSuccessful) {
                    throw toError(response, Dependency.AccessibleProductsRest)
                }
                // Re-wraps the converted body in a success Response with the original raw
                // response, so TraceIds can still read the headers in the next step.
                Response.success(response.body()?.toDomainModel(), response.raw())
            }
            .doOnNext { response ->
                val emptyResult = response.body().isNullOrEmpty()
                // A null or empty product list is only logged as a no-sites error. The stream
                // still emits, and the next map turns a null body into an empty list.
                if (emptyResult) {
                    authAnalytics.trackEvent(
                        GASAuthEvents.getErrorEvent(
                            useCaseContext.authScreen,
                            siteNoSites,
                            useCaseContext != LoginUseCase.defaultContext,
                            GASAuthEvents.AuthActionSubject.ACCESSIBLE_PRODUCTS_REST_API
                        ),
                        authToken.eventPropertiesForAnalytics() +
                            ("error_reason" to GASAuthEvents.AuthRestApiErrorReason.EMPTY_RESULT.reason) +
                            TraceIds(response).toAttributes()
                    )
                }
            }
            .map { it.body().orEmpty() }
            .onErrorResumeNext { error ->
                Observable.error(
                    toValidationErrorWithAnalyticsTracking(
                        error, Dependency.AccessibleProductsRest, authToken.eventPropertiesForAnalytics(), useCaseContext
                    )
                )
            }
    }

    override fun getJoinableSites(
        baseUrl: String,
        authToken: AuthToken,
        products: List<String>,
        useCaseContext: UseCaseContext
    ): Single<JoinableSites?> {
        // An empty products list throws IllegalStateException synchronously; it is not delivered
        // through the Single.
        check(products.isNotEmpty())
        // A 400 response becomes JOINABLE_SITES_BAD_REQUEST with the HttpError kept as its cause,
        // so trackEvent can read the server's errorKey. Every other failure is tracked under
        // JoinableSitesRest.
        return restClient.getJoinableSites(baseUrl, authToken, products)
            .map(fromResponseToJoinableSites())
            .onErrorResumeNext(
                mapToSingleValidationError(
                    Dependency.JoinableSitesRest,
                    authToken.eventPropertiesForAnalytics(),
                    useCaseContext
                )
            )
    }

    /**
     * Only 204 counts as success. Any other code, including other 2xx codes, becomes a
     * ValidationError, and 500 triggers a retry. The emitted Boolean is thrown away by
     * toCompletable, so the caller sees only completion or error.
     */
    override fun joinSite(
        baseUrl: String,
        authToken: AuthToken,
        cloudId: String,
        scheduler: Scheduler,
        useCaseContext: UseCaseContext
    ): Completable = restClient.joinSite(baseUrl, authToken, cloudId)
        .map { response ->
            when {
                // A 500 is the only case that retryWhen retries. The exception carries the
                // response for error mapping if the retries run out.
                response.code() == HttpURLConnection.HTTP_INTERNAL_ERROR -> {
                    Sawyer.unsafe.d(TAG, "Join Site throwing 500 Time Out")
                    throw RetryJoinSiteTimeOutException(response)
                }

                response.code() == HttpURLConnection.HTTP_NO_CONTENT -> return@map true

                // errorBody().string() reads the body stream, so each branch reads it once into a
                // local variable and reuses that.
                response.code() == HttpURLConnection.HTTP_BAD_REQUEST -> {
                    val joinSiteErrorBody = response.errorBody()?.string()
                    val joinSiteError = getJssError(joinSiteErrorBody)
                    // For a 400 whose errorKey is the licence-exceeded key, the error gets its own
                    // type. For example, {"errorKey":"licence-exceeded","errorDetail":"d"} gives
                    // the message "licence-exceeded - d".
                    if (joinSiteError?.first == ERROR_KEY_LICENSE_EXCEEDED) {
                        throw ValidationError(
                            ValidationError.Type.JOIN_SITE_LICENSES_EXCEEDED,
                            null,
                            "${joinSiteError.first} - ${joinSiteError.second}",
                            response.code(),
                            TraceIds(response),
                            ErrorCategory.Contract(dependency = Dependency.JoinSitesRest)
                        )
                    }
                    // Any other 400 becomes BAD_REQUEST. The message is "key - detail" when the
                    // body parsed as a JSON object, and empty when there was no body or it was not
                    // a JSON object.
                    throw ValidationError(
                        ValidationError.Type.BAD_REQUEST,
                        null,
                        if (joinSiteError != null) "${joinSiteError.first} - ${joinSiteError.second}" else "",
                        response.code(),
                        TraceIds(response),
                        ErrorCategory.Contract(dependency = Dependency.JoinSitesRest)
                    )
                }

                // HTTP 412 maps to its own type and keeps the HttpError as the cause.
                response.code() == PRECONDITION_FAILED_RESPONSE_CODE -> {
                    throw ValidationError(
                        ValidationError.Type.JOIN_SITE_PRECONDITION_FAILED,
                        HttpError(response),
                        "Precondition failed[$JOIN_SITE]",
                        response.code(),
                        TraceIds(response),
                        ErrorCategory.Contract(dependency = Dependency.JoinSitesRest)
                    )
                }

                response.code() == HttpURLConnection.HTTP_FORBIDDEN -> {
                    val joinSiteErrorBody = response.errorBody()?.string()
                    val joinSiteError = getJssError(joinSiteErrorBody)

                    // A 403 whose errorKey is the verification-required key gets a type that
                    // trackEvent hands to trackJoinSiteVerificationRequiredError.
                    if (joinSiteError?.first == ERROR_KEY_VERIFICATION_REQUIRED) {
                        throw ValidationError(
                            ValidationError.Type.JOIN_SITE_VERIFICATION_REQUIRED,
                            HttpError(response),
                            "Server error[$JOIN_SITE]",
                            response.code(),
                            TraceIds(response),
                            ErrorCategory.Contract(dependency = Dependency.JoinSitesRest)
                        )
                    }
                    // Any other 403 with a JSON-object body becomes WRONG_CREDENTIALS, even when
                    // both keys are missing, since optString then yields empty strings and the
                    // message is " - ". With no body, or one that is not a JSON object, toError
                    // decides the type.
                    joinSiteError?.let {
                        throw ValidationError(
                            ValidationError.Type.WRONG_CREDENTIALS,
                            null,
                            "${joinSiteError.first} - ${joinSiteError.second}",
                            response.code(),
                            TraceIds(response),
                            ErrorCategory.Contract(dependency = Dependency.JoinSitesRest)
                        )
                    } ?: throw toError(response, Dependency.JoinSitesRest)
                }

                else -> throw toError(response, Dependency.JoinSitesRest)
            }
        }
        // Retries only server time-outs, up to MAX_NUMBER_OF_RETRIES times with a fixed delay
        .retryWhen { attempts: Observable<out Throwable> ->
            attempts
                .filter { error ->
                    when (error) {
                        is RetryJoinSiteTimeOutException -> true
                        is RuntimeException -> throw error
                        else -> throw JoinSiteException(error)
                    }
                }
                .zipWith(Observable.range(1, MAX_NUMBER_OF_RETRIES)) { _, retryCount ->
                    retryCount
                }
                .delay(siteJoiningRetryTimeoutInSeconds, TimeUnit.SECONDS, scheduler)
        }
        .toSingle()
        .onErrorResumeNext(
            mapToSingleValidationError(
                Dependency.JoinSitesRest,
                authToken.eventPropertiesForAnalytics(),
                useCaseContext
            )
        )
        .toCompletable()

    /**
     * Converts a non-success response through toError inside the map, and maps and tracks every
     * failure under UserProfileRest.
     */
    override fun getProfileForUser(
        baseUrl: String,
        authToken: AuthToken,
        useCaseContext: UseCaseContext
    ): Observable<UserProfileResponse?> = restClient.getUserProfile(baseUrl, authToken)
        .map(fromResponseToUserProfileResponse())
        .onErrorResumeNext(
            mapToValidationError(
                Dependency.UserProfileRest,
                authToken.eventPropertiesForAnalytics(),
                useCaseContext
            )
        )

    /**
     * The error is mapped on the Observable before toSingle. No extra analytics properties are
     * passed because no auth token is available here.
     */
    override fun getTokenInfo(baseUrl: String, token: String, useCaseContext: UseCaseContext): Single<TokenInfoResponse?> =
        restClient.getTokenInfo(baseUrl, token)
            .map(fromResponseToTokenInfoResponse())
            .onErrorResumeNext(mapToValidationError(Dependency.TokenInfoRest, useCaseContext = useCaseContext))
            .toSingle()

    /**
     * Runs on the IO dispatcher. Exceptions raised in the block, including the ValidationErrors it
     * throws itself and the one from handleCanCloseSuccessResponse, are caught and returned as
     * DeleteAccountAPIResult.Error after tracking under CanCloseRest.
     */
    override suspend fun canCloseAccount(
        baseUrl: String,
        accountId: String,
        authToken: AuthToken,
        locale: String,
        useCaseContext: UseCaseContext
    ): DeleteAccountAPIResult = withContext(dispatcherProvider.io) {
        try {
            val response = restClient.canCloseAccount(baseUrl, accountId, authToken, locale)
            if (response.isSuccessful) {
                return@withContext handleCanCloseSuccessResponse(response)
            }
            // A 403 keeps the HTTP status message as the error message so the can-close-forbidden
            // case can be shown. Other failures go through toError.
            if (response.code() == HttpURLConnection.HTTP_FORBIDDEN) {
                throw ValidationError(
                    ValidationError.Type.CAN_CLOSE_FORBIDDEN,
                    HttpError(response),
                    response.message(),
                    response.code(),
                    TraceIds(response),
                    ErrorCategory.Contract(dependency = Dependency.CanCloseRest)
                )
            } else {
                throw toError(response, Dependency.CanCloseRest)
            }
        } catch (e: Exception) {
            DeleteAccountAPIResult.Error(
                toValidationErrorWithAnalyticsTracking(
                    e,
                    Dependency.CanCloseRest,
                    null,
                    useCaseContext
                )
            )
        }
    }

    /**
     * The can-close screen is tracked under CanCloseRest and every other screen under
     * DeleteAccountRest. For example, a ValidationError reported from the delete confirmation step
     * maps to DELETE_ACCOUNT_REST_API.
     */
    override fun reportDeleteAccountError(validationError: ValidationError, useCaseContext: UseCaseContext) {
        val dependency = if (useCaseContext.authScreen == GASAuthEvents.AuthScreen.MOBILE_DELETE_ACCOUNT_CAN_CLOSE_SCREEN) {
            Dependency.CanCloseRest
        } else {
            Dependency.DeleteAccountRest
        }
        this.trackEvent(validationError, dependency, null, useCaseContext)
    }

    @VisibleForTesting
    internal fun handleCanCloseSuccessResponse(
        response: Response<CanCloseResponseModel>
    ): DeleteAccountAPIResult {
        // A successful response with no body is thrown as UNKNOWN_ERROR. When called from
        // canCloseAccount, that catch block turns it into an Error result.
        val responseModel = response.body() ?: throw ValidationError(
            ValidationError.Type.UNKNOWN_ERROR,
            null,
            "Empty message body $CAN_CLOSE",
            response.code(),
            TraceIds(response),
            ErrorCategory.Dependency(dependency = Dependency.CanCloseRest)
        )

        val errors = responseModel.errors
        val warnings = responseModel.warnings
        // EmptyErrorsWarnings is returned only when both lists are empty. If either list has an
        // entry, both lists are returned in CanCloseSuccess.
        return if (errors.isEmpty() && warnings.isEmpty()) {
            DeleteAccountAPIResult.EmptyErrorsWarnings
        } else {
            DeleteAccountAPIResult.CanCloseSuccess(errors, warnings)
        }
    }

    /**
     * Any 2xx response means success. Failures, including the ValidationErrors thrown here, are
     * caught and returned as Error results tracked under DeleteAccountRest.
     */
    override suspend fun performDeleteAccount(
        baseUrl: String,
        accountId: String,
        authToken: AuthToken,
        useCaseContext: UseCaseContext
    ): DeleteAccountAPIResult = withContext(dispatcherProvider.io) {
        try {
            val response = restClient.performDeleteAccount(baseUrl, accountId, authToken)
            if (!response.isSuccessful) {
                when (response.code()) {
                    HttpURLConnection.HTTP_FORBIDDEN -> {
                        throw ValidationError(
                            ValidationError.Type.DELETE_ACCOUNT_FORBIDDEN,
                            HttpError(response),
                            null,
                            response.code(),
                            TraceIds(response),
                            ErrorCategory.Contract(dependency = Dependency.DeleteAccountRest)
                        )
                    }

                    // HTTP 429 is categorised with the Network dependency, but it is still tracked
                    // under DeleteAccountRest because the catch passes that dependency. That is
                    // the only case where trackEvent reports TOO_MANY_REQUESTS.
                    TOO_MANY_REQUEST_RESPONSE_CODE -> {
                        throw ValidationError(
                            ValidationError.Type.TOO_MANY_REQUESTS,
                            HttpError(response),
                            null,
                            response.code(),
                            TraceIds(response),
                            ErrorCategory.Dependency(dependency = Dependency.Network)
                        )
                    }

                    else -> {
                        throw toError(response, Dependency.DeleteAccountRest)
                    }
                }
            }

            DeleteAccountAPIResult.DeleteAccountSuccess
        } catch (e: Exception) {
            DeleteAccountAPIResult.Error(
                toValidationErrorWithAnalyticsTracking(
                    e,
                    Dependency.DeleteAccountRest,
                    null,
                    useCaseContext
                )
            )
        }
    }

    /**
     * Classifies the response into a ValidationError through the Response extension, tagging it
     * with the given dependency.
     */
    private fun toError(response: Response<*>, dependency: Dependency): ValidationError =
        response.toValidationError(dependency)

    /**
     * Builds the Observable onErrorResumeNext handler. Every throwable is replaced by a tracked
     * ValidationError error, and the default context is used when no context is given.
     */
    private fun <T> mapToValidationError(
        dependency: Dependency,
        properties: Map<String, Any>? = null,
        useCaseContext: UseCaseContext = LoginUseCase.defaultContext
    ): Func1<Throwable, Observable<out T>> =
        Func1 { e: Throwable ->
            Observable.error(toValidationErrorWithAnalyticsTracking(e, dependency, properties, useCaseContext))
        }

    /**
     * Single form of mapToValidationError. A JoinSiteException, which retryWhen wraps around
     * non-runtime errors, is unwrapped so its inner error is the one converted and tracked.
     */
    private fun <T> mapToSingleValidationError(
        dependency: Dependency,
        properties: Map<String, Any>? = null,
        useCaseContext: UseCaseContext = LoginUseCase.defaultContext
    ): Func1<Throwable, Single<out T>> =
        Func1 { e: Throwable ->
            when (e) {
                is JoinSiteException -> Single.error(
                    toValidationErrorWithAnalyticsTracking(
                        e.error, dependency, properties, useCaseContext
                    )
                )

                else -> Single.error(toValidationErrorWithAnalyticsTracking(e, dependency, properties, useCaseContext))
            }
        }

    /**
     * Chooses an action subject from the dependency, then an error id and reason from the error
     * type and dependency. For example, TIMEOUT on UserProfileRest sends userProfileTimeout with
     * reason TIMEOUT on USER_PROFILE_REST_API. Some join-site and joinable-sites cases send their
     * own event and return early. Nothing is sent when no error id is chosen.
     */
    override fun trackEvent(error: ValidationError, dependency: Dependency, properties: Map<String, Any>?, useCaseContext: UseCaseContext) {
        // Each branch of the error-type switch below assigns this as a side effect, and the final
        // check reads it.
        var errorId: GASAuthEvents.AuthErrorId? = null
        // Dependencies not listed here get a null subject. An event can still be sent for them
        // when the error-type branch sets an id regardless of dependency, as the join-site
        // precondition and licence cases do.
        val subject: GASAuthEvents.AuthActionSubject? = when (dependency) {
            Dependency.AccessibleProductsRest -> {
                GASAuthEvents.AuthActionSubject.ACCESSIBLE_PRODUCTS_REST_API
            }

            Dependency.UserProfileRest -> {
                GASAuthEvents.AuthActionSubject.USER_PROFILE_REST_API
            }

            Dependency.TokenInfoRest -> {
                GASAuthEvents.AuthActionSubject.TOKEN_INFO_REST_API
            }

            Dependency.JoinableSitesRest -> {
                GASAuthEvents.AuthActionSubject.JOINABLE_SITES_REST_API
            }

            Dependency.JoinSitesRest -> {
                GASAuthEvents.AuthActionSubject.JOIN_SITE_REST_API
            }

            Dependency.CanCloseRest -> {
                GASAuthEvents.AuthActionSubject.CAN_CLOSE_REST_API
            }

            Dependency.DeleteAccountRest -> {
                GASAuthEvents.AuthActionSubject.DELETE_ACCOUNT_REST_API
            }

            else -> null
        }

        // May be null, for example for connectivity errors. It is added to the event only when
        // present.
        val errorCode = error.errorCode
        val apiErrorReason = when (error.errorType) {
            ValidationError.Type.NO_CONNECTIVITY -> {
                errorId = when (dependency) {
                    Dependency.AccessibleProductsRest -> siteNoConnectivity
                    Dependency.UserProfileRest -> userProfileNoConnectivity
                    Dependency.TokenInfoRest -> tokenInfoNoConnectivity
                    Dependency.JoinableSitesRest -> joinableSitesNoConnectivity
                    Dependency.JoinSitesRest -> joinSiteNoConnectivity
                    Dependency.CanCloseRest -> canCloseNoConnectivity
                    Dependency.DeleteAccountRest -> deleteAccountNoConnectivity
                    else -> null
                }
                GASAuthEvents.AuthRestApiErrorReason.NO_CONNECTIVITY
            }

            ValidationError.Type.TIMEOUT -> {
                errorId = when (dependency) {
                    Dependency.AccessibleProductsRest -> siteTimeOut
                    Dependency.UserProfileRest -> userProfileTimeout
                    Dependency.TokenInfoRest -> tokenInfoTimeOut
                    Dependency.JoinableSitesRest -> joinableSitesTimeout
                    Dependency.JoinSitesRest -> joinSiteTimeout
                    Dependency.CanCloseRest -> canCloseTimeout
                    Dependency.DeleteAccountRest -> deleteAccountTimeout
                    else -> null
                }
                GASAuthEvents.AuthRestApiErrorReason.TIMEOUT
            }

            ValidationError.Type.IO_ERROR -> {
                errorId = when (dependency) {
                    Dependency.AccessibleProductsRest -> siteIO
                    Dependency.UserProfileRest -> userProfileIO
                    Dependency.TokenInfoRest -> tokenInfoIO
                    Dependency.JoinableSitesRest -> joinableSitesIO
                    Dependency.JoinSitesRest -> joinSiteIO
                    Dependency.CanCloseRest -> canCloseIO
                    Dependency.DeleteAccountRest -> deleteAccountIO
                    else -> null
                }
                GASAuthEvents.AuthRestApiErrorReason.IO
            }

            ValidationError.Type.BAD_REQUEST -> {
                errorId = when (dependency) {
                    Dependency.AccessibleProductsRest -> siteBadRequest
                    Dependency.UserProfileRest -> userProfileBadRequest
                    Dependency.TokenInfoRest -> tokenInfoBadRequest
                    Dependency.JoinableSitesRest -> joinableSitesBadRequest
                    Dependency.CanCloseRest -> canCloseBadRequest
                    Dependency.DeleteAccountRest -> deleteAccountBadRequest
                    Dependency.JoinSitesRest -> {
                        // Join-site bad requests send their own event, with the error's html as
                        // error_str, and return, which skips the generic event below.
                        this.trackJoinSiteFailed(
                            joinSiteBadRequest,
                            GASAuthEvents.AuthRestApiErrorReason.BAD_REQUEST,
                            error.html,
                            errorCode,
                            properties,
                            useCaseContext
                        )
                        return
                    }
                    else -> null
                }
                GASAuthEvents.AuthRestApiErrorReason.BAD_REQUEST
            }

            ValidationError.Type.UNKNOWN_ERROR -> {
                errorId = when (dependency) {
                    Dependency.AccessibleProductsRest -> siteUnknown
                    Dependency.UserProfileRest -> userProfileUnknown
                    Dependency.TokenInfoRest -> tokenInfoUnknown
                    Dependency.JoinableSitesRest -> joinableSitesUnknown
                    Dependency.JoinSitesRest -> joinSiteUnknown
                    Dependency.CanCloseRest -> canCloseUnknown
                    Dependency.DeleteAccountRest -> deleteAccountUnknown
                    else -> null
                }
                GASAuthEvents.AuthRestApiErrorReason.UNKNOWN
            }

            ValidationError.Type.WRONG_CREDENTIALS -> {
                errorId = when (dependency) {
                    Dependency.AccessibleProductsRest -> siteWrongCredentials
                    Dependency.UserProfileRest -> userProfileWrongCredentials
                    Dependency.TokenInfoRest -> tokenInfoWrongCredentials
                    Dependency.JoinableSitesRest -> joinableSitesWrongCredentials
                    Dependency.CanCloseRest -> canCloseWrongCredentials
                    Dependency.DeleteAccountRest -> deleteAccountWrongCredentials
                    Dependency.JoinSitesRest -> {
                        this.trackJoinSiteFailed(
                            joinSiteWrongCredentials,
                            GASAuthEvents.AuthRestApiErrorReason.WRONG_CREDENTIALS,
                            error.html,
                            errorCode,
                            properties,
                            useCaseContext
                        )
                        return
                    }
                    else -> null
                }
                GASAuthEvents.AuthRestApiErrorReason.WRONG_CREDENTIALS
            }

            ValidationError.Type.JOINABLE_SITES_BAD_REQUEST -> {
                // When the cause is an HttpError, the dedicated tracker reads the server errorKey
                // from the body and returns. Without one, the generic event is sent with the
                // BAD_REQUEST reason.
                errorId = joinableSitesServer
                (error.cause as? HttpError)?.let { trackJoinableSitesError(it.errorBodyString, errorCode, properties, useCaseContext); return }
                GASAuthEvents.AuthRestApiErrorReason.BAD_REQUEST
            }

            ValidationError.Type.JOIN_SITE_PRECONDITION_FAILED -> {
                // A null reason means the event carries no error_reason property.
                errorId = joinSitePreconditionFailed
                null
            }

            ValidationError.Type.JOIN_SITE_LICENSES_EXCEEDED -> {
                errorId = joinSiteLicenseExceeded
                null
            }

            // No error id is assigned here, because the dedicated tracker sends the whole event
            // and returns.
            ValidationError.Type.JOIN_SITE_VERIFICATION_REQUIRED -> {
                trackJoinSiteVerificationRequiredError(errorCode, properties, useCaseContext)
                return
            }

            ValidationError.Type.DELETE_ACCOUNT_FORBIDDEN -> {
                errorId = deleteAccountForbidden
                null
            }

            ValidationError.Type.TOO_MANY_REQUESTS -> {
                // Only delete-account requests have an id for this case. For any other dependency,
                // errorId stays null and nothing is tracked.
                if (dependency == Dependency.DeleteAccountRest) {
                    errorId = deleteAccountTooManyRequests
                }
                null
            }

            else -> null
        }
        // When no case chose an id, for example an unlisted error type or dependency, the error is
        // dropped without any event.
        if (errorId != null) {
            // The caller's properties are added first, so error_code and error_reason overwrite
            // any keys of the same name. The dedicated trackers below do the opposite.
            val eventProperties = mutableMapOf<String, Any?>().apply {
                properties?.let { putAll(it) }
                errorCode?.let { put("error_code", it) }
                apiErrorReason?.let { put("error_reason", it.reason) }
            }
            authAnalytics.trackEvent(
                GASAuthEvents.getErrorEvent(
                    useCaseContext.authScreen,
                    errorId,
                    useCaseContext != LoginUseCase.defaultContext,
                    subject
                ),
                eventProperties
            )
        }
    }

    private fun fromResponseToJoinableSites(): Func1<Response<JoinableSites>, JoinableSites?> =
        Func1<Response<JoinableSites>, JoinableSites?> { response ->
            if (response.isSuccessful) {
                // A 2xx response with no body emits null, which the Single<JoinableSites?> allows.
                response.body()
            } else if (response.code() == HttpURLConnection.HTTP_BAD_REQUEST) {
                // Keeping the HttpError as the cause is what lets trackEvent reach errorBodyString
                // for the errorKey.
                throw ValidationError(
                    ValidationError.Type.JOINABLE_SITES_BAD_REQUEST,
                    HttpError(response),
                    null,
                    response.code(),
                    TraceIds(response),
                    ErrorCategory.Contract(dependency = Dependency.JoinableSitesRest)
                )
            } else {
                throw toError(response, Dependency.JoinableSitesRest)
            }
        }

    /**
     * Sends a joinable-sites server error that records the server's errorKey and always uses the
     * UNKNOWN reason.
     */
    private fun trackJoinableSitesError(
        errorBody: String?,
        errorCode: Int?,
        properties: Map<String, Any>?,
        useCaseContext: UseCaseContext
    ) {
        val joinableSitesError = getJssError(errorBody)
        val errorKey = joinableSitesError?.first

        val eventProperties = mutableMapOf<String, Any?>().apply {
            // A missing body, a body that is not a JSON object, or an absent or empty errorKey all
            // record "unknown". For example, {"errorDetail":"x"} gives errorKey "" from optString,
            // which becomes "unknown".
            put("errorKey", errorKey?.ifEmpty { "unknown" } ?: "unknown")
            errorCode?.let { put("error_code", it) }
            put("error_reason", GASAuthEvents.AuthRestApiErrorReason.UNKNOWN.reason)
            // The caller's properties go in last, so they overwrite errorKey, error_code or
            // error_reason if they use the same keys.
            properties?.let { putAll(properties) }
        }

        authAnalytics.trackEvent(
            GASAuthEvents.getErrorEvent(
                useCaseContext.authScreen,
                joinableSitesServer,
                useCaseContext != LoginUseCase.defaultContext,
                GASAuthEvents.AuthActionSubject.JOINABLE_SITES_REST_API
            ),
            eventProperties
        )
    }

    /**
     * Sends the join-site verification-required event with a fixed errorKey and the UNKNOWN
     * reason. The caller's properties are merged in last.
     */
    private fun trackJoinSiteVerificationRequiredError(
        errorCode: Int?,
        properties: Map<String, Any>?,
        useCaseContext: UseCaseContext
    ) {
        val eventProperties = mutableMapOf<String, Any?>().apply {
            put("errorKey", ERROR_KEY_VERIFICATION_REQUIRED)
            errorCode?.let { put("error_code", it) }
            put("error_reason", GASAuthEvents.AuthRestApiErrorReason.UNKNOWN.reason)
            properties?.let { putAll(properties) }
        }

        authAnalytics.trackEvent(
            GASAuthEvents.getErrorEvent(
                useCaseContext.authScreen,
                joinSiteVerificationRequired,
                useCaseContext != LoginUseCase.defaultContext,
                GASAuthEvents.AuthActionSubject.JOIN_SITE_REST_API
            ),
            eventProperties
        )
    }

    /**
     * actionSubjectId is the error id, not the subject. The subject is always JOIN_SITE_REST_API.
     */
    private fun trackJoinSiteFailed(
        actionSubjectId: GASAuthEvents.AuthErrorId,
        apiErrorReason: GASAuthEvents.AuthRestApiErrorReason,
        errorStr: String?,
        errorCode: Int?,
        properties: Map<String, Any>?,
        useCaseContext: UseCaseContext
    ) {
        val eventProperties = mutableMapOf<String, Any?>().apply {
            errorCode?.let { put("error_code", it) }
            // Added even when errorStr is null, so the event then carries the key with a null
            // value.
            put("error_str", errorStr)
            put("error_reason", apiErrorReason.reason)
            properties?.let { putAll(properties) }
        }
        authAnalytics.trackEvent(
            GASAuthEvents.getErrorEvent(
                useCaseContext.authScreen,
                actionSubjectId,
                useCaseContext != LoginUseCase.defaultContext,
                GASAuthEvents.AuthActionSubject.JOIN_SITE_REST_API
            ),
            eventProperties
        )
    }

    private fun fromResponseToUserProfileResponse(): Func1<Response<UserProfileResponse>, UserProfileResponse?> =
        Func1<Response<UserProfileResponse>, UserProfileResponse?> { response ->
            if (response.isSuccessful) {
                response.body()
            } else {
                // Unlike the joinable-sites mapper, it has no special case for any status code;
                // all non-2xx codes go through toError.
                throw toError(response, Dependency.UserProfileRest)
            }
        }

    /**
     * The outer runCatching captures every outcome so the GET_TOKEN_INFO task can be reported as
     * success or failure before the result is rethrown to the stream.
     */
    private fun fromResponseToTokenInfoResponse(): Func1<Response<Result<TokenInfoResponse>>, TokenInfoResponse?> =
        Func1<Response<Result<TokenInfoResponse>>, TokenInfoResponse?> { response ->
            val result = runCatching {
                if (response.isSuccessful) {
                    // The body is a Result, and getOrThrow surfaces a failure stored in it. A
                    // SerializationException becomes UNKNOWN_ERROR with the original as its cause,
                    // and any other throwable is rethrown unchanged.
                    runCatching { response.body()?.getOrThrow() }
                        .recoverCatching { e ->
                            // A body that cannot be parsed is reported as an unknown error
                            if (e !is SerializationException) throw e
                            throw ValidationError(
                                ValidationError.Type.UNKNOWN_ERROR,
                                e,
                                null,
                                response.code(),
                                TraceIds(response),
                                ErrorCategory.Contract(dependency = Dependency.TokenInfoRest)
                            )
                        }
                        .getOrThrow()
                } else {
                    throw toError(response, Dependency.TokenInfoRest)
                }
            }
            // A failure is reported with its cause. A success, including a null body, counts as
            // task success.
            result.exceptionOrNull()?.let {
                authAnalytics.taskFail(GASAuthEvents.AuthTaskId.GET_TOKEN_INFO, cause = it)
            } ?: run {
                authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.GET_TOKEN_INFO)
            }
            // Rethrows any failure so the map's throw reaches the onErrorResumeNext in
            // getTokenInfo.
            result.getOrThrow()
        }

    /**
     * Returns errorKey and errorDetail from a JSON-object body, using empty strings for keys that
     * are missing. Returns null for a null body or one that JSONObject cannot parse, such as "[]"
     * or plain text. Parse failures are logged, not thrown.
     */
    private fun getJssError(errorBody: String?): Pair<String, String>? {
        if (errorBody != null) {
            try {
                val json = JSONObject(errorBody)
                val errorKey = json.optString("errorKey")
                val errorDetail = json.optString("errorDetail")
                return Pair(errorKey, errorDetail)
            } catch (e: Exception) {
                Sawyer.safe.wtf(TAG, e, "JSON exception while parsing error body")
            }
        }
        return null
    }

    /**
     * The error key strings are compared exactly with the errorKey values parsed from join-site
     * error bodies.
     */
    companion object {
        private const val TAG = "LoginUseCase"
        private const val JOIN_SITE = "JOIN_SITE"
        private const val CAN_CLOSE = "CAN_CLOSE"
        private const val PRECONDITION_FAILED_RESPONSE_CODE = 412
        private const val TOO_MANY_REQUEST_RESPONSE_CODE = 429
        /**
         * With the default wait, a join that keeps returning 500 retries 15 times, waiting 2 s
         * before each retry, which is 30 s of waiting in total. After the last retry the source
         * completes without a value, and toSingle turns that into an error that is mapped like any
         * other.
         */
        private const val MAX_NUMBER_OF_RETRIES = 15
        private const val SITE_JOINING_WAIT_TIME_IN_SECONDS: Long = 2

        private const val ERROR_KEY_VERIFICATION_REQUIRED = "verification-required"
        private const val ERROR_KEY_LICENSE_EXCEEDED = "licence-exceeded"
    }
}
