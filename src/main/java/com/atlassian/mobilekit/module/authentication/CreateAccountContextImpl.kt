/*
 * Supplies the steps for creating a signed-in OAuth account: refreshing tokens, loading the
 * products and sites the user can reach, loading the profile and remote id, and saving the
 * account. The outputs of the first three steps are the inputs to updateOrCreateAccount. Each step
 * runs inside its own tracing span through withTracing. On failure a step tags the span with HTTP
 * details from the cause chain, records a failure category, and rethrows through
 * throwAsDomainError. Saving writes the account to storage and then dispatches it to the store, on
 * accountUpdateDispatcher.
 */
package com.atlassian.mobilekit.module.authentication

import com.atlassian.mobilekit.idcore.annotations.TrelloPublicApi
import com.atlassian.mobilekit.idcore.coroutines.rx1.await
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.error.TokenError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.provider.UseCaseContext
import com.atlassian.mobilekit.module.authentication.redux.actions.AccountAction
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSignInState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthSiteState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthState
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.redux.reductor.StoreApi
import com.atlassian.mobilekit.module.authentication.redux.storage.StorageActions
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import kotlinx.serialization.json.JsonPrimitive
import rx.Scheduler
import java.util.UUID
import com.atlassian.mobilekit.module.authentication.Span.Status
import com.atlassian.mobilekit.module.authentication.error.HttpError
import com.atlassian.mobilekit.module.authentication.error.TokenError.Type
import java.util.concurrent.CancellationException
import kotlin.time.Duration

/**
 * Keeps no mutable state of its own; the only shared state it touches is the store's account map
 * and storage.
 */
