package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.idcore.annotations.TrelloPublicApi
import com.atlassian.mobilekit.module.authentication.Span.Status
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import rx.Scheduler
import kotlin.time.Duration

/**
 * The retry condition gets the failure and the zero-based attempt index, and returns whether to
 * try again.
 */
private val DefaultRetry: (Throwable, Int) -> Boolean = ::DefaultRetryCondition

/**
 * Maps a zero-based attempt index to the pause taken before the next attempt.
 */
private val DefaultDelay: (Int) -> Duration = ::DefaultDelayFor

/**
 * Builds the account context from the given collaborators and hands it to the context-based
 * overload. The store becomes the context's global store.
 */
@TrelloPublicApi
suspend fun createAuthAccount(
    authAnalytics: AuthAnalytics,
    loginUseCase: LoginUseCase,
    authTokenModuleApi: AuthTokenModuleApi,
    ioScheduler: Scheduler,
    config: AuthConfig,
    accountUpdateDispatcher: CoroutineDispatcher,
    store: StoreApi<AuthState, AccountAction>,
    storage: StorageActions,
    environment: AuthEnvironment,
    authTokenOAuth: AuthTokenOAuth,
): Result<AuthAccount> = createAuthAccount(
    context = CreateAccountContextImpl(
        authAnalytics = authAnalytics,
        loginUseCase = loginUseCase,
        authTokenModuleApi = authTokenModuleApi,
        ioScheduler = ioScheduler,
        config = config,
        accountUpdateDispatcher = accountUpdateDispatcher,
        globalStore = store,
        storage = storage
    ),
    environment = environment,
    authTokenOAuth = authTokenOAuth
)

/**
 * Runs block until it returns, giving it the attempt index: 0, then 1, 2 and so on. The loop only
 * ends on success, on a cancellation or interruption, or when condition refuses.
 */
private suspend fun <T> retry(
    condition: (Throwable, Int) -> Boolean = DefaultRetry,
    delay: (Int) -> Duration = DefaultDelay,
    block: suspend (attempt: Int) -> T
): Result<T> {
    var attempt = 0
    while (true) {
        try {
            return Result.success(block(attempt))
        } catch (ex: Throwable) {
            // Cancellation and interruption skip the condition and are never wrapped in a Result,
            // so they reach the caller as exceptions.
            if (ex is kotlinx.coroutines.CancellationException || ex is InterruptedException) {
                // preserve coroutine cancellation semantics
                throw ex
            }
            // The condition sees the index of the attempt that just failed. The Result holds that
            // last failure.
            if (!condition(ex, attempt)) {
                return kotlin.Result.failure(ex)
            }
            // The pause uses the index of the failed attempt. For example, the first wait is
            // delay(0), before attempt 1 runs.
            kotlinx.coroutines.delay(delay(attempt))
        }
        attempt++
    }
}

/**
 * Checks only this throwable, not its causes.
 */
internal fun Throwable.isWrongCredentialsError(): Boolean =
    this is TokenError && errorType == Type.WRONG_CREDENTIALS

/**
 * Always throws. Order matters: the first matching branch decides the error type.
 */
@TrelloPublicApi
internal fun Throwable.throwAsDomainError(): Nothing {
    throw when {
        // Checked before the type tests, so an IllegalArgumentException that matches here still
        // becomes LoginRequired.
        WrongCredentialsError.contains(this) ->
            CreateAccountError.LoginRequired(cause = this)
        this is IllegalArgumentException ->
            CreateAccountError.ConfigurationError(cause = this)
        // Rethrown unwrapped so cancellation still propagates as cancellation.
        this is CancellationException ->
            this
        else ->
            CreateAccountError.RetriableError(cause = this)
    }
}

/**
 * Walks the cause chain and tags only from the first HttpError found. Deeper HttpErrors are
 * ignored.
 */
internal fun Span.addCommonTags(error: Throwable) {
    var throwable: Throwable? = error
    var reachUp = true

    do {
        if (throwable is HttpError) {
            reachUp = false

            val response = throwable.response()
            set("httpStatus", response.code())

            response.headers().let { headers ->
                headers["atl-traceid"]?.let {
                    set("atlTraceId", it)
                }
                headers["x-trace-id"]?.let {
                    set("xTraceId", it)
                }
            }
        }
        // The loop ends when the chain runs out or once an HttpError has been tagged.
        throwable = throwable?.cause
    } while (reachUp && (throwable != null))
}

/**
 * The when is exhaustive over Type, so adding a Type value fails to compile until it is mapped
 * here.
 */
