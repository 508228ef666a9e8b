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
    override suspend fun getFreshTokens(
        environment: AuthEnvironment,
        tokens: AuthTokenOAuth
    ): AuthTokenOAuth = withTracing("getFreshTokens", analytics) { span ->
        val tokenResult = retry { retryCount ->
            span.set("retryCount", JsonPrimitive(retryCount))
            authTokenModuleApi.getFreshOAuthTokens(environment, tokens, "AuthApi::createAuthAccount")
                .subscribeOn(ioScheduler)
                .map { freshTokens -> freshTokens ?: tokens }
                .await()
        }
        // Runs only when every attempt failed. The span is finished here only for TokenError and
        // IllegalArgumentException. Any other error goes straight to throwAsDomainError.
        tokenResult.recoverCatching { e ->
            span.addCommonTags(e)
            when (e) {
                is TokenError -> span.finish(e.toFailure())
                is IllegalArgumentException -> span.finish(
                    Span.Status.Failure(ErrorCategory.Contract(Dependency.OauthRefreshTokenRest), e)
                )
            }
            throwAsDomainError(e)
        }.getOrThrow()
    }

    override suspend fun getAvailableSites(
        environment: AuthEnvironment,
        tokens: AuthTokenOAuth
    ): List<AuthProductV2> = withTracing("getAvailableSites", analytics) { span ->
        val domain = config.findDomainEntry(environment)?.apiPrivateHostname
        // A missing private API hostname fails before any network call.
        if (domain == null) {
            val e = CreateAccountError.ConfigurationError("Domain not found for environment")
            span.finish(Span.Status.Failure(ErrorCategory.Contract(Dependency.InvalidConfiguration), e))
            throw e
        }
        try {
            // Only the first emission is awaited.
            val accessibleProducts = loginUseCase.getAccessibleProductsForUser(
                domain = domain,
                token = AuthToken(tokens),
                productKeys = config.productIds.map { it.value },
                useCaseContext = UseCaseContext(GASAuthEvents.AuthScreen.NONE)
            ).first().toSingle().subscribeOn(ioScheduler).await()
            // Configured products the user has no access to are still listed, without workspaces
            accessibleProducts.filter { product ->
                product.productId in config.productIds
            } + config.productIds
                .filter { productId -> accessibleProducts.none { it.productId == productId } }
                .map {
                    AuthProductV2(it, "", emptyList())
                }
        } catch (e: Throwable) {
            span.addCommonTags(e)
            when (e) {
                is ValidationError -> span.finish(e.toFailure(Dependency.AccessibleProductsRest))
                is IllegalArgumentException -> span.finish(
                    Span.Status.Failure(ErrorCategory.Contract(Dependency.AccessibleProductsRest), e)
                )
            }
            throwAsDomainError(e)
        }
    }

    override suspend fun getProfileAndRemoteId(environment: AuthEnvironment, tokens: AuthTokenOAuth): Pair<AuthAccountProfile, String> =
        withTracing("getProfileAndRemoteId", analytics) { span ->
            val domain = config.findDomainEntry(environment)?.apiPrivateHostname
            if (domain == null) {
                val e = CreateAccountError.ConfigurationError("Domain not found for environment")
                span.finish(Span.Status.Failure(ErrorCategory.Contract(Dependency.InvalidConfiguration), e))
                throw e
            }
            try {
                loginUseCase.getProfileForUser(
                    domain = domain,
                    token = AuthToken(tokens),
                ).map { userProfile -> Pair(userProfile.profile, userProfile.remoteId) }
                    .first().toSingle().subscribeOn(ioScheduler).await()
            } catch (e: Throwable) {
                span.addCommonTags(e)
                when (e) {
                    is ValidationError -> span.finish(e.toFailure(Dependency.UserProfileRest))
                    is IllegalArgumentException -> span.finish(
                        Span.Status.Failure(ErrorCategory.Contract(Dependency.UserProfileRest), e)
                    )
                }
                throwAsDomainError(e)
            }
        }

    override suspend fun updateOrCreateAccount(
        environment: AuthEnvironment,
        remoteId: String,
        tokens: AuthTokenOAuth,
        profile: AuthAccountProfile,
        products: List<AuthProductV2>
    ): AuthAccount = withTracing("updateOrCreateAccount", analytics) { span ->
        withContext(accountUpdateDispatcher) {
            // Only a SIGNED_IN account with the same remoteId counts as existing. An account with
            // that remoteId in any other sign-in state leads to a new random localId and the add
            // path.
            val account = store.state.accountsMap().values.find { account ->
                account.remoteId == remoteId &&
                    account.authSignInState == AuthSignInState.SIGNED_IN
            }
            // Reusing the existing localId makes the saved record and UpdateAccount target the
            // same entry.
            val id = account?.localId ?: UUID.randomUUID().toString()
            val newAccount = AuthAccount(
                localId = id,
                authType = AuthAccountType.OAUTH,
                remoteId = remoteId,
                authSignInState = AuthSignInState.SIGNED_IN,
                authSiteState = if (products.any { it.workspaces.isNotEmpty() }) {
                    AuthSiteState.AVAILABLE
                } else {
                    AuthSiteState.ERROR_NO_SITES
                },
                authToken = tokens.toMap(),
                products = products,
                profile = profile,
                errorKey = null,
                environment = environment
            )
            // The account is saved to storage before any store dispatch. If saving fails, the
            // store is left untouched and the caller gets a RetriableError.
            if (!storage.addAccount(newAccount)) {
                val e = CreateAccountError.RetriableError("Failed to save account")
                span.finish(Span.Status.Failure(ErrorCategory.Dependency(Dependency.DataKit), e))
                throw e
            }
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
                store.dispatch(
                    AccountAction.UpdateAccount(
                        id,
                        tokens.toMap(),
                        AuthAccountType.OAUTH,
                        profile,
                        products.mergeUnavailableSitesInAccount(account)
                    )
                )
                // An already signed-in account is still updated in the store, but the call ends by
                // throwing AccountAlreadyExists carrying the rebuilt account. The analytics event
                // and the Success span status run in also, before the throw, so this outcome is
                // traced as a success.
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
     * entry per productId, so fetched workspaces win over pending ones.
     */
    private fun List<AuthProductV2>.mergeUnavailableSitesInAccount(authAccount: AuthAccount): List<AuthProductV2> =
        authAccount
            .pendingAndJoiningSites
            .fold(this) { prevProducts, account ->
                val product = prevProducts.firstOrNull { it.productId == account.productId }
                if (product == null) {
                    prevProducts + account
                } else {
                    (prevProducts - product) + account.copy(
                        workspaces = (product.workspaces + account.workspaces).distinctBy { it.productId }
                    )
                }
            }
}