@TrelloPublicApi
public class CreateAccountContextImpl internal constructor(
    override val analytics: AuthAnalytics,
    private val loginUseCase: LoginUseCase,
    private val authTokenModuleApi: AuthTokenModuleApi,
    private val ioScheduler: Scheduler,
    private val config: AuthConfig,
    private val accountUpdateDispatcher: CoroutineDispatcher,
    private val store: StoreApi<AuthState, AccountAction>,
    private val storage: StorageActions,
) : CreateAccountContext {
    /**
     * Retries the refresh with the default retry condition and delay, so a transient failure can
     * be tried again before the span is closed.
     */
    override suspend fun getFreshTokens(
        environment: AuthEnvironment,
        tokens: AuthTokenOAuth
    ): AuthTokenOAuth = withTracing("getFreshTokens", analytics) { span ->
        val tokenResult = retry { retryCount ->
            span.set("retryCount", JsonPrimitive(retryCount))
            // A null refresh result falls back to the tokens that were passed in, so the call
            // still yields usable tokens when no refresh was made.
            authTokenModuleApi.getFreshOAuthTokens(environment, tokens, "AuthApi::createAuthAccount")
                .subscribeOn(ioScheduler)
                .map { freshTokens -> freshTokens ?: tokens }
                .await()
        }
        // Runs only when every retry failed. throwAsDomainError throws inside recoverCatching, so
        // the Result holds the domain error and getOrThrow rethrows it.
        tokenResult.recoverCatching { e ->
            span.addCommonTags(e)
            // Only TokenError and IllegalArgumentException finish the span here; any other error
            // leaves the span unfinished in this lambda.
            when (e) {
                is TokenError -> span.finish(e.toFailure())
                is IllegalArgumentException -> span.finish(
                    Span.Status.Failure(ErrorCategory.Contract(Dependency.OauthRefreshTokenRest), e)
                )
            }
            e.throwAsDomainError()
        }.getOrThrow()
    }

    /**
     * Returns the user's accessible products, limited to the configured product ids, and adds an
     * entry with no workspaces for each configured product the user cannot access.
     */
    override suspend fun getAvailableSites(
        environment: AuthEnvironment,
        tokens: AuthTokenOAuth
    ): List<AuthProductV2> = withTracing("getAvailableSites", analytics) { span ->
        val domain = config.findDomainEntry(environment)?.apiPrivateHost
        // A missing API host is thrown straight away as a ConfigurationError; it does not go
        // through throwAsDomainError or addCommonTags.
        if (domain == null) {
            val e = CreateAccountError.ConfigurationError("Domain not found for environment")
            span.finish(Span.Status.Failure(ErrorCategory.Contract(Dependency.InvalidConfiguration), e))
            throw e
        }
        try {
            // Takes the first emission of the use case and suspends on it, with the subscription
            // moved to the I/O scheduler.
            val accessibleProducts = loginUseCase.getAccessibleProductsForUser(
                baseUrl = domain,
                authToken = AuthToken(tokens),
                productIds = config.productIds.map { it.value },
                useCaseContext = UseCaseContext(GASAuthEvents.AuthScreen.NONE)
            ).first().toSingle().subscribeOn(ioScheduler).await()
            // Configured products the user has no access to are still listed, without workspaces
            accessibleProducts.filter { product ->
                product.productId in config.productIds
            } + config.productIds
                .filter { productId -> accessibleProducts.none { it.productId == productId } }
                .map {
                    // Example: configured ids [A, B] and accessible [A with workspaces, C] give [A
                    // with workspaces, B with empty fields]. C is dropped because it is not
                    // configured.
                    AuthProductV2(it, "", emptyList())
                }
        } catch (e: Throwable) {
            // The catch covers both the network call and the filtering, so any error is tagged
            // before it is classified.
            span.addCommonTags(e)
            when (e) {
                is ValidationError -> span.finish(e.toFailure(Dependency.AccessibleProductsRest))
                is IllegalArgumentException -> span.finish(
                    Span.Status.Failure(ErrorCategory.Contract(Dependency.AccessibleProductsRest), e)
                )
            }
            // Rethrows the error as a CreateAccountError, or as-is for cancellation, after the
            // span has been tagged.
            e.throwAsDomainError()
        }
    }

    /**
     * Returns the profile together with the remote id from one profile request, traced and
     * classified the same way as getAvailableSites.
     */
    override suspend fun getProfileAndRemoteId(environment: AuthEnvironment, tokens: AuthTokenOAuth): Pair<AuthAccountProfile, String> =
        withTracing("getProfileAndRemoteId", analytics) { span ->
            val domain = config.findDomainEntry(environment)?.apiPrivateHost
            if (domain == null) {
                val e = CreateAccountError.ConfigurationError("Domain not found for environment")
                span.finish(Span.Status.Failure(ErrorCategory.Contract(Dependency.InvalidConfiguration), e))
                throw e
            }
            try {
                // A null profile makes requireNotNull throw IllegalArgumentException. The catch
                // records it as a contract failure on UserProfileRest, and throwAsDomainError
                // turns it into a ConfigurationError.
                loginUseCase.getProfileForUser(
                    baseUrl = domain,
                    authToken = AuthToken(tokens),
                ).map { userProfile ->
                    val response = requireNotNull(userProfile) { "No user profile" }
                    Pair(response.profile, response.remoteId)
                }
                    .first().toSingle().subscribeOn(ioScheduler).await()
            } catch (e: Throwable) {
                span.addCommonTags(e)
                when (e) {
                    is ValidationError -> span.finish(e.toFailure(Dependency.UserProfileRest))
                    is IllegalArgumentException -> span.finish(
                        Span.Status.Failure(ErrorCategory.Contract(Dependency.UserProfileRest), e)
                    )
                }
                e.throwAsDomainError()
            }
        }

    /**
     * Saves the account to storage, then dispatches an add for a new user or an update for one
     * that is already signed in. An existing account is reported by throwing AccountAlreadyExists,
     * not by returning it.
     */
    override suspend fun updateOrCreateAccount(
        environment: AuthEnvironment,
        remoteId: String,
        tokens: AuthTokenOAuth,
        profile: AuthAccountProfile,
        products: List<AuthProductV2>
    ): AuthAccount = withTracing("updateOrCreateAccount", analytics) { span ->
        withContext(accountUpdateDispatcher) {
            // Matches only on remoteId among SIGNED_IN accounts. A signed-out account with the
            // same remoteId is not reused, so it gets a fresh localId.
            val account = store.state.accountsMap().values.find { account ->
                account.remoteId == remoteId &&
                    account.authSignInState == AuthSignInState.SIGNED_IN
            }
            // An existing signed-in account keeps its localId; otherwise a random UUID string
            // becomes the new local id.
            val id = account?.localId ?: UUID.randomUUID().toString()
            val newAccount = AuthAccount(
                localId = id,
                accountType = AuthAccountType.OAUTH,
                remoteId = remoteId,
                authSignInState = AuthSignInState.SIGNED_IN,
                authSiteState = if (products.any { it.workspaces.isNotEmpty() }) {
                    // One product with at least one workspace is enough to mark sites as
                    // available.
                    AuthSiteState.AVAILABLE
                } else {
                    // This is reached, for example, when every product is a placeholder from
                    // getAvailableSites with an empty workspace list.
                    AuthSiteState.ERROR_NO_SITES
                },
                tokens = tokens.toMap(),
                products = products,
                userProfile = profile,
                authError = null,
                authEnvironment = environment
            )
            // A failed save throws RetriableError before any dispatch, so the store is not updated
            // when storage rejects the account.
            if (!storage.addAccount(newAccount)) {
                val e = CreateAccountError.RetriableError("Failed to save account")
                span.finish(Span.Status.Failure(ErrorCategory.Dependency(Dependency.DataKit), e))
                throw e
            }
            // A new account is added through an action that also removes duplicates, and
            // newAccount is returned.
            if (account == null) {
                store.dispatch(
                    AccountAction.AddSignedInAccountAndRemoveDuplicates(
                        id,
                        remoteId,
                        environment,
                        tokens.toMap(),
                        AuthAccountType.OAUTH,
                        profile,
                        products
                    )
                )
                newAccount
            } else {
                // The store receives the fetched products merged with the account's pending and
                // joining sites, while storage was given the unmerged list in newAccount.
                store.dispatch(
                    AccountAction.UpdateAccount(
                        id,
                        tokens.toMap(),
                        AuthAccountType.OAUTH,
                        profile,
                        products.mergeUnavailableSitesInAccount(account)
                    )
                )
                // The exception carries the freshly built account. The analytics event and a
                // Success span are recorded before the throw, so this path is traced as a success.
                throw CreateAccountError.AccountAlreadyExists(newAccount, "Account already exists")
                    .also {
                        analytics.trackPlatformEvent(GASAuthEvents.accountAlreadyExists)
                        span.finish(Span.Status.Success)
                    }
            }
        }
    }

    /**
     * Folds the account's pending and joining sites into the fetched products. A site whose
     * productId is not yet listed is appended. For a matching productId, the fetched product is
     * replaced by the pending entry with the fetched workspaces first. distinctBy keeps the first
     * workspace per cloudId, so fetched workspaces win over pending ones.
     */
    private fun List<AuthProductV2>.mergeUnavailableSitesInAccount(authAccount: AuthAccount): List<AuthProductV2> =
        authAccount
            .pendingAndJoiningSites
            .fold(this) { prevProducts, account ->
                val product = prevProducts.firstOrNull { it.productId == account.productId }
                // The replaced product is removed and the merged pending entry is appended, so
                // matched products move to the end of the list. Example: fetched [P1{c1}, P2] with
                // pending P1{c1, c2} gives [P2, P1{c1 fetched, c2}].
                if (product == null) {
                    prevProducts + account
                } else {
                    (prevProducts - product) + account.copy(
                        workspaces = (product.workspaces + account.workspaces).distinctBy { it.cloudId }
                    )
                }
            }
}

