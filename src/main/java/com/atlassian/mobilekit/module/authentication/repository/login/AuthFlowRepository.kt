/*
 * Runs one login or sign-up flow per request ID as a live-data entry of AuthFlowData, moving its
 * status from Initial through screen choices, browser or social OAuth, token checks, site and
 * profile loading and account storage to FlowCompleted or ShowError. UI callbacks and activity
 * results call the public methods, which record analytics and replace the stored entry through
 * update; the screens read the status to decide what to show next. Saving a new entry starts a
 * network check for environment options and collects the sticky auth environment. Once a token
 * arrives, the flow either hands off to sign-up or loads sites and profile, then stores the
 * account through the internal API before completing.
 */
package com.atlassian.mobilekit.module.authentication.repository.login

import android.app.Activity
import android.content.Intent
import com.atlassian.mobilekit.idcore.repository.AbstractLiveDataRepository
import com.atlassian.mobilekit.infrastructure.logging.Sawyer
import com.atlassian.mobilekit.module.authentication.AuthErrorType.ERR_ACCOUNT_ALREADY_EXISTS
import com.atlassian.mobilekit.module.authentication.AuthErrorType.ERR_LOGIN_CANCELED
import com.atlassian.mobilekit.module.authentication.AuthErrorType.ERR_LOGIN_RESET_REQUESTED
import com.atlassian.mobilekit.module.authentication.AuthInternalApi
import com.atlassian.mobilekit.module.authentication.Dependency.Companion.AccessibleProductsRest
import com.atlassian.mobilekit.module.authentication.Dependency.Companion.InvalidToken
import com.atlassian.mobilekit.module.authentication.Dependency.Companion.OAuthFlow
import com.atlassian.mobilekit.module.authentication.ErrorCategory
import com.atlassian.mobilekit.module.authentication.OpenClassDebug
import com.atlassian.mobilekit.module.authentication.SitesAndProfileResponse
import com.atlassian.mobilekit.module.authentication.account.ui.view.StickyAuthEnvironment
import com.atlassian.mobilekit.module.authentication.config.model.AtlassianTenants.AtlassianTenantsOnly
import com.atlassian.mobilekit.module.authentication.config.model.AuthConfig
import com.atlassian.mobilekit.module.authentication.config.model.DomainEntry
import com.atlassian.mobilekit.module.authentication.createsite.nositewarning.NoSiteWarningAnalytics
import com.atlassian.mobilekit.module.authentication.di.Io
import com.atlassian.mobilekit.module.authentication.di.Main
import com.atlassian.mobilekit.module.authentication.error.AccountAlreadyExistsError
import com.atlassian.mobilekit.module.authentication.error.ValidationError
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.INVALID_OAUTH_TOKENS
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.NO_SITES
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.PERSISTENCE_FAILED
import com.atlassian.mobilekit.module.authentication.error.ValidationError.Type.UNKNOWN_ERROR
import com.atlassian.mobilekit.module.authentication.event.AuthAnalytics
import com.atlassian.mobilekit.module.authentication.event.CurrentWorkspace
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId.LAUNCH_FLOW
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId.LOGIN_FLOW
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.AuthTaskId.TOKEN_FLOW
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.getLoginCompleteEventForAccountId
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.loginAccountConsumedError
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.loginAccountRestore
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.loginAtlassianAccountCancel
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.loginAtlassianAccountStart
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.loginButtonClicked
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.loginCancel
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.loginCarouselSwiped
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.loginPrivacyPolicyLinkTapped
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.loginStart
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.loginStorageFailure
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.loginSuccess
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.loginUserNoticeLinkTapped
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.oauthBottomSheetDismissed
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.oauthBottomSheetLoginSelected
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.oauthBottomSheetSignUpSelected
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.oauthBottomSheetStarted
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.signUpNoValidResult
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.signupCalled
import com.atlassian.mobilekit.module.authentication.event.GASAuthEvents.Companion.signupClicked
import com.atlassian.mobilekit.module.authentication.fragment.UserInteractionType
import com.atlassian.mobilekit.module.authentication.managers.NetworkManager
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccount
import com.atlassian.mobilekit.module.authentication.redux.model.AuthAccountType
import com.atlassian.mobilekit.module.authentication.redux.model.AuthError
import com.atlassian.mobilekit.module.authentication.redux.model.AuthProductV2
import com.atlassian.mobilekit.module.authentication.redux.model.AuthToken
import com.atlassian.mobilekit.module.authentication.tokens.AuthTokenOAuth
import com.atlassian.mobilekit.module.authentication.view.SignUpView.Companion.SignupResult
import com.atlassian.mobilekit.module.authentication.viewmodel.LoginViewModel
import com.atlassian.mobilekit.module.authentication.repository.SitesAndProfileLoader
import com.atlassian.mobilekit.module.authentication.settings.featureflagging.SocialOptionsFeatureFlag
import com.atlassian.mobilekit.module.authentication.tokens.AuthEnvironment
import com.atlassian.mobilekit.module.authentication.tokens.OAuthSocialOption
import com.atlassian.mobilekit.module.authentication.utils.eventPropertiesForAnalytics
import com.atlassian.mobilekit.module.authentication.view.components.AuthMethodOption
import com.atlassian.mobilekit.module.core.analytics.model.AtlassianAccountId
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.launch
import rx.Scheduler
import java.util.Locale

