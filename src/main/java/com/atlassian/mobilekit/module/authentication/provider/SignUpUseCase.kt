/*
 * Wraps three sign-up REST calls into rx Singles: checking whether a cloud name is free, starting
 * site creation, and polling site creation status. Each call maps a non-successful retrofit
 * response to a ValidationError inside `map`. Then `onErrorResumeNext` routes transport errors and
 * those mapped errors through `toValidationErrorWithAnalyticsTracking`, which can emit an
 * analytics event via `trackEvent`. Site creation Singles are cached per cloud name in a
 * concurrent map, so repeat calls for one name share a single request. An entry is dropped on
 * connectivity, timeout, IO or credential errors so that the next call builds a fresh one.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.account.util.AssertionUtils
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.IO_ERROR
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.NO_CONNECTIVITY
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.TIMEOUT
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.TOO_MANY_REQUESTS
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.WRONG_CREDENTIALS
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.XSRF_TOKEN_GENERATION_FAILURE
import com.atlassian.mobilekit.module.authentication.event.AuthActionSubjectId
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CnasIO
import com.atlassian.mobilekit.module.authentication.event.CnasNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.CnasTimeout
import com.atlassian.mobilekit.module.authentication.event.CnasUnknown
import com.atlassian.mobilekit.module.authentication.event.CreateSiteIO
import com.atlassian.mobilekit.module.authentication.event.CreateSiteNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.CreateSiteTimeout
import com.atlassian.mobilekit.module.authentication.event.CreateSiteUnknown
import com.atlassian.mobilekit.module.authentication.event.CreateSiteWrongCredentials
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen.MOBILE_SIGNUP_USE_CASE_NOT_A_SCREEN
import com.atlassian.mobilekit.module.authentication.event.SiteProgressIO
import com.atlassian.mobilekit.module.authentication.event.SiteProgressNoConnectivity
import com.atlassian.mobilekit.module.authentication.event.SiteProgressTimeout
import com.atlassian.mobilekit.module.authentication.event.SiteProgressUnknown
import com.atlassian.mobilekit.module.authentication.event.SiteProgressWrongCredentials
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase.Companion.SignUpRestCallType
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase.Companion.SignUpRestCallType.CLOUD_NAME_AVAILABILITY
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase.Companion.SignUpRestCallType.SITE_CREATION
import com.atlassian.mobilekit.module.authentication.provider.SignUpUseCase.Companion.SignUpRestCallType.SITE_CREATION_PROGRESS
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationRequest.Product
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationTrackingResponse
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics

import java.io.UnsupportedEncodingException
import java.security.NoSuchAlgorithmException
import java.util.concurrent.ConcurrentHashMap

import retrofit2.Response

import rx.Single
import rx.functions.Func1

/**
 * Passes its collaborators to the UseCase base. It overrides the base error conversion and event
 * tracking so that errors from the three sign-up calls get sign-up specific analytics subjects.
 */