internal fun TokenError.toFailure(): Status.Failure {
    return when (errorType) {
        // A 500 from an HttpError is blamed on the token REST dependency. Any other IO failure
        // counts as network.
        Type.IO_ERROR -> when {
            (error as? HttpError)?.code() == 500 -> Status.Failure(
                ErrorCategory.Dependency(
                    Dependency.oauthTokenRest
                ),
                cause = this
            )

            else -> Status.Failure(ErrorCategory.Dependency(Dependency.network), cause = this)
        }

        Type.TIMEOUT -> Status.Failure(ErrorCategory.Dependency(Dependency.network), cause = this)
        Type.NO_CONNECTIVITY -> Status.Failure(
            ErrorCategory.Dependency(Dependency.network),
            cause = this
        )

        Type.UNKNOWN_ERROR -> Status.Failure(
            ErrorCategory.Internal,
            cause = this
        ) // --> Internal error in the library
        // These are failures the token service reported back, so they count as a contract failure
        // of that dependency.
        Type.WRONG_CREDENTIALS,
        Type.BAD_REQUEST,
        Type.INVALID_TOKEN_ERROR -> Status.Failure(
            ErrorCategory.Contract(Dependency.oauthTokenRest),
            cause = this
        )
        // ---------------------- Invalid client environment --------------------
        Type.NO_BROWSER_FOUND_PERSONAL_PROFILE,
        Type.NO_BROWSER_FOUND_WORK_PROFILE,
        Type.UNSUPPORTED_BROWSER -> Status.Failure(
            ErrorCategory.Contract(Dependency.system),
            cause = this
        )

        //---------------------- App Trust, system integrity -----------------------
        Type.EMAIL_MISMATCH,
        Type.STEP_UP_EMAIL_MISMATCH,
        Type.APP_TRUST_BAD_REQUEST,
        Type.APP_TRUST_VALIDATION_FAILED,
        Type.APP_TRUST_PLAY_SERVICE_UNAVAILABLE,
        Type.APP_TRUST_PLAY_STORE_UNAVAILABLE,
        Type.APP_TRUST_PLAY_STORE_OUTDATED ->
            Status.Failure(
                ErrorCategory.Contract(Dependency.appTrust),
                cause = this
            )
    }
}

/**
 * Same as [toFailure] but distinguishing the dependency with an error cause of type [HttpError] with [HttpError.code] 500
 */
private fun ValidationError.toFailure(dependency: Dependency): Status.Failure {
    // The dependency parameter is the one blamed for 500 responses and for the contract errors
    // below.
    return when (errorType) {
        // Looks at the cause, not the error itself, for the HTTP 500 check.
        ValidationError.Type.IO_ERROR -> when {
            (this.cause as? HttpError)?.code() == 500 -> Status.Failure(
                ErrorCategory.Dependency(
                    dependency
                ),
                cause = this
            )

            else -> Status.Failure(ErrorCategory.Dependency(Dependency.network), cause = this)
        }

        ValidationError.Type.TIMEOUT -> Status.Failure(
            ErrorCategory.Dependency(Dependency.network),
            cause = this
        )

        ValidationError.Type.NO_CONNECTIVITY -> Status.Failure(
            ErrorCategory.Dependency(Dependency.network),
            cause = this
        )

        ValidationError.Type.UNKNOWN_ERROR -> Status.Failure(
            ErrorCategory.Internal,
            cause = this
        ) // --> Internal error in the library

        ValidationError.Type.TOO_MANY_REQUESTS,
        ValidationError.Type.WRONG_CREDENTIALS,
        ValidationError.Type.BAD_REQUEST,
        ValidationError.Type.JOIN_SITE_LICENSES_EXCEEDED -> Status.Failure(
            ErrorCategory.Contract(dependency),
            cause = this
        )

        // All of these are reported as internal, not tied to a dependency.
        ValidationError.Type.NO_SITES,
        ValidationError.Type.PERSISTENCE_FAILED,
        ValidationError.Type.INVALID_OAUTH_TOKENS,

        ValidationError.Type.INVITATION_EXPIRED,
        ValidationError.Type.INVALID_INVITATION,
        ValidationError.Type.INVITE_EMAIL_MISMATCH,
        ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_INVITED_ACCOUNT,
        ValidationError.Type.PREFERRED_SITE_NOT_AVAILABLE_IN_EXISTING_INVITED_ACCOUNT,

        ValidationError.Type.INVALID_VERIFY_EMAIL,
        ValidationError.Type.VERIFY_EMAIL_MISMATCH,
        ValidationError.Type.PARTIAL_ACCOUNT_PERSISTENCE_FAILED,
        ValidationError.Type.XSRF_TOKEN_GENERATION_FAILURE,
        ValidationError.Type.SITE_TRACKING_FAILED,
        ValidationError.Type.SITE_CREATION_FAILED,
        ValidationError.Type.JOINABLE_SITES_BAD_REQUEST,
        ValidationError.Type.JOIN_SITE_TRACKING_FAILED,
        ValidationError.Type.JOIN_SITE_FAILED,
        ValidationError.Type.JOIN_SITE_PRECONDITION_FAILED,
        ValidationError.Type.SITE_CREATION_NO_MATCHING_ACCOUNT,
        ValidationError.Type.SITE_CREATION_INVALID_LINK,
        ValidationError.Type.SITE_CREATION_NEW_SITE_NOT_CREATED,
        ValidationError.Type.SITE_CREATION_FAILED_LOAD_SITES_AND_PROFILE,
        ValidationError.Type.JOIN_SITE_VERIFICATION_REQUIRED,
        ValidationError.Type.CAN_CLOSE_FORBIDDEN,
        ValidationError.Type.DELETE_ACCOUNT_FORBIDDEN,
        ValidationError.Type.PASSWORD_RESET_INVALID -> Status.Failure(
            ErrorCategory.Internal,
            cause = this
        )
    }
}