/**
 * Keyed by KEY_REPO_AUTH_FLOW in the base repository; each AuthFlowRequest gets its own
 * AuthFlowData entry, addressed everywhere below by its requestId.
 */
@OpenClassDebug
open class AuthFlowRepository(
    protected var authAnalytics: AuthAnalytics,
    private val authInternal: AuthInternalApi,
    protected val authConfig: AuthConfig,
    private val networkManager: NetworkManager,
    private val sitesAndProfileLoader: SitesAndProfileLoader,
    @Io private val ioScheduler: Scheduler,
    @Main private val mainScheduler: Scheduler,
    private val socialOptionsFeatureFlag: SocialOptionsFeatureFlag,
    private val stickyAuthEnvironment: StickyAuthEnvironment,
    private val externalScope: CoroutineScope,
    @Main private val mainDispatcher: CoroutineDispatcher,
    private val noSiteWarningAnalytics: NoSiteWarningAnalytics

) : AbstractLiveDataRepository<AuthFlowRequest, AuthFlowData>(KEY_REPO_AUTH_FLOW), LoginScreenActions {

    /**
     * Read only when an error is shown, where ShowError carries it for the message.
     */
    private val productName by lazy { authConfig.productName }

    /**
     * Builds the first entry for a request and opens the LAUNCH_FLOW task; the task later ends as
     * success in startLogin or startSignup, or as abort in onBackPressed.
     */
    override fun buildNewEntry(request: AuthFlowRequest): AuthFlowData {
        authAnalytics.trackEvent(loginStart)
        authAnalytics.taskStart(LAUNCH_FLOW)
        val signinInProgress = request.signInConfig.isSignupEnabled
        val forcedDialogMessage = request.signInConfig.forcedDialogMessage
        // initialSignUpEnabled keeps the configured sign-up choice so reInit can restore the
        // Initial screen exactly as it was first built.
        return AuthFlowData(
            request = request,
            status = Initial(request.signInConfig.isSignupEnabled, forcedDialogMessage),
            initialSignUpEnabled = signinInProgress
        )
    }

    /**
     * Runs after buildNewEntry's result is stored, so both steps below can update an entry that
     * already exists.
     */
    override fun newEntrySaved(request: AuthFlowRequest) {
        checkForEnvOptions(request.requestId)
        observeStickyAuthEnvironment(request)
    }

    /**
     * Collects on externalScope with the main dispatcher; the collection is tied to that scope
     * rather than to the screen, and every non-null environment emitted becomes the entry's
     * environment.
     */
    private fun observeStickyAuthEnvironment(request: AuthFlowRequest) {
        externalScope.launch(mainDispatcher) {
            stickyAuthEnvironment.currentAuthEnvironment
                .filter { it != null }
                .collect { authEnv ->
                    authEnv?.let {
                        // envOptionSelected also writes the value back to stickyAuthEnvironment
                        // before updating the entry.
                        envOptionSelected(request.requestId, authEnv)
                    }
                }
        }
    }

    /**
     * Called when an entry for this request already exists; if the internal API had to restore the
     * account, the current local IDs are logged with the event for diagnosis.
     */
    override fun entryExists(request: AuthFlowRequest) {
        if (authInternal.restoreAccountIfNotAvailable(request.requestId)) {
            val loggingMessage = getAccountRestoredLoggingMessage(request.requestId)
            authAnalytics.trackPlatformEvent(
                loginAccountRestore,
                mapOf("error_str" to loggingMessage)
            )
        }
    }

    /**
     * Only a ShowError whose retryStatus is LoadSitesAndProfile can be retried; any other status,
     * or an error with no retry status, leaves the entry unchanged.
     */
    override fun retry(data: AuthFlowData) {
        val previousStatus = data.status
        if (previousStatus is ShowError) {
            when (previousStatus.retryStatus) {
                is LoadSitesAndProfile -> {
                    update(
                        data.request.requestId
                    ) {
                        // The token from the passed data is copied back in, because
                        // loadSitesAndProfile reads it from the stored entry.
                        it.copy(status = LoadSitesAndProfile, authToken = data.authToken)
                    }
                    loadSitesAndProfile(data.request.requestId)
                }
                else -> {
                    return
                }
            }
        }
    }

    /**
     * With social options available the user first picks a method from a sheet (ShowAuthMethods);
     * without any, login starts at once.
     */
    override fun loginButtonClicked(requestId: String) {
        with(requestId) { stateData ->
            authAnalytics.trackEvent(loginButtonClicked)
            // An empty configured list can still yield every option when the feature flag is on;
            // see oAuthSocialOptions.
            val socialOptions = oAuthSocialOptions(stateData.request.signInConfig.oAuthSocialOptions)
            if (socialOptions.isNotEmpty()) {
                authAnalytics.trackPlatformEvent(oauthBottomSheetStarted)
                update(requestId) {
                    it.copy(status = ShowAuthMethods(isSignUp = false, authMethods = socialOptions))
                }
            } else {
                startLogin(requestId)
            }
        }
    }

    /**
     * Same branching as loginButtonClicked, but the sheet is marked as sign-up and the fallback
     * path is startSignup.
     */
    override fun signUpButtonClicked(requestId: String) {
        with(requestId) { stateData ->
            authAnalytics.trackEvent(signupClicked)
            val socialOptions = oAuthSocialOptions(stateData.request.signInConfig.oAuthSocialOptions)
            if (socialOptions.isNotEmpty()) {
                authAnalytics.trackPlatformEvent(oauthBottomSheetStarted)
                update(requestId) {
                    it.copy(status = ShowAuthMethods(isSignUp = true, authMethods = socialOptions))
                }
            } else {
                startSignup(requestId)
            }
        }
    }

    /**
     * The dev settings status is set only after the network check succeeds; on failure it is only
     * logged and the screen stays as it is.
     */
    override fun devSettingsButtonClicked(requestId: String) {
        with(requestId) { stateData ->
            loadDevData(requestId, stateData.authEnvironment)
        }
    }

    /**
     * Persists the choice in the sticky environment first, then stores it on this entry for later
     * domain and OAuth lookups.
     */
    fun envOptionSelected(requestId: String, authEnv: AuthEnvironment) {
        stickyAuthEnvironment.setAuthEnvironment(authEnv)
        updateAuthEnvironment(requestId, authEnv)
    }

    internal fun finishLogin(requestId: String, accountRemoteId: String) {
        // A result code of -1 marks a completed login here and in the private finishLogin
        // overload; failures below use 0, 1001, 1002 and 1003.
        updateStatus(requestId, FlowCompleted(-1, requestId, accountRemoteId))
    }

    internal fun loginCanceled(requestId: String) {
        authAnalytics.trackEvent(loginCancel)
        // Cancel and back both complete the flow with result code 0; cancel records an event, back
        // aborts the launch task.
        loginFailed(requestId, AuthError(type = ERR_LOGIN_CANCELED), 0)
    }

    internal fun onBackPressed(requestId: String) {
        authAnalytics.taskAbort(LAUNCH_FLOW)
        loginFailed(requestId, AuthError(type = ERR_LOGIN_CANCELED), 0)
    }

    internal fun loginFailedAccountConsumedForSignUp(requestId: String, authError: AuthError) {
        authAnalytics.trackEvent(loginAccountConsumedError)
        // Completes with result code 1003 when sign-up left a partly created account behind.
        loginFailed(requestId, authError, 1003)
    }

    internal fun loginFailedAccountExists(requestId: String, remoteId: String) {
        // Requires that a signed-in account with this remote ID exists; the !! throws otherwise.
        // The account rides on the error as metaData for the private overload.
        val account = authInternal.getSignedInAccountWithRemoteId(remoteId)!!
        val authError = AuthError(ERR_ACCOUNT_ALREADY_EXISTS).apply { metaData = account }
        loginFailedAccountExists(requestId, authError)
    }

    /**
     * Records why no usable sign-up result came back (errorCode tells whether the result intent
     * was present) and returns to the start screen.
     */
    fun noValidSignUpResultAvailable(requestId: String, errorCode: Int) {
        val properties = mapOf(KEY_SIGN_UP_CANCELLED_RESULT_AVAILABILITY to errorCode)

        authAnalytics.trackEvent(signUpNoValidResult, properties)
        reInit(requestId)
    }

    fun loginStarted(requestId: String) {
        authAnalytics.trackEvent(loginAtlassianAccountStart)
        authAnalytics.taskStart(LOGIN_FLOW)
        updateStatus(requestId, LoginStarted)
    }

    fun signUpStarted(requestId: String) {
        authAnalytics.trackPlatformEvent(signupCalled)
        updateStatus(requestId, SignUpStarted)
    }

    fun devSettingsDisplayed(requestId: String) {
        updateStatus(requestId, DevSettingsDisplayed)
    }

    fun authMethodDismissed(requestId: String) {
        authAnalytics.trackPlatformEvent(oauthBottomSheetDismissed)
        updateStatus(requestId, AuthMethodsDismissed)
    }

    fun socialFlowStarted(requestId: String) {
        updateStatus(requestId, SocialFlowStarted)
    }

    /**
     * The option name is lowercased with Locale.ROOT for analytics, so GOOGLE is sent as "google"
     * whatever the device locale.
     */
    fun authMethodSelected(requestId: String, isSignUp: Boolean, authMethodOption: AuthMethodOption) {
        val properties = mapOf(
            "option" to authMethodOption.name.lowercase(Locale.ROOT)
        )

        if (isSignUp) {
            authAnalytics.trackPlatformEvent(oauthBottomSheetSignUpSelected, properties)
        } else {
            authAnalytics.trackPlatformEvent(oauthBottomSheetLoginSelected, properties)
        }

        // Every AuthMethodOption maps to a social option except EMAIL, which falls back to the
        // plain login or sign-up path and returns before the entry is touched.
        val oauthSocialOption = when (authMethodOption) {
            AuthMethodOption.MICROSOFT -> OAuthSocialOption.MICROSOFT
            AuthMethodOption.GOOGLE -> OAuthSocialOption.GOOGLE
            AuthMethodOption.APPLE -> OAuthSocialOption.APPLE
            AuthMethodOption.SLACK -> OAuthSocialOption.SLACK
            AuthMethodOption.EMAIL -> {
                if (isSignUp) startSignup(requestId) else startLogin(requestId)
                return
            }
        }
        // signUpEnabled is set from the sheet's mode so that handleTokenAvailable later knows
        // whether the social token should start sign-up or a login.
        update(requestId) { stateData ->
            stateData.copy(status = ContinueWithSocialOption(oauthSocialOption, stateData.authEnvironment), signUpEnabled = isSignUp)
        }
    }

    /**
     * Starts over from the Initial screen: the new entry keeps only the request, the initial
     * sign-up choice, the network flag and the environment, so any stored token and other fields
     * go back to AuthFlowData's defaults.
     */
    open fun reInit(requestId: String) {
        authAnalytics.taskStart(LAUNCH_FLOW)

        update(requestId) { stateData ->
            AuthFlowData(
                request = stateData.request,
                status = Initial(stateData.initialSignUpEnabled, stateData.request.signInConfig.forcedDialogMessage),
                initialSignUpEnabled = stateData.initialSignUpEnabled,
                isInAtlassianNetwork = stateData.isInAtlassianNetwork,
                authEnvironment = stateData.authEnvironment,
            )
        }
        // Re-runs the analytics attributes and network check, as after a new entry.
        checkForEnvOptions(requestId)
    }

    /**
     * Ends the LOGIN_FLOW task and branches on the entry's signUpEnabled: a sign-up flow gets
     * StartSignUp with the token and the domain for the current environment, a login flow stores
     * the token and moves to LoadSitesAndProfile.
     */
    fun handleTokenAvailable(requestId: String, authToken: AuthToken) {
        authAnalytics.taskSuccess(LOGIN_FLOW)
        var loadSites = false
        update(
            requestId,
        ) { stateData ->
            if (stateData.signUpEnabled) {
                val domainEntry = getSelectedDomain(stateData.authEnvironment)
                stateData.copy(status = StartSignUp(domainEntry, authToken, fromLogin = true), authToken = authToken)
            } else {
                // Set inside the update block and read after it, so loading starts only once the
                // token is stored in the entry.
                loadSites = true
                stateData.copy(status = LoadSitesAndProfile, authToken = authToken)
            }
        }
        if (loadSites) {
            // Must follow the update above, because loadSitesAndProfile reads the token back from
            // the stored entry.
            loadSitesAndProfile(requestId)
        }
    }

    /**
     * Marks the login task as failed by the OAuth dependency, then returns to the start screen.
     */
    fun oauthFailed(requestId: String) {
        authAnalytics.taskFail(LOGIN_FLOW, OAUTH_LOGIN_FAILED, ErrorCategory.Dependency(OAuthFlow))
        reInit(requestId)
    }

    /**
     * The browser sign-in's result: 4001 with the tokens goes on with them, 4002 (or 4001 without
     * any) failed, 4003 and a plain cancel cancel it.
     */
    fun handleOAuthResult(requestId: String, resultCode: Int, result: Intent?) {
        // Result codes not listed here leave the flow unchanged.
        when (resultCode) {
            OAUTH_RESULT_SUCCESS -> {
                // A success code without the token extra is handled as a failure rather than a
                // login.
                val tokens = result?.getParcelableExtra<AuthTokenOAuth>(KEY_EXTRAS_OAUTH_TOKENS)
                if (tokens == null) oauthFailed(requestId) else handleTokenAvailable(requestId, AuthToken(tokens))
            }
            OAUTH_RESULT_FAILED -> oauthFailed(requestId)
            // A cancel from the system and the flow's own 4003 are handled alike.
            Activity.RESULT_CANCELED, OAUTH_RESULT_CANCELED -> oauthCanceled(requestId)
        }
    }

    /**
     * The sign-up screen's result: a new account finishes the login, an existing one fails it as
     * already signed in, a partly created account ends it, any other end returns to the login
     * screen. Without a result the sign-up counts as cancelled with no result available.
     */
    fun handleSignUpResult(requestId: String, result: Intent?, resultCode: Int) {
        // A missing intent is checked before any extra is read, and is reported with a different
        // code than a cancel that did return an intent.
        if (result == null) {
            noValidSignUpResultAvailable(requestId, LoginViewModel.ERROR_CODE_SIGN_UP_CANCELLED_RESULT_NOT_AVAILABLE)
            return
        }
        // May be null; only the success and already-exists branches need it and they assert it
        // with !!, so those results must carry the remote ID.
        val remoteId = result.getStringExtra(SignupResult.EXTRAS_SIGNUP_ACCOUNT_REMOTE_ID)
        when (resultCode) {
            Activity.RESULT_CANCELED -> noValidSignUpResultAvailable(requestId, LoginViewModel.ERROR_CODE_SIGN_UP_CANCELLED_RESULT_AVAILABLE)
            SignupResult.RESULT_CODE_SIGNUP_PROCESS_SUCCESSFUL -> finishLogin(requestId, remoteId!!)
            SignupResult.RESULT_CODE_SIGNUP_ACCOUNT_ALREADY_EXISTS -> loginFailedAccountExists(requestId, remoteId!!)
            // Failed or cancelled sign-ups that created nothing go back to the start screen; codes
            // not listed are ignored.
            SignupResult.RESULT_CODE_SIGNUP_PROCESS_FAILED,
            SignupResult.RESULT_CODE_SIGNUP_PROCESS_CANCELED -> reInit(requestId)
            SignupResult.RESULT_CODE_SIGNUP_PROCESS_CANCELED_POST_PARTIAL_ACCOUNT_CREATION,
            SignupResult.RESULT_CODE_SIGNUP_PROCESS_FAILED_POST_PARTIAL_ACCOUNT_CREATION ->
                loginFailedAccountConsumedForSignUp(requestId, AuthError(ERR_LOGIN_RESET_REQUESTED))
        }
    }

    /**
     * Aborts, rather than fails, the login task with OAUTH_LOGIN_CANCELED, then restarts from
     * Initial.
     */
    fun oauthCanceled(requestId: String) {
        authAnalytics.trackEvent(loginAtlassianAccountCancel)
        authAnalytics.taskAbort(LOGIN_FLOW, OAUTH_LOGIN_CANCELED)
        reInit(requestId)
    }

    /**
     * Only records analytics; the flow's entry is not touched. Other interaction types send
     * nothing.
     */
    fun onUserInteraction(userInteractionType: UserInteractionType) {
        if (userInteractionType == UserInteractionType.PrivacyPolicyClick) {
            authAnalytics.trackPlatformEvent(loginPrivacyPolicyLinkTapped)
        } else if (userInteractionType == UserInteractionType.UserNoticeClick) {
            authAnalytics.trackPlatformEvent(loginUserNoticeLinkTapped)
        } else if (userInteractionType is UserInteractionType.CarouselSwipe) {
            // The carousel position is sent as the index property.
            authAnalytics.trackPlatformEvent(loginCarouselSwiped, mapOf("index" to userInteractionType.position))
        }
    }

    /**
     * Ends the launch task and asks the screen to open OAuth login; an environment set on the
     * request's login data wins, otherwise the entry's current environment is filled in.
     */
    private fun startLogin(requestId: String) {
        authAnalytics.taskSuccess(LAUNCH_FLOW)

        update(requestId) { stateData ->
            val oAuthLoginData = stateData.request.oauthLoginData
            val authEnv = oAuthLoginData.env
                ?: stateData.authEnvironment
            stateData.copy(status = StartLogin(oAuthLoginData.copy(env = authEnv)))
        }
    }

    /**
     * Ends the launch task and opens sign-up on the domain matching the entry's environment.
     */
    private fun startSignup(requestId: String) {
        with(requestId) { stateData ->
            authAnalytics.taskSuccess(LAUNCH_FLOW)
            updateStatus(requestId, StartSignUp(getSelectedDomain(stateData.authEnvironment)))
        }
    }

    /**
     * Adds the OAuth account type attributes to analytics before the network check, so later
     * events carry them.
     */
    private fun checkForEnvOptions(requestId: String) {
        updateAnalytics(eventPropertiesForAnalytics(AuthAccountType.OAUTH))
        showEnvOptionsIfRequired(requestId)
    }

    /**
     * Runs the network check on the IO scheduler and handles it on the main one; the result is
     * stored only when more than one domain is configured. Errors are only logged.
     */
    private fun showEnvOptionsIfRequired(requestId: String) {
        networkManager.checkForAtlassianNetwork()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ isInAtlassianNetwork ->
                if (authConfig.domains.size > 1) {
                    update(requestId) { it.copy(isInAtlassianNetwork = isInAtlassianNetwork) }
                }
            }, { error ->
                Sawyer.safe.e(TAG, error, "Error in showEnvOptionsIfRequired.")
            })
    }

    /**
     * The request's own list wins when non-empty; otherwise the feature flag decides between every
     * OAuthSocialOption and none. An empty result sends the buttons straight to login or sign-up.
     */
    private fun oAuthSocialOptions(oAuthSocialOptions: List<OAuthSocialOption>) = when {
        oAuthSocialOptions.isNotEmpty() -> oAuthSocialOptions
        socialOptionsFeatureFlag.isEnabled() -> OAuthSocialOption.values().toList()
        else -> listOf()
    }

    /**
     * Opens TOKEN_FLOW, checks the stored token and loads sites and profile for it; a missing or
     * invalid token shows an error with no retry status, so retry will not run again.
     */
    private fun loadSitesAndProfile(requestId: String) {
        with(requestId) { stateData ->
            authAnalytics.taskStart(TOKEN_FLOW)

            val authToken = stateData.authToken
            if (authToken != null && authToken.validateToken()) {
                sitesAndProfileLoader.getSitesAndProfileOrUpdateAndErrorOutIfSignedInAccountExists(
                    requestId,
                    stateData.authEnvironment,
                    authToken
                ).subscribe(
                    { (response, token) ->
                        val hasSites = response.products.any { it.workspaces.isNotEmpty() }
                        // With sites, or without them when any tenant type is allowed, the login
                        // is stored using the token the loader returned, which may differ from the
                        // one passed in.
                        if (hasSites) {
                            authAnalytics.taskSuccess(TOKEN_FLOW)
                            completeLogin(requestId, stateData.authEnvironment, token, response)
                        } else if (authConfig.atlassianTenantsType == AtlassianTenantsOnly) {
                            val errorType = NO_SITES
                            authAnalytics.taskFail(TOKEN_FLOW, errorType.toString(), ErrorCategory.Contract(AccessibleProductsRest))
                            showError(requestId, errorType)
                        } else {
                            authAnalytics.taskSuccess(TOKEN_FLOW)
                            completeLogin(requestId, stateData.authEnvironment, token, response)
                        }
                    },
                    { error ->
                        if (error is AccountAlreadyExistsError) {
                            authAnalytics.taskSuccess(TOKEN_FLOW)
                            val authError = AuthError(ERR_ACCOUNT_ALREADY_EXISTS).apply { metaData = error.account }
                            loginFailedAccountExists(requestId, authError)
                        } else {
                            authAnalytics.taskFail(TOKEN_FLOW, cause = error)
                            // Other load errors keep LoadSitesAndProfile as the retry status, so
                            // retry can reload with the same token.
                            showError(requestId, error, LoadSitesAndProfile)
                        }
                    }
                )
            } else {
                val errorType = INVALID_OAUTH_TOKENS
                val errorCategory = ErrorCategory.Contract(InvalidToken)
                val error = ValidationError(errorType, null, "Could not validate Auth Token", errorCategory = errorCategory)
                authAnalytics.taskFail(TOKEN_FLOW, errorType.toString(), error)
                showError(requestId, error)
            }
        }
    }

    /**
     * Saves the token, products, profile and parsed account ID through the internal API, then
     * finishes the login or shows an error on the main scheduler.
     */
    private fun completeLogin(
        requestId: String,
        authEnvironment: AuthEnvironment,
        authToken: AuthToken,
        sitesAndProfileResponse: SitesAndProfileResponse
    ) {
        authInternal.completeLogin(
            requestId,
            authToken.toMap(),
            products = sitesAndProfileResponse.products,
            userProfile = sitesAndProfileResponse.profile,
            parsedAid = sitesAndProfileResponse.remoteId,
            authAccountType = authToken.getAuthAccountType(),
            authEnvironment = authEnvironment
        ).toSingle()
            .doOnError {
                // A storage failure is recorded both when saving throws and when it reports false;
                // the two cases then differ in the error shown.
                authAnalytics.trackEvent(loginStorageFailure)
            }
            .doOnSuccess { isSuccess ->
                if (!isSuccess) {
                    authAnalytics.trackEvent(loginStorageFailure)
                }
            }
            .observeOn(mainScheduler)
            .subscribe({ isPersisted ->
                if (isPersisted) {
                    // Resolves to the four-argument private overload; requestId is passed as its
                    // local ID.
                    finishLogin(requestId, sitesAndProfileResponse.remoteId, sitesAndProfileResponse.profile.email, sitesAndProfileResponse.products)
                } else {
                    // false from storage becomes PERSISTENCE_FAILED; a thrown error goes through
                    // the Throwable overload and usually becomes UNKNOWN_ERROR.
                    showError(requestId, PERSISTENCE_FAILED)
                }
            }, {
                showError(requestId, it)
            })
    }

    /**
     * Keeps the type of a ValidationError and maps every other throwable to UNKNOWN_ERROR.
     */
    private fun showError(requestId: String, error: Throwable, retryStatus: AuthFlowStatus? = null) {
        val errorType = if (error is ValidationError) {
            error.errorType
        } else {
            UNKNOWN_ERROR
        }
        showError(requestId, errorType, retryStatus)
    }

    protected fun showError(requestId: String, errorType: ValidationError.Type, retryStatus: AuthFlowStatus? = null) {
        updateStatus(requestId, ShowError(productName, errorType, retryStatus))
    }

    private fun loginFailedAccountExists(requestId: String, authError: AuthError) {
        // Requires metaData to hold an AuthAccount, as both callers set it; the cast throws
        // otherwise.
        val signedInAccount = authError.metaData as AuthAccount
        val localId = signedInAccount.localId
        val remoteId = signedInAccount.remoteId
        // The existing account's IDs go into FlowCompleted instead of the request ID, with result
        // code 1002.
        loginFailed(requestId, authError, 1002, localId, remoteId)
    }

    /**
     * Marks the flow completed with -1, then records success events; accountLocalId is used both
     * as the entry key and as the account ID in the completion event.
     */
    private fun finishLogin(accountLocalId: String, accountRemoteId: String, userEmail: String, products: List<AuthProductV2>) {

        updateStatus(accountLocalId, FlowCompleted(-1, accountLocalId, accountRemoteId))
        authAnalytics.trackEvent(loginSuccess)
        noSiteWarningAnalytics.successfullyLoggedIn(accountRemoteId)
        authAnalytics.trackEvent(getLoginCompleteEventForAccountId(accountLocalId), AtlassianAccountId(accountRemoteId, userEmail), CurrentWorkspace.from(products))
    }

    /**
     * Stores the error for the account through the internal API and completes the flow with the
     * given code; localId falls back to the request ID when no other is given.
     */
    private fun loginFailed(requestId: String, authError: AuthError, resultCode: Int, altLocalId: String? = null, remoteId: String? = null) {
        val localId = altLocalId ?: requestId

        try {
            authInternal.loginFailed(requestId, authError)
        } catch (t: Throwable) {
            // If storing the error throws, the flow still completes, but with result code 1001
            // instead of the requested one.
            Sawyer.safe.wtf(TAG, t, "Failed to save account error for ID: " + localId)
            updateStatus(requestId, FlowCompleted(resultCode = 1001, accountLocalId = localId, accountRemoteId = remoteId))
            return
        }
        updateStatus(requestId, FlowCompleted(resultCode = resultCode, accountLocalId = localId, accountRemoteId = remoteId))
    }

    /**
     * Uses the domain configured for the environment and otherwise the first external domain, so
     * externalDomains must not be empty.
     */
    private fun getSelectedDomain(authEnv: AuthEnvironment): DomainEntry {
        val defaultDomain = authConfig.externalDomains[0]
        val domain = authConfig.findDomainEntry(authEnv)
        return domain ?: defaultDomain
    }

    /**
     * curEnv is captured when the button is clicked and shown as the current environment once the
     * network check returns.
     */
    private fun loadDevData(requestId: String, curEnv: AuthEnvironment) {
        networkManager.checkForAtlassianNetwork()
            .subscribeOn(ioScheduler)
            .observeOn(mainScheduler)
            .subscribe({ isInAtlassianNetwork ->
                updateStatus(requestId, ShowDevSettings(curEnv))
            }, { error ->
                Sawyer.safe.e(TAG, error, "Error in loadEnvOptions from checkForAtlassianNetwork.")
            })
    }

    /**
     * Builds the text sent with the restore event, e.g. "localId list: a,b, localId: [c]", or the
     * empty-list form when no IDs are stored.
     */
    private fun getAccountRestoredLoggingMessage(accountId: String): String {
        val localIds = authInternal.retrieveAllLocalIds()
        return if (localIds.isEmpty()) {
            String.format(Locale.US, "localId list is empty, localId: [%s]", accountId)
        } else {
            String.format(Locale.US, "localId list: %s, localId: [%s]", localIds.joinToString(","), accountId)
        }
    }

    private fun updateAuthEnvironment(requestId: String, authEnv: AuthEnvironment) {
        update(requestId) { it.copy(authEnvironment = authEnv) }
    }

    private fun updateStatus(requestId: String, status: AuthFlowStatus) {
        update(requestId) { it.copy(status = status) }
    }

    /**
     * AuthAnalytics is replaced by the copy with the added attributes, which is why the field is a
     * var; events sent earlier are not affected.
     */
    private fun updateAnalytics(eventProperties: Map<String, Any>) {
        authAnalytics = authAnalytics.addingAttributes(eventProperties)
    }

    companion object {
        /**
         * Result codes the OAuth activity returns, matched in handleOAuthResult next to
         * Activity.RESULT_CANCELED.
         */
        private const val OAUTH_RESULT_SUCCESS = 4001
        private const val OAUTH_RESULT_FAILED = 4002
        private const val OAUTH_RESULT_CANCELED = 4003
        /**
         * Intent extra key under which the OAuth activity returns the AuthTokenOAuth tokens.
         */
        private const val KEY_EXTRAS_OAUTH_TOKENS = "KEY_EXTRAS_OAUTH_TOKENS"
        const val TAG = "AuthFlowRepository"

        const val KEY_REPO_AUTH_FLOW = "KEY_REPO_AUTH_FLOW"

        /**
         * Analytics property key carrying the error code from noValidSignUpResultAvailable.
         */
        const val KEY_SIGN_UP_CANCELLED_RESULT_AVAILABILITY = "KEY_SIGN_UP_CANCELLED_RESULT_AVAILABILITY"
        /**
         * Reasons passed to the LOGIN_FLOW task when OAuth fails or is cancelled.
         */
        const val OAUTH_LOGIN_FAILED = "OAUTH_LOGIN_FAILED"
        const val OAUTH_LOGIN_CANCELED = "OAUTH_LOGIN_CANCELED"
    }
}
