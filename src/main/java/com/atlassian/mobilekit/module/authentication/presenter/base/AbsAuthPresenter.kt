/*
 * Base presenter for the authentication screens that holds injected auth services, the chosen
 * environment domain and a one-shot sign-up option signal. The domain string is restored from the
 * saved Bundle in init and written back in onSaveInstanceState, and selectedDomain resolves it
 * against authConfig on every read. Back, error and retry actions are forwarded as events to the
 * subclass's state machine. In the login path,
 * getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists either hands a new account's data
 * onward or refreshes an already signed-in account and fails with AccountAlreadyExistsError. The
 * caller can then persist a new account through completeAccountCreation, whose failures reach
 * onAccountCreationPersistenceFailed.
 */
package com.atlassian.mobilekit.module.authentication.presenter.base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AaToken
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.MobileKitAuth
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.TokenParser
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.error.AccountAlreadyExistsError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents
import com.atlassian.mobilekit.module.authentication.SignUpOption
import com.atlassian.mobilekit.module.authentication.presenter.LoginMvpView
import com.atlassian.mobilekit.module.authentication.provider.LoginUseCase
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountProfile
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProduct
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenModuleApi
import com.atlassian.mobilekit.idcore.authentication.JwtInitializationException
import java.io.UnsupportedEncodingException
import rx.Single
import rx.subjects.BehaviorSubject

/**
 * savedInstance is null on a first creation, and then no domain is restored.
 */
abstract class AbsAuthPresenter<ViewType : AuthMvpView>(protected val savedInstance: Bundle?) : BasePresenter<ViewType>() {

    internal lateinit var mobileKitAuth: MobileKitAuth

    internal lateinit var authInternal: AuthInternalApi

    internal lateinit var authAnalytics: AuthAnalytics

    internal lateinit var loginUseCase: LoginUseCase

    /**
     * BehaviorSubject replays its latest value, so a subscriber that arrives after the runnable
     * fired still gets the pair, while one arriving earlier waits for it.
     */
    internal val authFeatureFlagDelaySubject: BehaviorSubject<Pair<SignUpOption, AuthAccountType>> = BehaviorSubject.create()
    /**
     * Runs on the main looper SIGNUP_CONFIG_FLAG_DELAY (1000 ms) after construction and reads
     * mobileKitAuth at that moment, so that lateinit property must be assigned within that window.
     * The account type is always OAUTH; only the sign-up option depends on the login view's sign-in config.
     */
    private val signUpFlagRunnable = Runnable {
        val accountType = AuthAccountType.OAUTH
        // Falls to SIGNUP_DISABLED when detached, when the view is not a LoginMvpView, or when its
        // sign-in config is null.
        val option = if (isAttached && (view as? LoginMvpView)?.signInConfig?.isSignupEnabled == true) {
            SignUpOption.NATIVE_SIGNUP_ENABLED
        } else {
            SignUpOption.SIGNUP_DISABLED
        }
        authFeatureFlagDelaySubject.onNext(option to accountType)
    }
    /**
     * Bound to the main looper, so the runnable runs on the main thread whichever thread built the
     * presenter.
     */
    private val signUpFlagDelayHandler = Handler(Looper.getMainLooper())

    internal lateinit var authConfig: AuthConfig
    /**
     * Null means no explicit choice, and selectedDomain then uses the first external domain.
     */
    protected var selEnvDomainStr: String? = null
    protected lateinit var authTokenModuleApi: AuthTokenModuleApi

    init {
        // Fields are injected first: the subclasses' initializers read them.
        inject()
        // Reads the key that onSaveInstanceState writes, so the selection survives recreation.
        selEnvDomainStr = savedInstance?.getString(KEY_SELECTED_DOMAIN)
        // The pending post is removed again in onDestroy.
        signUpFlagDelayHandler.postDelayed(signUpFlagRunnable, SIGNUP_CONFIG_FLAG_DELAY)
    }

    override fun onAttachView(view: ViewType, isNewViewAttach: Boolean) {
        super.onAttachView(view, isNewViewAttach)

        // authTokenModuleApi is assigned here only when isNewViewAttach is false.
        if (!isNewViewAttach) {
            authTokenModuleApi = authInternal.authTokenModuleApi
        }
    }