/**
 * Default stop-or-continue predicate for retry; it receives the caught error and the zero-based
 * attempt number.
 */
private val DefaultRetry: (Throwable, Int) -> Boolean = ::DefaultRetryCondition

/**
 * Default wait before the next attempt, chosen from the zero-based attempt number of the attempt
 * that failed.
 */
private val DefaultDelay: (Int) -> Duration = ::DefaultDelayFor

/**
 * Builds the account context from the given collaborators and creates the account through it.
 * The store is the one the context updates.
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
): Result<AuthAccount> = CreateAccountContextImpl(
    analytics = authAnalytics,
    loginUseCase = loginUseCase,
    authTokenModuleApi = authTokenModuleApi,
    ioScheduler = ioScheduler,
    config = config,
    accountUpdateDispatcher = accountUpdateDispatcher,
    store = store,
    storage = storage
).createAuthAccount(
    environment = environment,
    tokens = authTokenOAuth
)

/**
 * Runs block until it succeeds or the condition declines another attempt; there is no separate
 * attempt limit. Example: fail, fail, succeed calls block with 0, 1 and 2, waiting delay(0) and
 * then delay(1) in between.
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
            // Cancellation and interruption are rethrown at once, so they are never retried or
            // wrapped in a Result.
            if (ex is kotlinx.coroutines.CancellationException || ex is InterruptedException) {
                // preserve coroutine cancellation semantics
                throw ex
            }
            if (!condition(ex, attempt)) {
                // The failure holds only the last error; errors from earlier attempts are
                // discarded.
                return kotlin.Result.failure(ex)
            }
            kotlinx.coroutines.delay(delay(attempt))
        }
        // Reached only after a failed attempt and its delay, since a success returns from inside
        // the try.
        attempt++
    }
}

/**
 * True only for a TokenError whose type is WRONG_CREDENTIALS.
 */