class SignUpUseCase(restClient: RestClient, networkManager: NetworkManager,
                    authAnalytics: AuthAnalytics
) : UseCase(networkManager, restClient, authAnalytics) {

    /**
     *  Cached site creation requests, keyed by cloud name
     */
    private val createSiteRequestMap = ConcurrentHashMap<String, Single<COFSSiteCreationResponse>>()

    /**
     * Checks the availability of a cloud name.
     * @param name is the cloud name to check
     * @param baseUrl is the backend base URL
     */
    fun checkCloudNameAvailability(name: String, baseUrl: String, useCaseContext: UseCaseContext =
            defaultContext): Single<CNASResponse> {
        // The chain is lazy, so nothing is sent until subscription. Errors raised by
        // `getNameAvailability` itself and the ValidationError thrown by the map step for non-2xx
        // responses both reach `onErrorResumeNext`. Errors from this call are tracked with no
        // extra analytics fields.
        return restClient.getNameAvailability(name, baseUrl)
                .map(fromResponseToCNASResponse())
                .onErrorResumeNext(mapToValidationError(CLOUD_NAME_AVAILABILITY, null, useCaseContext))
    }

    /**
     * Starts the site creation. The request is cached per cloud name and dropped again on
     * connectivity, timeout, IO or credential errors.
     * @param products is the list of products to create the site with
     * @param  siteUserProfile is the data to create site (contains all user's data)
     * @param baseUrl is the backend base URL
     * @param provisioningSource is the provisioning source sent with the request
     */
    internal fun startSiteCreation(authToken: AuthToken, siteUserProfile: SiteUserProfile,
                                   products: List<String>, baseUrl: String,
                                   provisioningSource: String,
                                   useCaseContext: UseCaseContext = defaultContext):
                Single<COFSSiteCreationResponse> {
        // Precondition: the product list is checked before any request is built, so an empty list
        // never reaches the site creation call.
        AssertionUtils.checkNotEmpty(products, "Products must be supplied to create a site")
        // Token-derived properties are computed once here and handed to the error mapping, so any
        // site creation error event carries them.
        val properties = authToken.eventPropertiesForAnalytics()
        // A new chain is built on every call even when an entry already exists, but building it
        // sends nothing. The discarded chain is never subscribed, so it costs no network call.
        // Operator order matters: logging in `doOnSuccess` sees only successful mapped bodies, and
        // `doOnError` sits after `onErrorResumeNext`, so it sees the converted ValidationError
        // rather than the raw throwable.
        val newRequest =
                restClient.startSiteCreation(authToken, provisioningSource, siteUserProfile,
                        createCOFSRequestProductList(products), baseUrl)
                        .map(fromResposeToCOFSSiteCreationResponse())
                        .doOnSuccess { createSiteResult -> Sawyer.safe.d(TAG,
                                "received create site " +
                                        "result $createSiteResult") }
                        .onErrorResumeNext(mapToValidationError(SITE_CREATION, properties, useCaseContext))
                        .doOnError {
                            // Only these four error types evict the cached request. Any other
                            // error type stays in the map, so later calls for the same cloud name
                            // receive that same error replayed by `cache()`. TOO_MANY_REQUESTS and
                            // XSRF_TOKEN_GENERATION_FAILURE are among those other types.
                            if (it is ValidationError &&
                                    (it.errorType == IO_ERROR
                                            || it.errorType == NO_CONNECTIVITY
                                            || it.errorType == TIMEOUT
                                            || it.errorType == WRONG_CREDENTIALS)) {
                                // Removes whatever Single is stored under the name, which is the
                                // one subscribers shared. The next call for this name therefore
                                // stores and returns a newly built request.
                                createSiteRequestMap.remove(siteUserProfile.cloudName)
                            }
                        }.doOnSubscribe {
                            // Placed before `cache()`, so this runs once per real upstream
                            // subscription, not once per subscriber of the cached Single. Because
                            // of `cache()`, the first subscriber triggers the request and every
                            // later subscriber gets the replayed result.
                            Sawyer.safe.d(TAG, "Making a request to create site: " +
                                    "${siteUserProfile.cloudName}")
                        }.cache()
        // This returns the request already stored under the name, which may be one started by an
        // earlier call, or else the one built above.
        return createSiteRequestMap.putIfAbsent(siteUserProfile.cloudName, newRequest) ?: newRequest
    }

    /**
     * Checks the status of the site creation
     *
     * @param trackStatusUrl is the URL to track the site creation status
     */
    internal fun getSiteStatus(authToken: AuthToken, trackStatusUrl: String,
                               useCaseContext: UseCaseContext = defaultContext):
                Single<COFSSiteCreationTrackingResponse> {
        // Precondition: a non-empty tracking URL, checked before the request is built.
        AssertionUtils.checkNotEmpty(trackStatusUrl, "Site Tracking Url is needed to get the status")
        val properties = authToken.eventPropertiesForAnalytics()
        // Unlike site creation, status requests are not cached. Each subscription sends a new
        // request, which suits repeated polling.
        return restClient.getSiteCreationStatus(trackStatusUrl)
                .map(fromResposeToCOFSSiteTrackingResponse())
                .onErrorResumeNext(mapToValidationError(SITE_CREATION_PROGRESS, properties, useCaseContext))
    }

    /**
     * Extends the base conversion with one case. Both of these exceptions become
     * XSRF_TOKEN_GENERATION_FAILURE and are tracked here, while every other throwable is left to
     * the base class.
     */
    override fun toValidationErrorWithAnalyticsTracking(
            e: Throwable, dependency: Dependency,
            analyticsFields: Map<String, Any>?,
            useCaseContext: UseCaseContext): ValidationError {
        return if (e is NoSuchAlgorithmException || e is UnsupportedEncodingException) {
            // The type XSRF_TOKEN_GENERATION_FAILURE falls into the `else` branches of
            // `trackEvent`. Its event therefore uses the UNKNOWN reason and the matching Unknown
            // subject id, for example CreateSiteUnknown for site creation.
            ValidationError(XSRF_TOKEN_GENERATION_FAILURE, e, "XSRF token parsing failed")
                    .also {
                        // Tracking is done explicitly here because this branch does not go through
                        // the base conversion.
                        trackEvent(it, dependency, analyticsFields, useCaseContext)
                    }
        } else {
            super.toValidationErrorWithAnalyticsTracking(e, dependency, analyticsFields,
                    useCaseContext)
        }
    }

    /**
     * Creates the request product list with the free edition.
     * @param products the list of products to create a site with.
     */
    private fun createCOFSRequestProductList(products: List<String>): List<Product> {
        // Each product name becomes one Product with the free edition. Order is kept and
        // duplicates are not removed, so ["a", "a"] yields two entries.
        val productList = mutableListOf<Product>()
        products.forEach { product ->
            productList.add(Product(product, FREE_EDITION))
        }
        return productList
    }

    /**
     * Transforms an error of a rest call into a tracked validation error.
     */
    private fun <T> mapToValidationError(type: SignUpRestCallType,
                                         analyticsFields: Map<String, Any>? = null,
                                         context: UseCaseContext = defaultContext):
                                            Func1<Throwable, Single<out T>> =
            Func1 { throwable ->
                Single.error(
                        toValidationErrorWithAnalyticsTracking(throwable, type.dependency(), analyticsFields,
                                context))
            }

    /**
     * This is called when data is received, transforms the CNAS response from retrofit to
     * internal class.
     */
    private fun fromResponseToCNASResponse(): Func1<Response<CNASResponse>, CNASResponse> {
        // A successful response yields its body. Any other status is converted by `toError` with
        // no forced type, which delegates to the base mapping for the cloud name availability
        // dependency.
        return Func1 { response ->
            if (!response.isSuccessful) {
                throw toError(response, null, CLOUD_NAME_AVAILABILITY)
            } else {
                response.body()
            }
        }
    }

    /**
     * This is called when the site creation response is received, transforms the
     * SiteCreationResponse from retrofit to internal class.
     */
    private fun fromResposeToCOFSSiteCreationResponse():
                    Func1<Response<COFSSiteCreationResponse>, COFSSiteCreationResponse> {
        // The 429 check comes before the general mapping, so rate limiting becomes a
        // TOO_MANY_REQUESTS error instead of whatever the base mapping would produce. That error
        // is built with only its type; no response, message or code is passed, unlike the
        // `toError` branch.
        return Func1 { response ->
            if (response.isSuccessful) {
                response.body()
            } else if (response.code() == TOO_MANY_REQUEST_RESPONSE_CODE) {
                throw ValidationError(TOO_MANY_REQUESTS)
            } else {
                throw toError(response, null, SITE_CREATION)
            }
        }
    }

    /**
     * This is called when the site creation status is received, transforms the
     * SiteCreationTrackingResponse object to internal class.
     */
    private fun fromResposeToCOFSSiteTrackingResponse():
                Func1<Response<COFSSiteCreationTrackingResponse>, COFSSiteCreationTrackingResponse> {
        // Mirrors the cloud name mapping, using the site creation progress dependency when the
        // response is not successful.
        return Func1 { response ->
            if (!response.isSuccessful) {
                throw toError(response, null, SITE_CREATION_PROGRESS)
            } else {
                response.body()
            }
        }
    }

    /**
     * A non-null forced type builds the error directly, keeping the HTTP response, its message and
     * code, and marking the category Internal. A null forced type falls back to the base response
     * mapping for the call's dependency.
     */
    private fun toError(response: Response<*>,
                        forcedValidationErrorType: ValidationError.Type?,
                        restCallType: SignUpRestCallType): ValidationError {
        return forcedValidationErrorType?.let {
            ValidationError(it, HttpError(response), response.message(), response.code(), errorCategory = ErrorCategory.Internal)
        } ?: toValidationError(response, restCallType.dependency())
    }

     /**
      * Maps in two steps, from dependency to a call type string and then to an analytics subject.
      * A dependency other than the three sign-up ones gives a null type, a null subject and,
      * through every inner `when`, a null subject id, so nothing is tracked. Example: TIMEOUT on
      * SiteCreationRest gives type SITE_CREATION, subject CREATE_CLOUD_REST_API, reason TIMEOUT
      * and subject id CreateSiteTimeout.
      */
     override fun trackEvent(error: ValidationError, dependency: Dependency,
                             analyticsFields: Map<String, Any>?,
                             useCaseContext: UseCaseContext) {
        val restCallType = when (dependency) {
            Dependency.SiteCreationProgressRest -> SITE_CREATION_PROGRESS_TYPE
            Dependency.CloudNameAvailabilityRest -> CLOUD_NAME_AVAILABILITY_TYPE
            Dependency.SiteCreationRest -> SITE_CREATION_TYPE
            else -> null
        }

        val subject = when(restCallType) {
            SITE_CREATION_PROGRESS_TYPE -> GASAuthEvents.AuthActionSubject.CREATE_CLOUD_PROGRESS_REST_API
            CLOUD_NAME_AVAILABILITY_TYPE -> GASAuthEvents.AuthActionSubject.CLOUD_NAME_AVAILABILITY_REST_API
            SITE_CREATION_TYPE -> GASAuthEvents.AuthActionSubject.CREATE_CLOUD_REST_API
            else -> null
        }
        // May be null, in which case no error_code property is added below.
        val errorCode = error.errorCode
        val errorType = error.errorType
        // Any error type other than these four, such as TOO_MANY_REQUESTS, is reported with the
        // UNKNOWN reason.
        val errorReason = when(errorType) {
            NO_CONNECTIVITY -> GASAuthEvents.AuthRestApiErrorReason.NO_CONNECTIVITY
            TIMEOUT -> GASAuthEvents.AuthRestApiErrorReason.TIMEOUT
            IO_ERROR -> GASAuthEvents.AuthRestApiErrorReason.IO
            WRONG_CREDENTIALS -> GASAuthEvents.AuthRestApiErrorReason.WRONG_CREDENTIALS
            else -> GASAuthEvents.AuthRestApiErrorReason.UNKNOWN
        }
        // Chosen by error type first and call type second. A null result means the event is
        // skipped.
        val subjectId: AuthActionSubjectId? =  when(errorType) {
            NO_CONNECTIVITY -> when(restCallType) {
                SITE_CREATION_PROGRESS_TYPE -> SiteProgressNoConnectivity
                CLOUD_NAME_AVAILABILITY_TYPE -> CnasNoConnectivity
                SITE_CREATION_TYPE -> CreateSiteNoConnectivity
                else -> null
            }
            TIMEOUT -> when(restCallType) {
                SITE_CREATION_PROGRESS_TYPE -> SiteProgressTimeout
                CLOUD_NAME_AVAILABILITY_TYPE -> CnasTimeout
                SITE_CREATION_TYPE -> CreateSiteTimeout
                else -> null
            }
            IO_ERROR -> when(restCallType) {
                SITE_CREATION_PROGRESS_TYPE ->  SiteProgressIO
                CLOUD_NAME_AVAILABILITY_TYPE -> CnasIO
                SITE_CREATION_TYPE -> CreateSiteIO
                else -> null
            }
            // There is no cloud name availability case here, so WRONG_CREDENTIALS on that call
            // gives a null subject id and no event.
            WRONG_CREDENTIALS -> when(restCallType) {
                SITE_CREATION_TYPE -> CreateSiteWrongCredentials
                SITE_CREATION_PROGRESS_TYPE -> SiteProgressWrongCredentials
                else -> null
            }
            else -> when(restCallType) {
                    SITE_CREATION_PROGRESS_TYPE -> SiteProgressUnknown
                    CLOUD_NAME_AVAILABILITY_TYPE -> CnasUnknown
                    SITE_CREATION_TYPE -> CreateSiteUnknown
                    else -> null
                }
            }
            // The event is sent only when a subject id was found.
            subjectId?.let {
                // Caller fields go in first, then error_code and error_reason. If analyticsFields
                // already holds either key, its value is overwritten.
                val analyticsProperties = mutableMapOf<String, Any>()
                analyticsFields?.let { analyticsProperties.putAll(analyticsFields) }
                errorCode?.let { analyticsProperties.put("error_code", it) }
                analyticsProperties.put("error_reason", errorReason.reason)
                // The third argument is true whenever the caller passed a context that is not
                // equal to defaultContext.
                authAnalytics.trackEvent(GASAuthEvents.getErrorEvent(useCaseContext.authScreen, subjectId, useCaseContext != defaultContext, subject), analyticsProperties)
            }
    }

    /**
     * Holds the constants shared by the call type enum and by `trackEvent`, which compares the
     * enum's type strings against them.
     */
    companion object {
        const val TAG = "SignUpUseCase"
        /**
         * These three strings serve both as the enum's `type` values and as the keys `trackEvent`
         * switches on, so changing one changes both sides.
         */
        const val SITE_CREATION_PROGRESS_TYPE = "SITE_CREATION_PROGRESS"
        const val SITE_CREATION_TYPE = "SITE_CREATION"
        const val CLOUD_NAME_AVAILABILITY_TYPE = "CLOUD_NAME_AVAILABILITY"
        /**
         * The edition sent for every product in a site creation request.
         */
        private const val FREE_EDITION = "free"
        /**
         * The default context for all three public calls. Its screen value marks the event as not
         * coming from a screen, and passing any other context flips the flag sent with error
         * events.
         */
        val defaultContext = UseCaseContext(MOBILE_SIGNUP_USE_CASE_NOT_A_SCREEN)

        // Response code for too many requests
        const val TOO_MANY_REQUEST_RESPONSE_CODE = 429

        /**
         * Each constant carries its matching type string, and `dependency()` maps it to the
         * Dependency used by error conversion and tracking.
         */
        enum class SignUpRestCallType(val type: String ) {
            CLOUD_NAME_AVAILABILITY(CLOUD_NAME_AVAILABILITY_TYPE),
            SITE_CREATION(SITE_CREATION_TYPE),
            SITE_CREATION_PROGRESS(SITE_CREATION_PROGRESS_TYPE);

            /** The service the call goes to, as the shared error mapping names it. */
            fun dependency(): Dependency = when (this) {
                CLOUD_NAME_AVAILABILITY -> Dependency.CloudNameAvailabilityRest
                SITE_CREATION -> Dependency.SiteCreationRest
                SITE_CREATION_PROGRESS -> Dependency.SiteCreationProgressRest
            }
        }
    }
}