    open val selectedDomain: DomainEntry
        get() {
            // authConfig.externalDomains must hold at least one entry, since index 0 is read on
            // every call, even when a domain is selected.
            val default = authConfig.externalDomains[0]
            selEnvDomainStr ?: return default
            // A saved string that matches no entry, for example a domain dropped from the config,
            // also yields the first domain.
            return authConfig.findDomainEntry(selEnvDomainStr!!) ?: default
        }

    open fun getSessionCookieName(): String {
        // The selected domain must list at least one cookie name; the first is used.
        return selectedDomain.cookieNames[0]
    }

    open fun getAuthEnvironment(): AuthEnvironment {
        return selectedDomain.authEnvironment
    }

    open fun getAuthFeatureFlagDelaySubject(): Single<Pair<SignUpOption, AuthAccountType>> {
        // take(1).toSingle completes with the first pair only, so later emissions are ignored by
        // this subscriber.
        return authFeatureFlagDelaySubject.take(1)
            .toSingle()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    internal open fun updateAnalytics(eventProperties: Map<String, Any>) {
        // addingAttributes returns an object that replaces the field, so only events sent
        // afterwards carry the new attributes.
        authAnalytics = authAnalytics.addingAttributes(eventProperties)
    }

    protected fun setSelectedEnvDomain(selEnvDomainStr: String?) {
        this.selEnvDomainStr = selEnvDomainStr
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // The state machine writes its state first; the domain key is then added to the same
        // Bundle.
        getStateMachine().save(outState)
        outState.putString(KEY_SELECTED_DOMAIN, selEnvDomainStr)
    }

    internal open fun onBackPressed() {
        getStateMachine().publish(AbsAuthViewStateMachine.Companion.BackPressed)
    }

    internal open fun onErrorAcknowledged() {
        getStateMachine().publish(AbsAuthViewStateMachine.Companion.ErrorAcknowledged)
    }

    internal open fun retryFailedOperation() {
        getStateMachine().publish(AbsAuthViewStateMachine.Companion.RetryFailedTask)
    }

    internal open fun showError(type: ValidationError.Type, taskId: GASAuthEvents.AuthTaskId? = null) {
        // The task failure is reported only when a task id is given; the view shows the error
        // either way.
        if (taskId != null) {
            authAnalytics.taskFail(taskId, type.toString())
        }
        view.showError(authConfig.productName, type)
    }

    internal open fun hideWaitingState() {
        view.hideWaitingState()
    }

    internal open fun showWaitingState() {
        view.showWaitingState()
    }

    /**
     * Validate JWT token
     */
    internal open fun validateToken(authToken: AuthToken): Boolean {
        // The two listed exceptions are logged and mapped to false; any other exception reaches
        // the caller.
        return try {
            authToken.validateToken()
        } catch (e: JwtInitializationException) {
            Sawyer.unsafe.wtf("LoginPresenter", e, "JWT validation failed")
            false
        } catch (e: UnsupportedEncodingException) {
            Sawyer.unsafe.wtf("LoginPresenter", e, "JWT validation failed")
            false
        }
    }

    @Throws(UnsupportedEncodingException::class)
    internal open fun getAidAndEmail(aaToken: String): Pair<String, String>? {
        // A token that fails to parse, or lacks aid or email, gives null;
        // UnsupportedEncodingException is passed on as declared.
        val token = TokenParser<AaToken>(aaToken).parse(AaToken::class.java)
        val aid = token?.aId
        val email = token?.email
        if (aid == null || email == null) {
            return null
        }

        return aid to email
    }

    internal open fun findSignedInAccount(aid: String): AuthAccount? {
        return authInternal.getSignedInAccountWithRemoteId(aid)
    }

    internal open fun getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(
        authToken: AuthToken,
        allowTokensToChangeAccountType: Boolean = true,
    ): Single<Pair<SitesAndProfileResponse, AuthToken>> {

        // TOKEN_FLOW is opened here and closed by the success or error handler below.
        authAnalytics.taskStart(GASAuthEvents.AuthTaskId.TOKEN_FLOW)
        return authInternal.getSitesAndProfileForAccountBeingLoggedIn(
            accountId = view.getLocalAccountId(),
            accountToken = authToken,
            authEnvironment = selectedDomain.authEnvironment,
        ).toSingle()
            .flatMap {
                val sitesAndProfileResponse = it.first
                // The token the calls were made with; the one given when none came back.
                val accountToLogInTokens = it.second ?: authToken
                // The remote id from the response decides whether this account is already signed
                // in.
                val aid = sitesAndProfileResponse.remoteId
                val signedInAccountForAid = findSignedInAccount(aid)
                if (signedInAccountForAid != null) {
                    // With allowTokensToChangeAccountType false and a new token type that differs
                    // from the stored account's type, the stored tokens and type are kept and only
                    // the profile and products are refreshed; otherwise the new tokens and their
                    // type replace them.
                    val updateExistingAccountWithLatestTokens = allowTokensToChangeAccountType ||
                        accountToLogInTokens.getAuthAccountType() == signedInAccountForAid.accountType
                    // The chosen map must be non-null, or this throws.
                    val tokens = (if (updateExistingAccountWithLatestTokens) accountToLogInTokens.toMap() else signedInAccountForAid.tokens)!!
                    val accountType = if (updateExistingAccountWithLatestTokens) accountToLogInTokens.getAuthAccountType() else signedInAccountForAid.accountType
                    authInternal.updateAccount(
                        accountId = signedInAccountForAid.localId,
                        tokensMap = tokens,
                        authAccountType = accountType,
                        userProfileResponse = sitesAndProfileResponse.profile,
                        authProducts = sitesAndProfileResponse.products,
                    ).toSingle().flatMap {
                        // The chain fails even after a successful update, carrying the update's
                        // result, so callers stop before creating a duplicate account.
                        Single.error<Pair<SitesAndProfileResponse, AuthToken>>(AccountAlreadyExistsError("Account already exists", it))
                    }
                } else {
                    // No signed-in account matches: the response and token go to the caller, ready
                    // for completeAccountCreation.
                    Single.just(sitesAndProfileResponse to accountToLogInTokens)
                }
            }
            .doOnSuccess { authAnalytics.taskSuccess(GASAuthEvents.AuthTaskId.TOKEN_FLOW) }
            .doOnError {
                authAnalytics.taskFail(GASAuthEvents.AuthTaskId.TOKEN_FLOW, it.message)
                if (it is AccountAlreadyExistsError) {
                    // The hook runs only for AccountAlreadyExistsError, and that error must carry
                    // its account.
                    foundExistingSignedInAccountWhileLoadingSitesAndProfileForNewAccount(it.account!!)
                }
            }
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
    }

    internal open fun foundExistingSignedInAccountWhileLoadingSitesAndProfileForNewAccount(account: AuthAccount) {
        // Intended to be overridden
    }

    internal open fun completeAccountCreation(
        authToken: AuthToken,
        products: List<AuthProductV2>,
        profile: AuthAccountProfile,
        parsedAid: String,
    ): Single<Boolean> {
        // The local id comes from the view, so a view must be attached when this is called.
        val localAccountId = view.getLocalAccountId()
        return authInternal.completeLogin(
            localAccountId = localAccountId,
            tokensMap = authToken.toMap(),
            products = products,
            userProfile = profile,
            parsedAid = parsedAid,
            authAccountType = authToken.getAuthAccountType(),
            authEnvironment = getAuthEnvironment(),
        )
            .toSingle()
            .doOnError { onAccountCreationPersistenceFailed() }
            .doOnSuccess {
                // A false result is also treated as a persistence failure, yet the Single still
                // succeeds with false.
                if (!it) {
                    onAccountCreationPersistenceFailed()
                }
            }
            .observeOn(mainScheduler)
    }

    internal open fun toggleLoading(progress: Int, loading: Boolean) {
        // Calls made while no view is attached are dropped.
        if (isAttached.not()) return

        view.toggleLoading(progress, loading)
    }

    override fun onDestroy() {
        // The pending sign-up runnable is removed so it cannot emit after destruction.
        getStateMachine().destroy()
        signUpFlagDelayHandler.removeCallbacks(signUpFlagRunnable)
    }

    /**
     * The state machine implementation.
     */
    protected abstract fun getStateMachine(): AbsAuthViewStateMachine<*>

    /**
     * Called when completeAccountCreation's persistence errors or returns false.
     */
    abstract fun onAccountCreationPersistenceFailed()

    /**
     * Runs from the base init, before the subclass's own property initializers, so implementations
     * must not rely on those fields.
     */
    abstract fun inject()

    companion object {
        const val NO_MESSAGE_ID = -1
        // Bundle key for the selected environment domain string.
        const val KEY_SELECTED_DOMAIN = "KEY_SELECTED_DOMAIN"
        private const val SIGNUP_CONFIG_FLAG_DELAY = 1000L
    }
}