internal fun Throwable.isWrongCredentialsError(): Boolean =
    this is TokenError && errorType == Type.WRONG_CREDENTIALS

@TrelloPublicApi
internal fun Throwable.throwAsDomainError(): Nothing {
    // The first matching branch wins. An IllegalArgumentException for which
    // WrongCredentialsError.contains is true therefore becomes LoginRequired, not
    // ConfigurationError.
    throw when {
        WrongCredentialsError.contains(this) ->
            CreateAccountError.LoginRequired(cause = this)
        this is IllegalArgumentException ->
            CreateAccountError.ConfigurationError(cause = this)
        // A CancellationException is thrown unchanged, so coroutine cancellation is not reported
        // as a retriable error.
        this is CancellationException ->
            this
        else ->
            CreateAccountError.RetriableError(cause = this)
    }
}

/**
 * Walks the cause chain starting from the error itself. It tags the HTTP status and trace headers
 * of the first HttpError it finds, then stops; with no HttpError it walks to the end of the chain.
 * Example: a wrapper whose cause is an HttpError with code 503 gets httpStatus 503.
 */
internal fun Span.addCommonTags(error: Throwable) {
    var throwable: Throwable? = error
    var reachUp = true

    do {
        if (throwable is HttpError) {
            // Clearing the flag ends the loop after this iteration, so deeper HttpErrors in the
            // chain are not tagged.
            reachUp = false

            val response = throwable.response()
            set("httpStatus", response.code())

            response.headers().let { headers ->
                headers["atl-traceid"]?.let {
                    set("atlTraceId", it)
                }
                // Both trace headers are recorded when both are present, each under its own tag.
                headers["x-trace-id"]?.let {
                    set("xTraceId", it)
                }
            }
        }
        throwable = throwable?.cause
    } while (reachUp && (throwable != null))
}

/**
 * Maps every TokenError type to a span failure category. The when is an expression over the enum,
 * so adding a new Type fails to compile until it gets a branch here.
 */
