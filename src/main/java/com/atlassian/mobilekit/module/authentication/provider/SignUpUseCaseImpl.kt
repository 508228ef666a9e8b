/*
 * Wraps the three sign-up REST calls: checking whether a cloud name is available, starting site
 * creation and polling site creation status. Each call maps a successful Retrofit response to its
 * body and throws a ValidationError for any other response. onErrorResumeNext then converts every
 * failure through toValidationErrorWithAnalyticsTracking, which also records an analytics error
 * event via trackEvent. Site creation requests are shared per cloud name through a concurrent map
 * of cached Singles, and only connectivity, timeout, IO and credential failures remove an entry.
 * Throwables not handled here are passed on to the UseCase superclass.
 */
package com.atlassian.mobilekit.module.authentication.provider

import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.Dependency
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TraceIds
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.IO_ERROR
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.NO_CONNECTIVITY
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.TIMEOUT
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.TOO_MANY_REQUESTS
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.WRONG_CREDENTIALS
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.XSRF_TOKEN_GENERATION_FAILURE
import com.atlassian.mobilekit.module.authentication.error.toAttributes
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthActionSubject
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthActionSubject.CLOUD_NAME_AVAILABILITY_REST_API
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthActionSubject.CREATE_CLOUD_PROGRESS_REST_API
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthActionSubject.CREATE_CLOUD_REST_API
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthScreen.MOBILE_SIGNUP_USE_CASE_NOT_A_SCREEN
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.SignupApi
import com.atlassian.mobilekit.module.authentication.event.ioError
import com.atlassian.mobilekit.module.authentication.event.noConnectivity
import com.atlassian.mobilekit.module.authentication.event.timeout
import com.atlassian.mobilekit.module.authentication.event.unknown
import com.atlassian.mobilekit.module.authentication.event.wrongCredentials
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.rest.RestClient
import com.atlassian.mobilekit.module.authentication.rest.bean.CNASResponse
import com.atlassian.mobilekit.module.authentication.rest.bean.COFSSiteCreationRequest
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
 * Passes the network manager, REST client and analytics to UseCase, whose restClient and
 * authAnalytics are used throughout.
 */