internal fun TokenError.toFailure(): Status.Failure {
    return when (errorType) {
        // Only an HTTP 500 held in the error property counts as an OAuth token service failure;
        // any other I/O error, 502 included, is counted as network.
        Type.IO_ERROR -> when {
            (error as? HttpError)?.code() == 500 -> Status.Failure(
                ErrorCategory.Dependency(
                    Dependency.OauthTokenRest
                ),
                cause = this
            )

            else -> Status.Failure(ErrorCategory.Dependency(Dependency.Network), cause = this)
        }

        // Timeouts are counted as network failures.
        Type.TIMEOUT -> Status.Failure(ErrorCategory.Dependency(Dependency.Network), cause = this)
        // Missing connectivity is counted as a network failure as well.
        Type.NO_CONNECTIVITY -> Status.Failure(
            ErrorCategory.Dependency(Dependency.Network),
            cause = this
        )

        // Counted as internal, not as a dependency failure.
        Type.UNKNOWN_ERROR -> Status.Failure(
            ErrorCategory.Internal,
            cause = this
        ) // --> Internal error in the library
        // These three types mean the token endpoint rejected the request, so they are recorded as
        // contract failures of that endpoint.
        Type.WRONG_CREDENTIALS,
        Type.BAD_REQUEST,
        Type.INVALID_TOKEN_ERROR -> Status.Failure(
            ErrorCategory.Contract(Dependency.OauthTokenRest),
            cause = this
        )
        // ---------------------- Invalid client environment --------------------
        Type.NO_BROWSER_FOUND_PERSONAL_PROFILE,
        Type.NO_BROWSER_FOUND_WORK_PROFILE,
        Type.UNSUPPORTED_BROWSER -> Status.Failure(
            ErrorCategory.Contract(Dependency.System),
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
                ErrorCategory.Contract(Dependency.AppTrust),
                cause = this
            )
    }
}

/**
 * Same as [toFailure] but distinguishing the dependency with an error cause of type [HttpError] with [HttpError.code] 500
 */
private fun ValidationError.toFailure(dependency: Dependency): Status.Failure {
    // Same as the TokenError mapping, but the caller passes the dependency. For example, with
    // AccessibleProductsRest an IO_ERROR whose cause is an HTTP 500 becomes
    // Dependency(AccessibleProductsRest), while a 503 becomes Network.
    return when (errorType) {
        // This checks cause, while the TokenError mapping checks its error property.
        ValidationError.Type.IO_ERROR -> when {
            (this.cause as? HttpError)?.code() == 500 -> Status.Failure(
                ErrorCategory.Dependency(
                    dependency
                ),
                cause = this
            )

            else -> Status.Failure(ErrorCategory.Dependency(Dependency.Network), cause = this)
        }

        // Timeouts are counted as network failures, whatever dependency was passed.
        ValidationError.Type.TIMEOUT -> Status.Failure(
            ErrorCategory.Dependency(Dependency.Network),
            cause = this
        )

        // Missing connectivity is counted as network, whatever dependency was passed.
        ValidationError.Type.NO_CONNECTIVITY -> Status.Failure(
            ErrorCategory.Dependency(Dependency.Network),
            cause = this
        )

        // Counted as internal, whatever dependency was passed.
        ValidationError.Type.UNKNOWN_ERROR -> Status.Failure(
            ErrorCategory.Internal,
            cause = this
        ) // --> Internal error in the library

        // Rate limiting, credential, request and licence errors are recorded as contract failures
        // of the dependency that was passed in.
        ValidationError.Type.TOO_MANY_REQUESTS,
        ValidationError.Type.WRONG_CREDENTIALS,
        ValidationError.Type.BAD_REQUEST,
        ValidationError.Type.JOIN_SITE_LICENSES_EXCEEDED -> Status.Failure(
            ErrorCategory.Contract(dependency),
            cause = this
        )

        // Every remaining flow-specific type is recorded as internal, whatever dependency was
        // passed.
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
        ValidationError.Type.VERIFY_EMAIL_EXPIRED,
        ValidationError.Type.SIGNUP_DETECTED_DURING_VERIFY_EMAIL_PROCESSING,
        ValidationError.Type.LOGIN_DETECTED_DURING_INVITATION_PROCESSING,
        ValidationError.Type.VERIFY_EMAIL_DETECTED_DURING_INVITATION_PROCESSING,
        ValidationError.Type.SIGNUP_DETECTED_DURING_INVITATION_PROCESSING,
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