internal class SignUpUseCaseImpl(
    restClient: RestClient,
    networkManager: NetworkManager,
    authAnalytics: AuthAnalytics
) : UseCase(networkManager, restClient, authAnalytics), SignUpUseCases {

    /**
     * Keyed by cloud name, each value is a cached Single, so repeated or concurrent calls for one
     * name share a single network request. An entry stays after success and after any error type
     * not listed in startSiteCreation, so later calls for that name replay the stored outcome.
     */
    private val createSiteRequestMap = ConcurrentHashMap<String, Single<COFSSiteCreationResponse>>()

    /**
     * A non-2xx response is thrown inside map, and onErrorResumeNext then turns that error, like
     * any other, into a ValidationError tagged CloudNameAvailabilityRest. No token properties are
     * attached to the analytics event.
     */
    override fun checkCloudNameAvailability(
        name: String,
        baseUrl: String,
        useCaseContext: UseCaseContext
    ): Single<CNASResponse> =
        restClient.getNameAvailability(name, baseUrl)
            .map(fromResponseToCNASResponse())
            .onErrorResumeNext(
                mapToValidationError(
                    dependency = Dependency.CloudNameAvailabilityRest,
                    useCaseContext = useCaseContext
                )
            )


    override fun startSiteCreation(
        authToken: AuthToken,
        siteUserProfile: SiteUserProfile,
        products: List<String>,
        baseUrl: String,
        provisioningSource: String,
        useCaseContext: UseCaseContext
    ): Single<COFSSiteCreationResponse> {

        // Thrown synchronously, before any Single exists, so the caller gets an exception rather
        // than an onError.
        if (products.isEmpty()) {
            throw IllegalArgumentException("Products must be supplied to create a site")
        }

        val properties = mutableMapOf<String, Any>()


        // These token-derived properties are attached only to the analytics event sent on failure.
        properties += authToken.eventPropertiesForAnalytics()

        val cloudName = siteUserProfile.cloudName

        // Building the chain sends nothing; the request goes out when the returned Single is first
        // subscribed.
        val request = restClient.startSiteCreation(
                authToken = authToken,
                provisioningSource = provisioningSource,
                profile = siteUserProfile,
                products = createCOFSRequestProductList(products),
                baseUrl = baseUrl
            )
            .map(fromResponseToCOFSSiteCreationResponse())
            .doOnSuccess {
                Sawyer.safe.d(TAG, "Site creation request succeeded")
            }
            .onErrorResumeNext(
                    mapToValidationError(
                        Dependency.SiteCreationRest,
                        properties,
                        useCaseContext = useCaseContext
                    )
                )
            .doOnError { error ->
                // Drop the cached request on transient or credential failures so it can be retried
                if (error is ValidationError) {
                    // Only these four types free the cloud name for a new attempt. For example, a
                    // 429 becomes TOO_MANY_REQUESTS and stays cached, so a second call with the
                    // same name gets that error again without a new request.
                    if (error.errorType == IO_ERROR || error.errorType == NO_CONNECTIVITY || error.errorType == TIMEOUT || error.errorType == WRONG_CREDENTIALS) {
                        createSiteRequestMap.remove(siteUserProfile.cloudName)
                    }
                }
            }
            .doOnSubscribe {
                // Placed before cache(), which subscribes upstream once, so this logs once per
                // built request rather than once per subscriber.
                Sawyer.safe.d(TAG, "Making a request to create site: ${siteUserProfile.cloudName}")
            }
            .cache()

        // putIfAbsent is atomic: if another call already stored a Single for this name, the one
        // just built is dropped unsubscribed and never reaches the network.
        val existing = createSiteRequestMap.putIfAbsent(cloudName, request)

        // Returns the Single already in the map, or the one just stored. Because it is cached, the
        // network call runs on the first subscription and later subscribers get the same result.
        return existing ?: request
    }

    override fun getSiteStatus(
        authToken: AuthToken,
        trackStatusUrl: String,
        useCaseContext: UseCaseContext
    ): Single<COFSSiteCreationTrackingResponse> {

        // Attached to the analytics event only if the status request fails.
        val properties = authToken.eventPropertiesForAnalytics()

        return restClient.getSiteCreationStatus(trackStatusUrl)
            .map(fromResposeToCOFSSiteTrackingResponse())
            .onErrorResumeNext(
                    mapToValidationError(
                        Dependency.SiteCreationProgressRest,
                        properties,
                        useCaseContext = useCaseContext
                    ))
    }

    /**
     * Crypto and encoding exceptions become XSRF_TOKEN_GENERATION_FAILURE with category
     * Contract(Internal), whatever dependency was passed. The event is still tracked under the
     * passed dependency.
     */
    override fun toValidationErrorWithAnalyticsTracking(
        e: Throwable,
        dependency: Dependency,
        properties: Map<String, Any>?,
        useCaseContext: UseCaseContext
    ):
            ValidationError =
        when (e) {
            is NoSuchAlgorithmException, is UnsupportedEncodingException -> {
                ValidationError(
                    errorType = XSRF_TOKEN_GENERATION_FAILURE,
                    nullableHtml = "XSRF token parsing failed",
                    errorCategory = ErrorCategory.Contract(Dependency.Internal),
                    error = e
                ).also { trackEvent(it, dependency, properties, useCaseContext) }
            }
            else -> {
                // Every other throwable, including a ValidationError thrown by the response
                // mappers, is handled by UseCase.
                super.toValidationErrorWithAnalyticsTracking(e, dependency, properties, useCaseContext)
            }
        }

    /**
     * This method will create a list of [COFSSiteCreationRequest.Product] from a given list of product keys
     */
    private fun createCOFSRequestProductList(products: List<String>): List<COFSSiteCreationRequest.Product> =
        mutableListOf<COFSSiteCreationRequest.Product>().apply {
            // Each key becomes one Product with the free edition, in the input order.
            products.forEach {
                this.add(COFSSiteCreationRequest.Product(key = it, edition = FREE_EDITION))
            }
        }

    /**
     * Builds the onErrorResumeNext handler, so every failure downstream of map arrives as a
     * ValidationError. With the defaults there are no properties, and the context is
     * defaultContext, which makes trackEvent report the error as not shown to the user.
     */
    private fun <T> mapToValidationError(
        dependency: Dependency,
        properties: Map<String, Any>? = null,
        useCaseContext: UseCaseContext = defaultContext
    ): Func1<Throwable, Single<out T>> =
        Func1 { error: Throwable ->
            Single.error<T>(
                toValidationErrorWithAnalyticsTracking(
                    error,
                    dependency,
                    properties,
                    useCaseContext
                )
            )
        }

    private fun fromResponseToCNASResponse(): Func1<Response<CNASResponse>, CNASResponse> =
        Func1 { response: Response<CNASResponse> ->
            when {
                response.isSuccessful -> {
                    response.body()
                }
                else -> {
                    // Throwing inside map makes the Single fail, and the onErrorResumeNext handler
                    // after it catches the failure.
                    throw response.toError(Dependency.CloudNameAvailabilityRest)
                }
            }
        }

    private fun fromResponseToCOFSSiteCreationResponse(): Func1<Response<COFSSiteCreationResponse>, COFSSiteCreationResponse> {
        return Func1 { response ->
            when {
                response.isSuccessful -> {
                    response.body()
                }
                else -> {
                    when {
                        // A 429 skips toError and is built here with category Dependency(Network)
                        // and the response's trace ids. Its type then decides both the cache
                        // handling in startSiteCreation and the unknown action subject id.
                        response.code() == TOO_MANY_REQUEST_RESPONSE_CODE -> {
                            throw ValidationError(
                                errorType = TOO_MANY_REQUESTS,
                                error = HttpError(response),
                                nullableHtml = null,
                                traceIds = TraceIds(response),
                                errorCode = response.code(),
                                errorCategory = ErrorCategory.Dependency(Dependency.Network)
                            )
                        }
                        else -> {
                            throw response.toError(Dependency.SiteCreationRest)
                        }
                    }
                }
            }
        }
    }

    private fun fromResposeToCOFSSiteTrackingResponse(): Func1<Response<COFSSiteCreationTrackingResponse>, COFSSiteCreationTrackingResponse> =
        Func1 { response ->
            when {
                response.isSuccessful -> {
                    response.body()
                }
                else -> {
                    throw response.toError(Dependency.SiteCreationProgressRest)
                }
            }
        }

    /**
     * Delegates to the UseCase helper, passing the failing response and the REST dependency it
     * belongs to.
     */
    private fun Response<*>.toError(dependency: Dependency): ValidationError = toValidationError(
            response = this,
            dependency = dependency
        )

    override fun trackEvent(
        error: ValidationError,
        dependency: Dependency,
        properties: Map<String, Any>?,
        useCaseContext: UseCaseContext
    ) {
        // isDisplayedToUser is false only when the context equals defaultContext. For example, a
        // call that relies on the default context in mapToValidationError reports false, while one
        // made for a real screen reports true.
        authAnalytics.trackPlatformEvent(
            GASAuthEvents.getErrorEvent(
                actionSubjectId = error.getActionSubjectId(),
                screen = useCaseContext.authScreen,
                isDisplayedToUser = useCaseContext != defaultContext,
                actionSubject = dependency.getActionSubject()
            ),
            buildMap<String, Any?> {
                // Entries are added in order, so on a duplicate key the caller's properties
                // overwrite trace id attributes, and error_code and API overwrite both.
                this += error.traceIds.toAttributes()
                if (properties?.isNotEmpty() == true) {
                    this += properties
                }
                // error_code appears only when the error carries an HTTP code, and API appears
                // only for the three sign-up dependencies.
                error.errorCode?.let { this["error_code"] = it }
                dependency.apiName()?.let { this["API"] = it.id }
            }
        )
    }

    private fun ValidationError.getActionSubjectId() =
        when (this.errorType) {
            // Only these four types get a specific id; any other type, such as TOO_MANY_REQUESTS
            // or XSRF_TOKEN_GENERATION_FAILURE, is reported as unknown.
            NO_CONNECTIVITY -> noConnectivity
            TIMEOUT -> timeout
            IO_ERROR -> ioError
            WRONG_CREDENTIALS -> wrongCredentials
            else -> unknown
        }

    /**
     * Returns null for any dependency other than the three sign-up REST APIs, for example
     * Internal, so trackEvent omits the API attribute.
     */
    private fun Dependency.apiName(): SignupApi? =
        when {
            this == Dependency.SiteCreationRest -> {
                SignupApi.CREATE_SITE
            }
            this == Dependency.SiteCreationProgressRest -> {
                SignupApi.CREATE_SITE_PROGRESS
            }
            this == Dependency.CloudNameAvailabilityRest -> {
                SignupApi.CLOUD_NAME_AVAILABILITY
            }
            else -> {
                null
            }
        }

    /**
     * Returns null for any dependency other than the three sign-up REST APIs, and the null is
     * passed to getErrorEvent unchanged.
     */
    private fun Dependency.getActionSubject(): AuthActionSubject? =
        when {
            this == Dependency.SiteCreationRest -> {
                CREATE_CLOUD_REST_API
            }
            this == Dependency.SiteCreationProgressRest -> {
                CREATE_CLOUD_PROGRESS_REST_API
            }
            this == Dependency.CloudNameAvailabilityRest -> {
                CLOUD_NAME_AVAILABILITY_REST_API
            }
            else -> {
                null
            }
        }

    companion object {
        /**
         * Serves as the default context and as the sentinel trackEvent compares against to decide
         * isDisplayedToUser.
         */
        val defaultContext = UseCaseContext(authScreen = MOBILE_SIGNUP_USE_CASE_NOT_A_SCREEN)
        const val TAG = "SignUpUseCase"
        private const val FREE_EDITION = "free"
        internal const val TOO_MANY_REQUEST_RESPONSE_CODE = 429
    }
}
